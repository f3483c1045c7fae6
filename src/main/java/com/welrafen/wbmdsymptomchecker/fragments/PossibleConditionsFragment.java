/*
 * Shows the possible conditions that match the user's selected symptoms and opens a detail screen
 * when one is tapped. setInitialData reads the current selections from the SymptomData singleton
 * and builds a conditions request through getConditionsRequestBuilder. It then sends the request
 * with SymptomCheckerRequest and, on success, removes duplicates, caps the list, adds an optional
 * header and hands the result to the adapter built in onCreateView. The set of already-added ids
 * is kept between requests and is emptied only by clearAllData, so a caller wanting a fresh list
 * should clear before requesting again. Analytics pings and deferred modules are sent on page
 * view, on clicks and on paging.
 */
package com.welrafen.wbmdsymptomchecker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity;
import com.welrafen.wbmdsymptomchecker.adapters.PossibleConditionsAdapter;
import com.welrafen.wbmdsymptomchecker.builders.ConditionsRequestBuilder;
import com.welrafen.wbmdsymptomchecker.callbacks.IFormValidationCallback;
import com.welrafen.wbmdsymptomchecker.models.Condition;
import com.welrafen.wbmdsymptomchecker.models.Refinement;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;
import com.welrafen.wbmdsymptomchecker.requests.SymptomCheckerRequest;
import com.welrafen.wbmdsymptomchecker.responses.ConditionsResponse;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;
import com.welrafen.wbmdsymptomchecker.utils.CrashlyticsLogging;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PossibleConditionsFragment extends BaseFragment {

    private static final String TAG = "PossibleConditionsFragment";
    // core data
    private IFormValidationCallback mFormValidationCallback;

    // domain settings
    private AdSettings mAdSettings;

    /**
     * Upper bound on the deduplicated list handed to the adapter. Any extra items past this count
     * are cut off before the weak-condition header is considered.
     */
    private static final int MAX_CONDITIONS_TO_SHOW = 200;
    private static final int DEFAULT_CONDITIONS_TO_SHOW = 10;

    // condition
    private Set<String> mAddedConditionNames = new HashSet<>();
    /**
     * Created in onCreateView, so it is null until the view exists; clearAllData checks for that
     * before using it.
     */
    private PossibleConditionsAdapter mConditionsAdapter;
    private View mRootView;
    private ProgressBar mProgressBar;
    private RecyclerView mConditionsRecyclerView;

    /**
     * required no argument constructor for instantiating the fragment
     * when the activity is re-created.
     */
    public PossibleConditionsFragment() {
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @param formValidationCallback the form validation callback.
     * @param adSettings the ad settings passed on to the condition viewer.
     * @return a new instance of the PossibleConditionsFragment
     */
    public static PossibleConditionsFragment getInstance(
            IFormValidationCallback formValidationCallback, AdSettings adSettings) {

        // The callback and ad settings are set directly on the fields, not through an arguments
        // bundle. When the system recreates the fragment through the no-argument constructor, both
        // stay null, which is why mAdSettings is null-checked before use.
        PossibleConditionsFragment fragment = new PossibleConditionsFragment();

        // core data
        fragment.mFormValidationCallback = formValidationCallback;

        // domain settings
        fragment.mAdSettings = adSettings;

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_possible_conditions, container, false);

        // Shown while a conditions request is in flight and hidden again by every response path.
        mProgressBar = mRootView.findViewById(R.id.progress_bar);

        mConditionsRecyclerView = mRootView.findViewById(R.id.recycler_view_conditions);
        mConditionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter takes three handlers: a click listener that opens the match strength dialog,
        // a callback that opens the viewer for a chosen Condition, and a lambda that sends the
        // load-more analytics ping.
        mConditionsAdapter =
                new PossibleConditionsAdapter<>(
                        getContext(), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The dialog is shown before the analytics action ping is sent; both run
                        // on every click of this listener.
                        showMatchStrengthDialog();

                        sendOmnitureActionPing("sc-coninfo", null, "4117", "symptom checker");
                    }
                },
                        new ICallbackEvent<Condition, Exception>() {
                            @Override
                            public void onError(Exception e) {
                                Trace.e(TAG, e.getMessage());
                            }

                            @Override
                            public void onCompleted(Condition condition) {


                                // User settings supply the age and gender extras below.
                                SymptomCheckerUsersSettings userSettings = SharedPreferencesManager.getUserSettings(getContext());
                                Intent conditionDetailsIntent = new Intent();
                                // The target is named by package and class string, so the viewer
                                // lives in another app package and is resolved at start time.
                                conditionDetailsIntent.setClassName("com.beltenex.android", "com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity");

                                // Stays empty when the condition is null or has no usable name,
                                // and that empty value also feeds the analytics module below.
                                String conditionName = "";

                                if (condition != null) {

                                    // The BelteNex condition name is preferred over the generic name.
                                    // If both are null or empty, an empty string is passed on and
                                    // also used for the analytics page.
                                    if (condition.getBeltenex_condition_name() != null && !condition.getBeltenex_condition_name().isEmpty()) {

                                        conditionName = condition.getBeltenex_condition_name();
                                    } else if (condition.getName() != null && !condition.getName().isEmpty()) {

                                        conditionName = condition.getName();
                                    }

                                    // Example: a chosen name of "common cold" is passed on as
                                    // "Common Cold".
                                    conditionDetailsIntent.putExtra("BUNDLE_KEY_NAME", StringExtensions.capitalizeEachWord(conditionName));

                                    if (condition.getMapping() != null && condition.getMapping().getUrl() != null) {
                                        // The fixed site prefix is stripped from the mapping URL,
                                        // so only the remaining path is passed as the page name.
                                        // The extra is left out when the mapping or its URL is
                                        // null.
                                        conditionDetailsIntent.putExtra("conditions_oni_page_name", condition.getMapping().getUrl().replace("https://symptoms.example/", ""));
                                    }
                                }

                                // These extras are added whether or not the condition name was
                                // found, so the viewer always receives the user's age, gender and
                                // the symptom checker flag.
                                conditionDetailsIntent.putExtra("BUNDLE_KEY_AGE", userSettings.getAge());
                                conditionDetailsIntent.putExtra("BUNDLE_KEY_GENDER", userSettings.getGender());
                                conditionDetailsIntent.putExtra("BUNDLE_KEY_CONTENT_ID", condition.getMapping().getChronicid());
                                conditionDetailsIntent.putExtra("BUNDLE_CONDITIONS_ID", condition.getBeltenexConditionId());
                                conditionDetailsIntent.putExtra("BUNDLE_KEY_SYMPTOM_CHECKER", true);

                                // The module is stored with the analytics manager as a deferred
                                // module rather than sent at once. It carries the cleaned
                                // condition name and the last page the manager sent.
                                WBMDOmnitureModule sccondOmModel = new WBMDOmnitureModule("sc-poscon", WBMDOmnitureManager.cleanString(conditionName), WBMDOmnitureManager.shared.getLastSentPage());
                                WBMDOmnitureManager.setDefferedModule(sccondOmModel);

                                // domain object settings
                                if (mAdSettings != null) {

                                    // The same AdSettings instance is changed in place on each
                                    // tap, so it keeps the ids of the most recently opened
                                    // condition. Its primary id is the condition's chronic id and
                                    // its only secondary id is the condition id.
                                    mAdSettings.setPrimaryId(condition.getConchronicid());
                                    ArrayList<String> secondaryIds = new ArrayList<>();
                                    secondaryIds.add(condition.getBeltenexConditionId());
                                    mAdSettings.setSecondaryIds(secondaryIds);
                                    conditionDetailsIntent.putExtra("BUNDLE_AD_SETTINGS", mAdSettings);
                                }

                                // Started from this fragment, so the result and back navigation go
                                // through the hosting activity.
                                startActivity(conditionDetailsIntent);
                            }
                        },
                        () -> sendOmnitureActionPing("sc-load-more", null, "4117", "symptom checker"));

        mConditionsRecyclerView.setAdapter(mConditionsAdapter);
        // Attaches page-count analytics to scrolling of the conditions list; the extra data adds a
        // business reference value to each counted page.
        WBMDOmniturePaginationHandler paginationHandler = new WBMDOmniturePaginationHandler(getActivity(), mConditionsRecyclerView, "sc/possible-conditions", "sc", "4117");
        HashMap<String,String> countedPages = new HashMap<>();
        countedPages.put("wapp.busref", "symptom checker");
        paginationHandler.setData(countedPages);

        return mRootView;
    }

    @Override
    public void onResume() {

        super.onResume();

        // The page ping is sent only while the fragment is marked visible to the user, so a
        // fragment resumed off screen in a pager sends nothing.
        if (getUserVisibleHint()) {

            sendOmniturePingByPage(SymptomCheckerActivity.mCurrentPage, SymptomCheckerActivity.mLastPage, "", "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Settings may be null here, so they are read only after the null check.
            SymptomCheckerUsersSettings settings = SharedPreferencesManager.getUserSettings(getContext());

            if (settings != null) {

                settings.isMatchStrengthViewed();
            }
        }
    }

    /**
     * displays the match strength dialog
     */
    private void showMatchStrengthDialog() {

        // The child fragment manager ties the dialog to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager fm = getChildFragmentManager();
        MatchStrengthFragment matchStategthFrament = new MatchStrengthFragment();
        matchStategthFrament.show(fm, "fragment_match_strength");
    }

    /**
     * Requests the possible conditions for the selected symptoms and shows them
     */
    public void setInitialData() {

        // Until onCreateView has run there are no views to fill, so the call does nothing and
        // sends no request.
        if (mRootView != null) {

            List<SymptomCheckerTypeAheadResponse> selectedSymptoms = SymptomData.Companion.getInstance().getSymptoms();
            List<Refinement> selectedRefinements = SymptomData.Companion.getInstance().getRefinements();
            List<SymptomCheckerTypeAheadResponse> selectedMedications = SymptomData.Companion.getInstance().getMedications();
            List<SymptomCheckerTypeAheadResponse> selectedConditions = SymptomData.Companion.getInstance().getPreExistingConditions();
            String duration = SymptomData.Companion.getInstance().getDuration();

            // Every selection list except symptoms may be null or empty; the builder only adds the
            // parts that have content.
            ConditionsRequestBuilder conditionsRequest =
                    getConditionsRequestBuilder(
                            selectedSymptoms, selectedRefinements, selectedMedications,
                            selectedConditions, duration);

            // No request is made without at least one symptom; in that case the progress bar and
            // the list stay as they are.
            if (conditionsRequest.getSymptoms().length > 0) {

                // Shown only if not already visible, so repeated calls do not toggle it.
                if (mProgressBar != null && mProgressBar.getVisibility() != View.VISIBLE) {

                    mProgressBar.setVisibility(View.VISIBLE);
                }
                // Both callbacks below switch back to view work through post, so UI updates run on
                // the UI thread whichever thread delivers the result.
                SymptomCheckerRequest symptomCheckerRequest = new SymptomCheckerRequest(getContext());
                symptomCheckerRequest.makeConditionsRequest(conditionsRequest,
                        new ICallbackEvent<ConditionsResponse, Exception>() {
                            @Override
                            public void onError(Exception e) {


                                // The flag is set on every failure, whatever its cause, and
                                // cleared again by a successful response.
                                SymptomData.Companion.getInstance().setRateLimitReached(true);
                                // A server error carries an HTTP status code from its network
                                // response; every other error is logged with a code of 0.
                                if(e instanceof ServerError){
                                    CrashlyticsLogging.logNonFatalNetworkError(e,((ServerError) e).networkResponse.statusCode,"Possible Conditions Request failed");
                                }else {
                                    CrashlyticsLogging.logNonFatalNetworkError(e,0,"Possible Conditions Request failed");
                                }
                                // ServerError is a subtype of VolleyError, so every
                                // network-library failure takes the dialog path, and any other
                                // exception takes the snackbar path.
                                if(e instanceof VolleyError) {

                                    // mAlertDialog comes from BaseFragment; it is created on first
                                    // need and only reused after that.
                                    mRootView.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Without an attached activity no dialog can be built,
                                            // so the error dialog is skipped and only the progress
                                            // bar is hidden.
                                            if (mAlertDialog == null && getActivity() != null) {
                                                mAlertDialog = new AlertDialog
                                                        .Builder(getActivity()).create();
                                            }

                                            if (mAlertDialog != null && !mAlertDialog.isShowing()) {

                                                showErrorDialog();
                                            }

                                            mProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                } else {

                                    mRootView.post(new Runnable() {
                                        @Override
                                        public void run() {


                                            // The message depends on connectivity at the time the
                                            // runnable runs: no network shows the no-network text,
                                            // otherwise the no-conditions text.
                                            if (!isNetworkConnected()) {

                                                // A new snackbar is made and shown only when
                                                // mErrorSnackBar is already set and not currently on
                                                // screen; otherwise no message appears.
                                                if (mErrorSnackBar != null &&
                                                        !mErrorSnackBar.isShown()) {
                                                    mErrorSnackBar = Snackbar
                                                            .make(mRootView, getResources().getString(R.string.no_network),
                                                                    Snackbar.LENGTH_SHORT);
                                                    mErrorSnackBar.show();
                                                }

                                            } else {

                                                if (mErrorSnackBar != null &&
                                                        !mErrorSnackBar.isShown()) {

                                                    mErrorSnackBar = Snackbar
                                                            .make(mRootView, getResources().getString(R.string.no_conditions),
                                                                    Snackbar.LENGTH_SHORT);
                                                    mErrorSnackBar.show();
                                                }
                                            }

                                            mProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }

                                // Logged after the UI work is posted, so the log entry is written
                                // before the posted runnable runs.
                                Trace.e(TAG, e.getMessage());
                            }

                            @Override
                            public void onCompleted(final ConditionsResponse conditionsResponse) {

                                // Clearing the flag here pairs with setting it on error, so it
                                // reflects the outcome of the latest request.
                                SymptomData.Companion.getInstance().setRateLimitReached(false);
                                // A null response or a null conditions array only hides the
                                // progress bar and leaves the existing list unchanged.
                                if (conditionsResponse != null &&
                                        conditionsResponse.getConditions() != null) {

                                    mConditionsRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Holds Object rather than Condition because a String
                                            // header may be inserted at the front later.
                                            List<Object> uniqueDomainObjList = new ArrayList<>();

                                            boolean isUnique;
                                            // An item is kept only if both its chronic id and its
                                            // condition id are non-empty and neither has been
                                            // added to mAddedConditionNames before. Both kinds of
                                            // id share the one set. Example: items with ids (A, X)
                                            // then (A, Y) give one row, since the second add of A
                                            // returns false. An item whose chronic id is new but
                                            // whose condition id is empty is dropped, yet its
                                            // chronic id stays in the set.
                                            for (int i = 0; i < conditionsResponse.getConditions().length; i++) {

                                                isUnique = false;

                                                // check if we've received distinct value, and if it has
                                                // a valid id - name
                                                if (conditionsResponse.getConditions()[i].getMapping().getChronicid()!= null
                                                        && !conditionsResponse.getConditions()[i].getMapping().getChronicid().isEmpty()
                                                        && mAddedConditionNames.add(conditionsResponse.getConditions()[i].getMapping().getChronicid())) {

                                                    isUnique = true;
                                                }

                                                if (isUnique) {

                                                    // Runs only when the chronic id was just added, so
                                                    // the condition id check decides the final result
                                                    // for new items.
                                                    if (conditionsResponse.getConditions()[i].getMapping().getCondition_id() != null &&
                                                            !conditionsResponse.getConditions()[i].getMapping().getCondition_id().isEmpty()) {
                                                        if (mAddedConditionNames.add(conditionsResponse.getConditions()[i].getMapping().getCondition_id())) {

                                                            isUnique = true;
                                                        } else {

                                                            isUnique = false;
                                                        }
                                                    } else {

                                                        isUnique = false;
                                                    }
                                                }

                                                if (isUnique) {
                                                    uniqueDomainObjList.add(conditionsResponse.getConditions()[i]);
                                                }
                                            }

                                            // subList returns a view of the first
                                            // MAX_CONDITIONS_TO_SHOW items; later inserts go
                                            // through that view into the same backing list.
                                            if (uniqueDomainObjList.size() > MAX_CONDITIONS_TO_SHOW) {

                                                uniqueDomainObjList = uniqueDomainObjList.subList(0, MAX_CONDITIONS_TO_SHOW);
                                            }

                                            // Passed to the adapter so it knows whether position 0
                                            // is the header instead of a condition.
                                            boolean isWeakConditionsHeaderShown = false;

                                            if (uniqueDomainObjList.size() > 0) {

                                                // find the first weak condition (severity 0)
                                                boolean areWeakConditionsPresent = false;
                                                int weakConditionsIndex = 0;

                                                // Records the index of the first item with severity
                                                // 0; later weak items leave the index unchanged
                                                // because the flag is already set.
                                                for (int i = 0; i < uniqueDomainObjList.size(); i++) {

                                                    if (uniqueDomainObjList.get(i) instanceof Condition) {

                                                        if (((Condition) uniqueDomainObjList.get(i)).getSeverity() == 0) {

                                                            if (!areWeakConditionsPresent) {

                                                                areWeakConditionsPresent = true;
                                                                // Since the index starts at 0, a first weak item
                                                                // found at 0 leaves it at 0, which is exactly the
                                                                // case the header check looks for.
                                                                if (weakConditionsIndex == 0) {

                                                                    weakConditionsIndex = i;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // if the list starts with weak conditions, then add
                                                // a header
                                                if (areWeakConditionsPresent && weakConditionsIndex == 0) {

                                                    // The header goes in only when the very first item
                                                    // is weak. Example: severities [0, 2] give a header
                                                    // at position 0, while [2, 0] set the index to 1 and
                                                    // give none.
                                                    uniqueDomainObjList.add(0, "weak_only_header");
                                                    isWeakConditionsHeaderShown = true;
                                                }

                                                // Reached only with at least one unique item; an
                                                // empty result after deduplication shows the
                                                // no-conditions state instead.
                                                mConditionsAdapter.setItems(uniqueDomainObjList, isWeakConditionsHeaderShown);
                                            } else {

                                                // Also the outcome when every item in the response
                                                // was a duplicate of one already shown.
                                                mConditionsAdapter.setNoConditionsFound();
                                            }

                                            // A single full refresh covers all three outcomes: new
                                            // items, a header, or the no-conditions state.
                                            mConditionsAdapter.notifyDataSetChanged();
                                            mProgressBar.setVisibility(View.GONE);
                                        }
                                    });

                                } else {

                                    // Posted like the other paths so the progress bar is hidden on
                                    // the UI thread.
                                    mProgressBar.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            mProgressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        });
            }
        }
    }

    /**
     * Builds the request from the current selections. Symptoms are always included and must not be
     * null, because toArray is called on them without a check. Each optional list is added only
     * when it is non-null and has at least one entry, and the duration only when it is not null or
     * empty. The returned builder's getSymptoms array is what setInitialData checks before
     * sending.
     */
    protected ConditionsRequestBuilder getConditionsRequestBuilder(
            List<SymptomCheckerTypeAheadResponse> selectedSymptoms,
            List<Refinement> selectedRefinements, List<SymptomCheckerTypeAheadResponse> selectedMedications,
            List<SymptomCheckerTypeAheadResponse> selectedConditions, String duration) {

        // User settings are read fresh for each request, so later changes to age or gender are
        // picked up on the next call.
        ConditionsRequestBuilder requestBuilder = new ConditionsRequestBuilder(selectedSymptoms.toArray(new SymptomCheckerTypeAheadResponse[0]), SharedPreferencesManager.getUserSettings(getContext()), 2);

        if (selectedRefinements != null && selectedRefinements.size() > 0) {

            requestBuilder.refinements(selectedRefinements.toArray(new Refinement[0]));
        }

        if (selectedMedications != null && selectedMedications.size() > 0) {

            requestBuilder.medications(selectedMedications.toArray(new SymptomCheckerTypeAheadResponse[0]));
        }

        if (selectedConditions != null && selectedConditions.size() > 0) {

            requestBuilder.preExistingConditions(selectedConditions.toArray(new SymptomCheckerTypeAheadResponse[0]));
        }

        // An empty duration string is treated the same as a missing one and is not sent.
        if (!StringExtensions.isNullOrEmpty(duration)) {
            requestBuilder.duration(duration);
        }


        return requestBuilder;
    }

    /**
     * clears all data from this fragment and removes data from the views
     */
    public void clearAllData() {

        // core data
        if (mAddedConditionNames != null) {

            // Without this, a later request would treat every previously seen id as a duplicate
            // and show no conditions.
            mAddedConditionNames.clear();
        }

        // condition
        if (mConditionsAdapter != null) {

            // The adapter is emptied and refreshed so the visible list matches the cleared id set;
            // a request still in flight can refill it afterwards.
            mConditionsAdapter.clearItems();
            mConditionsAdapter.notifyDataSetChanged();
        }
    }
}
