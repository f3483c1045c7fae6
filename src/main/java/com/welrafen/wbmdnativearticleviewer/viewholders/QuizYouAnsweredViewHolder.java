/*
 * Shows feedback for the quiz's current question after it is answered: a check or cross icon, the
 * user's answer, the correct answer when the user missed it, and the question's explanation with
 * HTML tags removed. bind reads the question at the quiz's current index, so the quiz must point
 * at the answered question before this row binds.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.Quiz;
import com.welrafen.wbmdnativearticleviewer.model.QuizAnswer;
import com.welrafen.wbmdnativearticleviewer.model.QuizQuestion;

public class QuizYouAnsweredViewHolder extends RecyclerView.ViewHolder {

    private TextView mYouAnswered, mCorrectAnswer, mAnsDescription;
    private ImageView mAnsIcon;

    public QuizYouAnsweredViewHolder(View itemView) {
        super(itemView);
        mYouAnswered = itemView.findViewById(R.id.quiz_you_answered);
        mCorrectAnswer = itemView.findViewById(R.id.quiz_correct_answer);
        mAnsDescription = itemView.findViewById(R.id.quiz_ans_description);
        mAnsIcon = itemView.findViewById(R.id.quiz_you_answered_icon);
    }

    public void bind(final Quiz quiz, Context context) {
        if (quiz == null) return;

        // The index comes from the quiz itself, not from a parameter, and must be within the
        // question list.
        int currentQuestionIndex = quiz.getCurrentQuestionIndex();
        // If user answered the question correctly, we will hide
        // "The correct answer" text view.
        boolean correctAnswer = quiz.getQuizQuestions().get(currentQuestionIndex).getAnsweredCorrectly();

        // The icon is forced to 50 by 50 pixels before the drawable loads.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
        mAnsIcon.setLayoutParams(layoutParams);
        if (correctAnswer) {
            Picasso.get().load(R.drawable.ic_check_green).into(mAnsIcon);
            mCorrectAnswer.setVisibility(View.GONE);
        } else {
            Picasso.get().load(R.drawable.ic_x_red).into(mAnsIcon);
            mCorrectAnswer.setVisibility(View.VISIBLE);
            mCorrectAnswer.setText(context.getResources().getString(R.string.the_correct_answer) + "  " + getCorrectAnswer(quiz.getQuizQuestions().get(currentQuestionIndex)));

        }

        // Two spaces separate each label from its value, matching the correct-answer line above.
        mYouAnswered.setText(context.getResources().getString(R.string.you_answered) + "  " + quiz.getQuizQuestions().get(currentQuestionIndex).getUserAnswer());
        mAnsDescription.setText(StringExtensions.removeHTMLTags(quiz.getQuizQuestions().get(currentQuestionIndex).getQuestionExplanation()));
    }

    /**
     * Returns the text of the first answer with weight 1, the same rule the answer options use to
     * mark a choice correct; with no such answer it returns an empty string, leaving nothing after
     * the label.
     */
    private String getCorrectAnswer(QuizQuestion quizQuestion) {
        for (QuizAnswer quizAnswer : quizQuestion.getQuizAnswers()) {
            if (quizAnswer.getAnswerWeight() == 1) {
                return quizAnswer.getAnswerText();
            }
        }
        return "";
    }

}
