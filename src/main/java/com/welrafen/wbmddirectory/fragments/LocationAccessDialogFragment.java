/*
 * Builds and shows an alert dialog from a stored Context. The class extends nothing, so no
 * fragment lifecycle calls onCreateDialog; callers invoke it themselves and get back a dialog that
 * is already showing.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.welrafen.wbmddirectory.R;

/**
 * Asks the user to let the directory use their location: to grant the app the location
 * permission, or to turn location on; its button opens the matching system settings.
 */
public class LocationAccessDialogFragment {

    private final Context mContext;

    public LocationAccessDialogFragment(Context context) {
        mContext = context;
    }

    /**
     * Shows the dialog, about the permission when needsPermission, else about location being off.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState, boolean needsPermission) {
        // A missing permission opens this app's details page, addressed by a package uri built
        // from its own package name. Otherwise the system location settings open.
        Intent settings = needsPermission
                ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mContext.getPackageName(), null))
                : new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The stored Context must be able to host a dialog window with an AppCompat theme, such as
        // an activity.
        Dialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(needsPermission ? R.string.lhd_location_permission_message : R.string.lhd_location_off_message)
                .setPositiveButton(R.string.lhd_location_settings, (d, which) -> mContext.startActivity(settings))
                .setNegativeButton(R.string.cancel, null)
                .create();
        // savedInstanceState is not read; the dialog is shown before it is returned.
        dialog.show();
        return dialog;
    }
}
