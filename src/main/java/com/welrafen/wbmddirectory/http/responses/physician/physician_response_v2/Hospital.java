/*
 * Plain mutable holder with no serialization annotations. Its id, name and uID start null and are
 * set one at a time through the setters.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

/**
 * A hospital a physician is affiliated with, read from the profile's hospital_nimvs.
 */
public class Hospital {

    private String id;
    private String name;
    private String uID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUID() {
        return uID;
    }

    public void setUID(String uID) {
        this.uID = uID;
    }
}
