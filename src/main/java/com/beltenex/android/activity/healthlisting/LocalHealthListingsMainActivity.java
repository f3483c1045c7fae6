/*
 * Shows the local health listings start screen with three image buttons for physicians, pharmacies
 * and hospitals. Tapping a button records the search type in mSearchTerm and opens a context menu
 * that asks how to pick the location. The chosen menu item starts a search activity or a name
 * input activity that carries the search type, after an online check; if offline, it shows a
 * network error dialog whose retry clicks the same button again. A handler and a timer runnable
 * pace ad rotation while the screen is resumed, and each resume also sends page tracking.
 */
package com.beltenex.android.activity.healthlisting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.activity.article.ArticleActivity;
import com.beltenex.android.activity.healthlisting.search.HospitalSearchActivity;
import com.beltenex.android.activity.healthlisting.search.NameInputActivity;
import com.beltenex.android.activity.healthlisting.search.PharmacySearchActivity;
import com.beltenex.android.activity.healthlisting.search.PhysicianSearchActivity;
import com.beltenex.android.base.BaseAdActivity;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;

import java.util.Hashtable;

public class LocalHealthListingsMainActivity extends BaseAdActivity implements View.OnClickListener,

	MenuItem.OnMenuItemClickListener {
	
	protected static final String TAG = "LocalHealthListingsMainActivity";
	public static final int PHYSICIAN = 1;
	public static final int PHARMACY = 2;
	public static final int HOSPITAL = 3;
	protected RelativeLayout logoLayout;
	private int mSearchTerm = 0;// 1 for Physican Clinic, 2 Pharmacy, 3
	// Hospital
	private ImageView hospitalButton;
	private ImageView pharmacyButton;
	private ImageView physicianButton;
	private TextView disclaimer;
	/**
	 * Number of seconds that mTimer sleeps before it asks for the next ad.
	 */
	protected int rotate;
	public SafeViewFlipper vFlipper;
	protected static final int GET_NEXT_AD = 5;
	/**
	 * Starts a new thread that runs mTimer for each START_TIMER message, so the sleep in mTimer
	 * happens off the main thread.
	 */
	public Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case START_TIMER:
				Thread t = new Thread(mTimer);
				t.start();
				break;
			}
		}
	};
	protected boolean mIsTimerStart;
	protected static final int START_TIMER = 6;
	/**
	 * Counts itself in Util.adLHLCounter and sleeps rotate seconds (rotate 10 gives 10000 ms). It
	 * then asks h for the next ad only if it is the only timer counted and the screen is still
	 * resumed. Because of mIsTimerStart, a run that starts while another is sleeping returns at
	 * once.
	 */
	Runnable mTimer = new Runnable() {
		public void run() {
			if (!mIsTimerStart) {
				mIsTimerStart = true;
				Util.adLHLCounter++;
				try {
					Thread.sleep(rotate * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mIsTimerStart = false;
				if (Util.adLHLCounter == 1 && Util.isLHLResume) {
					h.sendEmptyMessage(GET_NEXT_AD);
				}
				Util.adLHLCounter--;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set Main Layout
		setContentView(R.layout.layout_local_health_listings);
		
		//Associate local variables to view components
		init();
		
		//Set long click listeners for 3 image buttons to trigger context menu
		registerForContextMenu(hospitalButton);
		registerForContextMenu(pharmacyButton);
		registerForContextMenu(physicianButton);

		disclaimer = findViewById(R.id.lhl_disclaimer);
		
		//Format disclaimer link
		SpannableString str = (SpannableString) SpannableString
				.valueOf(" See additional information.");
		// Indices 1 to 27 (end exclusive) cover the 26 characters of "See additional information",
		// so the leading space and the final period stay without an underline.
		str.setSpan(new UnderlineSpan(), 1, 27,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		disclaimer.setOnClickListener(this);
		disclaimer.append(str);

		initializeAds("602", "1006", "", "");
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			// Lets mTimer request the next ad; onPause clears the flag again before the base pause
			// runs.
			Util.isLHLResume = true;
		} catch (Exception e) {
			Log.e(TAG, "Unable to resume Ads " + e.toString());
		}
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		dic.put("pageName", "webmdandroid/hl-main");
		dic.put("prop5", "a-hl");
		dic.put("prop6", "a-hl");
		Tracking.getInstance(this).OmnitureTracking(dic);
	}
	
	@Override
	public void onPause() {
		Util.isLHLResume = false;
		super.onPause();
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Defers to the base class first and builds a dialog here only when that returns null,
		// either the logo dialog (id 1) or the network error dialog.
		Dialog dialog = super.onCreateDialog(id, args);
		if (dialog == null) {
			switch (id) {
			case 1:
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(R.layout.layout_dialog, null);
				dialog = new BelteNexDialog.Builder(this).create("lhl");
				break;
			case R.id.SHOW_NETWORK_ERROR_DIALOG:
				dialog = DialogUtil.createNetworkErrorDialog(this, networkError);
				break;
			}
		}
		return dialog;
	}

	public INetworkError networkError = new INetworkError() {
		@Override
		public void tryAgain() {
			// Clicking the last chosen button again reopens its location menu, so the user repeats
			// the same search; while mSearchTerm is still 0, nothing happens.
			switch (mSearchTerm) {
			case PHYSICIAN: {
				physicianButton.performClick();
				break;
			}
			case PHARMACY: {
				pharmacyButton.performClick();
				break;
			}
			case HOSPITAL: {
				hospitalButton.performClick();
				break;
			}
			}
		}

		@Override
		public void showNetworkErrorScreen() {
			vFlipper.setDisplayedChild(1);
		}
	};

	/**
	 * Returns true if either the Wi-Fi or the mobile network is connected; otherwise it shows
	 * dialog 2 and returns false.
	 */
	public boolean chkStatus() {
		boolean isNetwork = true;
		final ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		final NetworkInfo wifi = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		final NetworkInfo mobile = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// A network type the device lacks is reported as null
		if ((wifi == null || !wifi.isConnected())
				&& (mobile == null || !mobile.isConnected())) {
			isNetwork = false;
			showDialog(2);
		}
		return isNetwork;
	}

	private void init() {
		hospitalButton = findViewById(R.id.healthListHori3);
		hospitalButton.setOnClickListener(this);

		pharmacyButton = findViewById(R.id.healthListHori2);
		pharmacyButton.setOnClickListener(this);

		physicianButton = findViewById(R.id.healthListHori1);
		physicianButton.setOnClickListener(this);

		vFlipper = findViewById(R.id.lhl_SafeViewFlipper);
		logoLayout = findViewById(R.id.RelativeLogoLayout);
		logoLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A short tap is turned into a long click so the registered context menu opens;
		// onCreateContextMenu also sets mSearchTerm from the pressed view.
		if (v.equals(hospitalButton)) {
			mSearchTerm = HOSPITAL;
			hospitalButton.performLongClick();
		} else if (v.equals(pharmacyButton)) {
			mSearchTerm = PHARMACY;
			pharmacyButton.performLongClick();
		} else if (v.equals(physicianButton)) {
			physicianButton.performLongClick();
			mSearchTerm = PHYSICIAN;
		} else if (logoLayout.equals(v)) {
			showDialog(1);
		} else if (v.equals(disclaimer)) {
			// The disclaimer opens an article screen with a fixed URL and title.
			Intent i = new Intent(LocalHealthListingsMainActivity.this,
					ArticleActivity.class);
			String url = "http://www.m.healthinfo.example/about-policies/additional-info";
			i.putExtra("URL", url);
			i.putExtra("Title", "Additional Information");
			startActivity(i);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (!Util.isOnline(this)) {
			showDialog(R.id.SHOW_NETWORK_ERROR_DIALOG);
		} else {
			Intent intent = null;
			switch (item.getItemId()) {
			case R.id.menu_item_use_current_location: {
				switch (mSearchTerm) {
				case PHYSICIAN:
					intent = new Intent(LocalHealthListingsMainActivity.this,
							PhysicianSearchActivity.class);
					break;
				case PHARMACY:
					intent = new Intent(LocalHealthListingsMainActivity.this,
							PharmacySearchActivity.class);
					break;
				case HOSPITAL:
					intent = new Intent(LocalHealthListingsMainActivity.this,
							HospitalSearchActivity.class);
					break;
				}
				// searchKey is sent as an int here but as a String in the enter-location branch,
				// so a receiver has to read it with the matching extra type.
				intent.putExtra("usecurrentloc", 1);
				intent.putExtra("searchKey", mSearchTerm);
				startActivity(intent);
			}
				break;
			case R.id.menu_item_enter_location:
				intent = new Intent(LocalHealthListingsMainActivity.this,
						NameInputActivity.class);
				intent.putExtra("usecurrentloc", 0);
				intent.putExtra("searchKey", "" + mSearchTerm);
				startActivity(intent);
				break;
			}
		}
		// Always reports the item as handled, including when offline.
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// A direct long press skips onClick, so take the search type from the pressed button
		if (v.equals(hospitalButton)) {
			mSearchTerm = HOSPITAL;
		} else if (v.equals(pharmacyButton)) {
			mSearchTerm = PHARMACY;
		} else if (v.equals(physicianButton)) {
			mSearchTerm = PHYSICIAN;
		}
		menu.setHeaderTitle(R.string.chose_location_header);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.health_listing_context, menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Returning false leaves the item unconsumed, so normal menu dispatch continues.
		return false;
	}
}
