/*
 * Turns pharmacy directory responses into pharmacy models. parsePharmacyList reads the 'data'
 * object, builds each entry through parsePharmacy and parsePharmacyProfile, takes the pagination
 * values, records the total in the static Util.TOTAL_RESULTS_COUNT and reports to the listener.
 * Pharmacy locations are built by LocationSearchResultsParser. parsePharmacyResults flattens a
 * reference-search payload into Pharmacy references, and sortByDistance orders parsed pharmacies
 * by distance, numbers first.
 */
package com.welrafen.wbmddirectory.parser;

import android.content.Context;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPharmacy;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPharmacyProfile;
import com.welrafen.wbmddirectory.intf.IPharmaciesReceivedListener;
import com.welrafen.wbmddirectory.model.Pharmacy;
import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pharmacy's parser class
 */
public class PharmacyParser {

    private static final String TAG = PharmacyParser.class.getSimpleName();

    /**
     * Method Parse pharmacy object and return {@link LHDirectoryPharmacy}
     *
     * @param object {@link JSONObject}
     * @return {@link LHDirectoryPharmacy}
     */
    public static LHDirectoryPharmacy parsePharmacy(JSONObject object) {
        // Null for null input, or when 'Profile' is absent or not an object; parsePharmacyList
        // then skips the entry instead of failing.
        LHDirectoryPharmacy lhPharmacy = null;
        if (object != null) {
            LHDirectoryPharmacyProfile profileObject = parsePharmacyProfile(object.optJSONObject("Profile"));
            if (profileObject != null) {
                lhPharmacy = new LHDirectoryPharmacy();
                lhPharmacy.setProfile(profileObject);
                // Distance stays as text; an absent value becomes an empty string.
                lhPharmacy.setDistance(object.optString("Distance"));
            }

        }
        return lhPharmacy;
    }

    public static void parsePharmacyList(String responseJson, Context context, IPharmaciesReceivedListener listener) {
        // Start at 0 so the listener still gets numbers when the response text is empty.
        int totalPages = 0;
        int pageNumber = 0;

        List<LHDirectoryPharmacy> pharmacyList = null;
        // Unlike the hospital list, empty response text is not reported as a failure: it falls
        // through to onPharmacyReceived with a null list, 0 and 0.
        if (StringExtensions.isNotEmpty(responseJson)) {
            try {
                JSONObject result = new JSONObject(responseJson)
                        .optJSONObject("data");

                // Check if API result is not empty
                if (result == null) {
                    listener.onPharmacyRequestFailed(new BelteNexException(context.getString(R.string.unknown_format_error_message)));
                    return;
                }

                // Parse list of located pharmacies
                JSONArray pharmacies = result.optJSONArray("Pharmacies");
                // With no 'Pharmacies' array, or an empty one, pharmacyList stays null and is
                // passed on as null.
                if (pharmacies != null && pharmacies.length() > 0) {
                    pharmacyList = new ArrayList<>();
                    for (int i = 0; i < pharmacies.length(); i++) {
                        // getJSONObject throws for an entry that is not an object, failing the
                        // whole request with no_search_results.
                        LHDirectoryPharmacy pharmacy = parsePharmacy(pharmacies.getJSONObject(i));
                        if (pharmacy != null) {
                            //  Add parsed LHDirectoryPharmacy into pharmacyList
                            pharmacyList.add(pharmacy);
                        }
                    }
                }
                // getJSONObject throws when Pagination is missing, so the request fails even after
                // pharmacies were parsed.
                JSONObject pagination = result.getJSONObject("Pagination");
                if(pagination != null){
                    totalPages = pagination.getInt("TotalResultsCount");
                    pageNumber= pagination.getInt("PageNumber");
                    // This is the same static field the hospital list parser writes, so it keeps
                    // whichever count was parsed last; as with hospitals, totalPages carries
                    // TotalResultsCount.
                    Util.TOTAL_RESULTS_COUNT = totalPages;
                }

            } catch (Exception e) {
                listener.onPharmacyRequestFailed(new BelteNexException(context.getString(R.string.no_search_results)));
                return;
            }

        }

        //  Send list of pharmacies
        listener.onPharmacyReceived(pharmacyList,totalPages,pageNumber);
    }

