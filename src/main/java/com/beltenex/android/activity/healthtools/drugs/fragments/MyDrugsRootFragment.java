/*
 * Hosts the My Drugs screens inside the root_frame_my_drugs container, swapping which one fills
 * it. onCreateView fills the container with a MyDrugsFragment, replaceFragment swaps in a
 * DrugSearchResultFragment for a query, and getMyDrugsFragment swaps the kept MyDrugsFragment back
 * in. The last fragment of each kind is held in a field, so refresh and update calls from outside
 * reach it without a tag lookup. All transactions go through getFragmentManager(), the manager
 * this fragment is attached to.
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

import java.util.List;

public class MyDrugsRootFragment extends Fragment {

    /**
     * Both fields stay null until onCreateView or replaceFragment sets them, and each keeps
     * pointing at its last instance even after that screen is replaced or popped.
     */
    MyDrugsFragment myDrugsFragment = null;
    DrugSearchResultFragment searchResultFragment = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_drugs_my_root, container, false);

        // commit() only schedules the replace, so it runs after the view returned below, which
        // holds the container, has been created.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        myDrugsFragment = new MyDrugsFragment();
        fragmentTransaction.replace(R.id.root_frame_my_drugs, myDrugsFragment, "mydrugsfragment");
        fragmentTransaction.commit();

        return view;

    }

    public void replaceFragment(final String searchQuery){
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // A new search result fragment is made for every query, and the field is overwritten so
        // later refreshes reach only the newest one.
        searchResultFragment = new DrugSearchResultFragment();
        searchResultFragment.setSearchQuery(searchQuery);

        fragmentTransaction.replace(R.id.root_frame_my_drugs, searchResultFragment, "drug_search_result_fragment");

        // Add it in the backstack, such that when the user clicks back it goes back to the previous screen
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Results are forwarded only once replaceFragment has created a search fragment; before that
     * they are dropped without notice.
     */
    public void refreshSearchResults(List<Drug> drugsList, String searchQuery){
        if(this.searchResultFragment != null){
            searchResultFragment.refreshSearchResults(drugsList, searchQuery);
        }
    }

    /**
     * Reuses the instance made in onCreateView instead of building a new one, and pushes this
     * replace onto the back stack too, so back returns to the search results. Nothing happens if
     * there is no manager or onCreateView has not run.
     */
    public void getMyDrugsFragment(){
        FragmentManager fragmentManager = getFragmentManager();

        if(fragmentManager != null){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (fragmentTransaction != null && myDrugsFragment != null) {

                fragmentTransaction.replace(R.id.root_frame_my_drugs, myDrugsFragment, "mydrugsfragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * Same null guard as the refresh above, so a call before onCreateView does nothing.
     */
    public void updateSavedDrugsList(){
        if(myDrugsFragment != null) {
            myDrugsFragment.updateSavedDrugsList();
        }
    }


}
