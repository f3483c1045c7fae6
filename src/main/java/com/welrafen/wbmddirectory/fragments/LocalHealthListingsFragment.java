/*
 * Lets the user start a local health directory search from a screen with a search-type button, a
 * location button, a find button and a strip of recently viewed doctors. onCreate checks Play
 * services, builds the location request and GoogleApiClient, and prefetches sponsorship data.
 * onStart connects the client. If no location is stored in the shared LHDirectoryFilter,
 * onConnected locates the user: it uses the last known position, asks for updates, or requests
 * permission. A device position goes to FetchAddressIntentService, whose reply reaches
 * AddressResultReceiver, which builds the model Location and passes it through setLocation to the
 * filter and the label. The buttons navigate to the location search or to physician results, or
 * show the location dialog when no location is known.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.PorterDuff;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Permissions;
import com.welrafen.wbmdcommons.utils.SharedPreferenceManager;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.RecentlyViewedDoctorsAdapter;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.intf.ILocationSelectedListener;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.Physician;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.tasks.FetchAddressIntentService;
import com.welrafen.wbmddirectory.util.SponsorshipLookUp;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;

import java.util.HashMap;
import java.util.List;

/**
 * Implements both GoogleApiClient callback interfaces and the location listener, so
 * createGoogleApiClientInstance and requestLocationUpdates can register this one instance for all
 * of them. ILocationSelectedListener lets a chosen location be pushed back in through
 * onLocationSelected.
 */
