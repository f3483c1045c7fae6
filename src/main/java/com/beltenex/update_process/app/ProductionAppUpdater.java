/*
 * Decides from three version numbers whether the app needs a mandatory or an optional update and,
 * if so, posts the matching dialog to the main thread through the UI callback. performAppUpdate
 * stores the local and minimum versions that isAppVersionMandatory later compares, so it must run
 * first for that answer to mean anything. Optional prompts are further throttled by
 * didMinimumTimeElapse. That check measures the time since the last saved date from AppData and
 * compares it with the configured hours gap.
 */
package com.beltenex.update_process.app;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.beltenex.update_process.ui.CreateDialog;
import com.beltenex.update_process.ui.UI;

public class ProductionAppUpdater implements UpdateApp {
    public static final String MINIMUM_TIME_WARNING = "Minimum time since last optional update has not elapsed. Halting.";

    /**
     * Sentinel meaning no test time was injected, so didMinimumTimeElapse reads the system clock.
     */
    private static long DEFAULT_CURRENT_TIME = -1;

    private int localVersion;
    private int minimumVersion;
    /**
     * Set only when an optional prompt is suppressed by the time gap; otherwise it stays null.
     */
    private String output;

    private long currentTime = DEFAULT_CURRENT_TIME;

    private final UI callback;
    private final Context context;
    private final CreateDialog dialogCreator;
    private AppData appData;

    public ProductionAppUpdater(Context context, CreateDialog dialogCreator, UI callback, AppData appData) {
        this.callback = callback;
        this.context = context;
        this.dialogCreator = dialogCreator;
        this.appData = appData;
    }

    @Override
    public void performAppUpdate(int localVersion, int remoteVersion, int minimumVersion) {
        this.localVersion = localVersion;
        this.minimumVersion = minimumVersion;

        // Mandatory takes precedence. With remote 7 and minimum 6, local 5 gives the mandatory
        // dialog, local 6 gives the optional one, and local 7 gives neither.
        if( isAppUpdateMandatory( localVersion, minimumVersion)) {
            showMandatoryUpdate();
        }
        else if( isAppUpdateOptional( localVersion, remoteVersion, minimumVersion)) {
            showOptionalUpdate();
        }
    }

    @Override
    public boolean isAppVersionMandatory() {
        return localVersion < minimumVersion;
    }

    /**
     * Predicts the same outcome as performAppUpdate without showing anything. When an optional
     * update is possible, it consumes any time set with setCurrentTime, so the next check reads
     * the system clock.
     */
    @Override
    public boolean willShowUI(int localVersion, int remoteVersion, int minimumVersion) {
        boolean isOptionalUpdatePossible = isAppUpdateOptional( localVersion, remoteVersion, minimumVersion) && didMinimumTimeElapse();
        return isAppUpdateMandatory(localVersion, minimumVersion) || isOptionalUpdatePossible;
    }

    private void showOptionalUpdate() {
        if ( didMinimumTimeElapse() == false ) {
            Log.i("BelteNexUpdateProcess", MINIMUM_TIME_WARNING);
            output = MINIMUM_TIME_WARNING;
        }
        else if ( callback != null && context != null && dialogCreator != null ) {

            // This behavior is to ensure showing the Dialog occurs only on the UI thread
            Handler h = new Handler(context.getMainLooper());
            h.post(new Runnable() {
                public void run() {
                    // An empty URL is passed to the dialog when no AppData is configured.
                    String updateUrl = "";

                    if(appData != null) {
                        updateUrl = appData.getAppUpdateUrl();
                    }

                    callback.displayDialog( dialogCreator.createOptionalUpdateDialog(context, updateUrl));
                }
            });
        }
        else {
            logNullMessage();
        }
    }
    
    /**
     * Returns false when there is no AppData or save date, so optional prompts never show without
     * a stored date. Example: previous time 1,000, current time 172,801,000 and 48 hours give an
     * elapsed time of 172,800,000, which equals the threshold and counts as elapsed.
     */
    private boolean didMinimumTimeElapse() {
    	boolean didElapse = false;
    	
    	if ( appData != null && appData.getSaveDate() != null) {
    		if ( currentTime == DEFAULT_CURRENT_TIME ) {
    			currentTime = System.currentTimeMillis();
    		}
    		
    		long previousTime = appData.getSaveDate().getLastDateInMillisecondsSince1970utc();
    		long timeElapsed = currentTime - previousTime;

            // This is long arithmetic: 48 hours gives 172,800,000. Values above 596 hours do not
            // overflow.
            long hoursToMilliseconds = (long) appData.getHoursBetweenOptionalUpdatePopups() * 60 * 60 * 1000;

    		// Resetting here makes an injected time apply to one check only.
    		currentTime = DEFAULT_CURRENT_TIME;
    		
    		didElapse = timeElapsed >= hoursToMilliseconds;
    	}
    	
    	return didElapse;
    }

    /**
     * Overrides the clock for the next elapsed-time check only, in milliseconds since 1970 UTC.
     */
    public void setCurrentTime( long millisecondsTimeSince1970Utc ) {
        currentTime = millisecondsTimeSince1970Utc;
    }
        
    private void showMandatoryUpdate() {
        if ( callback != null && context != null && dialogCreator != null ) {

            // This behavior is to ensure showing the Dialog occurs only on the UI thread
            Handler h = new Handler(context.getMainLooper());
            h.post(new Runnable() {
                public void run() {
                    String updateUrl = "";

                    if(appData != null) {
                        updateUrl = appData.getAppUpdateUrl();
                    }

                    callback.displayDialog(dialogCreator.createMandatoryUpdateDialog(context, updateUrl));
                }
            });
        }
        else {
            logNullMessage();
        }
    }

    private void logNullMessage() {
        Log.e("BelteNexUpdateProcess", "ProductionAppUpdater was not configured correctly. Context, dialog creator, or UI callback was null.");
    }
    
    public String getOutput() {
        return output;
    }

    private boolean isAppUpdateOptional(int localVersion, int remoteVersion, int minimumVersion) {
        return localVersion < remoteVersion && localVersion >= minimumVersion;
    }

    private boolean isAppUpdateMandatory(int localVersion, int minimumVersion) {
        return  localVersion < minimumVersion;
    }

}
