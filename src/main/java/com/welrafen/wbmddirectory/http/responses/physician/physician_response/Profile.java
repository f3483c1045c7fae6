package com.welrafen.wbmddirectory.http.responses.physician.physician_response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysicianProfile;

import java.util.List;

/**
 * Gson model of one physician profile in the physician response. Gson fills the fields directly by
 * reflection, so setter logic such as the trimming in setFirstName applies only to values set in
 * code, and parsed fields keep the server text as sent. Wrapper-typed fields stay null when the
 * JSON omits the key. List getters return the stored list itself, so changes a caller makes to it
 * show up here.
 */
public class Profile
{
    @SerializedName("AcceptsNewPatients")
    private Boolean mAcceptsNewPatients;
    /**
     * Fields typed Object hold whatever Gson builds from the JSON value: a string, a number as
     * Double, a map or a list. Check the runtime type before casting.
     */
    @SerializedName("BannerUrl")
    private Object mBannerUrl;
    @SerializedName("BasicSlug")
    private String mBasicSlug;
    @SerializedName("Bio")
    private String mBio;
    @SerializedName("C_BrandingHandle")
    private Object mCBrandingHandle;
    @SerializedName("C_Description")
    private Object mCDescription;
    @SerializedName("C_Email")
    private Object mCEmail;
    @SerializedName("C_FacebookHandle")
    private Object mCFacebookHandle;
    @SerializedName("C_LinkedinHandle")
    private Object mCLinkedinHandle;
    @SerializedName("C_NamePrefix")
    private Object mCNamePrefix;
    @SerializedName("C_NameSuffix")
    private Object mCNameSuffix;
    @SerializedName("C_Photo")
    private String mCPhoto;
    @SerializedName("C_TwitterHandle")
    private Object mCTwitterHandle;
    @SerializedName("C_UserName")
    private Object mCUserName;
    @SerializedName("C_UserStatus")
    private Long mCUserStatus;
    @SerializedName("Claimed")
    private Boolean mClaimed;
    @SerializedName("DOB")
    private String mDOB;
    @SerializedName("Degrees")
    private List<String> mDegrees;
    @SerializedName("Email")
    private Object mEmail;
    @SerializedName("Fax")
    private List<String> mFax;
    @SerializedName("Featured")
    private Boolean mFeatured;
    @SerializedName("FirstName")
    private String mFirstName;
    @SerializedName("Gender")
    private String mGender;
    @SerializedName("GraduationDate")
    private String mGraduationDate;
    @SerializedName("HMOCount")
    private Long mHMOCount;
    @SerializedName("Id")
    private String mId;
    @SerializedName("IntId")
    private String mIntId;
    /**
     * Mapped separately from AcceptsNewPatients above. isAcceptingNewPatients reads only this
     * field.
     */
    @SerializedName("IsAcceptingNewPatients")
    private Boolean mIsAcceptingNewPatients;
    @SerializedName("IsCustomName")
    private Boolean mIsCustomName;
    @SerializedName("IsMedicaidAccepted")
    private Boolean mIsMedicaidAccepted;
    @SerializedName("IsMedicareAccepted")
    private Boolean mIsMedicareAccepted;
    @SerializedName("LanguagesSpoken")
    private List<String> mLanguagesSpoken;
    @SerializedName("LastIndex")
    private String mLastIndex;
    @SerializedName("LastName")
    private String mLastName;
    @SerializedName("LastUpdated")
    private String mLastUpdated;
    @SerializedName("Location")
    private Location mLocation;
    @SerializedName("LocationIds")
    private Object mLocationIds;
    @SerializedName("LocationSponsor")
    private List<Object> mLocationSponsor;
    @SerializedName("MedicalGroupCode")
    private String mMedicalGroupCode;
    @SerializedName("MedicalSchool")
    private String mMedicalSchool;
    @SerializedName("MiddleName")
    private String mMiddleName;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Npi")
    private String mNpi;
    @SerializedName("OfficeHours")
    private List<OfficeHour> mOfficeHours;
    @SerializedName("OrigPhone")
    private Object mOrigPhone;
    @SerializedName("ParentPracticeId")
    private String mParentPracticeId;
    @SerializedName("ParentPracticeIntId")
    private String mParentPracticeIntId;
    @SerializedName("Phone")
    private List<String> mPhone;
    @SerializedName("Photo")
    private String mPhoto;
    @SerializedName("PhysicianCount")
    private Long mPhysicianCount;
    @SerializedName("PracticeCount")
    private Long mPracticeCount;
    @SerializedName("PracticeName")
    private String mPracticeName;
    /**
     * A primitive int, so a missing ProfileType key reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("ProfileType")
    private int mProfileType;
    @SerializedName("ProviderIds")
    private List<String> mProviderIds;
    @SerializedName("Ratings")
    private Ratings mRatings;
    @SerializedName("Services")
    private Object mServices;
    @SerializedName("SlugWithGuid")
    private String mSlugWithGuid;
    @SerializedName("SpecialtyCount")
    private Long mSpecialtyCount;
    @SerializedName("SpecialtyNames")
    private List<String> mSpecialtyNames;
    @SerializedName("SponsorID")
    private String mSponsorID;
    @SerializedName("Suffix")
    private String mSuffix;
    @SerializedName("Url")
    private String mUrl;
    @SerializedName("WebsiteUrl")
    private String mWebsiteUrl;
    @SerializedName("YearsOfExperience")
    private String mYearsOfExperience;

    /**
     * @return The AcceptsNewPatients
     */
    public Boolean getAcceptsNewPatients()
    {
        return mAcceptsNewPatients;
    }

