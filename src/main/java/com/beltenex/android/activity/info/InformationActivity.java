/*
 * Builds an information and settings screen from a preference XML resource, makes this activity
 * the click listener for each tappable entry, and shows the app and database versions as
 * summaries. onPreferenceClick dispatches a click by comparing its key with the keys of the
 * screens stored in onCreate, then opens the tour, a document viewer, a mail chooser, app settings
 * or the PIN flow. The PIN flow reads the stored pin, username and login state from the Settings
 * singleton. It then offers a reset dialog, sends the user to sign in or sign up for a result, or
 * opens PIN creation. onActivityResult continues that flow when a result comes back. onCreate must
 * run before any handler, since every handler reads the screen fields it assigns.
 */
package com.beltenex.android.activity.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.text.Html;
import android.widget.Adapter;

import com.beltenex.android.R;
import com.beltenex.android.activity.pin.CreatePinActivity;
import com.beltenex.android.activity.signin.SignInActivity;
import com.beltenex.android.activity.webreg.SignUpActivity;
import com.beltenex.android.activity.tour.TakeTourMainActivity;
import com.beltenex.android.base.BasePreferenceActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.SimpleCrypto;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;

import java.io.File;
import java.util.Hashtable;

public class InformationActivity extends BasePreferenceActivity implements Preference.OnPreferenceClickListener {
	private PreferenceScreen faqScreen;
	/**
	 * Static, so each new instance's onCreate overwrites the screen that every instance sees; the
	 * reset dialog's listener retitles the entry through this field.
	 */
	private static PreferenceScreen pinScreen;
	private PreferenceScreen privacyPolicy;
	private PreferenceScreen termsAndCondition;
	private static PreferenceScreen tourScreen;
	private PreferenceScreen dbVersionScreen;
	private PreferenceScreen versionScreen;
	private PreferenceScreen feedbackScreen;
	private PreferenceScreen tellAFriendScreen;
	private PreferenceScreen appSettingsScreen;
	/**
	 * These keys must match the keys in the preference XML: findPreference returns null for an
	 * unknown key, and the listener calls in onCreate would then throw a NullPointerException.
	 */
	private static final String PREFERENCE_KEY_FAQ = "faq_preferences";
	private static final String PREFERENCE_KEY_PIN = "pin_preferences";
	private static final String PREFERENCE_KEY_PRIVACY = "privacy_policy_preferences";
	private static final String TERMS_AND_CONDITION = "terms_and_conditions_preferences";
	private static final String PREFERENCE_KEY_TOUR = "tour_preferences";
	private static final String PREFERENCE_KEY_VERSION = "beltenex_mobile_version";
	private static final String PREFERENCE_KEY_DB_VERSION = "beltenex_database_version";
	private static final String PREFERENCE_KEY_FEEDBACK = "feedback_preferences";
	private static final String PREFERENCE_KEY_TELL_A_FRIEND = "tell_a_friend_preferences";
	private static final String PREFERENCE_KEY_SETTINGS = "app_seetings_preferences";
	public static final String PREFERENCE_KEY_EMAIL = "email_edittext_preference";
	private static final String ZIP_PREFERENCE = "zip_edittext_preference";
	private static final String STATE_PREFERENCE = "state_edittext_preferencexml";
	private static final String AGE_PREFERENCE = "agexml";
	/**
	 * Request codes passed to startActivityForResult and compared in onActivityResult to decide
	 * how the PIN flow continues.
	 */
	protected static final int IS_LOGGED_IN = 101;
	protected static final int CREATE_PIN = 101;
	private static final String _pageName = "beltenex.com/app-wbmd/settings";  

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The XML has to be inflated before any findPreference call, or every lookup below returns
		// null.
		addPreferencesFromResource(R.xml.info_prefrences);
		//preference for FAQ click event
		faqScreen = (PreferenceScreen) findPreference(PREFERENCE_KEY_FAQ);
		faqScreen.setOnPreferenceClickListener(this);
		//preference for Pin click event
		pinScreen = (PreferenceScreen) findPreference(PREFERENCE_KEY_PIN);
		pinScreen.setOnPreferenceClickListener(this);
		//show the reset title when a pin is already set
		String strEncryptedPin = Settings.singleton(this).getSetting("pin", "");
		// An empty stored value means no PIN exists. Any non-empty stored PIN switches the entry
		// to the reset title, and onPreferenceClick later reads that title to choose between reset
		// and create.
		if(!strEncryptedPin.equalsIgnoreCase(""))
			pinScreen.setTitle(R.string.title_reset_pin_preference);
		//preference for Tour click event
		tourScreen = (PreferenceScreen) findPreference(PREFERENCE_KEY_TOUR);
		tourScreen.setOnPreferenceClickListener(this);
		//app version preference
		versionScreen = (PreferenceScreen) findPreference(PREFERENCE_KEY_VERSION);
		//database version preference
		dbVersionScreen = (PreferenceScreen) findPreference(PREFERENCE_KEY_DB_VERSION);
		//set version number
		versionScreen.setSummary("v"+Util.getVersionName(this,InformationActivity.class));
		// If versionPref was never saved, the default "" leaves the summary as just "v".
		dbVersionScreen.setSummary("v"+Settings.singleton(this).getSetting("versionPref", ""));
		//preference for Feedback click event
		feedbackScreen = (PreferenceScreen) findPreference(PREFERENCE_KEY_FEEDBACK);
		feedbackScreen.setOnPreferenceClickListener(this);
		//preference for PrivacyPolicy click event
		privacyPolicy = (PreferenceScreen) findPreference(PREFERENCE_KEY_PRIVACY);
		privacyPolicy.setOnPreferenceClickListener(this);
		//preference for TermsAndCondition click event
		termsAndCondition= (PreferenceScreen) findPreference(TERMS_AND_CONDITION);
		termsAndCondition.setOnPreferenceClickListener(this);
		//Settings for Tell A Friend
		tellAFriendScreen = (PreferenceScreen) findPreference(PREFERENCE_KEY_TELL_A_FRIEND);
		tellAFriendScreen.setOnPreferenceClickListener(this);
		//Settings for App Settings
		appSettingsScreen = (PreferenceScreen) findPreference(PREFERENCE_KEY_SETTINGS);
		appSettingsScreen.setOnPreferenceClickListener(this);
	}
	
	/*
	 * This method finds the preference screen holding the preference with the key passed in,
	 * searching nested preference screens recursively.
	 */
	private PreferenceScreen findPreferenceScreenForPreference(String preferenceKey,
			PreferenceScreen prefScreen) {

		//Get Preference Screen
		if(prefScreen == null)
		{
			// A null argument starts the search at the root screen; recursive calls pass nested
			// screens instead.
			prefScreen = this.getPreferenceScreen();
		}

		//Get adapter from preference screen
		final Adapter adapter = prefScreen.getRootAdapter();

		//Iterate through adapter
		for (int i = 0; i < adapter.getCount(); i++) {

			//Get key for preference and check if it is equal to key to be launched
			String preference_key = ((Preference)adapter.getItem(i)).getKey();
			// Returns the screen that directly lists the preference, not the preference itself.
			// For example, if the root holds screen A and A holds key "x", the root loop does not
			// match A's own key, recurses into A, matches "x" there and returns A.
			if (preference_key != null && preference_key.equals(preferenceKey)) {
				return prefScreen;
			}
			//Get the class for this preference
			Class<?> objectClass = adapter.getItem(i).getClass();
			// This is an exact class comparison, so items whose class is a subclass of
			// PreferenceScreen are not searched.
			if (objectClass.equals(PreferenceScreen.class)) { //if the class for the object passed in is a preference screen then search for the preference within the screen recursively

				PreferenceScreen screen = findPreferenceScreenForPreference(preferenceKey, (PreferenceScreen) adapter.getItem(i));
				// A null result from one branch lets the loop go on to the next sibling, so the
				// first match in depth-first order wins when keys repeat.
				if (screen != null) {
					return screen;
				}
			}
		}

		//if the preference was not found, return null
		return null;
	}

	/*
	 * This method finds the preference matching the passed in string and launches it
	 */
	private void openPreference(String preference) {
		//Get PreferenceScreen for the preference to be launched
		PreferenceScreen prefScreen = findPreferenceScreenForPreference(preference, null);

		// Null means the key was not found anywhere, and nothing is opened. Otherwise the
		// preference's order is passed as the adapter position, which relies on order and position
		// being the same.
		if (prefScreen != null) {
			//launch the preference 
			prefScreen.onItemClick(null, null, findPreference(preference).getOrder(),0);
		}
	}
	
	public boolean onPreferenceClick(Preference clickedView) {

		String strPreferenceKey = clickedView.getKey();

		if(clickedView==faqScreen) {

		} else if (strPreferenceKey.equals(feedbackScreen.getKey())) {
			// Opens a mail chooser with a fixed recipient already filled in.
			launchGmail(this, "feedback@mailbox.example");

		} else if (strPreferenceKey.equals(tellAFriendScreen.getKey())) {
			// A null address leaves the recipient empty, so the user chooses who receives the
			// recommendation.
			launchTellAFriend(this, null);

		} else if(strPreferenceKey.equals(tourScreen.getKey())) {
			Intent tour = new Intent(this, TakeTourMainActivity.class);
			startActivity(tour);
			
		} else if (strPreferenceKey.equals(privacyPolicy.getKey()) || strPreferenceKey.equals(termsAndCondition.getKey()))
		{	    
		    // Uses a custom action string, so the activity that declares this action receives a
		    // file URI for a local HTML page, plus a "header" extra for its title.
		    Intent intent = new Intent();
		    intent.setAction("android.beltenex.intent.action.VIEW");
			if(strPreferenceKey.equals(privacyPolicy.getKey()))
			{
			    // The file name is appended with no separator, so the app directory path is
			    // expected to end with one.
			    intent.setData(Uri.fromFile(new File(MemoryUtil.getAppDirectoryPath(getApplicationContext()) + "privacypolicy.html")));
			    intent.putExtra("header", "Privacy Policy");
			}
			else if(strPreferenceKey.equals(termsAndCondition.getKey()))
			{
			    intent.setData(Uri.fromFile(new File(MemoryUtil.getAppDirectoryPath(getApplicationContext()) + "termsandconditions.html")));
			    intent.putExtra("header", "Terms of Use");
			}
			startActivity(intent);
		}else if(strPreferenceKey.equals(pinScreen.getKey()))
		{
			// The title text chooses the branch, and contains is case-sensitive. This works only
			// while the reset title resource contains "Reset" and the create title does not; the
			// reset dialog sets "Create PIN" after clearing the PIN.
			if(pinScreen.getTitle().toString().contains("Reset")) {
				String _pageName = "beltenex.com/app-wbmd/settings_reg-strt-new_pnrst";
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20", _pageName);
				dic.put("prop32", "reset pin");
				Tracking.getInstance(this).OmnitureTrackingAdHoc(dic, null);
				displayResetPinOptions();
			} else {

				// The username is stored encrypted and is decrypted before the check below.
				String strUsername = Settings.singleton(this).getSetting("username", "");
				try {
					strUsername = SimpleCrypto.decrypt(
							"ENCRYPTION_KEY_PLACEHOLDER", strUsername);
				} catch (Exception e) {

					// If decryption throws, strUsername keeps the stored value, so a non-empty
					// stored value that fails to decrypt still counts as having a username below.
					e.printStackTrace();
				}
				boolean isUnderAge = Settings.isUserUnderAge();
				// Under-age users and users with a username skip the account alert. A logged-in
				// user goes straight to PIN creation; anyone else signs in first.
				if (isUnderAge || (strUsername!=null && !strUsername.equalsIgnoreCase("") )) {
					if(Settings.singleton(this).isLoggedIn())
						showPinActivity(this);
					else {

						Intent in = new Intent(this, SignInActivity.class);
						in.putExtra("prop20", "beltenex.com/app-wbmd/settings_reg-strt-new_pnadd");
						in.putExtra("prop32", "create pin");
						// The request code also travels as an extra, so the sign-in screen can
						// read which flow started it.
						in.putExtra("RequestCode",IS_LOGGED_IN );
						startActivityForResult(in, IS_LOGGED_IN);
					}
				} else {
					// Reached when the user is not under age and has no username; they are asked
					// to create an account before a PIN.
					String _pageName = "beltenex.com/app-wbmd/settings_reg-strt-new_pnadd";
					Hashtable<String, Object> dic = new Hashtable<String, Object>();
					dic.put("prop20", _pageName);
					dic.put("prop32", "create pin");
					Tracking.getInstance(this).OmnitureTrackingAdHoc(dic, null);
					displayAccountRequiredAlert();
				}

			}
		}else if (strPreferenceKey.equals(appSettingsScreen.getKey())) {

			// AppSettingsActivity is used without an import, so it is resolved from this
			// activity's own package.
			Intent in = new Intent(InformationActivity.this, AppSettingsActivity.class);
			startActivity(in);
		}
		// Returning false marks the click as not consumed, so the framework continues with the
		// preference's own default handling.
		return false;
	}

	// display alert asking the user to sign in or sign up before creating a pin
	private void displayAccountRequiredAlert() {
		// Both buttons start their screens with IS_LOGGED_IN. A sign-in or sign-up that returns
		// RESULT_OK then leads into PIN creation through onActivityResult.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Account Required");

		builder.setMessage("To start saving drugs, conditions, first aid topics, & articles you must create a BelteNex account.\n\nIf you've registered on our website BelteNex.com, that works here too!");
		builder.setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent in = new Intent(InformationActivity.this, SignInActivity.class);
				in.putExtra("prop20", "beltenex.com/app-wbmd/settings_reg-login_wbmd");
				in.putExtra("prop32", "sign in");
				in.putExtra("RequestCode",IS_LOGGED_IN );
				startActivityForResult(in, IS_LOGGED_IN);
			}
		});
		builder.setNegativeButton("Sign Up", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent in = new Intent(InformationActivity.this, SignUpActivity.class);
				in.putExtra("prop20", "beltenex.com/app-wbmd/settings_reg-new_wbmd");
				in.putExtra("prop32", "sign up");
				in.putExtra("RequestCode",IS_LOGGED_IN );
				startActivityForResult(in, IS_LOGGED_IN);
			}
		});
		AlertDialog alert = builder.create();
		// The impression of the alert is tracked just before it is shown, and each button carries
		// its own prop20 and prop32 to the screen it opens.
		String _pageName = "beltenex.com/app-wbmd/settings_reg-login-imp";
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		dic.put("prop20", _pageName);
		Tracking.getInstance(this).OmnitureTrackingAdHoc(dic, null);
		alert.show();
	}

	private static void showPinActivity(Context context) {
		// The context is cast to Activity, so callers must pass an Activity or a
		// ClassCastException is thrown. The settings screen finishes right after it starts PIN
		// creation.
		Intent intent = new Intent((Activity)context,CreatePinActivity.class);
		intent.putExtra("createFromSettings", true);
		intent.putExtra("prop20", "beltenex.com/app-wbmd/settings_reg_pnadd");
		intent.putExtra("prop32", "create pin");
		((Activity) context).startActivityForResult(intent, CREATE_PIN);
		((Activity) context).finish();
	}

	// display options for reset pin
	private void displayResetPinOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Reset PIN?");

		builder.setMessage("This will reset your PIN only. Your saved content will not be affected.");
		builder.setPositiveButton("Reset", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// reset pin
				Settings.singleton(InformationActivity.this).saveSetting("pin", "");
				pinScreen.setTitle("Create PIN");
				String _pageName = "beltenex.com/app-wbmd/settings_pnrst-success";
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20", _pageName);
				dic.put("prop32", "reset");
				Tracking.getInstance(InformationActivity.this).OmnitureTrackingAdHoc(dic, null);
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Cancel only sends a tracking event; the stored PIN and the title are unchanged.
				String _pageName = "beltenex.com/app-wbmd/settings_pnrst-cancel";
				Hashtable<String, Object> dic = new Hashtable<String, Object>();
				dic.put("prop20", _pageName);
				dic.put("prop32", "cancel");
				Tracking.getInstance(InformationActivity.this).OmnitureTrackingAdHoc(dic, null);
			}
		});
		AlertDialog alert = builder.create();
		// The tracking event for the dialog's impression is sent before the dialog is shown, and
		// separately from the events sent by its two buttons.
		String _pageName = "beltenex.com/app-wbmd/settings_pnrst-imp";
		Hashtable<String, Object> dic = new Hashtable<String, Object>();
		dic.put("prop20", _pageName);
		Tracking.getInstance(InformationActivity.this).OmnitureTrackingAdHoc(dic, null);
		alert.show();
	}

	protected Dialog onCreateDialog(int id, Bundle args) {
		// The base class gets the first chance to build the dialog. Only when it returns null does
		// id 1 get the invalid-data alert; any other id returns null.
		Dialog dialog = super.onCreateDialog(id, args);
		if (dialog == null) {
			switch (id) {
			case 1:
				dialog = DialogUtil.showAlertDialog("Error", "Data entered is invalid, please enter valid data", this);
				break;

			default:
				break;
			}

		}
		return dialog;
	}
	
	//This method opens a mail chooser to send feedback
	private void launchGmail(Context context, String mailAddress){		
		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
	    // Without an explicit recipient, mailAddress may be null, and EXTRA_EMAIL is then left out
	    // entirely.
	    emailIntent.setType("plain/text");
	    if(mailAddress != null)
	    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { mailAddress });
	    // If getSoftwareVersion returns null, %s formats it as "null", giving "BelteNex V-null".
	    String strMailSubject = String.format("Android Feedback: BelteNex V-%s", getSoftwareVersion());
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, strMailSubject);
	    // Html.fromHtml turns each br into a line break and &gt; into ">". The body therefore
	    // starts with four empty lines, then a dashed separator, then a line ending in the
	    // version.
	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(String.format("<br/><br/><br/><br/>--------------------------------------<br/>Android &gt; BelteNex version %s", getSoftwareVersion())));
	    // The chooser lets the user pick any app that handles ACTION_SEND, and it is started from
	    // the context that was passed in.
	    context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
	
	//This method opens a mail chooser to recommend the app to friends
	private void launchTellAFriend(Context context, String mailAddress){		
		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
	    emailIntent.setType("plain/text");
	    if(mailAddress != null)
	    	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { mailAddress });
	    String strMailSubject = "I Recommend BelteNex!";
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, strMailSubject);
	    // The recommendation body is also converted from HTML, so the two br tags become a blank
	    // line before the store link.
	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml("Hi... Take a minute and check out the BelteNex app, I think you'll like it.<br/><br/>Get BelteNex on your Android device for free by visiting, " +
	    				"http://market.android.com/details?id=com.beltenex.android"));
	    context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

   /**
    * Looks up this app's own package and returns its versionName. It returns null when the lookup
    * throws NameNotFoundException, since the catch leaves version unset.
    */
   private String getSoftwareVersion() {
	      String version = null;
	      try {
	         PackageInfo i = getPackageManager().getPackageInfo(getPackageName(), 0);
	         version = i.versionName;
	      } catch(PackageManager.NameNotFoundException nnfe) {
	      }
	      return version;
	   }
   	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {             
        super.onActivityResult(requestCode, resultCode, data);  
        // A successful sign-in, started from the PIN entry or from the account alert, continues
        // straight into PIN creation.
        if ((requestCode == IS_LOGGED_IN && resultCode == RESULT_OK)){
    		
    			showPinActivity(this);
    		
        }else if ((requestCode == CREATE_PIN && resultCode == RESULT_OK)){
    		
    		// Switches the entry to the reset title after a PIN was created, matching what
    		// onCreate shows when a PIN is stored.
    		pinScreen.setTitle(R.string.title_reset_pin_preference);
    		
        }else if(requestCode == 1111){
        	setResult(1);
    		finish();
        }
       

	}
}
