/*
 * Shows a list of possible conditions as RecyclerView rows, mixing Condition objects with fixed
 * marker strings that stand for a total-count row, weak-conditions headers, a load-more row and a
 * no-results row. setItems fills the visible list mItems with at most five entries plus markers
 * and keeps the full input in mAllItems. getItemViewType maps each entry to a row kind,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills only condition and
 * load-more rows. A tap on the load-more row comes back through onClick to loadMoreItems, which
 * grows mItems from mAllItems and then tells the host through IOnLoadMoreConditions.
 */
package com.welrafen.wbmdsymptomchecker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.callbacks.IOnLoadMoreConditions;
import com.welrafen.wbmdsymptomchecker.models.Condition;
import com.welrafen.wbmdsymptomchecker.viewholders.LoadMoreConditionsViewHolder;
import com.welrafen.wbmdsymptomchecker.viewholders.NoConditionsFoundViewHolder;
import com.welrafen.wbmdsymptomchecker.viewholders.PossibleConditionViewHolder;
import com.welrafen.wbmdsymptomchecker.viewholders.TotalConditionsViewHolder;
import com.welrafen.wbmdsymptomchecker.viewholders.WeakConditionsHeaderViewHolder;
import com.welrafen.wbmdsymptomchecker.viewholders.WeakConditionsOnlyHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The marker strings are cast to T and stored next to the supplied items, so mItems holds both
 * kinds and the view type decides how each entry is drawn.
 */
