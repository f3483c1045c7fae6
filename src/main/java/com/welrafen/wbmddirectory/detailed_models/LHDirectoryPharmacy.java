/*
 * Pairs the shared base-class fields with a pharmacy-specific profile, which stays null until
 * setProfile is called.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectoryPharmacy extends LHDirectoryBaseClass {

    private LHDirectoryPharmacyProfile profile;

    public LHDirectoryPharmacyProfile getProfile() {
        return profile;
    }

    public void setProfile(LHDirectoryPharmacyProfile profile) {
        this.profile = profile;
    }
}
