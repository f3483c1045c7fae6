/*
 * Gson-bound model of one provider entry in a hospital response, where each field is filled from
 * the JSON key named in its @SerializedName. The fields typed Object take whatever Gson's default
 * Object handling yields: null, String, Double, Boolean, List or Map.
 * mapToPhysicianSearchResultProvider turns the entry into the physician search-result Provider. It
 * copies a subset of fields into a new Profile and builds the specialties through
 * getSpecialtyList, so data parsed from the hospital response can be handled by code written for
 * the physician shape.
 */
package com.welrafen.wbmddirectory.http.responses.hospital;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Ratings;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Specialty;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares its simple name with the physician search-result Provider, which is why the mapping
 * method spells that type out with its package.
 */
public class Provider {

    @SerializedName("LastIndex")
    @Expose
    private String lastIndex;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("IntId")
    @Expose
    private String intId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("MiddleName")
    @Expose
    private String middleName;
    /**
     * Starts null and stays null when the key is absent, so getDegrees and the mapped Profile can
     * both see null rather than an empty list.
     */
    @SerializedName("Degrees")
    @Expose
    private List<String> degrees = null;
    /**
     * Boxed, so an absent key leaves null; auto-unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("ProfileType")
    @Expose
    private Integer profileType;
    /**
     * Declared as Object, so its runtime type depends on the JSON: for example a JSON array
     * arrives as a List and a number as a Double.
     */
    @SerializedName("LocationIds")
    @Expose
    private Object locationIds;
    @SerializedName("PracticeCount")
    @Expose
    private Integer practiceCount;
    @SerializedName("HMOCount")
    @Expose
    private Integer hMOCount;
    @SerializedName("SpecialtyCount")
    @Expose
    private Integer specialtyCount;
    @SerializedName("YearsOfExperience")
    @Expose
    private String yearsOfExperience;
    @SerializedName("GraduationDate")
    @Expose
    private String graduationDate;
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("MedicalSchool")
    @Expose
    private String medicalSchool;
    /**
     * Object-typed and handed as is to Profile.setEmail during mapping, so whatever JSON type
     * arrived here reaches the Profile unchanged.
     */
    @SerializedName("Email")
    @Expose
    private Object email;
    @SerializedName("LanguagesSpoken")
    @Expose
    private List<String> languagesSpoken = null;
    @SerializedName("Suffix")
    @Expose
    private String suffix;
    /**
     * The only source for the Specialty objects built in getSpecialtyList; each name becomes one
     * Specialty.
     */
    @SerializedName("SpecialtyNames")
    @Expose
    private List<String> specialtyNames = null;
    @SerializedName("Npi")
    @Expose
    private String npi;
    /**
     * Boxed Boolean: null when the key is missing, and unboxing it into a boolean then throws
     * NullPointerException.
     */
    @SerializedName("Claimed")
    @Expose
    private Boolean claimed;
    @SerializedName("Bio")
    @Expose
    private String bio;
    /**
     * The C_-prefixed fields are all Object except cUserStatus, so callers must check the runtime
     * type before casting.
     */
    @SerializedName("C_Photo")
    @Expose
    private Object cPhoto;
    @SerializedName("C_FacebookHandle")
    @Expose
    private Object cFacebookHandle;
    @SerializedName("C_LinkedinHandle")
    @Expose
    private Object cLinkedinHandle;
    @SerializedName("C_TwitterHandle")
    @Expose
    private Object cTwitterHandle;
    @SerializedName("C_NamePrefix")
    @Expose
    private Object cNamePrefix;
    @SerializedName("C_NameSuffix")
    @Expose
    private Object cNameSuffix;
    @SerializedName("C_UserName")
    @Expose
    private Object cUserName;
    @SerializedName("C_UserStatus")
    @Expose
    private Integer cUserStatus;
    @SerializedName("Services")
    @Expose
    private Object services;
    @SerializedName("WebsiteUrl")
    @Expose
    private Object websiteUrl;
    /**
     * Reuses the physician package's Ratings type, so the parsed object can be set straight onto
     * the Profile without conversion.
     */
    @SerializedName("Ratings")
    @Expose
    private Ratings ratings;
    /**
     * Boxed like claimed: null when absent.
     */
    @SerializedName("Featured")
    @Expose
    private Boolean featured;
    @SerializedName("SponsorID")
    @Expose
    private String sponsorID;
    @SerializedName("Photo")
    @Expose
    private String photo;
    @SerializedName("LocationSponsor")
    @Expose
    private List<Object> locationSponsor = null;
    @SerializedName("BasicSlug")
    @Expose
    private String basicSlug;
    @SerializedName("SlugWithGuid")
    @Expose
    private String slugWithGuid;

