package com.beltenex.wbmdpillidentifier2.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class Util {

    /**
     * show alert dialog with title and message
     *
     * @param activityRef weak reference of calling activity
     * @param title       title of alert dialog
     * @param message     message of alert dialog
     */
    public static void showDialog(WeakReference<? extends Activity> activityRef, final String title, final String message) {
        final Activity activity;
        // Does nothing when the reference is null or its activity has already been collected.
        if (null != activityRef && null != (activity = activityRef.get())) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
        }
    }

    /**
     * Creates request header map
     *
     * @param activityRef weak reference of calling activity
     * @return headerMap header map
     */
    public static Map<String, String> getHeaderMap(WeakReference<? extends Activity> activityRef) {
        final Map<String, String> headerMap = new HashMap<>();
        final Activity activity;
        // Returns an empty map when no activity is reachable, so the request then carries none of
        // these headers.
        if (null != activityRef && null != (activity = activityRef.get())) {
            final EnvironmentManager environmentManager = EnvironmentManager.getInstance(activity);
            // One clock reading feeds both the hash and the timestamp header, so the two always
            // match.
            final long timestamp = System.currentTimeMillis();
            headerMap.put("enc_data", environmentManager.getClientSecretHashForTimestamp(timestamp).trim());
            // A long formats as plain decimal digits, e.g. 12345 becomes "12345".
            headerMap.put("timestamp", String.format("%s", timestamp));
            headerMap.put("client_id", environmentManager.getClientId());
        }
        return headerMap;
    }

    /**
     * Converts pixel size from density-independent pixels to pixels
     */
    public static float convertDpToPixel(float dp, Context context) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi / 160, e.g. 8 dp at 480 dpi gives 8 × 3 = 24 px. The float cast
        // keeps fractional ratios such as 1.5 at 240 dpi.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
