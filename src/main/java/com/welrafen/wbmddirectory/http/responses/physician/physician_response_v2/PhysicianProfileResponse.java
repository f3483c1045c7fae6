/*
 * Gson model of the v2 physician profile reply, where "data" is a JSON array of Data rather than a
 * single object. It crosses a Parcel through Data's own Parcelable code. writeTypedList and
 * createTypedArrayList keep the list order, so the first element stays first. A null list is
 * written as null and read back as null.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The physician profile; its data list holds the physician first.
 */
public class PhysicianProfileResponse implements Parcelable {

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Gson builds parsed instances without this constructor, which only reads a Parcel. It must
     * read the list exactly as writeToParcel wrote it.
     */
    protected PhysicianProfileResponse(Parcel in) {
        data = in.createTypedArrayList(Data.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhysicianProfileResponse> CREATOR = new Creator<PhysicianProfileResponse>() {
        @Override
        public PhysicianProfileResponse createFromParcel(Parcel in) {
            return new PhysicianProfileResponse(in);
        }

        @Override
        public PhysicianProfileResponse[] newArray(int size) {
            return new PhysicianProfileResponse[size];
        }
    };
}
