/*
 * Models one provider record decoded by Gson from lowercase and suffixed keys such as
 * review_count_d. Names, photo, specialties, experience and rating data are kept exactly as
 * received. The class derives nothing, so fields that look related can disagree and are never
 * reconciled here, such as fullname against the first, middle and last names, or the two URL
 * fields. List getters return the stored list itself, so a caller's changes to it show up in this
 * object.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Otherphysician {

    @SerializedName("providerid")
    @Expose
    private String providerid;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * Initialized to null, which is also the default, so with no "degreeabbr" key it stays null
     * rather than becoming an empty list. A single string sent instead of a JSON array makes the
     * parse fail.
     */
    @SerializedName("degreeabbr")
    @Expose
    private List<String> degreeabbr = null;
    @SerializedName("photourl")
    @Expose
    private String photourl;
    /**
     * The Integer wrapper keeps a missing count as null rather than 0. A whole-valued JSON number
     * like 12.0 is accepted as 12, but 12.5 fails the parse.
     */
    @SerializedName("review_count_d")
    @Expose
    private Integer reviewCountD;
    /**
     * Kept as sent, with nothing rounding it or tying it to reviewCountD, so a null count
     * alongside a non-null average is possible.
     */
    @SerializedName("c1_avg_f")
    @Expose
    private Double c1AvgF;
    @SerializedName("specialty_consumername_mvs")
    @Expose
    private List<String> specialtyConsumernameMvs = null;
    @SerializedName("profiletype_s")
    @Expose
    private String profiletypeS;
    @SerializedName("provider_url_s")
    @Expose
    private String providerUrlS;
    /**
     * Read from its own key and never built from firstname, middlename and lastname, so setting a
     * name part leaves it unchanged.
     */
    @SerializedName("fullname")
    @Expose
    private String fullname;
    /**
     * providerurl and provider_url_s are separate keys stored in separate fields, and neither
     * falls back to the other when null.
     */
    @SerializedName("providerurl")
    @Expose
    private String providerurl;
    /**
     * Years of experience and gradYearD arrive independently, and no arithmetic links them, so
     * changing one leaves the other as it was.
     */
    @SerializedName("yearsofexperience")
    @Expose
    private Integer yearsofexperience;
    /**
     * A second list of specialty strings under its own key, held apart from
     * specialtyConsumernameMvs with the same null-when-absent rule.
     */
    @SerializedName("displayspecialty_mvs")
    @Expose
    private List<String> displayspecialtyMvs = null;
    @SerializedName("grad_year_d")
    @Expose
    private Integer gradYearD;

    public String getProviderid() {
        return providerid;
    }

    public void setProviderid(String providerid) {
        this.providerid = providerid;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public List<String> getDegreeabbr() {
        return degreeabbr;
    }

    public void setDegreeabbr(List<String> degreeabbr) {
        this.degreeabbr = degreeabbr;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public Integer getReviewCountD() {
        return reviewCountD;
    }

    public void setReviewCountD(Integer reviewCountD) {
        this.reviewCountD = reviewCountD;
    }

    public Double getC1AvgF() {
        return c1AvgF;
    }

    public void setC1AvgF(Double c1AvgF) {
        this.c1AvgF = c1AvgF;
    }

    public List<String> getSpecialtyConsumernameMvs() {
        return specialtyConsumernameMvs;
    }

    public void setSpecialtyConsumernameMvs(List<String> specialtyConsumernameMvs) {
        this.specialtyConsumernameMvs = specialtyConsumernameMvs;
    }

    public String getProfiletypeS() {
        return profiletypeS;
    }

    public void setProfiletypeS(String profiletypeS) {
        this.profiletypeS = profiletypeS;
    }

    public String getProviderUrlS() {
        return providerUrlS;
    }

    public void setProviderUrlS(String providerUrlS) {
        this.providerUrlS = providerUrlS;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getProviderurl() {
        return providerurl;
    }

    public void setProviderurl(String providerurl) {
        this.providerurl = providerurl;
    }

    public Integer getYearsofexperience() {
        return yearsofexperience;
    }

    public void setYearsofexperience(Integer yearsofexperience) {
        this.yearsofexperience = yearsofexperience;
    }

    public List<String> getDisplayspecialtyMvs() {
        return displayspecialtyMvs;
    }

    public void setDisplayspecialtyMvs(List<String> displayspecialtyMvs) {
        this.displayspecialtyMvs = displayspecialtyMvs;
    }

    public Integer getGradYearD() {
        return gradYearD;
    }

    public void setGradYearD(Integer gradYearD) {
        this.gradYearD = gradYearD;
    }

}
