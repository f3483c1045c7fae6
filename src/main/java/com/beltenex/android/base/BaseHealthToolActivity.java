/*
 * Drives a health-tool screen from the action-bar drop-down to a detail view. onCreate adds the
 * detail frames and restores the fragment id, drop-down index and current tool from a saved
 * bundle. It then selects the drop-down entry, whose listener fills the list, and finally places
 * the fragment that the stored id names. onHealthToolClicked and search-result clicks reach
 * updateHealthToolDetailScreen, which records the tool and id and attaches the matching detail
 * fragment; Back or Up resets the id to the list or finishes. mPortraitFragmentId is the state
 * that saving, restoring, back handling and layout all share.
 */
package com.beltenex.android.base;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolListFragment;
import com.beltenex.android.activity.healthtools.LocalHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.RemoteHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.SavedNoItemsFragment;
import com.beltenex.android.activity.healthtools.SearchAndSavedItemsActionBarActivity;
import com.beltenex.android.activity.healthtools.adapters.ActionBarDropDownAdapter;
import com.beltenex.android.activity.healthtools.fragments.NoNetworkFragment;
import com.beltenex.android.activity.healthtools.terms.TermsDetailFragment;
import com.beltenex.android.activity.healthtools.webview.CustomWebViewFragment;
import com.beltenex.android.model.DropDown;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.MedicalTerm;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.HealthToolClickListener;
import com.beltenex.android.task.HealthToolDetailUpdater;
import com.beltenex.android.task.OnHealthToolSearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the older health-tool screens (conditions, first aid, tests, medical terms): a drop-down
 * of the tool's saved items ("My ..."), top searches and A to Z, each a HealthToolListFragment in
 * R.id.frame_top, a search of the tool's items, and one detail fragment at a time in frame_top,
 * found by tag "1" (local), "2" (remote), "3" (web view) or "4" (medical term); the list fragment
 * has tag "6".
 * Subclasses give the tool's title, lists, saved-items task and ad values.
 */
