/*
 * A list adapter whose items are package-name strings. Each row shows a label with a square icon
 * on its left. getView first lets ArrayAdapter inflate or reuse the row. It then overwrites the
 * row's text and icon, using one of three fixed entries chosen by substring or, for other names,
 * the installed application's label and icon from PackageManager. mPackages keeps the
 * constructor's list, and getView reads names from it by position.
 */
package com.beltenex.android.activity.directory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.beltenex.android.R;
import com.beltenex.wbmddrugviewer.util.Util;

import java.util.List;

public class ShareAdapter extends ArrayAdapter<String> {
    private List<String> mPackages;
    private PackageManager mPm;
    /**
     * Id of the TextView inside each row that receives both the label and the left icon.
     */
    private int mTextViewResourceId;
    private Context context;

    public ShareAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;

        mPm = context.getPackageManager();
        mTextViewResourceId = textViewResourceId;
        mPackages = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        String packageName = mPackages.get(position);

        // ArrayAdapter fills the TextView with the item's toString() here, and the branches below
        // then replace that text.
        View view = super.getView(position, convertView, parent);

        TextView textView = view.findViewById(mTextViewResourceId);
        // The converted value for 40 is truncated to int at the next step and used as both width
        // and height of every icon bitmap in this method.
        float dp = Util.convertDpToPixel(40, context);
        try {
            int dpSize = (int) dp;
            // Substring checks run in this order and the first match wins. A name containing both
            // "beltenex" and "contacts" gets the clipboard row.
            if (packageName.contains("beltenex")) {
                textView.setText(R.string.copy_to_clipboard);

                Bitmap icon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_content_copy_black_24dp)).getBitmap();
                Drawable d = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(icon, dpSize, dpSize, true));

                textView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                // applyDimension scales 12 dp by screen density. At a density of 2.0 this gives 24
                // px of gap between icon and text.
                textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getContext().getResources().getDisplayMetrics()));
            } else if(packageName.contains("contacts")) {
                textView.setText("Add to Contacts");

                Bitmap icon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_person_add_black_36dp)).getBitmap();
                Drawable d = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(icon, dpSize, dpSize, true));

                textView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getContext().getResources().getDisplayMetrics()));
            } else if(packageName.contains("save")) {
                textView.setText("Save");

                Bitmap icon = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_fav_empty)).getBitmap();
                Drawable d = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(icon, dpSize, dpSize, true));

                textView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getContext().getResources().getDisplayMetrics()));
            } else {
                // Throws NameNotFoundException when no installed package has this name. The outer
                // catch then logs it, and the row keeps whatever super.getView set.
                ApplicationInfo ai = mPm.getApplicationInfo(packageName, 0);
                CharSequence label = mPm.getApplicationLabel(ai);
                Drawable icon = mPm.getApplicationIcon(packageName);
                Bitmap bitmap;

                try {
                    // An adaptive icon is drawn onto a new ARGB_8888 bitmap at its intrinsic width
                    // and height, so it can be scaled like the bitmap icons.
                    if (icon instanceof AdaptiveIconDrawable) {
                        bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        icon.draw(canvas);
                    } else {
                        bitmap = ((BitmapDrawable) icon).getBitmap();
                    }
                } catch (Exception e) {
                    bitmap = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_nfc_black_24dp)).getBitmap();
                }

                // The scaled copy uses filtering (true), giving a dpSize by dpSize square whatever
                // the source icon's size.
                Drawable d = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, dpSize, dpSize, true));

                textView.setText(label);
                textView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getContext().getResources().getDisplayMetrics()));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }
}
