/*
 * Holds eight numbered rating criteria as doubles and an int criteriaCount, each behind a plain
 * getter and setter. Nothing here ties criteriaCount to the criteria fields or computes an average
 * from them.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectoryRatingsFull {
    /**
     * All eight default to 0.0, so an unset criterion reads the same as a score of zero.
     */
    private double criteria1, criteria2, criteria3, criteria4, criteria5, criteria6, criteria7, criteria8;
    private int criteriaCount;

    /**
     * Accessors run from criteria8 down to criteria1; their order in the class has no effect on
     * behavior.
     */
    public double getCriteria8() {
        return criteria8;
    }

    public void setCriteria8(double criteria8) {
        this.criteria8 = criteria8;
    }

    public double getCriteria7() {
        return criteria7;
    }

    public void setCriteria7(double criteria7) {
        this.criteria7 = criteria7;
    }

    public double getCriteria6() {
        return criteria6;
    }

    public void setCriteria6(double criteria6) {
        this.criteria6 = criteria6;
    }

    public double getCriteria5() {
        return criteria5;
    }

    public void setCriteria5(double criteria5) {
        this.criteria5 = criteria5;
    }

    public double getCriteria4() {
        return criteria4;
    }

    public void setCriteria4(double criteria4) {
        this.criteria4 = criteria4;
    }

    public double getCriteria3() {
        return criteria3;
    }

    public void setCriteria3(double criteria3) {
        this.criteria3 = criteria3;
    }

    public double getCriteria2() {
        return criteria2;
    }

    public void setCriteria2(double criteria2) {
        this.criteria2 = criteria2;
    }

    public double getCriteria1() {
        return criteria1;
    }

    public void setCriteria1(double criteria1) {
        this.criteria1 = criteria1;
    }

    public int getCriteriaCount() {
        return criteriaCount;
    }

    /**
     * Stored as given and never checked against how many criteria hold non-zero values.
     */
    public void setCriteriaCount(int criteriaCount) {
        this.criteriaCount = criteriaCount;
    }


}
