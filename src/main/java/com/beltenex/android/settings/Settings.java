/*
 * Wraps one private SharedPreferences file in a single process-wide instance that
 * singleton(context) creates or replaces. The static methods read that instance and return a fixed
 * answer while it is null, so they depend on singleton having run first. The up-to-date flags and
 * the saved ads live only in memory and start empty or false in each new process. Most writes use
 * apply(), which returns before the disk write finishes, while removeSetting uses commit() so it
 * can report the outcome. Several named values live in the free string store, so the same key can
 * be read through getSetting too.
 */
package com.beltenex.android.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.beltenex.android.util.SimpleCrypto;
import com.moceanmobile.mast.AdDescriptor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's settings, kept in the shared preferences file "beltenex_settings": free key/value
 * strings (getSetting / saveSetting) and the named values below. singleton(context) must have run
 * once before the static methods, which read the same file; without it they answer false.
 */
public class Settings {

    /**
     * Keys of getSetting / saveSetting, values "true" / "false".
     */
    public static final String firstTimeInstallfireSignInAndSignUpEvent = "first_time_install_fire_sign_in_and_sign_up_event";
    public static final String signAndSignUpEventFired = "sign_in_and_sign_up_event_fired";
    public static final String tapStreamActivationFired = "tap_stream_activation_fired";

    /**
     * Renaming this file name would leave every stored value behind in the old file.
     */
    private static final String PREFERENCES = "beltenex_settings";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_HAS_EVER_LOGGED_IN = "has_ever_logged_in";
    private static final String KEY_LOGIN_COOKIE = "login_cookie";
    private static final String KEY_LOGIN_HEADER_FIELDS = "login_header_fields";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_AGE = "user_age";
    /**
     * This value is stored as a string through saveSetting, not as a boolean, and isPhone parses
     * it back.
     */
    private static final String KEY_IS_TABLET = "isTablet";
    private static final String KEY_PIN = "pin";
    private static final String KEY_REQUIRED_PIN_BEING_ENTERED = "required_pin_being_entered";
    private static final String KEY_REAUTH_REQUIRED = "reauth_required";
    private static final String KEY_SUBSCRIBER_ID = "subscriber_id";
    private static final String KEY_SESSIONS = "sessions";
    private static final String KEY_SESSIONS_LIFETIME = "sessions_lifetime_count";
    private static final String KEY_SESSIONS_SINCE_RATE = "sessions_since_last_rate";
    private static final String KEY_SESSIONS_SINCE_SHARE = "sessions_since_last_share";
    private static final String KEY_SESSIONS_UNTIL_RATE = "sessions_until_next_rate";
    private static final String KEY_SESSIONS_UNTIL_SHARE = "sessions_until_next_share";
    private static final String KEY_RATE_COUNT = "rate_count";
    private static final String KEY_SHARE_COUNT = "share_count";
    private static final String KEY_APP_BACKGROUND_TIME = "app_background_time";
    private static final String KEY_APP_BACKGROUNDED = "app_backgrounded";
    private static final String KEY_CONTENT_VERSION = "contentVersion";
    private static final String KEY_LEGAL_VERSION = "legalVersion";
    private static final String KEY_LAST_OPTIONAL_UPDATE = "last_optional_update_popup";
    private static final String KEY_WALGREENS_DRIVER = "walgreens_driver";
    private static final String KEY_DIAGNOSTIC_ENABLED = "diagnostic_enabled";
    private static final String KEY_ARTICLE_SWIPE_HINT = "has_seen_article_swipe_hint";
    private static final String KEY_APP_LAUNCHED = "app_launched_before";
    private static final String KEY_SYMPTOM_FIRST_USAGE = "symptom_first_usage";
    private static final String KEY_SAVE_CONTACT = "save_contact";
    private static final String KEY_SAVE_CONTACT_DIALOG = "save_contact_dialog";
    /**
     * These keys hold the strings "true" or "false", not booleans, so they must be read with
     * getSetting.
     */
    private static final String[] NOTIFICATION_KEYS = {"has_breaking_news_notification",
            "has_top_stories_notification", "has_recommended_content_notification"};

