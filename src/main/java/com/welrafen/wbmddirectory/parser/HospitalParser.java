/*
 * Turns JSON responses from the directory service into hospital models and hands them to listener
 * callbacks or return values. parseHospitalList and parseHospitalDetails read the 'data' object
 * and build each hospital through parseHospitalProfile, which passes the location on to
 * LHDirectoryLocationParser; each path ends in a success or a failure call on the listener. The
 * list parser also writes the total count into the static Util.TOTAL_RESULTS_COUNT. When the
 * shared LHDirectoryFilter flag asks for it, the list parser also rebuilds the shared hospital
 * facets. parseHospitalResults handles a separate reference-search payload and returns an
 * alphabetically sorted list, while sortByDistance orders hospitals numerically by their distance
 * text.
 */
package com.welrafen.wbmddirectory.parser;

import android.content.Context;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFacetsHolder;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryHospital;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryHospitalProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryLocation;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysicianProfile;
import com.welrafen.wbmddirectory.intf.IHospitalDetailsReceivedListener;
import com.welrafen.wbmddirectory.intf.IHospitalsReceivedListener;
import com.welrafen.wbmddirectory.model.Hospital;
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
 * Parser class, for Hospital objects.
 */
public class HospitalParser {

    /**
     * Log tag for the warnings written when a response cannot be parsed.
     */
    private final static String TAG = HospitalParser.class.getSimpleName();

    /**
     * Parse search hospital result and set the list of {@link LHDirectoryHospital} into
     * {@link IHospitalsReceivedListener}
     *
     * @param responseJson    {@link String}
     * @param context          {@link Context}
     * @param listener {@link IHospitalsReceivedListener}
     */
    public static void parseHospitalList(String responseJson, Context context,
                                         IHospitalsReceivedListener listener) {
        // Left unassigned here; every path that reaches the success callback either sets both from
        // Pagination or zeroes them, and all other paths return early.
        int totalPages;
        int pageNumber;

        // Stays null when the response has no 'Hospitals' array or it is empty, and the listener
        // then receives null rather than an empty list.
        List<LHDirectoryHospital> hospitalList = null;
        // Check if result is not empty
        if (StringExtensions.isNotEmpty(responseJson)) {
            // The failure cases use different messages: empty input gives
            // connection_error_message, a missing 'data' object gives
            // unknown_format_error_message, and any exception while parsing gives
            // no_search_results.
            try {
                JSONObject result = new JSONObject(responseJson)
                        .optJSONObject("data");

                // Check if API result is not empty
                if (result == null) {
                    listener.onHospitalRequestFailed(new BelteNexException(context.getString(R.string.unknown_format_error_message)));
                    return;
                }

                // Get array of Hospitals
                JSONArray hospitals = result.optJSONArray("Hospitals");
                if (hospitals != null && hospitals.length() > 0) {
                    // Parse list of hospital
                    hospitalList = new ArrayList<>();
                    for (int i = 0; i < hospitals.length(); i++) {
                        // getJSONObject throws when an entry, or its 'Profile', is not a JSON
                        // object; that exception abandons the whole list, and the listener gets
                        // the no_search_results failure rather than the hospitals parsed so far.
                        JSONObject object = hospitals.getJSONObject(i);
                        LHDirectoryHospital hospital = new LHDirectoryHospital();
                        // Parse hospital profile
                        JSONObject profile = object.getJSONObject("Profile");

                        if (profile != null) {
                            hospital.setProfile(parseHospitalProfile(profile));
                            // Distance is kept as text, an empty string when absent;
                            // sortByDistance converts it to a number later.
                            hospital.setDistance(object.optString("Distance"));
                            hospitalList.add(hospital);
                        }
                    }
                }

                // Pagination is required: getJSONObject throws when it is missing, which fails the
                // request even if hospitals were parsed.
                JSONObject pagination = result.getJSONObject("Pagination");
                if(pagination != null){
                    // The value passed on as totalPages is the total result count, not a page
                    // count; for example TotalResultsCount 47 with PageNumber 2 reaches the
                    // listener as 47 and 2.
                    totalPages = pagination.getInt("TotalResultsCount");
                    pageNumber= pagination.getInt("PageNumber");
                    // Static shared state: the pharmacy list parser writes the same field, so it
                    // holds the count from whichever list was parsed last.
                    Util.TOTAL_RESULTS_COUNT = totalPages;
                }else{
                    totalPages = 0;
                    pageNumber= 0;
                }


                // Facets are rebuilt only when the filter flag is set. Resetting before parsing
                // keeps old groups from mixing with new ones. The flag is cleared only after
                // FacetGroups parsed without throwing, so a failure here leaves it set for the
                // next response, with the facets already reset.
                if (LHDirectoryFilter.getInstance().isUpdateHospitalFacet()) {
                    LHDirectoryFacetsHolder.getInstance().resetHospitalFacets();
                    PhysicianParser.parseFacetGroup(result.getJSONArray("FacetGroups"));
                    LHDirectoryFilter.getInstance().setUpdateHospitalFacet(false);
                }

            } catch (Exception e) {
                // Any exception type is caught here, including runtime exceptions from the profile
                // and facet parsers.
                Trace.w(TAG, "Failed to parse server response for searched hospital");
                listener.onHospitalRequestFailed(new BelteNexException(context.getString(R.string.no_search_results)));
                return;
            }
        } else {
            listener.onHospitalRequestFailed(new BelteNexException(context.getString(R.string.connection_error_message)));
            return;

        }

        // Send list of located hospitals in
        listener.onHospitalListReceived(hospitalList,totalPages,pageNumber);
    }

