/*
 * Shows the details of one pharmacy. onCreateView binds the layout to a fragment-scoped
 * PharmacyDetailsViewModel, reads the pharmacy id from the navigation arguments and writes it into
 * the view model's id field, whose change callback calls getPharmacyById. When the pharmacy
 * LiveData emits a non-null model, the embedded map is set up and onMapReady centres a marker on
 * the pharmacy; tapping the map navigates to a full map view of it. The view model's isLoading and
 * isError flags drive a progress dialog and error dialogs. The options menu offers share and save;
 * the saved state is asked of the host activity, which must implement IOnSaveClicked, so
 * setSavedListener has to run before setIsPharmacySaved.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.utils.ViewUtil;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.databinding.FragmentLhdirectoryPharmacyDetailsBinding;
import com.welrafen.wbmddirectory.intf.IOnSaveClicked;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.util.BelteNexException;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.view_model.PharmacyDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class LHDirectoryPharmacyDetails extends BaseScrollableFragment
        implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * Created in onCreateView; the click handlers and observers use it to reach olSaveOverlay.
     */
    FragmentLhdirectoryPharmacyDetailsBinding binding;
    /**
     * Obtained in onCreateView; onResume and onPause dereference it, so they rely on onCreateView
     * having run first.
     */
    private PharmacyDetailsViewModel mViewModel;
    /**
     * Shown while the view model's isLoading is true and dismissed when it turns false.
     */
    ProgressDialog mLoadingDialog;
    private boolean mIsOmnitureCallSent = false;

    /**
     * Toolbar views looked up in the host activity's layout by setUpToolbar; they stay null
     * without an activity, which setUpToolbarTitle checks for.
     */
    LinearLayout mToolbarSearch;
    TextView mToolbarTitle;
    private String mPharmacyId;
    /**
     * The host activity, cast in setSavedListener; it reports whether the pharmacy is saved and
     * receives each save toggle.
     */
    private IOnSaveClicked mSavedListener;
    /**
     * Cached by setIsPharmacySaved and read by onPrepareOptionsMenu to choose the filled or empty
     * favourite icon.
     */
    private boolean mIsSaved;

    private static final String TAG = "LHDirectoryPharmacyDetails";

    private static final String PHARM_MAPVIEW_TAG = "pharmacyMapView";

    private static final String LOCATION_SEARCH_FRAG_TAG = "locationSearchFragment";

    /**
     * Set by newInstance or setPharmacyId, but onCreateView overwrites it with the navigation
     * argument, so the argument value is the one used.
     */
    private String passedId;

    /**
     * Stores the id in a field, not in the arguments bundle, so onCreateView replaces it with
     * whatever getArguments() holds.
     */
    public static LHDirectoryPharmacyDetails newInstance(String lhPharmacyId) {
        LHDirectoryPharmacyDetails lhDirectoryPharmacyDetailsFragment =
                new LHDirectoryPharmacyDetails();
        lhDirectoryPharmacyDetailsFragment.passedId = lhPharmacyId;

        return lhDirectoryPharmacyDetailsFragment;
    }

    public LHDirectoryPharmacyDetails() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the view model's pharmacy field is null on resume, a connection error dialog is
        // shown and the message is logged.
        if (mViewModel.pharmacy == null) {
            BelteNexException aex = new BelteNexException(getString(R.string.connection_error_message));
            Util.showErrorDialog(aex.getMessage(), -1, getActivity());
            Log.i(TAG, aex.getMessage());
        }
        setUpToolbarTitle();
        // onPause resets this flag to false, so each resume that follows a pause re-reads the
        // saved state and refreshes the favourite icon.
        if(!mViewModel.isOmnitureCallSent.get()) {
            setIsPharmacySaved();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume call setIsPharmacySaved again.
        mViewModel.setIsOmnitureCallSent(false);
    }

    public void setPharmacyId(@NonNull PharmacyModel pharmObj) {
        passedId = pharmObj.getId();
        // Logs the id via Trace; onCreateView later overwrites passedId with the navigation
        // argument.
        Trace.e(TAG, passedId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_lhdirectory_pharmacy_details,
                container,
                false);
        // Scoping to this fragment lets a retained view model keep its id across view recreation,
        // which the id comparison below relies on.
        mViewModel = ViewModelProviders.of(this).get(PharmacyDetailsViewModel.class);
        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setPharmacyViewModel(mViewModel);
        View view = binding.getRoot();
        // If the arguments lack lh_pharmacy_id, fromBundle supplies a fixed default string instead
        // of null.
        passedId =
                LHDirectoryPharmacyDetailsArgs
                        .fromBundle(getArguments())
                        .getLhPharmacyId();
        // Callbacks are registered before the id is set, so the id change below fires
        // getPharmacyById.
        setOnPropertyChangedCallbacks();
        setObservers();

        // The id is written only when it differs, ignoring case, so a retained view model that
        // already holds this pharmacy ("ABC" vs "abc" counts as equal) is not re-fetched.
        if (!passedId.equalsIgnoreCase(mViewModel.id.get())) {
            mViewModel.id.set(passedId);
        }
        Util.hideKeyboard(getActivity());
        setUpToolbar();
        // Must precede setIsPharmacySaved, which calls mSavedListener without a null check.
        setSavedListener();
        setIsPharmacySaved();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tapping anywhere on the root view hides the save overlay.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideSaveOverlay(binding.olSaveOverlay);
            }
        });
    }

    private void setObservers() {
        Observer<PharmacyModel> getObserver = new Observer<PharmacyModel>() {
            @Override
            public void onChanged(@Nullable PharmacyModel pharmacyModel) {
                // The overlay is shown for every emission, including a null model that leads to
                // the error dialog.
                ViewUtil.showSaveOverLay(binding.olSaveOverlay);
                if (pharmacyModel != null) {
                    setUpMap();
                } else {
                    showErrorDialog("There was a problem retrieving your location", -1);
                }
            }
        };

        // Observing with the fragment as owner limits delivery to the fragment's lifecycle.
        mViewModel.getPharmacyModelLiveData().observe(this, getObserver);

        // Any emission triggers a ping; the Boolean value itself is not consulted.
        mViewModel.isSearchOmnitureToSend.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOmnitureToSend) {
                sendSearchOmniturePing();
            }
        });
    }

    /**
     * Reads extras from the host activity's intent. With tag "from_search" it sends the search
     * text, click position (default -1) and all-tab flag (default false); any other tag, or no
     * activity or intent, sends the plain ping.
     */
    private void sendSearchOmniturePing() {
        String retrievedTag = null;
        Intent intent = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            intent = getActivity().getIntent();
            retrievedTag = intent.getStringExtra("tag");
        }
        if (retrievedTag != null && retrievedTag.equals("from_search")) {
            mViewModel.sendOmniturePingWithSearchData(
                    intent.getStringExtra("search_text"),
                    intent.getIntExtra("click_position", -1),
                    intent.getBooleanExtra("is_all_tab", false)
            );
        } else {
            mViewModel.sendOmniturePing();
        }
    }

    public void showErrorDialog(String errorMessage, int errorCode) {

        Util.showErrorDialog(errorMessage, errorCode, getActivity());
    }

    private void setOnPropertyChangedCallbacks() {
        mViewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A true value with an attached activity shows an indeterminate dialog that the
                // user may cancel. Any other change dismisses an existing dialog and shows the
                // save overlay.
                if (getActivity() != null && mViewModel.isLoading.get()) {
                    mLoadingDialog = new ProgressDialog(getActivity());
                    mLoadingDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
                    mLoadingDialog.setCancelable(true);
                } else {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    ViewUtil.showSaveOverLay(binding.olSaveOverlay);
                }
            }
        });

        // Each id change starts a fetch; the result reaches the observer registered in
        // setObservers.
        mViewModel.id.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mViewModel.getPharmacyById();
            }
        });

        mViewModel.isError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only a change to true shows the dialog; a change back to false does nothing.
                if (mViewModel.isError.get()) {
                    BelteNexException aex = new BelteNexException(getString(R.string.connection_error_message));
                    Util.showErrorDialog(aex.getMessage(), -1, getActivity());
                    Log.i("HospitalDetails", aex.getMessage());
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Map taps are routed to onMapClick, which opens the full map view.
        googleMap.setOnMapClickListener(this);

        // getPharmacyModel is dereferenced without a check; onMapReady is only requested by
        // setUpMap, which runs after the observer received a non-null model.
        final double latitude = mViewModel.getPharmacyModel().getLatitude();
        final double longitude = mViewModel.getPharmacyModel().getLongitude();

        final LatLng pharmPosition = new LatLng(latitude, longitude);
        googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(pharmPosition, 16.0f)
        );
        googleMap.addMarker(new MarkerOptions().position(pharmPosition)).setIcon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_place_blue_36dp)
        );
        // With gestures and the map toolbar off, the map acts as a static preview; taps still
        // reach onMapClick.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    private void setUpToolbar() {
        if(getActivity() != null) {
            mToolbarTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
            mToolbarSearch = getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the Omniture ping is sent again.
        if (!hidden) {
            sendSearchOmniturePing();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(getActivity() != null) {
            // Clears existing entries and then inflates lhd_share_menu from the activity's menu
            // inflater.
            menu.clear();
            if (menu.findItem(R.id.lhd_details_share) == null) {
                getActivity().getMenuInflater().inflate(R.menu.lhd_share_menu, menu);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The map and filter items may be missing and are null-checked, but saveItem is used
        // unchecked, so lhd_save must be present in the menu.
        MenuItem mapsItem = menu.findItem(R.id.lhd_search_result_image_view_map);
        MenuItem filterItem = menu.findItem(R.id.lhd_search_list_image_view_filter);
        MenuItem saveItem = menu.findItem(R.id.lhd_save);
        if(mapsItem != null) {
            mapsItem.setVisible(false);
        }

        if(filterItem != null) {
            filterItem.setVisible(false);
        }

        // A saved pharmacy gets the filled icon only when the view model's id is non-empty; with
        // an empty id the item keeps its current state.
        if(mIsSaved) {
            if(!StringExtensions.isNullOrEmpty(mViewModel.id.get())) {
                saveItem.setChecked(true);
                saveItem.setIcon(R.drawable.ic_fav_filled);
            }
        }else {
            saveItem.setChecked(false);
            saveItem.setIcon(R.drawable.ic_fav_empty);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.lhd_details_share) {
            // Shares the current pharmacy value; on completion a share ping is sent with the
            // returned page id, and errors are ignored. A ping with a fixed page id is also sent
            // straight after the call.
            Util.tellAFriend((AppCompatActivity) getActivity(), mViewModel.pharmacy.getValue(), new ICallbackEvent<String, Exception>() {
                @Override
                public void onCompleted(String pageId) {
                    mViewModel.sendOmnitureShareTrackPing(pageId);
                }

                @Override
                public void onError(Exception e) {
                    return;
                }
            });
            mViewModel.sendOmnitureShareTrackPing("lhl-pharmacyshare");
            return true;
        }

        if (item.getItemId() == R.id.lhd_save) {
            // Flips the checked state and icon locally, then passes the current id and name to the
            // host activity through onSaveClicked.
            if(item.isChecked()) {
                item.setChecked(false);
                item.setIcon(getResources().getDrawable(R.drawable.ic_fav_empty));
            } else {
                item.setChecked(true);
                item.setIcon(getResources().getDrawable(R.drawable.ic_fav_filled));
            }

            mSavedListener.onSaveClicked(mViewModel.getDataToSave(mViewModel.id.get(), mViewModel.name.get()));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the host activity whether the current id and name are saved, then invalidates the
     * options menu so onPrepareOptionsMenu redraws the icon. It needs an attached activity and a
     * set listener.
     */
    private void setIsPharmacySaved() {
        mIsSaved = mSavedListener.isItemSaved(mViewModel.getDataToSave(mViewModel.id.get(), mViewModel.name.get()));
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * The map is a child fragment in pharmacy_detail_map_container; getMapAsync later calls
     * onMapReady, and nothing happens if the container holds no map fragment.
     */
    private void setUpMap() {
        SupportMapFragment mapFrag =
                (SupportMapFragment) getChildFragmentManager().
                        findFragmentById(
                                R.id.pharmacy_detail_map_container);
        if (mapFrag != null) {
            mapFrag.getMapAsync(this);
        }
    }

    /**
     * Shows the directory title in the host toolbar and hides its search layout.
     */
    private void setUpToolbarTitle() {
        if(mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(R.string.pharmacy_directory);
        }
        if(mToolbarSearch != null) {
            mToolbarSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        showMapFragment();
    }

    /**
     * Navigates to the map view showing this pharmacy.
     */
    private void showMapFragment() {

        // The navigation action takes an array, so the single current pharmacy is wrapped in a
        // one-element array. The action is set to pharmacy search type, with the pharmacy name as
        // the toolbar text, and navigated from this fragment's view.
        if (getFragmentManager() != null) {
            final View view = getView();

            final List<PharmacyModel> pharmacyModelList = new ArrayList<>();
            pharmacyModelList.add(mViewModel.getPharmacyModel());
            PharmacyModel[] pharmAr = pharmacyModelList.toArray(new PharmacyModel[pharmacyModelList.size()]);

            LHDirectoryPharmacyDetailsDirections.ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment action = LHDirectoryPharmacyDetailsDirections.actionLHDirectoryPharmacyDetailsToListingsMapViewFragment();
            action.setLhMapPharmacy(pharmAr);
            action.setLhMapDisplayType(true);
            action.setLhSearchType(ReferenceTypes.SEARCH_TYPE_PHARM);
            action.setLhToolbarText(mViewModel.getPharmacyModel().getPharmacyName());

            Navigation.findNavController(view).navigate(action);
        }
    }

    /**
     * A failed cast is rethrown with the activity's name in the message. With no attached
     * activity, the listener stays null.
     */
    private void setSavedListener() {
        if(getActivity() != null) {
            try {
                mSavedListener = (IOnSaveClicked) getActivity();
            } catch (ClassCastException e) {
                throw new ClassCastException(getActivity().toString() + " must implement IOnSavedCallback");
            }
        }
    }
}
