/*
 * Robolectric tests that open DrugViewerActivity either from an intent with drug extras or from a
 * web link, then read what its monograph screen shows and check the intents its menu items and
 * buttons start. The open() helper builds the activity and returns once the section fragment in
 * R.id.container has a view and the pager's visible page yields text. sections(), titles() and
 * shownText() read the screen for the tests. shownText() lays the visible page out at a fixed
 * width and then gathers the text of every visible TextView under it. Started activities are read
 * from the activity's shadow rather than launched, so each test checks the intent itself.
 */
package com.beltenex.android.activity.healthtools.drugs.activity;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltenex.android.R;
import com.beltenex.testing.StandIn;
import com.beltenex.wbmddrugviewer.view.drug.DrugMonographSectionDetailFragment;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmddrugscommons.data.DrugTTSData;
import com.welrafen.wbmddrugscommons.model.DrugMonograph;

import org.junit.After;
import org.junit.Before;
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
 * A drug's monograph, opened from a list (search results, saved drugs) or a web link: its sections
 * as tabs, the pages of a section, saving and sharing it, and the links to prices and reminders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrugViewerActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any activity being built.
        DrugsTestSupport.startPicasso();
    }

    @After
    public void tearDown() {
        // Clears the data held by the shared DrugTTSData instance, so a later test does not start
        // with what this one loaded.
        DrugTTSData.get().setTTSData(null);
    }

    @Test
    public void aDrugOpensOnItsFirstSectionAndSavesSharesAndLinksOut() throws Exception {
        // display_save_option is set to true, and the test later toggles the save item in the
        // toolbar menu.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClass(androidx.test.core.app.ApplicationProvider.getApplicationContext(), DrugViewerActivity.class)
                .putExtra("drug_id", "FDB_1001").putExtra("mono_id", "5001").putExtra("drug_name", "ibuprofen")
                .putExtra("display_save_option", true);
        DrugViewerActivity activity = open(intent);

        // The extra carries the lower-case name, while the header is expected to show it
        // capitalised.
        assertEquals("Ibuprofen", ((TextView) activity.findViewById(R.id.itemName)).getText().toString());
        // The pager lives inside the section fragment's view, and its id comes from the drug
        // viewer module's R class, not the app's.
        ViewPager pager = sections(activity).getView().findViewById(com.beltenex.wbmddrugviewer.R.id.viewpager);
        // The order matters: index 4 is "Overdose", which the next step selects by number, and
        // "Images" is at index 5.
        assertEquals(List.of("Uses", "Side effects", "Precautions", "Drug interaction", "Overdose", "Images", "Reviews"),
                titles(pager));
        String uses = shownText(pager);
        assertTrue(uses, uses.contains("Ibuprofen relieves pain"));
        assertTrue(uses, uses.contains("How to use"));
        assertTrue(uses, uses.contains("Ibuprofen drug information"));
        assertTrue(uses, uses.contains("Brand names: Profen IB, Ibu-Relief"));
        assertTrue(uses, uses.contains("NSAIDs may raise the risk"));
        assertTrue(uses, uses.contains("does not replace the advice"));

        // Position 4 is the fifth title, "Overdose"; its page is expected to also carry the
        // missed-dose, storage and sharing text.
        pager.setCurrentItem(4);
        // The newly selected page may not be visible yet, so the condition recomputes shownText on
        // every check.
        waitUntil(() -> shownText(pager).contains("Missed dose"));
        String overdose = shownText(pager);
        assertTrue(overdose, overdose.contains("Storage") && overdose.contains("Do not share this medicine"));

        // The Images index is looked up by title rather than written as a number; with the titles
        // above it is 5.
        pager.setCurrentItem(titles(pager).indexOf("Images"));
        waitUntil(() -> shownText(pager).contains("ibuprofen 400 mg tablet, oval, white"));
        assertTrue(shownText(pager).contains("ibuprofen 200 mg tablet, round, white"));

        // Before the click the item shows ic_unsave, and after it ic_save; idling the looper lets
        // the click's posted work finish before the icon is read.
        assertEquals(R.drawable.ic_unsave, saveIcon(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_item_save);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_save, saveIcon(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        // Sharing starts a chooser, and the real share intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the capitalised name, a newline, then a link whose path carries 1001-5001,
        // the digits of drug_id FDB_1001 and of mono_id 5001.
        assertEquals("Ibuprofen\nhttps://www.beltenex.com/drugs/2/drug-1001-5001/ibuprofen-oral/details",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.search_drug_prices).performClick();
        Intent prices = shadowOf(activity).getNextStartedActivity();
        // The pricing screen belongs to another module, so it is checked by class name; the
        // monograph travels as the Serializable extra "drugMonograph".
        assertEquals("com.beltenex.webmdrx.activities.pricing.PricingActivity", prices.getComponent().getClassName());
        assertEquals("ibuprofen-200", ((DrugMonograph) prices.getSerializableExtra("drugMonograph")).gp10);

        activity.findViewById(R.id.add_reminders_button).performClick();
        Intent reminder = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.beltenex.wbmdrxreminders.activity.CustomizeReminderActivity", reminder.getComponent().getClassName());
        // The reminder screen receives the same monograph extra, and its FDB_id matches the
        // drug_id extra sent in.
        assertEquals("FDB_1001", ((DrugMonograph) reminder.getSerializableExtra("drugMonograph")).FDB_id);
    }

    @Test
    public void aWebLinkOpensTheNewerMonographOnItsOverviewSharesItAndBackGoesHome() throws Exception {
        // There are no extras here: the drug is identified only by the link's data URI.
        DrugViewerActivity activity = open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.beltenex.com/drugs/2/drug-1004-5004/metformin-oral/details")));

        ViewPager pager = sections(activity).getView().findViewById(com.beltenex.wbmddrugviewer.R.id.viewpager);
        // This monograph's first tab is "Overview", where the ibuprofen one opens on "Uses".
        assertEquals("Overview", titles(pager).get(0));
        String overview = shownText(pager);
        assertTrue(overview, overview.contains("Metformin helps control blood sugar"));
        assertTrue(overview, overview.contains("Metformin drug information"));
        // The overview page also shows the reviewer credit line.
        assertTrue(overview, overview.contains("Medically reviewed by Dana Reyes, PharmD"));
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Metformin\nhttps://www.beltenex.com/drugs/2/drug-1004-5004/metformin-oral/details",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // A screen reached from a link goes back by starting the home activity, which is read from
        // the shadow by class name.
        activity.onBackPressed();
        assertEquals("com.beltenex.android.activity.home.HomeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A drug's screen restored with its process shows its section's text while the drug is fetched again. */
    @Test
    public void aSectionRestoredWithTheProcessShowsItsText() throws Exception {
        // There is no ACTION_VIEW and no drug_name, only the two ids.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), DrugViewerActivity.class)
                .putExtra("drug_id", "FDB_1001").putExtra("mono_id", "5001");
        ActivityController<DrugViewerActivity> first = Robolectric.buildActivity(DrugViewerActivity.class, intent).setup();
        // The wait makes sure the section fragment exists and has a view before state is saved, so
        // the saved bundle includes it.
        waitUntil(() -> sections(first.get()) != null && sections(first.get()).getView() != null);
        Bundle saved = new Bundle();
        // The lifecycle steps run in the platform's teardown order, and the bundle is filled after
        // stop, as on a device.
        first.pause().stop().saveInstanceState(saved).destroy();
        // setup(saved) hands the bundle to the new instance's creation; there is no wait
        // afterwards, so the section text must be present as soon as setup returns.
        DrugViewerActivity restored = Robolectric.buildActivity(DrugViewerActivity.class, intent).setup(saved).get();
        String uses = shownText(sections(restored).getView().findViewById(com.beltenex.wbmddrugviewer.R.id.viewpager));
        assertTrue(uses, uses.contains("Ibuprofen relieves pain"));
    }

    @Test
    public void aDrugTheServerDoesNotKnowOffersRetry() throws Exception {
        // The test expects the server not to know FDB_9999, and no mono_id is given.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), DrugViewerActivity.class)
                .putExtra("drug_id", "FDB_9999");
        ActivityController<DrugViewerActivity> controller = Robolectric.buildActivity(DrugViewerActivity.class, intent).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the retry; only its presence is checked.
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the negative button's work before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    /** The drawable resource the toolbar's save item shows. */
    static int saveIcon(DrugViewerActivity activity) {
        // Runs pending main-thread work first, so the icon reflects a save click made just before.
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records which resource id created the drawable, which lets the result be
        // compared with R.drawable ids.
        return shadowOf(activity.getToolbar().getMenu().findItem(R.id.menu_item_save).getIcon()).getCreatedFromResId();
    }

    public static DrugViewerActivity open(Intent intent) throws InterruptedException {
        DrugViewerActivity activity = Robolectric.buildActivity(DrugViewerActivity.class, intent).setup().get();
        // The && chain stops at the first false, so getView and shownText are never called on a
        // missing fragment or view; an empty page text also counts as not ready.
        waitUntil(() -> sections(activity) != null && sections(activity).getView() != null
                && !shownText(sections(activity).getView().findViewById(com.beltenex.wbmddrugviewer.R.id.viewpager)).isEmpty());
        return activity;
    }

    public static DrugMonographSectionDetailFragment sections(DrugViewerActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // A null result means the container holds no fragment yet, or holds another type; callers
        // treat it as not ready.
        return fragment instanceof DrugMonographSectionDetailFragment ? (DrugMonographSectionDetailFragment) fragment : null;
    }

    static List<String> titles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // This assumes the adapter is set and that every title is non-null; otherwise toString
            // throws.
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /** The text of the page the pager shows. */
    public static String shownText(ViewPager pager) {
        // findFragment returns the fragment whose view contains the pager, which is the section
        // fragment; the pages are its child fragments.
        Fragment sections = androidx.fragment.app.FragmentManager.findFragment(pager);
        for (Fragment page : sections.getChildFragmentManager().getFragments()) {
            // The first child fragment with the user-visible hint and a view is taken as the shown
            // page; when none qualifies, the result is "", which open() treats as not loaded.
            if (page.getUserVisibleHint() && page.getView() != null) {
                return textOf(page.getView());
            }
        }
        return "";
    }

    /** The text a view shows, once laid out. */
    static String textOf(View view) {
        // Measuring and laying out first lets views that only create their children during layout,
        // such as RecyclerView, add them before the walk.
        layout(view);
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    static void layout(View view) {
        // The width is fixed at exactly 1080 pixels, and the height may be anything up to 20000;
        // the view is then placed at its measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static void collect(View view, StringBuilder text) {
        // An invisible or gone view is skipped along with its whole subtree, so hidden text is
        // never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews too, so their text is included; each entry ends
            // with a newline.
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
