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
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.beltenex.android.R;
import com.beltenex.android.activity.news.viewholders.NewsFeedItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to display News Article List
 */
public class NewsFeedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<T> mItems = new ArrayList<>();
    private ICallbackEvent<NewsFeedItem, Exception> mCallback;
    /**
     * Position of the last clicked item, not counting AdContainer entries before it.
     */
    private int mCurrentItemPosition = 0;

    private static final int VIEW_TYPE_LIST_ITEM = 0;
    private static final int VIEW_TYPE_AD = 1;

    /**
     * Initializes the adapter with a Context
     * and a callback event to respond with when an item is selected
     */
    public NewsFeedAdapter(Context context, ICallbackEvent<NewsFeedItem, Exception> callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == VIEW_TYPE_AD) {
            // Ad rows get their holder from BaseAdViewHolder rather than an inflated layout.
            return BaseAdViewHolder.Companion.create(parent, View.GONE, 0,0,0,0);
        } else {
            return new NewsFeedItemViewHolder(inflater.inflate(R.layout.viewholder_news_feed_item, parent,false), mContext);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Any item that is not an AdContainer is cast to NewsFeedItem, so the list must hold only
        // these two types.
        if(mItems.get(position) instanceof AdContainer) {
            ((BaseAdViewHolder)holder).bindAd((AdContainer) mItems.get(position), true);
        } else {
            ((NewsFeedItemViewHolder) holder).bind((NewsFeedItem) mItems.get(position), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored before the callback runs, so a listener calling
                    // getCurrentItemPosition sees this click.
                    mCurrentItemPosition = getCurrentItemPosition(position);
                    mCallback.onCompleted((NewsFeedItem) mItems.get(position));
                }
            });
        }
    }


    /**
     * Loops through the items and removes anything of type AdContainer
     */
    public void removeAds() {
        // The loop is index based so a removal can step back one index. An enhanced for loop would
        // throw ConcurrentModificationException on remove.
        for(int i= 0; i < mItems.size(); i++) {
            if(mItems.get(i) instanceof AdContainer){
                mItems.remove(i);
                // Stay on this index, the next item has moved into it
                i--;
            }
        }
    }

    /**
     * Loops through the items up to the selected item and compensates for an ad
     */
    private int getCurrentItemPosition(int selectedItem) {
        // Counts AdContainer entries before the selected index and subtracts them. With ads at
        // 1 and 3, selecting 5 gives 3.
        int currentPosition = 0;
        for(int i= 0; i<selectedItem; i++) {
            if(mItems.get(i) instanceof AdContainer) {
                currentPosition++;
            }

        }
        return selectedItem - currentPosition;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(mItems.get(position) instanceof AdContainer) {
            return VIEW_TYPE_AD;
        } else {
            return VIEW_TYPE_LIST_ITEM;
        }
    }

    public void setItems(List<T> items) {
        // Keeps the caller's list itself, not a copy, and sends no change notification. A null
        // list is stored as given.
        mItems = items;
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void clearItems() {
        // Guards against a null list stored through setItems.
        if(mItems != null){
            mItems.clear();
        }
    }
}
