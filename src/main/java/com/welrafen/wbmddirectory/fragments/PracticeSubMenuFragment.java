/*
 * Shows one sub-section of a practice's detail screen: office info, the list of locations, the
 * physicians at a location, or accepted insurances, chosen by a menu id passed in the navigation
 * arguments. onCreateView copies the arguments into fields, maps the id to a PracticeSubMenu,
 * inflates a layout and runs the matching load method, which builds a list and binds it to a
 * RecyclerView adapter. The selected location index is shared by the office, physicians and
 * insurance-title paths. onResume resets the toolbar title and sends an Omniture page view for the
 * sub-menu, and picking a location or physician hands control to another fragment.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.HospitalSegmentsAdapter;
import com.welrafen.wbmddirectory.adapter.OfficeInfoAdapter;
import com.welrafen.wbmddirectory.adapter.PracticeAssociatesAdapter;
import com.welrafen.wbmddirectory.adapter.PracticeLocationAdapter;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryInsuranceProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryLocation;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryOfficeHours;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeAssociate;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.detailed_models.PracticeSubMenu;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Location;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.OfficeHour;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile;
import com.welrafen.wbmddirectory.intf.IPracticeAssociateSelectedListener;
import com.welrafen.wbmddirectory.intf.IPracticeLocationChangedListener;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PracticeSubMenuFragment extends BaseScrollableFragment {

    /**
     * The layout inflated for the chosen sub-menu, and null until one is inflated; every load
     * method looks up its views inside it, so loaders must run only after inflation.
     */
    View rootView;

    HospitalSegmentsAdapter mAdapter;
    RecyclerView listRecycleView;

    OfficeInfoAdapter officeAdapter;
    RecyclerView officeInfoRecycleView;
    PracticeLocationAdapter mPracticeLocationAdapter;
    PracticeAssociatesAdapter mPracticeAssociatesAdapter;
    TextView textView1;

    /**
     * Insurance names shown in the list; setUpInsurancesRecycleView inserts a header marker at
     * index 0 before binding.
     */
    List<String> mInsurances = new ArrayList<>();
    /**
     * Holds the single converted office that OfficeInfoAdapter renders; initializeOfficeViews
     * replaces it on each successful run.
     */
    List<PracticeLocation> mPracticeOfficeInfo = new ArrayList<>();
    /**
     * A copy of the practice's locations, so removing null entries before binding works on this
     * list rather than on the one held by mPractice.
     */
    List<LHDirectoryPracticeLocation> mPracticeLocations = new ArrayList<>();
    /**
     * Holds the list reference returned by the matched location; null entries are removed from it
     * before binding.
     */
    List<LHDirectoryPracticeAssociate> mPracticeAssociates = new ArrayList<>();
    List<String> officeLanguages = new ArrayList<>();
    List<String> hospitalAffiliations = new ArrayList<>();

    private LHDirectoryPractice mPractice;
    private String menuTitle;
    private List<String> mLanguagesSpoken;
    private PracticeSubMenu subMenu;
    private TextView mToolbarTitle;
    /**
     * A negative value means no sub-menu was requested, and onCreateView then inflates nothing.
     */
    private int menuToLoad = -1;
    /**
     * Index into mPractice.getPracticeLocations(); the office, physicians, locations and
     * insurance-title paths all read the location at this position.
     */
    private int mMatchedPracticeIndex = 0;

    public PracticeSubMenuFragment() {

    }

    public static PracticeSubMenuFragment newInstance() {
        return new PracticeSubMenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onPrepareOptionsMenu for this fragment, which hides the
        // share and save items while a sub-menu is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Either item can be absent from the menu, so each is hidden only when findItem returns
        // it.
        MenuItem itemShare = menu.findItem(R.id.lhd_details_share);
        MenuItem itemSave = menu.findItem(R.id.lhd_save);
        if (itemShare != null) {
            itemShare.setVisible(false);
        }
        if (itemSave != null){
            itemSave.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Reads the navigation arguments through the generated args class; every field set below
        // comes from these values.
        PracticeSubMenuFragmentArgs args = PracticeSubMenuFragmentArgs.fromBundle(getArguments());

        mPractice = args.getLhPractice();
        mMatchedPracticeIndex = args.getLhPracticeLocationIntex();
        menuTitle = args.getLhManuTitle();
        menuToLoad = args.getLhMenuToLoad();

        // When the argument is absent, mLanguagesSpoken keeps its current value, null on a fresh
        // fragment, and the office view then gets no languages.
        String[] languagesSpoken = args.getLhPracticeLanguageSpoken();
        if (languagesSpoken != null) {
            mLanguagesSpoken = Arrays.asList(languagesSpoken);
        }

        // These setters store the same values just assigned, so the fields hold the argument
        // values either way.
        setPractice(mPractice);
        setPracticeLocationIndex(mMatchedPracticeIndex);
        setMenuTitle(menuTitle);
        setMenuToLoad(menuToLoad);
        setLanguagesSpokenAtPractice(mLanguagesSpoken);

        // Without a menu id or a practice nothing is inflated and no list is loaded.
        if (menuToLoad < 0 || mPractice == null) {
            return rootView;
        }

        // Converts the numeric id into the enum constant that selects both the layout and the
        // loader below.
        subMenu = PracticeSubMenu.fromId(menuToLoad);

        String breadCrumbTitle = subMenu.getDisplaytext();
        setUpToolbarTitle(breadCrumbTitle);

        // Office info, locations and physicians share one layout; each loader then finds
        // office_details_recycle_view in it and binds its own adapter.
        if(subMenu.equals(PracticeSubMenu.office_info)) {

            rootView = inflater.inflate(R.layout.fragment_lhd_practice_sub_menus_office_info,
                container, false);

            loadOfficeInfo();
        }
        else if(subMenu.equals(PracticeSubMenu.locations)) {
            rootView = inflater.inflate(R.layout.fragment_lhd_practice_sub_menus_office_info,
                    container, false);
            loadLocations();
        }
        else if(subMenu.equals(PracticeSubMenu.physicians_at_practice)) {
            rootView = inflater.inflate(R.layout.fragment_lhd_practice_sub_menus_office_info,
                    container, false);
            loadPhysiciansAtPractice();
        }

        else if(subMenu.equals(PracticeSubMenu.insurance_affiliations)) {
            // Insurance uses its own layout, which holds insurance_details_recycle_view and the
            // "not available" text that fillInsuranceViews may reveal.
            rootView = inflater.inflate(R.layout.fragment_lhd_physician_sub_menu_insurance,
                    container, false);
            loadInsuranceInfo();
        } else if(subMenu.equals(PracticeSubMenu.get_directions)) {

        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, only the physicians sub-menu gets
        // its title rewritten here, with fixed text rather than the enum's display text.
        if (!hidden)
            if (subMenu.equals(PracticeSubMenu.physicians_at_practice)){
                setUpToolbarTitle("Physicians at the Practice");
            }
    }

    /**
     * The title view belongs to the hosting activity's layout, so the lookup goes through
     * getActivity(); if that view is missing the title is left unchanged.
     */
    private void setUpToolbarTitle(String title){
        mToolbarTitle = getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);
        if(mToolbarTitle != null) {
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // subMenu stays null when onCreateView returned early, so neither the title nor the page
        // view is sent.
        if (subMenu == null) {
            return;
        }
        setUpToolbarTitle(subMenu.getDisplaytext());
        sendOmniturePing();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * initializeOfficeViews must run first, because the adapter is built from mPracticeOfficeInfo
     * and officeLanguages as they stand when setUpOfficeInfoRecycleView runs.
     */
    private void loadOfficeInfo() {
        initializeOfficeViews();
        setUpOfficeInfoRecycleView(rootView);
    }

    private void sendOmniturePing() {
        // Derives subMenu again from menuToLoad, so the ping and title follow the current id even
        // if subMenu was set elsewhere.
        subMenu = PracticeSubMenu.fromId(menuToLoad);

        setUpToolbarTitle(subMenu.getDisplaytext());
        String subTopic = null;

        // Picks a short sub-topic code per sub-menu; a sub-menu with no code leaves subTopic null
        // and no page view is sent.
        if(subMenu.equals(PracticeSubMenu.physicians_at_practice))

        subTopic = "phy";
        else if (subMenu.equals(PracticeSubMenu.office_info))
            subTopic = "ovw";
        else if (subMenu.equals(PracticeSubMenu.insurance_affiliations))
            subTopic = "ins";
        else if (subMenu.equals(PracticeSubMenu.get_directions))
            subTopic = "drct";
        else if(subMenu.equals(PracticeSubMenu.locations))
            subTopic = "loc";

        if (subTopic == null) return;

        // The page view is sent only when the practice has a profile, since the page stem is built
        // from the profile's name and id.
        if (mPractice != null && mPractice.getProfile() != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("wapp.topic", "1680");

            // Builds the stem from the lowercased name with spaces turned into dashes, plus the
            // lowercased id in brackets; for name "Main Street Clinic" and id "AB12" it gives
            // "pdprfpr_main-street-clinic [ab12]", and a null or empty part becomes "".
            data.put("wapp.dpgstem",
                    String.format("%s_%s [%s]",
                            "pdprfpr",
                            StringExtensions.isNullOrEmpty(mPractice.getProfile().getName()) ? "" :
                                    mPractice.getProfile().getName().toLowerCase().replace(" ", "-"),
                            StringExtensions.isNullOrEmpty(mPractice.getProfile().getIntId()) ? "" :
                                    mPractice.getProfile().getIntId().toLowerCase()));

            data.put("wapp.busref", "directory - physician");


            data.put("wapp.pkgtyp", "physician directory - nosp");

            data.put("wapp.pkgnm", "physician finder");

            String pageName = "directory/practice/profile";

            // Sends the page name, two fixed section strings, the sub-topic code and the data map
            // as one page view.
            OmnitureSender.sendPageView(pageName,
                    "directory",
                    "pd-pr-prfl-tab",
                    subTopic,
                    data);

            // Records the page name through the base class after the ping is sent.
            setMPageName(pageName);
        }
    }

    /**
     * The location at the matched index, or null without a practice, when the index is not below
     * the location count, or for a null entry there.
     */
    private LHDirectoryPracticeLocation getMatchedPracticeLocation() {
        if (mPractice == null
                || mPractice.getPracticeLocations().size() <= mMatchedPracticeIndex){
            return null;
        }
        return mPractice.getPracticeLocations().get(mMatchedPracticeIndex);
    }

    private void initializeOfficeViews() {
        LHDirectoryPracticeLocation practiceLocation = getMatchedPracticeLocation();

        // Without a matched location mPracticeOfficeInfo keeps its earlier contents and the
        // adapter gets those.
        if (practiceLocation == null) {
            return;
        }
        // Copies the matched location's detailed-model profile into the response-model
        // PracticeLocation and Profile types, because OfficeInfoAdapter takes a list of
        // PracticeLocation.
        PracticeLocation getOffice = new PracticeLocation();

        if (practiceLocation.getProfile() != null){
            Profile theOffice = new Profile();

            theOffice.setParentPracticeId(practiceLocation.getProfile().getParentPracticeId());
            // The parent practice int id is turned into a String with String.valueOf to fit the
            // response-model setter.
            theOffice.setParentPracticeIntId(String.
                    valueOf(practiceLocation.getProfile().getParentPracticeIntId()));

            theOffice.setPracticeName(practiceLocation.getProfile().getPracticeName());
            theOffice.setPhone(practiceLocation.getProfile().getPhoneArray());
            theOffice.setFax(practiceLocation.getProfile().getFaxArray());
            theOffice.setMedicalGroupCode(practiceLocation.getProfile().getMedicalGroupCode());
            theOffice.setLastUpdated(practiceLocation.getProfile().getLastUpdated());
            theOffice.setAcceptsNewPatients(practiceLocation.getProfile().isAcceptNewPatients());
            // The physician count is widened to long for the response-model setter; the other
            // casts in this class work the same way.
            theOffice.setPhysicianCount((long)practiceLocation.getProfile().getPhysicianCount());
            theOffice.setIsMedicareAccepted(practiceLocation.getProfile().isMedicareAccepted());
            theOffice.setIsMedicaidAccepted(practiceLocation.getProfile().isMediaidAccepted());
            theOffice.setCDescription(practiceLocation.getProfile().getcDescription());
            theOffice.setCBrandingHandle(practiceLocation.getProfile().getcBrandingHandle());
            theOffice.setEmail(practiceLocation.getProfile().getcEmail());


            theOffice.setOfficeHours(mapToOfficeHours(practiceLocation.getProfile().getOfficeHours()));

            // Associates go on the PracticeLocation wrapper rather than on the Profile, and only
            // when the location has a list.
            if (practiceLocation.getPracticeAssociates() != null) {
                getOffice.setPracticeAssociates(practiceLocation.getPracticeAssociates());
            }

            theOffice.setLocation(mapToLocation(practiceLocation.getProfile().getLocation()));
            theOffice.setUrl(practiceLocation.getProfile().getUrl());

            getOffice.setProfile(theOffice);
            // Languages come from the navigation arguments, not from the location's own profile.
            getOffice.getProfile().setLanguagesSpoken(mLanguagesSpoken);
        }

        // When the location had no profile, getOffice has no profile either, so officeLanguages
        // becomes null and the adapter still gets a one-item list.
        officeLanguages = getOffice.getProfile() != null
                ? getOffice.getProfile().getLanguagesSpoken() : null;
        mPracticeOfficeInfo = new ArrayList<>();
        mPracticeOfficeInfo.add(getOffice);
    }

    /**
     * Always returns a Location, left empty when the input is null, so setLocation never receives
     * null from here; the numeric fields are cast to long.
     */
    private Location mapToLocation(LHDirectoryLocation location) {
        Location theLocation = new Location();

        if (location != null){
            theLocation.setAddr1(location.getAddr1());
            theLocation.setAddr2(location.getAddr2());
            theLocation.setCity(location.getCity());
            theLocation.setCounty(location.getCounty());
            theLocation.setDMAId((long)location.getDmaId());
            theLocation.setDST((long)location.getDst());
            theLocation.setGMTOffSet((long)location.getGmtOffset());
            theLocation.setLatitude(location.getLatitude());
            theLocation.setLongitude(location.getLongitude());
            theLocation.setStandardTimeZone(location.getStandartTimeZone());
            theLocation.setState(location.getState());
            theLocation.setZip(location.getZip());
        }

        return theLocation;
    }

    /**
     * Returns one OfficeHour per entry in input order, or an empty list for null or empty input;
     * the source end time becomes the close time.
     */
    private List<OfficeHour> mapToOfficeHours(List<LHDirectoryOfficeHours> officeHours) {
        List<OfficeHour> thehours = new ArrayList<>();

        if (officeHours != null && !officeHours.isEmpty()) {
            for (LHDirectoryOfficeHours hours : officeHours) {
                OfficeHour theHour = new OfficeHour();
                theHour.setDay(hours.getDay());
                theHour.setStartTime(hours.getStartTime());
                theHour.setCloseTime(hours.getEndTime());
                thehours.add(theHour);
            }
        }
        return thehours;
    }

    /**
     * Binds OfficeInfoAdapter to the current office list and languages; setOnScrollView and
     * setActivity hand the list and activity to the scrollable base class.
     */
    private void setUpOfficeInfoRecycleView(View view) {
        officeInfoRecycleView = view.findViewById(R.id.office_details_recycle_view);
        officeInfoRecycleView.setHasFixedSize(true);
        setOnScrollView(officeInfoRecycleView);
        setActivity(getActivity());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity());
        officeInfoRecycleView.setLayoutManager(mLayoutManager);

        officeAdapter = new OfficeInfoAdapter(mPracticeOfficeInfo, officeLanguages,
                this.getContext());
        officeInfoRecycleView.setAdapter(officeAdapter);
        officeAdapter.notifyDataSetChanged();
    }

    private void loadLocations() {
        if (mPractice != null) {
            // Copies the list before binding, so the null-removal in setUpLocationsRecyclerView
            // leaves the practice's own list untouched.
            mPracticeLocations = new ArrayList<>(mPractice.getPracticeLocations());
            setUpLocationsRecyclerView(rootView);
        }
    }

    private void setUpLocationsRecyclerView(View view) {
        officeInfoRecycleView = view.findViewById(R.id.office_details_recycle_view);
        officeInfoRecycleView.setHasFixedSize(true);
        setOnScrollView(officeInfoRecycleView);
        setActivity(getActivity());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity());
        officeInfoRecycleView.setLayoutManager(mLayoutManager);

        // drop empty entries before handing the list to the adapter
        Iterator<LHDirectoryPracticeLocation> locationIterator = mPracticeLocations.iterator();
        while (locationIterator.hasNext()) {
            if (locationIterator.next() == null) {
                locationIterator.remove();
            }
        }

        // The listener forwards a picked location's id and int id to getPracticeLocation; the last
        // argument is the profile id of the location at the matched index, read from the
        // practice's unfiltered list.
        mPracticeLocationAdapter = new PracticeLocationAdapter(mPracticeLocations,
                this.getContext(), new IPracticeLocationChangedListener() {
            @Override
            public void onPracticeLocationChanged(String id, String intId) {
                getPracticeLocation(id, intId);
            }
        }, mPractice.getPracticeLocations().get(mMatchedPracticeIndex).getProfile().getId());

        officeInfoRecycleView.setAdapter(mPracticeLocationAdapter);
        mPracticeLocationAdapter.notifyDataSetChanged();
    }

    /**
     * Pops the back stack down to the entry named "physicianPracticeFragment", keeping that entry,
     * then finds the fragment under the same tag, gives it the new practice ids and calls
     * onFragmentResume; if no fragment has that tag, nothing else happens.
     */
    private void getPracticeLocation(String id, String intId) {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction();
        String tagName = "physicianPracticeFragment";

        fragmentManager.popBackStackImmediate(tagName, 0);

        PhysicianPracticeFragment physicianPracticeFragment
                = (PhysicianPracticeFragment) fragmentManager.findFragmentByTag(tagName);

        if (physicianPracticeFragment != null) {
            physicianPracticeFragment.setPracticeId(id, intId);
            physicianPracticeFragment.onFragmentResume();
        }
    }

    private void loadPhysiciansAtPractice(){
        LHDirectoryPracticeLocation practiceLocation = getMatchedPracticeLocation();
        if (practiceLocation != null) {
            // Without a matched location, mPracticeAssociates keeps its earlier value, an empty
            // list on a fresh fragment.
            mPracticeAssociates = practiceLocation.getPracticeAssociates();
        }
        setUpPhysiciansAtPracticeRecycleView(rootView);
    }

    private void setUpPhysiciansAtPracticeRecycleView(View view) {
        officeInfoRecycleView = view.findViewById(R.id.office_details_recycle_view);
        officeInfoRecycleView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity());
        officeInfoRecycleView.setLayoutManager(mLayoutManager);

        // With no associate list the recycler keeps its layout manager but gets no adapter, so it
        // shows nothing.
        if (mPracticeAssociates == null) {
            return;
        }

        // drop empty entries before handing the list to the adapter
        Iterator<LHDirectoryPracticeAssociate> associateIterator = mPracticeAssociates.iterator();
        while (associateIterator.hasNext()) {
            if (associateIterator.next() == null) {
                associateIterator.remove();
            }
        }

        mPracticeAssociatesAdapter = new PracticeAssociatesAdapter(mPracticeAssociates,
                this.getContext(), new IPracticeAssociateSelectedListener() {
            @Override
            public void onPracticeAssociateSelected(String id, String alias) {
                // The title is switched before navigating, so it shows the finder title during the
                // move to the profile screen.
                setUpToolbarTitle(getString(R.string.doctor_finder));
                getPhysicianProfile(id);
            }
        });

        officeInfoRecycleView.setAdapter(mPracticeAssociatesAdapter);
        mPracticeAssociatesAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the NavController from this fragment's view and navigates to the physician profile,
     * passing the selected physician's id as the argument.
     */
    private void getPhysicianProfile(String id) {
        View view = getView();

        PracticeSubMenuFragmentDirections.ActionPracticeSubMenuFragmentToPhysicianProfileFragment
                action = PracticeSubMenuFragmentDirections.actionPracticeSubMenuFragmentToPhysicianProfileFragment();

        action.setLhdPhysicianProfileId(id);
        Navigation.findNavController(view).navigate(action);
    }

    private void loadInsuranceInfo() {
        fillInsuranceViews();
        setUpInsurancesRecycleView(rootView);
    }

    /**
     * Without a practice, mInsurances keeps its earlier contents; otherwise it is replaced by the
     * practice's insurance names, and an empty result reveals the "not available" text.
     */
    private void fillInsuranceViews(){
        if (mPractice == null){
            return;
        }

        List<LHDirectoryInsuranceProfile> practiceInsurances = mPractice.getInsurances();
        mInsurances = getInsurancesNames(practiceInsurances);

        if(mInsurances.isEmpty()) {
            TextView textView1 = rootView.findViewById(R.id.insurance_info_not_available);
            textView1.setVisibility(View.VISIBLE);
        }
    }

    private void setUpInsurancesRecycleView(View view) {
        listRecycleView = view.findViewById(R.id.insurance_details_recycle_view);
        listRecycleView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity());
        listRecycleView.setLayoutManager(mLayoutManager);

        // The marker is inserted even when there are no names, so the adapter always gets at least
        // one item; names ["A", "B"] become ["insurance_header", "A", "B"].
        mInsurances.add(0, "insurance_header");

        mAdapter = new HospitalSegmentsAdapter(this.getContext(), mInsurances, null,
                (mPractice != null ? getPracticeName() + "'s Accepted Insurance" : ""));
        listRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        setOnScrollView(listRecycleView);
        setActivity(getActivity());
    }

    /**
     * Returns one name per insurance profile in input order, or an empty list for null or empty
     * input; a profile with a null name adds null.
     */
    private List<String> getInsurancesNames(List<LHDirectoryInsuranceProfile> practiceInsurances) {
        List<String> insurances = new ArrayList<>();

        if (practiceInsurances == null || practiceInsurances.size() <= 0) {
            return insurances;
        }

        for (LHDirectoryInsuranceProfile mInsuranceProfile : practiceInsurances) {
            insurances.add(mInsuranceProfile.getName());
        }

        return insurances;
    }

    /**
     * Reads the practice name from the profile of the location at the matched index, not from the
     * practice itself.
     */
    private String getPracticeName(){
        return (mPractice != null
                ? mPractice.getPracticeLocations().get(mMatchedPracticeIndex).getProfile().getPracticeName()
                : "");
    }

    /**
     * onCreateView calls these setters with the argument values, so any value set before then is
     * replaced once the view is created.
     */
    public void setMenuToLoad(int menuToLoad) {
        this.menuToLoad = menuToLoad;
    }

    public void setPractice(LHDirectoryPractice practice) {
        this.mPractice = practice;
    }

    public void setPracticeLocationIndex(int practiceLocationIndex) {
        this.mMatchedPracticeIndex = practiceLocationIndex;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setLanguagesSpokenAtPractice(List<String> languages) {
        this.mLanguagesSpoken = languages;
    }
}
