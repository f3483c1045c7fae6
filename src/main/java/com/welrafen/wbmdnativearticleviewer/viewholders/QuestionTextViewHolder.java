/*
 * Shows a Q&A channel title with an optional prefix label, and when the row layout is tapped
 * reports the channel id and the primary topic id as a string. A null channel leaves a recycled
 * row's title, label visibility and listener as they were.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnQuestionClicked;
import com.welrafen.wbmdnativearticleviewer.model.QnaChannel;

public class QuestionTextViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextView, mTextFrom;
    private LinearLayout mLayout;

    public QuestionTextViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.text_single);
        mTextFrom = itemView.findViewById(R.id.text_from_beltenex);
        mLayout = itemView.findViewById(R.id.layout_text_single);
    }

    public void bind(final QnaChannel qnaChannel, final IOnQuestionClicked onQuestionClicked, Boolean showPrefix) {
        if (qnaChannel != null) {
            // showPrefix is a boxed Boolean, so a null value would throw while unboxing here. GONE
            // also removes the label's space from the layout.
            mTextFrom.setVisibility(showPrefix ? View.VISIBLE : View.GONE);
            mTextView.setText(qnaChannel.getTitle());
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing topic id is passed as null instead of being converted.
                    onQuestionClicked.onQuestionClicked(qnaChannel.getId(),
                            qnaChannel.getPrimaryTopicId() == null ? null : qnaChannel.getPrimaryTopicId().toString());
                }
            });
        }
    }

}
