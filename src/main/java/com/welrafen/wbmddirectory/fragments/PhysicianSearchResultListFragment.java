/*
 * Shows physician search results as a paged, sponsor-aware list and routes taps to profile,
 * appointment, dialer, filter and map screens. onCreate reads the navigation arguments, resets the
 * activity-scoped PhysicianSearchListViewModel and registers observers on it, then starts a fetch
 * or opens the filter. onCreateView binds the layout and starts a sponsorship look-up, and the
 * RecyclerView and adapter are only built once that look-up answers. The fragment and the adapter
 * both work on the view model's viewHolderList: load-more appends a "LOADING" placeholder row and
 * fetches again, and the observers later drop that row and refresh the adapter. onDestroy
 * unregisters the observable callbacks that setUpViewModel added.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.callbacks.IScrollEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.model.ConditionsLhdDriver;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.PhysicianSearchResultAdapter;
import com.welrafen.wbmddirectory.databinding.FragmentPhysicianSearchResultListBinding;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.intf.IPhysicianClickListener;
import com.welrafen.wbmddirectory.intf.OnLoadMoreListener;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.EnvironmentUtilKt;
import com.welrafen.wbmdcommons.utils.NetworkStatus;
import com.welrafen.wbmddirectory.util.SponsorshipLookUp;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.view_model.PhysicianSearchListViewModel;
import com.welrafen.wbmddirectory.viewholder.PhysicianListItemViewHolder;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class PhysicianSearchResultListFragment extends BaseScrollableFragment {


    /**
     * Keeps the "Error" dialog from repeating; cleared in onCreateView and whenever the physician
     * list changes while rows are present.
     */
    private boolean wasErrorShown;
    private Location mLocation;
    private PhysicianSearchListViewModel mViewModel;
    private FragmentPhysicianSearchResultListBinding mSearchResultBinding;

    PhysicianSearchResultAdapter mAdapter;
    private View view;

    private ProgressDialog mLoadingDialog;
    private LinearLayout mSearchToolbar;
    /**
     * Lets onResume send its analytics ping and screen route once per visible stay; cleared by
     * onPause, showMapFragment and both getPhysicianProfile overloads.
     */
    private boolean mIsResumed;
    /**
     * Search text sent with every fetch and handed on to the filter and map screens; onCreate
     * overwrites it from the navigation arguments.
     */
    private String mCurrentText = "";
    private PlatformRouteDispatcher platformRouteDispatcher;
    private boolean isLocationSearch;

    private static final String TAG = "PhysicianSearchResultListFragment";
    private boolean mDoNotLoadMore = false;
    /**
     * Picks the Firebase event name on a profile tap and is passed on to the profile screen.
     */
    private boolean mCameFromCondition = false;
    private ConditionsLhdDriver mConditionsLhdDriver;
    /**
     * The three callbacks are kept in fields so onDestroy can remove exactly these instances from
     * the longer-lived view model.
     */
    private Observable.OnPropertyChangedCallback mPhysicianListCallback;
    private Observable.OnPropertyChangedCallback mPageCallback;
    private Observable.OnPropertyChangedCallback mTotalResultsCountCallback;

    /**
     * Resets the shared LHDirectoryFilter singleton before handing back the fragment; onCreateView
     * later reassigns mLocation and isLocationSearch from the navigation arguments, so the values
     * set here are replaced there.
     */
    public static PhysicianSearchResultListFragment newInstance(boolean isLocationSearch, Location location)
    {
        PhysicianSearchResultListFragment fragment = new PhysicianSearchResultListFragment();
        LHDirectoryFilter.getInstance().resetFilter();
        fragment.isLocationSearch = isLocationSearch;
        fragment.mLocation = location;
        return fragment;
    }

    public static PhysicianSearchResultListFragment newInstance(boolean isLocationSearch, String mCurrentText) {
        PhysicianSearchResultListFragment fragment = new PhysicianSearchResultListFragment();
        fragment.isLocationSearch = isLocationSearch;
        fragment.mCurrentText = mCurrentText;
        return fragment;
    }

    public static PhysicianSearchResultListFragment newInstance(boolean isLocationSearch) {
        PhysicianSearchResultListFragment fragment = new PhysicianSearchResultListFragment();
        fragment.isLocationSearch = isLocationSearch;
        return fragment;
    }

    /**
     * Builds a condition-driven search: the condition's area code becomes the location's zip. The
     * filter is reset before the location and condition id are set, since a reset afterwards would
     * wipe both.
     */
    public static PhysicianSearchResultListFragment newInstance(ConditionsLhdDriver conditionInfo) {
        PhysicianSearchResultListFragment fragment = new PhysicianSearchResultListFragment();
        fragment.setIsLocationSearch(false);
        Location l = new Location();
        l.setZip(conditionInfo.getAreaCode());
        fragment.setLocation(l);
        LHDirectoryFilter.getInstance().resetFilter();
        LHDirectoryFilter.getInstance().setLocation(l);
        LHDirectoryFilter.getInstance().setConditionId(conditionInfo.getConditionId());
        fragment.mCameFromCondition = true;
        fragment.mConditionsLhdDriver = conditionInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the fragment take part in the options menu, so onCreateOptionsMenu adds the map
        // and filter items.
        setHasOptionsMenu(true);

        PhysicianSearchResultListFragmentArgs args = PhysicianSearchResultListFragmentArgs.fromBundle(getArguments());

        mCurrentText = args.getLhCurrentText();
        // The view model is set up, and may start its first fetch, before the dialog appears; the
        // isLoading observer hides the dialog when loading turns false.
        setUpViewModel();
        showLoadingDialog();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_physician_search_result_list, container, false);

        mSearchResultBinding = (FragmentPhysicianSearchResultListBinding) DataBindingUtil.bind(view);
        mSearchResultBinding.setViewModel(mViewModel);
        // Needed for LiveData bound in the layout to update with this fragment's lifecycle.
        mSearchResultBinding.setLifecycleOwner(this);

        PhysicianSearchResultListFragmentArgs args = PhysicianSearchResultListFragmentArgs.fromBundle(getArguments());
        mLocation = args.getLhdLocation();
        mConditionsLhdDriver = args.getLhdConditionDriver();
        // These argument values replace any set through newInstance or setLocation.
        isLocationSearch = args.getLhdIsLocationSearch();

        // determine if this screen was reached from a condition
        if (!isLocationSearch && mConditionsLhdDriver != null) {
            Location l = new Location();
            l.setZip(mConditionsLhdDriver.getAreaCode());
            setLocation(l);
            LHDirectoryFilter.getInstance().resetFilter();
            LHDirectoryFilter.getInstance().setLocation(l);
            LHDirectoryFilter.getInstance().setConditionId(mConditionsLhdDriver.getConditionId());
            mCameFromCondition = true;
        }

        wasErrorShown = false;

        if (getActivity() != null) {
            mSearchToolbar = getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout);
            if (mSearchToolbar != null) {
                // The activity's search bar is hidden while results are shown.
                mSearchToolbar.setVisibility(View.GONE);
            }
        }

        setActivity(getActivity());
        // The list adapter is created in this look-up's callbacks, so no rows render until it
        // answers or fails.
        getSponsorshipData();

        if (getActivity() != null){
            platformRouteDispatcher = new PlatformRouteDispatcher(getActivity());
            platformRouteDispatcher.routeEvent("wbmd_lhl_search");
            Trace.d("appboy", "tagged : wbmd_lhl_search");
        }
        return view;
    }

    private void setUpViewModel() {
        // Scoped to the activity, so the same view model instance, and its list, is shared with
        // other fragments of that activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(PhysicianSearchListViewModel.class);

        // Paging starts from scratch: page 0, an empty row list and data marked not loaded.
        mViewModel.pageToLoad.set(0);
        mViewModel.viewHolderList.clear();
        mViewModel.setIsDataLoaded(false);

        // Observers are attached before any fetch so no result or loading change is missed.
        addOnPropertyChangeCallbacks();
        // Initiate the request to get the data
        if(LHDirectoryFilter.getInstance().isShowFilter()){
            // A pending request to show the filter wins over fetching; the flag is cleared so it
            // only fires once.
            showFilterFragment();
            LHDirectoryFilter.getInstance().setShowFilter(false);
        } else if (mViewModel.viewHolderList == null || mViewModel.viewHolderList.size() <= 0){
            Trace.d("mvvm", "fetchPhysiciansList called onCreateView");
            mViewModel.fetchPhysiciansList(mCurrentText,EnvironmentManager.getInstance(getContext()).getLhdPhysicianCombinedSearchLink(), EnvironmentUtilKt.getRequestHeaders(getContext()));
        } else if (mViewModel.viewHolderList != null && mViewModel.viewHolderList.size() > 0) {
            int numberFiltered = mViewModel.viewHolderList.size();
            // Resumes paging after the rows already held, assuming 10 rows per page; with 25 rows
            // 25 / 10 + 1 sets page 3.
            mViewModel.pageToLoad.set(numberFiltered / 10 + 1);
        }

    }

    private void getSponsorshipData(){
        VolleyRestClient client = VolleyRestClient.getInstance(getContext());
        SponsorshipLookUp sslu = SponsorshipLookUp.getInstance();
        sslu.setRestClient(client);
        // Both callbacks move onto the UI thread because they build views and the adapter, and
        // both do nothing once the fragment has no activity.
        sslu.makeSponsorshipLhdLookUp(new ICallbackEvent<HashMap<String, Sponsor>, Exception>() {
            @Override
            public void onError(Exception e) {
                if (e != null){
                    Trace.e(TAG, e.getMessage());
                }
                if (getActivity() != null){
                    getActivity().runOnUiThread(() -> {
                        // With a null map the list is still built, just without sponsor data.
                        setUpPhysicianRecycleView(null); // passing null if there is an error getting sponsorship data
                    });
                }
            }

            @Override
            public void onCompleted(HashMap<String, Sponsor> sponsorMap) {
                if (getActivity() != null){
                    getActivity().runOnUiThread(() -> {
                        // The map is stored in the view model so onHiddenChanged can rebuild the
                        // list with it later.
                        mViewModel.setSponsorshipMap(sponsorMap);
                        setUpPhysicianRecycleView(sponsorMap);
                    });
                }
            }
        });
    }

    private void addOnPropertyChangeCallbacks() {
        mViewModel.physicianList.addOnPropertyChangedCallback(mPhysicianListCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // When rows exist the adapter leaves its loading state and redraws every row, and
                // a fresh error dialog is allowed again.
                if(mViewModel.viewHolderList != null && !mViewModel.viewHolderList.isEmpty()) {
                    if (mAdapter != null) {
                        mAdapter.setLoading(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    wasErrorShown = false;
                } else if (mViewModel.viewHolderList != null && !mViewModel.viewHolderList.isEmpty()) {
                    if (mAdapter != null) {
                        if (!mViewModel.viewHolderList.isEmpty()) {
                            mViewModel.viewHolderList.remove(mViewModel.viewHolderList.size() - 1);
                            mAdapter.notifyItemRemoved(mViewModel.viewHolderList.size());
                            mAdapter.setLoading(false);
                            if (!wasErrorShown) {
                                showErrorDialog("Error", 4);
                                wasErrorShown = true;
                            }
                        }
                    }
                }
            }
        });

        // Observed with this fragment as lifecycle owner, so LiveData stops delivering on its own
        // when the fragment is destroyed.
        mViewModel.getIsLoadingLive().observe(this, (isLoading) -> {
            if(isLoading){
                if(mAdapter != null){
                    // While loading, only the adapter's flag changes; no dialog is shown here.
                    mAdapter.setLoading(true);
                }
            } else{
                //disable the loading indicator
                hideLoadingDialog();
                // The offline error shows only when there are no rows: either the list is null or
                // loading finished and the list is empty. If the device is online, nothing is
                // shown.
                if(mViewModel.viewHolderList == null || (mViewModel.isDataLoaded() && mViewModel.viewHolderList.isEmpty())){
                    if(!NetworkStatus.isOnline(getContext())) {
                        showErrorDialog(getResources().getString(R.string.no_internet_error), 4);
                    }
                } else {
                    // Scans from the end for the newest "LOADING" placeholder and removes only
                    // that one row, then stops.
                    for (int i = mViewModel.viewHolderList.size() - 1; i >= 0; i--) {
                        if (mViewModel.viewHolderList.get(i).getViewType().equals("LOADING")) {
                            mViewModel.viewHolderList.remove(i);
                            // Posting defers the notification out of any layout or scroll pass in
                            // progress, during which RecyclerView rejects change notifications.
                            mSearchResultBinding.physicianSearchResultListRecycleView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // After the removal the size equals the placeholder's former
                                    // index when it was the last row, e.g. 11 rows with the
                                    // placeholder at 10 leave size 10, so item 10 is reported
                                    // removed.
                                    mAdapter.notifyItemRemoved(mViewModel.viewHolderList.size());
                                }
                            });
                            break;
                        }
                    }
                }
            }
        });

        mViewModel.mPage.addOnPropertyChangedCallback(mPageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Keeps the base fragment's page name in step with the view model's page value.
                setMPageName(mViewModel.mPage.get());
            }
        });

        // A new total count is passed to the adapter, and the trailing loading placeholder is
        // cleared in the same way as when loading stops. A count that arrives before the
        // sponsorship look-up has built the adapter reaches it through the adapter's constructor.
        mViewModel.mTotalResultsCount.addOnPropertyChangedCallback(mTotalResultsCountCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mAdapter == null) {
                    return;
                }
                mAdapter.setTotalResultsCount(mViewModel.mTotalResultsCount.get());
                // The same last-placeholder removal as the isLoading observer, so a count arriving
                // with the results also clears the spinner row.
                for (int i = mViewModel.viewHolderList.size() - 1; i >= 0; i--) {
                    if (mViewModel.viewHolderList.get(i).getViewType().equals("LOADING")) {
                        mViewModel.viewHolderList.remove(i);
                        mSearchResultBinding.physicianSearchResultListRecycleView.post(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyItemRemoved(mViewModel.viewHolderList.size());
                            }
                        });
                        break;
                    }
                }
            }
        });

    }

    private void displayAppointmentRequestWebView(String url){
        // Logs the tap to Firebase, then opens the appointment web view with the URL and a
        // localised title, found through the fragment's root view.
        FirebaseAnalytics.getInstance(getContext()).logEvent("lhd_search_appt_tap", null);

        PhysicianSearchResultListFragmentDirections.ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest action = PhysicianSearchResultListFragmentDirections.actionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest();
        action.setAppointmentProviderUrl(url);
        action.setLhTitle(view.getContext().getResources().getString(R.string.request_an_appointment_one_line));
        Navigation.findNavController(view).navigate(action);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Trace.d("physhidden", "is hidden: " + hidden);
        if(!hidden){
            // Sends the results ping each time the fragment becomes visible again.
            mViewModel.sendOmniturePing("results");

            if(mViewModel != null && mViewModel.physicianList != null && mViewModel.physicianList.get() != null && mViewModel.physicianList.get().size() > 0)
            {

                Trace.d("physhidden", "view model is not null and phys list is not empty, is hidden: " + hidden);
                mViewModel.setIsResultEmpty(false);
                // Rebuilds the list with a new adapter over the existing rows and the stored
                // sponsor map, so the list is shown again without a new fetch.
                setUpPhysicianRecycleView(mViewModel.getSponsorMap());
            }
        }
    }

    /**
     * Each call creates a fresh layout manager and adapter over viewHolderList and replaces
     * whatever the RecyclerView had. It is called from the sponsorship callbacks and from
     * onHiddenChanged.
     */
    public void setUpPhysicianRecycleView(HashMap<String, Sponsor> sponMap){
        mSearchResultBinding.physicianSearchResultListRecycleView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mSearchResultBinding.physicianSearchResultListRecycleView.setLayoutManager(mLayoutManager);

        // Hooks the list into the base fragment's scroll handling; both threshold callbacks do
        // nothing here.
        setOnScrollView(mSearchResultBinding.physicianSearchResultListRecycleView, new IScrollEvent() {

            @Override
            public void onScrollThresholdReached() {

            }

            @Override
            public void onPreCacheEvent() {

            }
        }, false);

        mAdapter = new PhysicianSearchResultAdapter(mViewModel.viewHolderList,
                                                    sponMap,
                                                    mSearchResultBinding.physicianSearchResultListRecycleView,
                                                    getActivity().getApplication(),
                                                    new IPhysicianClickListener() {

                                                        @Override
                                                        public void onPhysicianClicked(int position, View sharedElement) {
                                                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                                                            // The profile type is lowercased into the event
                                                            // bundle, and the event name depends on whether the
                                                            // search came from a condition.
                                                            String profileType = mViewModel.getProfileType(position);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("profile_type", profileType.toLowerCase());
                                                            String firebaseEvent;
                                                            if(mCameFromCondition){
                                                                firebaseEvent = "lhd_driver1_view_profile";
                                                            } else {
                                                                firebaseEvent = "lhd_search_view_profile";
                                                            }
                                                            mFirebaseAnalytics.logEvent(firebaseEvent, bundle);
                                                            // Navigates with the row's search response object,
                                                            // so the overload taking Response handles the tap.
                                                            getPhysicianProfile(mViewModel.viewHolderList.get(position).getSearchResponsePhysician_v2(), position, sharedElement);
                                                        }

                                                        @Override
                                                        public void onPhysicianRequestAppointment(String url, boolean ehIn, boolean sponsored, String sponsorProgram) {
                                                            // An empty or null URL ignores the tap, sending
                                                            // neither navigation nor analytics.
                                                            if (!StringExtensions.isNullOrEmpty(url)){
                                                                displayAppointmentRequestWebView(url);
                                                                sendOmnitureActionCall("pd-prohd", "bk", ehIn, sponsored, sponsorProgram);
                                                            }
                                                        }

                                                        @Override
                                                        public void onPhysicianCallPhone(String phone, boolean ehIn, boolean sponsored, String sponsorProgram) {
                                                            if (StringExtensions.isNullOrEmpty(phone)) return;
                                                            sendOmnitureActionCall("pd-prohd", "ph", ehIn, sponsored, sponsorProgram);
                                                            // ACTION_DIAL only opens the dialer with the number
                                                            // filled in; the user still places the call, so no
                                                            // call permission is needed.
                                                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.toString().trim()));
                                                            getContext().startActivity(call);
                                                        }
                                                    }, false, mViewModel.mTotalResultsCount.get());
        mSearchResultBinding.physicianSearchResultListRecycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                    // When the view model says no more pages, the request is ignored and no
                    // placeholder row is added.
                    if(!mViewModel.mDoNotLoadMore.get()) {
                        // A placeholder row is appended first so a spinner shows at the bottom;
                        // the loading and count observers remove it once results arrive.
                        mViewModel.viewHolderList.add(new PhysicianListItemViewHolder("LOADING"));
                        mSearchResultBinding.physicianSearchResultListRecycleView.post(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyItemInserted(mViewModel.viewHolderList.size() - 1);
                            }
                        });
                        Trace.d("mvvm", "fetchPhysiciansList called on LoadMore");
                        mViewModel.fetchPhysiciansList(mCurrentText, EnvironmentManager.getInstance(getContext()).getLhdPhysicianCombinedSearchLink(), EnvironmentUtilKt.getRequestHeaders(getContext()));
                    }
            }
        });

    }

    /**
     * Builds the fixed directory context for an analytics action; only the package type and
     * sponsor program vary per call.
     */
    public void sendOmnitureActionCall(String event, String action, boolean isEnhanced, boolean isSponsored, String sponsorProgram) {
        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("wapp.section", "directory");
        infoMap.put("wapp.pkgtyp", getPkgTypForOmniture(isEnhanced, isSponsored));
        infoMap.put("wapp.pkgnm", "physician finder");
        infoMap.put("wapp.busref", "directory - physician");
        infoMap.put("wapp.sppgrm", sponsorProgram);
        OmnitureSender.sendActionDoNotReplaceSpaces(event, action, infoMap);
    }

    /**
     * The resume flags are set before the early returns, so even an aborted navigation counts as
     * leaving for a profile. The id comes from the provider's profile, so a provider without a
     * profile is skipped.
     */
    private void getPhysicianProfile(Provider physician, final int position, View sharedElement) {
        mIsResumedFromProfile = true;
        mIsResumed = false;
        if (getActivity() == null) return;
        if(physician == null || physician.profile() == null) return;

        PhysicianSearchResultListFragmentDirections.ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment action = PhysicianSearchResultListFragmentDirections.actionPhysicianSearchResultListFragmentToPhysicianProfileFragment();
        action.setLhdPhysicianProfileId(physician.profile().getId());
        // The profile screen is told it was not launched from physician search, and receives the
        // row position, practice location and condition origin.
        action.setLhdPhysicianLaunchedFromPhysicianSearch(false);
        action.setLhdPhysicianListPosition(position);
        action.setLhdPhysicianPracticeLocationId(physician.getCurrentPracticeLocationIntId());
        action.setLhdCameFromCondition(mCameFromCondition);

        Navigation.findNavController(sharedElement).navigate(action);

    }

    /**
     * Same navigation as the Provider overload, but the id and practice location come straight
     * from the v2 search response.
     */
    private void getPhysicianProfile(Response physician, final int position, View sharedElement) {
        mIsResumedFromProfile = true;
        mIsResumed = false;
        if (getActivity() == null) return;
        if(physician == null) return;

        PhysicianSearchResultListFragmentDirections.ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment action = PhysicianSearchResultListFragmentDirections.actionPhysicianSearchResultListFragmentToPhysicianProfileFragment();
        action.setLhdPhysicianProfileId(physician.getProviderid());
        action.setLhdPhysicianLaunchedFromPhysicianSearch(false);
        action.setLhdPhysicianListPosition(position);
        action.setLhdPhysicianPracticeLocationId(physician.getCurrentPracticeLocationId());
        action.setLhdCameFromCondition(mCameFromCondition);

        Navigation.findNavController(sharedElement).navigate(action);

    }

    /**
     * Hides the toolbar image and shows the "physicians" title in the default typeface with a back
     * arrow. Runs on every resume and before opening the filter.
     */
    private void setUpToolbarTitle() {
        if (getActivity() == null) return;
        ImageView imageView = getActivity().findViewById(R.id.lhd_main_activity_toolbar_image);
        imageView.setVisibility(View.GONE);
        TextView textView = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
        if(textView != null){
            textView.setTypeface(null);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.physicians));
        }
        ActionBar b = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if(b != null) {
            b.setHomeAsUpIndicator(R.drawable.vector_back_arrow);
        }
    }

    private void showLoadingDialog() {
        // The dialog is created once, indeterminate, and reused; later calls only show it again.
        if (mLoadingDialog == null) mLoadingDialog = ProgressDialog.show(this.getContext(), "", "Loading...", true);

        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        // Dismisses only when showing, so repeated hide calls are harmless.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }


    public void setLocation(Location location) {
        mLocation = location;
    }

    public void showErrorDialog(String error, int code) {
        // Delegates to Util with the hosting activity and the caller's code, 4 in every call here.
        Util.showErrorDialog(error, code, getActivity());
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() == null) return;
        getActivity().getMenuInflater().inflate(R.menu.lhd_search_rersult_menu, menu);
        final Drawable mapIcon = menu.findItem(R.id.lhd_search_result_image_view_map).getIcon();
        // mutate() gives this menu its own drawable state, so tinting does not change the same
        // icon used elsewhere; SRC_ATOP keeps the icon's shape while painting it grey.
        mapIcon.mutate();
        mapIcon.setColorFilter(getResources().getColor(R.color.grey_text_color), PorterDuff.Mode.SRC_ATOP);

        final Drawable filterIcon = menu.findItem(R.id.lhd_search_list_image_view_filter).getIcon();
        filterIcon.mutate();
        filterIcon.setColorFilter(getResources().getColor(R.color.grey_text_color), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.lhd_search_list_image_view_filter) {
            // A non-location search opens the filter at once. A location search opens it only once
            // results exist, and switches to non-location mode so later taps open it directly.
            if (!isLocationSearch) showFilterFragment();
            else {
                if(mViewModel.viewHolderList != null && mViewModel.viewHolderList.size() > 0) {
                    isLocationSearch = false;
                    showFilterFragment();
                }
            }
            // Returning true marks the item handled; false lets other handlers see it.
            return true;
        }

        if (id == R.id.lhd_search_result_image_view_map) {
            showMapFragment();
            return true;
        }

        return false;
    }

    public void showFilterFragment(){
        // Does nothing when the fragment is not attached to a fragment manager.
        if (getFragmentManager() == null) return;
        setUpToolbarTitle();
        PhysicianSearchResultListFragmentDirections.ActionPhysicianSearchResultListFragmentToPhysicianFilter action = PhysicianSearchResultListFragmentDirections.actionPhysicianSearchResultListFragmentToPhysicianFilter().setCurrentText(mCurrentText);
        NavHostFragment.findNavController(this).navigate(action);

    }

    public void showMapFragment(){
        // Cleared first so coming back from the map sends the resume ping again.
        mIsResumed = false;
        if (getFragmentManager() == null) return;

        //Remove a trailing null entry before collecting the providers
        if (mViewModel.viewHolderList != null && mViewModel.viewHolderList.size() > 0 && mViewModel.viewHolderList.get(mViewModel.viewHolderList.size() - 1) == null) {
            mViewModel.viewHolderList.remove(mViewModel.viewHolderList.size() - 1);
        }

        List<Response> physVM2 = new ArrayList<>();
        // Every row's v2 response is copied into the array the map screen receives, in list order.
        for (PhysicianListItemViewHolder pvh: mViewModel.viewHolderList) {
            physVM2.add(pvh.getSearchResponsePhysician_v2());
        }
        Response[] response = physVM2.toArray(new Response[physVM2.size()]);

        View fragmentToNavigate = getView();
        PhysicianSearchResultListFragmentDirections.ActionPhysicianSearchResultListFragmentToListingsMapViewFragment action = PhysicianSearchResultListFragmentDirections.actionPhysicianSearchResultListFragmentToListingsMapViewFragment();
        action.setLhSearchType(ReferenceTypes.SEARCH_TYPE_PHYS);
        action.setLhMapPhysiciansV2(response);
        action.setLhdScreenCurrentText(mCurrentText);
        // The map also receives the search text and mode, so it can search again with the same
        // settings.
        action.setLhdIsLocationSearch(isLocationSearch);
        Navigation.findNavController(fragmentToNavigate).navigate(action);
    }

    public void setIsLocationSearch(Boolean isLocationSearch) {
        this.isLocationSearch = isLocationSearch;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarTitle();
        // The title is reset on every resume, but the ping and screen route run only once per
        // visible stay.
        if (!mIsResumed && !isHidden()) {
            Trace.d("mvvm", "Send Omni onResume of PhysicianSearchResultFragment isHidden = " + isHidden() + " mIsResumed = " + mIsResumed);
            if(mViewModel != null)
            {
                mViewModel.sendOmniturePing("results");
            }

            mIsResumed = true;

            if (platformRouteDispatcher != null){
                platformRouteDispatcher.routeScreen("lhd_search_list", TAG);
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the next onResume sends the ping and route again.
        mIsResumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The view model is scoped to the activity and outlives this fragment, so the observable
        // callbacks are removed here; otherwise they would keep calling into a destroyed fragment.
        platformRouteDispatcher = null;
        if (mViewModel != null) {
            mViewModel.physicianList.removeOnPropertyChangedCallback(mPhysicianListCallback);
            mViewModel.mPage.removeOnPropertyChangedCallback(mPageCallback);
            mViewModel.mTotalResultsCount.removeOnPropertyChangedCallback(mTotalResultsCountCallback);
        }
        super.onDestroy();
    }

    private String getPkgTypForOmniture(boolean isEnhanced, boolean isSponsored){
        // Only a listing that is neither enhanced nor sponsored gets the "nosp" label; either flag
        // alone, e.g. enhanced but unsponsored, gives "pd-enhanced - sp".
        if (!isEnhanced && !isSponsored){
            return "physician directory - nosp";

        } else  return "pd-enhanced - sp";
    }
}
