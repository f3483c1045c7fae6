/*
 * Wraps a list row view with no fields or binding, so its layout is displayed as inflated.
 */
package com.welrafen.wbmdsymptomchecker.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchTipsViewHolder extends RecyclerView.ViewHolder {
    public SearchTipsViewHolder(View itemView) {
        super(itemView);
    }
}
