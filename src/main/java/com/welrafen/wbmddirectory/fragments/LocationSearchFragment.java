/*
 * Lets the user type into the host activity's toolbar search field and shows matching physicians
 * and specialties, hospitals, pharmacies or locations, then moves on to result lists or detail
 * screens. onCreateView reads the navigation arguments into a LocationSearchViewModel, sets up the
 * toolbar field for the search type and registers this fragment as that field's TextWatcher. Each
 * text change starts one of two requests: an RxJava physician type-ahead (search type 0 with a
 * location set) or a callback-based ApiManager reference request. Results are drawn into the
 * RecyclerView through runOnUiThread and also stored in the view model. Item taps and the
 * keyboard's search action navigate with the generated direction classes, and onDestroyView
 * detaches the watcher and disposes the pending observer.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.DoctorSpecialityAdapter;
import com.welrafen.wbmddirectory.adapter.ReferenceAdapter;
import com.welrafen.wbmddirectory.adapter.SpecialtyAdapter;
import com.welrafen.wbmddirectory.api.ApiManager;
import com.welrafen.wbmddirectory.databinding.FragmentLocationSearchBinding;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.typeahead.PhysicianTypeAheadResponse;
import com.welrafen.wbmddirectory.http.responses.typeahead.Provider;
import com.welrafen.wbmddirectory.http.responses.typeahead.SpecialtyAPI;
import com.welrafen.wbmddirectory.intf.IDoctorSpecialityObjectSelectedListener;
import com.welrafen.wbmddirectory.intf.IReferenceReceivedListener;
import com.welrafen.wbmddirectory.intf.IReferenceSelectedListener;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.model.Hospital;
import com.welrafen.wbmddirectory.model.Pharmacy;
import com.welrafen.wbmddirectory.model.Physician;
import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.model.Specialty;
import com.welrafen.wbmddirectory.util.EnvironmentUtilKt;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.util.BelteNexException;
import com.welrafen.wbmddirectory.view_model.LocationSearchViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 *  A fragment to provide access to (select) a location to search in.
 *  Search types: 0 physician/specialty, 1 hospitals, 2 pharmacies,
 *  3 select location, 4 select location without close button.
 */
public class LocationSearchFragment extends BaseScrollableFragment implements TextWatcher {

    private static final String TAG = "LocationSearchFragment";
    private FragmentLocationSearchBinding mSearchBinding;

    private LocationAccessDialogFragment mLocationDialog;
    /**
     * Reused buffer for the latest type-ahead response. Each non-empty response clears it and
     * refills it with specialties, then physicians, and the same list object is then handed to the
     * adapter and the view model.
     */
    private List<Object> fullList = new ArrayList<>();
    private LocationSearchViewModel mViewModel;
    private ReferenceAdapter mReferenceAdapter;
    private DoctorSpecialityAdapter mDoctorSpecialityAdapter;
    private SpecialtyAdapter mSpecialtyAdapter;
    /**
     * Search type from the navigation arguments (0 physician/specialty, 1 hospitals, 2 pharmacies,
     * 3 or 4 location). It is copied into the view model, and the rest of the code reads the view
     * model's copy.
     */
    private int filterType;
    private String directoryType;
    /**
     * The clear button and the search field are found in the activity's layout, not in this
     * fragment's inflated view, so they stay around after this fragment's view is destroyed.
     */
    private ImageView clearRecent;
    private EditText toolbarEditSearchTitle;
    private ProgressDialog mLoadingDialog;
    /**
     * Set from the arguments and passed to the view model, which onCreateView checks to decide
     * whether to show the need-location error dialog.
     */
    private boolean initialErrorFlag;
    private ErrorFragmentDialog efd;
    /**
     * Observer for the newest physician type-ahead request; it is replaced on every qualifying
     * keystroke and disposed in onDestroyView if still active.
     */
    private DisposableObserver<PhysicianTypeAheadResponse> mPhysicianTypeAheadRxJavaObserver = null;

    /**
     * Builds an instance whose argument keys match the names onCreateView reads through
     * LocationSearchFragmentArgs; this overload leaves initialErrorFlag unset.
     */
    public static LocationSearchFragment newInstance(String directoryType, int filterType) {
        LocationSearchFragment locationSearchFragment = new LocationSearchFragment();
        Bundle args = new Bundle();
        args.putString("directoryType", directoryType);
        args.putInt("filterType", filterType);
        locationSearchFragment.setArguments(args);
        return locationSearchFragment;
    }

