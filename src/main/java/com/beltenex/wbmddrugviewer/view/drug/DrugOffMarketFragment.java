/*
 * Loads drugs through SpiderDrugSearchManager as soon as the view is built, and the search answers
 * through onSearchDrugsSuccess or onSearchDrugError on this fragment. A successful search keeps
 * only the inactive drugs and sorts them by name. It then copies them into a MatrixCursor, which
 * the section adapter indexes by letter. The sorted list in mOffMarketDrugs is the shared state:
 * cursor row positions are positions in that list, which is how a tap is turned back into a Drug.
 * The view binding and the search subscriptions live only between onCreateView and onDestroyView.
 */
package com.beltenex.wbmddrugviewer.view.drug;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tonicartos.superslim.LayoutManager;
import com.welrafen.wbmdcommons.adapters.IndexedCursorAdapter;
import com.welrafen.wbmddrugscommons.callbacks.ISpiderDrugSearchListener;
import com.welrafen.wbmddrugscommons.drugsearch.SpiderDrugSearchManager;
import com.welrafen.wbmddrugscommons.model.Drug;
import com.beltenex.wbmddrugviewer.databinding.FragmentDrugOffMarketBinding;
import com.beltenex.wbmddrugviewer.view.content.DrugsOffMarketViewHolder;
import com.beltenex.wbmddrugviewer.view.drug.adapter.DrugsOffMarketDataAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drugs no longer on the market (status inactive) that the drug search lists, by letter with
 * a header for each. A tap goes to the host, when it implements DrugSelectedListener. With none,
 * the place holder shows.
 */
public class DrugOffMarketFragment extends Fragment implements ISpiderDrugSearchListener,
        DrugsOffMarketViewHolder.DataListClickListener {

    /**
     * _id is the row's position in the sorted list, not the drug's id; drug_id carries the id.
     */
    private static final String[] COLUMNS = {"_id", "drug_id", "drug_name"};
    private static final String STATUS_INACTIVE = "inactive";

    /**
     * Kept in the same order as the cursor rows, so a clicked position indexes it directly.
     */
    private final List<Drug> mOffMarketDrugs = new ArrayList<>();
    private FragmentDrugOffMarketBinding mBinding;
    private SpiderDrugSearchManager mSearchManager;
    private DrugAtoZFragment.DrugSelectedListener mListener;

    public static DrugOffMarketFragment newInstance() {
        return new DrugOffMarketFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host activity that implements the listener receives taps; otherwise mListener
        // stays null and clicks do nothing.
        if (context instanceof DrugAtoZFragment.DrugSelectedListener) {
            mListener = (DrugAtoZFragment.DrugSelectedListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDrugOffMarketBinding.inflate(inflater, container, false);
        mBinding.recyclerView.setLayoutManager(new LayoutManager(requireContext()));
        // Stays hidden until a result arrives, so no empty-state message appears while the search
        // is still running.
        mBinding.drugsPlaceHolder.setVisibility(View.GONE);
        mSearchManager = new SpiderDrugSearchManager(requireContext(), this);
        // Results come back later through the listener methods, possibly after this view has been
        // destroyed.
        mSearchManager.searchDrugs("");
        return mBinding.getRoot();
    }

    @Override
    public void onSearchDrugsSuccess(@NonNull List<? extends Drug> drugs) {
        mOffMarketDrugs.clear();
        for (Drug drug : drugs) {
            if (STATUS_INACTIVE.equalsIgnoreCase(drug.getStatus())) {
                mOffMarketDrugs.add(drug);
            }
        }
        // A case-blind compare, so "ibuprofen" sorts before "Lasix"; a plain compare would put
        // every capitalised name first.
        Collections.sort(mOffMarketDrugs, (a, b) -> a.getDrugName().compareToIgnoreCase(b.getDrugName()));
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // Row i holds list element i; for example, the third drug after sorting gets _id 2.
        for (int i = 0; i < mOffMarketDrugs.size(); i++) {
            cursor.addRow(new Object[]{i, mOffMarketDrugs.get(i).getId(), mOffMarketDrugs.get(i).getDrugName()});
        }
        // When the view was destroyed while the search ran, the list is still refilled but the
        // cursor is dropped.
        if (mBinding == null) {
            return;
        }
        mBinding.drugsProgress.setVisibility(View.GONE);
        // The place holder shows when the search returned no inactive drug at all.
        mBinding.drugsPlaceHolder.setVisibility(mOffMarketDrugs.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on every result, replacing the whole list rather than updating
        // it.
        mBinding.recyclerView.setAdapter(new DrugsOffMarketDataAdapter(
                new IndexedCursorAdapter(cursor, DrugsOffMarketDataAdapter.INDEX_NAME), this));
    }

    @Override
    public void onSearchDrugError(@NonNull Throwable t) {
        if (mBinding != null) {
            mBinding.drugsProgress.setVisibility(View.GONE);
            mBinding.drugsPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataListItemClicked(int position) {
        // Ignores positions beyond the current list, and ignores every tap when no host listener
        // is attached.
        if (mListener != null && position < mOffMarketDrugs.size()) {
            mListener.onDrugSelected(mOffMarketDrugs.get(position));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the search subscriptions made for this view; mBinding is nulled right after, and
        // the callbacks check for that before touching views.
        if (mSearchManager != null) {
            mSearchManager.clearAllSubscriptions();
        }
        mBinding = null;
    }
}
