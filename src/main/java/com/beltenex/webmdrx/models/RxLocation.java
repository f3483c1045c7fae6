/*
 * Holds a searched place as plain fields with getters and setters, with no checks, and is not
 * parcelled. Unset coordinates read 0.0 and currentLocation reads false. A new RxLocation
 * therefore looks like an entered place at latitude and longitude zero until it is filled.
 */
package com.beltenex.webmdrx.models;

/**
 * The place prices are searched near: its zip, county (cityState), state and coordinates, and
 * whether it is the device's current location rather than an entered zip.
 */
public class RxLocation {

    private String zip;
    private String cityState;
    private String state;
    /**
     * These are primitive doubles, so these fields alone cannot tell a missing coordinate apart
     * from 0.0.
     */
    private double latitude;
    private double longitude;
    private boolean currentLocation;

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCityState() {
        return cityState;
    }

    public void setCityState(String cityState) {
        this.cityState = cityState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(boolean currentLocation) {
        this.currentLocation = currentLocation;
    }
}
