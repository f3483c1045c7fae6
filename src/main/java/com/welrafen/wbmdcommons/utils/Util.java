/*
 * Static helpers: a pass-through to crash reporting, current-time and feed-date formatting with
 * SimpleDateFormat, and a router that starts Rx activities by class name from a deep-link Uri.
 */
package com.welrafen.wbmdcommons.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welrafen.wbmdsymptomchecker.utils.CrashlyticsLogging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers the content, sign-in and Rx modules share.
 */
public class Util {

    /**
     * Named by string, so the target class is only looked up when the intent is launched.
     */
    private static final String RX_LANDING = "com.beltenex.webmdrx.activities.search.RxSearchActivity";
    private static final String RX_DRUG_SEARCH = "com.beltenex.webmdrx.activities.search.RxDrugSearchActivity";
    private static final String EXTRA_IS_DEEP_LINK = "extra_is_deep_link";

    /**
     * Reports a handled failure to crash reporting without stopping the app.
     */
    public static void logNonFatalError(Exception e, int statusCode, String message) {
        CrashlyticsLogging.logNonFatalNetworkError(e, statusCode, message);
    }

    /**
     * Now, written in UTC as UTCConverter writes it.
     */
    public static String currentDateToString() {
        return UTCConverter.getUTCStringFromLocalCalendar(Calendar.getInstance());
    }

    /**
     * A feed date ("2024-03-01T17:30:00Z") as the reader sees it ("March 1, 2024"); text in any
     * other form is returned as it is.
     */
    public static String getFormattedDate(String date) {
        if (date == null) {
            return null;
        }
        // This pattern has no milliseconds, so a string in UTC_FORMAT fails to parse and is
        // returned unchanged.
        SimpleDateFormat feed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        feed.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The output uses the device's zone, so 01:00Z on March 2 shows as March 1 anywhere
            // west of UTC.
            return new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(feed.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Opens the Rx screen an Rx link names: a path with "search" opens the drug search, any other
     * the Rx landing screen. From the landing screen itself only the search is opened; the landing
     * screen is then marked as reached by a deep link.
     */
    public static void handleRxDeepLink(Activity activity, Uri uri) {
        // Matches whole path segments only: /rx/search matches, /rx/searching does not.
        boolean search = uri.getPathSegments().contains("search");
        if (activity.getClass().getName().equals(RX_LANDING)) {
            // Marks the landing screen's own intent instead of starting a second copy of that
            // screen.
            activity.getIntent().putExtra(EXTRA_IS_DEEP_LINK, true);
            if (!search) {
                return;
            }
        }
        // setClassName with the activity as context resolves the class inside this app's package.
        Intent intent = new Intent().setClassName(activity, search ? RX_DRUG_SEARCH : RX_LANDING);
        intent.putExtra(EXTRA_IS_DEEP_LINK, true);
        activity.startActivity(intent);
    }
}
