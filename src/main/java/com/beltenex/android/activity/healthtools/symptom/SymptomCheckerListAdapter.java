/*
 * List adapter for body parts. Parts that have details are drawn with a header layout and
 * background colour and report themselves as disabled, so they cannot be tapped. All other parts
 * use a plain row layout with a text colour and multi-line titles. Any part with a non-zero parent
 * id is indented so that it reads as a child.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.model.BodyPart;

import java.util.List;

/**
 * Adapter for the body part list; parts with details are shown as disabled header rows.
 */

public class SymptomCheckerListAdapter extends ArrayAdapter<BodyPart> {

    private Context context;
    /**
     * This is the same list object passed to the superclass, so getItem and isEnabled read the
     * caller's list directly.
     */
    private List<BodyPart> list;
    private static final String TAG = "SymptomCheckerListAdapter";

    public SymptomCheckerListAdapter(List<BodyPart> objects, Context context) {
        super(context, 0, objects);
        this.list = objects;
        this.context = context;
    }

    @Override
    public BodyPart getItem(int position) {
        return list.get(position);
    }

    @Override
    public boolean isEnabled(int position) {
        // Parts with details are header rows, so they are disabled and taps on them are ignored.
        return !list.get(position).isHasDetails();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BodyPart part = null;
        boolean flag = false;
        BodyPart obj = getItem(position);
        String title = "";

        // flag picks the header layout when the part has details; title holds the label for both
        // layouts.
        if (obj instanceof BodyPart) {
            flag = false;
            part = getItem(position);
            if (part.isHasDetails()) {
                flag = true;
            }
            title = part.getLabel();
        }

        View view;
        // The two layouts use different title view ids, headerRowTitle and rowTitle, which the
        // code below matches.
        if (flag) {
            // return a header view
            view = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.single_textview_header_row, null, false);
        } else {
            view = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.single_textview_blue_row_no_arrow, null, false);
        }

        // A freshly inflated row usually has no tag, so a new holder is normally created here.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
        }

        holder.position = position;
        if (flag) {
            holder.title = (TextView) view.findViewById(R.id.headerRowTitle);
            holder.title.setBackgroundColor(context.getResources().getColor(R.color.list_name_txt_color));
        } else {
            holder.title = (TextView) view.findViewById(R.id.rowTitle);
            holder.title.setTextColor(context.getResources().getColor(R.color.list_title_color));
            holder.title.setSingleLine(false);
        }
        // indent child body parts
        if (part.getParentId() != 0) {
            // setPadding takes pixels and sets all four sides, so child rows get a 40 px left
            // inset and zero padding on the other sides.
            view.setPadding(40, 0, 0, 0);
        }

        holder.title.setText(title);
        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        public TextView title;
        public ImageButton deleteButton;
        public int position;
    }
}
