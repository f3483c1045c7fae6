/*
 * Lists the user's saved drug entries by title, using the same row layout as the search results.
 * Tapping a row hands the saved entry bound to that holder to the listener.
 */
package com.beltenex.android.activity.healthtools.drugs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.fragments.MyDrugsFragment;

import java.util.List;

import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public class MyDrugsRecyclerViewAdapter extends RecyclerView.Adapter<MyDrugsRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference as given, with no copy. The list must be non-null, because getItemCount
     * calls size on it without a check.
     */
    private final List<SavedPapixData> mSavedDrugsList;
    private final MyDrugsFragment.OnMyDrugsFragmentInteractionListener mListener;

    public MyDrugsRecyclerViewAdapter(List<SavedPapixData> items, MyDrugsFragment.OnMyDrugsFragmentInteractionListener listener) {
        mSavedDrugsList = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_drug, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the entry so the click listener below reports the item that is
        // currently bound, even after recycling.
        holder.mDrug = mSavedDrugsList.get(position);
        holder.mRowTitle.setText(mSavedDrugsList.get(position).getTitle());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onMyDrugsItemSelected(holder.mDrug);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSavedDrugsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mRowTitle;
        public SavedPapixData mDrug;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mRowTitle = view.findViewById(R.id.rowTitle);
        }
    }
}
