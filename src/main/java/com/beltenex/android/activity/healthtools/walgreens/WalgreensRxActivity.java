/*
 * Landing screen for prescriptions with two buttons: the top one opens the refill flow and the
 * bottom one opens the transfer flow, each without extras. On every resume it records a page view
 * under the "prescriptions" section. If the launching intent carries a true "Show_Error" extra, it
 * also shows a generic error dialog.
 */
package com.beltenex.android.activity.healthtools.walgreens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.R;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;

import java.util.HashMap;

public class WalgreensRxActivity extends BaseActionBarActivity {

	private View mRefillButton;
	private View mTransferButton;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.walgreens_activity);
		
		// Enables up navigation and the home button, shows the app icon, and sets the title from
		// the prescriptions label; navigation mode 0 is the action bar's standard mode.
		configureActionBar();
		
		mRefillButton = findViewById(R.id.top_button);
		mRefillButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(WalgreensRxActivity.this, WalgreensRefillRxActivity.class);
        		startActivity(i);
			}
		});
		
		mTransferButton = findViewById(R.id.bottom_button);
		mTransferButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(WalgreensRxActivity.this, WalgreensTransferRxActivity.class);
		   		 startActivity(i);
			}
		});
	}
	
    private void configureActionBar() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setIcon(R.drawable.beltenex_icon);		
		getSupportActionBar().setNavigationMode(0);
		getSupportActionBar().setTitle(getString(R.string.label_prescriptions));
	} 
	
	public void onResume() {
    	super.onResume();
    	         
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        // The section is set before the page call, so the page view is recorded under it.
        tracking.setCurrentSection("prescriptions");      
        HashMap<String,String> data = new HashMap<String,String>();
		data.put("pageName", "prescriptions");
        tracking.pageTrackingWithDictionary(data, this);
        
        // This check runs on every resume, not only on creation, so while the intent keeps a true
        // "Show_Error" the dialog appears again each time the screen resumes.
        Intent i = getIntent();
        
        if (i != null) {
        	Bundle b = i.getExtras();
        	
        	if (b != null) {
        		if (b.getBoolean("Show_Error")) {
        			try {
						// The dialog is built and shown in one expression and is not kept in a
						// field.
						DialogUtil.showAlertDialog("I'm Sorry","Something has gone wrong on our end. Please try again soon.", this).show();
					} catch (Exception ex) {
						ex.printStackTrace();
						Trace.i("WalgreensRxActivity", "Failed to show error dialog");
					}
        		}
        	}
        }
    }
}
