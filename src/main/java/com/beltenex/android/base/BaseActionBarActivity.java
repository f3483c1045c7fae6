/*
 * Base activity for the app's screens. onCreate holds phones in portrait, inflates
 * base_fragment_activity and keeps the bundle it was created from. getSavedInstanceState hands
 * that bundle out until onPause clears it. onResume and onPause tell Analytics that the app
 * entered or left the foreground. Subclasses use its helpers to build the action-bar drop-down
 * entries, hide the ad frame, clear a container, and show or remove a no-network fragment kept
 * under tag "13". addNoNetworkFragment sets that tag, and removeNoNetworkFragment finds the
 * fragment by it when no instance is held.
 */
package com.beltenex.android.base;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.comscore.Analytics;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.fragments.NoNetworkFragment;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentLoadingComplete;
import com.beltenex.android.model.DropDown;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

public class BaseActionBarActivity extends AppCompatActivity implements GetSavedInstance{

    private static final String AD_FRAGMENT_TAG = "ad_fragment_tag";

    private static final String TAG = BaseActionBarActivity.class.getSimpleName();

    /**
     * Non-null only from a create with a saved state until the first onPause, so callers of
     * getSavedInstanceState see the bundle only during that first start and resume.
     */
    protected Bundle mSavedInstanceState = null;

    protected View mAdView;

    protected String mAdApp;

    /**
     * Set once onCreate gets a non-null bundle, meaning the activity was recreated from saved
     * state; nothing in this class clears it again.
     */
    protected boolean mWasRotated;

    protected boolean mKeyBoardOpen;

    private boolean mShouldHideAd;

    protected NoNetworkFragment mNoNetworkFragment;

    public BaseActionBarActivity(){
        mWasRotated = false;
        mKeyBoardOpen = false;
        mShouldHideAd = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, based on the is_phone boolean
        // resource.
        if (getResources().getBoolean(com.beltenex.android.R.bool.is_phone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        DirectoryHosts.remember(this);
        if (savedInstanceState != null) {
            mWasRotated = true;
        }
        mSavedInstanceState = savedInstanceState;
        // Window features must be requested before setContentView, so this order is required.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.base_fragment_activity);
        mAdView = findViewById(R.id.ad_content_frame);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Analytics.notifyEnterForeground();
        // Clears any indeterminate progress still showing from before the screen went away.
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Analytics.notifyExitForeground();
        // After this the saved bundle is dropped, so getSavedInstanceState returns null until the
        // activity is created again.
        mSavedInstanceState = null;
    }

    protected void setAdApp(String mAdApp) {
        this.mAdApp = mAdApp;
    }

    protected void setNoAds() {
        mShouldHideAd = true;
    }

    protected void setAllowAds() {
        mShouldHideAd = false;
    }

    protected boolean isPhone() {
        return getResources().getBoolean(com.beltenex.android.R.bool.portrait_only);
    }

    /**
     * Only adds the removal to the caller's transaction, and nothing happens until the caller
     * commits it. An empty container leaves the transaction unchanged.
     */
    protected void removeExistingFragmentInView(FragmentManager fragMgr, FragmentTransaction transaction, int containerId) {
        Fragment existsFrag = fragMgr.findFragmentById(containerId);
        if (existsFrag != null) {
            transaction.remove(existsFrag);
        }
    }

    public boolean isInLandscape() {
        return false;
    }

    protected void hideAd() {
        // Looked up again instead of using mAdView. A layout without the frame is ignored, and
        // GONE also frees the frame's space.
        final View adContentFrame = findViewById(R.id.ad_content_frame);
        if (adContentFrame != null) {
            adContentFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void setAdsOnFragmentLoadingListener(OnFragmentLoadingComplete onLoadingComplete) {

    }

    /**
     * Entries come in a fixed order. For the title "Conditions" it gives "My Conditions" (login
     * needed), then top searches, then A to Z. Only a title equal, ignoring case, to the
     * health_tool_medicine string gets a fourth pill-identification entry. Every entry carries the
     * same title.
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

            return new DropDown[]{myTool, topSearch, aToZ, pillIdentifcation};

        } else {
            return new DropDown[]{myTool, topSearch, aToZ};
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        return null;
    }

    @Override
    public Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    protected void removeNoNetworkFragment() {
        // With no instance held, as after the activity is recreated, the fragment is looked up by
        // its tag instead. executePendingTransactions makes the removal take effect before this
        // method returns.
        if (mNoNetworkFragment == null) {
            FragmentManager fragMgr = getSupportFragmentManager();
            Fragment noNetworkFragment = fragMgr.findFragmentByTag("13");
            if (null != noNetworkFragment) {
                fragMgr.beginTransaction()
                        .remove(noNetworkFragment)
                        .commit();
                fragMgr.executePendingTransactions();
            }
        } else if ((null != mNoNetworkFragment) && (mNoNetworkFragment.isAdded())) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(mNoNetworkFragment);
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
    }

    protected void addNoNetworkFragment(int placeToPutFragmentInActivity) {
        // One instance is reused. If it is already added in a different container, it is first
        // removed synchronously and then replaced into the requested one under tag "13".
        // commitAllowingStateLoss lets this run even after the state was saved, in which case the
        // change can be lost on restore.
        if (mNoNetworkFragment == null) {
            mNoNetworkFragment = new NoNetworkFragment();
        }
        mNoNetworkFragment.setTransitionTag("13");
        if (mNoNetworkFragment.isAdded() && mNoNetworkFragment.getId() != placeToPutFragmentInActivity) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(mNoNetworkFragment);
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(placeToPutFragmentInActivity, mNoNetworkFragment, mNoNetworkFragment.getTransitionTag());
        ft.commitAllowingStateLoss();
   }

    protected int getSecondaryRootView(){
        return R.id.content_frame;
    }


}
