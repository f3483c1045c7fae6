/*
 * Builds one radio button per answer of the current question inside a recycled RadioGroup and
 * records the user's choice back onto that question object. bind empties the group, then for each
 * answer creates a button whose id is the answer's index, styles it and adds it. A single group
 * listener maps the checked id back to that index to set the answered flag, the user's answer text
 * and whether the answer was correct. The adapter must call bind each time the holder shows a
 * question, since nothing else refills the group.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.callbacks.IQuizButtonClickCallback;
import com.welrafen.wbmdnativearticleviewer.model.Quiz;
import com.welrafen.wbmdnativearticleviewer.model.QuizAnswer;
import com.welrafen.wbmdnativearticleviewer.model.QuizQuestion;

public class QuizAnswerOptionsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used to create the buttons and read colors; bind returns early when it is null.
     */
    private Context mContext;
    private RadioGroup mRadioGroup;

    public QuizAnswerOptionsViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        mRadioGroup = itemView.findViewById(R.id.quiz_answers_radio_group);
    }

    public void bind(final Quiz quiz, int currentQuestionIndex,
                     final IQuizButtonClickCallback quizButtonClickCallback) {
        // The index must be within the quiz's question list, since get throws otherwise.
        final QuizQuestion quizQuestion = quiz.getQuizQuestions().get(currentQuestionIndex);
        if (quizQuestion == null || quizQuestion.getQuizAnswers() == null ||
                quizQuestion.getQuizAnswers().size() <= 0 || mContext == null) {
            return;
        }

        // The holder is recycled, so the previous question's selection and buttons are dropped
        // before the new ones are added. The previous question's listener is detached first, or
        // clearing would record an answer on that question again (after a retake reset it).
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.clearCheck();
        mRadioGroup.removeAllViews();

        // Here we will add all the quiz answers
        for (int i = 0; i < quizQuestion.getQuizAnswers().size(); i++) {
            final RadioButton radioButton = new RadioButton(mContext);
            // Ids run from 0 to n-1 so the listener below can treat checkedId as an answer index;
            // for three answers they are 0, 1 and 2.
            radioButton.setId(i);
            radioButton.setClickable(true);
            radioButton.setChecked(false);
            radioButton.setText(StringExtensions.removeHTMLTags(quizQuestion.getQuizAnswers().get(i).getAnswerText()));
            radioButton.setTextColor(mContext.getResources().getColor(R.color.description_text_color));
            radioButton.setTag(quizQuestion.getQuizAnswers().get(i).getAnswerWeight());
            radioButton.setTextSize(16);
            radioButton.setLineSpacing(1.2f, 1f);

            // Colors pair with states by position and the first matching state wins, so an
            // unchecked button gets the text color and a checked one the blue.
            int[] colors = new int[]{
                    mContext.getResources().getColor(R.color.description_text_color), mContext.getResources().getColor(R.color.webmdblue), mContext.getResources().getColor(R.color.description_text_color)};
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked},  // checked
                    new int[]{android.R.attr.state_enabled}  // enabled
            };

            radioButton.setButtonTintList(new ColorStateList(states, colors));
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Trace.d("quiz", "radiobutton clicked");
                }
            });
            // Margins and padding are raw pixel values, so their size on screen varies with screen
            // density.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(mContext, null);
            params.setMargins(20, 20, 0, 20);
            radioButton.setLayoutParams(params);
            radioButton.setPadding(30, 0, 0, 0);
            // The group holds one listener, so each pass replaces the last one with an equal
            // listener bound to the same question.
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Trace.d("quiz", "Answer selected - " + checkedId);
                    // Finds the answer whose index equals checkedId. For example, checking id 2,
                    // whose answer has weight 1, stores its text and marks the question answered
                    // correctly, while clearCheck reports -1 and matches nothing.
                    for (int i = 0; i < quizQuestion.getQuizAnswers().size(); i++) {
                        if (checkedId == i) {
                            quizQuestion.setAnswered(true);
                            quizQuestion.setUserAnswer(quizQuestion.getQuizAnswers().get(i).getAnswerText());
                            // Only a weight of exactly 1 counts as correct; any other weight
                            // stores false.
                            quizQuestion.setAnsweredCorrectly(quizQuestion.getQuizAnswers().get(i).getAnswerWeight() == 1);
                            Trace.d("quiz", "Answer selected - " + quizQuestion.getUserAnswer() + " - " + quizQuestion.getAnsweredCorrectly());
                            Trace.d("quiz", "Answer weight  - " + quizQuestion.getQuizAnswers().get(i).getAnswerWeight() + " selected item - " + i);
                        }
                    }

                }
            });

            mRadioGroup.addView(radioButton);
        }
    }
}
