/*
 * Feeds a SuperSLIM sectioned list of off-market drug names from an IndexedCursorAdapter, with a
 * header row wherever the header id changes from the previous position. Each bound row gets layout
 * params that name the linear section manager and the first position of its section. While binding
 * a header, the adapter also records the header letter so the fast scroller can read it through
 * getCurrentSectionTitle.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.welrafen.wbmdcommons.R;
import com.welrafen.wbmdcommons.adapters.FastScrollerAdapter;
import com.welrafen.wbmdcommons.adapters.IndexedCursorAdapter;
import com.beltenex.wbmddrugviewer.view.content.DrugsOffMarketViewHolder;

/**
 * Adapter for a {@link com.tonicartos.superslim.LayoutManager} list using text headers.
 * <p>
 * Basic vertical recycler view with letter headers and linear content.
 */
public class DrugsOffMarketDataAdapter extends FastScrollerAdapter {
    IndexedCursorAdapter mDrugsCursorAdapter;

    private static final int VIEW_TYPE_HEADER  = 1;
    private static final int VIEW_TYPE_CONTENT = 0;

    /**
     * Column index of the drug name in the cursor rows.
     */
    public static final int INDEX_NAME = 2;
    /**
     * Holds the most recently bound header letter, so it follows binding order rather than scroll
     * position.
     */
    String mCurrentSectionTitle;

    DrugsOffMarketViewHolder.DataListClickListener mDrugListClickListener;

    public DrugsOffMarketDataAdapter(IndexedCursorAdapter drugsCursorAdapter, DrugsOffMarketViewHolder.DataListClickListener drugListClickListener) {
        mDrugsCursorAdapter = drugsCursorAdapter;
        mDrugListClickListener = drugListClickListener;
    }

    public void setData(IndexedCursorAdapter data) {
        // Swaps the cursor source only; no change notification is sent here.
        mDrugsCursorAdapter = data;
    }

    @Override
    public int getItemViewType(int position) {
        return isStartOfSection(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    private boolean isStartOfSection(int position) {
        // Position 0 always starts a section; after that, a section starts where the header id
        // differs from the row above, for example between the last "A" drug and the first "B"
        // drug.
        return position == 0
                || mDrugsCursorAdapter.getHeaderId(position)
                != mDrugsCursorAdapter.getHeaderId(position
                - 1);
    }

    @Override
    public DrugsOffMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View           view;

        if (viewType == VIEW_TYPE_HEADER) {
            // Header rows use the shared header layout with the text recolored to the app's blue.
            view = inflater.inflate(R.layout.header_item, parent, false);
            ((TextView) view.findViewById(com.beltenex.wbmddrugviewer.R.id.text)).setTextColor(ContextCompat.getColor(parent.getContext(), com.beltenex.wbmddrugviewer.R.color.webmdblue));
        } else {
            view = inflater.inflate(R.layout.text_item, parent, false);
        }
        return new DrugsOffMarketViewHolder(view, mDrugListClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DrugsOffMarketViewHolder) {
            DrugsOffMarketViewHolder viewHolder = (DrugsOffMarketViewHolder) holder;
            String drugName = mDrugsCursorAdapter.getItem(position).getString(INDEX_NAME);
            View           view     = viewHolder.itemView;
            if (isStartOfSection(position)) {
                // A header row shows only the first character of the drug name at its position,
                // and that name is not also bound as an item row.
                mCurrentSectionTitle = mDrugsCursorAdapter.getFirstCharacter(drugName) + "";

                viewHolder.bindHeaderText(mCurrentSectionTitle);
            } else {
                viewHolder.bindItem(drugName);
            }

            // SuperSLIM needs each row's section start; the section index for this position maps
            // back to that section's first position.
            GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());
            lp.setSlm(LinearSLM.ID);
            int sectionIndex = mDrugsCursorAdapter.getSectionForPosition(position);
            lp.setFirstPosition(mDrugsCursorAdapter.getPositionForSection(sectionIndex));
            view.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        // Delegates directly to the cursor adapter, which must be set before the list asks for its
        // size.
        return mDrugsCursorAdapter.getCount();
    }

    @Override
    public String getCurrentSectionTitle() {
        return mCurrentSectionTitle;
    }
}
