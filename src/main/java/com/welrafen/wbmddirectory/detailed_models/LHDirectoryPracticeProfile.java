/*
 * Holds practice-level details on top of Profile: a free-text about string, a group code and six
 * counts of related insurance, specialty, provider, location, hospital and language entries. Every
 * member is a plain getter and setter pair with no checks or derived values.
 */
package com.welrafen.wbmddirectory.detailed_models;

/**
 * Inherits id, name, phone, fax, location and ratings from Profile.
 */
public class LHDirectoryPracticeProfile extends Profile{

    private String about;
    private String medicalGroupCode;

    /**
     * Each count is an int defaulting to 0, so a zero reads the same whether its setter stored 0
     * or was never called.
     */
    private int practiceInsuranceCount;
    private int practiceSpecialtyCount;
    private int practiceProviderCount;
    private int practiceLocationCount;
    private int practiceHospitalCount;

    private int practiceLanguageCount;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }


    public String getMedicalGroupCode() {
        return medicalGroupCode;
    }

    public void setMedicalGroupCode(String medicalGroupCode) {
        this.medicalGroupCode = medicalGroupCode;
    }

    public int getPracticeInsuranceCount() {
        return practiceInsuranceCount;
    }

    /**
     * Stores the value as given; no count setter here rejects negative numbers.
     */
    public void setPracticeInsuranceCount(int practiceInsuranceCount) {
        this.practiceInsuranceCount = practiceInsuranceCount;
    }

    public int getPracticeSpecialtyCount() {
        return practiceSpecialtyCount;
    }

    public void setPracticeSpecialtyCount(int practiceSpecialtyCount) {
        this.practiceSpecialtyCount = practiceSpecialtyCount;
    }

    public int getPracticeProviderCount() {
        return practiceProviderCount;
    }

    public void setPracticeProviderCount(int practiceProviderCount) {
        this.practiceProviderCount = practiceProviderCount;
    }

    public int getPracticeLocationCount() {
        return practiceLocationCount;
    }

    public void setPracticeLocationCount(int practiceLocationCount) {
        this.practiceLocationCount = practiceLocationCount;
    }

    public int getPracticeHospitalCount() {
        return practiceHospitalCount;
    }

    public void setPracticeHospitalCount(int practiceHospitalCount) {
        this.practiceHospitalCount = practiceHospitalCount;
    }

    public int getPracticeLanguageCount() {
        return practiceLanguageCount;
    }

    public void setPracticeLanguageCount(int practiceLanguageCount) {
        this.practiceLanguageCount = practiceLanguageCount;
    }
}
