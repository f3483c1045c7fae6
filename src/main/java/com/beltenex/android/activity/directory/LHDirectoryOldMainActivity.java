/*
 * Hosts the local health directory screen: it reads the launching Intent to decide which directory
 * destination to open (a condition-driven doctor search, a physician, pharmacy, hospital or
 * practice page, or the listings home) and navigates the NavController inside fragment_container
 * to it. The flags set in onCreate from the "tag" extra later steer onResume, which hides the
 * bottom bar and shows the up arrow, and onBackPressed, which decides between returning to the
 * launching screen, finishing, going home or popping one destination. Save requests from directory
 * fragments arrive through onSaveClicked, are stored through SavedPapixManager, and report the
 * outcome with a toast and an Omniture action ping. A fragment back-stack listener picks a toolbar
 * title from the fragment tags present, and Firebase-style events go through a
 * PlatformRouteDispatcher created at the end of onCreate.
 */
package com.beltenex.android.activity.directory;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.comscore.Analytics;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.model.ConditionsLhdDriver;
import com.welrafen.wbmddirectory.fragments.LHDirectoryHospitalDetailsArgs;
import com.welrafen.wbmddirectory.fragments.LHDirectoryPharmacyDetailsArgs;
import com.welrafen.wbmddirectory.fragments.LocalHealthListingsFragment;
import com.welrafen.wbmddirectory.fragments.LocalHealthListingsFragmentArgs;
import com.welrafen.wbmddirectory.fragments.PhysicianPracticeFragmentArgs;
import com.welrafen.wbmddirectory.fragments.PhysicianProfileFragmentArgs;
import com.welrafen.wbmddirectory.fragments.PhysicianSearchResultListFragmentArgs;
import com.welrafen.wbmddirectory.fragments.SimpleSearchResultListFragment;
import com.welrafen.wbmddirectory.intf.IOnSaveClicked;
import com.welrafen.wbmddirectory.util.DirectoryHosts;
import com.beltenex.android.BaseBottomNavActivity;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity;
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity;
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager;
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener;
import com.beltenex.android.activity.home.HomeSearchActivity;
import com.beltenex.android.util.SharedPreferenceManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import java.util.HashMap;

import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * Implements IOnSaveClicked so directory fragments can hand save requests to this activity, and
 * swapNavAndUpListener so the listings fragment can switch between the bottom bar and the up
 * arrow.
 */
public class LHDirectoryOldMainActivity extends BaseBottomNavActivity implements IOnSaveClicked, FragmentManager.OnBackStackChangedListener, LocalHealthListingsFragment.swapNavAndUpListener {

    public static final String SECTION_NAME = "directory";

    /**
     * Values of the "tag" Intent extra; onCreate compares the extra against each one to set
     * exactly one of the entry flags below.
     */
    private static final String FROM_CONDITION = "from_condition";
    private static final String FROM_SAVE = "from_save";
    private static final String FROM_SEARCH = "from_search";
    private static final String FROM_PUSH_DEEP_LINK = "from_push_deep_link";
    private static final String FROM_MED_TEAM_DRIVER = "from_med_team_driver";


    /**
     * Entry flags, set once in onCreate from the "tag" extra and read by onResume and
     * onBackPressed to choose bar visibility and the back target.
     */
    private boolean mCameFromSearch;
    private boolean mCameFromSaved;
    private boolean mCameFromCondition;
    private boolean mCameFromPushDeepLink;
    private boolean mCameFromMedTeamDriver;

    /**
     * Only pressBackWithNoResume writes this, setting it to false before it runs the normal back
     * handling.
     */
    private boolean mShouldCallResume = true;
    /**
     * Set to true by sendOmniturePing unless a permission request from the listings fragment was
     * pending, and set to false whenever onCreate opens a deep-linked destination.
     */
    private boolean mSendTabHostMetric = false;

    private boolean mIsSaved;

    private MenuItem mSavedIcon;

    private NavController navController;

    private View fragmentContainer;

    private PlatformRouteDispatcher platformRouteDispatcher;

    private static final String TAG = "LHDirectoryOldMainActivity";

