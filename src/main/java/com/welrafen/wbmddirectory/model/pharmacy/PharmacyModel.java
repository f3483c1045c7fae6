/*
 * Flattens a pharmacy from either of two HTTP response shapes, a full PharmacyResponse or a
 * search-result Pharmacy, into one Parcelable object read through IPharmacyModel. Both public
 * constructors copy the same fields. They turn coordinate strings into doubles with
 * getDoubleValue, and turn the open-24-hours and clinic texts into Booleans by a case-insensitive
 * match on "true". writeToParcel and the Parcel constructor share one field order, with a presence
 * byte before each nullable Integer and a three-state byte for each Boolean, so they must change
 * together. Helper methods format the address and phone number for display.
 */
package com.welrafen.wbmddirectory.model.pharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response.Location;
import com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response.PharmacyResponse;
import com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Pharmacy;

public class PharmacyModel implements IPharmacyModel, Parcelable {

    private String id;
    private String distance;
    private double latitude;
    private double longitude;
    private String addr1;
    private String addr2;
    private String city;
    private String state;
    private String zip;
    private String timezone;
    private Integer gMTOffSet;
    private Integer dST;
    private Integer dMAId;
    private String standardTimeZone;
    private String chainId;
    private Integer intId;
    private String pharmacyName;
    /**
     * Boxed so that the Parcel encoding can carry null, although both public constructors always
     * store true or false here.
     */
    private Boolean isOpen24Hours;
    private String phone;
    private String fax;
    private Boolean isHealthClinicOnSite;
    private String healthClinicName;
    private Object county;
    private Object countyId;
    private Object stateId;

    /**
     * Being private, this leaves the two response constructors and the Parcel constructor (used by
     * CREATOR) as the only ways to create an instance.
     */
    private PharmacyModel (){}

    public PharmacyModel(PharmacyResponse pharm) {

        // Any null along pharm.getData().getProfile().getLocation() throws NullPointerException
        // before any field is assigned.
        Location location = pharm.getData().getProfile().getLocation();

        id = pharm.getData().getProfile().getId();
        distance = pharm.getData().getDistance();
        // getDoubleValue maps a null coordinate to 0.0 and parses any other string, so "30.27"
        // becomes 30.27.
        latitude = getDoubleValue(location.getLatitude());
        longitude = getDoubleValue(location.getLongitude());
        addr1 = location.getAddr1();
        addr2 = location.getAddr2();
        city = location.getCity();
        state = location.getState();
        zip = location.getZip();
        timezone = location.getTimezone();
        gMTOffSet = location.getGMTOffSet();
        dST = location.getDST();
        dMAId = location.getDMAId();
        county = location.getCounty();
        standardTimeZone = location.getStandardTimeZone();
        countyId = location.getCountyID();
        stateId = location.getStateID();
        chainId = pharm.getData().getProfile().getChainId();
        intId = pharm.getData().getProfile().getIntId();
        pharmacyName = pharm.getData().getProfile().getPharmacyName();
        // This is true only when the text equals "true" ignoring case, so "TRUE" gives true while
        // "yes" or "1" gives false. A null text throws NullPointerException.
        isOpen24Hours = pharm.getData().getProfile().getOpen24Hours().equalsIgnoreCase("true");
        phone = pharm.getData().getProfile().getPhone();
        fax = pharm.getData().getProfile().getFax();
        isHealthClinicOnSite = pharm.getData().getProfile().getHealthClinicOnSite().equalsIgnoreCase("true");
        healthClinicName = pharm.getData().getProfile().getHealthClinicName();
    }

    /**
     * Uses the same mapping as the PharmacyResponse constructor, but for a search-result entry,
     * where the profile and distance hang directly off the Pharmacy instead of under getData().
     */
    public PharmacyModel(Pharmacy pharmResult) {

        // The name is fully qualified because the imported Location already refers to the
        // pharmacy_response type.
        com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Location location = pharmResult.getProfile().getLocation();

        id = pharmResult.getProfile().getId();
        distance = pharmResult.getDistance();
        latitude = getDoubleValue(location.getLatitude());
        longitude = getDoubleValue(location.getLongitude());
        addr1 = location.getAddr1();
        addr2 = location.getAddr2();
        city = location.getCity();
        state = location.getState();
        zip = location.getZip();
        timezone = location.getTimezone();
        gMTOffSet = location.getGMTOffSet();
        dST = location.getDST();
        dMAId = location.getDMAId();
        county = location.getCounty();
        standardTimeZone = location.getStandardTimeZone();
        countyId = location.getCountyID();
        stateId = location.getStateID();
        chainId = pharmResult.getProfile().getChainId();
        intId = pharmResult.getProfile().getIntId();
        pharmacyName = pharmResult.getProfile().getPharmacyName();
        isOpen24Hours = pharmResult.getProfile().getOpen24Hours().equalsIgnoreCase("true");
        phone = pharmResult.getProfile().getPhone();
        fax = pharmResult.getProfile().getFax();
        isHealthClinicOnSite = pharmResult.getProfile().getHealthClinicOnSite().equalsIgnoreCase("true");
        healthClinicName = pharmResult.getProfile().getHealthClinicName();
    }

