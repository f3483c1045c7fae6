/*
 * Fires deep links through SimulLyticsPushHandlerActivity and RouterActivity, and checks which
 * screen each link starts and the extras it sets. The push helper builds the handler with the link
 * and optional content id, requires it to finish, and returns the intent it started. One test then
 * builds the news viewer from a question-and-answer push and steps to the previous question.
 * Routing information travels between screens only through intents and their extras.
 */
package com.beltenex.android.service;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity;
import com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity;
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity;
import com.beltenex.android.activity.home.RouterActivity;
import com.beltenex.android.activity.news.activities.NewsViewerActivity;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A push's deep link (SimulLyticsPushHandlerActivity) and a web link (RouterActivity) open the
 * screen their route names; a Q&A page's push shows its answer, and its bar the question before it.
 */
@RunWith(AndroidJUnit4.class)
public class PushRoutingTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aPushOpensTheScreenItsLinkNames() {
        // The url query parameter becomes "push_deep_link_uri" with the trailing parameter
        // dropped, and the content id given with the push is passed on unchanged.
        Intent news = push("wbmd://content?url=https://www.beltenex.com/news/flu&tagappboy=", "091e9c5e81a0b1c2");
        assertEquals(NewsViewerActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("https://www.beltenex.com/news/flu", news.getStringExtra("push_deep_link_uri"));
        assertEquals("091e9c5e81a0b1c2", news.getStringExtra("dctmId"));

        // The last path segment becomes the content id, and the condition viewer also gets ad
        // settings.
        Intent condition = push("wbmd://conditions/091e9c5e8000a101", null);
        assertEquals(ConditionViewerActivity.class.getName(), condition.getComponent().getClassName());
        assertEquals("091e9c5e8000a101", condition.getStringExtra("BUNDLE_KEY_CONTENT_ID"));
        assertTrue(condition.hasExtra("BUNDLE_AD_SETTINGS"));

        // The segment after "drug-" is split at its hyphen: "5166" becomes "drug_deep_link_id" and
        // "11285" becomes "mono_id".
        Intent drug = push("wbmd://drugs/drug-5166-11285", null);
        assertEquals(DrugViewerActivity.class.getName(), drug.getComponent().getClassName());
        assertEquals("5166", drug.getStringExtra("drug_deep_link_id"));
        assertEquals("11285", drug.getStringExtra("mono_id"));

        // Screenings need a signed-in user with a gender: without one the profile opens, marked
        Intent screenings = push("wbmd://profile/screenings", null);
        assertEquals(HomeSavedActivity.class.getName(), screenings.getComponent().getClassName());
        assertTrue(screenings.getBooleanExtra("is_from_screenings", false));

        // A push that came without a link opens nothing and closes
        Activity empty = Robolectric.buildActivity(SimulLyticsPushHandlerActivity.class,
                new Intent().putExtra("push_deep_link", "")).setup().get();
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aQuestionAndAnswerPushShowsTheAnswerAndThePreviousQuestion() throws Exception {
        DrugsTestSupport.startPicasso();
        // A question-and-answer page is routed to the news viewer like any content link, with its
        // id.
        Intent qna = push("wbmd://content?url=https://www.health-news.example/colds/qa/can-i-exercise-with-a-cold", "qna-6002");
        Activity page = Robolectric.buildActivity(NewsViewerActivity.class, qna).setup().get();
        View pager = page.findViewById(R.id.viewpager);
        waitUntil(() -> texts(pager).contains("Light exercise is fine if your symptoms are above the neck."));
        assertTrue(texts(pager).contains("Can I exercise with a cold?"));
        // A positive height shows the pager was laid out, not only filled with text.
        assertTrue(pager.getHeight() > 0);

        // The bar under the answer names its two ways; Previous opens the question before this one
        TextView previous = page.findViewById(R.id.text_previous);
        assertEquals("Previous", previous.getText().toString());
        assertEquals("Next", ((TextView) page.findViewById(R.id.text_next)).getText().toString());
        assertTrue(previous.isShown());
        // Previous replaces the shown answer with the question before this one, found by waiting
        // for its answer text.
        previous.performClick();
        waitUntil(() -> texts(pager).contains("Most adults need about eight cups a day, more when it is hot."));
    }

    @Test
    public void aSymptomCheckerLinkOpensTheCheckerWithItsAdSettings() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("wbmd://symptomchecker"));
        // The router finishes in onCreate, so a device goes no further through its start
        Activity router = Robolectric.buildActivity(RouterActivity.class, view).create().get();
        assertTrue(router.isFinishing());
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(SymptomCheckerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("BUNDLE_AD_SETTINGS"));
        // The checker receives a non-empty "vid" along with its ad settings.
        assertTrue(next.getStringExtra("vid").length() > 0);
    }

    private static Intent push(String link, String id) {
        // The content id is added only when given, so the conditions, drugs and profile pushes
        // test routing without one.
        Intent intent = new Intent().putExtra("push_deep_link", link);
        if (id != null) intent.putExtra("dctmId", id);
        Activity handler = Robolectric.buildActivity(SimulLyticsPushHandlerActivity.class, intent).setup().get();
        // The link is the failure message, so a handler that stays open names the link that caused
        // it. The returned intent is null when the handler started nothing.
        assertTrue(link, handler.isFinishing());
        return shadowOf(handler).getNextStartedActivity();
    }
}
