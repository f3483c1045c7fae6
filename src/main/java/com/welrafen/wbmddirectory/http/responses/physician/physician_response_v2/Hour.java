/*
 * Holds one record of office hours decoded from a JSON response by Gson. Gson fills each private
 * field by reflection from the key in its @SerializedName annotation, and leaves the field null
 * when the key is absent or null. Most fields follow one pattern for each weekday from Monday
 * through Sunday: a start hour, an end hour, a lunch hour and a lunch length, all kept as raw
 * strings. No method computes anything, since every getter returns its field and every setter
 * overwrites it. A caller reading a day must therefore handle nulls and whatever text format the
 * server sent.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so whole objects can go through Java serialization. The two Object
 * fields serialize only if the value stored in them is serializable, which holds for the String,
 * Double and Boolean values Gson produces for JSON scalars.
 */
public class Hour implements Serializable {

    @SerializedName("SourceId")
    @Expose
    private Object sourceId;
    /**
     * Integer rather than int, so an absent "Id" stays null instead of becoming 0, and unboxing it
     * unchecked throws NullPointerException. A fractional JSON number such as 3.5 fails the whole
     * parse.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    /**
     * Uses the same open Object typing as sourceId, so a JSON 2 here reads back as the Double 2.0.
     * Equality against an Integer 2 is false until the value is converted.
     */
    @SerializedName("DayNumber")
    @Expose
    private Object dayNumber;
    /**
     * Monday's four strings start the per-day block, and Tuesday through Sunday repeat the same
     * four keys with their own prefix, giving 28 string fields. Gson matches keys
     * case-sensitively, so spellings such as "MonStarthour" must match the server exactly.
     */
    @SerializedName("MonStarthour")
    @Expose
    private String monStarthour;
    @SerializedName("MonEndhour")
    @Expose
    private String monEndhour;
    /**
     * Lunch hour and lunch length sit beside the start and end hours, but nothing here combines
     * them or checks them against each other.
     */
    @SerializedName("MonLunchHour")
    @Expose
    private String monLunchHour;
    @SerializedName("MonLunchLength")
    @Expose
    private String monLunchLength;
    @SerializedName("TueStarthour")
    @Expose
    private String tueStarthour;
    @SerializedName("TueEndhour")
    @Expose
    private String tueEndhour;
    @SerializedName("TueLunchHour")
    @Expose
    private String tueLunchHour;
    @SerializedName("TueLunchLength")
    @Expose
    private String tueLunchLength;
    @SerializedName("WedStarthour")
    @Expose
    private String wedStarthour;
    @SerializedName("WedEndhour")
    @Expose
    private String wedEndhour;
    @SerializedName("WedLunchHour")
    @Expose
    private String wedLunchHour;
    @SerializedName("WedLunchLength")
    @Expose
    private String wedLunchLength;
    @SerializedName("ThuStarthour")
    @Expose
    private String thuStarthour;
    @SerializedName("ThuEndhour")
    @Expose
    private String thuEndhour;
    @SerializedName("ThuLunchHour")
    @Expose
    private String thuLunchHour;
    @SerializedName("ThuLunchLength")
    @Expose
    private String thuLunchLength;
    @SerializedName("FriStarthour")
    @Expose
    private String friStarthour;
    @SerializedName("FriEndhour")
    @Expose
    private String friEndhour;
    @SerializedName("FriLunchHour")
    @Expose
    private String friLunchHour;
    @SerializedName("FriLunchLength")
    @Expose
    private String friLunchLength;
    @SerializedName("SatStarthour")
    @Expose
    private String satStarthour;
    @SerializedName("SatEndhour")
    @Expose
    private String satEndhour;
    @SerializedName("SatLunchHour")
    @Expose
    private String satLunchHour;
    @SerializedName("SatLunchLength")
    @Expose
    private String satLunchLength;
    /**
     * Sunday closes the weekly block. As with every day, a key sent as JSON null and a key left
     * out both end as null, so the two cases cannot be told apart after parsing.
     */
    @SerializedName("SunStarthour")
    @Expose
    private String sunStarthour;
    @SerializedName("SunEndhour")
    @Expose
    private String sunEndhour;
    @SerializedName("SunLunchHour")
    @Expose
    private String sunLunchHour;
    @SerializedName("SunLunchLength")
    @Expose
    private String sunLunchLength;
    /**
     * Uses a Boolean wrapper, so after parsing it holds true, false, or null when the key is
     * missing.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;

    public Object getSourceId() {
        return sourceId;
    }

    public void setSourceId(Object sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(Object dayNumber) {
        this.dayNumber = dayNumber;
    }

    /**
     * Each day accessor pair from here on is a plain pass-through with no trimming, parsing or
     * null check.
     */
    public String getMonStarthour() {
        return monStarthour;
    }

    public void setMonStarthour(String monStarthour) {
        this.monStarthour = monStarthour;
    }

    public String getMonEndhour() {
        return monEndhour;
    }

