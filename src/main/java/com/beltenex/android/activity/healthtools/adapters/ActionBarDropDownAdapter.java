package com.beltenex.android.activity.healthtools.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.model.DropDown;

/**
 * Adapter for list items in Action Bar Drop Down menu
 */

public class ActionBarDropDownAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * List of DropDown item objects
     */
    private DropDown[] mDropDownItems;

    /**
     * The array is kept as passed in, not copied. A null array gives a count of zero.
     */
    public ActionBarDropDownAdapter(Context context, DropDown[] dropDownItems) {
        mDropDownItems = dropDownItems;
        mContext = context;

    }

    @Override
    public int getCount() {
        if (mDropDownItems == null) {
            return 0;
        }
        return mDropDownItems.length;
    }

    @Override
    public DropDown getItem(int position) {
        // A position at or past the end returns a new, empty DropDown instead of throwing.
        if (mDropDownItems.length > position) {
            return mDropDownItems[position];
        } else {
            return new DropDown();
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    /**
     * Rows of the open menu show only the subtitle and the login image, not the title.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = null;
        // check to see if this row was recycled. If not, inflate it
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.drop_down_list_item, parent, false);
        } else {
            // this row had a view that can be reused, use that
            row = convertView;
        }

        TextView text = row.findViewById(R.id.drop_down_subtitle);
        text.setText(mDropDownItems[position].getSubTitle());

        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's state.
        if (mDropDownItems[position].doesNeedLogin()) {
            row.findViewById(R.id.drop_down_image).setVisibility(View.VISIBLE);
        } else {
            row.findViewById(R.id.drop_down_image).setVisibility(View.GONE);
        }

        return row;
    }

    /**
     * The collapsed bar shows the selected item's title, subtitle and login image.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        // check to see if this row was recycled. If not, inflate it
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(R.layout.drop_down_selected_item, parent, false);
        } else {
            // this row had a view that can be reused, use that
            row = convertView;
        }

        TextView text = row.findViewById(R.id.drop_down_title);
        text.setText(mDropDownItems[position].getTitle());

        text = row.findViewById(R.id.drop_down_subtitle);
        text.setText(mDropDownItems[position].getSubTitle());

        if (mDropDownItems[position].doesNeedLogin()) {
            row.findViewById(R.id.drop_down_image).setVisibility(View.VISIBLE);
        } else {
            row.findViewById(R.id.drop_down_image).setVisibility(View.GONE);
        }

        return row;
    }
}
