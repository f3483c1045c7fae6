/*
 * Runs the symptom checker's possible-conditions screen: a conditions list, a condition detail
 * pane and a web view for related-article links, in a single pane in portrait or list plus detail
 * pane in landscape. Two WhichFragmentIsShowing trackers, one per orientation, record the chosen
 * condition and any opened link URL, and every screen state, back step, title and menu is derived
 * from them. On recreation both trackers and the current and link health tools are restored from
 * the bundle, the restored fragments are removed, and the right fragments are rebuilt from tracker
 * state. Selecting a condition or clicking a link updates the trackers, swaps fragments in the
 * secondary container and requests a matching ad. The share, copy, browser and save actions act on
 * the link article when one is open, otherwise on the shown condition.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.activity.healthtools.LocalHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.RemoteHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.UpdateArticleName;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentEvent;
import com.beltenex.android.activity.healthtools.webview.CustomWebViewFragment;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.ads.AdFragment;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetPageName;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.OnLinkClickedListener;
import com.beltenex.android.task.OnSavedHealthToolRemovedListener;
import com.beltenex.android.task.OnSavedHealthToolSavedListener;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Util;

public class SymptomCheckerConditionListActivity extends
        BaseActionBarActivity implements
        SymptomCheckerConditionsListFragment.DisplayCondition,
        OnLinkClickedListener, GetPageName, GetSavedInstance,
        OnFragmentEvent, OnSavedHealthToolSavedListener,
        OnSavedHealthToolRemovedListener, UpdateArticleName {

    /**
     * Screen name returned by getPageName: set to the condition's name when a detail fragment is
     * prepared, or to the last path segment of a clicked link.
     */
    private String mPageName = "";

    private static final String LIST_FRAG_TAG = "LIST_FRAG_TAG";
    private static final String WEB_FRAG_TAG = "WEB_FRAG_TAG";
    private static final String DETAIL_FRAG_TAG = "DETAIL_FRAG_TAG";

    private static final String PORTRAIT_SAVE_PREFIX = "portrait";
    private static final String LANDSCAPE_SAVE_PREFIX = "landscape";

    /**
     * Last fragments placed by the add methods; onFragmentEvent compares event senders against
     * these by identity to pick the error handling.
     */
    private SymptomCheckerConditionsListFragment mConditionsListFragment;
    private CustomWebViewFragment mCustomWebViewFragment;
    private HealthToolDetailFragment mConditionDetailFragment;

    /**
     * Separate navigation trackers per orientation; portrait changes are copied into the landscape
     * tracker so a rotation keeps the current condition.
     */
    private WhichFragmentIsShowing
            mPortraitWhichFragmentIsShowing, mLandscapeWhichFragmentIsShowing;

    private AlertDialog mNoNetworkAlert;

    /**
     * mCurrentHealthTool is the selected condition; mLinkHealthTool is a RelatedArticle for an
     * open link and takes precedence in getCurrentHealthTool.
     */
    private HealthTool mCurrentHealthTool, mLinkHealthTool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Trackers must be loaded before configureActionBar, because the title depends on whether
        // the tracker for the current orientation holds a link URL.
        fetchFragmentStateDataFromBundle(savedInstanceState);

        configureActionBar();

        if (savedInstanceState != null) {
            // Drop the restored fragments; configureFragments() adds them again.
            clearFragmentState();
        }

        configureFragments();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A no-network dialog left from an earlier failed selection is dismissed so it does not
        // stay over the resumed screen.
        if (mNoNetworkAlert != null && mNoNetworkAlert.isShowing()) {
            mNoNetworkAlert.dismiss();
        }

        loadInitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Landscape always shows a detail pane, so it always gets the detail actions; portrait
        // gets them only when detail or web is the single visible fragment.
        if (isInLandscape()) {
            getMenuInflater().inflate(R.menu.health_tool_detail_action, menu);
        } else if (mPortraitWhichFragmentIsShowing != null
                && mPortraitWhichFragmentIsShowing.whichFragmentIsShowing() != WhichFragment.LIST) {
            getMenuInflater().inflate(R.menu.health_tool_detail_action, menu);
        }

        // The refresh action from the shared menu resource is hidden; menu may be null, so it is
        // checked first.
        if (menu != null) {
            MenuItem first = menu.findItem(R.id.action_health_tool_refresh);
            if (first != null) {
                first.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The save icon shows the saved state only when the user is logged in and the current
        // tool, link article first, is in the saved-data store; every other case shows the unsaved
        // icon.
        boolean loggedIn = Settings.singleton(this).isLoggedIn();
        if (loggedIn) {
            HealthTool tool = getCurrentHealthTool();
            if (BelteNexSavedDataSQLHelper.isHealthToolSaved(this, tool)) {
                MenuItem item = menu.findItem(R.id.action_health_tool_save);
                if (item != null) {
                    item.setIcon(getResources().getDrawable(R.drawable.saved));
                }
            } else {
                MenuItem item = menu.findItem(R.id.action_health_tool_save);
                if (item != null) {
                    item.setIcon(getResources().getDrawable(R.drawable.save_remove));
                }
            }
        }
        else
        {
            MenuItem item = menu.findItem(R.id.action_health_tool_save);
            if (item != null) {
                item.setIcon(getResources().getDrawable(R.drawable.save_remove));
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        switch (item.getItemId()) {
            // The action-bar up button follows the same back steps as onBackPressed, including
            // title refresh and removal of any no-network overlay.
            case android.R.id.home:
                if (isInLandscape()) {
                    handleLandscapeBackState();
                } else {
                    handlePortraitBackState();
                }

                updateActionBarTitle();

                removeNoNetworkFragment();

                break;
            case R.id.action_health_tool_share:
                tracking.adHocTrackingWithModule("share", this);
                HealthToolUtils.shareItem(this, getCurrentHealthTool());
                break;
            case R.id.action_health_tool_save:
                // The two listener arguments are this activity, so the result arrives in
                // onHealthToolSaved or onHealthToolRemoved.
                HealthToolUtils.saveRemoveItem(this, getCurrentHealthTool(), this, this, "cond");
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
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    /**
     * Returns the link article while a related link is open, so share, copy, save and browser
     * actions target it rather than the condition.
     */
    public HealthTool getCurrentHealthTool() {
        return (mLinkHealthTool != null? mLinkHealthTool : mCurrentHealthTool);
    }


    @Override
    public void onBackPressed() {

        // The system back key never falls through to the default behaviour; the tracker decides
        // whether to go back one pane or finish.
        if (isInLandscape()) {
            handleLandscapeBackState();
        } else {
            handlePortraitBackState();
        }

        updateActionBarTitle();

        removeNoNetworkFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each tracker writes under its own prefixed keys, so both orientations' states coexist in
        // one bundle.
        mLandscapeWhichFragmentIsShowing.saveState(outState);
        mPortraitWhichFragmentIsShowing.saveState(outState);

        if(mCurrentHealthTool != null)
        {
            outState.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL",mCurrentHealthTool);
        }

        if(mLinkHealthTool != null)
        {
            outState.putParcelable("com.beltenex.android.EXTRAS_LINK_HEALTH_TOOL",mLinkHealthTool);
        }

    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {

        Dialog dialog = super.onCreateDialog(id, args);

        if (dialog == null) {
            dialog = null;
        }

        return dialog;
    }

    /**
     * Reuses the cached ad after a phone rotation: landscape and portrait detail or web use the
     * condition's ad, portrait list uses the generic one.
     */
    private void loadInitialAdCached() {
        if (isInLandscape()) {
            loadCachedAdBasedOnCurrentHealthTool();
        } else {
            switch (mPortraitWhichFragmentIsShowing.whichFragmentIsShowing()) {
                case LIST:
                    loadCachedGenericAd();
                    break;
                case DETAIL:
                    loadCachedAdBasedOnCurrentHealthTool();
                    break;
                case WEB:
                    loadCachedAdBasedOnCurrentHealthTool();
                    break;
                default:
                    loadNewGenericAd();
                    break;
            }
        }
    }

    private void loadInitialAd() {

        // mWasRotated is inherited; only a rotation on a phone reuses the cached ad, any other
        // resume requests a new one.
        final boolean isRotationOnPhone = isPhone() && mWasRotated;
        if (isRotationOnPhone) {
            loadInitialAdCached();
        }
        else{
            loadInitialAdNew();
        }
    }

    private void loadInitialAdNew() {
        if (isInLandscape()) {
            loadNewAdBasedOnCurrentHealthTool();
        } else {
            switch (mPortraitWhichFragmentIsShowing.whichFragmentIsShowing()) {
                case LIST:
                    loadNewGenericAd();
                    break;
                case DETAIL:
                    loadNewAdBasedOnCurrentHealthTool();
                    break;
                case WEB:
                    loadNewAdBasedOnCurrentHealthTool();
                    break;
                default:
                    loadNewGenericAd();
                    break;
            }
        }
    }

    /**
     * The landscape tracker is always updated, but the portrait tracker only while in portrait, so
     * a landscape selection does not change the portrait back stack.
     */
    private void handleDisplayConditionFragmentState(final Condition condition) {
        if (!isInLandscape()) {
            mPortraitWhichFragmentIsShowing.setDetailData(condition);
        }
        mLandscapeWhichFragmentIsShowing.setDetailData(condition);
    }

    /**
     * Entry for selections not made by the user: it skips the landscape network check and the new
     * ad request.
     */
    public void displayConditionSystemRequest(final Condition condition) {
        displayCondition(condition, false);
    }

    /**
     * Returns true when the selection must stop: in landscape and offline, a network error dialog
     * is shown instead of opening the detail.
     */
    private boolean handleNoNetworkLandscapeBug(final Condition condition) {
        boolean result = false;
        if (isInLandscape() && !Util.isOnline(this)) {
            mNoNetworkAlert = DialogUtil.createNetworkErrorDialog(this,
                    new INetworkError() {

                        @Override
                        public void tryAgain() {
                            // Retry goes through the user-initiated path again, so connectivity is
                            // rechecked before anything is shown.
                            displayCondition(condition);
                        }

                        @Override
                        public void showNetworkErrorScreen() {
                            addNoNetworkFragment(onSecondaryRootViewForNoNetwork());
                        }
                    });

            mNoNetworkAlert.show();

            result = true;
        }
        return result;
    }

    /**
     * Shared selection path: optional landscape offline check, then tracker update, detail
     * fragment creation if needed, detail content update and menu refresh.
     */
    private void displayCondition(final Condition condition, final boolean userInitiated) {
        boolean needsToExit = false;

        if (userInitiated) {
            needsToExit = handleNoNetworkLandscapeBug(condition);
        }

        if (!needsToExit) {
            // The current tool is set before the duplicate check, so a null or already shown
            // condition still becomes the target of the menu actions.
            mCurrentHealthTool = condition;
            // Selecting the condition already tracked for this orientation, compared by condition
            // id, does nothing more, avoiding a fragment reload.
            if (condition != null && !isAlreadyShowingCondition(condition)) {
                handleDisplayConditionFragmentState(condition);
                // A new condition closes any open link, so menu actions return to the condition.
                mLinkHealthTool = null;

                final int viewId = getSecondaryRootView();

                // A detail fragment is built only when none is attached; an attached one is reused
                // and just pointed at the new condition below.
                if (mConditionDetailFragment == null || !mConditionDetailFragment.isAdded()) {
                    addDetailFragment(viewId, condition);
                }
                // Requires mConditionDetailFragment to be set, which the add above guarantees on
                // first use.
                displayCondition(condition, viewId);

                // Only user selections fetch a condition-specific ad; system requests keep the
                // current ad.
                if (userInitiated) {
                    loadNewAd(condition);
                }

                // The save icon depends on the new tool's saved state, so the menu is rebuilt.
                supportInvalidateOptionsMenu();

            }
        }
    }

    /**
     * Called when the user selects a condition from the list.
     *
     * @param condition Condition that was clicked on
     */
    @Override
    public void displayCondition(final Condition condition) {
        displayCondition(condition, true);
    }

    /**
     * Uses the tracker for the current orientation, since portrait and landscape may hold
     * different conditions.
     */
    private boolean isAlreadyShowingCondition(final Condition condition) {
        return isInLandscape() ? mLandscapeWhichFragmentIsShowing
                .isAlreadyShowingCondition(condition)
                : mPortraitWhichFragmentIsShowing
                .isAlreadyShowingCondition(condition);
    }

    /**
     * Same orientation rule as handleDisplayConditionFragmentState: portrait tracker only while in
     * portrait, landscape tracker always.
     */
    private void handleOnLinkClickedFragmentState(final String linkUrl) {
        if (!isInLandscape()) {
            mPortraitWhichFragmentIsShowing.setRemoteUrl(linkUrl);
        }
        mLandscapeWhichFragmentIsShowing.setRemoteUrl(linkUrl);
    }

    @Override
    public void onLinkClicked(final String linkUrl) {
        // Only the URL is set on the article; its name arrives later through updateArticleName.
        RelatedArticle article = new RelatedArticle();
        article.setRemoteUrl(linkUrl);
        mLinkHealthTool = article; //This makes our share options use the related article.

        handleOnLinkClickedFragmentState(linkUrl);
        // For example, a link whose path ends in /topics/fever gives the page name fever.
        setPageName(linkUrl);
        final int viewId = getSecondaryRootView();

        displayLink(viewId, linkUrl);

        // The portrait title switch and menu rebuild are only needed there, because the link
        // replaces the list in the single pane.
        if (!isInLandscape()) {
            getSupportActionBar().setTitle(R.string.related_article);
            supportInvalidateOptionsMenu();
        }

        // The ad still follows the selected condition, not the link, since mCurrentHealthTool is
        // unchanged.
        loadNewAdBasedOnCurrentHealthTool();

        supportInvalidateOptionsMenu();
    }

    private void loadNewAdBasedOnCurrentHealthTool() {
        if (mCurrentHealthTool instanceof Condition) {
            loadNewAd((Condition) mCurrentHealthTool);
        } else {
            loadNewGenericAd();
        }
    }

    private void loadCachedAdBasedOnCurrentHealthTool() {
        if (mCurrentHealthTool instanceof Condition) {
            loadCached((Condition) mCurrentHealthTool);
        } else {
            loadCachedGenericAd();
        }
    }

    /**
     * Starts this screen with no extras; all state comes from later selections or a saved bundle.
     */
    public static void startActivity(Activity context) {
        Intent i = new Intent(context, SymptomCheckerConditionListActivity.class);
        context.startActivity(i);
    }

    private void handleLandscapeBackState() {
        // Since the list is always visible in landscape, stepping back to the list means leaving,
        // and so does having nothing selected.
        switch (mLandscapeWhichFragmentIsShowing.onBackNextFragment()) {
            case LIST:
                finish();
                break;
            case DETAIL:
                // The portrait tracker drops its URL too, so rotating after this back step does
                // not reopen the link.
                mPortraitWhichFragmentIsShowing.clearCustomWebUrl();

                //In Landscape mode, we show the condition in the Detail fragment.
                //Applying the same too the mPortraitWhichFragmentIsShowing object
                //for consistency purposes.
                mLandscapeWhichFragmentIsShowing.clearCustomWebUrl();
                mLinkHealthTool = null;
                addDetailFragment(R.id.detail_frame,
                        mLandscapeWhichFragmentIsShowing.getDetail());
                loadNewAd(mLandscapeWhichFragmentIsShowing.getDetail());
                supportInvalidateOptionsMenu();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Portrait back steps: web goes back to detail, detail goes back to list, list finishes the
     * activity.
     */
    private void handlePortraitBackState() {
        // Copies portrait state before changing it, so the landscape tracker keeps the condition
        // that was being viewed.
        syncPortraitToLandscape();
        switch (mPortraitWhichFragmentIsShowing.onBackNextFragment()) {
            case LIST:
                // The detail is cleared before rebuilding the list, so whichFragmentIsShowing
                // reports LIST and the next back finishes.
                mPortraitWhichFragmentIsShowing.clearDetail();
                addConditionsListFragment(R.id.content_frame);
                loadNewGenericAd();
                supportInvalidateOptionsMenu();
                break;
            case DETAIL:
                mPortraitWhichFragmentIsShowing.clearCustomWebUrl();
                mLinkHealthTool = null;
                addDetailFragment(R.id.content_frame,
                        mPortraitWhichFragmentIsShowing.getDetail());
                loadNewAd(mPortraitWhichFragmentIsShowing.getDetail());
                supportInvalidateOptionsMenu();
                break;
            default:
                finish();
                break;
        }

    }

    @SuppressWarnings("UnusedAssignment")
    private void syncPortraitToLandscape() {
        // setDetailData clears the URL, so after these two calls the landscape tracker holds the
        // portrait condition and no URL.
        mLandscapeWhichFragmentIsShowing.setRemoteUrl(mPortraitWhichFragmentIsShowing
                .getUrl());
        mLandscapeWhichFragmentIsShowing
                .setDetailData(mPortraitWhichFragmentIsShowing.getDetail());

    }

    private void setPageName(final String url) {
        final Uri uri = Uri.parse(url);
        mPageName = uri.getLastPathSegment();
    }

    /**
     * Trackers are always created; loadState leaves them empty when there is no bundle, which
     * makes both start on the list.
     */
    private void fetchFragmentStateDataFromBundle(final Bundle savedInstanceState) {
        mLandscapeWhichFragmentIsShowing = new WhichFragmentIsShowing(
                "landscape"
        );
        mLandscapeWhichFragmentIsShowing.loadState(savedInstanceState);

        mPortraitWhichFragmentIsShowing = new WhichFragmentIsShowing(
                "portrait"
        );
        mPortraitWhichFragmentIsShowing.loadState(savedInstanceState);

        // Health tools are restored only when they are HealthTool parcelables; a missing key
        // leaves the field null.
        if (savedInstanceState != null) {
            Parcelable p = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
            if(p != null && p instanceof HealthTool)
            {
                mCurrentHealthTool = (HealthTool)p;
            }

            Parcelable po = savedInstanceState.getParcelable(
                    "com.beltenex.android.EXTRAS_LINK_HEALTH_TOOL"
            );

            if(po != null && po instanceof HealthTool)
            {
                mLinkHealthTool = (HealthTool)po;
            }

        }
    }

    /**
     * Points the existing detail fragment at the condition's remote URL and replaces the container
     * with it; mConditionDetailFragment must already exist.
     */
    private void displayCondition(final Condition condition, final int viewId) {
        // After a condition is shown, getSavedInstanceState returns null for fragments asking
        // through GetSavedInstance.
        mSavedInstanceState = null;
        mConditionDetailFragment.updateFragmentWithId(condition.getRemoteUrl());
        FragmentManager fragManager = this.getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager
                .beginTransaction();
        fragTransaction.replace(viewId, mConditionDetailFragment,
                mConditionDetailFragment.getTransitionTag()
        );
        fragTransaction.commit();

    }

    /**
     * An attached web fragment just loads the new URL; otherwise a web fragment is created or
     * reused by tag and placed in the container.
     */
    private void displayLink(final int containerId, final String linkUrl) {

        if (mCustomWebViewFragment != null && mCustomWebViewFragment.isAdded()) {
            mCustomWebViewFragment.loadPage(linkUrl);
        } else {
            addWebView(containerId, linkUrl);
        }
    }

    /**
     * Replace, not add, so whatever occupied the container, such as the list in portrait, is
     * swapped out.
     */
    private void addDetailFragment(final int contentId, final Condition condition) {
        mConditionDetailFragment = getConditionDisplayFragment(condition);
        FragmentManager fragManager = this.getSupportFragmentManager();
        FragmentTransaction addTransaction = fragManager.beginTransaction();
        addTransaction.replace(contentId, mConditionDetailFragment,
                mConditionDetailFragment.getTransitionTag()
        ).commit();
    }

    /**
     * A fragment already registered under the list tag is reused; callbacks are set again either
     * way because a restored instance would not have them.
     */
    private SymptomCheckerConditionsListFragment getConditionsListFragment() {
        SymptomCheckerConditionsListFragment csl = (SymptomCheckerConditionsListFragment) this
                .getSupportFragmentManager().findFragmentByTag(LIST_FRAG_TAG);
        if (csl == null) {
            csl = new SymptomCheckerConditionsListFragment();
        }

        csl.setTransitionTag(LIST_FRAG_TAG);
        csl.setOnFragmentEvent(this);
        csl.setDisplayCondition(this);
        return csl;
    }

    /**
     * Reuses a tagged web fragment but overwrites its URL argument and marks the load as coming
     * from a click.
     */
    private CustomWebViewFragment getCustomWebViewFragment(final String linkUrl) {
        CustomWebViewFragment wvf = (CustomWebViewFragment) this
                .getSupportFragmentManager().findFragmentByTag(WEB_FRAG_TAG);
        if (wvf == null) {
            wvf = new CustomWebViewFragment();
            wvf.setArguments(new Bundle());
        }

        wvf.setTransitionTag(WEB_FRAG_TAG);

        Bundle b = wvf.getArguments();
        b.putString("com.beltenex.android.EXTRAS_WEBVIEW_URL", linkUrl);
        b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);
        wvf.setOnFragmentEvent(this);
        return wvf;
    }

    /**
     * Picks the detail implementation from the condition: a non-empty local id gives the local
     * fragment, else a non-empty remote URL gives the remote one.
     */
    private HealthToolDetailFragment getConditionDisplayFragment(
            final Condition condition) {
        HealthToolDetailFragment detailFragment = (HealthToolDetailFragment) getSupportFragmentManager()
                .findFragmentByTag(DETAIL_FRAG_TAG);

        if (detailFragment == null) {
            if (condition.getLocalId() != null && !condition.getLocalId().equalsIgnoreCase("")) {
                detailFragment = new LocalHealthToolDetailFragment();
            } else if (condition.getRemoteUrl() != null && !condition.getRemoteUrl().equalsIgnoreCase("")) {
                detailFragment = new RemoteHealthToolDetailFragment();
            }

            detailFragment.setArguments(new Bundle());
            detailFragment.setTransitionTag(DETAIL_FRAG_TAG);
        }

        // The page name and the condition argument are set even on a reused fragment, so both
        // track the newest condition.
        mPageName = condition.getName();

        detailFragment.getArguments().putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", condition);
        detailFragment.setOnFragmentEvent(this);

        return detailFragment;

    }

    /**
     * Rebuilds fragments from tracker state; runs in onCreate after restored fragments were
     * cleared.
     */
    private void configureFragments() {
        if (isInLandscape()) {
            configureLandscapeFragments();
        } else {
            configurePortraitFragments();
        }
    }

    private void configurePortraitFragments() {
        syncPortraitToLandscape();
        // Both DETAIL and WEB first place a fragment, then run the display step that loads content
        // into it.
        switch (mPortraitWhichFragmentIsShowing.whichFragmentIsShowing()) {
            case DETAIL:
                addDetailFragment(R.id.content_frame,
                        mPortraitWhichFragmentIsShowing.getDetail());
                displayCondition(
                        mPortraitWhichFragmentIsShowing.getDetail(),
                        R.id.content_frame
                );
                break;
            case WEB:
                addWebView(R.id.content_frame,
                        mPortraitWhichFragmentIsShowing.getUrl());
                displayLink(R.id.content_frame, mPortraitWhichFragmentIsShowing.getUrl());
                break;
            case LIST:
            default:
                addConditionsListFragment(R.id.content_frame);
                break;

        }
    }

    /**
     * Places the list in the given container under its tag so getConditionsListFragment can find
     * it again.
     */
    private void addConditionsListFragment(final int containerViewId) {
        mConditionsListFragment = getConditionsListFragment();
        FragmentManager fragManager = this.getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager
                .beginTransaction();
        fragTransaction.replace(
                containerViewId,
                mConditionsListFragment, mConditionsListFragment.getTransitionTag()
        );
        fragTransaction.commit();
    }

    /**
     * The URL is put into the fragment arguments before the replace, so the fragment can load it
     * on attach.
     */
    private void addWebView(final int viewId, final String linkUrl) {
        mCustomWebViewFragment = getCustomWebViewFragment(linkUrl);
        FragmentManager fragManager = this.getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager
                .beginTransaction();
        fragTransaction
                .replace(viewId, mCustomWebViewFragment, mCustomWebViewFragment.getTransitionTag());
        fragTransaction.commit();
    }

    private void configureLandscapeFragments() {
        // In landscape the list always sits in content_frame; detail or web goes into detail_frame
        // beside it.
        addConditionsListFragment(R.id.content_frame);
        switch (mLandscapeWhichFragmentIsShowing.whichFragmentIsShowing()) {
            case DETAIL:
                addDetailFragment(R.id.detail_frame,
                        mLandscapeWhichFragmentIsShowing.getDetail());
                displayCondition(
                        mLandscapeWhichFragmentIsShowing.getDetail(),
                        R.id.detail_frame);
                break;
            case WEB:
                addWebView(R.id.detail_frame,
                        mLandscapeWhichFragmentIsShowing.getUrl());
                displayLink(R.id.detail_frame, mLandscapeWhichFragmentIsShowing.getUrl());
                break;
            case LIST:
            default:
                break;
        }
    }

    /**
     * Configures the up arrow, icon and title; the title comes from tracker state via
     * updateActionBarTitle.
     */
    private void configureActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        getSupportActionBar().setNavigationMode(
                androidx.appcompat.app.ActionBar.NAVIGATION_MODE_STANDARD
        );
        updateActionBarTitle();
    }

    /**
     * The title is related article when the tracker for the current orientation holds a link URL,
     * otherwise the possible-conditions title.
     */
    private void updateActionBarTitle() {
        boolean needsTitleUpdate = true;

        if (isInLandscape()) {
            if (mLandscapeWhichFragmentIsShowing.willShowCustomWeb()) {
                getSupportActionBar().setTitle(R.string.related_article);
                needsTitleUpdate = false;
            }
        } else if (mPortraitWhichFragmentIsShowing.willShowCustomWeb()) {
            getSupportActionBar().setTitle(R.string.related_article);
            needsTitleUpdate = false;
        }
        if (needsTitleUpdate) {
            getSupportActionBar().setTitle(R.string.title_text_possible_conditions);
        }
    }

    /**
     * Skipped while finishing; the no-network view covers the whole dual-pane root in landscape
     * and the single-pane root in portrait.
     */
    private void addConditionsListNoConnection() {
        if (!isFinishing()) {
            if (isInLandscape()) {
                addNoNetworkFragment(R.id.dual_pane_root);
            } else {
                addNoNetworkFragment(R.id.content_frame_root);
            }
        }
    }

    @Override
    public String getPageName() {
        return mPageName;
    }

    /**
     * Removes restored fragments from both containers in one transaction, run at once so
     * configureFragments starts from empty containers.
     */
    private void clearFragmentState() {

        final FragmentManager fragManager = this.getSupportFragmentManager();
        final FragmentTransaction fragTransaction = fragManager.beginTransaction();

        removeExistingFragmentInView(fragManager, fragTransaction, R.id.content_frame);
        removeExistingFragmentInView(fragManager, fragTransaction, R.id.detail_frame);

        fragTransaction.commit();
        fragManager.executePendingTransactions();
    }

    private void loadNewGenericAd() {
        // Generic request without article or condition ids, keyed by this class's simple name.
        AdFragment.requestNewAd(this, "1006", "600",
                getAdCacheKey()
        );
    }

    /**
     * A single cache key per activity class, shared by new and cached ad requests.
     */
    private String getAdCacheKey()
    {
        return getClass().getSimpleName();
    }

    /**
     * The topic id becomes the article id string, or null when the condition has no topic id; the
     * condition id is passed as is.
     */
    private void loadNewAd(Condition c) {
        final Integer i = c.getTopicId();
        String articleId = null;
        if (i != null) {
            articleId = i.toString();
        }
        AdFragment.requestNewAd(this, "1006", "600"
                , articleId, getAdCacheKey(), c.getConditionId()
        );
    }

    /**
     * Cached counterpart of loadNewAd; does nothing for a null condition.
     */
    private void loadCached(Condition c) {
        if (c != null) {
            final Integer i = c.getTopicId();
            String articleId = null;
            if (i != null) {
                articleId = i.toString();
            }
            AdFragment.requestAd(this,
                    "LOAD_CACHED_AD_EVENT", "1006",
                    "600", articleId, null, getAdCacheKey(), c.getConditionId()
            );
        }
    }

    private void loadCachedGenericAd() {
        AdFragment.requestAd(this,
                "LOAD_CACHED_AD_EVENT", "1006",
                "600", getAdCacheKey()
        );
    }

    /**
     * Event 2340 requests a generic ad; event 34908 shows a no-network view chosen by which
     * fragment sent it.
     */
    @Override
    public void onFragmentEvent(BaseFragment from, int event) {
        if (event == 2340) {
            loadNewGenericAd();
        } else if (event == 34908) {
            // Detail and web senders get the overlay on the secondary root; the list sender also
            // hides the progress view.
            if (from == mConditionDetailFragment || from == mCustomWebViewFragment) {
                addNoNetworkFragment(onSecondaryRootViewForNoNetwork());
            } else if (from == mConditionsListFragment) {
                handleConditionsListNetworkError();
            }
        }
    }

    private void handleConditionsListNetworkError() {
        View v = findViewById(R.id.progress);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        addConditionsListNoConnection();
    }

    /**
     * Landscape uses the secondary root view; portrait always uses content_frame_root because
     * there is only one pane.
     */
    private int onSecondaryRootViewForNoNetwork() {
        int id = getSecondaryRootView();

        if (!isInLandscape()) {
            id = R.id.content_frame_root;
        }

        return id;
    }

    @Override
    public void onHealthToolRemoved(int responseCode, String healthToolName) {
        // Code 0 shows success and rebuilds the menu to update the save icon; 401 opens sign-in
        // with a message; anything else shows a failure toast.
        if (responseCode == 0) {
            Toast.makeText(this, "Successfully removed " + healthToolName, Toast.LENGTH_SHORT).show();
            supportInvalidateOptionsMenu();
        } else if (responseCode == 401) {
            Intent i = new Intent(this, SignInActivity.class);
            i.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, getString(R.string.sign_in_again));
            startActivity(i);
        } else {
            Toast.makeText(this, "Failed to remove " + healthToolName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same response handling as onHealthToolRemoved, for a save.
     */
    @Override
    public void onHealthToolSaved(int responseCode, String healthToolName) {
        if (responseCode == 0) {
            Toast.makeText(this, "Successfully saved " + healthToolName, Toast.LENGTH_SHORT).show();
            supportInvalidateOptionsMenu();
        } else if (responseCode == 401) {
            Intent i = new Intent(this, SignInActivity.class);
            i.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, getString(R.string.sign_in_again));
            startActivity(i);
        } else {
            Toast.makeText(this, "Failed to save " + healthToolName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the loaded page headline on the open link article so share and save use a readable
     * name; ignored when no link is open.
     */
    @Override
    public void updateArticleName(String headline) {
        if(mLinkHealthTool != null)
        {
            mLinkHealthTool.setName(headline);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1007 finishing with RESULT_OK or 111412 reruns saveRemoveItem on the current
        // tool; other results are ignored.
        if (requestCode == 1007 &&
                (resultCode == RESULT_OK || resultCode == 111412)) {
            HealthToolUtils.saveRemoveItem(this,getCurrentHealthTool(),this,this,
                    "cond");
        }
    }

    /**
     * NONE is only returned by onBackNextFragment, when nothing is selected.
     */
    private enum WhichFragment {
        LIST, DETAIL, WEB, NONE
    }

    @SuppressWarnings("HardCodedStringLiteral")
    private class WhichFragmentIsShowing {
        private static final String HEALTH_TOOL_KEY = "sccla_saved_health_tool";

        private static final String REMOTE_URL_KEY = "sccla_remote_url_key";

        /**
         * Prepended to each bundle key, for example landscape plus sccla_remote_url_key, so both
         * trackers share one bundle.
         */
        private final String mKeyPrefix;

        private String mUrl;

        private Condition mDetailData;

        public WhichFragmentIsShowing(final String stateSaveKeyPrefix) {
            super();
            mKeyPrefix = stateSaveKeyPrefix;
        }

        /**
         * A URL means web, else a condition means detail, else list; the URL wins even when a
         * condition is also set.
         */
        public WhichFragment whichFragmentIsShowing() {
            return mUrl != null ? WhichFragment.WEB
                    : mDetailData != null ? WhichFragment.DETAIL
                    : WhichFragment.LIST;
        }

        /**
         * One step behind whichFragmentIsShowing: web goes back to detail, detail to list, and
         * list to NONE.
         */
        public WhichFragment onBackNextFragment() {
            return mUrl != null ? WhichFragment.DETAIL
                    : mDetailData != null ? WhichFragment.LIST
                    : WhichFragment.NONE;
        }

        public String getUrl() {
            return mUrl;
        }

        public void clearDetail() {
            mDetailData = null;
        }

        public Condition getDetail() {
            return mDetailData;
        }

        public void clearCustomWebUrl() {
            mUrl = null;
        }

        /**
         * Choosing a condition also drops any link URL, so the detail becomes the visible state.
         */
        public void setDetailData(final Condition condition) {
            mDetailData = condition;
            mUrl = null;
        }

        /**
         * A null bundle leaves the tracker as it is; a bundle without the keys sets both fields to
         * null.
         */
        public void loadState(final Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                mDetailData = (Condition) savedInstanceState
                        .getParcelable(getKey(HEALTH_TOOL_KEY));
                mUrl = savedInstanceState.getString(getKey(REMOTE_URL_KEY));
            }
        }

        private String getKey(final String rawKey) {
            return mKeyPrefix + rawKey;
        }

        public boolean willShowCustomWeb() {
            return mUrl != null;
        }

        /**
         * Compares condition ids with equals, so a different Condition object with the same id
         * counts as already showing.
         */
        public boolean isAlreadyShowingCondition(final Condition condition) {
            return mDetailData != null
                    && mDetailData.getConditionId().equals(
                    condition.getConditionId());
        }

        public void setRemoteUrl(final String url) {
            mUrl = url;
        }

        /**
         * Nulls are written as well, so a restore reproduces an empty tracker.
         */
        public void saveState(final Bundle outState) {
            outState.putParcelable(getKey(HEALTH_TOOL_KEY), mDetailData);
            outState.putString(getKey(REMOTE_URL_KEY), mUrl);

        }
    }

}