    /**
     * @param acceptsNewPatients The AcceptsNewPatients
     */
    public void setAcceptsNewPatients(Boolean acceptsNewPatients)
    {
        this.mAcceptsNewPatients = acceptsNewPatients;
    }

    /**
     * @return The BannerUrl
     */
    public Object getBannerUrl()
    {
        return mBannerUrl;
    }

    /**
     * @param bannerUrl The BannerUrl
     */
    public void setBannerUrl(Object bannerUrl)
    {
        this.mBannerUrl = bannerUrl;
    }

    /**
     * @return The BasicSlug
     */
    public String getBasicSlug()
    {
        return mBasicSlug;
    }

    /**
     * @param basicSlug The BasicSlug
     */
    public void setBasicSlug(String basicSlug)
    {
        this.mBasicSlug = basicSlug;
    }

    /**
     * @return The Bio
     */
    public String getBio()
    {
        return mBio;
    }

    /**
     * @param bio The Bio
     */
    public void setBio(String bio)
    {
        this.mBio = bio;
    }

    /**
     * @return The CBrandingHandle
     */
    public Object getCBrandingHandle()
    {
        return mCBrandingHandle;
    }

    /**
     * @param cBrandingHandle The C_BrandingHandle
     */
    public void setCBrandingHandle(Object cBrandingHandle)
    {
        this.mCBrandingHandle = cBrandingHandle;
    }

    /**
     * @return The CDescription
     */
    public Object getCDescription()
    {
        return mCDescription;
    }

    /**
     * @param cDescription The C_Description
     */
    public void setCDescription(Object cDescription)
    {
        this.mCDescription = cDescription;
    }

    /**
     * @return The CEmail
     */
    public Object getCEmail()
    {
        return mCEmail;
    }

    /**
     * @param cEmail The C_Email
     */
    public void setCEmail(Object cEmail)
    {
        this.mCEmail = cEmail;
    }

    /**
     * @return The CFacebookHandle
     */
    public Object getCFacebookHandle()
    {
        return mCFacebookHandle;
    }

    /**
     * @param cFacebookHandle The C_FacebookHandle
     */
    public void setCFacebookHandle(Object cFacebookHandle)
    {
        this.mCFacebookHandle = cFacebookHandle;
    }

