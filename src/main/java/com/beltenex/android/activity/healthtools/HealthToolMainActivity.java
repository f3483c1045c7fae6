/*
 * Shows the health tools home screen: a list of tool entries, each opening its own screen, plus an
 * action-bar search box that fetches suggestions in the background and opens a web search page.
 * onCreate builds the entry list and starts the medical terms task. onResume requests an ad, sends
 * page tracking and may run the updater, whose completion callback rebuilds the list. Most screen
 * launches set mForceLoadNewAd first, so the next onResume asks for a new ad instead of one based
 * on rotation state. Sign-in flows started from the Saved entry come back through
 * onActivityResult, which opens the saved screen once a login cookie exists.
 */
package com.beltenex.android.activity.healthtools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.adapters.SearchResultsAdapter;
import com.beltenex.android.activity.healthtools.conditions.ConditionsMainActivity;
import com.beltenex.android.activity.healthtools.drugs.DrugsMainActivity;
import com.beltenex.android.activity.healthtools.firstaid.FirstAidActivity;
import com.beltenex.android.activity.healthtools.lhl.LHLMainActivity;
import com.beltenex.android.activity.healthtools.saved.SavedMainActivity;
import com.beltenex.android.activity.healthtools.settings.SettingsActivity;
import com.beltenex.android.activity.healthtools.symptom.SymptomCheckerMainActivity;
import com.beltenex.android.activity.healthtools.symptom.SymptomCheckerSettingActivity;
import com.beltenex.android.activity.healthtools.terms.TermsMainActivity;
import com.beltenex.android.activity.healthtools.tests.TestsMainActivity;
import com.beltenex.android.activity.healthtools.walgreens.WalgreensRxActivity;
import com.beltenex.android.activity.healthtools.webview.CustomWebViewActivity;
import com.beltenex.android.activity.symptom.CurrentSession;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.activity.webreg.legal.LegalShortNoticeActivity;
import com.beltenex.android.ads.AdFragment;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.crash_handler.CrashSender;
import com.beltenex.android.model.HealthToolType;
import com.beltenex.android.model.SearchResultObject;
import com.beltenex.android.service.BackgroundDetectorService;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetMedicalTermsTask;
import com.beltenex.android.task.OnSearchListener;
import com.beltenex.android.task.SearchBelteNexTask;
import com.beltenex.android.update.OnUpdateProcessCompleteListener;
import com.beltenex.android.update.Updater;
import com.beltenex.android.user.UserEvents;
import com.beltenex.android.util.HealthToolTracking;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Each implemented interface feeds one path. Query text changes start suggestion searches, and
 * onSearchCompleted receives their results. Item clicks come from the suggestion dropdown, and
 * clicks come from the search view opening. GetSavedInstance exposes the creation bundle. The
 * update listener refreshes the tool list.
 */
