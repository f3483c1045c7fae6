/*
 * Models one physician profile that Gson fills from JSON through the serialized key on each field,
 * and that can also be passed across Android components as a Parcelable. The Parcel constructor
 * and writeToParcel form one binary layout: each field is read back in exactly the order it was
 * written, so the two lists must always change together. Nullable Booleans travel as a single
 * 0/1/2 byte, and nullable numbers as a presence byte followed by the value only when present.
 * pagedata, campaignoverrrides, otherphysicians and hospitalList are not part of that layout, so
 * they are null in a copy rebuilt from a parcel.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data implements Parcelable {

    /**
     * Boxed Boolean gives three states (absent, true, false), which the parcel code keeps apart
     * with its 0/1/2 byte.
     */
    @SerializedName("isdentist")
    @Expose
    private Boolean isdentist;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("suffix")
    @Expose
    private String suffix;
    @SerializedName("providerid")
    @Expose
    private String providerid;
    @SerializedName("intid")
    @Expose
    private String intid;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("photourl")
    @Expose
    private String photourl;
    @SerializedName("bio_s")
    @Expose
    private String bioS;
    @SerializedName("appointmentlinkurl")
    @Expose
    private String appointmentlinkurl;
    @SerializedName("deliveryaddress")
    @Expose
    private String deliveryaddress;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * List fields start as null, and Gson leaves them that way when the key is missing, so callers
     * get null rather than an empty list.
     */
    @SerializedName("degreeabbr")
    @Expose
    private List<String> degreeabbr = null;
    @SerializedName("profiletype")
    @Expose
    private String profiletype;
    @SerializedName("sponsorid")
    @Expose
    private String sponsorid;
    @SerializedName("campaignoverrrides_nis")
    @Expose
    private String campaignoverrridesNis;
    @SerializedName("specialty_nimvs")
    @Expose
    private List<String> specialtyNimvs = null;
    @SerializedName("procedure_nimvs")
    @Expose
    private List<String> procedureNimvs = null;
    @SerializedName("education_nimvs")
    @Expose
    private List<String> educationNimvs = null;
    @SerializedName("insurance_facet")
    @Expose
    private List<String> insuranceFacet = null;
    @SerializedName("hospital_nimvs")
    @Expose
    private List<String> hospitalNimvs = null;
    @SerializedName("claimprofileurl")
    @Expose
    private String claimprofileurl;
    @SerializedName("providerwebsiteurl")
    @Expose
    private String providerwebsiteurl;
    @SerializedName("providerurl")
    @Expose
    private String providerurl;
    @SerializedName("hideleavereview")
    @Expose
    private Boolean hideleavereview;
    @SerializedName("postalcode")
    @Expose
    private String postalcode;
    @SerializedName("locationid")
    @Expose
    private String locationid;
    /**
     * Not written to or read from the parcel, so this is null in any instance built by the Parcel
     * constructor.
     */
    @SerializedName("pagedata")
    @Expose
    private Pagedata pagedata;
    @SerializedName("locations")
    @Expose
    private List<PhysicianLocation> locations = null;
    /**
     * Like pagedata, this list is left out of the parcel layout and comes back null after a round
     * trip.
     */
    @SerializedName("campaignoverrrides")
    @Expose
    private List<Campaignoverrride> campaignoverrrides = null;

    /**
     * The rating fields use boxed Double and Integer so a missing value stays null; each one is
     * parceled behind its own presence byte.
     */
    @SerializedName("c1_avg_f")
    @Expose
    private Double c1AvgF;
    @SerializedName("c2_avg_f")
    @Expose
    private Double c2AvgF;
    @SerializedName("c3_avg_f")
    @Expose
    private Double c3AvgF;
    @SerializedName("c4_avg_f")
    @Expose
    private Double c4AvgF;
    @SerializedName("review_count_d")
    @Expose
    private Integer reviewCountD;
    @SerializedName("rating_score_f")
    @Expose
    private Double ratingScoreF;
    @SerializedName("overall_avg_f")
    @Expose
    private Double overallAvgF;

    @SerializedName("savingplans_mvs")
    @Expose
    private List<String> savingplansMvs = null;
    @SerializedName("specialtynames")
    @Expose
    private String specialtynames;
    @SerializedName("langspoken")
    @Expose
    private List<String> langspoken = null;
    @SerializedName("displayspecialites")
    @Expose
    private List<String> displayspecialites = null;
    @SerializedName("jobtitledesc")
    @Expose
    private String jobtitledesc;
    @SerializedName("graduationyYear")
    @Expose
    private String graduationyYear;
    @SerializedName("yearsofexperience")
    @Expose
    private String yearsofexperience;

    /**
     * Android looks up this public static CREATOR when unparceling; createFromParcel hands the
     * whole stream to the protected constructor, which must consume the bytes in writeToParcel's
     * order.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            // Only allocates an array of the requested size; its slots stay null until the
            // framework fills them.
            return new Data[size];
        }
    };

    /**
     * Declared after CREATOR but still an ordinary Gson field; it has no place in the parcel
     * layout, so it is null after unparceling.
     */
    @SerializedName("otherphysicians")
    @Expose
    private List<Otherphysician> otherphysicians;

    public Boolean getIsdentist() {
        return isdentist;
    }

    public void setIsdentist(Boolean isdentist) {
        this.isdentist = isdentist;
    }

    public String getFullName() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getProviderid() {
        return providerid;
    }

    public void setProviderid(String providerid) {
        this.providerid = providerid;
    }

    public String getIntid() {
        return intid;
    }

    public void setIntid(String intid) {
        this.intid = intid;
    }

    public String getLastName() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstName() {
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

    public String getPhotoUrl() {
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

    public String getAppointmentlinkurl() {
        return appointmentlinkurl;
    }

    public void setAppointmentlinkurl(String appointmentlinkurl) {
        this.appointmentlinkurl = appointmentlinkurl;
    }

    public String getDeliveryaddress() {
        return deliveryaddress;
    }

    public void setDeliveryaddress(String deliveryaddress) {
        this.deliveryaddress = deliveryaddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getDegreeabbr() {
        return degreeabbr;
    }

    public void setDegreeabbr(List<String> degreeabbr) {
        this.degreeabbr = degreeabbr;
    }

    public String getProfiletype() {
        return profiletype;
    }

    public void setProfiletype(String profiletype) {
        this.profiletype = profiletype;
    }

    public String getSponsorId() {
        return sponsorid;
    }

    public void setSponsorid(String sponsorid) {
        this.sponsorid = sponsorid;
    }

    public String getCampaignoverrridesNis() {
        return campaignoverrridesNis;
    }

    public void setCampaignoverrridesNis(String campaignoverrridesNis) {
        this.campaignoverrridesNis = campaignoverrridesNis;
    }

    public List<String> getSpecialtyNimvs() {
        return specialtyNimvs;
    }

    public void setSpecialtyNimvs(List<String> specialtyNimvs) {
        this.specialtyNimvs = specialtyNimvs;
    }

    public List<String> getProcedureNimvs() {
        return procedureNimvs;
    }

    public void setProcedureNimvs(List<String> procedureNimvs) {
        this.procedureNimvs = procedureNimvs;
    }

    public List<String> getEducationNimvs() {
        return educationNimvs;
    }

    public void setEducationNimvs(List<String> educationNimvs) {
        this.educationNimvs = educationNimvs;
    }

    public List<String> getInsuranceFacet() {
        return insuranceFacet;
    }

    public void setInsuranceFacet(List<String> insuranceFacet) {
        this.insuranceFacet = insuranceFacet;
    }

    public List<String> getHospitalNimvs() {
        return hospitalNimvs;
    }

    public void setHospitalNimvs(List<String> hospitalNimvs) {
        this.hospitalNimvs = hospitalNimvs;
    }

    public String getClaimprofileurl() {
        return claimprofileurl;
    }

    public void setClaimprofileurl(String claimprofileurl) {
        this.claimprofileurl = claimprofileurl;
    }

    public String getProviderWebsiteUrl() {
        return providerwebsiteurl;
    }

    public void setProviderwebsiteurl(String providerwebsiteurl) {
        this.providerwebsiteurl = providerwebsiteurl;
    }

    public String getProviderurl() {
        return providerurl;
    }

    public void setProviderurl(String providerurl) {
        this.providerurl = providerurl;
    }

    public Boolean getHideleavereview() {
        return hideleavereview;
    }

    public void setHideleavereview(Boolean hideleavereview) {
        this.hideleavereview = hideleavereview;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getLocationid() {
        return locationid;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    public List<PhysicianLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<PhysicianLocation> locations) {
        this.locations = locations;
    }

    public Pagedata getPagedata() {
        return pagedata;
    }

    public void setPagedata(Pagedata pagedata) {
        this.pagedata = pagedata;
    }

    public List<Campaignoverrride> getCampaignoverrrides() {
        return campaignoverrrides;
    }

    public void setCampaignoverrrides(List<Campaignoverrride> campaignoverrrides) {
        this.campaignoverrrides = campaignoverrrides;
    }

    public Double getC1AvgF() {
        return c1AvgF;
    }

    public void setC1AvgF(Double c1AvgF) {
        this.c1AvgF = c1AvgF;
    }

    public Double getC2AvgF() {
        return c2AvgF;
    }

    public void setC2AvgF(Double c2AvgF) {
        this.c2AvgF = c2AvgF;
    }

    public Double getC3AvgF() {
        return c3AvgF;
    }

    public void setC3AvgF(Double c3AvgF) {
        this.c3AvgF = c3AvgF;
    }

    public Double getC4AvgF() {
        return c4AvgF;
    }

    public void setC4AvgF(Double c4AvgF) {
        this.c4AvgF = c4AvgF;
    }

    public Integer getReviewCountD() {
        return reviewCountD;
    }

    public void setReviewCountD(Integer reviewCountD) {
        this.reviewCountD = reviewCountD;
    }

    public Double getRatingScoreF() {
        return ratingScoreF;
    }

    public Double getOverallAvgF() {
        return overallAvgF;
    }

    public void setOverallAvgF(Double overallAvgF) {
        this.overallAvgF = overallAvgF;
    }

    public List<String> getSavingplansMvs() {
        return savingplansMvs;
    }

    public void setSavingplansMvs(List<String> savingplansMvs) {
        this.savingplansMvs = savingplansMvs;
    }

    public void setRatingScoreF(Double ratingScoreF) {
        this.ratingScoreF = ratingScoreF;
    }

    public String getSpecialtyNames() {
        return specialtynames;
    }

    public void setSpecialtynames(String specialtynames) {
        this.specialtynames = specialtynames;
    }

    public List<String> getLanguagesSpoken() {
        return langspoken;
    }

    public void setLangspoken(List<String> langspoken) {
        this.langspoken = langspoken;
    }

    public List<String> getDisplayspecialites() {
        return displayspecialites;
    }

    public void setDisplayspecialites(List<String> displayspecialites) {
        this.displayspecialites = displayspecialites;
    }

    public String getJobtitledesc() {
        return jobtitledesc;
    }

    public void setJobtitledesc(String jobtitledesc) {
        this.jobtitledesc = jobtitledesc;
    }

    public String getGraduationyYear() {
        return graduationyYear;
    }

    public void setGraduationyYear(String graduationyYear) {
        this.graduationyYear = graduationyYear;
    }

    public String getYearsOfExperience() {
        return yearsofexperience;
    }

    public void setYearsofexperience(String yearsofexperience) {
        this.yearsofexperience = yearsofexperience;
    }

    public List<Otherphysician> getOtherphysicians() {
        return otherphysicians;
    }

    public void setOtherphysicians(List<Otherphysician> otherphysicians) {
        this.otherphysicians = otherphysicians;
    }

    /**
     * Has no serialized key of its own and is set only through setHospitalList; it is not
     * parceled, and its null initializer is the value a parcel-built copy keeps.
     */
    private List<Hospital> hospitalList = null;

    /**
     * Reads fields in the same sequence writeToParcel writes them; field initializers such as
     * hospitalList = null have already run, so any field not read here stays null.
     */
    protected Data(Parcel in) {
        byte tmpIsdentist = in.readByte();
        // Decodes the byte written at the top of writeToParcel: 0 gives null, 1 gives true, and
        // any other value (2 in practice) gives false.
        isdentist = tmpIsdentist == 0 ? null : tmpIsdentist == 1;
        fullname = in.readString();
        suffix = in.readString();
        providerid = in.readString();
        intid = in.readString();
        lastname = in.readString();
        firstname = in.readString();
        middlename = in.readString();
        photourl = in.readString();
        bioS = in.readString();
        appointmentlinkurl = in.readString();
        deliveryaddress = in.readString();
        city = in.readString();
        state = in.readString();
        // Paired with writeStringList at the same position in writeToParcel; reading a list where
        // a string was written would shift every later field.
        degreeabbr = in.createStringArrayList();
        profiletype = in.readString();
        sponsorid = in.readString();
        campaignoverrridesNis = in.readString();
        specialtyNimvs = in.createStringArrayList();
        procedureNimvs = in.createStringArrayList();
        educationNimvs = in.createStringArrayList();
        insuranceFacet = in.createStringArrayList();
        hospitalNimvs = in.createStringArrayList();
        claimprofileurl = in.readString();
        providerwebsiteurl = in.readString();
        providerurl = in.readString();
        byte tmpHideleavereview = in.readByte();
        // Same 0/1/2 decoding as isdentist, matching the byte written just after providerurl.
        hideleavereview = tmpHideleavereview == 0 ? null : tmpHideleavereview == 1;
        postalcode = in.readString();
        locationid = in.readString();
        // Uses PhysicianLocation.CREATOR to rebuild each element, so it must stay paired with
        // writeTypedList(locations) at the same position.
        locations = in.createTypedArrayList(PhysicianLocation.CREATOR);
        // A 0 byte means the writer stored no double, so none is read; for example, a null c1AvgF
        // is one byte, while 4.5 is a byte 1 followed by the 8-byte double 4.5.
        if (in.readByte() == 0) {
            c1AvgF = null;
        } else {
            c1AvgF = in.readDouble();
        }
        if (in.readByte() == 0) {
            c2AvgF = null;
        } else {
            c2AvgF = in.readDouble();
        }
        if (in.readByte() == 0) {
            c3AvgF = null;
        } else {
            c3AvgF = in.readDouble();
        }
        if (in.readByte() == 0) {
            c4AvgF = null;
        } else {
            c4AvgF = in.readDouble();
        }
        if (in.readByte() == 0) {
            reviewCountD = null;
        } else {
            // The review count is the one int among these numeric fields, so it uses readInt to
            // match writeInt; reading a double here would misalign everything after it.
            reviewCountD = in.readInt();
        }
        if (in.readByte() == 0) {
            ratingScoreF = null;
        } else {
            ratingScoreF = in.readDouble();
        }
        if (in.readByte() == 0) {
            overallAvgF = null;
        } else {
            overallAvgF = in.readDouble();
        }
        // The trailing strings and lists come after all the numeric blocks and must keep this
        // order to match the end of writeToParcel.
        savingplansMvs = in.createStringArrayList();
        specialtynames = in.readString();
        langspoken = in.createStringArrayList();
        displayspecialites = in.createStringArrayList();
        jobtitledesc = in.readString();
        graduationyYear = in.readString();
        yearsofexperience = in.readString();
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them; a new field must go
     * into both methods at the same position, or every field after it decodes as the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable booleans are written as 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (isdentist == null ? 0 : isdentist ? 1 : 2));
        dest.writeString(fullname);
        dest.writeString(suffix);
        dest.writeString(providerid);
        dest.writeString(intid);
        dest.writeString(lastname);
        dest.writeString(firstname);
        dest.writeString(middlename);
        dest.writeString(photourl);
        dest.writeString(bioS);
        dest.writeString(appointmentlinkurl);
        dest.writeString(deliveryaddress);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeStringList(degreeabbr);
        dest.writeString(profiletype);
        dest.writeString(sponsorid);
        dest.writeString(campaignoverrridesNis);
        dest.writeStringList(specialtyNimvs);
        dest.writeStringList(procedureNimvs);
        dest.writeStringList(educationNimvs);
        dest.writeStringList(insuranceFacet);
        dest.writeStringList(hospitalNimvs);
        dest.writeString(claimprofileurl);
        dest.writeString(providerwebsiteurl);
        dest.writeString(providerurl);
        // Uses the same three-state byte as isdentist so the constructor's tmpHideleavereview
        // check can tell null apart from false.
        dest.writeByte((byte) (hideleavereview == null ? 0 : hideleavereview ? 1 : 2));
        dest.writeString(postalcode);
        dest.writeString(locationid);
        // Writes each location with its own Parcelable code; the constructor reads these back with
        // PhysicianLocation.CREATOR.
        dest.writeTypedList(locations);
        // Writes a presence byte before each nullable number because Parcel has no null double;
        // unboxing a null into writeDouble would throw NullPointerException, so the value is
        // written only in the else branch.
        if (c1AvgF == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(c1AvgF);
        }
        if (c2AvgF == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(c2AvgF);
        }
        if (c3AvgF == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(c3AvgF);
        }
        if (c4AvgF == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(c4AvgF);
        }
        if (reviewCountD == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Auto-unboxes the Integer; this is reached only when reviewCountD is non-null, so the
            // unboxing cannot throw.
            dest.writeInt(reviewCountD);
        }
        if (ratingScoreF == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(ratingScoreF);
        }
        if (overallAvgF == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(overallAvgF);
        }
        // These last seven writes close the layout; the constructor's final seven reads mirror
        // them one for one.
        dest.writeStringList(savingplansMvs);
        dest.writeString(specialtynames);
        dest.writeStringList(langspoken);
        dest.writeStringList(displayspecialites);
        dest.writeString(jobtitledesc);
        dest.writeString(graduationyYear);
        dest.writeString(yearsofexperience);
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor, the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps the profile type string to a code: "sponsored" gives 1, "enhanced" gives 2, and any
     * other non-null value, such as "basic", gives 0. profiletype must be non-null here, because a
     * switch on a null String throws NullPointerException.
     */
    public int getProfileTypeInt() {
        switch (profiletype) {
            case "sponsored": return 1;
            case "enhanced": return 2;
            default: return 0;
        }
    }

    /**
     * Returns whatever setHospitalList last stored, or null if it was never set; Gson parsing and
     * unparceling do not fill this list.
     */
    public List<Hospital> getHospitalList() {
        return hospitalList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getHospitalList.
     */
    public void setHospitalList(List<Hospital> hospitalList) {
        this.hospitalList = hospitalList;
    }

}
