/*
 * Parses location search responses into Location references and converts location JSON objects
 * into LHDirectoryLocation models. parseLocationSearchResults walks the same 'types' and
 * 'references' nesting as the hospital and pharmacy reference searches, calling the inherited
 * parseReferenceValues for each entry. parseLHDirectoryLocationFromJsonObject reads the same keys
 * as LHDirectoryLocationParser and is the one PharmacyParser uses for pharmacy profiles.
 */
package com.welrafen.wbmddirectory.parser;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryLocation;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.Reference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Location parser class.
 */
public class LocationSearchResultsParser extends ReferenceSearchParser {

    private static final String TAG = LocationSearchResultsParser.class.getSimpleName();

    public static List<Reference> parseLocationSearchResults(String content) {
        // Null when content is empty or has no non-empty 'types' array; the list is not sorted
        // here, unlike the hospital results.
        List<Reference> cityReferences = null;

        // Check if result is not empty
        if (StringExtensions.isNotEmpty(content)) {
            try {
                JSONObject object = new JSONObject(content);
                JSONArray types = object.optJSONArray("types");
                if (types != null && types.length() > 0) {
                    cityReferences = new ArrayList<>();
                    for (int i = 0; i < types.length(); i++) {
                        JSONObject type = types.optJSONObject(i);
                        if (type != null) {
                            JSONArray references = type.optJSONArray("references");
                            if (references != null && references.length() > 0) {
                                for (int j = 0; j < references.length(); j++) {
                                    JSONObject city = references.optJSONObject(j);
                                    // The inherited parseReferenceValues gets a fresh Location and
                                    // its result is cast back; a different type would throw
                                    // ClassCastException, which the catch below absorbs.
                                    Location cityReference = (Location) parseReferenceValues(city, new Location());
                                    // The zip code is taken from the entry's 'id' key, not from a
                                    // 'zip' key.
                                    cityReference.setZip(city.optString("id"));
                                    cityReference.setCity(city.optString("city"));
                                    cityReference.setState(city.optString("state"));
                                    cityReference.setCounty(city.optString("county"));
                                    cityReference.setLatitude(city.optString("lat"));
                                    cityReference.setLongitude(city.optString("lon"));   // CAREFUL THIS IS DIFFERENT LABEL FROM "lat"
                                    cityReferences.add(cityReference);
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                // Parsing stops at the first exception, but locations already added stay in the
                // returned list.
                Trace.w(TAG, "Failed to parse server response for searched location");
            }
        }

        return cityReferences;
    }


    public static LHDirectoryLocation parseLHDirectoryLocationFromJsonObject(JSONObject locationObject) {
        // Allocated before the null check, yet null input still returns null; missing keys give
        // empty strings or 0, just as in LHDirectoryLocationParser.
        LHDirectoryLocation lhDirectoryLocation = new LHDirectoryLocation();
        if (locationObject != null) {
            lhDirectoryLocation.setLatitude(locationObject.optString("Latitude"));
            lhDirectoryLocation.setLongitude(locationObject.optString("Longitude"));
            lhDirectoryLocation.setAddr1(locationObject.optString("Addr1"));
            lhDirectoryLocation.setAddr2(locationObject.optString("Addr2"));
            lhDirectoryLocation.setCity(locationObject.optString("City"));
            lhDirectoryLocation.setState(locationObject.optString("State"));
            lhDirectoryLocation.setZip(locationObject.optString("Zip"));
            lhDirectoryLocation.setTimezone(locationObject.optString("Timezone"));
            lhDirectoryLocation.setGmtOffset(locationObject.optInt("GMTOffSet"));
            lhDirectoryLocation.setDst(locationObject.optInt("DST"));
            lhDirectoryLocation.setDmaId(locationObject.optInt("DMAId"));
            lhDirectoryLocation.setCounty(locationObject.optString("County"));
            lhDirectoryLocation.setStandartTimeZone(locationObject.optString("StandardTimeZone"));
            return lhDirectoryLocation;
        } else
            return null;
    }
}
