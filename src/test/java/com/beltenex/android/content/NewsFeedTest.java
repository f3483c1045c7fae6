/*
 * Loads the news service's top stories through HomeNetworkViewModel and binds them to the home
 * screen's news card. It then follows a card click to the news viewer's intent and opens the
 * clicked article. The recently published feed goes through the same view model, but its result is
 * read from ArticleCacheManager, where the view model leaves it. Articles are opened in
 * NewsArticleViewerFragmentTest.Host and read as the list of texts shown once the byline appears.
 */
package com.beltenex.android.content;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.android.activity.home.viewmodels.HomeNetworkViewModel;
import com.beltenex.android.content.viewholder.NewsFeedViewHolder;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager;
import com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * The top stories the home feed loads from the news service and the recently published list read
 * from the RSS feed, each item opening its article.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsFeedTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Application application = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Started before any card is bound, since binding loads the thumbnail.
        DrugsTestSupport.startPicasso();
    }

    /**
     * Ids alone make the order of the feed easy to compare.
     */
    private static List<String> ids(List<NewsFeedItem> items) {
        List<String> ids = new ArrayList<>();
        for (NewsFeedItem item : items) ids.add(item.getId());
        return ids;
    }

    /** Opens the article page for the id, as the news viewer does, and gives its texts once loaded. */
    private List<String> openArticle(String id, String title) throws Exception {
        // The article id is the only extra the host needs to load the page.
        NewsArticleViewerFragmentTest.Host host = Robolectric.buildActivity(NewsArticleViewerFragmentTest.Host.class,
                new Intent(application, NewsArticleViewerFragmentTest.Host.class).putExtra("id", id)).setup().get();
        View root = host.findViewById(android.R.id.content);
        // The byline appears only once the article has loaded, so waiting on it means the title is
        // shown too.
        waitUntil(() -> texts(root).contains(title));
        return texts(root);
    }

    @Test
    public void topStoriesLoadNewestFirstAndACardOpensItsArticle() throws Exception {
        HomeNetworkViewModel viewModel = new HomeNetworkViewModel(application);
        viewModel.getTopNewsFromApi();
        // The stories arrive off the test's call, so the LiveData value is null until they do.
        waitUntil(() -> viewModel.getList().getValue() != null);
        List<NewsFeedItem> stories = viewModel.getList().getValue();
        assertEquals(List.of("news-1001", "news-1002", "news-1003"), ids(stories));

        // The home screen's card.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Inflated against a parent for its layout params but not attached, so the holder can be
        // bound without the card being on screen.
        View card = LayoutInflater.from(home).inflate(R.layout.allergy_home_news_card, new FrameLayout(home), false);
        NewsFeedViewHolder holder = new NewsFeedViewHolder(card);
        holder.bind(stories.get(0), 0);
        assertEquals("Daily Walks Linked to Lower Blood Pressure", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.image).getVisibility());

        // A thumbnail too narrow for the card is not shown.
        holder.bind(stories.get(1), 1);
        // The same holder is rebound, so this checks that the image is hidden again and not merely
        // left as it was.
        assertEquals(View.GONE, card.findViewById(R.id.image).getVisibility());

        // Rebinding the first story restores the card's item, so the click below opens that story
        // and not the second one.
        holder.bind(stories.get(0), 0);
        card.findViewById(R.id.news_card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Named by string, since the test only checks which class the intent targets.
        assertEquals("com.beltenex.android.activity.news.activities.NewsViewerActivity", opened.getComponent().getClassName());
        NewsFeed feed = opened.getParcelableExtra("feed");
        // The feed parcel's first item is the story clicked.
        assertEquals("news-1001", feed.getFeedItems().get(0).getId());
        assertEquals("news", opened.getStringExtra("content_type"));

        List<String> article = openArticle(feed.getFeedItems().get(0).getId(), "By Dana Reyes");
        // The title is the text just before the byline on the article page.
        assertEquals("Daily Walks Linked to Lower Blood Pressure", article.get(article.indexOf("By Dana Reyes") - 1));
    }

    @Test
    public void recentlyPublishedFeedIsKeptAndItsItemsOpenAsArticles() throws Exception {
        String feedUrl = EnvironmentManager.getInstance(application).getRequestLink(HomeNetworkViewModel.RSS_FEED_LINK);
        // Fails here if the environment has no address for the feed key, rather than later in the
        // load.
        assertNotNull(feedUrl);
        HomeNetworkViewModel viewModel = new HomeNetworkViewModel(application);
        viewModel.getRecentRssFeed(feedUrl);
        ArticleCacheManager cache = ArticleCacheManager.getInstance(application);
        // getRecentRssFeed leaves its result in the article cache, so the cache is what is polled.
        waitUntil(() -> cache.fetchCachedRssFeed() != null);
        List<NewsFeedItem> items = cache.fetchCachedRssFeed();
        assertEquals(List.of("news-1001", "news-1002", "news-1003"), ids(items));
        assertEquals("Flu Season Starts Early This Year", items.get(2).getTitle());

        List<String> article = openArticle(items.get(2).getId(), "By Sam Patel");
        assertEquals("Flu Season Starts Early This Year", article.get(article.indexOf("By Sam Patel") - 1));
    }
}
