/*
 * Shows a list of provider search results (physicians, pharmacies or hospitals) for the search
 * data that the host activity's intent carries. On a fresh instance it checks connectivity and
 * then takes one of two paths. If a manual location was typed, it geocodes it with an address task
 * and starts the search from onAddressReceived; otherwise it starts the type-specific search task
 * directly. Either path ends in onBaseListingSearchCompleted. Results live in mResultList, which
 * the inner adapter reads directly, which is handed to the host activity and broadcast, and which
 * the sort dialog replaces. The instance is retained across configuration changes, so retained
 * results are reused instead of searching again, and in landscape the host's detail pane is kept
 * filled.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.model.Address;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.GeoModel;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.HospitalSearchData;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.PharmacySearchData;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.PhysicianSearchData;
import com.beltenex.android.model.comparator.CityComparator;
import com.beltenex.android.model.comparator.DistanceComparator;
import com.beltenex.android.task.GetAddressTask;
import com.beltenex.android.task.OnAddressReceivedListener;
import com.beltenex.android.task.OnBaseListingSearchListener;
import com.beltenex.android.task.SearchHospitalsTask;
import com.beltenex.android.task.SearchPharmaciesTask;
import com.beltenex.android.task.SearchPhysiciansTask;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Implements three callbacks: list row taps, search task completion and geocoding completion. The
 * host is cast to GetSavedInstance and LHLSearchResultListActivity in several places, so the casts
 * assume a host of those types.
 */
public class SearchResultListFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnBaseListingSearchListener, OnAddressReceivedListener {
	
	/**
	 * Listings the adapter shows. The field is replaced as a whole by setBaseList and by each
	 * sort, so every swap must be followed by notifyDataSetChanged. It starts empty so that
	 * onActivityCreated treats a new instance as needing a search.
	 */
	private ArrayList<BaseListing> mResultList = new ArrayList<BaseListing>();
	private SearchResultAdapter mAdapter;
	private ProgressBar mProgressBar;
	private ListView mListView;
	private TextView mSearchCriteria;
	private View mView;
	private AlertDialog mNoNetworkDialog;
	/**
	 * The search request read from the intent extras. Its concrete class picks the search task,
	 * the tracking page name, the sort comparators and the no-results wording. It is cast to
	 * Parcelable when saved or broadcast.
	 */
	private Object mSearchData;
	/**
	 * Set in onResume when the host reports landscape; while true, each new result list also
	 * refreshes the detail pane.
	 */
	private boolean mIsDetailPresent = false;
	/**
	 * Header text kept on the retained instance so it can be restored without searching again; an
	 * empty string means no header was set.
	 */
	private String mSearchHeader = "";
	/**
	 * Tracking page name, set per listing type by executeSearch. It stays empty if the search
	 * never got past the connectivity check.
	 */
	private String mPageName = "";
	

	/**
	 * Notification that this fragment's content hierarchy has been created
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, 
							 ViewGroup container,
							 Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mView = inflater.inflate(R.layout.lhl_search_result_layout, container, false);

		return mView;
	}
	
	
	/**
	 * Notification that this fragment's activity has been created
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Retaining keeps mResultList and mSearchHeader across rotation, which the else branch
		// below relies on. mView is still inflated anew each time, so initFragmentViews must run
		// on every call to rebind the widgets.
		setRetainInstance(true);

        // we have a new instance of this fragment that doesn't know of the user's previous searches; re-do the search
		initFragmentViews();
		// A retained instance whose earlier search returned no rows also searches again, because
		// an empty list takes this branch.
		if (mResultList == null || mResultList.size() == 0) {
			executeSearch();
		}
		else {
			// results were retained; restore the search header
			if (!mSearchHeader.equalsIgnoreCase("")) {
				mSearchCriteria.setText(mSearchHeader);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Only an LHLSearchResultListActivity host is asked about orientation. Landscape marks the
		// detail pane as present, so this and later result lists also update it.
		if (getActivity() != null && getActivity() instanceof LHLSearchResultListActivity) {
			if (((LHLSearchResultListActivity)getActivity()).isInLandscape()) {
				mIsDetailPresent = true;
				// in case the user swipes before they select something from the list
				if (mResultList != null && mResultList.size() > 0) {
					updateDetailFragment();
				}
			}
			else {
				mIsDetailPresent = false;
			}
		}
		
		// Runs on every resume, but sendOmniturePing filters when a ping is actually sent.
		sendOmniturePing();
	}
	
	
	/**
	 * Notification that this fragment's activity has been paused
	 */
	@Override
	public void onPause() {
		super.onPause();

		// close the network error dialog if it is showing
		if (mNoNetworkDialog != null && mNoNetworkDialog.isShowing()) {
			// A dialog still showing when its activity is destroyed leaks its window;
			// executeSearch builds a new one on the next attempt.
			mNoNetworkDialog.dismiss();
		}
	}

	
	/**
	 * The host must implement GetSavedInstance or this cast throws ClassCastException. A null
	 * result means the activity started without saved state.
	 */
	private Bundle getSavedInstanceState() {
		return ((GetSavedInstance)getActivity()).getSavedInstanceState();
	}
	
