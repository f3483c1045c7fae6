/*
 * Lists share targets as rows, each showing a label and a 40dp icon. Each string is either an
 * installed package name or an entry containing "beltenex", which is shown as a copy-to-clipboard
 * row. getView lets ArrayAdapter inflate or reuse the row. It then finds the text view by the id
 * given at construction and overwrites its text and left drawable with values from PackageManager.
 * A package that cannot be found is logged, and its row keeps whatever ArrayAdapter already put
 * there.
 */
package com.beltenex.wbmddrugviewer.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenex.wbmddrugviewer.R;

import java.util.List;

public class ShareAdapter extends ArrayAdapter<String> {
    /**
     * The same list passed to ArrayAdapter, read by position in getView.
     */
    List<String> mPackages;
    Context context;
    PackageManager mPm;
    int mTextViewResourceId;

    public ShareAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<String> apps) {
        super(context, resource, textViewResourceId, apps);
        this.context = context;
        mPm = this.context.getPackageManager();
        // Id of the TextView inside each row that gets the label and icon; it must exist in the
        // row layout given as resource.
        mTextViewResourceId = textViewResourceId;
        mPackages = apps;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        String app = mPackages.get(position);
        // super.getView first sets the row text to the raw string, so a row whose package lookup
        // fails still shows the package name.
        View v = super.getView(position, convertView, parent);
        TextView textView = v.findViewById(mTextViewResourceId);
        int dp = 40;
        // Pixel size for 40dp from Util.convertDpToPixel; truncated to int, it becomes both sides
        // of the square icon in either branch.
        float scale = Util.convertDpToPixel(dp, context);

        try {
            // Any entry containing "beltenex" is shown as a copy-to-clipboard row and is never looked
            // up in PackageManager.
            if (app.contains("beltenex")) {
                // The bundled copy icon is cast to BitmapDrawable so its bitmap can be rescaled to
                // the same size as the app icons.
                Bitmap bitmapDrawable = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_content_copy_black_24dp)).getBitmap();
                BitmapDrawable icon = new BitmapDrawable(context.getResources(),
                        Bitmap.createScaledBitmap(bitmapDrawable, (int) scale, (int) scale, true));
                textView.setText("Copy to clipboard");
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                int paddingDp = 12;
                // 12dp converted to pixels for the gap between the icon and the text.
                int paddingPixel = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        paddingDp, getContext().getResources().getDisplayMetrics());
                textView.setCompoundDrawablePadding(paddingPixel);
            } else {
                ApplicationInfo ai;
                // Throws NameNotFoundException for a package that is not installed, which skips
                // the rest of this branch and goes to the catch below.
                ai = mPm.getApplicationInfo(app, 0);
                CharSequence applicationName = mPm.getApplicationLabel(ai);

                Bitmap bitmapDrawable;
                Drawable appLogo = mPm.getApplicationIcon(app);

                // App icons that are not BitmapDrawable, such as adaptive icons, fail the cast;
                // the row then falls back to a bundled icon.
                try {
                    bitmapDrawable = ((BitmapDrawable) appLogo).getBitmap();
                } catch (Exception e) {
                    bitmapDrawable = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_nfc_black_24dp)).getBitmap();
                }

                BitmapDrawable icon = new BitmapDrawable(context.getResources(),
                        Bitmap.createScaledBitmap(bitmapDrawable, (int) scale, (int) scale, true));

                textView.setText(applicationName);
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                int paddingDp = 12;
                int paddingPixel = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        paddingDp, getContext().getResources().getDisplayMetrics());
                textView.setCompoundDrawablePadding(paddingPixel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only the stack trace is printed; the row is still returned with the text
            // ArrayAdapter set.
            e.printStackTrace();
        }

        return v;
    }
}
