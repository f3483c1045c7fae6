/*
 * Quiz button events: submit with the quiz, its item position and correctness, then retake, see
 * results, or move to a given question position.
 */
package com.welrafen.wbmdnativearticleviewer.callbacks;

import com.welrafen.wbmdnativearticleviewer.model.Quiz;

public interface IQuizButtonClickCallback {
    void onSubmitButtonPressed(Quiz currentQuiz, int itemPosition, boolean isQuizCorrect);

    void onRetakeQuiz();

    void onSeeResults();

    void onNextQuestion(int nextQuestionPosition);
}
