/*
 * Runs ConditionsViewerFragment under Robolectric inside the Host activity, which builds the
 * fragment with a callback and a title listener that record what it reports. Host passes the id
 * from its intent extra as the fragment's content-id argument. Each test opens an id the StandIn
 * server knows and waits for page text through the texts helper of NewsArticleViewerFragmentTest.
 * The tests then check the section order, the reported title and condition id, a sponsor line, an
 * unknown-condition error and the newsletter signup in the full condition viewer. Picasso is
 * started first so that Picasso.get() works.
 */
package com.welrafen.wbmdnativearticleviewer.fragments;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition's overview page as the condition viewer shows it, for the condition id in its
 * arguments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConditionsViewerFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Hosts the overview as the condition viewer does, keeping the titles and results it reports. */
    public static class Host extends FragmentActivity implements ConditionsViewerFragment.ActivityToolbarTitleListner {
        /**
         * Filled in call order: titles by the title listener, and results with condition id
         * strings from onCompleted or exceptions from onError.
         */
        final List<String> titles = new ArrayList<>();
        final List<Object> results = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate so the fragment's views inflate with it.
            setTheme(com.beltenex.android.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The container needs an id for the fragment transaction to target.
            container.setId(View.generateViewId());
            setContentView(container);
            ConditionsViewerFragment fragment = ConditionsViewerFragment.getInstance(new ICallbackEvent<String, Exception>() {
                @Override
                public void onCompleted(String conditionId) {
                    results.add(conditionId);
                }

                @Override
                public void onError(Exception error) {
                    results.add(error);
                }
            }, null, null, "606", null);
            Bundle arguments = new Bundle();
            // The fragment reads its content id from the arguments, which must be set before the
            // fragment is added.
            arguments.putString("BUNDLE_KEY_CONTENT_ID", getIntent().getStringExtra("id"));
            arguments.putParcelable("BUNDLE_AD_SETTINGS", new AdSettings(0, "1.0", "", true, 1, "15", "600", "1006"));
            fragment.setArguments(arguments);
            // commitNow adds the fragment synchronously, so it exists when setup() returns and the
            // tag "condition" finds it.
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, "condition").commitNow();
        }

        @Override
        public void setToolbarTitleListener(String title) {
            titles.add(title);
        }
    }

    @Before
    public void setUp() {
        DrugsTestSupport.startPicasso();
    }

    private Host open(String id) {
        return Robolectric.buildActivity(Host.class, new Intent(context, Host.class).putExtra("id", id)).setup().get();
    }

    @Test
    public void conditionOverviewShowsItsSectionsAndNamesTheCondition() throws Exception {
        Host host = open("condition-5001");
        View root = host.findViewById(android.R.id.content);
        // The page loads asynchronously; the test waits for a line from the last section it
        // checks.
        waitUntil(() -> texts(root).contains("Coughing, wheezing and shortness of breath."));

        List<String> texts = texts(root);
        // The condition name is the first text on the page, and the overview paragraph follows its
        // heading directly.
        assertEquals("Asthma", texts.get(0));
        assertEquals("Asthma makes the airways in your lungs swell and narrow.", texts.get(texts.indexOf("Overview") + 1));
        assertTrue(texts.indexOf("Symptoms") > texts.indexOf("Overview"));
        assertEquals(List.of("Asthma"), host.titles);
        // The callback reports 1001 for content id condition-5001, so it reports a different id
        // than the one the page was opened with.
        assertEquals(List.of("1001"), host.results);
    }

    @Test
    public void aSponsoredConditionNamesItsSponsor() throws Exception {
        Host host = open("condition-5002");
        View root = host.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("Throbbing pain, often on one side, with nausea."));
        ConditionsViewerFragment page = (ConditionsViewerFragment) host.getSupportFragmentManager().findFragmentByTag("condition");
        // As the ad library reports it when the sponsor's ad loads on the page.
        page.onAppEvent(host, "sponsorCallback", "{\"id\":\"sp-7001\"}", null);
        // The sponsor name appears only after the app event, so the test waits for it across the
        // joined page text.
        waitUntil(() -> String.join(" ", texts(root)).contains("Relief Co."));
        List<String> texts = texts(root);
        // The second text is the subtitle line; passing it as the message shows the actual text on
        // failure.
        assertTrue(texts.get(1), texts.get(1).endsWith("brought to you by Relief Co."));
    }

    @Test
    public void aConditionTheServiceDoesNotKnowIsReportedAsAnError() throws Exception {
        Host host = open("condition-9999");
        // An unknown id produces one Exception in results and no title.
        waitUntil(() -> !host.results.isEmpty());
        assertTrue(host.results.get(0) instanceof Exception);
        assertTrue(host.titles.isEmpty());
    }

    @Test
    public void aVisitorSubscribesFromTheConditionsNewsletterCardAndIsOfferedAnAccount() throws Exception {
        NewsArticleViewerFragmentTest.startRemoteConfig();
        // As the conditions list opens Heart Disease (topic 1930, the Heart Health newsletter 106).
        ConditionViewerActivity viewer = Robolectric.buildActivity(ConditionViewerActivity.class, new Intent(context, ConditionViewerActivity.class)
                .putExtra("BUNDLE_KEY_CONTENT_ID", "condition-5004").putExtra("BUNDLE_CONDITIONS_ID", "1004")
                .putExtra("BUNDLE_KEY_NAME", "Heart Disease")).setup().get();
        View root = viewer.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("Get heart health news"));
        root.findViewById(R.id.btn_subscribe).performClick();
        // Running the main looper lets the click's posted dialog fragment be added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is a child of the fragment the viewer adds under the tag CONDITION, and it is
        // found by the dialog class's own tag.
        NonRegisteredSubscribeDialogFragment dialog = (NonRegisteredSubscribeDialogFragment) viewer.getSupportFragmentManager()
                .findFragmentByTag("CONDITION").getChildFragmentManager().findFragmentByTag(NonRegisteredSubscribeDialogFragment.Companion.getTAG());
        ((EditText) dialog.requireView().findViewById(R.id.edt_email_address)).setText("visitor@example.com");
        dialog.requireView().findViewById(R.id.btn_subscribe).performClick();
        // The dialog closes after the subscribe request; then the newsletter card must be hidden.
        waitUntil(() -> !dialog.isAdded());
        assertEquals(View.GONE, root.findViewById(R.id.news_letter_card).getVisibility());
        // The request body is matched by substring for the entered email and the NLIDS field of
        // newsletter 106.
        assertTrue(standIn.server().received().stream().anyMatch(r -> r.path.endsWith("subscribe2")
                && r.body.contains("visitor@example.com") && r.body.contains("\"NLIDS\":\"106\"")));
        // The visitor is told the subscription went through and offered an account.
        Dialog offer = NewsArticleViewerFragmentTest.shownDialogWith("the account offer", R.id.btn_create_account);
        assertTrue(offer.isShowing());
        // The offer's header names the newsletter the visitor subscribed to.
        assertEquals("Subscribed to Heart Health", ((TextView) offer.findViewById(R.id.txt_header)).getText().toString());
    }
}