    public void setMonEndhour(String monEndhour) {
        this.monEndhour = monEndhour;
    }

    public String getMonLunchHour() {
        return monLunchHour;
    }

    public void setMonLunchHour(String monLunchHour) {
        this.monLunchHour = monLunchHour;
    }

    public String getMonLunchLength() {
        return monLunchLength;
    }

    public void setMonLunchLength(String monLunchLength) {
        this.monLunchLength = monLunchLength;
    }

    public String getTueStarthour() {
        return tueStarthour;
    }

    public void setTueStarthour(String tueStarthour) {
        this.tueStarthour = tueStarthour;
    }

    public String getTueEndhour() {
        return tueEndhour;
    }

    public void setTueEndhour(String tueEndhour) {
        this.tueEndhour = tueEndhour;
    }

    public String getTueLunchHour() {
        return tueLunchHour;
    }

    public void setTueLunchHour(String tueLunchHour) {
        this.tueLunchHour = tueLunchHour;
    }

    public String getTueLunchLength() {
        return tueLunchLength;
    }

    public void setTueLunchLength(String tueLunchLength) {
        this.tueLunchLength = tueLunchLength;
    }

    public String getWedStarthour() {
        return wedStarthour;
    }

    public void setWedStarthour(String wedStarthour) {
        this.wedStarthour = wedStarthour;
    }

    public String getWedEndhour() {
        return wedEndhour;
    }

    public void setWedEndhour(String wedEndhour) {
        this.wedEndhour = wedEndhour;
    }

    public String getWedLunchHour() {
        return wedLunchHour;
    }

    public void setWedLunchHour(String wedLunchHour) {
        this.wedLunchHour = wedLunchHour;
    }

    public String getWedLunchLength() {
        return wedLunchLength;
    }

    public void setWedLunchLength(String wedLunchLength) {
        this.wedLunchLength = wedLunchLength;
    }

    public String getThuStarthour() {
        return thuStarthour;
    }

    public void setThuStarthour(String thuStarthour) {
        this.thuStarthour = thuStarthour;
    }

    public String getThuEndhour() {
        return thuEndhour;
    }

    public void setThuEndhour(String thuEndhour) {
        this.thuEndhour = thuEndhour;
    }

    public String getThuLunchHour() {
        return thuLunchHour;
    }

    public void setThuLunchHour(String thuLunchHour) {
        this.thuLunchHour = thuLunchHour;
    }

    public String getThuLunchLength() {
        return thuLunchLength;
    }

    public void setThuLunchLength(String thuLunchLength) {
        this.thuLunchLength = thuLunchLength;
    }

    public String getFriStarthour() {
        return friStarthour;
    }

    public void setFriStarthour(String friStarthour) {
        this.friStarthour = friStarthour;
    }

    public String getFriEndhour() {
        return friEndhour;
    }

    public void setFriEndhour(String friEndhour) {
        this.friEndhour = friEndhour;
    }

    public String getFriLunchHour() {
        return friLunchHour;
    }

    public void setFriLunchHour(String friLunchHour) {
        this.friLunchHour = friLunchHour;
    }

    public String getFriLunchLength() {
        return friLunchLength;
    }

    public void setFriLunchLength(String friLunchLength) {
        this.friLunchLength = friLunchLength;
    }

    public String getSatStarthour() {
        return satStarthour;
    }

    public void setSatStarthour(String satStarthour) {
        this.satStarthour = satStarthour;
    }

    public String getSatEndhour() {
        return satEndhour;
    }

    public void setSatEndhour(String satEndhour) {
        this.satEndhour = satEndhour;
    }

    public String getSatLunchHour() {
        return satLunchHour;
    }

    public void setSatLunchHour(String satLunchHour) {
        this.satLunchHour = satLunchHour;
    }

    public String getSatLunchLength() {
        return satLunchLength;
    }

    public void setSatLunchLength(String satLunchLength) {
        this.satLunchLength = satLunchLength;
    }

    public String getSunStarthour() {
        return sunStarthour;
    }

    public void setSunStarthour(String sunStarthour) {
        this.sunStarthour = sunStarthour;
    }

    public String getSunEndhour() {
        return sunEndhour;
    }

    public void setSunEndhour(String sunEndhour) {
        this.sunEndhour = sunEndhour;
    }

    public String getSunLunchHour() {
        return sunLunchHour;
    }

    public void setSunLunchHour(String sunLunchHour) {
        this.sunLunchHour = sunLunchHour;
    }

    public String getSunLunchLength() {
        return sunLunchLength;
    }

    public void setSunLunchLength(String sunLunchLength) {
        this.sunLunchLength = sunLunchLength;
    }

    /**
     * Returns the wrapper as stored. Writing if (hour.getIsActive()) throws NullPointerException
     * when the response had no "IsActive", while Boolean.TRUE.equals(hour.getIsActive()) treats a
     * missing value as false.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

}
