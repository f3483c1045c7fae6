/*
 * Runs the older physician and pharmacy search screens under Robolectric, with DeviceGeocoder
 * replacing Geocoder's two lookup methods. Each lookup either answers with the single Address from
 * fivePoints or finds nothing for an empty name. Both lookups record, in the shared static
 * askedOnMainThread, whether they ran on the main looper, so the tests reset that flag first and
 * assert it stayed false. search builds each screen's intent from a screen class, a searchKey and
 * a usecurrentloc flag. The comma-decimal test walks from the search screen to the results, then
 * the details, then directions, each time building the next activity from the intent the previous
 * one's shadow recorded.
 */
package com.beltenex.android.activity.healthlisting.search;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.testing.AndroidSaxParsers;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;

/**
 * The older physician and pharmacy searches of the local health listings: the current location is
 * named, a search lists the places near it, and a place's details give directions to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchMainActivityTest.DeviceGeocoder.class)
public class SearchMainActivityTest {

    /**
     * The device's geocoder: every position is at one place, only a saved address is found (at
     * that place), and it notes whether it was asked on the main thread.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so tests can reset and read it. It is only ever OR-ed toward true, so a single
         * main-thread lookup anywhere in a test keeps it true.
         */
        static boolean askedOnMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            // Whatever the coordinates, the answer is the same one place.
            return List.of(fivePoints());
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            // An empty name finds nothing; any other name finds the one place.
            return name.isEmpty() ? List.of() : List.of(fivePoints());
        }
    }

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Its coordinates match the location fix in the first test, and the directions assertion
     * expects them printed with six decimals.
     */
    private static Address fivePoints() {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "55 Marietta St NW");
        address.setAdminArea("GA");
        address.setCountryCode("US");
        address.setLatitude(33.7537);
        address.setLongitude(-84.3915);
        return address;
    }

    private Intent search(Class<? extends Activity> screen, int key, int useCurrentLocation) {
        // Both extras are ints. The tests pass 2 with the pharmacy screen and 1 with the physician
        // screen, and only the first test passes 1 in usecurrentloc.
        return new Intent(app, screen).putExtra("searchKey", key).putExtra("usecurrentloc", useCurrentLocation);
    }

    @Test
    public void theCurrentLocationIsNamedWithoutHoldingTheScreen() {
        DeviceGeocoder.askedOnMainThread = false;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off and only the network provider enabled and holding a last known fix, the
        // network fix is the only location the screen can get.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(33.7537);
        here.setLongitude(-84.3915);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        PharmacySearchActivity screen = Robolectric.buildActivity(PharmacySearchActivity.class,
                search(PharmacySearchActivity.class, 2, 1)).setup().get();
        TextView location = screen.findViewById(R.id.listLocationCombo);
        // The name shown is the first address line the geocoder gave for the fix; waiting instead
        // of asserting at once lets the lookup finish away from the main thread.
        waitUntil(() -> location.getText().toString().equals("55 Marietta St NW"));
        assertFalse(DeviceGeocoder.askedOnMainThread);
        // The found address's admin area ends up as the stored state.
        assertEquals("GA", StateCountrySetting.getInstance().getState());
    }

    @Test
    public void theSavedAddressIsLookedUpWithoutHoldingThePlacesDetails() {
        DeviceGeocoder.askedOnMainThread = false;
        // The app's own Settings, fully qualified; the details screen looks up this saved address
        // by name.
        com.beltenex.android.settings.Settings.singleton(app).saveSetting("address", "55 Marietta St NW");
        ListDetailActivity detail = Robolectric.buildActivity(ListDetailActivity.class,
                search(ListDetailActivity.class, 2, 0).putExtra("name", "Five Points Pharmacy")).setup().get();
        // The wait ends once the details screen no longer reports a failed position lookup.
        waitUntil(() -> !detail.isFailedToGetLatLon());
        assertFalse(DeviceGeocoder.askedOnMainThread);
    }

    @Test
    public void aSearchInACommaDecimalLocaleFindsThePlacesNearAndGivesDirectionsToThem() {
        Locale before = Locale.getDefault();
        // Germany's locale writes decimals with a comma. The finally block restores the old
        // default so later tests in the same JVM are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The place is passed as a parcelable Address, so the search needs no device location.
            Intent typed = search(PharmacySearchActivity.class, 2, 0).putExtra("address", fivePoints());
            PharmacySearchActivity screen = Robolectric.buildActivity(PharmacySearchActivity.class, typed).setup().get();
            screen.findViewById(R.id.hospitalSearchBut).performClick();
            Intent resultsIntent = shadowOf(screen).getNextStartedActivity();
            SearchResultBaseActivity results = Robolectric.buildActivity(SearchResultBaseActivity.class, resultsIntent).setup().get();
            ListView list = results.findViewById(R.id.srlist);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            // Two places are listed near the given address.
            assertEquals(2, list.getAdapter().getCount());

            list.performItemClick(null, 0, 0);
            Intent detailIntent = shadowOf(results).getNextStartedActivity();
            ListDetailActivity detail = Robolectric.buildActivity(ListDetailActivity.class, detailIntent).setup().get();
            detail.findViewById(R.id.directionbut).performClick();
            // Robolectric's showDialog builds dialogs with onCreateDialog(int) only; it keeps the id
            assertEquals(4, (int) shadowOf(detail).getLastShownDialogId());
            // The same dialog is built by hand so its positive button can be clicked; show() comes
            // first because AlertDialog creates its buttons only when shown.
            AlertDialog confirm = (AlertDialog) detail.onCreateDialog(4, null);
            confirm.show();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Running the main looper lets the button's handler start the directions activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent directions = shadowOf(detail).getNextStartedActivity();
            // The coordinates have six decimals and use dots even under the German default.
            assertEquals("http://maps.google.com/maps?daddr=33.753700,-84.391500", directions.getDataString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void thePhysicianAndPharmacySearchesResumeOffline() {
        // A null active network is how Robolectric reports no connection. The test asserts
        // nothing, so it passes as long as neither setup throws.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // each turns to its network error page as it resumes
        Robolectric.buildActivity(PharmacySearchActivity.class, search(PharmacySearchActivity.class, 2, 0)).setup();
        Robolectric.buildActivity(PhysicianSearchActivity.class, search(PhysicianSearchActivity.class, 1, 0)).setup();
    }
}
