/*
 * Holds a physician's personal, credential and social-media details on top of the shared Profile
 * fields, and formats the physician's name for display or analytics. List fields start as empty
 * lists, so their getters return non-null until a setter stores null. prettyPrintDoctorName
 * derives a middle initial and a degree suffix from middleName and degrees once, then picks one of
 * six layouts by DisplayNameFormat.
 */
package com.welrafen.wbmddirectory.detailed_models;

import android.text.TextUtils;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;

import java.util.ArrayList;
import java.util.List;

public class LHDirectoryPhysicianProfile extends Profile {

    private String npi;
    private String firstName;
    private String lastName;
    private String middleName;
    private String suffix;
    /**
     * Starts as an empty list. setDegrees replaces the reference rather than copying entries, so
     * later changes to the passed list show through here.
     */
    private List<String> degrees = new ArrayList<>();
    /**
     * Experience, graduation date and date of birth are stored as unparsed text.
     */
    private String yearsOfExperience;
    private String graduationDate;
    private String dob;
    private String gender;
    private String medicalSchool;
    /**
     * emails, languagesSpoken and specialtiesNames also start empty, and their setters replace
     * them by reference.
     */
    private List<LHDirectoryEmail> emails = new ArrayList<>();
    private List<String> languagesSpoken = new ArrayList<>();
    private List<String> specialtiesNames = new ArrayList<>();
    private String bio;
    /**
     * practiceCount, hmoCount, specialtyCount, profileType and cUserStatus are primitives and read
     * as 0 until set.
     */
    private int practiceCount;
    private int hmoCount;
    private boolean featured;
    private String sponsorId;
    private int profileType;
    private String photo;
    private String cFacebookHandle;
    private String cLinkedInHandle;
    private String cTwitterHandle;
    private String cNamePrefix;
    private String cNameSuffix;
    private String cUserName;
    private int cUserStatus;
    private int specialtyCount;

    public String getNpi() {
        return npi;
    }

