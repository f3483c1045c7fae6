package com.beltenex.android.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.LocalHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.RemoteHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.fragments.NoNetworkFragment;
import com.beltenex.android.activity.healthtools.webview.CustomWebViewFragment;
import com.beltenex.android.model.DropDown;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;

/**
 * Base for health-tool screens. One detail fragment at a time sits in R.id.frame_top, found by tag
 * "1" (local), "2" (remote) or "3" (web view).
 */
public abstract class BaseHealthToolActivity extends AppCompatActivity {

    private static final String TAG = BaseActionBarActivity.class.getSimpleName();

    private LocalHealthToolDetailFragment mLocalDetailFragment;
    private RemoteHealthToolDetailFragment mRemoteHealthToolDetailFragment;
    private CustomWebViewFragment mCustomWebViewFragment;

    private Menu mMenu;
    private NoNetworkFragment mNoNetworkFragment;

    private static final int SECURE_AREA_INDEX = 0;
    protected String mSection = "";

    private final RotationDuplicateLoadingAvoidance mDoubleLoadAvoidance = new RotationDuplicateLoadingAvoidance();

    private boolean mSendOmnitureForDropDown = true;
    public String mPageName = "az";

    private boolean mClickedOnSearchResult = false;

    private boolean mClosingDueToPause = false;

    /**
     * Read by getFragmentForId, which maps only 1, 2 and 3 to a fragment.
     */
    private int mPortraitFragmentId = 6;

    private void didRotate(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent, and 0 maps to no fragment.
        mPortraitFragmentId = savedInstanceState.getInt("com.beltenex.android.EXTRAS_FRAG_IN_PORT_ID");
    }

    private void handleRotation(final Bundle savedInstanceState){
        // Only a recreated activity has a bundle to read from.
        if(null != savedInstanceState){
            didRotate(savedInstanceState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keeps the window from resizing when the soft keyboard is shown
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        configureActionBar();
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
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mMenu = menu;
        Settings.singleton(this).isLoggedIn();
        return super.onPrepareOptionsMenu(menu);
    }

    private void setPortraitFragmentIdAfterBack() {
    }

    private void handleSelectedNavItem(int position){
        getSupportFragmentManager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed is never called, so the default back handling does not run here.
        handleUserUpOrBackNavigation();
    }

    private void handleUserUpOrBackNavigation() {
        removeNoNetworkFragment();
        OmnitureSender.sendAction("back");
        setPortraitFragmentIdAfterBack();
    }


    /**
     * Reuses the fragment registered under tag "1" when the manager holds one. If it already has
     * arguments, the tool is written into that bundle rather than calling setArguments on a
     * fragment that may already be added.
     */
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
        Bundle existingArgs = mLocalDetailFragment.getArguments();
        if(existingArgs != null && healthTool != null){
            existingArgs.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", healthTool);
        } else {
            mLocalDetailFragment.setArguments(arguments);
        }

        // If it is already in frame_top, the new tool is loaded in place instead of replacing the
        // fragment with itself.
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

        // instanceof is false for null, so a null tool returns here and the later null checks
        // always pass.
        if (!(healthTool instanceof HealthTool)) { return; }

        if (sendPageView) {
            mPageName = healthTool.getName();
            OmnitureSender.sendPageView(mPageName, "ntc");
        }

        final FragmentManager fragMgr = getSupportFragmentManager();
        mRemoteHealthToolDetailFragment = getRemoteHealthToolDetailFragment(fragMgr);

        // If the fragment is already showing, this returns without updating its arguments. A page
        // view may still have been sent above.
        if (mRemoteHealthToolDetailFragment.getId() == R.id.frame_top && mRemoteHealthToolDetailFragment.isAdded()) { return; }

        final Bundle arguments = new Bundle();
        // The ad section id only reaches the fragment when a fresh bundle is set. With existing
        // arguments, only the tool is updated.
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

        final FragmentTransaction ft = fragMgr.beginTransaction();
        ft.replace(R.id.frame_top, mRemoteHealthToolDetailFragment, mRemoteHealthToolDetailFragment.getTransitionTag());
        ft.commit();
    }

    private void configureActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    }

    /**
     * Any current attachment is removed synchronously so the replace can target a different
     * container. The fragment is added without a tag, and commitAllowingStateLoss permits the call
     * after state is saved.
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

    private class RotationDuplicateLoadingAvoidance {
        private boolean isOnNavigationItemSelectedBeingCalled = false;

        private boolean firstOnNavigationItemSelected = true;
    }


    private void layoutFragments(){
        layoutFragmentForPort();
    }

    private void layoutFragmentForPort() {
        layoutFragmentInContainer();
    }

    private void layoutFragmentInContainer() {

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();

        final BaseFragment fragment = getFragmentForId();

        if(fragment.getTransitionTag().equalsIgnoreCase("")){

            // A fragment with a non-zero id is already in a container. It is removed and flushed
            // before being put into frame_top.
            if(fragment.getId() != 0){
                ft.remove(fragment);
                ft.commit();

                fragmentManager.executePendingTransactions();
                ft = fragmentManager.beginTransaction();
            }

            ft.replace(R.id.frame_top, fragment, fragment.getTransitionTag());
            ft.commit();
        }
    }

    /**
     * Looks up the fragment by tag, creates it if absent, and always stamps the tag so the next
     * replace registers it under the same tag. The cast throws if another fragment type holds "3".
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

    /**
     * Same lookup pattern for tag "1". The cast assumes only LocalHealthToolDetailFragment uses
     * that tag.
     */
    private LocalHealthToolDetailFragment getLocalHealthToolDetailFragment(FragmentManager fragmentManager) {

        LocalHealthToolDetailFragment localFragment  = (LocalHealthToolDetailFragment) fragmentManager
                .findFragmentByTag("1");

        if(null == localFragment){
            localFragment = new LocalHealthToolDetailFragment();
        }
        localFragment.setTransitionTag("1");

        return localFragment;
    }

    /**
     * Same lookup pattern for tag "2". The cast assumes only RemoteHealthToolDetailFragment uses
     * that tag.
     */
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
     * Also caches the chosen fragment in its field. Any id other than 1, 2 or 3 returns null.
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
        }

        return frag;
    }

    protected void removeNoNetworkFragment() {
        // Only the cached instance is removed. Unlike BaseActionBarActivity, no tag lookup is
        // made.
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

    /**
     * Builds the same entries as BaseActionBarActivity.createDropDown: login only for index 0, and
     * a fourth entry for medicine.
     */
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

}
