/*
 * Binds one row of the off-market drug list. It works like the data list holder, but sets line
 * text as a plain string with no HTML parsing. It also adds bindHeaderText, which writes a section
 * title into the same label. Taps on the label report the adapter position to this class's own
 * DataListClickListener.
 */
package com.beltenex.wbmddrugviewer.view.content;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.model.CrossLink;
import com.welrafen.wbmdcommons.model.LineItem;
import com.beltenex.wbmddrugviewer.R;

public class DrugsOffMarketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView textView;
    public TextView textViewDetail;
    public ImageView crossLinkIcon;
    DataListClickListener mListener;
    private TextView mHeaderLabel;

    public DrugsOffMarketViewHolder(View itemView) {
        super(itemView);
    }

    public DrugsOffMarketViewHolder(View itemView, DataListClickListener listener) {
        super(itemView);
        mListener = listener;
        // mHeaderLabel and textView point to the same R.id.text view, so bindHeaderText and
        // bindItem write to one label, and the later call wins.
        mHeaderLabel = itemView.findViewById(R.id.text);
        textView = itemView.findViewById(R.id.text);
        textView.setOnClickListener(this);
        textViewDetail = itemView.findViewById(R.id.textDetail);
        crossLinkIcon = itemView.findViewById(R.id.crossLinkIcon);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bindItem(CharSequence object) {
        // toString drops any spans, so a styled CharSequence is shown as plain text.
        if (object != null)
            textView.setText(object.toString());
    }

    public void bindItem(LineItem object) {
        bindItem(object.text);
        CrossLink crossLink = object.crossLink;

        if (crossLinkIcon != null) {
            if (crossLink != null) {
                crossLinkIcon.setVisibility(View.VISIBLE);
            } else {
                crossLinkIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String toString() {
        return textView.getText().toString();
    }

    public void bindHeaderText(String currentSection) {
        // mHeaderLabel is null after the one-argument constructor, or when the layout has no
        // R.id.text.
        if (mHeaderLabel != null)
            mHeaderLabel.setText(currentSection);
    }

    /* View.OnClickListener */
    @Override
    public void onClick(View v) {
        // Taps made while the position is NO_POSITION, for example during removal, are ignored.
        if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            int position = getAdapterPosition();
            mListener.onDataListItemClicked(position);
        }
    }

    /**
     * A separate type from DataViewHolder.DataListClickListener even though its method matches, so
     * listeners passed here must implement this one.
     */
    public interface DataListClickListener {
        void onDataListItemClicked(int position);
    }

}
