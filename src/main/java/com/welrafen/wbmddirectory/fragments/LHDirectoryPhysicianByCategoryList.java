/*
 * Shows the physicians of one specialty at a hospital as a list, and opens a physician's profile
 * through the navigation graph when a row is tapped. onCreateView reads the specialty, its id, the
 * hospital name, the hospital profile and an array of row view holders from the navigation
 * arguments, then builds the RecyclerView. If no view holders are held at that point, rows are
 * built from the physician responses supplied through newInstance or setPhysicianList. On each
 * resume the toolbar shows the specialty and an analytics page view is sent when a hospital name
 * is known.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IScrollEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.PhysicianSearchResultAdapter;
import com.welrafen.wbmddirectory.http.responses.hospital.Profile;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.intf.IPhysicianClickListener;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.viewholder.PhysicianListItemViewHolder;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LHDirectoryPhysicianByCategoryList extends BaseScrollableFragment {
    /**
     * Source for building rows when no view holders are held. An empty list turns on the
     * no-results row, and a null list suppresses the analytics ping.
     */
    List<PhysicianProfileResponse> physicianProfileResponses = new ArrayList<>();
    /**
     * Rows handed to the adapter; the click handler indexes this same list by adapter position, so
     * its order must match what the adapter displays.
     */
    private List<PhysicianListItemViewHolder> mViewHolders;
    List<com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile> profiles = new ArrayList<>();
    @Nullable
    String mSpecialty;
    /**
     * Passed to the analytics page view as the extra argument of sendPageView.
     */
    String mSpecialityId;
    @Nullable
    String mHospitalName;
    /**
     * Supplies the city and state for the analytics page stem.
     */
    @Nullable
    private Profile mHospital;
    PhysicianSearchResultAdapter mAdapter;
    RecyclerView mRecyclerView;
    View rootView;
    private LinearLayout noResultRow;
    @Nullable
    private TextView mToolbarTitle;
    @Nullable
    TextView toolbarTitle;

    /**
     * Only the hospital is stored; onCreateView later replaces it with the hospital profile from
     * the navigation arguments.
     */
    @NonNull
    public static LHDirectoryPhysicianByCategoryList newInstance(@Nullable Profile hospitalProfile) {
        LHDirectoryPhysicianByCategoryList fragment = new LHDirectoryPhysicianByCategoryList();
        fragment.mHospital = hospitalProfile;
        return fragment;
    }

    @NonNull
    public static LHDirectoryPhysicianByCategoryList newInstance(@Nullable Profile hospitalProfile, @NonNull List<PhysicianProfileResponse> physicianProfileResponseList) {
        LHDirectoryPhysicianByCategoryList fragment = new LHDirectoryPhysicianByCategoryList();
        fragment.mHospital = hospitalProfile;
        fragment.setPhysicianList(physicianProfileResponseList);
        return fragment;
    }

    /**
     * Enables the options-menu callback so onCreateOptionsMenu can drop the share item.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    /**
     * Restores the specialty title, which a row click replaces with the doctor-finder title, then
     * sends the page view.
     */
    public void onResume() {
        super.onResume();
        this.setUpToolbarTitle();
        this.sendOmniturePing();
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_lhdirectoty_physician_by_category_list, container, false);
        this.noResultRow = this.rootView.findViewById(R.id.layout_no_results_view);
        // Argument values overwrite anything set earlier through newInstance or the setters,
        // including mHospital.
        LHDirectoryPhysicianByCategoryListArgs directoryPhysicianByCategoryListArgs = LHDirectoryPhysicianByCategoryListArgs.fromBundle(getArguments());
        mSpecialty = directoryPhysicianByCategoryListArgs.getLhSpeciality();
        mSpecialityId = directoryPhysicianByCategoryListArgs.getLhSpecialityId();
        mHospitalName = directoryPhysicianByCategoryListArgs.getLhHospitalName();
        mHospital = directoryPhysicianByCategoryListArgs.getLhHospitalProfile();
        // Arrays.asList gives a fixed-size list backed by the argument array, so rows cannot be
        // added to it later.
        setPhysicianListHolder(Arrays.asList(directoryPhysicianByCategoryListArgs.getLhPhysicianListItemViewHolderParceable()));
        this.setUpPhysicianRecycleView(rootView);
        return this.rootView;
    }


    public void setPhysicianListHolder(List<PhysicianListItemViewHolder> physicianListHolder)
    {
        this.mViewHolders = physicianListHolder;
    }

    public void setUpPhysicianRecycleView(View view) {
        this.mRecyclerView = view.findViewById(R.id.physician_by_category_recycle_view);
        this.mRecyclerView.setHasFixedSize(true);
        this.setActivity(this.getActivity());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity());
        this.mRecyclerView.setLayoutManager(mLayoutManager);
        this.setOnScrollView(this.mRecyclerView, new IScrollEvent() {
            public void onPreCacheEvent() {
            }

            public void onScrollThresholdReached() {
            }
        }, false);
        // The no-results row is only turned on here and may be turned off again below. For
        // example, with no responses but three passed view holders, it is shown and then hidden.
        if (this.physicianProfileResponses != null && this.physicianProfileResponses.isEmpty()) {
            this.noResultRow.setVisibility(View.VISIBLE);
        }

        // Build view holders from the physician responses when none were passed in
        if (this.mViewHolders == null) {
            // Each response becomes one row typed "PHYSICIAN", built from the provider mapped out
            // of its data.
            this.mViewHolders = new ArrayList();
            Iterator iterator = this.physicianProfileResponses.iterator();

            while(iterator.hasNext()) {
                PhysicianProfileResponse profiles = (PhysicianProfileResponse)iterator.next();
                this.mViewHolders.add(new PhysicianListItemViewHolder("PHYSICIAN", profiles.getData().mapToProvider()));
            }
        }

        // Any non-empty row list hides the no-results row, whichever way it was filled.
        if (this.mViewHolders != null && !this.mViewHolders.isEmpty()) {
            this.noResultRow.setVisibility(View.GONE);
        }

        // The adapter shares the mViewHolders list and receives its size as the final argument.
        this.mAdapter = new PhysicianSearchResultAdapter(this.mViewHolders, null, this.mRecyclerView, this.getActivity().getApplication(), new IPhysicianClickListener() {
            public void onPhysicianClicked(int position, View view) {
                // Position indexes mViewHolders directly, which relies on the adapter showing that
                // list unchanged.
                PhysicianListItemViewHolder viewHolder = (PhysicianListItemViewHolder)LHDirectoryPhysicianByCategoryList.this.mViewHolders.get(position);
                LHDirectoryPhysicianByCategoryList.this.getPhysicianProfile(viewHolder.getSearchResponsePhysician());
                // The title changes before the profile screen appears; onResume or onHiddenChanged
                // puts the specialty back when this list returns.
                LHDirectoryPhysicianByCategoryList.this.setUpToolbarTitle(LHDirectoryPhysicianByCategoryList.this.getString(R.string.doctor_finder));
            }

            public void onPhysicianCallPhone(String phoneNumber, boolean isMobile, boolean showCallButton, String providerFirstName) {
            }

            public void onPhysicianRequestAppointment(String phoneNumber, boolean isMobile, boolean showRequestApnt, String providerFirstName) {
            }
        }, true, this.mViewHolders.size());
        this.mRecyclerView.setAdapter(this.mAdapter);
        this.mAdapter.notifyDataSetChanged();
    }



    /**
     * Sets the activity's toolbar text when that view exists, and does nothing otherwise;
     * getActivity must be non-null here.
     */
    private void setUpToolbarTitle(String title) {
        this.mToolbarTitle = (TextView)this.getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
        if (this.mToolbarTitle != null) {
            this.mToolbarTitle.setVisibility(View.VISIBLE);
            this.mToolbarTitle.setText(title);
        }

    }

    /**
     * Showing the fragment again restores the specialty title. Hiding it leaves the title
     * unchanged.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.setUpToolbarTitle(this.mSpecialty);
        }

    }

    /**
     * Navigates only when a fragment manager, an activity and a provider are all present. The nav
     * controller is looked up from this fragment's root view, and the provider's profile id is
     * passed as the destination argument.
     */
    private void getPhysicianProfile(Provider provider) {
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentActivity activity = this.getActivity();
        if (fragmentManager != null && activity != null && provider != null) {
            View view = this.getView();
            LHDirectoryPhysicianByCategoryListDirections.ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment physicianProfileFragment = LHDirectoryPhysicianByCategoryListDirections.actionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment();
            physicianProfileFragment.setLhdPhysicianProfileId(provider.profile().getId());
            Navigation.findNavController(view).navigate(physicianProfileFragment);
        }
    }


    public void setProfiles(List<com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile> pros) {
        this.profiles = pros;
    }

    public void setSpecialty(String specialty) {
        this.mSpecialty = specialty;
    }

    public void setPhysicianList(List<PhysicianProfileResponse> physicianProfileResponses) {
        this.physicianProfileResponses = physicianProfileResponses;
    }

    /**
     * Same toolbar update as the one-argument version, always using mSpecialty, which may be null.
     */
    private void setUpToolbarTitle() {
        TextView toolBarTitleView = (TextView)this.getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
        if (toolBarTitleView != null) {
            toolBarTitleView.setVisibility(View.VISIBLE);
            toolBarTitleView.setText(this.mSpecialty);
        }

    }

    /**
     * Only removes the share item; the menu is not inflated here.
     */
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.removeItem(R.id.lhd_details_share);
    }

    public void setHospitalName(@Nullable String mHosName) {
        this.mHospitalName = mHosName;
    }

    public void setSpecialtyId(@Nullable String specialtyId) {
        this.mSpecialityId = specialtyId;
    }

    private void sendOmniturePing() {
        // Sent only when responses are non-null and a hospital name is non-empty, so specialty
        // lists without a hospital name send nothing.
        if (this.physicianProfileResponses != null && !StringExtensions.isNullOrEmpty(this.mHospitalName)) {

            // The page name takes the hospital search-type name from the reference map, giving
            // "directory/<that name>/profile/".
            Object originalPageName = ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_HOSP);
            String pageName = String.format("directory/%s/profile/", originalPageName);
            HashMap<String, String> omnitureExtras = new HashMap();
            omnitureExtras.put("wapp.topic", "1680");
            omnitureExtras.put("wapp.busref", "directory - hospital");
            omnitureExtras.put("wapp.pkgnm", "hospital finder");
            omnitureExtras.put("wapp.pkgtyp", "hospital directory - nosp");
            // The stem joins the normalized hospital name and the city-state with a space. When
            // the city-state is empty, the stem ends with that space.
            omnitureExtras.put("wapp.dpgstem", String.format("pdprfhp_%s %s", this.normalizeNameForOmniturePageName(this.mHospitalName), this.getCityState()));
            OmnitureSender.sendPageView(pageName, "directory", "hp-spec", this.mSpecialityId, omnitureExtras);
            // Records the page so the analytics manager knows the last page sent.
            WBMDOmnitureManager.shared.setLastSentPage(pageName);
        }

    }

    /**
     * Returns "city-state" in lower case. For example, city "Austin" and state "TX" give
     * "austin-tx". It returns an empty string unless the hospital, its location, the city and the
     * state are all non-null.
     */
    private String getCityState() {
        String output = "";
        if (this.mHospital != null && this.mHospital.getLocation() != null && this.mHospital.getLocation().getState() != null && this.mHospital.getLocation().getCity() != null) {
            output = String.format("%s-%s", this.mHospital.getLocation().getCity(), this.mHospital.getLocation().getState());
            output = output.toLowerCase();
        }

        return output;
    }

}
