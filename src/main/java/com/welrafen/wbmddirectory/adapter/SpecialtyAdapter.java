/*
 * Shows specialty search results in rows built with SearchResultSpecialtyViewHolder, giving each
 * holder the listener supplied at construction. setItemsForRequestSpecialty swaps the list without
 * notifying the adapter, so callers trigger the redraw.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.intf.ISpecialtyObjectSelectedListener;
import com.welrafen.wbmddirectory.model.Specialty;
import com.welrafen.wbmddirectory.viewholder.SearchResultSpecialtyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecialtyAdapter extends RecyclerView.Adapter<SearchResultSpecialtyViewHolder> {

    private List<Specialty> mItems = new ArrayList<>();
    private Context mContext;
    private ISpecialtyObjectSelectedListener mListener;


    public SpecialtyAdapter(Context context, ISpecialtyObjectSelectedListener listener) {
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public SearchResultSpecialtyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_list_item, parent,false);
        return new SearchResultSpecialtyViewHolder(cellView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultSpecialtyViewHolder holder, int position) {
        // Guards against a null list and out-of-range positions, leaving such rows unbound.
        if (mItems == null || mItems.size() <= position) {
            return;
        }
        Specialty object = mItems.get(position);
        // The listener is attached only for non-null items, yet bindSpecialtyView is still called
        // when the item is null.
        if (object != null && mListener != null) {
            holder.setListener(mListener);
        }
        holder.bindSpecialtyView(object);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mItems == null || mItems.size() == 0) {
            return 0;
        }
        return mItems.size();
    }

    public void setItemsForRequestSpecialty(List<Specialty> items) {
        // Stored by reference; a null list is treated as empty by the bind and count methods.
        mItems = items;
    }
}
