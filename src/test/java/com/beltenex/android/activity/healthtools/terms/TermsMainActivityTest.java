/*
 * Builds TermsMainActivity and reads its terms through the HealthToolListFragment once six have
 * loaded, checking their order and the name clean-up. It then opens the first term and reads the
 * HTML the term WebView was given through loadDataWithBaseURL, as recorded by Robolectric's
 * WebView shadow.
 */
package com.beltenex.android.activity.healthtools.terms;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolListFragment;
import com.beltenex.android.model.HealthTool;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The medical terms tool, opened as the health tools menu opens it: the glossary's terms from A to
 * Z, and a tapped term's definition.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TermsMainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theGlossarysTermsAreListedFromAToZAndATermShowsItsDefinition() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        TermsMainActivity activity = Robolectric.buildActivity(TermsMainActivity.class,
                new Intent(app, TermsMainActivity.class)).setup().get();
        HealthToolListFragment list = activity.getHealthToolListFragment();
        // The wait asks for exactly six terms, so the order check never runs on a partly loaded
        // list.
        waitUntil(() -> list.getHealthToolList() != null && list.getHealthToolList().size() == 6);
        // A term starting with a hyphen loses it; those starting with a digit go last, under "#".
        List<String> names = new ArrayList<>();
        for (HealthTool term : list.getHealthToolList()) {
            names.add(term.getName());
        }
        assertEquals(List.of("Anemia", "Biopsy", "Cholesterol", "Edema", "itis", "#5-HTP"), names);

        // The activity's click handler is called directly with the first term rather than through
        // a tap on the list.
        activity.onHealthToolClicked(list.getHealthToolList().get(0));
        waitUntil(() -> activity.findViewById(R.id.term_webview) != null
                && shadowOf((WebView) activity.findViewById(R.id.term_webview)).getLastLoadDataWithBaseURL() != null);
        // data is the HTML string passed to the WebView. It must contain both the term and its
        // definition.
        String page = shadowOf((WebView) activity.findViewById(R.id.term_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Anemia") && page.contains("A shortage of red blood cells."));
    }
}