    /**
     * Same as the overload above, but also stores initialErrorFlag, which ends up in the view
     * model and makes onCreateView show the need-location error dialog.
     */
    public static LocationSearchFragment newInstance(String directoryType, int filterType, boolean showInitialErrorMessage) {
        LocationSearchFragment locationSearchFragment = new LocationSearchFragment();
        Bundle args = new Bundle();
        args.putString("directoryType", directoryType);
        args.putInt("filterType", filterType);
        args.putBoolean("initialErrorFlag", showInitialErrorMessage);
        locationSearchFragment.setArguments(args);

        return locationSearchFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The search field belongs to the activity toolbar, so the keyboard is hidden explicitly
        // when this screen pauses.
        Util.hideKeyboard(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_search, container, false);
        mSearchBinding = DataBindingUtil.bind(view);
        // The values are read back through the navigation-generated args class rather than from
        // the Bundle directly.
        LocationSearchFragmentArgs args = LocationSearchFragmentArgs.fromBundle(getArguments());
        directoryType = args.getDirectoryType();
        filterType = args.getFilterType();
        initialErrorFlag = args.getInitialErrorFlag();

        // The view model must exist before the toolbar setup, because setUpToolbarTitle reads the
        // search type from it.
        setUpViewModel();
        setUpToolbarTitle();

        // Error type 4 is passed through unchanged to Util.showErrorDialog.
        if (mViewModel.getShowSelectLocationError()) {
            showErrorDialog(getString(R.string.lhd_need_location_message), 4);
        }

        setUpRecyclerView();
        // Wires the "current location" header row before any results are drawn.
        onCurrentLocationClick();

        if (getActivity() != null) {
            clearRecent = getActivity().findViewById(R.id.lhd_search_image_view_clear_recent);
            toolbarEditSearchTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_edit_text);
        }

        if (toolbarEditSearchTitle != null) {
            // Registered only after setUpToolbarTitle has cleared the field, so that reset does
            // not fire onTextChanged and start a search.
            toolbarEditSearchTitle.addTextChangedListener(this);
        }
        // Depends on clearRecent having been found in the activity just above.
        onClearRecentClick();

        // When the view model already holds a list (for example after returning to this screen),
        // it is redrawn with a non-empty marker as request text; with no saved list, an empty list
        // is drawn with empty request text.
        String emptyListString = mViewModel.getFullList().isEmpty() ? "" : "NOT_EMPTY";
        displayAllSearchResults(emptyListString, mViewModel.getFullList());


        NestedScrollView nestedScrollView = view.findViewById(R.id.scrollview_fragment_location_search);

