/*
 * Holds the updater's Settings keys and its endpoint strings. The endpoints cover the version
 * file, the update plist and the legal zip base, each for phone and tablet in production, QA and
 * dev. QA and dev currently hold identical strings.
 */
package com.beltenex.android.updater;

public class UpdateConstants {
	
		public static final String PASSWORD = "YOUR_PASSWORD";

		public static final String DIRECTORY = "BelteNex";
		
		/**
		 * These are Settings keys, not URLs; the active endpoint for each kind is stored under
		 * them.
		 */
		public static final String LEGAL_UPDATE_URL = "legal_update_url";
		public static final String UPDATEPLIST_URL  = "updateplist_url";
		public static final String VERSION_URL = "version_url";
		
		/**
		 * Must stay equal to UpdateAction's VERSION_PREF and the "versionPref" literal there,
		 * since all three read the same setting.
		 */
		public static final String VERSION_PREF = "versionPref";
		
		public static final String PRODUCTION_VERSION_URL = "http://updates.example/app-updates/android/ver.xml";
		public static final String QA_VERSION_URL = "http://203.0.113.10/mobile-android/ver.xml";
		public static final String DEV_VERSION_URL = "http://203.0.113.10/mobile-android/ver.xml";
		
		public static final String PRODUCTION_TABLET_VERSION_URL = "http://updates.example/app-updates/android-tablet/ver.xml";
		public static final String QA_TABLET_VERSION_URL = "http://203.0.113.10/mobile-android/tablet/ver.xml";
		public static final String DEV_TABLET_VERSION_URL = "http://203.0.113.10/mobile-android/tablet/ver.xml";
		
		public static final String PRODUCTION_UPDATEPLIST_URL = "http://updates.example/app-updates/android/updates.plist";
		public static final String QA_UPDATEPLIST_URL = "http://203.0.113.10/mobile-android/updates.plist";
		public static final String DEV_UPDATEPLIST_URL = "http://203.0.113.10/mobile-android/updates.plist";
		
		public static final String PRODUCTION_TABLET_UPDATEPLIST_URL = "http://updates.example/app-updates/android-tablet/updates.plist";
		public static final String QA_TABLET_UPDATEPLIST_URL = "http://203.0.113.10/mobile-android/tablet/updates.plist";
		public static final String DEV_TABLET_UPDATEPLIST_URL = "http://203.0.113.10/mobile-android/tablet/updates.plist";
		
		/**
		 * Legal bases end in "/" because UpdateAction appends "legal_js-<version>.zip" directly to
		 * the stored value.
		 */
		public static final String PRODUCTION_LEGAL_UPDATE_URL = "http://updates.example/app-updates/android/";
		public static final String QA_LEGAL_UPDATE_URL = "http://203.0.113.10/mobile-android/";
		public static final String DEV_LEGAL_UPDATE_URL = "http://203.0.113.10/mobile-android/";
		
		public static final String PRODUCTION_TABLET_LEGAL_UPDATE_URL = "http://updates.example/app-updates/android-tablet/";
		public static final String QA_TABLET_LEGAL_UPDATE_URL = "http://203.0.113.10/mobile-android/tablet/";
		public static final String DEV_TABLET_LEGAL_UPDATE_URL = "http://203.0.113.10/mobile-android/tablet/";
		
		public static final String FEEDBACK_URL = "http://www.surveymonkey.com/s/EXAMPLE";
}
