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
import android.view.inputmethod.EditorInfo;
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
import com.beltenex.android.activity.signin.SignInActivity;
import com.beltenex.android.listactivity.SearchAllMainActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.BelteNexConstants;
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
 * The older dashboard's Drugs button, after the older start's first run: the drugs of a letter and
 * the search box.
 */
@RunWith(AndroidJUnit4.class)
public class OlderDrugScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();
    @Rule
    public final AndroidSaxParsers saxParsers = new AndroidSaxParsers();

    private final Context context = ApplicationProvider.getApplicationContext();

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
        Intent opened = shadowOf(letter).getNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Amoxicillin", opened.getStringExtra("name"));
    }

    @Test
    public void theSearchBoxFindsTheDrugsWhoseNameStartsWithTheText() {
        DrugSearchMainActivity drugs = openDrugs();
        drugs.findViewById(R.id.magnifier).performClick();

        SearchAllMainActivity search = follow(drugs, SearchAllMainActivity.class);
        ((EditText) search.findViewById(R.id.searchDataEditText)).setText("at");
        assertEquals(List.of("Atorvastatin"), rows(search.getListView()));
        shadowOf(search.getListView()).performItemClick(0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(DrugDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2934", opened.getStringExtra("drugId"));
    }

    /** The dashboard after the first run, as its menu's Home item opens it; then its Drugs button. */
    private DrugSearchMainActivity openDrugs() {
        BelteNexSplashScreenTest.firstRun(context);
        Settings.singleton(context).saveSetting("firstTourVisit", "1");
        Intent home = new Intent(context, BelteNexMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BelteNexMainActivity main = Robolectric.buildActivity(BelteNexMainActivity.class, home).setup().get();
        main.findViewById(R.id.DrugsButton).performClick();
        return follow(main, DrugSearchMainActivity.class);
    }

    /** Starts the screen the activity started last, with its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text each row of the list shows. */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(firstText(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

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
