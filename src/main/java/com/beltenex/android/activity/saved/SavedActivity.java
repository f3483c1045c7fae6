/*
 * Shows the saved-items list by reusing the SearchListActivity screen, with its tab bar and search
 * button hidden and a saved icon and title shown instead. onCreate reads optional prop20/prop32
 * extras. onResume sends them with the page name to Tracking and then reloads the list through
 * getDataAndDisplay. onPause clears them, so they are reported only on the first resume after
 * launch. A separate ad timer thread, started by a START_TIMER message to h, sleeps for rotate
 * seconds and may post GET_NEXT_AD back to h, coordinating through the static Util.isSavedResume
 * and Util.adSavedCounter values.
 */
package com.beltenex.android.activity.saved;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;

import java.util.Hashtable;

public class SavedActivity extends SearchListActivity {
	
	/**
	 * Message code the timer posts to h when a rotation period ends.
	 */
	protected static final int GET_NEXT_AD = 5;
	protected static final int START_TIMER = 6;
	private final String _pageName = "health-app.example/app-wbmd/saved";
	private String prop20Value="";
	private String prop32Value="";
	private View adView;
	/**
	 * True while mTimer is sleeping; a second run that starts during that sleep returns at once
	 * without counting or sleeping.
	 */
	protected boolean mIsTimerStart;
	/**
	 * Rotation period in seconds; mTimer sleeps rotate * 1000 ms, so 30 waits 30000 ms, and the
	 * default 0 does not wait at all.
	 */
	protected int rotate;
	protected Button searchButton;
	protected LinearLayout tabLayout;
	
	
			/**
			 * Each START_TIMER message starts a new thread for mTimer, so the sleep never blocks
			 * the thread the handler runs on.
			 */
			public Handler h = new Handler() {
		        @Override
		        public void handleMessage(Message msg) {

		            switch (msg.what) {

		            case START_TIMER:
		                // 4 Start new thread
		                Thread t = new Thread(mTimer);
		                t.start();
		                break;
		            }

		        }
		    };
		    /**
		     * Util.adSavedCounter counts timer runs in flight across instances, and a run asks for
		     * a new ad only if it is the last one left and the screen is resumed. Example: two
		     * overlapping runs raise the counter to 2; the first to wake sees 2 and stays quiet,
		     * then drops it to 1, so only the second sends GET_NEXT_AD.
		     */
		    Runnable mTimer = new Runnable() {

		        @Override
		        public void run() {
		            // 1 if already running then no execution
		            if (!mIsTimerStart) {
		                // 2 Running
		                mIsTimerStart = true;
		                // 6 Increase ad counter
		                Util.adSavedCounter++;
		                // 3 Sleep for desired time
		                try {
		                    Thread.sleep(rotate * 1000);
		                } catch (InterruptedException e) {
		                    e.printStackTrace();
		                }
		                // 4 Stopped
		                mIsTimerStart = false;
		                // 7 get ad on appResume 
		                if (Util.adSavedCounter == 1 && Util.isSavedResume) {
		                    // 5 Send message to get new ad
		                    h.sendEmptyMessage(GET_NEXT_AD);
		                }
		                // 8 Decrease ad counter
		                Util.adSavedCounter--;
		            }
		        }
		    };
			/**
			 * setContentView runs before super.onCreate, so the layout already exists when the
			 * superclass's onCreate runs.
			 */
			public void onCreate(Bundle savedInstanceState) {
				setContentView(R.layout.layout_search);
			super.onCreate(savedInstanceState);
			
			Bundle b = this.getIntent().getExtras();
			
			// Extras are optional; without them both values stay "" and are left out of tracking.
			if (this.getIntent().getExtras() != null)
			{	
				prop20Value = b.getString("prop20");
				prop32Value= b.getString("prop32");
			
			}
			
			
			
			tabLayout = findViewById(R.id.tabLayout);
			searchTextView = (TextView) findViewById(R.id.searchTextView);
			searchButton = findViewById(R.id.magnifier);
			ImageView hlSection = findViewById(R.id.hl_section);
			hlSection.setImageResource(R.drawable.icon_saved);
			tabLayout.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);

			searchTextView.setText("Saved");
			
			// These inherited settings are made here because getDataAndDisplay, which runs in
			// onResume, comes after onCreate.
			showSavedList = true;
			this.setCurrentType(5);
		
			initializeAds("606", "1006", "", "", "");
			
			}
		
		public void onResume()
		{
			super.onResume();
			// Set before tracking and loading, so from here on a timer that wakes up may request
			// the next ad.
			Util.isSavedResume = true;
			Hashtable dic = new Hashtable();
			dic.put("pageName", _pageName);
			// Null or empty values are omitted, so a launch without extras sends only pageName,
			// prop5 and prop6.
			if(prop20Value != null && !prop20Value.equalsIgnoreCase("")){
				dic.put("prop20", prop20Value);
			}
			if(prop32Value != null && !prop32Value.equalsIgnoreCase("")){
				dic.put("prop32", prop32Value);
			}
			dic.put("prop5","web_account");
			dic.put("prop6","mobile app");

			Tracking.getInstance(this).OmnitureTracking(dic);
			getDataAndDisplay();
		}
		public void onPause()
		{
			// Cleared first, so a timer that wakes after the pause does not request an ad.
			Util.isSavedResume = false;
			super.onPause();
			// Reset so the launch values are reported only once; later resumes send only the page
			// name and the fixed props.
			prop20Value=""; 
			prop32Value="";
			
		}

		
}
