/*
 * Carries the filter values that the search echoes back inside Querydata. Every field is a String,
 * so values that look numeric, such as start or count, arrive as text and must be parsed by
 * whoever uses them, and any key missing from the JSON leaves its field null.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filters {

    /**
     * Each annotation fixes the JSON key and Gson ignores the Java field name, so renaming a field
     * is harmless but changing the key string is not.
     */
    @SerializedName("sortby")
    @Expose
    private String sortby;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("newpatient")
    @Expose
    private String newpatient;
    @SerializedName("minrating")
    @Expose
    private String minrating;
    /**
     * Gson's String handling also accepts a JSON number here, so a start of 20 sent as a number is
     * stored as the text "20".
     */
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("q")
    @Expose
    private String q;
    @SerializedName("pt")
    @Expose
    private String pt;
    @SerializedName("specialtyid")
    @Expose
    private String specialtyid;
    @SerializedName("insuranceid")
    @Expose
    private String insuranceid;
    /**
     * Text like start, so comparing or adding to it needs a parse first.
     */
    @SerializedName("count")
    @Expose
    private String count;


    public String getSortby() {
        return sortby;
    }

    public void setSortby(String sortby) {
        this.sortby = sortby;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getNewpatient() {
        return newpatient;
    }

    public void setNewpatient(String newpatient) {
        this.newpatient = newpatient;
    }

    public String getMinrating() {
        return minrating;
    }

    public void setMinrating(String minrating) {
        this.minrating = minrating;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getSpecialtyid() {
        return specialtyid;
    }

    public void setSpecialtyid(String specialtyid) {
        this.specialtyid = specialtyid;
    }

    public String getInsuranceid() {
        return insuranceid;
    }

    public void setInsuranceid(String insuranceid) {
        this.insuranceid = insuranceid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
