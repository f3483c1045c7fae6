/*
 * Runs the app's home screen. On a launcher start it first opens a splash activity for a result.
 * On later resumes it builds the button grid, shows one-time tour and privacy prompts, and sends a
 * page-view tracking call. Each home button starts a feature activity, while the sign-in and Saved
 * buttons route through sign-in, PIN sign-in or sign-up screens whose results come back to
 * onActivityResult(). Login state, the stored username, PIN, device id and pending tracking props
 * live in Settings and are read again on each resume. Text links arrive through the listener
 * callbacks and are opened by performAction() in an in-app viewer, an article screen or the system
 * viewer.
 */
package com.beltenex.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.activity.article.ArticleActivity;
import com.beltenex.android.activity.condition.ConditionMainActivity;
import com.beltenex.android.activity.drug.DrugSearchMainActivity;
import com.beltenex.android.activity.firstaid.FirstAidMainActivity;
import com.beltenex.android.activity.healthlisting.LocalHealthListingsMainActivity;
import com.beltenex.android.activity.info.InformationActivity;
import com.beltenex.android.activity.pin.SignInWPinActivity;
import com.beltenex.android.activity.saved.SavedActivity;
import com.beltenex.android.activity.signin.SignInActivity;
import com.beltenex.android.activity.webreg.SignUpActivity;
import com.beltenex.android.activity.symptom.SymptomCheckerMainActivity;
import com.beltenex.android.activity.symptom.SymptomCheckerSettingActivity;
import com.beltenex.android.activity.tour.TakeTourMainActivity;
import com.beltenex.android.base.BaseAdActivity;
import com.beltenex.android.db.SavedUserDatabase;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.textLinks.OnTextLinkListener;
import com.beltenex.android.textLinks.TextLinkAction;
import com.beltenex.android.textLinks.BelteNexTextLink;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.SimpleCrypto;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * The Class BelteNexMainActivity.
 */
public class BelteNexMainActivity extends BaseAdActivity implements View.OnClickListener, OnTextLinkListener, View.OnTouchListener {

    /** The Constant SIGN_IN. */
    protected static final int SIGN_IN = 600;

    /** The Constant OPEN_SAVED. */
    protected static final int OPEN_SAVED = 601;

    /** The Constant CREATE_PIN. */
    public static final int CREATE_PIN = 602;

    /** The Constant SIGN_UP. */
    protected static final int SIGN_UP = 603;

    /** The Constant START_TIMER. */
    protected static final int START_TIMER = 3;

    /** The Constant GET_NEXT_AD. */
    protected static final int GET_NEXT_AD = 4;

    /** The Constant SHOW_PRIVACY_DIALOG. */
    private static final int SHOW_PRIVACY_DIALOG = 5;

    /** The Constant START_TL_TIMER. */
    protected static final int START_TL_TIMER = 6;

    /** The Constant GET_NEXT_TEXT_LINK. */
    protected static final int GET_NEXT_TEXT_LINK = 7;

    /** The Constant SHOW_UPGRADE_SCREEN. */
    private static final int SHOW_UPGRADE_SCREEN = 8;

    /** The Constant LOAD_CONTENT_FAILED. */
    public static final int LOAD_CONTENT_FAILED = 9;

    /** The Constant LOAD_BELTENEX. */
    private static final int LOAD_BELTENEX = 1;

    /** The Constant SHOW_TOUR_DIALOG. */
    private static final int SHOW_TOUR_DIALOG = 2;

    /** The Constant TAG. */
    private static final String TAG = "BelteNexMainActivity";

    /** The is timer start. */
    protected boolean mIsTimerStart;

    /** The text link is timer start. */
    protected boolean textLinkIsTimerStart;

    /** The rotate, in seconds. */
    protected long rotate;

    /** The t lrotate. */
    protected long tLrotate;

    /** The drugs button. */
    private static ImageButton drugsButton;

    /** The condtions button. */
    private static ImageButton condtionsButton;

    /** The first aid button. */
    private static ImageButton firstAidButton;

    /** The local health listings button. */
    private static ImageButton localHealthListingsButton;

    /** The symptom checker button. */
    private static ImageButton symptomCheckerButton;

    /** The saved button. */
    private static ImageButton savedButton;

    /** The take a tour button. */
    private ImageButton takeATourButton;

    /** The signup button. */
    private static Button signupButton;

    /** The settings button. */
    private static Button settingsButton;

    /** The tl button. */
    private Button tlButton;

    /** The horizontal button layout. */
    private static RelativeLayout horizontalButtonLayout;

    /** The tl layout. */
    private RelativeLayout tlLayout;

