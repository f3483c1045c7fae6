/*
 * Lists the symptoms for one body part, lets the user filter them by typing and pick several, and
 * reports page views to analytics. onCreate binds the layout to a SelectSymptomsViewModel and
 * registers observers. It then calls init, which reads the launching intent's extras to choose the
 * body part, asks the view model for its symptoms, and sets the title and search hint. Each
 * non-empty symptom list from the view model builds a new adapter, and that adapter's selection
 * callback updates the view model and the add button label. When the view model reports that
 * symptoms were added, the activity returns RESULT_OK and finishes.
 */
package com.welrafen.wbmdsymptomchecker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.adapters.SelectSymptomsAdapter;
import com.welrafen.wbmdsymptomchecker.callbacks.ISelectSymptom;
import com.welrafen.wbmdsymptomchecker.databinding.ActivitySelectSymptomsBinding;
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;
import com.welrafen.wbmdsymptomchecker.models.ViewState;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;
import com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel;
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler;

import java.util.List;
import java.util.Locale;

public class SelectSymptomsActivity extends BaseActivity {
    /**
     * Parent body part name from the extras; when non-empty it becomes the middle segment of the
     * analytics page name.
     */
    private String mParentBodyPart = "";
    private SelectSymptomsViewModel mViewModel;
    /**
     * True only when launched with isBodyPart; when true, the page view is sent without the
     * browse-list tag.
     */
    private boolean mIsLaunchedFromBodyTap = false;
    /**
     * Null until the first non-empty symptom list arrives; the search watcher does nothing while
     * it is null.
     */
    private SelectSymptomsAdapter mAdapter;
    private ActivitySelectSymptomsBinding selectSymptomsBinding;
    /**
     * Last segment of the analytics page name, set in init.
     */
    private String mOmniturePageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectSymptomsBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_symptoms);
        mViewModel = ViewModelProviders.of(this).get(SelectSymptomsViewModel.class);
        selectSymptomsBinding.setViewModel(mViewModel);
        // The error sub-layout has its own binding variable, so it is given the view model
        // separately.
        selectSymptomsBinding.viewError.setSelectViewModel(mViewModel);
        // Lets LiveData expressions in the layout update the views while this activity is active.
        selectSymptomsBinding.setLifecycleOwner(this);
        setListeners();
        init();
        selectSymptomsBinding.selectSymptomsRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        setObservers();
    }

    /**
     * Reads the extras in one of two shapes: isBodyPart with an id and a name, or a parcelable
     * BodyDataItem. Both paths fetch symptoms for the stored gender and that id, append "Symptoms"
     * to the name unless it is already there, and prefix "all " to the search hint unless the name
     * contains "All". The retry button also calls this method.
     */
    private void init() {
        String title = "Symptoms";

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Boolean isGeneral = extras.getBoolean("isGeneralOrSkin");
                Boolean isBodyPart = extras.getBoolean("isBodyPart");
                // A missing isBodyPart flag reads as false, so the parcelable branch is the
                // default.
                if (isBodyPart) {
                    int selectedBodyPartId = extras.getInt("selectedBodyPartId");
                    String bodyPartName = extras.getString("selectedBodyPartName");
                    mParentBodyPart = extras.getString("extra_selected_body_part_parent_name");
                    mIsLaunchedFromBodyTap = true;
                    mViewModel.fetchBodyTypeAheadSymptoms(getBodyType(), selectedBodyPartId, null);
                    // The page name keeps the raw name, captured before "Symptoms" is appended.
                    mOmniturePageName = bodyPartName;
                    // E.g. "Head" becomes "Head Symptoms" with the hint "all Head Symptoms"; "All
                    // Symptoms" is left unchanged and used as the hint as it stands.
                    if (!bodyPartName.contains("Symptoms")) {
                        bodyPartName = bodyPartName.concat(" ").concat("Symptoms");
                    }
                    title = String.format("%s", StringExtensions.capitalizeFirstWord(bodyPartName));
                    String searchHint = !bodyPartName.contains("All") ? "all ".concat(bodyPartName) : bodyPartName;
                    selectSymptomsBinding.searchTextView.setHint(String.format(getResources().getString(R.string.search_all_symptoms), searchHint));
                } else {
                    BodyDataItem bodyDataItem = extras.getParcelable("selectedBodyPart");
                    // The item id is held as a string and must parse as an int here.
                    mViewModel.fetchBodyTypeAheadSymptoms(getBodyType(), Integer.parseInt(bodyDataItem.getId()), null);
                    mParentBodyPart = extras.getString("extra_selected_body_part_parent_name");
                    String descName;
                    // Uses the descriptive name, falling back to the display name when the
                    // descriptive name is null or empty.
                    if (!StringExtensions.isNullOrEmpty(bodyDataItem.getDescName())) {
                        if (!bodyDataItem.getDescName().contains("Symptoms")) {
                            descName = bodyDataItem.getDescName().concat(" ").concat("Symptoms");
                        } else {
                            descName = bodyDataItem.getDescName();
                        }
                    } else {
                        if (!bodyDataItem.getDisplayName().contains("Symptoms")) {
                            descName = bodyDataItem.getDisplayName().concat(" ").concat("Symptoms");
                        } else {
                            descName = bodyDataItem.getDisplayName();
                        }
                    }

                    title = String.format("%s", StringExtensions.capitalizeFirstWord(descName));
                    String searchHint;
                    if (descName.contains("All")) {
                        searchHint = descName;
                    } else {
                        searchHint = "all ".concat(descName);
                    }
                    selectSymptomsBinding.searchTextView.setHint(String.format(getResources().getString(R.string.search_all_symptoms), searchHint));
                    mIsLaunchedFromBodyTap = false;
                    // Any item name containing "All" maps to the page segment "all"; otherwise the
                    // raw item name is used.
                    mOmniturePageName = bodyDataItem.getName().contains("All") ? "all" : bodyDataItem.getName();
                }
            }
        }
        // Also runs when there are no extras, leaving the title as "Symptoms".
        actionBarSetup(title);
    }

    /**
     * Returns the stored gender, or "female" when there are no stored settings or the gender is
     * empty.
     */
    private String getBodyType() {
        SymptomCheckerUsersSettings userSettings = SharedPreferencesManager.getUserSettings(getApplicationContext());
        if (userSettings != null && !userSettings.getGender().isEmpty()) {
            return userSettings.getGender();
        } else {
            return "female";
        }
    }

    /**
     * On an error state, the retry button reruns init, which fetches again and resets the title
     * and hint. Non-error states leave any earlier click listener in place.
     */
    private void handleNetworkError(ViewState viewState) {
        if (viewState.isError()) {
            selectSymptomsBinding.viewError.btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    init();
                }
            });
        }
    }

    private void setObservers() {
        Observer<ViewState> viewStateObserver = new Observer<ViewState>() {
            @Override
            public void onChanged(ViewState viewState) {
                SelectSymptomsActivity.this.handleNetworkError(viewState);
            }
        };
        mViewModel.getLiveViewState().observe(this, viewStateObserver);
    }

    private void setListeners() {
        Observer<List<SymptomCheckerTypeAheadResponse>> bodyTypeAheadObserver = new Observer<List<SymptomCheckerTypeAheadResponse>>() {
            @Override
            public void onChanged(List<SymptomCheckerTypeAheadResponse> bodyTypeAheadResponseSymptoms) {
                // A null or empty list is ignored, so any existing adapter stays on screen.
                if (bodyTypeAheadResponseSymptoms != null && !bodyTypeAheadResponseSymptoms.isEmpty()) {
                    // Each non-empty list replaces the adapter with a new one built on that list.
                    mAdapter = new SelectSymptomsAdapter(bodyTypeAheadResponseSymptoms, new ISelectSymptom() {
                        @Override
                        public void onSymptomSelected(int symptomsCount, List<SymptomCheckerTypeAheadResponse> symptoms) {
                            // Label examples: a count of 0 gives "Add  Symptoms" with a blank
                            // count, 1 gives "Add 1 Symptom", and 3 gives "Add 3 Symptoms".
                            String addSymptoms = String.format(Locale.getDefault(), "Add %s %s",
                                    symptomsCount >= 1 ? symptomsCount : "",
                                    symptomsCount != 1 ? "Symptoms" : "Symptom");
                            mViewModel.setSelectedSymptoms(symptoms);
                            selectSymptomsBinding.addSymptomsButton.setText(addSymptoms);
                        }
                    });
                    selectSymptomsBinding.selectSymptomsRecycleView.setAdapter(mAdapter);
                }
            }
        };
        mViewModel.getBodyTypeAheadSymptomsLiveData().observe(this, bodyTypeAheadObserver);

        Observer<Boolean> emptyResultObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                // When true, the no-result text is shown in place of the list; when false, the
                // list is shown again.
                if (isEmpty) {
                    selectSymptomsBinding.noResultTextView.setVisibility(View.VISIBLE);
                    selectSymptomsBinding.selectSymptomsRecycleView.setVisibility(View.GONE);
                } else {
                    selectSymptomsBinding.noResultTextView.setVisibility(View.GONE);
                    selectSymptomsBinding.selectSymptomsRecycleView.setVisibility(View.VISIBLE);
                }
            }
        };
        mViewModel.searchedSymptomsIsEmptyLiveData.observe(this, emptyResultObserver);

        Observer<Boolean> symptomsAddedObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean symptomsAddedByUser) {
                // Only a true value closes the screen; false is ignored.
                if (symptomsAddedByUser) {
                    Trace.d("sc__", "Symptoms Added by user = " +
                            SymptomData.Companion.getInstance().getSymptoms().size());
                    // Tells the caller that started this screen for a result that symptoms were
                    // added.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        };
        mViewModel.areSymptomsAddedByUser().observe(this, symptomsAddedObserver);

        selectSymptomsBinding.searchTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Each keystroke posts its own 50 ms delayed search on the text captured at that
                // moment; earlier posts are not cancelled, so every edit still runs.
                selectSymptomsBinding.searchTextView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String searchedText = s.toString().trim();

                        if (mAdapter != null) {
                            // Empty or whitespace-only text restores the full list and clears the
                            // no-result state.
                            if (searchedText.length() <= 0) {
                                mViewModel.searchedSymptomsIsEmptyLiveData.setValue(false);
                                mAdapter.setSymptoms(mViewModel.getSymptoms());
                                mAdapter.notifyDataSetChanged();
                            } else if (mViewModel.getSymptoms() != null && !mViewModel.getSymptoms().isEmpty()) {
                                mAdapter.setSymptoms(mViewModel.searchSymptoms(searchedText));
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, 50);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The title is set through setActionBarTitle and again directly on the support bar; zero
     * elevation removes the support bar's shadow.
     */
    protected void actionBarSetup(String title) {
        setActionBarTitle(title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setElevation(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow is handled the same way as the back button.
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

    /**
     * Builds the page name from the parent and body part, e.g. parent "Head" and part "Eyes" give
     * "sc/list/symptoms/Head/Eyes", and with no parent the result is "sc/list/symptoms/Eyes". The
     * browse-list tag is sent only when the screen was not launched from a body tap.
     */
    private void sendOmniturePing(String parentBodyPart, String bodyPartName) {
        String omniturePageName;
        if (!StringExtensions.isNullOrEmpty(parentBodyPart)) {
            omniturePageName = String.format(Locale.getDefault(), "sc/list/symptoms/%s/%s",
                    parentBodyPart, bodyPartName);
        } else {
            omniturePageName = String.format(Locale.getDefault(), "sc/list/symptoms/%s",
                    bodyPartName);
        }
        OmnitureMetricBuilder.sendPageView(omniturePageName, "sc",
                mIsLaunchedFromBodyTap ? null : "sc-browse-list", null,
                null);
        if (selectSymptomsBinding.selectSymptomsRecycleView != null) {
            // The handler is constructed with the list and the page name; the instance is not
            // stored.
            WBMDOmniturePaginationHandler paginationHandler = new WBMDOmniturePaginationHandler(this,
                    selectSymptomsBinding.selectSymptomsRecycleView, omniturePageName, "sc");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen sends another page view.
        sendOmniturePing(mParentBodyPart, mOmniturePageName);
    }
}
