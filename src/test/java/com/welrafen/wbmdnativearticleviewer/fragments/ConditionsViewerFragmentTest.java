package com.welrafen.wbmdnativearticleviewer.fragments;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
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
        final List<String> titles = new ArrayList<>();
        final List<Object> results = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.beltenex.android.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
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
            arguments.putString("BUNDLE_KEY_CONTENT_ID", getIntent().getStringExtra("id"));
            arguments.putParcelable("BUNDLE_AD_SETTINGS", new AdSettings(0, "1.0", "", true, 1, "15", "600", "1006"));
            fragment.setArguments(arguments);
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
        waitUntil(() -> texts(root).contains("Coughing, wheezing and shortness of breath."));

        List<String> texts = texts(root);
        assertEquals("Asthma", texts.get(0));
        assertEquals("Asthma makes the airways in your lungs swell and narrow.", texts.get(texts.indexOf("Overview") + 1));
        assertTrue(texts.indexOf("Symptoms") > texts.indexOf("Overview"));
        assertEquals(List.of("Asthma"), host.titles);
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
        waitUntil(() -> String.join(" ", texts(root)).contains("Relief Co."));
        List<String> texts = texts(root);
        assertTrue(texts.get(1), texts.get(1).endsWith("brought to you by Relief Co."));
    }

    @Test
    public void aConditionTheServiceDoesNotKnowIsReportedAsAnError() throws Exception {
        Host host = open("condition-9999");
        waitUntil(() -> !host.results.isEmpty());
        assertTrue(host.results.get(0) instanceof Exception);
        assertTrue(host.titles.isEmpty());
    }
}
