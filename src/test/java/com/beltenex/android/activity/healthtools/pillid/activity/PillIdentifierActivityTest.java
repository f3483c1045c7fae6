/*
 * Exercises the pill identifier across PillIdentifierActivity, ImprintSearchActivity and
 * SearchResultActivity, building each screen by hand from the intent the one before it started and
 * handing results back with receiveResult. Every shape or colour tap sends a search whose count is
 * shown as "N Results Found", so the tests wait on that text. The StandIn server keeps the
 * requests it received, which lets the second page's query be read. Further cases cover a closed
 * server, an imprint no pill bears, two taps made before any answer, a page asked for while
 * offline, and the tiles after a recreate.
 */
package com.beltenex.android.activity.healthtools.pillid.activity;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.standin.StandInServer;
import com.beltenex.testing.StandIn;
import com.beltenex.wbmdpillidentifier2.R;
import com.beltenex.wbmdpillidentifier2.activities.imprintsearch.ImprintSearchActivity;
import com.beltenex.wbmdpillidentifier2.activities.searchresult.SearchResultActivity;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The pill identifier, opened as the home screen opens it: shape and color tiles, the imprint
 * typeahead, the matching pills page by page, and a pill's drug page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PillIdentifierActivityTest {

    /**
     * The searches go to this rule's server; one test reads the requests it received, and another
     * closes it.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aPillFoundByShapeColorAndImprintOpensItsDrugPage() throws Exception {
        PillIdentifierActivity activity = open();
        TextView count = activity.findViewById(R.id.pillid_result_count);
        View showResults = activity.findViewById(R.id.pill_show_results_button);

        // A wrong shape first, tapped again to take it back: no shape is chosen and nothing is searched.
        activity.findViewById(R.id.pill_shape_oblong_layout).performClick();
        // Oblong alone matches 8 pills; the second tap on the same tile hides the count and leaves
        // Show Results disabled.
        waitUntil(() -> "8 Results Found".contentEquals(count.getText()));
        activity.findViewById(R.id.pill_shape_oblong_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, count.getVisibility());
        assertFalse(showResults.isEnabled());

        activity.findViewById(R.id.pill_shape_round_layout).performClick();
        // The counts narrow step by step: round alone gives 17, adding white gives 16, and the
        // imprint chosen below gives 12. Each answer arrives later, so each one is waited for.
        waitUntil(() -> "17 Results Found".contentEquals(count.getText()));
        activity.findViewById(R.id.pill_color_white_layout).performClick();
        waitUntil(() -> "16 Results Found".contentEquals(count.getText()));

        // The imprint: its typeahead lists each imprint starting with what was typed once.
        activity.findViewById(R.id.pillid_search_icon).performClick();
        // The imprint screen is started for a result, so the request is kept and later used to
        // deliver the chosen imprint back through receiveResult.
        ShadowActivity.IntentForResult imprintRequest = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImprintSearchActivity.class.getName(), imprintRequest.intent.getComponent().getClassName());
        ImprintSearchActivity imprintSearch = Robolectric.buildActivity(ImprintSearchActivity.class, imprintRequest.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) imprintSearch.findViewById(R.id.imprint_auto_complete)).setText("ibu");
        RecyclerView imprints = imprintSearch.findViewById(R.id.imprint_recycler_view);
        // Typing "ibu" fills the typeahead with four imprints; rows 0 and 3 are read as the first
        // and last, which also checks their order.
        waitUntil(() -> imprints.getAdapter().getItemCount() == 4);
        assertEquals("IBU*200", rowText(imprints, 0, R.id.list_imprint_result));
        assertEquals("IBU*800", rowText(imprints, 3, R.id.list_imprint_result));
        // Tapping row 0 finishes the imprint screen with a result intent, which is then handed to
        // the main screen as RESULT_OK.
        imprints.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_imprint_result_layout).performClick();
        assertTrue(imprintSearch.isFinishing());
        shadowOf(activity).receiveResult(imprintRequest.intent, Activity.RESULT_OK, shadowOf(imprintSearch).getResultIntent());
        waitUntil(() -> "12 Results Found".contentEquals(count.getText()));
        assertEquals("IBU*200", ((TextView) activity.findViewById(R.id.pillid_imprint_result_header)).getText().toString());

        // The results: the first ten come with the screen, the next page when the list shows its end.
        assertTrue(showResults.isEnabled());
        showResults.performClick();
        Intent resultsIntent = shadowOf(activity).getNextStartedActivity();
        // This class has no setUp, so startPicasso is called here, before SearchResultActivity is
        // built.
        DrugsTestSupport.startPicasso();
        assertEquals(SearchResultActivity.class.getName(), resultsIntent.getComponent().getClassName());
        // Only ten of the twelve matches travel in the intent; the last two must come from the
        // results screen's own request for the next page.
        assertEquals(10, resultsIntent.getParcelableArrayListExtra("pillid_search_result").size());
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, resultsIntent).setup().get();
        RecyclerView pills = results.findViewById(R.id.search_result_recyclerview);
        waitUntil(() -> pills.getAdapter().getItemCount() == 12);
        // The last request the server received is the next-page request; it carries start "1" and
        // keeps the chosen imprint as a filter.
        StandInServer.Request secondPage = standIn.server().received().get(standIn.server().received().size() - 1);
        assertEquals("1", secondPage.query.get("start"));
        assertEquals("IBU*200", secondPage.query.get("imprint"));
        // Scrolling to row 11 and idling lets its view holder be bound, so rowText can read it.
        pills.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("200 mg tablet, white round, IBU 200 (Willowby)", rowText(pills, 11, R.id.li_pillid_drug_detail));
        assertEquals("Ibuprofen", rowText(pills, 11, R.id.li_pillid_drug_name));

        // A pill opens its drug's page, by the drug id the drug pages are served under.
        pills.findViewHolderForAdapterPosition(11).itemView.performClick();
        // The pill opens DrugViewerActivity by class name, with drug_id FDB_1001, mono_id 5001 and
        // drug_name Ibuprofen, and the intent must also carry AD_SETTINGS.
        Intent drugPage = shadowOf(results).getNextStartedActivity();
        assertEquals("com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity",
                drugPage.getComponent().getClassName());
        assertEquals("FDB_1001", drugPage.getStringExtra("drug_id"));
        assertEquals("5001", drugPage.getStringExtra("mono_id"));
        assertEquals("Ibuprofen", drugPage.getStringExtra("drug_name"));
        assertNotNull(drugPage.getParcelableExtra("AD_SETTINGS"));
    }

    @Test
    public void aSearchThatCannotReachTheServerSaysSoAndOffersNoResults() throws Exception {
        PillIdentifierActivity activity = open();
        // The server is closed before the tap, so this search cannot be answered; the checks that
        // follow expect the network error dialog, the no-results count text and a disabled Show
        // Results.
        standIn.server().close();
        activity.findViewById(R.id.pill_color_red_layout).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.network_error_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.no_pill_results_found),
                ((TextView) activity.findViewById(R.id.pillid_result_count)).getText().toString());
        assertFalse(activity.findViewById(R.id.pill_show_results_button).isEnabled());
    }

    @Test
    public void anImprintThatNoPillBearsShowsNoResultWithoutAnError() throws Exception {
        // The imprint screen is built on its own here, with no shape or colour chosen beforehand.
        ImprintSearchActivity imprintSearch = Robolectric.buildActivity(ImprintSearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ImprintSearchActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) imprintSearch.findViewById(R.id.imprint_auto_complete)).setText("zq");
        View noResult = imprintSearch.findViewById(R.id.no_result_text_view);
        waitUntil(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(imprintSearch.getString(R.string.no_pill_results_found), ((TextView) noResult).getText().toString());
        assertEquals(0, ((RecyclerView) imprintSearch.findViewById(R.id.imprint_recycler_view)).getAdapter().getItemCount());
        // No dialog appears: an imprint with no matches shows the no-result text but is not
        // treated as an error.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void twoChoicesMadeBeforeTheFirstAnswerShowOnlyTheLastOnesPills() throws Exception {
        PillIdentifierActivity activity = open();
        TextView count = activity.findViewById(R.id.pillid_result_count);
        // Both taps happen before any idling or waiting, so the round-only search and the
        // round-and-white search are both pending. After 16 shows, waitUntilQuiet is called and
        // the count must still be 16, not round's 17 arriving late.
        activity.findViewById(R.id.pill_shape_round_layout).performClick();
        activity.findViewById(R.id.pill_color_white_layout).performClick();
        waitUntil(() -> "16 Results Found".contentEquals(count.getText()));
        StandIn.waitUntilQuiet();
        assertEquals("16 Results Found", count.getText().toString());
        activity.findViewById(R.id.pill_show_results_button).performClick();
        // The pills handed on are the last search's results: the first ten of its 16.
        assertEquals(10, shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra("pillid_search_result").size());
    }

    @Test
    public void aPageAskedForOfflineComesOnceOnlineAgain() throws Exception {
        PillIdentifierActivity activity = open();
        activity.findViewById(R.id.pill_shape_round_layout).performClick();
        waitUntil(() -> "17 Results Found".contentEquals(((TextView) activity.findViewById(R.id.pillid_result_count)).getText()));
        activity.findViewById(R.id.pill_show_results_button).performClick();
        Intent resultsIntent = shadowOf(activity).getNextStartedActivity();
        DrugsTestSupport.startPicasso();

        // The current network is kept so it can be restored later; setting the active network to
        // null means the results screen starts with no connection.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, resultsIntent).setup().get();
        // Offline, the results screen shows a dialog and keeps only the ten rows the intent
        // brought.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView pills = results.findViewById(R.id.search_result_recyclerview);
        assertEquals(10, pills.getAdapter().getItemCount());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Frames only as the clock moves: the relayout that the new page brings scrolls the focused
        // row into view, an animation that need not settle between two checks.
        ShadowChoreographer.setPaused(true);
        // The scroll asks for the next page once the network is back; 17 rows means every round
        // pill has arrived. The wait uses the waitUntil form that takes a label and a Duration of
        // 100 ms.
        pills.scrollBy(0, 50);
        StandIn.waitUntil("the next page", Duration.ofMillis(100), () -> pills.getAdapter().getItemCount() == 17);
    }

    /** A rotation rebuilds the screen: its shape and colour tiles are there and their taps still search. */
    @Test
    public void aShapeAndColorTappedAfterTheScreenIsRecreatedStillSearch() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PillIdentifierActivity.class);
        ActivityController<PillIdentifierActivity> controller = Robolectric.buildActivity(PillIdentifierActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one; the looper is idled before and
        // after so each instance finishes its setup.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the new instance, so the views read here belong to the
        // rebuilt screen.
        PillIdentifierActivity activity = controller.get();
        TextView count = activity.findViewById(R.id.pillid_result_count);
        activity.findViewById(R.id.pill_shape_round_layout).performClick();
        activity.findViewById(R.id.pill_color_white_layout).performClick();
        waitUntil(() -> "16 Results Found".contentEquals(count.getText()));
    }

    private static PillIdentifierActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PillIdentifierActivity.class);
        PillIdentifierActivity activity = Robolectric.buildActivity(PillIdentifierActivity.class, intent).setup().get();
        // Idling lets the screen finish building; the assert fails here, with a clear message, if
        // the round tile is missing, rather than later on a null click.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.pill_shape_round_layout));
        return activity;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The row must already have a bound view holder; otherwise
        // findViewHolderForAdapterPosition returns null and this throws, which is why callers wait
        // or scroll before reading.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
