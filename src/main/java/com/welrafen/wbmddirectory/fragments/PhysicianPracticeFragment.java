/*
 * Shows the detail screen for one physician practice: it reads navigation arguments into fields,
 * passes them to the activity-scoped PracticeViewModel, and then reacts to the view model's
 * observable fields. When the practice changes, the embedded map is prepared asynchronously, and
 * onMapReady centers a static map with a marker on the selected location, falling back to the
 * coordinates passed in. A change in location count rebuilds the submenu list shown by the inner
 * RecyclerAdapter, whose row taps come back through onPracticeSubMenuSelected to launch directions
 * or navigate to a submenu screen. The options menu shares the location and toggles the saved
 * state through the hosting activity, which must implement IOnSaveClicked. Callbacks added in
 * onCreateView are removed in onDestroyView, because the view model outlives the view.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.utils.ViewUtil;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.databinding.FragmentPhysicianPracticeBinding;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.detailed_models.PracticeSubMenu;
import com.welrafen.wbmddirectory.detailed_models.SubmenuItem;
import com.welrafen.wbmddirectory.intf.IOnSaveClicked;
import com.welrafen.wbmddirectory.intf.IPhysicianPracticeSubMenuListener;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.view_model.PracticeViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * Implements the map-ready and map-click callbacks so the embedded map reports back here, and the
 * submenu listener so adapter rows can route their selection to this fragment.
 */
public class PhysicianPracticeFragment extends BaseScrollableFragment implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener,IPhysicianPracticeSubMenuListener {

    static final String TAG = "PhysicianPracticeFragment";

    /**
     * Set only in onMapReady; fillMapData dereferences it without a check, which holds because
     * onMapReady is its only caller.
     */
    private GoogleMap mMap;
    /**
     * Progress dialog shared by the isLoading callback, refreshForLocationChange and fillMapData;
     * hideLoadingDialog dismisses it only while it is showing.
     */
    private ProgressDialog mLoadingDialog;
    private LinearLayout mToolbarSearch;
    private TextView mToolbarTitle;
    /**
     * The hosting activity cast in setSavedListener; it answers whether the current practice is
     * saved and receives save taps.
     */
    private IOnSaveClicked mSavedListener;

    // listings params
    private String mPassedPracticeId;
    /**
     * Sent to the view model together with the practice id, and stored as the secondary info of
     * every saved entry built by getDataToSave.
     */
    private String mParentPracticeLocationId = null;
    /**
     * Fallback map coordinates, used by fillMapData whenever the practice or its location list is
     * not yet available.
     */
    private Double mInitialPracticeLat, mInitialPracticeLong;
    private int mPracticeLocationCount;
    private List<String> mLanguagesSpoken;
    /**
     * Result of the last isItemSaved check; onPrepareOptionsMenu reads it to choose the filled or
     * empty heart, so it must be set before invalidateOptionsMenu is called.
     */
    private boolean mIsSaved;
    /**
     * Scoped to the activity, so its state survives recreation of this fragment's view and is
     * shared with other fragments of the same activity.
     */
    private PracticeViewModel mViewModel;
    FragmentPhysicianPracticeBinding binding;
    private boolean isFirstLoad;
    private View rootView;
    /**
     * Held so onDestroyView can remove exactly the callbacks that were added; otherwise the
     * longer-lived view model would keep notifying a destroyed view.
     */
    private Observable.OnPropertyChangedCallback mLoadingCallback, mPracticeCallback, mPracticeIdCallback, mLocationCountCallback;
    public static PhysicianPracticeFragment newInstance() {
        return new PhysicianPracticeFragment();
    }

