/*
 * Sends analytics through the ADMS measurement library. A single instance is configured once with
 * the report suite, currency and tracking server. OmnitureTracking sends a page view with eVar1
 * set to the page name and event5. OmnitureTrackingAdHoc sends a link call with the caller's
 * event. Both first lowercase the caller's values and turn spaces in pageName into underscores,
 * then add fixed app, business-unit, report-suite and device-id fields and the age/gender fields
 * read from Settings, modifying the caller's table in place.
 */
package com.beltenex.android.util;

import android.app.Activity;
import android.content.Context;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.beltenex.android.settings.Settings;

import java.util.Enumeration;
import java.util.Hashtable;

public class Tracking {
	// Variable Tracking map
    public static final String PACKAGE_NAME_VAR             = "prop31";
    public static final String ASSET_ID_VAR     		    = "prop7";
    public static final String MODULE_ID_VAR                = "prop20";
    
    //Variable mappings used for tracking
    public static final String SEARCH_LOCATION_VAR			= "prop22";
    public static final String LINK_TEXT 					= "prop32";
    public static final String PACKAGE_TYPE_VAR             = "prop30";
    public static final String PAGE_NAME_VAR                = "pageName";
    public static final String BUSINESS_UNIT_VAR            = "prop1";
    public static final String APP_NAME_VAR           	    = "prop3";
    public static final String APP_NAME                     = "app-wbmd";
	public static final String CONTENT_CLASSIFICATION_GROUP_VAR = "prop5";
	public static final String CONTENT_CLASSIFICATION_VAR 	= "prop6";
	public static final String TOPIC_ID_VAR					= "prop4";
	public static final String DEVICE_ID_VAR                = "prop49";
	public static final String REGISTERED_USER_ID			= "prop47";
	public static final String REPORT_SUITE					= "prop50";
	public static final String DEVICE_ID_OVERRIDE_VAR       = "visitorID";
	public static final String AGE_SEX_VAR                  = "prop40";
	public static final String AGE_SEGMENT                  = "prop52";
	public static final String GENDER_SEGMENT               = "prop53";

	/**
	 * Comes from the Activity of the first getInstance call; Activities passed later are ignored.
	 */
	private static Context context;
	private ADMS_Measurement measurement;
	private static Tracking sharedInstance;

	/**
	 * Only the first call builds the instance and captures its Activity; later calls return the
	 * same object.
	 */
	public static Tracking getInstance(Activity a) {
	    if (sharedInstance == null){
		    sharedInstance = new Tracking(a);
		    context = a;
	    }
		return sharedInstance;
	}

	private Tracking(Activity a) {
		measurement = ADMS_Measurement.sharedInstance(a);
		measurement.setReportSuiteIDs("REPORT_SUITE_ID_PLACEHOLDER");
		measurement.setAppState("");
		measurement.setCurrencyCode("USD");
		measurement.setDebugLogging(false);
		measurement.setTrackingServer("metrics.tracking.example");
	}

	/**
	 * Every value must be a String, or the cast throws ClassCastException; the table passed in is
	 * changed and sent as it is.
	 */
	public void OmnitureTracking(Hashtable<String, Object> dic) { // Make sure variables are lowercase
		Enumeration<String> keys = dic.keys();
		String key;
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			String val = (String) dic.get(key);
			// Lowercasing runs before the fixed fields are added, so those keep their case, e.g.
			// the stored uuid.
			val = val.toLowerCase();
			dic.put(key, val);
		}
		
		// E.g. "Home Page" becomes "home page" and then "home_page", which also becomes eVar1;
		// with no page name, eVar1 is set to null.
		String pageName = (String) dic.get(PAGE_NAME_VAR);
		if(pageName != null)
		{
			pageName = pageName.replaceAll(" ", "_");
			dic.put(PAGE_NAME_VAR, pageName);
		}
		
		//E1 will be the PageName
		measurement.setEvar(1, (String) dic.get(PAGE_NAME_VAR));
			//Each screen will set event5 for the page call by default
		measurement.setEvents("event5");
		
		
		//Static values
		dic.put(BUSINESS_UNIT_VAR, "cns");
		
		//matchback ID
		String matchback = Settings.singleton(context).getSetting(
				"preference_reg_id", "");
		// The registered user id is sent only when the "preference_reg_id" setting is not empty.
		if(!matchback.equalsIgnoreCase("")){
			dic.put(REGISTERED_USER_ID, matchback);
		}
		dic.put(APP_NAME_VAR, APP_NAME);
		dic.put(REPORT_SUITE, "REPORT_SUITE_VALUE_PLACEHOLDER");
		// The same uuid goes to both prop49 and visitorID, with "000-0000" when it has not been
		// stored.
		dic.put(DEVICE_ID_VAR, Settings.singleton(context).getSetting("uuid", "000-0000"));
		dic.put(DEVICE_ID_OVERRIDE_VAR, Settings.singleton(context).getSetting("uuid", "000-0000"));
		
