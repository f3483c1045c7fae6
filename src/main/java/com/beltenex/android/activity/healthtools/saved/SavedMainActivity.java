/*
 * Hosts the screen for saved health items: a list of saved tools and contacts, plus a detail pane
 * that shows a chosen item, a web page for a clicked link, or a contact with a map. In portrait
 * one fragment at a time fills frame_top, picked by mPortraitFragmentId (0 list, 1 local detail, 2
 * remote detail, 3 web view, 4 terms, 5 contact), and each fragment uses that same number as its
 * tag. In landscape the list sits in content_frame and details go to frame_top. Clicks and back
 * presses update the current tool, link tool and listing, then swap fragments, send tracking pings
 * and request ads. One broadcast receiver reloads the list as each saved-data task reports, and
 * shows either an empty-state screen or a failure toast once every task has finished.
 */
package com.beltenex.android.activity.healthtools.saved;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.activity.healthtools.LocalHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.RemoteHealthToolDetailFragment;
import com.beltenex.android.activity.healthtools.conditions.ConditionsMainActivity;
import com.beltenex.android.activity.healthtools.drugs.DrugsMainActivity;
import com.beltenex.android.activity.healthtools.firstaid.FirstAidActivity;
import com.beltenex.android.activity.healthtools.fragments.NoSavedItemsFragment;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentEvent;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentLoadingComplete;
import com.beltenex.android.activity.healthtools.lhl.LHLDetailFragment;
import com.beltenex.android.activity.healthtools.refresh.RefresherMenuItemHandler;
import com.beltenex.android.activity.healthtools.terms.TermsDetailFragment;
import com.beltenex.android.activity.healthtools.webview.CustomWebViewFragment;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.ads.AdFragment;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetCurrentHealthTool;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.AuthenticationModel;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.MedicalTerm;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.model.SavedModel;
import com.beltenex.android.model.TestProcedure;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetSavedArticlesTask;
import com.beltenex.android.task.GetSavedConditionsTask;
import com.beltenex.android.task.GetSavedContactsTask;
import com.beltenex.android.task.GetSavedDrugsTask;
import com.beltenex.android.task.GetSavedFirstAidTask;
import com.beltenex.android.task.GetSavedTermsTask;
import com.beltenex.android.task.GetSavedTestsTask;
import com.beltenex.android.task.HealthToolClickListener;
import com.beltenex.android.task.OnLinkClickedListener;
import com.beltenex.android.task.OnSavedHealthToolRemovedListener;
import com.beltenex.android.task.OnSavedHealthToolSavedListener;
import com.beltenex.android.user.UserEvents;
import com.beltenex.android.util.HealthToolTracking;

import java.util.HashMap;

public class SavedMainActivity extends BaseActionBarActivity implements HealthToolClickListener, OnSavedHealthToolSavedListener, OnSavedHealthToolRemovedListener, OnLinkClickedListener, OnFragmentLoadingComplete, View.OnClickListener, GetCurrentHealthTool, OnFragmentEvent {

	/**
	 * Tool opened from a link, or a related article; while set it takes precedence over
	 * mCurrentHealthTool in getCurrentHealthTool, so share, save and copy act on the open page.
	 */
	private HealthTool mLinkHealthTool;
	/**
	 * Contact shown in the map detail; non-null together with mPortraitFragmentId 5 marks the
	 * contact screen for back navigation.
	 */
	private BaseListing mCurrentListing;
	private LHLDetailFragment mLHLDetailFragment;
	private LocalHealthToolDetailFragment mLocalDetailFragment;
	private CustomWebViewFragment mCustomWebViewFragment;
	private TermsDetailFragment mTermsDetailFragment;
	private RemoteHealthToolDetailFragment mRemoteHealthToolDetailFragment;
	private SavedToolListFragment mListFragment;
	private MenuItem mDoneItem;
	private Menu mMenu;
	/**
	 * Tool whose detail is shown or that hosts the open link; survives rotation through
	 * onSaveInstanceState and handleRotation.
	 */
	private HealthTool mCurrentHealthTool;
	private View mExpandMap;
	private View mGetDirections;
	/**
	 * Stays null until getMapAsync delivers the map, so every map call checks it first.
	 */
	private GoogleMap mMap;
	private BroadcastReceiver mReceiver;
	/**
	 * Exists only while a manual refresh is in progress; the refresh menu click creates it and the
	 * receiver drops it once enough broadcasts have been counted.
	 */
	private TaskCompletionRaceConditionHandler mRaceConditionHandler = null;
	/**
	 * Page name sent with tracking pings; detail screens overwrite it with the tool name or, for
	 * articles, the last URL path segment.
	 */
	private String mPageName = "saved";
	private RefresherMenuItemHandler mRefresher = new RefresherMenuItemHandler();
	/**
	 * Set in onResume when authentication is required while the list is showing; sendOmniturePing
	 * skips one ping and then clears it.
	 */
	private boolean mSkipMetricDueToAuth = false;
	/**
	 * Last tool clicked in the list; the ad-reload fragment event prefers it over
	 * mCurrentHealthTool.
	 */
	private HealthTool mLastHealth;
	private NoSavedItemsFragment mSavedConversionFragment;
	/**
	 * Which fragment fills frame_top in portrait (0 to 5, as in getPortraitFragment); saved across
	 * rotation and changed only when not in landscape, except by back navigation.
	 */
	private int mPortraitFragmentId = 0;
	/**
	 * Set in onCreate when no tool was restored; handleLoadAd then requests the fallback ad
	 * instead of one for mCurrentHealthTool.
	 */
	private boolean mShouldLoadGenericSavedSectionAd = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configureActionBar();

		// The list fragment is taken out right away because a restored instance may still belong
		// to its old container; layoutFragments adds it again where the current orientation needs
		// it, and FragmentManager will not move a fragment that is added to a different container.
		mListFragment = getSavedToolFragment();

		FragmentManager fragManager = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragManager.beginTransaction();
		fragTransaction.remove(mListFragment);
		fragTransaction.commit();
		// Runs the removal at once so the fragment is detached before layoutFragments starts new
		// transactions with it.
		fragManager.executePendingTransactions();

		HealthToolTracking tracking = HealthToolTracking.sharedTracking();
		tracking.setCurrentSection("saved");
		// Must run before handleRotation and layoutFragments, because those may show map options,
		// which use mExpandMap and mGetDirections set here.
		initializeViewsToHandleLHLDetail();

		if (savedInstanceState != null) {
			handleRotation(savedInstanceState, tracking);
		} else {
			if (isPhone()) {
				// A fresh phone start drops any ad data cached under this activity's key, so
				// handleLoadAd's cache-first request does not reuse an old ad.
				Settings.singleton(this).clearSavedAdData(adCacheKey());
			}
		}

		layoutFragments();

		registerBroadcastReceiver();
		supportInvalidateOptionsMenu();

		if (mCurrentHealthTool == null) {
			mShouldLoadGenericSavedSectionAd = true;
		}

