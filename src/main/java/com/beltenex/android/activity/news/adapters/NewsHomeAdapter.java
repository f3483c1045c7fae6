/*
 * Backs the news home RecyclerView with one list holding NewsFeed groups and AdContainer entries.
 * getItemViewType maps each entry to one of three view types, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder binds it. Ads go to BaseAdViewHolder, top-story feeds pass
 * all their items to the top-story holder, and other feeds pass their group value plus one chosen
 * wide image. A click on any feed row reports that NewsFeed through the callback. feeds() loads or
 * appends entries, and replaceAd() swaps one entry in place and notifies the view.
 */
package com.beltenex.android.activity.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.ads.BaseAdViewHolder;
import com.welrafen.ads.model.AdContainer;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.beltenex.android.R;
import com.beltenex.android.activity.news.viewholders.NewsHomeItemViewHolder;
import com.beltenex.android.activity.news.viewholders.NewsHomeTopStoryViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter class to display News Article List
 */
public class NewsHomeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Collections.synchronizedList locks each single add, remove and get; replaceAd's
     * remove-then-add pair is still two separate locked calls.
     */
    private List<T> mItems = Collections.synchronizedList(new ArrayList<>());
    private ICallbackEvent<NewsFeed, Exception> mCallbackEvent;
    private Set<String> mImagesUsed = new HashSet<>();

    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder, so the
     * three values must stay distinct.
     */
    private static final int VIEW_TYPE_NEWS_ITEM = 0;
    private static final int VIEW_TYPE_TOP_STORY = 1;
    private static final int VIEW_TYPE_AD = 2;

    /**
     * Initializes the adapter with a Context
     * and a callback event to respond with when an item is selected
     */
    public NewsHomeAdapter(Context context, ICallbackEvent<NewsFeed, Exception> callback) {
        // Handed to every news holder built in onCreateViewHolder.
        this.mContext = context;
        this.mCallbackEvent = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TOP_STORY) {
            return new NewsHomeTopStoryViewHolder(inflater.inflate(R.layout.viewholder_news_top_story, parent, false), mContext);
        } else if(viewType == VIEW_TYPE_AD) {
            // Ad cells come from the library factory rather than from a layout inflated here.
            return BaseAdViewHolder.Companion.create(parent, View.GONE, 0,0,0,0);
        } else {
            // Any view type other than top story or ad, including VIEW_TYPE_NEWS_ITEM, gets the
            // standard news row.
            return new NewsHomeItemViewHolder(inflater.inflate(R.layout.view_holder_news_items, parent, false), mContext);
        }

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry type at a position must agree with what getItemViewType returned for it, or
        // the holder casts below throw ClassCastException.
        if(mItems.get(position) instanceof AdContainer) {
            ((BaseAdViewHolder)holder).bindAd((AdContainer) mItems.get(position), false);
        } else {

            T currentItem = mItems.get(position);
            // An entry that is neither AdContainer nor NewsFeed gets VIEW_TYPE_NEWS_ITEM but is
            // left unbound here.
            if(currentItem instanceof NewsFeed) {
                NewsFeed newsFeedItem = (NewsFeed) currentItem;
                List<NewsFeedItem> items = newsFeedItem.getFeedItems();

                // For News Home feeds
                if (newsFeedItem.getIsTopStory()) {
                    ((NewsHomeTopStoryViewHolder) holder).bind(items, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallbackEvent.onCompleted(newsFeedItem);
                        }
                    });
                } else {
                    // Picks the first image, scanning feed items in order and each item's images
                    // in order, whose width parses to 650 or more; null is passed to bind when
                    // none qualifies.
                    NewsFeedImage foundImage = null;
                    boolean needImage = false;

                    for (NewsFeedItem item : items) {
                        // Set once a match is found, so the outer loop ends after the inner loop
                        // has broken.
                        if (needImage) {
                            break;
                        }
                        if (item.getImages() != null) {
                            for (NewsFeedImage image : item.getImages()) {
                                if (!StringExtensions.isNullOrEmpty(image.getWidth())) {
                                    // A width that is not a plain integer makes parseInt throw
                                    // NumberFormatException out of onBindViewHolder.
                                    int width = Integer.parseInt(image.getWidth());
                                    // Widths arrive as strings: with item A holding images "320"
                                    // and "" and item B holding "700", the empty width is skipped,
                                    // 320 fails, and B's 700 image is chosen.
                                    if (width >= 650) {
                                        foundImage = image;
                                        image.getPath();
                                        needImage = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    ((NewsHomeItemViewHolder)holder).bind(newsFeedItem.getGroupValue(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallbackEvent.onCompleted(newsFeedItem);
                        }
                    }, foundImage);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Size is checked before get, so a position past the end falls through to
        // VIEW_TYPE_NEWS_ITEM instead of throwing.
        if(mItems != null && mItems.size() > position && mItems.get(position) instanceof NewsFeed && ((NewsFeed) mItems.get(position)).getIsTopStory()) {
            return VIEW_TYPE_TOP_STORY;
        } else if (mItems != null && mItems.size() > position && mItems.get(position) instanceof AdContainer) {
            return VIEW_TYPE_AD;
        } else {
            return VIEW_TYPE_NEWS_ITEM;
        }
    }

    /**
     * Replaces the contents when clearList is true and appends otherwise; nothing is notified
     * here, so the RecyclerView sees the change only after some notify call.
     */
    public void feeds(List<T> items, boolean clearList) {
        if(clearList) {
            mItems.clear();
        }
        mItems.addAll(items);
    }

    /**
     * Inside the current range the entry at position is swapped and only that row is refreshed,
     * with the new item as payload; otherwise the item is appended and the whole list refreshed.
     * With 5 entries, position 3 replaces entry 3, while position 5 or 9 adds the item as entry 5.
     */
    public void replaceAd(int position, T item) {
        if( mItems != null && mItems.size() > position) {
            // Removing before inserting keeps the size unchanged, so later entries keep their
            // indexes.
            mItems.remove(position);
            mItems.add(position, item);
            notifyItemChanged(position, item);
        } else {
            if(mItems != null) {
                mItems.add(item);
                notifyDataSetChanged();
            } else {
                // Reached only if mItems was set to null; the new list is a plain ArrayList.
                mItems = new ArrayList<>();
                mItems.add(item);
                notifyDataSetChanged();
            }
        }
    }
}
