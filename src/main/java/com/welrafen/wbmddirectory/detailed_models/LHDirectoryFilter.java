/*
 * Holds the user's current directory search criteria in one shared instance and turns them into
 * request parameters. formLinkWithOptions builds a query string, while formQueryParameters and
 * formQueryParameters_V2 build key/value maps that differ in key names and location format. Facet
 * selections such as insurance or specialty are cleared whenever the location changes. They are
 * sent only while the gate formed by ignoreDynamicFilters and the two update flags is open.
 * getSortOrder and getGenderName turn the integer codes into the text the builders send.
 */
package com.welrafen.wbmddirectory.detailed_models;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LHDirectoryFilter {
    /**
     * Created eagerly at class load. The private constructor makes getInstance the only way to
     * reach this state.
     */
    private  static LHDirectoryFilter instance = new LHDirectoryFilter();

    /**
     * mIsUpdateFacet is separate from updatePhysicianFacet and updateHospitalFacet. None of the
     * query builders read it.
     */
    public boolean isUpdateFacet() {
        return mIsUpdateFacet;
    }

    private boolean mIsUpdateFacet;

    public void setUpdateFacet(boolean updateFacet) {
        this.mIsUpdateFacet = updateFacet;
    }

    /**
     * Only lowers mIsUpdateFacet. The selected facets and the other flags keep their values.
     */
    public void resetFacets(){
        mIsUpdateFacet = false;
    }

    /**
     * Expected to be 0, 1 or 2, as getSortOrder maps them. Any other value is sent as bestmatch.
     */
    private int sortBy;
    private Location location;
    /**
     * Search distance sent by the builders. It is 40 after construction and after resetFilter.
     */
    private int radius;
    private Facet insurance;
    private boolean acceptMedicare;
    private boolean acceptMedicaid;
    /**
     * -1 means no preference and keeps gender out of every request. getGenderName maps 0 and 1,
     * and any other value is sent as undefined.
     */
    private int gender;
    private boolean acceptNewPatients;
    private Facet procedurePerformed;
    private Facet hospitalAffiliation;
    private Facet conditionsTreated;
    private Facet yearsPracticing;
    /**
     * specialty is cleared both by setUpdatePhysicianFacet and by setUpdateHospitalFacet, because
     * it is one of the selections each of them drops.
     */
    private Facet specialty;
    private boolean open24H;
    private boolean clinicOnSite;
    private Facet hospitalType;
    private boolean showFilter;
    /**
     * Separate from location. None of the builders here read it; they use location only.
     */
    private Location mCurrentLocation;
    private boolean updateHospitalFacet;
    private boolean updatePhysicianFacet;
    /**
     * When this is true and both update flags are also true, the facet-backed filters (insurance
     * through hospitalType) are left out of every request.
     */
    private boolean ignoreDynamicFilters;
    private String currentText;
    private String conditionId;
    /**
     * 0 means no minimum. The two maps then omit minrating, but formLinkWithOptions still sends
     * minrating=0.
     */
    private int starsRating;


    /**
     * Starts with both update flags false, whereas resetFilter sets them true.
     */
    private LHDirectoryFilter() {
        sortBy = 0;
        location = null;

        radius = 40;
        /*Default value unless user provides other one*/
        insurance = null;
        acceptMedicare = false;
        acceptMedicaid = false;
        gender = -1;
        acceptNewPatients = false;
        procedurePerformed = null;
        hospitalAffiliation = null;
        conditionsTreated = null;
        yearsPracticing = null;
        specialty = null;
        open24H = false;
        clinicOnSite = false;

        hospitalType = null;
        showFilter = false;
        mCurrentLocation = null;
        ignoreDynamicFilters = false;

        updateHospitalFacet = false;
        updatePhysicianFacet = false;
        // currentText is stored only for callers. No builder in this class adds it to a request.
        currentText = "";
        conditionId = "";
        starsRating = 0;
    }

    /**
     * Unlike the constructor, this leaves location, mCurrentLocation and currentText as they are,
     * and it raises both update flags. Since ignoreDynamicFilters becomes false, the facet gate in
     * the builders is open, although no facet is selected any more.
     */
    public void resetFilter() {
        sortBy = 0;

        radius = 40;
        /*Default value unless user provides other one*/
        insurance = null;
        acceptMedicare = false;
        acceptMedicaid = false;
        gender = -1;
        acceptNewPatients = false;
        procedurePerformed = null;
        hospitalAffiliation = null;
        conditionsTreated = null;
        yearsPracticing = null;
        specialty = null;
        open24H = false;
        clinicOnSite = false;

        hospitalType = null;
        showFilter = false;
        ignoreDynamicFilters = false;

        updateHospitalFacet = true;
        updatePhysicianFacet = true;
        conditionId = "";
        starsRating = 0;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Clears every facet selection except yearsPracticing and marks both facet categories for
     * update. Radius, rating, sort order and the boolean toggles stay as they were.
     */
    public void setLocation(Location location) {
        this.location = location;

        // If ignoreDynamicFilters is already true, raising both flags closes the facet gate until
        // one flag is lowered again.
        this.updatePhysicianFacet = true;
        this.updateHospitalFacet = true;

        insurance = null;
        procedurePerformed = null;
        hospitalAffiliation = null;
        conditionsTreated = null;
        specialty = null;
        hospitalType = null;
    }

    public int getStarsRating() {
        return starsRating;
    }

    public void setStarsRating(int starsRating) {
        this.starsRating = starsRating;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Facet getInsurance() {
        return insurance;
    }

    public void setInsurance(Facet insurance) {
        this.insurance = insurance;
    }

    public boolean isAcceptMedicare() {
        return acceptMedicare;
    }

    public void setAcceptMedicare(boolean acceptMedicare) {
        this.acceptMedicare = acceptMedicare;
    }

    public boolean isAcceptMedicaid() {
        return acceptMedicaid;
    }

    public void setAcceptMedicaid(boolean acceptMedicaid) {
        this.acceptMedicaid = acceptMedicaid;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isAcceptNewPatients() {
        return acceptNewPatients;
    }

    public void setAcceptNewPatients(boolean acceptNewPatients) {
        this.acceptNewPatients = acceptNewPatients;
    }

    public Facet getProcedurePerformed() {
        return procedurePerformed;
    }

    public void setProcedurePerformed(Facet procedurePerformed) {
        this.procedurePerformed = procedurePerformed;
    }

    public Facet getHospitalAffiliation() {
        return hospitalAffiliation;
    }

    public void setHospitalAffiliation(Facet hospitalAffiliation) {
        this.hospitalAffiliation = hospitalAffiliation;
    }

    public Facet getConditionsTreated() {
        return conditionsTreated;
    }

    public void setConditionsTreated(Facet conditionsTreated) {
        this.conditionsTreated = conditionsTreated;
    }

    public Facet getYearsPracticing() {
        return yearsPracticing;
    }

    public void setYearsPracticing(Facet yearsPracticing) {
        this.yearsPracticing = yearsPracticing;
    }

    public Facet getSpecialty() {
        return specialty;
    }

    public void setSpecialty(Facet specialty) {
        this.specialty = specialty;
    }

    public boolean isOpen24H() {
        return open24H;
    }

    public void setOpen24H(boolean open24H) {
        this.open24H = open24H;
    }

    public boolean isClinicOnSite() {
        return clinicOnSite;
    }

    public void setClinicOnSite(boolean clinicOnSite) {
        this.clinicOnSite = clinicOnSite;
    }

    public Facet getHospitalType() {
        return hospitalType;
    }

    public void setHospitalType(Facet hospitalType) {
        this.hospitalType = hospitalType;
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(Location mCurrentLocation) {
        this.mCurrentLocation = mCurrentLocation;
    }

    public boolean isUpdatePhysicianFacet() {
        return updatePhysicianFacet;
    }

    public boolean isUpdateHospitalFacet() {
        return updateHospitalFacet;
    }

    /**
     * When facet updating is switched off while dynamic filters were being ignored, the physician
     * selections and specialty are dropped. ignoreDynamicFilters is also lowered, which reopens
     * the gate in the builders. hospitalType is left alone here.
     */
    public void setUpdatePhysicianFacet(boolean updatePhysicianFacet) {
        this.updatePhysicianFacet = updatePhysicianFacet;

        // Does nothing beyond storing the flag when it is raised, or when ignoreDynamicFilters is
        // already false.
        if (!updatePhysicianFacet && ignoreDynamicFilters) {
            insurance = null;
            procedurePerformed = null;
            hospitalAffiliation = null;
            conditionsTreated = null;
            specialty = null;

            ignoreDynamicFilters = false;
        }
    }

    /**
     * Hospital counterpart of setUpdatePhysicianFacet. It drops hospitalType and specialty but
     * keeps insurance, procedure, affiliation and condition.
     */
    public void setUpdateHospitalFacet(boolean updateHospitalFacet) {
        this.updateHospitalFacet = updateHospitalFacet;

        if (!updateHospitalFacet && ignoreDynamicFilters) {
            hospitalType = null;
            specialty = null;

            ignoreDynamicFilters = false;
        }
    }

    public boolean isIgnoreDynamicFilters() {
        return ignoreDynamicFilters;
    }

    public void setIgnoreDynamicFilters(boolean ignoreDynamicFilters) {
        this.ignoreDynamicFilters = ignoreDynamicFilters;
    }

    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    public static LHDirectoryFilter getInstance() {
        return instance;
    }

    public boolean isShowFilter() {
        return showFilter;
    }

    public void setShowFilter(boolean showFilter) {
        this.showFilter = showFilter;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * Builds an ampersand-joined query string. Every option part starts with "&", so without a
     * location the result begins with "&so=". Example: no location, sortBy 1, radius 40, gender 0,
     * starsRating 0 and nothing else set gives "&so=distance&distance=40&gender=male&minrating=0".
     */
    public String formLinkWithOptions() {
        String result = "";

        if (location != null ) {
            try {
                // A missing city, state or zip becomes an empty string, so their keys still appear
                // with empty values. lon and lat are appended without URL-encoding.
                String city =  StringExtensions.isNotEmpty(location.getCity()) ? location.getCity() : "";
                String state = StringExtensions.isNotEmpty(location.getState()) ? location.getState() : "";
                // The zip is encoded first and then tested. It is appended only when
                // Util.isNumeric accepts the encoded value.
                String zip = URLEncoder.encode(StringExtensions.isNotEmpty(location.getZip()) ? location.getZip() : "", "UTF-8");

                result += "state=" + URLEncoder.encode(state, "UTF-8") +
                        "&city=" + URLEncoder.encode(city, "UTF-8") +
                        "&lon=" +  (StringExtensions.isNotEmpty(location.getLongitude()) ? location.getLongitude() : "") +
                        "&lat=" + (StringExtensions.isNotEmpty(location.getLatitude()) ? location.getLatitude() : "") ;

                if (Util.isNumeric(zip)) {
                    result += "&zip=" + zip;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // The sort order and distance are always sent, whatever else is set.
        result += "&so=" + getSortOrder();

        result += "&distance=" + radius;

        // Boolean toggles are sent only when true, as the text "true". A false toggle simply
        // leaves the key out.
        if (acceptMedicare) {
            result += "&medicare=" + acceptMedicare;
        }

        if (acceptMedicaid) {
            result += "&medicaid=" + acceptMedicaid;
        }

        if (gender != -1) {
            result += "&gender=" + getGenderName();
        }

        if (acceptNewPatients) {
            result += "&newpat=" + acceptNewPatients;
        }

        result += "&minrating=" + getStarsRating();

        // Facet-backed options are skipped only when ignoreDynamicFilters and both update flags
        // are all true; any one of them false opens the gate. For example, calling setLocation
        // while ignoreDynamicFilters is true makes all three true, so nothing here is sent.
        if (!ignoreDynamicFilters || !updatePhysicianFacet || !updateHospitalFacet) {
            if (insurance != null) {
                result += "&hp=" + insurance.getId();
            }

            if (procedurePerformed != null) {
                result += "&proc=" + procedurePerformed.getId();
            }

            if (hospitalAffiliation != null) {
                result += "&h=" + hospitalAffiliation.getId();
            }

            if (conditionsTreated != null) {
                result += "&cond=" + conditionsTreated.getId();
            }

            if (specialty != null) {
                result += "&sd=" + specialty.getId();
            }

            if (hospitalType != null) {
                result += "&ht=" + hospitalType.getId();
            }
        }

        // Sends the facet's years value rather than its id. It sits outside the gate, so it is
        // sent even while dynamic filters are ignored.
        if (yearsPracticing != null) {
            result += "&years=" + yearsPracticing.getYearsPracticing();
        }

        if (clinicOnSite) {
            result += "&hclinic=" + clinicOnSite;
        }

        if (open24H) {
            result += "&open24=" + open24H;
        }

        // Both null and "" leave sc out.
        if (!StringExtensions.isNullOrEmpty(conditionId)) {
            result += "&sc=" + conditionId;
        }

        return result;
    }

    /**
     * Maps sortBy to the text sent as so or sortby: 0 gives bestmatch, 1 gives distance and 2
     * gives rating. Any other value keeps the bestmatch default.
     */
    public String getSortOrder() {
        String sortOrder = "bestmatch";
        switch (sortBy) {
            case 0:
                sortOrder = "bestmatch";
                break;
            case 1:
                sortOrder = "distance";
                break;
            case 2:
                sortOrder = "rating";
                break;
        }

        return sortOrder;
    }

    /**
     * Maps gender 0 to male and 1 to female. Anything else stays undefined, but the builders call
     * this only when gender is not -1.
     */
    public String getGenderName() {
        String genderName = "undefined";
        switch (gender) {
            case 0:
                genderName = "male";
                break;
            case 1:
                genderName = "female";
                break;
        }

        return genderName;
    }

    /**
     * Returns an empty map when location is null, because every key, even so and distance, is
     * added inside the location block. The city, state and zip values are already URL-encoded,
     * while lon and lat are not. HashMap gives no key order.
     */
    public Map<String, String> formQueryParameters(boolean isMaxRadius) {
        Map<String, String> queryParams = new HashMap<>();

        if (location != null) {
            try {
                String city = StringExtensions.isNotEmpty(location.getCity()) ? location.getCity() : "";
                String state = StringExtensions.isNotEmpty(location.getState()) ? location.getState() : "";
                String zip = StringExtensions.isNotEmpty(location.getZip()) ? location.getZip() : "";

                city = URLEncoder.encode(city, "UTF-8");
                state = URLEncoder.encode(state, "UTF-8");
                zip = URLEncoder.encode(zip, "UTF-8");

                String longitude = StringExtensions.isNotEmpty(location.getLongitude()) ? location.getLongitude() : "";
                String latitude = StringExtensions.isNotEmpty(location.getLatitude()) ? location.getLatitude() : "";

                queryParams.put("state", state);
                queryParams.put("city", city);
                queryParams.put("lon", longitude);
                queryParams.put("lat", latitude);

                // The zip is added only when Util.isNumeric accepts its encoded form. An empty zip
                // is handled the same way.
                if (Util.isNumeric(zip)) {
                    queryParams.put("zip", zip);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            queryParams.put("so", getSortOrder());
            // When isMaxRadius is true, 75 is sent in place of radius; otherwise radius is sent.
            // For example, radius 40 gives "40", or "75" when isMaxRadius is true.
            queryParams.put("distance", Integer.toString(isMaxRadius ? 75 : radius));

            if (acceptMedicare) {
                queryParams.put("medicare", String.valueOf(acceptMedicare));
            }

            // Unlike formLinkWithOptions, minrating is sent only when the rating is above 0.
            if (starsRating > 0) {
                queryParams.put("minrating", String.valueOf(starsRating));
            }

            if (acceptMedicaid) {
                queryParams.put("medicaid", String.valueOf(acceptMedicaid));
            }

            if (gender != -1) {
                queryParams.put("gender", getGenderName());
            }

            if (acceptNewPatients) {
                queryParams.put("newpat", String.valueOf(acceptNewPatients));
            }

            // Same gate as in formLinkWithOptions: these keys are left out only when all three
            // flags are true.
            if (!ignoreDynamicFilters || !updatePhysicianFacet || !updateHospitalFacet) {
                if (insurance != null) {
                    queryParams.put("hp", insurance.getId());
                }

                if (procedurePerformed != null) {
                    queryParams.put("proc", procedurePerformed.getId());
                }

                if (hospitalAffiliation != null) {
                    queryParams.put("h", hospitalAffiliation.getId());
                }

                if (conditionsTreated != null) {
                    queryParams.put("cond", conditionsTreated.getId());
                }

                if (specialty != null) {
                    queryParams.put("sd", specialty.getId());
                }

                if (hospitalType != null) {
                    queryParams.put("ht", hospitalType.getId());
                }
            }

            if (yearsPracticing != null) {
                // years takes the facet's years value, not its id, and it is sent regardless of
                // the gate.
                queryParams.put("years", yearsPracticing.getYearsPracticing());
            }

            if (clinicOnSite) {
                queryParams.put("hclinic", String.valueOf(clinicOnSite));
            }

            if (open24H) {
                queryParams.put("open24", String.valueOf(open24H));
            }

            if (!StringExtensions.isNullOrEmpty(conditionId)) {
                queryParams.put("sc", conditionId);
            }
        }

        return queryParams;
    }

    /**
     * Follows the same rules as formQueryParameters and returns an empty map without a location.
     * The location is sent as one pt value, "latitude,longitude", with no city, state or zip keys.
     * Several keys are renamed: sortby, newpatient, insuranceid and specialtyid.
     */
    public Map<String, String> formQueryParameters_V2(boolean isMaxRadius) {
        Map<String, String> queryParams = new HashMap<>();

        if (location != null) {
            try {
                String city = StringExtensions.isNotEmpty(location.getCity()) ? location.getCity() : "";
                String state = StringExtensions.isNotEmpty(location.getState()) ? location.getState() : "";
                String zip = StringExtensions.isNotEmpty(location.getZip()) ? location.getZip() : "";

                city = URLEncoder.encode(city, "UTF-8");
                state = URLEncoder.encode(state, "UTF-8");
                zip = URLEncoder.encode(zip, "UTF-8");

                String longitude = StringExtensions.isNotEmpty(location.getLongitude()) ? location.getLongitude() : "";
                String latitude = StringExtensions.isNotEmpty(location.getLatitude()) ? location.getLatitude() : "";

                // Missing parts fall back to empty strings, so a missing latitude with longitude
                // "-75.2" gives ",-75.2", and a missing pair gives ",".
                queryParams.put("pt", latitude + "," + longitude);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            queryParams.put("sortby", getSortOrder());
            queryParams.put("distance", Integer.toString(radius));

            if (acceptMedicare) {
                queryParams.put("medicare", String.valueOf(acceptMedicare));
            }

            if (acceptMedicaid) {
                queryParams.put("medicaid", String.valueOf(acceptMedicaid));
            }

            if (gender != -1) {
                queryParams.put("gender", getGenderName());
            }

            if (acceptNewPatients) {
                queryParams.put("newpatient", String.valueOf(acceptNewPatients));
            }

            // Sent only above 0, as in formQueryParameters.
            if (starsRating > 0) {
                queryParams.put("minrating", String.valueOf(starsRating));
            }

            // Only insuranceid and specialtyid differ from the first map's keys. proc, h, cond and
            // ht keep their names.
            if (!ignoreDynamicFilters || !updatePhysicianFacet || !updateHospitalFacet) {
                if (insurance != null) {
                    queryParams.put("insuranceid", insurance.getId());
                }

                if (procedurePerformed != null) {
                    queryParams.put("proc", procedurePerformed.getId());
                }

                if (hospitalAffiliation != null) {
                    queryParams.put("h", hospitalAffiliation.getId());
                }

                if (conditionsTreated != null) {
                    queryParams.put("cond", conditionsTreated.getId());
                }

                if (specialty != null) {
                    queryParams.put("specialtyid", specialty.getId());
                }

                if (hospitalType != null) {
                    queryParams.put("ht", hospitalType.getId());
                }
            }

            if (yearsPracticing != null) {
                queryParams.put("years", yearsPracticing.getYearsPracticing());
            }

            if (clinicOnSite) {
                queryParams.put("hclinic", String.valueOf(clinicOnSite));
            }

            if (open24H) {
                queryParams.put("open24", String.valueOf(open24H));
            }

            if (!StringExtensions.isNullOrEmpty(conditionId)) {
                queryParams.put("sc", conditionId);
            }
        }

        return queryParams;
    }
}