    public static LHDirectoryPharmacyProfile parsePharmacyProfile(JSONObject profileObject) {
        // Null only for null input.
        LHDirectoryPharmacyProfile lhRamacyProfile = null;
        if (profileObject != null) {
            lhRamacyProfile = new LHDirectoryPharmacyProfile();
            lhRamacyProfile.setId(profileObject.optString("Id"));
            lhRamacyProfile.setIntId(profileObject.optString("IntId"));
            // The name comes from the 'PharmacyName' key; missing booleans default to false and
            // missing text to an empty string.
            lhRamacyProfile.setName(profileObject.optString("PharmacyName"));
            lhRamacyProfile.setOpen24Hours(profileObject.optBoolean("Open24Hours"));
            lhRamacyProfile.setPhone(profileObject.optString("Phone"));
            lhRamacyProfile.setFax(profileObject.optString("Fax"));
            lhRamacyProfile.setHealthClinicOnSite(profileObject.optBoolean("HealthClinicOnSite"));
            lhRamacyProfile.setHealthClinicName(profileObject.optString("HealthClinicName"));

            // Location is read last, so when it is missing or not an object the exception only
            // leaves the location unset and the fields above are kept.
            try {
                // Get Pharmacy location
                JSONObject location = profileObject.getJSONObject("Location");
                lhRamacyProfile.setLocation(LocationSearchResultsParser.parseLHDirectoryLocationFromJsonObject(location));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return lhRamacyProfile;
    }

    /**
     * Same 'types' and 'references' walk as the hospital reference search, producing Pharmacy
     * references, but the result is not sorted. Returns null for empty content or no non-empty
     * 'types' array, and keeps entries added before any exception.
     */
    public static  List<Reference> parsePharmacyResults(String content) {
        List<Reference> pharmacyReferences = null;
        // Check if result is not empty
        if (StringExtensions.isNotEmpty(content)) {
            try {
                JSONObject result = new JSONObject(content);
                // Check if API result is not empty
                JSONArray types = result.optJSONArray("types");
                if (types != null && types.length() > 0) {
                    pharmacyReferences = new ArrayList<>();
                    for (int i = 0; i < types.length(); i++) {
                        JSONObject object = types.optJSONObject(i);
                        if (object != null) {
                            JSONArray references = object.optJSONArray("references");
                            if (references != null && references.length() > 0){
                                for(int j=0; j < references.length(); j++){
                                    JSONObject entry = references.optJSONObject(j);
                                    Pharmacy pharmacy = (Pharmacy) ReferenceSearchParser.parseReferenceValues(entry,new Pharmacy());
                                    pharmacy.setCity(entry.optString("city"));
                                    pharmacy.setState(entry.optString("state"));
                                    pharmacy.setName(entry.optString("name"));
                                    pharmacyReferences.add(pharmacy);

                                }
                            }
                        } // End if object exists
                    }
                }

            } catch (Exception e) {
                Trace.w(TAG, "Failed to parse server response for searched pharmacy");
            }
        }

        return pharmacyReferences;
    }

    /**
     * A null list is ignored. Distances compare as numbers; those that are not numbers follow,
     * compared as text ignoring case.
     */
    public static void sortByDistance(List<LHDirectoryPharmacy> pharmacyList) {
        if (pharmacyList != null){
            Collections.sort(pharmacyList, new Comparator<LHDirectoryPharmacy>() {
                @Override
                public int compare(LHDirectoryPharmacy pharmacy1, LHDirectoryPharmacy pharmacy2) {
                    Double distance1 = parseDistance(pharmacy1.getDistance());
                    Double distance2 = parseDistance(pharmacy2.getDistance());
                    // Three cases: two numbers compare numerically, one number sorts before text,
                    // and two texts compare ignoring case. For distances '1.5', 'abc', '0.8' and
                    // 'N/A' the order becomes 0.8, 1.5, abc, N/A.
                    if (distance1 != null && distance2 != null) {
                        return Double.compare(distance1, distance2);
                    }
                    if (distance1 != null || distance2 != null) {
                        return distance1 != null ? -1 : 1;
                    }
                    return pharmacy1.getDistance().compareToIgnoreCase(pharmacy2.getDistance());
                }
            });
        }
    }

    /**
     * Returns null instead of throwing for text that is not a number, and the comparator treats
     * null as the text case.
     */
    private static Double parseDistance(String distance) {
        try {
            return Double.valueOf(distance);
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
