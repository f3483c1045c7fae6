/*
 * Binds the row that offers to load further conditions. The label states how many remain, using
 * singular wording for exactly one, and the text is hidden when none remain. The click listener is
 * attached in every case.
 */
package com.welrafen.wbmdsymptomchecker.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdsymptomchecker.R;

public class LoadMoreConditionsViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextViewLoadMore;


    private static final String LOAD_MORE_TEXT = "Load %s More Conditions";
    private static final String LOAD_ONE_MORE_TEXT = "Load 1 More Condition";


    public LoadMoreConditionsViewHolder(View itemView) {
        super(itemView);
        mTextViewLoadMore = itemView.findViewById(R.id.load_more_text_view);
    }

    public void bind(int numberOfConditionsLeft, View.OnClickListener onClickListener) {
        // Made visible first so that a recycled holder hidden by an earlier bind with zero left
        // shows again.
        mTextViewLoadMore.setVisibility(View.VISIBLE);
        if (numberOfConditionsLeft == 1) {
            mTextViewLoadMore.setText(LOAD_ONE_MORE_TEXT);
        } else if (numberOfConditionsLeft <= 0) {
            mTextViewLoadMore.setVisibility(View.GONE);
        } else if (numberOfConditionsLeft < 10) {
            // For 4 the label reads "Load 4 More Conditions"; counts of 10 or more get the same
            // format.
            mTextViewLoadMore.setText(String.format(LOAD_MORE_TEXT, numberOfConditionsLeft));
        } else {
            mTextViewLoadMore.setText(String.format(LOAD_MORE_TEXT, numberOfConditionsLeft));
        }
        mTextViewLoadMore.setOnClickListener(onClickListener);
    }
}