    /**
     * Users younger than this cannot sign up.
     */
    private static final int MINIMUM_USER_AGE = 13;

    /**
     * Holds the application context, not an activity, so keeping it in a static field does not pin
     * a screen in memory.
     */
    private static Settings sInstance;

    // Whether the saved lists were refreshed from the server in this run of the app.
    private static boolean sAllUpToDate;
    private static boolean sConditionsUpToDate;
    private static boolean sDrugsUpToDate;
    private static boolean sFirstAidUpToDate;

    private final Context mContext;
    private final SharedPreferences mPreferences;
    // The ad each screen showed in this run, so a screen recreated on rotation shows it again.
    private final Map<String, AdDescriptor> mSavedAds = new HashMap<>();

    private Settings(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The one instance of the application the context belongs to.
     */
    public static synchronized Settings singleton(Context context) {
        // Resolving to the application context lets every screen share one instance. If
        // getApplicationContext returns null, the given context itself is used.
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new instance is made only on the first call or when the resolved context differs from
        // the one held. A replacement starts with an empty ad map.
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new Settings(application);
        }
        return sInstance;
    }

    // Static state --------------------------------------------------------------------------

    public static boolean isLoggedIn() {
        // Returns false both before singleton has run and when no value is stored.
        return sInstance != null && sInstance.mPreferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        if (sInstance != null) {
            // Before singleton has run, this does nothing: the flag is dropped and no error is
            // raised.
            sInstance.mPreferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
        }
    }

    /**
     * False on a device whose screen SplashActivity stored as a tablet ("isTablet").
     */
    public static boolean isPhone() {
        // Without an instance the device counts as a phone. parseBoolean is case-insensitive, so
        // "TRUE" means tablet, and any other text, such as "yes", means phone.
        return sInstance == null || !Boolean.parseBoolean(sInstance.getSetting(KEY_IS_TABLET, "false"));
    }

