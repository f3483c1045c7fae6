/*
 * Runs the medicines tool. An action-bar drop-down switches among saved drugs, top searches, an
 * A-Z letter index and a pill identifier. Each choice swaps fragments into the top frame or, in
 * landscape, into the content frame beside a detail pane. The integer mPortFragmentId names the
 * current screen (2 detail, 3 web view, 6 list, 7 index, 8 pill results, 9 pill form) and doubles
 * as that fragment's tag, so layout, menus and back navigation all branch on it. Background tasks
 * report letter lists, top searches, search suggestions and saved drugs through listener
 * callbacks. Selection state survives recreation through onSaveInstanceState and didRotate.
 */
package com.beltenex.android.activity.healthtools.drugs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolListFragment;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.activity.healthtools.RemoteHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.SavedNoItemsFragment;
import com.beltenex.android.activity.healthtools.SearchAndSavedItemsActionBarActivity;
import com.beltenex.android.activity.healthtools.adapters.ActionBarDropDownAdapter;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentEvent;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentLoadingComplete;
import com.beltenex.android.activity.healthtools.webview.CustomWebViewFragment;
import com.beltenex.android.activity.messaging.SendMessage;
import com.beltenex.android.ads.AdFragment;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetCurrentHealthTool;
import com.beltenex.android.base.GetPageName;
import com.beltenex.android.base.RetryOpBaseFragment;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.AuthenticationModel;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.PillSearchParams;
import com.beltenex.android.model.RelatedArticle;
import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.DrugsListener;
import com.beltenex.android.task.GetDrugsByFirstLetterTask;
import com.beltenex.android.task.GetSavedConditionsTask;
import com.beltenex.android.task.GetSavedDrugsTask;
import com.beltenex.android.task.GetTopSearchedDrugsTask;
import com.beltenex.android.task.HealthToolClickListener;
import com.beltenex.android.task.HealthToolDetailUpdater;
import com.beltenex.android.task.OnHealthToolSearchListener;
import com.beltenex.android.task.OnLinkClickedListener;
import com.beltenex.android.task.SearchDrugsTask;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements every listener interface the screen needs, so it can pass itself to the search view,
 * the drop-down, the background tasks and each child fragment. All callbacks therefore land on
 * this one object and share its fields, which is why almost every method reads or writes
 * mPortFragmentId, mSelectedNavIndex and the current health tool.
 */
