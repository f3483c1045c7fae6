/*
 * Hosts the library's off-market drug list in the frame root_frame_off_market and swaps search
 * results into that same frame. replaceFragment shows a new result fragment with the query and
 * records the swap on the back stack. refreshSearchResults forwards later result lists to it.
 * getOffMarketDrugsFragment puts the retained off-market instance back.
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
import com.beltenex.wbmddrugviewer.view.drug.DrugOffMarketFragment;

import java.util.List;

/**
 * In this Fragment, we create an instance of the {@link DrugOffMarketFragment} from the drug viewer library
 * and place it in the root frame of this Fragment. Search results replace it in the same frame.
 */
public class DrugOffMarketRootFragment extends Fragment {

    /**
     * Kept after the first swap so getOffMarketDrugsFragment can restore the same instance. It is
     * null before onCreateView.
     */
    DrugOffMarketFragment offMarketFragment = null;

    DrugSearchResultFragment searchResultFragment = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_drug_off_market_root, container, false);

        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        offMarketFragment = DrugOffMarketFragment.newInstance();
        fragmentTransaction.replace(R.id.root_frame_off_market, offMarketFragment, "offMarketFragment");
        // Commit is asynchronous, so the child is attached after this method returns.
        fragmentTransaction.commit();

        return view;
    }

    /**
     * Each call replaces any earlier result fragment reference with a new one. Back pops the
     * transaction and shows the previous content of the frame.
     */
    public void replaceFragment(String searchText) {

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                searchResultFragment = new DrugSearchResultFragment();
                searchResultFragment.setSearchQuery(searchText);
                transaction.replace(R.id.root_frame_off_market, searchResultFragment, "drug_search_result_fragment");
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);  // this will manage the back button
                transaction.commit();
            }
        }
    }

    /**
     * Does nothing until replaceFragment has run at least once.
     */
    public void refreshSearchResults(List<Drug> searchResultsList, String searchText) {
        if (searchResultFragment != null) {
            searchResultFragment.refreshSearchResults(searchResultsList, searchText);
        }
    }

    /**
     * Does nothing when onCreateView has not run yet, because offMarketFragment is still null.
     */
    public void getOffMarketDrugsFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                if (offMarketFragment != null) {
                    transaction.replace(R.id.root_frame_off_market, offMarketFragment, "offMarketFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        }
    }
}
