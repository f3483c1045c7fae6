/*
 * Walks the older drug screens, each test starting from openDrugs, which runs the older start's
 * first run and builds the dashboard with the Home item's flags. It then taps Drugs and returns
 * the screen that tap started. Screens are chained by follow(), which takes the intent Robolectric
 * recorded for the current screen and builds the next activity from it, so every follow consumes
 * one recorded start in order. pick does the same for the pill picker and then hands its result
 * back with receiveResult. rows reads list contents from the adapter rather than from laid-out
 * children.
 */
package com.beltenex.android.activity.drug;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.BelteNexMainActivity;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.R;
import com.beltenex.android.activity.signin.SignInActivityTest;
import com.beltenex.android.listactivity.SearchAllMainActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.testing.AndroidSaxParsers;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The older dashboard's Drugs button, after the older start's first run: the top searches, a drug's
 * details, its sections and its images; the drugs of a letter; the pill identifier's shape and
 * colour search; the search box; and a signed-in user saving a drug from its details.
 */
@RunWith(AndroidJUnit4.class)
public class OlderDrugScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aTopSearchOpensTheDrugItsSectionsAndItsImages() {
        // The top searches are listed in the order the server returns them; row 0, Ibuprofen,
        // opens its details.
        DrugSearchMainActivity drugs = openDrugs();
        assertEquals(List.of("Ibuprofen", "Lisinopril", "Metformin"), rows(drugs.getListView()));
        shadowOf(drugs.getListView()).performItemClick(0);

        DrugDetailsActivity details = follow(drugs, DrugDetailsActivity.class);
        // The details fields are filled only once content_flip turns visible, so the assertions
        // wait for it.
        waitUntil(() -> details.findViewById(R.id.content_flip).getVisibility() == View.VISIBLE);
        assertEquals("Ibuprofen", text(details, R.id.drugname));
        assertEquals("eye-bue-PROE-fen", text(details, R.id.pronounce));
        assertEquals("BRAND NAME(S): Advil, Motrin", text(details, R.id.brandname));
        assertEquals(View.VISIBLE, details.findViewById(R.id.warnings).getVisibility());
        // imgnum counts the drug's images: the 2 here must match the two image views and two
        // selectors on the image screen.
        assertEquals("2", text(details, R.id.imgnum));

        // Uses and images are both started from the same details screen, and each follow right
        // after its click consumes that click's intent.
        details.findViewById(R.id.uses).performClick();
        MonoInfoActivity uses = follow(details, MonoInfoActivity.class);
        assertEquals("Uses", text(uses, R.id.searchTextView));
        // The section's text is passed to the WebView as data, so it is read from the shadow's
        // last loadData call.
        assertEquals("Ibuprofen relieves pain, swelling and fever.",
                shadowOf((WebView) uses.findViewById(R.id.category)).getLastLoadData().data);

