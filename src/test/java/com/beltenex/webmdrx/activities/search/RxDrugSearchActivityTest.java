/*
 * Drives the drug search screen through Robolectric. Each test builds a fresh activity with
 * open(), types a query with type() and then polls with waitUntil, because results and messages
 * arrive asynchronously. The first test checks that a picked result becomes a recent search in a
 * later instance and that clearing removes it. The second checks the no-match message, then the
 * error dialog once the EnvironmentManager local server port preference points at a port with
 * nothing listening.
 */
package com.beltenex.webmdrx.activities.search;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import beltenex.com.environmentswitcher.EnvironmentManager;

import com.beltenex.testing.StandIn;
import com.beltenex.webmdrx.R;
import com.beltenex.webmdrx.activities.pricing.PricingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

/**
 * The drug search: recent searches, a search without matches and a search that fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxDrugSearchActivityTest {

    /**
     * JUnit rule applied around every test; the statically imported waitUntil comes from the same
     * class.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aPickedDrugIsAmongTheRecentSearchesUntilTheyAreCleared() throws Exception {
        RxDrugSearchActivity search = open();
        type(search, "lip");
        RecyclerView list = search.findViewById(R.id.rcv_search_list);
        // Waits for exactly one child, so the query must match a single drug, and clicking that
        // row must start the pricing screen, as the next assertion checks.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(PricingActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // A second instance must show what the first stored, so recent searches outlive the
        // activity; the same list view holds the recent entries.
        RxDrugSearchActivity again = open();
        RecyclerView recent = again.findViewById(R.id.rcv_search_list);
        assertEquals(View.VISIBLE, again.findViewById(R.id.recent_search_wrapper).getVisibility());
        waitUntil(() -> recent.getChildCount() == 1);
        assertEquals("Lipitor", ((TextView) recent.getChildAt(0).findViewById(R.id.li_recent_text_view)).getText().toString());
        // Clearing hides the list at once, and a third open shows an adapter with zero items, so
        // the stored entries were removed and not only hidden.
        again.findViewById(R.id.img_clear_recent).performClick();
        assertEquals(View.GONE, recent.getVisibility());
        assertEquals(0, open().<RecyclerView>findViewById(R.id.rcv_search_list).getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndAFailedOneShowsTheError() throws Exception {
        RxDrugSearchActivity search = open();
        type(search, "zzz");
        TextView noResults = search.findViewById(R.id.no_result_text_view);
        waitUntil(() -> noResults.getVisibility() == View.VISIBLE);
        // A query without matches must show only the message, never a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        int closedPort;
        // Binding to port 0 lets the system pick a free port, and try-with-resources closes it
        // again, which leaves a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // commit() writes synchronously, so the next typed query already uses the closed port.
        PreferenceManager.getDefaultSharedPreferences(search).edit()
                .putInt(EnvironmentManager.PREF_LOCAL_SERVER_PORT, closedPort).commit();
        type(search, "amox");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // After the failure the no-results text is visible and the result list is gone.
        assertEquals(View.VISIBLE, noResults.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rcv_search_list).getVisibility());
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible; the
     * explicit Intent targets the activity directly.
     */
    private static RxDrugSearchActivity open() {
        return Robolectric.buildActivity(RxDrugSearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RxDrugSearchActivity.class)).setup().get();
    }

    /**
     * Only the text is set and nothing is submitted, so the tests rely on a text change alone
     * starting the search.
     */
    private static void type(RxDrugSearchActivity search, String text) {
        ((TextView) search.findViewById(R.id.edit_search_view)).setText(text);
    }
}
