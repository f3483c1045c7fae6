/*
 * Drives the prices screen under Robolectric, opened for one drug near a zip saved beforehand. For
 * a place with no pharmacy, it shows the no-results view and hides the price list and the coupon
 * card. On the coupon card, answering no shows the not-eligible text and opens no SMS dialog. A
 * third test rebuilds the activity and checks that the rebuilt instance, not the destroyed one,
 * asks for the location permission. Every test goes through start, which stores the location
 * before it builds the activity.
 */
package com.beltenex.webmdrx.activities.pricing;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.beltenex.testing.StandIn.waitUntilQuiet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.beltenex.webmdrx.R;
import com.beltenex.webmdrx.models.DrugSearchResult;
import com.beltenex.webmdrx.models.RxLocation;
import com.beltenex.webmdrx.util.Constants;
import com.beltenex.webmdrx.util.Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The prices screen, opened for a search result near the saved place: no pharmacy near it, and
 * the manufacturer coupon's question answered no.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PricingActivityTest {

    /**
     * JUnit applies this rule around each test, and the StandIn waits imported above are used
     * under it.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void withNoPharmacyNearThePlaceItSaysNoPricesWereFound() throws Exception {
        // This zip has no pharmacy near it, and the answer arrives asynchronously, so the test
        // waits for the no-result layout rather than asserting at once.
        PricingActivity pricing = open("00901", "Amoxicillin", "00093310905");
        View noResults = pricing.findViewById(R.id.rx_no_result_layout);
        waitUntil(() -> noResults.getVisibility() == View.VISIBLE);
        assertEquals(pricing.getString(R.string.no_pricing_results), text(pricing, R.id.sorry_no_results_found_text));
        assertEquals(View.GONE, pricing.findViewById(R.id.pricing_recycler_view).getVisibility());
        // With no prices, the coupon card stays hidden as well, so the question on it never
        // appears.
        assertEquals(View.GONE, pricing.findViewById(R.id.card_manufacturer_coupon).getVisibility());
    }

    @Test
    public void withoutCommercialInsuranceTheManufacturerCouponIsNotOffered() throws Exception {
        PricingActivity pricing = open("62701", "Lipitor", "00071015523");
        View card = pricing.findViewById(R.id.card_manufacturer_coupon);
        // The card is shown only after the screen has loaded, so the no answer waits until it is
        // visible.
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        pricing.findViewById(R.id.btn_no).performClick();
        assertEquals(pricing.getString(R.string.error_not_eligible_for_manufacturer_coupon), text(pricing, R.id.coupon_description));
        assertEquals(View.GONE, pricing.findViewById(R.id.btn_yes).getVisibility());
        // Idling the main looper runs any fragment transaction the click posted, so the null check
        // below cannot pass just because a commit is still pending.
        shadowOf(pricing.getMainLooper()).idle();
        assertNull(pricing.getSupportFragmentManager().findFragmentByTag("ManufacturerCouponSmsDialogFragment"));
    }

    @Test
    public void afterTheScreenTurnsTheCurrentLocationIsAskedForByTheTurnedScreen() {
        ActivityController<PricingActivity> controller = start("62701", "Lipitor", "00071015523");
        // Lets the first instance finish its loads before it is recreated, so the turn happens on
        // a settled screen.
        waitUntilQuiet();
        // recreate destroys the activity and builds a new one as a configuration change does, and
        // the menu click and dialog below belong to that new instance.
        PricingActivity turned = controller.recreate().get();
        shadowOf(turned).clickMenuItem(R.id.change_location_icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.current_location).performClick();
        // A permission request recorded on the turned activity shows that the current-location
        // choice reached the live instance.
        assertNotNull(shadowOf(turned).getLastRequestedPermission());
    }

    private static PricingActivity open(String zip, String name, String ndc) {
        return start(zip, name, ndc).get();
    }

    /** The prices of a search result, as the drug search opens them, with a place saved before. */
    private static ActivityController<PricingActivity> start(String zip, String name, String ndc) {
        // The zip is stored before the activity is built, because setup below runs its creation
        // and resume, and the location must already be there when the screen starts.
        RxLocation location = new RxLocation();
        location.setZip(zip);
        Util.saveUserLocation(ApplicationProvider.getApplicationContext(), location);
        DrugSearchResult result = new DrugSearchResult();
        result.setDrugName(name);
        result.setDrugId(ndc);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PricingActivity.class);
        intent.putExtra(Constants.EXTRA_DRUG_SEARCH_RESULT, result);
        // setup takes the activity through create, start and resume, so the controller returned
        // holds a visible activity, and callers may still recreate it.
        return Robolectric.buildActivity(PricingActivity.class, intent).setup();
    }

    private static String text(PricingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