    /**
     * Builds a fresh physician search-result Provider on each call. Only names, bio, photo, email,
     * suffix, profile type, ratings, ids, degrees and years of experience go into the Profile;
     * fields such as npi, gender, slugs and languagesSpoken are left out. Specialties come from
     * getSpecialtyList, so the result's specialty list is empty rather than null when
     * specialtyNames is missing.
     */
    public com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider mapToPhysicianSearchResultProvider (){
        // Fully qualified because this class is also called Provider.
        com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider provider = new com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider();
        Profile profile = new Profile();
        profile.setBio(bio);
        profile.setFirstName(firstName);
        profile.setLastName(lastName);
        profile.setMiddleName(middleName);
        profile.setPhoto(photo);
        profile.setEmail(email);
        profile.setSuffix(suffix);
        profile.setProfileType(profileType);
        // Passes the Ratings object held by this entry, and the degrees list just below is passed
        // the same way.
        profile.setRatings(getRatings());
        profile.setIntId(intId);
        profile.setId(id);
        profile.setProfileType(profileType);
        profile.setDegrees(getDegrees());
        profile.setYearsOfExperience(yearsOfExperience);
        profile.setSuffix(suffix);

        // The Profile is complete before it is attached; the specialties are set separately on the
        // outer Provider, not on the Profile.
        provider.setProfile(profile);
        provider.setSpecialties(getSpecialtyList());
        return provider;
    }

