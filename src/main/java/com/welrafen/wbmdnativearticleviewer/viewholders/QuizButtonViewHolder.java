/*
 * Shows the quiz's single action button, labels it from the screen type, and then routes clicks by
 * that label to the quiz callback. Question screens get Submit, answer screens get See Results on
 * the last question or Next Question otherwise, and result screens get Retake Quiz. Because the
 * click handler compares the visible text, any label change in bind must match the strings checked
 * in onClick.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.customviews.CustomFontButton;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.callbacks.IQuizButtonClickCallback;
import com.welrafen.wbmdnativearticleviewer.model.Quiz;

public class QuizButtonViewHolder extends RecyclerView.ViewHolder {

    private CustomFontButton mButton;

    public QuizButtonViewHolder(View itemView) {
        super(itemView);
        mButton = itemView.findViewById(R.id.quiz_button);
    }

    public void bind(String type, final IQuizButtonClickCallback iQuizButtonClickCallback,
                     final Quiz quiz, final int currentQuestionIndex) {
        if (type.equalsIgnoreCase("Question")) {
            mButton.setText("Submit");
        } else if (type.equalsIgnoreCase("Answer")) {
            // Uses the quiz's own current index; with five questions, index 4 gives See Results.
            if (quiz.getCurrentQuestionIndex() + 1 == quiz.getQuizQuestions().size()) {
                mButton.setText("See Results");
            } else {
                mButton.setText("Next Question");
            }
        } else if (type.equalsIgnoreCase("Result")) {
            mButton.setText("Retake Quiz");
        }
        // The listener is replaced on every bind, so it always acts on this bind's quiz and index.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButton.getText().equals("Submit")) {
                    iQuizButtonClickCallback.onSubmitButtonPressed(quiz, currentQuestionIndex, false);
                } else if (mButton.getText().equals("Next Question")) {
                    // Need to check if this is the last index, if so, we will redirect the user to
                    // the results screen, otherwise, move to the next question
                    if ((quiz.getQuizQuestions().size() == currentQuestionIndex + 1)) {
                        iQuizButtonClickCallback.onSeeResults();
                    } else {
                        iQuizButtonClickCallback.onNextQuestion(currentQuestionIndex);
                    }
                } else if (mButton.getText().equals("See Results")) {
                    iQuizButtonClickCallback.onSeeResults();
                } else if (mButton.getText().equals("Retake Quiz")) {
                    iQuizButtonClickCallback.onRetakeQuiz();
                }
            }
        });
    }
}
