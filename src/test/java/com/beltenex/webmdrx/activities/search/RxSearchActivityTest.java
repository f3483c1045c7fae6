/*
 * Walks the Rx flows end to end under Robolectric, building each next activity from the intent the
 * previous one started, as a user tapping through would. Helpers at the bottom lay out the price
 * list so its rows exist to read, wait for asynchronous loads with waitUntil, and choose filter
 * values in bottom sheets. The tests that save coupons first call answerSavesAsTheHomeScreenDoes,
 * because saving and the saved-or-not check travel as local broadcasts. Results are checked on
 * screen, and for sends and stored coupons also against what the StandIn server reports it
 * received.
 */
package com.beltenex.webmdrx.activities.search;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;
import beltenex.com.papixinteractionmodule.PapixManager;
import beltenex.com.papixinteractionmodule.interfaces.IPapixDataParseListener;
import beltenex.com.papixinteractionmodule.local_data_storage.RxCouponDbHelper;
import beltenex.com.papixinteractionmodule.models.RxCoupon;

import com.beltenex.android.activity.healthtools.saved.contentmanagers.RxCouponPapixManager;
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener;
import com.beltenex.android.activity.healthtools.saved.receivers.SaveRxCouponReceiver;
import com.beltenex.testing.StandIn;
import com.beltenex.webmdrx.GeocoderStandIn;
import com.beltenex.webmdrx.R;
import com.beltenex.webmdrx.activities.CouponActivity;
import com.beltenex.webmdrx.activities.pricing.PricingActivity;
import com.beltenex.webmdrx.databinding.ActivityCouponBinding;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Rx jobs from the Rx landing screen, against the stand-in server: a drug's prices near a
 * zip code, the manufacturer coupon and the discount card by text and e-mail, and coupons saved
 * to the profile; and the Rx links.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = GeocoderStandIn.class)
public class RxSearchActivityTest {

