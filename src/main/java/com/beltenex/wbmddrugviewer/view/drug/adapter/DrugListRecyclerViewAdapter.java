/*
 * Lists drugs in a RecyclerView, where each non-null Drug becomes a clickable title row and each
 * null entry becomes a loading-spinner row. The entry type at a position decides the view type,
 * which decides which holder onCreateViewHolder builds and how onBindViewHolder fills it. A tap
 * passes the row's Drug to the selection listener.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddrugscommons.model.Drug;
import com.welrafen.wbmddrugscommons.viewholder.LoadingViewHolder;
import com.beltenex.wbmddrugviewer.R;
import com.beltenex.wbmddrugviewer.view.drug.DrugAtoZFragment;

import java.util.List;

public class DrugListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DrugAtoZFragment.DrugSelectedListener mListener;
    /**
     * May contain null entries, which stand for loading rows, for example a null appended at the
     * end while more drugs are fetched.
     */
    private List<Drug>       mDrugsList;

    // For LoadingViewHolder
    private final int VIEW_TYPE_ITEM    = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public DrugListRecyclerViewAdapter(List<Drug> letters, DrugAtoZFragment.DrugSelectedListener listener) {
        this.mDrugsList = letters;
        mListener = listener;
    }

    public void setData(List<Drug> data) {
        // Only the reference changes; the RecyclerView redraws with the new list only after a
        // data-change notification elsewhere.
        mDrugsList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View       view       = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_item, parent, false);
            return new ItemViewHolder(view);
        }
        else {
            View       view       = LayoutInflater.from(parent.getContext()).inflate(com.welrafen.wbmddrugscommons.R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield 0 rows, so getItemViewType is never asked about
        // a position in either.
        return (mDrugsList != null && !mDrugsList.isEmpty() ? mDrugsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the loading layout; for example, the list [Drug, Drug, null] shows
        // two drug rows and one spinner.
        return mDrugsList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    private void populateItemRows(final ItemViewHolder holder, int position) {
        // The drug is stored on the holder so the click handler reports whatever drug the holder
        // was most recently bound to.
        holder.mDrug = mDrugsList.get(position);
        holder.mRowTitle.setText(mDrugsList.get(position).getDrugName());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the listener that an item has been selected.
                    mListener.onDrugSelected(holder.mDrug);
                }
            }
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View     mView;
        public final TextView mRowTitle;
        public       Drug     mDrug;

        public ItemViewHolder(View view) {
            super(view);
            mView = view;
            mRowTitle = view.findViewById(R.id.rowTitle);
        }

    }

}
