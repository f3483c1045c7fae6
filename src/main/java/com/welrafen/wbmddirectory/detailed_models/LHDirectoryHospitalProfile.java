/*
 * Holds hospital details on top of the shared Profile fields: a numeric specialty count, a
 * provider count kept as text, and a type description. Instances fill a physician's
 * hospitalProfiles list.
 */
package com.welrafen.wbmddirectory.detailed_models;

public class LHDirectoryHospitalProfile extends Profile {

    private int specialtyCount;
    private String providerCount;
    private String hospitalTypeDesc;

    public int getSpecialtyCount() {
        return specialtyCount;
    }

    public void setSpecialtyCount(int specialtyCount) {
        this.specialtyCount = specialtyCount;
    }

    public String getProviderCount() {
        return providerCount;
    }

    public void setProviderCount(String providerCount) {
        this.providerCount = providerCount;
    }

    public String getHospitalTypeDesc() {
        return hospitalTypeDesc;
    }

    public void setHospitalTypeDesc(String hospitalTypeDesc) {
        this.hospitalTypeDesc = hospitalTypeDesc;
    }
}