    /**
     * JUnit applies this rule around each test, and the server queried through standIn.send and
     * standIn.server belongs to it.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void searchADrugPickFormDosageAndQuantityAndSeePricesNearAZip() throws Exception {
        // openPricesOf starts at the landing screen and goes through the drug search, so the
        // prices screen gets the intent the app itself builds.
        PricingActivity pricing = openPricesOf("amox", "Amoxicillin");
        // The user keeps the location to themself and enters a zip code instead.
        pricing.onRequestPermissionsResult(pricing.getViewModel().getLOCATION_REQUEST_CODE(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Denying both location permissions makes the screen ask for a zip instead, and the latest
        // dialog is that prompt.
        Dialog zipDialog = ShadowDialog.getLatestDialog();
        ((TextView) zipDialog.findViewById(R.id.zipcode_edittext)).setText("62701");
        zipDialog.findViewById(R.id.enter_button).performClick();

        RecyclerView list = pricing.findViewById(R.id.pricing_recycler_view);
        // Prices load after the zip is entered, so reading rows before this wait would find an
        // empty list.
        waitForPrices(list);
        assertEquals("500 mg, capsule, 21 capsules", text(pricing, R.id.a_pricing_text_view_drug_details));
        // Cheapest first; the local pharmacies are one row with their price range; Chicago is too far.
        assertEquals(List.of("Valley Pharmacy", "Corner Drug", "Local pharmacies", "Prairie Rx"), pharmacies(list));
        // Row 0 is the cheapest, matching the order asserted just above.
        assertEquals("$4.14", rowText(list, 0, R.id.li_pricing_text_view_discount_price));
        // Row 2 is the grouped local pharmacies, whose price cell holds a low-to-high range rather
        // than a single price.
        assertEquals("$4.77 - $5.40", rowText(list, 2, R.id.li_pricing_text_view_discount_price));
        // The map is hosted as a SupportMapFragment in a_pharmacy_map.
        assertTrue(pricing.getSupportFragmentManager().findFragmentById(R.id.a_pharmacy_map) instanceof SupportMapFragment);

        // Each pick reloads the prices, and the next filter is chosen only after that reload shows
        // rows again.
        pick(pricing, R.id.dosage_button, "250 mg");
        waitForPrices(list);
        pick(pricing, R.id.quantity_button, "30 capsules");
        waitForPrices(list);
        assertEquals("250 mg, capsule, 30 capsules", text(pricing, R.id.a_pricing_text_view_drug_details));
        assertEquals("$4.30", rowText(list, 0, R.id.li_pricing_text_view_discount_price));
        // After the form changes, the detail line shows the suspension's own dosage and quantity
        // instead of the 250 mg and 30 capsules picked before.
        pick(pricing, R.id.form_button, "suspension");
        waitForPrices(list);
        assertEquals("250 mg/5 mL, suspension, 100 mL", text(pricing, R.id.a_pricing_text_view_drug_details));
        assertEquals("$6.25", rowText(list, 0, R.id.li_pricing_text_view_discount_price));

        // Another place: a zip with a digit missing is refused, the dialog stays for a new try.
        shadowOf(pricing).clickMenuItem(R.id.change_location_icon);
        // enter_zipcode_text is tapped first, choosing to type a zip over using the current
        // location.
        Dialog changeDialog = ShadowDialog.getLatestDialog();
        changeDialog.findViewById(R.id.enter_zipcode_text).performClick();
        ((TextView) changeDialog.findViewById(R.id.zipcode_edittext)).setText("6060");
        changeDialog.findViewById(R.id.enter_button).performClick();
        // A four-digit zip sets an error on the input layout and leaves the dialog open for
        // another try.
        assertNotNull(((TextInputLayout) changeDialog.findViewById(R.id.edittext_layout)).getError());
        assertTrue(changeDialog.isShowing());
        ((TextView) changeDialog.findViewById(R.id.zipcode_edittext)).setText("60601");
        changeDialog.findViewById(R.id.enter_button).performClick();
        // A five-digit zip is accepted: the dialog closes and a new price load starts.
        assertFalse(changeDialog.isShowing());
        // The wait looks for the new place's pharmacy at the top, because the old rows stay
        // visible until the reload replaces them, and a wait on any rows would pass on those stale
        // ones.
        waitUntil(() -> !pharmacies(list).isEmpty() && pharmacies(list).get(0).equals("Lakeshore Pharmacy"));
        assertEquals(List.of("Lakeshore Pharmacy"), pharmacies(list));
    }

    @Test
    public void aZipEnteredAfterTurningDownTheLocationSettingIsWhereThePricesAreFor() throws Exception {
        // Location allowed, but the device's GPS is off and the user won't turn it on.
        Application app = ApplicationProvider.getApplicationContext();
        // The permissions are granted before the screen opens and GPS is switched off, so the
        // screen goes on to ask for the location setting rather than for permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        PricingActivity pricing = openPricesOf("amox", "Amoxicillin");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The effect of the negative button is posted, so the looper is idled before the zip
        // prompt that follows is taken as the latest dialog.
        shadowOf(pricing.getMainLooper()).idle();
        Dialog zipDialog = ShadowDialog.getLatestDialog();
        ((TextView) zipDialog.findViewById(R.id.zipcode_edittext)).setText("62701");
        zipDialog.findViewById(R.id.enter_button).performClick();

        RecyclerView list = pricing.findViewById(R.id.pricing_recycler_view);
        waitForPrices(list);
        // The typed zip alone decides the list, which is the same list the first test got for that
        // zip.
        assertEquals(List.of("Valley Pharmacy", "Corner Drug", "Local pharmacies", "Prairie Rx"), pharmacies(list));
    }

    @Test
    public void getTheManufacturerCouponByTextAndSendTheDiscountCardByTextAndEmail() throws Exception {
        // With a zip already saved, prices load without the permission and zip dialogs of the
        // tests above.
        saveLocation("62701");
        PricingActivity pricing = openPricesOf("lipi", "Lipitor");
        RecyclerView list = pricing.findViewById(R.id.pricing_recycler_view);
        waitForPrices(list);
        View card = pricing.findViewById(R.id.card_manufacturer_coupon);
        // The manufacturer coupon card appears after the prices, so the test waits for it before
        // reading its offer.
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Pay as little as $4 a month", text(pricing, R.id.title_best_offer));
        assertEquals("Retail Price:", text(pricing, R.id.label_retail_price));

        // Commercially insured: the coupon comes by text; one digit too many is refused at once.
        pricing.findViewById(R.id.btn_yes).performClick();
        // btn_yes shows the SMS dialog as a fragment, and idling the looper commits that
        // transaction so findFragmentByTag can find it.
        shadowOf(pricing.getMainLooper()).idle();
        DialogFragment smsDialog = (DialogFragment) pricing.getSupportFragmentManager().findFragmentByTag("ManufacturerCouponSmsDialogFragment");
        // requireView fails the test if the dialog's view was never created.
        View sms = smsDialog.requireView();
        ((TextView) sms.findViewById(R.id.edt_phone_number)).setText("55512345678");
        // Eleven digits are refused while typing: send is disabled and the error is shown without
        // any click.
        assertFalse(sms.findViewById(R.id.btn_send).isEnabled());
        assertEquals(pricing.getString(R.string.error_invalid_phone), ((TextView) sms.findViewById(R.id.txt_error)).getText().toString());
        ((TextView) sms.findViewById(R.id.edt_phone_number)).setText("5551234567");
        // Ten digits enable send.
        sms.findViewById(R.id.btn_send).performClick();
        // The header changes only once the send has been answered, hence the wait.
        waitUntil(() -> text(pricing, R.id.coupon_header_text).equals("Coupon sent"));
        assertEquals("The savings card was sent to your phone.", text(pricing, R.id.coupon_description));

        // The discount card of the cheapest pharmacy by text...
        String pharmacy = pharmacies(list).get(0);
        // The first row's name and price are kept so the coupon screen and the sent cards can be
        // checked against them later.
        String price = rowText(list, 0, R.id.li_pricing_text_view_discount_price);
        // text_free_coupon opens the share dialog under the tag "dialog", which is committed by
        // the idle that follows.
        row(list, 0).findViewById(R.id.text_free_coupon).performClick();
        shadowOf(pricing.getMainLooper()).idle();
        DialogFragment shareDialog = (DialogFragment) pricing.getSupportFragmentManager().findFragmentByTag("dialog");
        ((TextView) shareDialog.requireView().findViewById(R.id.share_mail_sms)).setText("5559876543");
        shareDialog.requireView().findViewById(R.id.share_send).performClick();
        // getDialog turning null means the dialog was dismissed after a successful send.
        waitUntil(() -> shareDialog.getDialog() == null);

        // ... and its coupon by e-mail, signing up for Rx e-mails too.
        row(list, 0).findViewById(R.id.view_coupon).performClick();
        // next builds the coupon screen from the intent that the row's view_coupon click started.
        CouponActivity coupon = next(pricing, CouponActivity.class);
        assertEquals(pharmacy, text(coupon, R.id.text_coupon_pharmacy_name_beltenex));
        assertEquals(price, text(coupon, R.id.text_coupon_drug_price_beltenex));
        coupon.findViewById(R.id.send_via_email).performClick();
        // The e-mail share dialog is a fragment as well, committed when the coupon screen's looper
        // is idled.
        shadowOf(coupon.getMainLooper()).idle();
        DialogFragment mailDialog = (DialogFragment) coupon.getSupportFragmentManager().findFragmentByTag("dialog");
        ((TextView) mailDialog.requireView().findViewById(R.id.share_mail_sms)).setText("pat@example.com");
        // Ticking this box adds an e-mail sign-up, which shows up as its own entry among the sends
        // below.
        mailDialog.requireView().findViewById(R.id.dialog_sms_checkbox_send_updates).performClick();
        mailDialog.requireView().findViewById(R.id.share_send).performClick();
        waitUntil(() -> mailDialog.getDialog() == null);

        // The server lists what it received in order: the manufacturer coupon, the texted card,
        // the sign-up, then the e-mailed card; a count of four shows nothing went out twice.
        JsonArray sent = new Gson().fromJson(standIn.send("GET", "/standin/rx/sent", null), JsonArray.class);
        assertEquals(4, sent.size());
        JsonObject manufacturer = sent.get(0).getAsJsonObject();
        assertEquals("manufacturer-coupon", manufacturer.get("kind").getAsString());
        assertEquals("5551234567", manufacturer.get("to").getAsString());
        JsonObject text = sent.get(1).getAsJsonObject();
        assertEquals("5559876543", text.get("phone").getAsString());
        assertEquals(pharmacy, text.getAsJsonObject("card").get("Pharmacy").getAsString());
        // gtinfo carries the saved zip as a small JSON string.
        assertEquals("{\"z\":\"62701\"}", text.get("gtinfo").getAsString());
        assertEquals("subscribe", sent.get(2).getAsJsonObject().get("kind").getAsString());
        JsonObject mail = sent.get(3).getAsJsonObject();
        assertEquals("pat@example.com", mail.get("recipientEmail").getAsString());
        assertEquals("Lipitor", mail.getAsJsonObject("card").get("DrugName").getAsString());
        // The card's price is sent without the dollar sign, so one is added before comparing it
        // with the row's price text.
        assertEquals(price, "$" + mail.getAsJsonObject("card").get("Price").getAsString());
    }

    @Test
    public void saveCouponsSeeOneAsTheSavedItemsOpenItAndDeleteIt() throws Exception {
        saveLocation("62701");
        // Registered before any screen opens, so the save and check broadcasts from the coupon
        // screens get answers.
        answerSavesAsTheHomeScreenDoes();
        RxSearchActivity landing = Robolectric.buildActivity(RxSearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RxSearchActivity.class)).setup().get();
        RecyclerView carousel = landing.findViewById(R.id.list_savings_carousal);
        // The carousel fills after a load, and its first card is tapped to open that drug's
        // prices.
        waitUntil(() -> carousel.getChildCount() > 0);
        assertEquals("Atorvastatin", ((TextView) carousel.getChildAt(0).findViewById(R.id.txt_drug_name)).getText().toString());
        carousel.getChildAt(0).performClick();
        PricingActivity pricing = next(landing, PricingActivity.class);
        RecyclerView list = pricing.findViewById(R.id.pricing_recycler_view);
        waitForPrices(list);

        CouponActivity first = openCoupon(pricing, list, 0);
        View save = first.findViewById(R.id.save_to_profile);
        // An unsaved coupon offers the save label.
        assertEquals(first.getString(R.string.save_to_my_profile), saveLabel(first));
        save.performClick();
        // The label flips only when the did-save broadcast comes back from the receivers
        // registered above.
        waitUntil(() -> saveLabel(first).equals(first.getString(R.string.remove_from_my_rx)));
        CouponActivity second = openCoupon(pricing, list, 1);
        second.findViewById(R.id.save_to_profile).performClick();
        waitUntil(() -> saveLabel(second).equals(second.getString(R.string.remove_from_my_rx)));
        // Opened again, the first coupon is seen to be saved already rather than saved twice.
        CouponActivity again = openCoupon(pricing, list, 0);
        // Reopening sends the check broadcast, and its isSaved answer turns the label to remove
        // with no click.
        waitUntil(() -> saveLabel(again).equals(again.getString(R.string.remove_from_my_rx)));

        // Two active rows in the local database confirm that the reopen added no third coupon.
        List<RxCoupon> saved = RxCouponDbHelper.Companion.getInstance(pricing).getActiveData();
        assertEquals(2, saved.size());
        RxCoupon coupon = saved.get(0);
        assertEquals(pharmacies(list).get(0), coupon.getData().getPharmacyName());
        assertEquals("WBMD0616", coupon.getData().getGroupNumber());
        // The saved items open a coupon with what was saved.
        Intent fromSaved = new Intent(pricing, CouponActivity.class)
                .putExtra("rx_extra_coming_from_save", true)
                .putExtra("extra_drug_form", coupon.getData().getForm())
                .putExtra("extra_drug_dosage", coupon.getData().getDosage())
                .putExtra("parcelable_quantity", coupon.getData().getQuantity())
                .putExtra("extra_drug_name", coupon.getData().getDrugName())
                .putExtra("extra_pharmacy_name", coupon.getData().getPharmacyName())
                .putExtra("extra_drug_price", coupon.getPrice())
                .putExtra("rx_extra_member_number_from_activity", coupon.getData().getMemberNumber())
                .putExtra("rx_extra_group_number_from_activity", coupon.getData().getGroupNumber())
                .putExtra("rx_extra_pcn_from_activity", coupon.getData().getPcn())
                .putExtra("rx_extra_bin_from_activity", coupon.getData().getBin());
        // The extras are those the saved items pass, taken from the stored coupon, so everything
        // shown comes from what was saved.
        CouponActivity shown = Robolectric.buildActivity(CouponActivity.class, fromSaved).setup().get();
        assertEquals("Atorvastatin", text(shown, R.id.show_coupon_drug_name_beltenex));
        // The detail line is built from the stored dosage, form and quantity.
        assertEquals("20 mg tablet, 30", text(shown, R.id.show_coupon_drug_detail_beltenex));
        assertEquals(rowText(list, 0, R.id.li_pricing_text_view_discount_price), text(shown, R.id.text_coupon_drug_price_beltenex));
        assertEquals("WBMD0616", text(shown, R.id.coupon_grp_number_beltenex));
        // Opened from the saved items, the coupon offers no save button.
        assertEquals(View.GONE, shown.findViewById(R.id.save_to_profile).getVisibility());

        // Deleted from the coupon: saving it again removes it.
        save.performClick();
        // save still belongs to the first coupon screen, which is still alive; clicking it while
        // it reads remove deletes that coupon.
        waitUntil(() -> saveLabel(first).equals(first.getString(R.string.save_to_my_profile)));
        saved = RxCouponDbHelper.Companion.getInstance(pricing).getActiveData();
        assertEquals(1, saved.size());
        // The coupon left is the second pharmacy's.
        assertEquals(pharmacies(list).get(1), saved.get(0).getData().getPharmacyName());
    }

    @Test
    public void aCouponSavedWhenSignedInComesBackFromTheStore() throws Exception {
        saveLocation("62701");
        answerSavesAsTheHomeScreenDoes();
        // Signed in before the save, so the coupon also goes to the user's cloud store.
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        PricingActivity pricing = openPricesOf("lipi", "Lipitor");
        RecyclerView list = pricing.findViewById(R.id.pricing_recycler_view);
        waitForPrices(list);
        String pharmacy = pharmacies(list).get(0);
        CouponActivity coupon = openCoupon(pricing, list, 0);
        coupon.findViewById(R.id.save_to_profile).performClick();
        waitUntil(() -> saveLabel(coupon).equals(coupon.getString(R.string.remove_from_my_rx)));

        // Signing out clears the phone's coupons; signed in again, the home screen reads them back
        // with their store ids, so none goes to the store again; a delete then reaches its one copy.
        RxCouponPapixManager.Companion.removeLocalData(pricing);
        // Signing in again after the local data is cleared sets up the merge below.
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        // mergeData reads the cloud store back into the local database; the wait needs a non-empty
        // papix id, which the coupon gets from the store.
        RxCouponPapixManager.getInstance().mergeData(pricing);
        RxCouponDbHelper saved = RxCouponDbHelper.Companion.getInstance(pricing);
        waitUntil(() -> saved.getActiveData().size() == 1 && !saved.getActiveData().get(0).getPapixId().isEmpty());
        assertEquals(pharmacy, saved.getActiveData().get(0).getData().getPharmacyName());
        // Exactly one stored coupon, not deleted, shows the merge did not upload it again.
        assertEquals(List.of(0), storedCouponsDeleted(pricing));
        // The delete reaches the server as an update request, so the wait watches the recorded
        // requests for that path.
        RxCouponPapixManager.getInstance().delete(pricing, saved.getActiveData().get(0), true);
        waitUntil(() -> standIn.server().received().stream().anyMatch(r -> r.path.equals("/papix/rx-coupons/update")));
        // The same single stored coupon is now flagged deleted.
        assertEquals(List.of(1), storedCouponsDeleted(pricing));
    }

    /** The isDeleted flag of each coupon in the user's cloud store, read as the app reads it. */
    private static List<Integer> storedCouponsDeleted(Context context) {
        // Filled by the listener, so only the coupons from a successful read are returned.
        List<Integer> flags = new ArrayList<>();
        // A one-element array gives the anonymous listener a flag it can set and the waitUntil
        // lambda can read; a local boolean could not be assigned inside the listener.
        boolean[] read = new boolean[1];
        PapixManager.readRxCoupon(context, SavedDataHandler.getSavedToken(context).getAccessToken(), new IPapixDataParseListener() {
            @Override
            public void onDataParsedSuccessful(JSONArray result) {
                // optInt gives 0 when isDeleted is absent, so a coupon without the flag reads as
                // not deleted.
                for (int i = 0; i < result.length(); i++) flags.add(result.optJSONObject(i).optInt("isDeleted"));
                read[0] = true;
            }

            @Override
            public void onDataParsedFailed(String msg) {
                // A failed read becomes an AssertionError that carries the message.
                throw new AssertionError(msg);
            }
        });
        // The read is asynchronous, so the flags are returned only after the listener has run.
        waitUntil(() -> read[0]);
        return flags;
    }

