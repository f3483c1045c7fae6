/*
 * Broadcast receiver that stores the intent's "app_background_time" extra in AdLibrarySetting
 * under "ad_app_background_time_shared_pref", replacing the previous value.
 */
package com.beltenex.adLibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.beltenex.adLibrary.util.AdLibrarySetting;

public class AdLibraryReceiver extends BroadcastReceiver {

	private static final String TAG = "AdLibraryReceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
		
		AdLibrarySetting adLibrarySetting = AdLibrarySetting.getInstance(context);
		
		// getExtras() returns null for an intent without extras, which throws here. A missing key
		// saves null.
		String appBackgroundTime = intent.getExtras().getString("app_background_time");

		Log.d(TAG, "appBackgroundTime : "+appBackgroundTime);
		
		adLibrarySetting.saveSetting("ad_app_background_time_shared_pref", appBackgroundTime);
	}

}