		Settings set = Settings.singleton(context);
		// Needs an age other than "0" or "" and a gender other than "N" or "UNKNOWN",
		// case-insensitive; only exactly "M" gives "m" and anything else gives "f", e.g. "M" and
		// "34" give "m_34".
		if(!set.getSetting("age", "0").equalsIgnoreCase("0") && !set.getSetting("age", "0").equalsIgnoreCase("")
			&& !set.getSetting("gender", "N").equalsIgnoreCase("N") && !set.getSetting("gender", "N").equalsIgnoreCase("UNKNOWN"))
			dic.put(AGE_SEX_VAR, String.format("%s_%s",  (set.getSetting("gender", "N").equals("M") ? "m" : "f") , set.getSetting("age", "0")));

		//Age segment dimensions
		String age = Settings.singleton(context).getSetting("user_age", "");
		if(age != null && !age.equalsIgnoreCase("")){
			try{
				// E.g. user_age "30" gives "app-wbmd-21"; a non-numeric age throws here, so the
				// field is left out, and an age outside all ranges gives "app-wbmd-".
				dic.put(AGE_SEGMENT, APP_NAME + "-" + getAgeDetails(Integer.parseInt(age)));
			} catch(Exception ex) {
				ex.printStackTrace();
			}	
		}
		//Gender segment dimensions
		String gender = Settings.singleton(context).getSetting("user_gender", "");
		if(gender != null && !gender.equalsIgnoreCase("")){
			dic.put(GENDER_SEGMENT, APP_NAME + "-" + gender);
		}
		else{
			// Gender always gets a value, "app-wbmd-ntc" when none is stored.
			dic.put(GENDER_SEGMENT, APP_NAME + "-ntc");
		}
		
		measurement.track(dic);
	}
	
	/**
	 * Same normalisation as OmnitureTracking, but it clears eVar1, sends the caller's event (or
	 * none) and leaves out the registered-id and segment fields.
	 */
	public void OmnitureTrackingAdHoc(Hashtable<String, Object> dic, String event) { // Make sure variables are lowercase
		Enumeration<String> keys = dic.keys();
		String key;
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			String val = (String) dic.get(key);
			val = val.toLowerCase();
			dic.put(key, val);
		}
		
		String pageName = (String) dic.get(PAGE_NAME_VAR);
		if(pageName != null)
		{
			pageName = pageName.replaceAll(" ", "_");
			dic.put(PAGE_NAME_VAR, pageName);
		}
		
		measurement.setEvar(1, null);
		if(event != null)
			measurement.setEvents(event);
		else
			measurement.setEvents(null);
		
		
		//Static values
		dic.put(BUSINESS_UNIT_VAR, "cns");
		dic.put(REPORT_SUITE, "REPORT_SUITE_VALUE_PLACEHOLDER");
		dic.put(APP_NAME_VAR, APP_NAME);
		dic.put(DEVICE_ID_VAR, Settings.singleton(context).getSetting("uuid", "000-0000"));
		dic.put(DEVICE_ID_OVERRIDE_VAR, Settings.singleton(context).getSetting("uuid", "000-0000"));
		
		Settings set = Settings.singleton(context);
		if(!set.getSetting("age", "0").equalsIgnoreCase("0") && !set.getSetting("age", "0").equalsIgnoreCase("")
			&& !set.getSetting("gender", "N").equalsIgnoreCase("N") && !set.getSetting("gender", "N").equalsIgnoreCase("UNKNOWN"))
			dic.put(AGE_SEX_VAR, String.format("%s_%s",  (set.getSetting("gender", "N").equals("M") ? "m" : "f") , set.getSetting("age", "0")));

		// The link name is the value under MODULE_ID_VAR (prop20), after lowercasing.
		measurement.trackLink("true", "o", (String) dic.get(MODULE_ID_VAR), null, dic);
	}
	
	/**
	 * Maps an age onto a bracket code, with boundaries 13–17, 18–44, 45–65, 66–79 and 80 or over;
	 * e.g. 65 gives "22", 66 gives "23", and ages under 13 give "".
	 */
	private String getAgeDetails(int age)
	{
		String userAge = "";
		if(age >= 13 && age <= 17){
			userAge = "133";
		}else if(age >= 18 && age <= 44){
			userAge = "21";
		}else if(age >= 45 && age <= 65){
			userAge = "22";
		}else if(age > 65 && age < 80){
			userAge = "23";
		}else if(age >= 80){
			userAge = "234";
		}

		return userAge;
	}
}
