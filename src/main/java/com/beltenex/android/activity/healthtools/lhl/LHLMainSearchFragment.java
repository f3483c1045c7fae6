/*
 * Builds one search form for physicians, pharmacies or hospitals. The type comes from a string in
 * the host activity's intent extras, and the finished criteria go to LHLSearchResultListActivity.
 * Views are found once and then restyled for the chosen type. Every tap goes through onClick. The
 * compass asks the location client for its last fix and passes it to GetAddressTask, whose
 * callback onAddressReceived fills the location field. If the client is still connecting,
 * onConnected starts the lookup later. mIsCurrentLocation, mLocation and mCurrentAddress are
 * shared by these paths and by the text watcher, and at search time they decide whether a device
 * fix or the typed text is sent.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationClient;
import com.beltenex.android.R;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.model.Address;
import com.beltenex.android.model.GeoModel;
import com.beltenex.android.model.HospitalSearchData;
import com.beltenex.android.model.PharmacySearchData;
import com.beltenex.android.model.PhysicianSearchData;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetAddressTask;
import com.beltenex.android.task.OnAddressReceivedListener;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.Util;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, location-client callback, address callback and text
 * watcher, so every event lands here and works on the same fields.
 */
public class LHLMainSearchFragment extends BaseFragment  
										implements View.OnClickListener, GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener, OnAddressReceivedListener, TextWatcher {

	private View mView;
	private View mClearLocationImage;
	private View mClearImage;
	private View mCompassImage;
	private View mOpenHoursLabel;
	private LocationClient mLocationClient;
	/**
	 * True only while the location field holds the address resolved from a device fix.
	 * afterTextChanged clears it once the text stops matching mCurrentAddress.
	 */
	private boolean mIsCurrentLocation = false;
	private Button mSearchButton;
	private TextView mDetailsLabel;
	private EditText mNameEditText;
	private EditText mLocationEditText;
	private View mToggleLayout;
	private EditText mSpecialtyEditText;
	/**
	 * Set when the compass is tapped while the client is still connecting, so that onConnected
	 * runs the lookup. onConnected clears it on every connection.
	 */
	private boolean mSearchWhenConnected = false;
	private ProgressBar mProgress;
	/**
	 * Holds the address text last written from a device fix. It is compared with the field's text
	 * to tell a resolved location from a typed one, and empty means none.
	 */
	private String mCurrentAddress = "";
	private Location mLocation;
	/**
	 * Holds the specialty id taken from the map, not the display name, and it is sent with a
	 * physician search. An empty or blank value counts as no specialty.
	 */
	private String mCurrentSpecialty = "";
	private CharSequence[] mSpecialtyNames;
	/**
	 * Maps display name to id. It is created only for physician searches and filled the first time
	 * the picker opens.
	 */
	private HashMap<String, String> mSpecialtyMap;

	
	/**
	 * Holds a Switch or a ToggleButton depending on API level. Both are CompoundButton, so
	 * isChecked reads the same either way.
	 */
	private CompoundButton mSwitch;
	private View mBottomView;
	
	/**
	 * Request code passed both to the resolution activity and to the Play services error dialog.
	 */
	private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.local_health_listings_search_fragment, container, false);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The fragment serves as both connection callbacks. The client is connected in onStart and
		// disconnected in onStop.
		mLocationClient = new LocationClient(this.getActivity(), this, this);
		
		// Keeps this fragment instance, with its fields, across activity recreation.
		this.setRetainInstance(true);
		
		// Views must be found before the set-up methods below, which relabel, show or hide them
		// and skip any that are null.
		initFragmentViews();
		if (getActivity() != null && getActivity().getIntent() != null) {
			Bundle b = getActivity().getIntent().getExtras();
			if (b != null) {
				// mLHLType picks both the layout and the kind of search data handleSearch builds,
				// matched case-insensitively. A missing or unknown value leaves the default
				// layout, and handleSearch then starts nothing.
				mLHLType = b.getString("com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE");	
				
				if (mLHLType != null) {
					if (mLHLType.equalsIgnoreCase("physician")) {
						// Page name reused by sendOmniturePing on each resume.
						mPageName = "phys";
						HealthToolTracking.sharedTracking().setCurrentSubSection(mPageName);
						setUpPhysicianSearchUI();
					} else if (mLHLType.equalsIgnoreCase("pharmacy")) {
						mPageName = "pharm";
						HealthToolTracking.sharedTracking().setCurrentSubSection(mPageName);
						setUpPharmacySearchUI();
					} else if (mLHLType.equalsIgnoreCase("hospital")) {
						mPageName = "hosp";
						HealthToolTracking.sharedTracking().setCurrentSubSection(mPageName);
						setUpHospitalSearchUI();
					}
				}
			}
		}
	}

	/**
	 * 
	 * @responsibility Find Views and initialize UI elements
	 */
	private void initFragmentViews() {
		View v;
		
		mBottomView = mView.findViewById(R.id.lhl_search_bottom_view);
		
		v = mView.findViewById(R.id.details_label);
		if (v != null) {
			mDetailsLabel = (TextView) v;
		}
		
		v = mView.findViewById(R.id.name_field);
		if (v != null) {
			mNameEditText = (EditText) v;
		}
		
		v = mView.findViewById(R.id.location_edit_text);
		if (v != null) {
			mLocationEditText = (EditText) v;
			// Watches edits so that typing over a resolved address clears mIsCurrentLocation.
			mLocationEditText.addTextChangedListener(this);
		}
		
		v = mView.findViewById(R.id.specialty_field);
		if (v != null) {
			mSpecialtyEditText = (EditText) v;
			// The specialty field works as a button that opens the picker dialog instead of taking
			// typed input.
			mSpecialtyEditText.setOnClickListener(this);
		}
		
		v = mView.findViewById(R.id.toggle_parent_layout);
		if (v != null) {
			mToggleLayout= v;			
		}
		
		v = mView.findViewById(R.id.open_hours_label);
		if (v != null) {
			mOpenHoursLabel = v;			
		}
		
		v = mView.findViewById(R.id.compass);
		if (v != null) {
			mCompassImage = v;
			mCompassImage.setOnClickListener(this);
		}
		
		v = mView.findViewById(R.id.delete_location);
		if (v != null) {
			mClearLocationImage = v;
			mClearLocationImage.setOnClickListener(this);
			
			// Start off hidden
			mClearLocationImage.setVisibility(View.GONE);
		}
		
		
		v = mView.findViewById(R.id.delete);
		if (v != null) {
			mClearImage = v;
			mClearImage.setOnClickListener(this);
			
			// Start off hidden
			mClearImage.setVisibility(View.INVISIBLE);
		}
		
		v = mView.findViewById(R.id.locating_progress);
		if (v != null) {
			mProgress = (ProgressBar)v;
			mProgress.setVisibility(View.GONE);
		}
		
		v = mView.findViewById(R.id.search_button);
		if (v != null) {
			mSearchButton = (Button)v;
			mSearchButton.setOnClickListener(this);
		}

		initToggleButton();
	}

	private void initToggleButton() {
		
		// From API 14 the toggle view is cast to Switch, below it to ToggleButton. The cast throws
		// ClassCastException if the layout gives a different widget for that level.
		if (Build.VERSION.SDK_INT >= 14) {
			mSwitch= (Switch)mView.findViewById(R.id.toggle);
		} else {
			mSwitch = (ToggleButton)mView.findViewById(R.id.toggle);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		sendOmniturePing();
	}

	private void sendOmniturePing() {
		// No page view is sent when the activity is not a GetSavedInstance, or when it reports a
		// non-null saved state, so a recreated screen does not count again.
		if (getActivity() instanceof GetSavedInstance == false || ((GetSavedInstance)getActivity()).getSavedInstanceState() != null) {
			return;
		}
		
		HealthToolTracking tracking = HealthToolTracking.sharedTracking();
		HashMap<String, String> additionalMessageData = new HashMap<String, String>();
		additionalMessageData.put("pageName", mPageName);
		
		tracking.pageTrackingWithDictionary(additionalMessageData, getActivity());	
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Connect the client.
	    mLocationClient.connect();
	}
	
	@Override
	public void onStop() {
		// Disconnecting the client invalidates it.
	    mLocationClient.disconnect();
		super.onStop();
	}
	
	private String mLHLType;

	private String mPageName = "";
	
	/**
	 * Physician layout shows the specialty field and creates its map, and hides the toggle row and
	 * the open-hours label.
	 */
	private void setUpPhysicianSearchUI() {
		if (getActivity() instanceof BaseActionBarActivity) {
			((BaseActionBarActivity) getActivity()).getSupportActionBar().setTitle(this.getResources().getString(R.string.text_header_physician_search));			
		}
		
		if (mDetailsLabel != null) {
			mDetailsLabel.setText(this.getResources().getString(R.string.text_view_enter_physician_details));
		}
		if (mSpecialtyEditText != null) {
			mSpecialtyEditText.setVisibility(View.VISIBLE);			
			mSpecialtyMap = new HashMap<String, String>();
		}			
		if (mToggleLayout!= null) {
			mToggleLayout.setVisibility(View.GONE);
		}
		if (mNameEditText != null) {
			mNameEditText.setHint(this.getResources().getString(R.string.text_view_physician_last_name));
		}
		if (mOpenHoursLabel != null) {
			mOpenHoursLabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Pharmacy layout hides the specialty field and shows the toggle and open-hours label.
	 * mSpecialtyMap is not created here.
	 */
	private void setUpPharmacySearchUI() {
		if (getActivity() instanceof BaseActionBarActivity) {
			((BaseActionBarActivity) getActivity()).getSupportActionBar().setTitle(this.getResources().getString(R.string.text_header_pharmacy_search));			
		}
		
		if (mDetailsLabel != null) {
			mDetailsLabel.setText(this.getResources().getString(R.string.text_view_enter_pharmacy_details));
		}
		if (mSpecialtyEditText != null) {
			mSpecialtyEditText.setVisibility(View.GONE);
		}			
		if (mToggleLayout!= null) {
			mToggleLayout.setVisibility(View.VISIBLE);
		}
		if (mNameEditText != null) {
			mNameEditText.setHint(this.getResources().getString(R.string.text_view_pharmacy_name));
		}
		
		if (mOpenHoursLabel != null) {
			mOpenHoursLabel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Hospital layout hides the whole bottom view rather than its parts.
	 */
	private void setUpHospitalSearchUI() {
		if (getActivity() instanceof BaseActionBarActivity) {
			((BaseActionBarActivity) getActivity()).getSupportActionBar().setTitle(this.getResources().getString(R.string.text_header_hospital_search));			
		}
		
		if (mDetailsLabel != null) {
			mDetailsLabel.setText(this.getResources().getString(R.string.text_view_enter_hospital_details));
		}
		
		if (mBottomView != null) {
			mBottomView.setVisibility(View.GONE);
		}
		
		if (mNameEditText != null) {
			mNameEditText.setHint(this.getResources().getString(R.string.text_view_hospital_name));
		}
	}

	/************************* Overridden methods **************************/
	
	@Override
	public void onClick(View v) {
		// Views are compared by identity because one listener serves all of them.
		if (v == mCompassImage) {
			HealthToolTracking tracking = HealthToolTracking.sharedTracking();
			tracking.adHocTrackingWithModule("loc_current", getActivity());

			mLocationEditText.setHint(this.getString(R.string.lhl_search_locating));
			mProgress.setVisibility(View.VISIBLE);
			// Set before any fix arrives, so a search started now treats the location as the
			// device's. A later edit that differs from mCurrentAddress clears it.
			mIsCurrentLocation = true;
			
			// Last known location
			if (mLocationClient.isConnected()) {
				mLocation = mLocationClient.getLastLocation();
				
				if (getActivity() != null && mLocation != null) {
					// Coordinates and the time in milliseconds are saved as strings.
					Settings.singleton(getActivity()).saveSetting("lat", mLocation.getLatitude() + "");
					Settings.singleton(getActivity()).saveSetting("long", mLocation.getLongitude() + "");
					Settings.singleton(getActivity()).saveSetting("last_user_location_time", System.currentTimeMillis() + "");
				}
					
				// On API 11 and up the task runs on the shared thread pool instead of the default
				// serial executor. The result comes back through onAddressReceived.
				GetAddressTask addressTask = new GetAddressTask(getActivity(), this, new GeoModel());
				if (Build.VERSION.SDK_INT >= 11) {
					addressTask.executeOnExecutor(GetAddressTask.THREAD_POOL_EXECUTOR, mLocation);
				} else {
					addressTask.execute(mLocation);
				}
			} else if (mLocationClient.isConnecting()) {
				// The lookup is deferred until onConnected. If the client is neither connected nor
				// connecting, no lookup starts.
				mSearchWhenConnected = true;
			}
			
		} else if (v == mSpecialtyEditText) {
			showSpecialtiesOptions();
			HealthToolTracking tracking = HealthToolTracking.sharedTracking();
			HashMap<String, String> additionalMessageData = new HashMap<String, String>();
			additionalMessageData.put("pageName", "specialty");
			tracking.pageTrackingWithDictionary(additionalMessageData, getActivity());			
		} else if (v == mClearImage) {
			// Clearing resets both the shown name and the id that a search would send.
			mSpecialtyEditText.setText("");
			mCurrentSpecialty = "";
			mClearImage.setVisibility(View.INVISIBLE);
		} else if (v == mClearLocationImage) {
			// Resets all three pieces of location state together and swaps the clear icon back for
			// the compass.
			mLocation = null;
			mIsCurrentLocation = false;
			mCurrentAddress = "";
			mLocationEditText.setText("");
			mClearLocationImage.setVisibility(View.GONE);
			mCompassImage.setVisibility(View.VISIBLE);
		} else if (v == mSearchButton) {
			
			this.handleSearch();
		}
		
	}

	/**
	 * When location is true it shows a titled error about the missing location. Otherwise it shows
	 * a message asking for a last name or specialty.
	 */
	private void displayNoResultsAlert(boolean location) {
		
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    if (location) {
		    builder.setTitle("Error")
		    .setMessage(getResources().getString(R.string.lhl_missing_location_for_search));
	    } else {
	    	 builder.setMessage(getResources().getString(
		    		R.string.lhl_enter_last_name_or_specialty));
	    }
	    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();					
			}
		});

	    builder.show();
	}
	
	private void handleSearch() {
		HealthToolTracking tracking = HealthToolTracking.sharedTracking();
		
		// Typed-location tracking fires only when no device location is in use, and the beacon and
		// module names are chosen by search type.
		if (!mIsCurrentLocation) {
			
			if (mLHLType != null) {
				String adHocCall = "";
				
				if (mLHLType.equalsIgnoreCase("physician")) {
					adHocCall = "physentrloc";
					tracking.setBeacon("physsearch");
				} else if (mLHLType.equalsIgnoreCase("pharmacy")) {
					adHocCall = "pharmentrloc";
					tracking.setBeacon("pharmsearch");
				} else if (mLHLType.equalsIgnoreCase("hospital")) {
					adHocCall = "hospentrloc";
					tracking.setBeacon("hospsearch");
				}
				
				if (adHocCall != null && !adHocCall.equalsIgnoreCase("")) {
					tracking.adHocTrackingWithModule(adHocCall, getActivity());
				}
			}
			
		} 
		
		// Without a type there is no search data to build, so nothing starts.
		if (mLHLType == null) {
			return;
		}
		if (mLHLType.equalsIgnoreCase("physician")) {
			
			Intent i = new Intent(getActivity(), LHLSearchResultListActivity.class);
			PhysicianSearchData data = new PhysicianSearchData();
			
			// A physician search needs a name or a specialty. The specialty is trimmed but the
			// name is not, so a name of only spaces passes and a specialty of "  " with an empty
			// name shows the alert.
			if (mNameEditText.getText().toString().equalsIgnoreCase("") && mCurrentSpecialty.trim().equalsIgnoreCase("")) {
				displayNoResultsAlert(false);
				return;
			} else {
				data.setLastName(mNameEditText.getText().toString());
				data.setSpecialty(mCurrentSpecialty);				
			}
			
			// The device fix is used only when the flag is set and a location exists, and the
			// field text goes along as the address shown. Otherwise the typed text is sent as a
			// manual location with an empty Location, after isLocationSet approves it.
			if (mIsCurrentLocation && mLocation != null) {
				data.setLocation(mLocation);	
				i.putExtra("com.beltenex.android.EXTRAS_SEARCH_ADDRESS", mLocationEditText.getText().toString().trim());
			} else {
				if (isLocationSet()) {
					data.setLocation(getEmptyLocation(getActivity()));
					data.setManualLocation(mLocationEditText.getText().toString().trim());
				} else {
					return;
				}
			}
			
			i.putExtra("com.beltenex.android.EXTRAS_SEARCH_DATA", data);
			
			startActivity(i);
		} else if (mLHLType.equalsIgnoreCase("pharmacy")) {
			
			Intent i = new Intent(getActivity(), LHLSearchResultListActivity.class);
			PharmacySearchData data = new PharmacySearchData();
			data.setName(mNameEditText.getText().toString());
			// The open-24-hours filter is read from the toggle's checked state.
			data.setIs24Hours(mSwitch.isChecked());
			
			if (mIsCurrentLocation && mLocation != null) {
				data.setLocation(mLocation);
				i.putExtra("com.beltenex.android.EXTRAS_SEARCH_ADDRESS", mLocationEditText.getText().toString().trim());
			} else {				
				if (isLocationSet()) {
					data.setLocation(getEmptyLocation(getActivity()));
					data.setManualLocation(mLocationEditText.getText().toString().trim());
				} else {
					return;
				}
			}
			
			i.putExtra("com.beltenex.android.EXTRAS_SEARCH_DATA", data);
			
			startActivity(i);
		} else if (mLHLType.equalsIgnoreCase("hospital")) {				
			
			Intent i = new Intent(getActivity(), LHLSearchResultListActivity.class);
			HospitalSearchData data = new HospitalSearchData();
			data.setName(mNameEditText.getText().toString());
			
			if (mIsCurrentLocation && mLocation != null) {
				data.setLocation(mLocation);
				i.putExtra("com.beltenex.android.EXTRAS_SEARCH_ADDRESS", mLocationEditText.getText().toString().trim());
			} else {				
				if (isLocationSet()) {
					data.setLocation(getEmptyLocation(getActivity()));
					data.setManualLocation(mLocationEditText.getText().toString().trim());
				} else {
					return;
				}
			}
			
			i.putExtra("com.beltenex.android.EXTRAS_SEARCH_DATA", data);
			
			startActivity(i);
		}
	}
	
	/**
	 * Returns false, after showing the missing-location alert, when the field is blank or holds
	 * exactly the not-found text that onAddressReceived writes. So that message is never sent as a
	 * manual location.
	 */
	private boolean isLocationSet() {
		boolean isSet = true;
		
		if (mLocationEditText.getText().toString().trim().equalsIgnoreCase("") ||
				mLocationEditText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.lhl_no_location_foud))) {
			displayNoResultsAlert(true);
			isSet = false;
		}
		return isSet;
	}
	
	private void showSpecialtiesOptions() {
		
		// An empty map means the file has not been loaded yet, so it is read only on the first
		// open.
		if (mSpecialtyMap.size() == 0) {
			try {
				String jsonString = Util.readJSONFile(getActivity(), "specialties.json");
				JSONArray array = new JSONArray(jsonString);
				
				// The names array has one slot per JSON entry, in file order. Entries with an
				// empty id are left out of both the map and the array.
				mSpecialtyNames = new CharSequence[array.length()];
				for (int i =0; i < array.length(); i++) {
					JSONObject obj = (JSONObject) array.get(i);
					if (!obj.optString("id").equalsIgnoreCase("")) {
						mSpecialtyMap.put(obj.optString("name"), obj.optString("id"));					
						mSpecialtyNames[i] = obj.optString("name");
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.select_specialty);
		builder.setItems(mSpecialtyNames, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int position) {
		    	mSpecialtyEditText.setText(mSpecialtyNames[position]);
		    	// The display name is turned back into its id, which is what the search sends.
		    	mCurrentSpecialty = mSpecialtyMap.get(mSpecialtyNames[position]);
		    	mClearImage.setVisibility(View.VISIBLE);
		    	// Picking a specialty sends the search page view again, subject to the same
		    	// saved-state check.
		    	sendOmniturePing();
		    }
		});
			AlertDialog dialog = builder.create();
			dialog.show();
	}
	
	/************************* Location services **************************/
	

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// Google Play services decides between starting its resolution activity and returning an
		// error dialog, which is shown inside a DialogFragment. A failed resolution intent is only
		// printed.
		if (connectionResult.hasResolution()) {
            try {        
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(getActivity(), CONNECTION_FAILURE_RESOLUTION_REQUEST);
            /*
                Thrown if Google Play services canceled the original
                PendingIntent
            */
            } catch (IntentSender.SendIntentException e) {
                // Log the error
                e.printStackTrace();
            }
        } else {
        	// If no resolution is available, display a dialog to the user with the error.
        	
        	
            // Get the error dialog from Google Play services
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
                    connectionResult.getErrorCode(),
                    getActivity(),                    
                    CONNECTION_FAILURE_RESOLUTION_REQUEST);
         
            // If Google Play services can provide an error dialog
            if (errorDialog != null) {
                // Create a new DialogFragment in which to show the error dialog
                Util.ErrorDialogFragment errorFragment = new Util.ErrorDialogFragment();
                // Set the dialog in the DialogFragment
                errorFragment.setDialog(errorDialog);
                // Show the error dialog in the DialogFragment
                errorFragment.show(getActivity().getSupportFragmentManager(), "Location Updates");
            }
        }
		
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Runs the lookup only if the compass was tapped while the client was still connecting.
		if (mSearchWhenConnected) {
			mLocation = mLocationClient.getLastLocation();
			
			GetAddressTask addressTask = new GetAddressTask(getActivity(), this, new GeoModel());
			if (Build.VERSION.SDK_INT >= 11) {
				addressTask.executeOnExecutor(GetAddressTask.THREAD_POOL_EXECUTOR, mLocation);
			} else {
				addressTask.execute(mLocation);
			}
		}
		// Cleared on every connection, so a later reconnect does not start an unasked-for lookup.
		mSearchWhenConnected = false;
	}

	@Override
	public void onDisconnected() {
	}

	
	@Override
	public void onAddressReceived(Address addr) {
		
		// The task can finish after the fragment is detached, and isAdded keeps the callback from
		// touching views or resources then.
		if (this.isAdded()) {
			
			mProgress.setVisibility(View.GONE);
			
			if (addr != null) {
	
				// Get the first address line.
				String address = addr.getAddress1();			
				// With a non-null address the hint goes back to the manual-entry text. A blank
				// first line only hides the progress bar and leaves the field as it was.
				mLocationEditText.setHint(this.getString(R.string.lhl_search_manual_location_hint));
				if (address != null && !address.trim().equalsIgnoreCase("")) {
					mClearLocationImage.setVisibility(View.VISIBLE);
					mCompassImage.setVisibility(View.GONE);
					// mCurrentAddress is set before setText, so afterTextChanged sees matching
					// text and leaves mIsCurrentLocation true.
					mCurrentAddress = address;
					mLocationEditText.setText(address);					
				}
			} else {
				// The not-found text differs from mCurrentAddress, so afterTextChanged clears the
				// flag, and isLocationSet later rejects this text.
				mLocationEditText.setText(this.getResources().getString(R.string.lhl_no_location_foud));
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The comparison is case-insensitive, so changing only letter case keeps the device
		// location.
		if (!s.toString().equalsIgnoreCase(mCurrentAddress)) {
			mIsCurrentLocation = false;
		}
	}	
	
	/************************ helper for no location **********************/
	
	private String getProviderName(Context c) {
	    // Asks for the best enabled provider that meets low-power, coarse, no-cost criteria.
	    // getBestProvider returns null when none matches.
	    LocationManager locationManager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
	 
	    Criteria criteria = new Criteria();
	    criteria.setPowerRequirement(Criteria.POWER_LOW); // Desired power consumption level.
	    criteria.setAccuracy(Criteria.ACCURACY_COARSE); // Accuracy requirement.
	    criteria.setSpeedRequired(false); // Speed for first location fix is not required.
	    criteria.setAltitudeRequired(false); // Altitude is not used.
	    criteria.setBearingRequired(false); // Bearing is not used.
	    criteria.setCostAllowed(false); // Provider may not incur monetary cost.
	 
	    // Provide the criteria and flag enabledOnly that tells
	    // LocationManager only to return active providers.
	    return locationManager.getBestProvider(criteria, true);
	}
	
	/**
	 * The Location carries only a provider name, with no coordinates set, so it marks the search
	 * as using the manual location text.
	 */
	public Location getEmptyLocation(Context c) {
		return new Location(getProviderName(c));		
	}

}
