/*
 * Shows one physician's profile screen. It reads the navigation arguments, builds a
 * PhysicianProfileViewModel from them, binds the layout to it and asks the view model to load the
 * profile. Data arrives through observable fields on the view model, and the callbacks registered
 * in setOnPropertyChangedCallbacks react to each change: they fetch sponsor data, draw the
 * practice on a small static map, rebuild the detail list, fade out the spinner, route analytics
 * screen names or open an error dialog. The host activity is cast to IOnSaveClicked and to
 * LocalHealthListingsFragment.swapNavAndUpListener, so it must implement both.
 */
package com.welrafen.wbmddirectory.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.customviews.OffSetScrollView;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.ViewUtil;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.PhysicianProfileAdapter;
import com.welrafen.wbmddirectory.databinding.FragmentPhysicianProfileBinding;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.intf.IOnSaveClicked;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.repositories.LhdRepositoryV2;
import com.welrafen.wbmddirectory.util.EnvironmentUtilKt;
import com.welrafen.wbmddirectory.util.ProfileConstants;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.util.RoundedCornersTransform;
import com.welrafen.wbmddirectory.util.SimulyticsUtilKt;
import com.welrafen.wbmddirectory.util.SponsorshipLookUp;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.view_model.PhysicianProfileViewModel;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * One instance acts as the map-ready callback and as the listener for both map taps and marker
 * taps, so every tap on the preview map goes to goToFullScreenMap.
 */
