/*
 * Wraps a row view that has nothing to bind, so it only hands the view to RecyclerView.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyItemViewHolder extends RecyclerView.ViewHolder {
    public EmptyItemViewHolder(View itemView) {
        super(itemView);
    }
}
