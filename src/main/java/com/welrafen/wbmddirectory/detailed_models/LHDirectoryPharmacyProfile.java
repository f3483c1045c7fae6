/*
 * Adds pharmacy attributes to the shared Profile fields: two flags and a clinic name. The flags
 * default to false until set, and nothing here ties the clinic name to healthClinicOnSite being
 * true.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectoryPharmacyProfile extends Profile{

    private boolean open24Hours;
    private boolean healthClinicOnSite;
    private String healthClinicName;

    public void setOpen24Hours(boolean open24Hours) {
        this.open24Hours = open24Hours;
    }

    public boolean isOpen24Hours() {
        return open24Hours;
    }

    public void setHealthClinicOnSite(boolean healthClinicOnSite) {
        this.healthClinicOnSite = healthClinicOnSite;
    }

    public boolean isHealthClinicOnSite() {
        return healthClinicOnSite;
    }

    public void setHealthClinicName(String healthClinicName) {
        this.healthClinicName = healthClinicName;
    }

    public String getHealthClinicName() {
        return healthClinicName;
    }

}
