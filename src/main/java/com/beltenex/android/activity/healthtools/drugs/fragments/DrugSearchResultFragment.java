/*
 * Shows drug search results in a RecyclerView, or a "no results" text in place of the list. The
 * host activity must implement OnDrugSearchResultFragmentListener, and onAttach enforces this.
 * When the view is created, the list comes from the host's onDisplaySearchData and the query from
 * setSearchQuery drives highlighting. Later refreshSearchResults installs a new adapter or shows
 * the empty message. Touching the list hides the soft keyboard.
 */
package com.beltenex.android.activity.healthtools.drugs.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.adapter.DrugSearchResultRecyclerViewAdapter;
import com.beltenex.android.activity.healthtools.drugs.model.Drug;

import java.util.List;

/**
 * This Fragment displays results of a user search query on the drugs. The results are displayed in a
 * RecyclerView.
 */
public class DrugSearchResultFragment extends Fragment {

    private List<Drug> mDrugList = null;
    private String mSearchQuery = "";

    private RecyclerView mRecyclerView;
    private OnDrugSearchResultFragmentListener mListener;
    private DrugSearchResultRecyclerViewAdapter adapter;

    private TextView mSearchNoResults;

    private View mRootView;

    public DrugSearchResultFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_drug_search_results, container, false);

        mRecyclerView = mRootView.findViewById(R.id.search_result_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSearchNoResults = mRootView.findViewById(R.id.text_search_no_results);
        mSearchNoResults.setVisibility(View.GONE);

        // mListener is set in onAttach, which runs before onCreateView, so the host supplies the
        // initial list here.
        mDrugList = mListener.onDisplaySearchData();

        // The first adapter is built even for an empty list. The no-results text stays hidden
        // until refreshSearchResults runs.
        adapter = new DrugSearchResultRecyclerViewAdapter(mDrugList, mListener, mSearchQuery);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeKeyboard();
                // Returns false so the touch still reaches the list for scrolling and row clicks.
                return false;
            }
        });

        return mRootView;
    }

    /**
     * Refresh the recyclerview adapter with filtered search results
     */
    public void refreshSearchResults(List<Drug> newDrugsList, String searchText) {
        mDrugList = newDrugsList;
        if (mRootView == null) {
            // The view is not created yet; onCreateView takes its list from the host.
            return;
        }

        // An empty list shows the no-results text and hides the list.
        if (mDrugList.isEmpty() || mDrugList == null || mDrugList.size() == 0) {
            mSearchNoResults.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // actual search results
            adapter = new DrugSearchResultRecyclerViewAdapter(mDrugList, mListener, searchText);
            mRecyclerView.setAdapter(adapter);

            mRecyclerView.setVisibility(View.VISIBLE);
            mSearchNoResults.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener must be the hosting Activity (the attach context). Any other host fails at
        // attach time.
        if (context instanceof OnDrugSearchResultFragmentListener) {
            mListener = (OnDrugSearchResultFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDrugSearchResultFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, row clicks are ignored, because the adapter checks the listener for null.
        mListener = null;
    }

    /**
     * Interface to fetch data from the parent container in which this fragment is included.
     */
    public interface OnDrugSearchResultFragmentListener {
        void onDrugSearchResultDrugSelected(Drug item);
        List<Drug> onDisplaySearchData();
    }

    /**
     * Only read in onCreateView, so it must be called before the view is created. Later queries
     * arrive through refreshSearchResults.
     */
    public void setSearchQuery(String searchQuery) {
        mSearchQuery = searchQuery;
    }

    private void closeKeyboard() {
        // The focused view, typically the search field, supplies the window token whose keyboard
        // is hidden. With no focus, nothing happens.
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
