/*
 * Holds a row view only; it looks up no children and exposes no bind method.
 */
package com.welrafen.wbmdsymptomchecker.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WeakConditionsOnlyHeaderViewHolder extends RecyclerView.ViewHolder {

    public WeakConditionsOnlyHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
