/*
 * Builds ArrayAdapter rows for share targets, setting each row's text view to a label and a left
 * icon scaled to 40dp square with 12dp of padding. Built-in actions use bundled drawables and
 * fixed labels. Installed packages get their label and icon from PackageManager, and adaptive
 * icons are first drawn onto a bitmap so they can be scaled. super.getView handles inflation and
 * view recycling from the resource ids given to the constructor.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.util.Util;

import java.util.List;

/**
 * Rows for share targets. Each entry is either an installed package name or a built-in action
 * whose name contains "beltenex", "contacts" or "save".
 */
public class ShareAdapter extends ArrayAdapter<String> {

    private PackageManager mPm;
    private Context context;
    private List<String> mPackages;
    /**
     * Id of the TextView inside each row layout; getView uses it to find the view to restyle.
     */
    private int mTextViewResourceId;

    public ShareAdapter(Context context, int resource, int textViewResourceId, List<String> packages) {
        super(context, resource, textViewResourceId, packages);
        this.context = context;
        mPm = context.getPackageManager();
        mTextViewResourceId = textViewResourceId;
        mPackages = packages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String packageName = mPackages.get(position);
        // super.getView reuses convertView when given and fills the text view with the raw entry
        // string; the branches below overwrite that text.
        View row = super.getView(position, convertView, parent);

        TextView textViewName = row.findViewById(mTextViewResourceId);

        // Width and height are equal, so every icon is squared to 40dp whatever its aspect ratio.
        int desiredWidth = (int) Util.convertDpToPixel(40.0f, context);
        int desiredHeight = (int) Util.convertDpToPixel(40.0f, context);

        try {
            // Matching is by substring, in this order, and the first match wins. Any package whose
            // name contains "beltenex" is shown as the clipboard action.
            if (packageName.contains("beltenex")) {
                textViewName.setText(R.string.copy_to_clipboard);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_content_copy_black_24dp);
                // This cast needs the drawable resource to be a BitmapDrawable; a
                // ClassCastException here is not caught by the outer catch.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Drawable middleDrawable = new BitmapDrawable(context.getResources(),
                        Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true));
                textViewName.setCompoundDrawablesWithIntrinsicBounds(middleDrawable, null, null, null);
                // applyDimension scales 12dip by the display density and the cast truncates, for
                // example 12 at density 2.625 gives 31.5, stored as 31 pixels.
                textViewName.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));
            }
            else if (packageName.contains("contacts")) {
                // A literal label rather than a string resource, unlike the clipboard row.
                textViewName.setText("Add to Contacts");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_person_add_black_36dp);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Drawable middleDrawable = new BitmapDrawable(context.getResources(),
                        Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true));
                textViewName.setCompoundDrawablesWithIntrinsicBounds(middleDrawable, null, null, null);
                textViewName.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));
            }
            else if (packageName.contains("save")) {
                textViewName.setText("Save");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_fav_empty);
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Drawable middleDrawable = new BitmapDrawable(context.getResources(),
                        Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true));
                textViewName.setCompoundDrawablesWithIntrinsicBounds(middleDrawable, null, null, null);
                textViewName.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));
            }
            else {
                ApplicationInfo info = null;
                // Throws NameNotFoundException for a package that is not installed; the outer
                // catch then returns the row still showing the package name set by super.getView.
                info = mPm.getApplicationInfo(packageName, 0);
                CharSequence name = mPm.getApplicationLabel(info);
                Drawable d = mPm.getApplicationIcon(packageName);
                Bitmap bit;
                try {
                    // On API 26 and above an adaptive icon is not a BitmapDrawable, so it is
                    // rendered at its intrinsic size onto an ARGB_8888 bitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && d instanceof AdaptiveIconDrawable) {
                        //super class Drawable doesn't have getBitmap method.
                        bit = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bit);
                        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        d.draw(canvas);
                    } else {
                        //cast to BitmapDrawable to get the bitmap
                        BitmapDrawable bitDw = ((BitmapDrawable) d);
                        bit = bitDw.getBitmap();
                    }
                } catch (Exception e) {
                    // Any failure during conversion falls back to the bundled icon, for example a
                    // drawable that is neither adaptive nor a bitmap, or createBitmap rejecting a
                    // non-positive intrinsic size.
                    bit = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_nfc_black_24dp)).getBitmap();
                }

                Drawable middleDrawable = new BitmapDrawable(context.getResources(),
                        Bitmap.createScaledBitmap(bit, desiredWidth, desiredHeight, true));

                textViewName.setText(name);
                textViewName.setCompoundDrawablesWithIntrinsicBounds(middleDrawable, null, null, null);
                textViewName.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));
            }

        } catch (PackageManager.NameNotFoundException e) {
            // Only the missing-package case is caught here; the row is still returned.
            e.printStackTrace();
        }
        return row;
    }
}