public abstract class BaseHealthToolActivity extends SearchAndSavedItemsActionBarActivity implements
        ActionBar.OnNavigationListener, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener,
        View.OnClickListener, OnHealthToolSearchListener, HealthToolClickListener, HealthToolDetailUpdater,
        GetCurrentHealthTool, GetPageName {

    private static final String TAG = BaseActionBarActivity.class.getSimpleName();

    /**
     * Cached instances of the detail fragments. The attach methods and getFragmentForId refresh
     * them, preferring the copy the FragmentManager holds under the fragment's tag.
     */
    private LocalHealthToolDetailFragment mLocalDetailFragment;
    private RemoteHealthToolDetailFragment mRemoteHealthToolDetailFragment;
    private CustomWebViewFragment mCustomWebViewFragment;
    private TermsDetailFragment mTermsDetailFragment;

    private Menu mMenu;
    /**
     * Tracked only through this field, because this class adds it without a tag;
     * removeNoNetworkFragment below relies on that.
     */
    private NoNetworkFragment mNoNetworkFragment;

    /**
     * Positions in the drop-down built by createDropDown: 0 saved items, 1 top searches, 2 A to Z.
     * The medicine-only position 3 has no constant and takes the A to Z branch in
     * handleSelectedNavItem.
     */
    private static final int SECURE_AREA_INDEX = 0;
    private static final int TOP_SEARCHES_INDEX = 1;
    private static final int A_Z_INDEX = 2;
    protected String mSection = "";

    /**
     * Guards handleSelectedNavItem against being entered again while it runs.
     */
    private final RotationDuplicateLoadingAvoidance mDoubleLoadAvoidance = new RotationDuplicateLoadingAvoidance();

    /**
     * Turned off while configureActionBar selects an entry itself, so set-up sends no drop-down
     * ping.
     */
    private boolean mSendOmnitureForDropDown = true;
    /**
     * The page name that getPageName reports: "my", "topsearch" or "az" for the lists, or the
     * tool's name after a detail page view.
     */
    public String mPageName = "az";

    private boolean mClickedOnSearchResult = false;

    private boolean mClosingDueToPause = false;

    /**
     * Read by getFragmentForId, which maps 1, 2, 3 and 4 to a detail fragment and 6 to the list.
     */
    private int mPortraitFragmentId = 6;

    /**
     * Reads back the keys that onSaveInstanceState wrote. A missing nav index falls back to A to
     * Z, and the tool is kept only if the parcel is a HealthTool.
     */
    private void didRotate(Bundle savedInstanceState) {
        mPortraitFragmentId = savedInstanceState.getInt("com.beltenex.android.EXTRAS_FRAG_IN_PORT_ID");
        mSelectedNavIndex = savedInstanceState.getInt("com.beltenex.android.EXTRAS_SELECTED_NAV_INDEX", A_Z_INDEX);
        Parcelable tool = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
        if (tool instanceof HealthTool) {
            mCurrentHealthTool = (HealthTool) tool;
        }
    }

    private void handleRotation(final Bundle savedInstanceState){
        if(null != savedInstanceState){
            didRotate(savedInstanceState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps are ordered: the frames exist before fragments go into frame_top, the restored
        // index is set before the action bar selects it, and layoutFragments runs last with the
        // restored fragment id.
        super.onCreate(savedInstanceState);
        // keeps the window from resizing when the soft keyboard is shown
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The detail frames (frame_top) go into the content frame.
        FrameLayout content = findViewById(R.id.content_frame);
        content.addView(getLayoutInflater().inflate(R.layout.detail_frames, content, false));
        findViewById(R.id.map_layout).setVisibility(View.GONE);
        // A to Z is the default entry; a saved bundle overrides it in handleRotation.
        mSelectedNavIndex = A_Z_INDEX;
        handleRotation(savedInstanceState);
        configureActionBar();
        // Fresh-start example: id 6 and index 2, so the selection in configureActionBar loads the
        // A to Z list. layoutFragments then puts that same list fragment into frame_top again.
        layoutFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
        mClosingDueToPause = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These three values are what didRotate restores; the tool is written only when one is
        // shown.
        savedInstanceState.putInt("com.beltenex.android.EXTRAS_FRAG_IN_PORT_ID", mPortraitFragmentId);
        savedInstanceState.putInt("com.beltenex.android.EXTRAS_SELECTED_NAV_INDEX", mSelectedNavIndex);
        if (mCurrentHealthTool != null) {
            savedInstanceState.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", mCurrentHealthTool);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.health_tool_main_action, menu);
        configureSearchMenuItem(this, menu, getHealthToolTitle(), getSearchQueryHint(), this, this, this);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mMenu = menu;
        Settings.singleton(this).isLoggedIn();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * A detail fragment goes back to the list; on the list Back leaves the screen.
     */
    private void setPortraitFragmentIdAfterBack() {
        if (mPortraitFragmentId == 6) {
            finish();
        } else {
            mPortraitFragmentId = 6;
            mCurrentHealthTool = null;
            // A detail restored with the screen has no list behind it yet; the entry's list is made.
            if (mListFragment == null) {
                handleSelectedNavItem(mSelectedNavIndex);
            } else {
                layoutFragments();
            }
        }
    }

    /**
     * Shows the list of the drop-down entry: saved items (index 0, signed in), top searches (1) or
     * A to Z (2).
     */
    private void handleSelectedNavItem(int position){
        getSupportFragmentManager();
        removeSavedNoItemsFragment();
        // Showing any entry, the no-items case included, counts as the list, so a later Back
        // finishes the screen.
        mPortraitFragmentId = 6;
        List<HealthTool> list;
        if (position == SECURE_AREA_INDEX) {
            mPageName = "my";
            // The saved-items entry can show the no-items fragment instead, returning without
            // touching the stored list.
            if (shouldShowNoSavedItemsFragment(position)) {
                showSavedNoItemsFragment();
                return;
            }
            list = getSavedHealthToolFromDatabase();
        } else if (position == TOP_SEARCHES_INDEX) {
            mPageName = "topsearch";
            list = getTopHealthToolList();
        } else {
            mPageName = "az";
            list = getA2ZHealthToolList();
        }
        // A null list from a subclass becomes an empty one, so the list fragment always gets a
        // list.
        mHealthToolList = list != null ? list : new ArrayList<HealthTool>();
        attachHealthToolListFragment(mHealthToolList);
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Pings only when the entry changes, and never during configureActionBar's selection,
        // since the flag is off then.
        if (itemPosition != mSelectedNavIndex && mSendOmnitureForDropDown) {
            sendOmniturePingForDropDown(itemPosition);
        }
        // Only the screen's set-up selects the shown entry again (a user's pick of it calls
        // nothing), so a detail restored with a rotated screen stays in place.
        if (itemPosition == mSelectedNavIndex && mPortraitFragmentId != 6) {
            return true;
        }
        mSelectedNavIndex = itemPosition;
        // A nested call made while a load is running only records the new index and loads nothing.
        if (!mDoubleLoadAvoidance.isOnNavigationItemSelectedBeingCalled) {
            mDoubleLoadAvoidance.isOnNavigationItemSelectedBeingCalled = true;
            handleSelectedNavItem(itemPosition);
            mDoubleLoadAvoidance.isOnNavigationItemSelectedBeingCalled = false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleUserUpOrBackNavigation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed(){
        handleUserUpOrBackNavigation();
    }

    private void handleUserUpOrBackNavigation() {
        // The no-network fragment is removed before the list is shown or the screen finishes. The
        // back action is logged for both Up and Back.
        removeNoNetworkFragment();
        OmnitureSender.sendAction("back");
        setPortraitFragmentIdAfterBack();
    }

    /**
     * Puts the list into the list fragment (tag "6") in frame_top, creating it if needed.
     */
    public void attachHealthToolListFragment(List<HealthTool> list) {
        final FragmentManager fragMgr = getSupportFragmentManager();
        mListFragment = getHealthToolListFragment(fragMgr);
        // A list already shown in frame_top just gets the new items and the entry index, with no
        // transaction.
        if (mListFragment.isAdded() && mListFragment.getId() == R.id.frame_top) {
            mListFragment.setHealthToolList(list, mSelectedNavIndex, false);
            return;
        }
        Bundle arguments = new Bundle();
        // Copied into an ArrayList of Parcelable, the type that putParcelableArrayList takes.
        arguments.putParcelableArrayList("com.beltenex.android.EXTRAS_HEALTH_TOOL_LIST", new ArrayList<Parcelable>(list));
        // Existing arguments are updated in place, since setArguments is refused for a fragment
        // whose state is already saved.
        if (mListFragment.getArguments() == null) {
            mListFragment.setArguments(arguments);
        } else {
            mListFragment.getArguments().putAll(arguments);
        }
        // Added under tag "6" so that getHealthToolListFragment finds it after recreation.
        fragMgr.beginTransaction().replace(R.id.frame_top, mListFragment, mListFragment.getTransitionTag()).commit();
    }

    public void attachLocalDetailFragment(HealthTool healthTool, boolean sendPageView) {
        if (sendPageView) {
            mPageName = healthTool.getName();
            OmnitureSender.sendPageView(mPageName, "ntc");
        }

        final FragmentManager fragMgr = getSupportFragmentManager();
        mLocalDetailFragment = getLocalHealthToolDetailFragment(fragMgr);

        final Bundle arguments = new Bundle();
        if(null != healthTool){
            arguments.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", healthTool);
        }
        // Existing arguments only get the tool key, so any other keys they hold stay. With no
        // tool, a fresh empty bundle is set instead.
        Bundle existingArgs = mLocalDetailFragment.getArguments();
        if(existingArgs != null && healthTool != null){
            existingArgs.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", healthTool);
        } else {
            mLocalDetailFragment.setArguments(arguments);
        }

        // A fragment already in frame_top reloads the tool in place; otherwise the fragment is
        // swapped into frame_top.
        if(mLocalDetailFragment.getId() != R.id.frame_top) {
            final FragmentTransaction ft = fragMgr.beginTransaction();
            ft.replace(R.id.frame_top, mLocalDetailFragment, mLocalDetailFragment.getTransitionTag());
            ft.commit();
        } else {
           mLocalDetailFragment.loadHealthTool(healthTool);
        }
    }

    public void attachRemoteDetailFragment(HealthTool healthTool, boolean sendPageView) {
        attachRemoteDetailFragment(healthTool, sendPageView, null);
    }

    public void attachRemoteDetailFragment(HealthTool healthTool, boolean sendPageView, String adSectionId) {

        // instanceof is false for null, so a null tool returns here before any page view is sent.
        if (!(healthTool instanceof HealthTool)) { return; }

        if (sendPageView) {
            mPageName = healthTool.getName();
            OmnitureSender.sendPageView(mPageName, "ntc");
        }

        final FragmentManager fragMgr = getSupportFragmentManager();
        mRemoteHealthToolDetailFragment = getRemoteHealthToolDetailFragment(fragMgr);

        // If the fragment is already showing the same tool, this returns without updating its
        // arguments; another tool gets a new fragment. A page view may still have been sent above.
        if (mRemoteHealthToolDetailFragment.getId() == R.id.frame_top && mRemoteHealthToolDetailFragment.isAdded()) {
            Bundle shownArgs = mRemoteHealthToolDetailFragment.getArguments();
            HealthTool shownTool = shownArgs != null
                    ? (HealthTool) shownArgs.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL") : null;
            if (shownTool != null && healthTool.getRemoteUrl().equals(shownTool.getRemoteUrl())) { return; }
            mRemoteHealthToolDetailFragment = new RemoteHealthToolDetailFragment();
            mRemoteHealthToolDetailFragment.setTransitionTag("2");
        }

        final Bundle arguments = new Bundle();
        // The two-argument overload passes null, so in that case no ad section key is set.
        if (null != adSectionId) {
            arguments.putString("ad_section_id_bundle_key", adSectionId);
        }
        if(null != healthTool){
            arguments.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", healthTool);
        }
        Bundle existingArgs = mRemoteHealthToolDetailFragment.getArguments();
        if(existingArgs != null && healthTool != null){
            existingArgs.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", healthTool);
        } else {
            mRemoteHealthToolDetailFragment.setArguments(arguments);
        }

        // The remote case always replaces; unlike the local and terms cases, it never reloads in
        // place.
        final FragmentTransaction ft = fragMgr.beginTransaction();
        ft.replace(R.id.frame_top, mRemoteHealthToolDetailFragment, mRemoteHealthToolDetailFragment.getTransitionTag());
        ft.commit();
    }

    /**
     * Shows a medical term in the terms fragment (tag "4"), which loads its definition, as
     * SavedMainActivity does.
     */
    public void attachTermsDetailFragment(HealthTool healthTool, boolean sendPageView) {
        if (sendPageView) {
            mPageName = healthTool.getName();
            OmnitureSender.sendPageView(mPageName, "ntc");
        }

        final FragmentManager fragMgr = getSupportFragmentManager();
        mTermsDetailFragment = getTermsDetailFragment(fragMgr);

        // Existing arguments just get the new term; the bundle is created only the first time.
        Bundle existingArgs = mTermsDetailFragment.getArguments();
        if (existingArgs != null) {
            existingArgs.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", healthTool);
        } else {
            Bundle arguments = new Bundle();
            arguments.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", healthTool);
            mTermsDetailFragment.setArguments(arguments);
        }

        // Already in frame_top (another search result tapped), it loads the new term in place.
        if (mTermsDetailFragment.getId() != R.id.frame_top) {
            final FragmentTransaction ft = fragMgr.beginTransaction();
            ft.replace(R.id.frame_top, mTermsDetailFragment, mTermsDetailFragment.getTransitionTag());
            ft.commit();
        } else {
            // The cast requires a MedicalTerm. updateHealthToolDetailScreen sends only those here,
            // and layoutFragmentInContainer passes the current tool when id 4 was stored.
            mTermsDetailFragment.updateFragmentWithId(((MedicalTerm) healthTool).getTermId());
        }
    }

    private void configureActionBar() {
        // Up is shown, the title is hidden and the drop-down takes its place. The drop-down's
        // entries come from createDropDown with the subclass's title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        getSupportActionBar().setListNavigationCallbacks(
                new ActionBarDropDownAdapter(this, createDropDown(getHealthToolTitle())), this);
        // Selecting the entry calls onNavigationItemSelected, which shows its list.
        mSendOmnitureForDropDown = false;
        // mSelectedNavIndex may have been restored, so after rotation the shown entry is the one
        // the user had.
        getSupportActionBar().setSelectedNavigationItem(mSelectedNavIndex);
        mSendOmnitureForDropDown = true;
    }

    /**
     * Any added instance is first removed synchronously, even from the same container, then
     * replaced into resID without a tag. commitAllowingStateLoss lets this run after the state is
     * saved.
     */
    protected void addNoNetworkFragment(int resID) {
        if (mNoNetworkFragment == null) {
            mNoNetworkFragment = new NoNetworkFragment();
        }
        if (mNoNetworkFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(mNoNetworkFragment);
            ft.commit();
            fragmentManager.executePendingTransactions();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.replace(resID, mNoNetworkFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Holds the re-entry flag that onNavigationItemSelected reads.
     */
    private class RotationDuplicateLoadingAvoidance {
        private boolean isOnNavigationItemSelectedBeingCalled = false;

        private boolean firstOnNavigationItemSelected = true;
    }


    /**
     * Both layout steps lead to layoutFragmentInContainer.
     */
    private void layoutFragments(){
        layoutFragmentForPort();
    }

    private void layoutFragmentForPort() {
        layoutFragmentInContainer();
    }

    /**
     * The list (tag "6") is put back into frame_top with the current drop-down entry's items; a
     * detail fragment is attached again for the current tool.
     */
    private void layoutFragmentInContainer() {

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();

        // getFragmentForId also refreshes the cached field for the stored id.
        final BaseFragment fragment = getFragmentForId();

        if (fragment == mListFragment || fragment.getTransitionTag().equalsIgnoreCase("")) {

            // A non-zero id means the fragment already sits in a container. It is removed, and the
            // removal executed, before a new transaction places it in frame_top.
            if(fragment.getId() != 0){
                ft.remove(fragment);
                ft.commit();

                fragmentManager.executePendingTransactions();
                ft = fragmentManager.beginTransaction();
            }

            ft.replace(R.id.frame_top, fragment, fragment.getTransitionTag());
            ft.commit();
        } else if (mCurrentHealthTool != null) {
            // Detail fragments are reattached through their attach method without a page view; for
            // example, id 1 with a restored tool runs attachLocalDetailFragment(tool, false). With
            // no current tool, nothing is placed.
            if (fragment == mLocalDetailFragment) {
                attachLocalDetailFragment(mCurrentHealthTool, false);
            } else if (fragment == mTermsDetailFragment) {
                attachTermsDetailFragment(mCurrentHealthTool, false);
            } else {
                attachRemoteDetailFragment(mCurrentHealthTool, false);
            }
        }
    }

    /**
     * Each getter reuses the fragment the FragmentManager holds under its tag, as after
     * recreation, or else makes a new one. The tag is always set, so the replace calls add the
     * fragment under it.
     */
    private CustomWebViewFragment getCustomWebViewFragment(FragmentManager fragmentManager) {

        CustomWebViewFragment customWebViewFragment =  (CustomWebViewFragment) fragmentManager
                .findFragmentByTag("3");

        if(null == customWebViewFragment){
            customWebViewFragment = new CustomWebViewFragment();
        }
        customWebViewFragment.setTransitionTag("3");

        return customWebViewFragment;
    }

    private LocalHealthToolDetailFragment getLocalHealthToolDetailFragment(FragmentManager fragmentManager) {

        LocalHealthToolDetailFragment localFragment  = (LocalHealthToolDetailFragment) fragmentManager
                .findFragmentByTag("1");

        if(null == localFragment){
            localFragment = new LocalHealthToolDetailFragment();
        }
        localFragment.setTransitionTag("1");

        return localFragment;
    }

    private RemoteHealthToolDetailFragment getRemoteHealthToolDetailFragment(FragmentManager fragmentManager) {

        RemoteHealthToolDetailFragment remoteFragment  = (RemoteHealthToolDetailFragment) fragmentManager
                .findFragmentByTag("2");

        if(null == remoteFragment){
            remoteFragment = new RemoteHealthToolDetailFragment();
        }
        remoteFragment.setTransitionTag("2");

        return remoteFragment;
    }

    /**
     * Same lookup pattern for tag "4".
     */
    private TermsDetailFragment getTermsDetailFragment(FragmentManager fragmentManager) {

        TermsDetailFragment termsFragment = (TermsDetailFragment) fragmentManager.findFragmentByTag("4");

        if (null == termsFragment) {
            termsFragment = new TermsDetailFragment();
        }
        termsFragment.setTransitionTag("4");

        return termsFragment;
    }

    /**
     * Same lookup pattern for the list, tag "6".
     */
    private HealthToolListFragment getHealthToolListFragment(FragmentManager fragmentManager) {

        HealthToolListFragment listFragment = (HealthToolListFragment) fragmentManager.findFragmentByTag("6");

        if (null == listFragment) {
            // The cached list fragment is reused before a new one is made.
            listFragment = mListFragment != null ? mListFragment : new HealthToolListFragment();
        }
        listFragment.setTransitionTag("6");

        return listFragment;
    }

    public HealthToolListFragment getHealthToolListFragment() {
        return getHealthToolListFragment(getSupportFragmentManager());
    }

    /**
     * Also caches the chosen fragment in its field. Any id other than 1, 2, 3, 4 or 6 returns null.
     */
    private BaseFragment getFragmentForId(){

        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseFragment frag = null;

        switch (mPortraitFragmentId) {
            case 1:
                frag = getLocalHealthToolDetailFragment(fragmentManager);
                mLocalDetailFragment = (LocalHealthToolDetailFragment) frag;
                break;
            case 2:
                frag = getRemoteHealthToolDetailFragment(fragmentManager);
                mRemoteHealthToolDetailFragment = (RemoteHealthToolDetailFragment) frag;
                break;
            case 3:
                frag = getCustomWebViewFragment(fragmentManager);
                mCustomWebViewFragment = (CustomWebViewFragment) frag;
                break;
            case 4:
                frag = getTermsDetailFragment(fragmentManager);
                mTermsDetailFragment = (TermsDetailFragment) frag;
                break;
            case 6:
                frag = getHealthToolListFragment(fragmentManager);
                mListFragment = (HealthToolListFragment) frag;
                break;
        }

        return frag;
    }

    protected void removeNoNetworkFragment() {
        if ((null != mNoNetworkFragment) && (mNoNetworkFragment.isAdded())) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(mNoNetworkFragment);
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        return super.onCreateDialog(id, args);
    }

    protected DropDown[] createDropDown(String title) {
        DropDown myTool = new DropDown();
        myTool.setTitle(title);
        myTool.setSubTitle("My " + title);
        myTool.setNeedLogin(true);

        DropDown topSearch = new DropDown();
        topSearch.setTitle(title);
        topSearch.setSubTitle(getString(R.string.health_tool_sub_top_searches));
        topSearch.setNeedLogin(false);

        DropDown aToZ = new DropDown();
        aToZ.setTitle(title);
        aToZ.setSubTitle(getString(R.string.health_tool_sub_a_to_z));
        aToZ.setNeedLogin(false);

        if (title.equalsIgnoreCase(getString(R.string.health_tool_medicine)) ) {
            DropDown pillIdentifcation = new DropDown();
            pillIdentifcation.setTitle(title);
            pillIdentifcation.setSubTitle(getString(R.string.health_tool_sub_pill_id));
            pillIdentifcation.setNeedLogin(false);

            return new DropDown[] {myTool, topSearch, aToZ, pillIdentifcation};

        } else {
            return new DropDown[] {myTool, topSearch, aToZ};
        }
    }

    // The lists, search and health tool of the screen

    public int getSelectedIndex() {
        // The drop-down position shown: 0 to 2, or 3 for medicine's pill entry.
        return mSelectedNavIndex;
    }

    @Override
    public String getPageName() {
        return mPageName;
    }

    /**
     * Spinner calls do nothing until a list fragment exists.
     */
    public void showSpinner() {
        if (mListFragment != null) {
            mListFragment.showSpinner();
        }
    }

    public void hideSpinner() {
        if (mListFragment != null) {
            mListFragment.hideSpinner();
        }
    }

    @Override
    public HealthTool getCurrentHealthTool() {
        return mCurrentHealthTool;
    }

    /**
     * The tool a detail fragment shows (a medical term loaded by its own fragment), which the
     * save and share actions then act on.
     */
    public void setCurrentHealthTool(HealthTool tool) {
        mCurrentHealthTool = tool;
    }

    /**
     * A medical term opens in the terms fragment; a tool with its own page (a remote url) in the
     * remote detail fragment, any other in the local one.
     */
    @Override
    public void updateHealthToolDetailScreen(HealthTool tool, boolean sendMetric) {
        // The tool is stored before attaching so that layoutFragments and the save and share
        // actions see it. Example: a non-term tool with an empty remote url gets id 1 and the
        // local fragment; with a url it gets id 2 and the remote one.
        mCurrentHealthTool = tool;
        if (tool instanceof MedicalTerm) {
            mPortraitFragmentId = 4;
            attachTermsDetailFragment(tool, sendMetric);
        } else if (tool.getRemoteUrl().isEmpty()) {
            mPortraitFragmentId = 1;
            attachLocalDetailFragment(tool, sendMetric);
        } else {
            mPortraitFragmentId = 2;
            attachRemoteDetailFragment(tool, sendMetric);
        }
        // Rebuilds the menu so that onPrepareOptionsMenu runs again for the new tool.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onHealthToolClicked(Object tool) {
        // Objects that are not a HealthTool, null included, are ignored.
        if (tool instanceof HealthTool) {
            updateHealthToolDetailScreen((HealthTool) tool, true);
        }
    }

    @Override
    protected void reloadSavedItems() {
        // Only the saved-items entry is reloaded; other entries keep their lists.
        if (mSelectedNavIndex == SECURE_AREA_INDEX) {
            handleSelectedNavItem(SECURE_AREA_INDEX);
        }
    }

    @Override
    protected int savedAreaIndex() {
        return SECURE_AREA_INDEX;
    }

    @Override
    protected boolean isIndexSecureArea(int selectedNavIndex) {
        return selectedNavIndex == SECURE_AREA_INDEX;
    }

    @Override
    protected void onSuccessfulReauth() {
    }

    /**
     * Subclasses start their search of the typed text; empty text clears the results.
     */
    protected void handleQueryTextChanged(String newText) {
        if ((newText == null || newText.isEmpty()) && mSearchResultsAdapter != null) {
            mSearchResultsAdapter.clear();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        handleQueryTextChanged(newText);
        // Returning false leaves the SearchView its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView handle the submit itself.
        return false;
    }

    @Override
    public void onSearchCompleted(String searchTerm, List<HealthTool> tools) {
        // The progress indicator is hidden whether the search completes or is cancelled.
        setProgressBarIndeterminateVisibility(false);
        if (mSearchResultsAdapter != null) {
            mSearchResultsAdapter.setNewList(searchTerm, tools);
        }
    }

    @Override
    public void onCancelled(String searchTerm) {
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mClickedOnSearchResult = true;
        // The result at the tapped position follows the same path as a list tap, including a page
        // view.
        if (mSearchResultsAdapter != null) {
            onHealthToolClicked(mSearchResultsAdapter.getItem(position));
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Feeds entry 0, the saved items, when handleSelectedNavItem shows it.
     */
    @Override
    public abstract List<HealthTool> getSavedHealthToolFromDatabase();

    @Override
    public abstract int getBackgroundForConversion(SavedNoItemsFragment.NoItemsReason reason);

    protected abstract String getHealthToolTitle();

    /**
     * List for entry 1.
     */
    protected abstract List<HealthTool> getTopHealthToolList();

    /**
     * List for entry 2 and any higher position, such as medicine's pill entry.
     */
    protected abstract List<HealthTool> getA2ZHealthToolList();

    protected abstract AsyncTask<Void, Void, Boolean> getSavedHealthToolTask();

    /**
     * Receives the newly chosen position, only when it differs from the shown one and outside
     * set-up.
     */
    protected abstract void sendOmniturePingForDropDown(int position);

    protected abstract String adPos();

    protected abstract String adAppSection();

    protected abstract String adCacheKey();

    protected abstract String currentArticleId();
}