	private boolean isPhone() {
		// Phone versus tablet is decided by the portrait_only resource boolean, not by measuring
		// the screen.
		return getResources().getBoolean(R.bool.portrait_only);
	}
	
	/**
	 * Landscape here means the activity's current layout contains a detail_frame view; this check
	 * is separate from the host's own isInLandscape.
	 */
	public boolean isInLandscape() {
		boolean isLandscape = false;
		if (getActivity() != null) {
			View v = getActivity().findViewById(R.id.detail_frame);
			if (v != null) {
				isLandscape = true;
			}
		}
		return isLandscape;
	}
	
	
	private void sendOmniturePing() {
		// Pings when the activity started without saved state. After a restore it pings only on a
		// non-phone with no detail frame whose host reports port fragment id 11. Short-circuiting
		// means the host cast is reached only in that restored tablet case.
		if (getSavedInstanceState() == null || (!isPhone() && !isInLandscape() && ((LHLSearchResultListActivity)getActivity()).getPortFragmentId() == 11)) {
			HealthToolTracking t = HealthToolTracking.sharedTracking();
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("pageName", mPageName);
			t.pageTrackingWithDictionary(data, getActivity());
		}
	}
	

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The extras flag for running the search is always stored as false, alongside the search
		// data and the current header text.
		outState.putParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA", (Parcelable)mSearchData);
		outState.putString("com.beltenex.android.EXTRAS_SEARCH_HEADER", mSearchCriteria.getText().toString());
		outState.putBoolean("com.beltenex.android.EXTRAS_SHOULD_EXECUTE_SEARCH", false);
	}
	
	/**
	 * Offline, this shows a retry dialog. Online, it reads the extras, sets the page name and
	 * search address for the listing type, and then geocodes or searches. With no extras, or
	 * search data of another type, no task is started.
	 */
	private void executeSearch() {
		
		// First, check if the phone is online
		if (!Util.isOnline(getActivity())) {
			// if not, show a popup message notifying the user
			mNoNetworkDialog = DialogUtil.createNetworkErrorDialog(getActivity(), new INetworkError() {				
				// if the user selects "Try Again", re-check the connection 
				// and re-execute search if possible
				@Override
				public void tryAgain() {
					// Retrying calls this method again; if the device is still offline, a new
					// dialog replaces the one held in mNoNetworkDialog.
					executeSearch();
				}
				
				// otherwise pass the network error event up to the host
				@Override
				public void showNetworkErrorScreen() {
					// Passes the fixed event code 34908 to the host through the inherited
					// mFragmentEvent listener.
					mFragmentEvent.onFragmentEvent(SearchResultListFragment.this, 34908);
				}
			});
			
			mNoNetworkDialog.show();
		}
		else if (getActivity() != null && getActivity().getIntent() != null) {
			Bundle b = getActivity().getIntent().getExtras();
			if (b != null) {
				// Read again from the extras on each search, so a retry starts from the request
				// the activity was launched with.
				mSearchData = b.get("com.beltenex.android.EXTRAS_SEARCH_DATA");
				String searchCriteria = b.getString("com.beltenex.android.EXTRAS_SEARCH_ADDRESS");
				if (searchCriteria != null) {
					// The header is the resource prefix followed by the address text, and it is
					// also kept in mSearchHeader for restores. When no address extra exists, the
					// header is left unchanged and the search address is set to null.
					mSearchCriteria.setText(getString(R.string.lhl_search_results_header)+searchCriteria);
					mSearchHeader = mSearchCriteria.getText().toString();
				}
				// Shown before any task starts and hidden only in onBaseListingSearchCompleted.
				showSpinner();

				if (mSearchData instanceof PhysicianSearchData) {
					mPageName = "physreslist";
					PhysicianSearchData data = (PhysicianSearchData)mSearchData;
					data.setSearchAddress(searchCriteria);
					// A non-empty manual location is geocoded first, and the search starts from
					// onAddressReceived. An empty one searches with the data as given.
					// getManualLocation is expected to return a non-null string here.
					if (!data.getManualLocation().equalsIgnoreCase("")) {
						// This fragment is the task's listener, so the geocoded Address comes back
						// through onAddressReceived. From API 11 a plain execute queues on the
						// shared serial executor, which is why the pool executor is chosen there.
						GetAddressTask addressTask = new GetAddressTask(getActivity(), this, new GeoModel());

						/*
						 * SDK Version 11 == Honeycomb and above,
						 * SDK Version 10 == Gingerbread and below
						 */
						if (Build.VERSION.SDK_INT >= 11) {
							// Execute in parallel if Honeycomb and above
							addressTask.executeOnExecutor(GetAddressTask.THREAD_POOL_EXECUTOR, data.getManualLocation());
						} else {
							// Execute normally if Gingerbread and below
							addressTask.execute(data.getManualLocation());
						}
					}
					else {
						// This fragment is the listener, so the results arrive in
						// onBaseListingSearchCompleted.
						SearchPhysiciansTask task = new SearchPhysiciansTask(data, this);
						/*
						 * SDK Version 11 == Honeycomb and above,
						 * SDK Version 10 == Gingerbread and below
						 */
						if (Build.VERSION.SDK_INT >= 11) {
							// Execute in parallel if Honeycomb and above
							task.executeOnExecutor(SearchPhysiciansTask.THREAD_POOL_EXECUTOR, new Void[0]);
						} else {
							// Execute normally if Gingerbread and below
							task.execute(new Void[0]);
						}
					}
				}
				else if (mSearchData instanceof PharmacySearchData) {
					// Same flow as the physician branch, with the pharmacy search task and page
					// name.
					mPageName = "pharmrestlist";
					PharmacySearchData data = (PharmacySearchData)mSearchData;
					data.setSearchAddress(searchCriteria);
					if (!data.getManualLocation().equalsIgnoreCase("")) {
						GetAddressTask addressTask = new GetAddressTask(getActivity(), this, new GeoModel());

						/*
						 * SDK Version 11 == Honeycomb and above,
						 * SDK Version 10 == Gingerbread and below
						 */
						if (Build.VERSION.SDK_INT >= 11) {
							// Execute in parallel if Honeycomb and above
							addressTask.executeOnExecutor(GetAddressTask.THREAD_POOL_EXECUTOR, data.getManualLocation());
						} else {
							// Execute normally if Gingerbread and below
							addressTask.execute(data.getManualLocation());
						}
					}
					else {
						SearchPharmaciesTask task = new SearchPharmaciesTask(data, this);
						/*
						 * SDK Version 11 == Honeycomb and above,
						 * SDK Version 10 == Gingerbread and below
						 */
						if (Build.VERSION.SDK_INT >= 11) {
							// Execute in parallel if Honeycomb and above
							task.executeOnExecutor(SearchPharmaciesTask.THREAD_POOL_EXECUTOR, new Void[0]);
						} else {
							// Execute normally if Gingerbread and below
							task.execute(new Void[0]);
						}
					}
				}
				else if (mSearchData instanceof HospitalSearchData) {
					// Same flow again, with the hospital search task and page name.
					mPageName = "hospreslist";
					HospitalSearchData data = (HospitalSearchData)mSearchData;
					data.setSearchAddress(searchCriteria);
					if (!data.getManualLocation().equalsIgnoreCase("")) {
						GetAddressTask addressTask = new GetAddressTask(getActivity(), this, new GeoModel());

						/*
						 * SDK Version 11 == Honeycomb and above,
						 * SDK Version 10 == Gingerbread and below
						 */
						if (Build.VERSION.SDK_INT >= 11) {
							// Execute in parallel if Honeycomb and above
							addressTask.executeOnExecutor(GetAddressTask.THREAD_POOL_EXECUTOR, data.getManualLocation());
						} else {
							// Execute normally if Gingerbread and below
							addressTask.execute(data.getManualLocation());
						}
					}
					else {
						SearchHospitalsTask task = new SearchHospitalsTask(data, this);
						/*
						 * SDK Version 11 == Honeycomb and above,
						 * SDK Version 10 == Gingerbread and below
						 */
						if (Build.VERSION.SDK_INT >= 11) {
							// Execute in parallel if Honeycomb and above
							task.executeOnExecutor(SearchHospitalsTask.THREAD_POOL_EXECUTOR, new Void[0]);
						} else {
							// Execute normally if Gingerbread and below
							task.execute(new Void[0]);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Get references to the individual views and their containers
	 */
	private void initFragmentViews() {
		// Looked up on every call because mView is reinflated in each onCreateView, even on a
		// retained instance. A missing or mistyped view leaves its field unset.
		View progress = mView.findViewById(R.id.progressBar);
		if (progress != null && progress instanceof ProgressBar) {
			mProgressBar = (ProgressBar)progress;
			// Applies a fixed colour as a MULTIPLY filter to the spinner's indeterminate drawable.
			mProgressBar.getIndeterminateDrawable().setColorFilter(-15173719, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		
		View list = mView.findViewById(R.id.result_list);
		if (list != null && list instanceof ListView) {
			mListView = (ListView)list;
			mListView.setOnItemClickListener(this);
		}
		
		View searchView = mView.findViewById(R.id.search_criteria);
		if (searchView != null && searchView instanceof TextView) {
			mSearchCriteria = (TextView)searchView;
		}
		
		// A new adapter is made each time, but it reads the fragment's mResultList, so retained
		// results appear at once.
		mAdapter = new SearchResultAdapter();
		if (mListView != null)
			mListView.setAdapter(mAdapter);
	}
	
	
	/**
	 * Holds no list of its own: every call reads mResultList, so swapping that field and calling
	 * notifyDataSetChanged is enough to refresh.
	 */
	public class SearchResultAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			return mResultList.size();
		}

		@Override 
		public BaseListing getItem(int position) {
			return mResultList.get(position);
		}
		
		
		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so clicks are resolved by position, not id.
			return 0;
		}

		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Recycled rows reuse the child views cached in their tag, so findViewById runs only
			// when a row is first inflated.
			View rowView = convertView;
			ViewHolder holder;
			if (rowView == null) {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				rowView = inflater.inflate(R.layout.search_result_list_row, null);
				holder = new ViewHolder();
				holder.twentyFour = (ImageView)rowView.findViewById(R.id.twenty_four);
				holder.title = (TextView)rowView.findViewById(R.id.title);
				holder.distance = (TextView)rowView.findViewById(R.id.distance);
				holder.practiceName = (TextView)rowView.findViewById(R.id.practice_name);
				holder.deliveryAddress = (TextView)rowView.findViewById(R.id.delivery_address);
				holder.cityState = (TextView)rowView.findViewById(R.id.city_state_zip);
				holder.specialties = (TextView)rowView.findViewById(R.id.specialties);
				rowView.setTag(holder);
			}
			else {
				holder = (ViewHolder)rowView.getTag();
			}

			TextView title = holder.title;
			TextView distance = holder.distance;
			TextView practiceName = holder.practiceName;
			TextView deliveryAddress = holder.deliveryAddress;
			TextView cityState = holder.cityState;
			TextView specialties = holder.specialties;
			ImageView twentyFour = holder.twentyFour;
			
			// Fills the row according to the listing's concrete class. Distance gets " mi"
			// appended, so 2.5 shows as "2.5 mi", and the zip code follows the displayed address
			// after one space.
			if (getItem(position) instanceof Physician) {
				Physician p = (Physician)getItem(position);
				title.setText(p.getTitle());
				distance.setText(p.getDistance() + " mi");
				practiceName.setText(p.getPracticeName());
				deliveryAddress.setText(p.getSubtitle());
				cityState.setText(p.getAddress().getDisplayedString() + " " + getItem(position).getAddress().getZipCode());
				specialties.setText(p.getSpecialtyString());
			}
			else if (getItem(position) instanceof Pharmacy) {
				Pharmacy p = (Pharmacy)getItem(position);
				// The 24-hour badge is shown only for pharmacies open around the clock.
				if (p.isOpen24Hours()) {
					twentyFour.setVisibility(View.VISIBLE);
				}
				else {
					twentyFour.setVisibility(View.GONE);
				}
				title.setText(p.getTitle());
				distance.setText(p.getDistance() + " mi");
				practiceName.setVisibility(View.GONE);
				deliveryAddress.setText(p.getSubtitle());
				cityState.setText(p.getAddress().getDisplayedString() + " " + getItem(position).getAddress().getZipCode());
				specialties.setVisibility(View.GONE);
			}
			else if (getItem(position) instanceof Hospital) {
				Hospital h = (Hospital)getItem(position);
				title.setText(h.getTitle());
				distance.setText(h.getDistance() + " mi");
				practiceName.setVisibility(View.GONE);
				deliveryAddress.setText(h.getSubtitle());
				cityState.setText(h.getAddress().getDisplayedString() + " " + getItem(position).getAddress().getZipCode());
				specialties.setVisibility(View.GONE);
			}
			
			return rowView;
		}
		
		/**
		 * Child views of one row, stored as that row's tag.
		 */
		private class ViewHolder {
			TextView title;
			TextView distance;
			TextView practiceName;
			TextView deliveryAddress;
			TextView cityState;
			TextView specialties;
			ImageView twentyFour;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Position indexes mResultList directly, so after a sort the tap opens the listing in its
		// sorted place.
		if (getActivity() instanceof LHLSearchResultListActivity) {

			((LHLSearchResultListActivity)getActivity()).showLHLDetailScreen(mResultList.get(position));
		}
	}
	
	/**
	 * Null-safe because initFragmentViews sets mProgressBar only when the layout has a
	 * ProgressBar.
	 */
	public void showSpinner() {
		if(mProgressBar != null)
			mProgressBar.setVisibility(View.VISIBLE);
	}
	
	public void hideSpinner() {
		if(mProgressBar != null)
			mProgressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onBaseListingSearchCompleted(ArrayList<BaseListing> resultList) {

		// Null or empty results show the alert, but the list is still set, broadcast and the
		// spinner hidden.
		if (resultList == null || resultList.size() == 0) {
			// alert saying nothing found
			displayNoResultsAlert();
		}
		
		// A null list is still handed to the host, while the fragment keeps its previous results.
		setBaseList(resultList);
		
		// broadcast the results and search data to the activity
		Intent dataReceivedIntent = new Intent("com.beltenex.android.SEARCH_RESULTS_RECEIVED");
		if (getActivity() != null) {
			dataReceivedIntent.putExtra("com.beltenex.android.EXTRAS_LISTING_LIST", resultList);
			dataReceivedIntent.putExtra("com.beltenex.android.EXTRAS_SEARCH_DATA", (Parcelable)mSearchData);
			getActivity().sendBroadcast(dataReceivedIntent);
		}


		hideSpinner();
	}
	
	/**
	 * The message follows the search type; for example, PharmacySearchData gives "No Pharmacies
	 * Found", and any other type gives "No listing Found". Pressing OK finishes the activity.
	 */
	private void displayNoResultsAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		String listingType = "listing";
		if (mSearchData instanceof PhysicianSearchData) {
			listingType = "Physicians";
		}
		else if (mSearchData instanceof PharmacySearchData) {
			listingType = "Pharmacies";
		}
		else if (mSearchData instanceof HospitalSearchData) {
			listingType = "Hospitals";
		}
		builder.setTitle("Search Results");  
		builder.setMessage("No " + listingType + " Found");  
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {  
			
			@Override  
			public void onClick(DialogInterface dialog, int which) { 
				getActivity().finish();
			} 
		});
     
		builder.show();  
	}
	
	/**
	 * Order: the host gets the list first, then the fragment takes it and may refresh the detail
	 * pane, and the adapter is notified last.
	 */
	public void setBaseList(ArrayList<BaseListing> list) {

		if (getActivity() != null && getActivity() instanceof LHLSearchResultListActivity) {

			((LHLSearchResultListActivity) getActivity() ).setList(list);
		}

		if(list != null) {
			if(mResultList != null) {
				// The fragment keeps the passed list object itself rather than a copy.
				mResultList = list;
				if (mIsDetailPresent)
					updateDetailFragment();
			}

			if(mAdapter != null)
				mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Shows the host's current listing if it has one, otherwise the first result. With neither,
	 * the detail pane is left as is.
	 */
	public void updateDetailFragment() {
		if (getActivity() != null && getActivity() instanceof LHLSearchResultListActivity) {

			BaseListing baseListing = null;

			if (((LHLSearchResultListActivity)getActivity()).getCurrentListing() == null) {
				if (mResultList.size() > 0)
					baseListing = mResultList.get(0);
			}
			else {
				baseListing = ((LHLSearchResultListActivity)getActivity()).getCurrentListing();
			}

			if (baseListing != null)
				((LHLSearchResultListActivity)getActivity()).showLHLDetailScreen(baseListing);
		}
	}
	
	/**
	 * Choice index 0 sorts by name, 1 by city and 2 by distance. The choice is tracked, then
	 * routed to the sort for the current search type.
	 */
	public void handleSort () {
		AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
		builder.setTitle(R.string.sort_results);

		CharSequence[] sortChoices={getString(R.string.sort_by_name), getString(R.string.sort_by_city), getString(R.string.sort_by_distance)};
		builder.setItems(sortChoices, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int position) {
		    		// track the chosen sort
		    		HealthToolTracking t = HealthToolTracking.sharedTracking();
		    		String linkId = "";
		    		if (position == 0) {
		    			linkId = "name";
		    		}
		    		else if (position == 1) {
		    			linkId = "city";
		    		}
		    		else if (position == 2) {
		    			linkId = "distance";
		    		}
		    		// For example, choosing the second item sends "sort_city".
		    		t.adHocTrackingWithModule("sort_" + linkId, getActivity());
		    		
		    		if (mSearchData instanceof PhysicianSearchData) {
		    			sortPhysicianList(position);
		    		}
		    		else if (mSearchData instanceof PharmacySearchData) {
		    			sortPharmacyList(position);
		    		}
		    		else if (mSearchData instanceof HospitalSearchData) {
		    			sortHospitalList(position);
		    		}
		    }
		});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	
	public void sortPhysicianList(int position) {
		// Sorts a shallow clone and stores another clone, so any list object already given to the
		// host keeps its old order. Collections.sort is stable, so listings with equal keys keep
		// their previous relative order. The generic casts are unchecked at runtime.
		ArrayList<Physician> physList = (ArrayList<Physician>)mResultList.clone();
		if (position == 0) {
			Collections.sort(physList, new Physician.NameComparator());
		}
		else if (position == 1) {
			Collections.sort(physList, new CityComparator());
		}
		else if (position == 2) {
			Collections.sort(physList, new DistanceComparator());
		}
		mResultList = (ArrayList<BaseListing>) physList.clone();
		
		if(mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Same clone, sort and swap steps as the physician sort, with the pharmacy name comparator.
	 */
	public void sortPharmacyList(int position) {
		ArrayList<Pharmacy> pharmList = (ArrayList<Pharmacy>)mResultList.clone();
		if (position == 0) {
			Collections.sort(pharmList, new Pharmacy.NameComparator());
		}
		else if (position == 1) {
			Collections.sort(pharmList, new CityComparator());
		}
		else if (position == 2) {
			Collections.sort(pharmList, new DistanceComparator());
		}
		mResultList = (ArrayList<BaseListing>) pharmList.clone();
		
		if(mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Same clone, sort and swap steps, with the hospital name comparator.
	 */
	public void sortHospitalList(int position) {
		ArrayList<Hospital> hospList = (ArrayList<Hospital>)mResultList.clone();
		if (position == 0) {
			Collections.sort(hospList, new Hospital.NameComparator());
		}
		else if (position == 1) {
			Collections.sort(hospList, new CityComparator());
		}
		else if (position == 2) {
			Collections.sort(hospList, new DistanceComparator());
		}
		mResultList = (ArrayList<BaseListing>) hospList.clone();
		
		if(mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Null until executeSearch or onAddressReceived reads the extras.
	 */
	public Object getSearchData() {
		return mSearchData;
	}

	/**
	 * Geocoding callback. It reads the search data again, puts the resolved first address line
	 * into the header and search address, stores a Location built from the coordinates, and starts
	 * the type-specific search. A null address shows a message and closes the screen.
	 */
	@Override
	public void onAddressReceived(Address address) {
		
		if (getActivity() == null) {
			return;
		}
		Bundle b = getActivity().getIntent().getExtras();
		if (b != null && address != null) {
			mSearchData = b.get("com.beltenex.android.EXTRAS_SEARCH_DATA");
			showSpinner();
			if (mSearchCriteria != null) {
				mSearchCriteria.setText(getString(R.string.lhl_search_results_header)+address.getAddress1());
				mSearchHeader = mSearchCriteria.getText().toString();
			}

			if (mSearchData instanceof PhysicianSearchData) {
				PhysicianSearchData data = (PhysicianSearchData)mSearchData;
				data.setSearchAddress(address.getAddress1());
				data.setLocation(getLocationFromAddressLatLon(getActivity(), address.getLatitude(), address.getLongitude()));
				SearchPhysiciansTask task = new SearchPhysiciansTask(data, this);
				
				/*
				 * SDK Version 11 == Honeycomb and above,
				 * SDK Version 10 == Gingerbread and below
				 */
				if (Build.VERSION.SDK_INT >= 11) {
					// Execute in parallel if Honeycomb and above
					task.executeOnExecutor(SearchPhysiciansTask.THREAD_POOL_EXECUTOR, new Void[0]);
				} else {
					// Execute normally if Gingerbread and below
					task.execute(new Void[0]);
				}
			}
			else if (mSearchData instanceof PharmacySearchData) {
				PharmacySearchData data = (PharmacySearchData)mSearchData;
				data.setSearchAddress(address.getAddress1());
				data.setLocation(getLocationFromAddressLatLon(getActivity(), address.getLatitude(), address.getLongitude()));
				SearchPharmaciesTask task = new SearchPharmaciesTask(data, this);
				
				/*
				 * SDK Version 11 == Honeycomb and above,
				 * SDK Version 10 == Gingerbread and below
				 */
				if (Build.VERSION.SDK_INT >= 11) {
					// Execute in parallel if Honeycomb and above
					task.executeOnExecutor(SearchPharmaciesTask.THREAD_POOL_EXECUTOR, new Void[0]);
				} else {
					// Execute normally if Gingerbread and below
					task.execute(new Void[0]);
				}
			}
			else if (mSearchData instanceof HospitalSearchData) {
				HospitalSearchData data = (HospitalSearchData)mSearchData;
				data.setSearchAddress(address.getAddress1());
				data.setLocation(getLocationFromAddressLatLon(getActivity(), address.getLatitude(), address.getLongitude()));
				SearchHospitalsTask task = new SearchHospitalsTask(data, this);
				
				/*
				 * SDK Version 11 == Honeycomb and above,
				 * SDK Version 10 == Gingerbread and below
				 */
				if (Build.VERSION.SDK_INT >= 11) {
					// Execute in parallel if Honeycomb and above
					task.executeOnExecutor(SearchHospitalsTask.THREAD_POOL_EXECUTOR, new Void[0]);
				} else {
					// Execute normally if Gingerbread and below
					task.execute(new Void[0]);
				}
			}
		}
		else if (address == null) {

			// geocoding failed; notify the user and finish
			if (getActivity() != null) {
				// The activity finishes right after the toast is shown, so a failed geocode ends
				// this search screen.
				Toast.makeText(getActivity(), "Geocoder failed. Please try again.", 1000).show();
				getActivity().finish();
			}
		}
	}
	
	/**
	 * Asks for the best enabled provider that is low-power and coarse and needs no altitude,
	 * bearing, speed or cost. getBestProvider returns null when no enabled provider matches.
	 */
	private String getProviderName(Context c) {
		LocationManager locationManager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);

		Criteria criteria = new Criteria();
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setSpeedRequired(false);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(false);

		return locationManager.getBestProvider(criteria, true);
	}
	
	public Location getLocationFromAddressLatLon(Context c, double latitude, double longitude) {
		// The provider name only labels the Location; its coordinates are the geocoded ones, so
		// latitude 40.0 and longitude -75.0 give a Location holding exactly those values.
		Location loc = new Location(getProviderName(c));
		loc.setLatitude(latitude);
		loc.setLongitude(longitude);
		return loc;
	}
}
