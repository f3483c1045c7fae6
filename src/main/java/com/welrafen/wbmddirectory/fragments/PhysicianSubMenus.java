/*
 * Shows one of four sub-screens of a physician profile (experience, ratings, insurance or office
 * information), picked by the menu number passed in navigation arguments. onCreateView reads the
 * profile response and the other arguments, inflates the layout for that menu and runs its load
 * method. Each load method first binds views to the shared fields and then fills them from the
 * first data entry of the response, which getPhysicianProfile returns. The ratings screen also
 * requests office ratings for one practice location and fills three more bars when they arrive.
 * The office screen builds lists whose clicks navigate to hospital or physician detail screens,
 * and on resume or when shown again the toolbar title is set and an analytics page view is sent.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrafen.wbmdcommons.customviews.OffSetScrollView;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.HospitalSegmentsAdapter;
import com.welrafen.wbmddirectory.adapter.OtherPhysiciansSegmentsAdapter;
import com.welrafen.wbmddirectory.adapter.PhysicianOfficeInfoAdapter;
import com.welrafen.wbmddirectory.api.ApiManager;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryRatingsFull;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Otherphysician;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.intf.IOfficeRatingsListener;
import com.welrafen.wbmddirectory.intf.IOtherDoctorSelectedListener;
import com.welrafen.wbmddirectory.intf.ISpecialtySelectedListener;
import com.welrafen.wbmddirectory.omniture.OmnitureConstants;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.Constants;
import com.welrafen.wbmddirectory.util.ProfileConstants;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.util.BelteNexException;
import com.welrafen.wbmddirectory.views.OffSetNestedScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one sub-menu. The generic view fields below are reused across menus, so what
 * each field points at depends on which layout onCreateView inflated.
 */
public class PhysicianSubMenus extends BaseScrollableFragment {

    /**
     * Position in the response's data list of the profile entry that every getter here reads.
     */
    public static final int PROFILE_INDEX = 0;

    private PhysicianProfileResponse mPhysician;
    /**
     * Location id compared case-insensitively by getNearestLocation to choose which practice
     * location the ratings screen shows and fetches office ratings for.
     */
    private String mNearestLocationId;
    /**
     * Toolbar text view looked up on the host activity in onCreateView. setUpToolbarTitle checks
     * it for null before writing.
     */
    private TextView mToolbarTitle;
    /**
     * The first four bars are filled from profile averages in fillRatingViews. The flexibility,
     * clean and staff bars are filled only when the office ratings callback returns data.
     */
    RatingBar overallBar;
    RatingBar explanationBar;
    RatingBar answerTime;
    RatingBar followUpBar;
    RatingBar flexibilityBar;
    RatingBar cleanBar;
    RatingBar staffBar;
    /**
     * Meaning depends on the menu. Experience uses textView1 to textView4 for the name header,
     * years, specialties and education. Ratings uses them for the review count, address, waiting
     * time and profession. Office info uses textView2 and textView3 for the hospital and
     * other-physician headers.
     */
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    /**
     * Shared by the insurance list and the office hospital-affiliation list. Only one of these is
     * set up per instance, because each instance inflates a single menu.
     */
    RecyclerView listRecycleView;
    PhysicianOfficeInfoAdapter officeAdapter;

    View rootView;
    /**
     * Holds the insurance adapter or the hospital-affiliation adapter, depending on the menu
     * loaded.
     */
    HospitalSegmentsAdapter mAdapter;
    OtherPhysiciansSegmentsAdapter otherPhysiciansSegmentsAdapter;
    /**
     * Replaced by a copy of the insurance facet in fillInsuranceViews. A header marker is then
     * inserted at index 0 before it reaches the adapter.
     */
    List<String> mInsurances = new ArrayList<>();
    /**
     * Start empty so the office adapter gets a list even when the profile has no locations.
     * initializeRatingsView assigns the profile's list directly, which can be null.
     */
    List<PhysicianLocation> practiceLocations = new ArrayList<>();
    List<String> officeLanguages = new ArrayList<>();
    List<Hospital> hospitalAffiliations = new ArrayList<>();
    List<Otherphysician> otherPhyisiciansList = new ArrayList<>();
    RecyclerView officeInfoRecycleView;
    RecyclerView otherPhysiciansRecyclerView;

    private String menuTitle;
    private View mAdView;
    private boolean mLaunchedFromOtherLocations = false;
    /**
     * Menu number from the arguments. 1 is experience, 2 ratings, 3 insurance and 4 office
     * information. The default of -1 makes onCreateView return no view.
     */
    private int menuToLoad = -1;

    public static PhysicianSubMenus newInstance() {
        return new PhysicianSubMenus();
    }

