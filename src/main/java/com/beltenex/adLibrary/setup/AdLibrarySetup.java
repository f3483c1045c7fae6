/*
 * Holds the ad library's configuration. Flags and the refresh time live in memory, while the
 * session timeout, ad directory path and ad-activity visibility are read from and written to
 * AdLibrarySetting. Subclasses decide whether setup is complete.
 */
package com.beltenex.adLibrary.setup;

import android.content.Context;

import com.beltenex.adLibrary.exception.AdLibrarySetupNotCompletedException;
import com.beltenex.adLibrary.util.AdLibrarySetting;
import com.welrafen.wbmdcommons.logging.Trace;

import java.lang.ref.WeakReference;

public abstract class AdLibrarySetup {
	public static String TAG = "AdLibrarySetup";
	private static final int DEFAULT_AD_REFRESH_TIME_SECONDS = 60; // 60 seconds
	private boolean isMocean = false;
	private boolean isAdDirectoryPathSet = false;
	/**
	 * The context is held weakly, so getApplicationContext can return null once it has been
	 * collected.
	 */
	private WeakReference<Context> mApplicationContext;
	
	private AdLibrarySetting mAdLibrarySetting;
	
	private int refreshTime = DEFAULT_AD_REFRESH_TIME_SECONDS;
	
	public AdLibrarySetup(Context applicationContext){
		mApplicationContext = new WeakReference<Context>(applicationContext);
		mAdLibrarySetting = AdLibrarySetting.getInstance(applicationContext);
	}
	
	public abstract boolean isAdLibrarySetupComplete() throws AdLibrarySetupNotCompletedException;
	
	public String closeAdActivitySharedKeyString(){
	    return "fullScreenAdActivityKeyString";
	}
	
	public boolean isAdActivityVisible(){
		// Only the stored string "true" counts as visible; a missing setting defaults to "false".
		return mAdLibrarySetting.getSetting("isAdActivityVisible", "false").equals("true");
	}
	
	public void setIsMocean(boolean isMocean){
		this.isMocean = isMocean;
	}

	public void setRefreshTime(int refreshTime){
		// Zero or negative values fall back to 60 seconds; for example, -5 gives 60.
		this.refreshTime = refreshTime <= 0 ? DEFAULT_AD_REFRESH_TIME_SECONDS : refreshTime;
	}
	
	public int getRefreshTime(){
		return refreshTime;
	}
	
	public boolean getIsMocean(){
		return isMocean;
	}

	public void setSessionTimeoutDuration(String sessionOutDuration) {
        mAdLibrarySetting.saveSetting("ad_session_time", sessionOutDuration);
	}

	public String getSessionTimeoutDuration() {
		return mAdLibrarySetting.getSetting("ad_session_time", "");
	}
	
	public void setAdDirectoryPath(String adDirectoryPath) {
        // A null or blank path only clears the flag and leaves any saved path in storage as it is.
        if(adDirectoryPath == null || adDirectoryPath.trim().equals("")){
            isAdDirectoryPathSet = false;
        }else{
            isAdDirectoryPathSet = true;
            Trace.d(TAG, "AdDirectoryPath : " + isAdDirectoryPathSet);
            mAdLibrarySetting.saveSetting("ad_directory_path", adDirectoryPath);
        }
    }
	
	public String getAdDirectoryPath() {
		return mAdLibrarySetting.getSetting("ad_directory_path", "");
	}
	
	public Context getApplicationContext(){
		return mApplicationContext.get();
	}
	
	
}
