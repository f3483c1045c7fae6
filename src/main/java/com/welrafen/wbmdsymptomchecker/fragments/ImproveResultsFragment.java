/*
 * Builds the screen where a user refines a symptom check: choosing a primary symptom when several
 * are entered, answering a pregnancy question shown only to women aged 12 to 54, and attaching
 * medications and pre-existing conditions as removable tags. Medication and condition picks come
 * back from SymptomCheckerSearchActivity through onActivityResult, which writes them into the
 * shared SymptomData singleton and draws a tag; closing a tag removes the item from SymptomData
 * again. Pregnancy answers are read from and saved to the user settings held by
 * SharedPreferencesManager. onCreateView must run before setInitialData, which copies SymptomData
 * into the views, while clearAllData empties the child fragment's symptoms, the local lists and
 * the tags.
 */
package com.welrafen.wbmdsymptomchecker.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerSearchActivity;
import com.welrafen.wbmdsymptomchecker.adapters.PrimarySymptomAdapter;
import com.welrafen.wbmdsymptomchecker.callbacks.IFormValidationCallback;
import com.welrafen.wbmdsymptomchecker.callbacks.ISelectedPrimaryCondition;
import com.welrafen.wbmdsymptomchecker.contsants.ActivityCodes;
import com.welrafen.wbmdsymptomchecker.contsants.PregnantNames;
import com.welrafen.wbmdsymptomchecker.customviews.RemovableTag;
import com.welrafen.wbmdsymptomchecker.models.Refinement;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Has one child fragment contained within it: CurrentSymptomsFragment
 */
public class ImproveResultsFragment extends BaseFragment {

    /**
     * Fallback action bar height in dp, used by getToolBarHeight only when the platform
     * action_bar_size dimension cannot be found.
     */
    private static final int DEFAULT_TOOLBAR_HEIGHT = 56;
    /**
     * Ids of medications whose tags are on screen; onActivityResult skips a returned medication
     * whose id is already here, and the search screen receives these ids as "search_ids". Entries
     * are added in addSelectedMedication and dropped when the tag is closed or clearAllData runs.
     */
    private Set<String> mDisplayedMedicationIds = new HashSet<>();

    /**
     * Same role as the medication id set, for pre-existing conditions.
     */
    private Set<String> mDisplayedPreExistingConditionIds = new HashSet<>();

    /**
     * Caller-supplied handler for the skip link; it runs only after the focus state has been reset
     * in setUpSkipThisStepView.
     */
    private View.OnClickListener mSkipOnClickListener;
    private static final String[] PREGNANT_CHOICES = new String[]{PregnantNames.INSTANCE.getNotSpecified(),
            PregnantNames.INSTANCE.getNo(),PregnantNames.INSTANCE.getYes()};
    private final static String TAG = ImproveResultsFragment.class.getSimpleName();
    private TextView mTextViewMyHistory;
    private TextView mTextViewSkipThisStep;
    /**
     * Working copy of SymptomData's symptom list, refilled on each setInitialData call and each
     * skip tap and handed to the primary symptom adapter and child fragment. It holds the same
     * objects as SymptomData, so focus flags set through it change the shared symptoms.
     */
    private List<SymptomCheckerTypeAheadResponse> mSelectedSymptoms = new ArrayList<>();
    /**
     * Medications drawn as tags; the close handler searches this list by name to find which item
     * to drop from SymptomData.
     */
    private List<SymptomCheckerTypeAheadResponse> mSelectedMedications = new ArrayList<>();
    private List<SymptomCheckerTypeAheadResponse> mSelectedPreExistingConditions = new ArrayList<>();
    /**
     * Refinements copied from SymptomData by setInitialData, which appends to it; clearAllData
     * empties it.
     */
    private List<Refinement> mSelectedRefinements = new ArrayList<>();
    private CurrentSymptomsFragment mCurrentSymptomsFragment;
    private FlexboxLayout mMyHistoryLinearLayout;
    private IFormValidationCallback mFormValidationCallback;
    /**
     * Static cache for getToolBarHeight in pixels; -1 means not yet computed, and once set the
     * value is shared by every instance and never reset.
     */
    private static int toolBarHeight = -1;
    private PrimarySymptomAdapter mPrimarySymptomAdapter;
    private Button mButtonYesPregnant;
    private Button mButtonNotPregnant;
    private View mRootView;
    private View mMyHistoryWrapper;
    private View mPregnantWrapper;
    private View mPreExistingConditionsButtonWrapper;
    private View mPrimarySymptomLayout;
    private View mMedicationsButtonWrapper;
    private View historyDivider;

