/*
 * Hosts the library's A-to-Z drug list in the frame root_frame_off_market and swaps a
 * search-result fragment into that same frame. searchDrugs runs the library search and maps each
 * hit to the app's Drug model. replaceFragment shows a new result fragment, and
 * refreshSearchResults pushes later lists into it. getAtoZDrugsFragment puts the retained A-to-Z
 * instance back. Both swaps are added to the back stack.
 */
package com.beltenex.android.activity.healthtools.drugs.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddrugscommons.ads.AdSettings;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.model.Drug;
import com.beltenex.wbmddrugviewer.view.drug.DrugAtoZFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * In this Fragment, we create an instance of the {@link DrugAtoZFragment} from the drug viewer library
 * and place it in the root frame of this Fragment.
 *
 * We also implement a few functions to communicate with the DrugAtoZFragment.
 */
public class DrugAtoZRootFragment extends Fragment {

    /**
     * Assigned in onCreateView. Until then searchDrugs returns null and getAtoZDrugsFragment does
     * nothing.
     */
    DrugAtoZFragment atozFragment = null;

    DrugSearchResultFragment searchResultFragment = null;

    /**
     * Set only through instance(), not through fragment arguments, so a fragment built with the
     * no-argument constructor has it null.
     */
    AdSettings mAdSettings;

    public static DrugAtoZRootFragment instance(AdSettings settings) {
        DrugAtoZRootFragment frag = new DrugAtoZRootFragment();
        frag.mAdSettings = settings;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_drug_atoz_root, container, false);

        FragmentManager fragmentManager = getFragmentManager();

        // The commit is asynchronous: atozFragment is assigned at once, but it is attached and
        // gets its view later.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        atozFragment = DrugAtoZFragment.newInstance("drugs", "drugs");
        fragmentTransaction.replace(R.id.root_frame_off_market, atozFragment, "atozfragment");
        fragmentTransaction.commit();

        return view;
    }

    public List<Drug> searchDrugs(String search) {
        // Returns null when the A-to-Z fragment does not exist yet, and an empty list when there
        // are no matches, so callers must handle both cases.
        List<Drug> drugsList = null;
        if (atozFragment != null) {
            List<com.welrafen.wbmddrugscommons.model.Drug> wbmdDrugsList = atozFragment.searchDrugs(search);
            drugsList = new ArrayList<Drug>();

            // Copies the library fields one by one into the app model. The URL comes from the
            // library's URL suffix.
            for (int i = 0; i < wbmdDrugsList.size(); i++) {
                Drug drug = new Drug();
                drug.setDrugName(wbmdDrugsList.get(i).getDrugName());
                drug.setId(wbmdDrugsList.get(i).getId());
                drug.setStatus(wbmdDrugsList.get(i).getStatus());
                drug.setIsTop(wbmdDrugsList.get(i).getIsTop());
                drug.setUrl(wbmdDrugsList.get(i).getUrlSuffix());
                drug.setMonoId(wbmdDrugsList.get(i).getMonoId());
                drugsList.add(drug);
            }
        }
        return drugsList;
    }

    /**
     * Builds a new result fragment on each call. The query is set before the commit so the
     * fragment has it when its view and adapter are created.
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
     * A result fragment whose view is not yet created only stores the list; its onCreateView asks
     * the host for data instead.
     */
    public void refreshSearchResults(List<Drug> searchResultsList, String searchText) {
        if (searchResultFragment != null) {
            searchResultFragment.refreshSearchResults(searchResultsList, searchText);
        }
    }

    /**
     * Re-adds the same A-to-Z instance. IllegalStateException, such as a commit after the host has
     * saved its state, is only logged.
     */
    public void getAtoZDrugsFragment() {
        try {
            if (getFragmentManager() != null) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                if (transaction != null) {
                    if (atozFragment != null) {
                        transaction.replace(R.id.root_frame_off_market, atozFragment, "atozfragment");
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }
            }
        } catch (IllegalStateException ise) {
            Trace.e("DrugAtoZRootFragment", ise.getMessage());
        } catch (Exception ie) {
            Trace.e("DrugAtoZRootFragment", ie.getMessage());
        }
    }
}
