/*
 * Static helpers that format the current UTC time and a list of ids for the store's JSON.
 */
package beltenex.com.papixinteractionmodule.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;

/**
 * Conversions for the values sent to the cloud store.
 */
public class DataConverter {

    /** The current time in UTC, ISO 8601 with milliseconds, as the store's dates are written. */
    public static String currentDateToString() {
        // Locale.US keeps the digits ASCII whatever the device language; the literal 'Z' is right
        // only because the zone is set to UTC below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /** The ids as a JSON array of strings, e.g. ["a1","b2"]; null gives "[]". */
    public static String stringToJsonArrayString(List<String> ids) {
        // An empty list also gives "[]"; JSONArray takes care of quoting each id.
        JSONArray array = new JSONArray();
        if (ids != null) {
            for (String id : ids) {
                array.put(id);
            }
        }
        return array.toString();
    }
}
