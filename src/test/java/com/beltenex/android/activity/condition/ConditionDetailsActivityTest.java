/*
 * Walks from the older dashboard to a condition's detail screen. firstRun installs the bundled
 * content, the Conditions button starts ConditionMainActivity, and the first list row starts
 * ConditionDetailsActivity. Robolectric builds each screen from the intent the previous activity
 * recorded. The details screen's header and web view are checked for the overview, and then the
 * second tab's symptom list is checked for its three rows.
 */
package com.beltenex.android.activity.condition;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.BelteNexMainActivity;
import com.beltenex.android.BelteNexSplashScreenTest;
import com.beltenex.android.R;
import com.beltenex.android.settings.Settings;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The older dashboard's Conditions, after the first run installed the content: a condition from
 * the top searches shows its overview and its symptoms from the symptom checker's services.
 */
@RunWith(AndroidJUnit4.class)
public class ConditionDetailsActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aConditionFromTheDashboardShowsItsOverviewAndSymptoms() {
        BelteNexSplashScreenTest.firstRun(context);
        // The tour offer is marked as seen, as in BelteNexMainActivityTest, so the dashboard opens
        // straight to its buttons.
        Settings.singleton(context).saveSetting("firstTourVisit", "1");
        BelteNexMainActivity main = Robolectric.buildActivity(BelteNexMainActivity.class,
                new Intent(context, BelteNexMainActivity.class)).setup().get();
        main.findViewById(R.id.ConditionsButton).performClick();
        // Robolectric only records started activities, so each screen is built by hand from the
        // intent its predecessor left.
        ConditionMainActivity conditions = Robolectric.buildActivity(ConditionMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = conditions.getListView();
        // Position 0 is the first row, which the header assertion below expects to be Asthma.
        shadowOf(list).performItemClick(0);

        ConditionDetailsActivity details = Robolectric.buildActivity(ConditionDetailsActivity.class,
                shadowOf(conditions).getNextStartedActivity()).setup().get();
        assertEquals("Asthma", ((TextView) details.findViewById(R.id.headerTextView)).getText().toString());
        WebView web = details.findViewById(R.id.webView);
        // The overview arrives asynchronously through loadDataWithBaseURL, and until then the
        // shadow's last call is null.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Asthma makes"));
        // Once the page is loaded, the progress view is gone and the web view is shown.
        assertEquals(View.GONE, details.findViewById(R.id.progress).getVisibility());
        assertTrue(web.isShown());

        // tab2 switches the screen from the overview to the symptom list.
        details.findViewById(R.id.tab2).performClick();
        ListView symptoms = details.findViewById(R.id.SymptomList);
        assertTrue(symptoms.isShown());
        assertEquals(3, symptoms.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, and its title is expected to start
        // with a bullet and a space.
        TextView first = symptoms.getAdapter().getView(0, null, symptoms).findViewById(R.id.rowTitle);
        assertEquals("\u2022 Cough", first.getText().toString());
    }
}