    /**
     * Reads in exactly writeToParcel's order. Each nullable Integer comes after a presence byte,
     * where 0 means null. Each Boolean is a single byte decoded as 0 to null, 1 to true and any
     * other value to false.
     */
    protected PharmacyModel(Parcel in) {

        id = in.readString();
        distance = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        addr1 = in.readString();
        addr2 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        timezone = in.readString();
        // For example, the bytes 1 and then the int -6 restore gMTOffSet as -6, while a single 0
        // byte restores null with no int after it.
        if (in.readByte() == 0) gMTOffSet = null; else gMTOffSet = in.readInt();
        if (in.readByte() == 0) dST = null; else dST = in.readInt();
        if (in.readByte() == 0) dMAId = null; else dMAId = in.readInt();
        standardTimeZone = in.readString();
        chainId = in.readString();
        if (in.readByte() == 0) intId = null; else intId = in.readInt();
        pharmacyName = in.readString();
        byte tmpIsOpen24Hours = in.readByte();
        // A stored 2 fails the == 1 test and becomes false, which matches the encoding used on the
        // write side.
        isOpen24Hours = tmpIsOpen24Hours == 0 ? null : tmpIsOpen24Hours == 1;
        phone = in.readString();
        fax = in.readString();
        byte tmpIsHealthClinicOnSite = in.readByte();
        isHealthClinicOnSite = tmpIsHealthClinicOnSite == 0 ? null : tmpIsHealthClinicOnSite == 1;
        healthClinicName = in.readString();
    }

    /**
     * Rebuilds a PharmacyModel through the protected Parcel constructor, and newArray only
     * allocates an array of nulls.
     */
    public static final Creator<PharmacyModel> CREATOR = new Creator<PharmacyModel>() {
        @Override
        public PharmacyModel createFromParcel(Parcel in) {
            return new PharmacyModel(in);
        }

        @Override
        public PharmacyModel[] newArray(int size) {
            return new PharmacyModel[size];
        }
    };

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getChainId() {
        return chainId;
    }

    public String getId() {
        return id;
    }

    public Integer getIntId() {
        return intId;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    /**
     * Unboxes the Boolean field to the primitive boolean that IPharmacyModel declares.
     */
    public boolean getIsOpen24Hours() {
        return isOpen24Hours;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public boolean getIsHealthClinicOnSite() {
        return isHealthClinicOnSite;
    }

    public String getHealthClinicName() {
        return healthClinicName;
    }

    @Override
    public Integer getDMAId() { return null; }

    @Override
    public String getDistance() {
        return distance;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getAddr1() {
        return addr1;
    }

    @Override
    public String getAddr2() {
        return addr2;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getZip() {
        return zip;
    }

    @Override
    public String getTimezone() {
        return timezone;
    }

    @Override
    public Integer getGMTOffSet() {
        return gMTOffSet;
    }

    @Override
    public Integer getDST() {
        return dST;
    }

    @Override
    public Object getCounty() {
        return county;
    }

    @Override
    public String getStandardTimeZone() {
        return standardTimeZone;
    }

    @Override
    public Object getCountyID() {
        return countyId;
    }

    @Override
    public Object getStateID() {
        return stateId;
    }

    /**
     * Gives address line one, a newline, and then "city, state zip", for example "12 Main
     * St\nAustin, TX 78701". If addr1, city, state or zip is null, the result is "" rather than a
     * partial address, and addr2 is never included.
     */
    public String getFullAddressIn2Lines() {
        if (addr1 != null && city != null && state != null && zip != null)
            return addr1+"\n"+city+", "+state+" "+zip;
        else
            return "";
    }

    /**
     * Returns 0 for null; otherwise Double.valueOf parses the text, so "-97.74" gives -97.74, and
     * a non-numeric string throws NumberFormatException out of the calling constructor.
     */
    public double getDoubleValue(String coord) {
        return coord != null ? Double.valueOf(coord) : 0;
    }

    /**
     * Formats the first ten digits as (XXX) XXX-XXXX, separators stripped first, so "5125550100"
     * and "512-555-0100" give "(512) 555-0100". Digits past the tenth are dropped, and null or
     * fewer than ten digits gives "".
     */
    public String getPrettyPhoneNumber() {
        String digits = phone != null ? phone.replaceAll("[^\\d]", "") : "";
        if (digits.length() >= 10)
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6, 10);
        else return "";
    }

    /**
     * Keeps every digit, unlike getPrettyPhoneNumber's first ten, so "(512) 555-0100" becomes
     * "5125550100". replaceAll is called on phone directly, so phone must not be null.
     */
    public String getTrimmedNumber () {
        return phone.replaceAll("[^\\d]", "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout that the protected constructor reads back. Moving
        // or inserting a write without the matching read shifts every later value.
        dest.writeString(id);
        dest.writeString(distance);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(addr1);
        dest.writeString(addr2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(timezone);
        // Writes a presence byte of 1 followed by the int, or a single 0 for null, which is
        // exactly what the reader expects.
        if (gMTOffSet == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gMTOffSet);
        }
        if (dST == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dST);
        }
        if (dMAId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dMAId);
        }
        dest.writeString(standardTimeZone);
        dest.writeString(chainId);
        if (intId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(intId);
        }
        dest.writeString(pharmacyName);
        // A three-state byte: 0 for null, 1 for true and 2 for false, decoded by the constructor's
        // == 1 test.
        dest.writeByte((byte) (isOpen24Hours == null ? 0 : isOpen24Hours ? 1 : 2));
        dest.writeString(phone);
        dest.writeString(fax);
        dest.writeByte((byte) (isHealthClinicOnSite == null ? 0 : isHealthClinicOnSite ? 1 : 2));
        dest.writeString(healthClinicName);
    }
}
