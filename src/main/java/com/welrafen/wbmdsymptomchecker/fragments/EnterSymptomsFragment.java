/*
 * A symptom-entry page: the user picks symptoms from a search screen, may be offered a refinement
 * dialog, and after each change the server is asked for matching conditions so a child
 * CurrentSymptomsFragment can show strength views. A tap on the search field starts the search
 * activity, and its result runs through onActivityResult, handleSystemRefinement,
 * handleSymptomSearchResponse and updateSymptomUI, then makeSymptomApiCall. Removals come back
 * from the child fragment through an ISymptomsListener and take the same request path. Selections
 * are kept in local lists and mirrored into the shared SymptomData singleton, and setInitialData
 * rebuilds the local lists from that singleton, so it must run after onCreateView has bound the
 * views.
 */
package com.welrafen.wbmdsymptomchecker.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.ServerError;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerSearchActivity;
import com.welrafen.wbmdsymptomchecker.builders.ConditionsRequestBuilder;
import com.welrafen.wbmdsymptomchecker.callbacks.IFormValidationCallback;
import com.welrafen.wbmdsymptomchecker.callbacks.IOnDialogAction;
import com.welrafen.wbmdsymptomchecker.callbacks.ISymptomRefinmentDialogEvent;
import com.welrafen.wbmdsymptomchecker.contsants.ActivityCodes;
import com.welrafen.wbmdsymptomchecker.interfaces.ISymptomsListener;
import com.welrafen.wbmdsymptomchecker.models.Refinement;
import com.welrafen.wbmdsymptomchecker.models.RefinementSymptom;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;
import com.welrafen.wbmdsymptomchecker.models.SymptomRefinementData;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetric;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder;
import com.welrafen.wbmdsymptomchecker.requests.SymptomCheckerRequest;
import com.welrafen.wbmdsymptomchecker.responses.ConditionsResponse;
import com.welrafen.wbmdsymptomchecker.utils.CrashlyticsLogging;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EnterSymptomsFragment extends BaseFragment {

    private static final String TAG = "EnterSymptomsFragment";

    private CurrentSymptomsFragment mCurrentSymptomsFragment;
    private View mRootView;
    private View mTextViewNoSymptoms;
    private View mImageViewNoSymptoms;
    private View mViewCurrentSymptomsWrapper;
    private Context mContext;
    private Refinement[] mAvailableRefinements;
    private IFormValidationCallback mFormValidationCallback;
    /**
     * Page index handed to getConditionsRequestBuilder with every conditions request.
     */
    private int mPage;
    private TextView mSearchTextView;
    private TextView mTextViewSubHeader;
    /**
     * Mirrors the symptom list held in SymptomData; each add and remove in this class updates
     * both.
     */
    private List<SymptomCheckerTypeAheadResponse> mSelectedSymptoms = new ArrayList<>();
    private List<Refinement> mSelectedRefinements = new ArrayList<>();
    /**
     * Ids after removeDrugIdPrefix, used to skip duplicates and passed to the search screen as
     * "search_ids".
     */
    private Set<Integer> mDisplayedSymptomIds = new HashSet<>();
    /**
     * Set when the refinement dialog opens and reset by the next addSelectedSymptom, which uses it
     * to choose the analytics event for that add.
     */
    private boolean mHasRefinementDialogBeenShown = false;
    /**
     * Kept so that picking a row in the single-choice list can enable the positive button, which
     * starts out disabled.
     */
    private Button refinementSymptomsDialogPositiveButton = null;
    /**
     * Name of the row picked last; the positive handler matches it case-insensitively against the
     * refinement names.
     */
    private String mRefinementSymptomsDialogSelectedName = null;

    public EnterSymptomsFragment() {
    }

    public static EnterSymptomsFragment getInstance(int page,
                                                    IFormValidationCallback validationCallback) {
        // The callback and page are assigned straight to fields on the new instance; nothing goes
        // into an arguments bundle.
        EnterSymptomsFragment enterSymptoms = new EnterSymptomsFragment();
        enterSymptoms.mFormValidationCallback = validationCallback;
        enterSymptoms.mPage = page;
        return enterSymptoms;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so makeSymptomApiCall can build a SymptomCheckerRequest.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        mRootView = inflater.inflate(R.layout.fragment_enter_symptoms, container, false);
        mTextViewSubHeader = mRootView.findViewById(R.id.text_view_sub_header);
        mViewCurrentSymptomsWrapper = mRootView.findViewById(R.id.current_symptoms_fragment);
        mImageViewNoSymptoms = mRootView.findViewById(R.id.image_view_no_symptoms);
        mTextViewNoSymptoms = mRootView.findViewById(R.id.text_view_no_symptoms);
        // Both listener methods first change the selection, then ask for conditions again with
        // what remains; makeSymptomApiCall still updates the sub header even when no symptoms
        // remain and it sends nothing.
        mCurrentSymptomsFragment = CurrentSymptomsFragment.Companion.getInstance(
                new ISymptomsListener() {
                    @Override
                    public void onSymptomRemoved(SymptomCheckerTypeAheadResponse response) {
                        hideSoftKeyBoard(mSearchTextView);
                        removeSelectedSymptom(response);
                        makeSymptomApiCall(getConditionsRequestBuilder(mSelectedSymptoms,
                                mSelectedRefinements, mPage));
                    }

                    @Override
                    public void onSymptomsCleared(List<SymptomCheckerTypeAheadResponse> selectedSymptoms) {
                        hideSoftKeyBoard(mSearchTextView);
                        // The focused symptom in SymptomData is cleared before the lists are
                        // emptied, so no focus points at a removed symptom.
                        SymptomData.Companion.getInstance().setFocusedSymptom(null);
                        removeAllSymptoms(selectedSymptoms);
                        makeSymptomApiCall(getConditionsRequestBuilder(mSelectedSymptoms,
                                mSelectedRefinements, mPage));
                    }
                });

        // The child fragment is added on each onCreateView run, into the wrapper that the
        // no-symptoms views toggle.
        getChildFragmentManager().beginTransaction().add(R.id.current_symptoms_fragment,
                mCurrentSymptomsFragment).commit();
        // The search click handler is wired here only if the page is already visible; otherwise
        // setUserVisibleHint wires it once the page becomes visible.
        if (getUserVisibleHint()) {
            initializeActionsBarWithAutocomplete();
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // setUserVisibleHint can be called before onCreateView, and mRootView is null then, so
        // wiring waits for the view.
        if (isVisibleToUser && mRootView != null) {
            initializeActionsBarWithAutocomplete();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause(){
        // Dismisses any error snack bar still showing or queued so it does not stay on screen
        // after the fragment pauses.
        if (mErrorSnackBar != null && mErrorSnackBar.isShownOrQueued()) {
            mErrorSnackBar.dismiss();
        }

        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying a "search_response" parcelable and answering
        // SEARCH_SYMPTOMS_REQUEST are handled.
        if (data != null && data.hasExtra("search_response")) {

            SymptomCheckerTypeAheadResponse response = (SymptomCheckerTypeAheadResponse) data
                    .getParcelableExtra("search_response");
            if (response != null &&
                    data.hasExtra("search_response") &&
                    requestCode == ActivityCodes.SEARCH_SYMPTOMS_REQUEST) {
                // Each path through the refinement check ends in onAddAction with the response to
                // add and an action tag ("skip", "back", or an id) that addSelectedSymptom later
                // reads for analytics.
                handleSystemRefinement(response, new ISymptomRefinmentDialogEvent() {
                    @Override
                    public void onAddAction(SymptomCheckerTypeAheadResponse response,
                                            String symptomId) {
                        if(!mDisplayedSymptomIds.contains(response.getId())) {
                            handleSymptomSearchResponse(response, symptomId);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a page-view metric for the given page and last page, reads its module from the
     * "wapp.mmodule" entry, and sends it with the last page the manager reported sending.
     */
    private void sendOmniturePingByPage(int page, Integer lastPage) {
        String lastSentPage =
                WBMDOmnitureManager.shared.getLastSentPage();

        OmnitureMetric metric =
                OmnitureMetricBuilder
                        .buildPageView(page,
                                       lastPage,
                                       false,
                                       "");

        String module = (String) metric.getData().get("wapp.mmodule");
        WBMDOmnitureModule omnitureModule = new WBMDOmnitureModule(module, null, lastSentPage);
        WBMDOmnitureManager.sendPageView(
                metric.getPageName(), metric.getData(), omnitureModule);
    }

    /**
     * The refinement lookup key is the response id with its "dx_" prefix removed; for example
     * "dx_123" looks up "123".
     */
    private void handleSystemRefinement(final SymptomCheckerTypeAheadResponse response,
                                        final ISymptomRefinmentDialogEvent callback) {

        // When a symptom is selected, check for a refinement with a matching ID in
        // SymptomRefinementData. If there is one, show the user the list of refinement symptoms.
        // Allow the user to select that symptom instead of the search response.
        final List<RefinementSymptom> finalRefinementSymptoms = SymptomRefinementData.Companion.getInstance()
                .getUnusedRefinementSymptoms(response.getId().replace("dx_", ""));

        // after removing all of the used symptom IDs, we still have some to show the user
        if (finalRefinementSymptoms != null && finalRefinementSymptoms.size() > 0) {
            // Names are filtered again against mDisplayedSymptomIds, so the dialog lists only
            // refinement symptoms not yet on screen.
            final String[] refinementSymptomNames = getRefinementSymptomNames(finalRefinementSymptoms);
            if (refinementSymptomNames != null && refinementSymptomNames.length > 0) {
                showRefinementSymptomsDialog(response.getName(), refinementSymptomNames,
                        new IOnDialogAction() {
                            @Override
                            public void onDismissPositive() {
                                // Matches the picked name to a refinement symptom
                                // case-insensitively, because the listed names were capitalised;
                                // the first match is wrapped as a Refinement and then a search
                                // response, and the loop stops there.
                                for (int i = 0; i < finalRefinementSymptoms.size(); i++) {
                                    if (mRefinementSymptomsDialogSelectedName.equalsIgnoreCase(finalRefinementSymptoms.get(i).getName())) {
                                        Refinement refinement = new Refinement(finalRefinementSymptoms.get(i));
                                        // we need to get the refinement's ID so that
                                        // it will match the way the search responses act
                                        SymptomCheckerTypeAheadResponse responseFromRefinement = new SymptomCheckerTypeAheadResponse(refinement);
                                        callback.onAddAction(responseFromRefinement,
                                                responseFromRefinement.getId());
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onDismissNegative() {
                                // The user declined the refinement, so the original search
                                // response is added with the "skip" tag.
                                callback.onAddAction(response, "skip");
                            }

                            @Override
                            public void onSingleItemSelected(final int _position) {
                                // Picking any row enables the positive button, so
                                // onDismissPositive always has a selected name to compare.
                                if(refinementSymptomsDialogPositiveButton != null) {
                                    refinementSymptomsDialogPositiveButton.setEnabled(true);
                                }
                                // Position indexes the same array shown in the dialog, so it maps
                                // straight to the displayed name.
                                mRefinementSymptomsDialogSelectedName = refinementSymptomNames[_position];
                            }

                            @Override
                            public void onDismissCancel() {
                                // The dialog cannot be cancelled by an outside touch, so this runs
                                // on back-key cancel, and the original response is added with the
                                // "back" tag.
                                callback.onAddAction(response, "back");
                            }
                        });
            }
        } else {
            // With no unused refinements there is no dialog, and the symptom is added at once with
            // its own id as the action tag.
            callback.onAddAction(response, response.getId());
        }
    }

    private void showRefinementSymptomsDialog(String refinementName,
                                              String[] refinementSymptomNames,
                                              final IOnDialogAction onDialogAction) {

        // Set before the dialog shows, so the add that follows any dismissal sees the flag in
        // addSelectedSymptom.
        mHasRefinementDialogBeenShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getContext());
        builder.setTitle(String.format(getResources().getString(R.string.dialog_title_refine_symptom),
                refinementName));

        builder.setNegativeButton(getResources().getString(R.string.dialog_fefine_symptom_negative),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    onDialogAction.onDismissNegative();
                }
            });

        builder.setPositiveButton(getResources().getString(R.string.dialog_fefine_symptom_positive),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    onDialogAction.onDismissPositive();
                }
            });

        // A checked index of -1 starts with no row selected, which matches the disabled positive
        // button set below.
        builder.setSingleChoiceItems(refinementSymptomNames, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int position) {
                onDialogAction.onSingleItemSelected(position);
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                onDialogAction.onDismissCancel();
            }
        });

        AlertDialog dialog = builder.create();
        // Outside touches do not dismiss, so the dialog can only close through its buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // AlertDialog buttons can be fetched only after show(), so the positive button is disabled
        // and recoloured at this point.
        refinementSymptomsDialogPositiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if(refinementSymptomsDialogPositiveButton != null) {
            refinementSymptomsDialogPositiveButton.setEnabled(false);
            refinementSymptomsDialogPositiveButton.setTextColor(getResources().getColor(R.color.webmdblue));
        }

        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if(negativeButton != null) {
            negativeButton.setTextColor(getResources().getColor(R.color.transparent_black));
        }
    }

    /**
     * Keeps only refinement symptoms whose prefix-stripped dxp id is not displayed yet, and
     * capitalises each word of their names for display.
     */
    private String[] getRefinementSymptomNames(final List<RefinementSymptom> refinementSymptoms) {

        // limit the refinement symptoms only to those that haven't been used yet
        final List<String> refinementSymptomNamesList = new ArrayList<>();
        for (int i = 0; i < refinementSymptoms.size(); i++) {
            if(!mDisplayedSymptomIds.contains(removeDrugIdPrefix(refinementSymptoms.get(i).getDxpId()))) {
                refinementSymptomNamesList.add(StringExtensions.capitalizeEachWord(refinementSymptoms.get(i).getName()));
            }
        }

        // An empty result makes handleSystemRefinement show no dialog.
        return refinementSymptomNamesList.toArray(new String[refinementSymptomNamesList.size()]);
    }

    private void handleSymptomSearchResponse(SymptomCheckerTypeAheadResponse newSymptom,
            String refintmentDialogAction) {
        // Duplicate guard on the prefix-stripped id; a symptom already displayed changes nothing
        // and sends no request.
        if (!mDisplayedSymptomIds.contains(removeDrugIdPrefix(newSymptom.getId()))) {
            List<Integer> symptomIds = new ArrayList<>();
            for (SymptomCheckerTypeAheadResponse symptom : SymptomData.Companion.getInstance().getSymptoms()) {
                symptomIds.add(removeDrugIdPrefix(symptom.getId()));
            }
            // The search response is turned into a Refinement with the prefix-stripped id, name,
            // id and focus flag, and updateSymptomUI turns it back into a response.
            updateSymptomUI(new Refinement(removeDrugIdPrefix(newSymptom.getId()), newSymptom.getName(),
                    newSymptom.getBelteNexId(), newSymptom.isFocus()), refintmentDialogAction);
            // Focus is recomputed before the request so a lone symptom is sent as the primary one.
            setPrimarySymptom();
            makeSymptomApiCall(getConditionsRequestBuilder(mSelectedSymptoms, mSelectedRefinements, mPage));
        }
    }

    private void updateSymptomUI(Refinement refinement, String refintmentDialogAction) {
        // The numeric refinement id becomes the symptom id string; for example id 123 becomes
        // "123", with no prefix.
        SymptomCheckerTypeAheadResponse symptom = new SymptomCheckerTypeAheadResponse(String.valueOf(refinement.getId()),
                refinement.getName(), refinement.getWbmdId());
        symptom.setIsFocus(refinement.isFocus());
        // The symptom is added before its refinement, and the no-symptoms views are hidden before
        // the child view gets the new name.
        addSelectedSymptom(symptom, refintmentDialogAction);
        addSelectedRefinement(refinement);
        hideNoSymptomsUI();
        mCurrentSymptomsFragment.addSymptomToView(refinement.getName(), mSelectedSymptoms);
    }

    private void initializeActionsBarWithAutocomplete() {
        mSearchTextView = mRootView.findViewById(R.id.search_text_view);
        mSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed-id set is copied into an ArrayList and sent as the "search_ids"
                // extra; the pick returns to onActivityResult under SEARCH_SYMPTOMS_REQUEST.
                ArrayList<Integer> ids = new ArrayList<>();
                for (Integer id : mDisplayedSymptomIds) {
                    ids.add(id);
                }
                Intent searchIntent = new Intent(getActivity(), SymptomCheckerSearchActivity.class);
                searchIntent.putExtra("search_ids", ids);
                searchIntent.putExtra("search_type",
                    "search_type_symptoms");
                startActivityForResult(searchIntent, ActivityCodes.SEARCH_SYMPTOMS_REQUEST);
            }
        });
    }

    private void makeSymptomApiCall(ConditionsRequestBuilder requestBuilder) {
        // The sub header is updated before the early-exit check, so it follows the count even when
        // no request is sent.
        setSearchTextHint();
        SymptomCheckerRequest conditionsRequest = new SymptomCheckerRequest(mContext);
        // No request goes out if the child fragment is missing or the builder holds no symptoms,
        // for example after the last symptom is removed.
        if (mCurrentSymptomsFragment != null && requestBuilder.getSymptoms().length > 0) {
            mCurrentSymptomsFragment.showProgressBar();
            conditionsRequest.makeConditionsRequest(
                    requestBuilder, new ICallbackEvent<ConditionsResponse, Exception>() {
                        public void onError(final Exception exception) {
                            // Any failure sets the rate-limit flag in SymptomData, which
                            // setInitialData later reads to choose the bad-request strength view.
                            SymptomData.Companion.getInstance().setRateLimitReached(true);
                            // Server errors are logged with their HTTP status code; every other
                            // exception is logged with 0.
                            if (exception instanceof ServerError) {
                                ServerError serverError = (ServerError)exception;
                                CrashlyticsLogging.logNonFatalNetworkError(exception,
                                                                           serverError.networkResponse.statusCode,
                                                                           "Enter Symptoms Request failed");
                            } else {
                                CrashlyticsLogging.logNonFatalNetworkError(exception,
                                                                           0,
                                                                           "Enter Symptoms Request failed");
                            }
                            // When the list is empty, accuracy is set to 0 so the strength view
                            // has nothing to show.
                            if (mSelectedSymptoms != null && mSelectedSymptoms.size() == 0) {
                                // first item was deleted, so the strength view should go away
                                SymptomData.Companion.getInstance().setAccuracy(0);
                            }
                            mCurrentSymptomsFragment.updateStrengthViewForBadRequest();
                        }

                        public void onCompleted(final ConditionsResponse response) {
                            // A success clears the rate-limit flag and stores the server's
                            // accuracy before the child redraws its strength views.
                            SymptomData.Companion.getInstance().setRateLimitReached(false);
                            SymptomData.Companion.getInstance().setAccuracy(response.getAccuracy());
                            setPrimarySymptom();
                            mCurrentSymptomsFragment.updateStrengthViews(mSelectedSymptoms);
                        }
                    }
            );
        }
    }

    private void setSearchTextHint() {
        // The main-symptom prompt shows when nothing is selected; otherwise the prompt asks for
        // more symptoms.
        if (mSelectedSymptoms != null && mSelectedSymptoms.size() == 0) {
            mTextViewSubHeader.setText(getResources().getString(R.string.what_is_your_main_symptom));
        } else {
            mTextViewSubHeader.setText(getResources().getString(R.string.enter_more_symptoms_search_hint));
        }
    }

    private void addSelectedSymptom(SymptomCheckerTypeAheadResponse symptom, String refintmentDialogAction) {
        if (!mDisplayedSymptomIds.contains(removeDrugIdPrefix(symptom.getId()))) {
            // After a refinement dialog, "skip" or "back" logs a refinement search action and a
            // skip overlay page, while any other tag logs the symptom overlay page; with no
            // dialog, only a symptom search action is logged.
            if (mHasRefinementDialogBeenShown) {
                if (refintmentDialogAction.equals("skip") ||
                    refintmentDialogAction.equals("back")) {
                    // send a page load for the skip or back case
                    sendOmnitureSearchAction(String.valueOf(symptom.getId()),
                            "search_type_refinement_symptom", false);
                    sendOmniturePingByPage(1, 1, "sc-ovrly-skip", refintmentDialogAction);
                } else {
                    // send a page load for add
                    sendOmniturePingByPage(1, 1, "sc-ovrly-symp", refintmentDialogAction);
                }

                // Reset so the next add that did not come through the dialog is logged as a plain
                // search.
                mHasRefinementDialogBeenShown = false;
            } else {
                sendOmnitureSearchAction(String.valueOf(symptom.getId()),
                        "search_type_symptoms", false);
            }

            // The symptom is written to the displayed-id set, the local list and the shared
            // SymptomData list, then the form is marked valid.
            mDisplayedSymptomIds.add(removeDrugIdPrefix(symptom.getId()));
            mSelectedSymptoms.add(symptom);
            SymptomData.Companion.getInstance().getSymptoms().add(symptom);
            if (mFormValidationCallback != null) {
                mFormValidationCallback.onIsValid();
            }
        }
    }


    private void setPrimarySymptom() {
        // Only a single selected symptom is marked as focus; with two or more every flag is
        // cleared, and with none the loop does nothing.
        if (mSelectedSymptoms.size() == 1) {
            mSelectedSymptoms.get(0).setIsFocus(true);
        } else {
            for (SymptomCheckerTypeAheadResponse symptom : mSelectedSymptoms) {
                symptom.setIsFocus(false);
            }
        }
    }

    private void removeAllSymptoms(List<SymptomCheckerTypeAheadResponse> symptoms) {
        // Refinements are matched to each symptom in the passed list before the local collections
        // and SymptomData are cleared, then the form is marked not valid.
        for (SymptomCheckerTypeAheadResponse symptom : symptoms) {
            removeAssociatedRefinement(symptom);
        }
        if (mDisplayedSymptomIds != null) {
            mDisplayedSymptomIds.clear();
        }
        if (mSelectedSymptoms != null) {
            mSelectedSymptoms.clear();
        }
        SymptomData.Companion.getInstance().clearSymptoms();
        showNoSymptomsUI();
        if (mFormValidationCallback != null) {
            mFormValidationCallback.onIsNotValid();
        }
    }

    private void removeSelectedSymptom(SymptomCheckerTypeAheadResponse symptom) {
        if (mDisplayedSymptomIds.contains(removeDrugIdPrefix(symptom.getId()))) {
            // The prefix-stripped id is removed so the symptom can be picked again from search.
            mDisplayedSymptomIds.remove(removeDrugIdPrefix(symptom.getId()));
        }
        // List.remove(Object) removes by equals, so the same response must be found in both the
        // local and the shared list.
        mSelectedSymptoms.remove(symptom);
        removeAssociatedRefinement(symptom);
        SymptomCheckerTypeAheadResponse focusedSymptom = SymptomData.Companion.getInstance().getFocusedSymptom();
        // The shared focused symptom is cleared when its id matches the removed one, ignoring
        // case.
        if (focusedSymptom != null && focusedSymptom.getId().equalsIgnoreCase(symptom.getId())) {
            SymptomData.Companion.getInstance().setFocusedSymptom(null);
        }
        SymptomData.Companion.getInstance().getSymptoms().remove(symptom);
        // When the last symptom is gone, the empty-state views show and the form is marked not
        // valid.
        if (mSelectedSymptoms.size() < 1) {
            showNoSymptomsUI();
            if (mFormValidationCallback != null) {
                mFormValidationCallback.onIsNotValid();
            }
        }
        setPrimarySymptom();
    }

    private void removeAssociatedRefinement(SymptomCheckerTypeAheadResponse symptom) {
        Refinement matchingRefinement = null;
        // The loop does not stop at a match, so with several matches the last one found is
        // removed.
        for (Refinement refinement : mSelectedRefinements) {
            if (symptom != null && !StringExtensions.isNullOrEmpty(symptom.getId())
                    && removeDrugIdPrefix(symptom.getId()) == refinement.getId()) {
                matchingRefinement = refinement;
            }
        }
        if (matchingRefinement != null) {
            mSelectedRefinements.remove(matchingRefinement);
            // The refinement is removed from both the local list and SymptomData so they stay in
            // step.
            SymptomData.Companion.getInstance().getRefinements().remove(matchingRefinement);
        }
        setPrimarySymptom();
    }

    private void addSelectedRefinement(Refinement refinement) {
        mSelectedRefinements.add(refinement);
        SymptomData.Companion.getInstance().getRefinements().add(refinement);
    }

    /**
     * Resets the child view and this fragment's own collections; the lists held by SymptomData are
     * left as they are.
     */
    public void clearAllData() {
        if (mCurrentSymptomsFragment != null) {
            mCurrentSymptomsFragment.clearSymptoms();
        }

        if (mSelectedRefinements != null) {
            mSelectedRefinements.clear();
        }

        if (mSelectedSymptoms != null) {
            mSelectedSymptoms.clear();
        }

        if (mDisplayedSymptomIds != null) {
            mDisplayedSymptomIds.clear();
        }

        if (mAvailableRefinements != null) {
            mAvailableRefinements = null;
        }
    }

    /**
     * Rebuilds local state from SymptomData and needs an attached activity and the views bound in
     * onCreateView.
     */
    public void setInitialData() {
        getActivity().setTitle("Enter Symptoms");
        List<SymptomCheckerTypeAheadResponse> symptoms = SymptomData.Companion.getInstance().getSymptoms();
        List<Refinement> refinements = SymptomData.Companion.getInstance().getRefinements();

        if (mCurrentSymptomsFragment != null && symptoms != null && symptoms.size() > 0) {
            hideNoSymptomsUI();

            // A failed last request shows the bad-request strength view instead of strength
            // values.
            if (SymptomData.Companion.getInstance().isRateLimitReached()) {
                mCurrentSymptomsFragment.updateStrengthViewForBadRequest();
            } else {
                mCurrentSymptomsFragment.updateStrengthViews(symptoms);
            }

            // Each stored symptom goes into the id set and local list, and the child is given the
            // full stored list with each name.
            for (SymptomCheckerTypeAheadResponse symptom : symptoms) {
                mDisplayedSymptomIds.add(removeDrugIdPrefix(symptom.getId()));
                mSelectedSymptoms.add(symptom);
                mCurrentSymptomsFragment.addSymptomToView(symptom.getName(), symptoms);
            }
        } else if (mCurrentSymptomsFragment != null){
            showNoSymptomsUI();
            if (mFormValidationCallback != null) {
                mFormValidationCallback.onIsNotValid();
            }
            mCurrentSymptomsFragment.updateStrengthViews(mSelectedSymptoms);
        }

        // Stored refinements are added to whatever mSelectedRefinements already holds.
        if (refinements != null && refinements.size() > 0) {
            for (Refinement refinement : refinements) {
                mSelectedRefinements.add(refinement);
            }
        }

        // Conditions are requested only when stored symptoms exist; otherwise just the sub header
        // is set.
        if (mCurrentSymptomsFragment != null && symptoms != null && symptoms.size() > 0) {
            makeSymptomApiCall(getConditionsRequestBuilder(mSelectedSymptoms, mSelectedRefinements,
                    mPage));
        }
        setSearchTextHint();
    }

    private void hideNoSymptomsUI() {
        // Hides the empty-state text and image and shows the child wrapper; showNoSymptomsUI does
        // the reverse.
        mTextViewNoSymptoms.setVisibility(View.GONE);
        mImageViewNoSymptoms.setVisibility(View.GONE);
        mViewCurrentSymptomsWrapper.setVisibility(View.VISIBLE);
    }

    private void showNoSymptomsUI() {
        mTextViewNoSymptoms.setVisibility(View.VISIBLE);
        mImageViewNoSymptoms.setVisibility(View.VISIBLE);
        mViewCurrentSymptomsWrapper.setVisibility(View.GONE);
    }
}
