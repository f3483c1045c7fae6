/*
 * Replaces Geocoder.getFromLocationName in Robolectric tests with a lookup of the trimmed name in
 * a JSON table read through StandInServer, building one US Address from its lat, lng, state and
 * county fields.
 */
package com.beltenex.webmdrx;

import android.location.Address;
import android.location.Geocoder;

import com.beltenex.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's geocoder in the Rx tests: a zip is found in the stand-in server's zip
 * table (stubs/server/data/rx/zips.json), with its position, state and county; any other name
 * finds nothing.
 */
@Implements(Geocoder.class)
public class GeocoderStandIn {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        // The table is read and parsed on every call, and getAsJsonObject returns null when the
        // name is not a key.
        JsonObject zip = new Gson().fromJson(StandInServer.data("rx/zips.json"), JsonObject.class)
                .getAsJsonObject(locationName.trim());
        // A maxResults of zero or less gives an empty list even for a known zip, and at most one
        // address is ever returned.
        if (zip != null && maxResults > 0) {
            Address address = new Address(Locale.US);
            address.setPostalCode(locationName.trim());
            address.setLatitude(zip.get("lat").getAsDouble());
            address.setLongitude(zip.get("lng").getAsDouble());
            address.setAdminArea(zip.get("state").getAsString());
            address.setSubAdminArea(zip.get("county").getAsString());
            addresses.add(address);
        }
        return addresses;
    }
}
