/*
 * Holds one practice location of a physician, as Gson parses it from a JSON response, and lets
 * Android pass it between components as a Parcelable. Gson fills the fields by the keys in each
 * @SerializedName. The Parcel constructor and writeToParcel copy the same fields in one fixed
 * order, so the two must stay in step field for field. A few derived getters build display strings
 * from the raw fields: a one-line or two-line address and a bracketed phone number. Apart from
 * those and getNewpatient, the getters and setters read and write the fields with no checks.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhysicianLocation implements Parcelable {
    @SerializedName("PracticeName")
    @Expose
    private String practiceName;
    @SerializedName("LocationName")
    @Expose
    private String locationName;
    @SerializedName("ProxyPhone")
    @Expose
    private String proxyPhone;
    @SerializedName("LocationPhone")
    @Expose
    private String locationPhone;
    @SerializedName("LocationId")
    @Expose
    private String locationId;
    @SerializedName("LocationEntityId")
    @Expose
    private String locationEntityId;
    @SerializedName("practicelocation_uid")
    @Expose
    private String practicelocationUid;
    @SerializedName("parent_practicelocation_uid")
    @Expose
    private String parentPracticelocationUid;
    @SerializedName("parent_practicelocation_id")
    @Expose
    private String parentPracticelocationId;
    /**
     * Stays null when the JSON has no hours key, so getHours can return null rather than an empty
     * list.
     */
    @SerializedName("hours")
    @Expose
    private List<Hour> hours = null;
    /**
     * The Boolean wrappers keep three states: true, false, and null for a missing key.
     * writeToParcel keeps these apart with its byte code.
     */
    @SerializedName("Medicare")
    @Expose
    private Boolean medicare;
    @SerializedName("Medicaid")
    @Expose
    private Boolean medicaid;
    @SerializedName("Newpatient")
    @Expose
    private Boolean newpatient;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("medicalgroup")
    @Expose
    private String medicalgroup;
    @SerializedName("geolocation")
    @Expose
    private String geolocation;
    @SerializedName("PracticeWebsite")
    @Expose
    private String practiceWebsite;
    @SerializedName("Statefullname")
    @Expose
    private String statefullname;
    @SerializedName("State_slug")
    @Expose
    private String stateSlug;
    @SerializedName("City_slug")
    @Expose
    private String citySlug;
    @SerializedName("practicelinkurl")
    @Expose
    private String practicelinkurl;
    @SerializedName("otherproviderlinkurl")
    @Expose
    private String otherproviderlinkurl;
    /**
     * Written with writeSerializable, so Formattedhours must implement Serializable. Unlike the
     * other fields, it travels through Java serialization inside the Parcel.
     */
    @SerializedName("formattedhours")
    @Expose
    private Formattedhours formattedhours;
    @SerializedName("formattedPhone")
    @Expose
    private String formattedPhone;

    /**
     * The four Integer fields may be null. The parcel code writes a presence byte before each one
     * so that null survives a round trip.
     */
    @SerializedName("c1_avg_f")
    @Expose
    private Integer c1AvgF;

    @SerializedName("c2_avg_f")
    @Expose
    private Integer c2AvgF;

    @SerializedName("c3_avg_f")
    @Expose
    private Integer c3AvgF;

    @SerializedName("c4_avg_f")
    @Expose
    private Integer c4AvgF;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so reordering, adding or removing a line on one side without
     * the other makes every later read pick up the wrong bytes.
     */
    protected PhysicianLocation(Parcel in) {
        this.practiceName = in.readString();
        this.locationName = in.readString();
        this.proxyPhone = in.readString();
        this.locationPhone = in.readString();
        this.locationId = in.readString();
        this.locationEntityId = in.readString();
        this.practicelocationUid = in.readString();
        this.parentPracticelocationUid = in.readString();
        this.parentPracticelocationId = in.readString();
        // readArrayList needs a class loader to recreate the elements, and Hour's loader is passed
        // so that the items written by writeList come back as Hour objects. A null list written by
        // writeList reads back as null.
        this.hours = in.readArrayList(Hour.class.getClassLoader());
        // Nullable booleans are stored as one byte: 0 = null, 1 = true, 2 = false
        byte medicareByte = in.readByte();
        // Any byte other than 0 or 1 reads as false. For example, a written false is 0x02, which
        // fails the == 0x01 test and so yields false.
        this.medicare = medicareByte == 0x00 ? null : medicareByte == 0x01;
        byte medicaidByte = in.readByte();
        this.medicaid = medicaidByte == 0x00 ? null : medicaidByte == 0x01;
        byte newpatientByte = in.readByte();
        this.newpatient = newpatientByte == 0x00 ? null : newpatientByte == 0x01;
        this.address = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zipcode = in.readString();
        this.medicalgroup = in.readString();
        this.geolocation = in.readString();
        this.practiceWebsite = in.readString();
        this.statefullname = in.readString();
        this.stateSlug = in.readString();
        this.citySlug = in.readString();
        this.practicelinkurl = in.readString();
        this.otherproviderlinkurl = in.readString();
        this.formattedhours = (Formattedhours) in.readSerializable();
        this.formattedPhone = in.readString();
        // Presence flag: 0 means the value was null and no int follows, so the int read is
        // skipped. Any other byte means the next int is the value.
        if (in.readByte() == 0x00) {
            this.c1AvgF = null;
        } else {
            this.c1AvgF = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.c2AvgF = null;
        } else {
            this.c2AvgF = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.c3AvgF = null;
        } else {
            this.c3AvgF = in.readInt();
        }
        if (in.readByte() == 0x00) {
            this.c4AvgF = null;
        } else {
            this.c4AvgF = in.readInt();
        }
    }

    /**
     * The Android framework looks up this static CREATOR field by name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays
     * when arrays of this class are parcelled.
     */
    public static final Creator<PhysicianLocation> CREATOR = new Creator<PhysicianLocation>() {
        @Override
        public PhysicianLocation createFromParcel(Parcel in) {
            return new PhysicianLocation(in);
        }

        @Override
        public PhysicianLocation[] newArray(int size) {
            return new PhysicianLocation[size];
        }
    };

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getProxyPhone() {
        return proxyPhone;
    }

    public void setProxyPhone(String proxyPhone) {
        this.proxyPhone = proxyPhone;
    }

    public String getLocationPhone() {
        return locationPhone;
    }

    public void setLocationPhone(String locationPhone) {
        this.locationPhone = locationPhone;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationEntityId() {
        return locationEntityId;
    }

    public void setLocationEntityId(String locationEntityId) {
        this.locationEntityId = locationEntityId;
    }

    public String getPracticeLocationUid() {
        return practicelocationUid;
    }

    public void setPracticelocationUid(String practicelocationUid) {
        this.practicelocationUid = practicelocationUid;
    }

    public String getParentPracticeLocationUid() {
        return parentPracticelocationUid;
    }

    public void setParentPracticelocationUid(String parentPracticelocationUid) {
        this.parentPracticelocationUid = parentPracticelocationUid;
    }

    public String getParentPracticeLocationId() {
        return parentPracticelocationId;
    }

    public void setParentPracticelocationId(String parentPracticelocationId) {
        this.parentPracticelocationId = parentPracticelocationId;
    }

    public List<Hour> getHours() {
        return hours;
    }

    public void setHours(List<Hour> hours) {
        this.hours = hours;
    }

    /**
     * Returns null when the flag was absent, so unboxing the result straight into a boolean throws
     * a NullPointerException.
     */
    public Boolean getMedicare() {
        return medicare;
    }

    public void setMedicare(Boolean medicare) {
        this.medicare = medicare;
    }

    public Boolean getMedicaid() {
        return medicaid;
    }

    public void setMedicaid(Boolean medicaid) {
        this.medicaid = medicaid;
    }

    /**
     * Unlike getMedicare and getMedicaid, this maps null to false, so callers never see null here.
     * A false result therefore also covers an unknown value.
     */
    public Boolean getNewpatient() {
        return newpatient == null ? false : newpatient;
    }

    public void setNewpatient(Boolean newpatient) {
        this.newpatient = newpatient;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getMedicalgroup() {
        return medicalgroup;
    }

    public void setMedicalgroup(String medicalgroup) {
        this.medicalgroup = medicalgroup;
    }

    public String getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(String geolocation) {
        this.geolocation = geolocation;
    }

    public String getPracticeWebsite() {
        return practiceWebsite;
    }

    public void setPracticeWebsite(String practiceWebsite) {
        this.practiceWebsite = practiceWebsite;
    }

    public String getStatefullname() {
        return statefullname;
    }

    public void setStatefullname(String statefullname) {
        this.statefullname = statefullname;
    }

    public String getStateSlug() {
        return stateSlug;
    }

    public void setStateSlug(String stateSlug) {
        this.stateSlug = stateSlug;
    }

    public String getCitySlug() {
        return citySlug;
    }

    public void setCitySlug(String citySlug) {
        this.citySlug = citySlug;
    }

    public String getPracticelinkurl() {
        return practicelinkurl;
    }

    public void setPracticelinkurl(String practicelinkurl) {
        this.practicelinkurl = practicelinkurl;
    }

    public String getOtherproviderlinkurl() {
        return otherproviderlinkurl;
    }

    public void setOtherproviderlinkurl(String otherproviderlinkurl) {
        this.otherproviderlinkurl = otherproviderlinkurl;
    }

    public Formattedhours getFormattedhours() {
        return formattedhours;
    }

    public void setFormattedhours(Formattedhours formattedhours) {
        this.formattedhours = formattedhours;
    }

    public Integer getC1AvgF() {
        return c1AvgF;
    }

    public void setC1AvgF(Integer c1AvgF) {
        this.c1AvgF = c1AvgF;
    }

    public Integer getC2AvgF() {
        return c2AvgF;
    }

    public void setC2AvgF(Integer c2AvgF) {
        this.c2AvgF = c2AvgF;
    }

    public Integer getC3AvgF() {
        return c3AvgF;
    }

    public void setC3AvgF(Integer c3AvgF) {
        this.c3AvgF = c3AvgF;
    }

    public Integer getC4AvgF() {
        return c4AvgF;
    }

    public void setC4AvgF(Integer c4AvgF) {
        this.c4AvgF = c4AvgF;
    }

    public String getFormattedPhone() {
        return formattedPhone;
    }

    public void setFormattedPhone(String formattedPhone) {
        this.formattedPhone = formattedPhone;
    }

    /**
     * Joins the four parts as "address city, state zipcode" and returns an empty string if any
     * part is null. For example, "12 Main St", "Springfield", "IL" and "62701" give "12 Main St
     * Springfield, IL 62701". Empty strings are not checked and are joined as they are.
     */
    public String getFullAddress() {
        if (address == null || city == null || state == null || zipcode == null) {
            return "";
        }
        return address + " " + city + ", " + state + " " + zipcode;
    }

    /**
     * Follows the same rule as getFullAddress but breaks the line after the street, giving "12
     * Main St\nSpringfield, IL 62701". Any null part still yields an empty string.
     */
    public String getFullAddressIn2Lines() {
        if (address == null || city == null || state == null || zipcode == null) {
            return "";
        }
        return address + "\n" + city + ", " + state + " " + zipcode;
    }

    /**
     * Formats locationPhone by character position: the first three characters go in brackets, then
     * three more, a hyphen and four. For example, "5551234567" gives "(555) 123-4567". Characters
     * after the tenth are dropped, so "55512345679" also gives "(555) 123-4567". Separators are
     * not stripped, so the input is expected as bare digits. Null, or fewer than ten characters,
     * returns an empty string.
     */
    public String getPrettyPhoneNumber() {
        if (locationPhone == null || locationPhone.isEmpty() || locationPhone.length() < 10) {
            return "";
        }
        return String.format("(%s) %s-%s", locationPhone.substring(0, 3), locationPhone.substring(3, 6), locationPhone.substring(6, 10));
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them, so any field added to the
     * class must go at the matching spot in both methods. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.practiceName);
        dest.writeString(this.locationName);
        dest.writeString(this.proxyPhone);
        dest.writeString(this.locationPhone);
        dest.writeString(this.locationId);
        dest.writeString(this.locationEntityId);
        dest.writeString(this.practicelocationUid);
        dest.writeString(this.parentPracticelocationUid);
        dest.writeString(this.parentPracticelocationId);
        dest.writeList(this.hours);
        // Encodes each Boolean as one byte so that null can be told apart from false; the
        // constructor reverses this.
        dest.writeByte((byte) (this.medicare == null ? 0x00 : this.medicare ? 0x01 : 0x02));
        dest.writeByte((byte) (this.medicaid == null ? 0x00 : this.medicaid ? 0x01 : 0x02));
        dest.writeByte((byte) (this.newpatient == null ? 0x00 : this.newpatient ? 0x01 : 0x02));
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.zipcode);
        dest.writeString(this.medicalgroup);
        dest.writeString(this.geolocation);
        dest.writeString(this.practiceWebsite);
        dest.writeString(this.statefullname);
        dest.writeString(this.stateSlug);
        dest.writeString(this.citySlug);
        dest.writeString(this.practicelinkurl);
        dest.writeString(this.otherproviderlinkurl);
        dest.writeSerializable(this.formattedhours);
        dest.writeString(this.formattedPhone);
        // Each Integer gets a flag byte first: 0x00 alone for null, or 0x01 followed by the int.
        // For example, c1AvgF = 4 writes 0x01 and then 4.
        if (c1AvgF == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(c1AvgF);
        }

        if (c2AvgF == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(c2AvgF);
        }

        if (c3AvgF == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(c3AvgF);
        }

        if (c4AvgF == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(c4AvgF);
        }
    }
}
