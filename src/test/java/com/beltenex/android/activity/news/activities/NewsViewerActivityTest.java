/*
 * Opens NewsViewerActivity in two ways: from a NewsFeed parcelled into the intent by open, or from
 * an ACTION_VIEW link. The feed items carry only ids and titles, so the body text each test waits
 * for in the viewpager is loaded after launch. Save and share are clicked as menu items through
 * the activity shadow. Saving is checked by reading PapixDbHelper under the story id. Sharing goes
 * through shareAndCopy, which picks the copy-to-clipboard row of the share dialog and returns the
 * text sent to ClipboardCopyActivity. The link tests also check which screen the manifest resolves
 * and the web-page fallback for an unknown story.
 */
package com.beltenex.android.activity.news.activities;

import static com.beltenex.testing.StandIn.waitUntil;
import static com.beltenex.testing.StandIn.waitUntilQuiet;
import static com.welrafen.wbmdnativearticleviewer.fragments.NewsArticleViewerFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.R;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmdcommons.activities.ClipboardCopyActivity;
import com.welrafen.wbmdcommons.customviews.DisableableViewPager;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * Reading the news: a feed of stories opened from the home feed, swiped through, saved and shared
 * (also one the service could not load); a story's web link opening it in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsViewerActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The application context builds the intents, opens the saved-item database and resolves
     * strings.
     */
    private final Application application = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        DrugsTestSupport.startPicasso();
    }

    /**
     * Only id and title are set; anything else a story shows has to be loaded for it.
     */
    private static NewsFeedItem item(String id, String title) {
        NewsFeedItem item = new NewsFeedItem();
        item.setId(id);
        item.setTitle(title);
        return item;
    }

    /** The feed the home screen hands over: its stories, from the one tapped. */
    private NewsViewerActivity open(String... idsAndTitles) {
        List<NewsFeedItem> items = new ArrayList<>();
        // Arguments alternate id, title: six arguments give three items, and an odd count throws
        // at idsAndTitles[i + 1].
        for (int i = 0; i < idsAndTitles.length; i += 2) items.add(item(idsAndTitles[i], idsAndTitles[i + 1]));
        NewsFeed feed = new NewsFeed();
        feed.setFeedItems(items);
        // The cast selects the putExtra(String, Parcelable) overload for the feed.
        Intent intent = new Intent(application, NewsViewerActivity.class)
                .putExtra("feed", (Parcelable) feed).putExtra("content_type", "news").putExtra("tag", "from_home");
        return Robolectric.buildActivity(NewsViewerActivity.class, intent).setup().get();
    }

    private static String toolbarTitle(NewsViewerActivity activity) {
        // In these tests the news_article_count view holds the current story's title.
        return ((TextView) activity.findViewById(R.id.news_article_count)).getText().toString();
    }

    @Test
    public void readerSwipesToTheNextStoryThenSavesAndSharesIt() throws Exception {
        NewsViewerActivity activity = open("news-1001", "Daily Walks Linked to Lower Blood Pressure",
                "news-1002", "A Good Night's Sleep Helps Memory", "news-1003", "Flu Season Starts Early This Year");
        DisableableViewPager pager = activity.findViewById(R.id.viewpager);
        // Waits for the bylines of both the first and second stories, so the neighbouring page is
        // loaded as well.
        waitUntil(() -> texts(pager).contains("By Dana Reyes") && texts(pager).contains("By Lee Okafor"));

        pager.setCurrentItem(1);
        // Runs the page change's pending main-looper work before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A Good Night's Sleep Helps Memory", toolbarTitle(activity));
        waitUntil(() -> texts(pager).contains("People who slept seven hours remembered more words the next morning."));

        shadowOf(activity).clickMenuItem(R.id.menu_item_save);
        // Saving may finish later, so the database is polled by story id before it is read.
        waitUntil(() -> PapixDbHelper.getInstance(application).getSavedDataFromDb("news-1002") != null);
        SavedPapixData saved = PapixDbHelper.getInstance(application).getSavedDataFromDb("news-1002");
        assertEquals("A Good Night's Sleep Helps Memory", saved.getTitle());
        assertEquals("news", saved.getType().toString());

        // The copied text is the second story's web address.
        assertEquals("https://www.health-news.example/news/2024/sleep-memory", shareAndCopy(activity));
    }

    @Test
    public void shareOnAStoryTheServiceCouldNotLoadOpensTheShareList() {
        NewsViewerActivity activity = open("news-9999", "A Story No Longer Online");
        // Waits for pending work to settle, so the failed load of this story has run its course
        // before share is pressed.
        waitUntilQuiet();
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        assertEquals("Share via ...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Share, then the share list's copy to clipboard: the text copied. */
    private String shareAndCopy(NewsViewerActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        // Share shows a plain AlertDialog whose list holds the share targets.
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView apps = share.getListView();
        // Stays -1 if no row matches; if rows repeat the label, the last one wins.
        int copy = -1;
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            TextView row = (TextView) apps.getAdapter().getView(i, null, apps);
            // contentEquals compares the string with the row's CharSequence text, whatever its
            // type.
            if (application.getString(R.string.copy_to_clipboard).contentEquals(row.getText())) copy = i;
        }
        assertTrue(copy >= 0);
        shadowOf(share).clickOnItem(copy);
        // Choosing the copy row starts ClipboardCopyActivity with the text in EXTRA_TEXT.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClipboardCopyActivity.class.getName(), sent.getComponent().getClassName());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aQuestionsLinkShowsTheAnswerAndSharesItsAddress() throws Exception {
        String link = "https://www.health-news.example/water/qa/how-much-water-should-i-drink";
        // No feed extra is given, so the question page comes from the link alone.
        NewsViewerActivity activity = Robolectric.buildActivity(NewsViewerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        View pager = activity.findViewById(R.id.viewpager);
        waitUntil(() -> texts(pager).contains("Most adults need about eight cups a day, more when it is hot."));
        // For a link-opened page, the text shared is the link itself.
        assertEquals(link, shareAndCopy(activity));
    }

    @Test
    public void aStoryLinkOpensTheStoryAndALinkTheServiceDoesNotKnowOpensAsAWebPage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.health-news.example/news/2024/flu-season-early"));
        // setPackage limits resolution to this app, so the assertion checks that the app's own
        // link handling picks the news viewer.
        link.setPackage(application.getPackageName());
        assertEquals(NewsViewerActivity.class.getName(),
                application.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        NewsViewerActivity activity = Robolectric.buildActivity(NewsViewerActivity.class, link).setup().get();
        View pager = activity.findViewById(R.id.viewpager);
        waitUntil(() -> texts(pager).contains("Clinics are seeing flu cases weeks earlier than usual."));
        assertEquals("Flu Season Starts Early This Year", toolbarTitle(activity));

        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.health-news.example/news/2024/no-such-story"));
        NewsViewerActivity other = Robolectric.buildActivity(NewsViewerActivity.class, unknown).setup().get();
        // An unknown story shows no article; the first fragment instead gets a child fragment
        // tagged article_webview, which the wait polls for.
        waitUntil(() -> other.getSupportFragmentManager().getFragments().size() > 0
                && other.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("article_webview") != null);
        assertNotNull(other.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("article_webview"));
    }
}
