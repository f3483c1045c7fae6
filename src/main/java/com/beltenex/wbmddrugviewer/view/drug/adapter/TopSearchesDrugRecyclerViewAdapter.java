/*
 * Shows a fixed list of top-searched drugs as clickable title rows in a RecyclerView. Each bind
 * stores the row's Drug on its holder, and a tap hands that Drug to the interaction listener. The
 * list is set once in the constructor and cannot be replaced.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddrugscommons.model.Drug;
import com.beltenex.wbmddrugviewer.R;
import com.beltenex.wbmddrugviewer.view.drug.DrugTopSearchesFragment;

import java.util.List;

public class TopSearchesDrugRecyclerViewAdapter extends RecyclerView.Adapter<TopSearchesDrugRecyclerViewAdapter.ViewHolder> {

    /**
     * Final and read directly by getItemCount, so the constructor must receive a non-null list.
     */
    private final List<Drug> mTopSearchesList;
    private final DrugTopSearchesFragment.OnTopSearchesFragmentInteractionListener mListener;

    public TopSearchesDrugRecyclerViewAdapter(List<Drug> items, DrugTopSearchesFragment.OnTopSearchesFragmentInteractionListener listener) {
        mTopSearchesList = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View       view       = LayoutInflater.from(parent.getContext()).inflate(R.layout.drug_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rebinding replaces the stored drug, so a recycled row's click reports its current drug.
        holder.mDrug = mTopSearchesList.get(position);
        holder.mRowTitle.setText(mTopSearchesList.get(position).getDrugName());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing instead of failing.
                if (null != mListener) {
                    // Notify the listener that an item has been selected.
                    mListener.onTopSearchesDrugSelected(holder.mDrug);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTopSearchesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View     mView;
        public final TextView mRowTitle;
        public       Drug     mDrug;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mRowTitle = view.findViewById(R.id.rowTitle);

        }

    }

}
