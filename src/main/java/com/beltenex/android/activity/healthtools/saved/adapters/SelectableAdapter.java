/*
 * Keeps the selected positions as keys in a SparseBooleanArray. It holds only true entries,
 * because unselecting deletes the key, so its size is the selection count and its keys come out in
 * ascending order. Every change calls notifyItemChanged, so the subclass's bind can redraw the row
 * through isSelected.
 */
package com.beltenex.android.activity.healthtools.saved.adapters;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter that remembers which positions the user has selected (long press, then
 * taps) and redraws a row when its selection changes.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final SparseBooleanArray mSelectedItems = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return mSelectedItems.get(position, false);
    }

    /** Selects the position when it is not selected, else clears it. */
    public void toggleSelection(int position) {
        if (mSelectedItems.get(position, false)) {
            mSelectedItems.delete(position);
        } else {
            mSelectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void clearSelection() {
        // The rows are notified before clearing, because their keys are needed to know which rows
        // to redraw.
        for (int i = 0; i < mSelectedItems.size(); i++) {
            notifyItemChanged(mSelectedItems.keyAt(i));
        }
        mSelectedItems.clear();
    }

    public int getSelectedItemCount() {
        return mSelectedItems.size();
    }

    /** The lowest selected position, or -1 when nothing is selected. */
    public int getSelectedItem() {
        return mSelectedItems.size() > 0 ? mSelectedItems.keyAt(0) : -1;
    }
}
