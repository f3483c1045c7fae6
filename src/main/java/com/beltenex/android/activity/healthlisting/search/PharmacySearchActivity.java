/*
 * Runs the pharmacy search screen on SearchMainActivity's widgets and search params slot 2 of the
 * ListStore singleton. On each resume it loads the name, address and all-hours flag from the
 * launch extras into that slot. The search button calls search(), which hands slot 2 to the store
 * and opens SearchResultBaseActivity with the current coordinates. The mTimer runnable and the
 * static resume flag work together: onResume sets the flag and onPause clears it, so a delayed
 * message reaches h only while this screen is in front.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Util;

public class PharmacySearchActivity extends SearchMainActivity  {
    
    /**
     * Slot 2 params, fetched again on every resume; the all-hours checkbox listener writes into
     * this same object.
     */
    HealthListSearchParams params;

    /**
     * Delay for mTimer in seconds: 30 gives a 30000 ms sleep, and 0 gives none.
     */
    protected int rotate;
    
    /**
     * Keeps this instance from starting a second sleep while one is still running.
     */
    protected boolean mIsTimerStart;
    
    Runnable mTimer = new Runnable() {

        @Override
        public void run() {
            if(!mIsTimerStart){
                mIsTimerStart = true;
                // Static counter, shared across instances, of sleeps in progress; it is
                // decremented after the sleep, or the == 1 test below could never pass again.
                Util.adPharmacySearchCounter++;
                try {
                    // Blocks whichever thread runs this runnable for the whole delay.
                    Thread.sleep(rotate*1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mIsTimerStart = false;
                // Sends only when no other sleep overlaps (counter exactly 1) and the screen is
                // resumed; with two overlapping sleeps the counter is 2, so the first to wake
                // sends nothing.
                if(Util.adPharmacySearchCounter == 1 && Util.isPharmacySearchResume){
                    h.sendEmptyMessage(5);
                }
                Util.adPharmacySearchCounter--;
            }
        }
    };
    
    SafeViewFlipper vFlip;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vFlip = findViewById(R.id.vFlipper);
        TextView headerTextView = findViewById(R.id.headerText);
        headerTextView.setText(R.string.text_header_pharmacy_search);
        ListStore.getInstance().getSearchParams(3).clear();
        
        setSearchOptions();

        initializeAds("602", "1006", "", "");
    }
    
    private void setSearchOptions(){
    	detailsTextView.setText(getResources().getString(R.string.text_view_enter_pharmacy_details));
    	// The all-hours option is shown here; the physician screen hides it.
    	allHourOption.setVisibility(View.VISIBLE);
        if( searchBut!=null ){
        	searchBut.setOnClickListener(new View.OnClickListener() {

    			@Override
    			public void onClick(View v) {
                    // onResume sets disableSbut when the address lookup failed, and the button
                    // then shows dialog 4 instead of searching.
                    if(disableSbut){
                        showDialog(4);
                    }else{
                        search();
                    }
    			}

            });

        }
    }
    
    @Override
    public void search() {
        ListStore store = ListStore.getInstance(); 
        // Copies the checkbox into slot 2 again at search time, so the value is right even if the
        // onResume listener never fired.
        if(allHourOption!=null){
    		if(allHourOption.isChecked()) {
    			store.getSearchParams(2).setBoolean(true); 
    		} else {
    			store.getSearchParams(2).setBoolean(false);
    		}
        }
        // A missing location fix blocks the search, because the result screen is given the
        // coordinates below.
        if(store.lastKnownLocation == null){
            Toast.makeText(this, "Still trying to find current location.",
                    Toast.LENGTH_LONG).show();
        }
        
        else if(Util.isOnline(this)){
            // The store runs the search before the result screen starts; the reader must use the
            // same extra keys, spaces included, and searchKey 2.
            store.search(2);
            Intent pharmacyIntent = new Intent(this, SearchResultBaseActivity.class);
            pharmacyIntent.putExtra("searchKey", 2);
            pharmacyIntent.putExtra("lat value",store.lastKnownLocation.getLatitude());
            pharmacyIntent.putExtra("lng value",store.lastKnownLocation.getLongitude());
            pharmacyIntent.putExtra("usecurrentloc", useCurrentLoc);
            startActivity(pharmacyIntent);
        }
        else{
            showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ListStore ls = ListStore.getInstance();
        Address a = null;
        params = ls.getSearchParams(2);
        // Extras are read again on every resume: a bundle without a name resets the stored name to
        // empty, while a missing bundle leaves it alone.
        Bundle b = getIntent().getExtras();
        String pName = "";
        if(b != null){
            a = b.getParcelable("address");
            if(a != null){
                // Only a non-null address replaces the user-defined address in the store.
                ls.setUserDefinedAddr(a);
            }
            pName = b.getString("nameinput");
            if(pName == null){
            	pName = "";
            }
            params.setName(pName);
            
        }
        //set the name
    	if(pName.equals("")){
			nameTextView.setText(getResources().getString(R.string.text_view_pharmacy_name));
		} else {
			nameTextView.setText(pName);
		}
    	// Tag "2" is the same number as the params slot this screen uses.
    	nameTextView.setTag("2");
    	
        boolean allHours = params.getAllHours();

        // Restores the checkbox from params before the new listener is attached; from then on the
        // listener keeps params in step with each toggle.
        allHourOption.setChecked(allHours);
        allHourOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton b, boolean checked) {
				
				params.setBoolean(checked);
			}
		});
     
        ellipsizeText(ls.address);
        // When offline, the flipper shows child 1 and both the location check and the resume flag
        // are skipped.
        if(!Util.isOnline(this)){
            vFlip.setDisplayedChild(1);
        }
        else{
            // The sentinel "Location Not Found" is matched as an exact string; on a match, dialog
            // 3 shows and the search button is disabled.
            if(ls.address!=null && ls.address.equals("Location Not Found")){
                showDialog(3);
                disableSbut = true;
            }
            try{
                // Allows mTimer to send its message until onPause clears it.
                Util.isPharmacySearchResume = true;
            }catch(Exception e){
                Log.e("HealthListingsSearchActivity", "Unable to resume Ads " + e.toString());
            }
        }
        
    }
    
    @Override
    public void onPause() {
        // Cleared before super.onPause, so a timer that wakes during the pause sends nothing.
        Util.isPharmacySearchResume = false;
    	super.onPause();
    }
    
}
