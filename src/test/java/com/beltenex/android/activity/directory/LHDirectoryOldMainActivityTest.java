/*
 * Drives LHDirectoryOldMainActivity under Robolectric through the older listings flow, with each
 * test building the screen through start() from an Intent whose extras pick where it opens. No
 * extras gives the listings home; a tag with a PhysicianId, PharmacyId or HospitalId opens that
 * profile straight away. Work finished in the background is observed by polling: waitFor repeats a
 * check through StandIn.waitUntil, and idle advances the paused main looper between clicks. The
 * activity field is replaced on every start, so text and physicians always read the screen started
 * last. The StandIn rule answers the screen's requests and records them for the error test to
 * inspect.
 */
package com.beltenex.android.activity.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.AppStartTest;
import com.beltenex.android.R;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmddirectory.util.SponsorshipLookUp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The older directory, started as the app starts it (nothing in the app opens it yet): the listings
 * home, the place, physician, pharmacy and hospital screens, against the stand-in server. The screen
 * is tall so that every result row is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h1400dp")
public class LHDirectoryOldMainActivityTest {

    /**
     * Serves the replies the screen loads and keeps the requests it received; waitFor also relies
     * on its waitUntil.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Assigned by start(); a second start in the same test replaces it, and the helpers then read
     * the new screen.
     */
    private LHDirectoryOldMainActivity activity;

    @Test
    public void searchPhysiciansNearAPlaceFilterAndOpenAProfile() {
        start(new Intent());

        // The location button opens the place search, whose toolbar field takes the typed text.
        activity.findViewById(R.id.lhl_location_btn).performClick();
        idle();
        EditText search = activity.findViewById(R.id.lhd_main_activity_toolbar_edit_text);
        // "Zzz" matches no place, so the empty view must appear before "Spring" is typed and two
        // places come back.
        search.setText("Zzz");
        waitFor(() -> activity.findViewById(R.id.no_results).getVisibility() == View.VISIBLE);

        search.setText("Spring");
        RecyclerView places = activity.findViewById(R.id.search_recycler_view);
        waitFor(() -> texts(places, R.id.text_label).size() == 2);
        assertEquals(List.of("Springfield, IL", "Springfield, MO"), texts(places, R.id.text_label));
        // The place row answers a click on its root view, not on the row itself; the location
        // button then shows the city with its postal code.
        places.getChildAt(0).findViewById(R.id.root).performClick();
        idle();
        assertEquals("Springfield, IL 62701", text(R.id.lhl_location_btn));

        // The listings screen loads the sponsors in the background; the results list waits for them.
        waitFor(LHDirectoryOldMainActivityTest::sponsorsLoaded);
        activity.findViewById(R.id.find_listing_btn).performClick();
        // Rows exist only as laid-out children, so the count reaches three only after the list has
        // drawn them all; the tall screen in @Config leaves room for every row.
        waitFor(() -> physicians().size() == 3);
        assertEquals(List.of("Ana Reyes, MD", "Ben Okafor, DO", "Chloe Nguyen, MD"), physicians());
        // Doctors found: no "No results found" above them
        assertFalse(AppStartTest.texts(activity.findViewById(android.R.id.content)).contains(activity.getString(R.string.no_results_found)));

        // The filter menu item opens the filter panel; the toggle and the done item then apply it,
        // and Ben Okafor drops out of the list.
        shadowOf(activity).clickMenuItem(R.id.lhd_search_list_image_view_filter);
        idle();
        activity.findViewById(R.id.accepting_new_patients_button).performClick();
        shadowOf(activity).clickMenuItem(R.id.lhd_done_filter);
        waitFor(() -> physicians().equals(List.of("Ana Reyes, MD", "Chloe Nguyen, MD")));

        RecyclerView list = activity.findViewById(R.id.physician_search_result_list_recycle_view);
        // Child 1 of the filtered list is Chloe Nguyen, the second of the two rows left.
        list.getChildAt(1).performClick();
        waitFor(() -> activity.findViewById(R.id.profile_name) != null && text(R.id.profile_name).startsWith("Chloe Nguyen"));
    }

    @Test
    public void aRatingTouchReleasedPastTheLastStarAsksForFiveStars() {
        start(new Intent());
        activity.findViewById(R.id.lhl_location_btn).performClick();
        idle();
        EditText search = activity.findViewById(R.id.lhd_main_activity_toolbar_edit_text);
        search.setText("Spring");
        RecyclerView places = activity.findViewById(R.id.search_recycler_view);
        waitFor(() -> texts(places, R.id.text_label).size() == 2);
        places.getChildAt(0).findViewById(R.id.root).performClick();
        idle();
        waitFor(LHDirectoryOldMainActivityTest::sponsorsLoaded);
        activity.findViewById(R.id.find_listing_btn).performClick();
        waitFor(() -> physicians().size() == 3);

        shadowOf(activity).clickMenuItem(R.id.lhd_search_list_image_view_filter);
        idle();
        // The finger lifts a little to the right of the bar: the fifth star, the highest there is.
        View stars = activity.findViewById(R.id.profile_rating_bar);
        // Guards the trace below: with a width of 0 the touch would land at x = 0, the left edge,
        // and would not reach past the last star.
        assertTrue(stars.getWidth() > 0);
        // x is 1.2 times the bar's width, so a 200-pixel bar gets a release at x = 240, 40 pixels
        // beyond its right end; a bar that clamps to its range then sets its top rating.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 1.2f, 1, 0);
        stars.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(activity).clickMenuItem(R.id.lhd_done_filter);
        // With the top rating required, Chloe Nguyen is the only physician left in the server's
        // data.
        waitFor(() -> physicians().equals(List.of("Chloe Nguyen, MD")));
    }

