/*
 * Opens RelatedArticlesWebViewActivity under Robolectric with a URL and a name as extras, then
 * checks what its WebView loads and what its title shows. open builds and sets up the activity,
 * then idles the main looper, so loaded reads the WebView shadow's last loaded URL only after
 * posted work has run. The second test calls the WebView's client directly with a mail link. It
 * checks that the link is handed out as a view intent and that the loaded page stays the same.
 */
package com.beltenex.android.activity.healthtools.articles.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A web article (a related link, a push's web page, a saved web item) opened in the app's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelatedArticlesWebViewActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Application application = ApplicationProvider.getApplicationContext();

    private RelatedArticlesWebViewActivity open(String url, String name) {
        Intent intent = new Intent(application, RelatedArticlesWebViewActivity.class)
                .putExtra("BUNDLE_WEB_VIEW_URL", url).putExtra("BUNDLE_KEY_NAME", name);
        RelatedArticlesWebViewActivity activity = Robolectric.buildActivity(RelatedArticlesWebViewActivity.class, intent).setup().get();
        // Runs the work setup posted to the main looper before any assertion reads the page.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String loaded(RelatedArticlesWebViewActivity activity) {
        // The WebView's id comes from the article-viewer module's R, not the app's.
        WebView page = activity.findViewById(com.welrafen.wbmdnativearticleviewer.R.id.article_web_view);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void webArticleLoadsItsPageUnderItsName() {
        RelatedArticlesWebViewActivity activity = open("https://www.health-news.example/news/2024/sleep-memory", "Sleep and memory");
        assertEquals("https://www.health-news.example/news/2024/sleep-memory", loaded(activity));
        assertEquals("Sleep and memory", ((TextView) activity.findViewById(R.id.itemName)).getText().toString());

        // A link written without its scheme still opens, as a secure page; with no name the page
        // is called a related article.
        RelatedArticlesWebViewActivity bare = open("www.health-news.example/news/2024/flu-season-early", null);
        // The missing scheme is filled in as https, and the rest of the address is kept unchanged.
        assertEquals("https://www.health-news.example/news/2024/flu-season-early", loaded(bare));
        // A null name falls back to this title.
        assertEquals("Related Article", ((TextView) bare.findViewById(R.id.itemName)).getText().toString());
    }

    @Test
    public void aMailLinkInThePageOpensTheMailAppAndThePageStays() {
        RelatedArticlesWebViewActivity activity = open("https://www.health-news.example/news/2024/sleep-memory", "Sleep and memory");
        WebView page = activity.findViewById(com.welrafen.wbmdnativearticleviewer.R.id.article_web_view);
        // true means the client handled the link itself, so the WebView does not navigate to it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:editor@health-news.example"));

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:editor@health-news.example", mail.getDataString());
        // The article is still the last page loaded, so the mail link did not replace it.
        assertEquals("https://www.health-news.example/news/2024/sleep-memory", loaded(activity));
    }
}
