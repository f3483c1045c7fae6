/*
 * Shows a Q&A channel title, and when the row layout is tapped reports the channel id and the
 * primary topic id as a string. A null channel leaves a recycled row with its previous title and
 * listener.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnQuestionClicked;
import com.welrafen.wbmdnativearticleviewer.model.QnaChannel;

public class QuestionGroupTextViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextView;
    private LinearLayout mLayout;

    public QuestionGroupTextViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.text_single);
        mLayout = itemView.findViewById(R.id.layout_text_single);
    }

    public void bind(final QnaChannel qnaChannel, final IOnQuestionClicked onQuestionClicked) {
        if (qnaChannel != null) {
            mTextView.setText(qnaChannel.getTitle());
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic id goes through toString only when it is present; otherwise null
                    // is passed, so the receiver must accept a null topic.
                    onQuestionClicked.onQuestionClicked(qnaChannel.getId(),
                            qnaChannel.getPrimaryTopicId() == null ? null : qnaChannel.getPrimaryTopicId().toString());
                }
            });
        }
    }

}
