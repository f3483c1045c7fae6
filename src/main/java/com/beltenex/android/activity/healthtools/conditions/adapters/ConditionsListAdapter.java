/*
 * Binds each ConditionsListItem to an inflated row binding. It writes the item's name into
 * itemName and sets a click listener that passes that row's item to the callback's onCompleted.
 */
package com.beltenex.android.activity.healthtools.conditions.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.databinding.AToZListRowBinding;
import com.welrafen.wbmdnativearticleviewer.model.ConditionsListItem;

import java.util.List;

/**
 * A list of condition names; a tap hands the condition to the callback. No items (null) shows an
 * empty list.
 */
public class ConditionsListAdapter extends RecyclerView.Adapter<ConditionsListAdapter.ConditionViewHolder> {

    private List<ConditionsListItem> mItems;
    private final ICallbackEvent<ConditionsListItem, Exception> mCallback;

    public ConditionsListAdapter(List<ConditionsListItem> items, ICallbackEvent<ConditionsListItem, Exception> callback) {
        mItems = items;
        mCallback = callback;
    }

    /**
     * Takes the list as it is; the caller refreshes the view.
     */
    public void setItems(List<ConditionsListItem> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public ConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new ConditionViewHolder(AToZListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionViewHolder holder, int position) {
        final ConditionsListItem item = mItems.get(position);
        holder.mBinding.itemName.setText(item.getName());
        // The listener captures this item rather than reading the position at tap time. Each
        // rebind replaces it.
        holder.itemView.setOnClickListener(v -> mCallback.onCompleted(item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached while mItems is
        // null.
        return mItems == null ? 0 : mItems.size();
    }

    static class ConditionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the generated binding so that bind reaches itemName without findViewById.
         */
        final AToZListRowBinding mBinding;

        ConditionViewHolder(AToZListRowBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