    /**
     * Runs after onCreateView, so mToolbarTitle and menuToLoad are already set when the title is
     * written.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called and can hide the share and save items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are read into fields first, because the load methods read the profile through
        // mPhysician. The setters then store the same values again.
        PhysicianSubMenusArgs args = PhysicianSubMenusArgs
                .fromBundle(getArguments());
        mPhysician = args.getLhPhysicianResponce();
        mNearestLocationId = args.getLhPhysicianNearestLocationId();
        menuTitle = args.getLhMenuTitle();
        menuToLoad = args.getLhMenuLoad();
        mLaunchedFromOtherLocations = args.getLhFromOtherLocation();
        setPhysician(mPhysician);
        setMenuTitle(menuTitle);
        setMenuToLoad(menuToLoad);
        mToolbarTitle = (TextView) getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
        // Track the screen events
        if (getContext() != null) {
            // The event name is looked up in a map keyed by the menu number, so the logged name
            // follows whichever sub-menu was requested.
            FirebaseAnalytics.getInstance(getContext()).logEvent(Constants.SUBMENU_TYPES_ANALYTICS_NAMES_MAP.get(menuToLoad),
                    null);
        }
        // With no menu chosen (zero or below) or no profile entry, nothing is inflated and null is
        // returned, leaving the fragment without a view.
        if (menuToLoad > 0 && getPhysicianProfile() != null) {
            // Each case inflates its layout into rootView before calling its loader, because every
            // loader finds its views through rootView.
            switch (menuToLoad) {
                case 1:
                    rootView = inflater.inflate(
                            R.layout.fragment_lhd_physician_sub_menus_experience,
                            container,
                            false);
                    loadExperienceInfo();
                    break;
                case 2:
                    rootView = inflater.inflate(R.layout.fragment_lhd_physician_sub_menus_ratings,
                            container, false);
                    loadRatings();
                    break;
                case 3:
                    rootView = inflater.inflate(R.layout.fragment_lhd_physician_sub_menu_insurance,
                            container, false);
                    loadInsuranceInfo();
                    break;
                case 4:
                    rootView = inflater.inflate(
                            R.layout.fragment_lhd_physician_sub_menus_office_hours, container,
                            false);
                    loadOfficeInfo();
                    break;
            }
            // Read after the switch, so every layout that can be inflated here is looked up for
            // this id. The result may be null if a layout lacks it.
            mAdView = rootView.findViewById(R.id.ad_content_frame);
            setActivity(getActivity());
            return rootView;
        }
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu items may come from another owner's menu, so both are null-checked before being
        // hidden on this screen.
        MenuItem share = menu.findItem(R.id.lhd_details_share);
        MenuItem save = menu.findItem(R.id.lhd_save);
        if (share != null) {
            share.setVisible(false);
        }
        if (save != null) {
            save.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binding comes before filling, because fillExperienceViews writes to the text views bound
     * here.
     */
    private void loadExperienceInfo() {
        initializeExperienceViews();
        fillExperienceViews();
    }

    public void initializeExperienceViews() {
        textView1 = rootView.findViewById(R.id.experience_details_doctors_name);
        textView2 = rootView.findViewById(R.id.experience_details_years);
        textView3 = rootView.findViewById(R.id.experience_details_specialties_items);
        textView4 = rootView.findViewById(R.id.education_and_training_items);
    }

    /**
     * Builds the header from getDoctorsTitle. For first name "John" and last name "Smith" the
     * title is "John Smith's", so the header reads "John Smith's Experience". An empty title gives
     * "Experience".
     */
    public void fillExperienceViews() {

        if (getPhysicianProfile() != null) {
            Data physician = getPhysicianProfile();
            // Null and empty years both fall back to the not-available string resource.
            if (physician.getYearsOfExperience() != null && !physician.getYearsOfExperience().isEmpty()) {
                textView2.setText(physician.getYearsOfExperience());
            } else {
                textView2.setText(getString(R.string.info_not_available));
            }
            String doctorsname = "Experience";

            // getDoctorsTitle is non-empty whenever a profile exists, so inside this block the
            // title branch is always taken.
            if (getDoctorsTitle().length() > 0) {
                doctorsname = getDoctorsTitle().toString();
            }

            if (getDoctorsSpecialties() != null && !getDoctorsSpecialties().isEmpty()) {
                textView3.setText(getDoctorsSpecialties());
            } else {
                textView3.setText(getString(R.string.info_not_available));
            }
            textView4.setText(Html.fromHtml("<font color='#4a4a4a'>"
                    + doctorsname.trim()
                    + " "
                    + getString(R.string.education_and_training)
                    + "</font>"));

            // textView4 ends up showing the first institute name found, or the not-available
            // string when there are no education entries.
            if (physicianHasEducation()) {
                getPhysicianEducation();
                textView4.setText(getPhysicianEducation());
            } else {
                textView4.setText(getString(R.string.info_not_available));
            }

            if (getDoctorsTitle().length() > 0) {
                doctorsname += " Experience";
            } else {
                doctorsname = "Experience";
            }

            textView1.setText(doctorsname.trim());
        }

    }

    /**
     * True only when the profile exists and its education list is non-null and has at least one
     * entry.
     */
    private boolean physicianHasEducation() {
        return getPhysicianProfile() != null && getPhysicianProfile().getEducationNimvs() != null
                && !getPhysicianProfile().getEducationNimvs().isEmpty();
    }

    /**
     * Converts each education entry to a key/value map with Util.convertToMap and returns the
     * first InstituteName found. Entries that give a null map or lack that key are skipped. If
     * none match, the not-available string is returned.
     */
    private String getPhysicianEducation() {
        if (physicianHasEducation()) {
            List<String> educationNimvs = getPhysicianProfile().getEducationNimvs();

            for (String nimv : educationNimvs) {
                Map<String, String> nimvMap = Util.convertToMap(nimv);
                if (nimvMap != null && nimvMap.containsKey("InstituteName")) {
                    return nimvMap.get("InstituteName");
                }
            }
        }
        return getString(R.string.info_not_available);
    }

    /**
     * Filling comes before the list setup, because setUpInsurancesRecycleView inserts its header
     * into the list that fillInsuranceViews built.
     */
    private void loadInsuranceInfo() {
        fillInsuranceViews();
        setUpInsurancesRecycleView(rootView);
    }