    @Test
    public void turnedTheLandingScreenShowsEachSavingsCardOnce() throws Exception {
        ActivityController<RxSearchActivity> landing = Robolectric.buildActivity(RxSearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RxSearchActivity.class)).setup();
        RecyclerView carousel = landing.get().findViewById(R.id.list_savings_carousal);
        waitUntil(() -> carousel.getChildCount() > 0);
        // The adapter's count is used rather than the children, so cards scrolled off screen are
        // counted too.
        int cards = carousel.getAdapter().getItemCount();
        // recreate builds a new activity as a rotation would, so the carousel is looked up again
        // on the new instance.
        landing.recreate();
        // Waiting for the new instance's loads to finish means a card list added twice would show
        // in the count.
        StandIn.waitUntilQuiet();
        RecyclerView turned = landing.get().findViewById(R.id.list_savings_carousal);
        assertEquals(cards, turned.getAdapter().getItemCount());
    }

    @Test
    public void rxLinksOpenTheLandingScreenAndItsSearch() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent landingLink = new Intent(Intent.ACTION_VIEW, Uri.parse("wbmd://rx"));
        // resolveActivity checks that the manifest routes the bare rx link to the landing screen.
        assertEquals(RxSearchActivity.class.getName(),
                app.getPackageManager().resolveActivity(landingLink, 0).activityInfo.name);
        RxSearchActivity landing = Robolectric.buildActivity(RxSearchActivity.class,
                new Intent(landingLink).setClass(app, RxSearchActivity.class)).setup().get();
        // The test never puts this extra on the intent, so a true value shows the activity marked
        // the link itself.
        assertTrue(landing.getIntent().getBooleanExtra("extra_is_deep_link", false));
        // The bare link stays on the landing screen and starts nothing further.
        assertNull(shadowOf(landing).getNextStartedActivity());

        RxSearchActivity searchLink = Robolectric.buildActivity(RxSearchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wbmd://rx/search")).setClass(app, RxSearchActivity.class)).setup().get();
        // The search link goes straight on to the drug search, carrying the deep-link flag.
        Intent search = shadowOf(searchLink).getNextStartedActivity();
        assertEquals(RxDrugSearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("extra_is_deep_link", false));
    }

    // The landing screen, the drug search and the drug's prices, opened as the user taps through.

    private PricingActivity openPricesOf(String query, String drugName) throws Exception {
        // Each call builds a fresh landing screen and follows the taps to the prices.
        RxSearchActivity landing = Robolectric.buildActivity(RxSearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RxSearchActivity.class)).setup().get();
        landing.findViewById(R.id.button_find_lowest_prices).performClick();
        RxDrugSearchActivity search = next(landing, RxDrugSearchActivity.class);
        ((TextView) search.findViewById(R.id.edit_search_view)).setText(query);
        RecyclerView results = search.findViewById(R.id.rcv_search_list);
        // The wait needs both adapter items and laid-out children, because the loop below reads
        // the children.
        waitUntil(() -> results.getAdapter().getItemCount() > 0 && results.getChildCount() > 0);
        // Only the rows laid out on screen are searched, so the drug must be among them or the
        // test fails below.
        for (int i = 0; i < results.getChildCount(); i++) {
            View item = results.getChildAt(i);
            if (((TextView) item.findViewById(R.id.text_label)).getText().toString().equals(drugName)) {
                item.performClick();
                return next(search, PricingActivity.class);
            }
        }
        throw new AssertionError("no search result " + drugName);
    }

    private static CouponActivity openCoupon(PricingActivity pricing, RecyclerView list, int position) {
        // view_coupon on the chosen row starts the coupon screen, which next builds.
        row(list, position).findViewById(R.id.view_coupon).performClick();
        return next(pricing, CouponActivity.class);
    }

    private static String saveLabel(CouponActivity coupon) {
        // The label is the first child of the save_to_profile group, and its text tells saved from
        // unsaved.
        return ((TextView) ((ViewGroup) coupon.findViewById(R.id.save_to_profile)).getChildAt(0)).getText().toString();
    }

    /**
     * The app's side of the coupon broadcasts, registered as its home screen registers it: saves
     * through the app's receiver and cloud store manager, and says whether a coupon is saved.
     */
    private static void answerSavesAsTheHomeScreenDoes() {
        Application app = ApplicationProvider.getApplicationContext();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        Runnable[] answer = new Runnable[1];
        // onSaved and onRemoved both reply with the did-save broadcast the coupon screen waits
        // for: true after a save, false after a removal. onError sends nothing, so a failed save
        // leaves the label unchanged.
        OnSavedListener listener = new OnSavedListener() {
            @Override
            public void onSaved(long result, String name) {
                tellSaved(true);
            }

            @Override
            public void onError(long result, String name) {
            }

            @Override
            public void onRemoved(int result, String name) {
                tellSaved(false);
            }

            private void tellSaved(boolean saved) {
                broadcasts.sendBroadcast(new Intent(app.getString(R.string.broadcast_event_did_data_save))
                        .putExtra("extra_is_data_saved", saved));
            }
        };
        // The save broadcast goes to the app's own SaveRxCouponReceiver, which reports back
        // through the listener above.
        broadcasts.registerReceiver(new SaveRxCouponReceiver(app, listener),
                new IntentFilter(app.getString(R.string.broadcast_event_save_data)));
        // The check broadcast is answered with isSaved for the coupon it carries; this reply is
        // what flips the label of a reopened coupon.
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                RxCoupon coupon = intent.getParcelableExtra("extra_data_for_saving");
                broadcasts.sendBroadcast(new Intent(app.getString(R.string.broadcast_event_did_data_save))
                        .putExtra("extra_is_data_saved", RxCouponPapixManager.getInstance().isSaved(coupon, app)));
            }
        }, new IntentFilter(app.getString(R.string.broadcast_event_check_if_is_data_saved)));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // consumed once, and a missing start fails on the null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the exact intent the app started, extras included.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void saveLocation(String zip) {
        // Same store as the pricing test uses, so screens opened afterwards start with this zip.
        com.beltenex.webmdrx.models.RxLocation location = new com.beltenex.webmdrx.models.RxLocation();
        location.setZip(zip);
        com.beltenex.webmdrx.util.Util.saveUserLocation(ApplicationProvider.getApplicationContext(), location);
    }

    /** Picks a value of a filter in its bottom sheet. */
    private static void pick(AppCompatActivity activity, int button, String value) throws Exception {
        activity.findViewById(button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.filters_list);
        // The options fill the sheet's list after it opens.
        waitUntil(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Each option view is itself a TextView whose text is the value.
            if (((TextView) options.getChildAt(i)).getText().toString().equals(value)) {
                options.getChildAt(i).performClick();
                // A pick closes the sheet at once.
                assertFalse(sheet.isShowing());
                return;
            }
        }
        throw new AssertionError("no option " + value);
    }

    private static void waitForPrices(RecyclerView list) throws Exception {
        // Visibility alone is not enough, since the list may be shown before any row is bound.
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured 1080 px wide with unbounded height and then laid out at the
        // measured height, so there is room for every row and getChildAt reaches rows past a
        // screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static List<String> pharmacies(RecyclerView list) {
        List<String> names = new ArrayList<>();
        int count = list.getAdapter().getItemCount();
        // Counting stops at the first position without a child, so only rows that were laid out
        // are named.
        for (int i = 0; i < count && row(list, i) != null; i++) {
            names.add(rowText(list, i, R.id.li_pricing_text_view_pharmacy_name));
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