public class PossibleConditionsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // View types
    private static final int VIEW_TYPE_CONDITION = 0;
    private static final int VIEW_TYPE_TOTAL_CONDITIONS = 1;
    private static final int VIEW_TYPE_WEAK_CONDITIONS_HEADER = 2;
    private static final int VIEW_TYPE_WEAK_CONDITIONS_ONLY_HEADER = 3;
    private static final int VIEW_TYPE_LOAD_MORE_CONDITIONS = 4;
    private static final int VIEW_TYPE_NO_CONDITIONS = 5;

    // Constants
    private static final String TYPE_TOTAL_CONDITIONS = "total_conditions";
    private static final String TYPE_LINE_WEAK_HEADER = "weak_header";
    public static final String TYPE_WEAK_ONLY_HEADER = "weak_only_header";
    private static final String TYPE_LOAD_MORE = "load_more";
    public static final String TYPE_NO_CONDITIONS = "no_conditions";

    /**
     * Number of conditions shown before any load-more tap when the list is not low-results-only; a
     * longer input gets a load-more row after the fifth.
     */
    private static final int NUMBERS_OF_CONDITIONS_DISPLAYED_BY_DEFAULT = 5;
    /**
     * The most entries one load-more tap appends, and the cap on the count shown in the load-more
     * row.
     */
    private static final int NUMBERS_OF_CONDITIONS_TO_LOAD_MORE = 10;

    /**
     * Rows currently displayed, markers included; mAllItems keeps the whole list last passed to
     * setItems, without the markers added here.
     */
    private List<T> mItems = new ArrayList<>();
    private ICallbackEvent<Condition, Exception> mOnConditionsClickListener;
    private IOnLoadMoreConditions mOnLoadMoreConditions;
    private Context mContext;
    private int mAccuracy;
    private View.OnClickListener mOnClickListener;
    private List<T> mAllItems = new ArrayList<>();

    /**
     * onClickListener goes to the total-conditions row and onConditionsClickListener to each
     * condition row; onLoadMoreConditions is called after every load-more expansion.
     */
    public PossibleConditionsAdapter(Context context, View.OnClickListener onClickListener, ICallbackEvent<Condition, Exception> onConditionsClickListener, IOnLoadMoreConditions onLoadMoreConditions) {
        mContext = context;
        mOnConditionsClickListener = onConditionsClickListener;
        mOnClickListener = onClickListener;
        mOnLoadMoreConditions = onLoadMoreConditions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TOTAL_CONDITIONS) {
            View totalConditionsView = inflater.inflate(R.layout.view_holder_total_conditions, parent, false);
            return new TotalConditionsViewHolder(totalConditionsView, mOnClickListener);
        } else if (viewType == VIEW_TYPE_WEAK_CONDITIONS_HEADER) {
            View weakConditionsView = inflater.inflate(R.layout.view_holder_weak_conditions_header, parent, false);
            return new WeakConditionsHeaderViewHolder(weakConditionsView);
        } else if (viewType == VIEW_TYPE_WEAK_CONDITIONS_ONLY_HEADER) {
            View weakConditionsView = inflater.inflate(R.layout.view_holder_weak_conditions_only_header, parent, false);
            return new WeakConditionsOnlyHeaderViewHolder(weakConditionsView);
        } else if (viewType == VIEW_TYPE_LOAD_MORE_CONDITIONS) {
            View loadMoreView = inflater.inflate(R.layout.view_holder_load_more_conditions, parent, false);
            return new LoadMoreConditionsViewHolder(loadMoreView);
        } else if(viewType == VIEW_TYPE_NO_CONDITIONS){
            View noConditionsView = inflater.inflate(R.layout.view_holder_no_conditions_found, parent, false);
            return new NoConditionsFoundViewHolder(noConditionsView);
        } else{
            // Every view type not matched above, VIEW_TYPE_CONDITION included, gets a condition
            // row.
            View conditionView = inflater.inflate(R.layout.view_holder_possible_condition, parent, false);
            return new PossibleConditionViewHolder(conditionView, mContext, mOnConditionsClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Condition rows are bound only when the entry really is a Condition; header, total and
        // no-results rows keep their inflated layout.
        if (holder instanceof PossibleConditionViewHolder && mItems.get(position) instanceof Condition) {
            Condition condition = (Condition) mItems.get(position);
            if (condition != null) {
                ((PossibleConditionViewHolder) holder).bind(condition, condition.getSeverity());
            }
        } else if (holder instanceof LoadMoreConditionsViewHolder) {
            // The +2 counts the total and load-more marker rows inside mItems. Example: 8 input
            // items give an mItems of 7 (total, five conditions, load more), so 8 - 7 + 2 = 3
            // remain and the row shows 3; with 30 items the row shows the cap of 10. Passing this
            // adapter as listener routes the tap to onClick.
            int leftToDownload = mAllItems.size() - mItems.size() + 2;
            if(leftToDownload < NUMBERS_OF_CONDITIONS_TO_LOAD_MORE){
                ((LoadMoreConditionsViewHolder) holder).bind(leftToDownload, this);
            } else {
                ((LoadMoreConditionsViewHolder) holder).bind(NUMBERS_OF_CONDITIONS_TO_LOAD_MORE, this);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only exact marker strings get special rows; every other entry, including a string that
        // matches no marker, becomes a condition row.
        if (mItems.get(position) instanceof String && ((String) mItems.get(position)).equals(TYPE_TOTAL_CONDITIONS)) {
            return VIEW_TYPE_TOTAL_CONDITIONS;
        } else if (mItems.get(position) instanceof String && ((String) mItems.get(position)).equals(TYPE_LINE_WEAK_HEADER)) {
            return VIEW_TYPE_WEAK_CONDITIONS_HEADER;
        } else if (mItems.get(position) instanceof String && ((String) mItems.get(position)).equals(TYPE_WEAK_ONLY_HEADER)) {
            return VIEW_TYPE_WEAK_CONDITIONS_ONLY_HEADER;
        } else if (mItems.get(position) instanceof String && ((String) mItems.get(position)).equals(TYPE_LOAD_MORE)) {
            return VIEW_TYPE_LOAD_MORE_CONDITIONS;
        } else if (mItems.get(position) instanceof String && ((String) mItems.get(position)).equals(TYPE_NO_CONDITIONS)) {
            return VIEW_TYPE_NO_CONDITIONS;
        } else {
            return VIEW_TYPE_CONDITION;
        }
    }

    /**
     * Appends to mItems without clearing it, so clearItems is what removes an earlier result. With
     * isLowResultsOnly every item is shown with no load-more row and the total row goes to index
     * 1, after the entry already first; if both lists are empty that insert throws
     * IndexOutOfBoundsException.
     */
    public void setItems(List<T> items, boolean isLowResultsOnly) {
        if (items.size() <= NUMBERS_OF_CONDITIONS_DISPLAYED_BY_DEFAULT) {
            mItems.addAll(items);
            if (!isLowResultsOnly) {
                mItems.add(0, (T) TYPE_TOTAL_CONDITIONS);
            } else {
                mItems.add(1, (T) TYPE_TOTAL_CONDITIONS);
            }
        } else {
            // More than five items: only the first five are shown, followed by the load-more row,
            // with the total row put on top.
            if (!isLowResultsOnly) {
                mItems.addAll(items.subList(0, NUMBERS_OF_CONDITIONS_DISPLAYED_BY_DEFAULT));
                mItems.add((T) TYPE_LOAD_MORE);
                mItems.add(0, (T) TYPE_TOTAL_CONDITIONS);
            } else {
                mItems.addAll(items);
                mItems.add(1, (T) TYPE_TOTAL_CONDITIONS);
            }
        }

        // mAllItems is replaced rather than appended to, so it mirrors the most recent input list.
        if (mAllItems != null) {
            mAllItems.clear();
        }
        mAllItems.addAll(items);
    }

    public void clearItems() {
        if (mItems != null) {
            mItems.clear();
        }
        if (mAllItems != null) {
            mAllItems.clear();
        }
    }

    /**
     * When fewer than ten entries would remain after this tap, all of mAllItems is shown and the
     * load-more row goes away. Otherwise ten more items are copied: with 30 items and an mItems of
     * 7, removing load-more leaves 6, and subList(5, 15) adds items 5 to 14, where the -1 skips
     * the total row at index 0; load-more is then added back, giving 17 rows.
     */
    private void loadMoreItems() {
        if(mAllItems.size() < mItems.size() + NUMBERS_OF_CONDITIONS_TO_LOAD_MORE){
            mItems.clear();
            mItems.addAll(mAllItems);
        } else {
            mItems.remove(TYPE_LOAD_MORE);
            mItems.addAll(mAllItems.subList(mItems.size() - 1, mItems.size() + NUMBERS_OF_CONDITIONS_TO_LOAD_MORE - 1));
            mItems.add((T) TYPE_LOAD_MORE);
        }
        // Removing and reinserting the total row puts it at index 0 in both branches; in the
        // show-all branch it is absent, and remove simply returns false.
        mItems.remove(TYPE_TOTAL_CONDITIONS);
        mItems.add(0, (T) TYPE_TOTAL_CONDITIONS);
        // A whole-list refresh, since rows are both added and shifted.
        notifyDataSetChanged();
        mOnLoadMoreConditions.onLoadedMore();
    }

    /**
     * Reached from the load-more row, which receives this adapter as its click listener in
     * onBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        loadMoreItems();
    }

    /**
     * Appends the no-results marker without notifying the RecyclerView, so the row appears only
     * after a later data-change notification.
     */
    public void setNoConditionsFound(){
        mItems.add((T) TYPE_NO_CONDITIONS);
    }
}
