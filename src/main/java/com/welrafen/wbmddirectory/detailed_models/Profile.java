/*
 * Holds the fields shared by directory profiles and formats the stored phone and fax for display.
 * Both the copy constructor and setLocation pass a location to the LHDirectoryLocation constructor
 * to get a new object rather than keeping the caller's, while ratings is kept by reference.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class Profile {
    private String id;
    private String name;
    private String intId;
    private String phone;
    private String fax;
    private String url;
    private String bannerUrl;
    private boolean claimed;
    private LHDirectoryLocation location;
    private LHDirectoryRatings ratings;

    /**
     * Instantiate a copy of the profile
     */
    public Profile(Profile profile) {
        // Calls getters on the argument, so a null profile throws NullPointerException.
        this.id          = profile.getId();
        this.name        = profile.getName();
        this.intId       = profile.getIntId();
        this.phone       = profile.getPhone();
        this.fax         = profile.getFax();
        this.url         = profile.getUrl();
        this.bannerUrl   = profile.getBannerUrl();
        this.claimed     = profile.getClaimed();
        this.location    = new LHDirectoryLocation(profile.getLocation());
        // The copy and the source refer to the same ratings object.
        this.ratings     = profile.getRatings();
    }

    public LHDirectoryRatings getRatings() {
        return ratings;
    }

    public void setRatings(LHDirectoryRatings ratings) {
        this.ratings = ratings;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIntId(String intId) {
        this.intId = intId;
    }

    public String getIntId() {
        return intId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax() {
        return fax;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public boolean getClaimed() {
        return claimed;
    }

    public LHDirectoryLocation getLocation() {
        return location;
    }

    public void setLocation(LHDirectoryLocation location) {
        // A null argument gives a new LHDirectoryLocation from its no-argument constructor, so
        // getLocation is non-null after any call here.
        if (location != null) {
            this.location = new LHDirectoryLocation(location);
        } else {
            this.location = new LHDirectoryLocation();
        }
    }

    /**
     * Leaves every field at its default, including a null location until setLocation is called.
     */
    public Profile() {}

    public String getPrettyPhoneNumber() {
        if ((phone != null) && !phone.isEmpty()) {
            // Splits the first ten characters 3-3-4, so "5551234567" becomes "(555) 123-4567". A
            // non-empty value shorter than ten characters throws StringIndexOutOfBoundsException,
            // and characters past the tenth are dropped.
            return String.format("(%s) %s-%s", phone.substring(0,3), phone.substring(3,6), phone.substring(6, 10));
        } else {
            return "";
        }
    }

    public String getPrettyFax() {
        if ((fax != null) && !fax.isEmpty()) {
            return String.format("(%s) %s-%s", fax.substring(0,3), fax.substring(3,6), fax.substring(6, 10));
        } else {
            return "";
        }
    }

    public String getTrimmedNumber(){
        // Removes every non-digit, so "(555) 123-4567" gives "5551234567". Unlike the two
        // formatters, a null phone throws NullPointerException here.
        return phone.replaceAll("[^\\d]", "");
    }

}