    /**
     * Method parse hospital details and call listener with actual result
     *
     * @param responseJson    {@link String}
     * @param listener {@link IHospitalDetailsReceivedListener}
     */
    public static void parseHospitalDetails(String responseJson, Context context, IHospitalDetailsReceivedListener listener) {
        // Null until 'Profile' is parsed; the Providers and Specialties steps below use it, and it
        // is set by then because getJSONObject throws instead of returning null.
        LHDirectoryHospital hospital = null;
        // Check if result is not empty
        if (StringExtensions.isNotEmpty(responseJson)) {
            // Unlike the list parser, every failure after the 'data' check, including a missing
            // Profile, reports connection_error_message.
            try {
                JSONObject result = new JSONObject(responseJson)
                        .optJSONObject("data");

                // Check if API result is not empty
                if (result == null) {
                    listener.onHospitalDetailsFailed(new BelteNexException(context.getString(R.string.unknown_format_error_message)));
                    return;
                }
                // Parse hospital profile
                JSONObject profile = result.getJSONObject("Profile");

                if (profile != null) {
                    hospital = new LHDirectoryHospital();
                    hospital.setProfile(parseHospitalProfile(profile));
                }

                // isNull is true both when the key is absent and when it holds JSON null; either
                // way providers are cleared.
                if (result.isNull("Providers")){
                    hospital.setProviders(null);
                }else {
                    // Parse list of providers
                    JSONArray providers = result.getJSONArray("Providers");
                    // An empty array leaves providers at the model's default rather than setting
                    // an empty list.
                    if (providers != null && providers.length() > 0) {
                        List<LHDirectoryPhysicianProfile> providersList = new ArrayList<>();
                        for (int i = 0; i < providers.length(); i++) {
                            // Each provider goes through the physician profile parser; an entry
                            // that is not an object makes getJSONObject throw and fails the whole
                            // details request.
                            LHDirectoryPhysicianProfile provider = PhysicianParser.parsePhysicianProfile(providers.getJSONObject(i));
                            providersList.add(provider);
                        }
                        hospital.setProviders(providersList);
                    }
                }

                // Same rule as Providers: an absent or null value clears specialties, and an empty
                // array leaves them untouched.
                if (result.isNull("Specialties")){
                    hospital.setSpecialties(null);
                }else {
                    // Parse list of specialties
                    JSONArray specialtiesArray = result.getJSONArray("Specialties");
                    if (specialtiesArray !=null && specialtiesArray.length() > 0){
                        hospital.setSpecialties(SpecialtyParser.parseSpecialties(specialtiesArray));
                    }
                }
            } catch (Exception e) {
                listener.onHospitalDetailsFailed(new BelteNexException(context.getString(R.string.connection_error_message)));
                return;
            }

        } else {
            listener.onHospitalDetailsFailed(new BelteNexException(context.getString(R.string.connection_error_message)));
            return;
        }
        listener.onHospitalDetailsReceived(hospital);
    }

