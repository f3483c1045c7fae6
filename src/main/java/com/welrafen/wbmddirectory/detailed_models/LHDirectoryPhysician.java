/*
 * Aggregates one physician's data: a profile, hospital and insurance profiles, specialties,
 * practice locations and a booking URL. Most members store and return the lists as given, with no
 * copying. Two methods derive values: getHospitalsList flattens hospital profiles to their names,
 * and getCurrentPracticeLocationIntId falls back to the first practice location when no current id
 * was set.
 */
package com.welrafen.wbmddirectory.detailed_models;

import com.welrafen.wbmdcommons.extensions.StringExtensions;

import java.util.ArrayList;
import java.util.List;

public class LHDirectoryPhysician extends LHDirectoryBaseClass{

    private List<LHDirectoryHospitalProfile> hospitalProfiles;
    private List<LHDirectoryPracticeLocation> practiceLocations;
    private LHDirectoryPhysicianProfile profile;
    private List<LHDirectoryInsuranceProfile> insuranceProfiles;
    private String profilePageType;
    /**
     * When this is null or empty, getCurrentPracticeLocationIntId substitutes the first practice
     * location's id.
     */
    private String currentPracticeLocationIntId;
    private List<LHDirectorySpecialty> specialties;
    private String appointmentProviderUrl;

    public String getAppointmentProviderUrl() {
        return appointmentProviderUrl;
    }

    public void setAppointmentProviderUrl(String appointmentProviderUrl) {
        this.appointmentProviderUrl = appointmentProviderUrl;
    }

    public List<LHDirectoryInsuranceProfile> getInsuranceProfiles() {
        return insuranceProfiles;
    }

    public void setInsuranceProfiles(List<LHDirectoryInsuranceProfile> insuranceProfiles) {
        this.insuranceProfiles = insuranceProfiles;
    }

    public List<LHDirectoryHospitalProfile> getHospitalProfiles() {
        return hospitalProfiles;
    }

    public void setHospitalProfiles(List<LHDirectoryHospitalProfile> hospitalProfiles) {
        this.hospitalProfiles = hospitalProfiles;
    }

    public List<LHDirectoryPracticeLocation> getPracticeLocations() {
        return practiceLocations;
    }

    public void setPracticeLocations(List<LHDirectoryPracticeLocation> practiceLocations) {
        this.practiceLocations = practiceLocations;
    }

    public LHDirectoryPhysicianProfile getProfile() {
        return profile;
    }

    public void setProfile(LHDirectoryPhysicianProfile profile) {
        this.profile = profile;
    }

    /**
     * Returns a new list on each call, so callers may modify it freely. It keeps the order of
     * hospitalProfiles and is empty, never null, when that list is null or empty.
     */
    public List<String> getHospitalsList(){
        List<String> hospitals = new ArrayList<>();
        if (hospitalProfiles != null && hospitalProfiles.size() > 0) {
            for (int i = 0; i < hospitalProfiles.size(); i++) {
                hospitals.add(hospitalProfiles.get(i).getName());
            }
        }
        return hospitals;
    }

    public String getProfilePageType() {
        return profilePageType;
    }

    public void setProfilePageType(String profilePageType) {
        this.profilePageType = profilePageType;
    }

    public String getCurrentPracticeLocationIntId() {
        // If the stored id is null or empty, this reads practiceLocations.get(0), so
        // practiceLocations must then be non-null and non-empty and its first entry must have a
        // profile, or the call throws.
        return  !StringExtensions.isNullOrEmpty(currentPracticeLocationIntId)? currentPracticeLocationIntId : practiceLocations.get(0).getProfile().getIntId();
    }

    /**
     * Passing null or an empty string brings back the first-location fallback in the getter.
     */
    public void setCurrentPracticeLocationIntId(String currentPracticeLocationIntId) {
        this.currentPracticeLocationIntId = currentPracticeLocationIntId;
    }

    public List<LHDirectorySpecialty> getSpecialties() {
        return specialties;
    }

    public void setSpecialties(List<LHDirectorySpecialty> specialties) {
        this.specialties = specialties;
    }
}
