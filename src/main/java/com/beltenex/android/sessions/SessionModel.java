package com.beltenex.android.sessions;

import android.content.Context;

import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DateAndTimeUtil;
import com.beltenex.android.util.SharedPreferenceManager;

import java.util.Random;

/**
 * Session Model class
 */
public final class SessionModel {
    /** Class Name for Logging purpose */
    private static final String TAG = "SessionModel";
    /** Maximum number of session allowed */
    public static final int MAX_SESSIONS = 21;
    /** Minimum number of session allowed */
    public static final int MINIMUM_SESSION = 1;
    /** Minimum session tiem in milliseconds */
    public static final int MINIMUM_SESSION_TIME_MILLISECONDS = (1000 * 60) * 30;

    /** Default value is false; while false, handleSessions does not update the session counters */
    public static boolean allowOnStartUpdate = false;

    /**
     * Null unless setRandom was called. getRandom then creates a new Random on each call.
     */
    private static Random rng;

    /** 
     * This method will check for session is available or not
     * 
     * @param context Application Context
     */
    public static synchronized void checkSessionsExist(Context context) {

        int sessions = Settings.singleton(context).getSessions();

        // 0 is the "never initialized" marker, so stored session values must never be 0
        // afterwards.
        if (sessions == 0) {
            // Session is never updated, first time update
            int startingSession;
            // nextInt(20) + 1 gives 1..20: never 0 and always below MAX_SESSIONS.
            startingSession = getRandom().nextInt(MAX_SESSIONS - 1) + 1;
            Settings.singleton(context).saveSessions(startingSession);
            // The lifetime count starts at 1 and, unlike sessions, never wraps.
            Settings.singleton(context).saveSessionsLifetimeCount(1);
        } else {
            // Session is already exist, update session details
            updateSessions(context);
        }
    }

    /** Based on the specified last session updated datetime handle session and rate, share and sessions
     * 
     * @param lastSessionUpdatedDateTime Last session updated date time in milli second
     * @param context Application Context*/
    public static void handleSessions(Context context, long lastSessionUpdatedDateTime) {
        if (allowOnStartUpdate) {
            // MINIMUM_SESSION_TIME_MILLISECONDS is 1,800,000 (30 minutes). The counters move only
            // when that much time has passed since lastSessionUpdatedDateTime.
            if (DateAndTimeUtil.didMillisecondsElapseFromNow(lastSessionUpdatedDateTime,
                    MINIMUM_SESSION_TIME_MILLISECONDS)) {
                updateSessions(context);
                updateRate(context);
                updateShare(context);
            }

        }
    }

    /** Update Share
     * @param context Application Context*/
    public static void updateShare(Context context) {

        // This counter has no cap, unlike the session counter.
        int sessions = Settings.singleton(context).getSessionsSinceLastShare();
        sessions += 1;

        Settings.singleton(context).saveSessionsSinceLastShare(sessions);
    }

    /** Update Rate 
     * @param context Application Context*/
    public static void updateRate(Context context) {

        int sessions = Settings.singleton(context).getSessionsSinceLastRate();
        sessions += 1;

        Settings.singleton(context).saveSessionsSinceLastRate(sessions);
    }

    /** Update Session 
     * @param context Application Context*/
    public static void updateSessions(Context context) {
        int sessions = 0;

        sessions = Settings.singleton(context).getSessions();

        // Session Increment
        sessions += 1;

        /*
         * Session cannot exceed Max Session Value otherwise reset to minimum session value
         * Reset to 1 to avoid 0 value which will transform the updateSessions to firstSessionUpdate
         */
        if (sessions >= SessionModel.MAX_SESSIONS || sessions < MINIMUM_SESSION) {
            // For example, 20 + 1 = 21 wraps to 1, so the stored value cycles through 1..20.
            sessions = MINIMUM_SESSION;
        }

        Settings.singleton(context).saveSessions(sessions);
        sessions = Settings.singleton(context).getSessionsLifetimeCount();
        sessions++;
        Settings.singleton(context).saveSessionsLifetimeCount(sessions);
        // Each new session clears the dismissed flags, so the home cards show again.
        SharedPreferenceManager.setHasUserClosedHomeRxCard(false,context);
        SharedPreferenceManager.setHasUserClosedLhdHomeDriverCard(false,context);
        SharedPreferenceManager.setHasUserClosedMrHomeDriverCard(false,context);
    }

    private static Random getRandom() {
        Random random = rng;
        return random == null ? new Random() : random;
    }

    /**
     * A fixed generator makes the starting session value reproducible.
     */
    public static synchronized void setRandom(Random randGenerator) {
        rng = randGenerator;
    }

    /**
     * Allows handleSessions to update the session counters
     */
    public static void allowAdSessionIncrementOnStart() {
        allowOnStartUpdate = true;
    }
}