    /**
     * @return The CLinkedinHandle
     */
    public Object getCLinkedinHandle()
    {
        return mCLinkedinHandle;
    }

    /**
     * @param cLinkedinHandle The C_LinkedinHandle
     */
    public void setCLinkedinHandle(Object cLinkedinHandle)
    {
        this.mCLinkedinHandle = cLinkedinHandle;
    }

    /**
     * @return The CNamePrefix
     */
    public Object getCNamePrefix()
    {
        return mCNamePrefix;
    }

    /**
     * @param cNamePrefix The C_NamePrefix
     */
    public void setCNamePrefix(Object cNamePrefix)
    {
        this.mCNamePrefix = cNamePrefix;
    }

    /**
     * @return The CNameSuffix
     */
    public Object getCNameSuffix()
    {
        return mCNameSuffix;
    }

    /**
     * @param cNameSuffix The C_NameSuffix
     */
    public void setCNameSuffix(Object cNameSuffix)
    {
        this.mCNameSuffix = cNameSuffix;
    }

    /**
     * @return The CPhoto
     */
    public String getCPhoto()
    {
        return mCPhoto;
    }

    /**
     * @param cPhoto The C_Photo
     */
    public void setCPhoto(String cPhoto)
    {
        this.mCPhoto = cPhoto;
    }

    /**
     * @return The CTwitterHandle
     */
    public Object getCTwitterHandle()
    {
        return mCTwitterHandle;
    }

    /**
     * @param cTwitterHandle The C_TwitterHandle
     */
    public void setCTwitterHandle(Object cTwitterHandle)
    {
        this.mCTwitterHandle = cTwitterHandle;
    }

    /**
     * @return The CUserName
     */
    public Object getCUserName()
    {
        return mCUserName;
    }

    /**
     * @param cUserName The C_UserName
     */
    public void setCUserName(Object cUserName)
    {
        this.mCUserName = cUserName;
    }

    /**
     * @return The CUserStatus
     */
    public Long getCUserStatus()
    {
        return mCUserStatus;
    }

    /**
     * @param cUserStatus The C_UserStatus
     */
    public void setCUserStatus(Long cUserStatus)
    {
        this.mCUserStatus = cUserStatus;
    }

    /**
     * @return The Claimed
     */
    public Boolean getClaimed()
    {
        return mClaimed;
    }

    /**
     * @param claimed The Claimed
     */
    public void setClaimed(Boolean claimed)
    {
        this.mClaimed = claimed;
    }

    /**
     * @return The DOB
     */
    public String getDOB()
    {
        return mDOB;
    }

    /**
     * @param dOB The DOB
     */
    public void setDOB(String dOB)
    {
        this.mDOB = dOB;
    }

    /**
     * @return The Degrees
     */
    public List<String> getDegrees()
    {
        return mDegrees;
    }

    /**
     * @param degrees The Degrees
     */
    public void setDegrees(List<String> degrees)
    {
        this.mDegrees = degrees;
    }

    /**
     * @return The Email
     */
    public Object getEmail()
    {
        return mEmail;
    }

    /**
     * @param email The Email
     */
    public void setEmail(Object email)
    {
        this.mEmail = email;
    }

    /**
     * @return The Fax
     */
    public List<String> getFax()
    {
        return mFax;
    }

    /**
     * @param fax The Fax
     */
    public void setFax(List<String> fax)
    {
        this.mFax = fax;
    }

    /**
     * @return The Featured
     */
    public Boolean getFeatured()
    {
        return mFeatured;
    }

    /**
     * @param featured The Featured
     */
    public void setFeatured(Boolean featured)
    {
        this.mFeatured = featured;
    }

    /**
     * @return The FirstName
     */
    public String getFirstName()
    {
        return mFirstName;
    }

    /**
     * @param firstName The FirstName
     */
    public void setFirstName(String firstName)
    {
        // Null or empty input is stored as "", and anything else is trimmed, e.g. " Ann " becomes
        // "Ann". setLastName and setMiddleName store their input unchanged.
        this.mFirstName = !StringExtensions.isNullOrEmpty(firstName) ? firstName.trim() : "";
    }

