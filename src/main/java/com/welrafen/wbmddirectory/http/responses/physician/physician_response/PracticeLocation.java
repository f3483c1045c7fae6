/*
 * Describes one practice location inside a physician response, which Data lists under
 * PracticeLocations. Gson fills each field from the JSON key named in its @SerializedName, and
 * callers read it through plain getters and setters. Counts and distance are boxed numbers that
 * stay null when absent, and the profile nests this package's Profile type. Insurances,
 * associates, specialties and staff members are typed Object, so they hold Gson's untyped JSON
 * structures rather than typed elements.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import com.google.gson.annotations.SerializedName;

public class PracticeLocation {

    /**
     * Boxed Long: null when the key is missing, and unboxing it then throws NullPointerException.
     */
    @SerializedName("AssociatesCount")
    private Long mAssociatesCount;

    /**
     * A Double here, whereas Data keeps its distance as a String.
     */
    @SerializedName("Distance")
    private Double mDistance;

    /**
     * Typed Object, so with Gson's default settings a JSON array of objects arrives as a list of
     * maps, not as Insurance objects; callers must cast and walk it.
     */
    @SerializedName("Insurances")
    private Object mInsurances;

    @SerializedName("PracticeAssociates")
    private Object mPracticeAssociates;

    @SerializedName("PracticeSlug")
    private String mPracticeSlug;

    /**
     * Nested Profile of this package; null when the key is absent.
     */
    @SerializedName("Profile")
    private Profile mProfile;

    @SerializedName("Specialties")
    private Object mSpecialties;

    /**
     * Same null rule as the associates count; a count of zero and a missing count are told apart
     * only by null.
     */
    @SerializedName("StaffCount")
    private Long mStaffCount;

    /**
     * Object like the other collections above; its shape is whatever JSON the response carries.
     */
    @SerializedName("StaffMembers")
    private Object mStaffMembers;

    /**
     * 
     * @return
     * The associatesCount
     */
    public Long getAssociatesCount() {
        return mAssociatesCount;
    }

    /**
     * 
     * @param associatesCount
     * The AssociatesCount
     */
    public void setAssociatesCount(Long associatesCount) {
        this.mAssociatesCount = associatesCount;
    }

    /**
     * 
     * @return
     * The distance
     */
    public Double getDistance() {
        return mDistance;
    }

    /**
     * 
     * @param distance
     * The Distance
     */
    public void setDistance(Double distance) {
        this.mDistance = distance;
    }

    /**
     * 
     * @return
     * The insurances
     */
    public Object getInsurances() {
        return mInsurances;
    }

    /**
     * 
     * @param insurances
     * The Insurances
     */
    public void setInsurances(Object insurances) {
        this.mInsurances = insurances;
    }

    /**
     * 
     * @return
     * The practiceAssociates
     */
    public Object getPracticeAssociates() {
        return mPracticeAssociates;
    }

    /**
     * 
     * @param practiceAssociates
     * The PracticeAssociates
     */
    public void setPracticeAssociates(Object practiceAssociates) {
        this.mPracticeAssociates = practiceAssociates;
    }

    /**
     * 
     * @return
     * The practiceSlug
     */
    public String getPracticeSlug() {
        return mPracticeSlug;
    }

    /**
     * 
     * @param practiceSlug
     * The PracticeSlug
     */
    public void setPracticeSlug(String practiceSlug) {
        this.mPracticeSlug = practiceSlug;
    }

    /**
     * 
     * @return
     * The profile
     */
    public Profile getProfile() {
        return mProfile;
    }

    /**
     * 
     * @param profile
     * The Profile
     */
    public void setProfile(Profile profile) {
        this.mProfile = profile;
    }

    /**
     * 
     * @return
     * The specialties
     */
    public Object getSpecialties() {
        return mSpecialties;
    }

    /**
     * 
     * @param specialties
     * The Specialties
     */
    public void setSpecialties(Object specialties) {
        this.mSpecialties = specialties;
    }

    /**
     * 
     * @return
     * The staffCount
     */
    public Long getStaffCount() {
        return mStaffCount;
    }

    /**
     * 
     * @param staffCount
     * The StaffCount
     */
    public void setStaffCount(Long staffCount) {
        this.mStaffCount = staffCount;
    }

    /**
     * 
     * @return
     * The staffMembers
     */
    public Object getStaffMembers() {
        // Returns Gson's generic value unchanged; the caller decides how to cast it.
        return mStaffMembers;
    }

    /**
     * 
     * @param staffMembers
     * The StaffMembers
     */
    public void setStaffMembers(Object staffMembers) {
        this.mStaffMembers = staffMembers;
    }

}