    /**
     * Assigns fields directly rather than through a Bundle; onCreateView later overwrites them
     * from the navigation arguments, so these values only matter to code that runs before the view
     * is created.
     */
    public static PhysicianPracticeFragment newInstance(String practiceId, String parentLocationId,
                                                        double longitude, double latitude,
                                                        List<String> languagesSpoken) {
        PhysicianPracticeFragment instance = new PhysicianPracticeFragment();
        //make the practice id and latlong available to any initial method required to fire
        instance.mPassedPracticeId = practiceId;
        instance.mParentPracticeLocationId = parentLocationId;
        instance.mInitialPracticeLat = latitude;
        instance.mInitialPracticeLong = longitude;
        instance.mLanguagesSpoken = languagesSpoken;

        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Navigation arguments are the source of truth for the ids, coordinates and languages,
        // replacing anything set through newInstance or the setters.
        PhysicianPracticeFragmentArgs receivedArgs = PhysicianPracticeFragmentArgs.fromBundle(getArguments());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_physician_practice, container,false);
        mViewModel  = ViewModelProviders.of(getActivity()).get(PracticeViewModel.class);
        binding.setViewModel(mViewModel);
        rootView = binding.getRoot();
        // Callbacks are registered before initDataBindings and the set calls below, so any change
        // those calls make is already observed; an ObservableField only notifies when the new
        // value differs from the old one.
        setOnPropertyChangedCallbacks();

        mPassedPracticeId = receivedArgs.getLhPracticeLocationId();
        mParentPracticeLocationId = receivedArgs.getLhPracticeParentLocationId();
        // Coordinates are converted with Double.valueOf and kept as boxed Doubles for
        // fillMapData's fallback.
        mInitialPracticeLat = Double.valueOf(receivedArgs.getLhCoordinatesLat());
        mInitialPracticeLong = Double.valueOf(receivedArgs.getLhCoordinatesLong());
        // When no languages are passed, mLanguagesSpoken keeps its earlier value, which is null
        // for a freshly created instance.
        if(receivedArgs.getLhPracticeLanguageSpoken() != null){
            mLanguagesSpoken = Arrays.asList(receivedArgs.getLhPracticeLanguageSpoken());
        }

        mViewModel.initDataBindings(mPassedPracticeId, mParentPracticeLocationId, getActivity());
        mViewModel.practiceId.set(mPassedPracticeId);
        mViewModel.parentPracticeId.set(mParentPracticeLocationId);
        mViewModel.languagesSpoken = mLanguagesSpoken;
        // Toolbar lookups and the listener cast both need the activity, so both are done here,
        // after the view model is wired.
        setupViews();
        setSavedListener();


