/*
 * Gson model of a location's weekly hours. Each day key, Mon to Sun, maps to a Day that holds
 * start and end strings, and the values are read through getters only.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A location's opening hours, day by day; a day may be missing.
 */
public class Formattedhours implements Serializable {

    @SerializedName("Mon")
    @Expose
    private Day mon;
    @SerializedName("Tue")
    @Expose
    private Day tue;
    @SerializedName("Wed")
    @Expose
    private Day wed;
    @SerializedName("Thu")
    @Expose
    private Day thu;
    @SerializedName("Fri")
    @Expose
    private Day fri;
    @SerializedName("Sat")
    @Expose
    private Day sat;
    @SerializedName("Sun")
    @Expose
    private Day sun;

    public Day getMon() {
        return mon;
    }

    public Day getTue() {
        return tue;
    }

    public Day getWed() {
        return wed;
    }

    public Day getThu() {
        return thu;
    }

    public Day getFri() {
        return fri;
    }

    public Day getSat() {
        return sat;
    }

    public Day getSun() {
        return sun;
    }

    /**
     * Day is Serializable as well, because the enclosing Serializable class holds Day fields, and
     * Java serialization needs every such field to be serializable.
     */
    public static class Day implements Serializable {
        @SerializedName("start")
        @Expose
        private String start;
        @SerializedName("end")
        @Expose
        private String end;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
