/*
 * Binds one text row of a RecyclerView list. Line text is parsed as HTML into the main TextView,
 * and an icon is shown only when the line item has a cross link. A tap on the text reports the
 * adapter position to a DataListClickListener.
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
import com.beltenex.wbmddrugviewer.view.drug.parser.HtmlParserComponentsKt;

public class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView textView;
    public TextView textViewDetail;
    public ImageView crossLinkIcon;
    DataListClickListener mListener;

    public DataViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only this constructor looks up the views and wires the click listener; bindItem and toString
     * depend on the views it finds.
     */
    public DataViewHolder(View itemView, DataListClickListener listener) {
        super(itemView);
        mListener = listener;
        textView = itemView.findViewById(R.id.text);
        textView.setOnClickListener(this);
        textViewDetail = itemView.findViewById(R.id.textDetail);
        crossLinkIcon = itemView.findViewById(R.id.crossLinkIcon);
        // LinkMovementMethod lets links inside the parsed HTML respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bindItem(CharSequence object) {
        // A null value leaves the previous text in place, which on a reused holder is the text of
        // an earlier item.
        if (object != null)
            textView.setText(HtmlParserComponentsKt.parseHtml(object.toString()));
    }

    public void bindItem(LineItem object) {
        bindItem(object.text);
        CrossLink crossLink = object.crossLink;

        // The icon is optional in the layout; when it is absent, the cross link has no visible
        // effect.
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

    /* View.OnClickListener */
    @Override
    public void onClick(View v) {
        // getAdapterPosition returns NO_POSITION while the item is being removed or has not been
        // laid out yet; taps in that state are ignored.
        if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            int position = getAdapterPosition();
            mListener.onDataListItemClicked(position);
        }
    }

    public interface DataListClickListener {
        void onDataListItemClicked(int position);
    }

}
