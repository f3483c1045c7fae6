/*
 * Holds one practice location's details on top of the shared Profile fields, as getter and setter
 * pairs. The fax and phone list setters also copy each list's first entry into the inherited
 * single fax or phone value, so Profile's formatting methods work on that first number. The other
 * setters only store their argument. The list getters return the stored list itself, so changes
 * made through them change this profile.
 */
package com.welrafen.wbmddirectory.detailed_models;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits id, name, phone, fax, location and ratings from Profile; only location-specific fields
 * are declared here.
 */
public class LHDirectoryPracticeLocationProfile extends Profile {


    private int physicianCount;
    private boolean acceptNewPatients;
    private String lastUpdated;
    private String medicalGroupCode;
    /**
     * Starts as an empty list, so getFaxArray returns a non-null list until setFaxArray is given
     * null.
     */
    private List<String> faxArray = new ArrayList<>();
    /**
     * Unlike faxArray, starts as null, so getPhoneArray returns null until setPhoneArray is
     * called.
     */
    private List<String> phoneArray;
    private String practiceName;
    /**
     * Kept separately from parentPracticeId; setting one does not update the other.
     */
    private int parentPracticeIntId;
    private String parentPracticeId;
    private List<LHDirectoryOfficeHours> officeHours = new ArrayList<>();
    private String cEmail;
    private String cBrandingHandle;
    private String cDescription;
    private boolean isMedicareAccepted;
    private boolean isMediaidAccepted;
    private List<String> providersId = new ArrayList<>();

    public List<String> getProvidersId() {
        return providersId;
    }

    public void setProvidersId(List<String> providersId) {
        this.providersId = providersId;
    }

    public List<LHDirectoryOfficeHours> getOfficeHours() {
        return officeHours;
    }

    public void setOfficeHours(List<LHDirectoryOfficeHours> officeHours) {
        this.officeHours = officeHours;
    }

    public String getcEmail() {
        return cEmail;
    }

    public void setcEmail(String cEmail) {
        this.cEmail = cEmail;
    }

    public String getcBrandingHandle() {
        return cBrandingHandle;
    }

    public void setcBrandingHandle(String cBrandingHandle) {
        this.cBrandingHandle = cBrandingHandle;
    }

    public String getcDescription() {
        return cDescription;
    }

    public void setcDescription(String cDescription) {
        this.cDescription = cDescription;
    }

    public boolean isMediaidAccepted() {
        return isMediaidAccepted;
    }

    public void setMediaidAccepted(boolean mediaidAccepted) {
        isMediaidAccepted = mediaidAccepted;
    }

    public boolean isMedicareAccepted() {
        return isMedicareAccepted;
    }

    public void setMedicareAccepted(boolean medicareAccepted) {
        isMedicareAccepted = medicareAccepted;
    }

    public int getPhysicianCount() {
        return physicianCount;
    }

    public void setPhysicianCount(int physicianCount) {
        this.physicianCount = physicianCount;
    }

    public boolean isAcceptNewPatients() {
        return acceptNewPatients;
    }

    public void setAcceptNewPatients(boolean acceptNewPatients) {
        this.acceptNewPatients = acceptNewPatients;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getMedicalGroupCode() {
        return medicalGroupCode;
    }

    public void setMedicalGroupCode(String medicalGroupCode) {
        this.medicalGroupCode = medicalGroupCode;
    }

    public List<String> getFaxArray() {
        return faxArray;
    }

    public void setFaxArray(List<String> faxArray) {
        this.faxArray = faxArray;
        // Only a non-empty list updates the inherited fax: for a list [A, B], Profile's fax
        // becomes A. A null or empty list is still stored here, but the previous fax is left as it
        // was.
        if (faxArray != null && faxArray.size() > 0) {
            super.setFax(faxArray.get(0));
        }
    }

    public List<String> getPhoneArray() {
        return phoneArray;
    }

    public void setPhoneArray(List<String> phoneArray) {
        this.phoneArray = phoneArray;
        // Same rule as setFaxArray: the first entry becomes Profile's phone, which
        // getPrettyPhoneNumber and getTrimmedNumber read, and a null or empty list leaves the old
        // phone.
        if (phoneArray != null && phoneArray.size() > 0) {
            super.setPhone(phoneArray.get(0));
        }
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public int getParentPracticeIntId() {
        return parentPracticeIntId;
    }

    public void setParentPracticeIntId(int parentPracticeIntId) {
        this.parentPracticeIntId = parentPracticeIntId;
    }

    public String getParentPracticeId() {
        return parentPracticeId;
    }

    public void setParentPracticeId(String parentPracticeId) {
        this.parentPracticeId = parentPracticeId;
    }
}