public class PhysicianProfileFragment extends BaseScrollableFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    static final String TAG = "PhysicianProfileFragment";
    FragmentPhysicianProfileBinding binding;

    private static final String ENHANCED = "enhanced";
    private static final String SPONSORED = "sponsored";
    private static final String BASIC = "basic";

    private static final int PROFILE_BASIC = 0;
    private static final int PROFILE_SPONSORED = 1;
    private static final int PROFILE_ENHANCED = 2;
    private static final String OFFICE_INFORMATION = "Office Information";

    private TextView mAcceptingNewPatients;
    private ImageView mAffiliatedWithImage;
    private TextView mAffiliatedWithText;
    private PhysicianProfileAdapter mAdapter;
    private LinearLayout mToolbarSearch;
    private String physicianId;
    private boolean launchedFromPhysicianSearchResults;
    private String primaryPracticeLocation;
    private boolean launchedFromConditionLhdDriver;
    private LinearLayout claimYoutProfileLayout;

    private String mNumberToCall;
    /**
     * Practice coordinates written by fillMapData. Both fall back to 0 when no location is found
     * or parsing fails, and a 0 in either one suppresses the marker.
     */
    private double mPracticeLat;
    private double mPracticeLong;
    private GoogleMap mMap;

    private TextView mGetDirections;
    private TextView mNoOfOtherLocations;
    private ProgressDialog mLoadingDialog;

    private int position;

    private RecyclerView mRecyclerView;
    private View mRootView;

    private boolean canRequestAnAppointment = false;
    private boolean canDisplayAcceptingNewPatients = false;
    private boolean canDisplayVisitWebsite = false;
    private boolean mHasOneInlineButtonOnly = false;

    private TextView mToolbarTitle;
    /**
     * Assigned from the host activity in setSavedListener during onCreateView. setIsPhysicianSaved
     * and the save menu item call it without a null check, so that assignment has to have happened
     * before they run.
     */
    @Nullable
    private IOnSaveClicked mSavedListener;
    private PhysicianProfileViewModel mViewModel;
    /**
     * Length in milliseconds of the cross-fade from spinner to content, read from a resource in
     * onCreate.
     */
    private int fadeInTime;

    public PhysicianProfileFragment() {
    }

    /**
     * Stores only the id on a fresh view model. getViewModel, called from onCreateView, later
     * assigns a new view model built from the navigation arguments.
     */
    public static PhysicianProfileFragment newInstance(String id, Application application) {
        PhysicianProfileFragment fragment = new PhysicianProfileFragment();
        fragment.mViewModel = new PhysicianProfileViewModel(application);
        fragment.mViewModel.physicianId.set(id);
        return fragment;

    }

    public static PhysicianProfileFragment newInstance(String id, Application application, boolean launchedFromPhysicianSearch, int position) {
        PhysicianProfileFragment fragment = new PhysicianProfileFragment();
        fragment.mViewModel = new PhysicianProfileViewModel(application);
        fragment.mViewModel.physicianId.set(id);
        fragment.mViewModel.mIsLaunchedFromPhysicianSearchResults = launchedFromPhysicianSearch;
        // The stored search position is one-based, so list index 0 is recorded as 1. getViewModel
        // applies the same shift.
        fragment.mViewModel.mSearchResultPosition = position + 1;
        return fragment;
    }

    /**
     * Also stores the practice location id that fillMapData passes to getNearestPracticeLocation,
     * and whether the screen was opened from a condition page.
     */
    public static PhysicianProfileFragment newInstance(String id, Application application, boolean launchedFromPhysicianSearch, int position, String physicianPracticeLocationId, boolean launchedFromCondition) {
        PhysicianProfileFragment fragment = new PhysicianProfileFragment();
        fragment.mViewModel = new PhysicianProfileViewModel(application);
        fragment.mViewModel.physicianId.set(id);
        fragment.mViewModel.mIsLaunchedFromPhysicianSearchResults = launchedFromPhysicianSearch;
        fragment.mViewModel.mSearchResultPosition = position + 1;
        fragment.mViewModel.mPrimaryPracticeLocationId = physicianPracticeLocationId;
        fragment.mViewModel.mIsLaunchedFromLhdCondition = launchedFromCondition;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true);
        fadeInTime = getResources().getInteger(R.integer.config_navAnimTime);

        // Runs once per fragment creation, not on each resume. requireActivity inside is safe here
        // because onCreate follows attachment.
        sendFirebaseProperty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view is skipped while the fragment is hidden. onHiddenChanged sends it when the
        // fragment becomes visible again.
        if (mViewModel != null && !isHidden()) {
            mViewModel.sendOmniturePageView();
            // When a profile is already held, for example on returning to this screen, the view is
            // rebuilt from it directly, because the property callbacks fire only when a value is
            // set.
            if(mViewModel.profile != null){
               getSponsoredImage();
               setUpMap();
               setPhysicianDetailRecycleView();
               setIsPhysicianSaved();
            }
            setUpToolbarTitle(getString(R.string.doctor_finder));

        }
        // When the view model posts true to this LiveData, the search-specific ping is sent
        // instead of relying on the plain page view.
        mViewModel.isSearchOmnitureToSend.observe(this, value -> {
            if(value != null && value){
                sendSearchOmniturePing();
            }
        });
        Trace.d("key","Hide keyboard");
        Util.hideKeyboard(getActivity());
    }

    private void sendFirebaseProperty(){
        SimulyticsUtilKt.setFirebaseUserProperty("viewed_profile_lhd", true, requireActivity());
        FirebaseUserPropertyManager firebaseUserPropertyManager = new FirebaseUserPropertyManager();
        firebaseUserPropertyManager.savePropertyViewedLHD(requireActivity(), true);
    }

    /**
     * Sends the search ping only when the activity's intent carries the tag extra "from_search".
     * It then reads search_text, click_position (default -1) and is_all_tab (default false). In
     * every other case it sends a plain page view.
     */
    private void sendSearchOmniturePing(){
        Intent intent = null;
        String extraTag = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            intent = getActivity().getIntent();
           extraTag = intent.getStringExtra("tag");
        }

        // extraTag is non-null only when intent was assigned above, so intent cannot be null
        // inside this branch.
        if(extraTag != null && extraTag.equals("from_search")){
           mViewModel.sendOmniturePingWithSearchData(
               intent.getStringExtra("search_text"),
               intent.getIntExtra("click_position", -1),
               intent.getBooleanExtra("is_all_tab", false));
        } else {
            mViewModel.sendOmniturePageView();
        }
    }
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PhysicianProfileFragmentArgs args = PhysicianProfileFragmentArgs.fromBundle(getArguments());
        physicianId = args.getLhdPhysicianProfileId();
        // The list position is read only when the launch did not come from search results.
        // Otherwise position keeps its default of 0, which becomes 1 in getViewModel.
        if (args.getLhdPhysicianLaunchedFromPhysicianSearch()) {
            launchedFromPhysicianSearchResults = args.getLhdPhysicianLaunchedFromPhysicianSearch();
        } else if (args.getLhdPhysicianListPosition() != -1) {
            position = args.getLhdPhysicianListPosition();
        }

        // A location argument that still contains the text physicianPracticeLocationId is stored
        // as null, so no specific practice is requested.
        primaryPracticeLocation = (args.getLhdPhysicianPracticeLocationId().contains("physicianPracticeLocationId")) ? null : args.getLhdPhysicianPracticeLocationId();
        launchedFromConditionLhdDriver = args.getLhdCameFromCondition();
        // Must run before inflation, because the binding and the init call below both read
        // mViewModel.
        getViewModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_physician_profile, container, false);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        mRootView = binding.getRoot();

        // Callbacks are attached before init so that any field changes made while loading reach
        // them.
        setOnPropertyChangedCallbacks();
        // Starts the load using the request headers, the physician id just set, the shared
        // repository, the profile link from the environment manager and the activity.
        mViewModel.init(EnvironmentUtilKt.getRequestHeaders(getActivity()), mViewModel.physicianId.get(), LhdRepositoryV2.Companion.getInstance(), EnvironmentManager.getInstance(getContext()).getLhdProfileLink(), getActivity());
        mRootView.findViewById(R.id.ad_content_frame);
        // Passes the scroll container to the base class, which tracks its scroll offset.
        setOnScrollView((OffSetScrollView) mRootView.findViewById(R.id.a_pharmacy_detail_scroll_view_content));
        setClaimYourProfileHeaderLayout();
        Util.hideKeyboardByView(getActivity(), mRootView);
        // Can run before the profile arrives. fillMapData then centres on 0,0 with no marker until
        // the profile callback calls setUpMap again.
        setUpMap();
        setActivity(getActivity());
        // Must run before any profile callback reaches setIsPhysicianSaved, which uses
        // mSavedListener.
        setSavedListener();
        return mRootView;
    }

    /**
     * The claim header is optional in the layout, so the click listener is attached only if the
     * view exists.
     */
    private void setClaimYourProfileHeaderLayout() {
        claimYoutProfileLayout = mRootView.findViewById(R.id.claim_your_profile_layout);

        if(claimYoutProfileLayout != null) {
            claimYoutProfileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    claimYourProfile(view);
                }
            });
        }
    }

    /**
     * Creates the view model from the fields read in onCreateView and replaces any view model set
     * by newInstance. The position is shifted by one here, matching newInstance.
     */
    private void getViewModel() {
        mViewModel = new PhysicianProfileViewModel(getActivity().getApplication());
        mViewModel.physicianId.set(physicianId);
        mViewModel.mIsLaunchedFromPhysicianSearchResults = launchedFromPhysicianSearchResults;
        mViewModel.mSearchResultPosition = position + 1;
        mViewModel.mPrimaryPracticeLocationId = primaryPracticeLocation;
        mViewModel.mIsLaunchedFromLhdCondition = launchedFromConditionLhdDriver;

        mViewModel.profile.get();

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shows the save overlay each time the view model reports that data has loaded.
        mViewModel.isDataLoaded.observe(this, value -> {
            if(value != null && value){
                ViewUtil.showSaveOverLay(binding.olSaveOverlay);
            }
        });

        // Hides the overlay once the content has scrolled more than 400 pixels. Scrolling back up
        // does not show it again.
        binding.aPharmacyDetailScrollViewContent
                .getViewTreeObserver()
                .addOnScrollChangedListener(() -> {if (binding.aPharmacyDetailScrollViewContent.getScrollY()>400) {
                    ViewUtil.hideSaveOverlay(binding.olSaveOverlay);}
                });
    }

    /**
     * Sets the Volley client on the shared lookup singleton and then requests the sponsor table.
     * The resulting map is handed to the view model, and errors are only logged.
     */
    private void getSponsoredImage(){
        VolleyRestClient volleyRestClient = VolleyRestClient.getInstance(getContext());
        SponsorshipLookUp lookUpTable = SponsorshipLookUp.getInstance();
        lookUpTable.setRestClient(volleyRestClient);
        lookUpTable.makeSponsorshipLhdLookUp(new ICallbackEvent<HashMap<String,Sponsor>, Exception>() {
            @Override
            public void onError(Exception e) {
                Trace.e(TAG, e.getMessage());
            }

            @Override
            public void onCompleted(HashMap<String,Sponsor> data) {
               // The callback can arrive after the view model is gone or with no data, so both are
               // checked before use.
               if(data != null && mViewModel != null) {
                   mViewModel.setSponsoredData(data);
               }
            }
        });

    }

    /**
     * Used by layouts through the image_url attribute. A null or empty url loads the default
     * profile drawable with the same rounded transform, so the view shows the default instead of
     * being left untouched.
     */
    @BindingAdapter("image_url")
    public static void setImageFromUrl(ImageView view, String url) {
        if (!StringExtensions.isNullOrEmpty(url)) {
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.ic_doctor_profile_empty)
                    .error(R.drawable.ic_doctor_profile_empty)
                    .transform(new RoundedCornersTransform())
                    .into(view);
        }else{
            Picasso.get()
                    .load(R.drawable.ic_doctor_profile_empty)
                    .placeholder(R.drawable.ic_doctor_profile_empty)
                    .error(R.drawable.ic_doctor_profile_empty)
                    .transform(new RoundedCornersTransform())
                    .into(view);
        }
    }

    /**
     * A null or empty url leaves the view as it is; no placeholder is loaded.
     */
    @BindingAdapter("sponsored_image")
    public static void setSponsoredImage(ImageView view, String url) {
        if (!StringExtensions.isNullOrEmpty(url)) {
            Picasso.get()
                    .load(url)
                    .transform(new RoundedCornersTransform())
                    .into(view);
        }
    }

    /**
     * Requires the view's parent to be a LinearLayout, or the cast throws ClassCastException. The
     * params are set again so the view is laid out with the new weight.
     */
    @BindingAdapter("android:layout_weight")
    public static void setLayoutWeight(View view, float weight){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
        lp.weight = weight;
        view.setLayoutParams(lp);
    }

    /**
     * Builds a new adapter on each call from the current submenus, profile and nearest location,
     * replacing the old one entirely.
     */
    private void setPhysicianDetailRecycleView(){
        mRecyclerView = mRootView.findViewById(R.id.physician_detail_recycle_view);
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new PhysicianProfileAdapter(mViewModel.getSubmenus(), mViewModel.profile.get(), mViewModel.mNearestLocation.get());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * getChildFragmentManager throws when the fragment is not attached, so the isAdded check comes
     * first. getMapAsync then delivers the map to onMapReady.
     */
    private void setUpMap() {
        if (isAdded()) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.physician_map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
    }

    private void setOnPropertyChangedCallbacks() {
        // Each new profile triggers the sponsor lookup, a map redraw and a refresh of the saved
        // state.
        mViewModel.profile.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(mViewModel.profile != null){
                    getSponsoredImage();
                    setUpMap();
                    setIsPhysicianSaved();
                }
            }
        });
        // The detail list depends on the nearest location, so it is rebuilt whenever that value
        // changes.
        mViewModel.mNearestLocation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(mViewModel.mNearestLocation != null){
                    setPhysicianDetailRecycleView();
                }
            }
        });
        // Runs on the first change of isLoading only, because the callback removes itself at the
        // end. It fades the content in and the spinner out. Once the fade ends, the spinner is
        // removed from layout and the current doctor is stored.
        mViewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                    binding.physicianLayout.animate()
                            .alpha(1F)
                            .setDuration(fadeInTime);

                    binding.progressBar.animate()
                            .alpha(0F)
                            .setDuration(fadeInTime)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    binding.progressBar.setVisibility(View.GONE);
                                    mViewModel.saveCurrentViewedDoctor(getContext());
                                }
                            });
                    sender.removeOnPropertyChangedCallback(this);
            }
        });

        // Routes an analytics screen only for profile types above 0, so a type of 0 sends nothing.
        // It also needs an attached activity and context, because requireActivity below would
        // throw without one.
        mViewModel.profileType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(mViewModel != null && mViewModel.profileType != null && mViewModel.profileType.get() > 0
                    && getActivity() != null && getContext() != null)  {
                    // The profile type is cast to int to look up its screen name. Types missing
                    // from the map route nothing.
                    String screenName = ProfileConstants.PROFILE_TYPES_ANALYTICS_NAMES_MAP.get((int) mViewModel.profileType.get());
                    if(screenName != null)
                       new PlatformRouteDispatcher(requireActivity()).routeScreen(screenName, TAG);
                }
            }
        });

        mViewModel.mPage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
             setMPageName(mViewModel.mPage.get());
            }
        });

        // Opens the error dialog only when an error is flagged and no profile has loaded, so a
        // failure after a successful load keeps the profile on screen. The message is the
        // no-internet text when no active network is connected, and the general error text
        // otherwise.
        mViewModel.isError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(mViewModel.isError.get() && mViewModel.profile.get() == null){
                    int errorMessageId = isNetworkConnected() ? R.string.general_error : R.string.no_internet_error;
                    String errorMessage =  getResources().getString(errorMessageId);
                    ProfileErrorDialogArgs navArgs = new ProfileErrorDialogArgs.Builder().build();
                    Bundle bundle = navArgs.toBundle();
                    // The dialog reads its text from this bundle key.
                    bundle.putString("lhd_profile_dialog_error_message", errorMessage);
                    Navigation.findNavController(getActivity().findViewById(R.id.fragment_container)).navigate(R.id.profileFragmentDialog, bundle);

                }
            }
        });
    }

    /**
     * Returns false when detached or when there is no active network. Otherwise it reports whether
     * the active network is connected.
     */
    private boolean isNetworkConnected(){
        if(getActivity() == null){
            return false;
        }
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Showing a hidden fragment again sends the search or page-view ping, which onResume skips
     * while the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        if(!hidden && mViewModel != null){
            sendSearchOmniturePing();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        goToFullScreenMap();
    }

    /**
     * The fragment manager and transaction are only checked for presence; navigation itself goes
     * through the NavController. With no profile loaded, nothing happens.
     */
    private void goToFullScreenMap() {
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction fragmentTransaction = null;
        if (fragmentManager != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        if (mViewModel.profile.get() == null) {
            return;
        }
        List<PhysicianProfileResponse> listings = new ArrayList<>();
        listings.add(mViewModel.profile.get());
        List<Data> physicians = mViewModel.profile.get().getData();

        if(fragmentTransaction != null){
            final View view = getView();
            // The navigation argument takes an array, so the profile's Data list is copied into
            // one of the same size.
            Data[] array = physicians.toArray(new Data[physicians.size()]);
            PhysicianProfileFragmentDirections.ActionPhysicianProfileFragmentToListingsMapViewFragment action = PhysicianProfileFragmentDirections.actionPhysicianProfileFragmentToListingsMapViewFragment();
            // Opens the map view in physician search mode with this profile's entries.
            action.setLhMapDisplayType(true);
            action.setLhSearchType(ReferenceTypes.SEARCH_TYPE_PHYS);
            action.setLhMapPhysiciansData(array);

            // The toolbar text is passed only when a full name exists, so otherwise the
            // destination keeps its default.
            if(mViewModel.fullName.get() != null){
                action.setLhToolbarText(mViewModel.fullName.get());
            }

            final NavController navController = Navigation.findNavController(view);
            navController.navigate(action);
        }
    }

    /**
     * All gestures and the map toolbar are turned off, so the map works as a static preview and
     * any tap opens the full-screen map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        fillMapData();
        mMap.setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);
        UiSettings mapUiSettings = mMap.getUiSettings();
        mapUiSettings.setAllGesturesEnabled(false);
        mapUiSettings.setMapToolbarEnabled(false);
    }

    /**
     * Reads the practice coordinates as strings from the view model. If either fails to parse,
     * both fall back to 0. For example, latitude "40.7" with longitude "abc" throws on the
     * longitude, both become 0, and no marker is drawn.
     */
    private void fillMapData() {
        if (mViewModel != null) {
            if(mViewModel.getNearestPracticeLocation(mViewModel.profile, mViewModel.mPrimaryPracticeLocationId) != null) {
                try {
                    mPracticeLat = Double.parseDouble(mViewModel.getLatitude());
                    mPracticeLong = Double.parseDouble(mViewModel.getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                    mPracticeLat = 0;
                    mPracticeLong = 0;
                }
            }else{
                mPracticeLat = 0;
                mPracticeLong = 0;
            }
        }

        LatLng practiceLatLng = new LatLng(mPracticeLat, mPracticeLong);
        // The camera moves at zoom 16 even when the coordinates are 0,0.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(practiceLatLng, 16));
        // Clearing before adding keeps repeated calls (on each profile change or resume) from
        // stacking markers.
        mMap.clear();
        // A coordinate of exactly 0 is treated as missing, so no marker is drawn.
        if (mPracticeLat != 0 && mPracticeLong != 0)
            mMap.addMarker(new MarkerOptions().position(practiceLatLng).icon
                    (BitmapDescriptorFactory.fromResource(R.drawable.ic_place_blue_36dp)));

    }

    /**
     * Converts a colour string to the default marker tinted by its hue only. For example,
     * "#0000FF" gives hue 240. Color.parseColor throws IllegalArgumentException for strings it
     * cannot parse.
     */
    public BitmapDescriptor getMarkerIcon(String color) {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(color), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null) {
            // Items left by other screens are cleared first, so after the check below the share
            // menu is always inflated when an activity is attached.
            menu.clear();
            if (menu.findItem(R.id.lhd_details_share) == null) {
                getActivity().getMenuInflater().inflate(R.menu.lhd_share_menu, menu);
            }
        }
    }

    /**
     * Hides the activity's search widgets, map and filter items and shows the up arrow. It then
     * sets the save icon from isPhysicianSaved, which setIsPhysicianSaved updates before calling
     * invalidateOptionsMenu.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem mapMenuItem = menu.findItem(R.id.lhd_search_result_image_view_map);
        MenuItem filterMenuItem = menu.findItem(R.id.lhd_search_list_image_view_filter);
        MenuItem saveMenuItem = menu.findItem(R.id.lhd_save);
        LinearLayout searchWidget;

        if ((getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout) != null)
                && (getActivity().findViewById(R.id.lhd_main_activity_toolbar_image) != null)) {
            searchWidget = getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout);
            ImageView searchImage = getActivity().findViewById(R.id.lhd_main_activity_toolbar_image);
            searchWidget.setVisibility(View.GONE);
            searchImage.setVisibility(View.GONE);
        }

        swapNavAndUp(false);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        if (mapMenuItem != null)
            mapMenuItem.setVisible(false);
        if (filterMenuItem != null)
            filterMenuItem.setVisible(false);

        if(mViewModel.isPhysicianSaved.get()) {
            // When the physician is marked saved but the id is null or empty, the save item is
            // left unchanged.
            if (!StringExtensions.isNullOrEmpty(mViewModel.physicianId.get())) {
                saveMenuItem.setChecked(true);
                saveMenuItem.setIcon(R.drawable.ic_fav_filled);
            }
        }
        else {
            saveMenuItem.setChecked(false);
            saveMenuItem.setIcon(R.drawable.ic_fav_empty);
        }

        super.onPrepareOptionsMenu(menu);
    }


    /**
     * Casts the host activity directly, so an activity that lacks the listener interface causes a
     * ClassCastException here.
     */
    private void swapNavAndUp(boolean shouldSwap) {
        if (getActivity() != null) {
            LocalHealthListingsFragment.swapNavAndUpListener swapNavAndUp = (LocalHealthListingsFragment.swapNavAndUpListener) getActivity();
            swapNavAndUp.swapNavAndUp(shouldSwap);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getContext() == null) {
            return false;
        }
        // The share tap logs a Firebase event and sends a share action at once. The share helper
        // reports the chosen target later through the callback.
        if (item.getItemId() == R.id.lhd_details_share) {
            // fire base tracking
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            firebaseAnalytics.logEvent("lhd_share_icon_tap", null);
            Util.tellAFriend((AppCompatActivity) getActivity(), mViewModel.profile.get(),
                    new ICallbackEvent<String, Exception>() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onCompleted(String data) {
                    // A "no_permission" result goes to addFireBaseEvent. It contains none of the
                    // keywords checked there, so it is logged as share_other. Any other result is
                    // sent as an action.
                    if(data.equalsIgnoreCase("no_permission")) {
                        addFireBaseEvent(firebaseAnalytics, data);
                    } else {
                        mViewModel.sendOmnitureActionCall(data, null);
                    }
                }
            });
            mViewModel.sendOmnitureActionCall("pd-share", "icon");
            return true;
        }else if (item.getItemId() == R.id.lhd_save) {
            // The menu item's checked state and icon are flipped locally first. The listener then
            // receives the same save data in both directions and decides what to do with it.
            if (item.isChecked()) {
                item.setChecked(false);
                item.setIcon(R.drawable.ic_fav_empty);
            } else {
                item.setChecked(true);
                item.setIcon(R.drawable.ic_fav_filled);
            }

            mSavedListener.onSaveClicked(mViewModel.getDataToSave(mViewModel.physicianId.get(), mViewModel.physicianNameForSaved.get()));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the host whether this physician is saved, then invalidates the options menu so that
     * onPrepareOptionsMenu redraws the save icon from the new value.
     */
    private void setIsPhysicianSaved(){
        mViewModel.isPhysicianSaved.set(mSavedListener.isItemSaved(mViewModel.getDataToSave(mViewModel.physicianId.get(), mViewModel.physicianNameForSaved.get())));
        if(getActivity()!=null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * The first match wins, so order matters. A value containing both "beltenex" and "email" counts
     * as a copy, and "gmail" matches "gm", so it counts as mail.
     */
    public void addFireBaseEvent(FirebaseAnalytics firebaseAnalytics, String data){
        if (data.contains("beltenex")) {
            firebaseAnalytics.logEvent("share_copy", null);
        } else if (data.contains("gm") ||
                data.contains("email")) {
            firebaseAnalytics.logEvent("share_mail", null);
        } else if (data.contains("twitter")) {
            firebaseAnalytics.logEvent("share_twitter", null);
        } else if (data.contains("facebook")) {
            firebaseAnalytics.logEvent("share_facebook", null);
        } else if (data.contains("save")) {
            firebaseAnalytics.logEvent("share_save", null);
        } else if (data.contains("mms") ||
                data.contains("messaging") ||
                data.contains("message")) {
            firebaseAnalytics.logEvent("share_message", null);
        } else {
            // Any value that matches none of the keywords, such as "no_permission", lands here.
            firebaseAnalytics.logEvent("share_other", null);
        }
    }

    /**
     * When the fragment is detached, the listener is left null. When the host does not implement
     * IOnSaveClicked, a ClassCastException is rethrown naming the activity.
     */
    private void setSavedListener(){
        if(getActivity() != null) {
            try {
                mSavedListener = (IOnSaveClicked) getActivity();
            } catch (ClassCastException cx) {
                throw new ClassCastException(getActivity().toString() + " must implement sISavedCallback");
            }
        }
    }

    /**
     * Reuses the activity's toolbar text view, if present, to show this screen's title.
     */
    private void setUpToolbarTitle(String title){
        mToolbarTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
        if(mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(title);
        }
    }

    /**
     * Returning false keeps the map's default marker handling in addition to the navigation.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        goToFullScreenMap();
        return false;
    }

    /**
     * Acts only when the clicked view belongs to an AppCompatActivity. It builds the claim page
     * address from the provider id, opens it in the web view destination under the claim title,
     * and then sends the "claim-profile" action.
     */
    public void claimYourProfile(View view) {
        if (view.getContext() instanceof AppCompatActivity) {

            String profileUrl = "https://directory.example/doctor/claim/" + mViewModel.mProviderId.get();
            PhysicianProfileFragmentDirections.ActionPhysicianProfileFragmentToWebViewFragment action = PhysicianProfileFragmentDirections.actionPhysicianProfileFragmentToWebViewFragment();
            action.setDoctorProviderNameGUID(profileUrl);
            action.setWebViewTitle(getResources().getString(R.string.claim_your_profile));

            final NavController navController = Navigation.findNavController(view);
            navController.navigate(action);

            OmnitureSender.sendAction("claim-profile");
        }
    }
}