    public String getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(String lastIndex) {
        this.lastIndex = lastIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntId() {
        return intId;
    }

    public void setIntId(String intId) {
        this.intId = intId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Returns the field itself, which is null when the response had no Degrees key.
     */
    public List<String> getDegrees() {
        return degrees;
    }

    public void setDegrees(List<String> degrees) {
        this.degrees = degrees;
    }

    public Integer getProfileType() {
        return profileType;
    }

    public void setProfileType(Integer profileType) {
        this.profileType = profileType;
    }

    public Object getLocationIds() {
        return locationIds;
    }

    public void setLocationIds(Object locationIds) {
        this.locationIds = locationIds;
    }

    public Integer getPracticeCount() {
        return practiceCount;
    }

    public void setPracticeCount(Integer practiceCount) {
        this.practiceCount = practiceCount;
    }

    /**
     * Gson reads and writes the hMOCount field directly, so the spelling of this accessor does not
     * affect the JSON key.
     */
    public Integer getHMOCount() {
        return hMOCount;
    }

    public void setHMOCount(Integer hMOCount) {
        this.hMOCount = hMOCount;
    }

    public Integer getSpecialtyCount() {
        return specialtyCount;
    }

    public void setSpecialtyCount(Integer specialtyCount) {
        this.specialtyCount = specialtyCount;
    }

    public String getYearsOfExperience() {
        return yearsOfExperience;
    }

    public void setYearsOfExperience(String yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    public String getGraduationDate() {
        return graduationDate;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMedicalSchool() {
        return medicalSchool;
    }

    public void setMedicalSchool(String medicalSchool) {
        this.medicalSchool = medicalSchool;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public List<String> getLanguagesSpoken() {
        return languagesSpoken;
    }

    public void setLanguagesSpoken(List<String> languagesSpoken) {
        this.languagesSpoken = languagesSpoken;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Returns the live list; changes made through it alter what a later getSpecialtyList or
     * mapping call produces.
     */
    public List<String> getSpecialtyNames() {
        return specialtyNames;
    }

    /**
     * Builds a new list on every call, so mapping twice yields two independent lists. Example:
     * ["Cardiology", "Oncology"] gives two Specialty objects, each with name and consumerName
     * equal to its string, in that order.
     */
    private List<Specialty> getSpecialtyList() {
        List<Specialty> specialtyList = new ArrayList<>();

        // The response may omit SpecialtyNames
        if (specialtyNames == null) {
            return specialtyList;
        }

        // Keeps input order and keeps duplicates, so a name listed twice becomes two equal
        // Specialty entries; a null element becomes a Specialty whose name and consumerName are
        // null.
        for (String specialtyName : specialtyNames) {
            Specialty specialty = new Specialty();
            // The display name and consumer name get the same string because the response carries
            // only one name per specialty.
            specialty.setName(specialtyName);
            specialty.setConsumerName(specialtyName);
            specialtyList.add(specialty);
        }

        return specialtyList;
    }

    public void setSpecialtyNames(List<String> specialtyNames) {
        this.specialtyNames = specialtyNames;
    }

    public String getNpi() {
        return npi;
    }

    public void setNpi(String npi) {
        this.npi = npi;
    }

    public Boolean getClaimed() {
        return claimed;
    }

    public void setClaimed(Boolean claimed) {
        this.claimed = claimed;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public Object getCPhoto() {
        return cPhoto;
    }

    public void setCPhoto(Object cPhoto) {
        this.cPhoto = cPhoto;
    }

    public Object getCFacebookHandle() {
        return cFacebookHandle;
    }

    public void setCFacebookHandle(Object cFacebookHandle) {
        this.cFacebookHandle = cFacebookHandle;
    }

    public Object getCLinkedinHandle() {
        return cLinkedinHandle;
    }

    public void setCLinkedinHandle(Object cLinkedinHandle) {
        this.cLinkedinHandle = cLinkedinHandle;
    }

    public Object getCTwitterHandle() {
        return cTwitterHandle;
    }

    public void setCTwitterHandle(Object cTwitterHandle) {
        this.cTwitterHandle = cTwitterHandle;
    }

    public Object getCNamePrefix() {
        return cNamePrefix;
    }

    public void setCNamePrefix(Object cNamePrefix) {
        this.cNamePrefix = cNamePrefix;
    }

    public Object getCNameSuffix() {
        return cNameSuffix;
    }

    public void setCNameSuffix(Object cNameSuffix) {
        this.cNameSuffix = cNameSuffix;
    }

    public Object getCUserName() {
        return cUserName;
    }

    public void setCUserName(Object cUserName) {
        this.cUserName = cUserName;
    }

    public Integer getCUserStatus() {
        return cUserStatus;
    }

    public void setCUserStatus(Integer cUserStatus) {
        this.cUserStatus = cUserStatus;
    }

    public Object getServices() {
        return services;
    }

    public void setServices(Object services) {
        this.services = services;
    }

    public Object getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(Object websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public Ratings getRatings() {
        return ratings;
    }

    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public String getSponsorID() {
        return sponsorID;
    }

    public void setSponsorID(String sponsorID) {
        this.sponsorID = sponsorID;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<Object> getLocationSponsor() {
        return locationSponsor;
    }

    public void setLocationSponsor(List<Object> locationSponsor) {
        this.locationSponsor = locationSponsor;
    }

    public String getBasicSlug() {
        return basicSlug;
    }

    public void setBasicSlug(String basicSlug) {
        this.basicSlug = basicSlug;
    }

    public String getSlugWithGuid() {
        return slugWithGuid;
    }

    public void setSlugWithGuid(String slugWithGuid) {
        this.slugWithGuid = slugWithGuid;
    }

}
