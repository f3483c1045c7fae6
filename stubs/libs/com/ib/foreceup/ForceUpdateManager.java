/*
 * Stand-in for the com.ib.foreceup force-update library (not served here): reads the in-app remote
 * config defaults and reports onNext when they require no update of the installed version. When
 * "force_update_required" is true and the installed version is below "force_update_version", it
 * shows a dialog that sends the user to the app's store page instead; onError reports a failure
 * to read the config or to open the store.
 */
package com.ib.foreceup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ForceUpdateManager {

    static final String KEY_REQUIRED = "force_update_required";
    static final String KEY_VERSION = "force_update_version";

    public interface UpdateListener {
        void onNext();

        void onError(Throwable exception);
    }

    private final Activity mActivity;
    private final int mDefaultsXml;
    private final String mPackageName;
    private final UpdateListener mListener;

    public ForceUpdateManager(Activity activity, int defaultsXml, String packageName, UpdateListener listener) {
        mActivity = activity;
        mDefaultsXml = defaultsXml;
        mPackageName = packageName;
        mListener = listener;
    }

    public void checkRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(mDefaultsXml).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                mListener.onError(task.getException());
                return;
            }
            try {
                if (isUpdateRequired(config)) {
                    showUpdateDialog();
                } else {
                    mListener.onNext();
                }
            } catch (Exception e) {
                mListener.onError(e);
            }
        });
    }

    private boolean isUpdateRequired(FirebaseRemoteConfig config) throws Exception {
        if (!config.getBoolean(KEY_REQUIRED)) {
            return false;
        }
        String installed = mActivity.getPackageManager().getPackageInfo(mPackageName, 0).versionName;
        return compareVersions(installed, config.getString(KEY_VERSION)) < 0;
    }

    /** Compares dotted versions part by part as numbers, e.g. "9.2" < "10.0"; a missing part is 0. */
    static int compareVersions(String a, String b) {
        String[] left = a == null ? new String[0] : a.trim().split("\\.");
        String[] right = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Integer.compare(part(left, i), part(right, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        String digits = parts[index].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void showUpdateDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle("Update required")
                .setMessage("This version is no longer supported. Please install the latest version.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + mPackageName)));
                    } catch (ActivityNotFoundException e) {
                        mListener.onError(e);
                    }
                })
                .show();
    }
}