        // Touching the scroll area hides the keyboard; returning false leaves the touch unconsumed
        // so scrolling still works.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hideKeyboard(getActivity());
                return false;
            }
        });

        nestedScrollView.setNestedScrollingEnabled(false);

        return view;
    }

    private void setUpViewModel() {
        // The view model is scoped to this fragment. Its location and current location are copied
        // from the LHDirectoryFilter singleton each time the view is created.
        mViewModel = ViewModelProviders.of(this).get(LocationSearchViewModel.class);
        mViewModel.setLocation(LHDirectoryFilter.getInstance().getLocation());
        mViewModel.setCurrentLocation(LHDirectoryFilter.getInstance().getCurrentLocation());
        mViewModel.setDirectoryType(directoryType);
        mViewModel.setSearchType(filterType);
        mViewModel.setShowSelectLocationError(initialErrorFlag);
        mSearchBinding.setLocationSearchViewModel(mViewModel);
        mSearchBinding.setLifecycleOwner(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets this fragment take part in the options menu; onOptionsItemSelected below then
        // reports every item as handled without acting on it.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The location access dialog needs a context, so it is built here; onCurrentLocationClick
        // is the only place that uses it.
        mLocationDialog = new LocationAccessDialogFragment(getContext());
    }

    /**
     * Switches the activity toolbar from title mode to search mode, clears the field, sets its
     * hint and ping by search type, installs the keyboard-action handler, and focuses the field
     * with the soft keyboard shown.
     */
    private void setUpToolbarTitle() {
        if (getActivity() != null) {
            ((ImageView) getActivity().findViewById(R.id.lhd_main_activity_toolbar_image)).setVisibility(View.GONE);
            ((TextView) getActivity().findViewById(R.id.lhd_main_activity_toolbar_text)).setVisibility(View.GONE);
            ((LinearLayout) getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout)).setVisibility(View.VISIBLE);

            toolbarEditSearchTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_edit_text);
            // The field is cleared before this fragment adds its TextWatcher, so leftover text
            // from an earlier screen is removed without starting a search.
            toolbarEditSearchTitle.setText("");
        }

        // Type 4 sets the same hint as type 3 but sends no ping.
        switch (mViewModel.getSearchType()) {
            case 1: // hospitals
                toolbarEditSearchTitle.setHint("Hospital name");
                mViewModel.sendOmniturePing("keywordsearch");
                break;
            case 2: // pharmacies
                toolbarEditSearchTitle.setHint("Pharmacy name");
                mViewModel.sendOmniturePing("keywordsearch");
                break;
            case 3: // select location
                toolbarEditSearchTitle.setHint("City and state or ZIP");
                mViewModel.sendOmniturePing("selectlocation");
                break;
            case 4: // select location without close button
                toolbarEditSearchTitle.setHint("City and state or ZIP");
                break;
            default:
                toolbarEditSearchTitle.setHint("Physician name or specialty");
                mViewModel.sendOmniturePing("keywordsearch");
                break;
        }

        toolbarEditSearchTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String enteredText = toolbarEditSearchTitle.getText().toString();
                // The action is ignored (returns false) only when it is neither SEARCH nor
                // IME_NULL, a key event is present, and that key is not Enter. For example,
                // IME_ACTION_DONE with a null event carries on to the search below.
                if ((actionId != EditorInfo.IME_ACTION_SEARCH) && (actionId != EditorInfo.IME_NULL) &&
                        (keyEvent != null) && (keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    if (keyEvent != null) {
                        keyEvent.getAction();
                    }
                    return false;
                }

                // Empty text does nothing, but the action is still consumed by the final return
                // true.
                if (enteredText.length() > 0) {
                    // Navigation to result lists needs a location. Type 0 opens the physician list
                    // as a location search; types 1 and 2 open the simple list with the search
                    // type passed along.
                    if (mViewModel.getLocation() != null) {
                        if (mViewModel.getSearchType() == 0) {
                            LocationSearchFragmentDirections.ActionLocationSearchFragmentToPhysicianSearchResultListFragment action =
                                    LocationSearchFragmentDirections.actionLocationSearchFragmentToPhysicianSearchResultListFragment();
                            action.setLhdIsLocationSearch(true);
                            action.setLhCurrentText(enteredText);

                            Navigation.findNavController(getView()).navigate(action);
                        } else if ((mViewModel.getSearchType() == 2) ||
                                (mViewModel.getSearchType() == 1)) {
                            LocationSearchFragmentDirections.ActionLocationSearchFragmentToSimpleSearchResultListFragment action =
                                    LocationSearchFragmentDirections.actionLocationSearchFragmentToSimpleSearchResultListFragment();
                            action.setLhdSearchType(mViewModel.getSearchType());
                            action.setLhCurrentText(enteredText);

                            Navigation.findNavController(getView()).navigate(action);
                        } // else if search type is select location, clicking the done button clicks the first element
                    }

                    // For location selection, the search key acts as a tap on the first visible
                    // row. This check runs whether or not a location is set.
                    if (mViewModel.getSearchType() == 3) {
                        if (mSearchBinding.searchRecyclerView.getChildAt(0) != null) {
                            mSearchBinding.searchRecyclerView.getChildAt(0).performClick();
                        }
                    }
                }

                // Every action that reaches this point is consumed, so the field does not also
                // handle it by default.
                return true;
            }
        });

        toolbarEditSearchTitle.setFocusableInTouchMode(true);
        toolbarEditSearchTitle.setFocusable(true);
        toolbarEditSearchTitle.requestFocus();

        // Shows the keyboard on the freshly focused field. This line assumes the fragment is
        // attached to an activity.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(toolbarEditSearchTitle, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onDestroyView() {

        // A type-ahead response arriving after this point would touch views of a destroyed view,
        // so the pending observer is disposed first.
        if (mPhysicianTypeAheadRxJavaObserver != null && !mPhysicianTypeAheadRxJavaObserver.isDisposed()) {
            mPhysicianTypeAheadRxJavaObserver.dispose();
        }

        if (toolbarEditSearchTitle != null) {
            // The toolbar field lives in the activity and outlives this view, so the watcher must
            // be removed or later typing would keep calling into this fragment.
            toolbarEditSearchTitle.removeTextChangedListener(this);
        }

        super.onDestroyView();

        Util.hideKeyboard(getActivity());
    }

    private void setUpRecyclerView() {
        // Hands the list and the activity to BaseScrollableFragment.
        setOnScrollView(mSearchBinding.searchRecyclerView);
        setActivity(getActivity());

        LinearLayoutManager updatedLayoutManager = new LinearLayoutManager(getActivity());
        if (mSearchBinding.searchRecyclerView != null) {
            mSearchBinding.searchRecyclerView.setLayoutManager(updatedLayoutManager);
            // Nested scrolling is turned off here and on the outer NestedScrollView in
            // onCreateView.
            mSearchBinding.searchRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The ApiManager is only used in the final branch, for reference searches.
        ApiManager apiManager = ApiManager.getInstance(getActivity());

        String currentText = toolbarEditSearchTitle.getText().toString();
        // Non-empty text shows the clear button and the loading state. Empty text hides the button
        // and resets both the loading and the empty-result flags, so no "no results" state
        // remains.
        if (currentText.length() > 0) {
            clearRecent.setVisibility(View.VISIBLE);
            mViewModel.setIsLoading(true);
        } else {
            clearRecent.setVisibility(View.GONE);
            mViewModel.setIsLoading(false);
            mViewModel.setIsResultEmpty(false);
        }

        // Physician searches with a location use the RxJava type-ahead. If the text is empty they
        // show a blank list. Every other case, including type 0 with no location, goes through the
        // ApiManager reference request.
        if ((mViewModel.getSearchType() == 0) &&
                (mViewModel.getLocation() != null) && !currentText.isEmpty()) {

            // A fresh observer is needed per request, because a DisposableObserver can be
            // subscribed only once.
            mPhysicianTypeAheadRxJavaObserver = getPhysicianObserver();

            // The request runs on a new thread and is observed on the main thread, so onNext can
            // touch views and the view model directly.
            mViewModel.getPhysicianTypeAheadResponse(
                    EnvironmentUtilKt.getRequestHeaders(getActivity()),
                    charSequence.toString(),
                    EnvironmentManager.getInstance(getContext()).getLhdTypeAheadLink()
            ).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mPhysicianTypeAheadRxJavaObserver);
        } else if ((mViewModel.getSearchType() == 0) &&
                (mViewModel.getLocation() != null) && currentText.isEmpty()) {

            displayBlankScreen();
        } else {
            // Also covers empty text for non-physician types; fetchReferencesForRequest then shows
            // an empty list.
            fetchReferencesForRequest(apiManager, currentText);
        }

    }

    private DisposableObserver<PhysicianTypeAheadResponse> getPhysicianObserver() {
        return new DisposableObserver<PhysicianTypeAheadResponse>() {
            @Override
            public void onNext(PhysicianTypeAheadResponse physicianTypeAheadResponse) {
                Trace.d(TAG, "Successful rx java retrofit call");
                // The response, its query or the query text may be null; any of these counts as an
                // empty query, and the response is then dropped.
                String query = physicianTypeAheadResponse != null && physicianTypeAheadResponse.getQuery() != null && physicianTypeAheadResponse.getQuery().getQ() != null ?
                        physicianTypeAheadResponse.getQuery().getQ() : "";

                if (!query.isEmpty()) {
                    List<Reference> listPhy = createPhysicianList(physicianTypeAheadResponse);
                    List<Specialty> listSpe = createSpecialityList(physicianTypeAheadResponse);
                    // The shared buffer is cleared only once a usable response has arrived, so
                    // earlier results remain until then.
                    fullList.clear();

                    // Specialties are added before physicians, so they appear first in the
                    // combined list.
                    if (listSpe != null && listSpe.size() > 0)
                        fullList.addAll(listSpe);

                    if (listPhy != null && listPhy.size() > 0)
                        fullList.addAll(listPhy);

                    // An empty combined list leads to the no-results state in handleFullList.
                    handleFullList(physicianTypeAheadResponse.getQuery().getQ(), fullList);
                }
            }

            @Override
            public void onError(Throwable e) {
                Trace.d(TAG, "There was an error in the rx location fragment observer: " + e.toString());
                // Clearing the loading flag on both error and completion ends the spinner state on
                // every path.
                mViewModel.setIsLoading(false);
            }

            @Override
            public void onComplete() {
                Trace.d(TAG, "RxJava call completed");
                mViewModel.setIsLoading(false);
            }
        };
    }

    /**
     * A non-empty list is drawn and saved in the view model. A null or empty list shows the
     * no-results header for the query instead.
     */
    private void handleFullList(String requestText, List<Object> fullList) {
        if (fullList != null && fullList.size() > 0) {
            displayAllSearchResults(requestText, fullList);
            mViewModel.addFullList(fullList);
        } else {
            showNoResults(requestText);
        }
    }

    /**
     * Maps each type-ahead Provider to a Physician with id, names, photo, specialty list and
     * city/state. It returns null (not an empty list) when the response has no providers section
     * or list.
     */
    private List<Reference> createPhysicianList(PhysicianTypeAheadResponse physicianTypeAheadResponse) {

        if (physicianTypeAheadResponse.getProviders() != null && physicianTypeAheadResponse.getProviders().getProvidersList() != null) {
            List<Provider> listReferences = physicianTypeAheadResponse.getProviders().getProvidersList();
            List<Reference> list = new ArrayList<>();

            for (Provider provider : listReferences) {
                Physician physician = new Physician();
                physician.setId(provider.getProviderid());
                physician.setFirstName(provider.getFirstname());
                physician.setLastName(provider.getLastname());
                physician.setFullName(provider.getFullname());
                physician.setmPhotoUrl(provider.getPhotourl());
                physician.setSpecialty(provider.getSpecialtylist());
                physician.setCity(provider.getCity());
                physician.setState(provider.getState());
                list.add(physician);
            }

            return list;
        }

        return null;
    }

    /**
     * Maps each SpecialtyAPI to a Specialty named after it. The id is the first entry of its
     * specialty list when that list is non-null, and stays unset otherwise. It returns null when
     * the lookup or its specialties are missing.
     */
    private List<Specialty> createSpecialityList(PhysicianTypeAheadResponse physicianTypeAheadResponse) {

        if (physicianTypeAheadResponse.getLookup() != null && physicianTypeAheadResponse.getLookup().getSpecialties() != null) {
            Iterator listReferences = physicianTypeAheadResponse.getLookup().getSpecialties().listIterator();
            List<Specialty> list = new ArrayList<>();

            while (listReferences.hasNext()) {
                SpecialtyAPI specialtyAPI = (SpecialtyAPI) listReferences.next();
                Specialty specialty = new Specialty();
                if (specialtyAPI.getSpecialtyMvs() != null) {
                    specialty.setId(specialtyAPI.getSpecialtyMvs().get(0));
                }
                specialty.setName(specialtyAPI.getName());
                list.add(specialty);
            }

            return list;
        }

        return null;
    }

    /**
     * For physician searches, a blank screen is the same empty, header-less list used for ordinary
     * empty requests.
     */
    private void displayBlankScreen() {
        displayNoResultsNormalRequest();
    }

    private void fetchReferencesForRequest(ApiManager apiManager, String currentText) {
        try {
            // The text is URL-encoded before the request, so "new york" becomes "new+york". If
            // encoding fails, the raw text is used.
            currentText = URLEncoder.encode(currentText, "UTF-8");
        } catch (Exception ex) {
            // allow text to flow through
        }

        // Checked after encoding; an empty query skips the network and draws an empty list.
        if (StringExtensions.isNotEmpty(currentText)) {
            try {
                apiManager.fetchSearchReferenceResultsForRequest(mViewModel.getSearchType(), currentText, mViewModel.getLocation(), new IReferenceReceivedListener() {
                    @Override
                    public void onReferenceListReceived(final String requestText, final List<Reference> referenceList) {
                        // Reads what the field holds now, which may differ from the text this
                        // response was requested for.
                        final String currText = toolbarEditSearchTitle.getText().toString();

                        if (getActivity() != null) {
                            // The loading flag is cleared on the UI thread because this callback
                            // is not assumed to run there.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mViewModel.setIsLoading(false);
                                }
                            });
                        }

                        String workingText = currText;
                        try {
                            // The current text is encoded the same way as the request, so the two
                            // can be compared like with like.
                            workingText = URLEncoder.encode(workingText, "UTF-8");
                        } catch (Exception ex) {
                            com.welrafen.wbmdcommons.logging.Trace.e(TAG, ex.getMessage());
                        }

                        // Stale responses are dropped. If the user typed "cam" and then "camb", a
                        // response for "cam" no longer matches "camb" and is ignored. The
                        // comparison ignores case.
                        if (StringExtensions.isNotEmpty(requestText) && StringExtensions.isNotEmpty(workingText) && (requestText.equalsIgnoreCase(workingText))) {
                            mViewModel.getSearchType();
                            handleSearchResults(requestText, referenceList);
                        }
                    }


                    @Override
                    public void onReferenceRequestFailed(BelteNexException ex) {
                        // Failures end the loading state and are shown to the user as a long
                        // toast.
                        mViewModel.setIsLoading(false);
                        ex.showToast(getActivity(), Toast.LENGTH_LONG);
                        com.welrafen.wbmdcommons.logging.Trace.e(TAG, ex.getMessage());
                    }
                });
            } catch (Exception ex) {
                // Covers exceptions thrown while starting the request itself, as opposed to
                // failures reported through the callback.
                mViewModel.setIsLoading(false);
                com.welrafen.wbmdcommons.logging.Trace.e(TAG, ex.getMessage());
            }

        } else {
            displayNoResultsNormalRequest();
        }
    }

    /**
     * Hides the "... near ..." header, stops loading and draws an empty reference list with empty
     * request text.
     */
    private void displayNoResultsNormalRequest() {
        mSearchBinding.searchRecyclerViewHeader.setVisibility(View.GONE);
        mViewModel.setIsLoading(false);
        displaySearchResults("", new ArrayList<Reference>());
    }

    /**
     * Same shape as handleFullList, but for reference results: it draws and saves them, or shows
     * the no-results state.
     */
    private void handleSearchResults(String requestText, List<Reference> referenceList) {
        if (referenceList != null && referenceList.size() > 0) {
            displaySearchResults(requestText, referenceList);
            mViewModel.addAll(referenceList);
        } else {
            showNoResults(requestText);
        }
    }

    public void onClearRecentClick() {

        clearRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with empty text, which hides this button
                // and resets the result list.
                toolbarEditSearchTitle.setText("");
            }
        });
    }

    public void onCurrentLocationClick() {

        mSearchBinding.searchRecyclerViewHeaderLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With GPS on and location permission granted, this screen closes. If a current
                // location is known, it first becomes the filter's location; otherwise it closes
                // without changing anything.
                if (Util.isGPSOn(getContext(), getContext().getContentResolver()) &&
                        Util.checkLocationPermissionGranted(getContext())) {

                    if (mViewModel.getCurrentLocation() != null) {

                        LHDirectoryFilter.getInstance().setLocation(LHDirectoryFilter.getInstance().getCurrentLocation());

                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    } else {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                } else {
                    // Otherwise the access dialog opens: with true when permission is missing, and
                    // with false when permission is granted but GPS is off.
                    boolean permissionGranted = Util.checkLocationPermissionGranted(getContext());
                    if (!permissionGranted) {
                        mLocationDialog.onCreateDialog(null, true);
                    } else {
                        mLocationDialog.onCreateDialog(null, false);
                    }
                }
            }
        });
    }

    /**
     * Draws mixed specialty/physician results on the UI thread. Location selection (type 3) gets
     * an adapter without a selection listener; other types get a listener that dispatches on the
     * runtime class of the tapped item.
     */
    private void displayAllSearchResults(final String requestText, final List<Object> fullList) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loading dialog is shown and hidden within this same runnable, around the
                    // adapter swap.
                    showLoadingDialog();
                    mViewModel.setIsResultEmpty(false);

                    mDoctorSpecialityAdapter = new DoctorSpecialityAdapter(getActivity(), fullList);
                    // The adapter built just above is used only for type 3; other types replace it
                    // with one that has a listener.
                    if (mViewModel.getSearchType() == 3) {
                        mSearchBinding.searchRecyclerView.setAdapter(mDoctorSpecialityAdapter);
                    } else {
                        mDoctorSpecialityAdapter = new DoctorSpecialityAdapter(getActivity(), new IDoctorSpecialityObjectSelectedListener() {
                            @Override
                            public void onItemSelected(Object object) {
                                if (object != null) {
                                    if (object instanceof Pharmacy) {
                                        Reference pharmacy = (Reference) object;
                                        showPharmacyDetails(pharmacy);
                                    }
                                    if (object instanceof Hospital) {
                                        Reference hospital = (Reference) object;
                                        showHospitalDetails(hospital);
                                    }
                                    if (object instanceof Physician) {
                                        Reference physician = (Reference) object;
                                        showPhysicianDetails(physician);
                                    }
                                    // A tapped specialty becomes the filter's specialty facet
                                    // (name and id), then opens the physician result list as a
                                    // location search named after the specialty.
                                    if (object instanceof Specialty) {
                                        Specialty specialty = (Specialty) object;
                                        Facet facet = new Facet();
                                        facet.setName(specialty.getName());
                                        facet.setId(specialty.getId());
                                        LHDirectoryFilter.getInstance().setSpecialty(facet);

                                        View view = getView();

                                        LocationSearchFragmentDirections.ActionLocationSearchFragmentToPhysicianSearchResultListFragment action =
                                                LocationSearchFragmentDirections.actionLocationSearchFragmentToPhysicianSearchResultListFragment();
                                        action.setLhdIsLocationSearch(true);
                                        action.setLhCurrentText(specialty.getName());

                                        Navigation.findNavController(view).navigate(action);
                                    }
                                }
                            }
                        });
                        mSearchBinding.searchRecyclerView.setAdapter(mDoctorSpecialityAdapter);
                    }

                    // Items are always set through setItemsForRequest, for both adapter kinds,
                    // together with the request text.
                    mDoctorSpecialityAdapter.setItemsForRequest(requestText, fullList);

                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Like displayAllSearchResults, but for Reference lists from ApiManager. It also updates the
     * header through setUpViews, and taps dispatch only to the pharmacy, hospital and physician
     * detail screens.
     */
    private void displaySearchResults(final String requestText, final List<Reference> referenceList) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();

                    setUpViews(requestText);

                    mViewModel.setIsResultEmpty(false);

                    // Type 3 gets a ReferenceAdapter without a selection listener.
                    if (mViewModel.getSearchType() == 3) {
                        mReferenceAdapter = new ReferenceAdapter(getActivity());
                        mSearchBinding.searchRecyclerView.setAdapter(mReferenceAdapter);
                    } else {
                        mReferenceAdapter = new ReferenceAdapter(getActivity(), new IReferenceSelectedListener() {
                            @Override
                            public void onReferenceSelected(Reference reference) {
                                if (reference != null) {
                                    if (reference instanceof Pharmacy) {
                                        showPharmacyDetails(reference);
                                    }
                                    if (reference instanceof Hospital) {
                                        showHospitalDetails(reference);
                                    }
                                    if (reference instanceof Physician) {
                                        showPhysicianDetails(reference);
                                    }
                                }
                            }
                        });
                        mSearchBinding.searchRecyclerView.setAdapter(mReferenceAdapter);
                    }

                    // The adapter is rebuilt and filled on every call, even when the list is
                    // empty.
                    mReferenceAdapter.setItemsForRequest(requestText, referenceList);

                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * The three detail helpers below navigate only when a fragment manager is present, passing the
     * reference id to the matching detail screen.
     */
    private void showPharmacyDetails(Reference reference) {
        if (getFragmentManager() != null) {
            View view = getView();

            LocationSearchFragmentDirections.ActionLocationSearchFragmentToLHDirectoryPharmacyDetails action =
                    LocationSearchFragmentDirections.actionLocationSearchFragmentToLHDirectoryPharmacyDetails();
            action.setLhPharmacyId(reference.getId());
            Navigation.findNavController(view).navigate(action);
        }
    }

    private void showHospitalDetails(Reference reference) {
        if (getFragmentManager() != null) {
            View view = getView();

            LocationSearchFragmentDirections.ActionLocationSearchFragmentToLHDirectoryHospitalDetails action =
                    LocationSearchFragmentDirections.actionLocationSearchFragmentToLHDirectoryHospitalDetails();
            action.setHospitalIdKey(reference.getId());
            Navigation.findNavController(view).navigate(action);
        }
    }

    private void showPhysicianDetails(Reference reference) {
        if (getFragmentManager() != null && getActivity() != null) {
            View view = getView();

            LocationSearchFragmentDirections.ActionLocationSearchFragmentToPhysicianProfileFragment action =
                    LocationSearchFragmentDirections.actionLocationSearchFragmentToPhysicianProfileFragment();
            action.setLhdPhysicianProfileId(reference.getId());
            Navigation.findNavController(view).navigate(action);
        }
    }

    /**
     * Shows the current-location row for the two location search types. For hospital, pharmacy and
     * physician types with non-empty request text, it shows a "near" header built from the
     * location, for example "Pharmacies near Austin, TX". It uses the city alone when the state is
     * empty, and otherwise the state alone. It expects getLocation() to be non-null for the
     * non-location types.
     */
    private void setUpViews(String requestText) {
        // These two constants are checked first, so they take precedence over the numeric checks
        // below.
        if (mViewModel.getSearchType() == ReferenceTypes.SEARCH_TYPE_LOC || mViewModel.getSearchType() == ReferenceTypes.SEARCH_TYPE_FILTER_LOC) {
            mSearchBinding.searchRecyclerViewHeaderLocation.setVisibility(View.VISIBLE);
        } else if (mViewModel.getSearchType() == 2) {
            if (StringExtensions.isNotEmpty(requestText)) {
                mSearchBinding.searchRecyclerViewHeader.setVisibility(View.VISIBLE);

                if (StringExtensions.isNotEmpty(mViewModel.getLocation().getCity()) && StringExtensions.isNotEmpty(mViewModel.getLocation().getState())) {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Pharmacies near %s, %s", mViewModel.getLocation().getCity(), mViewModel.getLocation().getState()));
                } else if (StringExtensions.isNotEmpty(mViewModel.getLocation().getCity())) {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Pharmacies near %s", mViewModel.getLocation().getCity()));
                } else {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Pharmacies near %s", mViewModel.getLocation().getState()));
                }
            }
        } else if (mViewModel.getSearchType() == 1) {
            if (StringExtensions.isNotEmpty(requestText)) {
                mSearchBinding.searchRecyclerViewHeader.setVisibility(View.VISIBLE);

                if (StringExtensions.isNotEmpty(mViewModel.getLocation().getCity()) && StringExtensions.isNotEmpty(mViewModel.getLocation().getState())) {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Hospitals near %s, %s", mViewModel.getLocation().getCity(), mViewModel.getLocation().getState()));
                } else if (StringExtensions.isNotEmpty(mViewModel.getLocation().getCity())) {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Hospitals near %s", mViewModel.getLocation().getCity()));
                } else {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Hospitals near %s", mViewModel.getLocation().getState()));
                }
            }
        } else {
            if (StringExtensions.isNotEmpty(requestText)) {
                mSearchBinding.searchRecyclerViewHeader.setVisibility(View.VISIBLE);

                if (StringExtensions.isNotEmpty(mViewModel.getLocation().getCity()) && StringExtensions.isNotEmpty(mViewModel.getLocation().getState())) {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Physicians near %s, %s", mViewModel.getLocation().getCity(), mViewModel.getLocation().getState()));
                } else if (StringExtensions.isNotEmpty(mViewModel.getLocation().getCity())) {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Physicians near %s", mViewModel.getLocation().getCity()));
                } else {
                    mSearchBinding.searchRecyclerViewHeader.setText(String.format("Physicians near %s", mViewModel.getLocation().getState()));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    /**
     * If no results are found from the current request, show the empty-result state.
     */
    private void showNoResults(final String requestText) {
        // Runs on the UI thread. It updates the header and marks the result as empty.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setUpViews(requestText);
                    mViewModel.setIsResultEmpty(true);
                    // Applies the empty-result binding at once instead of waiting for the next
                    // frame.
                    mSearchBinding.executePendingBindings();
                }
            });
        }
    }

    /**
     * Delegates to Util with the activity, which may be null if the fragment is detached.
     */
    public void showErrorDialog(String errorMessage, int errorType) {
        Util.showErrorDialog(errorMessage, errorType, getActivity());
    }

    private void showLoadingDialog() {
        // requireContext throws when the fragment is not attached, so the dialog is only shown
        // while it is added. The dialog is indeterminate and has an empty title.
        if (isAdded()) {
            mLoadingDialog = ProgressDialog.show(requireContext(), "", "Loading...", true);
        }
    }

    private void hideLoadingDialog() {
        // Dismisses only a dialog that is still showing, so calling this when no dialog was shown
        // does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