		setAdsOnFragmentLoadingListener(this);
		// Starts hidden; the AdFragment loading callback then goes through handleLoadAd.
		hideAd(); // keep the ad hidden until the no data state is left
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only flags the skip while the list is in front (id 0); on a detail screen the ping runs
		// as usual.
		if (AuthenticationModel.checkAuthenticationRequired(this) && mPortraitFragmentId == 0) {
			mSkipMetricDueToAuth = true;
		}
	}

	/**
	 * Takes every attached local, remote, web view and terms detail fragment out in one
	 * transaction; the contact detail fragment is not among them.
	 */
	public void removeDetail() {
		FragmentManager fragManager = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragManager.beginTransaction();

		if (mLocalDetailFragment != null && mLocalDetailFragment.isAdded()) {
			fragTransaction.remove(mLocalDetailFragment);
		}

		if (mRemoteHealthToolDetailFragment != null && mRemoteHealthToolDetailFragment.isAdded()) {
			fragTransaction.remove(mRemoteHealthToolDetailFragment);
		}

		if (mCustomWebViewFragment != null && mCustomWebViewFragment.isAdded()) {
			fragTransaction.remove(mCustomWebViewFragment);
		}
		
		if (mTermsDetailFragment != null && mTermsDetailFragment.isAdded()) {
			fragTransaction.remove(mTermsDetailFragment);
		}

		fragTransaction.commit();
	}

	/**
	 * Reads the tool, link tool, listing and portrait id stored by onSaveInstanceState under the
	 * same keys; a missing id reads as 0, the list.
	 */
	private void handleRotation(Bundle savedInstanceState, HealthToolTracking tracking) {
		// Landscape always sets the "land" beacon, while "port" is set only on tablets, so a phone
		// in portrait keeps its previous beacon.
		if (isInLandscape()) {
			tracking.setBeacon("land");
		} else if (!isPhone()) {
			tracking.setBeacon("port");
		}

		Parcelable p = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL");
		// Values are kept only when they have the expected type; other values leave the field
		// null.
		if (p != null && p instanceof HealthTool) {
			mCurrentHealthTool = (HealthTool) p;
		}

		p = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_LINK_HEALTH_TOOL");
		if (p != null && p instanceof HealthTool) {
			mLinkHealthTool = (HealthTool) p;
		}

		p = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA");
		if (p != null && p instanceof BaseListing) {
			mCurrentListing = (BaseListing) p;
		}

		mPortraitFragmentId = savedInstanceState.getInt("com.beltenex.android.EXTRAS_FRAG_IN_PORT_ID");
	}

	private void configureActionBar() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setIcon(R.drawable.beltenex_icon);
		getSupportActionBar().setNavigationMode(0);
		getSupportActionBar().setTitle(getResources().getString(R.string.health_tool_saved));
	}

	private void layoutFragments() {
		if (isInLandscape()) {
			layoutFragmentsForLandscape();
		} else {
			layoutFragmentForPortrait();
		}
	}

	/**
	 * Puts the list into content_frame in landscape and, when a detail was in front in portrait,
	 * also lays that detail out in frame_top.
	 */
	private void layoutFragmentsForLandscape() {
		FragmentManager fragManager = getSupportFragmentManager();

		mListFragment = (SavedToolListFragment) fragManager.findFragmentByTag("0");
		if (mListFragment == null) {
			mListFragment = getSavedToolFragment();
		}
		
		mListFragment.setOnFragmentEvent(this);

		FragmentTransaction fragTransaction = fragManager.beginTransaction();

		// A getId of 0 means the list is not in any container; any other id than content_frame
		// means it was restored into frame_top from portrait, so it is removed and flushed before
		// it can be placed in content_frame.
		if (mListFragment.getId() != 0 && mListFragment.getId() != R.id.content_frame) {
			fragTransaction.remove(mListFragment);
			fragTransaction.commit();
			fragManager.executePendingTransactions();
		}

		// getPortraitFragment returns the list for id 0, so only a restored detail (ids 1 to 5) is
		// laid out in frame_top here.
		if (getPortraitFragment() != mListFragment) {
			layoutFragmentInFrameTop();
		}

		fragTransaction = fragManager.beginTransaction();
		fragTransaction.replace(R.id.content_frame, mListFragment, "0");
		fragTransaction.commit();
	}

	private void layoutFragmentForPortrait() {
		layoutFragmentInFrameTop();
	}

	/**
	 * Adds the list, or any fragment without a transition tag, to frame_top; a tagged detail
	 * fragment is left where FragmentManager restored it, and only a page-tracking ping for the
	 * current tool is sent.
	 */
	private void layoutFragmentInFrameTop() {
		FragmentManager fragManager = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragManager.beginTransaction();

		BaseFragment f = getPortraitFragment();

		if ((f == mListFragment) || (f.getTransitionTag().equalsIgnoreCase(""))) {
			// An attached fragment is removed and flushed first, because replace cannot take a
			// fragment that still sits in another container.
			if (f.getId() != 0) {
				fragTransaction.remove(f);
				fragTransaction.commit();
				fragManager.executePendingTransactions();
				fragTransaction = fragManager.beginTransaction();
			}
			fragTransaction.replace(R.id.frame_top, f, f.getTransitionTag());
			fragTransaction.commit();
		} else {
			HealthTool tool = this.getCurrentHealthTool();

			if (tool != null) {
				if (tool instanceof RelatedArticle) {
					// For an article the page name is the last path segment of its URL; a URL
					// ending in "/topic/abc" gives "abc".
					Uri uri = Uri.parse(tool.getRemoteUrl());
					mPageName = uri.getLastPathSegment();
				} else {
					mPageName = tool.getName();
				}

				HealthToolTracking tracking = HealthToolTracking.sharedTracking();
				HashMap<String, String> data = new HashMap<String, String>();
				data.put("pageName", mPageName);
				tracking.pageTrackingWithDictionary(data, this);
			}
		}

	}

	/**
	 * Maps mPortraitFragmentId to a fragment: reuses the instance FragmentManager holds under the
	 * same numeric tag, or creates one, and wires the tag and event listener; any value outside 1
	 * to 5 gives the list.
	 */
	private BaseFragment getPortraitFragment() {
		BaseFragment f = null;

		FragmentManager fragManager = getSupportFragmentManager();

		switch (mPortraitFragmentId) {
		case 1:
			mLocalDetailFragment = (LocalHealthToolDetailFragment) fragManager.findFragmentByTag("1");
			if (mLocalDetailFragment == null) {
				mLocalDetailFragment = new LocalHealthToolDetailFragment();
			}
			mLocalDetailFragment.setTransitionTag("1");
			f = mLocalDetailFragment;
			break;
		case 2:
			mRemoteHealthToolDetailFragment = getRemoteHealthToolDetailFragment(fragManager);
			f = mRemoteHealthToolDetailFragment;
			break;
		case 3:
			mCustomWebViewFragment = getCustomWebViewFragment(fragManager);
			f = mCustomWebViewFragment;
			break;
		case 4:
			mTermsDetailFragment = getTermsDetailFragment(fragManager);
			f = mTermsDetailFragment;
			break;
		case 5:
			mLHLDetailFragment = (LHLDetailFragment) fragManager.findFragmentByTag("5");
			if (mLHLDetailFragment == null) {
				mLHLDetailFragment = new LHLDetailFragment();
			}
			mLHLDetailFragment.setTransitionTag("5");
			mLHLDetailFragment.setOnFragmentEvent(this);
			f = mLHLDetailFragment;

			// The contact detail also needs its map and map buttons visible, which the other cases
			// leave alone.
			findViewById(R.id.map_layout).setVisibility(View.VISIBLE);
			shouldShowMapOptions(true);
			break;
		default:
			mListFragment = (SavedToolListFragment) fragManager.findFragmentByTag("0");
			if (mListFragment == null) {
				mListFragment = getSavedToolFragment();
			}
			
			mListFragment.setOnFragmentEvent(this);
			mListFragment.setTransitionTag("0");
			f = mListFragment;
			break;
		}
		return f;
	}

	/**
	 * Inflates the contact map frames into content_frame in portrait or detail_frame in landscape,
	 * then wires the expand-map and directions buttons, hidden until a contact is shown.
	 */
	private void initializeViewsToHandleLHLDetail() {
		int containerFrame = R.id.content_frame;
		if (isInLandscape()) {
			containerFrame = R.id.detail_frame;
		}

		FrameLayout item = findViewById(containerFrame);
		View child = getLayoutInflater().inflate(R.layout.lhl_detail_frames, null);
		// The buttons are looked up only after this addView, so the lookups below must stay after
		// it.
		item.addView(child);

		mExpandMap = findViewById(R.id.expand_map);
		mExpandMap.setOnClickListener(this);

		mGetDirections = findViewById(R.id.get_directions);
		mGetDirections.setOnClickListener(this);

		shouldShowMapOptions(false);

		// The map comes when the map service has it ready. Until then (or when the service is
		// unavailable) map_layout keeps its layout-defined visibility, and moveMapToLocation and
		// addMarkerToLocation do nothing with the map.
		((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map -> {
			mMap = map;
			// The map can arrive after a contact was restored or clicked; it then jumps to that
			// listing, and with no listing the map area is hidden.
			if (mCurrentListing == null) {
				findViewById(R.id.map_layout).setVisibility(View.GONE);
			} else {
				moveMapToLocation(mCurrentListing);
				addMarkerToLocation(mCurrentListing);
			}
		});
	}

	/**
	 * Both loaders pass the same arguments to AdFragment.requestAd and differ only in the event:
	 * fetch a new ad, or try the ad cached under cacheKey.
	 */
	private void loadNewAd(String adPos, String appSection, String articleId, String drugId, String cacheKey) {
		AdFragment.requestAd(this, AdFragment.LOAD_NEW_AD_EVENT, adPos, appSection, articleId, drugId, cacheKey, null);
	}

	private void loadCachedAd(String adPos, String appSection, String articleId, String drugId, String cacheKey) {
		AdFragment.requestAd(this, AdFragment.LOAD_CACHED_AD_EVENT, adPos, appSection, articleId, drugId, cacheKey, null);
	}

	/**
	 * Shows or hides the expand-map and directions buttons together.
	 */
	public void shouldShowMapOptions(boolean showOptions) {
		if (!showOptions) {
			mExpandMap.setVisibility(View.GONE);
			mGetDirections.setVisibility(View.GONE);
		} else {
			mExpandMap.setVisibility(View.VISIBLE);
			mGetDirections.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On reauthentication failure the user is signed out and this screen is replaced by
		// SavedConversionActivity; finish runs before startActivity, so back does not return here.
		AuthenticationModel.handleActivityResult(this, resultCode, new AuthenticationModel.OnReauthFailure() {

			@Override
			public void onReauthFailure() {
				UserEvents.signOut(SavedMainActivity.this, null);
				SavedMainActivity.this.finish();
				Intent i = new Intent(SavedMainActivity.this, SavedConversionActivity.class);
				SavedMainActivity.this.startActivity(i);
			}

		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// One unregister removes the receiver for all seven actions registered in
		// registerBroadcastReceiver.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
	}

	/**
	 * Sends the "saved" page ping for the list when shouldSendPingForLeftFragment allows it and no
	 * authentication skip is pending; mSkipMetricDueToAuth is cleared after every call, sent or
	 * not.
	 */
	public void sendOmniturePing(boolean pingFromClick) {
		if (!mSkipMetricDueToAuth && shouldSendPingForLeftFragment(pingFromClick)) {
			// After a restore, a tablet first sets the orientation beacon; either device type then
			// clears mSavedInstanceState, so later pings count as fresh.
			if (mSavedInstanceState != null) {
				if (!isPhone()) {
					String beacon = "port";
					if (isInLandscape()) {
						beacon = "land";
					}

					HealthToolTracking tracking = HealthToolTracking.sharedTracking();
					tracking.setBeacon(beacon);
					mSavedInstanceState = null;
				} else {
					mSavedInstanceState = null;
				}
			}

			HealthToolTracking tracking = HealthToolTracking.sharedTracking();
			tracking.setCurrentSection("saved");
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("pageName", "saved");
			tracking.pageTrackingWithDictionary(data, this);
		}

		mSkipMetricDueToAuth = false;
	}

	/**
	 * Phone: sends when there is no restored state or the ping comes from a click. Tablet: sends
	 * only in portrait, where the list has the screen to itself. For example, a phone just rotated
	 * with no click returns false.
	 */
	private boolean shouldSendPingForLeftFragment(boolean pingFromClick) {
		boolean shouldSend = false;

		if (isPhone() && (mSavedInstanceState == null || pingFromClick)) {
			shouldSend = true;
		} else if (!isPhone() && !isInLandscape()) {
			shouldSend = true;
		}

		return shouldSend;
	}

	/**
	 * mDoneItem exists only after the saved_action menu has been inflated; before that the call
	 * does nothing.
	 */
	public void showDone(boolean shouldShow) {
		if (mDoneItem != null) {
			mDoneItem.setVisible(shouldShow);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// In landscape the menu depends on whether the contact map is visible: saved_action with
		// Done hidden when it is, detail actions otherwise.
		if (isInLandscape()) {
			getSupportActionBar().setTitle(R.string.health_tool_saved);
			if (findViewById(R.id.map_layout).getVisibility() == View.VISIBLE) {
				getMenuInflater().inflate(R.menu.saved_action, menu);
				mDoneItem = menu.findItem(R.id.action_health_tool_done);
				showDone(false);
			} else {
				getMenuInflater().inflate(R.menu.health_tool_detail_action, menu);
			}
		} else {
			// In portrait the list (0) and the contact (5) use saved_action, and the other detail
			// ids use the share and save actions; the web view (3) also gets the related-article
			// title.
			if (mPortraitFragmentId == 0 || mPortraitFragmentId == 5) {
				getSupportActionBar().setTitle(R.string.health_tool_saved);
				getMenuInflater().inflate(R.menu.saved_action, menu);
				mDoneItem = menu.findItem(R.id.action_health_tool_done);
				showDone(false);
			} else {
				if (mPortraitFragmentId == 3) {
					getSupportActionBar().setTitle(R.string.related_article);
				} else {
					getSupportActionBar().setTitle(R.string.health_tool_saved);
				}
				getMenuInflater().inflate(R.menu.health_tool_detail_action, menu);
			}
		}

		mRefresher.configureRefreshMenuItem(menu, new MenuItem.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// A refresh starts only when no counter exists, so taps while a refresh is running
				// do not start another; returning false lets normal menu handling continue.
				if (mRaceConditionHandler == null) {
					mRaceConditionHandler = new TaskCompletionRaceConditionHandler();
					SavedModel.updateSavedData(getApplicationContext());
				}
				return false;
			}
		});

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mMenu = menu;

		boolean isLoggedIn = Settings.singleton(this).isLoggedIn();

		// The save icon shows the saved state only for a signed-in user whose current tool is
		// stored; otherwise it shows save_remove. findItem returns null when the inflated menu has
		// no save item.
		if (isLoggedIn && BelteNexSavedDataSQLHelper.isHealthToolSaved(this, this.getCurrentHealthTool())) {
			MenuItem item = menu.findItem(R.id.action_health_tool_save);
			if (item != null) {
				item.setIcon(this.getResources().getDrawable(R.drawable.saved));
			}
		} else {
			MenuItem item = menu.findItem(R.id.action_health_tool_save);
			if (item != null) {
				item.setIcon(this.getResources().getDrawable(R.drawable.save_remove));
			}
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnable = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			handleUserUpOrBackNavigation();
			break;
		case R.id.action_health_tool_share:
			HealthToolUtils.shareItem(this, this.getCurrentHealthTool());
			break;
		case R.id.action_health_tool_save:
			// Passes this activity as both listeners, so the result comes back through
			// onHealthToolSaved or onHealthToolRemoved, along with the type code from
			// getTypeForTool.
			HealthToolUtils.saveRemoveItem(this, this.getCurrentHealthTool(), this, this,
					getTypeForTool(getCurrentHealthTool()));
			break;
		case R.id.action_health_tool_copy:
			HealthToolUtils.copyLink(this, this.getCurrentHealthTool());
			break;
		case R.id.action_health_tool_browser:
			HealthToolUtils.openInBrowser(this, this.getCurrentHealthTool());
			break;
		case R.id.action_health_tool_done:
			// Undoes the expand-map click: the detail frame and expand button come back and Done
			// hides itself.
			findViewById(R.id.frame_top).setVisibility(View.VISIBLE);
			mExpandMap.setVisibility(View.VISIBLE);
			item.setVisible(false);
			break;
		default:
			returnable = super.onOptionsItemSelected(item);
			break;
		}

		return returnable;
	}

	/**
	 * Picks a short type code by the first matching instanceof, in the order shown; a null tool or
	 * any other type gives an empty string.
	 */
	private String getTypeForTool(HealthTool tool) {
		return tool instanceof Condition ? "cond"
				: tool instanceof Drug ? "medicine"
						: tool instanceof MedicalTerm ? "terms"
								: tool instanceof TestProcedure ? "tests"
										: tool instanceof FirstAid ? "firstaid"
												: tool instanceof RelatedArticle ? "art" : "";
	}

	@Override
	public void onBackPressed() {
		handleUserUpOrBackNavigation();
	}

	/**
	 * When leaving the web view (3) in portrait, picks the detail that hosted the link: terms are
	 * 4, a tool with a non-empty local id is 1, one with a non-empty remote URL is 2; otherwise
	 * the id stays 3.
	 */
	private void setPortraitFragmentIdAfterBack() {
		if (mPortraitFragmentId == 3 && mCurrentHealthTool != null) {

			if (mCurrentHealthTool instanceof MedicalTerm) {
				mPortraitFragmentId = 4;
			} else if ((mCurrentHealthTool.getLocalId() != null && !mCurrentHealthTool.getLocalId()
					.equalsIgnoreCase(""))) {
				mPortraitFragmentId = 1;
			} else if (mCurrentHealthTool.getRemoteUrl() != null
					&& !mCurrentHealthTool.getRemoteUrl().equalsIgnoreCase("")) {
				mPortraitFragmentId = 2;
			}
		}
	}

	/**
	 * Closes the no-network overlay and sets the "back" beacon, then steps back one level: from a
	 * link to the detail that opened it, from a detail or contact to the list in portrait, or out
	 * of the activity otherwise.
	 */
	private void handleUserUpOrBackNavigation() {
		removeNoNetworkFragment();
		mSavedInstanceState = null;

		HealthToolTracking.sharedTracking().setBeacon("back");

		setPortraitFragmentIdAfterBack();

		// A link was open: the hosting detail is attached again, using the same priority as
		// setPortraitFragmentIdAfterBack, with a new ad; a tool that has neither a local id nor a
		// remote URL finishes the activity.
		if (mLinkHealthTool != null) {
			mLinkHealthTool = null;

			if (mCurrentHealthTool != null) {
				if (mCurrentHealthTool instanceof MedicalTerm) {
					attachTermsDetailFragment(mCurrentHealthTool, false);
					loadHealthToolAd(mCurrentHealthTool, false);
				} else if ((mCurrentHealthTool.getLocalId() != null && !mCurrentHealthTool.getLocalId()
						.equalsIgnoreCase(""))) {
					attachLocalDetailFragment(mCurrentHealthTool, false);
					loadHealthToolAd(mCurrentHealthTool, false);
				} else if (mCurrentHealthTool.getRemoteUrl() != null
						&& !mCurrentHealthTool.getRemoteUrl().equalsIgnoreCase("")) {
					attachRemoteDetailFragment(mCurrentHealthTool, false);
					loadHealthToolAd(mCurrentHealthTool, false);
				} else {
					finish();
				}
			} else {
				// A link opened with no current tool came from the list: landscape has no detail
				// to return to, so the activity finishes, and portrait shows the list again.
				if (isInLandscape()) {
					finish();
				} else {
					mPortraitFragmentId = 0;
					layoutFragmentForPortrait();
					loadHealthToolAd(mCurrentHealthTool, false);
				}
			}

			supportInvalidateOptionsMenu();
		} else if (mCurrentHealthTool != null && isDetailScreenAdded() || mCurrentListing != null
				&& mPortraitFragmentId == 5) {
			if (isInLandscape()) {
				finish();
			} else {
				mPortraitFragmentId = 0;
				layoutFragmentForPortrait();
				supportInvalidateOptionsMenu();
				// Clearing the tool before the ad call makes loadHealthToolAd take its fallback
				// branch and request a new ad with code "606".
				mCurrentHealthTool = null;
				loadHealthToolAd(mCurrentHealthTool, false);
			}
		} else {
			finish();
		}
	}

	/**
	 * True for the local (1), remote (2) and terms (4) detail ids; the web view and the contact
	 * are handled by other branches.
	 */
	private boolean isDetailScreenAdded() {
		return mPortraitFragmentId == 2 || mPortraitFragmentId == 1 || mPortraitFragmentId == 4;
	}

	public BaseListing getCurrentListing() {
		return mCurrentListing;
	}

	@Override
	public HealthTool getCurrentHealthTool() {
		return mLinkHealthTool != null ? mLinkHealthTool : mCurrentHealthTool;
	}

	public void setCurrentHealthTool(HealthTool tool) {
		this.mCurrentHealthTool = tool;
	}

	/**
	 * Shows the map for the listing and attaches the contact detail to frame_top, reusing any
	 * instance under tag "5".
	 */
	public void attachLHLDetailFragment(BaseListing listing) {
		findViewById(R.id.map_layout).setVisibility(View.VISIBLE);
		moveMapToLocation(listing);
		addMarkerToLocation(listing);
		shouldShowMapOptions(true);

		FragmentManager fragManager = getSupportFragmentManager();

		mLHLDetailFragment = (LHLDetailFragment) fragManager.findFragmentByTag("5");
		if (mLHLDetailFragment == null) {
			mLHLDetailFragment = new LHLDetailFragment();
		}
		mLHLDetailFragment.setOnFragmentEvent(this);
		mLHLDetailFragment.setTransitionTag("5");

		if (mLHLDetailFragment != null) {
			Bundle b = new Bundle();

			if (listing != null) {
				b.putParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA", listing);
			}

			// An instance that already has arguments gets the listing written into its existing
			// bundle; otherwise it gets a new bundle, which is empty when the listing is null.
			Bundle existingArguments = mLHLDetailFragment.getArguments();
			if (existingArguments != null && listing != null) {
				existingArguments.putParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA", listing);
			} else {
				mLHLDetailFragment.setArguments(b);
			}

			FragmentTransaction fragTransaction = fragManager.beginTransaction();
			fragTransaction.replace(R.id.frame_top, mLHLDetailFragment, mLHLDetailFragment.getTransitionTag());
			fragTransaction.commit();
		}
	}

	/**
	 * Attaches the local detail for t in frame_top, reusing the tag "1" instance; a page ping is
	 * sent only when asked and the tracking beacon is non-empty.
	 */
	public void attachLocalDetailFragment(HealthTool t, boolean sendMetrics) {
		HealthToolTracking tracking = HealthToolTracking.sharedTracking();

		if (sendMetrics && tracking.getBeacon() != null && !tracking.getBeacon().equalsIgnoreCase("")) {
			mPageName = t.getName();
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("pageName", mPageName);
			tracking.pageTrackingWithDictionary(data, this);
		}

		FragmentManager fragManager = getSupportFragmentManager();
		mLocalDetailFragment = (LocalHealthToolDetailFragment) fragManager.findFragmentByTag("1");
		if (mLocalDetailFragment == null) {
			mLocalDetailFragment = new LocalHealthToolDetailFragment();
		}
		mLocalDetailFragment.setTransitionTag("1");

		if (mLocalDetailFragment != null) {
			Bundle b = new Bundle();

			// A null t leaves mCurrentHealthTool as it was and gives the fragment an empty bundle.
			if (t != null) {
				this.mCurrentHealthTool = t;
				b.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", t);
			}

			Bundle existingArguments = mLocalDetailFragment.getArguments();
			if (existingArguments != null && t != null) {
				existingArguments.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", t);
			} else {
				mLocalDetailFragment.setArguments(b);
			}

			FragmentTransaction fragTransaction = fragManager.beginTransaction();
			fragTransaction.replace(R.id.frame_top, mLocalDetailFragment, mLocalDetailFragment.getTransitionTag());
			fragTransaction.commit();
		}
	}

	/**
	 * Reuses the list fragment held under tag "0" or creates one, and always re-registers this
	 * activity for its loading-complete callback.
	 */
	private SavedToolListFragment getSavedToolFragment() {
		SavedToolListFragment returnable = (SavedToolListFragment) getSupportFragmentManager().findFragmentByTag("0");
		if (returnable == null) {
			returnable = new SavedToolListFragment();
		}
		returnable.setTransitionTag("0");
		returnable.setOnFragmentLoadingCompleteListener(this);
		return returnable;
	}

	/**
	 * Like the other fragment getters: reuse the instance under its tag or create one, set the tag
	 * and event listener; the web view also gets the flag to load an empty page on error.
	 */
	private CustomWebViewFragment getCustomWebViewFragment(FragmentManager fragManager) {
		CustomWebViewFragment returnable = (CustomWebViewFragment) fragManager.findFragmentByTag("3");
		if (returnable == null) {
			returnable = new CustomWebViewFragment();
		}
		returnable.setTransitionTag("3");
		returnable.setOnFragmentEvent(this);
        returnable.setShouldLoadEmptyPageOnError(true);
		
		return returnable;
	}
	
	private RemoteHealthToolDetailFragment getRemoteHealthToolDetailFragment(FragmentManager fragManager) {
		RemoteHealthToolDetailFragment returnable = (RemoteHealthToolDetailFragment) fragManager.findFragmentByTag("2");
		if (returnable == null) {
			returnable = new RemoteHealthToolDetailFragment();
		}
		returnable.setTransitionTag("2");
		returnable.setOnFragmentEvent(this);
		
		return returnable;
	}
	
	private TermsDetailFragment getTermsDetailFragment(FragmentManager fragManager) {
		TermsDetailFragment returnable = (TermsDetailFragment) fragManager.findFragmentByTag("4");
		if (returnable == null) {
			returnable = new TermsDetailFragment();
		}
		returnable.setTransitionTag("4");
		returnable.setOnFragmentEvent(this);
		
		return returnable;
	}

	/**
	 * A null t fails the instanceof test, so nothing happens.
	 */
	public void attachRemoteDetailFragment(HealthTool t, boolean sendMetrics) {
		if (t instanceof HealthTool) {
			HealthToolTracking tracking = HealthToolTracking.sharedTracking();

			if (sendMetrics && tracking.getBeacon() != null && !tracking.getBeacon().equalsIgnoreCase("")) {
				mPageName = t.getName();
				HashMap<String, String> data = new HashMap<String, String>();
				data.put("pageName", mPageName);
				tracking.pageTrackingWithDictionary(data, this);
			}

			FragmentManager fragManager = getSupportFragmentManager();
			mRemoteHealthToolDetailFragment = getRemoteHealthToolDetailFragment(fragManager);
			
			// When the fragment is already attached in frame_top, its arguments and view are left
			// alone, so the same detail is not loaded twice.
			if (mRemoteHealthToolDetailFragment.getId() != R.id.frame_top || !mRemoteHealthToolDetailFragment.isAdded()) {
				Bundle b = new Bundle();

				if (t != null) {
					this.mCurrentHealthTool = t;
					b.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", t);
				}

				Bundle existingArguments = mRemoteHealthToolDetailFragment.getArguments();
				if (existingArguments != null && t != null) {
					existingArguments.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", t);
				} else {
					mRemoteHealthToolDetailFragment.setArguments(b);
				}

				FragmentTransaction fragTransaction = fragManager.beginTransaction();
				fragTransaction.replace(R.id.frame_top, mRemoteHealthToolDetailFragment,
						mRemoteHealthToolDetailFragment.getTransitionTag());
				fragTransaction.commit();
			}
		}
	}

	/**
	 * Only a RelatedArticle opens here, and it is stored as mLinkHealthTool, leaving
	 * mCurrentHealthTool as the hosting detail for back navigation.
	 */
	public void attachCustomWebViewFragment(HealthTool t, boolean sendMetrics) {					
		if (t instanceof RelatedArticle) {
			HealthToolTracking tracking = HealthToolTracking.sharedTracking();

			if (sendMetrics && tracking.getBeacon() != null && !tracking.getBeacon().equalsIgnoreCase("")) {
				mPageName = t.getName();
				HashMap<String, String> data = new HashMap<String, String>();
				data.put("pageName", mPageName);
				tracking.pageTrackingWithDictionary(data, this);
			}

			FragmentManager fragManager = getSupportFragmentManager();
			mCustomWebViewFragment = getCustomWebViewFragment(fragManager);
			
			if (mCustomWebViewFragment.getId() != R.id.frame_top || !mCustomWebViewFragment.isAdded()) {
				Bundle b = new Bundle();

				if (t != null) {
					mLinkHealthTool = t;
					b.putString("com.beltenex.android.EXTRAS_WEBVIEW_URL", t.getRemoteUrl());
				}

				Bundle existingArguments = mCustomWebViewFragment.getArguments();
				if (existingArguments != null && t != null) {
					existingArguments.putString("com.beltenex.android.EXTRAS_WEBVIEW_URL", t.getRemoteUrl());
				} else {
					mCustomWebViewFragment.setArguments(b);
				}

				FragmentTransaction fragTransaction = fragManager.beginTransaction();
				fragTransaction.replace(R.id.frame_top, mCustomWebViewFragment,
						mCustomWebViewFragment.getTransitionTag());
				fragTransaction.commit();
			}
		}
	}

	/**
	 * Unlike the local and remote variants, this always runs the replace, even when the terms
	 * detail is already attached.
	 */
	public void attachTermsDetailFragment(HealthTool t, boolean sendMetrics) {
		HealthToolTracking tracking = HealthToolTracking.sharedTracking();

		if (sendMetrics && tracking.getBeacon() != null && !tracking.getBeacon().equalsIgnoreCase("")) {
			mPageName = t.getName();
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("pageName", mPageName);
			tracking.pageTrackingWithDictionary(data, this);
		}

		FragmentManager fragManager = getSupportFragmentManager();
		mTermsDetailFragment = getTermsDetailFragment(fragManager);

		Bundle b = new Bundle();

		if (t != null) {
			this.mCurrentHealthTool = t;
			b.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", t);
		}
		
		Bundle existingArguments = mTermsDetailFragment.getArguments();
		if (existingArguments != null && t != null) {
			existingArguments.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", t);
		} else {
			mTermsDetailFragment.setArguments(b);
		}

		FragmentTransaction fragTransaction = fragManager.beginTransaction();
		fragTransaction.replace(R.id.frame_top, mTermsDetailFragment, mTermsDetailFragment.getTransitionTag());
		fragTransaction.commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (mCurrentHealthTool != null) {
			outState.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", mCurrentHealthTool);
		}

		if (mLinkHealthTool != null) {
			outState.putParcelable("com.beltenex.android.EXTRAS_LINK_HEALTH_TOOL", mLinkHealthTool);
		}

		if (mCurrentListing != null) {
			outState.putParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA", mCurrentListing);
		}

		outState.putInt("com.beltenex.android.EXTRAS_FRAG_IN_PORT_ID", mPortraitFragmentId);
	}

	public String getPageName() {
		return mPageName;
	}

	/**
	 * Requests an ad for the tool's type, always with position "1006": first aid "603", terms
	 * "608", conditions "605", tests "607", medicine "601", anything else or null "606". First aid
	 * and conditions pass an article id, and medicine passes a drug id.
	 */
	private void loadHealthToolAd(HealthTool obj, boolean shouldTryCacheFirst) {
		if (obj instanceof FirstAid) {
			if (shouldTryCacheFirst) {
				loadCachedAd("1006", "603", FirstAidActivity.getArticleIdFromHealthTool(obj),
						"", adCacheKey());
			} else {
				loadNewAd("1006", "603", FirstAidActivity.getArticleIdFromHealthTool(obj),
						"", adCacheKey());
			}
		} else if (obj instanceof MedicalTerm) {
			if (shouldTryCacheFirst) {
				loadCachedAd("1006", "608", "", "", adCacheKey());
			} else {
				loadNewAd("1006", "608", "", "", adCacheKey());
			}
		} else if (obj instanceof RelatedArticle) {

			// An article opened from another kind of detail borrows that detail's ad. For example,
			// a link opened from a Drug detail recurses with the Drug and requests "601" with its
			// drug id. The recursion stops after one step because mCurrentHealthTool is never a
			// RelatedArticle there.
			final boolean isHealthToolThatContainsTheRelatedArticleValid = mCurrentHealthTool != null
					&& !(mCurrentHealthTool instanceof RelatedArticle) && mCurrentHealthTool != obj;

			if (isHealthToolThatContainsTheRelatedArticleValid) {
				loadHealthToolAd(mCurrentHealthTool, shouldTryCacheFirst);
			} else {
				loadNewAd("1006", "606", "", "", adCacheKey());
			}

		} else if (obj instanceof Condition) {
			if (shouldTryCacheFirst) {
				loadCachedAd("1006", "605", ConditionsMainActivity.getArticleIdFromHealthTool(obj),
						"", adCacheKey());
			} else {
				loadNewAd("1006", "605", ConditionsMainActivity.getArticleIdFromHealthTool(obj),
						"", adCacheKey());
			}
		} else if (obj instanceof TestProcedure) {
			if (shouldTryCacheFirst) {
				loadCachedAd("1006", "607", "", "", adCacheKey());
			} else {
				loadNewAd("1006", "607", "", "", adCacheKey());
			}
		} else if (obj instanceof Drug) {
			if (shouldTryCacheFirst) {
				loadCachedAd("1006", "601", "", DrugsMainActivity.getDrugIdFromHealthTool(obj),
						adCacheKey());
			} else {
				loadNewAd("1006", "601", "", DrugsMainActivity.getDrugIdFromHealthTool(obj),
						adCacheKey());
			}
		} else {
			if (shouldTryCacheFirst) {
				loadCachedAd("1006", "606", "", "", adCacheKey());
			} else {
				loadNewAd("1006", "606", "", "", adCacheKey());
			}
		}
	}

	@Override
	public void onHealthToolClicked(Object obj) {
		if (isInLandscape()) {
			// In landscape the list stays visible beside the detail, so an open no-network overlay
			// is cleared before the detail changes.
			removeNoNetworkFragment();
		}

		mSavedInstanceState = null;
		mCurrentListing = null;
		mLinkHealthTool = null;

		findViewById(R.id.map_layout).setVisibility(View.GONE);

		if (obj instanceof HealthTool) {
			mLastHealth = (HealthTool) obj;

			// An article becomes the link tool, so getCurrentHealthTool returns it and back
			// navigation treats it as a link.
			if (obj instanceof RelatedArticle) {
				mLinkHealthTool = (HealthTool) obj;
				HealthToolTracking tracking = HealthToolTracking.sharedTracking();
				tracking.setBeacon(mLinkHealthTool.getName());
			} else {
				mCurrentHealthTool = (HealthTool) obj;
				mPageName = mCurrentHealthTool.getName();
				HealthToolTracking tracking = HealthToolTracking.sharedTracking();
				tracking.setBeacon(mCurrentHealthTool.getName());
			}
		}

		Bundle b = new Bundle();
		if (obj instanceof Parcelable) {
			b.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", (Parcelable) obj);
		}
		// The click flag tells the new fragment that it was opened by a user click.
		b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);

		FragmentManager fragManager = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragManager.beginTransaction();

		int containerViewId = R.id.frame_top;

		// First aid (1) uses the local detail, terms (4) the terms detail with its term id,
		// articles (3) the web view with their URL, and any other object the remote detail (2);
		// the portrait id is updated only outside landscape. Each click creates a new instance, so
		// setting arguments is always on a fresh fragment.
		if (obj instanceof FirstAid) {
			if (!isInLandscape()) {
				mPortraitFragmentId = 1;
			}
			mLocalDetailFragment = new LocalHealthToolDetailFragment();
			mLocalDetailFragment.setArguments(b);
			fragTransaction.replace(containerViewId, mLocalDetailFragment, "1");
		} else if (obj instanceof MedicalTerm) {
			if (obj instanceof MedicalTerm) {
				b.putInt("com.beltenex.android.EXTRAS_TERM_ID", ((MedicalTerm) obj).getTermId());
			}
			if (!isInLandscape()) {
				mPortraitFragmentId = 4;
			}
			mTermsDetailFragment = new TermsDetailFragment();
			mTermsDetailFragment.setTransitionTag("4");
			mTermsDetailFragment.setOnFragmentEvent(this);
			mTermsDetailFragment.setArguments(b);
			fragTransaction.replace(containerViewId, mTermsDetailFragment, mTermsDetailFragment.getTransitionTag());
		} else if (obj instanceof RelatedArticle) {
			if (obj instanceof RelatedArticle) {
				b.putString("com.beltenex.android.EXTRAS_WEBVIEW_URL", ((RelatedArticle) obj).getRemoteUrl());
			}

			if (!isInLandscape()) {
				mPortraitFragmentId = 3;
			}

			mCustomWebViewFragment = new CustomWebViewFragment();
			mCustomWebViewFragment.setTransitionTag("3");
			mCustomWebViewFragment.setOnFragmentEvent(this);
			mCustomWebViewFragment.setArguments(b);
			fragTransaction.replace(containerViewId, mCustomWebViewFragment, mCustomWebViewFragment.getTransitionTag());
		} else {
			if (!isInLandscape()) {
				mPortraitFragmentId = 2;
			}

			mRemoteHealthToolDetailFragment = new RemoteHealthToolDetailFragment();
			mRemoteHealthToolDetailFragment.setTransitionTag("2");
			mRemoteHealthToolDetailFragment.setOnFragmentEvent(this);
			mRemoteHealthToolDetailFragment.setArguments(b);
			fragTransaction.replace(containerViewId, mRemoteHealthToolDetailFragment,
					mRemoteHealthToolDetailFragment.getTransitionTag());
		}

		fragTransaction.commit();

		if (obj instanceof HealthTool) {
			loadHealthToolAd((HealthTool) obj, false);
		}

		supportInvalidateOptionsMenu();
	}

	/**
	 * Shows a saved contact: clears both tools, makes the map and detail frame visible, attaches a
	 * new contact detail and moves the map. frame_top is shown again because the expand-map click
	 * may have hidden it.
	 */
	public void onContactClicked(BaseListing listing) {
		mCurrentListing = listing;
		mLinkHealthTool = null;
		mCurrentHealthTool = null;

		if (!isInLandscape()) {
			mPortraitFragmentId = 5;
		}

		findViewById(R.id.map_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.frame_top).setVisibility(View.VISIBLE);
		mLHLDetailFragment = new LHLDetailFragment();
		Bundle b = new Bundle();

		b.putParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA", listing);
		mLHLDetailFragment.setArguments(b);
		mLHLDetailFragment.setOnFragmentEvent(this);
		mLHLDetailFragment.setTransitionTag("5");

		FragmentManager fragManager = getSupportFragmentManager();

		FragmentTransaction fragTransaction = fragManager.beginTransaction();
		fragTransaction.replace(R.id.frame_top, mLHLDetailFragment, mLHLDetailFragment.getTransitionTag());
		fragTransaction.commit();

		// If the map has not arrived yet, both map calls do nothing with it, and the getMapAsync
		// callback later uses mCurrentListing.
		moveMapToLocation(listing);
		addMarkerToLocation(listing);
		shouldShowMapOptions(true);

		supportInvalidateOptionsMenu();
	}

	/**
	 * Centres the camera on the listing's address at zoom 17; the listing and its address must be
	 * non-null.
	 */
	public void moveMapToLocation(BaseListing listing) {
		if (mMap != null) {
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(listing.getAddress().getLatitude(), listing.getAddress().getLongitude()), 17));
		}
	}

	/**
	 * Builds a marker at the listing's address; physicians, pharmacies and hospitals get a title
	 * and first address line, and other listings get a bare marker. clear runs first, so only one
	 * marker is shown at a time.
	 */
	public void addMarkerToLocation(BaseListing listing) {
		MarkerOptions options = new MarkerOptions();
		options.position(new LatLng(listing.getAddress().getLatitude(), listing.getAddress().getLongitude()));

		if (listing instanceof Physician) {
			Physician p = (Physician) listing;
			options.title(p.getTitle());
			options.snippet(p.getAddress().getAddress1());
		} else if (listing instanceof Pharmacy) {
			Pharmacy p = (Pharmacy) listing;
			options.title(p.getTitle());
			options.snippet(p.getAddress().getAddress1());
		} else if (listing instanceof Hospital) {
			Hospital h = (Hospital) listing;
			options.title(h.getTitle());
			options.snippet(h.getAddress().getAddress1());
		}

		if (mMap != null) {
			mMap.clear();
			mMap.addMarker(options);
		}
	}

	@Override
	public void onHealthToolSaved(int result, String name) {
		if (result == 0) {
			Toast.makeText(this, "Successfully saved " + name, Toast.LENGTH_SHORT).show();
			// Refresh this local data after save success
			if (mListFragment != null) {
				mListFragment.loadSavedItems(this);
			}

			supportInvalidateOptionsMenu();
		} else if (result == 401) {
			Intent i = new Intent(this, SignInActivity.class);
			i.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, getString(R.string.sign_in_again));
			startActivity(i);
		} else {
			Toast.makeText(this, "Failed to save " + name, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onHealthToolRemoved(int result, String name) {
		if (result == 0) {
			Toast.makeText(this, "Successfully removed " + name, Toast.LENGTH_SHORT).show();
			this.updateSavedItems();
		} else if (result == 401) {
			Intent i = new Intent(this, SignInActivity.class);
			i.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, getString(R.string.sign_in_again));
			startActivity(i);
		} else {
			Toast.makeText(this, "Failed to remove " + name, Toast.LENGTH_SHORT).show();
		}
	}

	public void updateSavedItems() {
		if (mListFragment != null) {
			mListFragment.loadSavedItems(this);
		}
		supportInvalidateOptionsMenu();
	}

	@Override
	public void onLinkClicked(String url) {
		mSavedInstanceState = null;
		mCurrentListing = null;

		if (!isInLandscape()) {
			mPortraitFragmentId = 3;
		}

		getSupportActionBar().setTitle(R.string.related_article);

		RelatedArticle article = new RelatedArticle();
		article.setRemoteUrl(url);

		mLinkHealthTool = article;

		FragmentManager fragManager = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragManager.beginTransaction();

		int containerId = R.id.frame_top;

		// The existing web view is reused only when it already sits in frame_top; otherwise a new
		// one is created.
		if (mCustomWebViewFragment == null || mCustomWebViewFragment.getId() != containerId) {
			mCustomWebViewFragment = new CustomWebViewFragment();
		}

		mCustomWebViewFragment.setTransitionTag("3");
		mCustomWebViewFragment.setOnFragmentEvent(this);

		Bundle b = new Bundle();
		b.putBoolean("com.beltenex.android.EXTRAS_SEND_FROM_CLICK", true);
		b.putString("com.beltenex.android.EXTRAS_WEBVIEW_URL", url);
		mCustomWebViewFragment.setArguments(b);

		fragTransaction.replace(containerId, mCustomWebViewFragment, mCustomWebViewFragment.getTransitionTag());
		fragTransaction.commit();

		supportInvalidateOptionsMenu();
		loadHealthToolAd(mCurrentHealthTool, false);
	}

	/**
	 * Sends a ping named after getCurrentHealthTool, so an open link is reported under its own
	 * name; like sendOmniturePing, a tablet restore sets the orientation beacon first.
	 */
	public void sendOmniturePingForDetailFragment(boolean pingFromClick) {
		if (this.getCurrentHealthTool() != null && shouldSendPingForDefaultFragment(pingFromClick)) {

			if (mSavedInstanceState != null) {
				if (!isPhone()) {
					String beacon = "port";
					if (isInLandscape()) {
						beacon = "land";
					}

					HealthToolTracking tracking = HealthToolTracking.sharedTracking();
					tracking.setBeacon(beacon);
					mSavedInstanceState = null;
				} else {
					mSavedInstanceState = null;
				}
			}

			HealthToolTracking tracking = HealthToolTracking.sharedTracking();

			HashMap<String, String> data = new HashMap<String, String>();
			data.put("pageName", this.getCurrentHealthTool().getName());
			tracking.pageTrackingWithDictionary(data, this);
		}
	}

	public void sendOmniturePingForCustomFragment(boolean pingFromClick) {
		// intentionally does nothing
	}

	/**
	 * Same phone rule as shouldSendPingForLeftFragment, but a tablet sends only in landscape, the
	 * reverse of the list rule.
	 */
	private boolean shouldSendPingForDefaultFragment(boolean pingFromClick) {
		boolean shouldSend = false;

		if (isPhone() && (mSavedInstanceState == null || pingFromClick)) {
			shouldSend = true;
		} else if (!isPhone() && isInLandscape()) {
			shouldSend = true;
		}

		return shouldSend;
	}

	private void registerBroadcastReceiver() {
		// Each saved-data broadcast removes the empty-state screen and reloads the list. During a
		// manual refresh the counter must reach its expected count before the result is evaluated;
		// otherwise every broadcast is evaluated.
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (mListFragment != null) {
					hideConversion();
					mListFragment.loadSavedItems(SavedMainActivity.this);

					if (mRaceConditionHandler != null) {
						mRaceConditionHandler.incrementTaskCompleted();

						if (mRaceConditionHandler.allTasksComplete()) {
							mRaceConditionHandler = null;
							handleTaskFailuresAndEmptyResult();
						}
					} else {
						handleTaskFailuresAndEmptyResult();
					}
				}
			}
		};
		registerTerms(mReceiver);
		registerConditions(mReceiver);
		registerContacts(mReceiver);
		registerTests(mReceiver);
		registerMedicine(mReceiver);
		registerArticles(mReceiver);
		registerFirstAid(mReceiver);
	}

	/**
	 * All three checks read the last-run state each saved-data task class keeps; the check is true
	 * only when every one of the seven succeeded.
	 */
	private boolean wereAllTasksSuccessful() {
		return GetSavedArticlesTask.wasLastAttemptSuccessful() && GetSavedConditionsTask.wasLastAttemptSuccessful()
				&& GetSavedContactsTask.wasLastAttemptSuccessful() && GetSavedDrugsTask.wasLastAttemptSuccessful()
				&& GetSavedFirstAidTask.wasLastAttemptSuccessful() && GetSavedTermsTask.wasLastAttemptSuccessful()
				&& GetSavedTestsTask.wasLastAttemptSuccessful();
	}

	private String getSomeTasksFailureMessage() {
		return "Unable to retrieve " + getSectionsThatHaveFailed();
	}

	/**
	 * Builds a comma-separated list of failed sections, in a fixed order. For example, failed
	 * articles and medicine give "Articles," then " Medicine,", so "Articles, Medicine," loses its
	 * trailing comma to become "Articles, Medicine". At least one task must have failed, or
	 * substring on the empty string throws.
	 */
	private String getSectionsThatHaveFailed() {
		String sectionTypes = "";
		if (!GetSavedArticlesTask.wasLastAttemptSuccessful()) {
			if (!sectionTypes.isEmpty() && sectionTypes.endsWith(",")) {
				sectionTypes += " ";
			}
			sectionTypes += "Articles,";
		}
		if (!GetSavedConditionsTask.wasLastAttemptSuccessful()) {
			if (!sectionTypes.isEmpty() && sectionTypes.endsWith(",")) {
				sectionTypes += " ";
			}
			sectionTypes += "Conditions,";
		}
		if (!GetSavedContactsTask.wasLastAttemptSuccessful()) {
			if (!sectionTypes.isEmpty() && sectionTypes.endsWith(",")) {
				sectionTypes += " ";
			}
			sectionTypes += "Contacts,";
		}
		if (!GetSavedDrugsTask.wasLastAttemptSuccessful()) {
			if (!sectionTypes.isEmpty() && sectionTypes.endsWith(",")) {
				sectionTypes += " ";
			}
			sectionTypes += "Medicine,";
		}
		if (!GetSavedFirstAidTask.wasLastAttemptSuccessful()) {
			if (!sectionTypes.isEmpty() && sectionTypes.endsWith(",")) {
				sectionTypes += " ";
			}
			sectionTypes += "First Aid,";
		}
		if (!GetSavedTermsTask.wasLastAttemptSuccessful()) {
			if (!sectionTypes.isEmpty() && sectionTypes.endsWith(",")) {
				sectionTypes += " ";
			}
			sectionTypes += "Terms,";
		}
		if (!GetSavedTestsTask.wasLastAttemptSuccessful()) {
			if (!sectionTypes.isEmpty() && sectionTypes.endsWith(",")) {
				sectionTypes += " ";
			}
			sectionTypes += "Tests,";
		}
		sectionTypes = sectionTypes.substring(0, sectionTypes.length() - 1);

		return sectionTypes;
	}

	private boolean areAllTasksFinished() {
		return !GetSavedArticlesTask.isRunning() && !GetSavedConditionsTask.isRunning()
				&& !GetSavedContactsTask.isRunning() && !GetSavedDrugsTask.isRunning()
				&& !GetSavedFirstAidTask.isRunning() && !GetSavedTermsTask.isRunning()
				&& !GetSavedTestsTask.isRunning();
	}

	private boolean haveAllTasksRunAtLeastOnce() {
		return GetSavedArticlesTask.hasEverRun() && GetSavedConditionsTask.hasEverRun()
				&& GetSavedContactsTask.hasEverRun() && GetSavedDrugsTask.hasEverRun()
				&& GetSavedFirstAidTask.hasEverRun() && GetSavedTermsTask.hasEverRun()
				&& GetSavedTestsTask.hasEverRun();
	}

	/**
	 * Counts completed refresh broadcasts after a manual refresh.
	 */
	private class TaskCompletionRaceConditionHandler {

		/**
		 * Compared for exact equality, so the handler counts as complete only on the broadcast
		 * that brings the count to this value.
		 */
		private final int EXPECTED_REFRESH_COUNT = 6;
		private int mCurrentRefreshCountComplete = 0;

		public void incrementTaskCompleted() {
			mCurrentRefreshCountComplete++;
		}

		public boolean allTasksComplete() {
			return mCurrentRefreshCountComplete == EXPECTED_REFRESH_COUNT;
		}
	}

	private void registerFirstAid(BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.beltenex.android.FIRST_AID_DATA_RECEIVED");
		registerReceiver(receiver, filter);
	}

	private void registerArticles(BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.beltenex.android.ARTICLE_DATA_RECEIVED");
		registerReceiver(receiver, filter);
	}

	private void registerMedicine(BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.beltenex.android.MEDICINE_DATA_RECEIVED");
		registerReceiver(receiver, filter);
	}

	private void registerTests(BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.beltenex.android.TESTS_DATA_RECEIVED");
		registerReceiver(receiver, filter);
	}

	private void registerConditions(BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.beltenex.android.CONDITIONS_DATA_RECEIVED");
		registerReceiver(receiver, filter);
	}

	private void registerContacts(BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.beltenex.android.CONTACTS_DATA_RECEIVED");
		registerReceiver(receiver, filter);
	}

	private void registerTerms(BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.beltenex.android.SAVED_TERMS_DATA_RECEIVED");
		registerReceiver(receiver, filter);
	}

	private void handleTaskFailuresAndEmptyResult() {
		// Empty-state screen: every task finished, all succeeded and the list is empty. Failure
		// toast: every task finished, each has run at least once, and one or more failed. For
		// example, with only medicine failing the toast reads "Unable to retrieve Medicine" and
		// the refresh item is shown.
		final boolean shouldShowConversion = areAllTasksFinished() && wereAllTasksSuccessful()
				&& mListFragment.getHealthTools().isEmpty() ? true : false;
		final boolean shouldShowSomeFailuresMessage = areAllTasksFinished() && haveAllTasksRunAtLeastOnce()
				&& !wereAllTasksSuccessful() ? true : false;
		if (shouldShowConversion) {
			showConversion();
			mRefresher.hideRefreshMenuItem();
		} else if (shouldShowSomeFailuresMessage) {
			Toast.makeText(this, getSomeTasksFailureMessage(), Toast.LENGTH_SHORT).show();
			mRefresher.showRefreshMenuItem();
		} else {
			mRefresher.hideRefreshMenuItem();
		}
	}

	@Override
	public void onFragmentLoadingComplete(BaseFragment f) {
		// The list reports after loading its items, and the ad fragment reports when it is ready
		// to be given an ad.
		if (f == mListFragment) {
			handleTaskFailuresAndEmptyResult();
		} else if (f instanceof AdFragment) {
			handleLoadAd();
		}
	}

	/**
	 * Portrait with the list attached: a phone tries the cached "606" ad and a tablet fetches a
	 * new one. Otherwise the link tool, then the current tool (unless
	 * mShouldLoadGenericSavedSectionAd is set), get a cache-first ad for their type, and the
	 * fallback is a new "606" ad.
	 */
	private void handleLoadAd() {
		final boolean isInPortrait = !isInLandscape();
		final boolean willSavedListBeShown = mListFragment.isAdded();
		final boolean shouldLoadSectionAgnosticAd = isInPortrait && willSavedListBeShown;

		if (shouldLoadSectionAgnosticAd) {
			if (isPhone()) {
				loadCachedAd("1006", "606", null, null, adCacheKey());
			} else {
				loadNewAd("1006", "606", null, null, adCacheKey());
			}
		} else if (mLinkHealthTool != null) {
			loadHealthToolAd(mLinkHealthTool, true);
		} else if (mCurrentHealthTool != null && !mShouldLoadGenericSavedSectionAd) {
			loadHealthToolAd(mCurrentHealthTool, true);
		} else {
			loadNewAd("1006", "606", null, null, adCacheKey());
		}
	}

	/**
	 * The simple class name is the cache key, so every instance of this activity shares one cached
	 * ad.
	 */
	private String adCacheKey() {
		return getClass().getSimpleName();
	}

	@Override
	public void onClick(View v) {
		// Expanding the map hides the detail frame and the expand button and shows Done, which
		// onOptionsItemSelected reverses.
		if (v == mExpandMap) {
			findViewById(R.id.frame_top).setVisibility(View.GONE);
			mExpandMap.setVisibility(View.GONE);
			showDone(true);
		} else if (v == mGetDirections) {
			if (mLHLDetailFragment != null) {
				mLHLDetailFragment.handleGetDirections();
			}
		}
	}

	@Override
	public void onFragmentEvent(BaseFragment fragment, int event) {
		// The first two event codes are acted on only when they come from one of the detail
		// fragments currently held in these fields.
		if (fragment == mLocalDetailFragment || fragment == mRemoteHealthToolDetailFragment
				|| fragment == mTermsDetailFragment || fragment == mCustomWebViewFragment 
				|| fragment == mLHLDetailFragment) {
			if (event == 34908) {
				addNoNetworkFragment(getSecondaryRootView());
				// In portrait the detail fills the screen, so the whole options menu captured in
				// onPrepareOptionsMenu is cleared while the overlay is shown.
				final boolean shouldHideShareAndSave = !isInLandscape() ? true : false;
				if (shouldHideShareAndSave) {
					this.mMenu.clear();
				}
			} else if (event == 2340) {
				// Reloads a new ad for the last clicked tool, or for the current tool when nothing
				// has been clicked since start.
				if (mLastHealth == null && mCurrentHealthTool != null) {
					this.loadHealthToolAd(mCurrentHealthTool, false);
				} else if (mLastHealth != null) {
					this.loadHealthToolAd(mLastHealth, false);
				}
			}
		}

		// These codes are handled for any sender, including the list fragment.
		if (event == 1444013) {
			removeNoNetworkFragment();
		}

		if (event == SavedToolListFragment.HIDE_SAVED_CONVERSION) {
			hideConversion();
		}

		if (event == SavedToolListFragment.SHOW_SAVED_CONVERSION) {
			showConversion();
		}

	}

	private void hideConversion() {
		if (mSavedConversionFragment != null && mSavedConversionFragment.isAdded()) {
			FragmentManager fragManager = getSupportFragmentManager();
			FragmentTransaction fragTransaction = fragManager.beginTransaction();
			fragTransaction.remove(mSavedConversionFragment);
			// Allowing state loss lets this run from a broadcast that arrives after state was
			// saved, where commit would throw.
			fragTransaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Covers the whole root, both panes in landscape, with a new empty-state fragment each time;
	 * hideConversion removes it again.
	 */
	private void showConversion() {
		int topLevel;
		if (isInLandscape()) {
			topLevel = R.id.dual_pane_root;
		} else {
			topLevel = R.id.content_frame_root;
		}

		mSavedConversionFragment = new NoSavedItemsFragment();

		FragmentManager fragManager = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragManager.beginTransaction();

		fragTransaction.replace(topLevel, mSavedConversionFragment);
		fragTransaction.commitAllowingStateLoss();
	}
}
