/*
 * Capitalised, space-separated display strings: four multi-word phrases and three single-word
 * view-type names; equals comparisons must match case and spacing exactly.
 */
package com.welrafen.wbmdnativearticleviewer.constants;

public class QuizConstants {


    public static final String SUBMIT = "Submit";
    public static final String RETAKE_QUIZ = "Retake Quiz";
    public static final String NEXT_QUESTION = "Next Question";
    public static final String SEE_RESULTS = "See Results";
    public static final String QUIZ_VIEW_TYPE_QUESTION = "Question";
    public static final String QUIZ_VIEW_TYPE_ANSWER = "Answer";
    public static final String QUIZ_VIEW_TYPE_RESULT = "Result";

}
