/*
 * Shows the drugs the user has saved, read from the local store filtered to the drugs content
 * type, or a placeholder layout when there are none. Extends the library's scrollable base
 * fragment: onCreateView gives it the activity, the page name and the list to watch. The list is
 * reloaded from the store on every onResume, so entries saved elsewhere appear when the user
 * returns. The host activity must implement OnMyDrugsFragmentInteractionListener.
 */
package com.beltenex.android.activity.healthtools.drugs.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.adapter.MyDrugsRecyclerViewAdapter;
import com.beltenex.wbmddrugviewer.view.drug.BaseScrollableFragment;

import java.util.List;

import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * This fragment displays a list of Drugs that user has saved in his list.
 * The drugs are displayed in a RecyclerView.
 */
public class MyDrugsFragment extends BaseScrollableFragment {

    private OnMyDrugsFragmentInteractionListener mListener;
    private RecyclerView mRecyclerView;
    private LinearLayout mLayoutNoSavedDrugs;
    private MyDrugsRecyclerViewAdapter myDrugsRecyclerViewAdapter;

    private View mRootView;

    public MyDrugsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_drugs_my, container, false);

        // Passes the activity, the page name and the RecyclerView to the base class.
        setActivity(this.getActivity());
        setMPageName("my-drugs");

        mLayoutNoSavedDrugs = mRootView.findViewById(R.id.layout_no_saved_drugs);

        mRecyclerView = mRootView.findViewById(R.id.my_drugs_recycler_view);
        setOnScrollView(mRecyclerView);

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, after onCreateView has set up the views this method uses.
        updateSavedDrugsList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener must be the hosting Activity. Any other host throws at attach time.
        if (context instanceof OnMyDrugsFragmentInteractionListener) {
            mListener = (OnMyDrugsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDrugsAtoZFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnMyDrugsFragmentInteractionListener {
        void onMyDrugsItemSelected(SavedPapixData item);
    }

    public List<SavedPapixData> getSavedDataFromLocalDatabase() {
        // Queries the local store for entries whose type equals the string form of the drugs
        // content type.
        PapixDbHelper dbHelper = PapixDbHelper.getInstance(getContext());
        return dbHelper.getSavedDbDataForType(SavedPapixContentType.drugs.toString());
    }

    /**
     * Requires the views from onCreateView. Each call builds a new adapter from a new query, so no
     * state carries over between refreshes.
     */
    public void updateSavedDrugsList() {
        List<SavedPapixData> savedDrugsList = getSavedDataFromLocalDatabase();
        // A null or empty result shows the placeholder and hides the list.
        if (savedDrugsList == null || savedDrugsList.size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutNoSavedDrugs.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoSavedDrugs.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            myDrugsRecyclerViewAdapter = new MyDrugsRecyclerViewAdapter(savedDrugsList, mListener);
            mRecyclerView.setAdapter(myDrugsRecyclerViewAdapter);
        }
    }
}
