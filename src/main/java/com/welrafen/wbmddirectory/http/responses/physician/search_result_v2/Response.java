/*
 * Models one provider entry of a search result and lets Android pass it between components as a
 * Parcelable. Gson fills the annotated fields from JSON; writeToParcel and the Parcel constructor
 * then copy them field by field in one fixed order, using marker bytes for nullable numbers and
 * the Boolean. Two fields, currentPracticeLocationId and practiceLocations, carry no JSON
 * annotation, and getCurrentPracticeLocationId combines them to choose one location id.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmdcommons.extensions.StringExtensions;

import java.util.List;

public class Response implements Parcelable {


    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor and
     * to size arrays when a list of Response is unparcelled.
     */
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    /**
     * The only constructor takes a Parcel, so Gson has no no-argument constructor to call and
     * allocates instances without running one; the = null initializers do not run for Gson-made
     * objects, though those fields still end up null when their keys are absent.
     */
    @SerializedName("providerid")
    @Expose
    private String providerid;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("degreeabbr")
    @Expose
    private List<String> degreeabbr = null;
    @SerializedName("displayspecialty_mvs")
    @Expose
    private List<String> displayspecialtyMvs = null;
    @SerializedName("sponsorid")
    @Expose
    private String sponsorid;
    @SerializedName("photourl")
    @Expose
    private String photourl;
    @SerializedName("bio_s")
    @Expose
    private String bioS;
    /**
     * Boxed so a missing count stays null; the parcel code writes a presence byte before it
     * because Parcel has no null int.
     */
    @SerializedName("review_count_d")
    @Expose
    private Integer reviewCountD;
    /**
     * Also boxed, and parcelled behind a presence byte with writeDouble.
     */
    @SerializedName("c1_avg_f")
    @Expose
    private Double c1AvgF;
    @SerializedName("specialty_consumername_mvs")
    @Expose
    private List<String> specialtyConsumernameMvs = null;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("appointmentlinkurl_s")
    @Expose
    private String appointmentlinkurlS;
    @SerializedName("profiletype_s")
    @Expose
    private String profiletypeS;
    @SerializedName("provider_url_s")
    @Expose
    private String providerUrlS;
    @SerializedName("location_nimvs")
    @Expose
    private List<String> locationNimvs = null;
    @SerializedName("campaignoverrrides_nis")
    @Expose
    private String campaignoverrridesNis;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("providerurl")
    @Expose
    private String providerurl;
    /**
     * Boxed, so a record without this key keeps null instead of false.
     */
    @SerializedName("Newpatient")
    @Expose
    private Boolean newpatient;
    @SerializedName("campaigntext")
    @Expose
    private String campaigntext;
    /**
     * Both year fields here are Integer while graduationyYear below is a String; each is filled
     * only from its own key.
     */
    @SerializedName("grad_year_d")
    @Expose
    private Integer gradYearD;
    @SerializedName("q_yearofgraduation")
    @Expose
    private Integer qYearofgraduation;
    @SerializedName("providerlinkurl_s")
    @Expose
    private String providerlinkurlS;
    /**
     * The key keeps this exact spelling; getGraduationYear and setGraduationYear read and write
     * this field.
     */
    @SerializedName("graduationyYear")
    @Expose
    private String graduationyYear;
    @SerializedName("yearsofexperience")
    @Expose
    private String yearsofexperience;

    private String currentPracticeLocationId;

    /**
     * Not annotated either, and neither written to nor read from the Parcel, so a Response rebuilt
     * from a Parcel always has null here.
     */
    private List<PracticeLocation> practiceLocations = null;

    /**
     * Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read and yields wrong values.
     */
    protected Response(Parcel in) {
        providerid = in.readString();
        firstname = in.readString();
        middlename = in.readString();
        lastname = in.readString();
        // A null list was written as a -1 length by writeStringList, and createStringArrayList
        // turns that back into null rather than an empty list.
        degreeabbr = in.createStringArrayList();
        displayspecialtyMvs = in.createStringArrayList();
        sponsorid = in.readString();
        photourl = in.readString();
        bioS = in.readString();
        // A 0 marker means the Integer was null and no int follows; any other byte means an int
        // follows and must be read to keep later reads aligned.
        if (in.readByte() == 0) {
            reviewCountD = null;
        } else {
            reviewCountD = in.readInt();
        }
        if (in.readByte() == 0) {
            c1AvgF = null;
        } else {
            c1AvgF = in.readDouble();
        }
        specialtyConsumernameMvs = in.createStringArrayList();
        id = in.readString();
        appointmentlinkurlS = in.readString();
        profiletypeS = in.readString();
        providerUrlS = in.readString();
        locationNimvs = in.createStringArrayList();
        campaignoverrridesNis = in.readString();
        fullname = in.readString();
        providerurl = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true and 2 gives false; any other
        // value would also give false.
        byte tmpNewpatient = in.readByte();
        newpatient = tmpNewpatient == 0 ? null : tmpNewpatient == 1;
        campaigntext = in.readString();
        if (in.readByte() == 0) {
            gradYearD = null;
        } else {
            gradYearD = in.readInt();
        }
        if (in.readByte() == 0) {
            qYearofgraduation = null;
        } else {
            qYearofgraduation = in.readInt();
        }
        providerlinkurlS = in.readString();
        graduationyYear = in.readString();
        yearsofexperience = in.readString();
        // Last value read, matching the last write in writeToParcel.
        currentPracticeLocationId = in.readString();
    }

    public String getProviderid() {
        return providerid;
    }

    public void setProviderid(String providerid) {
        this.providerid = providerid;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public List<String> getDegreeabbr() {
        return degreeabbr;
    }

    public void setDegreeabbr(List<String> degreeabbr) {
        this.degreeabbr = degreeabbr;
    }

    public List<String> getDisplayspecialtyMvs() {
        return displayspecialtyMvs;
    }

    public void setDisplayspecialtyMvs(List<String> displayspecialtyMvs) {
        this.displayspecialtyMvs = displayspecialtyMvs;
    }

    public String getSponsorId() {
        return sponsorid;
    }

    public void setSponsorid(String sponsorid) {
        this.sponsorid = sponsorid;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getBioS() {
        return bioS;
    }

    public void setBioS(String bioS) {
        this.bioS = bioS;
    }

    public Integer getReviewCountD() {
        return reviewCountD;
    }

    public void setReviewCountD(Integer reviewCountD) {
        this.reviewCountD = reviewCountD;
    }

    public Double getC1AvgF() {
        return c1AvgF;
    }

    public void setC1AvgF(Double c1AvgF) {
        this.c1AvgF = c1AvgF;
    }

    public List<String> getSpecialtyConsumernameMvs() {
        return specialtyConsumernameMvs;
    }

    public void setSpecialtyConsumernameMvs(List<String> specialtyConsumernameMvs) {
        this.specialtyConsumernameMvs = specialtyConsumernameMvs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppointmentlinkurlS() {
        return appointmentlinkurlS;
    }

    public void setAppointmentlinkurlS(String appointmentlinkurlS) {
        this.appointmentlinkurlS = appointmentlinkurlS;
    }

    /**
     * Returns profiletypeS under a shorter getter name; the setter keeps the field's name.
     */
    public String getProfileType() {
        return profiletypeS;
    }

    public void setProfiletypeS(String profiletypeS) {
        this.profiletypeS = profiletypeS;
    }

    public String getProviderUrlS() {
        return providerUrlS;
    }

    public void setProviderUrlS(String providerUrlS) {
        this.providerUrlS = providerUrlS;
    }

    public List<String> getLocationNimvs() {
        return locationNimvs;
    }

    public void setLocationNimvs(List<String> locationNimvs) {
        this.locationNimvs = locationNimvs;
    }

    public String getCampaignoverrridesNis() {
        return campaignoverrridesNis;
    }

    public void setCampaignoverrridesNis(String campaignoverrridesNis) {
        this.campaignoverrridesNis = campaignoverrridesNis;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getProviderurl() {
        return providerurl;
    }

    public void setProviderurl(String providerurl) {
        this.providerurl = providerurl;
    }

    public Boolean getNewpatient() {
        return newpatient;
    }

    public void setNewpatient(Boolean newpatient) {
        this.newpatient = newpatient;
    }

    public String getCampaigntext() {
        return campaigntext;
    }

    public void setCampaigntext(String campaigntext) {
        this.campaigntext = campaigntext;
    }

    public Integer getGradYearD() {
        return gradYearD;
    }

    public void setGradYearD(Integer gradYearD) {
        this.gradYearD = gradYearD;
    }

    public Integer getQYearofgraduation() {
        return qYearofgraduation;
    }

    public void setQYearofgraduation(Integer qYearofgraduation) {
        this.qYearofgraduation = qYearofgraduation;
    }

    public String getProviderlinkurlS() {
        return providerlinkurlS;
    }

    public void setProviderlinkurlS(String providerlinkurlS) {
        this.providerlinkurlS = providerlinkurlS;
    }

    public String getGraduationYear() {
        return graduationyYear;
    }

    public void setGraduationYear(String graduationyYear) {
        this.graduationyYear = graduationyYear;
    }

    public String getYearsofexperience() {
        return yearsofexperience;
    }

    public void setYearsofexperience(String yearsofexperience) {
        this.yearsofexperience = yearsofexperience;
    }

    /**
     * Picks a location id in three steps: a stored id that StringExtensions.isNullOrEmpty does not
     * reject is returned first; otherwise the LocationId of the first PracticeLocation, if that
     * entry and its id are non-null; otherwise an empty string. Example: with no stored id and
     * locations [A with id "17", B with id "9"] it gives "17"; after
     * setCurrentPracticeLocationId("9") the same call gives "9".
     */
    public String getCurrentPracticeLocationId() {

        if (!StringExtensions.isNullOrEmpty(currentPracticeLocationId)) {
            return currentPracticeLocationId;
        }

        // Only the first entry is checked; if it is null or has no id, later entries are not
        // searched and the empty string is returned.
        if (practiceLocations != null && practiceLocations.size() > 0) {
            if (practiceLocations.get(0) != null && practiceLocations.get(0).getLocationId() != null) {
                return practiceLocations.get(0).getLocationId();
            }
        }

        return "";
    }

    public void setCurrentPracticeLocationId(String currentPracticeLocationId) {
        this.currentPracticeLocationId = currentPracticeLocationId;
    }

    public List<PracticeLocation> getPracticeLocations() {
        return practiceLocations;
    }

    /**
     * Replacing the list can change what getCurrentPracticeLocationId returns, unless an explicit
     * id is already stored.
     */
    public void setPracticeLocations(List<PracticeLocation> practiceLocations) {
        this.practiceLocations = practiceLocations;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Nullable Integer and Double
     * values get a 1 byte then the value, or a lone 0 byte when null; for example, reviewCountD 12
     * writes 1 then 12, and null writes only 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerid);
        dest.writeString(firstname);
        dest.writeString(middlename);
        dest.writeString(lastname);
        dest.writeStringList(degreeabbr);
        dest.writeStringList(displayspecialtyMvs);
        dest.writeString(sponsorid);
        dest.writeString(photourl);
        dest.writeString(bioS);
        if (reviewCountD == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reviewCountD);
        }
        if (c1AvgF == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(c1AvgF);
        }
        dest.writeStringList(specialtyConsumernameMvs);
        dest.writeString(id);
        dest.writeString(appointmentlinkurlS);
        dest.writeString(profiletypeS);
        dest.writeString(providerUrlS);
        dest.writeStringList(locationNimvs);
        dest.writeString(campaignoverrridesNis);
        dest.writeString(fullname);
        dest.writeString(providerurl);
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false, the same mapping the
        // constructor decodes.
        dest.writeByte((byte) (newpatient == null ? 0 : newpatient ? 1 : 2));
        dest.writeString(campaigntext);
        if (gradYearD == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gradYearD);
        }
        if (qYearofgraduation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(qYearofgraduation);
        }
        dest.writeString(providerlinkurlS);
        dest.writeString(graduationyYear);
        dest.writeString(yearsofexperience);
        // practiceLocations is not written, so the receiver gets only this explicit id, possibly
        // null, and its getCurrentPracticeLocationId returns that id or falls through to the empty
        // string.
        dest.writeString(currentPracticeLocationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
