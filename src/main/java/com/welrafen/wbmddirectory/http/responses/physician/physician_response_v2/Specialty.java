/*
 * Maps one specialty object from a JSON response onto String fields, which Gson fills by the keys
 * in @SerializedName. Its getters and setters read and write those fields without checks. Unlike
 * PhysicianLocation, it implements neither Parcelable nor Serializable, so it cannot be put into
 * an Intent extra or a Bundle as it stands.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Specialty {
    /**
     * Every field is a String, including id and topicid, so ids are compared as text. Gson also
     * accepts a JSON number for a String field and stores its digits.
     */
    @SerializedName("consumername")
    @Expose
    private String consumername;
    @SerializedName("practicingname")
    @Expose
    private String practicingname;
    @SerializedName("clinicalname")
    @Expose
    private String clinicalname;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("topicid")
    @Expose
    private String topicid;
    @SerializedName("vitals_site_id")
    @Expose
    private String vitalsSiteId;
    @SerializedName("vitals_site_name")
    @Expose
    private String vitalsSiteName;
    @SerializedName("vitals_said")
    @Expose
    private String vitalsSaid;
    @SerializedName("vitals_said_single")
    @Expose
    private String vitalsSaidSingle;
    @SerializedName("vitals_breadcrumb")
    @Expose
    private String vitalsBreadcrumb;
    @SerializedName("vitals_description")
    @Expose
    private String vitalsDescription;

    /**
     * A key that is missing or null in the JSON leaves its field null, and each getter passes that
     * null straight to the caller.
     */
    public String getConsumername() {
        return consumername;
    }

    public void setConsumername(String consumername) {
        this.consumername = consumername;
    }

    public String getPracticingname() {
        return practicingname;
    }

    public void setPracticingname(String practicingname) {
        this.practicingname = practicingname;
    }

    public String getClinicalname() {
        return clinicalname;
    }

    public void setClinicalname(String clinicalname) {
        this.clinicalname = clinicalname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getVitalsSiteId() {
        return vitalsSiteId;
    }

    public void setVitalsSiteId(String vitalsSiteId) {
        this.vitalsSiteId = vitalsSiteId;
    }

    public String getVitalsSiteName() {
        return vitalsSiteName;
    }

    public void setVitalsSiteName(String vitalsSiteName) {
        this.vitalsSiteName = vitalsSiteName;
    }

    public String getVitalsSaid() {
        return vitalsSaid;
    }

    public void setVitalsSaid(String vitalsSaid) {
        this.vitalsSaid = vitalsSaid;
    }

    public String getVitalsSaidSingle() {
        return vitalsSaidSingle;
    }

    public void setVitalsSaidSingle(String vitalsSaidSingle) {
        this.vitalsSaidSingle = vitalsSaidSingle;
    }

    public String getVitalsBreadcrumb() {
        return vitalsBreadcrumb;
    }

    public void setVitalsBreadcrumb(String vitalsBreadcrumb) {
        this.vitalsBreadcrumb = vitalsBreadcrumb;
    }

    public String getVitalsDescription() {
        return vitalsDescription;
    }

    public void setVitalsDescription(String vitalsDescription) {
        this.vitalsDescription = vitalsDescription;
    }
}
