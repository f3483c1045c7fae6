package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;

/**
 * One answer of a quiz question; a weight of 1 marks the right answer.
 */
public class QuizAnswer implements Serializable {

    private String answerText;
    private int answerWeight;

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public int getAnswerWeight() {
        return answerWeight;
    }

    public void setAnswerWeight(int answerWeight) {
        this.answerWeight = answerWeight;
    }
}