    /** The tl text. */
    private TextView tlText;

    /** The textlinks. */
    private List<BelteNexTextLink> textLinks;

    /** The tl. */
    private BelteNexTextLink tl;

    /** The current text link index. */
    private int whichTextLink = 0;

    /** The rg. */
    private Random rg = new Random();

    /** The textlink action. */
    private TextLinkAction textlinkAction;

    /** The legal settings. */
    private int legalSettings;

    /** The Constant STATE_INTENT. */
    private static final String STATE_INTENT = "INTENT";

    /** The page name. */
    private final String _pageName = "beltenex.com/app-wbmd/main";

    /**
     * Instantiates a new web md main activity.
     */
    public BelteNexMainActivity() {
        // Does no setup of its own; views are bound later in init(), which runs from onResume()
        // rather than from here or onCreate().
        super();
    }

    /*
     * (non-Javadoc)
     * @see com.beltenex.android.base.BaseAdActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phoneBrand = Build.MANUFACTURER;
        Log.d(TAG, "Build.MANUFACTURER = " + phoneBrand);

        // Probes for the map activity class by name. When it cannot be loaded, the shared flag is
        // cleared, and init() then hides the local health listings button.
        try {
            Class.forName("com.google.android.maps.MapActivity");
        } catch (Exception e) {
            Log.i(TAG, "Google maps not supported");
            Util.isLHLSupported = false;
        }
        initializeAds("604", "1006", "", "");
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current intent, including the action that onResume() blanks after starting the
        // splash, so a recreated activity does not treat itself as a fresh launcher start.
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_INTENT, getIntent());
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onRestoreInstanceState(android.os.Bundle)
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores that intent before onResume() runs, so the restored blank action sends
        // onResume() down the init() path instead of reopening the splash.
        setIntent((Intent) savedInstanceState.getParcelable(STATE_INTENT));
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Conditions are tested in order, so a LOAD_BELTENEX result always ends in one of the
        // first two branches: LOAD_CONTENT_FAILED closes the home screen, and any other result
        // code runs the version check.
        if (requestCode == LOAD_BELTENEX && resultCode == LOAD_CONTENT_FAILED) {
            finish();
        } else if (requestCode == LOAD_BELTENEX) {
            performVersionCheck();
        } else if (requestCode == SIGN_IN && resultCode == RESULT_OK) {
            // A sign-in result only sets the button label, which onClick() later reads back as the
            // login state.
            signupButton.setText("Sign Out");
        } else if (requestCode == SIGN_IN && resultCode == RESULT_CANCELED) {
            // A cancelled sign-in also drops the stored login cookie, so the label and the cookie
            // agree on being signed out.
            signupButton.setText("Sign In");
            Settings.singleton(this).saveLoginCookie(null);
        } else if (requestCode == OPEN_SAVED && Settings.isLoggedIn()) {
            // The OPEN_SAVED flow reaches the Saved screen only when Settings reports the user as
            // logged in after the sign-in screen returns; otherwise nothing opens.
            Intent i = new Intent(this, SavedActivity.class);
            savedRequestCode = true;

            if (intent != null) {
                Bundle b = intent.getExtras();

                // Forwards the tracking prop20 returned by the sign-in screen, skipping it when
                // the extras are missing or the value is null or empty.
                if (b != null) {
                    String prop20 = b.getString("prop20");

                    if (prop20 != null && !prop20.equalsIgnoreCase(""))
                        i.putExtra("prop20", prop20);
                }
            }

            startActivity(i);
        } else if (requestCode == SHOW_UPGRADE_SCREEN) {
            // Both upgrade choices start their screens with the SIGN_IN request code, so their
            // results come back through the sign-in branches above and update the button label.
            if (resultCode == UpgradeActivity.RESULT_SIGN_IN) {
                Intent i = new Intent(this, SignInActivity.class);
                i.putExtra("prop20", "beltenex.com/app-wbmd/upgrade_reg-strt-new_si");
                i.putExtra("prop32", "sign in");
                i.putExtra("RequestCode", SIGN_IN);
                startActivityForResult(i, SIGN_IN);
            } else if (resultCode == UpgradeActivity.RESULT_SIGN_UP) {
                Intent i = new Intent(this, SignUpActivity.class);
                i.putExtra("prop20", "beltenex.com/app-wbmd/upgrade_reg-strt-new_su");
                i.putExtra("prop32", "sign in");
                i.putExtra("RequestCode", SIGN_IN);
                startActivityForResult(i, SIGN_IN);
            }
        }

        // Cleared on every result, after any Saved screen has been started. Ad requests are turned
        // back on here because onResume() may have switched them off for the launcher start.
        savedRequestCode = false;
        setRequestAd(true);
    }

    /**
     * Perform version check.
     */
    public void performVersionCheck() {

        // Both stored values are read before being overwritten below, so the check sees the state
        // left by the previous run, not the one written now.
        String appVersion = Settings.singleton(this).getSetting("AppVersion", null);
        String appReplaced = Settings.singleton(this).getSetting("AppReplaced", null);

        String currentVersion = Util.getVersionName(this, BelteNexMainActivity.class);

        Settings.singleton(this).saveSetting("AppVersion", currentVersion);
        Settings.singleton(this).saveSetting("AppReplaced", Boolean.FALSE.toString());

        // The upgrade screen shows only when no app version was ever stored and the stored
        // replaced flag equals "true" in any case. Because both settings are rewritten just above,
        // the next call finds a version and skips it. Example: stored version null and flag "TRUE"
        // shows the screen; a stored version or a missing flag goes to the else branch.
        if (appVersion == null && appReplaced != null &&
        		appReplaced.equalsIgnoreCase(Boolean.TRUE.toString())) {
            Intent i = new Intent(this, UpgradeActivity.class);
            startActivityForResult(i, SHOW_UPGRADE_SCREEN);
        } else {
            try {
                Log.e(TAG, "Create .nomedia txt file in BelteNex folder  ");
                // The file name is appended directly to the returned app directory path. An empty
                // .nomedia file is the platform's marker telling the media scanner to skip that
                // folder. Creation errors are only printed, so a failure does not stop the screen.
                File f = new File(MemoryUtil.getAppDirectoryPath(getApplicationContext()) + ".nomedia");
                if (!f.exists())
                    f.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();

        // Cleared so the timer checks of isMainResume see the home screen as not in front;
        // onResume() sets it back.
        Util.isMainResume = false;

        // The database helper is closed only when the activity is actually finishing, not on a
        // plain pause. The application context must be a SavedUserDatabase, or the cast throws.
        if (isFinishing()) {
            Log.d(TAG, "Closing application and saved user database");

            ((SavedUserDatabase) getApplicationContext()).closeDatabaseHelper();
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {
        Log.d(TAG, "On Stop");
        super.onStop();
    }

    /**
     * Inits the.
     */
    private void init() {
        // Rebuilds the whole layout on each call, and init() runs on every non-launcher resume, so
        // every view field below is re-bound to the fresh views each time.
        setContentView(R.layout.main);

        // build home screen buttons
        String deviceId = Settings.singleton(this).getSetting("uuid",
        		null);

        // A random device id is created only when none is stored and is then persisted, so later
        // calls reuse the same id.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            Settings.singleton(this).saveSetting("uuid", deviceId);
        }

        // The button fields are static, so removeWeight() can reach them without an instance; they
        // hold the views from the most recent init().
        symptomCheckerButton = findViewById(R.id.SymptomCheckerButton);
        symptomCheckerButton.setOnClickListener(this);

        condtionsButton = findViewById(R.id.ConditionsButton);
        condtionsButton.setOnClickListener(this);

        tlButton = findViewById(R.id.tlButton);
        tlButton.setOnClickListener(this);
        tlText = findViewById(R.id.tlText);
        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        tlText.setAnimation(animFadeIn);
        tlLayout = findViewById(R.id.TextLinkLayout);
        tlButton.setMinHeight(tlLayout.getHeight());

        // The text link strip starts hidden; onTextLinkNotAvilable() also hides it later.
        tlLayout.setVisibility(View.INVISIBLE);

        horizontalButtonLayout = findViewById(R.id.RelativeLayout03);

        drugsButton = findViewById(R.id.DrugsButton);
        drugsButton.setOnClickListener(this);

        firstAidButton = findViewById(R.id.FirstAidButton);
        firstAidButton.setOnClickListener(this);

        localHealthListingsButton = findViewById(R.id.LocalHealthButton);
        localHealthListingsButton.setOnClickListener(this);

        savedButton = findViewById(R.id.SavedButton);
        savedButton.setOnClickListener(this);

        signupButton = findViewById(R.id.SignUpButton);
        signupButton.setOnClickListener(this);
        // Sets the label as soon as the button is bound; onResume() calls it again after init()
        // returns.
        setSignUpButton();

        settingsButton = findViewById(R.id.SettingsButton);
        settingsButton.setOnClickListener(this);

        // Parsed from a stored string with "0" as the default; a non-numeric stored value makes
        // parseInt throw.
        legalSettings = Integer.parseInt(Settings.singleton(this).getSetting("legalSettings", "0"));
        // The tour dialog shows only once, because the flag is saved as "1" before the dialog
        // opens.
        if (Settings.singleton(this).getSetting("firstTourVisit", "0").equals("0")) {
            Settings.singleton(this).saveSetting("firstTourVisit", "1");
            showDialog(SHOW_TOUR_DIALOG);
        }
        // Values 2 to 4 show the privacy dialog once, since the stored setting is reset to "0".
        // The field keeps the old value because onCreateDialog() reads it to pick the message.
        // Example: stored "3" is saved back as "0", and the dialog uses msg_privacy_info_3.
        if (legalSettings > 1 && legalSettings <= 4) {
            Settings.singleton(this).saveSetting("legalSettings", "0");
            showDialog(SHOW_PRIVACY_DIALOG);
        } else if (legalSettings == 5) {
            // Value 5 opens the bundled combined legal page through the app's own viewer action.
            // This branch does not reset the stored setting.
            Intent i = new Intent("android.beltenex.intent.action.VIEW");
            i.setData(Uri.parse("file://" + MemoryUtil.getAppDirectoryPath(getApplicationContext()) + "legalcombined.html"));
            i.putExtra("header", "Updated Privacy Policy");

            startActivity(i);
        }

        // Relies on the flag that onCreate() clears when the map activity class is missing.
        if (!Util.isLHLSupported) {
            localHealthListingsButton.setVisibility(View.GONE);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.beltenex.android.base.BaseAdActivity#onResume()
     */
    @Override
    public void onResume() {
        // For a launcher start, ad requests are switched off before super.onResume() runs;
        // onActivityResult() turns them back on.
        if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            setRequestAd(false);
        }
        super.onResume();
        if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            // The splash runs for result LOAD_BELTENEX. Blanking the action makes the next resume,
            // after the splash returns, take the init() branch instead of launching the splash
            // again.
            Intent intent = new Intent(this, BelteNexSplashScreen.class);
            startActivityForResult(intent, LOAD_BELTENEX);
            getIntent().setAction("");

        } else {

            init();

            Hashtable<String, Object> dic = new Hashtable<String, Object>();
            // Props left in Settings take priority over the intent extras and are cleared after
            // reading, so each is sent only once. Example: stored prop20 "a" with extra prop20 "b"
            // sends "a" now and "b" on the next resume.
            String prop20 = Settings.singleton(this).getSetting("metrics_globalp20", "");
            String prop32 = Settings.singleton(this).getSetting("metrics_globalp32", "");

            // empty the prop20 and prop32 from settings
            if (prop20 != null && !prop20.equalsIgnoreCase(""))
            	Settings.singleton(this).saveSetting("metrics_globalp20", "");
 
            if (prop32 != null && !prop32.equalsIgnoreCase(""))
                Settings.singleton(this).saveSetting("metrics_globalp32", "");

            Bundle b = getIntent().getExtras();

            // Extras fill in only the props that Settings left null or empty.
            if (b != null) {
                if (prop20 == null || prop20.equalsIgnoreCase(""))
                    prop20 = b.getString("prop20");

                if (prop32 == null || prop32.equalsIgnoreCase(""))
                    prop32 = b.getString("prop32");
            }

            // These null checks are needed because Hashtable rejects null values; empty strings
            // are left out as well.
            if (prop20 != null && !prop20.equalsIgnoreCase(""))
                dic.put("prop20", prop20);

            if (prop32 != null && !prop32.equalsIgnoreCase(""))
                dic.put("prop32", prop32);

            // The page name and the prop5 and prop6 values are sent on every resume that takes
            // this branch.
            dic.put("pageName", _pageName);
            dic.put("prop5", "web_account");
            dic.put("prop6", "mobile app");

            Tracking.getInstance(this).OmnitureTracking(dic);
        }

        // Runs on both branches so the label reflects the latest login state; isMainResume marks
        // the screen as in front until onPause().
        setSignUpButton();
        Util.isMainResume = true;

        savedRequestCode = false;

    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Destroying acitivity");
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // Leaving the screen with Back logs the user out. It clears the same settings as the Sign
        // Out button, after the default back handling has already started finishing the activity.
        super.onBackPressed();
        // Log out and clear the stored user details
        Settings.singleton(this).saveSetting("preference_reg_id", "");
        Settings.setLoggedIn(false);
        Settings.singleton(this).saveSetting("user_age", "");
        Settings.singleton(this).saveSetting("user_gender", "");
        Settings.singleton(this).saveLoginCookie(null);
    }

    /**
     * Sets the sign up button.
     */
    private void setSignUpButton() {
        // Under-age users never see Sign Up; their label depends only on whether they are logged
        // in.
        boolean isUserUnderAge = Settings.isUserUnderAge();

        if (isUserUnderAge) {
            if (Settings.isLoggedIn()) {
                signupButton.setText("Sign Out");
            } else {
                signupButton.setText("Sign In");
            }
        } else {
            // For other users the label depends on the stored username, decrypted with a fixed
            // key. If decryption throws, the exception is printed and the raw stored value is
            // kept.
            String user = Settings.singleton(this).getSetting("username", "");

            try {
                user = SimpleCrypto.decrypt("BelteNex", user);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (signupButton != null) {
                // A non-empty username gives Sign Out or Sign In by login state. An empty one
                // gives Sign Up, which onClick() treats as the sign-up path.
                if (user != null && !user.equalsIgnoreCase("")) {
                    if (Settings.isLoggedIn()) {
                        signupButton.setText("Sign Out");
                    } else {
                        signupButton.setText("Sign In");
                    }
                } else {
                    signupButton.setText("Sign Up");
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {

        // Branches that start an activity for a result return early. The others only set intent
        // and share the single startActivity() call at the end.
        Intent intent = null;

        if (v.equals(symptomCheckerButton)) {
            // The symptom checker main screen needs a stored gender of M or F, in any case, and an
            // age other than the default "0"; missing either opens the settings screen first.
            // Example: gender "f" with age "0" opens the settings screen.
            String gender = Settings.singleton(this).getSetting("gender",
            		"N");
            boolean isGenderSet = false;

            if (gender.equalsIgnoreCase("M") || gender.equalsIgnoreCase("F")) {
                isGenderSet = true;
            }

            if ((Settings.singleton(this).getSetting("age",
            		"0").equals("0") == false) && isGenderSet) {
                intent = new Intent(this, SymptomCheckerMainActivity.class);
            } else {
                intent = new Intent(this, SymptomCheckerSettingActivity.class);
            }
        } else if (v.equals(condtionsButton)) {
            intent = new Intent(this, ConditionMainActivity.class);
        } else if (v.equals(drugsButton)) {
            intent = new Intent(this, DrugSearchMainActivity.class);
        } else if (v.equals(firstAidButton)) {
            intent = new Intent(this, FirstAidMainActivity.class);
        } else if (v.equals(localHealthListingsButton)) {
            intent = new Intent(this, LocalHealthListingsMainActivity.class);
        } else if (v.equals(takeATourButton)) {
            intent = new Intent(this, TakeTourMainActivity.class);
        } else if (v.equals(settingsButton)) {
            intent = new Intent(this, InformationActivity.class);
        } else if (v.equals(savedButton)) {
            // Decrypts the stored username the same way as setSignUpButton(); a decrypt failure
            // keeps the raw stored value.
            String username = Settings.singleton(this).getSetting("username", "");

            try {
                username = SimpleCrypto.decrypt("BelteNex", username);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (username != null && !username.equalsIgnoreCase("")) {

                Settings.singleton(this);
                // When not logged in, a stored PIN selects the PIN sign-in screen, otherwise the
                // normal one. Both use OPEN_SAVED, so onActivityResult() opens Saved after a
                // successful sign-in.
                if (!Settings.isLoggedIn()) {
                    String pin = Settings.singleton(this).getSetting("pin", "");
                    if (!pin.equalsIgnoreCase("")) {
                        Intent signinpin_intent = new Intent(this, SignInWPinActivity.class);
                        signinpin_intent.putExtra("isOpeningSaved", true);
                        signinpin_intent.putExtra("prop20", "beltenex.com/app-wbmd/main_wbmd-mainnav_sav");
                        signinpin_intent.putExtra("prop32", "saved");
                        signinpin_intent.putExtra("RequestCode", OPEN_SAVED);
                        startActivityForResult(signinpin_intent, OPEN_SAVED);
                        return;
                    }
                    // else not use signinwpin activity and just use regular signin
                    Intent sigin_intent = new Intent(this, SignInActivity.class);
                    sigin_intent.putExtra("prop20", "beltenex.com/app-wbmd/main_wbmd-mainnav_sav");
                    sigin_intent.putExtra("prop32", "saved");
                    sigin_intent.putExtra("RequestCode", OPEN_SAVED);
                    startActivityForResult(sigin_intent, OPEN_SAVED);
                    return;
                }
                // When already logged in, Saved opens directly through the shared startActivity()
                // below.
                intent = new Intent(this, SavedActivity.class);
                intent.putExtra("prop20", "beltenex.com/app-wbmd/main_wbmd-mainnav_sav");
                intent.putExtra("prop32", "saved");
            } else {
                // With no username, under-age users go straight to sign-in; everyone else gets a
                // tracking call and the account-required dialog.
                if (Settings.isUserUnderAge()) { // Under age user, go to sign in screen
                    Intent sigin_intent = new Intent(this, SignInActivity.class);
                    sigin_intent.putExtra("prop20", "beltenex.com/app-wbmd/main_wbmd-mainnav_sav");
                    sigin_intent.putExtra("prop32", "saved");
                    sigin_intent.putExtra("RequestCode", OPEN_SAVED);
                    startActivityForResult(sigin_intent, OPEN_SAVED);
                    return;
                }

                Hashtable<String, Object> dic = new Hashtable<String, Object>();
                dic.put("prop20", "beltenex.com/app-wbmd/main_wbmd-mainnav_sav");
                dic.put("prop32", "saved");

                Tracking.getInstance(this).OmnitureTrackingAdHoc(dic, null);

                displayAccountRequiredAlert();
            }
        } else if (v.equals(signupButton)) {
            // The button's label acts as its state. It is set by setSignUpButton() and
            // onActivityResult(), and the comparisons below ignore case.
            Button b = (Button) v;
            String bTitle = b.getText().toString();

            // Sign Out clears the same login settings as onBackPressed() and flips the label
            // locally, with no activity result involved.
            if (bTitle.equalsIgnoreCase("Sign Out")) {
                b.setText("Sign In");

                Settings.singleton(this).saveSetting("preference_reg_id", "");
                Settings.setLoggedIn(false);
                Settings.singleton(this).saveSetting("user_age", "");
                Settings.singleton(this).saveSetting("user_gender", "");
                Settings.singleton(this).saveLoginCookie(null);

                Hashtable<String, Object> dic = new Hashtable<String, Object>();
                dic.put("prop20", "beltenex.com/app-wbmd/main_reg-strt-new_so");
                dic.put("prop32", "sign out");

                Tracking.getInstance(this).OmnitureTrackingAdHoc(dic, null);

            } else if (bTitle.equalsIgnoreCase("Sign In") == true) {

                // Sign In picks the PIN screen when a PIN is stored. Either way, the SIGN_IN
                // request code brings the result back to update the label.
                String pin = Settings.singleton(this).getSetting("pin",
                		"");
                if (!pin.equalsIgnoreCase("")) {
                    Intent signinpin_intent = new Intent(this, SignInWPinActivity.class);
                    signinpin_intent.putExtra("prop20", "beltenex.com/app-wbmd/main_reg-strt-new_si");
                    signinpin_intent.putExtra("prop32", "sign in");
                    signinpin_intent.putExtra("RequestCode", SIGN_IN);
                    startActivityForResult(signinpin_intent, SIGN_IN);
                    return;
                }
                // else not use signinwpin activity and just use regular signin
                Intent sigin_intent = new Intent(this, SignInActivity.class);
                sigin_intent.putExtra("prop20", "beltenex.com/app-wbmd/main_reg-strt-new_si");
                sigin_intent.putExtra("prop32", "sign in");
                sigin_intent.putExtra("RequestCode", SIGN_IN);
                startActivityForResult(sigin_intent, SIGN_IN);
                return;

            } else {
                // Any other label, such as Sign Up, records a tracking call and asks whether the
                // user already has an account.
                Hashtable<String, Object> dic = new Hashtable<String, Object>();
                dic.put("prop20", "beltenex.com/app-wbmd/main_reg-strt-new_su");
                dic.put("prop32", "sign up");

                Tracking.getInstance(this).OmnitureTrackingAdHoc(dic, null);

                displayAlert();
            }
        } else if (v.equals(tlButton)) {
            // Acts on the current text link held in tl, passing its click settings and URL to
            // performAction().
            BelteNexTextLink.Click c = tl.getClickObj();
            final String url = tl.getUrl();
            performAction(c, url);
        }

        if (intent != null) {
             startActivity(intent);
        }
    }

    private void performAction(BelteNexTextLink.Click click, String url) {
        // A null popup value opens nothing. The URL is still trimmed first, so url must not be
        // null.
        String popUpValue = click.getPopup();

        String targetUrl = url.trim();
        if (popUpValue != null){
            // The custom value opens the article screen with the untrimmed URL and a title made
            // from the last path segment, with hyphens turned into spaces. Example: a URL ending
            // in /treating-a-burn gives the title "treating a burn".
            if (popUpValue.equalsIgnoreCase("custom")) {
                Intent i = new Intent(this, ArticleActivity.class);
                i.putExtra("URL", url);
                String title = url.substring(url.lastIndexOf("/")+1).replaceAll("-", " ");
                i.putExtra("Title", title);
                i.putExtra("AppID", "first_aid");
                startActivity(i);
            } else if (popUpValue.equalsIgnoreCase("true")) {
                // The true value opens the app's own viewer action with the trimmed URL plus the
                // link's nav bar, tool bar, header and button settings.
                Intent intent = new Intent("android.beltenex.intent.action.VIEW");
                intent.setData(Uri.parse(targetUrl));
                intent.putExtra("navBar", click.isIsnavbar());
                intent.putExtra("toolBar", click.isIstoolbar());
                intent.putExtra("headerText", click.getNavBarTitle());
                intent.putExtra("headerColor", click.getNavBarColor());
                intent.putExtra("buttonText", click.getNavBarButtonTitle());
                startActivity(intent);
            } else {
                // Any other popup value hands the trimmed URL to whatever activity handles the
                // standard ACTION_VIEW intent.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                startActivity(browserIntent);
            }
        }
    }

    /**
     * Display alert.
     */
    private void displayAlert() {

        // Both choices use the SIGN_IN request code, so whether the user signs in or signs up,
        // onActivityResult() updates the button label.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do You Already Have a BelteNex Account?");
        builder.setMessage("If you've signed up before at the desktop site BelteNex.com, you can Sign In here with the same email and password.");
        builder.setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(BelteNexMainActivity.this, SignInActivity.class);
                intent.putExtra("prop20", "beltenex.com/app-wbmd/main_reg-login_wbmd");
                intent.putExtra("prop32", "sign in");
                intent.putExtra("RequestCode", SIGN_IN);
                startActivityForResult(intent, SIGN_IN);
            }
        });
        builder.setNegativeButton("Sign Up", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(BelteNexMainActivity.this, SignUpActivity.class);
                intent.putExtra("prop20", "beltenex.com/app-wbmd/main_reg-new_wbmd");
                intent.putExtra("prop32", "sign up");
                intent.putExtra("RequestCode", SIGN_IN);
                startActivityForResult(intent, SIGN_IN);
            }
        });
        AlertDialog alert = builder.create();

        // An impression is tracked each time the dialog is built, just before it is shown.
        Hashtable<String, Object> dic = new Hashtable<String, Object>();
        dic.put("prop20", "beltenex.com/app-wbmd/main_reg-login-imp");
        Tracking.getInstance(this).OmnitureTrackingAdHoc(dic, null);

        alert.show();

    }

    /**
     * Display account required alert.
     */
    private void displayAccountRequiredAlert() {
        // Same dialog layout as displayAlert(), but with OPEN_SAVED, so a sign-in or sign-up that
        // leaves the user logged in continues to the Saved screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Account Required");
        builder.setMessage("To start saving drugs, conditions, first aid topics, & articles you must create a BelteNex account.\n\nIf you've registered on our website BelteNex.com, that works here too!");
        builder.setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(BelteNexMainActivity.this, SignInActivity.class);
                intent.putExtra("prop20", "beltenex.com/app-wbmd/main_reg-login_wbmd");
                intent.putExtra("prop32", "sign in");
                intent.putExtra("RequestCode", OPEN_SAVED);
                startActivityForResult(intent, OPEN_SAVED);
            }
        });
        builder.setNegativeButton("Sign Up", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(BelteNexMainActivity.this, SignUpActivity.class);
                intent.putExtra("prop20", "beltenex.com/app-wbmd/main_reg-new_wbmd");
                intent.putExtra("prop32", "sign up");
                intent.putExtra("RequestCode", OPEN_SAVED);
                startActivityForResult(intent, OPEN_SAVED);
            }
        });
        AlertDialog alert = builder.create();

