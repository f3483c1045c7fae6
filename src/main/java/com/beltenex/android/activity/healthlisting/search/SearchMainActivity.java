/*
 * Provides the screen logic shared by physician, pharmacy and hospital searches and leaves the
 * search itself to subclasses. On resume in current-location mode, it takes a location from the
 * network or GPS provider and stores it in the ListStore instance. It then reverse-geocodes that
 * location off the main thread and shows the address, shortened to fit. In the other mode, it
 * shows the location field at once. Taps on the name or location field open NameInputActivity,
 * dialogs are built by numeric id in onCreateDialog, and a network error goes through handler h to
 * retry the search.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.activity.healthlisting.model.Specialty;
import com.beltenex.android.base.BaseAdActivity;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.SafeViewFlipper;

import java.io.IOException;
import java.util.List;

public abstract class SearchMainActivity extends BaseAdActivity implements View.OnClickListener{
	protected static final String TAG = "HealthListingsSearchActivity";
	public static final String SEARCH_KEY = "searchKey";
	public static final String NAME_INPUT = "nameinput";
	public static final String USE_CURRENT_LOCATION = "usecurrentloc";
	public static final String LIST_STORE = "liststore";
	public static final String ADDRESS = "address";
	/**
	 * Values of searchPageType, read from the SEARCH_KEY extra, that choose the help dialog in
	 * onCreateDialog.
	 */
	protected static final int PHYSICIAN = 0x01;
	protected static final int PHARMACY = 0x02;
	protected static final int HOSPITAL = 0x03;
	
	protected static final int GET_NEXT_AD = 0x05;
	
	private static final double [] DEFAULT_LOCATION = new double [] {33.750651d, -84.382072d};	
	
	private int searchPageType;
	public int useCurrentLoc;
	protected Button searchBut;
	protected RelativeLayout logoLayout;
	protected TextView locationValueTextView;
	public TextView nameTextView;
	public TextView detailsTextView;
	public CheckBox allHourOption;
	private LocationManager mLocationManager;
	private LocationListener mLocationListener;
	
	SafeViewFlipper vFlip;
	protected boolean disableSbut;
	
	private Handler mLocationHandler;
	private Handler mGeocoderNotAvailableHandler;
	protected static final int START_TIMER=6;
	
	protected static final String LAT="lat value";
	protected static final String LNG="lng value";
	protected static final String SLAT="slat value";
	protected static final String SLNG="slng value";
	private LocationListener locationListener;
	private Location location;
	/**
	 * Given to the network-error dialog: tryAgain posts to h, which clicks the search button and
	 * shows the dialog again, and showNetworkErrorScreen switches the flipper to its second child.
	 */
	public INetworkError networkError = new INetworkError() {			
		public void tryAgain() {
			h.sendEmptyMessage(R.id.SHOW_NETWORK_ERROR_DIALOG);
		}

		public void showNetworkErrorScreen() {
			vFlip.setDisplayedChild(1);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_search);
		init();
	}
	
	private void init(){
		// The launching intent must carry extras, since the search type and location mode are both
		// read from them with no null check.
		Bundle bundle = getIntent().getExtras();
		searchPageType = bundle.getInt(SEARCH_KEY);
		useCurrentLoc = bundle.getInt(SearchMainActivity.USE_CURRENT_LOCATION);
		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		vFlip = findViewById(R.id.vFlipper);
		locationValueTextView = findViewById(R.id.listLocationCombo);
		if(locationValueTextView != null){
			locationValueTextView.setOnClickListener(this);
		}
		
		detailsTextView = findViewById(R.id.hospitalLabel);
		
		nameTextView = findViewById(R.id.hospitalNameCombo);
		if(nameTextView != null){
			nameTextView.setOnClickListener(this);
		}
		allHourOption = findViewById(R.id.allHourCheck);
		
		searchBut = findViewById(R.id.hospitalSearchBut);
		logoLayout =findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(this);
		
		// Posted 30 seconds after a lookup finds no cached fix; if no location has been stored by
		// then, the user is told and the screen closes.
		mLocationHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {			
				ListStore store = ListStore.getInstance();
				if (store.lastKnownLocation == null) {
					Toast.makeText(SearchMainActivity.this, "Your current location is temporarily unavailable", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		};
		
		// Posted 10 seconds after reverse geocoding fails without a usable location; it closes the
		// screen unconditionally.
		mGeocoderNotAvailableHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {			
					Toast.makeText(SearchMainActivity.this, "Your current location is temporarily unavailable", Toast.LENGTH_SHORT).show();
					finish();
			}
		};
	}
	
	@Override
	public void onResume(){
		super.onResume();
		disableSbut =false;
		// A value of 1 means find the device location; any other value means the location is typed
		// in, so the field is shown and the spinner hidden.
		if (useCurrentLoc == 1) {
			setupLocProvider();
		}
		else{
			findViewById(R.id.progress).setVisibility(View.GONE);
			findViewById(R.id.listLocationCombo).setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Stops provider updates while paused; onResume requests them again in current-location
		// mode.
		if (mLocationListener != null) {
			mLocationManager.removeUpdates(mLocationListener);
		}
	}
	
	public void onClick(View v) {
		
		Intent intent2launch = new Intent(this, NameInputActivity.class);
		
		if (v.equals(nameTextView)) {		
			// The name field always opens the input screen in current-location mode 1, whatever
			// mode this screen is in.
			intent2launch.putExtra(SearchMainActivity.USE_CURRENT_LOCATION, 1);
			intent2launch.putExtra(SearchMainActivity.SEARCH_KEY, nameTextView.getTag().toString());
			
			// Physician searches also pass the chosen specialty's title, id and list position so
			// the input screen can carry them.
			if (this instanceof PhysicianSearchActivity) {		
				Specialty s = ((PhysicianSearchActivity)this).selectedSpecialty;
				intent2launch.putExtra("specialty", s.getTitle());
				intent2launch.putExtra("specialty_id", s.getId());
				intent2launch.putExtra("specialty_pos", ListStore.getInstance().getSearchParams(1).specialtyPos);
			}						
			startActivity(intent2launch);
		}
		else if (locationValueTextView.equals(v) && useCurrentLoc==0) {
			intent2launch.putExtra(SearchMainActivity.USE_CURRENT_LOCATION, 0);
			intent2launch.putExtra(SearchMainActivity.SEARCH_KEY, nameTextView.getTag().toString());
			startActivity(intent2launch);
		}
		else if(logoLayout.equals(v)){
			showDialog(1);
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args){
		// The base activity gets the first chance; only ids it leaves unhandled are built here,
		// and an unknown id or page type returns null.
		Dialog dialog = super.onCreateDialog(id, args);
		if(dialog == null){
			switch(id){
			case 1:
				LayoutInflater dialogInflatter = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
				dialogInflatter.inflate(R.layout.layout_dialog, null);
				
				BelteNexDialog.Builder builder = new BelteNexDialog.Builder(this);
				switch(searchPageType){
				case PHYSICIAN:
					dialog = builder.create("phys-search");
					break;
				case PHARMACY:
					dialog = builder.create("pharm-search");
					break;
				case HOSPITAL:
					dialog = builder.create("hosp-search");
					break;
				}
				break;
			case 2:
				dialog = DialogUtil.showAlertDialog(null, "specialty or physician last name is required before search", this);
				break;
			case 3:
				dialog = DialogUtil.showAlertDialog("Error", "Location could not be found", this);
				break;
			case 4:
				dialog = DialogUtil.showAlertDialog("Error", "Location not found. Please wait for us to find your location before searching. or go back and enter your location manually.", this);
				break;
			case R.id.SHOW_NETWORK_ERROR_DIALOG:
				dialog = DialogUtil.createNetworkErrorDialog(this, networkError);
				break;
			}
		}
		return dialog;
	}
	
private void setupLocProvider() {
		
		Criteria locationCritera = new Criteria();
        locationCritera.setAccuracy(Criteria.ACCURACY_COARSE);
        locationCritera.setAltitudeRequired(false);
        locationCritera.setBearingRequired(false);
        locationCritera.setCostAllowed(true);
        locationCritera.setPowerRequirement(Criteria.NO_REQUIREMENT);  
        if (mLocationManager != null){
			mLocationListener = new MyLocationListener();
			boolean isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			Log.v("isGPSEnabled", "="+isGPSEnabled); 
		    boolean isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		    Log.v("isNetworkEnabled", "="+isNetworkEnabled);
		    
		    // With neither provider enabled, the user is offered the location settings or the
		    // screen closes, and no lookup starts.
		    if (!isGPSEnabled && !isNetworkEnabled) {
		    	buildAlertMessageNoGps();
		    	return;
		    } else {
		        // Network is asked first, and GPS only when network gave no cached fix, so with
		        // both enabled and a cached network fix only network updates are requested.
		        if (isNetworkEnabled){
		        	mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListener);
		        	Log.d("Network", "Network");
	           		if (mLocationManager != null) {
	            		location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	            		if (location != null) {
	            			ListStore store = ListStore.getInstance();
	                		store.lastKnownLocation = location;
	                	}
	                }
		        }
	        	if (isGPSEnabled && location ==null){
	        		mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListener);	
	        		Log.d("GPS Enabled", "GPS Enabled");
	        		location= mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	        		if (location != null) {
            			ListStore store = ListStore.getInstance();
                		store.lastKnownLocation = location;	        		
	        		}
	        	}
		        // With no cached fix from either provider, the 30-second handler closes the screen
		        // unless a live update stores a location first.
		        if (location == null)
		        	mLocationHandler.sendEmptyMessageDelayed(0, 30000);
		    }
	    }       
       // This tests the stored location, not the local one, so a location stored before this call
       // is also named right away.
       if (ListStore.getInstance().lastKnownLocation != null) {
    	   ListStore store = ListStore.getInstance();
			store.getSearchParams(3);
			nameLocation(store, store.lastKnownLocation);
		} else {
//			 Unable to determine the location.
			Log.d(TAG, "ERROR: location is null");
		}
	}

	private void reverseGeocoderNotWorking(ListStore store) {
		if (useCurrentLoc == 1 && store.lastKnownLocation != null) { // no address could be resolved,
			// but a location is known, so show a generic label
			store.address = "Current Location";
			ellipsizeText(store.address);
			findViewById(R.id.progress).setVisibility(View.GONE);
			findViewById(R.id.listLocationCombo).setVisibility(View.VISIBLE);
			
		} else {
			// When the location is typed in or none is known, the screen closes after 10 seconds.
			if (mGeocoderNotAvailableHandler != null) {
				mGeocoderNotAvailableHandler.sendEmptyMessageDelayed(0, 10000);	
			}
		}		
	}

	
	private void buildAlertMessageNoGps() {
	    // The dialog cannot be cancelled, so the user must choose settings or Cancel, and Cancel
	    // closes the screen.
	    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("Location is currently disabled in Settings.  To determine the location make sure " +
	    		"\ufffdUse wireless networks\ufffd is selected.")
	           .setCancelable(false)
	           .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
	 	 	    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
	 	 	        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	 	 	    }
	 	 	});
	    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	 	           public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused")  final int id) {
	 	        	   finish();
	 	           }
	 	    });
	    final AlertDialog alert = builder.create();
	    alert.show();
	}


	// Class My Location Listener
	private class MyLocationListener implements LocationListener {
			public void onLocationChanged(Location loc) {				
				updateWithNewLocation(loc);
			}
			public void onProviderDisabled(String provider) {}
			public void onProviderEnabled(String provider) {}
			public void onStatusChanged(String provider, int status, Bundle extras) {}
	}
		
	/**
	 * Updates are removed on the first call, so only the first live fix is stored and named.
	 */
	public void updateWithNewLocation(Location location) {
		ListStore store = ListStore.getInstance();
		store.lastKnownLocation = location;
		store.setLastUserLocation(location);
		mLocationManager.removeUpdates(mLocationListener);
		nameLocation(store, location);
	}

	/**
	 * The geocoder asks the network, so it runs off the main thread; the address it finds for the
	 * location is shown back on it.
	 */
	private void nameLocation(final ListStore store, Location location) {
		// Runs on the thread-pool executor, so the lookup does not queue behind other AsyncTasks
		// on the default serial executor.
		new AsyncTask<Location, Void, List<Address>>() {
			@Override
			protected List<Address> doInBackground(Location... at) {
				try {
					Geocoder geoCoder = new Geocoder(SearchMainActivity.this);
					// Asks for at most one address; an IOException becomes null, so onPostExecute
					// takes the failure path.
					return geoCoder.getFromLocation(at[0].getLatitude(), at[0].getLongitude(), 1);
				} catch (IOException ex) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(List<Address> list) {
				// Both a null and an empty result count as failure.
				if (list != null && !list.isEmpty()) {
					Address addr = list.get(0);
					String addrStr = addr.getAddressLine(0);
					store.address = addrStr;
					ellipsizeText(addrStr);
					// The geocoded state and country code are saved in StateCountrySetting for
					// other code to read.
					StateCountrySetting scs = StateCountrySetting.getInstance();
					scs.putState(addr.getAdminArea());
					scs.putCountry(addr.getCountryCode());
					findViewById(R.id.progress).setVisibility(View.GONE);
					findViewById(R.id.listLocationCombo).setVisibility(View.VISIBLE);
				} else {
					reverseGeocoderNotWorking(store);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location);
	}
	
	private int getWidthOfText(String addrStr) {
		// Returns -1 for null text; that is never wider than the limit, so ellipsizeText shows the
		// not-found label for null.
		int wt =-1;
		if(addrStr != null){
			Rect bounds = new Rect();
			Paint textPaint = this.locationValueTextView.getPaint();
			textPaint.getTextBounds(addrStr, 0, addrStr.length(), bounds);
			wt = bounds.width();
		}
		return wt;
		
	}
	
	private boolean isGreaterThanTextViewWidth(int wt){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int screenWidth = displaymetrics.widthPixels;
		// The available width is the screen width less 100 pixels, e.g. 620 on a 720-pixel screen;
		// the view's own width is not measured.
		int textviewWidth = screenWidth-100;
		if(wt > textviewWidth)
			return true;
		else
			return false;
	}
	
	/**
	 * Each search type supplies its own search.
	 */
	public abstract void search();
	
	public void ellipsizeText(String addrStr)
	{		
		// An empty temp after the check below means no shortening was needed.
		String temp = "";
		int textWidth = getWidthOfText(addrStr);
		if(isGreaterThanTextViewWidth(textWidth)){
			// Example: with a 700-pixel address and a 620-pixel limit, "..." is appended, then one
			// character before it is removed per pass until the whole string measures 620 or less.
			temp = addrStr+"...";
			textWidth = getWidthOfText(temp);
			// drop one character before the ellipsis until the text fits
			while(isGreaterThanTextViewWidth(textWidth)){
				int index = temp.indexOf("...");
				String first = temp.substring(0, index-1);
				temp = first+"...";
				textWidth = getWidthOfText(temp);
			}
		}
		
		if(!temp.equalsIgnoreCase("")){
			locationValueTextView.setText(temp);
		}
		else{
			// Text that already fits is shown unchanged except for a removed trailing comma; null
			// shows a not-found label.
			if (null==addrStr)
				locationValueTextView.setText("Location not found");
			else {
				if (addrStr.endsWith(","))
					addrStr = addrStr.substring(0, addrStr.length()-1);
				locationValueTextView.setText(addrStr);
			}
		}
	}
	
	public Handler h = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.SHOW_NETWORK_ERROR_DIALOG:
				if(!isFinishing()){
					// Clicking the search button runs its click handler again before the error
					// dialog is shown; nothing happens once the activity is finishing.
					searchBut.performClick();
					showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
				}
				break;
			default:
				break;
			}
		}
	};
	
}
