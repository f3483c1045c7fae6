/*
 * Hosts the list fragment in the top frame, together with a map view, and swaps a detail fragment
 * into that same frame when a listing is picked. setList takes the results and rebuilds the map's
 * single marker overlay. showLHLDetailScreen is the one way to the details; the marker overlay
 * calls it, and it is public for the list. mPortFragmentId tracks which fragment the top frame
 * shows, and a back stack listener resets it to the list when the detail entry is popped. The get
 * directions button is forwarded to the current detail fragment, which calls back through
 * LHLDetailFragmentEvents.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.model.BaseListing;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * The results of a local health listings search: the listings near the searched point in a list
 * (SearchResultListFragment, which runs the search from this screen's extras) and as markers on a
 * map; a listing picked on either opens its details (LHLDetailFragment). As on the older Saved
 * screen, list and details sit in the detail frames (lhl_detail_frames), whose get directions
 * button shows with the details; their expand map button stays hidden.
 */
public class LHLSearchResultListActivity extends BaseActionBarActivity
		implements LHLDetailFragment.LHLDetailFragmentEvents, View.OnClickListener {

	/** Ids of the fragment shown in the top frame, as the list and detail fragments read them. */
	public static final int LIST_FRAGMENT_ID = 11;
	/**
	 * Written as strings, these ids are also the fragments' tags, which findFragmentByTag uses to
	 * find them again.
	 */
	public static final int DETAIL_FRAGMENT_ID = 5;

	/**
	 * Applied only when a result set has at least one listing with a position.
	 */
	private static final int MAP_ZOOM = 12;

	/**
	 * Never null, because setList swaps a null argument for an empty list.
	 */
	private ArrayList<BaseListing> mList = new ArrayList<BaseListing>();
	private BaseListing mCurrentListing;
	/**
	 * Starts at the list id; showLHLDetailScreen sets the detail id, and the back stack listener
	 * sets the list id again.
	 */
	private int mPortFragmentId = LIST_FRAGMENT_ID;
	private SearchResultListFragment mListFragment;
	private MapView mMapView;
	private View mGetDirections;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lhl_search_result_list_activity);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.health_tool_lhl));
		mMapView = findViewById(R.id.mapView);
		((ViewGroup) findViewById(R.id.content_frame)).addView(getLayoutInflater().inflate(R.layout.lhl_detail_frames, null));
		mGetDirections = findViewById(R.id.get_directions);
		mGetDirections.setOnClickListener(this);
		// the results offer no map options (only the Saved screen expands its map)
		findViewById(R.id.expand_map).setVisibility(View.GONE);

		FragmentManager manager = getSupportFragmentManager();
		// After a configuration change the framework restores the list fragment under its tag, so
		// a new one is added only when none is found, which avoids stacking a second list.
		mListFragment = (SearchResultListFragment) manager.findFragmentByTag(String.valueOf(LIST_FRAGMENT_ID));
		if (mListFragment == null) {
			mListFragment = new SearchResultListFragment();
			manager.beginTransaction()
					.replace(R.id.frame_top, mListFragment, String.valueOf(LIST_FRAGMENT_ID))
					.commit();
		}
		// A detail fragment restored by the framework gets this activity as its events listener
		// again.
		LHLDetailFragment detail = getDetailFragment();
		if (detail != null) {
			detail.setFragmentEvents(this);
		}
		mGetDirections.setVisibility(detail != null ? View.VISIBLE : View.GONE);
		// Popping the detail entry empties the back stack, and that alone returns the screen to
		// list state. showLHLDetailScreen never leaves more than one entry.
		manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
					mPortFragmentId = LIST_FRAGMENT_ID;
					mGetDirections.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow acts as Back: from the details it pops to the list, and from the list it
		// closes the screen.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public int getPortFragmentId() {
		return mPortFragmentId;
	}

	public BaseListing getCurrentListing() {
		return mCurrentListing;
	}

	/**
	 * The listings found: each one with a place gets a marker, and the map shows the first.
	 */
	public void setList(ArrayList<BaseListing> list) {
		mList = list != null ? list : new ArrayList<BaseListing>();
		// Clearing every overlay first makes each call replace the markers rather than add to
		// them.
		mMapView.getOverlays().clear();
		// boundCenterBottom, applied in the overlay's constructor, puts the bottom centre of the
		// pin on its point.
		ListingsOverlay overlay = new ListingsOverlay(ContextCompat.getDrawable(this, R.drawable.pushpin));
		GeoPoint first = null;
		for (BaseListing listing : mList) {
			// Listings without an address, or at exactly 0,0, give null and get no marker, but
			// they stay in mList.
			GeoPoint point = toGeoPoint(listing);
			if (point != null) {
				// The listing is stored at the same index as its marker, which is how onTap finds
				// it.
				overlay.add(new OverlayItem(point, listing.getListingName(), listing.getSubtitle()), listing);
				if (first == null) {
					first = point;
				}
			}
		}
		// populate must run after every item is added and before the overlay is drawn or tapped,
		// because it reads size and createItem.
		overlay.populateNow();
		mMapView.getOverlays().add(overlay);
		if (first != null) {
			mMapView.getController().setZoom(MAP_ZOOM);
			mMapView.getController().animateTo(first);
		}
		// With no positioned listing the map is hidden, and its zoom and centre are left as they
		// were.
		mMapView.setVisibility(first != null ? View.VISIBLE : View.GONE);
		mMapView.invalidate();
	}

	/**
	 * Shows the details of a listing in place of the list (back returns to the list) and centres
	 * the map on it.
	 */
	public void showLHLDetailScreen(BaseListing listing) {
		// Stored before the transaction, so getCurrentListing already returns it while the detail
		// fragment is being created.
		mCurrentListing = listing;
		GeoPoint point = toGeoPoint(listing);
		if (point != null) {
			mMapView.getController().animateTo(point);
		}
		Bundle args = new Bundle();
		args.putParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA", listing);
		Object searchData = mListFragment.getSearchData();
		// The search data is passed on only when it is Parcelable; otherwise the detail fragment
		// gets no search extra.
		if (searchData instanceof Parcelable) {
			args.putParcelable("com.beltenex.android.EXTRAS_SEARCH_DATA", (Parcelable) searchData);
		}
		LHLDetailFragment detail = new LHLDetailFragment();
		detail.setArguments(args);
		detail.setFragmentEvents(this);
		Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame_top);
		// Picking another listing while details show replaces them without a new back stack entry.
		// For example, list, then detail A, then detail B leaves one entry, and one Back returns
		// to the list.
		boolean replacingDetail = shown instanceof LHLDetailFragment;
		androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_top, detail, String.valueOf(DETAIL_FRAGMENT_ID));
		if (!replacingDetail) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
		mPortFragmentId = DETAIL_FRAGMENT_ID;
		mGetDirections.setVisibility(View.VISIBLE);
	}

	private LHLDetailFragment getDetailFragment() {
		// Null when no fragment is attached under the detail tag.
		return (LHLDetailFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(DETAIL_FRAGMENT_ID));
	}

	@Override
	public void onClick(View v) {
		LHLDetailFragment detail = getDetailFragment();
		// A tap is ignored while no detail fragment exists.
		if (v == mGetDirections && detail != null) {
			detail.handleGetDirections();
		}
	}

	/** Saving a listing to the contacts needs an account: the user is offered the sign-in. */
	@Override
	public void requestLoginForSaveContact() {
		HealthToolUtils.displayAccountRequiredAlert(this);
	}

	private static GeoPoint toGeoPoint(BaseListing listing) {
		if (listing == null || listing.getAddress() == null) {
			return null;
		}
		double latitude = listing.getAddress().getLatitude();
		double longitude = listing.getAddress().getLongitude();
		// Exactly 0,0 counts as no position.
		if (latitude == 0 && longitude == 0) {
			return null;
		}
		// GeoPoint takes whole microdegrees: latitude 12.5 becomes 12500000. The int cast drops
		// any finer fraction.
		return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
	}

	/** The listings' markers; a tap on one opens its details. */
	private class ListingsOverlay extends ItemizedOverlay<OverlayItem> {
		/**
		 * Parallel to mListings: index i in both lists describes one marker.
		 */
		private final ArrayList<OverlayItem> mItems = new ArrayList<OverlayItem>();
		private final ArrayList<BaseListing> mListings = new ArrayList<BaseListing>();

		ListingsOverlay(Drawable marker) {
			super(boundCenterBottom(marker));
		}

		void add(OverlayItem item, BaseListing listing) {
			mItems.add(item);
			mListings.add(listing);
		}

		void populateNow() {
			// populate is protected in ItemizedOverlay, so this method opens it to the enclosing
			// activity.
			populate();
		}

		@Override
		protected OverlayItem createItem(int i) {
			return mItems.get(i);
		}

		@Override
		public int size() {
			return mItems.size();
		}

		@Override
		protected boolean onTap(int index) {
			showLHLDetailScreen(mListings.get(index));
			// Returning true marks the tap as handled.
			return true;
		}
	}
}