    /**
     * True when the signed-in user's stored age ("user_age") is under 13.
     */
    public static boolean isUserUnderAge() {
        if (sInstance == null) {
            return false;
        }
        try {
            // For example, "12" gives 12 < 13, so true, and " 15 " trims to 15, so false. An empty
            // or non-numeric value throws NumberFormatException, which is caught and answered
            // false.
            return Integer.parseInt(sInstance.getSetting(KEY_USER_AGE, "").trim()) < MINIMUM_USER_AGE;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Stores the sign-in name and password encrypted with SimpleCrypto, as the sign-in screens read
     * them back.
     */
    public static void saveUserInfo(Context context, String email, String password) {
        try {
            email = SimpleCrypto.encrypt(email);
            password = SimpleCrypto.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This static method calls singleton(context) itself, so unlike the others it works even
        // when nothing has created the instance yet.
        singleton(context).saveSetting(KEY_USERNAME, email);
        singleton(context).saveSetting(KEY_PASSWORD, password);
    }

    public static boolean isAllUpToDate() {
        // Only in memory, so it is false at every process start until set.
        return sAllUpToDate;
    }

    public static void setAllUpToDate(boolean upToDate) {
        sAllUpToDate = upToDate;
    }

    public static void setConditionsUpToDate(boolean upToDate) {
        sConditionsUpToDate = upToDate;
    }

    public static void setDrugsUpToDate(boolean upToDate) {
        sDrugsUpToDate = upToDate;
    }

    public static void setFirstAidUpToDate(boolean upToDate) {
        sFirstAidUpToDate = upToDate;
    }

    // Free settings -------------------------------------------------------------------------

    public String getSetting(String key, String defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds another type. For
        // example, "logged_in" is stored as a boolean, so reading it here would fail.
        return mPreferences.getString(key, defaultValue);
    }

    public void saveSetting(String key, String value) {
        // apply() writes to disk asynchronously. A null value removes the key, so a later
        // getSetting returns the default.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Removes the setting; true when it was stored and is now gone.
     */
    public boolean removeSetting(String key) {
        // The contains check returns false for an absent key without any write. commit() blocks
        // until the file is written and returns whether that succeeded.
        return mPreferences.contains(key) && mPreferences.edit().remove(key).commit();
    }

    // Sign-in ------------------------------------------------------------------------------

    /**
     * isLoggedIn() for an instance, so Kotlin can read settings.isLoggedIn.
     */
    public boolean getIsLoggedIn() {
        // Reads the same preference as the static method, through whichever instance singleton
        // holds now.
        return isLoggedIn();
    }

    public boolean getHasEverLoggedIn() {
        return mPreferences.getBoolean(KEY_HAS_EVER_LOGGED_IN, false);
    }

    public void saveHasEverLoggedIn(boolean hasEverLoggedIn) {
        mPreferences.edit().putBoolean(KEY_HAS_EVER_LOGGED_IN, hasEverLoggedIn).apply();
    }

    /**
     * The Cookie header value of the signed-in session; null after sign-out.
     */
    public String getLoginCookie() {
        // Null, not "", marks a signed-out state, so callers must null-check before building a
        // request.
        return mPreferences.getString(KEY_LOGIN_COOKIE, null);
    }

    public void saveLoginCookie(String cookie) {
        mPreferences.edit().putString(KEY_LOGIN_COOKIE, cookie).apply();
    }

    /**
     * Keeps the sign-in response's headers, as JSON of name to list of values.
     */
    public void saveLoginHeaderFields(Map<String, List<String>> headerFields) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, List<String>> field : headerFields.entrySet()) {
            // Skips the null key, which HttpURLConnection.getHeaderFields uses for the status
            // line.
            if (field.getKey() != null) {
                try {
                    // For example, a Set-Cookie header with two values is stored as
                    // "Set-Cookie":["a=1","b=2"].
                    json.put(field.getKey(), new org.json.JSONArray(field.getValue()));
                } catch (org.json.JSONException ignored) {
                    // a header name is never null here, the only case put rejects
                }
            }
        }
        // Replaces the whole stored JSON, so headers from an earlier sign-in do not linger.
        mPreferences.edit().putString(KEY_LOGIN_HEADER_FIELDS, json.toString()).apply();
    }

    public String getUserEmail() {
        return mPreferences.getString(KEY_USER_EMAIL, "");
    }

    public void saveUserEmail(String email) {
        mPreferences.edit().putString(KEY_USER_EMAIL, email).apply();
    }

    public String getSubscriberId() {
        return mPreferences.getString(KEY_SUBSCRIBER_ID, "");
    }

    public void saveSubscriberId(String subscriberId) {
        mPreferences.edit().putString(KEY_SUBSCRIBER_ID, subscriberId).apply();
    }

    /**
     * The encrypted PIN, also readable as getSetting("pin", ""); "" when none is set.
     */
    public String getPin() {
        return getSetting(KEY_PIN, "");
    }

    public void savePin(String encryptedPin) {
        saveSetting(KEY_PIN, encryptedPin);
    }

    public void saveWasRequiredPinBeingEntered(boolean beingEntered) {
        mPreferences.edit().putBoolean(KEY_REQUIRED_PIN_BEING_ENTERED, beingEntered).apply();
    }

    public void saveIsReauthRequired(boolean reauthRequired) {
        mPreferences.edit().putBoolean(KEY_REAUTH_REQUIRED, reauthRequired).apply();
    }

    // Sessions ------------------------------------------------------------------------------

    /**
     * The session counter SessionModel keeps; 0 until it first sets it.
     */
    public int getSessions() {
        return mPreferences.getInt(KEY_SESSIONS, 0);
    }

    public void saveSessions(int sessions) {
        mPreferences.edit().putInt(KEY_SESSIONS, sessions).apply();
    }

    public int getSessionsLifetimeCount() {
        return mPreferences.getInt(KEY_SESSIONS_LIFETIME, 0);
    }

    public void saveSessionsLifetimeCount(int count) {
        mPreferences.edit().putInt(KEY_SESSIONS_LIFETIME, count).apply();
    }

    public int getSessionsSinceLastRate() {
        return mPreferences.getInt(KEY_SESSIONS_SINCE_RATE, 0);
    }

    public void saveSessionsSinceLastRate(int sessions) {
        mPreferences.edit().putInt(KEY_SESSIONS_SINCE_RATE, sessions).apply();
    }

    public int getSessionsSinceLastShare() {
        return mPreferences.getInt(KEY_SESSIONS_SINCE_SHARE, 0);
    }

    public void saveSessionsSinceLastShare(int sessions) {
        mPreferences.edit().putInt(KEY_SESSIONS_SINCE_SHARE, sessions).apply();
    }

    public void saveSessionsUntilNextRate(int sessions) {
        mPreferences.edit().putInt(KEY_SESSIONS_UNTIL_RATE, sessions).apply();
    }

    public void saveSessionsUntilNextShare(int sessions) {
        mPreferences.edit().putInt(KEY_SESSIONS_UNTIL_SHARE, sessions).apply();
    }

    public int getRateCount() {
        return mPreferences.getInt(KEY_RATE_COUNT, 0);
    }

    public void saveRateCount(int count) {
        mPreferences.edit().putInt(KEY_RATE_COUNT, count).apply();
    }

    public int getShareCount() {
        return mPreferences.getInt(KEY_SHARE_COUNT, 0);
    }

    public void saveShareCount(int count) {
        mPreferences.edit().putInt(KEY_SHARE_COUNT, count).apply();
    }

    /**
     * When the app last went to the background, in ms since 1970; 0 before it ever did.
     */
    public long getAppBackgroundTime() {
        return mPreferences.getLong(KEY_APP_BACKGROUND_TIME, 0);
    }

    public void saveAppBackgroundTime(long millis) {
        mPreferences.edit().putLong(KEY_APP_BACKGROUND_TIME, millis).apply();
    }

    public void saveIsAppBackgrounded(boolean backgrounded) {
        mPreferences.edit().putBoolean(KEY_APP_BACKGROUNDED, backgrounded).apply();
    }

    /**
     * True while the app is marked as backgrounded, i.e. its next start is a return.
     */
    public boolean getIsReturningFromBackground() {
        // Reads the flag that saveIsAppBackgrounded writes. It defaults to false, so a fresh
        // install never counts as a return.
        return mPreferences.getBoolean(KEY_APP_BACKGROUNDED, false);
    }

    public boolean isFirstAppLaunch() {
        // The stored flag means "launched before", so an absent key reads as a first launch.
        return !mPreferences.getBoolean(KEY_APP_LAUNCHED, false);
    }

    /**
     * Ends the first launch (the disclaimer was accepted).
     */
    public void saveOnFirstAppLaunch() {
        mPreferences.edit().putBoolean(KEY_APP_LAUNCHED, true).apply();
    }

    /**
     * Turns every news notification topic on that has no setting yet.
     */
    public void initializeNotificationPref() {
        // Uses one editor so every missing key is written in a single apply. A topic already set,
        // even to "false", keeps its value; for example, if top stories is "false", only the other
        // two become "true".
        SharedPreferences.Editor editor = mPreferences.edit();
        for (String key : NOTIFICATION_KEYS) {
            if (!mPreferences.contains(key)) {
                editor.putString(key, "true");
            }
        }
        editor.apply();
    }

    // Content and updates --------------------------------------------------------------------

    public String getContentVersion() {
        // "" until content has been installed and its version saved.
        return getSetting(KEY_CONTENT_VERSION, "");
    }

    public void saveContentVersion(String version) {
        saveSetting(KEY_CONTENT_VERSION, version);
    }

    /**
     * Also readable as getSetting("legalVersion", ...).
     */
    public String getLegalVersion() {
        return getSetting(KEY_LEGAL_VERSION, "");
    }

    public void saveLegalVersion(String version) {
        saveSetting(KEY_LEGAL_VERSION, version);
    }

    public long getLastOptionalUpdate() {
        // 0 when the popup was never shown, so any elapsed-time check against it sees a very long
        // gap.
        return mPreferences.getLong(KEY_LAST_OPTIONAL_UPDATE, 0);
    }

    public void saveLastOptionalUpdatePopUp(long millisSince1970Utc) {
        mPreferences.edit().putLong(KEY_LAST_OPTIONAL_UPDATE, millisSince1970Utc).apply();
    }

    /**
     * "1" shows the prescription refill row; null until the version file sent a value.
     */
    public String getWalgreensDriverSetting() {
        // The null default tells "never sent" apart from an explicit value such as "0".
        return getSetting(KEY_WALGREENS_DRIVER, null);
    }

    public void saveWalgreensDriverSetting(String value) {
        saveSetting(KEY_WALGREENS_DRIVER, value);
    }

    /**
     * The app's version name, e.g. "11.2"; "" if the package cannot be read.
     */
    public String getVersionName() {
        try {
            String name = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            // versionName can be null for a package that declares none, so "" is returned instead.
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Ads ---------------------------------------------------------------------------------

    /**
     * The ad saved under key, or an empty descriptor.
     */
    public AdDescriptor getSavedAd(String key) {
        // Ads are kept only in memory, so a new process has none saved.
        AdDescriptor ad = mSavedAds.get(key);
        // Builds a fresh empty descriptor on each miss, so callers never receive null.
        return ad != null ? ad : new AdDescriptor(null);
    }

    public void saveAdData(String key, AdDescriptor ad) {
        // Saving under an existing key replaces the previous ad.
        mSavedAds.put(key, ad);
    }

    public void clearSavedAdData(String key) {
        mSavedAds.remove(key);
    }

    // Other flags ---------------------------------------------------------------------------

    public boolean getDiagnosticEnabled() {
        return mPreferences.getBoolean(KEY_DIAGNOSTIC_ENABLED, false);
    }

    public void saveDiagnosticEnabled(boolean enabled) {
        mPreferences.edit().putBoolean(KEY_DIAGNOSTIC_ENABLED, enabled).apply();
    }

    public boolean hasSeenArticleSwipeHint() {
        return mPreferences.getBoolean(KEY_ARTICLE_SWIPE_HINT, false);
    }

    public void saveHasSeenArticleSwipeHint() {
        mPreferences.edit().putBoolean(KEY_ARTICLE_SWIPE_HINT, true).apply();
    }

    public boolean getSymptomFirstUsage() {
        return mPreferences.getBoolean(KEY_SYMPTOM_FIRST_USAGE, false);
    }

    public void setSymptomFirstUsage(boolean firstUsage) {
        mPreferences.edit().putBoolean(KEY_SYMPTOM_FIRST_USAGE, firstUsage).apply();
    }

    /**
     * Whether a listing's contact goes to the address book, and whether the user was asked.
     */
    public void setSaveContact(boolean saveContact) {
        mPreferences.edit().putBoolean(KEY_SAVE_CONTACT, saveContact).apply();
    }

    public void setSaveContactDialog(boolean asked) {
        mPreferences.edit().putBoolean(KEY_SAVE_CONTACT_DIALOG, asked).apply();
    }

    /**
     * The ad age bracket of an age: 1 under 18, 2 for 18-24, 3 for 25-34, 4 for 35-44, 5 for 45-54,
     * 6 for 55-64, 7 for 65 and over.
     */
    public int getAppAgeRange(int age) {
        // The bounds are the lowest age of brackets 2 to 7. The loop counts how many of them the
        // age reaches, so their order does not affect the result.
        int[] lowerBounds = {18, 25, 35, 45, 55, 65};
        int range = 1;
        for (int bound : lowerBounds) {
            if (age >= bound) {
                range++;
            }
        }
        // For example, 30 reaches 18 and 25, so range 3. An age of 17, 0 or a negative number
        // gives 1, and any age of 65 or more gives 7.
        return range;
    }
}
