/*
 * Holds one user's answers as a mutable object that SharedPreferencesManager loads and saves and
 * AppUtil refreshes from the signed-in profile; no setter checks its value.
 */
package com.welrafen.wbmdsymptomchecker.models;

/**
 * The profile the symptom checker ranks conditions for: gender ("male" or "female", "" when not
 * set), age (-1 when not set) and pregnancy (null when not answered).
 */
public class SymptomCheckerUsersSettings {

    private String gender;
    private int age;
    private Boolean isPregnant;
    /**
     * Starts false and is set by neither constructor; only setIsMatchStrengthViewed changes it.
     */
    private boolean isMatchStrengthViewed;

    /**
     * Leaves pregnancy null and the match-strength flag false.
     */
    public SymptomCheckerUsersSettings(String gender, int age) {
        this.gender = gender;
        this.age = age;
    }

    public SymptomCheckerUsersSettings(String gender, int age, Boolean isPregnant) {
        this(gender, age);
        this.isPregnant = isPregnant;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * May return null, so assigning the result to a boolean unboxes it and throws
     * NullPointerException.
     */
    public Boolean isPregnant() {
        return isPregnant;
    }

    public void setIsPregnant(Boolean isPregnant) {
        this.isPregnant = isPregnant;
    }

    public boolean isMatchStrengthViewed() {
        return isMatchStrengthViewed;
    }

    public void setIsMatchStrengthViewed(boolean isMatchStrengthViewed) {
        this.isMatchStrengthViewed = isMatchStrengthViewed;
    }
}
