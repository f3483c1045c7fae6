/*
 * Gson fills pharmacy, latitude and longitude from the capitalised JSON keys. The distance field
 * is filled by setDistance after parsing.
 */
package com.welrafen.wbmddruginteractions.model;

import com.google.gson.annotations.SerializedName;

/**
 * A drug's price at one pharmacy. The pharmacy's distance from the user, in miles, is set after
 * parsing.
 */
public class Price {

    @SerializedName("Pharmacy")
    private Pharmacy pharmacy;

    public Pharmacy getPharmacy() {
        return pharmacy;
    }

    public static class Pharmacy {

        @SerializedName("Latitude")
        private double latitude;
        @SerializedName("Longitude")
        private double longitude;
        /**
         * This field has no SerializedName, so Gson would fill it only from a lowercase distance
         * key. Otherwise it stays 0.0 until setDistance is called.
         */
        private double distance;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
