/*
 * Shows one hospital's profile. onCreateView binds the layout to a HospitalViewModel, registers
 * observers and then asks the view model to load the profile for the id taken from the navigation
 * arguments. When the A–H specialty list arrives, the observer fills the specialty adapter, starts
 * the embedded map and refreshes the saved state; radio segments swap in the I–P or Q–Z lists. The
 * host activity must implement IOnSaveClicked, which answers whether the hospital is saved and
 * receives save toggles from the options menu. Picking a specialty or tapping the map moves on
 * through the Navigation component, with hospital data packed into the generated directions.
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
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.welrafen.wbmddirectory.adapter.HospitalSpecialtyAdapter;
import com.welrafen.wbmddirectory.databinding.FragmentLhdirectoryHospitalDetailsBinding;
import com.welrafen.wbmddirectory.http.responses.hospital.Provider;
import com.welrafen.wbmddirectory.http.responses.hospital.Specialty;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.intf.IOnSaveClicked;
import com.welrafen.wbmddirectory.intf.ISpecialtySelectedListener;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.util.BelteNexException;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.view_model.HospitalViewModel;
import com.welrafen.wbmddirectory.viewholder.PhysicianListItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the map callbacks for the small embedded map, and ISpecialtySelectedListener so the
 * specialty adapter can report a tapped specialty back here.
 */
