/*
 * Runs a type-ahead search screen for one of three kinds of item: symptoms, current medications or
 * past conditions. The kind comes from the search_type extra that onCreate reads, and every later
 * switch follows it. Each text change in the search box goes through afterTextChanged, which
 * either restores the empty-state rows or sends a request capped at MAX_RESUlTS. Replies are
 * checked against the box's current text, filtered against items already chosen, and handed to
 * TypeAheadAdapter on the UI thread. Tapping a row stores it in mResponse, and finishWithResults
 * returns it to the caller under a result code that names the search kind. Page-view and
 * no-results pings go through the Omniture manager, and a snackbar warns when the device is
 * offline after each reply.
 */
package com.welrafen.wbmdsymptomchecker.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.NetworkStatus;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.adapters.TypeAheadAdapter;
import com.welrafen.wbmdsymptomchecker.contsants.ActivityCodes;
import com.welrafen.wbmdsymptomchecker.models.RefinementSymptom;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;
import com.welrafen.wbmdsymptomchecker.models.SymptomRefinementData;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetric;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder;
import com.welrafen.wbmdsymptomchecker.requests.SymptomCheckerRequest;
import com.welrafen.wbmdsymptomchecker.responses.TypeAheadResponse;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own TextWatcher for the search box and as an item click listener, so one instance
 * handles typing, replies and row selection.
 */