    /**
     * @return The Gender
     */
    public String getGender()
    {
        return mGender;
    }

    /**
     * @param gender The Gender
     */
    public void setGender(String gender)
    {
        this.mGender = gender;
    }

    /**
     * @return The GraduationDate
     */
    public String getGraduationDate()
    {
        return mGraduationDate;
    }

    /**
     * @param graduationDate The GraduationDate
     */
    public void setGraduationDate(String graduationDate)
    {
        this.mGraduationDate = graduationDate;
    }

    /**
     * @return The HMOCount
     */
    public Long getHMOCount()
    {
        return mHMOCount;
    }

    /**
     * @param HMOCount The HMOCount
     */
    public void setHMOCount(Long HMOCount)
    {
        this.mHMOCount = HMOCount;
    }

    /**
     * @return The Id
     */
    public String getId()
    {
        return mId;
    }

    /**
     * @param id The Id
     */
    public void setId(String id)
    {
        this.mId = id;
    }

    /**
     * @return The IntId
     */
    public String getIntId()
    {
        return mIntId;
    }

    /**
     * @param intId The IntId
     */
    public void setIntId(String intId)
    {
        this.mIntId = intId;
    }

    /**
     * @return The IsCustomName
     */
    public Boolean getIsCustomName()
    {
        return mIsCustomName;
    }

    /**
     * @param isCustomName The IsCustomName
     */
    public void setIsCustomName(Boolean isCustomName)
    {
        this.mIsCustomName = isCustomName;
    }

    /**
     * @return The IsMedicaidAccepted
     */
    public Boolean getIsMedicaidAccepted()
    {
        return mIsMedicaidAccepted;
    }

    /**
     * @param isMedicaidAccepted The IsMedicaidAccepted
     */
    public void setIsMedicaidAccepted(Boolean isMedicaidAccepted)
    {
        this.mIsMedicaidAccepted = isMedicaidAccepted;
    }

    /**
     * @return The IsMedicareAccepted
     */
    public Boolean getIsMedicareAccepted()
    {
        return mIsMedicareAccepted;
    }

    /**
     * @param isMedicareAccepted The IsMedicareAccepted
     */
    public void setIsMedicareAccepted(Boolean isMedicareAccepted)
    {
        this.mIsMedicareAccepted = isMedicareAccepted;
    }

    /**
     * @return The LanguagesSpoken
     */
    public List<String> getLanguagesSpoken()
    {
        return mLanguagesSpoken;
    }

    /**
     * @param languagesSpoken The LanguagesSpoken
     */
    public void setLanguagesSpoken(List<String> languagesSpoken)
    {
        this.mLanguagesSpoken = languagesSpoken;
    }

    /**
     * @return The LastIndex
     */
    public String getLastIndex()
    {
        return mLastIndex;
    }

    /**
     * @param lastIndex The LastIndex
     */
    public void setLastIndex(String lastIndex)
    {
        this.mLastIndex = lastIndex;
    }

    /**
     * @return The LastName
     */
    public String getLastName()
    {
        return mLastName;
    }

    /**
     * @param lastName The LastName
     */
    public void setLastName(String lastName)
    {
        this.mLastName = lastName;
    }

    /**
     * @return The LastUpdated
     */
    public String getLastUpdated()
    {
        return mLastUpdated;
    }

    /**
     * @param lastUpdated The LastUpdated
     */
    public void setLastUpdated(String lastUpdated)
    {
        this.mLastUpdated = lastUpdated;
    }

    /**
     * @return The Location
     */
    public Location getLocation()
    {
        return mLocation;
    }

    /**
     * @param location The Location
     */
    public void setLocation(Location location)
    {
        this.mLocation = location;
    }

    /**
     * @return The LocationIds
     */
    public Object getLocationIds()
    {
        return mLocationIds;
    }

