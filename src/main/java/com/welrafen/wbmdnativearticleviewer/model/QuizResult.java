package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;

/**
 * The text a quiz shows for one score band.
 */
public class QuizResult implements Serializable {

    private int resultSegment;
    private String resultText;

    public int getResultSegment() {
        return resultSegment;
    }

    public void setResultSegment(int resultSegment) {
        this.resultSegment = resultSegment;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
