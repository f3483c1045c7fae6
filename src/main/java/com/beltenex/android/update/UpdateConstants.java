/*
 * Holds string constants for an updater: version file, update plist and legal-content base
 * addresses for production, QA and dev, each with phone and tablet variants. There are also a
 * feedback address and short names for a directory, preferences and URL choices. The class has
 * only static final fields and no behaviour.
 */
package com.beltenex.android.update;

public class UpdateConstants {
	/**
	 * The production group keeps one layout: the version file and the update plist sit inside the
	 * same folder that the legal base address names.
	 */
	public static final String PRODUCTION_VERSION_URL = "http://img.updates.example/app-updates/android/ver.xml";
	public static final String PRODUCTION_UPDATEPLIST_URL = "http://img.updates.example/app-updates/android/updates.plist";
	public static final String PRODUCTION_LEGAL_UPDATE_URL = "http://img.updates.example/app-updates/android/";

	/**
	 * The tablet addresses follow the phone set but use a separate tablet folder on the same host.
	 */
	public static final String PRODUCTION_TABLET_VERSION_URL = "http://img.updates.example/app-updates/android-tablet/ver.xml";
	public static final String PRODUCTION_TABLET_UPDATEPLIST_URL = "http://img.updates.example/app-updates/android-tablet/updates.plist";
	public static final String PRODUCTION_TABLET_LEGAL_UPDATE_URL = "http://img.updates.example/app-updates/android-tablet/";

	/**
	 * The QA set points at a fixed host address, not a domain name.
	 */
	public static final String QA_VERSION_URL = "http://203.0.113.10/mobile-android/ver.xml";
	public static final String QA_UPDATEPLIST_URL = "http://203.0.113.10/mobile-android/updates.plist";
	public static final String QA_LEGAL_UPDATE_URL = "http://203.0.113.10/mobile-android/";
	
	public static final String QA_TABLET_VERSION_URL = "http://203.0.113.10/mobile-android/tablet/ver.xml";
	public static final String QA_TABLET_UPDATEPLIST_URL = "http://203.0.113.10/mobile-android/tablet/updates.plist";
	public static final String QA_TABLET_LEGAL_UPDATE_URL = "http://203.0.113.10/mobile-android/tablet/";

	/**
	 * Every DEV value equals the QA value of the same kind, so picking dev or QA reaches the same
	 * files.
	 */
	public static final String DEV_VERSION_URL = "http://203.0.113.10/mobile-android/ver.xml";
	public static final String DEV_UPDATEPLIST_URL = "http://203.0.113.10/mobile-android/updates.plist";
	public static final String DEV_LEGAL_UPDATE_URL = "http://203.0.113.10/mobile-android/";
	public static final String DEV_TABLET_VERSION_URL =  "http://203.0.113.10/mobile-android/tablet/ver.xml";
	public static final String DEV_TABLET_UPDATEPLIST_URL =  "http://203.0.113.10/mobile-android/tablet/updates.plist";
	public static final String DEV_TABLET_LEGAL_UPDATE_URL =  "http://203.0.113.10/mobile-android/tablet/";


	public static final String FEEDBACK_URL = "http://www.surveymonkey.com/s/QHGQFCK";

	
	/**
	 * From here on the values are short names, not addresses.
	 */
	public final static String DIRECTORY = "HealthApp";
	public final static String PASSWORD = "YOUR_PASSWORD";
	public final static String VERSION_PREF = "versionPref";
	public final static String VERSION_URL = "version_url";
	public final static String UPDATEPLIST_URL = "updateplist_url";
	public final static String LEGAL_UPDATE_URL = "legal_update_url";
	
}