public class HealthToolMainActivity extends AppCompatActivity implements
        SearchView.OnQueryTextListener, OnSearchListener, AdapterView.OnItemClickListener,
        View.OnClickListener, GetSavedInstance, OnUpdateProcessCompleteListener {

    /**
     * Request code for every sign-in or sign-up flow launched from the Saved entry;
     * onActivityResult matches it to open the saved screen afterwards.
     */
    private static final int OPEN_SAVED = 601;
    /**
     * Bundle key under which mForceLoadNewAd survives activity recreation.
     */
    private static final String FORCE_LOAD_NEW_AD_KEY = "force_load_new_ad";

    /**
     * Used both as the tracking section and as the section passed to sign out.
     */
    private final String mSection = "healthtools";
    private final String mPageName = mSection;

    private ListView mListView;
    private HealthToolListAdapter mAdapter = null;
    private SearchView mSearchView;
    private MenuItem mSearchMenuItem;
    private SearchView.SearchAutoComplete mSearchAutoComplete;
    private SearchResultsAdapter mSearchResultsAdapter;
    /**
     * Holds the creation bundle only until the first sendOmniturePing nulls it. The ad request in
     * onResume and getSavedInstanceState both read it before that happens.
     */
    private Bundle mSavedInstanceState;
    /**
     * Set just before most screen launches; onResume reads it once to choose a fresh ad request
     * and then resets it.
     */
    private boolean mForceLoadNewAd = false;

    //Ad
    protected AdFragment mAdFragment;
    protected View mAdView;

    /**
     * Shared by the row click listener and HealthToolListAdapter. Both look entries up by
     * position, so they always agree on the current order.
     */
    private List<HealthToolType> mHealthToolList = new ArrayList<HealthToolType>();

    /**
     * Set to true once the prescriptions title is measured as ellipsized; nothing here sets it
     * back to false, so all rows keep the smaller text for the life of this instance.
     */
    private boolean mListTextEllipsized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DirectoryHosts.remember(this);

        mSavedInstanceState = savedInstanceState;
        // Restores a pending fresh-ad request from before recreation, such as after a rotation.
        if (savedInstanceState != null) {
            mForceLoadNewAd = savedInstanceState.getBoolean(FORCE_LOAD_NEW_AD_KEY);
        }

        // Window features have to be requested before setContentView, so this call must stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        // A boolean resource decides per device configuration whether rotation is locked to
        // portrait.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_tools_main);

        String uniqueID;

        Settings settings = Settings.singleton(this);

        // sets settings with uuid if it doesn't exist during first install
        uniqueID = settings.getSetting("uuid", null);

        // A random id is made only when none is stored, so it is created on the first launch and
        // reused after that.
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();

            Settings.singleton(this).saveSetting("uuid", uniqueID);
        }

        // From API 11 the task goes on the thread pool executor, so it runs alongside other
        // AsyncTasks, such as the search tasks, instead of queueing behind them.
        GetMedicalTermsTask gmt = new GetMedicalTermsTask(this);
        if (Build.VERSION.SDK_INT >= 11) {
            gmt.executeOnExecutor(GetMedicalTermsTask.THREAD_POOL_EXECUTOR);
        } else {
            gmt.execute();
        }

        mListView = findViewById(R.id.tool_list);
        mAdapter = new HealthToolListAdapter();

        if (mListView != null) {
            mListView.setAdapter(mAdapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                    // Dispatch is by entry name, not by position, because the optional
                    // prescriptions entry shifts positions. With it hidden, position 3 is First
                    // Aid Information; with it shown, position 3 is the prescriptions entry. The
                    // names compared here are the literals set in setHealthToolList, so a new
                    // entry needs a matching branch here and in getView.
                    if (mHealthToolList.get(position).getName() == "Symptom Checker") {
                        onSymptomCheckerClick();
                    } else if (mHealthToolList.get(position).getName() == "Conditions") {
                        onConditionsClick();
                    } else if (mHealthToolList.get(position).getName() == "Medicine") {
                        onDrugsClick();
                    } else if (mHealthToolList.get(position).getName() == "Refill & Transfer Prescriptions") {
                        onPrescriptionsClick();
                    } else if (mHealthToolList.get(position).getName() == "First Aid Information") {
                        onFirstAidClick();
                    } else if (mHealthToolList.get(position).getName() == "Local Health Listings") {
                        onLocalHealthListingsClick();
                    } else if (mHealthToolList.get(position).getName() == "Medical Terms") {
                        onTermsClick();
                    } else if (mHealthToolList.get(position).getName() == "Tests & Procedures") {
                        onTestsClick();
                    } else if (mHealthToolList.get(position).getName() == "Saved") {
                        onSavedClick(null);
                    }
                }
            });
        }

        // Fills the list after the adapter is attached; the adapter reads mHealthToolList
        // directly, so it picks the entries up on its first layout.
        setHealthToolList();

        // The ad container view and its fragment share one id; the search focus listener uses both
        // to hide and pause the ad.
        mAdView = findViewById(R.id.advertisement_fragment);
        mAdFragment = (AdFragment) getSupportFragmentManager().findFragmentById(R.id.advertisement_fragment);
    }

    /**
     * Clears and rebuilds the entries in a fixed display order: eight entries, or nine when the
     * prescriptions setting is on. It is called from onCreate and again after each update run.
     */
    private void setHealthToolList() {

        if (mHealthToolList == null) {
            mHealthToolList = new ArrayList<HealthToolType>();
        }

        mHealthToolList.clear();

        HealthToolType h = new HealthToolType();
        h.setName("Symptom Checker");
        mHealthToolList.add(h);

        HealthToolType h1 = new HealthToolType();
        h1.setName("Conditions");
        mHealthToolList.add(h1);

        HealthToolType h2 = new HealthToolType();
        h2.setName("Medicine");
        mHealthToolList.add(h2);

        // the prescriptions entry is only shown when the remote walgreens driver setting is on
        String walgreensDriverSetting = Settings.singleton(this).getWalgreensDriverSetting();
        // Only the value "1", compared without regard to case, shows the entry; null or any other
        // value leaves it out.
        if (walgreensDriverSetting != null && walgreensDriverSetting.equalsIgnoreCase("1")) {
            HealthToolType h3 = new HealthToolType();
            h3.setName("Refill & Transfer Prescriptions");
            mHealthToolList.add(h3);
        }

        HealthToolType h4 = new HealthToolType();
        h4.setName("First Aid Information");
        mHealthToolList.add(h4);

        HealthToolType h5 = new HealthToolType();
        h5.setName("Local Health Listings");
        mHealthToolList.add(h5);

        HealthToolType h6 = new HealthToolType();
        h6.setName("Medical Terms");
        mHealthToolList.add(h6);

        HealthToolType h7 = new HealthToolType();
        h7.setName("Tests & Procedures");
        mHealthToolList.add(h7);

        HealthToolType h8 = new HealthToolType();
        h8.setName("Saved");
        mHealthToolList.add(h8);

    }

    /**
     * Unlike the other launchers this leaves mForceLoadNewAd unchanged, so returning from this
     * screen uses the rotation-based ad request.
     */
    public void onPrescriptionsClick() {
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        tracking.setBeacon("ht");
        Intent i = new Intent(this, WalgreensRxActivity.class);
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();

        comScore.onEnterForeground();

        // The flag is consumed here: a pending launch gets a brand-new ad, and otherwise the ad
        // choice depends on whether the activity was just recreated.
        if (mForceLoadNewAd) {
            AdFragment.requestNewAd(this, "1006", "610", getAdCacheKey());
            mForceLoadNewAd = false;
        }
        else {
            AdFragment.requestAdBasedOnRotationState(this, mSavedInstanceState, "1006", "610", getAdCacheKey());
        }

        // Must come after the ad request, because sendOmniturePing nulls mSavedInstanceState,
        // which that request reads.
        sendOmniturePing();


        boolean isReturningFromBackground = Settings.singleton(this)
                .getIsReturningFromBackground();

        // Stored as a string setting; a missing value defaults to "false", which means the check
        // has never run since install.
        boolean hasPreviouslyCheckedForUpdate = Boolean.parseBoolean(Settings
                .singleton(this).getSetting("HasCheckedVerXml",
                        "false"));

        // saving the settings as soon as we confirm that we have gone through
        // this check
        if (!hasPreviouslyCheckedForUpdate) {
            // Stored before the updater starts, so even if the update fails it is not treated as a
            // first run again.
            Settings.singleton(this).saveSetting(
                    "HasCheckedVerXml", "true");
        }

        // The updater runs on the very first resume after install and on every return from the
        // background; this activity gets onUpdateProcessComplete when it finishes.
        if (isReturningFromBackground || !hasPreviouslyCheckedForUpdate) {
            Updater.setup(this);
            Updater.runUpdater(this, this);
        }


        BackgroundDetectorService.runOnResume(this);
        CrashSender.checkDiagnosticsSend(this);
        // Each visit to this screen drops any body parts and label left over from an earlier
        // symptom checker session.
        clearSymptomCheckerSymptoms();

        setProgressBarIndeterminateVisibility(false);
    }

    private void clearSymptomCheckerSymptoms(){
        CurrentSession.singleton().saveSetting("bodyPartsWithSymptom", null);
        Settings.singleton(this).saveSetting("currentBodyPartLabel", "");
    }

    private void sendOmniturePing() {
        HealthToolTracking tracking;

        tracking = HealthToolTracking.sharedTracking();

        // The page is tracked on a fresh start, or when a non-empty beacon is set. Example: a
        // rotation recreates the activity with a bundle and an empty beacon, so no page view is
        // sent. A later resume from another screen is tracked, because the bundle is nulled below.
        if ((mSavedInstanceState == null)
                || ((tracking.getBeacon() != null) && (!(tracking
                .getBeacon().equalsIgnoreCase(""))))) {

            tracking.setCurrentSection(mSection);

            HashMap<String, String> data = new HashMap<String, String>();

            data.put("pageName", mPageName);

            tracking.pageTrackingWithDictionary(data, this);

        }

        // After the first resume the bundle is dropped, so later resumes count as fresh for
        // tracking and ad rotation.
        mSavedInstanceState = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

        comScore.onExitForeground();

        // Collapses the search box so it does not come back expanded, with the ad still hidden,
        // when the user returns.
        if (mSearchMenuItem != null) {
            MenuItemCompat.collapseActionView(mSearchMenuItem);
        }
    }

    // Set up the Actionbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.tools_main_action, menu);

        mSearchMenuItem = menu.findItem(R.id.actionitem_search);
        mSearchView = (SearchView) MenuItemCompat
                .getActionView(mSearchMenuItem);

        // Registering this activity as the query listener is what starts suggestion searches as
        // the user types.
        mSearchView.setQueryHint(getString(R.string.action_search));
        mSearchView
                .setOnQueryTextListener(HealthToolMainActivity.this);
        mSearchView.setOnSearchClickListener(this);

        mSearchAutoComplete = (SearchView.SearchAutoComplete) mSearchView
                .findViewById(R.id.search_src_text);

        mSearchAutoComplete.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A threshold of 1 lets the dropdown show suggestions after a single typed character.
        mSearchAutoComplete.setThreshold(1);

        mSearchAutoComplete
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Non-search actions return false so the widget's default editor handling
                        // still runs.
                        boolean returnValue = true;

                        // Checks the search key press event.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            HealthToolTracking tracking;

                            tracking = HealthToolTracking.sharedTracking();

                            // The "go" label marks a search-key submission, and the suggestion
                            // count is recorded alongside it. The adapter is assigned further down
                            // in this method, before the user can type.
                            tracking.setSearchBeacon(mSearchAutoComplete
                                            .getText().toString(),
                                    "go",
                                    mSearchResultsAdapter.getCount()
                            );

                            // The typed text becomes both the search query parameter and the page
                            // title, "Search: " plus the text.
                            String url = mSearchAutoComplete.getEditableText()
                                    .toString();

                            Intent i = new Intent(HealthToolMainActivity.this,
                                    CustomWebViewActivity.class);
                            i.putExtra(
                                    "com.beltenex.android.EXTRAS_WEBVIEW_URL",
                                    "http://m.healthportal.example/mobile-search/default.htm?query=" + url);
                            i.putExtra(
                                    "com.beltenex.android.EXTRAS_WEBVIEW_NAME",
                                    "Search: " + url);
                            i.putExtra(
                                    "com.beltenex.android.EXTRAS_WEBVIEW_LOAD_AD",
                                    true);
                            i.putExtra(
                                    "com.beltenex.android.EXTRAS_WEBVIEW_APP_SECTION",
                                    "610");
                            i.putExtra(
                                    "com.beltenex.android.EXTRAS_LANDSCAPE_FULL",
                                    true);

                            // Set before launching so the return to this screen loads a new ad.
                            mForceLoadNewAd = true;

                            startActivity(i);
                        } else {
                            returnValue = false;
                        }

                        return returnValue;
                    }
                });

        // Taps on suggestion rows go to this activity's onItemClick, not to the tool list
        // listener.
        mSearchAutoComplete.setOnItemClickListener(this);

        mSearchResultsAdapter = new SearchResultsAdapter(this);

        mSearchAutoComplete.setAdapter(mSearchResultsAdapter);

        mSearchAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean isFocused) {
                if (isFocused) {
                    //search box focused, pause Ad
                    if (mAdView != null && mAdView.getVisibility() == View.VISIBLE && mAdFragment != null) {
                        mAdView.setVisibility(View.GONE);
                        mAdFragment.pauseAd();
                    }
                } else {
                    //search box is no longer focused, resume Ad
                    if (mAdView != null && mAdView.getVisibility() == View.GONE && mAdFragment != null) {
                        mAdView.setVisibility(View.VISIBLE);
                        mAdFragment.resumeAd();
                        MenuItemCompat.collapseActionView(mSearchMenuItem);
                    }
                }
            }
        });
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the sign-in item's title tracks the current
        // login state.
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.register_menu);
            if (item != null) {
                setRegisterMenu(item);
            }
        }

        return true;
    }

    private void setRegisterMenu(MenuItem item) {
        if (item != null) {
            item.setTitle(getLoginStatus());
        }
    }

    private String getLoginStatus() {
        boolean userCannotSignUp = Settings.isUserUnderAge();
        // Worked cases: any logged-in user gets "Sign Out"; an under-age user who is logged out
        // gets "Sign In"; other logged-out users get "Sign In" if they have ever logged in, and
        // "Sign Up" if they never have.
        return userCannotSignUp ? (Settings.singleton(this).isLoggedIn() ? "Sign Out"
                : "Sign In")
                : Settings.singleton(this).isLoggedIn() ? "Sign Out"
                : Settings.singleton(this).getHasEverLoggedIn() ? "Sign In"
                : "Sign Up";
    }

    /*
     * This method is called when an item is selected in the ActionBar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = false;

        if (item != null) {
            if (item.getItemId() == R.id.register_menu) {
                // The register item's action depends on its current title, which getLoginStatus
                // sets.
                handleRegisterButtonClick(item);
                returnValue = true;
            } else if (item.getItemId() == R.id.settings_menu) {
                HealthToolTracking tracking = HealthToolTracking
                        .sharedTracking();
                tracking.setBeacon("settings");

                Intent i = new Intent(this, SettingsActivity.class);

                mForceLoadNewAd = true;

                startActivity(i);
                returnValue = true;
            }
        }

        return returnValue;
    }

    private void handleRegisterButtonClick(MenuItem item) {
        if (item != null) {
            // The cast holds because this class only ever sets String titles on this item.
            String bTitle = (String) item.getTitle();
            if (bTitle.equalsIgnoreCase("Sign Out")) {
                // The title changes right away, before onPrepareOptionsMenu runs again.
                item.setTitle("Sign In");
                UserEvents.signOut(this, mSection);
            } else if (bTitle.equalsIgnoreCase("Sign In")) {
                Intent intent = new Intent(this, SignInActivity.class);
                intent.putExtra("RequestCode", 1006);

                mForceLoadNewAd = true;

                startActivityForResult(intent,
                        1006);
            } else {
                // Reached only when the title is "Sign Up", which opens the legal notice screen
                // ahead of registration.
                HealthToolTracking.sharedTracking().setBeacon(
                        "saved");
                Intent intent = new Intent(this, LegalShortNoticeActivity.class);
                intent.putExtra("RequestCode", 1006);

                mForceLoadNewAd = true;

                startActivityForResult(intent,
                        1006);
            }
        }
    }

    // methods for SearchView
    @Override
    public boolean onQueryTextChange(String newText) {
        // Each non-empty change starts a new search task. The serial executor runs them one at a
        // time in the order typed. Cleared text only hides the progress spinner.
        if (newText != null && !newText.equalsIgnoreCase("")) {
            setProgressBarIndeterminateVisibility(true);

            SearchBelteNexTask searchTask = new SearchBelteNexTask(this, this);

            if (Build.VERSION.SDK_INT >= 11) {
                searchTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, newText);
            } else {
                searchTask.execute(newText);
            }
        } else {
            setProgressBarIndeterminateVisibility(false);
        }

        // Returning false leaves the SearchView's default behaviour in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submission is handled by the editor action listener set up in onCreateOptionsMenu, so
        // this does nothing.
        return false;
    }

    @Override
    public void onSearchCompleted(String searchedText,
                                  ArrayList<SearchResultObject> searchTextResultList) {
        // Called when a search task finishes; hides the spinner and gives the dropdown adapter
        // both the text that was searched and its results.
        setProgressBarIndeterminateVisibility(false);

        mSearchResultsAdapter.setNewList(searchedText, searchTextResultList);
    }

    // Click event listener for search bar
    @Override
    public void onClick(View v) {
        // Only the search view's own opening click is tracked as a visit to the search page.
        if (v == mSearchView) {
            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
            tracking.trackSearchPage(this);
        }
    }

    // End click event listener for search bar
    public void onSymptomCheckerClick() {
        Intent intent;
        // The symptom checker settings screen comes first whenever age or gender is missing.
        boolean shouldShowSymptomCheckerSettings = showSymptomCheckerSettings();

        if (shouldShowSymptomCheckerSettings) {

            intent = new Intent(this, SymptomCheckerSettingActivity.class);

        } else {
            HealthToolTracking.sharedTracking().setBeacon(
                    "sc");
            intent = new Intent(this, SymptomCheckerMainActivity.class);
        }

        mForceLoadNewAd = true;

        startActivity(intent);
    }

    /**
     * Returns true when age is still the default "0" or gender is not M or F, compared without
     * regard to case. Example: age "34" with gender "N" gives true; age "34" with gender "f" gives
     * false.
     */
    private boolean showSymptomCheckerSettings() {
        boolean isGenderSet = false;
        String gender = Settings.singleton(this).getSetting(
                "gender", "N");

       if (gender.equalsIgnoreCase("M")
               || gender.equalsIgnoreCase("F"))
           isGenderSet = true;



        return Settings.singleton(this)
                .getSetting("age", "0")
                .equals("0") || !isGenderSet;
    }

    public void onDrugsClick() {
        HealthToolTracking.sharedTracking().setBeacon(
                "medicine");

        Intent i = new Intent(this, DrugsMainActivity.class);

        mForceLoadNewAd = true;

        startActivity(i);
    }

    public void onConditionsClick() {
        HealthToolTracking.sharedTracking().setBeacon(
                "conditions");
        Intent i = new Intent(this, ConditionsMainActivity.class);

        mForceLoadNewAd = true;

        startActivity(i);
    }

    public void onLocalHealthListingsClick() {
        HealthToolTracking.sharedTracking().setBeacon(
                "localhealth");
        Intent i = new Intent(this, LHLMainActivity.class);

        mForceLoadNewAd = true;

        startActivity(i);

    }

    public void onTestsClick() {
        HealthToolTracking.sharedTracking().setBeacon(
                "tests");
        Intent i = new Intent(this, TestsMainActivity.class);

        mForceLoadNewAd = true;

        startActivity(i);
    }

    public void onTermsClick() {
        HealthToolTracking.sharedTracking().setBeacon(
                "terms");

        Intent i = new Intent(this, TermsMainActivity.class);

        mForceLoadNewAd = true;

        startActivity(i);
    }

    /**
     * Sets no beacon before launching, unlike the other tool launchers.
     */
    public void onFirstAidClick() {
        Intent i = new Intent(this, FirstAidActivity.class);

        mForceLoadNewAd = true;

        startActivity(i);
    }

    public void onSavedClick(View view) {
        Intent intent;

        // Logged-in users go straight to the saved screen. Users who have logged in before get
        // sign-in. Users who never have either get sign-in if under age, or the account-required
        // alert.
        if (Settings.singleton(this).isLoggedIn()) {
            HealthToolTracking.sharedTracking().setBeacon(
                    "saved");

            intent = new Intent(this, SavedMainActivity.class);

            mForceLoadNewAd = true;

            startActivity(intent);
        } else if (Settings.singleton(this).getHasEverLoggedIn()) {
            intent = new Intent(this, SignInActivity.class);
            intent.putExtra("RequestCode", OPEN_SAVED);

            mForceLoadNewAd = true;

            startActivityForResult(intent, OPEN_SAVED);
        } else {
            // Under-age users are sent to sign-in and never see the sign-up option in the alert.
            if (Settings.isUserUnderAge()) {
                intent = new Intent(this, SignInActivity.class);
                intent.putExtra("RequestCode", OPEN_SAVED);

                mForceLoadNewAd = true;

                startActivityForResult(intent, OPEN_SAVED);
            } else {

                displayAccountRequiredAlert();
            }
        }
    }

    /**
     * Both buttons launch with OPEN_SAVED, so a successful sign-in or sign-up through either one
     * ends on the saved screen via onActivityResult.
     */
    private void displayAccountRequiredAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Account Required");
        builder.setMessage("To start saving drugs, conditions, first aid topics, & articles you must create a HealthPortal account.\n\nIf you've registered on our website healthportal.example, that works here too!");
        builder.setPositiveButton("Sign In",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(HealthToolMainActivity.this,
                                SignInActivity.class);
                        intent.putExtra("RequestCode", OPEN_SAVED);

                        mForceLoadNewAd = true;

                        startActivityForResult(intent, OPEN_SAVED);
                    }
                });
        builder.setNegativeButton("Sign Up",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(HealthToolMainActivity.this,
                                LegalShortNoticeActivity.class);
                        intent.putExtra("RequestCode", OPEN_SAVED);

                        mForceLoadNewAd = true;

                        startActivityForResult(intent, OPEN_SAVED);
                    }
                });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String loginCookie = Settings.singleton(this).getLoginCookie();
        // Success is judged by a non-empty login cookie, not by resultCode. Any OPEN_SAVED return
        // with a cookie opens the saved screen, while returns from the register menu's request
        // code only reach the super call.
        if (requestCode == OPEN_SAVED && loginCookie != null
                && !loginCookie.isEmpty()) {
            Intent intent = new Intent(this, SavedMainActivity.class);

            mForceLoadNewAd = true;

            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // The position indexes the suggestion adapter, not the tool list.
        SearchResultObject obj = mSearchResultsAdapter.getItem(position);
        HealthToolTracking tracking;

        tracking = HealthToolTracking.sharedTracking();

        // The tapped row's position is recorded as text, alongside the typed text and the
        // suggestion count.
        tracking.setSearchBeacon(mSearchAutoComplete.getText().toString(),
                "" + position,
                mSearchResultsAdapter.getCount()
        );

        // Nothing opens when the adapter has no item at that position, but the tracking beacon
        // above has already been set.
        if (obj != null) {
            String url = obj.getText();

            Intent i = new Intent(this, CustomWebViewActivity.class);

            i.putExtra("com.beltenex.android.EXTRAS_WEBVIEW_URL",
                    "http://m.healthportal.example/mobile-search/default.htm?query=" + url);
            i.putExtra("com.beltenex.android.EXTRAS_WEBVIEW_NAME", "Search: "
                    + url);
            i.putExtra("com.beltenex.android.EXTRAS_WEBVIEW_LOAD_AD", true);
            i.putExtra("com.beltenex.android.EXTRAS_WEBVIEW_APP_SECTION",
                    "610");
            i.putExtra("com.beltenex.android.EXTRAS_LANDSCAPE_FULL", true);

            // This extra is the only difference from the search-key path's intent and marks the
            // search as coming from a suggestion tap.
            i.putExtra("com.beltenex.android.ISHEALTHTOOLSEARCH", true);

            mForceLoadNewAd = true;

            startActivity(i);

        }
    }


    /**
     * Reads the outer mHealthToolList directly, so notifyDataSetChanged after setHealthToolList is
     * enough to show a rebuilt list.
     */
    public class HealthToolListAdapter extends BaseAdapter {

        private class ViewHolder {
            ImageView image;
            TextView text1;
            TextView text2;
        }

        @Override
        public int getCount() {
            return mHealthToolList.size();
        }

        @Override
        public HealthToolType getItem(int position) {
            return mHealthToolList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; row clicks work from position, never from id.
            return 0;
        }

        /**
         * Waits for layout, then checks whether the last line of the title was cut off with an
         * ellipsis. If so it sets the shared flag and refreshes the list, so every row is drawn
         * again at the smaller size. The listener removes itself after its first callback, using
         * the older method name before Jelly Bean.
         */
        private void checkToSeeIfTextIsEllipsized( final TextView tt) {
            ViewTreeObserver vto = tt.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Layout l = tt.getLayout();
                    if ( l != null){
                        int lines = l.getLineCount();
                        // A layout with no lines has no last line to test, so a count of zero
                        // skips the check.
                        if ( lines > 0 )
                            if ( l.getEllipsisCount(lines-1) > 0)
                            {
                                mListTextEllipsized = true;
                                notifyDataSetChanged();
                            }

                    }
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        tt.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        tt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Each new row view is inflated once and keeps its child views in a holder tag, so
            // recycled rows skip the lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.health_tools_row, parent, false);

                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.healthToolIcon);
                holder.text1 = (TextView) convertView.findViewById(R.id.healthToolRowTitle);
                holder.text2 = (TextView) convertView.findViewById(R.id.healthToolRowSubTitle);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final TextView tt = holder.text1;
            TextView ttt = holder.text2;
            // Hidden first because a recycled row may still show the subtitle from the
            // prescriptions row.
            ttt.setVisibility(View.GONE);
            ImageView iv = holder.image;
            tt.setTextColor(getResources()
                    .getColor(R.color.list_name_txt_color));

            if (tt != null) {
                String name = mHealthToolList.get(position).getName();

                if ((name != null) && (name.length() > 0)) {

                    tt.setText(name);
                    // setTextSize with a bare number uses scaled pixels, so once the flag is set
                    // every title is drawn at 17sp.
                    if ( mListTextEllipsized ){
                        tt.setTextSize(17);
                    }
                    // check for width issue with the 'Prescriptions' line on small screen, set to smaller text size
                    if (!mListTextEllipsized && name.equalsIgnoreCase("Refill & Transfer Prescriptions") ) {
                         checkToSeeIfTextIsEllipsized(tt);
                    }
                    if (iv != null) {
                        // Icons are picked by the same name literals that setHealthToolList uses;
                        // a name with no branch keeps whatever image the recycled view already
                        // had.
                        if (name == "Symptom Checker") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_symptomchecker));
                        } else if (name == "Conditions") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_conditions));
                        } else if (name == "Medicine") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_medicine));
                        } else if (name == "Refill & Transfer Prescriptions") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_walgreens));
                            // The prescriptions row is the only one that shows the subtitle.
                            ttt.setVisibility(View.VISIBLE);
                            ttt.setText("by Walgreens");
                        } else if (name == "First Aid Information") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_firstaid));
                        } else if (name == "Local Health Listings") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_localhealthlistings));
                        } else if (name == "Medical Terms") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_medicalterms));
                        } else if (name == "Tests & Procedures") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_tests));
                        } else if (name == "Saved") {
                            iv.setImageDrawable(getResources()
                                    .getDrawable(R.drawable.ht_icon_save));
                        }
                    }
                }
            }

            return convertView;
        }
    }

    @Override
    public Bundle getSavedInstanceState() {
        // Returns the creation bundle until the first resume's tracking call sets it to null;
        // after that it returns null.
        return mSavedInstanceState;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving the flag lets a launch that happened just before recreation still get a fresh ad
        // on the next resume.
        outState.putBoolean(FORCE_LOAD_NEW_AD_KEY, mForceLoadNewAd);
    }

    // Ad Caching
    private String getAdCacheKey() {
        // The simple class name gives this screen its own cache entry for ads.
        return getClass().getSimpleName();
    }

    @Override
    public void onUpdateProcessComplete() {
        // Rebuilds the entries so the prescriptions entry matches the setting as it stands after
        // the update, then redraws the list.
        setHealthToolList();

        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
