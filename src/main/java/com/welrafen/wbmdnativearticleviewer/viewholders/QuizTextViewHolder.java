/*
 * Shows a quiz question's text: the holder finds the question text view once, and bind replaces
 * its text each time the recycled row is reused.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;

public class QuizTextViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextView;

    public QuizTextViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.quiz_question_text);
    }

    public void bind(String questionText) {
        mTextView.setText(questionText);
    }
}