        Hashtable<String, Object> dic = new Hashtable<String, Object>();
        dic.put("prop20", "beltenex.com/app-wbmd/main_reg-login-imp");
        Tracking.getInstance(this).OmnitureTrackingAdHoc(dic, null);

        alert.show();
    }

    /**
     * Set to true only while onActivityResult() starts the Saved screen; it is cleared at the end
     * of every result and on each resume.
     */
    boolean savedRequestCode = false;

    /** The m timer. */
    Runnable mTimer = new Runnable() {

        @Override
        public void run() {
            // Raises the shared counter for the length of the wait, so the counter tracks how many
            // runs of this task are sleeping.
            mIsTimerStart = true;

            Util.adMainAcounter++;

            try {
                // rotate is in seconds and is converted to milliseconds, so rotate 30 blocks the
                // thread running this task for 30000 ms.
                Thread.sleep(rotate * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (Util.adMainAcounter == 1 && Util.isMainResume) {

            }

            Util.adMainAcounter--;

        }
    };

    /** The text link timer. */
    Runnable textLinkTimer = new Runnable() {

        @Override
        public void run() {
            textLinkIsTimerStart = true;

            // Follows the same counter pattern as mTimer, but with a fixed 5000 ms wait instead of
            // rotate.
            Util.tlMainAcounter++;

            try {
                Thread.sleep(5000); 
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (Util.tlMainAcounter == 1 && Util.isMainResume) {

            }

            Util.tlMainAcounter--;

        }
    };

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateDialog(int, android.os.Bundle)
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // The base class gets the first chance to build the dialog; only ids it returns null for
        // are handled here.
        Dialog dialog = super.onCreateDialog(id, args);
        if (dialog == null) {
            switch (id) {
                case SHOW_TOUR_DIALOG:
                    // The tour dialog's title, message and both button labels all come from string
                    // resources.
                    dialog = DialogUtil.showAlertDialog(getString(R.string.title_quick_tour_info),
                            getString(R.string.msg_quick_tour_info), this, R.string.btn_txt_get_started,
                            R.string.btn_txt_no_thanks);
                    break;
                case SHOW_PRIVACY_DIALOG:
                    // The privacy message is chosen from the legalSettings field that init() kept
                    // before resetting the stored setting; any other value leaves the message
                    // empty. Managed dialogs are built once per id and then reused by
                    // showDialog(), so the message chosen on first creation stays.
                    String msg = "";
                    if (legalSettings == 2) {
                        msg = getString(R.string.msg_privacy_info_2);
                    } else if (legalSettings == 3) {
                        msg = getString(R.string.msg_privacy_info_3);
                    } else if (legalSettings == 4) {
                        msg = getString(R.string.msg_privacy_info_4);
                    }

                    dialog = DialogUtil.showAlertDialog("Update", msg, this);
                    break;
                default:
                    dialog = null;
                    break;
            }
        }
        return dialog;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu building is delegated to BelteNexMenu. This screen passes false for the first four
        // flags and true for the last.
        return BelteNexMenu.onCreateOptionsMenu(this, menu, false, false, false,
                false, true);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return BelteNexMenu.onOptionsItemSelected(this, item, null, null);
    }

    /**
     * Removes the weight.
     */
    public static void removeWeight() {

        // init() must have bound the static views first, or these calls throw
        // NullPointerException. Each button gets new LinearLayout params with full width and its
        // current pixel height. This drops any layout weight, since the new params carry weight 0.
        // The horizontal row takes the sign-up button's height.
        int height = signupButton.getHeight();
        horizontalButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, height));

        symptomCheckerButton.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, symptomCheckerButton.getHeight()));

        condtionsButton.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, condtionsButton.getHeight()));

        drugsButton.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, drugsButton.getHeight()));

        firstAidButton.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, firstAidButton.getHeight()));

        localHealthListingsButton
                .setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT, localHealthListingsButton
                                .getHeight()));

        savedButton.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, savedButton.getHeight()));

    }

    /*
     * (non-Javadoc)
     * @see com.beltenex.android.textLinks.OnTextLinkListener#onTextLinkAvailable(java.util.List)
     */
    @Override
    public void onTextLinkAvailable(List<BelteNexTextLink> tlList) {
        // An empty list keeps the previous links; only a non-empty list replaces them.
        if (tlList.size() > 0) {
            textLinks = tlList;
        }
    }

    /**
     * Stores a link list in the outer textLinks field and uses its own Timer to make the text link
     * button visible.
     */
    public class ShowTextLink {
        Timer timer;

        public ShowTextLink(List<BelteNexTextLink> tlList) {
            timer = new Timer();
            textLinks = tlList;

            // With a delay of 0 and a period of 5000 ms, the first run is immediate, then it
            // repeats every 5 seconds for as long as the timer runs.
            timer.schedule(new ShowTask(), 0, 5000);
        }

        class ShowTask extends TimerTask {
            public void run() {
                // The null check covers the case where init() has not bound the button yet.
                if (tlButton != null) {
                    tlButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.beltenex.android.textLinks.OnTextLinkListener#onTextLinkNotAvilable()
     */
    @Override
    public void onTextLinkNotAvilable() {
        // tlLayout stays null until init() has run, as after a launcher start, so the check is
        // needed.
        if (tlLayout != null)
            tlLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        Log.e(TAG, "onTouch() ");

        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }

}
