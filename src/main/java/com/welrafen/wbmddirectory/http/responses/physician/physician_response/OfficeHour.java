package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one day's office hours. Day, StartTime and CloseTime are kept as the raw response
 * strings; nothing here parses or validates them, so callers must handle whatever format arrives.
 */
public class OfficeHour {

    @SerializedName("CloseTime")
    private String mCloseTime;

    @SerializedName("Day")
    private String mDay;

    @SerializedName("StartTime")
    private String mStartTime;

    /**
     * 
     * @return
     * The closeTime
     */
    public String getCloseTime() {
        return mCloseTime;
    }

    /**
     * 
     * @param closeTime
     * The CloseTime
     */
    public void setCloseTime(String closeTime) {
        this.mCloseTime = closeTime;
    }

    /**
     * 
     * @return
     * The day
     */
    public String getDay() {
        return mDay;
    }

    /**
     * 
     * @param day
     * The Day
     */
    public void setDay(String day) {
        this.mDay = day;
    }

    /**
     * 
     * @return
     * The startTime
     */
    public String getStartTime() {
        return mStartTime;
    }

    /**
     * 
     * @param startTime
     * The StartTime
     */
    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

}
