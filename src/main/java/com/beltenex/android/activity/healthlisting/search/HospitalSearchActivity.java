package com.beltenex.android.activity.healthlisting.search;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.util.Util;

/**
 * This class provides a UI for collecting input parameters for the hospitals search. 
 * The input parameters can be entered manually or the application location finder service 
 * can be used instead. Actual searches will be performed by the results activity receiving 
 * input parameters from this class.
 */
public class HospitalSearchActivity extends SearchMainActivity {
	protected int rotate;
	 protected boolean mIsTimerStart;
	 /**
	  * The mIsTimerStart flag makes a run that starts while another is sleeping do nothing.
	  * Util.adHospitalSearchCounter counts the runs still pending.
	  */
	 Runnable mTimer = new Runnable() {
		
		@Override
		public void run() {
			if(!mIsTimerStart) {
				mIsTimerStart = true;
				Util.adHospitalSearchCounter ++;
				try {
					// Blocks whichever thread runs this for rotate seconds, e.g. 30 when rotate is
					// 30.
					Thread.sleep(rotate * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mIsTimerStart = false;
				// The message goes out only when this is the only pending run and the screen is
				// still resumed. A run that ends after onPause, or while another is pending, sends
				// nothing.
				if(Util.adHospitalSearchCounter == 1 && Util.isHospitalSearchResume)
					h.sendEmptyMessage(5);
				Util.adHospitalSearchCounter --;
			}
		}
	};
	
    /**
     * This method allows the HospitalSearchActivity to initialize values and 
     * set listeners to it's elements.
     * 
     * @param savedInstanceState Refer to Android Activity documentation.
     * @see android.app.Activity#onCreate(android.os.Bundle savedInstanceState)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView headerText = findViewById(R.id.headerText);
        headerText.setText(R.string.text_header_hospital_search);
        
        // 3 is the hospital search type
        ListStore.getInstance().getSearchParams(3).clear();
        setSearchOptions();
        
        initializeAds("602", "1006", "", "");
    }
    
    /**
     * This method provides a task which allows the two search buttons
     * to listen for click responses and react to them accordingly.
     */
    private void setSearchOptions(){
		allHourOption.setVisibility(View.GONE);
		
        //Listen for click on the search button
        if ( searchBut != null ) {
        	searchBut.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(disableSbut){
						showDialog(4);
					}
					else{
						search();
					}
				}
            });
        }
    }
    
    /**
     * View Life Cycle method. This method initializes the hospital search information
     * displayed in the view.
     */
    @Override
    public void onResume() {
    	super.onResume();

    	// Stays empty when the intent has no extras, so the hint text is shown.
    	String pName = "";
    	ListStore ls = ListStore.getInstance();
    	HealthListSearchParams params = ls.getSearchParams(3);
        //Bundle passed from location finder
		Bundle b = this.getIntent().getExtras();
		// Extras are read on every resume, so a name from the location finder is applied again
		// each time the screen returns.
		if ( b != null ) {
			Address a = b.getParcelable("address");
			if ( a!= null ){
				ls.setUserDefinedAddr(a);
			}
			pName = b.getString("nameinput");
			if ( pName == null ) {
				pName = "";
			}
			params.setName(pName);
		}
	
		if ( pName.equals("") ) {
			nameTextView.setText(getResources().getString(R.string.text_view_hospital_name));
		}
		else {
			nameTextView.setText(pName);
		}
		
		// Ties the name field to search type 3.
		nameTextView.setTag("3");		
        ellipsizeText(ls.address);
		
        if ( !Util.isOnline( this ) ) {
    	    // If the device is not connected to a network show dialog
            showDialog( R.id.SHOW_NETWORK_ERROR_DIALOG );
        }
		else{
	        // This exact text is the store's marker for an unknown location. It opens dialog 3 and
	        // blocks the search button.
	        if ( ls.address!= null && ls.address.equals("Location Not Found") ) {
				showDialog( 3 );
				//Location is unknown, so disable the search button
				disableSbut = true;
	 	    }
        	try {
            	Util.isHospitalSearchResume = true;
        	} catch(Exception e) {
        		Log.e("HealthListingsSearchActivity", "Unable to resume Ads " + e.toString());
        	}
		}
    }
    
    @Override
    public void onPause() {
    	// Cleared before the superclass pauses, so a timer that ends after this point sends no
    	// message.
    	Util.isHospitalSearchResume = false;
    	super.onPause();
    }
    
	/**
	 * Performs the search. User tapped the search button.
	 */
    @Override
    public void search() {
       	ListStore store = ListStore.getInstance();
		// Without a last known location no search starts and the user is only told to wait.
		if ( store.lastKnownLocation == null ) {
			Toast.makeText(this, "Still trying to find current location.", Toast.LENGTH_LONG).show();
		}
		else if(Util.isOnline( this )) {
			// The store runs the type-3 search before the results screen opens. The intent passes
			// that screen the same coordinates.
			store.search(3);
		
	    	Intent intent = new Intent(this, SearchResultBaseActivity.class);
	    	intent.putExtra("searchKey", 3);
	        intent.putExtra("lat value", store.lastKnownLocation.getLatitude());
	        intent.putExtra("lng value", store.lastKnownLocation.getLongitude());
			intent.putExtra("usecurrentloc", useCurrentLoc);
	        startActivity(intent);        
		}
		else {
			showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
		}
	 }
}