@SuppressWarnings("unchecked")
public class LHDirectoryHospitalDetails extends BaseScrollableFragment implements
        OnMapReadyCallback, GoogleMap.OnMapClickListener, ISpecialtySelectedListener {

    /**
     * Same key string that LHDirectoryHospitalDetailsArgs reads, so an instance built by
     * newInstance is read correctly in onCreateView.
     */
    private static final String HOSPITAL_ID_KEY = "hospital_id_key";

    /**
     * Set from saved state in onCreate, then overwritten from the arguments in onCreateView; used
     * for the profile request, the saved lookups and the save menu item.
     */
    private String mHospitalId;

    private HospitalViewModel mViewModel;
    TextView mToolbarTitle;
    LinearLayout mToolbarSearch;
    FragmentLhdirectoryHospitalDetailsBinding mHospDetailBinding;
    GoogleMap mMap;
    /**
     * Only created while null, so the isLoading callback opens at most one dialog through this
     * field.
     */
    ProgressDialog mLoadingDialog;
    /**
     * Replaced by the view model's own list in setUpSpecialtyRecycleView.
     */
    List<Specialty> specialties = new ArrayList<>();
    HospitalSpecialtyAdapter mAdapter;

    /**
     * The host activity, cast in setSavedListener at the end of onCreateView; setIsHospitalSaved
     * and the save menu item dereference it without a null check.
     */
    private IOnSaveClicked mSavedListener;

    /**
     * Without the id in the bundle, fromBundle falls back to its default string instead of null.
     */
    public static LHDirectoryHospitalDetails newInstance(String hospitalId) {
        LHDirectoryHospitalDetails f = new LHDirectoryHospitalDetails();
        Bundle args = new Bundle();
        args.putString(HOSPITAL_ID_KEY, hospitalId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
        setHasOptionsMenu(true);

        // The value read here is replaced by the argument value once onCreateView runs.
        if (savedInstanceState != null) {
            mHospitalId = savedInstanceState.getString(HOSPITAL_ID_KEY);
        }
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lhdirectory_hospital_details, container, false);
        mHospDetailBinding = DataBindingUtil.bind(view);
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        mViewModel = ViewModelProviders.of(this).get(HospitalViewModel.class);

        mHospitalId = LHDirectoryHospitalDetailsArgs.fromBundle(getArguments()).getHospitalIdKey();

        mHospDetailBinding.setHospitalViewModel(mViewModel);
        // ObservableField callbacks only fire on changes made after they are added, so they are
        // registered before the request starts setting isLoading and isError.
        setObservers();
        mViewModel.makeHospitalProfileRequest(mHospitalId);
        Util.hideKeyboard(getActivity());

        // setUpToolbar caches the activity's toolbar views that setUpToolbarTitle later changes;
        // without it the title calls do nothing.
        setUpToolbar();
        setUpSpecialtyRecycleView();
        // Pushes the view model values into the bound views now rather than on the next frame.
        mHospDetailBinding.executePendingBindings();
        initializeViews();
        setSavedListener();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hides the save overlay as soon as the scroll view leaves the top; this listener never
        // shows it again.
        mHospDetailBinding.hospitalDetailsScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mHospDetailBinding.hospitalDetailsScrollView.getComputedVerticleScrollOffset() > 0) {
                    ViewUtil.hideSaveOverlay(mHospDetailBinding.olSaveOverlay);
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Show and hide do not trigger onResume, so the ping and toolbar title are repeated when
        // the fragment becomes visible; mViewModel is null before onCreateView.
        if (!hidden && mViewModel != null) {
            sendSearchOmniturePing();
            setUpToolbarTitle();
        }
    }

    private void setUpToolbar() {
        if (getActivity() != null) {
            mToolbarTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
            mToolbarSearch = getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout);
        }
    }

    /**
     * Falls back to an empty string before the view model exists.
     */
    private String getHospitalName() {
        return (mViewModel != null) ? mViewModel.hospitalName.get() : "";
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarTitle();
        // Each resume starts the page at the top.
        mHospDetailBinding.hospitalDetailsScrollView.scrollTo(0, 0);

        // While visible, a missing profile holder brings up the shared connection error dialog;
        // the ping is sent in either case.
        if ((!isHidden()) && (mViewModel != null)) {
            //Check to ensure profile loads and display error message
            if (mViewModel.hospitalProfile == null) {
                BelteNexException cex = new BelteNexException(getString(R.string.connection_error_message));
                Util.showErrorDialog(cex.getMessage(), -1, getActivity());
                Log.i("HospitalDetails", cex.getMessage());
            }
            sendSearchOmniturePing();
        }
        //set up observer to send search omniture when hospital profile request finished
        if (StringExtensions.isNullOrEmpty(mViewModel.hospitalName.get())) {
            mViewModel.isSearchOmnitureToSend.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean sendSearchOmniture) {
                    if (sendSearchOmniture != null) {
                        if (sendSearchOmniture) {
                            sendSearchOmniturePing();
                        }
                    }
                }
            });
        }
        // Asks the host on every resume, so the save icon follows the host's current saved list.
        setIsHospitalSaved();
    }

    /**
     * Reads the activity's launch intent: when its "tag" extra equals "from_search", the search
     * text, click position (-1 if absent) and all-tab flag (false if absent) go with the ping; any
     * other or missing tag, or no activity, sends the plain ping.
     */
    private void sendSearchOmniturePing() {
        Intent intent = null;
        String tag = null;
        if ((getActivity() != null) && (getActivity().getIntent() != null)) {
            intent = getActivity().getIntent();
            tag = intent.getStringExtra("tag");
        }
        if ((tag != null) && tag.equals("from_search")) {
            String searchText = intent.getStringExtra("search_text");
            int clickPosition = intent.getIntExtra("click_position", -1);
            boolean isAllTab = intent.getBooleanExtra("is_all_tab", false);
            mViewModel.sendOmniturePingWithSearchData(searchText, clickPosition, isAllTab);
        } else {
            mViewModel.sendOmniturePing();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map fragment is looked up in the child manager, and removal is committed through the
        // activity's support fragment manager, only while it is resumed and an activity is
        // attached.
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.hospital_details_map_container);
        if (currentFragment != null && currentFragment.isResumed() && getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(currentFragment);
            transaction.commit();
        }
    }

    private void initializeViews() {
        // Hands the scroll view and activity to the base class.
        setOnScrollView(mHospDetailBinding.hospitalDetailsScrollView);
        setActivity(getActivity());
    }

    public void setObservers() {

        // The A–H list is the signal that the profile has loaded: the map and the saved state are
        // only set up from here.
        Observer<List<Specialty>> specialtyListObserver = new Observer<List<Specialty>>() {
            @Override
            public void onChanged(List<Specialty> specialties) {
                mAdapter.updateData(specialties);
                setUpMap();
                setIsHospitalSaved();
            }
        };
        mViewModel.hospitalSpecialtiesAtoH.observe(this, specialtyListObserver);


        // Each segment swaps the adapter data through loadNewList, so a segment with no
        // specialties leaves the previous rows on screen.
        mHospDetailBinding.alphabetSegments.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mHospDetailBinding.ahSegment.getId()) {
                    loadNewList(mViewModel.getAtoHSpecialties());
                } else if (checkedId == mHospDetailBinding.ipSegment.getId()) {
                    loadNewList(mViewModel.getItoPSpecialties());

                } else if (checkedId == mHospDetailBinding.qzSegment.getId()) {
                    loadNewList(mViewModel.getQtoZSpecialties());
                }
            }
        });

        // Forwards the view model's page name to the base class whenever it changes.
        mViewModel.mPage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setMPageName(mViewModel.mPage.get());
            }
        });

        mViewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog opens only on a loading signal that arrives before the load has
                // finished and while none exists; any other change dismisses an existing dialog
                // and shows the save overlay.
                if ((getActivity() != null) && mViewModel.isLoading.get() && (mLoadingDialog == null) && (!mViewModel.isLoaded.get())) {
                    mLoadingDialog = ProgressDialog.show(getActivity(), "", "Loading ...", true);
                    mLoadingDialog.setCancelable(true);
                } else {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    ViewUtil.showSaveOverLay(mHospDetailBinding.olSaveOverlay);
                }
            }
        });
        mViewModel.isError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reports an error only when no profile value exists, so an error after a
                // successful load shows no dialog.
                if (mViewModel.isError.get() && (mViewModel.hospitalProfile.get() == null)) {
                    BelteNexException cex = new BelteNexException(getString(R.string.connection_error_message));
                    Util.showErrorDialog(cex.getMessage(), -1, getActivity());
                    Log.i("HospitalDetails", cex.getMessage());
                }
            }
        });
    }

    public void loadNewList(List<Specialty> specialties) {
        // Null or empty lists are ignored and the current rows stay.
        if (specialties != null && specialties.size() > 0) {
            mAdapter.updateData(specialties);
        }
    }

    private void setUpMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.hospital_details_map_container);
        if (mapFragment != null) {
            // getMapAsync later calls onMapReady on this fragment; if the container holds no map
            // fragment, no map is set up.
            mapFragment.getMapAsync(this);
        }
    }

    public void onMapClick(LatLng latLng) {
        showMapFragment();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Centres the camera on the hospital at zoom 16, adds a marker with the blue place icon,
        // and turns off gestures and the map toolbar, so the map stays fixed and a tap reaches
        // onMapClick, which opens the full map screen.
        mMap = map;
        mMap.setOnMapClickListener(this);
        double latitude = Double.valueOf(mViewModel.getHospitalProfileValue().getLocation().getLatitude());
        double longitude = Double.valueOf(mViewModel.getHospitalProfileValue().getLocation().getLongitude());
        LatLng hospLoc = new LatLng(latitude, longitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hospLoc, 16));
        mMap.addMarker(new MarkerOptions().position(hospLoc)).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_blue_36dp));
        mMap.getUiSettings().setAllGesturesEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null) {
            // The menu is cleared first, so the share menu replaces whatever items were there;
            // nothing changes when no activity is attached.
            menu.clear();
            if (menu.findItem(R.id.lhd_details_share) == null) {
                getActivity().getMenuInflater().inflate(R.menu.lhd_share_menu, menu);
            }
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the map and filter actions when the menu contains them, then sets the save item's
        // checked state and icon from isHospitalSaved.
        MenuItem mapMenuItem = menu.findItem(R.id.lhd_search_result_image_view_map);
        MenuItem filterMenuItem = menu.findItem(R.id.lhd_search_list_image_view_filter);
        if (mapMenuItem != null) {
            mapMenuItem.setVisible(false);
        }
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(false);
        }
        MenuItem saveMenuItem = menu.findItem(R.id.lhd_save);
        // When saved, the filled icon replaces an existing icon; when not saved, the empty icon is
        // applied only if the item has no icon yet.
        if (mViewModel.isHospitalSaved.get()) {
            if (!StringExtensions.isNullOrEmpty(mHospitalId)) {
                saveMenuItem.setChecked(true);
                if (saveMenuItem.getIcon() != null) {
                    saveMenuItem.setIcon(R.drawable.ic_fav_filled);
                }
            }
        } else {
            if (saveMenuItem != null) {
                saveMenuItem.setChecked(false);
                if (saveMenuItem.getIcon() == null) {
                    saveMenuItem.setIcon(R.drawable.ic_fav_empty);
                }
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.lhd_details_share) {
            // The share track ping below is sent right away; the callback adds a second ping only
            // when the result string is "no_permission".
            Util.tellAFriend((AppCompatActivity) getActivity(), mViewModel.hospital.get(), new ICallbackEvent<String, Exception>() {
                @Override
                public void onCompleted(String e) {
                    if (e.equalsIgnoreCase("no_permission")) {
                        mViewModel.sendOmnitureShareTrackPing(e);
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
            mViewModel.sendOmnitureShareTrackPing("lhl-hospitalshare");
            return true;
        } else if (item.getItemId() == R.id.lhd_save) {
            // Toggles the checked flag and icon here, then passes the id and name payload to the
            // host, which keeps the saved list.
            if (item.isChecked()) {
                item.setChecked(false);
                item.setIcon(getResources().getDrawable(R.drawable.ic_fav_empty));
            } else {
                item.setChecked(true);
                item.setIcon(getResources().getDrawable(R.drawable.ic_fav_filled));
            }
            mSavedListener.onSaveClicked(mViewModel.getDataToSave(mHospitalId,mViewModel.hospitalName.get()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setIsHospitalSaved() {
        // Stores the host's answer in isHospitalSaved and invalidates the options menu so
        // onPrepareOptionsMenu redraws the save icon; nothing happens while the id is null, and it
        // needs mSavedListener and an attached activity.
        if (mHospitalId != null) {
            mViewModel.isHospitalSaved.set(mSavedListener.isItemSaved(mViewModel.getDataToSave(mHospitalId,mViewModel.hospitalName.get())));
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    private void setSavedListener() {
        try {
            // Throws a ClassCastException naming the activity when the host does not implement
            // IOnSaveClicked.
            mSavedListener = (IOnSaveClicked) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement sISavedCallback");
        }
    }

    public void setUpSpecialtyRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mHospDetailBinding.hospitalDetailsSectionsList.setLayoutManager(layoutManager);

        // Any specialties the view model already holds are shown at once; otherwise rows arrive
        // later through the A–H observer.
        specialties = mViewModel.hospitalSpecialties;

        mAdapter = new HospitalSpecialtyAdapter(getContext(), this);

        mHospDetailBinding.hospitalDetailsSectionsList.setAdapter(mAdapter);

        if (specialties != null && specialties.size() > 0) {
            mAdapter.updateData(specialties);
        }
    }

    private void setUpToolbarTitle() {
        if (mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText("Hospital Directory");
        }
        if (mToolbarSearch != null) {
            mToolbarSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSpecialtySelected(String specialty) {
        if (mViewModel != null) {
            if (!StringExtensions.isNullOrEmpty(specialty)) {
                // collect the hospital's providers whose specialty names match the selected one
                ArrayList<Provider> providersBySpecialty = mViewModel.getProvidersForHospitalSpecialty(specialty);
                List<PhysicianListItemViewHolder> physicianItems = new ArrayList<PhysicianListItemViewHolder>();
                // Each provider is added at most once, turned into a physician search result and
                // wrapped as a "PHYSICIAN" list item.
                for (int i = 0; i < providersBySpecialty.size(); i++){
                    List<String> provSpecialtyNames = providersBySpecialty.get(i).getSpecialtyNames();
                    providersBySpecialty.get(i).getId();
                    if (provSpecialtyNames != null){
                        for (int j = 0; j < provSpecialtyNames.size(); j++){
                            String provSpecialtyName = provSpecialtyNames.get(j);
                            // contains is a case-sensitive substring test, so "Surgery" matches
                            // "Oral Surgery" but not "surgery"; break stops after the first match,
                            // so a provider is added only once.
                            if (provSpecialtyName.contains(specialty)){
                                com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider p = providersBySpecialty.get(i).mapToPhysicianSearchResultProvider();
                                // Replaces the provider's location with the hospital's location.
                                p.profile().setLocation(mViewModel.hospital.get().getProfile().getLocation());
                                PhysicianListItemViewHolder phy = new PhysicianListItemViewHolder("PHYSICIAN", p);
                                physicianItems.add(phy);
                                break;
                            }
                        }

                    }
                }

                if (getActivity() != null){
                    View view = getView();
                    LHDirectoryHospitalDetailsDirections.ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList action = LHDirectoryHospitalDetailsDirections.actionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList();
                    PhysicianListItemViewHolder[] physicianItemArray = new PhysicianListItemViewHolder[physicianItems.size()];
                    action.setLhHospitalProfile(mViewModel.hospital.get().getProfile());
                    action.setLhPhysicianListItemViewHolderParceable(physicianItems.toArray(physicianItemArray));
                    action.setLhSpeciality(specialty);
                    // The specialty id is passed as an empty string; only the specialty name is
                    // sent.
                    action.setLhSpecialityId("");
                    action.setLhHospitalName(getHospitalName());
                    Navigation.findNavController(view).navigate(action);
                }
            }
        }
    }

    public void showMapFragment() {
        // Returns early before onCreateView has created the view model.
        if (mViewModel == null) { return; }
        if (getFragmentManager() != null) {
            // The map screen takes an array, so the single hospital goes in a one-element array,
            // along with display type true, the hospital search type and the hospital name as
            // toolbar text.
            List<Hospital> hospitals = new ArrayList<>();
            hospitals.add(mViewModel.getHospital());
            View view = getView();
            LHDirectoryHospitalDetailsDirections.ActionLHDirectoryHospitalDetailsToListingsMapViewFragment action = LHDirectoryHospitalDetailsDirections.actionLHDirectoryHospitalDetailsToListingsMapViewFragment();
            Hospital[] hosps = new Hospital[hospitals.size()];
            action.setLhMapHospital(hospitals.toArray(hosps));
            action.setLhMapDisplayType(true);
            action.setLhSearchType(ReferenceTypes.SEARCH_TYPE_HOSP);
            action.setLhToolbarText(mViewModel.hospitalName.get());
            Navigation.findNavController(view).navigate(action);
        }
    }

}
