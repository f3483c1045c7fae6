package com.beltenex.android.activity.healthtools.lhl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.saved.SavedMainActivity;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.Address;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.GeoModel;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.HospitalSearchData;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.PharmacySearchData;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.PhysicianSearchData;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.DeleteSavedContactTask;
import com.beltenex.android.task.GetAddressTask;
import com.beltenex.android.task.GetHospitalProfileTask;
import com.beltenex.android.task.GetPharmacyProfileTask;
import com.beltenex.android.task.GetPhysicianProfileTask;
import com.beltenex.android.task.OnAddressReceivedListener;
import com.beltenex.android.task.OnBaseListingSearchListener;
import com.beltenex.android.task.OnContactSavedListener;
import com.beltenex.android.task.OnSavedHealthToolRemovedListener;
import com.beltenex.android.task.RunOnMainThreadDelay;
import com.beltenex.android.task.SaveHospitalTask;
import com.beltenex.android.task.SavePharmacyTask;
import com.beltenex.android.task.SavePhysicianTask;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

public class LHLDetailFragment extends BaseFragment implements View.OnClickListener, OnContactSavedListener, OnSavedHealthToolRemovedListener,
GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener, OnAddressReceivedListener, OnBaseListingSearchListener{

	private View mView;
	private Button mSaveRemoveContact;
	/**
	 * Search data for one of the three listing types. When null, the detail must be fetched before
	 * the phone numbers and specialties are complete.
	 */
	private Object mSearchObj;
	private Object mDetailObj;
	
	// Location stuff
	private LocationClient mLocationClient;
	private GetAddressTask mAddressTask;
	private Address mCurrentAddress;
	private Location mCurrentLocation;
	/**
	 * This is set when an address for the current location is needed. onConnected clears it after
	 * starting the lookup.
	 */
	private boolean mSearchWhenConnected = false;
	// Attempts to get the contact details while offline
	private int mAttempts;
	
	private LHLDetailFragmentEvents mEvents;
	
	private String mPageName = "detail";
	
	private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
	
	/**
	 * Offline checks allowed before the network error dialog is shown. The count is compared with
	 * '>', so a count equal to this still retries.
	 */
	private static final int MAX_ATTEMPTS = 3;
	
	public static final int REQUEST_REMOVE_NO_NETWORK = 1444013;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.lhl_detail_layout, container, false);
		return mView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// This will connect the location client in order to attempt to get an address
		// from a current location, if needed. 
		mLocationClient = new LocationClient(getActivity(), this, this);
		initFragmentViews(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		sendOmniturePing();
	}

	/**
	 * Initializes views for this fragment. This involves fetching the state at the point of time
	 * in which the activity was destroyed, or the arguments for this fragment whichever is
	 * applicable.
	 * 
	 * @param savedInstanceState
	 */
	private void initFragmentViews(Bundle savedInstanceState) {
		mSaveRemoveContact = mView.findViewById(R.id.save_remove_contact);
		mSaveRemoveContact.setOnClickListener(this);
		
		setSearchDataAndListing(savedInstanceState);
		
		// If a search object does not exist, then we need to obtain the complete
		// detail view, since search results don't give us all of the info, specifically
		// specialty info for physicians and phone #s for all providers.
		if (mSearchObj == null) {
			// This resets the retry counter so a fresh fetch gets the full MAX_ATTEMPTS budget.
			mAttempts = 1;
			getDetailsForContact();
			// When the "current location" is chosen, mCurrentAddress might be null.
			if (!mLocationClient.isConnected() && !mLocationClient.isConnecting()) {
				mLocationClient.connect();
				mSearchWhenConnected = true;
			}
		} else {
			// We already have the data, so init the views.
			if (getSearchAddress() == null || getSearchAddress().trim().equalsIgnoreCase("")) {
				// If the search address does not exist, then the current location is used.
				if (!mLocationClient.isConnected() && !mLocationClient.isConnecting()) {
					mLocationClient.connect();
					mSearchWhenConnected = true;
				}
				initUIAndAddMarkers(mDetailObj);
			} else {
				initUIAndAddMarkers(mDetailObj);
			}
		}
		
		setContactsButton();
	}
	
	private Bundle getSavedInstanceState() {
		// The host activity must implement GetSavedInstance or this cast throws.
		return ((GetSavedInstance) getActivity()).getSavedInstanceState();
	}
	
	private boolean isPhone() {
		return getResources().getBoolean(R.bool.portrait_only);
	}
	
	public boolean isInLandscape() {
		boolean isLandscape = false;
		if (getActivity() != null) {
			// Landscape here means the activity layout contains R.id.detail_frame (the two-pane
			// layout). The device orientation is not consulted.
			View detailFrame = getActivity().findViewById(R.id.detail_frame);
			if (detailFrame != null) {
				isLandscape = true;
			}
		}
		return isLandscape;
	}
	
	public void sendOmniturePing() {
		HealthToolTracking tracking = HealthToolTracking.sharedTracking();
		// Short-circuit order matters. The cast to LHLSearchResultListActivity is only evaluated
		// on non-phone layouts without a detail frame. A page view is sent on a fresh start, in
		// the two-pane layout, or when that activity reports fragment id 5.
		if (getSavedInstanceState() == null || (!isPhone() && isInLandscape()) || (!isPhone() && ((LHLSearchResultListActivity) getActivity()).getPortFragmentId() == 5)) {
			HashMap<String,String> data = new HashMap<String, String>();
			data.put("pageName", mPageName);
			tracking.pageTrackingWithDictionary(data, getActivity());
		}
	}
	
	/**
	 * Set the search data and the listing object based on the saved instance state
	 * or the arguments.
	 * 
	 * @param savedInstanceState The previous saved instance state if it exists.
	 */
	private void setSearchDataAndListing(Bundle savedInstanceState) {
		// Check if the fragment is newly created. The fragment will use the instance
		// bundle if that's the case.
		if (savedInstanceState != null) {
			// Saved state wins over arguments. If there are neither, both fields stay null. These
			// keys must match the ones used in onSaveInstanceState.
			mDetailObj = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA");
			mSearchObj = savedInstanceState.getParcelable("com.beltenex.android.EXTRAS_SEARCH_DATA");
		} else {
			// The fragment has not newly been created so we fetch the
			// arguments
			Bundle args = getArguments();
			if (args != null) {
				mDetailObj = args.getParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA");
				mSearchObj = args.getParcelable("com.beltenex.android.EXTRAS_SEARCH_DATA");
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Save the current result so we don't need to do the request again everytime the fragment is destroyed.
		if (mDetailObj != null) {
			// The stored objects must implement Parcelable or this cast throws. They come from
			// getParcelable, from initUIAndAddMarkers, or from a search result.
			outState.putParcelable("com.beltenex.android.EXTRAS_DETAIL_DATA", (Parcelable) mDetailObj);
		}
		
		if (mSearchObj != null) {
			outState.putParcelable("com.beltenex.android.EXTRAS_SEARCH_DATA", (Parcelable) mSearchObj);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		if (mAddressTask != null) {
			// This cancels a reverse-geocode started in onConnected so it is not left running
			// against a destroyed view.
			mAddressTask.cancel(true);
		}
	}

	/**
	 * Returns the appropriate address for the searched object. The address might not exist either, in which
	 * case an empty string is returned.
	 * @return The searched address, or an empty string if the address does not exist.
	 */
	private String getSearchAddress() {
		String searchAddr = "";
		
		// Normally this should be present, except for when the current location chosen, though
		// we make sure mSearchObj isn't null just to be safe.
		if (mSearchObj != null) {
			if (mSearchObj instanceof PhysicianSearchData) {
				searchAddr = ((PhysicianSearchData) mSearchObj).getSearchAddress();
			} else if (mSearchObj instanceof PharmacySearchData) {
				searchAddr = ((PharmacySearchData) mSearchObj).getSearchAddress();
			} else if (mSearchObj instanceof HospitalSearchData) {
				searchAddr = ((HospitalSearchData) mSearchObj).getSearchAddress();
			}
		}
		
		return searchAddr;
	}
	
	/**
	 * Finds the label of the "save contact" button by checking if the current detail object
	 * has been saved in the database as a contact. 
	 */
	private void setContactsButton() {
		if (mDetailObj instanceof Physician) {
			if (BelteNexSavedDataSQLHelper.isPhysicianSaved(getActivity(), ((Physician) mDetailObj).getProviderId())) {
				mSaveRemoveContact.setText("Remove Contact");
			} else {
				mSaveRemoveContact.setText("Save Contact");
			}
		} else if (mDetailObj instanceof Pharmacy) {
			if (BelteNexSavedDataSQLHelper.isPharmacySaved(getActivity(), ((Pharmacy) mDetailObj).getPharmacyId())) {
				mSaveRemoveContact.setText("Remove Contact");
			} else {
				mSaveRemoveContact.setText("Save Contact");
			}
		} else if (mDetailObj instanceof Hospital) {
			if (BelteNexSavedDataSQLHelper.isHospitalSaved(getActivity(), ((Hospital) mDetailObj).getHospitalId())) {
				mSaveRemoveContact.setText("Remove Contact");
			} else {
				mSaveRemoveContact.setText("Save Contact");
			}
		}
	}
	
	/**
	 * Allows other activities to get the detail object.
	 * 
	 * @return The detail object, or null.
	 */
	public Object getDetailObject() {
		return mDetailObj;
	}
	
	/**
	 * Obtains the detail views for a contact. If the details do not exist, 
	 * then a query is made asking for the data.
	 */
	private void getDetailsForContact() {
		// This does nothing once the host is gone or finishing. A delayed retry may arrive after
		// that.
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (!Util.isOnline(getActivity())) {
				if (mAttempts > MAX_ATTEMPTS) {
					// After a few retries without a network, show the network error dialog.
					showNoNetworkDialog();
				} else {
					// Retry after a short delay in case the network is not available yet.
					retryGetDetailsForContact();
				}
			} else if (mDetailObj != null) {
				// When online but mDetailObj is null, no request is made and the view stays empty.
				if (mDetailObj instanceof Physician) {
					GetPhysicianProfileTask task = new GetPhysicianProfileTask(getActivity(), (Physician) mDetailObj, this);
					
					// executeOnExecutor exists from API 11. There it runs the task on the shared
					// pool instead of the serial default executor. Older versions fall back to
					// execute().
					if (Build.VERSION.SDK_INT >= 11) {
						task.executeOnExecutor(GetPhysicianProfileTask.THREAD_POOL_EXECUTOR);
					} else {
						task.execute();
					}
				} else if (mDetailObj instanceof Pharmacy) {
					GetPharmacyProfileTask task = new GetPharmacyProfileTask(getActivity(), (Pharmacy) mDetailObj, this);
					if (Build.VERSION.SDK_INT >= 11) {
						task.executeOnExecutor(GetPharmacyProfileTask.THREAD_POOL_EXECUTOR);
					} else {
						task.execute();
					}
				} else if (mDetailObj instanceof Hospital) {
					GetHospitalProfileTask task = new GetHospitalProfileTask(getActivity(), (Hospital) mDetailObj, this);
					if (Build.VERSION.SDK_INT >= 11) {
						task.executeOnExecutor(GetHospitalProfileTask.THREAD_POOL_EXECUTOR);
					} else {
						task.execute();
					}
				}
			}
		}
	}
	
	private void retryGetDetailsForContact() {
		mAttempts++;
		new RunOnMainThreadDelay(getActivity(), new Runnable() {

			@Override
			public void run() {
				// The counter is bumped both when a retry is scheduled and again when it runs, so
				// each offline round adds two. Starting from 1: 1 to 2 to 3, and 3 > MAX_ATTEMPTS
				// fails, so it retries; then 4 to 5, and 5 > 3 shows the dialog. That is two
				// delayed retries before the user sees an error.
				mAttempts++;
				getDetailsForContact();
			}
			
		}, 50L).execute();
	}
	
	/**
	 * Displays the "No network" dialog box for the map fragment.
	 */
	private void showNoNetworkDialog() {
		// Any failure to build or show the dialog is printed and dropped, leaving no error on
		// screen.
		try {
			DialogUtil.createNetworkErrorDialog(getActivity(), new INetworkError() {

				@Override
				public void tryAgain() {
					// Try Again restarts the counter so another full round of retries happens
					// before the dialog returns.
					mAttempts = 1;
					getDetailsForContact();
				}

				@Override
				public void showNetworkErrorScreen() {
					if (mFragmentEvent != null) {
						mFragmentEvent.onFragmentEvent(LHLDetailFragment.this, 34908);
					}
				}
				
			}).show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
	/**
	 * Initializes the views to display the detailed information of the selected contact. 
	 * This subroutine is used by other fragments to initialize this fragments views.
	 * 
	 * @param detail The detailed data object.
	 */
	public void initUIAndAddMarkers(Object detail) {
		// A null detail is ignored. Any non-null object is stored even if it is not one of the
		// three listing types.
		if (detail != null) {
			mDetailObj = detail;

			if (detail instanceof Physician) {
				initPhysicianView((Physician) detail);
				setContactsButton();
			} else if (detail instanceof Hospital) {
				initHospitalView((Hospital) detail);
				setContactsButton();
			} else if (detail instanceof Pharmacy) {
				initPharmacyView((Pharmacy) detail);
				setContactsButton();
			}
			
			// Let the saved items activity move the map and add a marker for this listing.
			if (getActivity() instanceof SavedMainActivity) {
				((SavedMainActivity) getActivity()).moveMapToLocation((BaseListing) detail);
				((SavedMainActivity) getActivity()).addMarkerToLocation((BaseListing) detail);
			}
		}
	}
	
	/**
	 * Intializes views with the Physician's data.
	 */
	private void initPhysicianView(Physician physician) {
		// The layout is shared across listing types, so the 24-hour badge is hidden here.
		// INVISIBLE keeps its space in the layout.
		mView.findViewById(R.id.twenty_four).setVisibility(View.INVISIBLE);
		
		TextView title = mView.findViewById(R.id.title);
		TextView practiceName = mView.findViewById(R.id.practice_name);
		TextView deliveryAddress = mView.findViewById(R.id.delivery_address);
		TextView cityStateZip = mView.findViewById(R.id.city_state_zip);
		TextView specialties = mView.findViewById(R.id.specialties);
		TextView number = mView.findViewById(R.id.phone_number);
		
		title.setText(physician.getTitle());
		practiceName.setText(physician.getPracticeName());
		deliveryAddress.setText(physician.getSubtitle());
		// The displayed string and ZIP are joined by one space. "Springfield, IL" and "62701" give
		// "Springfield, IL 62701".
		cityStateZip.setText(physician.getAddress().getDisplayedString() + " " + 
		physician.getAddress().getZipCode());
		specialties.setText(physician.getSpecialtyString());
		number.setText(physician.getPracticePhone());
	}
	
	/**
	 * Intializes views with the Pharmacy's data.
	 */
	private void initPharmacyView(Pharmacy pharmacy) {
		TextView title = mView.findViewById(R.id.title);
		TextView practiceName = mView.findViewById(R.id.practice_name);
		TextView deliveryAddress = mView.findViewById(R.id.delivery_address);
		TextView cityStateZip = mView.findViewById(R.id.city_state_zip);
		TextView specialties = mView.findViewById(R.id.specialties);
		specialties.setVisibility(View.INVISIBLE);
		practiceName.setVisibility(View.GONE);
		TextView number = mView.findViewById(R.id.phone_number);
		
		title.setText(pharmacy.getTitle());
		deliveryAddress.setText(pharmacy.getSubtitle());
		cityStateZip.setText(pharmacy.getAddress().getDisplayedString() + " " + 
		pharmacy.getAddress().getZipCode());
		number.setText(pharmacy.getPhone());
		
		// Only this branch shows the badge; the physician and hospital views hide it.
		if (pharmacy.isOpen24Hours()) {
			mView.findViewById(R.id.twenty_four).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Intializes views with the Hospital's data.
	 */
	private void initHospitalView(Hospital hospital) {
		mView.findViewById(R.id.twenty_four).setVisibility(View.INVISIBLE);
		
		TextView title = mView.findViewById(R.id.title);
		TextView practiceName = mView.findViewById(R.id.practice_name);
		TextView deliveryAddress = mView.findViewById(R.id.delivery_address);
		TextView cityStateZip = mView.findViewById(R.id.city_state_zip);
		TextView specialties = mView.findViewById(R.id.specialties);
		specialties.setVisibility(View.INVISIBLE);
		practiceName.setVisibility(View.GONE);
		TextView number = mView.findViewById(R.id.phone_number);
		
		title.setText(hospital.getTitle());
		deliveryAddress.setText(hospital.getSubtitle());
		cityStateZip.setText(hospital.getAddress().getDisplayedString() + " " + 
		hospital.getAddress().getZipCode());
		number.setText(hospital.getPhone());
	}
	
	/**
	 * Get the latitude of the source location for this detail view.
	 * 
	 * @return The single latitude value for the source location. 
	 */
	private Double getSourceLat() {
		Double lat = null;
		
		// Search data takes priority. The current location is used only when there is no search
		// object.
		if (mSearchObj != null) {
			if (mSearchObj instanceof PhysicianSearchData) {
				lat = ((PhysicianSearchData) mSearchObj).getLocation().getLatitude();
			} else if (mSearchObj instanceof PharmacySearchData) {
				lat = ((PharmacySearchData) mSearchObj).getLocation().getLatitude();
			} else if (mSearchObj instanceof HospitalSearchData) {
				lat = ((HospitalSearchData) mSearchObj).getLocation().getLatitude();
			}
		} else if (mCurrentLocation != null) {
			lat = mCurrentLocation.getLatitude();
		}
		
		return lat;
	}
	
	/**
	 * Get the longitude of the source location for this detail view.
	 * 
	 * @return The single longitude value for the source location. 
	 */
	private Double getSourceLon() {
		Double lon = null;
		
		if (mSearchObj != null) {
			if (mSearchObj instanceof PhysicianSearchData) {
				lon = ((PhysicianSearchData) mSearchObj).getLocation().getLongitude();
			} else if (mSearchObj instanceof PharmacySearchData) {
				lon = ((PharmacySearchData) mSearchObj).getLocation().getLongitude();
			} else if (mSearchObj instanceof HospitalSearchData) {
				lon = ((HospitalSearchData) mSearchObj).getLocation().getLongitude();
			}
		} else if (mCurrentLocation != null) {
			lon = mCurrentLocation.getLongitude();
		}
		
		return lon;
	}
	
	/**
	 * Get the latitude of the destination location for this detail view.
	 * 
	 * @return The single latitude value for the destination location. 
	 */
	private Double getDestLat() {
		Double lat = null;
		
		if (mDetailObj != null && mDetailObj instanceof BaseListing) {
			lat = ((BaseListing) mDetailObj).getAddress().getLatitude();
		}
		
		return lat;
	}
	
	/**
	 * Get the longitude of the destination location for this detail view.
	 * 
	 * @return The single longitude value for the destination location. 
	 */
	private Double getDestLon() {
		Double lon = null;
		
		if (mDetailObj != null && mDetailObj instanceof BaseListing) {
			lon = ((BaseListing) mDetailObj).getAddress().getLongitude();
		}
		
		return lon;
	}
	
	/**
	 * Returns the source address in which the search was initiated from, or
	 * if that address does not exist, the source of the current address is 
	 * returned (if one exists). 
	 * @return
	 */
	private String getSourceAddress() {
		String source = "";
		
		// Might be null when the "current" address is selected
		if (mSearchObj != null) {
			if (mSearchObj instanceof PhysicianSearchData) {
				source = ((PhysicianSearchData) mSearchObj).getSearchAddress();
			} else if (mSearchObj instanceof PharmacySearchData) {
				source = ((PharmacySearchData) mSearchObj).getSearchAddress();
			} else if (mSearchObj instanceof HospitalSearchData) {
				source = ((HospitalSearchData) mSearchObj).getSearchAddress();
			}
		}
		
		// If the source is still empty we set it to an address obtained from the current location,
		// if that still exists.
		if ((source == null || source.equalsIgnoreCase("")) && mCurrentAddress != null) {
			source = mCurrentAddress.getAddress1();
		}
		
		return source;
	}
	
	/**
	 * Returns the destination address.
	 * @return
	 */
	private String getDestAddress() {
		String dest = "";
		
		if (mDetailObj != null) {
			if (mDetailObj instanceof Physician) {
				// The destination reads as subtitle, displayed string and ZIP, each separated by a
				// space.
				dest = ((Physician) mDetailObj).getSubtitle() + " " +  ((Physician) mDetailObj).getAddress().getDisplayedString() + " " +
				 ((Physician) mDetailObj).getAddress().getZipCode();
			} else if (mDetailObj instanceof Pharmacy) {
				dest = ((Pharmacy) mDetailObj).getSubtitle() + " " +  ((Pharmacy) mDetailObj).getAddress().getDisplayedString() + " " +
				 ((Pharmacy) mDetailObj).getAddress().getZipCode();
			} else if (mDetailObj instanceof Hospital) {
				dest = ((Hospital) mDetailObj).getSubtitle() + " " +  ((Hospital) mDetailObj).getAddress().getDisplayedString() + " " +
				 ((Hospital) mDetailObj).getAddress().getZipCode();
			}
		}
		
		return dest;
	}
	
	@Override
	public void onClick(View view) {
		if (view == mSaveRemoveContact) {
			handleSaveRemoveContact();
		} 
	}
	
	/**
	 * Allows subclasses to initiate a "get direction" request.
	 */
	public void handleGetDirections() {
		// Get the lat and lons of both locations for the maps intent
		Double sourceLat = getSourceLat();
		Double sourceLon = getSourceLon();
		Double destLat = getDestLat();
		Double destLon = getDestLon();
		// Nothing happens unless all four coordinates are known. The source latitude and longitude
		// are null when there is no search object and no location fix yet, or when the search
		// object is of an unknown type.
		if (sourceLat != null && sourceLon != null &&
				destLat != null && destLon != null) {
				
			// Locale.ENGLISH keeps '.' as the decimal separator so each "lat,lon" pair stays two
			// numbers. %f prints six decimals, so 40.7128 becomes "40.712800". A null address from
			// getSourceAddress is formatted as the text "null".
			String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f(%s)&daddr=%f,%f (%s)", sourceLat, sourceLon, getSourceAddress(),
							destLat, destLon, getDestAddress());
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
			intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
			startActivity(intent);
		}
	}
	
	/**
	 * Handles initiating a "save contact" subroutine call.
	 */
	public void handleSaveRemoveContact() {
		// We prevent the user from saving unless they are logged in.
		boolean isLoggedOut = !(Settings.singleton(getActivity()).isLoggedIn());
		// A logged-out user is routed to the host through mEvents. With no events set, the tap
		// does nothing.
		if (isLoggedOut) {
			if (mEvents != null) {
				mEvents.requestLoginForSaveContact();
			}
		} else if (mDetailObj != null && mDetailObj instanceof BaseListing){
			// The button label is the only record of whether this listing is saved. The strings
			// "Save Contact" and "Remove Contact" set in setContactsButton, onContactSaved and
			// onHealthToolRemoved must match this check (case is ignored), or a tap on Remove
			// would start a second save.
			if (mSaveRemoveContact.getText().toString().equalsIgnoreCase("Remove Contact")) {
				displayContactRemoveAlert();
			} else {
				HealthToolTracking tracking = HealthToolTracking.sharedTracking();
				tracking.adHocTrackingWithModule("save", getActivity());
	
				// Tracking is sent before the save starts, so it records the attempt whether or
				// not the save succeeds.
				AsyncTask<Void,Void,Integer> task = getTaskForSave();
				if (Build.VERSION.SDK_INT >= 11) {
					task.executeOnExecutor(getExecutorForSave());
				} else {
					task.execute();
				}
			}
		}
	}
	
	private Executor getExecutorForSave() {
		// All three branches name the same static AsyncTask pool inherited by each task class. The
		// result is null for any other type, so callers must pass a Physician, Pharmacy or
		// Hospital.
		return 
		(mDetailObj instanceof Physician)? SavePhysicianTask.THREAD_POOL_EXECUTOR
		: (mDetailObj instanceof Pharmacy)? SavePharmacyTask.THREAD_POOL_EXECUTOR
		: (mDetailObj instanceof Hospital)? SaveHospitalTask.THREAD_POOL_EXECUTOR
		: null;
	}
	
	/**
	 * This is a static variant so other screens can save a listing without an instance of this
	 * fragment. The rules are the same as for getExecutorForSave.
	 */
	public static Executor getExecutorForObject(Object obj) {
		return 
				(obj instanceof Physician)? SavePhysicianTask.THREAD_POOL_EXECUTOR
				: (obj instanceof Pharmacy)? SavePharmacyTask.THREAD_POOL_EXECUTOR
				: (obj instanceof Hospital)? SaveHospitalTask.THREAD_POOL_EXECUTOR
				: null;
	}
	
	private AsyncTask<Void,Void,Integer> getTaskForSave() {
		return 
		(mDetailObj instanceof Physician)? new SavePhysicianTask(getActivity(), this, (Physician) mDetailObj)
		: (mDetailObj instanceof Pharmacy)? new SavePharmacyTask(getActivity(), this, (Pharmacy) mDetailObj) 
		: (mDetailObj instanceof Hospital)? new SaveHospitalTask(getActivity(), this, (Hospital) mDetailObj)
		: null;
	}
	
	/**
	 * Any object other than the three listing types gives null. Callers must check before
	 * executing.
	 */
	public static AsyncTask<Void,Void,Integer> getTaskForSave(Context cxt, OnContactSavedListener listener, Object obj) {
		return 
				(obj instanceof Physician)? new SavePhysicianTask(cxt, listener, (Physician) obj)
				: (obj instanceof Pharmacy)? new SavePharmacyTask(cxt, listener, (Pharmacy) obj) 
				: (obj instanceof Hospital)? new SaveHospitalTask(cxt, listener, (Hospital) obj)
				: null;
	}
	
	private void showSaveContactDialog(String name) {
		AlertDialog.Builder saveAddressDialogBuilder = new AlertDialog.Builder(getActivity());
		saveAddressDialogBuilder.setTitle("Contact Saved");
		
		String message = name + " " + getString(R.string.save_dialog_text) + " " + name + " " + getString(R.string.save_dialog_text_2);
		saveAddressDialogBuilder.setMessage(message);
		saveAddressDialogBuilder.setCancelable(true);
		saveAddressDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Settings setting = Settings.singleton(getActivity());
				setting.setSaveContact(true);
				setting.setSaveContactDialog(true);

				saveContactToAddressBook();
				dialog.cancel();
			}
		});

		saveAddressDialogBuilder.setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Settings setting = Settings.singleton(getActivity());
				setting.setSaveContactDialog(true);
				
				dialog.cancel();
			}
		});

		try {
			AlertDialog dialog = saveAddressDialogBuilder.create();

			dialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Saves the current contact to the address book.
	 */
	private void saveContactToAddressBook() {
		String number = null;
		String name = null;
		
		if (mDetailObj instanceof Physician) {
			Physician physicianObj = (Physician) mDetailObj;
			number = physicianObj.getPracticePhone();
			name = String.format(" %s %s %s", physicianObj.getFirstName(), physicianObj.getMiddleName(), physicianObj.getLastName());
		} else if (mDetailObj instanceof Pharmacy) {
			Pharmacy pharmacyObj = (Pharmacy) mDetailObj;
			name = pharmacyObj.getName();
			number = pharmacyObj.getPhone();
		} else if (mDetailObj instanceof Hospital) {
			Hospital hospitalObj = (Hospital) mDetailObj;
			name = hospitalObj.getName();
			number = hospitalObj.getPhone();
		}
		
		if (number != null) {
			// The contact editor opens only when a phone number exists. After a save it returns to
			// this app.
			Intent intent = new Intent("android.intent.action.INSERT");
			intent.setType("vnd.android.cursor.dir/raw_contact");
			// Phone type 3 is a work number
			(intent.putExtra("phone", number))
			.putExtra("name", name)
			.putExtra("phone_type", 3)
			.putExtra("finishActivityOnSaveCompleted", true);
			startActivity(intent);
		}
	}
	@Override
	public void onContactSaved(int resultCode, String name) {
		// 0 means success and 401 means the session is no longer valid. Any other code is reported
		// as a failure.
		if (getActivity() == null) {
			return;
		}
		if (resultCode == 0) {
			Toast.makeText(getActivity(), "Successfully saved " + name, Toast.LENGTH_SHORT).show();
			
			// Change the text on the button to remove.
			mSaveRemoveContact.setText("Remove Contact");
			
			if (getActivity() instanceof SavedMainActivity) {
				((SavedMainActivity) getActivity()).updateSavedItems();
			}
		} else if (resultCode == 401) {
			// If the session has become invalid then the user is forwarded to the sign in screen.
			Intent intent = new Intent(getActivity(), SignInActivity.class);
			intent.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, getString(R.string.sign_in_again));
			startActivity(intent);
		} else {
			Toast.makeText(getActivity(), "Failed to save " + name, Toast.LENGTH_SHORT).show();
		}		
	}

	@Override
	public void onHealthToolRemoved(int resultCode, String name) {
		// It's possible for this method to be called when an an API call is aborted, so the activity can
		// be null when this method is called.
		if (getActivity() != null) {
			if (resultCode == 0) {
				Toast.makeText(getActivity(), "Successfully removed " + name, Toast.LENGTH_SHORT).show();
				// Change the text on the button to save.
				mSaveRemoveContact.setText("Save Contact");
				
				if (getActivity() instanceof SavedMainActivity) {
					((SavedMainActivity) getActivity()).updateSavedItems();
				}
			} else if (resultCode == 401) {
				// If the session has become invalid then the user is forwarded to the sign in screen.
				Intent intent = new Intent(getActivity(), SignInActivity.class);
				intent.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, getString(R.string.sign_in_again));
				startActivity(intent);
			} else {
				Toast.makeText(getActivity(), "Failed to remove " + name, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Connect the client.
		mLocationClient.connect();
	}
	
	@Override
	public void onStop() {
		// The client is released while the fragment is stopped; onStart reconnects it. If a
		// connection was requested but not finished, mSearchWhenConnected stays true and the
		// lookup runs after the next connect.
		mLocationClient.disconnect();
		super.onStop();
	}

	/*
	 * Callback called from GetAddressTask when the asynchronous address
	 * lookup is complete.
	 */
	@Override
	public void onAddressReceived(Address address) {
		mCurrentAddress = address;
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// A resolvable error launches an activity with the host as its owner, so the result
		// returns to the host activity, not this fragment.
		if (connectionResult.hasResolution()) {
	        // If Google Play services can provide an error dialog
	        try {
	            // Start an Activity that tries to resolve the error
	            connectionResult.startResolutionForResult(
	                    getActivity(),
	                    CONNECTION_FAILURE_RESOLUTION_REQUEST);
	        } catch (IntentSender.SendIntentException e) {
	            e.printStackTrace();
	        }
	    } else {
	        // Get the error dialog from Google Play services
	        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
	                connectionResult.getErrorCode(),
	                getActivity(),
	                CONNECTION_FAILURE_RESOLUTION_REQUEST);
	        
	        // If Google Play services can provide an error dialog
	        if (errorDialog != null) {
	            // Create a new DialogFragment in which to show the error dialog
	            Util.ErrorDialogFragment errorFragment =
	                    new Util.ErrorDialogFragment();
	            
	            // Set the dialog in the DialogFragment
	            errorFragment.setDialog(errorDialog);
	            
	            // Show the error dialog in the DialogFragment
	            errorFragment.show(getActivity().getSupportFragmentManager(),
	                    "Location Updates");
	        }
	    }
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		if (mSearchWhenConnected) {
			// getLastLocation can return null when there is no fix yet. In that case the source
			// coordinates stay null and handleGetDirections does nothing.
			mCurrentLocation = mLocationClient.getLastLocation();
			
			mAddressTask = new GetAddressTask(getActivity(), this, new GeoModel());
			// Start the task to look up the address for the location.
			if (Build.VERSION.SDK_INT >= 11) {
				mAddressTask.executeOnExecutor(GetAddressTask.THREAD_POOL_EXECUTOR, mCurrentLocation);
			} else {
				mAddressTask.execute(mCurrentLocation);
			}
		}
		// The flag is cleared after every connection. A lookup therefore runs at most once per
		// request, and reconnects from onStart do not repeat it.
		mSearchWhenConnected = false;
	}

	@Override
	public void onDisconnected() {
		
	}
	
	// Replaces the detail object with the first result, keeping the saved id.
	@Override
	public void onBaseListingSearchCompleted(
			ArrayList<BaseListing> resultList) {
		if (resultList != null && resultList.size() > 0) {
			if (mDetailObj instanceof Physician) {
				String provId = ((Physician) mDetailObj).getProviderId();
				// The first result must be the same subclass as the current detail, or the cast on
				// the next line throws. The old id is copied onto it so setContactsButton and the
				// delete task keep using the id the saved record was stored under.
				mDetailObj = resultList.get(0);
				((Physician) mDetailObj).setProviderId(provId);
			} else if (mDetailObj instanceof Hospital) {
				String hospId = ((Hospital) mDetailObj).getHospitalId();
				mDetailObj = resultList.get(0);
				((Hospital) mDetailObj).setHospitalId(hospId);
			} else if (mDetailObj instanceof Pharmacy) {
				String pharmId = ((Pharmacy) mDetailObj).getPharmacyId();
				mDetailObj = resultList.get(0);
				((Pharmacy) mDetailObj).setPharmacyId(pharmId);
			}
			// The host is told before the views are refreshed. mFragmentEvent is used here without
			// a null check, unlike in showNoNetworkDialog.
			mFragmentEvent.onFragmentEvent(this, REQUEST_REMOVE_NO_NETWORK);
			
			initUIAndAddMarkers(mDetailObj);
		} else {
			displayContactMissingAlert();
		}
	}

    private void displayContactRemoveAlert()
    {
        final AlertDialog.Builder addressBookAlert = new AlertDialog.Builder(getActivity());

        // The message uses the simple class name. A Physician gives "Are you sure you would like
        // to remove this Physician?"
        addressBookAlert.setMessage("Are you sure you would like to remove this " + mDetailObj.getClass().getSimpleName() + "?");
        addressBookAlert.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
				HealthToolTracking tracking = HealthToolTracking.sharedTracking();
				tracking.adHocTrackingWithModule("remove", getActivity());

            	// The label changes only when onHealthToolRemoved reports success, not when Delete
            	// is tapped.
            	DeleteSavedContactTask dsct = new DeleteSavedContactTask(getActivity(), LHLDetailFragment.this,(BaseListing) mDetailObj);
				if (Build.VERSION.SDK_INT >= 11) {
					dsct.executeOnExecutor(DeleteSavedContactTask.THREAD_POOL_EXECUTOR);
				} else {
					dsct.execute();
				}    
                dialog.dismiss();
            }

        });

        addressBookAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        addressBookAlert.show();
    }
    
    private void displayContactMissingAlert()
    {
        final AlertDialog.Builder addressBookAlert = new AlertDialog.Builder(getActivity());
        addressBookAlert.setTitle("Error");

        addressBookAlert.setMessage("This contact may no longer exist or is returning an unknown error. Please try again.");
        addressBookAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        
        // Dismissing in any way, including OK or back, closes the host activity, because the
        // contact could not be loaded.
        addressBookAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
        	
		});

        addressBookAlert.show();
    }
	
	/**
	 * Sets the callbacks for other objects to determine how to handle important
	 * events in this fragment.
	 * 
	 * @param events
	 */
	public void setFragmentEvents(LHLDetailFragmentEvents events) {
		mEvents = events;
	}
	
	/**
	 * The host implements this to handle events this fragment cannot resolve alone, such as a
	 * login before saving.
	 */
	public static interface LHLDetailFragmentEvents {
		
		/**
		 * Used to request a login to the account framework.
		 */
		public void requestLoginForSaveContact();
	}
}