public class SymptomCheckerSearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    /**
     * Upper bound on the results asked for in every type-ahead request, whatever the search kind.
     */
    protected static final int MAX_RESUlTS = 25;

    private View mRootView;
    private EditText mSearchTextView;
    private TextView mNoResultsTextView;
    private TextView mToolBarTitle;
    private View mTextViewWrapper;
    private RecyclerView mSearchRecyclerView;
    private TypeAheadAdapter mTypeAheadAdapter;
    private ProgressBar mProgressBar;

    /**
     * One of search_type_symptoms, search_type_medications or search_type_pre_existing. It is read
     * once in onCreate and drives every switch, so an unknown value leaves the title unset and
     * makes text changes and taps do nothing.
     */
    private String mSearchType;
    /**
     * Ids the caller already lists, taken from the search_ids extra; medication replies with one
     * of these ids are left out. It starts as an empty list, so the filter passes everything until
     * onCreate replaces it.
     */
    private ArrayList<String> mDisplayedMedicationIds  = new ArrayList<>();
    /**
     * Same role as the medication ids, but for condition searches.
     */
    private ArrayList<String> mDisplayedPreExistingConditionIds  = new ArrayList<>();
    private static final String TAG = SymptomCheckerSearchActivity.class.getSimpleName();

    /**
     * The row the user tapped; it is set just before finishWithResults sends it back.
     */
    private SymptomCheckerTypeAheadResponse mResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The search_type extra is a precondition: if it is missing, the equals call on the next
        // line throws.
        mSearchType = intent.getStringExtra("search_type");

        // Only symptom search uses the first layout; the medication and condition searches share
        // the second.
        if (mSearchType.equals("search_type_symptoms")) {
            setContentView(R.layout.activity_symptom_checker_search);
        } else {
            setContentView(R.layout.activity_symptom_checker_search_not_in_nav_bar);
        }

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mRootView = findViewById(R.id.root_view);
        mProgressBar = findViewById(R.id.progress_bar);

        mTextViewWrapper = mRootView.findViewById(R.id.search_text_view_wrapper);
        mSearchTextView = findViewById(R.id.search_text_view);
        Toolbar toolbar = mRootView.findViewById(R.id.toolbar);

        mToolBarTitle = toolbar.findViewById(R.id.toolbar_title);
        mSearchRecyclerView = findViewById(R.id.search_recycler_view);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts empty; for symptom search, the case below fills it with the instruction rows
        // before any typing.
        mTypeAheadAdapter = new TypeAheadAdapter(this, getSupportFragmentManager());
        mSearchRecyclerView.setAdapter(mTypeAheadAdapter);

        switch (mSearchType) {
            case "search_type_symptoms":
                mToolBarTitle.setText(R.string.search_symptoms);
                handleSymptomsEmptySearchUi();
                keyboardSeachButtonClick();
                // Once at least one symptom has been added, the hint asks for another symptom
                // rather than a first one.
                if (SymptomData.Companion.getInstance().getSymptoms().size() > 0) {
                    mSearchTextView.setHint(getResources().getString(R.string.add_another_symptom));
                }

                break;
            case "search_type_medications":
                mToolBarTitle.setText("Current Medications");
                mSearchTextView.setHint(getResources().getString(R.string.current_medication_hint_text));
                mSearchTextView.requestFocus();
                keyboardSeachButtonClick();
                // Replaces the empty default with the caller's ids, which getCallback uses to
                // leave out items already listed.
                mDisplayedMedicationIds = (ArrayList) getIntent().getParcelableArrayListExtra("search_ids");
                break;
            case "search_type_pre_existing":
                mToolBarTitle.setText("Past or Current Conditions");
                mSearchTextView.setHint(getResources().getString(R.string.pre_existing_search_hint_text));
                mSearchTextView.requestFocus();
                keyboardSeachButtonClick();
                mDisplayedPreExistingConditionIds = (ArrayList) getIntent().getParcelableArrayListExtra("search_ids");
        }

        // The toolbar becomes the action bar, so its home arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mSearchTextView.addTextChangedListener(this);
        mNoResultsTextView = findViewById(R.id.no_result_text_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen sends another
        // page view.
        sendOmniturePing();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position i indexes the adapter's current list, so that list must still be the one
        // shown when the row was tapped.
        List<SymptomCheckerTypeAheadResponse> searchResponses = mTypeAheadAdapter.getResponses();

        switch (mSearchType) {
            case "search_type_symptoms":
                try {
                    // Hide the keyboard
                    View decorView = getCurrentFocus();
                    if (decorView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }

                } catch (Exception e) {
                    // A failure to hide the keyboard is only logged, so the selection still goes
                    // ahead.
                    Trace.e(TAG, e.getMessage());
                }

                mResponse = searchResponses.get(i);
                // Any dx_ prefix is stripped before the refinement lookup, so dx_123 is looked up
                // as 123. When unused refinement symptoms remain for it, the shared store is
                // flagged that one is being added before the screen closes.
                List<RefinementSymptom> refinementSymptoms = SymptomRefinementData.Companion.getInstance().getUnusedRefinementSymptoms(mResponse.getId().replace("dx_", ""));
                if (refinementSymptoms != null && refinementSymptoms.size() > 0) {
                    SymptomRefinementData.Companion.getInstance().setRefinementSymptomBeingAdded(true);
                }
                // Each search kind returns under its own ActivityCodes value.
                finishWithResults(ActivityCodes.SEARCH_SYMPTOMS_RESPONSE);
                break;
            case "search_type_medications":
                mResponse = searchResponses.get(i);
                finishWithResults(ActivityCodes.SEARCH_MEDICATIONS_RESPONSE);
                break;
            case "search_type_pre_existing":
                mResponse = searchResponses.get(i);
                finishWithResults(ActivityCodes.SEARCH_PRE_EXISTING_CONDITIONS_RESPONSE);
                break;
        }
    }

    /**
     * Returns the tapped item under search_response with a result code from ActivityCodes rather
     * than RESULT_OK, so the code itself names which search produced it. mResponse must be set
     * before this call.
     */
    private void finishWithResults(int resultCode) {
        Intent data = new Intent();
        data.putExtra("search_response", mResponse);
        setResult(resultCode, data);
        finish();
    }


    /**
     * Makes the Enter key close the soft keyboard and consumes the event. Editor actions that come
     * without a key event, or with another key, return false and get default handling.
     */
    public void keyboardSeachButtonClick() {
        mSearchTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                hideSoftKeyBoard();
                return true;
            }
            return false;
        });
    }

    /**
     * Unused; all the work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Compares the changed text with the box's current text, ignoring case, and searches only
        // while the two agree.
        if (s.toString().equalsIgnoreCase(mSearchTextView.getText().toString())) {
            String query;
            // Each keystroke builds a fresh request and nothing here cancels earlier ones, so
            // replies can arrive for text that has since changed. The handlers below check each
            // reply's query against the box for that reason.
            SymptomCheckerRequest request =
                    new SymptomCheckerRequest(getApplicationContext());

            switch (mSearchType) {
                case "search_type_symptoms":

                    // An empty box brings back the instruction rows instead of searching.
                    if (mSearchTextView.getText().length() == 0) {
                        mNoResultsTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                mNoResultsTextView.setVisibility(View.GONE);
                            }
                        });

                        handleSymptomsEmptySearchUi();

                    } else {
                        // Old results are cleared and the spinner is shown before the request goes
                        // out.
                        clearSearchResults();

                        mProgressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgressBar.setVisibility(View.VISIBLE);
                            }
                        });
                        try {
                            // Symptom queries are URL-encoded before sending, so head ache goes
                            // out as head+ache.
                            query = URLEncoder.encode(s.toString(), "UTF-8");
                            request.makeSymptomTypeAheadRequest(query, MAX_RESUlTS, new ICallbackEvent<TypeAheadResponse, Exception>() {
                                @Override
                                public void onCompleted(final TypeAheadResponse response) {
                                    mProgressBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                    // Every reply, even a successful one, rechecks connectivity
                                    // and may show the offline snackbar.
                                    handleNoNetwork();
                                    if (mTypeAheadAdapter != null) {
                                        try {
                                            // The reply's query is decoded back, head+ache to head
                                            // ache, and compared with the box. A reply for older
                                            // text is ignored entirely, leaving the spinner hidden
                                            // and the list cleared.
                                            if (mSearchTextView.getText().toString().equals(URLDecoder.decode(response.getQuery(), "UTF-8"))) {
                                                ArrayList<Object> trimmedResponse = new ArrayList<>();
                                                for (int i = 0; i < response.getResponse().length; i++) {
                                                    // Drops suggestions already in the user's symptom
                                                    // list, matched on the id returned by
                                                    // removeDrugIdPrefix.
                                                    if (!SymptomData.Companion.getInstance().hasSymptom(String.valueOf(removeDrugIdPrefix(response.getResponse()[i].getId())))) {
                                                        trimmedResponse.add(response.getResponse()[i]);
                                                    }
                                                }
                                                // If filtering leaves nothing, the screen shows no
                                                // results even though the server did return items.
                                                if (trimmedResponse.size() > 0) {

                                                    mSearchRecyclerView.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mNoResultsTextView.setVisibility(View.GONE);
                                                            mSearchRecyclerView.setVisibility(View.VISIBLE);

                                                            // Results switch the grey empty-state background to
                                                            // white.
                                                            if (getResources() != null) {
                                                                mRootView.setBackgroundColor(getResources().getColor(R.color.white));
                                                                mSearchRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
                                                            }
                                                            mTypeAheadAdapter.setResponses(trimmedResponse);
                                                            mTypeAheadAdapter.notifyDataSetChanged();
                                                        }
                                                    });

                                                } else {
                                                    // The still-encoded query is passed on, and
                                                    // handleNoResultsFound turns each + back into a
                                                    // space for the ping.
                                                    handleNoResultsFound(response.getQuery());
                                                }
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Exception error) {
                                    // A failed request hides the spinner and logs, which leaves
                                    // the list cleared with no no-results message.
                                    handleNoNetwork();
                                    mProgressBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                    Trace.e(TAG, error.getMessage());
                                }
                            });

                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java platform must support, so this branch
                            // only logs.
                            Trace.e(TAG, e.getMessage());
                        }
                    }
                    break;
                case "search_type_pre_existing":

                    // Condition and medication searches send the raw text and share getCallback.
                    // Here an empty box just clears the list, with no instruction rows.
                    if (mSearchTextView.getText().length() == 0) {
                        mNoResultsTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                mNoResultsTextView.setVisibility(View.GONE);
                            }
                        });
                        clearSearchResults();

                    } else {
                        request.madePreExistingConditionsTypeAheadRequest(s.toString(), MAX_RESUlTS, getCallback());
                    }
                    break;

                case "search_type_medications":

                    if (mSearchTextView.getText().length() == 0) {
                        mNoResultsTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                mNoResultsTextView.setVisibility(View.GONE);
                            }
                        });
                        clearSearchResults();

                    } else {
                        request.makeMedicationTypeAheadRequest(s.toString(), MAX_RESUlTS, getCallback());
                    }
                    break;
            }
        }
    }

    /**
     * The analytics ping is sent in every case, so a query of chest+pain is logged as chest pain.
     * The no-results views appear only if text remains.
     */
    private void handleNoResultsFound(final String query) {
        mNoResultsTextView.post(new Runnable() {
            @Override
            public void run() {
                sendNoResultsOmniturePing(query.replace("+", " "));

                if (mSearchTextView != null && mSearchTextView.getText().length() > 0) { //need to check when no results response is returned to see if its truly no results or if text has been erased
                    showNoResultsViews();
                }
            }
        });
    }

    /**
     * Empties the adapter and redraws. It is used both for an empty box and before each new
     * symptom search.
     */
    private void clearSearchResults() {
        if (mTypeAheadAdapter != null) {
            mTypeAheadAdapter.clearItems();
            mTypeAheadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The grey background applies only to symptom search, but the marker rows are set for whatever
     * kind calls this. In this class only the symptom cases of onCreate and afterTextChanged call
     * it.
     */
    private void handleSymptomsEmptySearchUi() {
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                if (getResources() != null && mSearchType.equals("search_type_symptoms")) {
                    mRootView.setBackgroundColor(getResources().getColor(R.color.searchBackgroundGrey));
                    mSearchRecyclerView.setBackgroundColor(getResources().getColor(R.color.searchBackgroundGrey));
                }
            }
        });

        if (mTypeAheadAdapter != null) {
            // Three marker strings stand in for result rows; how each one renders is up to
            // TypeAheadAdapter.
            List<Object> commonSymptoms = new ArrayList<>();
            commonSymptoms.add("SEARCH_INSTRUCTIONS_TYPE");
            commonSymptoms.add("COMMON_SYMPTOMS_HEADER");
            commonSymptoms.add("LAST_ROW_MARGIN");

            if (commonSymptoms.size() > 0) {
                mTypeAheadAdapter.setResponses(commonSymptoms);
                mTypeAheadAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared reply handler for medication and condition searches; each call returns a new
     * instance, so each request gets its own.
     */
    private ICallbackEvent<SymptomCheckerTypeAheadResponse[], Exception> getCallback() {
       return new ICallbackEvent<SymptomCheckerTypeAheadResponse[], Exception>() {
            @Override
            public void onCompleted(final SymptomCheckerTypeAheadResponse[] responses) {
                handleNoNetwork();

                // A null or empty array counts as no results. The list is hidden and cleared, the
                // message is shown if text remains, and handleNoResultsFound sends the analytics
                // ping.
                if (responses == null || responses.length == 0) {
                    mNoResultsTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mSearchTextView != null && mSearchTextView.getText().length() > 0) { //need to check when no results response is returned to see if its truly no results or if text has been erased
                                showNoResultsViews();
                            }

                            mSearchRecyclerView.setVisibility(View.GONE);
                        }
                    });

                    clearSearchResults();
                    handleNoResultsFound(mSearchTextView.getText().toString());

                } else {
                    if (mTypeAheadAdapter != null) {
                        mNoResultsTextView.post(new Runnable() {
                            @Override
                            public void run() {
                                mNoResultsTextView.setVisibility(View.GONE);
                                mSearchRecyclerView.setVisibility(View.VISIBLE);

                                if (mSearchType.equals("search_type_symptoms")) {
                                    mSearchRecyclerView.setBackgroundColor(getResources().getColor(R.color.searchBackgroundGrey));
                                }
                            }
                        });

                        //Let's make sure the search responses values correspond to the text box value. If we get some other values, we don't want to do anything since the text box value has changed.
                        if (responses[0] != null && mSearchTextView.getText().toString().equals(responses[0].getQuery())) {
                            // Unlike the symptom path, the query is compared as is, because these
                            // requests went out with the raw text. Only the first item's query is
                            // checked, and the whole array is taken to share it.
                            ArrayList<SymptomCheckerTypeAheadResponse> trimmedResponse = new ArrayList<>();
                            if (mSearchType.equals("search_type_medications")) {
                                for (SymptomCheckerTypeAheadResponse response : responses) {

                                    if (!mDisplayedMedicationIds.contains(response.getId())) { //Don't add any previously selected medications
                                        trimmedResponse.add(response);
                                    }
                                }
                            } else if (mSearchType.equals("search_type_pre_existing")) {
                                // Same filter for conditions, checked against the ids from the
                                // caller.
                                for (int i = 0; i < responses.length; i++) {
                                    if (!mDisplayedPreExistingConditionIds.contains(responses[i].getId())) {
                                        trimmedResponse.add(responses[i]);
                                    }
                                }
                            }

                            // The list is replaced on the UI thread even when filtering removed
                            // every item. In that case it shows empty, without the no-results
                            // message.
                            mSearchRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mTypeAheadAdapter.setResponses(trimmedResponse);
                                    mTypeAheadAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            }

           @Override
            public void onError(Exception error) {
                // Errors only log and check connectivity, so the list keeps whatever it showed
                // before.
                handleNoNetwork();
                Trace.e(TAG, error.getMessage());
            }
        };
    }

    /**
     * Called only from posted runnables, so it touches the views on the UI thread. It also resets
     * both backgrounds from grey to white.
     */
    private void showNoResultsViews() {
        mNoResultsTextView.setVisibility(View.VISIBLE);
        mSearchRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mRootView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Reports an empty search as a module action tied to the last page sent, with the search kind
     * and the query in its properties.
     */
    private void sendNoResultsOmniturePing(String query) {
        String lastPage = WBMDOmnitureManager.shared.getLastSentPage();

        OmnitureMetric searchNoResultsMetric =
                OmnitureMetricBuilder.buildSearchNoResultsAction(lastPage, mSearchType, query);

        WBMDOmnitureModule searchNoResultsModule =
                new WBMDOmnitureModule(searchNoResultsMetric.getActionName(), null, lastPage);
        searchNoResultsModule.setProperties(searchNoResultsMetric.getData());
        WBMDOmnitureManager.sendModuleAction(searchNoResultsModule);
    }

    /**
     * When the builder returns null for this search kind, neither the page view nor the pagination
     * tracking is set up.
     */
    private void sendOmniturePing() {
        String lastPage = WBMDOmnitureManager.shared.getLastSentPage();
        OmnitureMetric searchPageMetric = OmnitureMetricBuilder.buildSearchPageView(mSearchType);

        if (searchPageMetric != null) {
            WBMDOmnitureManager.sendPageView(searchPageMetric.getPageName(),
                    searchPageMetric.getData(),
                    new WBMDOmnitureModule(null, null, lastPage));
        }

        if (mSearchRecyclerView != null && searchPageMetric != null) {
            // Attaches pagination tracking for the results list under the sc label. A new handler
            // is created on every resume.
            new WBMDOmniturePaginationHandler(this, mSearchRecyclerView, searchPageMetric.getPageName(), "sc");
        }
    }

    /**
     * Shows a short snackbar only when the device is offline. It reports the current connection
     * state, not why a request failed.
     */
    private void handleNoNetwork() {
        if (!NetworkStatus.isOnline(getApplicationContext())) {
            Snackbar.make(mRootView, getResources().getString(R.string.no_network), Snackbar.LENGTH_SHORT)
                    .show();
        }
    }
}
