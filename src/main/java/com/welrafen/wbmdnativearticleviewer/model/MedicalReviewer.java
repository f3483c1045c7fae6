/*
 * Records one medical reviewer: first, middle and last name, a list of suffixes, a bio URL, and
 * chronic and object ids. It has only plain getters and setters, with no formatting or validation.
 * The suffix list stays null until setSuffixes is called, so callers that join suffixes must check
 * for null. It is Serializable and can be nested inside other serialized objects.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicalReviewer implements Serializable {

    private String mFirstName;
    private String mLastName;
    private String mMiddleName;
    private ArrayList<String> mSuffixes;
    private String mBioUrl;
    private String mChronicId;
    private String mObjectId;

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * reviewer.
     */
    public ArrayList<String> getSuffixes() {
        return mSuffixes;
    }

    public void setSuffixes(ArrayList<String> suffixes) {
        mSuffixes = suffixes;
    }

    public String getBioUrl() {
        return mBioUrl;
    }

    public void setBioUrl(String bioUrl) {
        mBioUrl = bioUrl;
    }

    public String getChronicId() {
        return mChronicId;
    }

    public void setChronicId(String chronicId) {
        mChronicId = chronicId;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public void setObjectId(String objectId) {
        mObjectId = objectId;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String middleName) {
        mMiddleName = middleName;
    }
}