    /**
     * @param locationIds The LocationIds
     */
    public void setLocationIds(Object locationIds)
    {
        this.mLocationIds = locationIds;
    }

    /**
     * @return The LocationSponsor
     */
    public List<Object> getLocationSponsor()
    {
        return mLocationSponsor;
    }

    /**
     * @param locationSponsor The LocationSponsor
     */
    public void setLocationSponsor(List<Object> locationSponsor)
    {
        this.mLocationSponsor = locationSponsor;
    }

    /**
     * @return The MedicalGroupCode
     */
    public String getMedicalGroupCode()
    {
        return mMedicalGroupCode;
    }

    /**
     * @param medicalGroupCode The MedicalGroupCode
     */
    public void setMedicalGroupCode(String medicalGroupCode)
    {
        this.mMedicalGroupCode = medicalGroupCode;
    }

    /**
     * @return The MedicalSchool
     */
    public String getMedicalSchool()
    {
        return mMedicalSchool;
    }

    /**
     * @param medicalSchool The MedicalSchool
     */
    public void setMedicalSchool(String medicalSchool)
    {
        this.mMedicalSchool = medicalSchool;
    }

    /**
     * @return The MiddleName
     */
    public String getMiddleName()
    {
        return mMiddleName;
    }

    /**
     * @param middleName The MiddleName
     */
    public void setMiddleName(String middleName)
    {
        this.mMiddleName = middleName;
    }

    /**
     * @return The Name
     */
    public String getName()
    {
        return mName;
    }

    /**
     * @param name The Name
     */
    public void setName(String name)
    {
        this.mName = name;
    }

    /**
     * @return The Npi
     */
    public String getNpi()
    {
        return mNpi;
    }

    /**
     * @param npi The Npi
     */
    public void setNpi(String npi)
    {
        this.mNpi = npi;
    }

    /**
     * @return The OfficeHours
     */
    public List<OfficeHour> getOfficeHours()
    {
        return mOfficeHours;
    }

    /**
     * @param officeHours The OfficeHours
     */
    public void setOfficeHours(List<OfficeHour> officeHours)
    {
        this.mOfficeHours = officeHours;
    }

    /**
     * @return The OrigPhone
     */
    public Object getOrigPhone()
    {
        return mOrigPhone;
    }

    /**
     * @param origPhone The OrigPhone
     */
    public void setOrigPhone(Object origPhone)
    {
        this.mOrigPhone = origPhone;
    }

    /**
     * @return The ParentPracticeId
     */
    public String getParentPracticeId()
    {
        return mParentPracticeId;
    }

    /**
     * @param parentPracticeId The ParentPracticeId
     */
    public void setParentPracticeId(String parentPracticeId)
    {
        this.mParentPracticeId = parentPracticeId;
    }

    /**
     * @return The ParentPracticeIntId
     */
    public String getParentPracticeIntId()
    {
        return mParentPracticeIntId;
    }

    /**
     * @param parentPracticeIntId The ParentPracticeIntId
     */
    public void setParentPracticeIntId(String parentPracticeIntId)
    {
        this.mParentPracticeIntId = parentPracticeIntId;
    }

    /**
     * @return The Phone
     */
    public List<String> getPhone()
    {
        return mPhone;
    }

    /**
     * @param phone The Phone
     */
    public void setPhone(List<String> phone)
    {
        this.mPhone = phone;
    }

    /**
     * @return The Photo
     */
    public String getPhoto()
    {
        return mPhoto;
    }

    /**
     * @param photo The Photo
     */
    public void setPhoto(String photo)
    {
        this.mPhoto = photo;
    }

    /**
     * @return The PhysicianCount
     */
    public Long getPhysicianCount()
    {
        return mPhysicianCount;
    }

    /**
     * @param physicianCount The PhysicianCount
     */
    public void setPhysicianCount(Long physicianCount)
    {
        this.mPhysicianCount = physicianCount;
    }

