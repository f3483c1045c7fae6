/*
 * Lets the user type a drug name, searches for matching drugs as the text changes, and returns the
 * chosen drug to the activity that started this one. Each non-blank text change goes to
 * searchDrugs, which either shows a retry snackbar when offline or passes the term to
 * SpiderDrugSearchManager. Results come back through onSearchDrugsSuccess, which clears
 * drugsToDisplay and refills it through updateResults. drugsToDisplay is the one list shared with
 * the adapter, so it is changed in place and handed back through setData after each change.
 */
package com.welrafen.wbmddruginteractions.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.welrafen.wbmdcommons.utils.NetworkStatus;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.adapters.InteractionCheckerSearchAdapter;
import com.welrafen.wbmddrugscommons.callbacks.ISpiderDrugSearchListener;
import com.welrafen.wbmddrugscommons.drugsearch.SpiderDrugSearchManager;
import com.welrafen.wbmddrugscommons.model.Drug;

import java.util.ArrayList;
import java.util.List;

public class InteractionCheckerSearchActivity extends BaseActivity implements TextWatcher,
        InteractionCheckerSearchAdapter.OnDrugSelected, ISpiderDrugSearchListener {

    private InteractionCheckerSearchAdapter mAdapter;
    private View mView;
    private Toolbar toolbar;
    private EditText searchBar;
    private TextView noResultsTV;
    /**
     * Backing list for the adapter: it is cleared and refilled in place rather than replaced.
     */
    private List<Drug> drugsToDisplay = new ArrayList<>();
    private LinearLayout clearSearchText;
    private SpiderDrugSearchManager spiderDrugSearchManager;

    private RecyclerView drugsFoundRecyclerView;

    private String TAG = "InteractionCheckerSearchActivity";
    private static final String OMNITURE_PAGE_NAME = "interactions/search";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_checker_search);

        setUpActionBar(R.id.a_interaction_checker_search_toolbar);
        // The manager is created before setUpListeners attaches the text watcher, because
        // onTextChanged calls into it.
        spiderDrugSearchManager = new SpiderDrugSearchManager(this, this);
        setUpViews();
        // Assigns the toolbar field, which setUpListeners uses right after, so this call has to
        // come before setUpListeners.
        setUpActionBar();
        setUpListeners();
        setUpRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendOmniturePageView(OMNITURE_PAGE_NAME);
    }

    private void setUpViews() {
        mView = findViewById(R.id.ll);
        searchBar = findViewById(R.id.bar_inter_checker_drug_search);
        noResultsTV = findViewById(R.id.no_result_text_view);
        clearSearchText = findViewById(R.id.inter_check_search_clear);
    }

    private void setUpActionBar() {
        toolbar = findViewById(R.id.a_interaction_checker_search_toolbar);
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.interaction_checker_title);
        }
    }

    private void setUpListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchBar.addTextChangedListener(this);
        clearSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with a blank string, which hides the list
                // and this clear button.
                searchBar.setText("");
            }
        });
    }

    private void setUpRecyclerView() {
        drugsFoundRecyclerView = findViewById(R.id.inter_checker_search_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        drugsFoundRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new InteractionCheckerSearchAdapter(this, drugsToDisplay, this);
        drugsFoundRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed so that whitespace-only input, such as "   ", takes the clearing branch instead
        // of starting a search.
        String searchText = s.toString().trim();
        if (!searchText.isEmpty()) {
            searchDrugs(searchText);
            clearSearchText.setVisibility(View.VISIBLE);
        } else {
            drugsFoundRecyclerView.setVisibility(View.GONE);
            // Clearing branch: stops the manager's search subscriptions, empties the shared list,
            // refreshes the adapter and hides the clear button.
            spiderDrugSearchManager.clearAllSubscriptions();
            drugsToDisplay.clear();
            mAdapter.setData(drugsToDisplay);
            mAdapter.notifyDataSetChanged();
            clearSearchText.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Ends the screen with RESULT_OK and the picked drug under the "parcelable_drug" extra, for
     * the caller to read in its result callback.
     */
    @Override
    public void onDrugSelected(Drug drug) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("parcelable_drug", drug);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onSearchDrugsSuccess(List<? extends Drug> drugs) {
        // Each response replaces the earlier results; since the list is emptied first,
        // updateResults always takes its empty-list branch and does a full refresh here.
        drugsToDisplay.clear();
        updateResults(drugs);
    }

    @Override
    public void onSearchDrugError(Throwable e) {

    }

    private void searchDrugs(final String drugSearchTerm) {
        // When offline no search is made; an indefinite snackbar offers a retry for the same term.
        final boolean isOnline = NetworkStatus.isOnline(this);
        if (!isOnline) {
            Snackbar snackbar = Snackbar
                    .make(mView, getString(R.string.no_network_connection), Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry runs the same term again, so it shows another snackbar if the
                            // device is still offline.
                            searchDrugs(drugSearchTerm);
                        }
                    });
            snackbar.show();
        } else {
            spiderDrugSearchManager.searchDrugs(drugSearchTerm);
        }
    }

    /**
     * Appends drugs to drugsToDisplay and switches between the list and the no-results text. When
     * the list was empty the whole adapter is refreshed; otherwise only the appended range is
     * notified, e.g. 5 shown plus 3 new gives startPos 5 and listSize 3.
     */
    private void updateResults(final List<? extends Drug> drugs) {
        int drugsCount = drugs.size();
        if (drugsCount > 0) {
            if (drugsToDisplay.isEmpty()) {
                drugsToDisplay.addAll(drugs);
                mAdapter.setData(drugsToDisplay);
                mAdapter.notifyDataSetChanged();
            } else {
                int startPos = drugsToDisplay.size();
                int listSize = drugs.size();

                drugsToDisplay.addAll(drugs);
                mAdapter.setData(drugsToDisplay);
                mAdapter.notifyItemRangeChanged(startPos, listSize);
            }
            drugsFoundRecyclerView.setVisibility(View.VISIBLE);
            noResultsTV.setVisibility(View.GONE);
        } else {
            drugsFoundRecyclerView.setVisibility(View.GONE);
            noResultsTV.setVisibility(View.VISIBLE);
        }

    }

}
