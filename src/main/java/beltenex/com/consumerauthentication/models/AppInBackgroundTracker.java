/*
 * Process-wide singleton that records whether the app window is unfocused and whether the session
 * has expired. Moving to the background starts a 15-second countdown with one-second ticks, and
 * its finish marks the session expired. Returning before then cancels the countdown and clears the
 * expired flag.
 */
package beltenex.com.consumerauthentication.models;

import android.os.CountDownTimer;

public class AppInBackgroundTracker {
    boolean isInBackground = false;
    /**
     * Starts true, so isSessionExpired() reports expired until the first setInBackground(false).
     */
    boolean isSessionExpired = true;

    private static AppInBackgroundTracker appStateTracker = new AppInBackgroundTracker();

    private CountDownTimer timer = new CountDownTimer(15000, 1000) {
        // Ticks are ignored; only the end of the countdown changes state.
        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            isSessionExpired = true;
        }
    };

    private AppInBackgroundTracker() {
    }

    public static AppInBackgroundTracker getInstance() {
        return appStateTracker;
    }

    public boolean isInBackground() {
        return isInBackground;
    }

    public void setInBackground(boolean inBackground) {
        isInBackground = inBackground;

        if (isInBackground) {
            timer.start();
        } else {
            // Coming to the foreground clears expiry whether or not the countdown has already
            // finished, so expiry only lasts until the next foreground transition.
            isSessionExpired = false;
            timer.cancel();
        }
    }

    public boolean isSessionExpired() {
        return isSessionExpired;
    }
}