    /**
     * @return The PracticeCount
     */
    public Long getPracticeCount()
    {
        return mPracticeCount;
    }

    /**
     * @param practiceCount The PracticeCount
     */
    public void setPracticeCount(Long practiceCount)
    {
        this.mPracticeCount = practiceCount;
    }

    /**
     * @return The PracticeName
     */
    public String getPracticeName()
    {
        return mPracticeName;
    }

    /**
     * @param practiceName The PracticeName
     */
    public void setPracticeName(String practiceName)
    {
        this.mPracticeName = practiceName;
    }

    /**
     * @return The ProfileType
     */
    public int getProfileType()
    {
        return mProfileType;
    }

    /**
     * @param profileType The ProfileType
     */
    public void setProfileType(int profileType)
    {
        this.mProfileType = profileType;
    }

    /**
     * @return The ProviderIds
     */
    public List<String> getProviderIds()
    {
        return mProviderIds;
    }

    /**
     * @param providerIds The ProviderIds
     */
    public void setProviderIds(List<String> providerIds)
    {
        this.mProviderIds = providerIds;
    }

    /**
     * @return The Ratings
     */
    public Ratings getRatings()
    {
        return mRatings;
    }

    /**
     * @param ratings The Ratings
     */
    public void setRatings(Ratings ratings)
    {
        this.mRatings = ratings;
    }

    /**
     * @return The Services
     */
    public Object getServices()
    {
        return mServices;
    }

    /**
     * @param services The Services
     */
    public void setServices(Object services)
    {
        this.mServices = services;
    }

    /**
     * @return The SlugWithGuid
     */
    public String getSlugWithGuid()
    {
        return mSlugWithGuid;
    }

    /**
     * @param slugWithGuid The SlugWithGuid
     */
    public void setSlugWithGuid(String slugWithGuid)
    {
        this.mSlugWithGuid = slugWithGuid;
    }

    /**
     * @return The SpecialtyCount
     */
    public Long getSpecialtyCount()
    {
        return mSpecialtyCount;
    }

    /**
     * @param specialtyCount The SpecialtyCount
     */
    public void setSpecialtyCount(Long specialtyCount)
    {
        this.mSpecialtyCount = specialtyCount;
    }

    /**
     * @return The SpecialtyNames
     */
    public List<String> getSpecialtyNames()
    {
        return mSpecialtyNames;
    }

    /**
     * @param specialtyNames The SpecialtyNames
     */
    public void setSpecialtyNames(List<String> specialtyNames)
    {
        this.mSpecialtyNames = specialtyNames;
    }

    /**
     * @return The SponsorID
     */
    public String getSponsorID()
    {
        return mSponsorID;
    }

    /**
     * @param sponsorID The SponsorID
     */
    public void setSponsorID(String sponsorID)
    {
        this.mSponsorID = sponsorID;
    }

    /**
     * @return The Suffix
     */
    public String getSuffix()
    {
        return mSuffix;
    }

    /**
     * @param suffix The Suffix
     */
    public void setSuffix(String suffix)
    {
        this.mSuffix = suffix;
    }

    /**
     * @return The Url
     */
    public String getUrl()
    {
        return mUrl;
    }

    /**
     * @param url The Url
     */
    public void setUrl(String url)
    {
        this.mUrl = url;
    }

    public String getWebsiteUrl()
    {
        return mWebsiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl)
    {
        this.mWebsiteUrl = websiteUrl;
    }

    /**
     * Returns false when the response had no IsAcceptingNewPatients and the setter was never
     * called. The setter takes a primitive, so the
     * field is never null after it runs.
     */
    public boolean isAcceptingNewPatients()
    {
        return mIsAcceptingNewPatients != null && mIsAcceptingNewPatients;
    }

    public void setIsAcceptingNewPatients(boolean isAcceptingNewPatients)
    {
        this.mIsAcceptingNewPatients = isAcceptingNewPatients;
    }

    public String getYearsOfExperience()
    {
        return mYearsOfExperience;
    }

