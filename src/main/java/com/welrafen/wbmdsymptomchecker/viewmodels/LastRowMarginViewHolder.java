/*
 * Wraps a row view for a RecyclerView list, adding no fields or binding logic.
 */
package com.welrafen.wbmdsymptomchecker.viewmodels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LastRowMarginViewHolder extends RecyclerView.ViewHolder {
    public LastRowMarginViewHolder(View itemView) {
        super(itemView);
    }
}
