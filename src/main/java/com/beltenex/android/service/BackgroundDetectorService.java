/*
 * Detects when the app's process leaves the foreground, records the time in Settings, and lets
 * registered listeners act on a later return. onCreate starts a worker thread that checks the
 * running processes for the app package every 30 seconds. Once that process is no longer
 * foreground, it saves the time and a backgrounded flag and stops the service. runOnResume reads
 * the saved state: if Settings reports a return from the background, it notifies each listener
 * with the saved time, clears the flag and restarts the service. State is shared through the
 * static service reference, the static listener map and Settings.
 */
package com.beltenex.android.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.beltenex.android.settings.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackgroundDetectorService extends Service {

    private static final String APP_PACKAGE = "com.beltenex.android";
    /**
     * 30000 ms is 30 seconds, so the recorded background time can lag the real moment by up to
     * that much.
     */
    private static final int TIME_BETWEEN_BACKGROUND_CHECKS_MILLISECONDS = 30000;

    /**
     * Set in the constructor and cleared in onDestroy; runOnResume treats null as no running
     * service.
     */
    public static BackgroundDetectorService service;

    /**
     * Keyed by id, so adding an existing id replaces that listener rather than notifying it twice.
     */
    private static Map<String, OnResumingFromBackground> listeners = new HashMap<>();
    private final IBinder binder = new LocalBinder();

    /**
     * Read and written only through the synchronized accessors, because the worker thread checks
     * it while other calls may change it.
     */
    private boolean keepRunning = true;

    private Runnable mProcess = new Runnable() {
        @Override
        public void run() {
            // The loop ends when findStatusOfApp clears keepRunning or when Settings reports a
            // return from the background.
            while (isKeepRunning()) {
                findStatusOfApp();

                if(Settings.singleton(service).getIsReturningFromBackground()) {
                    break;
                }

                try {
                    Thread.sleep(TIME_BETWEEN_BACKGROUND_CHECKS_MILLISECONDS);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged, and the loop goes on checking.
                    e.printStackTrace();
                }
            }

            // The reference is null if onDestroy has already run.
            if (service != null) {
                service.stopSelf();
            }
        }
    };

    /**
     * Declare the interface. The method onResumingFromBackground(Context context, long backgroundTime)
     * is called from runOnResume when the app returns from the background.
     */
    public interface OnResumingFromBackground {
        void onResumingFromBackground(Context context, long backgroundTime);
    }

    public BackgroundDetectorService() {
        service = this;
        setKeepRunning(true);
    }

    public static void addListener(String id, OnResumingFromBackground listener) {
        listeners.put(id, listener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // onCreate runs once per service instance, so each instance starts a single worker thread.
        new Thread(mProcess).start();
    }

    private void findStatusOfApp() {
        ActivityManager.RunningAppProcessInfo currentAppInfo;
        ActivityManager aManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = aManager.getRunningAppProcesses();
        boolean isAppInBackground;

        // With no process list there is nothing to judge this round; the loop retries after the
        // sleep.
        if (procInfos == null) {
            return;
        }

        for (int i = 0; i < procInfos.size(); i++) {
            if (procInfos.get(i).processName.equals(APP_PACKAGE)) {
                currentAppInfo = procInfos.get(i);
                // Any importance other than IMPORTANCE_FOREGROUND, such as visible or service,
                // counts as backgrounded.
                isAppInBackground = currentAppInfo.importance
                        != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                if (isAppInBackground) {
                    Settings.singleton(this).saveAppBackgroundTime(System.currentTimeMillis());
                    Settings.singleton(this).saveIsAppBackgrounded(true);
                    setKeepRunning(false);

                    if (service != null) {
                        service.stopSelf();
                    }
                }

                // Only the first process with the package name is checked; the scan stops there.
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        service = null;
        super.onDestroy();
    }

    public synchronized boolean isKeepRunning() {
        return keepRunning;
    }

    public synchronized void setKeepRunning(boolean value) {
        this.keepRunning = value;
    }

    public class LocalBinder extends Binder {
        BackgroundDetectorService getService() {
            return BackgroundDetectorService.this;
        }
    }

    /**
     * Notifies the listeners when the app returns from the background and keeps the service running.
     */
    public static void runOnResume(Context context) {
        // There are three cases. If the app is returning, listeners get the saved time, the flag
        // is cleared and the service is started. If not, and no service runs, it is started for
        // the first time. Otherwise nothing but the time below happens.
        boolean isResuming = Settings.singleton(context).getIsReturningFromBackground();
        long mBackgroundingTime = Settings.singleton(context).getAppBackgroundTime();

        // We're resuming from background
        if (isResuming) {
            // Notify the listeners, so they can perform any resume action they need to perform
            for (OnResumingFromBackground listener : listeners.values()) {
                listener.onResumingFromBackground(context, mBackgroundingTime);
            }

            Settings.singleton(context).saveIsAppBackgrounded(false);
            startService(context);
        }
        // First time creation
        else  if (service == null){
            startService(context);
        }

        // Overwritten with the current time in every case, so the next background check starts
        // from this resume.
        Settings.singleton(context).saveAppBackgroundTime(System.currentTimeMillis());
    }

    private static void startService(Context context) {
        // Starting an already running service creates no second instance; onCreate, and with it a
        // new thread, runs only for a new one.
        context.startService(new Intent(context, BackgroundDetectorService.class));
    }
}