        return rootView;
    }

    private void setOnPropertyChangedCallbacks(){
        // loading data
        mViewModel.isLoading.addOnPropertyChangedCallback(mLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A dialog is created only when none exists yet; the else branch runs whenever
                // loading is false or the activity is gone, dismissing the dialog and re-showing
                // the save overlay.
                if(getActivity() != null && mViewModel.isLoading.get()) {
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new ProgressDialog(getActivity());
                        mLoadingDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
                    }
                } else {
                    if (mLoadingDialog != null)
                        mLoadingDialog.dismiss();
                    ViewUtil.showSaveOverLay(binding.olSaveOverlay);
                }
            }
        });

        // finished loading data
        mViewModel.practice.addOnPropertyChangedCallback(mPracticeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every practice change re-prepares the map, while the saved check and the page
                // ping run once until isOmnitureSent is cleared by onPause or a submenu selection.
                setUpMap();
                if (mViewModel.getPractice() != null && !mViewModel.isOmnitureSent.get()) {
                    setIsPracticeSaved(mViewModel.getPractice());
                    mViewModel.sendOmniturePing();
                    mViewModel.isOmnitureSent.set(true);
                }
            }
        });

        // A new practice id means the user switched location; saved state is keyed on
        // mPassedPracticeId, which setPracticeId updates before setting this field, so the check
        // sees the new id.
        mViewModel.practiceId.addOnPropertyChangedCallback(mPracticeIdCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // if location was changed, need to reset isSaved method
                if (mViewModel.getPractice() != null) {
                    setIsPracticeSaved(mViewModel.getPractice());
                }
            }
        });

        // Each new location count rebuilds the content list in the view model and attaches a fresh
        // adapter over it.
        mViewModel.practiceLocationCount.addOnPropertyChangedCallback(mLocationCountCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mViewModel.setContentList(getActivity());
                setAdapter();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // reset omniture check for different locations
        mViewModel.isOmnitureSent.set(false);
    }

    /**
     * Reapplies toolbar, submenu list and map in one call, without waiting for a lifecycle event.
     */
    public void onFragmentResume(){
        setUpToolbarTitle();
        setAdapter();
        setUpMap();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any positive vertical scroll offset hides the save overlay; the isLoading callback shows
        // it again when a load finishes.
        binding.aPharmacyDetailScrollViewContent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = binding.aPharmacyDetailScrollViewContent.getComputedVerticleScrollOffset();
                if (scrollY > 0) {
                    ViewUtil.hideSaveOverlay(binding.olSaveOverlay);
                }
            }
        });
    }

    private void setupViews() {
        if (getActivity() != null) {
            // These views belong to the activity's layout, not this fragment's; they stay null
            // without an activity, and setUpToolbarTitle then skips them.
            mToolbarTitle = (TextView) getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
            mToolbarSearch = (LinearLayout) getActivity().findViewById(R.id.lhd_main_activity_toolbar_search_layout);
        }
    }

    /* Shows the toolbar title and hides the toolbar search */
    private void setUpToolbarTitle() {
        if(mToolbarTitle != null){
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(getString(R.string.doctor_finder));
        }
        if (mToolbarSearch != null) {
            mToolbarSearch.setVisibility(View.GONE);
        }
    }

    private void showLoadingDialog() {
        // Replaces the field with a new dialog on every call, so only the most recent dialog is
        // reachable by hideLoadingDialog.
        mLoadingDialog = ProgressDialog.show(getContext(), "", "Loading...", true);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The field is updated before practiceId.set so the practiceId callback re-checks saved state
     * with the new id. Before onCreateView no view model exists yet, so only the fields change,
     * and onCreateView then overwrites them from the arguments.
     */
    public void setPracticeId(String practiceId, String parentLocationId) {
        mPassedPracticeId = practiceId;
        mParentPracticeLocationId = parentLocationId;
        if(mViewModel != null){
            mViewModel.practiceId.set(mPassedPracticeId);
            mViewModel.updateCurrentPractice(getContext());
        }
    }

    /**
     * Changes only the fallback coordinates; a loaded practice location takes precedence in
     * fillMapData.
     */
    public void setPracticeLat(double latitude) {
        mInitialPracticeLat = latitude;
    }

    public void setPracticeLong(double longitude) {
        mInitialPracticeLong = longitude;
    }

    /**
     * With an empty id the dialog is hidden at once and nothing is fetched; otherwise it stays
     * until fillMapData hides it after the map is redrawn or the isLoading callback dismisses it.
     */
    public void refreshForLocationChange(String practiceId) {
        mPassedPracticeId = practiceId;
        showLoadingDialog();
        if (StringExtensions.isNotEmpty(mPassedPracticeId)) {
            mViewModel.fetchPhysicianPracticeDetails(mPassedPracticeId, getActivity());
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the static preview map opens the full-screen map; the tapped point is
        // ignored.
        goToFullScreenMap();
    }

    /**
     * Navigates to a full screen map of the practice location.
     */
    private void goToFullScreenMap() {
        // The map screen takes an array of practices, so the current practice is wrapped as a
        // one-element array and the location index selects which of its locations to show; the
        // practice must be loaded because its profile name is read for the toolbar.
        if (getFragmentManager() != null) {
            List<LHDirectoryPractice> listingItems = new ArrayList<>();
            listingItems.add(mViewModel.getPractice());

            View view = getView();
            LHDirectoryPractice[] listingItemArray =
                    listingItems.toArray(new LHDirectoryPractice[listingItems.size()]);
            PhysicianPracticeFragmentDirections.ActionPhysicianPracticeFragmentToListingsMapViewFragment action =
                    PhysicianPracticeFragmentDirections.actionPhysicianPracticeFragmentToListingsMapViewFragment();
            action.setLhMapPractice(listingItemArray);
            action.setLhMapPracticeIndex(mViewModel.practiceLocationIndex.get());
            action.setLhSearchType(ReferenceTypes.SEARCH_TYPE_PHYS);
            action.setLhToolbarText(mViewModel.getPractice().getProfile().getName());
            Navigation.findNavController(view).navigate(action);
        }
    }

    private void setUpMap() {
        // The map view is made invisible until fillMapData has moved the camera and added the
        // marker, so the previous position is not shown; getMapAsync then calls onMapReady on this
        // fragment.
        if (getActivity() != null && getFragmentManager() != null) {
            SupportMapFragment supportMapFragment =
                    (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.practice_map);
            if (supportMapFragment != null) {
                View view = supportMapFragment.getView();
                if(view != null) view.setVisibility(View.INVISIBLE);

                supportMapFragment.getMapAsync(this);
            }
        }
    }

    /**
     * Callback for when the Google Map is ready for use. When this method is called,
     * map can be interacted with safely.
     *
     * @param googleMap Google Map ready for use.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        fillMapData();
        mMap.setOnMapClickListener(this);
        // Gestures are off so the map acts as a fixed preview; taps still reach onMapClick.
        mMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Centers the map on the practice location and adds a marker for it.
     */
    @SuppressWarnings("ConstantConditions")
    private void fillMapData() {
        // Starts from the passed coordinates and overrides them only when the loaded practice has
        // at least one location.
        Double practiceLat = mInitialPracticeLat;
        Double practiceLong = mInitialPracticeLong;
        if (mViewModel.getPractice() != null) {
            List<LHDirectoryPracticeLocation> practiceLocations = mViewModel.getPractice().getPracticeLocations();
            if (practiceLocations != null && practiceLocations.size() > 0) {
                // The view model's current index picks the location, e.g. index 1 of three
                // locations uses the second; its coordinates are stored as strings and parsed with
                // Double.parseDouble.
                LHDirectoryPracticeLocation practiceLocation = practiceLocations.get(mViewModel.practiceLocationIndex.get());
                practiceLat = Double.parseDouble(practiceLocation.getProfile().getLocation().getLatitude());
                practiceLong = Double.parseDouble(practiceLocation.getProfile().getLocation().getLongitude());
            }
        }

        LatLng practiceLocation = new LatLng(practiceLat, practiceLong);
        // Moves the camera without animation at a fixed zoom level of 16 before the map is made
        // visible again.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(practiceLocation, 16));

        SupportMapFragment supportMapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.practice_map);
        if (supportMapFragment != null) {
            View view = supportMapFragment.getView();
            if(view != null) view.setVisibility(View.VISIBLE);
        }

        //add marker of physician listing
        mMap.clear();
        mMap.addMarker(new MarkerOptions()
                .position(practiceLocation)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_place_blue_36dp)));

        // Ends the dialog started by refreshForLocationChange once the map shows the new location.
        hideLoadingDialog();
    }

    /**
     * Converts a color string to its hue for a default marker, e.g. "#FF0000" gives hue 0 and a
     * red marker; Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public BitmapDescriptor getMarkerIcon(String color) {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(color), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    @Override
    public void onDestroyView() {
        // The child map fragment is removed with commitAllowingStateLoss so the transaction can
        // run even after state has been saved; the view-model callbacks are then detached before
        // super tears the view down.
        FragmentManager fragmentManager = getChildFragmentManager();
        SupportMapFragment supportMapFragment =
                (SupportMapFragment) fragmentManager.findFragmentById(R.id.practice_map);
        if (fragmentManager != null && supportMapFragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(supportMapFragment);
            ft.commitAllowingStateLoss();
        }
        mViewModel.isLoading.removeOnPropertyChangedCallback(mLoadingCallback);
        mViewModel.practice.removeOnPropertyChangedCallback(mPracticeCallback);
        mViewModel.practiceId.removeOnPropertyChangedCallback(mPracticeIdCallback);
        mViewModel.practiceLocationCount.removeOnPropertyChangedCallback(mLocationCountCallback);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the share menu only when its item is absent, so repeated menu creation does not
        // add duplicate share items.
        if (getActivity() != null && menu.findItem(R.id.lhd_details_share) == null) {
            getActivity().getMenuInflater().inflate(R.menu.lhd_share_menu, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The map-type item is hidden and the filter item shown on this screen; either may be
        // absent, hence the null checks.
        MenuItem mapTypeIcon = menu.findItem(R.id.lhd_search_result_image_view_map);
        MenuItem filterIcon = menu.findItem(R.id.lhd_search_list_image_view_filter);
        MenuItem saveIcon = menu.findItem(R.id.lhd_save);

        // Hide map type icon
        if (mapTypeIcon != null) {
            mapTypeIcon.setVisible(false);
        }

        if (filterIcon != null) {
            filterIcon.setVisible(true);
        }

        // A saved practice gets the filled heart only when a practice id is present; an unsaved
        // one always gets the empty heart.
        if(mIsSaved) {
            if (!StringExtensions.isNullOrEmpty(mPassedPracticeId)) {
                saveIcon.setChecked(true);
                saveIcon.setIcon(R.drawable.ic_fav_filled);
            }
        } else {
            saveIcon.setChecked(false);
            saveIcon.setIcon(R.drawable.ic_fav_empty);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.lhd_details_share) {
            // share the practice location matching the passed practice id
            List<LHDirectoryPracticeLocation> practiceLocationList =
                    mViewModel.getPractice().getPracticeLocations();
            // The view model maps the passed id to its location index and stores it as the current
            // index, so the shared location and later map or directions use the same one; a share
            // ping is sent immediately and again with the result when sharing completes.
            if (practiceLocationList != null && practiceLocationList.size() > 0) {
                mViewModel.practiceLocationIndex.set(
                        mViewModel.getIndexOfPracticeLocation(mPassedPracticeId, practiceLocationList));
                LHDirectoryPracticeLocation practiceLocation =
                        practiceLocationList.get(mViewModel.practiceLocationIndex.get());
                Util.tellAFriend((AppCompatActivity)getActivity(), practiceLocation, new ICallbackEvent<String, Exception>() {
                    @Override
                    public void onCompleted(String result) {
                        mViewModel.sendOmnitureShareTrackPing(result);
                    }
                    @Override
                    public void onError(Exception exception) {
                    }
                });

                mViewModel.sendOmnitureShareTrackPing("lhl-practiceshare");
            }
            return true;
        }
        else if (item.getItemId() == R.id.lhd_save) {
            // The checked state and icon are flipped here, before the listener handles the save
            // request built from the current id, parent id and name.
            if (item.isChecked()) {
                item.setChecked(false);
                item.setIcon(getResources().getDrawable(R.drawable.ic_fav_empty));
            } else {
                item.setChecked(true);
                item.setIcon(getResources().getDrawable(R.drawable.ic_fav_filled));
            }
            mSavedListener.onSaveClicked(getDataToSave(mPassedPracticeId, mViewModel.getPractice().getProfile().getName()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All four values are needed to build and check the entry; if any is missing, mIsSaved keeps
     * its previous value and the menu is not refreshed.
     */
    private void setIsPracticeSaved(LHDirectoryPractice practice) {
        if (mSavedListener != null && mPassedPracticeId != null && practice != null && practice.getProfile() != null) {
            mIsSaved = mSavedListener.isItemSaved(getDataToSave(mPassedPracticeId, practice.getProfile().getName()));
            if (getActivity() != null) {
                // Invalidating the menu makes the activity call onPrepareOptionsMenu, which
                // applies the new mIsSaved.
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Builds the same record for saving and for the isItemSaved lookup, so a lookup matches a
     * saved entry with the same id, parent location id, title and practice type.
     */
    private SavedPapixData getDataToSave(String practiceID, String practiceName) {
        SavedPapixData data = new SavedPapixData();
        data.setItemId(practiceID);
        data.setSecondaryInfo(mParentPracticeLocationId);
        data.setTitle(practiceName);
        data.setType(SavedPapixContentType.lhd_practice);
        return data;
    }

    /**
     * Without an activity the listener stays null and save checks are skipped; a host that does
     * not implement IOnSaveClicked fails here with its own name in the exception message.
     */
    private void setSavedListener() {
        if (getActivity() != null) {
            try {
                mSavedListener = (IOnSaveClicked) getActivity();
            } catch (ClassCastException e) {
                throw new ClassCastException(getActivity().toString()
                        + " must implement sISavedCallback");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a hide/show transaction makes this fragment visible again, the toolbar is restored
        // and the page ping resent.
        if (!hidden) {
            setUpToolbarTitle();
            mViewModel.sendOmniturePing();
        }
    }

    /**
     * Builds a new adapter over the view model's current content list on each call; fixed size
     * tells the RecyclerView that item changes do not alter its own dimensions.
     */
    private void setAdapter(){
        //get the content recyclerView set up
        RecyclerView recyclerView = rootView.findViewById(R.id.practice_content_recycle_view);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerAdapter(getContext(),mViewModel.contentList.get(),this));
    }

    /**
     * Renders submenu rows, choosing each row's icon by comparing its name with the display text
     * of PracticeSubMenu entries.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Holder> {

        private Context mContext;
        List<SubmenuItem> mListItems;
        IPhysicianPracticeSubMenuListener mListener;
        public class Holder extends RecyclerView.ViewHolder {
            public TextView mRowTitle;
            public ImageView mIconView;
            public Holder(View v) {
                super(v);
                mRowTitle = v.findViewById(R.id.textViewTitle);
                mIconView = v.findViewById(R.id.imageViewIcon);
            }

        }
        public RecyclerAdapter(Context context, List<SubmenuItem> listItems,IPhysicianPracticeSubMenuListener listener) {

            this.mContext = context;
            this.mListItems = listItems;
            this.mListener = listener;

        }
        @Override
        public RecyclerAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.icon_single_textview_black_row, parent, false);

            return new Holder(v);
        }
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // No drawable is set for the locations entry, for a null name or for a name that
            // matches no entry.
            holder.mRowTitle.setText(mListItems.get(position).getName());
            if (mContext != null) {
                if (mListItems.get(position).getName() != null) {
                    if (mListItems.get(position).getName().equals(PracticeSubMenu.office_info.getDisplaytext())) {
                        holder.mIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.officeinfo));
                    } else if (mListItems.get(position).getName().equals(PracticeSubMenu.physicians_at_practice.getDisplaytext())) {
                        holder.mIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.physician_here));
                    } else if (mListItems.get(position).getName().equals(PracticeSubMenu.insurance_affiliations.getDisplaytext())) {
                        holder.mIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.insurance));
                    } else if (mListItems.get(position).getName().equals(PracticeSubMenu.get_directions.getDisplaytext())) {
                        holder.mIconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.directions));
                    } else if (mListItems.get(position).getName().equals(PracticeSubMenu.locations.getDisplaytext())) {
                        // no icon for locations
                    }
                }
            }

            // Only the title text is clickable, and the tap reports the item at the position this
            // row was bound to.
            if(mListener != null){
                holder.mRowTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onPracticeSubMenuSelected(mListItems.get(position));
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows.
            return mListItems != null ? mListItems.size(): 0;
        }
    }

    /**
     * Called as IPhysicianPracticeSubMenuListener when a submenu item is selected
     * @param subMenu the selected submenu item
     */
    @Override
    public void onPracticeSubMenuSelected(SubmenuItem subMenu) {
        // Clearing the flag lets the practice page ping be sent again after returning from the
        // submenu or directions.
        mViewModel.isOmnitureSent.set(false);
        // Directions are handled here through the maps app; every other item opens the submenu
        // screen with the practice, current location index, title, menu id and languages.
        if(subMenu.getName().equals(PracticeSubMenu.get_directions.getDisplaytext())){

            loadDirections();

            return;
        }
        if(getActivity() != null ) {
            View view = getView();
            PhysicianPracticeFragmentDirections.ActionPhysicianPracticeFragmentToPracticeSubMenuFragment action =
                    PhysicianPracticeFragmentDirections.actionPhysicianPracticeFragmentToPracticeSubMenuFragment();
            action.setLhPractice(mViewModel.getPractice());
            action.setLhPracticeLocationIntex(mViewModel.practiceLocationIndex.get());
            action.setLhManuTitle(subMenu.getName());
            action.setLhMenuToLoad(subMenu.getId());
            action.setLhPracticeLanguageSpoken(mViewModel.getLanguageSpokenArgs());
            Navigation.findNavController(view).navigate(action);
        }
    }

    private void loadDirections(){
        if (mViewModel.getPractice() != null) {

            sendOmnitureForDirections(mViewModel.getPractice());
            // Coordinates and practice name all come from the location at the view model's current
            // index.
            double lat = Double.parseDouble(mViewModel.getPractice().getPracticeLocations().get(mViewModel.practiceLocationIndex.get()).getProfile().getLocation().getLatitude());
            double longt = Double.parseDouble(mViewModel.getPractice().getPracticeLocations().get(mViewModel.practiceLocationIndex.get()).getProfile().getLocation().getLongitude());

            // Locale.ENGLISH keeps a decimal point, e.g. latitude 40.5 formats as 40.500000 rather
            // than 40,500000 under a comma locale; %f always writes six decimals.
            String navigation = String.format(Locale.ENGLISH, "https://maps.google.com/maps?daddr=%f,%f (%s)", lat, longt,mViewModel.getPractice().getPracticeLocations().get(mViewModel.practiceLocationIndex.get()).getProfile().getPracticeName());
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(navigation));
            // Restricting the intent to the Google Maps app means resolveActivity returns null
            // when that app is not installed, and then nothing is started.
            intent.setPackage("com.google.android.apps.maps");
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    private void sendOmnitureForDirections(LHDirectoryPractice currentPractice){
        if (currentPractice != null && currentPractice.getProfile() != null) {
            HashMap<String, String> outputHash = new HashMap<>();

           //send Omniture

           outputHash.put("wapp.topic", "1680");
           outputHash.put("wapp.pkgtyp", "physician directory - nosp");
           outputHash.put("wapp.busref", "directory - physician");
           outputHash.put("wapp.pkgnm", "physician finder");
           // The page stem joins a fixed prefix, the lower-cased name with spaces replaced by
           // hyphens, and the lower-cased id, e.g. name "Main Street Clinic" and id "AB12" give
           // "pdprfpr_main-street-clinic [ab12]"; a null or empty name or id becomes an empty
           // string.
           outputHash.put("wapp.dpgstem", String.format("%s_%s [%s]", "pdprfpr", !StringExtensions.isNullOrEmpty(currentPractice.getProfile().getName()) ? currentPractice.getProfile().getName().toLowerCase().replace(" ","-") : "", !StringExtensions.isNullOrEmpty(currentPractice.getProfile().getIntId()) ? currentPractice.getProfile().getIntId().toLowerCase() : ""));
           OmnitureSender.sendPageView("directory/practice/profile", "directory", "pd-pr-prfl-tab", "drct", outputHash);

            // The same page name passed to sendPageView is also handed to setMPageName.
            setMPageName("directory/practice/profile");


        }
    }
}
