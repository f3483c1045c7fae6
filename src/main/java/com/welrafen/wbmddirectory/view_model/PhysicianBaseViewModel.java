/*
 * Shared helpers for physician screens that read a PhysicianProfileResponse, usually wrapped in an
 * ObservableField, and the search-result types Response and Provider. The has* guards walk from
 * the response to its data list and to the entry at PROFILE_INDEX. The getters read fields only
 * after a guard passes and otherwise return "", null or 0.1f. A practice location is chosen either
 * by matching a location id or by distance to the search point kept in LHDirectoryFilter. The
 * Application passed to the constructor supplies string resources.
 */
package com.welrafen.wbmddirectory.view_model;

import android.app.Application;
import android.location.Location;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;

import java.util.List;

public class PhysicianBaseViewModel extends AndroidViewModel {
    public static final int PROFILE_INDEX = 0;

    public PhysicianBaseViewModel(Application application) {
        super(application);
    }

    /**
     * Requires a non-empty data list, so helpers that check this first can read get(0) safely.
     */
    protected boolean hasData(ObservableField<PhysicianProfileResponse> currentProvider) {
        return currentProvider != null
                && currentProvider.get() != null
                && currentProvider.get().getData() != null
                && !currentProvider.get().getData().isEmpty();
    }

    /**
     * Unlike the ObservableField version, this accepts an empty data list.
     * hasProfile(PhysicianProfileResponse) adds the emptiness check.
     */
    protected boolean hasData(PhysicianProfileResponse currentProvider) {
        return currentProvider != null
                && currentProvider.getData() != null;
    }

