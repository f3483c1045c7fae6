/*
 * Keeps the drugs whose isTop flag is true and shows them in a RecyclerView whose adapter holds
 * that same list object. onCreateView wires the adapter and the SpiderDrugSearchManager.
 * checkIfDrugsDataIsDisplayed then starts a search only while the list is empty.
 * onSearchDrugsSuccess refills the list in place and notifies the adapter. The list belongs to the
 * fragment rather than the view, so a recreated view shows it again without a new search.
 */
package com.beltenex.wbmddrugviewer.view.drug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrafen.wbmddrugscommons.callbacks.ISpiderDrugSearchListener;
import com.welrafen.wbmddrugscommons.drugsearch.SpiderDrugSearchManager;
import com.welrafen.wbmddrugscommons.model.Drug;
import com.beltenex.wbmddrugviewer.databinding.FragmentDrugTopSearchesBinding;
import com.beltenex.wbmddrugviewer.view.drug.adapter.TopSearchesDrugRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The most searched drugs: the drugs the drug search marks as top (istop_s), listed by name. A tap
 * goes to the host, when it implements OnTopSearchesFragmentInteractionListener.
 */
public class DrugTopSearchesFragment extends Fragment implements ISpiderDrugSearchListener {

    public interface OnTopSearchesFragmentInteractionListener {
        void onTopSearchesDrugSelected(Drug drug);
    }

    /**
     * Never replaced, only cleared and refilled, because the adapter keeps a reference to this
     * exact instance.
     */
    private final List<Drug> mTopDrugs = new ArrayList<>();
    private FragmentDrugTopSearchesBinding mBinding;
    private SpiderDrugSearchManager mSearchManager;
    private OnTopSearchesFragmentInteractionListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnTopSearchesFragmentInteractionListener) {
            mListener = (OnTopSearchesFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDrugTopSearchesBinding.inflate(inflater, container, false);
        mBinding.topSearchesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The listener is read here, after onAttach has run; a null listener is passed on as is.
        mBinding.topSearchesRecyclerView.setAdapter(new TopSearchesDrugRecyclerViewAdapter(mTopDrugs, mListener));
        mSearchManager = new SpiderDrugSearchManager(requireContext(), this);
        checkIfDrugsDataIsDisplayed();
        return mBinding.getRoot();
    }

    /**
     * Asks the drug search again when no top drug is shown yet.
     */
    public void checkIfDrugsDataIsDisplayed() {
        // Does nothing before the first onCreateView, and nothing once any top drug has been
        // loaded.
        if (mSearchManager != null && mTopDrugs.isEmpty()) {
            mSearchManager.searchDrugs("");
        }
    }

    @Override
    public void onSearchDrugsSuccess(@NonNull List<? extends Drug> drugs) {
        mTopDrugs.clear();
        for (Drug drug : drugs) {
            // Boolean.TRUE.equals treats a null flag as not top instead of failing while unboxing.
            if (Boolean.TRUE.equals(drug.getIsTop())) {
                mTopDrugs.add(drug);
            }
        }
        // After onDestroyView the list still fills, but there is no adapter left to notify.
        if (mBinding != null && mBinding.topSearchesRecyclerView.getAdapter() != null) {
            mBinding.topSearchesRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchDrugError(@NonNull Throwable t) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSearchManager != null) {
            mSearchManager.clearAllSubscriptions();
        }
        mBinding = null;
    }
}
