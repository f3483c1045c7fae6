package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A quiz article's quiz: its questions and result texts as parsed, and the user's progress (the
 * question shown and the right and wrong answers counted so far).
 */
public class Quiz implements Serializable, Parcelable {

    private String quizTitle;
    private String quizText;
    private String quizType;
    private ArrayList<QuizQuestion> quizQuestions = new ArrayList<>();
    private ArrayList<QuizResult> quizResults = new ArrayList<>();
    private int currentQuestionIndex;
    private int correctAnswers;
    private int wrongAnswers;

    public Quiz() {
    }

    @SuppressWarnings("unchecked")
    protected Quiz(Parcel in) {
        quizTitle = in.readString();
        quizText = in.readString();
        quizType = in.readString();
        quizQuestions = (ArrayList<QuizQuestion>) in.readSerializable();
        quizResults = (ArrayList<QuizResult>) in.readSerializable();
        currentQuestionIndex = in.readInt();
        correctAnswers = in.readInt();
        wrongAnswers = in.readInt();
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public String getQuizText() {
        return quizText;
    }

    public void setQuizText(String quizText) {
        this.quizText = quizText;
    }

    public String getQuizType() {
        return quizType;
    }

    public void setQuizType(String quizType) {
        this.quizType = quizType;
    }

    public ArrayList<QuizQuestion> getQuizQuestions() {
        return quizQuestions;
    }

    public void setQuizQuestions(ArrayList<QuizQuestion> quizQuestions) {
        this.quizQuestions = quizQuestions;
    }

    public ArrayList<QuizResult> getQuizResults() {
        return quizResults;
    }

    public void setQuizResults(ArrayList<QuizResult> quizResults) {
        this.quizResults = quizResults;
    }

    public int getCurrentQuestionIndex() {
        return currentQuestionIndex;
    }

    public void setCurrentQuestionIndex(int currentQuestionIndex) {
        this.currentQuestionIndex = currentQuestionIndex;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public void setCorrectAnswers(int correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public int getWrongAnswers() {
        return wrongAnswers;
    }

    public void setWrongAnswers(int wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quizTitle);
        dest.writeString(quizText);
        dest.writeString(quizType);
        dest.writeSerializable(quizQuestions);
        dest.writeSerializable(quizResults);
        dest.writeInt(currentQuestionIndex);
        dest.writeInt(correctAnswers);
        dest.writeInt(wrongAnswers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Quiz> CREATOR = new Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel in) {
            return new Quiz(in);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };
}
