/*
 * Holds eight immutable values for a screen's ad targeting, all of them strings except the phone
 * flag. The int constructor turns the environment and session numbers into decimal strings, so
 * arguments 0 and 5 are stored as "0" and "5". Parcelling writes the values in constructor order,
 * with the flag as one byte.
 */
package com.welrafen.adlibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app-wide targeting of a screen's ads: ads environment, app version, gender, device kind,
 * session count and OS version, with the screen's section id and ad position.
 */
public class AdSettings implements Parcelable {

    private final String adsEnv;
    private final String appVersion;
    private final String gender;
    private final boolean isPhone;
    /**
     * A count held as text, such as "5". AdSettingsRequestBuilder sends it under the session key.
     */
    private final String adSession;
    private final String os;
    private final String sectionId;
    private final String pos;

    public AdSettings(String adsEnv, String appVersion, String gender, boolean isPhone, String adSession,
                      String os, String sectionId, String pos) {
        this.adsEnv = adsEnv;
        this.appVersion = appVersion;
        this.gender = gender;
        this.isPhone = isPhone;
        this.adSession = adSession;
        this.os = os;
        this.sectionId = sectionId;
        this.pos = pos;
    }

    /**
     * The ads environment as BelteNexEnvironment numbers it (0 prod) and the session count.
     */
    public AdSettings(int adsEnv, String appVersion, String gender, boolean isPhone, int sessions,
                      String os, String sectionId, String pos) {
        // Uses the same slot order as the string constructor; only the environment and session
        // arguments change type.
        this(String.valueOf(adsEnv), appVersion, gender, isPhone, String.valueOf(sessions), os, sectionId, pos);
    }

    protected AdSettings(Parcel in) {
        // Java evaluates these arguments left to right, so the reads follow writeToParcel's order.
        // The byte becomes true for any nonzero value.
        this(in.readString(), in.readString(), in.readString(), in.readByte() != 0, in.readString(),
                in.readString(), in.readString(), in.readString());
    }

    public String getAdsEnv() {
        return adsEnv;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getGender() {
        return gender;
    }

    public boolean getIsPhone() {
        return isPhone;
    }

    public String getAdSession() {
        return adSession;
    }

    public String getOs() {
        return os;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getPos() {
        return pos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor, so a new field must go into the
        // same slot in both.
        dest.writeString(adsEnv);
        dest.writeString(appVersion);
        dest.writeString(gender);
        // One byte in the fourth slot: 1 for a phone and 0 otherwise.
        dest.writeByte((byte) (isPhone ? 1 : 0));
        dest.writeString(adSession);
        dest.writeString(os);
        dest.writeString(sectionId);
        dest.writeString(pos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdSettings> CREATOR = new Creator<AdSettings>() {
        @Override
        public AdSettings createFromParcel(Parcel in) {
            return new AdSettings(in);
        }

        @Override
        public AdSettings[] newArray(int size) {
            return new AdSettings[size];
        }
    };
}
