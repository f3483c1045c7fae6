/*
 * Copies the fields of a location JSON object into an LHDirectoryLocation, as hospital profiles
 * use it.
 */
package com.welrafen.wbmddirectory.parser;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryLocation;

import org.json.JSONObject;

/**
 * Location parser class.
 */
public class LHDirectoryLocationParser {

    /**
     * Util method for parsing {@link LHDirectoryLocation} data from JSONObject and return it.
     *
     * @param jsonObject JSONObject
     * @return {@link LHDirectoryLocation}
     */
    public static LHDirectoryLocation parseLHDirectoryLocationValues(JSONObject jsonObject) {
        // Null input returns null, which parseHospitalProfile stores as the profile's location.
        if (jsonObject == null) {
            return null;
        }
        // No key is required: missing text keys become empty strings and missing GMTOffSet, DST or
        // DMAId become 0, so a real 0 cannot be told apart from an absent value.
        LHDirectoryLocation location = new LHDirectoryLocation();
        location.setLatitude(jsonObject.optString("Latitude"));
        location.setLongitude(jsonObject.optString("Longitude"));
        location.setAddr1(jsonObject.optString("Addr1"));
        location.setAddr2(jsonObject.optString("Addr2"));
        location.setCity(jsonObject.optString("City"));
        location.setState(jsonObject.optString("State"));

        location.setZip(jsonObject.optString("Zip"));
        location.setTimezone(jsonObject.optString("Timezone"));
        location.setGmtOffset(jsonObject.optInt("GMTOffSet"));
        location.setDst(jsonObject.optInt("DST"));
        location.setDmaId(jsonObject.optInt("DMAId"));
        location.setCounty(jsonObject.optString("County"));
        location.setStandartTimeZone(jsonObject.optString("StandardTimeZone"));
        return location;
    }

}