    public void setYearsOfExperience(String yearsOfExperience)
    {
        this.mYearsOfExperience = yearsOfExperience;
    }

    /**
     * Joins the non-empty first, middle and last names with single spaces and skips empty parts,
     * so there are no leading or doubled spaces. For example, "Ann", null, "Lee" gives "Ann Lee",
     * and all parts empty gives "". The parts are not trimmed.
     */
    public String getFullName()
    {
        String returnString = StringExtensions.isNotEmpty(mFirstName) ? mFirstName : "";

        if (!StringExtensions.isNullOrEmpty(mMiddleName))
        {
            if (StringExtensions.isNotEmpty(returnString))
            {
                returnString += " " + mMiddleName;
            }
            else
            {
                returnString = mMiddleName;
            }
        }

        if (StringExtensions.isNotEmpty(mLastName))
        {
            if (StringExtensions.isNotEmpty(returnString))
            {
                returnString += " " + mLastName;
            }
            else
            {
                returnString = mLastName;
            }
        }

        return returnString;
    }

    /**
     * @return the physician's name in the given format
     */
    public String prettyPrintDoctorName(LHDirectoryPhysicianProfile.DisplayNameFormat format)
    {
        // Logs the raw middle name at error level on every call, before it is normalized.
        Trace.e("middle", mMiddleName);

        // Writes to the field itself, so getMiddleName returns "" rather than null after any call
        // to this method.
        if (StringExtensions.isNullOrEmpty(mMiddleName))
        {
            mMiddleName = "";
        }

        // A middle name that is a single space or the text "null" in any case counts as absent.
        String middleName = (!mMiddleName.equals("") && !mMiddleName.equals(null) && !mMiddleName.equals(" ") && !mMiddleName.equalsIgnoreCase("null")) ? mMiddleName : "";

        Trace.e("middle", middleName);

        // Uses the same absent rule as the middle name. suffixDot is only used below as a presence
        // test. The fullName branch appends the bare trimmed mSuffix without the dot.
        String suffixDot = (mSuffix != null && !mSuffix.equals("") && !mSuffix.equals(null) && !mSuffix.equals(" ") && !mSuffix.equalsIgnoreCase("null")) ? mSuffix + "." : "";
        String degrees = "";

        if (mDegrees != null)
        {
            if (mDegrees.size() > 0)
            {
                // Degrees follow ", " and are joined by "- ". For example, ["MD", "PhD"] gives ",
                // MD- PhD".
                degrees = (", " + TextUtils.join("- ", mDegrees));

                // A list holding one empty entry yields only ", ", which is dropped here.
                if (degrees.equalsIgnoreCase(", "))
                {
                    degrees = "";
                }
            }
        }


        String firstName = mFirstName != null ? mFirstName : "";
        String lastName = mLastName != null ? mLastName : "";

        // A null format throws NullPointerException at this switch.
        switch (format)
        {


                // Builds suffix, first, middle, last, then degrees. For example, suffix "Jr",
                // "Ann", "Lee", ["MD"] gives "Jr Ann Lee, MD". A null first or last name is
                // skipped.
                case fullName:
                    StringBuilder stringBuilder = new StringBuilder();

                    if (suffixDot.trim().length() > 0)
                    {
                        stringBuilder.append(mSuffix.trim()).append(" ");
                    }

                    if (firstName.trim().length() > 0)
                    {
                        stringBuilder.append(firstName.trim()).append(" ");
                    }

                    if (middleName.trim().length() > 0)
                    {
                        stringBuilder.append(middleName.trim()).append(" ");
                    }

                    if (lastName.trim().length() > 0)
                    {
                        stringBuilder.append(lastName.trim());
                    }

                    if (degrees.trim().length() > 0)
                    {
                        stringBuilder.append(degrees);
                    }

                    // The quotes around the value make stray spaces visible in the log.
                    Trace.d("defects","Check spaces in name:'" + stringBuilder.toString() + "'");

                    return stringBuilder.toString();

                // For example, "Ann", "Lee" and ", MD" give "Ann Lee, MD". The middle name is
                // included only when it is not blank. A null first or last name counts as empty.
                case shortName:
                    if (middleName.trim().length() == 0)
                    {
                        return String.format("%s %s%s", firstName.trim(), lastName.trim(), degrees);
                    }
                    else
                    {
                        return String.format("%s %s %s%s",
                                firstName.trim(),
                                middleName.trim(),
                                lastName.trim(),
                                degrees);
                    }
                // Uses untrimmed values with fixed separators, so an empty middle name gives "Dr.
                // Ann  Lee". A null first or last name prints as "null".
                case regularName:
                    return String.format("Dr. %s %s %s",mFirstName, middleName, mLastName);
                case superShortName:
                    return String.format("Dr. %s",mLastName);

                // A null name part prints as "null", since %s formats null that way.
                case firstNameLastName:
                    return String.format("%s %s",mFirstName, mLastName);

                // Produces a lowercase, hyphen-joined form in which only the middle initial is
                // used. For example, "Ann", "J", "Lee" with no degrees gives "dr-ann-j-lee". A null
                // first or last name counts as empty.
                case analyticName:

                    if (StringExtensions.isNotEmpty(degrees))
                    {
                        // Strips the comma that the degree-building step put in front.
                        degrees = degrees.replace(",","");
                    }

                    if (degrees.length() > 0)
                    {
                        if (middleName.length() > 0)
                        {
                            return String.format("dr-%s-%s-%s-%s",firstName.toLowerCase(), middleName.toLowerCase().charAt(0), lastName.toLowerCase(), degrees.toLowerCase());
                        }
                        else
                        {
                            return String.format("dr-%s-%s-%s",firstName.toLowerCase(), lastName.toLowerCase(), degrees.toLowerCase());
                        }
                    }
                    else
                    {
                        if (middleName.length() > 0)
                        {
                            return String.format("dr-%s-%s-%s",firstName.toLowerCase(), middleName.toLowerCase().charAt(0), lastName.toLowerCase());
                        }
                        else
                        {
                            return String.format("dr-%s-%s",firstName.toLowerCase(), lastName.toLowerCase());
                        }
                    }

                // Any format value without a case above ends here.
                default:
                    throw new IllegalArgumentException("Cannot handle this format" + format);
                }
    }

