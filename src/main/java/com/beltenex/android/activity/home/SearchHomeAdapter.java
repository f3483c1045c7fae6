/*
 * Shows search results as single-line text rows in a RecyclerView and reports taps through an
 * ICallbackEvent. The caller hands over a result list with setItems; each bound row records its
 * position on the item, so the listener receives the item together with its place in the list.
 */
package com.beltenex.android.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.beltenex.android.R;
import com.beltenex.android.model.SearchResultObject;

import java.util.ArrayList;

public class SearchHomeAdapter extends RecyclerView.Adapter<SearchHomeAdapter.SearchResultViewHolder> {
    /**
     * Stays null until setItems is called; getItemCount treats null as zero rows.
     */
    private ArrayList<SearchResultObject> mItems;
    private ICallbackEvent<SearchResultObject, Exception> mOnItemClickListener = null;

    public SearchHomeAdapter(ICallbackEvent<SearchResultObject, Exception> listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_list_item, parent, false);
        return new SearchResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        holder.bind(mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        if(mItems == null)
            return 0;
        return mItems.size();
    }

    /**
     * The list is stored by reference, so later changes by the caller show up here, and clearItems
     * empties the caller's list as well.
     */
    public void setItems(ArrayList<SearchResultObject> items) {
        mItems = items;
    }

    public SearchResultObject getItem(int position) { return mItems.get(position); }

    /**
     * Clears the list in place; with no list set there is nothing to clear.
     */
    public void clearItems() {
        if(mItems != null) {
            mItems.clear();
        }
    }

    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private View mRootView;
        private TextView mTextView;

        public SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);
            mRootView = itemView;
            mTextView = itemView.findViewById(R.id.rowTitle);
        }

        /**
         * The position is written onto the item before the listener is attached, so the item
         * passed on click carries the row index it was last bound to.
         */
        public void bind(final SearchResultObject item, int position) {
            item.setPosition(position);
            mTextView.setText(item.getText());
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onCompleted(item);
                }
            });
        }

        public View getRootView() {
            return mRootView;
        }
    }
}
