/*
 * Walks the older local health listings flow by building each screen by hand from the intent the
 * previous screen started: the health tools menu, LHLMainActivity, the search screen, then the
 * result list. The DeviceGeocoder shadow replaces Geocoder for the whole class, so any name
 * starting with Atlanta resolves to one fixed point and every other name to nothing. The
 * AndroidSaxParsers rule is applied alongside StandIn. The checks cover the prompt for an empty
 * place, the two hospitals listed and marked on the map, the directions starting from the searched
 * point, and the account prompt on saving a contact.
 */
package com.beltenex.android.activity.healthtools.lhl;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolMainActivity;
import com.beltenex.android.activity.healthtools.HealthToolMainActivityTest;
import com.beltenex.android.model.BaseListing;
import com.beltenex.testing.AndroidSaxParsers;
import com.beltenex.testing.StandIn;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

/**
 * The older local health listings, opened from the health tools menu: a hospital search near a
 * typed place lists the hospitals near it and marks them on the map (no Expand map); a listing's
 * details give the directions from the searched place, and saving it to the contacts asks for an
 * account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LHLMainActivityTest.DeviceGeocoder.class)
public class LHLMainActivityTest {

    /** The device's geocoder, which knows one place. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Stands in for getFromLocationName: max is ignored and the match is by prefix, so
         * "Atlanta, GA" finds the point, while an empty or unknown name gets an empty list.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            Address atlanta = new Address(Locale.US);
            atlanta.setLocality("Atlanta");
            atlanta.setAdminArea("GA");
            // These coordinates come back in the directions check as the start point, written with
            // six decimals: 33.749000,-84.388000.
            atlanta.setLatitude(33.749);
            atlanta.setLongitude(-84.388);
            return name.startsWith("Atlanta") ? List.of(atlanta) : List.of();
        }
    }

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    @Test
    public void hospitalsNearATypedPlaceAreListedAndMappedAndTheirDetailsShown() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        HealthToolMainActivity menu = Robolectric.buildActivity(HealthToolMainActivity.class,
                new Intent(app, HealthToolMainActivity.class)).setup().get();
        // HealthToolMainActivityTest.open supplies the intent the menu starts for the tool
        // labelled "Local Health Listings", so LHLMainActivity is built the way the menu would
        // open it.
        LHLMainActivity main = Robolectric.buildActivity(LHLMainActivity.class,
                HealthToolMainActivityTest.open(menu, menu.findViewById(R.id.tool_list), "Local Health Listings")).setup().get();
        main.findViewById(R.id.hospital_view).performClick();
        Intent searchIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LHLSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        LHLSearchActivity search = Robolectric.buildActivity(LHLSearchActivity.class, searchIntent).setup().get();
        // Idling the main looper lets the search screen's posted work run before text is typed
        // into its field.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // No place yet: the search asks for one and goes nowhere.
        ((EditText) search.findViewById(R.id.location_edit_text)).setText("");
        // With an empty place the search starts nothing and shows a dialog instead; that dialog is
        // dismissed before the real search.
        search.findViewById(R.id.search_button).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) search.findViewById(R.id.location_edit_text)).setText("Atlanta, GA");
        search.findViewById(R.id.search_button).performClick();
        Intent resultsIntent = shadowOf(search).getNextStartedActivity();
        LHLSearchResultListActivity results = Robolectric.buildActivity(LHLSearchResultListActivity.class, resultsIntent).setup().get();
        // Rows appear only once the listings have loaded, so the test waits for at least one row
        // and only then asserts that there are exactly two.
        waitUntil(() -> {
            ListView list = results.findViewById(R.id.result_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListView list = results.findViewById(R.id.result_list);
        assertEquals(2, list.getAdapter().getCount());
        // A top frame taller than zero shows the layout gave the map area room.
        assertTrue(results.findViewById(R.id.frame_top).getHeight() > 0);
        assertEquals("Grady Memorial Hospital", ((BaseListing) list.getAdapter().getItem(0)).getListingName());
        assertEquals("Emory University Hospital Midtown", ((BaseListing) list.getAdapter().getItem(1)).getListingName());

        MapView map = results.findViewById(R.id.mapView);
        assertEquals(View.VISIBLE, map.getVisibility());
        // The map's first overlay holds one marker per listing, so two here, matching the list.
        assertEquals(2, ((ItemizedOverlay<?>) map.getOverlays().get(0)).size());

        // Get directions stays hidden until a listing is chosen.
        assertEquals(View.GONE, results.findViewById(R.id.get_directions).getVisibility());
        // the results offer no map options: no Expand map
        assertEquals(View.GONE, results.findViewById(R.id.expand_map).getVisibility());
        // performItemClick with a null view and id 0 selects row 0; idling lets the details fill
        // in before the title is read.
        list.performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Grady Memorial Hospital", ((TextView) results.findViewById(R.id.title)).getText().toString());
        results.findViewById(R.id.get_directions).performClick();
        Intent directions = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions address starts from the geocoded point of the typed place, the
        // coordinates the DeviceGeocoder returned.
        assertTrue(directions.getDataString(), directions.getDataString().startsWith("http://maps.google.com/maps?saddr=33.749000,-84.388000"));

        results.findViewById(R.id.save_remove_contact).performClick();
        // Saving to the contacts here brings up an "Account Required" alert.
        assertEquals("Account Required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
