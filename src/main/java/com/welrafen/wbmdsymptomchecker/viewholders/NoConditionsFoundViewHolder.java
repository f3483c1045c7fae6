/*
 * Wraps a list row view without looking up children or binding any data.
 */
package com.welrafen.wbmdsymptomchecker.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoConditionsFoundViewHolder extends RecyclerView.ViewHolder {

    public NoConditionsFoundViewHolder(View itemView) {
        super(itemView);
    }
}
