/*
 * An AlertDialog subclass tagged with a section string and built through its nested Builder.
 * create() sets the title, the message and an OK button but does not show the dialog; the caller
 * must call show().
 */
package com.beltenex.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

/**
 * The dialog the older screens show when their header logo is tapped: the app's name and version,
 * with an OK button. The section names the screen it was opened from.
 */
public class BelteNexDialog extends AlertDialog {

    /**
     * The dialog never reads this itself; getSection hands it back to whoever holds the dialog.
     */
    private final String mSection;

    /**
     * Protected, so outside this package and subclasses the Builder is the way to get one.
     */
    protected BelteNexDialog(Context context, String section) {
        super(context);
        mSection = section;
    }

    public String getSection() {
        return mSection;
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public BelteNexDialog create(String section) {
            BelteNexDialog dialog = new BelteNexDialog(mContext, section);
            dialog.setTitle(mContext.getString(R.string.app_name));
            String version = "";
            try {
                version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // no version to show
            }
            // A failed lookup or a null or empty versionName leaves the message as the app name
            // alone; otherwise it is the name, a space and the version.
            dialog.setMessage(mContext.getString(R.string.app_name) + (version == null || version.isEmpty() ? "" : " " + version));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mContext.getString(android.R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // OK only dismisses the dialog; no other action is taken.
                            d.dismiss();
                        }
                    });
            return dialog;
        }
    }
}
