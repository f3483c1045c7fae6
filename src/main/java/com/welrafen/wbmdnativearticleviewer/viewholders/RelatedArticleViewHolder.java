/*
 * Shows one related article as a card with a title, a description and an optional thumbnail, and
 * opens the article when tapped. bind stores the item and fills or hides the card. A tap on the
 * card, thumbnail, title or description lands in onClick, which starts the news viewer with the
 * item wrapped in a one-item feed and then sends an analytics page view naming the related module
 * and content type. mRelatedTo, fixed at construction, chooses between the news and conditions
 * module names.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Device;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Purpose of this viewholder is to display a related article.
 */
public class RelatedArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View mItemView;
    private View mRootView;
    private TextView mHeaderTextView;
    private TextView mDescriptionTextView;
    private ImageView mThumbnail;
    private ImageView mImageOverlay;
    private Context mContext;
    private NewsFeedItem mItem;
    public static final String NEWS_RELATED = "news-related";
    public static final String CONDITIONS_RELATED = "conditions-related";
    public static final String NEWS = "NEWS";


    /**
     * Compared case-insensitively with NEWS in onClick; any other value reports as the conditions
     * module.
     */
    private final String mRelatedTo;


    public RelatedArticleViewHolder(final View itemView, final Context context, final String relatedTo) {
        super(itemView);

        mContext = context;
        mItemView = itemView;
        mRootView = itemView.findViewById(R.id.root_view);
        mHeaderTextView = itemView.findViewById(R.id.text_view_header);
        mDescriptionTextView = itemView.findViewById(R.id.text_view_description);
        mThumbnail = itemView.findViewById(R.id.thumbnail);
        mImageOverlay = itemView.findViewById(R.id.thumbnail_overlay);
        mRelatedTo = relatedTo;

        // The whole row routes to onClick; bind adds the same listener to the texts and, when it
        // is shown, the thumbnail.
        itemView.setOnClickListener(this);
    }

    public void bind(NewsFeedItem item) {
        // Kept for onClick; when the item is null, the whole card is hidden below.
        mItem = item;

        if (item != null) {

            mRootView.setVisibility(View.VISIBLE);

            // Setting up the images.
            if (item.getImages() != null && item.getImages().size() > 1) {
                mThumbnail.setVisibility(View.VISIBLE);
                mThumbnail.setOnClickListener(this);

                // The overlay icon follows the content type, matched case-insensitively: video,
                // slideshow and quiz get their icons, and other types hide the overlay.
                if (item.getContentType().equalsIgnoreCase("video")) {
                    mImageOverlay.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.ic_video).into(mImageOverlay);
                } else if (item.getContentType().equalsIgnoreCase("slideshow")) {
                    mImageOverlay.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.ic_gallery).into(mImageOverlay);
                } else if (item.getContentType().equalsIgnoreCase("quiz")) {
                    mImageOverlay.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.ic_quiz).into(mImageOverlay);
                } else {
                    mImageOverlay.setVisibility(View.GONE);
                }


                    /*
                        Thumbnails Images displayed are based on 1.2 ratio of the device width.
                    */
                String imagePath = item.getImages().get(1).getPath() + String.format(
                        "?interpolation=lanczos-none&downsize=%spx:*", Device.getDeviceWidthInDp(mContext, 1.2f));


                // The image path is appended to a fixed image host; a failed load shows the
                // default news image.
                Picasso.get().load(String.format("https://img.beltenex.com/dtmcms/live%s", imagePath))
                        .error(R.drawable.news_default)
                        .into(mThumbnail);
            } else {

                mThumbnail.setVisibility(View.GONE);
                mImageOverlay.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.news_default).into(mThumbnail);
            }

            // Setting up the text.
            mHeaderTextView.setText(item.getTitle());
            mHeaderTextView.setOnClickListener(this);
            mDescriptionTextView.setText(item.getDescription());
            mDescriptionTextView.setOnClickListener(this);
        } else {
            mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * We need to redirect the user to the related article when user tapped
     * on related article.
     */
    @Override
    public void onClick(View v) {
        // The viewer activity is addressed by package and class name, so these names must match
        // that component; the extras carry the id, the one-item feed and position 1.
        Intent intent = new Intent();
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.news.activities.NewsViewerActivity");
        intent.putExtra("article_id", mItem.getId());
        intent.putExtra("feed", createSingleArticleNewsFeed(mItem));
        intent.putExtra("article_position", 1);
        mContext.startActivity(intent);

        // The ping is sent after the activity starts and carries the content type in lower case;
        // for example, VIDEO becomes video.
        sendOmnitureSaveActionPing(mRelatedTo.equalsIgnoreCase(NEWS) ? NEWS_RELATED : CONDITIONS_RELATED,
                mItem.getContentType().toLowerCase());

    }

    private NewsFeed createSingleArticleNewsFeed(NewsFeedItem item) {
        List<NewsFeedItem> newsFeedItems = new ArrayList<>();
        newsFeedItems.add(item);
        NewsFeed newsFeed = new NewsFeed();
        newsFeed.setFeedItems(newsFeedItems);
        return newsFeed;
    }

    private void sendOmnitureSaveActionPing(String moduleName, String contentType) {
        // The previously sent page, with its trailing slash removed, is recorded as the page
        // holding the module.
        String pageName = StringExtensions.removeTrailingSlash(WBMDOmnitureManager.shared.getLastSentPage());
        Trace.d("omni:", "lastSentPage " + pageName);
        WBMDOmnitureModule module = new WBMDOmnitureModule(moduleName,
                contentType,
                pageName);

        HashMap<String, String> data = new HashMap<>();
        data.put("wapp.section", "news");
        data.put("wapp.mmodule", moduleName);
        data.put("wapp.mlink", contentType);

        // Build the page name as it's viewed in the browser
        String saveCurrentPage = "beltenex.com/news/" + mItem.getTitle() + "/";
        data.put("&&pageName", saveCurrentPage);

        // The same map is attached to the module and also passed with the page view.
        module.setProperties(data);


        Trace.e("omni:", "pagename " + saveCurrentPage);

        WBMDOmnitureManager.sendPageView(saveCurrentPage, data, module);
    }
}
