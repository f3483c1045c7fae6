/*
 * Holds one quiz question with its text, type, image URL, answer list and explanation, plus the
 * state of the user's attempt: whether it was answered, whether correctly, and the chosen answer.
 * It supports only Java serialization, not Parcel.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Quiz Question.
 */

public class QuizQuestion implements Serializable {
    private String questionText;
    private String questionType;
    private String questionImageURL;
    /**
     * Null until setQuizAnswers is called, as no constructor creates a list; the getter hands back
     * the stored list, not a copy.
     */
    private ArrayList<QuizAnswer> quizAnswers;
    private String questionExplanation;
    /**
     * Boxed Booleans start null rather than false, so code such as if (getAnswered()) throws
     * NullPointerException on a question that was never marked.
     */
    private Boolean answered;
    private Boolean answeredCorrectly;
    private String userAnswer;

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionImageURL() {
        return questionImageURL;
    }

    public void setQuestionImageURL(String questionImageURL) {
        this.questionImageURL = questionImageURL;
    }

    public ArrayList<QuizAnswer> getQuizAnswers() {
        return quizAnswers;
    }

    public void setQuizAnswers(ArrayList<QuizAnswer> quizAnswers) {
        this.quizAnswers = quizAnswers;
    }

    public String getQuestionExplanation() {
        return questionExplanation;
    }

    public void setQuestionExplanation(String questionExplanation) {
        this.questionExplanation = questionExplanation;
    }

    public Boolean getAnswered() {
        return answered;
    }

    public void setAnswered(Boolean answered) {
        this.answered = answered;
    }

    public Boolean getAnsweredCorrectly() {
        return answeredCorrectly;
    }

    public void setAnsweredCorrectly(Boolean answeredCorrectly) {
        this.answeredCorrectly = answeredCorrectly;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