    /**
     * The extra null check is already implied by hasData, so this gives the same result as
     * hasData.
     */
    protected boolean hasProfile(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider) && currentProvider.get().getData() != null;
    }

    /**
     * Also requires pagedata and its omniture object on the first entry.
     */
    protected boolean hasOmniture(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider)
                && currentProvider.get().getData() != null
                && !currentProvider.get().getData().isEmpty()
                && currentProvider.get().getData().get(0) != null
                && currentProvider.get().getData().get(0).getPagedata() != null
                && currentProvider.get().getData().get(0).getPagedata().getOmniture() != null;
    }

    protected boolean hasProfile(PhysicianProfileResponse currentProvider) {
        return hasData(currentProvider)
                && currentProvider.getData() != null
                && !currentProvider.getData().isEmpty();
    }

    /**
     * Returns the first listed location, not the nearest one, or null when there is none.
     */
    public PhysicianLocation getProfilePracticeAddressLocation(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasProfile(currentProvider) && hasPracticeLocation(currentProvider)) {
            return getProfile(currentProvider).getLocations().get(0);
        }
        return null;
    }

    public Data getProfile(PhysicianProfileResponse currentProvider) {
        if (hasProfile(currentProvider)) {
            return currentProvider.getData().get(PROFILE_INDEX);
        }
        return null;
    }

    public Data getProfile(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasProfile(currentProvider)) {
            return currentProvider.get().getData().get(PROFILE_INDEX);
        }
        return null;
    }

    /**
     * Returns "" when nothing is found. That covers an id that matches no location, and also no id
     * combined with no usable search point or geolocations.
     */
    protected String getProfilePracticeAddress(ObservableField<PhysicianProfileResponse> currentProvider, String nearestLocationId) {
        if (hasPracticeLocation(currentProvider) && getNearestPracticeLocation(currentProvider, nearestLocationId) != null) {
            final PhysicianLocation nearestLocation = getNearestPracticeLocation(currentProvider, nearestLocationId);
            if (nearestLocation != null) {
                return nearestLocation.getFullAddress();
            }
        }
        return "";
    }

    /**
     * The displayspecialites list is preferred and joined with ", ", for example ["Cardiology",
     * "Internal Medicine"] becomes "Cardiology, Internal Medicine". The specialtyNames string is
     * returned unchanged only when that list is missing or empty.
     */
    protected String getSpecialityNamesCsv(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasSpecialtyNames(currentProvider)) {
            return TextUtils.join(", ", getProfile(currentProvider).getDisplayspecialites());
        } else if (hasSpecialtyNamesList(currentProvider)) {
            return getProfile(currentProvider).getSpecialtyNames();
        }
        return "";
    }

    private boolean hasSpecialtyNamesList(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider)
                && getProfile(currentProvider).getSpecialtyNames() != null
                && !getProfile(currentProvider).getSpecialtyNames().isEmpty();
    }

    /**
     * The value is followed by a space and the years_experience string resource, for example "12
     * <resource text>".
     */
    public String getYearsOfExperience(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasProfile(currentProvider) && hasYearsOfExperience(currentProvider)) {
            return getProfile(currentProvider).getYearsOfExperience() + " " + getApplication().getString(R.string.years_experience);
        }
        return "";
    }

    /**
     * Takes the first character of each name without changing case, so "jane" and "Doe" give "jD".
     * getInitials(Response) uppercases instead.
     */
    public String getProfileInitials(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasProfile(currentProvider)
                && getProfile(currentProvider).getFirstName() != null
                && !getProfile(currentProvider).getFirstName().isEmpty()
                && getProfile(currentProvider).getLastName() != null
                && !getProfile(currentProvider).getLastName().isEmpty()) {
            return String.valueOf(getProfile(currentProvider).getFirstName().charAt(0)) + String.valueOf(getProfile(currentProvider).getLastName().charAt(0));
        }
        return "";
    }

    public boolean hasYearsOfExperience(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider)
                && getProfile(currentProvider).getYearsOfExperience() != null
                && !getProfile(currentProvider).getYearsOfExperience().isEmpty();
    }

    /**
     * The prefix is a comma and two spaces, so "MD" becomes ",  MD", and only the first degree is
     * used.
     */
    public String getFirstProfileDegree(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasProfile(currentProvider) && hasDegree(currentProvider)) {
            return ",  " + getProfile(currentProvider).getDegreeabbr().get(0);
        }
        return "";
    }

    public String getProviderId(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasProfile(currentProvider) && hasData(currentProvider)) {
            return getProfile(currentProvider).getProviderid();
        }
        return "";
    }

    public boolean hasDegree(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider)
                && getProfile(currentProvider).getDegreeabbr() != null
                && getProfile(currentProvider).getDegreeabbr().size() > 0
                && getProfile(currentProvider).getDegreeabbr().get(0) != null
                && !getProfile(currentProvider).getDegreeabbr().get(0).isEmpty();
    }

    public boolean hasProfilePhoto(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider)
                && getProfile(currentProvider).getPhotoUrl() != null
                && !getProfile(currentProvider).getPhotoUrl().isEmpty();
    }

    /**
     * The guard checks getHospitalNimvs, but the names come from getHospitalList. The last pair is
     * joined with " and " and earlier ones with ", ". For example [A, B, C] gives "A, B and C",
     * [A, B] gives "A and B" and [A] gives "A". An empty or null hospital list gives "".
     */
    protected String getHospitalsNamesCSV(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (!hasAffilitatedHospitals(currentProvider)) {
            return "";
        }

        String hospitalsList = "";
        List<Data> list = currentProvider.get().getData();

        List<Hospital> hospitals = list.get(0).getHospitalList();
        if (hospitals != null && !hospitals.isEmpty()) {
            for (int i = 0; i < hospitals.size(); ++i) {
                hospitalsList += hospitals.get(i).getName();

                if (i < hospitals.size() - 1) {
                    if (i == hospitals.size() - 2) {
                        hospitalsList += " and ";
                    } else {
                        hospitalsList += ", ";
                    }
                }
            }
        }

        return hospitalsList;
    }

    protected boolean hasAffilitatedHospitals(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider)
                && getProfile(currentProvider).getHospitalNimvs() != null
                && !getProfile(currentProvider).getHospitalNimvs().isEmpty();
    }

    protected boolean hasSpecialtyNames(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider)
                && getProfile(currentProvider).getDisplayspecialites() != null
                && !getProfile(currentProvider).getDisplayspecialites().isEmpty();
    }

    /**
     * The display specialty list is preferred and the consumer-name list is the fallback. Either
     * is joined with ", ".
     */
    protected String getSpecialityNamesCsv(Response searchResult) {
        if (hasDisplaySpecialtyNames(searchResult)) {
            return TextUtils.join(", ", searchResult.getDisplayspecialtyMvs());
        } else if (hasSpecialtyConsumerNames(searchResult)) {
            return TextUtils.join(", ", searchResult.getSpecialtyConsumernameMvs());
        }
        return "";
    }

    /**
     * Joins each specialty's consumer name with ", " and never uses " and ". For example two
     * specialties X and Y give "X, Y".
     */
    protected String getSpecialityNamesCsv(Provider searchResult) {
        if (searchResult.specialties() != null && searchResult.specialties().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < searchResult.specialties().size(); ++i) {
                stringBuilder.append(searchResult.specialties().get(i).getConsumerName());

                if (i < searchResult.specialties().size() - 1) {
                    stringBuilder.append(", ");
                }
            }
            return stringBuilder.toString();
        }

        return "";
    }

    protected boolean hasSpecialtyNames(PhysicianProfileResponse currentProvider) {
        return hasProfile(currentProvider)
                && getProfile(currentProvider) != null
                && getProfile(currentProvider).getDisplayspecialites() != null
                && !getProfile(currentProvider).getDisplayspecialites().isEmpty();
    }

    /**
     * hasProfile(Response) is only a null check, so this is really a list check.
     */
    protected boolean hasDisplaySpecialtyNames(Response searchResult) {
        return hasProfile(searchResult)
                && searchResult.getDisplayspecialtyMvs() != null
                && !searchResult.getDisplayspecialtyMvs().isEmpty();
    }

    protected boolean hasSpecialtyConsumerNames(Response searchResult) {
        return hasProfile(searchResult)
                && searchResult.getSpecialtyConsumernameMvs() != null
                && !searchResult.getSpecialtyConsumernameMvs().isEmpty();
    }

    /**
     * With an id, the first location whose id matches ignoring case is returned, and null if none
     * matches, with no fallback to distance. Without an id, the location closest to the search
     * point is chosen.
     */
    public PhysicianLocation getNearestPracticeLocation(ObservableField<PhysicianProfileResponse> currentProvider, String nearestLocationId) {
        PhysicianLocation selectedLocation = null;

        if (hasPracticeLocation(currentProvider)) {

            List<PhysicianLocation> locations = getProfile(currentProvider).getLocations();

            if (!StringExtensions.isNullOrEmpty(nearestLocationId)) {
                for (PhysicianLocation location : locations) {
                    if (location != null && nearestLocationId.equalsIgnoreCase(location.getLocationId())) {
                        return location;
                    }
                }
            } else {
                selectedLocation = getClosestPhysicianLocation(currentProvider);
            }

        }

        return selectedLocation;
    }

    /**
     * The caller must already know a profile exists, because getProfile is dereferenced directly.
     * Returns null when the "pt" value is empty, when there are no locations, or when no location
     * has a geolocation string.
     */
    public PhysicianLocation getClosestPhysicianLocation(ObservableField<PhysicianProfileResponse> currentProvider) {
        PhysicianLocation selectedLocation = null;
        // "pt" holds the search point as a "lat,long" string
        String selectedLocationMiles = LHDirectoryFilter.getInstance().formQueryParameters_V2(false).get("pt");
        List<PhysicianLocation> locations = getProfile(currentProvider).getLocations();

        if (!StringExtensions.isNullOrEmpty(selectedLocationMiles) && locations != null && !locations.isEmpty()) {
            // -1 marks that no distance has been seen yet. The first location with a geolocation
            // is always taken, and later ones replace it only when strictly closer.
            float smallestDistance = -1f;
            Location searchLocation = getLocationFromLatLongString(selectedLocationMiles);

            for (PhysicianLocation location : locations) {
                if (location != null && !StringExtensions.isNullOrEmpty(location.getGeolocation())) {

                    Location physicianLocation = getLocationFromLatLongString(location.getGeolocation());
                    float distance = physicianLocation.distanceTo(searchLocation);
                    // distanceTo gives metres. With distances of 1200 and then 800, the second
                    // location wins, and a tie keeps the earlier one.
                    if (smallestDistance == -1f || distance < smallestDistance) {
                        smallestDistance = distance;
                        selectedLocation = location;
                    }
                }
            }
        }

        return selectedLocation;
    }

    public boolean hasPracticeLocation(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasData(currentProvider)
                && getProfile(currentProvider).getLocations() != null
                && !getProfile(currentProvider).getLocations().isEmpty();
    }

    /**
     * Falls back to 0.1f when there is no profile or no average. The Double is narrowed to float.
     */
    protected Float getRating(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasProfile(currentProvider) && currentProvider.get().getData().get(0).getC1AvgF() != null) {
            return (float) currentProvider.get().getData().get(0).getC1AvgF().doubleValue();
        }
        return 0.1f;
    }

    protected Float getRating(Response currentProvider) {
        if (hasProfile(currentProvider) && currentProvider.getC1AvgF() != null) {
            return (float) currentProvider.getC1AvgF().doubleValue();
        }
        return 0.1f;
    }

    /**
     * Gives "(37)" for a count of 37, and "" when the count is missing or zero.
     */
    protected String getNumberOfRatings(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasRatingCriteriaCount(currentProvider)) {
            return String.format("(%d)", currentProvider.get().getData().get(0).getReviewCountD().intValue());
        }
        return "";
    }

    /**
     * Same format as the profile version. A null or non-positive count gives "".
     */
    protected String getNumberOfRatings(Response currentProvider) {
        if (hasProfile(currentProvider) && currentProvider.getReviewCountD() != null && currentProvider.getReviewCountD().intValue() > 0) {
            return String.format("(%d)", currentProvider.getReviewCountD().intValue());
        }
        return "";
    }

    protected boolean hasRatingCriteriaCount(ObservableField<PhysicianProfileResponse> currentProvider) {
        return hasProfile(currentProvider)
                && currentProvider.get().getData().get(0).getReviewCountD() != null
                && currentProvider.get().getData().get(0).getReviewCountD().intValue() > 0;
    }

    /**
     * Only a string with exactly two comma-separated parts, such as "40.7,-74.0", sets
     * coordinates. Anything else leaves the Location at its default coordinates. A part that is
     * not a number makes Double.parseDouble throw NumberFormatException.
     */
    protected Location getLocationFromLatLongString(String latLon) {
        Location readyLocation = new Location("");
        if (!StringExtensions.isNullOrEmpty(latLon)) {
            String[] latLonSplitted = latLon.split(",");
            if (latLonSplitted != null && latLonSplitted.length == 2) {
                readyLocation.setLatitude(Double.parseDouble(latLonSplitted[0]));
                readyLocation.setLongitude(Double.parseDouble(latLonSplitted[1]));
            }
        }
        return readyLocation;
    }

    /**
     * Uses the first letter of each name, uppercased, so "jane" and "doe" give "JD". A null or
     * empty name gives "".
     */
    protected String getInitials(Response currentProvider) {
        if (hasProfile(currentProvider)) {
            String fname = currentProvider.getFirstname();
            String lname = currentProvider.getLastname();
            if (fname != null && lname != null && !fname.isEmpty() && !lname.isEmpty()) {
                return ("" + fname.charAt(0) + lname.charAt(0)).toUpperCase();
            }
        }
        return "";
    }

    /**
     * Appends the first degree after ", " when it is present and non-empty, so "Jane Doe" with
     * ["MD"] gives "Jane Doe, MD". Without a degree the full name stands alone, and an empty full
     * name gives "".
     */
    protected String getDoctorTitle(Response currentProvider) {
        if (hasProfile(currentProvider)) {
            String fullName = currentProvider.getFullname();
            List<String> degrees = currentProvider.getDegreeabbr();
            if (fullName != null && !fullName.isEmpty()) {
                if (degrees != null && degrees.size() >= 1 && degrees.get(0) != null && !degrees.get(0).isEmpty()) {
                    return fullName + ", " + degrees.get(0);
                } else {
                    return fullName;
                }
            }
        }
        return "";
    }

    public String getAppointmentUrl(ObservableField<PhysicianProfileResponse> currentProvider) {
        if (hasProfile(currentProvider)) {
            String unprocessedUrl = getProfile(currentProvider).getAppointmentlinkurl();

            if (unprocessedUrl != null && !unprocessedUrl.isEmpty()) {
                if (unprocessedUrl.startsWith("http://")) {
                    return unprocessedUrl.replace("http://", "https://");
                } else {
                    return unprocessedUrl;
                }
            }
        }
        return "";
    }

    /**
     * Only a null check. Every Response helper above relies on it before reading fields.
     */
    protected boolean hasProfile(Response currentProvider) {
        return currentProvider != null;
    }
}
