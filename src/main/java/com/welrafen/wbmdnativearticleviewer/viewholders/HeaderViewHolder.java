/*
 * Holds one header text view, looked up once in the constructor. Bind replaces its text with the
 * given string as-is, with no HTML parsing or visibility change.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView mHeaderTextView;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        mHeaderTextView = itemView.findViewById(R.id.header_text_view);
    }

    public void bind(String string) {
        mHeaderTextView.setText(string);
    }
}
