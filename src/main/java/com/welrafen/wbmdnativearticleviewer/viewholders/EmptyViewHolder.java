package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This type of View Holder is used when a cell doesn't have any content attached to it
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Nothing to bind. The item view is shown as inflated.
     */
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