    public void setNpi(String npi) {
        this.npi = npi;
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

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public List<String> getDegrees() {
        return degrees;
    }

    public void setDegrees(List<String> degrees) {
        this.degrees = degrees;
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

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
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

    public List<LHDirectoryEmail> getEmails() {
        return emails;
    }

    public void setEmails(List<LHDirectoryEmail> emails) {
        this.emails = emails;
    }

    public List<String> getLanguagesSpoken() {
        return languagesSpoken;
    }

    public void setLanguagesSpoken(List<String> languagesSpoken) {
        this.languagesSpoken = languagesSpoken;
    }

    public List<String> getSpecialtiesNames() {
        return specialtiesNames;
    }

    public void setSpecialtiesNames(List<String> specialtiesNames) {
        this.specialtiesNames = specialtiesNames;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getcFacebookHandle() {
        return cFacebookHandle;
    }

    public void setcFacebookHandle(String cFacebookHandle) {
        this.cFacebookHandle = cFacebookHandle;
    }

    public String getcLinkedInHandle() {
        return cLinkedInHandle;
    }

    public void setcLinkedInHandle(String cLinkedInHandle) {
        this.cLinkedInHandle = cLinkedInHandle;
    }

    public String getcTwitterHandle() {
        return cTwitterHandle;
    }

    public void setcTwitterHandle(String cTwitterHandle) {
        this.cTwitterHandle = cTwitterHandle;
    }

    public String getcNamePrefix() {
        return cNamePrefix;
    }

    public void setcNamePrefix(String cNamePrefix) {
        this.cNamePrefix = cNamePrefix;
    }

    public String getcNameSuffix() {
        return cNameSuffix;
    }

    public void setcNameSuffix(String cNameSuffix) {
        this.cNameSuffix = cNameSuffix;
    }

    public String getcUserName() {
        return cUserName;
    }

    public void setcUserName(String cUserName) {
        this.cUserName = cUserName;
    }

    public int getcUserStatus() {
        return cUserStatus;
    }

    public void setcUserStatus(int cUserStatus) {
        this.cUserStatus = cUserStatus;
    }

    public int getPracticeCount() {
        return practiceCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public int getHmoCount() {
        return hmoCount;
    }

    public void setHmoCount(int hmoCount) {
        this.hmoCount = hmoCount;
    }

    public int getSpecialtyCount() {
        return specialtyCount;
    }

    public void setSpecialtyCount(int specialtyCount) {
        this.specialtyCount = specialtyCount;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public int getProfileType() {
        return profileType;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    /**
     * Returns the physician name in the chosen layout. Any null name part prints as "null",
     * because String.format renders null that way. A null format throws NullPointerException at
     * the switch.
     */
    public String prettyPrintDoctorName(DisplayNameFormat format) {
        String middle = "";

        Trace.e("middle", middleName);

        // Treats null, "", a single space and the text "null" in any case as no middle name.
        // Anything else gets a trailing period, e.g. "J" becomes "J.".
        if(middleName != null && !middleName.equals("") && !middleName.equals(" ") && !middleName.equalsIgnoreCase("null")){
            middle = middleName + ".";
        }

        Trace.e("middle", middle);

        String degree = "";
        // Degrees are joined with "- " and prefixed with ", ", e.g. ["MD", "PhD"] gives ", MD-
        // PhD". A null or empty list leaves degree empty.
        if(degrees != null && degrees.size() > 0) {
            degree = ", " + TextUtils.join("- ",degrees);
        }

        switch (format){
            // Uses only the last name, e.g. "Dr. Smith".
            case superShortName:
                return String.format("Dr. %s", lastName);
            case fullName:
                // With first "John", middle "J", last "Smith" and degrees ["MD"], this gives "Dr.
                // John J. Smith, MD".
                return String.format("Dr. %s %s %s%s", firstName, middle, lastName, degree);
            case shortName:
                // Same as fullName without the "Dr. " prefix, e.g. "John J. Smith, MD".
                return String.format("%s %s %s%s", firstName, middle, lastName, degree);
            case regularName:
                // Drops the degree suffix, e.g. "Dr. John J. Smith".
                return String.format("Dr. %s %s %s", firstName, middle, lastName);
            case firstNameLastName:
                // Ignores middle name and degrees, e.g. "John Smith".
                return String.format("%s %s", firstName, lastName);
            case analyticName:

                // Strips every comma, including any inside a degree entry, before the degree is
                // lowercased into the slug.
                degree = StringExtensions.isNotEmpty(degree) ? degree.replace(",", "") : degree;
                // Four slug shapes follow from whether a degree and a middle name exist, and only
                // the middle name's first character is used. firstName and lastName must be
                // non-null here, since toLowerCase is called on them. Without degrees, "John",
                // "J", "Smith" gives "dr-john-j-smith", and with no middle name as well the result
                // is "dr-john-smith".
                if (degree.length() > 0) {
                    if (middle.length() > 0) {
                        return String.format("dr-%s-%s-%s-%s", firstName.toLowerCase(), middle.toLowerCase().charAt(0), lastName.toLowerCase(), degree.toLowerCase());
                    } else {
                        return String.format("dr-%s-%s-%s", firstName.toLowerCase(), lastName.toLowerCase(), degree.toLowerCase());
                    }
                } else {
                    if (middle.length() > 0) {
                        return String.format("dr-%s-%s-%s", firstName.toLowerCase(), middle.toLowerCase().charAt(0), lastName.toLowerCase());
                    } else {
                        return String.format("dr-%s-%s", firstName.toLowerCase(), lastName.toLowerCase());
                    }
                }
            // Every current DisplayNameFormat constant returns above, so this is reached only if a
            // constant is added without a matching case.
            default:
                /**
                 * Programmer Assertion: There is no case a managed format's string cannot be produced
                 */
                throw new IllegalArgumentException("Cannot handle this format" + format);
        }
    }

    public enum DisplayNameFormat {
        superShortName, //Dr. Last Name
        shortName, //First M. Last M.D.
        fullName, //Dr. First M. Last M.D.
        regularName, //Dr. First M. Last
        firstNameLastName, //First Last
        analyticName; //dr-first-last-mb
    }
}
