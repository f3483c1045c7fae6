/*
 * Shows search-result references in rows built with the shared SearchResultViewHolder, handing
 * each holder both the item and the search string that produced the list. setItemsForRequest
 * replaces the string and the list together and does not notify the adapter, so callers trigger
 * the redraw themselves.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.intf.IReferenceSelectedListener;
import com.welrafen.wbmddirectory.model.Physician;
import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.viewholder.SearchResultViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReferenceAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

    /**
     * Starts empty so the adapter reports zero rows until the first setItemsForRequest call.
     */
    private List<Reference> mItems = new ArrayList<>();
    private Context mContext;
    private IReferenceSelectedListener mListener;
    private String mRequestedSearchString;


    /**
     * With this constructor no listener is stored, so bound holders never get one.
     */
    public ReferenceAdapter(Context context) {
        mContext = context;
    }

    public ReferenceAdapter(Context context, IReferenceSelectedListener listener) {
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_list_item, parent,false);
        return new SearchResultViewHolder(cellView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        // Guards against a null list and against positions beyond the end; such rows are left
        // unbound.
        if (mItems == null || mItems.size() <= position) {
            return;
        }
        Reference object = mItems.get(position);
        if (object == null) {
            return;
        }
        if (mListener != null) {
            holder.setListener(mListener);
        } else {
            if (object instanceof Physician) {
                if (mListener != null) {
                    holder.setListener(mListener);
                }
            }
        }
        // The search string is null until setItemsForRequest has been called.
        holder.bindItem(mRequestedSearchString, object);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mItems == null || mItems.size() == 0) {
            return 0;
        }
        return mItems.size();
    }

    /**
     * Stores both values by reference; the list may be null, which the bind and count methods
     * treat as empty.
     */
    public void setItemsForRequest(String searchRequest, List<Reference> items) {
        mRequestedSearchString = searchRequest;
        mItems = items;
    }
}
