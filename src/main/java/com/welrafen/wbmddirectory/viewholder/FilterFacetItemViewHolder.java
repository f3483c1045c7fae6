/*
 * Holds one filter facet row: a label, a checkmark image and the row layout that takes clicks.
 * onBind sets the label and puts the caller's click listener on the whole row layout. The
 * checkmark is a public field that is never touched here, so callers set its state themselves.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;

public class FilterFacetItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkmark;
    public TextView text;
    public LinearLayout itemLayout;

    public FilterFacetItemViewHolder(View itemView) {
        super(itemView);
        this.text = itemView.findViewById(R.id.item_text);
        this.checkmark = itemView.findViewById(R.id.filter_item_checkmark);
        this.itemLayout = itemView.findViewById(R.id.filter_item_layout);
    }

    public void onBind(String textValue, View.OnClickListener onClickListener) {
        this.text.setText(textValue);
        this.itemLayout.setOnClickListener(onClickListener);
    }
}