public class DrugsMainActivity extends SearchAndSavedItemsActionBarActivity implements OnHealthToolSearchListener,
        ActionBar.OnNavigationListener, SearchView.OnQueryTextListener, HealthToolDetailUpdater, HealthToolClickListener,
        AdapterView.OnItemClickListener, DrugsListener, OnLinkClickedListener,
        View.OnClickListener, SendMessage, OnFragmentLoadingComplete, GetPageName,
        GetCurrentHealthTool, OnFragmentEvent, RetryOpBaseFragment.CanShowNoNetworkDialog {

    /**
     * Positions of the action-bar drop-down items. handleSelectedNavItem compares the position it
     * receives against these, so their values must follow the order of the list handed to the
     * drop-down adapter in configureActionBar.
     */
    private static final int SECURE_AREA_INDEX = 0;
    private static final int TOP_SEARCHES_INDEX = 1;
    private static final int A_Z_INDEX = 2;
    private static final int PILL_ID_INDEX = 3;

    /**
     * Bundle key under which onSaveInstanceState stores mShouldShowNoMedicineMessage; didRotate
     * reads it back so the empty-letter message can be shown again after recreation.
     */
    private static final String IS_NO_MEDICINE_MESSAGE_SHOWING_KEY = "isNoMessageMedicineShowingKey";

    // the search params for the pill id search
    private PillSearchParams mSearchParams = null;

    /**
     * Fixed section name, set on the shared tracking object in onCreate and passed to
     * HealthToolUtils.saveRemoveItem when the save action is chosen.
     */
    private final String mSection = "medicine";
    /**
     * Value returned by getPageName for tracking. It is overwritten as the screen changes, for
     * example to the selected letter, "topsearch", "my", "pillid", a drug name or the last path
     * segment of an opened link.
     */
    private String mPageName = "az";
    /**
     * Set by onItemClick when a search result is picked. While it is true, onHealthToolClicked
     * does not set the drug-name tracking beacon, since onItemClick has already sent a search
     * beacon.
     */
    private boolean mClickedOnSearchResult = false;
    /**
     * True until the first onNavigationItemSelected returns. loadDrugForLetter checks it so that
     * the drop-down selection made during onCreate does not trigger an ad request.
     */
    private boolean mNavigationItemSelectedFirstRun = true;

    // fragments
    private RemoteHealthToolDetailFragment mRemoteHealthToolDetailFragment;
    /**
     * Each field caches the fragment instance for one screen id. getPortraitFragmentWithId and the
     * attach methods refresh them from the FragmentManager by tag, so after recreation they point
     * at the restored instances.
     */
    private DrugsMainFragment mDrugsA2ZFragment;
    private PillIDFragment mPillIdFragment;
    private PillIDSearchResultsFragment mPillIdSearchResultsFragment;
    private SavedNoItemsFragment mSavedNoItemsFragment;

    // stored data ids
    private int mPortFragmentId = 7;
    /**
     * Letter whose drug list was last requested or received; onDrugsReceived derives it from the
     * first drug name. An empty value means no letter has been chosen yet, which makes portrait
     * back navigation return to the A-Z index instead of a letter list.
     */
    private String mDrugLetter = "";

    // flag for referencing showing of pill ID search results
    private boolean mShowPillSearchIsLandscape = false;
    /**
     * Search task currently running, or null when none. onSearchCompleted and onCancelled reset
     * it, and onQueryTextChange uses it to decide between cancelling a search and starting one.
     */
    private SearchDrugsTask mLastSearchDrugsTask;
    /**
     * Pill ID form state (colour, shape, their drawables and imprint text). reinitPillIdData fills
     * it from the saved bundle and onMessageReceived replaces it; it is then copied into the pill
     * fragment and into the outgoing saved state.
     */
    private Bundle mSavedPillIdState;

    // flag for letter scrolling in landscape if no response
    private boolean mLastLoadDrugForLetterSuccess = true;
    /**
     * Last saved-drugs task. executeGetSavedItemsTask starts a new one only when this is null or
     * no longer running, because an AsyncTask instance can be executed only once.
     */
    private GetSavedDrugsTask mTask;
    /**
     * Set in onPause and cleared in onResume; onDrugsReceived drops any results that arrive while
     * it is true.
     */
    private boolean mIsActivityPaused = false;
    /**
     * Whether the empty-letter message should be visible. addNoDrugsMessage sets it,
     * removeNoDrugsMessage clears it, and it is kept across recreation.
     */
    private boolean mShouldShowNoMedicineMessage = false;
    private CustomWebViewFragment mCustomWebViewFragment;
    /**
     * Inflated once and then reused. Whether it has a parent tells whether it is currently
     * attached, so addNoDrugsMessage never adds it twice.
     */
    private View mNoMedicineMessageView;
    /**
     * Set in onPause. The next fragment-loaded callback on a phone clears it and requests a fresh
     * ad rather than the cached one.
     */
    private boolean mActivityClosedDueToPause = false;
    /**
     * Network-error dialog raised by onDrugsNetworkFailure. While it is non-null, the detail
     * fragment's own dialog is not shown, so two dialogs never stack; its callbacks and onPause
     * reset it.
     */
    private AlertDialog mNoNetworkAlert;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // -1 means no drop-down item has been handled yet, so the first handleSelectedNavItem call
        // does not count as an index change. didRotate replaces it with the saved index when one
        // exists.
        mSelectedNavIndex = -1;

        // Copies the pill form fields out of the saved bundle before any fragment is built, so a
        // pill ID fragment created later in this method can be given its previous state.
        reinitPillIdData(savedInstanceState);

        configureActionBar();

        // tailor omniture for medicines
        final HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        tracking.setCurrentSection(mSection);

        final FragmentManager fragManager = getSupportFragmentManager();
        // mPortFragmentId still holds its default of 7 here because didRotate has not run yet, so
        // this looks up the A-Z fragment. Both lookups pick up any instances the FragmentManager
        // restored.
        mDrugsA2ZFragment = (DrugsMainFragment) fragManager.findFragmentByTag(mPortFragmentId + "");
        mListFragment = (HealthToolListFragment) fragManager.findFragmentByTag("6");

        // create the fragments
        if (mDrugsA2ZFragment == null)
            mDrugsA2ZFragment = new DrugsMainFragment();

        if (mListFragment == null) {
            mListFragment = new HealthToolListFragment();
        }
        // Detaches the two list fragments from whatever container they were restored into and runs
        // the removal at once. The FragmentManager refuses to move an attached fragment to a
        // different container id, and layoutFragments may place them elsewhere for the new
        // orientation.
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        fragTransaction.remove(mDrugsA2ZFragment);
        fragTransaction.remove(mListFragment);
        fragTransaction.commit();
        fragManager.executePendingTransactions();

        // set up the containers here
        initializeFrames();

        // restore state after rotation, otherwise clear the cached ad data on phones
        if (savedInstanceState != null) {

            // Fields and the orientation beacon are restored only when the activity is being
            // recreated, for example after a rotation.
            didRotate(savedInstanceState, tracking);

        } else if (isPhone()) {

            // A fresh start on a phone drops any ad cached under this activity's key, so the first
            // ad shown is not left over from an earlier visit.
            Settings.singleton(this).clearSavedAdData(getAdCacheKey());
        }

        // Reselects the restored drop-down item, or the A-Z item on a fresh start.
        if (mSelectedNavIndex >= 0) {

            getSupportActionBar().setSelectedNavigationItem(mSelectedNavIndex);
        } else {

            getSupportActionBar().setSelectedNavigationItem(A_Z_INDEX);
        }
        // Runs after didRotate because it branches on the restored mPortFragmentId and on
        // orientation. On a fresh start that value is 7, so the A-Z index is laid out.
        layoutFragments();
        setAdsOnFragmentLoadingListener(this);
    }

    /**
     * Reads back everything onSaveInstanceState wrote. Missing ints come back as 0, so a bundle
     * without the fragment id gives mPortFragmentId 0, which getPortraitFragmentWithId treats like
     * 7. The beacon is "land" in landscape and "port" on a tablet in portrait, and is not set on a
     * phone in portrait.
     */
    private void didRotate(Bundle savedInstanceState, HealthToolTracking tracking) {

        if (isInLandscape()) {

            tracking.setBeacon("land");
        } else if (!isPhone()) {

            tracking.setBeacon("port");
        }

        Parcelable healthTool = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
        if (healthTool != null && healthTool instanceof HealthTool) {
            mCurrentHealthTool = (HealthTool) healthTool;
        }

        Parcelable search = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_PILL_SEARCH_PARAMS");
        if (search != null && search instanceof PillSearchParams) {
            mSearchParams = (PillSearchParams) search;
        }

        Parcelable link = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_LINK_HEALTH_TOOL");
        if (link != null && link instanceof HealthTool) {
            mLinkHealthTool = (HealthTool) link;
        }

        mDrugLetter = savedInstanceState.getString("com.beltenex.android.EXTRAS_DRUG_LETTER");
        mSelectedNavIndex = savedInstanceState.getInt("com.beltenex.android.EXTRAS_SELECTED_NAV_INDEX");
        mPortFragmentId = savedInstanceState.getInt("com.beltenex.android.EXTRAS_FRAG_IN_PORT_ID");
        mShowPillSearchIsLandscape = savedInstanceState.getBoolean("com.beltenex.android.EXTRAS_SHOW_PILL_SEARCH_LAND");
        mShouldShowNoMedicineMessage = savedInstanceState.getBoolean(IS_NO_MEDICINE_MESSAGE_SHOWING_KEY);
    }

    @Override
    public void onPause() {

        super.onPause();

        // The network dialog is dismissed on pause so it is not left attached to a window that may
        // be destroyed. mNoNetworkAlert is cleared only if the dialog was showing.
        if(mNoNetworkAlert != null)
        {
            if(mNoNetworkAlert.isShowing())
            {
                mNoNetworkAlert.dismiss();
                mNoNetworkAlert = null;
            }
        }

        // Both flags are read later. mIsActivityPaused makes onDrugsReceived ignore results until
        // onResume, and mActivityClosedDueToPause makes the next phone ad request fetch a new ad.
        mIsActivityPaused = true;
        mActivityClosedDueToPause = true;

        // Gives the suggestion adapter an empty list with an empty query, so stale results are not
        // shown on return.
        clearSearchList("");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        mIsActivityPaused = false;
    }

    /**
     * Puts the action bar into list navigation with this activity as the drop-down listener; the
     * adapter's item order defines the meaning of the *_INDEX constants.
     */
    private void configureActionBar() {

        // turn on icon for up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setIcon(R.drawable.beltenex_icon);

        showActionBarDropDown();

        ActionBarDropDownAdapter dropDownAdapter = new ActionBarDropDownAdapter(this,
                createDropDown(getString(R.string.health_tool_medicine)));
        getSupportActionBar().setListNavigationCallbacks(dropDownAdapter, this);
    }

    /**
     * Inflates the detail frames layout into the content frame in portrait or into the detail
     * frame in landscape, and hides the map layout. onCreate calls it before layoutFragments
     * places any fragment.
     */
    private void initializeFrames() {

        int containerFrame = R.id.content_frame;

        if (isInLandscape()) {

            containerFrame = R.id.detail_frame;
        }

        FrameLayout item = findViewById(containerFrame);
        final View child = getLayoutInflater().inflate(R.layout.detail_frames, null);
        item.addView(child);
        findViewById(R.id.map_layout).setVisibility(View.GONE);
    }

    private void layoutFragments() {

        if (isInLandscape()) {

            layoutFragmentsForLandscape();
        } else {

            layoutFragmentForPort();
        }
    }

    /**
     * Landscape shows a list or the index in the content frame and a detail in the top frame. Id
     * 9, the pill ID form, hides the content frame and takes the screen alone; every other id
     * shows it.
     */
    private void layoutFragmentsForLandscape() {

        if (mPortFragmentId == 9) {

            findViewById(R.id.content_frame).setVisibility(View.GONE);
        } else {
            findViewById(R.id.content_frame).setVisibility(View.VISIBLE);
        }

        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();

        // For id 7 the A-Z index goes into the content frame. A fragment already in another
        // container is removed first and the removal executed, so the following replace can give
        // it the new container.
        if (mPortFragmentId == 7) {

            mPageName = "";

            mDrugsA2ZFragment = (DrugsMainFragment) fragManager.findFragmentByTag("7");
            if (mDrugsA2ZFragment == null) {

                mDrugsA2ZFragment = new DrugsMainFragment();
            }

            // ensure the A-Z fragment is removed from any other container before it is placed in the content frame
            if (mDrugsA2ZFragment.getId() != 0 && mDrugsA2ZFragment.getId() != R.id.content_frame) {

                fragTransaction.remove(mDrugsA2ZFragment);
                fragTransaction.commit();
                fragManager.executePendingTransactions();
            }

            fragTransaction = fragManager.beginTransaction();

            fragTransaction.replace(R.id.content_frame, mDrugsA2ZFragment, mPortFragmentId + "");

            final BaseFragment fragWithId = getPortraitFragmentWithId();

            if (fragWithId != mDrugsA2ZFragment) {

                layoutFragmentInContainer();
            }
        } else if (mPortFragmentId == 8 || mShowPillSearchIsLandscape) {

            // For pill search results in landscape, the drop-down is hidden and
            // attachPillIdSearchFragment puts the results in the content frame.
            hideActionBarDropDown();
            attachPillIdSearchFragment();
        } else {

            // Any other id (6, or a detail id such as 2 or 3) puts the list in the content frame.
            // When the current id names a detail fragment, layoutFragmentInContainer then places
            // that detail in the top frame; for example, id 2 restores the drug detail beside its
            // list.
            mPageName = "";

            mListFragment = (HealthToolListFragment) fragManager.findFragmentByTag("6");
            if (mListFragment == null) {

                mListFragment = new HealthToolListFragment();
            }

            // ensure the list fragment is removed from any other container before it is placed in the content frame
            if (mListFragment.getId() != 0 && mListFragment.getId() != R.id.content_frame) {

                fragTransaction.remove(mListFragment);
                fragTransaction.commit();
                fragManager.executePendingTransactions();
            }

            fragTransaction = fragManager.beginTransaction();
            fragTransaction.replace(R.id.content_frame, mListFragment, "6");

            // only switch out the top fragment
            final BaseFragment fragWithId = getPortraitFragmentWithId();
            if (fragWithId != mListFragment) {

                layoutFragmentInContainer();
            }
        }

        // Commits the transaction opened last in whichever branch ran; in the pill branch it holds
        // no operations.
        fragTransaction.commit();
    }

    private void layoutFragmentForPort() {

        layoutFragmentInContainer();
    }

    /**
     * Re-attaches the fragment for mPortFragmentId. List-type fragments (the A-Z index, the list,
     * or any fragment with an empty transition tag) go into the top frame, after a removal if
     * already attached. Detail fragments are re-attached through their own attach methods, and on
     * tablets the detail page is tracked.
     */
    private void layoutFragmentInContainer() {

        final FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        final BaseFragment f = getPortraitFragmentWithId();

        // list fragments, update the page name
        if (f == mDrugsA2ZFragment || f == mListFragment || f.getTransitionTag().equalsIgnoreCase("")) {

            // In portrait the list's page name follows the drop-down: with index 2 and mDrugLetter
            // "B" it becomes "B", index 1 gives "topsearch", and index 0 gives "my".
            if (f == mListFragment && !isInLandscape()) {

                if (mSelectedNavIndex == A_Z_INDEX) {

                    mPageName = mDrugLetter;
                } else if (mSelectedNavIndex == TOP_SEARCHES_INDEX) {

                    mPageName = "topsearch";
                } else if (mSelectedNavIndex == SECURE_AREA_INDEX) {

                    mPageName = "my";
                }
            }

            // remove the fragment if it is already attached
            if (f.getId() != 0) {

                // getId() is the container id and is non-zero while the fragment is attached.
                // Removing it and executing first lets the replace below put the fragment into the
                // top frame even if it sat in another container.
                fragTransaction.remove(f);
                fragTransaction.commit();
                fragManager.executePendingTransactions();

                fragTransaction = fragManager.beginTransaction();
            }

            // in landscape the A-Z fragment is placed in the content frame instead
            if (f != mDrugsA2ZFragment || !isInLandscape()) {

                fragTransaction.replace(R.id.frame_top, f, f.getTransitionTag());
                fragTransaction.commit();
            }
        }
        // detail fragments, update tracking for select fragments
        else {

            boolean sendMetricForTool = false;

            // Only the remote detail and the web view count as tracked pages. Pill results also
            // reset the current tool, so back navigation takes the pill branch instead of the
            // detail branch.
            if (getPortraitFragmentWithId() == mRemoteHealthToolDetailFragment) {

                sendMetricForTool = true;

                attachRemoteDetailFragment(getCurrentHealthTool(), false);
            } else if (getPortraitFragmentWithId() == mCustomWebViewFragment) {

                sendMetricForTool = true;

                attachCustomWebViewFragment(getCurrentHealthTool());
            } else if (getPortraitFragmentWithId() == mPillIdFragment) {

                attachPillIDFragment();
            } else if (getPortraitFragmentWithId() == mPillIdSearchResultsFragment) {

                mCurrentHealthTool = null;
                attachPillIdSearchFragment();
                setActionBarTitle(getResources().getString(R.string.pill_id_search_results_title));
                supportInvalidateOptionsMenu();
            }

            // track the tool
            if (sendMetricForTool) {

                final HealthTool tool = getCurrentHealthTool();

                if (tool != null) {

                    // A linked article's page name is the last path segment of its URL, so a URL
                    // ending in /a/b gives "b"; other tools use their name. Tablets send page
                    // tracking here; phones do not.
                    if (tool instanceof RelatedArticle) {

                        Uri uri = Uri.parse(tool.getRemoteUrl());
                        mPageName = uri.getLastPathSegment();
                    } else {

                        mPageName = tool.getName();
                    }

                    if (!isPhone()) {

                        final HashMap<String, String> data = new HashMap<String, String>();
                        data.put("pageName", mPageName);

                        final HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                        tracking.pageTrackingWithDictionary(data, this);
                    }
                }
            }
        }
    }

    /**
     * Maps mPortFragmentId to its fragment, reusing the one registered under the same tag or
     * creating one. It stores the result in the matching field, so callers comparing against those
     * fields see the same instance. Id 7 and any unknown id, such as 0 from a missing saved value,
     * fall to the A-Z fragment.
     */
    public BaseFragment getPortraitFragmentWithId() {

        BaseFragment f;

        FragmentManager fragManager = getSupportFragmentManager();
        switch (mPortFragmentId) {
            case 2:
                mRemoteHealthToolDetailFragment = getRemoteHealthToolDetailFragment(fragManager);
                f = mRemoteHealthToolDetailFragment;
                break;
            case 3:
                f = getCustomWebViewFragment(fragManager);
                mCustomWebViewFragment = (CustomWebViewFragment) f;
                break;
            case 6:

                mListFragment = (HealthToolListFragment) fragManager.findFragmentByTag("6");
                if (mListFragment == null) {

                    mListFragment = new HealthToolListFragment();
                }

                mListFragment.setTransitionTag("6");
                f = mListFragment;

                // The list registers this activity for fragment events only while the empty-letter
                // message is pending, so its event can bring the message back after recreation.
                if (mShouldShowNoMedicineMessage) {

                    mListFragment.setOnFragmentEvent(this);
                }

                break;
            case 8:

                mPillIdSearchResultsFragment = (PillIDSearchResultsFragment) fragManager.findFragmentByTag("8");
                if (mPillIdSearchResultsFragment == null) {

                    mPillIdSearchResultsFragment = new PillIDSearchResultsFragment();
                }

                mPillIdSearchResultsFragment.setTransitionTag("8");
                mPillIdSearchResultsFragment.setOnFragmentEvent(this);

                f = mPillIdSearchResultsFragment;
                break;
            case 9:

                mPillIdFragment = (PillIDFragment) fragManager.findFragmentByTag("9");
                if (mPillIdFragment == null) {

                    mPillIdFragment = new PillIDFragment();
                }

                mPillIdFragment.setTransitionTag("9");

                // Pushes the saved pill form state into the found or newly created fragment
                // through addSavedSearchStateToPillId, since mPillIdFragment is non-null at this
                // point.
                configurePillIdDataToFragment();

                f = mPillIdFragment;

                break;
            default:
                mDrugsA2ZFragment = getDrugsA2ZFragment(fragManager);
                f = mDrugsA2ZFragment;
                break;
        }

        return f;
    }

    /**
     * Finds or creates the A-Z fragment and tags it "7", matching the id used for it in
     * mPortFragmentId.
     */
    private DrugsMainFragment getDrugsA2ZFragment(FragmentManager fragManager) {

        DrugsMainFragment f = (DrugsMainFragment) fragManager.findFragmentByTag("7");

        if (f == null) {
            f = new DrugsMainFragment();
        }

        f.setTransitionTag("7");

        return f;
    }

    /**
     * Creates a fresh pill ID fragment, registers this activity as its listener, and gives it the
     * saved form state.
     */
    private void setupPillIdFragment() {

        mPillIdFragment = new PillIDFragment();

        mPillIdFragment.setListener(this);

        addSavedSearchStateToPillId();
    }

    /**
     * Prefers mSavedInstanceState, the bundle kept from the last recreation, over
     * mSavedPillIdState. Navigation changes and clicks null mSavedInstanceState, so after that the
     * most recently received state wins. With neither present, the fragment gets a null state.
     */
    private void addSavedSearchStateToPillId() {

        Bundle b = null;
        if (mSavedInstanceState != null) {

            b = createPillIdBundle(mSavedInstanceState);
        } else if (mSavedPillIdState != null) {

            b = createPillIdBundle(mSavedPillIdState);
        }

        mPillIdFragment.setPillIdState(b);
        mPillIdFragment.setListener(this);
    }

    /**
     * Copies the five pill form keys into a new bundle; absent ints come back as 0 and an absent
     * imprint as null.
     */
    private Bundle createPillIdBundle(Bundle baseBundle) {

        Bundle b = new Bundle();
        b.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID", baseBundle.getInt(
                "com.beltenex.android.EXTRAS_SELECTED_COLOR_ID"));
        b.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_DRAWABLE", baseBundle.getInt(
                "com.beltenex.android.EXTRAS_SELECTED_COLOR_DRAWABLE"));
        b.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID", baseBundle.getInt(
                "com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID"));
        b.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_DRAWABLE", baseBundle.getInt(
                "com.beltenex.android.EXTRAS_SELECTED_SHAPE_DRAWABLE"));
        b.putString("com.beltenex.android.EXTRAS_IMPRINT_TEXT", baseBundle.getString(
                "com.beltenex.android.EXTRAS_IMPRINT_TEXT"));

        return b;
    }

    public int getSelectedIndex() {

        return mSelectedNavIndex;
    }

    /**
     * True only in landscape when the remote detail fragment sits in the detail frame, judged by
     * its container id.
     */
    public boolean isRemoteDetailPresentInLandscape() {

        boolean isPresent = false;

        if (isInLandscape() && mRemoteHealthToolDetailFragment != null &&
                mRemoteHealthToolDetailFragment.getId() == R.id.detail_frame) {

            isPresent = true;
        }

        return isPresent;
    }

    @Override
    public HealthTool getCurrentHealthTool() {

        // An open link takes precedence. Share, save, copy and open-in-browser act on the linked
        // article while it is shown, and on the drug again after back navigation clears the link.
        return mLinkHealthTool != null ? mLinkHealthTool : mCurrentHealthTool;
    }

    public void setCurrentHealthTool(HealthTool t) {

        mCurrentHealthTool = t;
    }

    public void setHealthToolList(List<HealthTool> tools) {

        mHealthToolList = tools;
    }

    public String getCurrentLetter() {

        return mDrugLetter;
    }

    /**
     * Parcelable values are written only when non-null, so didRotate leaves those fields null when
     * their keys are absent. The pill form fields are written flat at the top level, the same
     * layout that reinitPillIdData and createPillIdBundle read.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        if (mCurrentHealthTool != null) {

            outState.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", mCurrentHealthTool);
        }

        if (mSearchParams != null) {

            outState.putParcelable("com.beltenex.android.EXTRAS_PILL_SEARCH_PARAMS", mSearchParams);
        }

        if (mLinkHealthTool != null) {

            outState.putParcelable("com.beltenex.android.EXTRAS_LINK_HEALTH_TOOL", mLinkHealthTool);
        }

        outState.putString("com.beltenex.android.EXTRAS_DRUG_LETTER", mDrugLetter);
        outState.putInt("com.beltenex.android.EXTRAS_SELECTED_NAV_INDEX", mSelectedNavIndex);
        outState.putInt("com.beltenex.android.EXTRAS_FRAG_IN_PORT_ID", mPortFragmentId);
        outState.putBoolean("com.beltenex.android.EXTRAS_SHOW_PILL_SEARCH_LAND", mShowPillSearchIsLandscape);

        if (mSavedPillIdState != null) {

            outState.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID", mSavedPillIdState.getInt(
                    "com.beltenex.android.EXTRAS_SELECTED_COLOR_ID"));
            outState.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_DRAWABLE", mSavedPillIdState.getInt(
                    "com.beltenex.android.EXTRAS_SELECTED_COLOR_DRAWABLE"));
            outState.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID", mSavedPillIdState.getInt(
                    "com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID"));
            outState.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_DRAWABLE", mSavedPillIdState.getInt(
                    "com.beltenex.android.EXTRAS_SELECTED_SHAPE_DRAWABLE"));
            outState.putString("com.beltenex.android.EXTRAS_IMPRINT_TEXT", mSavedPillIdState.getString(
                    "com.beltenex.android.EXTRAS_IMPRINT_TEXT"));
        }

        outState.putBoolean(IS_NO_MEDICINE_MESSAGE_SHOWING_KEY, mShouldShowNoMedicineMessage);
    }

    @Override
    public String getPageName() {

        return mPageName;
    }

    /**
     * Chooses the menu and drop-down per orientation and screen. In landscape, pill results or a
     * full-screen detail (id 2 with the content frame gone) hide the drop-down and use the detail
     * menu. Ids 7 and 9 use the main menu and the rest use the landscape main menu. In portrait,
     * id 8 hides the drop-down and adds no menu, ids 2 and 3 use the detail menu, and the rest use
     * the main menu.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // get the current orientation
        if (isInLandscape()) {

            if (mPortFragmentId == 8 ||
                    (mPortFragmentId == 2 && findViewById(R.id.content_frame).getVisibility() == View.GONE)
                    || mShowPillSearchIsLandscape) {

                hideActionBarDropDown();
            } else {

                showActionBarDropDown();
            }

            if (mPortFragmentId == 7 || mPortFragmentId == 9 || mShowPillSearchIsLandscape
                    || (mPortFragmentId == 2 && findViewById(R.id.content_frame).getVisibility() == View.GONE)) {

                if (mShowPillSearchIsLandscape
                        || (mPortFragmentId == 2 && findViewById(R.id.content_frame).getVisibility() == View.GONE)) {

                    getMenuInflater().inflate(R.menu.health_tool_detail_action, menu);
                } else {

                    getMenuInflater().inflate(R.menu.health_tool_main_action, menu);
                }
            } else {

                // get the inflater and inflate
                getMenuInflater().inflate(R.menu.health_tool_main_landscape_action, menu);
            }
        } else {

            if (mPortFragmentId == 8) {

                hideActionBarDropDown();
            } else if (mPortFragmentId == 2 || mPortFragmentId == 3) {

                hideActionBarDropDown();

                getMenuInflater().inflate(R.menu.health_tool_detail_action, menu);
            } else {

                showActionBarDropDown();

                // get the inflater and inflate for
                getMenuInflater().inflate(R.menu.health_tool_main_action, menu);
            }
        }

        // add the search menu item for all states
        configureSearchMenuItem(this, menu, getResources().getString(R.string.health_tool_medicine),
                getString(R.string.action_drugs_search), this, this, this);

        // configure the refresher menu item
        mRefresher.configureRefreshMenuItem(menu, new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The refresh item reloads saved drugs. Returning false leaves the click
                // unconsumed, so normal menu-item handling still runs.
                executeGetSavedItemsTask();

                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // set up save icon
        final boolean isLoggedIn = Settings.singleton(this).isLoggedIn();
        // The save icon shows the saved state only for a logged-in user whose current tool is in
        // the database. findItem returns null when the inflated menu has no save action, so both
        // branches guard against it.
        if (isLoggedIn && BelteNexSavedDataSQLHelper.isHealthToolSaved(this, getCurrentHealthTool())) {

            // update to saved
            MenuItem item = menu.findItem(R.id.action_health_tool_save);
            if (item != null)
                item.setIcon(getResources().getDrawable(R.drawable.saved));
        } else {

            // update to not saved
            MenuItem item = menu.findItem(R.id.action_health_tool_save);
            if (item != null)
                item.setIcon(getResources().getDrawable(R.drawable.save_remove));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Standard navigation with a title replaces the drop-down, and the search item is hidden too.
     * hideSearchMenuItem does nothing before the menu exists.
     */
    public void hideActionBarDropDown() {

        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // hide the search item
        hideSearchMenuItem();
    }

    public void hideSearchMenuItem() {
        if (mSearchMenuItem != null)
            mSearchMenuItem.setVisible(false);
    }

    /**
     * Reverses the navigation-mode and title changes of hideActionBarDropDown, but leaves the
     * search item's visibility as it is.
     */
    public void showActionBarDropDown() {

        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void setActionBarTitle(String title) {

        getSupportActionBar().setTitle(title);
    }

    /**
     * Sends the drop-down beacon for the newly selected index; index 2 and any unknown index
     * report "az".
     */
    protected void sendOmniturePingForDropDown(int index) {
        // set beacon for omniture
        final HealthToolTracking tracking = HealthToolTracking.sharedTracking();

        if (index == SECURE_AREA_INDEX)
            tracking.setBeacon("drop", "my");
        else if (index == TOP_SEARCHES_INDEX) {
            tracking.setBeacon("drop", "topsrch");
        } else if (index == PILL_ID_INDEX) {

            tracking.setBeacon("drop", "pillid");
        } else
            tracking.setBeacon("drop", "az");
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {

        // Any no-network screen is removed before switching, so it does not cover the new section.
        removeNoNetworkFragment();

        // hide and remove the SavedNoItemsFragment if present
        handleSelectedNavItem(itemPosition);

        if (mNavigationItemSelectedFirstRun) {

            // handleOnNavigationItemSelected gets call the very first time during startup
            mNavigationItemSelectedFirstRun = false;
        }

        return true;
    }

    /**
     * Removes the no-items fragment, then checks whether the index changed. A change, for example
     * from A-Z (2) to top searches (1), clears mSavedInstanceState, sends the "topsrch" beacon and
     * lets the handler swap fragments. Reselecting the same item, or the first call with -1, only
     * reloads data.
     */
    private void handleSelectedNavItem(int itemPosition) {

        if (mSavedNoItemsFragment != null) {

            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction transcation = fragManager.beginTransaction();
            transcation.remove(mSavedNoItemsFragment);
            transcation.commit();
            fragManager.executePendingTransactions();

            mSavedNoItemsFragment = null;
        }

        mRefresher.hideRefreshMenuItem();

        boolean didIndexChange = false;

        if (mSelectedNavIndex != itemPosition && mSelectedNavIndex != -1) {

            mSavedInstanceState = null;
            didIndexChange = true;
            sendOmniturePingForDropDown(itemPosition);
        }

        // update current index
        mSelectedNavIndex = itemPosition;

        if (itemPosition == TOP_SEARCHES_INDEX) {

            handleTopSearches(didIndexChange);
        } else if (itemPosition == SECURE_AREA_INDEX) {

            if (!AuthenticationModel.checkAuthenticationRequired(this)) {

                handleSaved(didIndexChange);
            }
        } else if (itemPosition == PILL_ID_INDEX) {

            handlePill(didIndexChange);
        } else {

            handleA_Z(didIndexChange);
        }

        // we arrived here because we clicked on saved and didn't have any data
        if (shouldShowNoSavedItemsFragment(itemPosition)) {

            // for no saved items present
            showActionBarDropDown();

            // prepare to bring in SavedNoItemsFragment
            removeSavedNoItemsFragment();

            showSavedNoItemsFragment();
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * In landscape the content frame is shown again, since pill ID may have hidden it. The letter
     * list is reloaded when a list is showing (id 6) or in landscape away from the index. On an
     * index change, the A-Z fragment then replaces the top frame in portrait or the content frame
     * in landscape.
     */
    private void handleA_Z(boolean didIndexChange) {

        if (isInLandscape()) {

            findViewById(R.id.content_frame).setVisibility(View.VISIBLE);
        } else {

            mPageName = "az";
        }

        if ((isInLandscape() && mPortFragmentId != 7) || mPortFragmentId == 6) {

            loadDrugForLetter(mDrugLetter);
        }

        // when the index changes bring in the A-Z fragment
        if (didIndexChange) {

            // loadDrugForLetter may have set id 6 just above; setting 7 afterwards leaves the
            // index as the current screen.
            mPortFragmentId = 7;

            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();

            if (isInLandscape()) {

                fragTransaction.replace(R.id.content_frame, mDrugsA2ZFragment, mPortFragmentId + "");
            } else {

                fragTransaction.replace(R.id.frame_top, mDrugsA2ZFragment, mPortFragmentId + "");
            }

            fragTransaction.commit();
        }

        supportInvalidateOptionsMenu();
    }

    /**
     * Pill ID is laid out only on an index change. The current and linked tools are cleared so
     * back navigation does not return to a detail, and in landscape the content frame is hidden
     * because the form fills the top frame alone.
     */
    private void handlePill(boolean didIndexChange) {

        if (didIndexChange) {

            mCurrentHealthTool = null;
            mLinkHealthTool = null;
            mPageName = "pillid";
            mPortFragmentId = 9;

            final FragmentManager fragManager = getSupportFragmentManager();
            mPillIdFragment = (PillIDFragment) fragManager.findFragmentByTag("9");

            if (mPillIdFragment == null)
                mPillIdFragment = new PillIDFragment();

            configurePillIdDataToFragment();

            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            fragTransaction.replace(R.id.frame_top, mPillIdFragment, "9");
            fragTransaction.commit();

            if (isInLandscape())
                findViewById(R.id.content_frame).setVisibility(View.GONE);
        }

        supportInvalidateOptionsMenu();
    }

    /**
     * Reloads saved drugs for a logged-in user. On an index change, the list fragment is removed
     * if added, given the current list in its arguments when it has any, and then re-added to the
     * content frame in landscape or the top frame in portrait.
     */
    private void handleSaved(boolean didIndexChange) {

        if (isInLandscape())
            findViewById(R.id.content_frame).setVisibility(View.VISIBLE);

        mPageName = "my";

        // load new data
        if (Settings.singleton(this).isLoggedIn()) {

            reloadSavedItems();
        }

        // if the index changes then the fragment needs to be added
        if (didIndexChange) {

            final FragmentManager fragManager = getSupportFragmentManager();
            if (mListFragment.isAdded()) {

                final FragmentTransaction removeTransaction = fragManager.beginTransaction();
                removeTransaction.remove(mListFragment);
                removeTransaction.commit();
                fragManager.executePendingTransactions();
            }

            mPortFragmentId = 6;

            // set the bundle on the list fragment
            Bundle b = mListFragment.getArguments();
            if (b != null) {

                b.putParcelableArrayList("com.beltenex.android.EXTRAS_HEALTH_TOOL_LIST", (ArrayList<HealthTool>) mHealthToolList);
            }

            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            if (isInLandscape())
                fragTransaction.replace(R.id.content_frame, mListFragment, "6");
            else
                fragTransaction.replace(R.id.frame_top, mListFragment, "6");

            fragTransaction.commit();
            fragManager.executePendingTransactions();
        }
    }

    /**
     * Always refetches top searches. Only an index change re-adds the list fragment, to the
     * content frame in landscape or the top frame in portrait.
     */
    private void handleTopSearches(boolean didIndexChange) {

        if (isInLandscape())
            findViewById(R.id.content_frame).setVisibility(View.VISIBLE);

        mPageName = "topsearch";

        loadTopSearchedDrugs();

        // if the index changes then the fragment needs to be added
        if (didIndexChange) {

            mPortFragmentId = 6;

            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();

            if (isInLandscape()) {

                fragTransaction.replace(R.id.content_frame, mListFragment, "6");
            } else {

                fragTransaction.replace(R.id.frame_top, mListFragment, "6");
            }

            fragTransaction.commit();
        }
    }

    /**
     * displays the no saved items fragment
     */
    public void showSavedFragment() {

        // show navigation
        showActionBarDropDown();

        // The no-items fragment is told whether the last saved-drugs fetch succeeded and is added
        // under tag "10" only if not already added. In landscape the content frame is hidden so
        // the fragment fills the screen.
        if (mSavedNoItemsFragment == null)
            mSavedNoItemsFragment = new SavedNoItemsFragment();

        mSavedNoItemsFragment.lastGetWasSuccessful(getWasLastAttemptSuccessful());

        if (!mSavedNoItemsFragment.isAdded()) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            transaction.replace(R.id.frame_top, mSavedNoItemsFragment, "10");

            transaction.commit();
        }

        // hide the list pane in landscape
        if (isInLandscape())
            findViewById(R.id.content_frame).setVisibility(View.GONE);

        supportInvalidateOptionsMenu();
    }

    private boolean getWasLastAttemptSuccessful() {

        return GetSavedDrugsTask.wasLastAttemptSuccessful();
    }

    /**
     * Loads the first set of drugs for the given letter
     *
     * @param letter to be loaded for the first set fo drugs
     * @param refreshAd whether a new ad is loaded instead of the cached one
     */
    private void loadDrugForLetter(final String letter, boolean refreshAd) {

        // When offline, a network dialog offers two paths. Retry calls this again through the
        // one-argument overload, which refreshes the ad. The error screen marks the load as failed
        // so landscape back navigation retries it. Exceptions from showing the dialog are printed
        // and dropped.
        if (!Util.isOnline(this)) {

            try {

                DialogUtil.createNetworkErrorDialog(this, new INetworkError() {
                    @Override
                    public void tryAgain() {

                        loadDrugForLetter(letter);
                    }

                    @Override
                    public void showNetworkErrorScreen() {

                        mLastLoadDrugForLetterSuccess = false;

                        if (isInLandscape()) {

                            addNoNetworkFragment(R.id.dual_pane_root);
                        } else {

                            addNoNetworkFragment(R.id.content_frame);
                        }
                    }
                }).show();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        } else {

            // When online in portrait, the list becomes the current screen. No ad is requested
            // during the first navigation callback; after that, refreshAd true requests a new ad
            // and false the cached one.
            if (!isInLandscape())
                mPortFragmentId = 6;
            mPageName = letter;

            if (mPortFragmentId == 6) {

                mSavedInstanceState = null;
            }

            // do not reload the ad the very first time the activity gets loaded
            if (!mNavigationItemSelectedFirstRun) {

                if (refreshAd)
                    loadAd("1006", "601", "", "");
                else
                    loadAd("1006", "601", "", "", true);
            }

            mListFragment = (HealthToolListFragment) getSupportFragmentManager().findFragmentByTag("6");

            // we need to create the fragment, it is new
            if (mListFragment == null) {

                // A new list gets arguments for two header characters; a reused one is given an
                // empty list so its spinner shows while loading.
                mListFragment = new HealthToolListFragment();

                // set up the arguments for the fragment
                Bundle b = new Bundle();
                b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);
                b.putInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS", 2);

                mListFragment.setArguments(b);
            }
            // clear the list so the loader spinner will show
            else {

                mListFragment.updateNumberOfHeaderChars(2);
                mListFragment.setHealthToolList(new ArrayList<HealthTool>(), mSelectedNavIndex, false);
            }

            // show the list frame loader
            mListFragment.showSpinner();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // In landscape away from the index, the list belongs in the content frame and is
            // replaced only when not already there. Otherwise, including landscape with the index
            // in the content frame, it goes to the top frame. Pending transactions run before the
            // task starts, so the fragment is attached when results arrive.
            if (isInLandscape() && mPortFragmentId != 7) {

                if (!(mListFragment.getId() == R.id.content_frame && mListFragment.getTag() == "6")) {

                    transaction.replace(R.id.content_frame, mListFragment, "6");
                }
            } else {

                transaction.replace(R.id.frame_top, mListFragment, "6");
            }

            transaction.commit();
            fm.executePendingTransactions();

            // kick off getting the new drugs
            final GetDrugsByFirstLetterTask task = new GetDrugsByFirstLetterTask(letter, this);

            // From API 11, AsyncTask.execute runs tasks one at a time on a shared serial queue, so
            // the thread pool is named explicitly; older versions only have execute.
            if (Build.VERSION.SDK_INT >= 11) {

                task.executeOnExecutor(GetDrugsByFirstLetterTask.THREAD_POOL_EXECUTOR);
            } else {

                task.execute();
            }
        }
    }

    public void loadDrugForLetter(String letter) {

        loadDrugForLetter(letter, true);
    }

    /**
     * load top searched drugs into the ListView
     */
    public void loadTopSearchedDrugs() {

        // Top searches use one header character. In landscape the list is moved into the content
        // frame if it is elsewhere; in portrait it replaces the top frame. In both cases a current
        // id of 7 becomes 6, then the menu is refreshed and the task started.
        if (mListFragment == null) {

            mListFragment = new HealthToolListFragment();

            // set up the arguments
            Bundle b = new Bundle();
            b.putInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS", 1);

            mListFragment.setArguments(b);
        } else {

            mListFragment.updateNumberOfHeaderChars(1);
            mListFragment.setHealthToolList(new ArrayList<HealthTool>(), mSelectedNavIndex, false);
        }

        if (isInLandscape() && mListFragment.getId() != R.id.content_frame) {

            if (mPortFragmentId == 7) {

                mPortFragmentId = 6;
            }

            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            fragTransaction.remove(mListFragment);
            fragTransaction.commit();
            fragManager.executePendingTransactions();

            fragTransaction = fragManager.beginTransaction();
            fragTransaction.replace(R.id.content_frame, mListFragment, "6");
            fragTransaction.commit();
        } else if (!isInLandscape()) {

            if (mPortFragmentId == 7) {

                mPortFragmentId = 6;
            }

            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            fragTransaction.replace(R.id.frame_top, mListFragment, "6");
            fragTransaction.commit();
        }

        // get the top searched drugs
        supportInvalidateOptionsMenu();
        getTopSearchedDrugs();
    }

    /**
     * gets the Top searched drugs online
     */
    private void getTopSearchedDrugs() {

        final GetTopSearchedDrugsTask task = new GetTopSearchedDrugsTask(this);

        if (Build.VERSION.SDK_INT >= 11) {

            task.executeOnExecutor(GetTopSearchedDrugsTask.THREAD_POOL_EXECUTOR);
        } else {

            task.execute();
        }
    }

    /**
     * reloads the saved items after adding or removing an item
     */
    @Override
    protected void reloadSavedItems() {

        // A list sitting in the top frame, or none at all, is replaced by a new one with one
        // header character. The list is refilled from the database and the A-Z fragment is queued
        // for removal. The list is then moved to the content frame in landscape, or re-added to
        // the top frame in portrait when it is the current screen.
        if (mListFragment == null || mListFragment.getId() == R.id.frame_top) {

            mListFragment = new HealthToolListFragment();

            // set up the arguments for the fragment
            Bundle b = new Bundle();
            b.putInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS", 1);
            mListFragment.setArguments(b);
        } else
            mListFragment.updateNumberOfHeaderChars(1);

        // update the array
        mHealthToolList.clear();
        mHealthToolList = getSavedHealthToolFromDatabase();

        // if orientation changed add fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (mDrugsA2ZFragment != null) {

            transaction.remove(mDrugsA2ZFragment);
        }

        if (isInLandscape() && mListFragment.getId() != R.id.content_frame) {

            transaction.remove(mListFragment);
            transaction.commit();
            fm.executePendingTransactions();

            transaction = fm.beginTransaction();
            transaction.replace(R.id.content_frame, mListFragment, "6");
            transaction.commit();
        } else if (!isInLandscape() && mPortFragmentId == 6) {

            // update the list fragment
            transaction.remove(mListFragment);
            transaction.commit();
            fm.executePendingTransactions();

            transaction = fm.beginTransaction();
            transaction.replace(R.id.frame_top, mListFragment, "6");
            transaction.commit();
        }

        // invalidate the options menu and update the saved heading fragment or the list fragment
        if (mSelectedNavIndex == SECURE_AREA_INDEX && mCurrentHealthTool == null &&
                (mHealthToolList == null || mHealthToolList.size() == 0 || !wasLastGetSavedItemsSuccessful())) {

            // for no saved items present
            showActionBarDropDown();

            // Reached when the saved area is selected, no drug is open, and the list is null,
            // empty or the last fetch failed. For example, an empty database gives the no-items
            // fragment, while three saved drugs fill the list instead.
            showSavedNoItemsFragment();
            supportInvalidateOptionsMenu();
        } else
            mListFragment.setHealthToolList(mHealthToolList, mSelectedNavIndex, false);
    }

    /**
     * Null params are ignored. The results fragment gets the imprint, colour and shape in its
     * arguments, and an existing fragment's bundle is updated in place. The landscape flag is set
     * in either orientation, and back navigation uses it to return to the form.
     */
    public void handlePillIDSearch(PillSearchParams params) {

        if (params != null) {

            mPortFragmentId = 8;
            mShowPillSearchIsLandscape = true;
            mSearchParams = params;

            // create the new fragment for pill id search
            if (mPillIdSearchResultsFragment == null) {

                mPillIdSearchResultsFragment = new PillIDSearchResultsFragment();
                Bundle b = new Bundle();
                b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);
                b.putString("com.beltenex.android.EXTRAS_IMPRINT_TEXT", params.getImprintText());
                b.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID", params.getSelectedColor());
                b.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID", params.getSelectedShape());

                mPillIdSearchResultsFragment.setArguments(b);
            } else {

                Bundle b = mPillIdSearchResultsFragment.getArguments();
                b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);
                b.putString("com.beltenex.android.EXTRAS_IMPRINT_TEXT", params.getImprintText());
                b.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID", params.getSelectedColor());
                b.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID", params.getSelectedShape());

                // set the arguments
                mPillIdSearchResultsFragment.setArguments(b);
            }

            mPillIdSearchResultsFragment.setOnFragmentEvent(this);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // The pill form had hidden the content frame, so it is shown again. In landscape the
            // results go there, with a remote detail fragment in the top frame; in portrait the
            // results fill the top frame.
            findViewById(R.id.content_frame).setVisibility(View.VISIBLE);

            if (isInLandscape()) {

                transaction.replace(R.id.content_frame, mPillIdSearchResultsFragment, mPortFragmentId + "");

                mRemoteHealthToolDetailFragment = getRemoteHealthToolDetailFragment(fm);
                transaction.replace(R.id.frame_top, mRemoteHealthToolDetailFragment, "2");
            } else
                transaction.replace(R.id.frame_top, mPillIdSearchResultsFragment, mPortFragmentId + "");

            transaction.commit();
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Reuses the fragment tagged "2" or creates one, then applies the common detail setup.
     */
    private RemoteHealthToolDetailFragment getRemoteHealthToolDetailFragment(FragmentManager fm) {

        RemoteHealthToolDetailFragment fragment = (RemoteHealthToolDetailFragment) fm.findFragmentByTag("2");

        // create the new fragment
        if (fragment == null) {

            fragment = new RemoteHealthToolDetailFragment();
        }

        initializeRemoteHealthToolDetail(fragment);

        return fragment;
    }

    /**
     * Registers this activity for fragment events, asks the fragment to request the no-network
     * screen, and tags it "2" to match its screen id.
     */
    private void initializeRemoteHealthToolDetail(RetryOpBaseFragment f) {

        f.setOnFragmentEvent(this);
        f.setShouldRequestNoNetworkShowing(true);
        f.setTransitionTag("2");
    }

    /**
     * Collections.sort orders the list in place by the natural ordering of HealthTool.
     */
    @Override
    public List<HealthTool> getSavedHealthToolFromDatabase() {

        List<HealthTool> tools = BelteNexSavedDataSQLHelper.getSavedDrugsFromDatabase(this);

        // sort the list by the health tool name alphabetical
        Collections.sort(tools);

        return tools;
    }

    @Override
    public boolean onQueryTextChange(String input) {

        // Non-empty text with a search running cancels that search; onCancelled then clears
        // mLastSearchDrugsTask and calls this again with the current text, which starts the next
        // search. So typing "as" then "asp" quickly ends with a search for "asp" after the "as"
        // task is cancelled. Searches run on the serial executor, and the suggestion list is
        // emptied for the new text.
        if (input != null && !input.equalsIgnoreCase("")) {

            setProgressBarIndeterminateVisibility(true);

            if (mLastSearchDrugsTask != null)
                mLastSearchDrugsTask.cancel(true);
            else {

                mLastSearchDrugsTask = new SearchDrugsTask(this);

                String[] params = {input};
                if (Build.VERSION.SDK_INT >= 11)
                    mLastSearchDrugsTask.executeOnExecutor(SearchDrugsTask.SERIAL_EXECUTOR, params);
                else
                    mLastSearchDrugsTask.execute(params);

                clearSearchList(input);
            }

        } else if (input != null && input.isEmpty() && mLastSearchDrugsTask != null) {

            // Clearing the text cancels a running search.
            mLastSearchDrugsTask.cancel(true);
        }

        // Returning false lets the SearchView carry out its default handling of suggestions.
        return false;
    }

    private void clearSearchList(String input) {

        if (mSearchResultsAdapter != null && input != null) {

            mSearchResultsAdapter.setNewList(input, new ArrayList<HealthTool>());
        }
    }

    /**
     * Returning false leaves submission to the SearchView's default action; results come from
     * typing.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    /**
     * Hides the keyboard and any no-network screen and clears the link and saved state, then picks
     * the screen id. In landscape, id 8 is kept so pill results stay beside the detail; a hidden
     * content frame means a full-screen detail (2); otherwise the list stays (6). In portrait the
     * detail is always id 2. Only Drug objects open a detail.
     */
    @Override
    public void onHealthToolClicked(Object obj) {

        // hide the keyboard
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        removeNoNetworkFragment();

        mLinkHealthTool = null;
        mSavedInstanceState = null;

        if (isInLandscape()) {

            if (mPortFragmentId != 8) {

                if (findViewById(R.id.content_frame).getVisibility() == View.GONE) {

                    mPortFragmentId = 2;
                } else {

                    mPortFragmentId = 6;
                }
            }
        } else {

            mPortFragmentId = 2;
        }

        if (obj != null && obj instanceof Drug) {

            mSavedInstanceState = null;

            Drug d = (Drug) obj;

            mPageName = d.getName();

            // A click from the search results arrives with mKeyBoardOpen set by onItemClick. That
            // click skips the ad request once and clears the flag.
            if (!mKeyBoardOpen) {

                loadAd("1006", "601", "", getDrugIdFromHealthTool(d));
            } else
                mKeyBoardOpen = false;

            mCurrentHealthTool = d;

            if (!mClickedOnSearchResult) {

                final HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                tracking.setBeacon(mCurrentHealthTool.getName());
            }

            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();

            if (isInLandscape()) {

                // 3 is PILL_ID_INDEX. The title is set unless pill results already occupy the
                // content frame. Outside pill ID, the list is rebuilt with the current list, with
                // two header characters for A-Z. A new detail fragment always replaces the top
                // frame.
                if (mSelectedNavIndex != 3 ||
                        mPillIdSearchResultsFragment == null || mPillIdSearchResultsFragment.getId() != R.id.content_frame) {

                    setActionBarTitle(getString(R.string.health_tool_medicine));
                }

                if (mSelectedNavIndex != 3) {

                    fragTransaction.remove(mListFragment);
                    mListFragment = new HealthToolListFragment();
                    Bundle bundle = new Bundle();

                    if (mSelectedNavIndex == A_Z_INDEX) {

                        bundle.putInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS", 2);
                    }

                    bundle.putParcelableArrayList("com.beltenex.android.EXTRAS_HEALTH_TOOL_LIST",
                            (ArrayList<HealthTool>) mHealthToolList);

                    mListFragment.setArguments(bundle);

                    // set the bundle on the fragment
                    fragTransaction.replace(R.id.content_frame, mListFragment, "6");
                }

                mRemoteHealthToolDetailFragment = createNewRemoteHealthToolDetailFragment(d);
                fragTransaction.replace(R.id.frame_top, mRemoteHealthToolDetailFragment, "2");
            } else {

                mRemoteHealthToolDetailFragment = createNewRemoteHealthToolDetailFragment(d);

                fragTransaction.replace(R.id.frame_top, mRemoteHealthToolDetailFragment, "2");
                hideActionBarDropDown();

                setActionBarTitle(getString(R.string.health_tool_medicine));
            }

            fragTransaction.commit();
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Always builds a new detail fragment with the drug in its arguments, so the drug survives
     * recreation.
     */
    private RemoteHealthToolDetailFragment createNewRemoteHealthToolDetailFragment(Drug d) {

        RemoteHealthToolDetailFragment fragment = new RemoteHealthToolDetailFragment();

        initializeRemoteHealthToolDetail(fragment);

        Bundle b = new Bundle();
        b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);
        b.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", d);
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Sends a search beacon with the typed text, the position as a string and the result count,
     * then opens the chosen item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // search result was clicked, change the selected drug
        if (mSearchResultsAdapter != null) {

            mClickedOnSearchResult = true;

            // set the tracking beacon
            final HealthToolTracking tracking = HealthToolTracking.sharedTracking();
            tracking.setSearchBeacon(mSearchAutoComplete.getText().toString(), position + "", mSearchResultsAdapter.getCount());

            mKeyBoardOpen = true;
            // get the health tool that was selected
            onHealthToolClicked(mSearchResultsAdapter.getItem(position));
        }
    }

    @Override
    public void onSearchCompleted(String input, List<HealthTool> resultsList) {

        setProgressBarIndeterminateVisibility(false);

        // Results for text that no longer matches the search box are ignored, for example results
        // for "as" when the box holds "asp". A null result list becomes an empty one, so the
        // adapter always receives a list.
        if (input.equalsIgnoreCase(mSearchAutoComplete.getText().toString())) {

            if (resultsList == null) {

                resultsList = new ArrayList<HealthTool>();
            }

            mSearchResultsAdapter.setNewList(input, resultsList);

            mLastSearchDrugsTask = null;
        }
    }

    @Override
    public void onCancelled(String input) {

        mLastSearchDrugsTask = null;
        onQueryTextChange(mSearchAutoComplete.getText().toString());
    }

    @Override
    public void onDrugsReceived(final List<HealthTool> drugs) {

        // Results that arrive while paused or finishing are dropped. A non-empty list replaces
        // mHealthToolList and sets mDrugLetter from the first name, so "Amoxicillin" gives "A". An
        // empty list shows the no-medicine message, and null only hides the spinner.
        if (!mIsActivityPaused && !isFinishing()) {

            mLastLoadDrugForLetterSuccess = true;

            if (mListFragment != null) {

                // hide the spinner
                mListFragment.hideSpinner();

                if (drugs != null && drugs.size() > 0) {

                    removeNoDrugsMessage();

                    mHealthToolList = drugs;

                    String name = drugs.get(0).getName();
                    if (name != null && name.length() > 0) {

                        mDrugLetter = name.substring(0, 1);
                    }

                    // set the list which will clear out the cache
                    mListFragment.setHealthToolList(drugs, mSelectedNavIndex, false);

                    // update the detail fragment if present in split view and no drug is selected yet
                    if (isInLandscape() && mRemoteHealthToolDetailFragment != null &&
                            mRemoteHealthToolDetailFragment.isAdded() && mCurrentHealthTool == null) {

                        // In landscape, a detail pane that is already added but has no drug chosen
                        // shows the first drug of the list.
                        mCurrentHealthTool = drugs.get(0);
                        mRemoteHealthToolDetailFragment.updateFragmentWithId(drugs.get(0).getRemoteUrl());
                    }
                } else if(drugs != null && drugs.size() == 0) {

                    addNoDrugsMessage();
                }
            }
        }
    }

    /**
     * Records the message as wanted even when the view cannot be attached. The view is added only
     * if it has no parent, centred in the group returned by getNoDrugsMessageViewGroup.
     */
    private void addNoDrugsMessage() {

        mShouldShowNoMedicineMessage = true;

        boolean shouldAdd = mNoMedicineMessageView == null ? true : mNoMedicineMessageView.getParent() == null;

        if (shouldAdd) {

            if (mNoMedicineMessageView == null) {

                mNoMedicineMessageView = getLayoutInflater().inflate(R.layout.no_medicine_view, null);
            }

            ViewGroup v = getNoDrugsMessageViewGroup();
            if (v != null) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                v.addView(mNoMedicineMessageView, params);
            }
        }
    }

    /**
     * On a tablet in landscape with the list in the content frame, the message is centred over the
     * whole dual pane; otherwise it goes into the list fragment's base layout.
     * removeNoDrugsMessage casts the parent to RelativeLayout, so both groups are expected to be
     * of that type.
     */
    private ViewGroup getNoDrugsMessageViewGroup() {

        ViewGroup group;
        if (isInLandscape() && !isPhone() && (((ViewGroup) mListFragment.getView().getParent()).getId() == R.id.content_frame)) {

            final View v = findViewById(R.id.dual_pane_root);
            group = (ViewGroup) v;
        } else {

            group = (ViewGroup) mListFragment.getBaseRelativeLayout();
        }

        return group;
    }

    @Override
    public void onDrugsNetworkFailure(int code) {

        // Code 1000 raises the network dialog, whose retry fetches top searches again. Code 23232
        // only marks the letter load as failed, which landscape back navigation later uses to
        // reload the letter. Any other code is ignored.
        if (code == 1000) {
            // create and show network failure dialog
            mNoNetworkAlert = DialogUtil.createNetworkErrorDialog(this, new INetworkError() {

                @Override
                public void tryAgain() {

                    getTopSearchedDrugs();
                    mNoNetworkAlert = null;
                }

                @Override
                public void showNetworkErrorScreen() {

                    mNoNetworkAlert = null;

                    if (isInLandscape()) {

                        addNoNetworkFragment(R.id.dual_pane_root);
                    } else {

                        addNoNetworkFragment(R.id.content_frame);
                    }
                }
            });

            try
            {
                mNoNetworkAlert.show();
            }

            catch(Exception ex)
            {
                ex.printStackTrace();
            }

        } else if (code == 23232) {

            mLastLoadDrugForLetterSuccess = false;
        }
    }

    /**
     * Picks the no-items background for the given reason; returns -1 when resources are
     * unavailable or the reason has no image.
     */
    @Override
    public int getBackgroundForConversion(SavedNoItemsFragment.NoItemsReason reason) {

        final Resources r = getResources();
        if (r != null) {

            switch (reason) {
                case LOGGED_OUT:
                    return R.drawable.medicine_conversion;
                case LOGGED_IN_HAS_NO_SAVED_ITEMS:
                    return R.drawable.medicine_noitems;
                case LOGGED_IN_LAST_FETCH_FAILED:
                    return R.drawable.connect_failed2;
                default:
                    break;
            }

            return -1;
        } else
            return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;
        final HealthToolTracking tracking = HealthToolTracking.sharedTracking();

        // Home goes through the same back handling as the back key. Share, copy and browser send
        // an ad hoc tracking event first, and every action uses getCurrentHealthTool, so a link
        // being shown is used before the drug.
        switch (item.getItemId()) {
            // respond to the action bar's Up/Home button
            case android.R.id.home:
                handled = handleUserUpOrBackNavigation();
                break;
            case R.id.action_health_tool_share:

                tracking.adHocTrackingWithModule("share", this);
                HealthToolUtils.shareItem(this, getCurrentHealthTool());
                break;
            case R.id.action_health_tool_save:

                HealthToolUtils.saveRemoveItem(this, getCurrentHealthTool(), this, this, mSection);
                break;
            case R.id.action_health_tool_copy:

                tracking.adHocTrackingWithModule("copy", this);
                HealthToolUtils.copyLink(this, getCurrentHealthTool());
                break;
            case R.id.action_health_tool_browser:

                tracking.adHocTrackingWithModule("browser", this);
                HealthToolUtils.openInBrowser(this, getCurrentHealthTool());
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Never calls the superclass, so the activity ends only when handleUserUpOrBackNavigation
     * calls finish.
     */
    @Override
    public void onBackPressed() {

        handleUserUpOrBackNavigation();
    }

    /**
     * Steps back one level, checking in this order: an open link, an open health tool, pill
     * results, the A-Z letter list, and otherwise finish. In portrait with letter "B" listed (id
     * 6, no tool open), back shows the index (id 7), and a second back finishes.
     */
    public boolean handleUserUpOrBackNavigation() {

        removeNoNetworkFragment();

        removeNoDrugsMessage();

        FragmentManager fragManager;

        FragmentTransaction transaction;
        mSavedInstanceState = null;

        // tailor beacon for omniture based page
        final HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        tracking.setBeacon("back");

        // going back from the web view shows the detail again
        if (mPortFragmentId == 3)
            mPortFragmentId = 2;

        // coming back from iframe url
        if (mLinkHealthTool != null) {

            handleLinkHealthTool();

        }
        // coming from article
        else if (mCurrentHealthTool != null) {

            handleCurrentHealthTool();
        } else if (mSelectedNavIndex == PILL_ID_INDEX && mShowPillSearchIsLandscape) {

            // handlePillIDSearch sets this flag in both orientations, so this branch also covers
            // portrait. The results fragment is removed and emptied, and the form comes back.
            mPortFragmentId = 9;
            mShowPillSearchIsLandscape = false;

            fragManager = getSupportFragmentManager();
            transaction = fragManager.beginTransaction();

            mPillIdSearchResultsFragment = (PillIDSearchResultsFragment) fragManager.findFragmentByTag("8");
            if (mPillIdSearchResultsFragment != null)
                transaction.remove(mPillIdSearchResultsFragment);

            transaction.commit();
            fragManager.executePendingTransactions();

            if (mPillIdSearchResultsFragment != null)
                mPillIdSearchResultsFragment.clearHealthToolList();

            attachPillIDFragment();
        } else if (mSelectedNavIndex == A_Z_INDEX && mPortFragmentId == 6) {

            mPortFragmentId = 7;

            fragManager = getSupportFragmentManager();
            mDrugsA2ZFragment = (DrugsMainFragment) fragManager.findFragmentByTag(mPortFragmentId + "");
            if (mDrugsA2ZFragment == null) {
                mDrugsA2ZFragment = new DrugsMainFragment();
            }

            transaction = fragManager.beginTransaction();
            transaction.remove(mDrugsA2ZFragment);
            transaction.commit();
            fragManager.executePendingTransactions();

            transaction = fragManager.beginTransaction();

            transaction.replace(R.id.frame_top, mDrugsA2ZFragment, mPortFragmentId + "");
            transaction.commit();

            supportInvalidateOptionsMenu();

            loadAd("1006", "601", "", "");
        }

        // finish activity
        else {

            finish();
        }

        // last drug search request was a failure, need to reload with current letter
        if (isInLandscape() && !mLastLoadDrugForLetterSuccess && mSelectedNavIndex == A_Z_INDEX) {

            // A letter load that failed in landscape is retried after any back step taken while
            // A-Z is selected.
            loadDrugForLetter(mDrugLetter, true);
        }

        return true;
    }

    /**
     * Clears the wanted flag even when the view is not attached.
     */
    private void removeNoDrugsMessage() {

        mShouldShowNoMedicineMessage = false;
        if (mNoMedicineMessageView != null && mNoMedicineMessageView.getParent() != null) {

            RelativeLayout t = (RelativeLayout) mNoMedicineMessageView.getParent();

            t.removeView(mNoMedicineMessageView);
        }
    }

    /**
     * Leaves a drug detail. In landscape, saved items and top searches finish the activity, A-Z
     * swaps the list for the index in the content frame, and pill ID returns to the form. In
     * portrait, pill ID shows results when params exist and the form otherwise; the other sections
     * restore the drop-down and their list.
     */
    private void handleCurrentHealthTool() {

        mCurrentHealthTool = null;
        FragmentManager fragManager;
        FragmentTransaction transaction;

        if (isInLandscape()) {

            if (mSelectedNavIndex == 0 || mSelectedNavIndex == 1) {

                finish();
            } else if (mSelectedNavIndex == A_Z_INDEX) {

                mPortFragmentId = 7;

                fragManager = getSupportFragmentManager();
                mDrugsA2ZFragment = (DrugsMainFragment) fragManager.findFragmentByTag(mPortFragmentId + "");
                if (mDrugsA2ZFragment == null) {
                    mDrugsA2ZFragment = new DrugsMainFragment();
                }

                transaction = fragManager.beginTransaction();
                mListFragment = (HealthToolListFragment) fragManager.findFragmentByTag("6");
                if (mListFragment != null)
                    transaction.remove(mListFragment);

                transaction.commit();
                fragManager.executePendingTransactions();

                transaction = fragManager.beginTransaction();

                transaction.replace(R.id.content_frame, mDrugsA2ZFragment, mPortFragmentId + "");
                transaction.commit();

                supportInvalidateOptionsMenu();

                loadAd("1006", "601", "", "");
            } else if (mSelectedNavIndex == PILL_ID_INDEX) {

                if (mPillIdSearchResultsFragment != null) {

                    mPillIdSearchResultsFragment.clearHealthToolList();
                }

                mPageName = "pillid";
                mPortFragmentId = 9;
                mShowPillSearchIsLandscape = false;
                attachPillIDFragment();
            }
        } else {

            if (mSelectedNavIndex == PILL_ID_INDEX) {

                if (mSearchParams == null) {

                    if (mPillIdSearchResultsFragment != null) {

                        mPillIdSearchResultsFragment.clearHealthToolList();
                    }

                    mPageName = "pillid";
                    mPortFragmentId = 9;
                    attachPillIDFragment();
                } else
                    attachPillIdSearchFragment();
            } else {

                // back to phone specifics
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setIcon(R.drawable.beltenex_icon);
                getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
                mPortFragmentId = 6;

                // With a letter chosen, the list for that letter is re-attached without tracking;
                // with no letter yet, the A-Z index is shown under id 7.
                if (mSelectedNavIndex == A_Z_INDEX) {

                    // last point for A-Z phone had letter
                    if (!mDrugLetter.isEmpty()) {

                        mPageName = mDrugLetter;
                        attachHealthToolListFragment(mDrugLetter, false);
                    }
                    // first A-Z
                    else {

                        mPortFragmentId = 7;

                        final BaseFragment f = getDrugsA2ZFragment(getSupportFragmentManager());

                        final FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                        fragTransaction.replace(R.id.frame_top, f, "7");
                        fragTransaction.commit();
                    }
                } else if (mSelectedNavIndex == TOP_SEARCHES_INDEX) {

                    mPageName = "topsearch";
                    loadTopSearchedDrugs();
                } else if (mSelectedNavIndex == 0) {

                    mPageName = "my";
                    reloadSavedItems();
                }
            }

            supportInvalidateOptionsMenu();
            loadAd("1006", "601", "", "");
        }
    }

    /**
     * Back from a web page re-attaches the detail when the current tool has a URL, using the drug
     * id for the ad when the tool is a Drug. With no current tool, or no URL, the activity
     * finishes.
     */
    private void handleLinkHealthTool() {

        // back to drug detail from web page
        mLinkHealthTool = null;

        if (mCurrentHealthTool != null) {

            if (mCurrentHealthTool.getRemoteUrl() != null && !mCurrentHealthTool.getRemoteUrl().equalsIgnoreCase("")) {

                getSupportActionBar().setTitle(R.string.health_tool_medicine);
                attachRemoteDetailFragment(mCurrentHealthTool, false);

                if (mCurrentHealthTool instanceof Drug) {

                    loadAd("1006", "601", "", getDrugIdFromHealthTool(mCurrentHealthTool));
                } else {

                    loadAd("1006", "601", "", "");
                }
            } else {

                finish();
            }
        } else {

            finish();
        }

        supportInvalidateOptionsMenu();
    }

    /**
     * Builds the pill fragment with its state when none exists; otherwise only refreshes the
     * state.
     */
    private void configurePillIdDataToFragment() {

        if (mPillIdFragment == null) {

            setupPillIdFragment();
        } else {

            addSavedSearchStateToPillId();
        }
    }

    @Override
    public void onLinkClicked(String url) {

        // The link opens in the top frame. In landscape the list or pill results stay in the
        // content frame, so the id becomes 8 for pill ID and 6 otherwise; in portrait it becomes
        // 3. The link is stored as a RelatedArticle so getCurrentHealthTool and back navigation
        // use it.
        mSavedInstanceState = null;
        // tailor the beacon for omniture
        final HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        tracking.setBeacon("link");

        if (isInLandscape()) {

            if (mSelectedNavIndex == PILL_ID_INDEX)
                mPortFragmentId = 8;
            else
                mPortFragmentId = 6;
        } else {

            mPortFragmentId = 3;
        }

        getSupportActionBar().setTitle(R.string.related_article);

        RelatedArticle article = new RelatedArticle();
        article.setRemoteUrl(url);
        mLinkHealthTool = article;

        Uri uri = Uri.parse(mLinkHealthTool.getRemoteUrl());
        mPageName = uri.getLastPathSegment();

        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();

        int containerId = R.id.frame_top;

        // A web view fragment is reused only when it is already in the top frame. A new one gets
        // an empty bundle, so getArguments below is never null.
        if (mCustomWebViewFragment == null || mCustomWebViewFragment.getId() != containerId) {

            mCustomWebViewFragment = new CustomWebViewFragment();
            mCustomWebViewFragment.setArguments(new Bundle());
        }

        mCustomWebViewFragment.setOnFragmentEvent(this);

        Bundle b = mCustomWebViewFragment.getArguments();
        b.putString("com.beltenex.android.EXTRAS_WEBVIEW_URL", url);
        b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);

        // update the arguments of the existing or just made custom webview fragment
        mCustomWebViewFragment.setArguments(b);

        fragTransaction.replace(containerId, mCustomWebViewFragment, "3");

        fragTransaction.commit();
        supportInvalidateOptionsMenu();

        if (mCurrentHealthTool instanceof Drug) {

            loadAd("1006", "601", "", getDrugIdFromHealthTool(mCurrentHealthTool));
        } else {

            loadAd("1006", "601", "", "");
        }
    }

    @Override
    public void updateArticleName(String name) {

        // Both updates apply only while a link is open, and the type is set only on a
        // RelatedArticle.
        if (mLinkHealthTool != null) {

            mLinkHealthTool.setName(name);
        }
    }

    @Override
    public void updateArticleType(RelatedArticleType type) {

        if (mLinkHealthTool != null && (mLinkHealthTool instanceof RelatedArticle)) {

            ((RelatedArticle) mLinkHealthTool).setType(type);
        }
    }

    /**
     * performs fragment transaction to attach the health tool list to the activity
     */
    public void attachHealthToolListFragment(String letter, boolean sendMetrics) {

        // Acts only when the A-Z index (7) or a list (6) is current. Tracking is sent only if
        // requested and a beacon is set. A new list fragment is made whenever mSavedInstanceState
        // is null, which navigation changes, clicks, links and back navigation all cause.
        if (mPortFragmentId == 7 || mPortFragmentId == 6) {

            final HealthToolTracking tracking = HealthToolTracking.sharedTracking();

            if (sendMetrics && tracking.getBeacon() != null && !tracking.getBeacon().equalsIgnoreCase("")) {

                mPageName = letter;
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("pageName", mPageName);
                tracking.pageTrackingWithDictionary(data, this);
            }

            if (mPortFragmentId == 7) {

                mPageName = letter;
            }

            FragmentManager fragManager = getSupportFragmentManager();
            mListFragment = (HealthToolListFragment) fragManager.findFragmentByTag("6");

            // we need to create the fragment, it is new
            if (mListFragment == null || mSavedInstanceState == null) {

                mListFragment = new HealthToolListFragment();

            }

            // set the transition tag
            mListFragment.setTransitionTag("6");

            if (mListFragment != null) {

                // Top searches and saved items reload through their own methods. For a letter, the
                // list keeps any existing arguments and gets the new bundle only when it had none
                // or the letter is null. The list then replaces the top frame and the letter fetch
                // starts.
                if (mSelectedNavIndex == TOP_SEARCHES_INDEX) {

                    loadTopSearchedDrugs();
                } else if (mSelectedNavIndex == SECURE_AREA_INDEX) {

                    reloadSavedItems();
                } else {

                    Bundle b = new Bundle();
                    if (letter != null) {

                        mDrugLetter = letter;
                        b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);
                        b.putInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS", 2);
                    }

                    Bundle existingArguments = mListFragment.getArguments();

                    if (existingArguments != null && letter != null) {

                        b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);
                        b.putInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS", 2);

                    } else
                        mListFragment.setArguments(b);

                    FragmentTransaction fragTransaction = fragManager.beginTransaction();
                    fragTransaction.replace(R.id.frame_top, mListFragment, "6");
                    fragTransaction.commit();

                    // kick off getting the new drugs
                    final GetDrugsByFirstLetterTask task = new GetDrugsByFirstLetterTask(letter, this);

                    if (Build.VERSION.SDK_INT >= 11) {

                        task.executeOnExecutor(GetDrugsByFirstLetterTask.THREAD_POOL_EXECUTOR);
                    } else {

                        task.execute();
                    }
                }
            }
        }
    }

    public void attachCustomWebViewFragment(HealthTool t) {

        // Only RelatedArticle tools open here. The fragment is placed in the top frame unless it
        // is already added there, and existing arguments get the new URL in place. Setting
        // mLinkHealthTool makes back navigation return to the detail.
        if (t instanceof RelatedArticle) {

            final FragmentManager fragManager = getSupportFragmentManager();
            mCustomWebViewFragment = getCustomWebViewFragment(fragManager);

            if (mCustomWebViewFragment.getId() != R.id.frame_top || !mCustomWebViewFragment.isAdded()) {

                if (mCustomWebViewFragment != null) {

                    Bundle b = new Bundle();
                    if (t != null) {

                        mLinkHealthTool = t;
                        // update the bundle
                        b.putString("com.beltenex.android.EXTRAS_WEBVIEW_URL", t.getRemoteUrl());
                    }

                    Bundle existingArguments = mCustomWebViewFragment.getArguments();

                    if (existingArguments != null && t != null) {

                        existingArguments.putString("com.beltenex.android.EXTRAS_WEBVIEW_URL", t.getRemoteUrl());
                    } else
                        mCustomWebViewFragment.setArguments(b);

                    final FragmentTransaction fragTransaction = fragManager.beginTransaction();
                    fragTransaction.replace(R.id.frame_top, mCustomWebViewFragment, "3");
                    fragTransaction.commit();
                }
            }
        }
    }

    /**
     * Reuses the fragment tagged "3" or creates one, and in both cases tags it and registers this
     * activity for its events.
     */
    private CustomWebViewFragment getCustomWebViewFragment(FragmentManager fragManager) {

        CustomWebViewFragment fragment = (CustomWebViewFragment) fragManager.findFragmentByTag("3");

        if (fragment == null) {
            fragment = new CustomWebViewFragment();
        }

        fragment.setTransitionTag("3");
        fragment.setOnFragmentEvent(this);

        return fragment;
    }

    /**
     * attaches the remote detail fragment based on the health tool that is passed in
     *
     * @param t the health tool to be passed into the remote detail fragment
     */
    public void attachRemoteDetailFragment(final HealthTool t, boolean sendMetrics) {

        // Acts only when the current id is 6, 2 or 8. A fragment found by tag is pointed at the
        // tool's URL through updateFragmentWithId; a new one gets the tool in its arguments. The
        // replace is skipped when the fragment already sits in the top frame under tag "2".
        if ((t instanceof HealthTool) &&
                (mPortFragmentId == 6 || mPortFragmentId == 2 || mPortFragmentId == 8)) {

            final HealthToolTracking tracking = HealthToolTracking.sharedTracking();

            if (sendMetrics && tracking.getBeacon() != null && !tracking.getBeacon().equalsIgnoreCase("")) {

                mPageName = t.getName();
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("pageName", mPageName);
                tracking.pageTrackingWithDictionary(data, this);
            }


            final FragmentManager fragManager = getSupportFragmentManager();

            // pass the health tool in the arguments so it survives orientation changes
            Bundle b = new Bundle();

            if (t != null) {

                mCurrentHealthTool = t;
                b.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", t);
            }

            mRemoteHealthToolDetailFragment = (RemoteHealthToolDetailFragment) fragManager.findFragmentByTag("2");

            // we need to create the fragment, it is new
            if (mRemoteHealthToolDetailFragment == null) {

                mRemoteHealthToolDetailFragment = new RemoteHealthToolDetailFragment();
                mRemoteHealthToolDetailFragment.setArguments(b);

                initializeRemoteHealthToolDetail(mRemoteHealthToolDetailFragment);
            } else {

                initializeRemoteHealthToolDetail(mRemoteHealthToolDetailFragment);

                mRemoteHealthToolDetailFragment.updateFragmentWithId(t.getRemoteUrl());
            }

            mRemoteHealthToolDetailFragment.setTransitionTag("2");

            if (mRemoteHealthToolDetailFragment != null &&
                    (mRemoteHealthToolDetailFragment.getId() != R.id.frame_top || mRemoteHealthToolDetailFragment.getTag() != "2")) {

                final FragmentTransaction fragTransaction = fragManager.beginTransaction();
                fragTransaction.replace(R.id.frame_top, mRemoteHealthToolDetailFragment, "2");
                fragTransaction.commit();
            }
        }
    }

    /**
     * called when user gets new pill search params to dynamically change out
     */
    public void attachPillIdSearchFragment() {

        // Acts only for id 8 or when the pill-results flag is set. A new results fragment takes
        // mSearchParams as arguments; an existing one searches again with them. Landscape uses the
        // content frame, while portrait uses the top frame and forces id 8. A fragment in another
        // container is removed first so it can be re-added.
        if (mPortFragmentId == 8 || mShowPillSearchIsLandscape) {

            final FragmentManager fragManager = getSupportFragmentManager();
            mPillIdSearchResultsFragment = (PillIDSearchResultsFragment) fragManager.findFragmentByTag("8");

            // we need to create the fragment, it is new
            if (mPillIdSearchResultsFragment == null) {

                mPillIdSearchResultsFragment = new PillIDSearchResultsFragment();
                mPillIdSearchResultsFragment.setOnFragmentEvent(this);

                if (mSearchParams != null) {

                    Bundle b = new Bundle();
                    b.putString("com.beltenex.android.EXTRAS_IMPRINT_TEXT", mSearchParams.getImprintText());
                    b.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID", mSearchParams.getSelectedColor());
                    b.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID", mSearchParams.getSelectedShape());

                    mPillIdSearchResultsFragment.setArguments(b);
                }
            } else {

                mPillIdSearchResultsFragment.setOnFragmentEvent(this);

                if (mSearchParams != null) {

                    mPillIdSearchResultsFragment.searchForNewParams(this, mSearchParams);
                }
            }

            mPillIdSearchResultsFragment.setTransitionTag("8");

            int containerId = R.id.frame_top;
            if (isInLandscape())
                containerId = R.id.content_frame;
            else// phone case
                mPortFragmentId = 8;

            if (mPillIdSearchResultsFragment.getId() != containerId || !mPillIdSearchResultsFragment.isAdded()) {

                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                fragTransaction.remove(mPillIdSearchResultsFragment);
                fragTransaction.commit();
                fragManager.executePendingTransactions();

                fragTransaction = fragManager.beginTransaction();

                fragTransaction.replace(containerId, mPillIdSearchResultsFragment, "8");
                fragTransaction.commit();
            }

            setActionBarTitle(getResources().getString(R.string.pill_id_search_results_title));
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Prepares and attaches the Pill ID Fragment if it is the current port fragment
     */
    public void attachPillIDFragment() {

        // Acts only when id 9 is current, hiding the content frame in landscape; the menu is
        // refreshed in every case.
        if (mPortFragmentId == 9) {

            if (isInLandscape()) {

                findViewById(R.id.content_frame).setVisibility(View.GONE);
            }

            final FragmentManager fragManager = getSupportFragmentManager();
            mPillIdFragment = (PillIDFragment) fragManager.findFragmentByTag("9");

            if (mPillIdFragment == null)
                mPillIdFragment = new PillIDFragment();

            mPillIdFragment.setTransitionTag("9");

            configurePillIdDataToFragment();

            if (mPillIdFragment.getId() != R.id.frame_top || !mPillIdFragment.isAdded()) {

                if (mPillIdFragment != null) {

                    FragmentTransaction fragTransaction = fragManager.beginTransaction();
                    fragTransaction.replace(R.id.frame_top, mPillIdFragment, "9");
                    fragTransaction.commit();
                    fragManager.executePendingTransactions();
                }
            }
        }

        supportInvalidateOptionsMenu();
    }

    /**
     * Tracks the search page only when the click is on the search view itself.
     */
    @Override
    public void onClick(View v) {

        // check to see if the search view was clicked
        if (v == mSearchView) {

            final HealthToolTracking tracking = HealthToolTracking.sharedTracking();
            tracking.trackSearchPage(this);
        }
    }

    @Override
    protected void executeGetSavedItemsTask() {

        mPageName = "my";

        // A running task is left alone rather than starting a second fetch; a finished one is
        // replaced because an AsyncTask runs only once.
        if (mTask == null || mTask.getStatus() != AsyncTask.Status.RUNNING) {

            mTask = new GetSavedDrugsTask(this, this);

            if (Build.VERSION.SDK_INT >= 11) {

                mTask.executeOnExecutor(GetSavedDrugsTask.THREAD_POOL_EXECUTOR);
            } else {

                mTask.execute();
            }
        }
    }

    @Override
    protected boolean wasLastGetSavedItemsSuccessful() {

        return GetSavedDrugsTask.wasLastAttemptSuccessful();
    }

    @Override
    protected boolean wasGetSavedItemsEverRun() {

        return GetSavedDrugsTask.hasEverRun();
    }

    @Override
    protected boolean isRunningGetSavedItems() {

        return GetSavedConditionsTask.isRunning();
    }

    @Override
    protected String getSearchQueryHint() {

        return getString(R.string.action_drugs_search);
    }

    /**
     * The saved area is drop-down index 0 for both checks.
     */
    @Override
    protected boolean isIndexSecureArea(int index) {

        return index == SECURE_AREA_INDEX;
    }

    @Override
    protected int savedAreaIndex() {

        return SECURE_AREA_INDEX;
    }

    @Override
    protected String getTypeForAdHoc() {

        return "";
    }

    /**
     * After re-authentication the list is shown with its spinner and added to the content frame if
     * not yet added. The detail frame is made visible in landscape, and the no-items fragment is
     * removed.
     */
    @Override
    protected void onSuccessfulReauth() {

        if (mListFragment == null) {

            mListFragment = new HealthToolListFragment();
        }

        // force loader to show
        mListFragment.showSpinner();

        if (!mListFragment.isAdded()) {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            transaction.replace(R.id.content_frame, mListFragment, "6");
            transaction.commit();
        }

        if (isInLandscape()) {

            findViewById(R.id.detail_frame).setVisibility(View.VISIBLE);
        }

        removeSavedNoItemsFragment();
    }

    /**
     * Without saved state, mSavedPillIdState stays null; otherwise the five pill keys are copied
     * from the top level of the bundle.
     */
    private void reinitPillIdData(Bundle saved) {

        if (saved != null) {

            mSavedPillIdState = new Bundle();

            // add the data to the pill id bundle
            mSavedPillIdState.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID", saved.getInt(
                    "com.beltenex.android.EXTRAS_SELECTED_COLOR_ID"));
            mSavedPillIdState.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_DRAWABLE", saved.getInt(
                    "com.beltenex.android.EXTRAS_SELECTED_COLOR_DRAWABLE"));
            mSavedPillIdState.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID", saved.getInt(
                    "com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID"));
            mSavedPillIdState.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_DRAWABLE", saved.getInt(
                    "com.beltenex.android.EXTRAS_SELECTED_SHAPE_DRAWABLE"));
            mSavedPillIdState.putString("com.beltenex.android.EXTRAS_IMPRINT_TEXT", saved.getString(
                    "com.beltenex.android.EXTRAS_IMPRINT_TEXT"));
        }
    }

    @Override
    public void onMessageReceived(Bundle b) {

        // The received bundle becomes the pill form state used by addSavedSearchStateToPillId and
        // onSaveInstanceState.
        mSavedPillIdState = b;
    }

    /**
     * The cache key is the simple class name, "DrugsMainActivity", the same key onCreate clears on
     * a fresh phone start.
     */
    private void loadAd(String adPos, String appSectionParam, String articleId, String drugId, boolean forceCache) {

        final String action = getAction(forceCache);
        AdFragment.requestAd(this, action, adPos, appSectionParam, articleId, drugId, getAdCacheKey(), null);
    }

    private String getAdCacheKey() {

        return getClass().getSimpleName();
    }

    /**
     * Pill ID takes its action from the bundle kept from the last recreation; other sections
     * request a new ad. forceCache overrides both, so A-Z with forceCache true yields
     * "LOAD_CACHED_AD_EVENT".
     */
    private String getAction(boolean forceCache) {

        String action;
        if (mSelectedNavIndex == PILL_ID_INDEX) {

            action = AdFragment.getAdAction(mSavedInstanceState);
        } else
            action = "LOAD_NEW_AD_EVENT";

        if (forceCache)
            action = "LOAD_CACHED_AD_EVENT";

        return action;
    }

    private void loadAd(String adPos, String appSectionParam, String articleId, String drugId) {

        loadAd(adPos, appSectionParam, articleId, drugId, false);
    }

    /**
     * On phones a loaded fragment normally reuses the cached ad, but the first load after a pause
     * clears the pause flag and requests a new one. Detail ids 2 and 3 pass the drug id, which is
     * null when the tool is not a Drug. Tablets always request a new ad, passing the drug id only
     * for a portrait detail.
     */
    @Override
    public void onFragmentLoadingComplete(BaseFragment f) {

        if (isPhone()) {

            if (!mActivityClosedDueToPause) {

                if (mPortFragmentId == 2 || mPortFragmentId == 3) {

                    loadAd("1006", "601", "", getDrugIdFromHealthTool(mCurrentHealthTool), true);
                } else {

                    loadAd("1006", "601", "", "", true);
                }
            } else {

                mActivityClosedDueToPause = false;

                if (mPortFragmentId == 2 || mPortFragmentId == 3) {

                    loadAd("1006", "601", "", getDrugIdFromHealthTool(mCurrentHealthTool));
                } else {

                    loadAd("1006", "601", "", "");
                }
            }
        }
        // tablet specific case
        else {

            if (isInLandscape()) {

                loadAd("1006", "601", "", "");
            } else {

                if (mPortFragmentId == 2 || mPortFragmentId == 3) {

                    loadAd("1006", "601", "", getDrugIdFromHealthTool(mCurrentHealthTool));
                } else {

                    loadAd("1006", "601", "", "");
                }
            }
        }
    }

    /**
     * Event 91242323 is handled in every orientation. The others are routed by orientation, and
     * event 2340 is acted on only in landscape.
     */
    @Override
    public void onFragmentEvent(BaseFragment fragment, int event) {

        // show the no drugs message if the list fragment reports an empty list
        if (event == 91242323) {

            if (mListFragment.getHealthToolList().size() == 0)
                addNoDrugsMessage();
        } else if (isInLandscape()) {

            if (event == 34908) {

                handleFragmentAcceptedNoNetworkLandscape(fragment);
            } else if (event == 111) {

                handleFragmentRequestingShowDialogLandscape(fragment);
            } else if (event == 2340) {

                handleFragmentRequestingRetryingEventLandscape(fragment);
            }
        } else {

            if (event == 34908) {

                handleFragmentAcceptedNoNetworkPortrait(fragment);
            } else if (event == 111) {

                handleFragmentRequestingShowDialogPortrait(fragment);
            }
        }
    }

    private void handleFragmentRequestingShowDialogPortrait(BaseFragment fragment) {

        if (fragment == mRemoteHealthToolDetailFragment) {

            // The detail fragment's dialog is skipped while the network dialog from
            // onDrugsNetworkFailure is set, so two dialogs do not stack. Failures to show it are
            // printed and ignored.
            boolean isAlertWithNoNetworkFullScreenShowing = mNoNetworkAlert != null;

            if (!isAlertWithNoNetworkFullScreenShowing) {

                try {

                    mRemoteHealthToolDetailFragment.getAlertDialog().show();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void handleFragmentRequestingRetryingEventLandscape(BaseFragment fragment) {

        // Acts only when the no-network fragment fills the dual pane. A-Z reloads the letter and
        // top searches refetch, each after removing that screen; other sections do nothing.
        if (fragment == mRemoteHealthToolDetailFragment && !canShowNoNetworkDialog()) {

            if (mSelectedNavIndex == A_Z_INDEX) {

                removeNoNetworkFragment();
                loadDrugForLetter(mDrugLetter);
            } else if (mSelectedNavIndex == TOP_SEARCHES_INDEX) {

                removeNoNetworkFragment();
                getTopSearchedDrugs();
            }
        }
    }

    private void handleFragmentRequestingShowDialogLandscape(BaseFragment fragment) {

        // Follows the same rule as the portrait handler.
        if (fragment == mRemoteHealthToolDetailFragment) {

            boolean isAlertWithNoNetworkFullScreenShowing = mNoNetworkAlert != null;

            if (!isAlertWithNoNetworkFullScreenShowing) {

                try {

                    mRemoteHealthToolDetailFragment.getAlertDialog().show();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void handleFragmentAcceptedNoNetworkPortrait(BaseFragment fragment) {

        // In portrait the no-network screen takes the content frame when the detail, the pill
        // results or the web view accepts it.
        if (fragment == mRemoteHealthToolDetailFragment ||
                fragment == mPillIdSearchResultsFragment || fragment == mCustomWebViewFragment) {

            addNoNetworkFragment(R.id.content_frame);
        }
    }

    private void handleFragmentAcceptedNoNetworkLandscape(BaseFragment fragment) {

        // Pill results put the no-network screen over the whole dual pane. A detail or web view
        // covers only the detail frame, and only when the dual pane does not already hold that
        // screen.
        if (fragment == mPillIdSearchResultsFragment) {

            addNoNetworkFragment(R.id.dual_pane_root);
        }

        if ((fragment == mRemoteHealthToolDetailFragment ||
                fragment == mCustomWebViewFragment) && canShowNoNetworkDialog()) {

            addNoNetworkFragment(R.id.detail_frame);
        }
    }

    /**
     * False only when the fragment in the dual pane root is the no-network fragment.
     */
    @Override
    public boolean canShowNoNetworkDialog() {

        Fragment f = getSupportFragmentManager().findFragmentById(R.id.dual_pane_root);

        return (f == null || f != mNoNetworkFragment);
    }

    /**
     * Returns a Drug's drug id, or its general id when the drug id is null or empty; for example,
     * an empty drug id and id "123" give "123". Any other tool, or null, gives null.
     */
    public static String getDrugIdFromHealthTool(HealthTool t) {

        String drugId = null;
        if (t instanceof Drug) {

            drugId = ((Drug) t).getDrugId();

            if (drugId == null || drugId.isEmpty()) {

                drugId = t.getId();
            }
        }

        return drugId;
    }

    @Override
    public void updateHealthToolDetailScreen(HealthTool t, boolean sendMetric) {

        // Related articles open in the web view; other tools open in the remote detail only when
        // they have a non-empty URL.
        if (t instanceof RelatedArticle) {

            attachCustomWebViewFragment(t);
        } else if (t.getRemoteUrl() != null && !t.getRemoteUrl().equalsIgnoreCase("")) {

            attachRemoteDetailFragment(t, sendMetric);
        }
    }
}
