/*
 * Keeps the text view of a RecyclerView header row and sets its title text.
 */
package com.welrafen.wbmddruginteractions.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddruginteractions.R;

public class DrugInteractionHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView header;

    public DrugInteractionHeaderViewHolder(View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.interaction_header_text);
    }

    public void bindHeader(String headerText) {
        // A null title skips the update, so a recycled row keeps the title it last showed.
        if (headerText != null) {
            header.setText(headerText);
        }
    }
}
