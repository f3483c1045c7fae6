/*
 * Drives the interaction checker home screen under Robolectric against the server held by the
 * StandIn rule. Each test adds drugs by opening the search screen, typing a query and clicking a
 * result's add button, then passes the search screen's result back to the home screen by hand with
 * receiveResult. The home screen then asks the server's /drugs/interactions path, and the tests
 * wait for the count text before they check the rows, the info screen's tabs, restarts and offline
 * handling. Every start replaces controller and home, so the helpers always read the live
 * activity, and interactionRequests counts calls in the server's log.
 */
package com.welrafen.wbmddruginteractions.activities;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.beltenex.standin.StandInServer;
import com.beltenex.testing.StandIn;
import com.google.android.material.tabs.TabLayout;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.adapters.SectionPageAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * The interaction checker as the home screen's icon opens it: drugs added from its search screen,
 * the interactions of the list from the interaction service, the list of them by severity, and the
 * drug list kept between starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InteractionCheckerHomeActivityTest {

    /**
     * Holds the server whose received() log interactionRequests counts and whose port the offline
     * test reads and later puts back.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * start() replaces it, and restart() destroys the old one first, so only what the app itself
     * saved can survive into the new screen.
     */
    private ActivityController<InteractionCheckerHomeActivity> controller;
    private InteractionCheckerHomeActivity home;

    @Before
    public void setUp() {
        // Every test begins on a freshly created, started and resumed home screen.
        start();
    }

    @Test
    public void addedDrugsShowTheirInteractionsBySeverity() throws Exception {
        // With one drug the instruction stays visible and the server is not asked, so the first
        // check waits for a second drug.
        addDrug("amox", "amoxicillin");
        assertEquals(View.VISIBLE, view(R.id.inter_checker_instruction).getVisibility());
        assertEquals(0, interactionRequests());

        // The second drug sends the first check, and a single result uses the singular
        // "Interaction".
        addDrug("rani", "ranitac");
        waitUntil(() -> text(R.id.interaction_count_text_view).equals("1 Interaction Found"));
        assertEquals(View.GONE, view(R.id.inter_checker_instruction).getVisibility());
        addDrug("ator", "atorvastatin");
        addDrug("am", "amlodipine");
        // The same drug once more: the list keeps one row for it.
        addDrug("amox", "amoxicillin");
        // Four distinct drugs give three interactions in the server data.
        waitUntil(() -> text(R.id.interaction_count_text_view).equals("3 Interactions Found"));
        // A size of four shows that the repeated amoxicillin added no fifth row; containsAll is
        // used because the row order is not checked.
        assertEquals(4, drugNames().size());
        assertTrue(drugNames().containsAll(List.of("amoxicillin", "ranitac", "atorvastatin", "amlodipine")));

        view(R.id.inter_checker_result_button).performClick();
        // Robolectric only records the started intent, so the test builds InteractionInfoActivity
        // from it itself.
        Intent infoIntent = shadowOf(home).getNextStartedActivity();
        InteractionInfoActivity info = Robolectric.buildActivity(InteractionInfoActivity.class, infoIntent).setup().get();
        assertEquals("3 Interactions Found", info.getSupportActionBar().getTitle().toString());
        TabLayout tabs = info.findViewById(R.id.interactions_tab_layout);
        // All comes first, then the severities from most to least serious.
        assertEquals(List.of("All", "Contraindicated", "Serious - Use Alternative", "Monitor Closely"), tabTitles(tabs));

        // The All tab groups interactions under a header per severity; here each severity has one
        // interaction, so headers and drug pairs alternate.
        List<String> all = rows(info, 0);
        assertEquals(List.of("Contraindicated", "amoxicillin + ranitac", "Serious - Use Alternative",
                "ranitac + atorvastatin", "Monitor Closely", "amlodipine + atorvastatin"), all);
        RecyclerView allList = page(info, 0);
        // Child 0 is the Contraindicated header, so child 1 is the amoxicillin + ranitac row.
        TextView details = allList.getChildAt(1).findViewById(R.id.interaction_item_details);
        assertEquals("amoxicillin and ranitac must not be taken together. Together they block each other's absorption.",
                details.getText().toString());
        TextView additionalInfo = allList.getChildAt(1).findViewById(R.id.interaction_item_additinal_info);
        assertEquals("Additional Info: Choose another antibiotic.", additionalInfo.getText().toString());
        // Child 3 is the ranitac + atorvastatin row, whose additional-info field is hidden.
        assertEquals(View.GONE, allList.getChildAt(3).findViewById(R.id.interaction_item_additinal_info).getVisibility());

        tabs.getTabAt(2).select();
        // A single-severity tab lists only its interactions, with no header row.
        assertEquals(List.of("ranitac + atorvastatin"), rows(info, 2));
    }

    @Test
    public void removedAndClearedDrugsStayGoneAfterARestart() throws Exception {
        addDrug("ibu", "ibuprofen");
        addDrug("aml", "amlodipine");
        addDrug("met", "metformin");
        // Three drugs give two interactions, both involving ibuprofen, so removing it leaves none.
        waitUntil(() -> text(R.id.interaction_count_text_view).equals("2 Interactions Found"));

        removeRow("ibuprofen");
        waitUntil(() -> text(R.id.interaction_count_text_view).equals("No Interactions Found"));
        // With no interactions the result button is disabled.
        assertFalse(view(R.id.inter_checker_result_button).isEnabled());

        restart();
        // The list is read back after the restart; it is sorted because the restored order is not
        // part of the check.
        assertEquals(List.of("amlodipine", "metformin"), sorted(drugNames()));
        waitUntil(() -> text(R.id.interaction_count_text_view).equals("No Interactions Found"));

        // Below two drugs the result is dropped without asking the service.
        int requests = interactionRequests();
        // The request count was taken before this removal, which leaves one drug.
        removeRow("metformin");
        assertEquals(List.of("amlodipine"), drugNames());
        assertEquals(View.VISIBLE, view(R.id.inter_checker_instruction).getVisibility());
        assertEquals(View.GONE, view(R.id.interaction_count_text_view).getVisibility());
        // Running posted work first means an unchanged count shows that no request was made, not
        // that one was still pending.
        idle();
        assertEquals(requests, interactionRequests());

        // Clear asks for confirmation, and only the positive button empties the list.
        view(R.id.inter_clear_list).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(drugNames().isEmpty());
        // Clear on an empty list asks nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        view(R.id.inter_clear_list).performClick();
        // getShownDialogs keeps every dialog shown so far, so an unchanged size means no new
        // dialog appeared.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // The cleared list stays empty after a restart as well.
        restart();
        assertTrue(drugNames().isEmpty());
        assertEquals(View.VISIBLE, view(R.id.inter_checker_instruction).getVisibility());
    }

    @Test
    public void offlineOrFailedChecksOfferARetry() throws Exception {
        addDrug("ibu", "ibuprofen");
        addDrug("met", "metformin");
        waitUntil(() -> text(R.id.interaction_count_text_view).equals("1 Interaction Found"));
        int requests = interactionRequests();

        // The current network is kept so that it can be restored after the offline step.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, the pause and resume must show the offline message without
        // sending a request.
        controller.pause().resume();
        assertNotNull(shown(context.getString(R.string.error_connection_offline)));
        assertEquals(requests, interactionRequests());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The real server port is saved here and restored before the last retry.
        int port = standIn.server().port();
        // Port 0 makes the system pick a free port, and closing the socket at the end of the try
        // leaves nothing listening there, so the retry cannot connect.
        try (ServerSocket unused = new ServerSocket(0)) {
            setPort(unused.getLocalPort());
        }
        // Retry is the action of the offline message; this attempt goes to the dead port and must
        // end in the request-failure message.
        shown(context.getString(R.string.action_retry)).performClick();
        waitUntil(() -> shown(context.getString(R.string.error_request_failure)) != null);
        assertEquals(View.GONE, view(R.id.interaction_count_text_view).getVisibility());
        // After a failure the progress bar is INVISIBLE, not GONE, while the count is GONE.
        assertEquals(View.INVISIBLE, view(R.id.progress_bar).getVisibility());

        setPort(port);
        // With the real port back, the same retry succeeds and shows the count it had before going
        // offline.
        shown(context.getString(R.string.action_retry)).performClick();
        waitUntil(() -> view(R.id.interaction_count_text_view).getVisibility() == View.VISIBLE);
        assertEquals("1 Interaction Found", text(R.id.interaction_count_text_view));
    }

    private void start() {
        // setup() runs create, start and resume, so home is ready for clicks.
        controller = Robolectric.buildActivity(InteractionCheckerHomeActivity.class,
                new Intent(context, InteractionCheckerHomeActivity.class)).setup();
        home = controller.get();
    }

    private void restart() {
        // A full teardown ensures that the next start sees only state the app persisted.
        controller.pause().stop().destroy();
        start();
    }

    /** Opens the search screen from the search bar, searches and picks the drug with this name. */
    private void addDrug(String query, String name) throws Exception {
        view(R.id.bar_inter_checker_search).performClick();
        // The home screen starts the search for a result; the recorded intent is used both to
        // build the search screen and as the key in receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        InteractionCheckerSearchActivity search = Robolectric.buildActivity(InteractionCheckerSearchActivity.class,
                started.intent).setup().get();
        ((EditText) search.findViewById(R.id.bar_inter_checker_drug_search)).setText(query);
        RecyclerView results = search.findViewById(R.id.inter_checker_search_rv);
        // The search results come from the server, so the test waits for the adapter to have items
        // before it lays the list out.
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the RecyclerView has no child rows to scan.
        layOut(results);
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            // Every row whose name matches is clicked, not only the first.
            if (((TextView) row.findViewById(R.id.li_inter_search_drug_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.li_inter_add_button).performClick();
            }
        }
        // Clicking add must finish the search screen with its result.
        assertTrue(search.isFinishing());
        // Hands the search screen's result code and data to the home screen as the system would on
        // return.
        shadowOf(home).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /**
     * Clicks the remove button of the first row with this name and fails the test with an
     * AssertionError when no such row exists.
     */
    private void removeRow(String name) {
        RecyclerView list = home.findViewById(R.id.inter_checker_recycler_view);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.li_inter_check_home_drug_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.li_inter_remove_button).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Returns the names of the rows bound within layOut's 1000 by 4000 box, in screen order.
     */
    private List<String> drugNames() {
        RecyclerView list = home.findViewById(R.id.inter_checker_recycler_view);
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.li_inter_check_home_drug_name)).getText().toString());
        }
        return names;
    }

    /**
     * Sorts the given list in place by natural order (the null comparator) and returns that same
     * list.
     */
    private static List<String> sorted(List<String> names) {
        names.sort(null);
        return names;
    }

    /** The rows of a tab's list: header texts and the drug pairs of the interactions. */
    private static List<String> rows(Activity info, int tab) {
        RecyclerView list = page(info, tab);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.interaction_header_text);
            TextView names = row.findViewById(R.id.interaction_item_drugs_names);
            // Header rows carry interaction_header_text and interaction rows carry the drug names,
            // so whichever view the row has gives its text.
            rows.add((header != null ? header : names).getText().toString());
        }
        return rows;
    }

    private static RecyclerView page(Activity info, int tab) {
        // Idling first lets the pager create its fragments and their views before they are read.
        idle();
        ViewPager pager = info.findViewById(R.id.interactions_view_pager);
        RecyclerView list = ((SectionPageAdapter) pager.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.interaction_sections_recycler_view);
        layOut(list);
        return list;
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /**
     * Measures at exactly 1000 by 4000 pixels and lays out at the origin, so the list creates
     * child views for the rows that fit.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Counts only interaction checks in the server's log, not drug searches or other requests.
     */
    private int interactionRequests() {
        int count = 0;
        for (StandInServer.Request request : standIn.server().received()) {
            if (request.path.equals("/drugs/interactions")) {
                count++;
            }
        }
        return count;
    }

    private void setPort(int port) {
        // commit writes synchronously, so the new port is stored before the next request is made.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(EnvironmentManager.PREF_LOCAL_SERVER_PORT, port).commit();
    }

    /** The shown text view (a snackbar's message or action included) with this text, or null. */
    private TextView shown(String text) {
        // Running the main looper first lets snackbars and posted UI updates appear before the
        // tree is searched.
        idle();
        return findText(home.getWindow().getDecorView(), text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose text matches and
     * which isShown, so hidden views with the same text are skipped.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
