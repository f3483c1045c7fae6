/*
 * Shows drug interaction entries in a RecyclerView, or a no-results text when the list is empty.
 * Callers set the list with setData and the header flag with showHeader before the view is
 * created, because onCreateView builds the adapter from whatever the fields hold at that moment.
 * Later calls to either setter change only the fields, not the adapter already attached. getData
 * returns the list field itself.
 */
package com.welrafen.wbmddruginteractions.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.adapters.DrugInteractionSectionAdapter;
import com.welrafen.wbmddruginteractions.model.DrugInteractionInfo;

import java.util.ArrayList;
import java.util.List;

public class InteractionSectionFragment extends Fragment {

    private View rootView;
    /**
     * Starts empty, so a fragment shown without setData displays the no-results text; setData must
     * not pass null, since onCreateView calls size() on this field.
     */
    private List<DrugInteractionInfo> data = new ArrayList<>();
    TextView noResults;
    boolean showHeader = false;
    private RecyclerView recyclerView;
    private DrugInteractionSectionAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_interaction_section, container, false);

        noResults = rootView.findViewById(R.id.interaction_sections_no_results_text);
        setUpRecyclerView();
        // An empty list hides the recycler and shows the no-results text; otherwise both keep the
        // visibility the layout gives them.
        if (data.size() == 0) {
            noResults.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        return rootView;
    }

    private void setUpRecyclerView() {
        recyclerView = rootView.findViewById(R.id.interaction_sections_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the current list reference and header flag; if setData later swaps in
        // another list, this adapter still holds the old one.
        mAdapter = new DrugInteractionSectionAdapter(data, showHeader);
        recyclerView.setAdapter(mAdapter);
    }

    public List<DrugInteractionInfo> getData() {
        return data;
    }

    public void setData(List<DrugInteractionInfo> data) {
        this.data = data;
    }

    public void showHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

}
