/*
 * Fills the header row of a quiz screen: the question image, either the title with running correct
 * and wrong counts or the final score, and the left and right arrows for moving between questions.
 * bind chooses between the title and results layouts by screen type, sets arrow visibility from
 * the position and type, wires the arrows to the quiz callback, and loads the image for the
 * question at that position. The arrows either pass the quiz, a target index and a true flag to
 * onSubmitButtonPressed to reopen a question, or call onNextQuestion to advance.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Device;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.callbacks.IQuizButtonClickCallback;
import com.welrafen.wbmdnativearticleviewer.model.Quiz;
import com.welrafen.wbmdnativearticleviewer.model.QuizQuestion;

public class QuizTitleAndImageViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private CustomFontTextView mQuizTitle, mAnsweredCorrect, mAnsweredWrong, mQuizScore, mQuizUserCorrectlyAnswered;
    private ImageView mImageView, mLeftArrow, mRightArrow;
    private LinearLayout mQuizTitleLayout, mQuizResultsLayout;

    public QuizTitleAndImageViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        mImageView = itemView.findViewById(R.id.quiz_image_view);
        mLeftArrow = itemView.findViewById(R.id.quiz_left_arrow);
        mRightArrow = itemView.findViewById(R.id.quiz_right_arrow);
        mQuizTitle = itemView.findViewById(R.id.quiz_title);
        mAnsweredCorrect = itemView.findViewById(R.id.quiz_answered_correct);
        mAnsweredWrong = itemView.findViewById(R.id.quiz_answered_wrong);
        mQuizScore = itemView.findViewById(R.id.quiz_score);
        mQuizUserCorrectlyAnswered = itemView.findViewById(R.id.quiz_user_correctly_answered);
        mQuizResultsLayout = itemView.findViewById(R.id.quiz_results_layout);
        mQuizTitleLayout = itemView.findViewById(R.id.quiz_title_layout);

    }

    public void bind(final Quiz quiz, final int position, final String type, final IQuizButtonClickCallback mQuizButtonClicked) {
        // Without a context or callback, the row is left exactly as it was last bound.
        if (mContext == null || mQuizButtonClicked == null) return;

        // Setting up the question image
        String contentImageURL = quiz.getQuizQuestions().get(position).getQuestionImageURL();


        if (type.equalsIgnoreCase("Result")) {
            // The percent sign is appended after formatting; for example, 3 correct out of 4 gives
            // 75%.
            mQuizScore.setText(String.format(mContext.getResources().getString(R.string.your_score), String.valueOf(getScore(quiz.getCorrectAnswers(), quiz.getQuizQuestions().size()))) + "%");
            mQuizUserCorrectlyAnswered.setText(String.format(mContext.getResources().getString(R.string.you_correctly_answered_x_questions), String.valueOf(quiz.getCorrectAnswers()), String.valueOf(quiz.getQuizQuestions().size())));
            mQuizResultsLayout.setVisibility(View.VISIBLE);
            mQuizTitleLayout.setVisibility(View.GONE);
        } else {
            // A null or empty title shows as blank.
            mQuizTitle.setText(StringExtensions.isNullOrEmpty(quiz.getQuizTitle()) ? "" : quiz.getQuizTitle());
            mAnsweredCorrect.setText(String.valueOf(quiz.getCorrectAnswers()));
            mAnsweredWrong.setText(String.valueOf(quiz.getWrongAnswers()));
            mQuizResultsLayout.setVisibility(View.GONE);
            mQuizTitleLayout.setVisibility(View.VISIBLE);
        }

        // Logic to hide and show the arrows
        if (position == 0) {
            mLeftArrow.setVisibility(View.INVISIBLE);
            if (type.equalsIgnoreCase("Question") || position + 1 == quiz.getQuizQuestions().size()) {
                mRightArrow.setVisibility(View.INVISIBLE);
            } else {
                mRightArrow.setVisibility(View.VISIBLE);
            }
        } else if (position + 1 == quiz.getQuizQuestions().size()) {
            if (type.equalsIgnoreCase("Result")) {
                mLeftArrow.setVisibility(View.INVISIBLE);
                mRightArrow.setVisibility(View.INVISIBLE);
            } else {
                mLeftArrow.setVisibility(View.VISIBLE);
                mRightArrow.setVisibility(View.INVISIBLE);
            }
        } else if (position > 0) {
            // Middle question screens show only the left arrow, and middle answer screens show
            // both; a middle result screen takes no branch here.
            if (type.equalsIgnoreCase("Question")) {
                mLeftArrow.setVisibility(View.VISIBLE);
                mRightArrow.setVisibility(View.INVISIBLE);
            } else if (type.equalsIgnoreCase("Answer")) {
                mLeftArrow.setVisibility(View.VISIBLE);
                mRightArrow.setVisibility(View.VISIBLE);
            }
        }

        mLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Trace.d("quiz", "Left arrow clicked on " + position + " - " + type);
                // On Click of the Left arrow, we will always move to the previous Question
                // And if the question is previously answered, we are simply moving to the
                // user selected screen for that question.
                mQuizButtonClicked.onSubmitButtonPressed(quiz, position - 1, true);
            }
        });

        mRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Trace.d("quiz", "Right arrow clicked on " + position + " - " + type);
                // On Click of the Right arrow, we will always move to the next Question
                // And if the question is previously answered, we are simply moving to the
                // user selected screen for that question.
                if (quiz.getQuizQuestions().get(position + 1).getAnswered() != null &&
                        quiz.getQuizQuestions().get(position + 1).getAnswered()) {
                    mQuizButtonClicked.onSubmitButtonPressed(quiz, position + 1, true);
                } else {
                    mQuizButtonClicked.onNextQuestion(position);
                }
            }
        });


            /*
                Image Used on a quiz in full-width is based on 1.2 ratio of the device width.
            */
        if (!StringExtensions.isNullOrEmpty(contentImageURL)) {
            // Only the query is a format pattern; its %s receives the width value.
            String imagePath = contentImageURL + String.format("?interpolation=lanczos-none&downsize=%spx:*",
                    Device.getDeviceWidthInDp(mContext, 1.2f));

            Trace.d("akamai", "imagePath - " + imagePath);

            // Relative paths get a fixed image host prefix; values starting with http are loaded
            // as built.
            if (!contentImageURL.startsWith("http")) {
                Picasso.get().load(String.format("https://img.beltenex.com/dtmcms/live%s", imagePath)).into(mImageView);
            } else {
                Picasso.get().load(imagePath).into(mImageView);
            }
        }
    }

    /**
     * Rounds the share of correct answers to a whole percent; for example, 2 of 3 gives 66.67 and
     * then 67, while 0 of 0 yields NaN, which Math.round turns into 0.
     */
    private int getScore(int correctAnswers, int totalQuestions) {
        double score = ((double) correctAnswers) / ((double) totalQuestions);
        return (int) Math.round(score * 100);
    }
}
