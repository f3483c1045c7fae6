/*
 * The device and session values are final. Of the drug values, only primaryTopic and contentUrl
 * have setters, so drugId, pug and tug are fixed at construction. No constructor takes contentUrl,
 * so it starts null until setContentUrl is called. The parcel form is eleven values in a fixed
 * order, and the parcel constructor and writeToParcel must keep them in step.
 */
package com.welrafen.wbmddrugscommons.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the drug screens send with their ad requests: ads environment, app version, gender, phone
 * or tablet, session count and OS version, and for a drug its id, primary topic, content URL and
 * sponsor program (tug, or pug when none is running). Passed to the screens in intents.
 */
public class AdSettings implements Parcelable {

    private final int adsEnv;
    private final String appVersion;
    private final String gender;
    private final boolean isPhone;
    private final int adSession;
    private final String os;
    private String drugId;
    private String primaryTopic;
    private String pug;
    private String tug;
    private String contentUrl;

    public AdSettings(int adsEnv, String appVersion, String gender, boolean isPhone, int adSession, String os) {
        // The short form is for screens with no drug yet; drugId, primaryTopic, pug and tug start
        // null.
        this(adsEnv, appVersion, gender, isPhone, adSession, os, null, null, null, null);
    }

    public AdSettings(int adsEnv, String appVersion, String gender, boolean isPhone, int adSession, String os,
                      String drugId, String primaryTopic, String pug, String tug) {
        this.adsEnv = adsEnv;
        this.appVersion = appVersion;
        this.gender = gender;
        this.isPhone = isPhone;
        this.adSession = adSession;
        this.os = os;
        this.drugId = drugId;
        this.primaryTopic = primaryTopic;
        this.pug = pug;
        this.tug = tug;
    }

    protected AdSettings(Parcel in) {
        adsEnv = in.readInt();
        appVersion = in.readString();
        gender = in.readString();
        // Parcel is used here without a boolean write. writeToParcel stores isPhone as 1 or 0, and
        // any non-zero value reads back as true.
        isPhone = in.readInt() != 0;
        adSession = in.readInt();
        os = in.readString();
        drugId = in.readString();
        primaryTopic = in.readString();
        pug = in.readString();
        tug = in.readString();
        // contentUrl is read last because writeToParcel writes it last. This lets it survive the
        // parcel even though no constructor accepts it.
        contentUrl = in.readString();
    }

    public int getAdsEnv() {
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

    public int getAdSession() {
        return adSession;
    }

    public String getOs() {
        return os;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getPrimaryTopic() {
        return primaryTopic;
    }

    public void setPrimaryTopic(String primaryTopic) {
        this.primaryTopic = primaryTopic;
    }

    public String getPug() {
        return pug;
    }

    public String getTug() {
        return tug;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * To add a field, append it here and to the parcel constructor at the same position. A
     * mismatch shifts every later value into the wrong field, for example gender landing in
     * appVersion.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adsEnv);
        dest.writeString(appVersion);
        dest.writeString(gender);
        dest.writeInt(isPhone ? 1 : 0);
        dest.writeInt(adSession);
        dest.writeString(os);
        dest.writeString(drugId);
        dest.writeString(primaryTopic);
        dest.writeString(pug);
        dest.writeString(tug);
        dest.writeString(contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances passed in intents.
     */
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