        details.findViewById(R.id.image).performClick();
        DrugImageActivity images = follow(details, DrugImageActivity.class);
        assertEquals("Ibuprofen", text(images, R.id.drugname));
        ViewGroup shown = images.findViewById(R.id.drugimage);
        waitUntil(() -> shown.getChildCount() == 2);
        assertEquals(2, ((ViewGroup) images.findViewById(R.id.imgselector)).getChildCount());
        // The first image is a bitmap decoded from the served picture, 96 pixels wide.
        assertEquals(96, ((BitmapDrawable) ((ImageView) shown.getChildAt(0)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void theAToZTabListsTheDrugsOfALetter() {
        DrugSearchMainActivity drugs = openDrugs();
        ((ToggleButton) drugs.findViewById(R.id.drugA2Z)).setChecked(true);
        assertEquals(26, drugs.getListView().getAdapter().getCount());
        shadowOf(drugs.getListView()).performItemClick(0);

        DrugAZList letter = follow(drugs, DrugAZList.class);
        assertEquals("A", text(letter, R.id.searchTextView));
        assertEquals(List.of("Amoxicillin", "Atorvastatin"), rows(letter.getListView()));
        shadowOf(letter.getListView()).performItemClick(0);
        // The letter list's tap is only checked by its intent: details for the drug, with its name
        // in the "name" extra.
        Intent opened = shadowOf(letter).getNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Amoxicillin", opened.getStringExtra("name"));
    }

    @Test
    public void thePillIdentifierFindsThePillsOfAShapeAndColour() {
        DrugSearchMainActivity drugs = openDrugs();
        ((ToggleButton) drugs.findViewById(R.id.pdButton)).setChecked(true);

        drugs.findViewById(R.id.healthListHori1).performClick();
        pick(drugs, R.id.shapeselector, "5 Sided");
        // After the shape comes back, the first row shows an image for the chosen shape.
        assertTrue(((ImageView) drugs.findViewById(R.id.rowselectedimg1)).getDrawable() != null);
        drugs.findViewById(R.id.healthListHori2).performClick();
        pick(drugs, R.id.colorselector, "Peach");

        drugs.findViewById(R.id.searchBut).performClick();
        PillIdMainActivity found = follow(drugs, PillIdMainActivity.class);
        // The result list's adapter is set only once the search answer arrives.
        waitUntil(() -> found.getListAdapter() != null);
        assertEquals(List.of("Metformin", "Atorvastatin"), rows(found.getListView()));
        shadowOf(found.getListView()).performItemClick(1);
        // Row 1 is Atorvastatin, and its name travels in the "name" extra of the intent the tap
        // starts.
        assertEquals("Atorvastatin", shadowOf(found).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void theSearchBoxFindsTheDrugsWhoseNameStartsWithTheText() {
        DrugSearchMainActivity drugs = openDrugs();
        // The magnifier opens the shared search screen, followed like any other start.
        drugs.findViewById(R.id.magnifier).performClick();

        SearchAllMainActivity search = follow(drugs, SearchAllMainActivity.class);
        ((EditText) search.findViewById(R.id.searchDataEditText)).setText("at");
        assertEquals(List.of("Atorvastatin"), rows(search.getListView()));
        shadowOf(search.getListView()).performItemClick(0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The search opens details by id rather than name; 2934 is the id the server gives
        // Atorvastatin.
        assertEquals("2934", opened.getStringExtra("drugId"));
    }

    @Test
    public void aSignedInUserSavesADrugFromItsDetails() {
        // Signed in before the screens are built, so the details screen offers saving.
        SignInActivityTest.signInOnTheOlderSignIn(context);

        DrugSearchMainActivity drugs = openDrugs();
        // Row 2 of the top searches is Metformin.
        shadowOf(drugs.getListView()).performItemClick(2);
        DrugDetailsActivity details = follow(drugs, DrugDetailsActivity.class);
        waitUntil(() -> details.findViewById(R.id.content_flip).getVisibility() == View.VISIBLE);
        // The test builds the options menu itself and keeps it, so the same object can be read
        // again after the save.
        RoboMenu menu = new RoboMenu(details);
        details.onCreateOptionsMenu(menu);
        assertEquals("Save This", menu.findItem(BelteNexMenu.MENU_SAVE).getTitle().toString());
        details.onOptionsItemSelected(menu.findItem(BelteNexMenu.MENU_SAVE));

        waitUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        // After the save, the menu offers removal under MENU_REMOVE in place of saving.
        assertEquals("Remove This", menu.findItem(BelteNexMenu.MENU_REMOVE).getTitle().toString());
    }

    /** The dashboard after the first run, as its menu's Home item opens it; then its Drugs button. */
    private DrugSearchMainActivity openDrugs() {
        BelteNexSplashScreenTest.firstRun(context);
        Settings.singleton(context).saveSetting("firstTourVisit", "1");
        // CLEAR_TOP is the flag the Home item uses; the first run and the firstTourVisit setting
        // are in place before the dashboard is built.
        Intent home = new Intent(context, BelteNexMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BelteNexMainActivity main = Robolectric.buildActivity(BelteNexMainActivity.class, home).setup().get();
        main.findViewById(R.id.DrugsButton).performClick();
        return follow(main, DrugSearchMainActivity.class);
    }

    /** Starts the screen the activity started last, with its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes and removes the oldest intent the activity started; if nothing was started it is
        // null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails fast when the started screen is not the expected one, before anything is built
        // from a wrong intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The new activity is built from the recorded intent, so it gets the extras the previous
        // screen put in.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens the pill identifier's list from the drugs screen, taps the row and hands its choice back. */
    private static void pick(DrugSearchMainActivity drugs, int list, String row) {
        // The intent the row click just recorded is the picker's, and it is kept to be handed back
        // with the result.
        Intent toPicker = shadowOf(drugs).getNextStartedActivity();
        PillIdMainActivity picker = Robolectric.buildActivity(PillIdMainActivity.class, toPicker).setup().get();
        ListView choices = picker.findViewById(list);
        assertEquals(View.VISIBLE, choices.getVisibility());
        // The row is found by its displayed text, so the test names a shape or colour rather than
        // a position.
        shadowOf(choices).performItemClick(rows(choices).indexOf(row));
        // The picker finishes once a row is chosen; its result code and intent are then delivered
        // to the drugs screen, which handles them as an activity result.
        assertTrue(picker.isFinishing());
        shadowOf(drugs).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text each row of the list shows. */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        // Each row is built fresh with no view to recycle, so rows off screen are read as well and
        // nothing needs to be laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(firstText(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    /**
     * Searches depth first and returns the first non-empty text; a row holding an ImageView and a
     * TextView "Metformin" gives "Metformin", and a row with no text gives null.
     */
    private static String firstText(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                String text = firstText(((ViewGroup) row).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }
}