public class LocalHealthListingsFragment extends Fragment implements
        ILocationSelectedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Request code handed to the Play services error dialog built in isGooglePlayUpdated.
     */
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 1972;
    private static final java.lang.String SECTION_DIRECTORY = "directory";
    private final static String TAG = "LocalHealthListingsFragment";
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    /**
     * Compared in onRequestPermissionsResult to pick out the reply to requestLocationPermission.
     */
    private static final int ID_REQUEST_LOCATION = 1001;
    // Search filter types
    private static final int FILTER_TYPE_PHYSICIAN = 0;
    /**
     * Only these two filter values are acted on: 0 leads to physician results and 3 stops
     * navigation in the find and type handlers.
     */
    private static final int FILTER_TYPE_LOCATION = 3;
    /**
     * Static, so every instance shares one value. newInstance sets it, onCreateView then
     * overwrites it from the navigation arguments, and showMedTeamTutorial reads it.
     */
    private static boolean mIsFromMedTeamDriver;
    /**
     * Static flag set to true just before the permission prompt is raised, and readable or
     * resettable from other classes through the static accessors.
     */
    public static boolean mIsRequestingPermission;
    /**
     * Set to true when the tutorial dialog is shown; nothing in this class sets it back to false.
     */
    private static boolean mIsMedTeamTutorialVisible;
    private View mRootView;
    private Toolbar toolbar;
    Fragment thisFragment;
    RecentlyViewedDoctorsAdapter recentlyViewedDoctorsAdapter;
    // Options and filters
    private int mSearchType = 0;
    private Button mFindListingsButton;
    private String mDirectoryType;

    // Options toggle buttons
    private TextView mSearchButtonName;
    private TextView mLocationButtonName;

    // Toolbar elements
    private ImageView mToolbarImage;
    private TextView mToolbarTitle;
    private LinearLayout mSearchToolbar;

    // Input Location Variables
    private Location mLocation;

    // Play services dependencies
    private GoogleApiClient mGoogleApiClient;

    // Location provider code and variables
    private AddressResultReceiver mResultReceiver;
    /**
     * Built once in onCreate and reused whenever getLocationForUser has to ask for location
     * updates.
     */
    private LocationRequest mLocationRequest;
    /**
     * Once true, later connection failures return at once; nothing in this class resets it.
     */
    private boolean mResolvingError = false;
    private ProgressBar progressBar;
    private LocationAccessDialogFragment mLocation_dialog;
    private RecyclerView recyclerView;
    private LinearLayout recentlyViewedLayout;
    private View mRecentlySeparatorLine;
    private List<Physician> listRecentlyViewedDoctors;

    /**
     * Builds the fragment without arguments. onCreate calls getArguments().getInt, so a Bundle
     * must be attached before the fragment is created.
     */
    public static LocalHealthListingsFragment newInstance() {
        LocalHealthListingsFragment fragment = new LocalHealthListingsFragment();
        mIsFromMedTeamDriver = false;
        return fragment;
    }

    /**
     * Same as the other factory, but it records whether the screen was opened from the MedTeam
     * driver menu.
     */
    public static LocalHealthListingsFragment newInstance(boolean isFromMedTeam) {
        LocalHealthListingsFragment fragment = new LocalHealthListingsFragment();
        mIsFromMedTeamDriver = isFromMedTeam;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "key" argument selects the search type, for example 0 for physician. The location
        // request and the client are built here, before onStart connects the client.
        mSearchType = getArguments().getInt("key");
        thisFragment = this;
        isGooglePlayUpdated();
        createLocationRequest();
        createGoogleApiClientInstance();
        cacheSponsorshipData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container. initializeView must run next, because every
        // later step here dereferences views it looks up.
        mRootView = inflater.inflate(R.layout.fragment_local_health_listings,
                container, false);
        initializeView();

        // Tells the host activity this screen has focus; the host must implement
        // swapNavAndUpListener.
        swapNavAndUp(true);
        // The spinner stays visible until updateLocationButtonName runs or permission is denied;
        // both hide it.
        progressBar.setVisibility(View.VISIBLE);


        // This may call setLocation with a stored filter location, which hides the spinner again
        // at once.
        updateTogglesByType();

        setUpToolbarTitle();

        // Both calls only attach click listeners; nothing runs until a tap.
        onTypeClicked();
        onLocationClicked();

        // The navigation argument overrides whatever value newInstance put in the static flag.
        LocalHealthListingsFragmentArgs args = LocalHealthListingsFragmentArgs.fromBundle(getArguments());
        mIsFromMedTeamDriver = args.getCameFromMedTeamDriver();
        return mRootView;
    }

    /**
     * Looks up its own views in the inflated layout and the toolbar views in the host activity.
     * The activity views can be null, so each later use is null-guarded.
     */
    private void initializeView() {
        mSearchButtonName = mRootView.findViewById(R.id.search_btn_name_tv);
        mLocationButtonName = mRootView.findViewById(R.id.lhl_location_btn);
        mFindListingsButton = mRootView.findViewById(R.id.find_listing_btn);

        mRecentlySeparatorLine = mRootView.findViewById(R.id.recently_viewed_separator_line);


        if(getActivity() != null) {
            mToolbarTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
            mSearchToolbar = getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout);
            mToolbarImage = getActivity().findViewById(R.id.lhd_main_activity_toolbar_image);
            toolbar = getActivity().findViewById(R.id.lhl_toolbar);
            if (null != toolbar) {
                // The toolbar is flattened while this screen is shown; onDestroyView gives it back
                // a 4dp elevation.
                toolbar.setElevation(0);
            }
        }

        progressBar = mRootView.findViewById(R.id.lhd_main_progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(-15173719, PorterDuff.Mode.MULTIPLY);
        // One dialog is reused for the GPS-off prompt (false) and the missing-permission prompt
        // (true).
        mLocation_dialog = new LocationAccessDialogFragment(getContext());
        recyclerView = mRootView.findViewById(R.id.lhd_recently_viewed_doctors_recycler_list);
        recentlyViewedLayout = mRootView.findViewById(R.id.lhd_recently_view_layout);

        mFindListingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation focus is only handed back when a location exists, because only then
                // does the physician branch navigate away.
                if (mLocation != null)
                    swapNavAndUp(false);

                switch (mSearchType) {
                    case FILTER_TYPE_PHYSICIAN:
                        loadPhysicianSearchFragment(view);
                        break;
                }
            }
        });

        // Fills the recently viewed strip when the view is built; onResume refreshes it again.
        getRecentlyViewedDoctors();

    }

    /**
     * Null-guarded, so it is harmless before onCreateView has set the bar.
     */
    public void hideProgressBar() {
        if (null != progressBar) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of four outcomes. With a location, it opens physician results, passing the
     * location and a non-location-search flag. If GPS is off, it shows the dialog with false. If
     * permission is missing, it shows the dialog with true. Otherwise it opens the location search
     * with the initial error flag set. The nav controller comes from the activity's
     * fragment_container, not from the tapped view.
     */
    private void loadPhysicianSearchFragment(final View view) {
        if (mLocation != null) {
            // Complementary filters according to selected type of results
            if (mSearchType != FILTER_TYPE_LOCATION && getActivity() != null) {
                final View fragmentContainer =
                        getActivity().findViewById(R.id.fragment_container);

                LocalHealthListingsFragmentDirections.ActionLocalHealthListingsFragmentToPhysicianSearchResultListFragment action =
                        LocalHealthListingsFragmentDirections.actionLocalHealthListingsFragmentToPhysicianSearchResultListFragment();

                action.setLhdLocation(mLocation);
                action.setLhdIsLocationSearch(false);
                Navigation.findNavController(fragmentContainer).navigate(action);
            }
        } else if (!Util.isGPSOn(getContext(), getContext().getContentResolver())) {
            mLocation_dialog.onCreateDialog(null, false);
        } else if (!Util.checkLocationPermissionGranted(getContext())) {
            mLocation_dialog.onCreateDialog(null, true);
        } else {
            // Prompt to ask user for his location if it because of ^^ conditions the API wasn't called in the first time
            showEnterLocation(true, view);
        }
    }

    /**
     * Greys the location label and restores any location already held by the shared filter. The
     * directory type is always set to "doctor".
     */
    private void updateTogglesByType() {
        // TODO: Check if the right way to disable status
        mLocationButtonName.setTextColor(getResources().getColor(android.R.color.darker_gray));

        if (LHDirectoryFilter.getInstance().getLocation() != null) {
            setLocation(LHDirectoryFilter.getInstance().getLocation());
        }

        // Passed on to the location search screen by both navigation paths.
        mDirectoryType = "doctor";
        updateUIForPhysician();

    }

    private void updateUIForPhysician() {
        // Only the button text and the label hint change; the rest of the layout stays as
        // inflated.
        mFindListingsButton.setText(getString(R.string.lhl_directory_search_for_doctors));
        mLocationButtonName.setHint("PHYSICIAN");
    }

    /**
     * Follows the same four-way choice as the find button. With a location, it logs an analytics
     * event and opens the location search with the current search type rather than the forced
     * location type.
     */
    public void onTypeClicked() {
        mSearchButtonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mLocation != null) {
                    swapNavAndUp(false);

                    if (mSearchType != FILTER_TYPE_LOCATION && getActivity() != null) {

                        // getSearchTypeName returns null for anything but 0, so the analytics
                        // event is only sent for physician searches.
                        String searchType = getSearchTypeName(mSearchType);
                        if (searchType != null) {
                            FirebaseAnalytics mFirebaseAnalytics =
                                    FirebaseAnalytics.getInstance(getActivity());
                            android.os.Bundle bundle = new android.os.Bundle();
                            bundle.putString("lhd_search_type", searchType);
                            String searchTerm = mSearchButtonName.getText().toString();
                            // A blank search term is logged as "empty", so the parameter is never
                            // left empty.
                            bundle.putString("lhd_search_term", StringExtensions.isNullOrEmpty(searchTerm) ? "empty" : searchTerm);
                            // Reads zip, city and state from the shared filter, not from
                            // mLocation; setLocation writes both, so they normally agree.
                            bundle.putString("lhd_search_zip", LHDirectoryFilter.getInstance().getLocation().getZip());
                            bundle.putString("lhd_search_city", LHDirectoryFilter.getInstance().getLocation().getCity());
                            bundle.putString("lhd_search_state", LHDirectoryFilter.getInstance().getLocation().getState());
                            mFirebaseAnalytics.logEvent("lhd_search", bundle);
                        }

                        LocalHealthListingsFragmentDirections.ActionLocalHealthListingsFragmentToLocationSearchFragment action =
                                LocalHealthListingsFragmentDirections.actionLocalHealthListingsFragmentToLocationSearchFragment();
                        action.setDirectoryType(mDirectoryType);
                        action.setFilterType(mSearchType);

                        Navigation.findNavController(view).navigate(action);
                    }
                } else if (!Util.isGPSOn(getContext(), getContext().getContentResolver())) {
                    mLocation_dialog.onCreateDialog(null, false);
                } else if (!Util.checkLocationPermissionGranted(getContext())) {
                    mLocation_dialog.onCreateDialog(null, true);
                } else {
                    // Prompt to ask user for his location if it because of ^^ conditions the API wasn't called in the first time
                    showEnterLocation(true, view);
                }

            }
        });
    }

    /**
     * The location button always opens the location search with the error flag false, whether or
     * not a location exists.
     */
    public void onLocationClicked() {
        mLocationButtonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                showEnterLocation(false, view);
            }
        });
    }

    /**
     * Does nothing without an activity. The filter type is forced to 3 (location). isInitialError
     * is true from the fallback branches and false from the location button.
     */
    public void showEnterLocation(final boolean isInitialError, final View view) {
        if (getActivity() != null) {
            swapNavAndUp(false);
            getSearchTypeName(mSearchType);

            LocalHealthListingsFragmentDirections.ActionLocalHealthListingsFragmentToLocationSearchFragment action =
                    LocalHealthListingsFragmentDirections.actionLocalHealthListingsFragmentToLocationSearchFragment();
            action.setDirectoryType(mDirectoryType);
            action.setFilterType(FILTER_TYPE_LOCATION);
            action.setInitialErrorFlag(isInitialError);

            Navigation.findNavController(view).navigate(action);
        }
    }

    /**
     * Resets the shared filter each time the screen comes back, then refreshes the recent list and
     * reclaims navigation focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        Util.hideKeyboardByView(getActivity(), mRootView);

        // Reset the filter any time returns to home
        LHDirectoryFilter.getInstance().resetFilter();
        getRecentlyViewedDoctors();

        swapNavAndUp(true);
    }

    /**
     * Works only while the fragment is attached, since getResources needs it. For city
     * "Springfield", state "IL" and zip "62701" the label is "Springfield, IL 62701". An empty
     * city gives "IL 62701", and an empty state gives "Springfield 62701". Any null part shows the
     * grey prompt instead. The spinner is hidden in every attached case.
     */
    public void updateLocationButtonName() {

        if (isAdded()) {
            if (mLocation != null && mLocationButtonName != null) {
                if (mLocation.getState() != null && mLocation.getCity() != null && mLocation.getZip() != null) {
                    // State, city or zip is valid

                    mLocationButtonName.setTextColor(getResources().getColor(android.R.color.black));
                    String state = mLocation.getState();
                    String city = mLocation.getCity();
                    String zip = mLocation.getZip();

                    // If both city and state are empty, the first inner branch runs and the label
                    // becomes the zip with a leading space.
                    if (city.isEmpty() || state.isEmpty()) {
                        if (city.isEmpty()) {
                            mLocationButtonName.setText(String.format("%s %s", state, zip));
                        } else if (state.isEmpty()) {
                            mLocationButtonName.setText(String.format("%s %s", city, zip));
                        }
                    } else {

                        mLocationButtonName.setText(String.format("%s, %s %s", city, state, zip));
                    }

                } else {
                    // Non valid location
                    mLocationButtonName.setText(R.string.lhl_directory_input_custom_location);
                    mLocationButtonName.setTextColor(getResources().getColor(android.R.color.darker_gray));
                }
            } else {
                if (mLocationButtonName != null) {
                    mLocationButtonName.setText(R.string.lhl_directory_input_custom_location);
                    mLocationButtonName.setTextColor(getResources().getColor(android.R.color.darker_gray));
                }
            }

            if (null != progressBar) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    //endregion
    //region ILocationSelectedListener

    private void setUpToolbarTitle() {
        // Centres the toolbar logo and hides the title and search layout; each view is
        // null-guarded because the host may lack it.
        if (null != mToolbarImage) {
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            mToolbarImage.setLayoutParams(layoutParams);
            mToolbarImage.setVisibility(View.VISIBLE);
        }
        if (null != mToolbarTitle) {
            mToolbarTitle.setVisibility(View.GONE);
        }
        if (null != mSearchToolbar) {
            mSearchToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocationSelected(Location location, String displayName) {
        setLocation(location);

        if (null != mLocation && null != mLocationButtonName) {
            mLocationButtonName.setText(String.format("%s, %s %s",
                    mLocation.getCity(), mLocation.getState(), mLocation.getZip()));
            mLocationButtonName.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //endregion
    //region Omniture
    private void sendOmniturePing() {
        HashMap<String, String> props = new HashMap<String, String>();

        OmnitureSender.sendPageView("directory/", SECTION_DIRECTORY, props);
    }

    //endregion
    //region Setters and Getters

    public void setLocation(Location location) {
        mLocation = location;
        LHDirectoryFilter.getInstance().setLocation(mLocation);

        updateLocationButtonName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != toolbar) {
            // Converts 4dp to pixels with rounding. A density of 2.75 gives 4 × 2.75 + 0.5 = 11.5,
            // cast down to 11.
            float dpi = getContext().getResources().getDisplayMetrics().density;
            int px4dp = (int) (4 * dpi + 0.5f);
            toolbar.setElevation(px4dp);
        }
    }

    /**
     * Casts the host activity to the listener interface, so a host that does not implement it
     * throws a ClassCastException.
     */
    private void swapNavAndUp(boolean hasFocus) {
        if(getActivity() != null) {
            ((LocalHealthListingsFragment.swapNavAndUpListener) getActivity()).swapNavAndUp(hasFocus);
        }
    }

    /**
     * The host activity implements this to switch its navigation and up controls; true means this
     * screen has focus.
     */
    public interface swapNavAndUpListener {
        public void swapNavAndUp(boolean hasFocus);
    }

    //endregion
    //region Google Play Services


    @Override
    public void onConnected(Bundle bundle) {
        // Auto-locating only starts when no location is already held by the shared filter.
        if (LHDirectoryFilter.getInstance().getLocation() == null) {
            getLocationForUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        sendOmniturePing();
        // Connecting here and disconnecting in onStop ties location work to the visible lifetime;
        // onConnected follows a successful connect.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        // Disconnects before the superclass stops, so no update arrives during teardown.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Not implemented
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Allows a single resolution attempt. A resolvable failure starts the Play services
        // resolution activity. If its intent cannot be sent, the client simply reconnects. A
        // failure with no resolution just sets the flag, so the app stays without an automatic
        // location.
        if (mResolvingError) {
            // Already attempting to resolve an error.
            return;
        } else if (result.hasResolution()) {
            try {
                mResolvingError = true;
                result.startResolutionForResult(this.getActivity(), REQUEST_RESOLVE_ERROR);
            } catch (IntentSender.SendIntentException e) {
                // There was an error with the resolution intent. Try again.
                mGoogleApiClient.connect();
            }
        } else {
            mResolvingError = true;
        }
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        // The first non-null fix stops further updates and starts one address lookup, so each
        // request yields one lookup.
        if (location != null) {
            stopLocationUpdates();
            setLocationForUser(location);
        }
    }

    private void stopLocationUpdates() {
        // Removing updates needs both the location permission and a connected client; otherwise
        // the call is skipped.
        if(Permissions.INSTANCE.isLocationPermissionAvailable(requireContext())) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
        }
    }

    /**
     * Check if google play services is updated and displays a dialog modal if not
     */
    public void isGooglePlayUpdated() {
        // Shows Play services' own error dialog when the check does not return SUCCESS.
        // getErrorDialog can return null, in which case nothing is shown. Cancelling only
        // dismisses the dialog.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

        Integer resultCode = googleAPI.isGooglePlayServicesAvailable(getContext());

        if (resultCode != ConnectionResult.SUCCESS) {
            Dialog errorDialog = googleAPI.getErrorDialog(getActivity(), resultCode, REQUEST_GOOGLE_PLAY_SERVICES);

            if (errorDialog != null) {
                errorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The user picked not to install GPS
                        dialog.dismiss();
                    }
                });

                errorDialog.show();
            }

        }
    }

    /**
     * Create LocationRequest object to obtain location-related functionalities
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Asks for fixes about every 5000 ms and accepts them as often as every 500 ms at balanced
        // accuracy. onLocationChanged removes the updates after the first fix anyway.
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(500);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    private void createGoogleApiClientInstance() {
        // Built only once per instance. The same client is reconnected on each onStart.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    private void cacheSponsorshipData() {
        // Fire-and-forget prefetch into the SponsorshipLookUp singleton. This class reads no
        // result; success and failure are only logged.
        final VolleyRestClient restClient = VolleyRestClient.getInstance(getContext());
        final SponsorshipLookUp sponsorshipLookUp = SponsorshipLookUp.getInstance();

        sponsorshipLookUp.setRestClient(restClient);
        sponsorshipLookUp.makeSponsorshipLhdLookUp(new ICallbackEvent<HashMap<String, Sponsor>, Exception>() {
            @Override
            public void onError(Exception error) {
                // We should provide a better way to handle failures
                Trace.e(TAG, error.getMessage());
            }

            @Override
            public void onCompleted(HashMap<String, Sponsor> result) {
                Trace.i(TAG, "Sponsorship data cached");
            }
        });
    }

    // Location result receiver
    class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // The result code is not checked; only the "ResultDataKey" parcelable decides the
            // branch.
            Address address = resultData.getParcelable("ResultDataKey");

            if (address != null) {

                mLocation = new Location();
                mLocation.setCity(address.getLocality());
                // The full administrative area name is converted to a state abbreviation before it
                // is stored.
                mLocation.setState(Util.getStateAbbreviationFromState(address.getAdminArea()));
                mLocation.setZip(address.getPostalCode());
                // Coordinates are stored as strings from the double values, for example 39.78
                // becomes "39.78".
                mLocation.setLongitude(String.valueOf(address.getLongitude()));
                mLocation.setLatitude(String.valueOf(address.getLatitude()));
                // Stores the result both as the search location and as the current device
                // location; setLocation then sets the search location again and refreshes the
                // label.
                LHDirectoryFilter.getInstance().setLocation(mLocation);
                LHDirectoryFilter.getInstance().setCurrentLocation(mLocation);

                // Display the information from resolved location
                setLocation(mLocation);
            } else {
                // restart any async task to continue with the proper flow
                setLocation(mLocation);
            }
        }
    }


    //endregion
    //region Helpers

    /**
     * Try to get location by GPS or last known location from device
     */
    private void getLocationForUser() {
        try {
            if(Permissions.INSTANCE.isLocationPermissionAvailable(requireContext())) {
                if (Util.isGPSOn(getContext(), getContext().getContentResolver())) {
                    try {
                        // Get the location client
                        android.location.Location myLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                        if (myLocation != null) {
                            setLocationForUser(myLocation);
                        } else {
                            // Start a thread to receive the user location changes
                            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                        }

                        // Show tutorial dialog window when coming from MedTeam Driver menu
                        showMedTeamTutorial();
                    } catch (Exception ex) {
                        // Any failure from the location API calls shows the connection error
                        // dialog instead of propagating.
                        showErrorDialogFragment(getString(R.string.connection_error_message), null);
                    }
                }
            } else {
                requestLocationPermission();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Find the geographic location data (longitude, latitude, address, city, state and zip)
     * and inject it to a {@link com.welrafen.wbmddirectory.model.Location} object
     *
     * @param location for use reference
     */
    protected void setLocationForUser(android.location.Location location) {
        // The Handler is created on the calling thread, so replies are delivered back on that
        // thread. The extra keys "addressReceiver" and "LocationDataExtra" are the names the
        // service reads.
        mResultReceiver = new AddressResultReceiver(new Handler());

        Intent intent = new Intent(getActivity(), FetchAddressIntentService.class);
        intent.putExtra("addressReceiver", mResultReceiver);
        intent.putExtra("LocationDataExtra", location);

        // Requires an attached activity; getActivity() is dereferenced without a check.
        getActivity().startService(intent);
    }

    private void showMedTeamTutorial() {
        // Shows the tutorial at most once per stored preference. Because the preference is set
        // right after showing, the second call on the permission-granted path does nothing.
        if (mIsFromMedTeamDriver && !SharedPreferenceManager.INSTANCE.getIsMedTeamTutorialShown(getContext())) {
            // Show small window and hide MedTeam Welcome
            try {
                // Prevents the MedTeam Menu from being clicked
                mIsMedTeamTutorialVisible = true;
                // Fragment Manager and Tag MedTeam Tag
                FragmentTransaction fManager = getFragmentManager().beginTransaction();
                // Looks up any dialog already under the same tag so it can be removed in this
                // transaction before the new one is added.
                Fragment pFragment = getFragmentManager().findFragmentByTag("med_team_frag");

                // Remove any fragment already loaded
                if (pFragment != null) {
                    fManager.remove(pFragment);
                }

                // The transaction is put on the back stack and then committed by show.
                fManager.addToBackStack(null);
                // Show MedTeam Driver Tutorial
                MedTeamTutorialFragment medTeamTutorialFragment = new MedTeamTutorialFragment();
                // Both the removal and the new tutorial dialog go through this single transaction.
                medTeamTutorialFragment.show(fManager, "med_team_frag");
                SharedPreferenceManager.INSTANCE.setIsMedTeamTutorialShown(true, getContext());
            } catch (Exception ex) {
                Trace.e("med team error", ex.getMessage(), ex);
            }
        }
    }

    /**
     * Show possible connection error dialog
     *
     * @param error  Dialog messaged
     * @param button Which names button must be shown
     */
    private void showErrorDialogFragment(String error, Intent button) {
        // Show error message dialog in UI thread
        Util.showErrorDialog(error, -1, getActivity());
    }

    private void requestLocationPermission() {
        // The flag is set before the prompt so other classes can see a permission request is in
        // progress.
        mIsRequestingPermission = true;
        Permissions.INSTANCE.requestLocationPermissions(this, ID_REQUEST_LOCATION);
    }

    /**
     * Static accessor for the shared permission-request flag.
     */
    public static boolean getIsRequestingPermisions() {
        return mIsRequestingPermission;
    }

    /**
     * Lets other classes clear or set the shared flag, for example after the prompt closes.
     */
    public static void setIsRequestingPermisions(boolean isRequesting) {
        mIsRequestingPermission = isRequesting;
    }

    //endregion

    //region all other methods

    private void sendOmnitureAction(String status) {
        // Reports the permission answer as "yes" or "no" under the directory section.
        HashMap<String, String> props = new HashMap<String, String>();
        props.put("wapp.section", "directory");

        OmnitureSender.sendAction("share-location", status, props);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ID_REQUEST_LOCATION) {
            if(Permissions.INSTANCE.isLocationPermissionGranted(grantResults)) {
                // permission was granted, yay! Do the
                // location-related task you need to do.
                getLocationForUser();
                sendOmnitureAction("yes");

                // Show tutorial dialog window when coming from MedTeam Driver menu
                showMedTeamTutorial();
            } else {
                // permission denied, boo! Disable the
                // functionality that depends on this permission.
                // disable location, ask user for his location
                showMedTeamTutorial();
                sendOmnitureAction("no");
                progressBar.setVisibility(View.GONE);
            }
            return;
        }
    }

    public void getRecentlyViewedDoctors() {
        List<Data> listRecentlyViewedDoctors;

        // Reads from the directory module's SharedPreferenceManager, not the commons one used
        // elsewhere in this class.
        listRecentlyViewedDoctors = com.welrafen.wbmddirectory.util.SharedPreferenceManager.getRecentlyViewedDoctors(getContext());

        // When the list is null the section is left as it was, hidden or shown. Otherwise a new
        // horizontal adapter is built on every call and the section and separator are made
        // visible.
        if (listRecentlyViewedDoctors != null) {
            recentlyViewedDoctorsAdapter = new RecentlyViewedDoctorsAdapter(getContext(), listRecentlyViewedDoctors);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(recentlyViewedDoctorsAdapter);
            recentlyViewedDoctorsAdapter.notifyDataSetChanged();
            recentlyViewedLayout.setVisibility(View.VISIBLE);
            mRecentlySeparatorLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     *Gets the textual representation of the <code>filterType</code>
     */
    private String getSearchTypeName(int filterType) {
        String searchType = null;
        switch (filterType) {
            case FILTER_TYPE_PHYSICIAN:
                searchType = "physician";
                break;
            default:
                searchType = null;
                break;
        }

        return searchType;
    }

    //endregion
}