    /**
     * The not-available label is shown both when the facet is missing or empty and when the copied
     * list comes back empty. In every case the list setup still runs.
     */
    private void fillInsuranceViews() {
        if (physicianHasInsurances()) {
            mInsurances = getInsurancesNames(getPhysicianProfile().getInsuranceFacet());
            if (mInsurances.isEmpty()) {
                TextView infoNotFound = rootView.findViewById(R.id.insurance_info_not_available);
                infoNotFound.setVisibility(View.VISIBLE);
            }
        } else {
            TextView infoNotFound = rootView.findViewById(R.id.insurance_info_not_available);
            infoNotFound.setVisibility(View.VISIBLE);
        }

    }

    private boolean physicianHasInsurances() {
        return getPhysicianProfile() != null && getPhysicianProfile().getInsuranceFacet() != null
                && !getPhysicianProfile().getInsuranceFacet().isEmpty();
    }

    /**
     * A header marker is inserted at index 0, so the adapter always gets at least one entry. The
     * header text is built from the doctor's title, for example "John Smith's Accepted Insurance".
     * The scroll-tracking hook receives the recycler itself, since this layout has no separate
     * scroll root.
     */
    public void setUpInsurancesRecycleView(View rootView) {
        listRecycleView = rootView.findViewById(R.id.insurance_details_recycle_view);
        listRecycleView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity());
        listRecycleView.setLayoutManager(linearLayoutManage);

        // This modifies mInsurances, which is a copy made by getInsurancesNames or the initial
        // empty list, so the profile's own facet list is left as it was.
        mInsurances.add(0, "insurance_header");

        StringBuilder doctorsname = getDoctorsTitle();
        mAdapter = new HospitalSegmentsAdapter(getContext(), mInsurances, null,
                getPhysicianProfile() != null ? doctorsname.toString() + " Accepted Insurance" : "");

        listRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        setOnScrollView(listRecycleView);
    }

    /**
     * initializeOfficeViews must run first, because the three list setups read the location,
     * language, hospital and other-physician fields it fills.
     */
    private void loadOfficeInfo() {
        initializeOfficeViews();
        fillOfficeViews();
        setUpOfficeInfoRecycleView(rootView);
        setUpOfficeHospitalsAffRecycleView(rootView);
        setUpOtherPhysiciansRecyclerView(rootView);

    }

    /**
     * Returns the entry at PROFILE_INDEX when the response and its data list exist and are
     * non-empty, and otherwise null. Every call reads the response again; nothing is cached.
     */
    public Data getPhysicianProfile() {
        return mPhysician != null && mPhysician.getData() != null && !mPhysician.getData().isEmpty()
                && mPhysician.getData().size() > 0 ? mPhysician.getData().get(PROFILE_INDEX) : null;
    }

    /**
     * Each list is taken only when the profile's source field is non-null, so fields keep their
     * empty defaults otherwise.
     */
    public void initializeOfficeViews() {
        textView2 = rootView.findViewById(R.id.office_detail_hospital_text);
        textView3 = rootView.findViewById(R.id.office_detail_other_physicians_text);

        if (getPhysicianProfile() != null && getPhysicianProfile().getLocations() != null) {
            practiceLocations = getPhysicianProfile().getLocations();
        }

        if (getPhysicianProfile() != null && getPhysicianProfile().getLanguagesSpoken() != null) {
            officeLanguages = getPhysicianProfile().getLanguagesSpoken();
        }

        if (getPhysicianProfile() != null && getPhysicianProfile().getHospitalNimvs() != null) {
            // The parsed hospitals are written back into the profile so findHospitalByName can
            // later resolve a clicked name to its UID.
            hospitalAffiliations = getHospitalAffiliations();
            getPhysicianProfile().setHospitalList(hospitalAffiliations);
        }

        if (getPhysicianProfile() != null && getPhysicianProfile().getOtherphysicians() != null) {
            otherPhyisiciansList = getOtherPhysicians();
            getPhysicianProfile().setOtherphysicians(otherPhyisiciansList);
        }

    }

    private boolean hasHospitalAffiliation() {
        return getPhysicianProfile() != null && getPhysicianProfile().getHospitalNimvs() != null
                && !getPhysicianProfile().getHospitalNimvs().isEmpty();
    }

    private boolean hasOtherPhysiciansInPractice() {
        return getPhysicianProfile() != null && getPhysicianProfile().getOtherphysicians() != null
                && !getPhysicianProfile().getOtherphysicians().isEmpty();
    }

    /**
     * Builds one Hospital per entry that Util.convertToMap turns into a non-null map. Missing
     * name, uid or id keys become empty strings. Null maps are skipped, so the result may be
     * shorter than the entry list.
     */
    private List<Hospital> getHospitalAffiliations() {
        List<Hospital> hospitalList = new ArrayList<>();

        if (hasHospitalAffiliation()) {
            List<String> nimvsList = getPhysicianProfile().getHospitalNimvs();

            for (String nimv : nimvsList) {
                Map<String, String> nimvMap = Util.convertToMap(nimv);
                if (nimvMap != null) {
                    Hospital hospital = new Hospital();
                    hospital.setName(nimvMap.containsKey("name") ? nimvMap.get("name") : "");
                    hospital.setUID(nimvMap.containsKey("uid") ? nimvMap.get("uid") : "");
                    hospital.setId(nimvMap.containsKey("id") ? nimvMap.get("id") : "");
                    hospitalList.add(hospital);
                }
            }
        }
        return hospitalList;
    }

    /**
     * Returns the profile's own list when it is non-empty. Otherwise it returns a new empty list,
     * which initializeOfficeViews then stores back into the profile.
     */
    private List<Otherphysician> getOtherPhysicians() {
        List<Otherphysician> otherPhysicianList = new ArrayList<>();

        return hasOtherPhysiciansInPractice() ? getPhysicianProfile().getOtherphysicians() : otherPhysicianList;
    }

    /**
     * Both headers use the possessive title. "John Smith's" gives "John Smith's Hospital
     * Affiliations" and "Other Physicians in John Smith's Practice".
     */
    public void fillOfficeViews() {

        String affiliations = getDoctorsTitle() + " Hospital Affiliations";
        textView2.setText(affiliations);

        String otherPhyisicians = "Other Physicians in " + getDoctorsTitle() + " Practice";
        textView3.setText(otherPhyisicians);

    }

    public void setUpOfficeInfoRecycleView(View rootView) {

        // The scroll root comes from the field rootView while the recycler comes from the
        // parameter. onCreateView passes the same view for both. The scroll hook is registered
        // only if this layout has that id.
        OffSetNestedScrollView scrollView = this.rootView.findViewById(R.id.scroll_root);
        if (scrollView != null) {
            setOnScrollView(scrollView);
        }

        officeInfoRecycleView = rootView.findViewById(R.id.office_details_recycle_view);
        officeInfoRecycleView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity());
        officeInfoRecycleView.setLayoutManager(linearLayoutManage);

        officeAdapter = new PhysicianOfficeInfoAdapter(practiceLocations,
                officeLanguages, getContext());

        officeInfoRecycleView.setAdapter(officeAdapter);
        officeAdapter.notifyDataSetChanged();

    }

    /**
     * The header and list layouts are made visible only when there are other physicians. With an
     * empty or null list they keep the visibility set in the layout, and no adapter is attached.
     */
    private void setUpOtherPhysiciansRecyclerView(View rootView) {
        LinearLayout otherPhyisiciansHeaderLayout = rootView.findViewById(R.id.other_physicians_header_layout);
        LinearLayout otherPhyisiciansLayout = rootView.findViewById(R.id.other_physicians_layout);

        otherPhysiciansRecyclerView = rootView.findViewById(R.id.office_details_other_physicians_recycle_view);
        otherPhysiciansRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity());
        otherPhysiciansRecyclerView.setLayoutManager(linearLayoutManage);

        if (otherPhyisiciansList != null && otherPhyisiciansList.size() > 0) {
            otherPhyisiciansHeaderLayout.setVisibility(View.VISIBLE);
            otherPhyisiciansLayout.setVisibility(View.VISIBLE);

            otherPhysiciansSegmentsAdapter = new OtherPhysiciansSegmentsAdapter(getContext(),
                    otherPhyisiciansList, new IOtherDoctorSelectedListener() {
                @Override
                public void onOtherDoctorSelectedListener(String lhProfileId) {
                    goToOtherDoctorDetails(lhProfileId);
                }
            });

            otherPhysiciansRecyclerView.setAdapter(otherPhysiciansSegmentsAdapter);
            otherPhysiciansSegmentsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is given display names only. Tapping a name resolves it back to a Hospital
     * through findHospitalByName, so two hospitals with the same name resolve to the first one.
     */
    public void setUpOfficeHospitalsAffRecycleView(View rootView) {

        listRecycleView = rootView.findViewById(R.id.office_details_hospital_affiliation_recycle_view);
        listRecycleView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity());
        listRecycleView.setLayoutManager(linearLayoutManage);


        List<String> hospitalListNames = new ArrayList<>();

        if (hospitalAffiliations != null) {
            for (Hospital hospitalName : hospitalAffiliations) {
                hospitalListNames.add(hospitalName.getName());
            }
        }

        mAdapter = new HospitalSegmentsAdapter(getContext(), hospitalListNames, new ISpecialtySelectedListener() {
            @Override
            public void onSpecialtySelected(String specialty) {
                goToHospitalDetails(specialty);
            }
        });

        listRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binding first is required: fillRatingViews and the later office ratings callback write to
     * the views and practiceLocations set up here.
     */
    public void loadRatings() {
        initializeRatingsView();
        fillRatingViews();
    }

    public void initializeRatingsView() {

        textView1 = rootView.findViewById(R.id.rating_details_num_of_ratings);
        textView2 = rootView.findViewById(R.id.ratings_retails_location);
        textView3 = rootView.findViewById(R.id.rating_details_waiting_time);
        textView4 = rootView.findViewById(R.id.doctors_profession);

        overallBar = rootView.findViewById(R.id.rating_details_overall_rating_bar);
        explanationBar = rootView.findViewById(R.id.rating_details_explanation_rating_bar);
        answerTime = rootView.findViewById(R.id.rating_details_answer_time_rating_bar);
        followUpBar = rootView.findViewById(R.id.rating_details_follow_up_rating_bar);
        flexibilityBar = rootView.findViewById(R.id.rating_details_flexibility_rating_bar);
        cleanBar = rootView.findViewById(R.id.rating_details_clean_rating_bar);
        staffBar = rootView.findViewById(R.id.rating_details_staff_rating_bar);
        if (getPhysicianProfile() != null) {
            // Assigns the profile's location list directly, which may be null. fillRatingViews
            // checks for that before choosing a location.
            practiceLocations = getPhysicianProfile().getLocations();
        }
        OffSetScrollView ofScrollView = rootView.findViewById(R.id.scroll_root);
        if (ofScrollView != null) {
            setOnScrollView(ofScrollView);
        }

    }

    public void fillRatingViews() {
        if (getPhysicianProfile() != null) {

            // Missing averages are shown as 0.0 on the bars.
            double avgRating = getPhysicianProfile().getC1AvgF() != null ? getPhysicianProfile().getC1AvgF() : 0.0;
            double avgExplanation = getPhysicianProfile().getC2AvgF() != null ? getPhysicianProfile().getC2AvgF() : 0.0;
            double avgAnswer = getPhysicianProfile().getC3AvgF() != null ? getPhysicianProfile().getC3AvgF() : 0.0;
            double avgFollowUP = getPhysicianProfile().getC4AvgF() != null ? getPhysicianProfile().getC4AvgF() : 0.0;

            String numOfRatings = "(" + getPhysicianProfile().getReviewCountD() + ")";
            textView1.setText(numOfRatings);

            overallBar.setRating((float) avgRating);
            explanationBar.setRating((float) avgExplanation);
            answerTime.setRating((float) avgAnswer);
            followUpBar.setRating((float) avgFollowUP);

            textView4.setText(checkForDentist());

        }

        // Uses the location matching mNearestLocationId when there is one, and otherwise the first
        // listed location. Its address is shown, and its practice UID is sent with the profile's
        // provider id to fetch office ratings.
        if (getPhysicianProfile() != null && practiceLocations != null && !practiceLocations.isEmpty()) {
            PhysicianLocation nearestLocationFromList = getNearestLocation(mNearestLocationId);
            if (nearestLocationFromList == null) {
                // just select first location in list
                nearestLocationFromList = practiceLocations.get(0);
            }
            textView2.setText(nearestLocationFromList.getFullAddress());
            fetchOfficeRatings(nearestLocationFromList.getPracticeLocationUid(), mPhysician.getData().get(PROFILE_INDEX)
                    .getProviderid());
        }
    }

    /*
     * returns {@code PhysicianLocation} object from practiceLocations list only
     * if it contains the nearest location id
     */
    private PhysicianLocation getNearestLocation(String nearestLocationId) {
        // Returns null when the list is null or empty or the id is null or empty. Otherwise it
        // returns the first location whose id equals the given id ignoring case.
        if (practiceLocations != null && !practiceLocations.isEmpty() && !StringExtensions.isNullOrEmpty(nearestLocationId)) {
            for (PhysicianLocation location : practiceLocations) {
                if (location.getLocationId().equalsIgnoreCase(nearestLocationId)) {
                    return location;
                }
            }
        }
        return null;
    }

    /**
     * Returns "Dentist" as soon as any specialty entry contains any of the listed codes as a
     * substring, and "Physician" otherwise, including when the specialty list is null. The caller
     * shows the result as the profession label.
     */
    private String checkForDentist() {
        String locationType = "Physician";

        if (getPhysicianProfile().getSpecialtyNimvs() != null) {

            List<String> specialtyList = getPhysicianProfile().getSpecialtyNimvs();
            List<String> dentistsCodes = new ArrayList<>();
            dentistsCodes.add("29245");
            dentistsCodes.add("29247");
            dentistsCodes.add("29248");
            dentistsCodes.add("29251");
            dentistsCodes.add("29254");
            dentistsCodes.add("29287");
            dentistsCodes.add("37344");
            dentistsCodes.add("37345");

            for (String specialtyItem : specialtyList) {
                for (String codeValue : dentistsCodes) {
                    if (specialtyItem.contains(codeValue)) {
                        locationType = "Dentist";
                        return locationType;
                    }
                }
            }
        }
        return locationType;
    }

    /**
     * Asynchronous. The callback writes the waiting time and the flexibility, clean and staff bars
     * into the views bound by initializeRatingsView. A null result or a failure leaves those views
     * as they were.
     */
    public void fetchOfficeRatings(String practiceLocationUid, String providerId) {

        ApiManager.getInstance(getContext()).fetchOfficeRatings(practiceLocationUid, providerId, new IOfficeRatingsListener() {
            @Override
            public void onOfficeRatingsReceived(LHDirectoryRatingsFull officeRatingsFull) {
                if (officeRatingsFull != null) {
                    textView3.setText(getWaitingTime(officeRatingsFull));
                    flexibilityBar.setRating((float) officeRatingsFull.getCriteria2());
                    cleanBar.setRating((float) officeRatingsFull.getCriteria3());
                    staffBar.setRating((float) officeRatingsFull.getCriteria4());
                }
            }

            @Override
            public void onOfficeRatingsFailed(BelteNexException exception) {}
        });
    }

    /**
     * Criteria1 is read as minutes. 0 to below 16 gives "Under 15 Minutes", 16 to below 60 gives the
     * truncated number (37.0 becomes "37 Minutes"), exactly 60 gives "1 Hour", and anything else
     * gives "Over 1 Hour".
     */
    private String getWaitingTime(LHDirectoryRatingsFull officeRatingsFull) {
        // Values that fit no earlier range fall to "Over 1 Hour". These include negatives such as
        // -5 and anything above 60, such as 61.
        String waitTime = "";
        double waitTimeValue = officeRatingsFull.getCriteria1();

        if (waitTimeValue >= 0 && waitTimeValue < 16) {
            waitTime = "Under 15 Minutes";
        } else if (waitTimeValue >= 16 && waitTimeValue < 60) {
            waitTime = (int) waitTimeValue + " Minutes";
        } else if (waitTimeValue == 60) {
            waitTime = "1 Hour";
        } else {
            waitTime = "Over 1 Hour";
        }
        return waitTime;
    }

    /**
     * Builds the Safe Args action for the physician profile screen with the chosen id and
     * navigates through the fragment's own view. Null or empty ids do nothing.
     */
    public void goToOtherDoctorDetails(String lhProfileId) {

        /* Go to new physician details */
        if (!StringExtensions.isNullOrEmpty(lhProfileId)) {
            View view = getView();
            PhysicianSubMenusDirections.ActionPhysicianSubMenusToPhysicianProfileFragment action = PhysicianSubMenusDirections.actionPhysicianSubMenusToPhysicianProfileFragment();
            action.setLhdPhysicianProfileId(lhProfileId);
            Navigation.findNavController(view).navigate(action);
        }
    }

    public void goToHospitalDetails(String selectedHospital) {

        getActivity().getSupportFragmentManager().beginTransaction();

        // Navigates only when the tapped name matches a hospital stored by initializeOfficeViews.
        // The destination receives that hospital's UID.
        Hospital profileHospital = findHospitalByName(selectedHospital);
        if (profileHospital != null) {

            View view = getView();
            PhysicianSubMenusDirections.ActionPhysicianSubMenusToLHDirectoryHospitalDetails action = PhysicianSubMenusDirections.actionPhysicianSubMenusToLHDirectoryHospitalDetails();
            action.setHospitalIdKey(profileHospital.getUID());
            Navigation.findNavController(view).navigate(action);
        }

    }

    /**
     * Returns the first hospital whose name equals the given one exactly, with case counted. It
     * returns null for a null or empty name, or when the profile has no stored hospital list.
     */
    public Hospital findHospitalByName(String hospitalName) {

        Hospital hospital = null;

        if (hospitalName != null && !hospitalName.isEmpty() && getPhysicianProfile() != null
                && getPhysicianProfile().getHospitalList() != null) {

            List<Hospital> hospitalList = getPhysicianProfile().getHospitalList();
            if (hospitalList != null && hospitalList.size() > 0) {
                for (Hospital result : hospitalList) {

                    if (hospitalName.equals(result.getName())) {
                        hospital = result;
                        break;
                    }

                }
            }

        }
        return hospital;
    }

    /**
     * Copies the facet into a new list, so later insertions such as the insurance header do not
     * change the profile's data. A null or empty facet gives an empty list.
     */
    private List<String> getInsurancesNames(List<String> insuranceFacet) {
        List<String> insurancesList = new ArrayList<>();

        if (insuranceFacet != null && insuranceFacet.size() > 0) {
            for (String insuranceName : insuranceFacet) {
                insurancesList.add(insuranceName);
            }
        }

        return insurancesList;
    }

    /**
     * Uses "first last" when the suffix is null or empty, and otherwise "suffix last", then makes
     * it possessive. A name ending in lowercase "s" gets an apostrophe, as in "Jones'". Any other
     * last character gets "'s", as in "Smith's". Missing names leave just the space, which becomes
     * " 's".
     */
    private StringBuilder getDoctorsTitle() {
        StringBuilder doctorsname = new StringBuilder();
        if (getPhysicianProfile() != null) {
            Data physician = getPhysicianProfile();
            if (StringExtensions.isNullOrEmpty(physician.getSuffix())) {
                doctorsname.append(!StringExtensions.isNullOrEmpty(physician.getFirstName()) ? physician.getFirstName() : "");
                doctorsname.append(" ");
                doctorsname.append(!StringExtensions.isNullOrEmpty(physician.getLastName()) ? physician.getLastName() : "");
            } else {
                doctorsname.append(physician.getSuffix().trim());
                doctorsname.append(" ");
                doctorsname.append(!StringExtensions.isNullOrEmpty(physician.getLastName()) ? physician.getLastName() : "");
            }

            // The last character always exists here because a space was appended above, so
            // substring cannot run past the start.
            if (doctorsname.substring(doctorsname.length() - 1)
                    .contains("s")) {
                doctorsname.insert(doctorsname.length(), "'");
            } else {
                doctorsname.insert(doctorsname.length(), "'s");

            }
        }

        return doctorsname;
    }

    /**
     * Fragments shown again after being hidden do not get onResume, so the title and analytics
     * ping are refreshed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setUpToolbarTitle();
        }
    }

    /**
     * Prefers the display specialties, each trimmed and joined one per line. Otherwise it splits
     * the comma-separated specialty names onto lines, so "Cardiology, Internal Medicine" becomes
     * two lines. It returns an empty string when neither is available.
     */
    private String getDoctorsSpecialties() {
        String doctorSpecialties = "";

        if (getPhysicianProfile() != null && getPhysicianProfile().getDisplayspecialites() != null
                && !getPhysicianProfile().getDisplayspecialites().isEmpty()) {

            List<String> specialties = getPhysicianProfile().getDisplayspecialites();

            // trim spaces to avoid case when string has spaces inside instead of new lines
            List<String> trimmedSpecialties = new ArrayList<>();
            for (String specialty : specialties) {
                trimmedSpecialties.add(specialty.trim());
            }
            doctorSpecialties = TextUtils.join("\n", trimmedSpecialties);
        } else if (getPhysicianProfile() != null && !StringExtensions.isNullOrEmpty(getPhysicianProfile().getSpecialtyNames())) {
            doctorSpecialties = getPhysicianProfile().getSpecialtyNames().replace(", ", "\n");
        }

        return doctorSpecialties;

    }

    public void setMenuToLoad(int menuToLoad) {
        this.menuToLoad = menuToLoad;
    }

    public void setPhysician(PhysicianProfileResponse response) {
        mPhysician = response;
    }

    public void setMenuTitle(String title) {
        menuTitle = title;
    }

    /**
     * Maps menu 1 to 4 to its title. The analytics sub-section is that title lowercased with
     * spaces removed, so "Office Information" becomes "officeinformation". For any other menu the
     * title is cleared and no ping is sent.
     */
    private void setUpToolbarTitle() {
        String toolbarTitle = "";
        switch (this.menuToLoad) {
            case 1:
                toolbarTitle = "Experience";
                break;
            case 2:
                toolbarTitle = "Ratings";
                break;
            case 3:
                toolbarTitle = "Insurance";
                break;
            case 4:
                toolbarTitle = "Office Information";
                break;
            default:
                break;
        }
        if (mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(toolbarTitle);
        }

        if (!toolbarTitle.equals("")) {
            sendOmniturePing(toolbarTitle.toLowerCase().replace(" ", ""));
        }
    }

    /**
     * Sends nothing without a profile. The page name is "directory/<search type>/profile" and the
     * page URL adds a trailing slash. Package, topic and sponsor parameters are added only when
     * the response carries page-data omniture.
     */
    private void sendOmniturePing(String subSection) {
        if (getPhysicianProfile() != null) {
            final HashMap<String, String> params = new HashMap<>();
            String searchType = ReferenceTypes.getSearchTypeNamesMap()
                    .get(ReferenceTypes.SEARCH_TYPE_PHYS);
            getPhysicianProfile().getFullName();
            String page = String.format(
                    "directory/%s/profile",
                    searchType);

            setMPageName(page);
            String pageUrl = page + '/';

            // hasOmniture checks each level down to the omniture object before its getters are
            // called.
            if (hasOmniture(mPhysician)) {
                params.put(
                        "wapp.pkgtyp",
                        mPhysician.getData().get(PROFILE_INDEX).getPagedata().getOmniture().getSPackageType());
                params.put(
                        "wapp.pkgnm",
                        mPhysician.getData().get(PROFILE_INDEX).getPagedata().getOmniture().getSPackageName());
                params.put("wapp.busref",
                        mPhysician.getData().get(PROFILE_INDEX).getPagedata().getOmniture().getSBusinessReference());
                params.put("wapp.topic",
                        mPhysician.getData().get(PROFILE_INDEX).getPagedata().getOmniture().getSTopic());
                params.put(
                        "wapp.dpgstem",
                        mPhysician.getData().get(PROFILE_INDEX).getPagedata().getOmniture().getContextData()
                                .getDpgstem());
                params.put(
                        "wapp.sppgrm",
                        mPhysician.getData().get(PROFILE_INDEX).getPagedata().getOmniture().getSSponsorProgram());

            }
            // Opening from the other-locations list always reports the "loc" module without a
            // sponsor module. Otherwise the module comes from the sub-section map, and sponsored
            // or enhanced profiles also get "wapp.spmodule".
            if (mLaunchedFromOtherLocations) {
                OmnitureSender.sendPageView(pageUrl,
                        "directory",
                        "pd-prfl-tab",
                        "loc",
                        params);
            } else {
                if (getPhysicianProfile().getProfileTypeInt() == ProfileConstants.PROFILE_SPONSORED
                        || getPhysicianProfile().getProfileTypeInt() == ProfileConstants.PROFILE_ENHANCED) {
                    params.put("wapp.spmodule", buildSpprg(subSection));
                }
                OmnitureSender.sendPageView(pageUrl,
                        "directory",
                        "pd-prfl-tab",
                        OmnitureConstants.SUB_SECTION_MLINKS_MAP.get(subSection),
                        params);
            }
        }
    }

    /**
     * True only when the response, its data list, the entry at PROFILE_INDEX, its page data and
     * its omniture object are all present.
     */
    private boolean hasOmniture(PhysicianProfileResponse rsp) {
        return rsp != null && rsp.getData() != null && !rsp.getData().isEmpty()
                && rsp.getData().get(PROFILE_INDEX) != null && rsp.getData().get(PROFILE_INDEX).getPagedata() != null
                && rsp.getData().get(PROFILE_INDEX).getPagedata().getOmniture() != null;
    }

    /**
     * Joins the sponsor id, with hyphens turned into underscores, "_pd-prfl-tab_" and the mapped
     * link for the sub-section. Sponsor "ab-12" gives "ab_12_pd-prfl-tab_" followed by the mapped
     * value. A missing map entry is appended as the text "null".
     */
    private String buildSpprg(String subSection) {
        StringBuilder builder = new StringBuilder();
        if (getPhysicianProfile() != null) {
            builder.append(!StringExtensions.isNullOrEmpty(getPhysicianProfile().getSponsorId())
                    ? getPhysicianProfile().getSponsorId().replace("-", "_") : "");
        }
        builder.append("_pd-prfl-tab_").append(OmnitureConstants.SUB_SECTION_MLINKS_MAP.get(subSection));

        return builder.toString();
    }

    /**
     * Selects which name layout prettyPrintDoctorName produces. analyticName gives a lowercase
     * hyphenated form, and the rest give display text.
     */
    public enum DisplayNameFormat {
        superShortName,
        shortName,
        fullName,
        regularName,
        firstNameLastName,
        analyticName
    } // end of DisplayNameFormat enum

    /**
     * A blank or "null" middle name becomes empty; any other gets a trailing period. Degrees are
     * joined with "- " after a leading comma. For Ann B Lee with degrees MD and PhD, fullName
     * gives "Dr. Ann B. Lee, MD- PhD" and analyticName gives "dr-ann-b-lee- md- phd". Without a
     * middle name, the three-part formats keep a double space.
     */
    private String prettyPrintDoctorName(Profile profile, DisplayNameFormat nameFormat) {

        String middleName = "";

        if (StringExtensions.isNullOrEmpty(profile.getMiddleName()) || profile.getMiddleName().equals("")
                || profile.getMiddleName().equals(null) || profile.getMiddleName().equals(" ") || profile
                        .getMiddleName()
                        .equalsIgnoreCase("null")) {
            middleName = "";
        } else {
            middleName = profile.getMiddleName() + ".";
        }
        Trace.e("middle", middleName);

        String degrees = "";
        if (profile.getDegrees() != null && profile.getDegrees().size() > 0) {
            degrees = ", " + TextUtils.join("- ", profile.getDegrees());
        }
        switch (nameFormat) {
            case fullName:
                return String.format("Dr. %s %s %s%s",
                        profile.getFirstName(),
                        middleName,
                        profile.getLastName(),
                        degrees);
            case shortName:
                return String.format("%s %s %s%s",
                        profile.getFirstName(),
                        middleName,
                        profile.getLastName(),
                        degrees);
            case regularName:
                return String.format("Dr. %s %s %s",
                        profile.getFirstName(),
                        middleName,
                        profile.getLastName());
            case superShortName:
                return String.format("Dr. %s",
                        profile.getLastName());
            case firstNameLastName:
                return String.format("%s %s",
                        profile.getFirstName(),
                        profile.getLastName());
            case analyticName:
                // Only the comma is removed, so the leading space and the "- " separators stay in
                // the analytic form.
                if (StringExtensions.isNotEmpty(degrees)) {
                    degrees = degrees.replace(",", "");
                }

                if (degrees.length() > 0) {
                    if (middleName.length() > 0) {
                        return String.format("dr-%s-%s-%s-%s",
                                profile.getFirstName().toLowerCase(),
                                middleName.toLowerCase().charAt(0),
                                profile.getLastName().toLowerCase(),
                                degrees.toLowerCase());
                    } else {
                        return String.format("dr-%s-%s-%s",
                                profile.getFirstName().toLowerCase(),
                                profile.getLastName().toLowerCase(),
                                degrees.toLowerCase());
                    }
                }
                if (middleName.length() > 0) {
                    return String.format("dr-%s-%s-%s",
                            profile.getFirstName().toLowerCase(),
                            middleName.toLowerCase().charAt(0),
                            profile.getLastName().toLowerCase());
                }
                return String.format("dr-%s-%s",
                        profile.getFirstName().toLowerCase(),
                        profile.getLastName().toLowerCase());
            default:
                // Every enum value has a case above, so this is reached only for a value added to
                // the enum later.
                throw new IllegalArgumentException("Cannot handle this format" + nameFormat);
        }
    } // end of prettyPrintDoctorName()

    /**
     * Builds the same strings as the private overload, with the arguments in the other order. The
     * middle name is compared directly without a prior null test, so a null middle name throws
     * NullPointerException at the first equals call.
     */
    public String prettyPrintDoctorName(DisplayNameFormat nameFormat, Profile profile) {

        String firstName = profile.getFirstName();
        String middleName = profile.getMiddleName();
        String lastName = profile.getLastName();
        List<String> degrees = profile.getDegrees();

        if (!middleName.equals("") && !middleName.equals(null) && !middleName.equals(" ") && !middleName.equalsIgnoreCase
                ("null")) {
            middleName = middleName + ".";
        } else {
            middleName = "";
        }
        com.welrafen.wbmdcommons.logging.Trace.e("middle", middleName);

        String strDegrees = "";
        if (degrees != null && degrees.size() > 0) {
            strDegrees = ", " + TextUtils.join("- ", degrees);
        }
        switch (nameFormat) {
            case fullName:
                return String.format("Dr. %s %s %s%s",
                        firstName,
                        middleName,
                        lastName,
                        strDegrees);
            case shortName:
                return String.format("%s %s %s%s",
                        firstName,
                        middleName,
                        lastName,
                        strDegrees);
            case regularName:
                return String.format("Dr. %s %s %s",
                        firstName,
                        middleName,
                        lastName);
            case superShortName:
                return String.format("Dr. %s",
                        lastName);
            case firstNameLastName:
                return String.format("%s %s",
                        firstName,
                        lastName);
            case analyticName:
                if (StringExtensions.isNotEmpty(strDegrees)) {
                    strDegrees = strDegrees.replace(",", "");
                }

                if (strDegrees.length() > 0) {
                    if (middleName.length() > 0) {
                        return String.format("dr-%s-%s-%s-%s",
                                firstName.toLowerCase(),
                                middleName.toLowerCase().charAt(0),
                                lastName.toLowerCase(),
                                strDegrees.toLowerCase());
                    } else {
                        return String.format("dr-%s-%s-%s",
                                firstName.toLowerCase(),
                                lastName.toLowerCase(),
                                strDegrees.toLowerCase());
                    }
                }
                if (middleName.length() > 0) {
                    return String.format("dr-%s-%s-%s",
                            firstName.toLowerCase(),
                            middleName.toLowerCase().charAt(0),
                            lastName.toLowerCase());
                }
                return String.format("dr-%s-%s",
                        firstName.toLowerCase(),
                        lastName.toLowerCase());
            default:
                throw new IllegalArgumentException("Cannot handle this format" + nameFormat);
        }
    }


    /**
     * Setter for the flag that sendOmniturePing reads to report the "loc" module. onCreateView
     * sets the same flag from the navigation arguments.
     */
    public void launchedFromOtherLocations(boolean launchedFromOtherLocations) {
        mLaunchedFromOtherLocations = launchedFromOtherLocations;
    }
}
