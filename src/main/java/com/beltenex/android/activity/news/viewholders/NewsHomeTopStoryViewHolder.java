/*
 * Fills the single top-story block on the news home screen from a list of feed items. It scans the
 * list for the first item that has a title, a description and an image with a path and a width of
 * at least 650. It then loads that image and sets the item's title and description. The image load
 * and the text updates are both queued with View.post, so they run from the view's message queue
 * after bind returns, not inside it.
 */
package com.beltenex.android.activity.news.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Device;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.beltenex.android.R;

import java.util.List;

public class NewsHomeTopStoryViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private ImageView mTopStoriesImageView;
    private TextView mHomeFeatureTitleTextView;
    private TextView mHomeFeatureDescriptionTextView;
    private View mRootView;

    public NewsHomeTopStoryViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        this.mRootView = itemView;

        // Get the references to the views
        this.mHomeFeatureTitleTextView = itemView.findViewById(R.id.text_view_news_home_feature_title);
        this.mHomeFeatureDescriptionTextView = itemView.findViewById(R.id.text_view_news_home_feature_subtitle);
        this.mTopStoriesImageView = itemView.findViewById(R.id.top_stories_image);
    }

    /**
     * With a null list nothing is bound, not even the click listener. An empty list, or one with
     * no qualifying item, sets only the listener.
     */
    public void bind(List<NewsFeedItem> newsFeedItems, View.OnClickListener onClickListener) {
        // Make sure we have some top story items
        if (newsFeedItems != null) {

            // Set the item click listener
            mRootView.setOnClickListener(onClickListener);

            // Determine if we have enough data to put together
            // a top story block
            NewsFeedItem newsFeedItem = null;
            NewsFeedImage newsFeedImage = null;
            boolean doWeHaveAnImage = false;
            // For items A (no description) and B (title, description, image widths "400" and
            // "800"), A is skipped and B is picked with its "800" image. newsFeedItem and
            // newsFeedImage are assigned together, so either both stay null or both are set.
            for (NewsFeedItem currentNewsFeedItem : newsFeedItems) {
                if (!doWeHaveAnImage) {
                    if (!StringExtensions.isNullOrEmpty(currentNewsFeedItem.getTitle()) && !StringExtensions.isNullOrEmpty(currentNewsFeedItem.getDescription()) && currentNewsFeedItem.getImages() != null && currentNewsFeedItem.getImages().size() > 0) {
                        for (NewsFeedImage currentNewsFeedImage : currentNewsFeedItem.getImages()) {
                            if (currentNewsFeedImage != null && !StringExtensions.isNullOrEmpty(currentNewsFeedImage.getPath()) && !StringExtensions.isNullOrEmpty(currentNewsFeedImage.getWidth()) && Integer.parseInt(currentNewsFeedImage.getWidth()) >= 650) {
                                // Let's use this image object
                                newsFeedItem = currentNewsFeedItem;
                                newsFeedImage = currentNewsFeedImage;
                                doWeHaveAnImage = true;
                                break;
                            }
                        }
                    }
                } else {
                    // Once a match is found the next iteration exits, so later items are never
                    // checked.
                    break;
                }
            }

            // Try to bind the data
            if (newsFeedImage != null) {

                int w = Device.getDeviceWidthInDp(mContext,1.2f);
                Trace.d("akamai", "getDeviceWidthInDp - " +w );
                String imagePath = "?interpolation=lanczos-none&downsize=%spx:*";
                // The stored path is used as it is, with no http-to-https rewrite. For path
                // "/b.jpg" and w of 360, the URL ends in
                // "/b.jpg?interpolation=lanczos-none&downsize=360px:*".
                imagePath = newsFeedImage.getPath() + String.format(imagePath, w);
                Trace.d("akamai", "NewsTopStoryViewHolder imagePath - " + imagePath);
                // imagePath is assigned twice, so it is not effectively final and must be copied
                // before the anonymous Runnable can capture it.
                final String imagePath1 = imagePath;
                mTopStoriesImageView.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        // The host is prepended to a relative image path; a full URL is loaded as
                        // it is.
                        String url = imagePath1.startsWith("http") ? imagePath1 : String.format("https://img.media.example/dtmcms/live%s", imagePath1);
                        Picasso.get().load(url).error(R.drawable.news_default).into(mTopStoriesImageView);
                    }
                });
            }

            if (newsFeedItem != null) {

                // The same capture rule applies: newsFeedItem is reassigned in the loop, so a
                // final copy is taken.
                final NewsFeedItem finalNewsFeedItem = newsFeedItem;
                mHomeFeatureTitleTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        mHomeFeatureTitleTextView.setText(StringExtensions.capitalizeEachWord(
                                finalNewsFeedItem.getTitle()));
                        // The selection loop guarantees a non-empty title and description here.
                        // The description is hidden when it matches the title, ignoring case.
                        if (!finalNewsFeedItem.getTitle().equalsIgnoreCase(finalNewsFeedItem.getDescription())) {
                            mHomeFeatureDescriptionTextView.setVisibility(View.VISIBLE);
                            mHomeFeatureDescriptionTextView.setText(finalNewsFeedItem.getDescription());
                        } else {
                            mHomeFeatureDescriptionTextView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }
}