    /**
     * The callbacks are set directly on fields rather than through a Bundle, so an instance made
     * by the plain constructor has both null; the skip handler checks for null, and setInitialData
     * calls the validation callback whenever at least one symptom exists.
     */
    public static ImproveResultsFragment getInstance(IFormValidationCallback formValidationCallback, View.OnClickListener skiponClick) {

        ImproveResultsFragment improveResultsFragment = new ImproveResultsFragment();
        improveResultsFragment.mFormValidationCallback = formValidationCallback;
        improveResultsFragment.mSkipOnClickListener = skiponClick;
        return improveResultsFragment;
    }

    public ImproveResultsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        // mRootView is stored before the setup calls because each of them finds its views through
        // it; setUpPregnantViews does nothing while it is null.
        View view = inflater.inflate(R.layout.fragment_improve_results, container, false);
        mRootView = view;
        setUpPregnantViews();
        setUpMyHistoryViews();
        setUpMedicationsViews();
        setUpPreExistingConditionsViews();
        setUpCurrentSymptomsFragment();
        setUpSkipThisStepView();
        setUpPrimaryConditionRecyclerView();
        // The pagination handler gets the scroll view, two page name strings and an offset of
        // toolbar height plus 50dp in pixels; at density 2 with the 56dp fallback that is 112 +
        // 100.5, cast to 212. Any exception here is only traced, so the view is still returned.
        try {
            NestedScrollView sv = (NestedScrollView) view.findViewById(R.id.scroll_view);
            new WBMDOmniturePaginationHandler(getActivity(), sv, "sc/refine", "sc", (int) (getToolBarHeight(getContext()) + convertDpToPixel(getContext(), 50)));
        } catch (Exception e) {
            Trace.d(TAG, e.getMessage());
        }
        return view;
    }

    /**
     * Wires the radio list used to choose a primary symptom; a selection writes straight into
     * SymptomData's focused symptom rather than into this fragment.
     */
    private void setUpPrimaryConditionRecyclerView() {
        mPrimarySymptomLayout = mRootView.findViewById(R.id.select_primary_symptom_layout);
        RecyclerView symptomsRv = mRootView.findViewById(R.id.radio_recyclerview);
        symptomsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPrimarySymptomAdapter = new PrimarySymptomAdapter(new ISelectedPrimaryCondition() {
            @Override
            public void onPrimaryConditionSelected(SymptomCheckerTypeAheadResponse primaryCondition) {
                SymptomCheckerTypeAheadResponse focused = SymptomData.Companion.getInstance().getFocusedSymptom();
                // Tapping the already focused symptom clears focus and any other tap moves it:
                // with focus on id "ab", tapping "AB" sets null because ids compare ignoring case,
                // while tapping "cd" makes "cd" focused.
                if (focused != null && primaryCondition.getId().equalsIgnoreCase(focused.getId())) {
                    SymptomData.Companion.getInstance().setFocusedSymptom(null);
                } else {
                    SymptomData.Companion.getInstance().setFocusedSymptom(primaryCondition);
                }
            }
        });
        symptomsRv.setAdapter(mPrimarySymptomAdapter);
    }


    private void setUpSkipThisStepView() {
        mTextViewSkipThisStep = mRootView.findViewById(R.id.text_view_skip_step);
        mTextViewSkipThisStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSkipOnClickListener != null) {
                    mSelectedSymptoms.clear();
                    mSelectedSymptoms.addAll(SymptomData.Companion.getInstance().getSymptoms());
                    for (SymptomCheckerTypeAheadResponse s : mSelectedSymptoms) {
                        s.setIsFocus(false);
                    }
                    SymptomData.Companion.getInstance().setFocusedSymptom(null);
                    mPrimarySymptomAdapter.updateAdapter(mSelectedSymptoms);
                    mSkipOnClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * True only for a gender exactly equal to "female" (String.equals is case-sensitive, so
     * "Female" fails) together with an age accepted by checkAgeOfWomenPregnancyOptions.
     */
    private boolean shouldPregnantViewBeVisible() {
        SymptomCheckerUsersSettings usersSettings = SharedPreferencesManager.getUserSettings(getContext());
        boolean isWoman = usersSettings.getGender().equals("female");
        int ageOfUser = usersSettings.getAge();
        return isWoman && checkAgeOfWomenPregnancyOptions(ageOfUser);
    }

    /**
     * Return the height of the action bar in pixels
     *
     * @return toolbar height, or the default height converted to pixels if not available
     */
    public static int getToolBarHeight(Context context) {
        // Returns the cached value once a positive height was stored, whichever context is passed.
        if (toolBarHeight > 0)
            return toolBarHeight;
        Resources resources = context.getResources();
        int actionBarHeight;

        // Looks the platform dimension up by name; getIdentifier returns 0 when no such resource
        // exists, which selects the dp fallback, e.g. 56dp at density 3 gives 168.5, cast to 168.
        int actionBarHeightId = resources.getIdentifier("action_bar_size", "dimen", "android");
        if (actionBarHeightId > 0) {
            actionBarHeight = resources.getDimensionPixelSize(actionBarHeightId);
        } else {
            actionBarHeight = (int) convertDpToPixel(context, DEFAULT_TOOLBAR_HEIGHT);
        }

        toolBarHeight = actionBarHeight;
        return actionBarHeight;

    }

    /**
     * The added 0.5 makes callers that cast to int round to nearest instead of truncating: 3dp at
     * density 1.5 gives 5.0 and casts to 5, where the bare product 4.5 would cast to 4. The
     * returned float itself is 0.5 above the exact product.
     */
    public static float convertDpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }


    public void setUpPregnantViews() {


        // Called from onCreateView after mRootView is set; without a root view no views are found
        // or wired.
        if (mRootView != null) {
            {
                mPregnantWrapper = mRootView.findViewById(R.id.pregnant_wrapper);
                mButtonYesPregnant = mRootView.findViewById(R.id.button_yes_pregnant);
                mButtonNotPregnant = mRootView.findViewById(R.id.button_no_pregnant);

                SymptomCheckerUsersSettings usersSettings = SharedPreferencesManager.getUserSettings(getContext());

                //make pregnant wrapper invisible or visible
                if (!shouldPregnantViewBeVisible()) {

                    // When the question is hidden, the answer on the loaded settings object is set
                    // to null.
                    mPregnantWrapper.setVisibility(View.GONE);

                    if (usersSettings != null) {
                        usersSettings.setIsPregnant(null);
                    }

                } else {

                    mPregnantWrapper.setVisibility(View.VISIBLE);

                    // Restores the pill styling from the stored answer: true highlights yes, false
                    // (the explicit check below) highlights no, and null leaves both buttons as
                    // the layout draws them.
                    if (usersSettings.isPregnant() != null && usersSettings.isPregnant()) {

                        mButtonYesPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_pill_button));
                        mButtonYesPregnant.setTextColor(getResources().getColor(R.color.white));
                        mButtonNotPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.pregnancy_pill_button_not_selected));
                        mButtonNotPregnant.setTextColor(getResources().getColor(R.color.slightlyTransparentNavy));
                    } else {
                        // explicit check
                        if (usersSettings.isPregnant() != null && !usersSettings.isPregnant()) {
                            mButtonNotPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_pill_button));
                            mButtonNotPregnant.setTextColor(getResources().getColor(R.color.white));
                            mButtonYesPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.pregnancy_pill_button_not_selected));
                            mButtonYesPregnant.setTextColor(getResources().getColor(R.color.slightlyTransparentNavy));
                        }
                    }
                }

                // Yes works as a toggle: if true is already stored it is cleared to null,
                // otherwise true is stored and a tracking ping sent. Settings are reloaded at the
                // start of each click and saved at the end, so the answer outlives this view.
                mButtonYesPregnant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SymptomCheckerUsersSettings usersSettings = SharedPreferencesManager.getUserSettings(getContext());
                        if (usersSettings != null) {
                            if (usersSettings.isPregnant() != null && usersSettings.isPregnant()) {

                                //Deselect
                                usersSettings.setIsPregnant(null);
                                // Styling goes through post, so it runs from the button's UI queue
                                // after this click handler, including the save, has returned.
                                mButtonYesPregnant.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        mButtonYesPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.pregnancy_pill_button_not_selected));
                                        mButtonYesPregnant.setTextColor(getResources().getColor(R.color.slightlyTransparentNavy));
                                    }
                                });
                            } else {

                                sendOmnitureActionPing("sc-preg", "yes", "4117", "symptom checker");
                                usersSettings.setIsPregnant(true);
                                mButtonYesPregnant.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mButtonYesPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_pill_button));
                                        mButtonYesPregnant.setTextColor(getResources().getColor(R.color.white));
                                        mButtonNotPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.pregnancy_pill_button_not_selected));
                                        mButtonNotPregnant.setTextColor(getResources().getColor(R.color.slightlyTransparentNavy));
                                    }
                                });
                            }

                            SharedPreferencesManager.saveUserSettings(getContext(), usersSettings);
                        }

                        // Whichever branch ran, yes then stops taking clicks and no takes them, so
                        // the two buttons alternate.
                        mButtonYesPregnant.setClickable(false);
                        mButtonNotPregnant.setClickable(true);
                    }
                });

                // Mirrors the yes handler with false in place of true; afterwards no stops taking
                // clicks and yes takes them again.
                mButtonNotPregnant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SymptomCheckerUsersSettings usersSettings = SharedPreferencesManager.getUserSettings(getContext());
                        if (usersSettings != null) {
                            // This branch runs when no is tapped while false is already stored.
                            // The answer is cleared back to null and the button styles are reset.
                            if (usersSettings.isPregnant() != null && !usersSettings.isPregnant()) {

                                //Deselect
                                usersSettings.setIsPregnant(null);
                                mButtonNotPregnant.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        mButtonNotPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.pregnancy_pill_button_not_selected));
                                        mButtonNotPregnant.setTextColor(getResources().getColor(R.color.slightlyTransparentNavy));
                                    }
                                });
                            } else {

                                sendOmnitureActionPing("sc-preg", "no", "4117", "symptom checker");
                                usersSettings.setIsPregnant(false);
                                mButtonNotPregnant.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mButtonNotPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_pill_button));
                                        mButtonNotPregnant.setTextColor(getResources().getColor(R.color.white));
                                        mButtonYesPregnant.setBackgroundDrawable(getResources().getDrawable(R.drawable.pregnancy_pill_button_not_selected));
                                        mButtonYesPregnant.setTextColor(getResources().getColor(R.color.slightlyTransparentNavy));
                                    }
                                });
                            }
                            SharedPreferencesManager.saveUserSettings(getContext(), usersSettings);
                        }

                        mButtonYesPregnant.setClickable(true);
                        mButtonNotPregnant.setClickable(false);
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying a "search_response" parcelable are handled; the request code
        // decides between medication and pre-existing condition, and any other code is ignored.
        if (data != null && data.hasExtra("search_response")) {
            final SymptomCheckerTypeAheadResponse typeAheadResponse = data.getParcelableExtra("search_response");
            if (typeAheadResponse != null && data.hasExtra("search_response")) {

                // back from medications view
                if (requestCode == ActivityCodes.SEARCH_MEDICATIONS_REQUEST) {
                    {
                        // An id already shown as a tag is ignored, so picking the same medication
                        // twice adds it once; otherwise it goes into SymptomData first, then a
                        // deferred action call is sent, then the tag is drawn.
                        if (!mDisplayedMedicationIds.contains(typeAheadResponse.getId())) {
                            SymptomData.Companion.getInstance().getMedications().add(typeAheadResponse);
                            sendDeferredActionCall(typeAheadResponse.getId(), "search_type_medications", false);
                            addSelectedMedication(typeAheadResponse);
                        }
                    }
                }
                // back from pre existing conditions view
                else if (requestCode == ActivityCodes.SEARCH_PRE_EXISTING_CONDITIONS_REQUEST) {

                    // Same duplicate rule and order as the medication branch, against the
                    // condition id set and SymptomData's pre-existing conditions.
                    if (!mDisplayedPreExistingConditionIds.contains(typeAheadResponse.getId())) {
                        SymptomData.Companion.getInstance().getPreExistingConditions().add(typeAheadResponse);
                        sendDeferredActionCall(typeAheadResponse.getId(), "search_type_pre_existing", false);
                        addSelectedPreExistingCondition(typeAheadResponse);
                    }

                }
            }
        }
    }

    private void setUpMyHistoryViews() {

        // Collects the divider, wrapper, header and flex container of the history section, then
        // sets the header visibility from SymptomData.
        historyDivider = mRootView.findViewById(R.id.history_divider);

        mMyHistoryWrapper = mRootView.findViewById(R.id.my_history_wrapper);
        mTextViewMyHistory = mRootView.findViewById(R.id.text_view_my_history);
        mMyHistoryLinearLayout = (FlexboxLayout) (mRootView.findViewById(R.id.my_history_ll));

        handleMyHistoryTextViewVisibility();
    }

    /**
     * Decides from SymptomData's totals, not from the local lists: 0 medications and 0 conditions
     * hide the header and divider, while 2 medications and 0 conditions show them. INVISIBLE keeps
     * their space in the layout. The check is posted, so it reads the counts as they stand when
     * the queued run executes.
     */
    private void handleMyHistoryTextViewVisibility() {

        mTextViewMyHistory.post(new Runnable() {
            @Override
            public void run() {

                if (SymptomData.Companion.getInstance().getMedications().size() + SymptomData.Companion.getInstance().getPreExistingConditions().size() == 0) {
                    historyDivider.setVisibility(View.INVISIBLE);
                    mTextViewMyHistory.setVisibility(View.INVISIBLE);
                } else {
                    historyDivider.setVisibility(View.VISIBLE);
                    mTextViewMyHistory.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setUpMedicationsViews() {

        // Opens the search screen in medication mode with the ids already shown; the pick comes
        // back through onActivityResult under SEARCH_MEDICATIONS_REQUEST.
        mMedicationsButtonWrapper = mRootView.findViewById(R.id.current_medication_button_wrapper);
        mMedicationsButtonWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The set is copied into an ArrayList because Intent.putExtra has no List
                // overload; the cast below makes the call take the Serializable overload.
                List<String> selectedIds = new ArrayList<>();
                for (String typeAheadResponse : mDisplayedMedicationIds) {
                    selectedIds.add(typeAheadResponse);
                }
                Intent medicationsIntent = new Intent(getActivity(), SymptomCheckerSearchActivity.class);
                medicationsIntent.putExtra("search_ids", (ArrayList<String>) selectedIds);
                medicationsIntent.putExtra("search_type", "search_type_medications");
                startActivityForResult(medicationsIntent, ActivityCodes.SEARCH_MEDICATIONS_REQUEST);
            }
        });

    }

    private void setUpPreExistingConditionsViews() {

        // Same flow as the medication button, in pre-existing condition mode with
        // SEARCH_PRE_EXISTING_CONDITIONS_REQUEST.
        mPreExistingConditionsButtonWrapper = mRootView.findViewById(R.id.pre_existing_conditions_button_wrapper);
        mPreExistingConditionsButtonWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> selectedIds = new ArrayList<>();
                for (String typeAheadResponse : mDisplayedPreExistingConditionIds) {
                    selectedIds.add(typeAheadResponse);
                }
                Intent preExistingConditionsIntent = new Intent(getActivity(), SymptomCheckerSearchActivity.class);
                preExistingConditionsIntent.putExtra("search_ids", (ArrayList<String>) selectedIds);
                preExistingConditionsIntent.putExtra("search_type", "search_type_pre_existing");
                startActivityForResult(preExistingConditionsIntent, ActivityCodes.SEARCH_PRE_EXISTING_CONDITIONS_REQUEST);
            }
        });
    }

    /**
     * Draws one removable tag for a medication and keeps the id set and list in step with it;
     * adding the item to SymptomData is left to the caller.
     */
    private void addSelectedMedication(final SymptomCheckerTypeAheadResponse medicationResponse) {
        final RemovableTag medicationsTv = new RemovableTag(getContext());

        // Id and item are recorded at once, before the posted view work, so a duplicate check made
        // in between already sees this medication.
        mDisplayedMedicationIds.add(medicationResponse.getId());
        mSelectedMedications.add(medicationResponse);

        //show my history
        handleMyHistoryTextViewVisibility();

        // Tag text, colors and placement are queued on the container, which is also made visible
        // along with its wrapper. The margins are raw pixels, 35 to the right and 20 below, and
        // the params are set after addView, replacing the defaults addView supplied.
        mMyHistoryLinearLayout.post(new Runnable() {
            @Override
            public void run() {

                String capitalized = StringExtensions.capitalizeEachWord(medicationResponse.getName());
                medicationsTv.setText(capitalized);
                medicationsTv.setTextColor(getResources().getColor(R.color.symptomsText));
                medicationsTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.symptoms_background));

                mMyHistoryLinearLayout.setVisibility(View.VISIBLE);
                mMyHistoryWrapper.setVisibility(View.VISIBLE);

                mMyHistoryLinearLayout.addView(medicationsTv);

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);

                params.setMargins(0, 0, 35, 20);

                medicationsTv.setLayoutParams(params);
            }
        });

        // Closing a tag finds the first kept medication whose name matches the tag text ignoring
        // case, sends a search action with true, and removes it from SymptomData and the id set;
        // break stops after one match, so two same-named entries lose only one per close.
        medicationsTv.addOnCloseEvent(new RemovableTag.OnCloseEvent() {
            @Override
            public void onClose() {

                //Search in the list for the selected tag and remove it from the stored medications and displayed ids
                for (SymptomCheckerTypeAheadResponse selectedMedication : mSelectedMedications) {
                    if (selectedMedication.getName().equalsIgnoreCase(medicationsTv.getText().toString())) {
                        sendOmnitureSearchAction(selectedMedication.getId(), "search_type_medications", true);
                        SymptomData.Companion.getInstance().getMedications().remove(selectedMedication);
                        if (mDisplayedMedicationIds.contains(selectedMedication.getId()))
                            mDisplayedMedicationIds.remove(selectedMedication.getId());
                        break;
                    }
                }

                // View removal and the header refresh are posted after the data removal, so the
                // visibility check reads the reduced SymptomData count, e.g. closing the only
                // medication with no conditions drops the total to 0 and hides the header.
                mMyHistoryLinearLayout.post(new Runnable() {
                    @Override
                    public void run() {

                        mMyHistoryLinearLayout.removeView(medicationsTv);
                        handleMyHistoryTextViewVisibility();
                    }
                });
            }
        });
    }

    /**
     * Same flow as addSelectedMedication for a pre-existing condition: id and item are recorded at
     * once, the tag is drawn through a posted run, and closing it drops the item from SymptomData
     * and the condition id set.
     */
    private void addSelectedPreExistingCondition(final SymptomCheckerTypeAheadResponse preExistingCondition) {

        final RemovableTag preExistingConditionsTv = new RemovableTag(getContext());
        mDisplayedPreExistingConditionIds.add(preExistingCondition.getId());
        mSelectedPreExistingConditions.add(preExistingCondition);

        //show my history
        handleMyHistoryTextViewVisibility();

        mMyHistoryLinearLayout.post(new Runnable() {
            @Override
            public void run() {

                String capitalized = StringExtensions.capitalizeEachWord(preExistingCondition.getName());
                preExistingConditionsTv.setText(capitalized);
                preExistingConditionsTv.setTextColor(getResources().getColor(R.color.symptomsText));
                preExistingConditionsTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.symptoms_background));

                mMyHistoryLinearLayout.setVisibility(View.VISIBLE);
                mMyHistoryWrapper.setVisibility(View.VISIBLE);


                mMyHistoryLinearLayout.addView(preExistingConditionsTv);

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 35, 20);

                preExistingConditionsTv.setLayoutParams(params);
            }
        });

        // Matching is by tag text against condition names ignoring case, and only the first match
        // is removed.
        preExistingConditionsTv.addOnCloseEvent(new RemovableTag.OnCloseEvent() {
            @Override
            public void onClose() {


                //Search in the list for the selected tag and remove it from the stored conditions and displayed ids
                for (SymptomCheckerTypeAheadResponse selectedPreExistingCondition : mSelectedPreExistingConditions) {
                    if (selectedPreExistingCondition.getName().equalsIgnoreCase(preExistingConditionsTv.getText().toString())) {
                        sendOmnitureSearchAction(selectedPreExistingCondition.getId(), "search_type_pre_existing", true);
                        SymptomData.Companion.getInstance().getPreExistingConditions().remove(selectedPreExistingCondition);
                        if (mDisplayedPreExistingConditionIds.contains(selectedPreExistingCondition.getId()))
                            mDisplayedPreExistingConditionIds.remove(selectedPreExistingCondition.getId());
                        break;
                    }
                }

                mMyHistoryLinearLayout.post(new Runnable() {
                    @Override
                    public void run() {

                        mMyHistoryLinearLayout.removeView(preExistingConditionsTv);
                        handleMyHistoryTextViewVisibility();
                    }
                });
            }
        });
    }

    /**
     * Puts a fresh CurrentSymptomsFragment into the current_symptoms_fragment container; commit
     * only schedules the transaction, so the child is attached once it runs, not on return.
     */
    private void setUpCurrentSymptomsFragment() {
        mCurrentSymptomsFragment = CurrentSymptomsFragment.Companion.getInstance(false, false);
        getChildFragmentManager().
                beginTransaction()
                .replace(R.id.current_symptoms_fragment, mCurrentSymptomsFragment)
                .commit();
    }

    /**
     * Empties the child's symptoms, every history tag, the local lists and both id sets; each
     * view-side step is skipped when the view has not been created, and this method makes no call
     * on SymptomData itself.
     */
    public void clearAllData() {
        if (mCurrentSymptomsFragment != null)
            mCurrentSymptomsFragment.clearSymptoms();

        if (mMyHistoryLinearLayout != null) {
            mMyHistoryLinearLayout.removeAllViews();
        }

        if (mSelectedMedications != null) {
            mSelectedMedications.clear();
        }

        if (mSelectedSymptoms != null) {
            mSelectedSymptoms.clear();
        }

        if (mSelectedRefinements != null) {
            mSelectedRefinements.clear();
        }

        if (mSelectedPreExistingConditions != null) {
            mSelectedPreExistingConditions.clear();
        }

        if (mDisplayedMedicationIds != null) {
            mDisplayedMedicationIds.clear();
        }

        if (mDisplayedPreExistingConditionIds != null) {
            mDisplayedPreExistingConditionIds.clear();
        }
    }

    /**
     * Puts the stored symptom data into the designated views.
     */
    public void setInitialData() {

        // Reads SymptomData's refinement, condition and medication lists once; the loops below
        // iterate these lists.
        List<Refinement> refinements = SymptomData.Companion.getInstance().getRefinements();
        List<SymptomCheckerTypeAheadResponse> preExistingConditions = SymptomData.Companion.getInstance().getPreExistingConditions();
        List<SymptomCheckerTypeAheadResponse> medications = SymptomData.Companion.getInstance().getMedications();

        if (mSelectedRefinements == null) {
            mSelectedRefinements = new ArrayList<>();
        }
        // Appends rather than replaces, so entries from an earlier call stay until clearAllData
        // runs.
        for (Refinement refinement : refinements) {
            mSelectedRefinements.add(refinement);
        }

        mSelectedSymptoms.clear();
        mSelectedSymptoms.addAll(SymptomData.Companion.getInstance().getSymptoms());
        // Symptom views are only updated once the child fragment exists.
        if (mCurrentSymptomsFragment != null && mSelectedSymptoms != null) {
            if (mSelectedSymptoms.size() > 0) {

                if (mPrimarySymptomLayout != null) {
                    // A single symptom is made the focus automatically and the picker hidden, as
                    // there is nothing to choose; with two or more the picker is shown and
                    // refilled, and with zero it is hidden below.
                    if (mSelectedSymptoms.size() == 1) {
                        mSelectedSymptoms.get(0).setIsFocus(true);
                        mPrimarySymptomLayout.setVisibility(View.GONE);
                    } else {
                        mPrimarySymptomLayout.setVisibility(View.VISIBLE);
                        mPrimarySymptomAdapter.updateAdapter(mSelectedSymptoms);
                    }
                }

                // When SymptomData reports the rate limit, the child shows its bad request state
                // instead of the strength shadow.
                if (SymptomData.Companion.getInstance().isRateLimitReached()) {
                    mCurrentSymptomsFragment.updateStrengthViewForBadRequest();
                } else {
                    mCurrentSymptomsFragment.updateResultStrengthShadow(0, mSelectedSymptoms);
                }
                // Any non-empty symptom list counts as valid form input here.
                mFormValidationCallback.onIsValid();
                mCurrentSymptomsFragment.hideSymptoms();
            } else {
                if (mPrimarySymptomLayout != null) mPrimarySymptomLayout.setVisibility(View.GONE);
            }
        }

        // Each stored medication and condition is drawn again as a tag through the add methods,
        // which also refill the id sets; those methods do not consult the id sets, so tags still
        // in the container from before are kept alongside these.
        if (mMyHistoryLinearLayout != null) {
            for (SymptomCheckerTypeAheadResponse medication : medications) {
                addSelectedMedication(medication);
            }
        }

        if (mMyHistoryLinearLayout != null) {

            for (SymptomCheckerTypeAheadResponse preExistingCondition : preExistingConditions) {
                addSelectedPreExistingCondition(preExistingCondition);
            }
        }
    }

    /**
     * Inclusive range: ages 12 and 54 pass, 11 and 55 fail.
     */
    public boolean checkAgeOfWomenPregnancyOptions(int ageOfUser) {

        return ageOfUser >= 12 && ageOfUser <= 54;
    }
}
