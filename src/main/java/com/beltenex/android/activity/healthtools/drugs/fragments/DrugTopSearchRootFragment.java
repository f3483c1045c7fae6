/*
 * Hosts the library's top-searches fragment in the frame root_frame_top_search and swaps search
 * results into that same frame. replaceFragment shows a new result fragment with the query and
 * records the swap on the back stack. refreshSearchResults forwards later result lists to it.
 * getTopSearchesFragment restores the retained top-searches instance. checkIfDrugsDataIsDisplayed
 * passes the check on to that instance.
 */
package com.beltenex.android.activity.healthtools.drugs.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.model.Drug;
import com.beltenex.wbmddrugviewer.view.drug.DrugTopSearchesFragment;

import java.util.List;

/**
 * In this Fragment, we create an instance of the {@link DrugTopSearchesFragment} from the drug viewer library
 * and place it in the root frame of this Fragment. Search results replace it in the same frame.
 */
public class DrugTopSearchRootFragment extends Fragment {

    private static final String TAG = "RootFragment";

    /**
     * Created in onCreateView. While it is null, the restore and check methods do nothing.
     */
    DrugTopSearchesFragment topSearchesFragment = null;

    DrugSearchResultFragment searchResultFragment = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_drug_top_searches_root, container, false);

        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        topSearchesFragment = new DrugTopSearchesFragment();
        fragmentTransaction.replace(R.id.root_frame_top_search, topSearchesFragment, "top_searches_fragment");
        // Commit is asynchronous; the child's view exists only after the transaction runs.
        fragmentTransaction.commit();

        return view;
    }

    /**
     * The query is set before the commit so the new result fragment has it when its view is built.
     * Back returns to the earlier frame content.
     */
    public void replaceFragment(String searchText) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                searchResultFragment = new DrugSearchResultFragment();
                searchResultFragment.setSearchQuery(searchText);
                transaction.replace(R.id.root_frame_top_search, searchResultFragment, "drug_search_result_fragment");
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);  // this will manage the back button
                transaction.commit();
            }
        }
    }

    /**
     * Does nothing until replaceFragment has created a result fragment.
     */
    public void refreshSearchResults(List<Drug> searchResultsList, String searchText) {
        if (searchResultFragment != null) {
            searchResultFragment.refreshSearchResults(searchResultsList, searchText);
        }
    }

    /**
     * Re-adds the same instance and records this on the back stack, so Back undoes the restore.
     */
    public void getTopSearchesFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                if (topSearchesFragment != null) {
                    transaction.replace(R.id.root_frame_top_search, topSearchesFragment, "top_searches_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        }
    }

    /**
     * Forwards to the library fragment and does nothing before onCreateView.
     */
    public void checkIfDrugsDataIsDisplayed() {

        if (topSearchesFragment != null) {
            topSearchesFragment.checkIfDrugsDataIsDisplayed();
        }

    }

}
