/*
 * Shows listing search results, or a single listing, on a full-screen map, with a share sheet and
 * links to each listing's detail screen. onCreateView reads the navigation arguments into the list
 * fields and copies them into ListingMapViewModel, then asks the child map fragment for the map.
 * onMapReady either fits the camera to the view model's bounds (results mode) or centres on the
 * first listing (display mode). Both paths reach hideLoadingDialog, which also calls setMarkers,
 * so the markers are redrawn whenever loading ends. Each marker drops in from the top edge of the
 * bounds, and once it lands, setIwa installs the info-window adapter and its click handler.
 */
package com.welrafen.wbmddirectory.fragments;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrafen.wbmdcommons.utils.Permissions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmdcommons.activities.ClipboardCopyActivity;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryLocation;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmddirectory.view_model.ListingMapViewModel;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import java.util.Arrays;
import java.util.List;

/**
 * This fragment is responsible for displaying
 * the full screen map view with markers
 */
public class ListingsMapViewFragment extends Fragment implements
        OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnInfoWindowCloseListener {

    /**
     * Screen tag handed to the route dispatcher in onResume alongside the screen name.
     */
    private static final String TAG = "ListingsMapViewFragment";
    /**
     * False means the results map with many markers and a redo-search button; true means a
     * single-listing map with a share menu. onCreateView always overwrites this from the
     * navigation arguments.
     */
    boolean displayMode = false;
    private GoogleMap map;
    private View view;
    /**
     * Request code passed to the Play services error dialog; nothing in this class reads a result
     * for it.
     */
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 1972;
    private ProgressDialog mLoadingDialog;
    private Button redoSearchButton;
    private SupportMapFragment mMapFragment;
    private int pageToLoad = 1;
    /**
     * Search text from the navigation arguments, sent again when physicians are re-fetched from
     * redoSearch.
     */
    private String mCurrentText;

    /**
     * Index into the practice locations of a practice, used for bounds, markers, the display-mode
     * camera and the share sheet whenever showPracticeLocation is true.
     */
    private int mSelectedPracticeIdIndex = 0;

    /**
     * The three physician lists hold different response shapes. onCreateView fills at most one of
     * them from the arguments, and later code picks whichever the view model reports as non-null,
     * checking the v1 Provider list first.
     */
    private List<Provider> mPhysiciansList;
    private List<Data> mPhysicianListData;
    private List<Response> mPhyisicianListMapData;

    private List<PharmacyModel> mPharmacyList;

    private List<Hospital> mHospitalsList;

    private List<LHDirectoryPractice> mPracticeList;

    private int mSearchType;
    private ListingMapViewModel mViewModel;
    private TextView address;
    private RatingBar ratingBar;
    private TextView specialty;
    private View markerView;
    private TextView doctorName;

    /**
     * Physician whose info window was rendered last; goToPhysicianDetails reads this, not the
     * tapped marker, to choose the profile to open.
     */
    private Provider physicianMarkerDisplayed;
    //V2
    private List<Provider> physicianMarkerDisplayedList;
    /**
     * v2 counterparts of the displayed physician and of the list it was picked from;
     * setPhysicianView replaces them as info windows are rendered.
     */
    private Data physicianMarkerDisplayed_v2;
    private Response physicianMarkerDisplayedResponse_V2;
    private List<Data> physicianMarkerDisplayedList_v2;
    private List<Response> physicianMarkerDisplayedListResponse_v2;

    /**
     * Position within the list of physicians sharing one marker position; all three physician
     * shapes share this counter, so it goes back to zero whenever a different list is shown.
     */
    private int physicianMarkerItem;
    private String titleText = "";

    /**
     * Becomes true only through setPracticeList; it switches bounds, markers, display and share
     * from physician data to the practice list.
     */
    private boolean showPracticeLocation = false;
    /**
     * From the navigation arguments; in a location search the redo-search button stays hidden
     * while there are no results.
     */
    private boolean isLocationSearch;
    /**
     * Request code matched in onRequestPermissionsResult to re-run onMapReady once location access
     * is granted.
     */
    private final int LOCATION_PERMISSION_REQUEST_CODE = 110;
    private final String[] LOCATION_PERMISSION = new String[]{Manifest.permission
            .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public ListingsMapViewFragment() {}

    public static ListingsMapViewFragment newInstance() {
        return new ListingsMapViewFragment();
    }

    /**
     * The public setters only assign fields. onCreateView always resets mode, type and title from
     * the arguments, and replaces a list only when its argument is non-null.
     */
    public void setDisplayMode(boolean mode) {
        this.displayMode = mode;
    }

    public void setPhysiciansList(List<Provider> providerArrayList) {
        mPhysiciansList = providerArrayList;
    }

    /**
     * Setting a practice list also turns on practice mode, which stays on for the life of this
     * fragment.
     */
    public void setPracticeList(List<LHDirectoryPractice> practiceList,
                                int selectedIndex) {
        mPracticeList = practiceList;
        mSelectedPracticeIdIndex = selectedIndex;
        showPracticeLocation = true;
    }

    public void setHospitalsList(List<Hospital> hospitalList) {
        mHospitalsList = hospitalList;
    }

    /**
     * These v2 setters are private and are only reached from onCreateView.
     */
    private void setPhysicianLocations_v2(List<Data> physixianData) {
        mPhysicianListData = physixianData;
    }

    private void setPhyisicianLocationsResponse_v2(List<Response> response) {
        mPhyisicianListMapData = response;
    }

    public void setPharmacyLocationsList(List<PharmacyModel> pharmacyArrayList) {
        mPharmacyList = pharmacyArrayList;
    }

    public void setType(int type) {
        mSearchType = type;
    }

    /**
     * The toolbar title is reapplied on every resume because the toolbar belongs to the activity
     * and other screens may change it.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarTitle();
        new PlatformRouteDispatcher(requireActivity()).routeScreen("lhd_search_map_view", TAG);
    }

    /**
     * The order below matters: the view model must hold the lists before the map callback reads
     * them, and the loading callback must be attached before any fetch can toggle isLoading.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Without current Play services no view is inflated and none of the setup below runs; the
        // error dialog shown by isGooglePlayUpdated handles the way out.
        if (!isGooglePlayUpdated()) return null;

        view = inflater.inflate(R.layout.fragment_listings_map_view, container, false);
        ListingsMapViewFragmentArgs args = ListingsMapViewFragmentArgs.fromBundle(getArguments());
        mCurrentText = args.getLhdScreenCurrentText();
        isLocationSearch = args.getLhdIsLocationSearch();

        // Only the first non-null array in this chain is used. For example, arguments with both
        // pharmacies and hospitals load only the pharmacies. The setter calls reassign the same
        // list that was just stored.
        if (args.getLhMapPharmacy() != null) {
            mPharmacyList = Arrays.asList(args.getLhMapPharmacy());
            setPharmacyLocationsList(mPharmacyList);
        } else if (args.getLhMapHospital() != null) {
            mHospitalsList = Arrays.asList(args.getLhMapHospital());
            setHospitalsList(mHospitalsList);
        } else if (args.getLhMapPhysicians() != null) {
            mPhysiciansList = Arrays.asList(args.getLhMapPhysicians());
            setPhysiciansList(mPhysiciansList);
        } else if (args.getLhMapPractice() != null) {
            mPracticeList = Arrays.asList(args.getLhMapPractice());
            setPracticeList(mPracticeList, args.getLhMapPracticeIndex());
        } else if (args.getLhMapPhysiciansData() != null) {
            mPhysicianListData = Arrays.asList(args.getLhMapPhysiciansData());
            setPhysicianLocations_v2(mPhysicianListData);
        } else if (args.getLhMapPhysiciansV2() != null) {
            mPhyisicianListMapData = Arrays.asList(args.getLhMapPhysiciansV2());
            setPhyisicianLocationsResponse_v2(mPhyisicianListMapData);
        }

        // Mode, search type and title are read before the view model and map are set up, because
        // onMapReady and the toolbar code branch on them.
        setDisplayMode(args.getLhMapDisplayType());
        setType(args.getLhSearchType());
        setToolbarTitleText(args.getLhToolbarText());

        // The view model gets its lists before setUpMapFragment, since getMapAsync may call back
        // into onMapReady, which reads them.
        setUpViewModel();
        setOnPropertyChangedCallbacks();
        setHasOptionsMenu(true);
        setUpMapFragment();
        setUpListeners();
        // Sends the view model's analytics ping for the current search type once per view
        // creation.
        mViewModel.sendOmniturePing(mSearchType);
        return view;
    }

    /**
     * The map fragment is looked up by tag first; if none is found, a new one is created and
     * placed in the map container. getMapAsync is requested either way, so onMapReady runs after
     * each view creation.
     */
    private void setUpMapFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        mMapFragment = (SupportMapFragment) fragmentManager.findFragmentByTag("mapFragment");
        if (mMapFragment == null) {
            mMapFragment = SupportMapFragment.newInstance();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.a_map_fullscreen_map, mMapFragment).commit();
        }
        mMapFragment.getMapAsync(this);
    }

    /**
     * The view model is scoped to this fragment. It takes its starting location from the shared
     * filter singleton and may receive null lists for the types not being shown. Data is marked
     * loaded because the lists come from the arguments, not from a fetch.
     */
    private void setUpViewModel() {
        mViewModel = ViewModelProviders.of(this).get(ListingMapViewModel.class);
        mViewModel.setLocation(LHDirectoryFilter.getInstance().getLocation());
        mViewModel.setPharmacyLocationList(mPharmacyList);
        mViewModel.setHospitalsList(mHospitalsList);
        mViewModel.setPhysicianList(mPhysiciansList);
        mViewModel.setPhysicianData_v2(mPhysicianListData);
        mViewModel.setPracticeList(mPracticeList);
        mViewModel.setPhysicianResponse_v2(mPhyisicianListMapData);
        mViewModel.setIsDataLoaded(true);
    }

    /**
     * Each change of the view model's isLoading flag shows or hides the progress dialog; hiding
     * also redraws markers through hideLoadingDialog.
     */
    private void setOnPropertyChangedCallbacks() {
        mViewModel.isLoading.addOnPropertyChangedCallback(new Observable
                .OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (mViewModel.getIsLoading()) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            }
        });
    }

    //Google play services verifications
    public Boolean isGooglePlayUpdated() {
        // Returns true only when the Play services check reports SUCCESS; any other result shows
        // the library's error dialog and returns false.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        Integer googlePlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable
                (getContext());

        if (googlePlayServicesAvailable != ConnectionResult.SUCCESS) {
            Dialog dialog = googleApiAvailability.getErrorDialog(getActivity(),
                    googlePlayServicesAvailable, REQUEST_GOOGLE_PLAY_SERVICES);
            // Cancelling the error dialog pops the back stack at once, leaving a screen that has
            // no map view.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    dialog.dismiss();
                }
            });

            if (dialog != null) {
                dialog.show();
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Only runs while attached. In results mode the title comes from the search type, and any type
     * other than hospital or pharmacy shows the physicians title; in display mode it shows
     * titleText from the arguments.
     */
    private void setUpToolbarTitle() {
        if (getActivity() != null) {
            TextView textView = (TextView) getActivity().findViewById(R.id
                    .lhd_main_activity_toolbar_text);
            textView.setVisibility(View.VISIBLE);

            //Reset toolbar's title
            if (!displayMode) {
                if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
                    textView.setText(R.string.hospitals);
                } else if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHARM) {
                    textView.setText(R.string.pharmacies);
                } else {
                    textView.setText(R.string.physicians);
                }
            } else {
                textView.setText(titleText);
            }
        }
    }

    /**
     * Display mode clears the inherited items and adds the share menu for hospital and pharmacy
     * searches only, hiding the save item if present. Results mode adds the list menu, whose
     * filter item takes the user back.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (displayMode) {
            if (getActivity() != null) {
                menu.clear();
                if (menu.findItem(R.id.lhd_details_share) == null) {
                    if (mSearchType != ReferenceTypes.SEARCH_TYPE_PHYS) {
                        getActivity().getMenuInflater().inflate(R.menu.lhd_share_menu, menu);
                    }
                    if (menu.findItem(R.id.lhd_save) != null)
                        menu.findItem(R.id.lhd_save).setVisible(false);
                }
            }
        } else {
            //Currently viewing only list fragment's menu items
            inflater.inflate(R.menu.lhd_list_view_menu, menu);
            //Set filter menu icon to grey color
            Drawable drawable = menu.findItem(R.id.lhd_search_list_image_view_filter).getIcon();
            // mutate gives this menu its own copy of the drawable, so the grey tint does not
            // spread to other users of the same icon resource.
            drawable.mutate();
            drawable.setColorFilter(getResources().getColor(R.color.grey_text_color),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The filter item reuses back navigation to return to the list screen below this one on the
     * back stack.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.lhd_search_list_image_view_filter) {
            //onBackPress returns to previously loaded fragment based on the back stack
            if (getActivity() != null)
                getActivity().onBackPressed();
            return true;
        } else if (itemId == R.id.lhd_details_share) {
            // Share opens the sheet but still falls through to return false.
            displayShareDialog();
        }
        return false;
    }

    /**
     * The redo button is optional in the layout; when it is missing, nothing is attached and
     * onCameraMoveStarted is the only other code that uses the button.
     */
    private void setUpListeners() {
        //Button Listener for reDoing search on user's new location
        redoSearchButton = view.findViewById(R.id.map_redo_search);
        if (redoSearchButton != null) {
            redoSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    redoSearch();
                }
            });
        }
    }

    /**
     * Marks data as not loaded, then, if the map exists, hides the button and makes the camera's
     * current centre the new search location before fetching by type. The view model's isLoading
     * changes then drive the dialog and the marker redraw.
     */
    private void redoSearch() {
        mViewModel.setIsDataLoaded(false);
        if (map != null) {
            redoSearchButton.setVisibility(View.GONE);
            LatLng latLng = map.getCameraPosition().target;
            mViewModel.updateUserLocation(getContext(), latLng.latitude, latLng.longitude);
            if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
                mViewModel.fetchHospitalList();
            } else if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHARM) {
                mViewModel.fetchPharmacyList();
            } else {
                mViewModel.fetchPhysiciansList(mCurrentText);
            }
        }
    }

    //Google Map implementation by Using google maps fragment
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Called again after a location permission grant, so every setting below must be safe to
        // apply twice.
        map = googleMap;
        //Disable the map toolbar
        map.getUiSettings().setMapToolbarEnabled(false);

        // Results mode: the built-in location button is hidden, and the blue location dot is
        // enabled only when permission is already held; otherwise it is requested, and the grant
        // path calls this method again.
        if (!displayMode) {
            map.getUiSettings().setMyLocationButtonEnabled(false);

            if (getActivity() != null) {
                if (!Permissions.INSTANCE.isLocationPermissionAvailable(requireContext())) {
                    Permissions.INSTANCE.requestLocationPermissions(this, LOCATION_PERMISSION_REQUEST_CODE);
                } else {
                    map.setMyLocationEnabled(true);
                }
            }

            map.setOnCameraMoveStartedListener(this);
            //Set listener to detect when infowindow is closed
            map.setOnInfoWindowCloseListener(this);
            // Initialization errors are printed and ignored; the rest of the setup continues.
            try {
                MapsInitializer.initialize(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Bounds are computed only for non-empty lists. For physicians, only the v2 lists and
            // the practice list set bounds here; the v1 Provider list gets its bounds later in
            // setPhysicianMarkers.
            if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
                if (mViewModel.getHospitalList().size() != 0)
                    mViewModel.setHospitalMapBounds();
            } else if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHARM) {
                if (mViewModel.getPharmacyModelList().size() != 0)
                    mViewModel.setPharmacyMapBounds();
            } else {
                if (!showPracticeLocation) {
                    if (mViewModel.getPhysicianData_v2() != null && mViewModel
                            .getPhysicianData_v2().size() != 0)
                        mViewModel.setPhysicianMapBounds();

                    if (mViewModel.getPhysicianResponse_v2() != null && mViewModel
                            .getPhysicianResponse_v2().size() != 0)
                        mViewModel.setPhysicianMapBounds();
                } else {
                    if (mViewModel.getPracticeList() != null && mViewModel.getPracticeList().size()
                            != 0)
                        mViewModel.setPracticeMapBounds(mSelectedPracticeIdIndex);

                    if (mViewModel.getPhysicianData_v2() != null && mViewModel
                            .getPhysicianData_v2().size() != 0)
                        mViewModel.setPracticeMapBounds(mSelectedPracticeIdIndex);
                }
            }

            // With bounds, the camera fits them with 7 pixels of padding over a 1 ms animation.
            // Without bounds, it centres at zoom 10 on the view model's location, whose latitude
            // and longitude are strings parsed as doubles.
            if (mViewModel.getMapBounds() != null) {
                //Fit the camera to the bounded region of the results
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        mViewModel.getMapBounds(), 7), 1, null);
            } else {
                //Else if no results goes to users lat lng
                double lat = Double.parseDouble(mViewModel.getLocation().getLatitude());
                double lng = Double.parseDouble(mViewModel.getLocation().getLongitude());
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 10);
                map.animateCamera(update);
            }
            // hideLoadingDialog also runs setMarkers, which is how the markers first appear in
            // results mode.
            mViewModel.setIsDataLoaded(true);
            hideLoadingDialog();
        } else {
            // Display mode centres on the first listing of the search type; when no usable listing
            // exists, it falls back to the default map. These are three separate ifs, but at most
            // one matches a given type.
            if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
                if (mViewModel.getHospitalList().size() > 0 && mViewModel.getHospitalList().get(0)
                        != null) {
                    displayLocation(Double.parseDouble(mViewModel.getHospitalList().get(0)
                                    .getProfile().getLocation()
                                    .getLatitude()),
                            Double.parseDouble(mViewModel.getHospitalList().get(0).getProfile()
                                    .getLocation()
                                    .getLongitude()));
                } else {
                    displayDefaultMap();
                }
            }
            if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHARM) {
                if (mViewModel.getPharmacyModelList().size() > 0)
                    displayLocation(mViewModel.getPharmacyModelList().get(0).getLatitude(),
                            mViewModel.getPharmacyModelList().get(0).getLongitude());
                else
                    displayDefaultMap();
            }
            if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHYS) {
                // Physician display mode prefers the v1 Provider list and that provider's first
                // practice location, then the v2 data, then the v2 response. v2 geolocations are
                // "lat,lng" strings, for example "40.5,-74.2", which splits into 40.5 and -74.2.
                if (!showPracticeLocation) {
                    if (mViewModel.getPhysicianList() != null && mViewModel.getPhysicianList()
                            .size() > 0) {
                        if (mViewModel.getPhysicianList().get(0).practiceLocations() != null &&
                                mViewModel.getPhysicianList().get(0).practiceLocations().size() > 0) {
                            PracticeLocation location = mViewModel.getPhysicianList().get(0)
                                    .practiceLocations().get(0);

                            displayLocation(Double.parseDouble(location.getProfile()
                                            .getLocation().getLatitude()),
                                    Double.valueOf(location.getProfile().getLocation()
                                            .getLongitude()));
                        } else {
                            displayDefaultMap();
                        }
                    } else if (mViewModel.getPhysicianData_v2() != null && mViewModel
                            .getPhysicianData_v2().size() > 0) {
                        //Using the index of practice location as 0 because in physicians list
                        //Only one profile exist in the list
                        PhysicianLocation location = mPhysicianListData.get(0).getLocations().get(0);
                        String[] latlng = location.getGeolocation().split(",");
                        displayLocation(Double.parseDouble(latlng[0]), Double
                                .parseDouble(latlng[1]));
                    } else if (mViewModel.getPhysicianResponse_v2() != null && mViewModel
                            .getPhysicianResponse_v2().size() > 0) {
                        //Using the index of practice location as 0 because in physicians list
                        //Only one profile exist in the list
                        com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation location =
                                mViewModel.getPhysicianResponse_v2().get(0).getPracticeLocations().get(0);
                        String[] latlng = location.getGeolocation().split(",");
                        displayLocation(Double.parseDouble(latlng[0]), Double
                                .parseDouble(latlng[1]));
                    }
                } else {
                    // Practice display shows the first practice at the selected location index,
                    // not location zero.
                    if (mViewModel.getPracticeList() != null && mViewModel.getPracticeList().size
                            () > 0) {
                        LHDirectoryPracticeLocation location = mViewModel.getPracticeList().get(0)
                                .getPracticeLocations().get(mSelectedPracticeIdIndex);
                        displayLocation(Double.parseDouble(location.getProfile()
                                        .getLocation().getLatitude()),
                                Double.valueOf(location.getProfile().getLocation()
                                        .getLongitude()));
                    } else {
                        displayDefaultMap();
                    }
                }
            }
        }
    }

    //Display marker at address location
    public void displayLocation(double latitude, double longitude) {
        // Moves the camera instantly to zoom 16, adds one blue pin, enables every gesture and
        // marks loading finished. The final hideLoadingDialog also triggers setMarkers.
        LatLng latLng = new LatLng(latitude, longitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        map.addMarker(new MarkerOptions().position(latLng))
                .setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_blue_36dp));
        //setting listeners on map for any user actions
        map.getUiSettings().setAllGesturesEnabled(true);
        mViewModel.setIsDataLoaded(true);
        mViewModel.setIsLoading(false);
        hideLoadingDialog();
    }

    // Displays map without any markers
    private void displayDefaultMap() {
        // With nothing to show, the camera goes to latitude 0, longitude 0 at zoom 16, and the
        // loading state is closed the same way as in displayLocation.
        LatLng latLng = new LatLng(0.0, 0.0);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        mViewModel.setIsDataLoaded(true);
        mViewModel.setIsLoading(false);
        hideLoadingDialog();
    }

    //InfoWindow onClick Listener to view details of the selected map marker
    private void goToPharmacyDetails(Marker marker) {
        // The pharmacy is found by matching the marker's coordinates in the view model, so two
        // pharmacies at the same point resolve to whichever one the view model returns. Its id
        // goes into the navigation action.
        LatLng pharmacyLatLng = marker.getPosition();
        //Get the pharmacy selected from the view model list
        PharmacyModel pharmacy = mViewModel.getPharmacy(pharmacyLatLng.latitude,
                pharmacyLatLng.longitude);

        if (getFragmentManager() != null) {
            //Get view from the fragment manager to perform navigation
            View root = getView();
            ListingsMapViewFragmentDirections.ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails
                    action = ListingsMapViewFragmentDirections
                    .actionListingsMapViewFragmentToLHDirectoryPharmacyDetails();
            action.setLhPharmacyId(pharmacy.getId());
            Navigation.findNavController(root).navigate(action);
        }
    }

    /**
     * Same lookup by coordinates as the pharmacy case, but the id comes from the hospital's
     * profile.
     */
    private void goToHospitalDetails(Marker marker) {
        LatLng hospitalLatLng = marker.getPosition();
        //Get the hospital selected from the view model list
        Hospital hospital = mViewModel.getHospital(hospitalLatLng.latitude,
                hospitalLatLng.longitude);

        if (getFragmentManager() != null) {
            //Get view from the fragment manager to perform navigation
            View root = getView();
            ListingsMapViewFragmentDirections.ActionListingsMapViewFragmentToLHDirectoryHospitalDetails
                    action = ListingsMapViewFragmentDirections
                    .actionListingsMapViewFragmentToLHDirectoryHospitalDetails();
            action.setHospitalIdKey(hospital.getProfile().getId());
            Navigation.findNavController(root).navigate(action);
        }
    }

    /**
     * The profile id comes from the physician last rendered in an info window, in order: v1
     * provider, then v2 data, then v2 response. If none is set, the action is sent with no profile
     * id.
     */
    private void goToPhysicianDetails(Marker marker) {
        Provider physicianProtocalProvider = physicianMarkerDisplayed;
        Data physicianV2Mobile = physicianMarkerDisplayed_v2;
        Response physicianV2Response = physicianMarkerDisplayedResponse_V2;
        //Logging analytic event for map view
        FirebaseAnalytics.getInstance(getContext()).logEvent("lhd_search_map_view_profile", null);
        if (getFragmentManager() != null) {
            View root = getView();
            ListingsMapViewFragmentDirections.ActionListingsMapViewFragmentToPhysicianProfileFragment
                    action = ListingsMapViewFragmentDirections
                    .actionListingsMapViewFragmentToPhysicianProfileFragment();
            if (physicianProtocalProvider != null) {
                action.setLhdPhysicianProfileId(physicianProtocalProvider.profile().getId());
            } else if (physicianV2Mobile != null) {
                action.setLhdPhysicianProfileId(physicianV2Mobile.getProviderid());
            } else if (physicianV2Response != null) {
                action.setLhdPhysicianProfileId(physicianV2Response.getProviderid());
            }
            Navigation.findNavController(root).navigate(action);
        }
    }

    /**
     * Runs each time a marker finishes its drop animation, so the listener and adapter are
     * installed again for every marker. Each installation is identical, and info windows are
     * handled here only from the first landing onwards.
     */
    private void setIwa() {
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHARM) {
                    goToPharmacyDetails(marker);
                } else if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
                    goToHospitalDetails(marker);
                } else {
                    goToPhysicianDetails(marker);
                }
            }
        });

        // GoogleMap.InfoWindowAdapter object
        GoogleMap.InfoWindowAdapter infoAdapter = new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null here keeps the map's default info-window frame and asks
                // getInfoContents for the body.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {

                //Passing null for getting the layout inflater instead of getting the layout
                // inflator from
                //the view
                markerView = getLayoutInflater(null).inflate(R.layout.marker_layout,
                        (ViewGroup) getActivity().findViewById(R.id.marker_layout_root));

                LatLng markerLatLng = marker.getPosition();

                doctorName = markerView.findViewById(R.id.marker_doctor_name);
                ratingBar = markerView.findViewById(R.id.marker_rating_bar);
                specialty = markerView.findViewById(R.id.marker_specialty);
                address = markerView.findViewById(R.id.marker_address);

                if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
                    return setHospitalView(markerLatLng, markerView);
                } else if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHARM) {
                    return setPharmacyView(markerLatLng, markerView);
                } else {
                    return setPhysicianView(markerLatLng, markerView);
                }
            }
        };
        // Setting the custom InfoWindowAdapter for the map.
        map.setInfoWindowAdapter(infoAdapter);
    }

    // This function is used to get the physician in the selected marker position
    // Then sets the required fields onto the marker_layout for displaying it
    // onto the infoWindow
    private View setPhysicianView(LatLng markerLatLng, View markerView) {
        // A marker position can hold several physicians. Rendering the same list again moves to
        // the next entry and wraps, so with three physicians at one point, repeated opens show
        // items 0, 1, 2, 0. A different list restarts at 0. The first non-null view-model list,
        // checked v1 first, picks the branch.
        double C1AVGF = 0.0;

        if (mViewModel.getPhysicianList() != null) {
            List<Provider> specificPhysicianLocation = mViewModel.getPhysicianList(markerLatLng
                    .latitude, markerLatLng.longitude);

            if (specificPhysicianLocation != null) {
                // Lists are compared with equals, so an equal list returned again for the same
                // position counts as the same list and advances the counter.
                if (specificPhysicianLocation.equals(physicianMarkerDisplayedList)) {
                    physicianMarkerItem = physicianMarkerItem + 1;

                    if (physicianMarkerItem >= specificPhysicianLocation.size()) {
                        physicianMarkerItem = 0;
                    }
                } else {
                    physicianMarkerDisplayedList = specificPhysicianLocation;
                    physicianMarkerItem = 0;
                }

                physicianMarkerDisplayed =
                        specificPhysicianLocation.get(physicianMarkerItem);
            }
            // If the lookup returned null and nothing was shown before, the layout goes back with
            // its default content.
            if (physicianMarkerDisplayed == null) {
                return markerView;
            }
        } else if (mViewModel.getPhysicianData_v2() != null) {
            List<Data> specificPhysicianLocation_v2 =
                    mViewModel.getPhysicianList_v2(markerLatLng.latitude, markerLatLng.longitude);

            if (specificPhysicianLocation_v2 != null) {
                if (specificPhysicianLocation_v2.equals(physicianMarkerDisplayedList_v2)) {
                    physicianMarkerItem = physicianMarkerItem + 1;

                    if (physicianMarkerItem >= specificPhysicianLocation_v2.size()) {
                        physicianMarkerItem = 0;
                    }
                } else {
                    physicianMarkerDisplayedList_v2 = specificPhysicianLocation_v2;
                    physicianMarkerItem = 0;
                }

                physicianMarkerDisplayed_v2 =
                        specificPhysicianLocation_v2.get(physicianMarkerItem);
            }
            if (physicianMarkerDisplayed_v2 == null) {
                return markerView;
            }
        }else  if (mViewModel.getPhysicianResponse_v2() != null) {
            List<Response> specificPhysicianLocation_v2 =
                    mViewModel.getPhysicianListResponse_v2(markerLatLng.latitude, markerLatLng.longitude);

            if (specificPhysicianLocation_v2 != null) {
                if (specificPhysicianLocation_v2.equals(physicianMarkerDisplayedListResponse_v2)) {
                    physicianMarkerItem = physicianMarkerItem + 1;

                    if (physicianMarkerItem >= specificPhysicianLocation_v2.size()) {
                        physicianMarkerItem = 0;
                    }
                } else {
                    physicianMarkerDisplayedListResponse_v2 = specificPhysicianLocation_v2;
                    physicianMarkerItem = 0;
                }

                physicianMarkerDisplayedResponse_V2 =
                        specificPhysicianLocation_v2.get(physicianMarkerItem);
            }
            if (physicianMarkerDisplayedResponse_V2 == null) {
                return markerView;
            }
        }

        //Getting the C1AVGF rating for physician for populating the rating bar within the
        // infoWindow

        if (physicianMarkerDisplayedList != null) {
            if (physicianMarkerDisplayed.profile() != null && physicianMarkerDisplayed.profile()
                    .getRatings() != null) {
                // The rating source is chosen by which displayed-list field is set, checking v1
                // first; with no rating it stays 0.0, and the bar is later set by casting to
                // float.
                C1AVGF = physicianMarkerDisplayed.profile().getRatings().getCriteria1();
            }
        } else if (physicianMarkerDisplayedList_v2 != null) {
            if (physicianMarkerDisplayed_v2.getRatingScoreF() != null) {
                C1AVGF = physicianMarkerDisplayed_v2.getRatingScoreF();
            }
        } else if (physicianMarkerDisplayedListResponse_v2 != null) {
            if (physicianMarkerDisplayedResponse_V2!=null) {
                C1AVGF = physicianMarkerDisplayedResponse_V2.getC1AvgF();
            }
        }

        // Specialty names come from the field that matches the shape being shown; a null or empty
        // list leaves the specialty text empty.
        List<String> doctorSpecialty = null;
        if (physicianMarkerDisplayedList != null) {
            doctorSpecialty = physicianMarkerDisplayed.profile().getSpecialtyNames();
        } else if (physicianMarkerDisplayedList_v2 != null) {
            doctorSpecialty = physicianMarkerDisplayed_v2.getDisplayspecialites();
        } else if (physicianMarkerDisplayedListResponse_v2!= null) {
            doctorSpecialty = physicianMarkerDisplayedResponse_V2.getSpecialtyConsumernameMvs();
        }

        String doctorSpecialtyString = "";

        // Joins the names with a comma and space, with no trailing separator. For example, ["A",
        // "B", "C"] becomes "A, B, C".
        if (doctorSpecialty != null && !doctorSpecialty.isEmpty()) {
            for (int i = 0; i < doctorSpecialty.size(); i++) {
                doctorSpecialtyString += doctorSpecialty.get(i);
                if (i < doctorSpecialty.size() - 1)
                    doctorSpecialtyString += ", ";
            }
        }

        // For v1 providers, the address is the first practice location's two-line address. The
        // texts are filled only when the provider has a profile, which also supplies the name.
        String doctorAddress = "";
        if (physicianMarkerDisplayedList != null) {
            List<PracticeLocation> practiceLocations = physicianMarkerDisplayed
                    .practiceLocations();
            if (practiceLocations != null && practiceLocations.size() > 0) {
                doctorAddress = practiceLocations.get(0).getProfile().getLocation()
                        .getFullAddressIn2Lines();
            }

            if (physicianMarkerDisplayed.profile() != null) {
                String physicianName = physicianMarkerDisplayed.profile().buildPhysicianName();
                doctorName.setText(physicianName);
                ratingBar.setRating((float) C1AVGF);
                specialty.setText(doctorSpecialtyString);
                address.setText(doctorAddress);
            }
        } else if (physicianMarkerDisplayedList_v2 != null) {
            // For v2 data, the first location's two-line address is used only when that location
            // has a name; otherwise the address stays empty.
            if (physicianMarkerDisplayed_v2.getLocations().get(0).getLocationName() != null) {
                doctorAddress = physicianMarkerDisplayed_v2.getLocations().get(0)
                        .getFullAddressIn2Lines();
            }
            if (physicianMarkerDisplayedList_v2.get(0) != null) {
                String physicianName = physicianMarkerDisplayed_v2.getFullName();
                doctorName.setText(physicianName);
                ratingBar.setRating((float) C1AVGF);
                specialty.setText(doctorSpecialtyString);
                address.setText(doctorAddress);
            }
        } else if (physicianMarkerDisplayedListResponse_v2 != null) {
            // For v2 responses, the address is the first practice location's address, again only
            // when that location has a name.
            if (physicianMarkerDisplayedResponse_V2.getPracticeLocations().get(0).getLocationName() != null) {
                doctorAddress = physicianMarkerDisplayedResponse_V2.getPracticeLocations().get(0)
                        .getAddress();
            }
            if (physicianMarkerDisplayedListResponse_v2.get(0) != null) {
                String physicianName = physicianMarkerDisplayedResponse_V2.getFullname();
                doctorName.setText(physicianName);
                ratingBar.setRating((float) C1AVGF);
                specialty.setText(doctorSpecialtyString);
                address.setText(doctorAddress);
            }
        }
        // The returned view becomes the body of the default info-window frame.
        return markerView;
    }

    // This function is used to get the hospital in the selected marker position
    // Then sets the required fields onto the marker_layout for displaying it
    // onto the infoWindow
    // The rating bar and specialty views present in the marker_layout.xml
    // are hidden
    private View setHospitalView(LatLng markerLatLng, View markerView) {
        // Get the hospital from the view model using the marker's latlng
        Hospital hospital = mViewModel.getHospital(markerLatLng.latitude, markerLatLng.longitude);

        // When no hospital matches the marker's coordinates, the layout goes back with its default
        // content; otherwise the rating and specialty views are hidden and only name and address
        // are shown.
        if (hospital == null)
            return markerView;

        String hospitalName = hospital.getProfile().getName();
        String hospitalAddress = hospital.getProfile().getLocation().getFullAddressIn2Lines();

        doctorName.setText(hospitalName);
        ratingBar.setVisibility(View.GONE);
        specialty.setVisibility(View.GONE);
        address.setText(hospitalAddress);
        return markerView;
    }

    // This function is used to get the pharmacy in the selected marker position
    // Then sets the required fields onto the marker_layout for displaying it
    // onto the infoWindow
    // The rating bar and specialty views present in the marker_layout.xml
    // are hidden
    private View setPharmacyView(LatLng markerLatLng, View markerView) {
        // Get the pharmacy from the view model using the marker's latlng
        PharmacyModel pharmacy = mViewModel.getPharmacy(markerLatLng.latitude,
                markerLatLng.longitude);

        if (pharmacy == null)
            return markerView;

        String pharmacyName = pharmacy.getPharmacyName();
        // The two address parts are joined directly, with no separator between them.
        String pharmacyAddress = pharmacy.getAddr1() + pharmacy.getAddr2();

        doctorName.setText(pharmacyName);
        ratingBar.setVisibility(View.GONE);
        specialty.setVisibility(View.GONE);
        address.setText(pharmacyAddress);
        return markerView;
    }

    /**
     * Moves the marker south by increment every millisecond until the next step would reach or
     * pass toPosition, then snaps to it exactly and installs the info-window handling. For
     * example, a start of 40.0 and a target of 39.4 give an increment of 0.01 and about 60 steps.
     * A zero increment snaps on the first run.
     */
    private void animateMarker(final Marker marker, final double toPosition,
                               final double increment) {
        // The handler posts to the looper of the thread that creates it, so each step runs on that
        // same thread.
        final Handler handler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                LatLng startPosition = marker.getPosition();
                double lat = startPosition.latitude - increment;
                if (lat > toPosition) {
                    LatLng newPosition = new LatLng(lat, startPosition.longitude);
                    marker.setPosition(newPosition);
                    handler.postDelayed(this, 1);
                } else {
                    LatLng newPosition = new LatLng(toPosition, startPosition.longitude);
                    marker.setPosition(newPosition);
                    setIwa();
                }
            }
        };
        //Setting a slight delay for marker dropping animation  to play
        handler.postDelayed(runnable, 50);
    }

    //Function to set markers for hospital, pharmacy and physicians
    private void setMarkers() {
        // Picks the marker set by search type; for any type other than hospital or pharmacy,
        // practice mode decides between physician and practice markers.
        if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
            setHospitalMarkers();
        } else if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHARM) {
            setPharmaciesMarkers();
        } else if (!showPracticeLocation) {
            setPhysicianMarkers();
        } else {
            setPracticeMarkers();
        }
    }

    private void setPhysicianMarkers() {
        // Bounds are recomputed before the map is cleared. When the view model returns no bounds,
        // a no-results dialog replaces the markers; otherwise every marker starts at the
        // north-east latitude.
        mViewModel.setPhysicianMapBounds();
        map.clear();
        if (mViewModel.getMapBounds() == null) {
            showSimpleDialog(getString(R.string.no_results_found));
        } else {
            double topBound = mViewModel.getMapBounds().northeast.latitude;
            if (mViewModel.getPhysicianList() != null) {
                if (mViewModel.getPhysicianList().size() > 0) {
                    for (Provider provider : mViewModel.getPhysicianList()) {
                        if (provider != null) {
                            List<PracticeLocation> practiceLocations = provider.practiceLocations();
                            if (practiceLocations != null && practiceLocations.size() > 0) {
                                //Using the index of practice location as 0 because in physicians list
                                //Only one profile exist in the list
                                PracticeLocation location = practiceLocations.get(0);
                                double latitude = Double.parseDouble(location.getProfile()
                                        .getLocation().getLatitude());
                                double longitude = Double.parseDouble(location.getProfile()
                                        .getLocation().getLongitude());
                                LatLng latLng = new LatLng(latitude, longitude);
                                // Each marker starts on the top edge of the bounds at its own
                                // longitude, so it falls straight down to its place.
                                LatLng topMap = new LatLng(topBound, latLng.longitude);
                                Marker marker = map.addMarker(new MarkerOptions()
                                        .position(topMap)
                                        .icon(BitmapDescriptorFactory.fromResource
                                                (R.drawable.ic_place_blue_36dp)));

                                //Drop the marker from the top bound to its location in 60 steps
                                double incrementValue = (topMap.latitude - latLng.latitude) / (3
                                        * 20);
                                // The fall is split into 60 equal steps of (top latitude - target
                                // latitude) / 60. This assumes each target is at or south of the
                                // top bound, so the step is zero or positive.
                                animateMarker(marker, latLng.latitude, incrementValue);
                            }
                        }
                    }
                }
            } else if (mViewModel.getPhysicianData_v2() != null) {
                if (mViewModel.getPhysicianData_v2().size() > 0) {
                    for (Data provider : mViewModel.getPhysicianData_v2()) {
                        if (provider != null) {
                            List<PhysicianLocation> practiceLocations = provider.getLocations();
                            if (practiceLocations != null && practiceLocations.size() > 0) {
                                //Using the index of practice location as 0 because in physicians list
                                //Only one profile exist in the list
                                //V2
                                PhysicianLocation location_v2 = practiceLocations.get(0);
                                // The v2 geolocation is split on the comma into latitude then
                                // longitude, the same "lat,lng" form read in onMapReady.
                                String[] latlngV2 = location_v2.getGeolocation().split(",");
                                double latitudeV2 = Double.parseDouble(latlngV2[0]);
                                double longitudeV2 = Double.parseDouble(latlngV2[1]);

                                LatLng latLngV2 = new LatLng(latitudeV2, longitudeV2);
                                LatLng topMapV2 = new LatLng(topBound, latLngV2.longitude);
                                Marker markerV2 = map.addMarker(new MarkerOptions()
                                        .position(topMapV2)
                                        .icon(BitmapDescriptorFactory.fromResource
                                                (R.drawable.ic_place_blue_36dp)));

                                //Drop the marker from the top bound to its location in 60 steps
                                double incrementValueV2 = (topMapV2.latitude - latLngV2.latitude) /
                                        (3
                                                * 20);
                                animateMarker(markerV2, latLngV2.latitude, incrementValueV2);
                            }
                        }
                    }
                }
            }else if (mViewModel.getPhysicianResponse_v2() != null) {
                if (mViewModel.getPhysicianResponse_v2().size() > 0) {
                    for (Response provider : mViewModel.getPhysicianResponse_v2()) {
                        if (provider != null) {
                            List<com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation> practiceLocations = provider.getPracticeLocations();
                            if (practiceLocations != null && practiceLocations.size() > 0) {
                                //Using the index of practice location as 0 because in physicians list
                                //Only one profile exist in the list
                                //V2
                                com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation location_v2 = practiceLocations.get(0);
                                String[] latlngV2 = location_v2.getGeolocation().split(",");
                                double latitudeV2 = Double.parseDouble(latlngV2[0]);
                                double longitudeV2 = Double.parseDouble(latlngV2[1]);

                                LatLng latLngV2 = new LatLng(latitudeV2, longitudeV2);
                                LatLng topMapV2 = new LatLng(topBound, latLngV2.longitude);
                                Marker markerV2 = map.addMarker(new MarkerOptions()
                                        .position(topMapV2)
                                        .icon(BitmapDescriptorFactory.fromResource
                                                (R.drawable.ic_place_blue_36dp)));

                                //Drop the marker from the top bound to its location in 60 steps
                                double incrementValueV2 = (topMapV2.latitude - latLngV2.latitude) /
                                        (3
                                                * 20);
                                animateMarker(markerV2, latLngV2.latitude, incrementValueV2);
                            }
                        }
                    }
                }
            }
        }
    }

    private void setPracticeMarkers() {
        // Practice markers use the same selected location index for every practice in the list,
        // with the same drop animation from the top bound.
        mViewModel.setPracticeMapBounds(mSelectedPracticeIdIndex);
        map.clear();
        if (mViewModel.getMapBounds() == null) {
            showSimpleDialog(getString(R.string.no_results_found));
        } else {
            double topBound = mViewModel.getMapBounds().northeast.latitude;
            if (mViewModel.getPracticeList() != null
                    && mViewModel.getPracticeList().size() > 0) {
                for (LHDirectoryPractice provider : mViewModel.getPracticeList()) {
                    if (provider != null) {
                        List<LHDirectoryPracticeLocation> practiceLocations =
                                provider.getPracticeLocations();
                        if (practiceLocations != null && practiceLocations.size() > 0) {
                            LHDirectoryPracticeLocation location =
                                    practiceLocations.get(mSelectedPracticeIdIndex);
                            double latitude =
                                    Double.parseDouble(location.getProfile().getLocation()
                                            .getLatitude());
                            double longitude = Double.parseDouble(location.getProfile()
                                    .getLocation().getLongitude());
                            LatLng latLng = new LatLng(latitude, longitude);
                            LatLng topMap = new LatLng(topBound, latLng.longitude);
                            Marker marker = map.addMarker(new MarkerOptions().position(topMap)
                                    .icon(BitmapDescriptorFactory.fromResource
                                            (R.drawable.ic_place_blue_36dp)));

                            //Drop the marker from the top bound to its location in 60 steps
                            double incrementValue = (topMap.latitude - latLng.latitude)
                                    / (3 * 20);
                            animateMarker(marker, latLng.latitude, incrementValue);
                        }
                    }
                }
            }
        }
    }

    private void setHospitalMarkers() {
        // Hospital markers use the profile's string coordinates parsed as doubles and drop from
        // the top bound like the physician markers.
        mViewModel.setHospitalMapBounds();
        map.clear();
        if (mViewModel.getMapBounds() == null) {
            showSimpleDialog(getString(R.string.no_results_found));
        } else {
            double topBound = mViewModel.getMapBounds().northeast.latitude;
            if (mViewModel.getHospitalList() != null && mViewModel.getHospitalList().size() > 0) {
                for (Hospital hospital : mViewModel.getHospitalList()) {
                    if (hospital != null) {
                        double latitude =
                                Double.parseDouble(hospital.getProfile().getLocation()
                                        .getLatitude());
                        double longitude = Double.parseDouble(hospital.getProfile()
                                .getLocation().getLongitude());
                        LatLng latLng = new LatLng(latitude, longitude);
                        LatLng topMap = new LatLng(topBound, latLng.longitude);
                        Marker marker = map.addMarker(new MarkerOptions().position(topMap)
                                .icon(BitmapDescriptorFactory.fromResource
                                        (R.drawable.ic_place_blue_36dp)));

                        //Drop the marker from the top bound to its location in 60 steps
                        double incrementValue = (topMap.latitude - latLng.latitude) / (3 * 20);
                        animateMarker(marker, latLng.latitude, incrementValue);
                    }
                }
            }
        }
    }

    private void setPharmaciesMarkers() {
        // Pharmacy coordinates are already doubles, so nothing is parsed here.
        mViewModel.setPharmacyMapBounds();
        map.clear();
        if (mViewModel.getMapBounds() == null) {
            showSimpleDialog(getString(R.string.no_results_found));
        } else {
            double topBound = mViewModel.getMapBounds().northeast.latitude;
            if (mViewModel.getPharmacyModelList().size() > 0) {
                for (PharmacyModel model : mViewModel.getPharmacyModelList()) {
                    if (model != null) {
                        double latitude = model.getLatitude();
                        double longitude = model.getLongitude();
                        LatLng latLng = new LatLng(latitude, longitude);
                        LatLng topMap = new LatLng(topBound, latLng.longitude);
                        Marker marker = map.addMarker(new MarkerOptions().position(topMap)
                                .icon(BitmapDescriptorFactory.fromResource
                                        (R.drawable.ic_place_blue_36dp)));

                        //Drop the marker from the top bound to its location in 60 steps
                        double incrementValue = (topMap.latitude - latLng.latitude) / (3 * 20);
                        animateMarker(marker, latLng.latitude, incrementValue);
                    }
                }
            }
        }
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // The button appears only for moves the user starts with a gesture. It stays hidden only
        // when this is a location search and the current type has no results; otherwise any
        // gesture shows it.
        if (!isLocationSearch || !disableRedoSearchType()) {
            if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                //Performed on user's gesture
                redoSearchButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reports true when the current type has no results: its live data is missing or its list is
     * empty. Hospital and pharmacy are checked by type, and every other type is treated as
     * physician or pharmacy as written. For pharmacies, the live data's current value is what is
     * checked for null.
     */
    public Boolean disableRedoSearchType() {
        if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHYS) {
            return mViewModel.getPhysicianLiveDataList() == null ||
                    mViewModel.getPhysicianList().size() == 0;
        } else if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
            return mViewModel.getHospitalLiveDataList() == null ||
                    mViewModel.getHospitalList().size() == 0;
        } else {
            return mViewModel.getPharmacyModelLiveDataList().getValue() == null ||
                    mViewModel.getPharmacyModelList().size() == 0;
        }
    }

    public void setCurrentText(String currentText) {
        mCurrentText = currentText;
    }

    /**
     * Always redraws the markers for the current type before dismissing the dialog, even when no
     * dialog is showing.
     */
    private void hideLoadingDialog() {
        setMarkers();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Each call creates a new indeterminate dialog and keeps only the latest one in mLoadingDialog
     * for hideLoadingDialog to dismiss.
     */
    private void showLoadingDialog() {
        if (getActivity() != null) {
            mLoadingDialog = ProgressDialog.show(getActivity(), "",
                    getString(R.string.loading_dialog_text), true);
        }
    }

    //Show a dialog that needs to be dismissed and has message and a OK button
    private void showSimpleDialog(String message) {
        // Skipped when detached. The dialog closes on its OK button or on a touch outside it.
        if (getContext() != null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setMessage(message);
            dialog
                    .setPositiveButton(getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface,
                                                    int paramInt) {
                                    paramDialogInterface.dismiss();
                                }
                            });

            AlertDialog alert = dialog.create();
            alert.setCanceledOnTouchOutside(true);
            alert.show();
        }
    }

    /**
     * Routes the message and option value to the error dialog through the navigation graph, using
     * this fragment's root view to find the controller.
     */
    public void showErrorDialog(String errorMessage, int optionText) {
        View root = getView();
        ListingsMapViewFragmentDirections.ActionListingsMapViewFragmentToErrorFragmentDialog
        action = ListingsMapViewFragmentDirections
                .actionListingsMapViewFragmentToErrorFragmentDialog();
        action.setLhdErrorDialogMessage(errorMessage);
        action.setLhdErrorDialogOptions(optionText);
        Navigation.findNavController(root).navigate(action);
    }

    public void setIsLocationSearch(Boolean isLocationSearchType) {
        this.isLocationSearch = isLocationSearchType;
    }

    //Opens the share sheet for a physician location
    public void showMapShare(String name, PhysicianLocation practiceLocation, String phoneNumber) {
        // Shares a physician location whose geolocation is a "lat,lng" string. The text is name,
        // address, optional phone, then the map query URL. The URL string starts with a newline,
        // so a blank line comes before it.
        mViewModel.sendOmnitureActionPing(mSearchType);
        //Code to share locations info
        String[] latlng = practiceLocation.getGeolocation().split(",");
        double latitude = Double.parseDouble(latlng[0]);
        double longitude = Double.parseDouble(latlng[1]);
        String address = practiceLocation.getFullAddressIn2Lines();
        String uri = "\nhttps://maps.google.com/?q=" + latitude + "," + longitude;
        String text = name + "\n" + address;
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            text = text + "\n" + phoneNumber;
        }
        text = text + "\n" + uri;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, name);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        List<ResolveInfo> resInfo = getActivity().getPackageManager()
                .queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // The send intent is pinned to the first resolved activity whose package name starts with
        // the given prefix. If none matches, it keeps no package.
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo info = resInfo.get(i);
            if (info.activityInfo.packageName.startsWith("com.google.android.gm")) {
                sendIntent.setPackage(info.activityInfo.packageName);
                break;
            }
        }

        double sourceLatitude = Double.valueOf(latitude);
        double sourceLongitude = Double.valueOf(longitude);

        // Builds a geo URI that centres on the point and labels it with the encoded name. For
        // example, 40.5 and -74.2 give "geo:40.5,-74.2?q=40.5,-74.2(Name)".
        Uri mapsUri = Uri.parse(
                "geo:" + sourceLatitude + "," + sourceLongitude
                        + "?q=" + sourceLatitude + "," + sourceLongitude
                        + "(" + Uri.encode(name) + ")");

        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, mapsUri);
        mapsIntent.setPackage("com.google.android.apps.maps");

        Intent copyIntent = new Intent(getContext(), ClipboardCopyActivity.class);
        copyIntent.putExtra(Intent.EXTRA_TEXT, text);

        BottomSheetShareDialog share = new BottomSheetShareDialog();
        share.setGmailIntent(sendIntent);
        share.setMapsIntent(mapsIntent);
        share.setCopyIntent(copyIntent);

        // An icon lookup that fails with NameNotFoundException is printed, and the sheet is still
        // shown with whichever icons were set before the failure.
        try {
            share.setGmailIcon(getActivity().getPackageManager().getApplicationIcon(sendIntent
                    .getPackage()));
            share.setMapsIcon(getActivity().getPackageManager().getApplicationIcon(mapsIntent
                    .getPackage()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The sheet is attached to the activity's fragment manager under the "ShareSheet" tag.
        share.show(getActivity().getSupportFragmentManager(), "ShareSheet");
    }

    //Opens the share sheet for a location
    //LHDirectoryLocation
    public void showMapShare(String name, LHDirectoryLocation practiceLocation, String phoneNumber) {
        // Same share flow for a directory location. The coordinates are parsed for the geo URI,
        // but the map query URL uses the latitude and longitude strings as stored.
        mViewModel.sendOmnitureActionPing(mSearchType);
        //Code to share locations info
        double latitude = Double.parseDouble(practiceLocation.getLatitude());
        double longitude = Double.parseDouble(practiceLocation.getLongitude());
        String address = practiceLocation.getFullAddressIn2Lines();
        String uri = "\nhttps://maps.google.com/?q=" + practiceLocation.getLatitude() + ","
                + practiceLocation.getLongitude();
        String text = name + "\n" + address;
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            text = text + "\n" + phoneNumber;
        }
        text = text + "\n" + uri;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, name);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        List<ResolveInfo> resInfo = getActivity().getPackageManager()
                .queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo info = resInfo.get(i);
            if (info.activityInfo.packageName.startsWith("com.google.android.gm")) {
                sendIntent.setPackage(info.activityInfo.packageName);
                break;
            }
        }

        double sourceLatitude = Double.valueOf(latitude);
        double sourceLongitude = Double.valueOf(longitude);

        Uri mapsUri = Uri.parse(
                "geo:" + sourceLatitude + "," + sourceLongitude
                        + "?q=" + sourceLatitude + "," + sourceLongitude
                        + "(" + Uri.encode(name) + ")");

        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, mapsUri);
        mapsIntent.setPackage("com.google.android.apps.maps");

        Intent copyIntent = new Intent(getContext(), ClipboardCopyActivity.class);
        copyIntent.putExtra(Intent.EXTRA_TEXT, text);

        BottomSheetShareDialog share = new BottomSheetShareDialog();
        share.setGmailIntent(sendIntent);
        share.setMapsIntent(mapsIntent);
        share.setCopyIntent(copyIntent);

        try {
            share.setGmailIcon(getActivity().getPackageManager().getApplicationIcon(sendIntent
                    .getPackage()));
            share.setMapsIcon(getActivity().getPackageManager().getApplicationIcon(mapsIntent
                    .getPackage()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        share.show(getActivity().getSupportFragmentManager(), "ShareSheet");
    }

    //Opens the share sheet for a hospital
    //Hospital
    public void showMapShare(String name, Hospital hospital, String phoneNumber) {
        // Hospital variant: the URL uses the profile's coordinate strings, while the geo URI uses
        // the same strings converted to doubles.
        mViewModel.sendOmnitureActionPing(mSearchType);
        //Code to share locations info
        String uri = "\nhttps://maps.google.com/?q=" + hospital.getProfile().getLocation()
                .getLatitude() + ","
                + hospital.getProfile().getLocation().getLongitude();
        String text = name + "\n" + hospital.getProfile().getLocation().getFullAddressIn2Lines();
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            text = text + "\n" + phoneNumber;
        }
        text = text + "\n" + uri;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, name);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        List<ResolveInfo> resInfo = getActivity().getPackageManager()
                .queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo info = resInfo.get(i);
            if (info.activityInfo.packageName.startsWith("com.google.android.gm")) {
                sendIntent.setPackage(info.activityInfo.packageName);
                break;
            }
        }

        double sourceLatitude = Double.valueOf(hospital.getProfile().getLocation().getLatitude());
        double sourceLongitude = Double.valueOf(hospital.getProfile().getLocation().getLongitude());

        Uri mapsUri = Uri.parse(
                "geo:" + sourceLatitude + "," + sourceLongitude
                        + "?q=" + sourceLatitude + "," + sourceLongitude
                        + "(" + Uri.encode(name) + ")");

        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, mapsUri);
        mapsIntent.setPackage("com.google.android.apps.maps");

        Intent copyIntent = new Intent(getContext(), ClipboardCopyActivity.class);
        copyIntent.putExtra(Intent.EXTRA_TEXT, text);

        BottomSheetShareDialog share = new BottomSheetShareDialog();
        share.setGmailIntent(sendIntent);
        share.setMapsIntent(mapsIntent);
        share.setCopyIntent(copyIntent);

        try {
            share.setGmailIcon(getActivity().getPackageManager().getApplicationIcon(sendIntent
                    .getPackage()));
            share.setMapsIcon(getActivity().getPackageManager().getApplicationIcon(mapsIntent
                    .getPackage()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        share.show(getActivity().getSupportFragmentManager(), "ShareSheet");
    }

    //Opens the share sheet for a pharmacy
    //Pharmacy
    public void showMapShare(String name, PharmacyModel pharmacy, String phoneNumber) {
        // Pharmacy variant: the coordinates are already doubles and go into both the URL and the
        // geo URI unchanged.
        mViewModel.sendOmnitureActionPing(mSearchType);
        //Code to share locations info
        String uri = "\nhttps://maps.google.com/?q=" + pharmacy.getLatitude() + ","
                + pharmacy.getLongitude();
        String text = name + "\n" + pharmacy.getFullAddressIn2Lines();
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            text = text + "\n" + phoneNumber;
        }
        text = text + "\n" + uri;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, name);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        List<ResolveInfo> resInfo = getActivity().getPackageManager()
                .queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo info = resInfo.get(i);
            if (info.activityInfo.packageName.startsWith("com.google.android.gm")) {
                sendIntent.setPackage(info.activityInfo.packageName);
                break;
            }
        }

        double sourceLatitude = pharmacy.getLatitude();
        double sourceLongitude = pharmacy.getLongitude();

        Uri mapsUri = Uri.parse(
                "geo:" + sourceLatitude + "," + sourceLongitude
                        + "?q=" + sourceLatitude + "," + sourceLongitude
                        + "(" + Uri.encode(name) + ")");

        Intent mapsIntent = new Intent(Intent.ACTION_VIEW, mapsUri);
        mapsIntent.setPackage("com.google.android.apps.maps");

        Intent copyIntent = new Intent(getContext(), ClipboardCopyActivity.class);
        copyIntent.putExtra(Intent.EXTRA_TEXT, text);

        BottomSheetShareDialog share = new BottomSheetShareDialog();
        share.setGmailIntent(sendIntent);
        share.setMapsIntent(mapsIntent);
        share.setCopyIntent(copyIntent);

        try {
            share.setGmailIcon(getActivity().getPackageManager().getApplicationIcon(sendIntent
                    .getPackage()));
            share.setMapsIcon(getActivity().getPackageManager().getApplicationIcon(mapsIntent
                    .getPackage()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        share.show(getActivity().getSupportFragmentManager(), "ShareSheet");
    }

    /**
     * Registered in onMapReady; closing an info window has no effect here.
     */
    @Override
    public void onInfoWindowClose(Marker marker) {
    }

    //Opens the share sheet for the first displayed listing
    public void displayShareDialog() {
        // Shares the first listing of the current type. For physicians outside practice mode, only
        // the v2 data list is shared, using its first location and formatted phone; in practice
        // mode, the selected location of the first practice is shared.
        if (mSearchType == ReferenceTypes.SEARCH_TYPE_HOSP) {
            if (mViewModel.getHospitalList() != null && mViewModel.getHospitalList().size() > 0) {
                Hospital hospital = mViewModel.getHospitalList().get(0);
                showMapShare(hospital.getProfile().getName(),
                        hospital, hospital.getProfile().getPhone());
            }
        }
        if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHARM) {
            if (mViewModel.getPharmacyModelList().size() > 0) {
                PharmacyModel model = mViewModel.getPharmacyModelList().get(0);
                showMapShare(model.getPharmacyName(), model, model.getPrettyPhoneNumber());
            }
        }
        if (mSearchType == ReferenceTypes.SEARCH_TYPE_PHYS) {
            if (!showPracticeLocation) {
                if (mViewModel.getPhysicianData_v2() != null && mViewModel.getPhysicianData_v2()
                        .size() > 0) {
                    //Using the index of practice location as 0 because in physicians list
                    //Only one profile exist in the list
                    PhysicianLocation location_V2 = mViewModel.getPhysicianData_v2().get(0)
                            .getLocations().get(0);
                    showMapShare(mViewModel.getPhysicianData_v2().get(0).getFullName(),
                            location_V2, location_V2.getFormattedPhone());
                }
            } else {
                if (mViewModel.getPracticeList() != null && mViewModel.getPracticeList().size() >
                        0) {
                    LHDirectoryPracticeLocation location = mViewModel.getPracticeList().get(0)
                            .getPracticeLocations().get(mSelectedPracticeIdIndex);
                    showMapShare(location.getProfile().getName(),
                            location.getProfile().getLocation(),
                            location.getProfile().getPrettyPhoneNumber());
                }
            }
        }
    }

    /**
     * Used by setUpToolbarTitle only in display mode; onCreateView sets it from the arguments.
     */
    public void setToolbarTitleText(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the location request is granted, getMapAsync runs again so onMapReady re-runs and
        // can enable the location dot. Other request codes go to the superclass.
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                if (Permissions.INSTANCE.isLocationPermissionGranted(grantResults)) {
                    mMapFragment.getMapAsync(ListingsMapViewFragment.this);
                } else if (shouldShowRequestPermissionRationale(LOCATION_PERMISSION[0])) {
                    shouldShowRequestPermissionRationale(LOCATION_PERMISSION[1]);
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
