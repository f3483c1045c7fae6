package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the rating scores in a physician profile. Every field is a wrapper type, so a
 * criterion missing from the response stays null. Check for null before unboxing to double or
 * long.
 */
public class Ratings {

    /**
     * Only this criterion has a companion count, Criteria1Count. The other criteria carry no count
     * in this model.
     */
    @SerializedName("Criteria1")
    private Double mCriteria1;
    @SerializedName("Criteria1Count")
    private Long mCriteria1Count;
    @SerializedName("Criteria2")
    private Double mCriteria2;
    @SerializedName("Criteria3")
    private Double mCriteria3;
    @SerializedName("Criteria4")
    private Double mCriteria4;
    @SerializedName("Criteria5")
    private Double mCriteria5;
    @SerializedName("Criteria6")
    private Double mCriteria6;

    /**
     * @return The Criteria1
     */
    public Double getCriteria1() {
        return mCriteria1;
    }

    /**
     * @param criteria1 The Criteria1
     */
    public void setCriteria1(Double criteria1) {
        this.mCriteria1 = criteria1;
    }

    /**
     * @return The Criteria1Count
     */
    public Long getCriteria1Count() {
        return mCriteria1Count;
    }

    /**
     * @param criteria1Count The Criteria1Count
     */
    public void setCriteria1Count(Long criteria1Count) {
        this.mCriteria1Count = criteria1Count;
    }

    /**
     * @return The Criteria2
     */
    public Double getCriteria2() {
        return mCriteria2;
    }

    /**
     * @param criteria2 The Criteria2
     */
    public void setCriteria2(Double criteria2) {
        this.mCriteria2 = criteria2;
    }

    /**
     * @return The Criteria3
     */
    public Double getCriteria3() {
        return mCriteria3;
    }

    /**
     * @param criteria3 The Criteria3
     */
    public void setCriteria3(Double criteria3) {
        this.mCriteria3 = criteria3;
    }

    /**
     * @return The Criteria4
     */
    public Double getCriteria4() {
        return mCriteria4;
    }

    /**
     * @param criteria4 The Criteria4
     */
    public void setCriteria4(Double criteria4) {
        this.mCriteria4 = criteria4;
    }

    /**
     * @return The Criteria5
     */
    public Double getCriteria5() {
        return mCriteria5;
    }

    /**
     * @param criteria5 The Criteria5
     */
    public void setCriteria5(Double criteria5) {
        this.mCriteria5 = criteria5;
    }

    /**
     * @return The Criteria6
     */
    public Double getCriteria6() {
        return mCriteria6;
    }

    /**
     * @param criteria6 The Criteria6
     */
    public void setCriteria6(Double criteria6) {
        this.mCriteria6 = criteria6;
    }

}