    /**
     * Returns null only for null input; otherwise it returns a profile, which may be only partly
     * filled.
     */
    public static LHDirectoryHospitalProfile parseHospitalProfile(JSONObject profile) {
        if(profile == null){
            return null;
        }
        LHDirectoryHospitalProfile hospitalProfile = new LHDirectoryHospitalProfile();
        // If 'Location' holds something other than an object, getJSONObject throws, the stack
        // trace is printed and none of the fields below are set; the profile is still returned.
        try {
            // "Location" is read first. If it is missing or null, the location is left null and
            // the other fields are still read.
            JSONObject location = profile.isNull("Location") ? null : profile.getJSONObject("Location");

            LHDirectoryLocation hLocation = null;
            if (location != null) {
                hLocation = LHDirectoryLocationParser.parseLHDirectoryLocationValues(location);
            }

            hospitalProfile.setLocation(hLocation);
            // The opt getters do not throw: missing text fields become empty strings and a missing
            // SpecialtyCount becomes 0, while ProviderCount is stored as text.
            hospitalProfile.setId(profile.optString("Id"));
            hospitalProfile.setIntId(profile.optString("IntId"));
            hospitalProfile.setName(profile.optString("Name"));
            hospitalProfile.setPhone(profile.optString("Phone"));
            hospitalProfile.setUrl(profile.optString("Url"));
            hospitalProfile.setSpecialtyCount(profile.optInt("SpecialtyCount"));
            hospitalProfile.setProviderCount(profile.optString("ProviderCount"));
            hospitalProfile.setHospitalTypeDesc(profile.optString("HospitalTypeDesc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hospitalProfile;
    }

    /**
     * A null list is ignored. Distances are compared as numbers; a distance that is not a
     * number sorts last.
     */
    public static void sortByDistance(List<LHDirectoryHospital> hospitalList) {
        // Sort by distance
        if (hospitalList != null){
            // Sorts in place, ascending; Collections.sort is stable, so hospitals whose distances
            // are equal or both unparseable keep their relative order.
            Collections.sort(hospitalList, new Comparator<LHDirectoryHospital>() {
                @Override
                public int compare(LHDirectoryHospital hospital1, LHDirectoryHospital hospital2) {
                    // Comparing as numbers matters: as text '10' would sort before '2.5', but here
                    // 2.5 comes first.
                    return Double.compare(distanceValue(hospital1.getDistance()), distanceValue(hospital2.getDistance()));
                }
            });
        }
    }

    /**
     * Null input throws NullPointerException at trim, and unparseable text throws
     * NumberFormatException; both map to Double.MAX_VALUE. Surrounding spaces are trimmed, so '
     * 3.2 ' gives 3.2.
     */
    private static double distanceValue(String distance) {
        try {
            return Double.parseDouble(distance.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Double.MAX_VALUE;
        }
    }


    /**
     * Reads a reference-search payload: a 'types' array whose objects each carry a 'references'
     * array, flattened into one list of Hospital references with city, state and name copied from
     * each entry.
     */
    public static  List<Reference> parseHospitalResults(String content) {
        // Null when content is empty or has no non-empty 'types' array.
        List<Reference> hospitalReferences = null;
        // Check if result is not empty
        if (StringExtensions.isNotEmpty(content)) {
            try {
                JSONObject result = new JSONObject(content);
                // Check if API result is not empty
                JSONArray types = result.optJSONArray("types");
                if (types != null && types.length() > 0) {
                    hospitalReferences = new ArrayList<>();
                    for (int i = 0; i < types.length(); i++) {
                        JSONObject object = types.optJSONObject(i);
                        if (object != null) {
                            JSONArray references = object.optJSONArray("references");
                            if (references != null && references.length() > 0){
                                for(int j=0; j < references.length(); j++){
                                    JSONObject entry = references.optJSONObject(j);
                                    // parseReferenceValues is given a new Hospital and its result
                                    // is cast back; anything other than a Hospital would throw
                                    // ClassCastException, which the catch below absorbs.
                                    Hospital hospital = (Hospital) ReferenceSearchParser.parseReferenceValues(entry, new Hospital());
                                    hospital.setCity(entry.optString("city"));
                                    hospital.setState(entry.optString("state"));
                                    hospital.setName(entry.optString("name"));
                                    hospitalReferences.add(hospital);

                                }
                            }
                        } // End if object exists
                    }
                }

            } catch (Exception e) {
                // Parsing stops at the first exception, but the references collected before it are
                // kept, then sorted and returned.
                Trace.w(TAG, "Failed to parse server response for searched hospital");
            }
        }

        ReferenceSearchParser.sortAlphabetically(hospitalReferences);
        return hospitalReferences;
    }
}
