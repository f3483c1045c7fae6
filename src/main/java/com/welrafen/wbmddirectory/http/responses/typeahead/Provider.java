/*
 * Gson model of one physician suggestion in a type-ahead reply, with every field a string read
 * from an all-lowercase key. The specialties come as one "specialtylist" string rather than a
 * list, so any splitting is left to the caller. First, last and full names arrive separately, and
 * fullname is not built from the other two here.
 */
package com.welrafen.wbmddirectory.http.responses.typeahead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A physician matching a type-ahead query.
 */
public class Provider {

    @SerializedName("providerid")
    @Expose
    private String providerid;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("photourl")
    @Expose
    private String photourl;
    @SerializedName("specialtylist")
    @Expose
    private String specialtylist;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;

    public String getProviderid() {
        return providerid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getSpecialtylist() {
        return specialtylist;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
