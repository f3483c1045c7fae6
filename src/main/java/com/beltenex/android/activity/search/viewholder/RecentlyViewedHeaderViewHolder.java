/*
 * Holds a list header row whose clear text view, when tapped, calls onClearRecent on the callback
 * given to bind.
 */
package com.beltenex.android.activity.search.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;
import com.beltenex.android.activity.search.callbacks.ISearchCallback;

public class RecentlyViewedHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView mClearRecentTextView;

    public RecentlyViewedHeaderViewHolder(View itemView) {
        super(itemView);
        mClearRecentTextView = itemView.findViewById(R.id.recently_viewed_clear_text_view);
    }

    /**
     * Each bind replaces the previous listener, so only the latest callback receives clicks; a
     * null callback fails only when the text is tapped.
     */
    public void bind(final ISearchCallback callback) {
        mClearRecentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClearRecent();
            }
        });
    }
}