    /**
     * @return the first phone number of the physician
     */
    public String getPrettyPhoneNumber()
    {
        // Only the first listed number is used. The result is "" when the list is null or empty,
        // or when the first entry is empty or shorter than ten characters after trimming.
        String phone = "";

        if (mPhone != null)
        {
            if (mPhone.size() > 0)
            {
                phone = mPhone.get(0);
                if (!StringExtensions.isNullOrEmpty(phone) && phone.trim().length() >= 10)
                {
                    // Splits the first ten characters into groups of 3, 3 and 4, so "5551234567"
                    // gives "(555) 123-4567". Anything after the tenth character is dropped.
                    phone = String.format("(%s) %s-%s",
                                          phone.substring(0, 3),
                                          phone.substring(3, 6),
                                          phone.substring(6, 10));
                }
                else
                {
                    phone = "";
                }
            }
        }

        return phone;
    }

    /**
     * Creates and returns a full string of the physician's name, with suffix, if exists
     *
     * @return String: full physician name with suffix, if exists
     */
    public String buildPhysicianName()
    {
        // Puts the suffix in front of the full name with one space, e.g. "Jr" and "Ann Lee" give
        // "Jr Ann Lee". With no suffix the result equals getFullName. Unlike
        // prettyPrintDoctorName, this keeps a suffix of "null" or a single space.
        String physicianName = "";

        if (!StringExtensions.isNullOrEmpty(getSuffix()))
        {
            physicianName = String.format("%s %s", getSuffix(), getFullName());
        }
        else
        {
            physicianName = getFullName();
        }

        return physicianName;
    }
}
