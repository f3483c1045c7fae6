/*
 * Wires an info button and a text view in a results header to one listener supplied at
 * construction. Taps on either are forwarded with the tapped view, so the listener tells them
 * apart by view. The listener is not checked for null.
 */
package com.welrafen.wbmdsymptomchecker.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdsymptomchecker.R;

/**
 * View holder for displaying 'Total conditions found' text view for conditions list.
 */
public class TotalConditionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View mBestMatchInfoButton;
    private TextView mTextViewUnderStandingYourResults;
    private View.OnClickListener mOnClickListener;

    private static final String TAG = TotalConditionsViewHolder.class.getSimpleName();



    public TotalConditionsViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);

        mBestMatchInfoButton = itemView.findViewById(R.id.best_match_info_button);
        mTextViewUnderStandingYourResults = itemView.findViewById(R.id.text_view_understanding_your_results);
        mOnClickListener = onClickListener;

        mBestMatchInfoButton.setOnClickListener(this);
        mTextViewUnderStandingYourResults.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The same listener receives both views' taps, so it must compare v to decide which was
        // tapped.
        this.mOnClickListener.onClick(v);
    }
}
