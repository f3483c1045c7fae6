/*
 * Holds the progress bar of the loading row that a paged result list shows while its next page
 * loads.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;

/**
 * The loading row at the end of a paged result list.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public ProgressViewHolder(View v) {
        super(v);
        // The row's layout must contain a view with this id, or the field is null.
        progressBar = v.findViewById(R.id.lhd_search_list_progress);
    }
}