    Toolbar mToolbar;
    /**
     * True when the "isFromProfile" extra is set; back from the listings home then finishes the
     * activity instead of going to the home tab.
     */
    private boolean isFromProfileScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DirectoryHosts.remember(this);
        setContentView(R.layout.activity_lh_directory_main);

        Intent intent = getIntent();

        // The four main entry flags are reset before the tag is read, so at most one of them ends
        // up true.
        mCameFromSaved = false;
        mCameFromSearch = false;
        mCameFromCondition = false;
        mCameFromPushDeepLink = false;

        // Pairs with the removal in onDestroy so the listener does not outlive the activity.
        addFragmentChangeListener();

        fragmentContainer = findViewById(R.id.fragment_container);

        String physicianId = "";
        if (intent != null) {
            // The tag is compared against each constant in turn; an unknown tag leaves every flag
            // false, and the activity then falls through to the listings home below.
            if (intent.getStringExtra("tag") != null) {
                if (intent.getStringExtra("tag").equals(FROM_SEARCH)) {
                    mCameFromSearch = true;
                } else if (intent.getStringExtra("tag").equals(FROM_SAVE)) {
                    mCameFromSaved = true;
                } else if (intent.getStringExtra("tag").equals(FROM_CONDITION)) {
                    mCameFromCondition = true;
                } else if (intent.getStringExtra("tag").equals(FROM_PUSH_DEEP_LINK)) {
                    mCameFromPushDeepLink = true;
                } else if (intent.getStringExtra("tag").equals(FROM_MED_TEAM_DRIVER)) {
                    mCameFromMedTeamDriver = true;
                }
            }

            isFromProfileScreen = intent.getBooleanExtra("isFromProfile", false);

            // Each ID read here can be null or empty; the guards below open only the destinations
            // whose value is present, and each navigate pushes on top of the previous one in the
            // order condition, physician, pharmacy, hospital, practice.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                physicianId = bundle.getString("PhysicianId");
                String pharmacyId = bundle.getString("PharmacyId");
                String hospitalId = bundle.getString("HospitalId");
                String practiceLocationId = bundle.getString("PracticeId");
                String practiceIdParentLocationId = bundle.getString("PracticeLocationId");

                ConditionsLhdDriver conditionLhdDriver = bundle.getParcelable("ConditionLhdDriver");
                if (conditionLhdDriver != null) {
                    mSendTabHostMetric = false;

                    // Guarded inside the method by a null check, because the bottom bar layout
                    // field is assigned in setUpBottomNavigation, which runs from onResume after
                    // onCreate.
                    hideBottomNavigation();

                    // The arguments come from the generated Builder's defaults and the driver and
                    // search-mode keys are added afterwards, so the fragment receives both.
                    Bundle physicianSearchResultListFragmentArgs = new PhysicianSearchResultListFragmentArgs.Builder().build().toBundle();
                    physicianSearchResultListFragmentArgs.putParcelable("lhd_condition_driver", conditionLhdDriver);
                    physicianSearchResultListFragmentArgs.putBoolean("lhd_is_location_search", false);
                    Navigation.findNavController(fragmentContainer).navigate(R.id.physicianSearchResultListFragment, physicianSearchResultListFragmentArgs);
                }

                if (StringExtensions.isNotEmpty(physicianId)) {
                    mSendTabHostMetric = false;

                    hideBottomNavigation();

                    Bundle physicianProfileFragmentBundle = new PhysicianProfileFragmentArgs.Builder().build().toBundle();
                    physicianProfileFragmentBundle.putString("lhd_physician_profile_id", physicianId);
                    Navigation.findNavController(fragmentContainer).navigate(R.id.physicianProfileFragment, physicianProfileFragmentBundle);
                }

                if (StringExtensions.isNotEmpty(pharmacyId)) {
                    mSendTabHostMetric = false;

                    hideBottomNavigation();

                    Bundle lhDirectoryPharmacyDetailsArgs = new LHDirectoryPharmacyDetailsArgs.Builder().build().toBundle();
                    lhDirectoryPharmacyDetailsArgs.putString("lh_pharmacy_id", pharmacyId);
                    Navigation.findNavController(fragmentContainer).navigate(R.id.LHDirectoryPharmacyDetails, lhDirectoryPharmacyDetailsArgs);
                }

                if (StringExtensions.isNotEmpty(hospitalId)) {
                    mSendTabHostMetric = false;

                    hideBottomNavigation();

                    Bundle lhDirectoryHospitalDetailsArgs = new LHDirectoryHospitalDetailsArgs.Builder().build().toBundle();
                    lhDirectoryHospitalDetailsArgs.putString("hospital_id_key", hospitalId);
                    Navigation.findNavController(fragmentContainer).navigate(R.id.LHDirectoryHospitalDetails, lhDirectoryHospitalDetailsArgs);
                }

                if (StringExtensions.isNotEmpty(practiceLocationId)) {
                    mSendTabHostMetric = false;

                    hideBottomNavigation();

                    Bundle physicianPracticeFragmentArgs = new PhysicianPracticeFragmentArgs.Builder().build().toBundle();
                    physicianPracticeFragmentArgs.putString("lh_practice_location_id", practiceLocationId);
                    // The parent location ID goes in alongside the practice ID even if the
                    // "PracticeLocationId" extra is absent, in which case a null string is stored.
                    physicianPracticeFragmentArgs.putString("lh_practice_parent_location_id", practiceIdParentLocationId);
                    Navigation.findNavController(fragmentContainer).navigate(R.id.physicianPracticeFragment, physicianPracticeFragmentArgs);
                }
            }
        }

        setUpActionBar();

        // The listings home loads when none of the four entry tags matched, or when a push deep
        // link carried no physician ID. For example, tag "from_med_team_driver" loads the home,
        // while tag "from_search" with a physician ID leaves only the profile destination.
        if ((!mCameFromSaved && !mCameFromSearch && !mCameFromCondition && !mCameFromPushDeepLink)
                || (mCameFromPushDeepLink && StringExtensions.isNullOrEmpty(physicianId))) {

            loadTabFragment();

        }

        // The dispatcher must exist before logFirebaseEventDirectoryVisited here and
        // logScreenAnalyticsEvent in onResume; onCreate runs before onResume, so both find it set.
        platformRouteDispatcher = new PlatformRouteDispatcher(this);
        logFirebaseEventDirectoryVisited();
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.fade_in_nav, R.anim.fade_out_nav);
        Analytics.notifyEnterForeground();
        // Clears any pending permission-request flag from the listings fragment, so only one
        // resume after a permission dialog is treated that way.
        sendOmniturePing();

        logScreenAnalyticsEvent();
        // Must come before the badge update, because setUpBottomNavigation assigns the
        // mBottomNavigationView that the badge method reads.
        setUpBottomNavigation();
        setBottomNavSavedIconBadge();

        // For launches from saved, search, a condition, a push link or the profile screen, the up
        // arrow is also shown; the unconditional call after the block leaves the bottom bar hidden
        // after every resume.
        if (mCameFromSaved || mCameFromSearch || mCameFromCondition || mCameFromPushDeepLink || isFromProfileScreen) {
            hideBottomNavigation();
            toggleUpButtonVisibility(true);
        }
        hideBottomNavigation();
    }

    /**
     * Swaps the Saved tab icon for its badge variant when the stored preference says the user has
     * new items, and back to the plain border icon otherwise.
     */
    private void setBottomNavSavedIconBadge() {
        boolean userHaveNewOverallsItems = SharedPreferenceManager.getUserHaveNewOverallsItems(this);
        MenuItem savedIconMenItem = mBottomNavigationView.getMenu().findItem(R.id.action_saved);
        if (savedIconMenItem != null) {
            if (userHaveNewOverallsItems) {
                savedIconMenItem.setIcon(R.drawable.ic_bottom_nav_profile_border_badge);
                // Clearing the tint list keeps the badge drawable's own colors instead of the
                // bar's tint; the else branch does not restore a tint.
                mBottomNavigationView.setItemIconTintList(null);
            } else {
                savedIconMenItem.setIcon(R.drawable.ic_bottom_nav_profile_border);
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        // The depth of the support fragment manager's back stack selects which set of fragment
        // tags is checked; depths other than 1, 2 and 3 change nothing.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        switch (backStackEntryCount) {
            case 1: {

                // Tags are checked in order and the first fragment found wins, so when several are
                // present the tab host takes precedence over the detail pages.
                if (getFragmentByTag("tabHostedFragment") != null) {

                    setUpToolbarTitle(getString(R.string.title_text_doctor_finder));

                } else if (getFragmentByTag("physicianProfile") != null) {

                    setUpToolbarTitle(getString(R.string.doctor_finder));

                } else if (getFragmentByTag("hospitalDetails") != null) {

                    setUpToolbarTitle(getString(R.string.hospital_directory));

                } else if (getFragmentByTag("pharmacyDetails") != null) {

                    setUpToolbarTitle(getString(R.string.pharmacy_directory));

                }

                break;
            }

            case 2: {
                if (getFragmentByTag("physicianSearchFragment") != null) {

                    setUpToolbarTitle(getString(R.string.doctor_finder));

                } else if (getFragmentByTag("simpleSearchFragment") != null) {

                    // The simple search list serves two result kinds: search type 1 picks the
                    // hospitals title and type 2 picks the pharmacies title; any other value
                    // leaves the title unchanged.
                    SimpleSearchResultListFragment simpleSearchFragmentTag = (SimpleSearchResultListFragment) getFragmentByTag("simpleSearchFragment");
                    if (simpleSearchFragmentTag.getSearchType() == 1) {

                        setUpToolbarTitle(getString(R.string.hospitals));

                    } else if (simpleSearchFragmentTag.getSearchType() == 2) {

                        setUpToolbarTitle(getString(R.string.pharmacies));

                    }
                }
                break;
            }
            case 3: {

                // At depth three a referenced physician page also hides the toolbar search layout,
                // which is not shown again by this listener.
                if (getFragmentByTag("referencePhysician") != null) {

                    setUpToolbarTitle(getString(R.string.doctor_finder));
                    hideSearchBar();

                } else if (getFragmentByTag("hospitalDetails") != null) {

                    setUpToolbarTitle(getString(R.string.hospital_directory));

                } else if (getFragmentByTag("pharmacyDetails") != null) {

                    setUpToolbarTitle(getString(R.string.pharmacy_directory));

                }
                break;
            }
        }
    }

    private void addFragmentChangeListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    public Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * When the listings fragment reports a pending permission request, the resume was caused by
     * the permission dialog, so the metric flag stays false and the static flag is reset for the
     * next resume.
     */
    public void sendOmniturePing() {
        if (!LocalHealthListingsFragment.getIsRequestingPermisions()) {
            mSendTabHostMetric = true;
        }
        if (LocalHealthListingsFragment.getIsRequestingPermisions()) {
            mSendTabHostMetric = false;
            LocalHealthListingsFragment.setIsRequestingPermisions(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }

    private void setUpActionBar() {
        mToolbar = findViewById(R.id.lhl_toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is turned off; titles are handled through the
            // lhd_main_activity_toolbar_text view instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void loadTabFragment() {
        // Set to true before the bundle is built, so the listings fragment always receives true
        // for "came_from_med_team_driver" on this path.
        mCameFromMedTeamDriver = true;

        Bundle localHealthListingsFragmentArgs = new LocalHealthListingsFragmentArgs.Builder().build().toBundle();
        localHealthListingsFragmentArgs.putBoolean("came_from_med_team_driver", mCameFromMedTeamDriver);

        Navigation.findNavController(fragmentContainer).navigate(R.id.localHealthListingsFragment, localHealthListingsFragmentArgs);
    }

    private void setUpBottomNavigation() {
        mBottomNavigationView = findViewById(R.id.main_bottom_navigation);
        mBottomNavigationLayout = findViewById(R.id.main_bottom_navigation_container);

        disableBottomNavShiftAnimation();

        if (mBottomNavigationView != null) {
            // The directory tab is marked checked so the bar reflects the current section; only
            // Home and Saved selections are acted on, and returning true keeps the tapped item
            // selected.
            MenuItem lhdMenuItem = mBottomNavigationView.getMenu().findItem(R.id.action_lhd);
            lhdMenuItem.setChecked(true);

            mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_home:
                            handleHomeClicked(LHDirectoryOldMainActivity.this);
                            break;
                        case R.id.action_saved:
                            handleOnSavedClick(LHDirectoryOldMainActivity.this);
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Lets a fragment trigger the same back decision as the system back key after recording that
     * resume work should be skipped.
     */
    public void pressBackWithNoResume() {
        mShouldCallResume = false;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The destination label, not the class, identifies the screen; a null destination or label
        // becomes an empty string so the contains checks below simply fail.
        NavController navController = Navigation.findNavController(findViewById(R.id.fragment_container));
        NavDestination currentDestination = navController.getCurrentDestination();

        String currentDestinationLabel = (currentDestination != null && currentDestination.getLabel() != null) ? currentDestination.getLabel().toString() : "";
        boolean isDetailViewScreen = currentDestinationLabel.contains("PhysicianProfileFragment") || currentDestinationLabel.contains("LHDirectoryHospitalDetails") || currentDestinationLabel.contains("LHDirectoryPharmacyDetails");
        Intent intent = null;

        // On a detail page the launching screen is restarted instead of popping; if both saved and
        // search were true, the search check runs second and wins.
        if (isDetailViewScreen) {
            if (mCameFromSaved) {
                intent = new Intent(this, HomeSavedActivity.class);
            }

            if (mCameFromSearch) {
                intent = new Intent(this, HomeSearchActivity.class);
            }
        } else if (mCameFromCondition) {
            boolean isFromPhysicianSearchResultListFragment = currentDestinationLabel.contains("PhysicianSearchResultListFragment");

            if (isFromPhysicianSearchResultListFragment) {
                intent = new Intent(this, ConditionViewerActivity.class);
            }
        }

        if (intent != null) {
            // REORDER_TO_FRONT brings an existing instance of the target activity forward instead
            // of stacking a new one, and finish removes this activity behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else if (isFromProfileScreen && currentDestination != null && currentDestination.getLabel() != null && currentDestination.getLabel().equals("LocalHealthListingsFragment")) {
            finish();
        } else if (!isFromProfileScreen && currentDestination != null && currentDestination.getLabel() != null && currentDestination.getLabel().equals("LocalHealthListingsFragment")) {
            handleHomeClicked(LHDirectoryOldMainActivity.this);
        } else {
            // Otherwise one destination is popped and the Saved badge is refreshed, since a save
            // on the popped page may have changed the stored flag.
            navController.popBackStack();
            setBottomNavSavedIconBadge();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow runs the same logic as the back key; other items return false so
        // other handlers can process them.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setUpToolbarTitle(String title) {
        TextView toolbarTitle = findViewById(R.id.lhd_main_activity_toolbar_text);
    }

    private void savetoPapiX(SavedPapixData savedPapixData) {
        // A new SavedPapixManager performs the save; each callback posts through runOnUiThread so
        // toasts and analytics run on the main thread whichever thread the manager calls back on.
        new SavedPapixManager().save(this, savedPapixData, new OnSavedListener() {
            @Override
            public void onSaved(long savedItemId, String message) {
                runOnUiThread(() -> {
                    // A successful save shows a toast only for a non-empty message, whereas
                    // removal and error always toast their message.
                    if (StringExtensions.isNotEmpty(message)) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    Trace.e("onSaved: ", message);
                    // Only save and remove send an action ping, as "save-content" or
                    // "unsave-content"; errors send none.
                    sendOmnitureActionPing("save");
                });
            }

            @Override
            public void onRemoved(int saveSharedItemId, String message) {
                runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    Trace.e("onRemove", message);
                    sendOmnitureActionPing("unsave");
                });
            }

            @Override
            public void onError(long id, String errorMessage) {
                runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    Trace.e("onError", errorMessage);
                });
            }
        });
    }

    private void sendOmnitureActionPing(String saved) {
        // The action is tied to the page last reported to Omniture rather than to a page name
        // owned by this activity.
        String lastSendPage = WBMDOmnitureManager.shared.getLastSentPage();

        String finalOmniSentPage = lastSendPage;
        //remove the last / if page url has it
        String lastChar = lastSendPage.substring(lastSendPage.length() - 1, lastSendPage.length());
        if(lastChar.equals("/"))
            finalOmniSentPage = lastSendPage.substring(0,lastSendPage.length() - 1);

        Trace.d("omni:" , "lastSentPage " + finalOmniSentPage);

        WBMDOmnitureModule omnitureModule = new WBMDOmnitureModule(saved + "-content", null, finalOmniSentPage);

        HashMap<String, String> properties = new HashMap<>();
        properties.put("wapp.section", SECTION_NAME);
        // The pageName property uses the untrimmed last page with the site prefix, unlike the
        // module's page argument above.
        properties.put("&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage());
        properties.put("wapp.mlink", "lhd");

        omnitureModule.setProperties(properties);

        WBMDOmnitureManager.sendModuleAction(omnitureModule);
    }

    @Override
    public void onSaveClicked(SavedPapixData savedPapixData) {
        // The save runs asynchronously through savetoPapiX, so the preference below is set before
        // its outcome is known, and the same way whether the item was saved or removed.
        savetoPapiX(savedPapixData);

        // update saved status flag
        SharedPreferenceManager.setHasUserSavedAPhysician(true, this);
        Trace.e("on save clicked - main", "save");
    }

    @Override
    public boolean isItemSaved(SavedPapixData savedPapixData) {
        // Lookup goes through the shared SavedPapixManager instance, while saving creates a new
        // manager each time.
        return SavedPapixManager.getInstance().isSaved(savedPapixData, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void swapNavAndUp(boolean isNav) {
        if (isNav) {
            showBottomNavigation();
        } else {
            hideBottomNavigation();
        }

        toggleUpButtonVisibility(!isNav);
    }

    private void toggleUpButtonVisibility(boolean toggle) {
        // Fresh wrap-content params are applied to the title each time, so any earlier margin or
        // size on it is replaced.
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        TextView title = findViewById(R.id.lhd_main_activity_toolbar_text);

        ActionBar actionBar = getSupportActionBar();

        // With the up arrow shown the title needs no left margin; without it the title is indented
        // 36 dp, e.g. 108 px at 480 dpi.
        int marginPixel = (int) convertDpToPixel(((toggle) ? 0 : 36));
        lp.leftMargin = marginPixel;
        if (actionBar != null) {
            // The title margin is applied only when an action bar exists, together with the
            // up-arrow setting.
            actionBar.setDisplayHomeAsUpEnabled(toggle);
            title.setLayoutParams(lp);
        }
    }

    private float convertDpToPixel(float dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3, so 36 dp
        // gives 108 px before the int cast in the caller.
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    private void hideBottomNavigation() {
        // The null check covers calls made before setUpBottomNavigation has assigned the layout,
        // such as those in onCreate.
        if (mBottomNavigationLayout != null) {
            mBottomNavigationLayout.setVisibility(View.GONE);
        }
    }

    private void showBottomNavigation() {
        if (mBottomNavigationLayout != null) {
            mBottomNavigationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every tab keeps its label and width, whether selected or not.
     */
    private void disableBottomNavShiftAnimation() {
        if (mBottomNavigationView != null) {
            // The null guard matters because this runs right after findViewById, which can return
            // null if the layout lacks the view.
            mBottomNavigationView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        }
    }

    private void hideSearchBar() {
        View searchBarWrapper = findViewById(R.id.lhd_main_activity_toolbar_search_layout);
        searchBarWrapper.setVisibility(View.GONE);
    }

    private void logFirebaseEventDirectoryVisited() {
        // Sent once per creation of the activity, as opposed to the screen event, which is sent on
        // every resume.
        platformRouteDispatcher.routeEvent("wbmd_visited_directory");
    }

    private void logScreenAnalyticsEvent() {
        // Reports the "lhd_home" screen with the class tag on each resume, whichever directory
        // destination is showing.
        platformRouteDispatcher.routeScreen("lhd_home", LHDirectoryOldMainActivity.TAG);
    }
}
