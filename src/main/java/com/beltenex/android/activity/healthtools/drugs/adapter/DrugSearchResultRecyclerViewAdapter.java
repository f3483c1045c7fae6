/*
 * Renders drug search results as clickable rows. The part of each drug name that matches the
 * search text is bolded. Non-active drugs get a split row that shows the status view next to the
 * title. Clicking a row hands the Drug bound to that holder to the listener. setFilter swaps in a
 * fresh copy of a new list and redraws every row.
 */
package com.beltenex.android.activity.healthtools.drugs.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.fragments.DrugSearchResultFragment;
import com.beltenex.android.activity.healthtools.drugs.model.Drug;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter class for search results
 */
public class DrugSearchResultRecyclerViewAdapter extends RecyclerView.Adapter<DrugSearchResultRecyclerViewAdapter.ViewHolder> {

    /**
     * May be null when supplied by the constructor; getItemCount then reports zero rows. setFilter
     * always replaces it with a new non-null list.
     */
    private List<Drug> mDrugSearchList;
    private final DrugSearchResultFragment.OnDrugSearchResultFragmentListener mListener;
    /**
     * Used for highlighting on every bind, so it must be non-null because onBindViewHolder calls
     * toLowerCase on it.
     */
    private String mSearchText;

    public DrugSearchResultRecyclerViewAdapter(List<Drug> items, DrugSearchResultFragment.OnDrugSearchResultFragmentListener listener,
                                               String searchText) {
        mDrugSearchList = items;
        mListener = listener;
        mSearchText = searchText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_drug, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mDrug = mDrugSearchList.get(position);

        SpannableStringBuilder sb = new SpannableStringBuilder(mDrugSearchList.get(position).getDrugName());

        final StyleSpan bss = new StyleSpan(Typeface.BOLD);

        // Case-insensitive match. Example: name "Aspirin", search "PIR" gives index 2 and end 5,
        // so "pir" is bold.
        int startIndexOfLink = mDrugSearchList.get(position).getDrugName().toLowerCase().indexOf(mSearchText.toLowerCase());

        // With no match the bold run starts at 0. Example: "Aspirin" with search "xyz" bolds
        // "Asp".
        if(startIndexOfLink < 0){
            startIndexOfLink = 0;
        }

        // keep the bold span inside the drug name when the search text does not match it
        int endIndexOfLink = Math.min(startIndexOfLink + mSearchText.length(), sb.length());

        sb.setSpan(bss, startIndexOfLink, endIndexOfLink, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        holder.mRowTitle.setText(sb);

        // Layout weights are set in both branches because holders are recycled: a row bound to an
        // inactive drug would otherwise keep its 0.3/0.7 split when reused for an active one.
        if (!mDrugSearchList.get(position).getStatus().equalsIgnoreCase("Active")) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f);
            holder.mRowTitle.setLayoutParams(params);

            LinearLayout.LayoutParams paramStatus = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f);
            holder.mRowStatus.setLayoutParams(paramStatus);

            holder.mRowStatus.setVisibility(View.VISIBLE);
        }
        else {
            // Active drugs hide the status view and give the title the whole row (weight 1).
            holder.mRowStatus.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            holder.mRowTitle.setLayoutParams(param);
        }

        // The click reads holder.mDrug when the click happens, so it reports whatever drug the
        // holder was last bound to.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onDrugSearchResultDrugSelected(holder.mDrug);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mDrugSearchList != null) ? mDrugSearchList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mRowTitle;
        public TextView mRowStatus;
        public Drug mDrug;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mRowTitle = view.findViewById(R.id.rowTitle);
            mRowStatus = view.findViewById(R.id.rowStatus);
        }
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * affect the rows. A null argument throws from addAll.
     */
    public void setFilter(List<Drug> drugsList) {
        mDrugSearchList = new ArrayList<>();
        mDrugSearchList.addAll(drugsList);
        notifyDataSetChanged();
    }
}
