/*
 * Gson model of a hospital's profile that data binding can observe and that can be put in a
 * Parcel. writeToParcel stores the whole object as one JSON string, and CREATOR parses that string
 * back with a new Gson. The parcel form therefore follows whatever fields Gson maps, including the
 * physician package's Location, which needs no Parcelable code of its own.
 */
package com.welrafen.wbmddirectory.http.responses.hospital;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Location;

/**
 * A hospital's profile. It travels in a Parcel as its JSON.
 */
public class Profile extends BaseObservable implements Parcelable {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("Url")
    @Expose
    private String url;
    @SerializedName("HospitalTypeDesc")
    @Expose
    private String hospitalTypeDesc;
    @SerializedName("SpecialtyCount")
    @Expose
    private int specialtyCount;
    /**
     * Unlike SpecialtyCount this is text, so a JSON 12 arrives as "12".
     */
    @SerializedName("ProviderCount")
    @Expose
    private String providerCount;
    @SerializedName("Location")
    @Expose
    private Location location;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public String getHospitalTypeDesc() {
        return hospitalTypeDesc;
    }

    public int getSpecialtyCount() {
        return specialtyCount;
    }

    public String getProviderCount() {
        return providerCount;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes the fields under their @SerializedName keys, which are the same keys
        // createFromParcel reads back. The flags argument is not used.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote. Fields absent from that JSON come
            // back as null or 0.
            return new Gson().fromJson(in.readString(), Profile.class);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
