/*
 * Builds a top-story NewsFeed whose one item has an image path that is a full address on the
 * StandIn server. The feed is bound through NewsHomeAdapter into a RecyclerView placed as the
 * content of a plain Activity. The test then waits until the server has received a request for
 * that path, which shows the address is used as given rather than joined to another base.
 */
package com.beltenex.android.activity.news.viewholders;

import static com.beltenex.testing.StandIn.waitUntil;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.activity.news.adapters.NewsHomeAdapter;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The news home's top story block, bound by NewsHomeAdapter in a list on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsHomeTopStoryViewHolderTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aTopStoryImageGivenAsAFullAddressIsLoadedFromThatAddress() {
        // The image loader is started before anything binds.
        DrugsTestSupport.startPicasso();
        NewsFeedImage image = new NewsFeedImage();
        image.setPath(standIn.server().baseUrl() + "/news/2024/walking.jpg");
        image.setWidth("700");
        NewsFeedItem story = new NewsFeedItem();
        story.setTitle("Daily Walks Linked to Lower Blood Pressure");
        story.setDescription("A brisk half hour a day helped most.");
        story.setImages(List.of(image));
        NewsFeed feed = new NewsFeed();
        // Marks the feed as a top story, the block under test.
        feed.setIsTopStory(true);
        feed.setFeedItems(List.of(story));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsHomeAdapter<NewsFeed> adapter = new NewsHomeAdapter<>(activity, null);
        // The feed list is handed to the adapter before it is attached to the RecyclerView.
        adapter.feeds(List.of(feed), true);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A RecyclerView binds holders only in layout, which needs it attached to a window;
        // setContentView does that.
        activity.setContentView(list);

        // Only the path is compared, so the request matches whatever host and port the server has.
        waitUntil("the image asked of its own address", () -> standIn.server().received().stream()
                .anyMatch(request -> request.path.equals("/news/2024/walking.jpg")));
    }
}
