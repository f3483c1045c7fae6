package com.beltenex.update_process.updater;

import android.util.Log;

import com.beltenex.update_process.app.UpdateApp;
import com.beltenex.update_process.content.UpdateContent;
import com.beltenex.update_process.legal.UpdateLegal;
import com.beltenex.update_process.rate.NullRate;
import com.beltenex.update_process.rate.Rate;
import com.beltenex.update_process.remote.GetRemoteData;
import com.beltenex.update_process.remote.RemoteVersionData;
import com.beltenex.update_process.share.NullShare;
import com.beltenex.update_process.share.Share;
import com.beltenex.update_process.util.Constants;

/**
 * The main brain of this update process. Controls all pieces of the 
 * update process.
 * 
 */
public final class MasterUpdater {
    private final GetRemoteData remote;
    private final UpdateApp appUpdater;
    private final UpdateContent contentUpdater;
    private final UpdateLegal legalUpdater;
    private final Rate rate;
    private final Share share;
    public static final String REMOTE_DATA_NULL_MESSAGE = "Remote data returned null. Cannot continue update.";
	/**
	 * Static and shared by all instances; it holds the last failure message and is never reset
	 * here.
	 */
	public static String output = "";
    private RemoteVersionData remoteVersionData;
    private int localContentVersion;
    private int localLegalVersion;
    private String remoteUrl;
    
    

    public MasterUpdater(GetRemoteData remote, UpdateApp appUpdater, UpdateContent contentUpdater, 
    		UpdateLegal legalUpdater, Rate rate, Share share) {
        this.remote = remote;
        this.appUpdater = appUpdater;
        this.contentUpdater = contentUpdater;
        this.legalUpdater = legalUpdater;
        // Null rate or share are replaced by NullRate and NullShare, so runRateAndShare can call
        // them without null checks.
        this.rate = rate == null ? new NullRate() : rate;
        this.share = share == null ? new NullShare() : share;
    }

    /**
     * This method runs the entire update process. It determines if the app needs to
     * updated and whether or not the content and legal need to be updated.
     * @param appBaseUrl - The base url the app gets its update information.
     * @param localAppVersion - The local app version.
     * @param localContentVersion - The local content version.
     * @param localLegalVersion - The local legal version.
     */
    public void update(String appBaseUrl, int localAppVersion, int localContentVersion, int localLegalVersion) {
        this.localContentVersion = localContentVersion;
        this.localLegalVersion = localLegalVersion;
        this.remoteUrl = appBaseUrl;
        boolean willShowUI = false;
        
        //Remote data is only fetched if it hasn't been fetched already
        if (remoteVersionData == null)
            remoteVersionData = remote.getRemoteData(appBaseUrl);

        // Fetched data is kept for the life of this instance, so later calls reuse it even with a
        // different appBaseUrl.
        if (remoteVersionData != null){
            // Versions arrive as strings and are truncated: "4.9" becomes 4. A missing or
            // non-numeric value throws.
            int remoteAppVersion = (int) Double.parseDouble(remoteVersionData.getAppVersion());
            int remoteMinAppVersion = (int) Double.parseDouble(remoteVersionData.getMinAppVersion());

            //This does the in-app update piece of the update process and determines if a popup will be shown
            appUpdater.performAppUpdate(localAppVersion, remoteAppVersion, remoteMinAppVersion);
            //If the app version is mandatory or a popup will be shown, don't do the rest of the update process
            if (!(appUpdater.isAppVersionMandatory() || appUpdater.willShowUI(localAppVersion, remoteAppVersion, remoteMinAppVersion))){
                // Content and legal run only when the app step neither forces an update nor shows
                // a popup.
                willShowUI = updateContentLegal();

                // Rate and share run only when legal shows no popup.
                if (!willShowUI)
                    runRateAndShare();
            }
        }
        else {
        	Log.e(Constants.TAG, REMOTE_DATA_NULL_MESSAGE);
        	System.out.println(Constants.TAG + ": " + REMOTE_DATA_NULL_MESSAGE);
        	output = REMOTE_DATA_NULL_MESSAGE;
        }
    }
    
    /**
     * Null until a fetch succeeds.
     */
    public RemoteVersionData getRemoteVersionData() {
		return remoteVersionData;
	}
    
    /**
     * Sets the remote URL and local content/legal versions for this instance.
     * @param appBaseUrl - The app remote URL.
     * @param localContentVersion - The local content version.
     * @param localLegalVersion - The local legal version.
     */
    public void setContentAndLegal(String appBaseUrl, int localContentVersion, int localLegalVersion){
    	// Lets updateContentLegal run on its own; remoteUrl is used only if no data was fetched
    	// yet.
    	remoteUrl = appBaseUrl;
    	this.localContentVersion = localContentVersion;
    	this.localLegalVersion = localLegalVersion;
    }
    
    /**
     * Performs the content and legal update process.
     * @return A boolean indicating whether or not a popup will be shown for the user.
     */
    public boolean updateContentLegal(){
    	boolean willShowUI = false;
    	
		if (remoteVersionData == null)
            remoteVersionData = remote.getRemoteData(remoteUrl);

		// Content is updated before legal, and only the legal step decides the returned popup
		// flag.
		if (remoteVersionData != null){
			//First perform the Content update.
			updateContent(remoteVersionData, localContentVersion);

			//Then perform the Legal update, which tells whether a popup will be shown.
			willShowUI = updateLegal(remoteVersionData, localLegalVersion);
		}
		else {
			Log.e(Constants.TAG, REMOTE_DATA_NULL_MESSAGE);
			System.out.println(Constants.TAG + ": " + REMOTE_DATA_NULL_MESSAGE);
			output = REMOTE_DATA_NULL_MESSAGE;
		}
		
		return willShowUI;
    }

    //Runs the runRate method and the runShare method if
    //there aren't any Dialogs that will be displayed
    private void  runRateAndShare(){
        rate.runRate();

        // Share runs only when rate shows no dialog.
        if (!rate.willShowUI()){
            share.runShare();
        }
    }

    //Runs the legal update process and returns whether the legal updater will display UI.
    private boolean updateLegal(RemoteVersionData versionData, int localLegalVersion) {
        // Version and type are truncated to int, e.g. "2.0" becomes 2.
        int remoteLegalVersion = (int) Double.parseDouble(versionData.getLegalVersion());
        int remoteLegalType = (int) Double.parseDouble(versionData.getLegalType());
        String legalBaseUrl = versionData.getLegalUrl();

        legalUpdater.performLegalUpdate(legalBaseUrl, localLegalVersion, remoteLegalVersion, remoteLegalType);

        return legalUpdater.willShowUI(localLegalVersion, remoteLegalVersion, remoteLegalType);
    }


    //Passes the local and remote content versions and the content url to the content updater.
    private void updateContent(RemoteVersionData versionData, int localContentVersion) {
        // Same truncation as the other versions; the content step never affects the popup flag.
        int remoteContentVersion = (int) Double.parseDouble(versionData.getContentVersion());
        String contentBaseUrl = versionData.getContentUrl();

        contentUpdater.performContentUpdate(contentBaseUrl, localContentVersion, remoteContentVersion);
    }
}