    @Test
    public void backFromAPhysiciansProfileShowsTheListingsHomeWithTheDoctorJustSeen() {
        // The deep-link tag with a PhysicianId skips the listings home and opens that profile
        // first.
        start(new Intent().putExtra("tag", "from_push_deep_link").putExtra("PhysicianId", "52013"));
        waitFor(() -> activity.findViewById(R.id.profile_name) != null && text(R.id.profile_name).startsWith("Chloe Nguyen"));
        // Back is pressed only after the profile's progress bar is gone, so its load has ended
        // when the screen changes.
        waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        activity.onBackPressed();
        // The listings home is back once its find button exists; the recently viewed list must
        // then hold just the doctor seen.
        waitFor(() -> activity.findViewById(R.id.find_listing_btn) != null);
        RecyclerView recent = activity.findViewById(R.id.lhd_recently_viewed_doctors_recycler_list);
        waitFor(() -> texts(recent, R.id.recent_doctor_name).equals(List.of("Chloe Nguyen")));
    }

    @Test
    public void pharmacyAndHospitalProfilesOpenFromTheirIds() {
        // Saved items open their profile. An empty physician id beside the pharmacy's is no id: only
        // the pharmacy opens.
        start(new Intent().putExtra("tag", "from_save").putExtra("PhysicianId", "").putExtra("PharmacyId", "ph-702"));
        waitFor(() -> activity.findViewById(R.id.pharmacy_details_pharmacy_name) != null
                && "Lakeside Drugs".equals(text(R.id.pharmacy_details_pharmacy_name)));
        assertTrue(text(R.id.pharmacy_details_pharmacy_address).startsWith("9 Lake Shore Dr"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pharmacy_details_clinic_onsite_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pharmacy_details_open24_hours_layout).getVisibility());

        // The second start builds a fresh activity and replaces the field; a HospitalId on its own
        // opens the hospital profile.
        start(new Intent().putExtra("tag", "from_save").putExtra("HospitalId", "h-801"));
        waitFor(() -> activity.findViewById(R.id.hospital_details_hospital_name) != null
                && "Springfield Memorial Hospital".equals(text(R.id.hospital_details_hospital_name)));
        // The physician and specialty counts in the sentence come from the hospital's affiliations
        // in the server's data.
        assertEquals("2 practicing physicians across 3 specialties are affiliated with this hospital",
                text(R.id.hospital_details_hospital_description_text));
    }

    @Test
    public void anUnknownPharmacyShowsTheConnectionError() {
        // ph-999 is an id the server does not know, so the profile load fails and the error dialog
        // appears.
        start(new Intent().putExtra("tag", "from_save").putExtra("PharmacyId", "ph-999"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.connection_error_message), message.getText().toString());
        // Confirms the dialog follows a real request for that pharmacy, not a failure before any
        // request went out.
        assertTrue(standIn.server().received().stream().anyMatch(r -> r.path.endsWith("/composite/pharmacy/ph-999")));
    }

    /**
     * Copies the given extras onto an explicit intent for the activity, so tests pass only what
     * sets the entry.
     */
    private void start(Intent extras) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LHDirectoryOldMainActivity.class).putExtras(extras);
        // setup() takes the activity through create, start, resume and becomes visible before it
        // is returned.
        activity = Robolectric.buildActivity(LHDirectoryOldMainActivity.class, intent).setup().get();
        idle();
    }

    /** True once the sponsors are kept: the look-up then answers at once. */
    private static boolean sponsorsLoaded() {
        // A one-element array, because the anonymous callback may only capture effectively final
        // locals and must still record that it ran.
        boolean[] loaded = {false};
        // onCompleted sets the flag only if the look-up answers inside this call; an answer that
        // comes later sets an array nobody reads, so the method reports false and waitFor polls
        // again.
        SponsorshipLookUp.getInstance().makeSponsorshipLhdLookUp(new ICallbackEvent<HashMap<String, Sponsor>, Exception>() {
            @Override
            public void onCompleted(HashMap<String, Sponsor> sponsors) {
                loaded[0] = true;
            }

            // Errors are ignored, so a failed look-up leaves false and the wait keeps going.
            @Override
            public void onError(Exception e) {
            }
        });
        return loaded[0];
    }

    private List<String> physicians() {
        // Returns the displayed physician names in row order, or an empty list before the results
        // list is inflated.
        return texts(activity.findViewById(R.id.physician_search_result_list_recycle_view), R.id.lhd_physician_search_list_name);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // A null list yields an empty list, so a waitFor condition on a screen not yet built is
        // false rather than throwing; only laid-out children are read.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Every child must hold a TextView with textId; a row without one fails here with a
            // NullPointerException.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Runs what is due on the main thread, and the next frame. */
    private static void idle() {
        // Runs everything the paused main looper has due within the next 17 ms of its clock,
        // posted and delayed tasks alike.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Passes StandIn.waitUntil a generic label and the same 17 ms that idle advances; the
        // other tests in this package call waitUntil without them.
        StandIn.waitUntil("the condition", Duration.ofMillis(17), condition);
    }
}
