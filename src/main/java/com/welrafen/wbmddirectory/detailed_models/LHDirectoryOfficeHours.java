/*
 * One day's opening span, held as three strings. The times are kept as text, so any comparison or
 * formatting must parse them first.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectoryOfficeHours {
    private String day;
    /**
     * No order between start and end is enforced.
     */
    private String startTime;
    private String endTime;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
