/*
 * Collects analytics variables for page views and one-off actions and sends them through the Adobe
 * Mobile Analytics API. One shared instance holds four pieces of state: the current section and
 * subsection, the last page path tracked, and a pending beacon map. Page tracking merges defaults,
 * the caller's values and the beacon, then clears the beacon and records the page path. It splits
 * any module id into page, module and link parts and calls Analytics.trackState. Ad hoc tracking
 * splits its own map the same way and calls Analytics.trackAction, using the last page path as the
 * action name. Before sending, known prop keys are renamed to context-variable names through a
 * conversion map.
 */
package com.beltenex.android.util;

import android.content.Context;

import com.adobe.mobile.Analytics;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.settings.Settings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Tracking for Android.
 *
 */
public class HealthToolTracking {
	/**
	 * Full path of the last tracked page, kept with its original case and underscores. It is the
	 * prefix of every module id built by getFormattedModule and the action name for ad hoc calls,
	 * so a page should be tracked before modules are.
	 */
	private String mLastPageNameViewed = "";
	/**
	 * Section and subsection feed both the prop37/prop38 defaults and the page path built in
	 * pageTrackingWithDictionary.
	 */
	private String mSection = "";
	private String mSubsection = "";
	/**
	 * Pending beacon variables from the setBeacon methods. The next page tracking merges them over
	 * all other values and then replaces the map with an empty one, so a beacon applies to one
	 * page view only.
	 */
	private HashMap<String, String> mBeacon = new HashMap<String, String>();
	/**
	 * Maps prop names to the context-variable names they are sent under. Props absent from it keep
	 * their own key when sent.
	 */
	private HashMap<String, String> mConversionMap = new HashMap<String, String>();

	/**
	 * The single instance handed out by sharedTracking; all section, page and beacon state lives
	 * on it.
	 */
	private static HealthToolTracking mInstance = null;

	/**
	 * Prop keys used while building the maps. transformMapForContextVariables renames those listed
	 * in the conversion map just before sending.
	 */
	private static final String MOBILE_TARGET_SEGMENT = "prop13";
	private static final String APP_VERSION_DEVICE_TYPE = "prop23";
	private static final String DEVICE_ID_VAR = "prop49";
	private static final String VISITOR_ID_VAR = "visitorID";
	private static final String REGISTERED_USER_FLAG = "prop41";
	private static final String REGISTERED_USER_ID = "prop47";
	private static final String SITE_CLASS_CODE = "prop2";
	private static final String APP_NAME_VAR = "prop3";
	private static final String TOPIC_ID_VAR = "prop4";
	private static final String CONTENT_CLASSIFICATION_GROUP_VAR = "prop5";
	private static final String CONTENT_CLASSIFICATION_VAR = "prop6";
	private static final String ASSET_ID_VAR = "prop7";
	private static final String BUSINESS_UNIT_VAR = "prop1";
	private static final String PUBLICATION_SOURCE = "prop8";
	private static final String SEARCH_TERMS = "prop10";
	private static final String SEARCH_RESULTS_COUNT = "prop12";
	private static final String SEARCH_FILTER_NAME = "prop11";
	public static final String PAGE_NAME_VAR = "pageName";

	/**
	 * Context-variable keys written straight from the split module id; they are not in the
	 * conversion map, so they are sent under these names.
	 */
	private static final String MLINK = "wapp.mlink";
	private static final String MPAGE_NAME = "wapp.mpage";
	private static final String MMODULE = "wapp.mmodule";
	
	private static final String HEALTH_CENTER_NAME = "prop38";
	private static final String SUPER_CENTER_NAME = "prop37";
	private static final String USER_TYPE_CODE = "prop19";

	private static final String S_PACKAGE_TYPE_VAR = "prop30";
	private static final String S_PACKAGE_NAME_VAR = "prop31";

	private static final String REFERING_QUERY_TEXT = "prop21";
	private static final String SEGMENTATION_APP = "prop39";
	private static final String MODULE_ID_C_VAR = "prop20";
	private static final String APP_NAME = "wbmd";

	private static final String SPONSOR_URI = "prop45";
	
	/**
	 * @return mInstance
	 */
	public static HealthToolTracking sharedTracking() {
		// Created on the first call, and the conversion map is filled only then; later calls
		// return the same instance with the same map.
		if (mInstance == null) {
			mInstance = new HealthToolTracking();

			// init the conversion map
			mInstance.mConversionMap = new HashMap<String, String>();
			mInstance.mConversionMap.put(BUSINESS_UNIT_VAR, "wapp.bu");
			mInstance.mConversionMap.put(SITE_CLASS_CODE, "wapp.siteclass");
			mInstance.mConversionMap.put(APP_NAME_VAR, "wapp.site");
			mInstance.mConversionMap.put(TOPIC_ID_VAR, "wapp.topic");
			mInstance.mConversionMap.put(CONTENT_CLASSIFICATION_GROUP_VAR, "wapp.ccgroup");
			mInstance.mConversionMap.put(CONTENT_CLASSIFICATION_VAR, "wapp.busref");
			mInstance.mConversionMap.put(ASSET_ID_VAR, "wapp.asset");
			mInstance.mConversionMap.put(PUBLICATION_SOURCE, "wapp.pubsource");
			mInstance.mConversionMap.put("prop9", "wapp.pagenumber");
			mInstance.mConversionMap.put(SEARCH_TERMS, "wapp.query");
			mInstance.mConversionMap.put(SEARCH_FILTER_NAME, "wapp.filter");
			mInstance.mConversionMap.put(SEARCH_RESULTS_COUNT, "wapp.results");

			mInstance.mConversionMap.put("prop15", "wapp.campaign");
			mInstance.mConversionMap.put("prop17", "");
			mInstance.mConversionMap.put("prop18", "wapp.modulelink");
			mInstance.mConversionMap.put(USER_TYPE_CODE, "wapp.usergroup");
			mInstance.mConversionMap.put(MODULE_ID_C_VAR, "wapp.module");
			mInstance.mConversionMap.put(REFERING_QUERY_TEXT, "wapp.querytext");
			mInstance.mConversionMap.put("prop22", "");
			mInstance.mConversionMap.put(APP_VERSION_DEVICE_TYPE, "wapp.build");
			mInstance.mConversionMap.put(S_PACKAGE_TYPE_VAR, "");
			mInstance.mConversionMap.put(S_PACKAGE_NAME_VAR, "");

			mInstance.mConversionMap.put("prop32", "");
			mInstance.mConversionMap.put("prop34", "");
			mInstance.mConversionMap.put(SUPER_CENTER_NAME, "wapp.section");
			mInstance.mConversionMap.put(HEALTH_CENTER_NAME, "wapp.subsection");
			mInstance.mConversionMap.put(SEGMENTATION_APP, "");
			mInstance.mConversionMap.put(REGISTERED_USER_FLAG, "wapp.registered");
			mInstance.mConversionMap.put("prop42", "");
			mInstance.mConversionMap.put("prop43", "");
			mInstance.mConversionMap.put(SPONSOR_URI, "");
			mInstance.mConversionMap.put(REGISTERED_USER_ID, "wapp.regid");
			mInstance.mConversionMap.put(DEVICE_ID_VAR, "");

			mInstance.mConversionMap.put("prop52", "wapp.age");
			mInstance.mConversionMap.put("prop53", "wapp.gender");

			mInstance.mConversionMap.put(MOBILE_TARGET_SEGMENT, "wapp.tarseg");
		}

		return mInstance;
	}
	
	private String getLastPageNameViewed() {
		return this.mLastPageNameViewed;
	}

	private void setLastPageNameViewed(String value) {
		if ((!(value == this.mLastPageNameViewed))) {
			this.mLastPageNameViewed = value;
		}
	}

	/**
	 * Set the current section.
	 *
	 * @param theSection Section name
	 */
	public void setCurrentSection(String theSection) {
		// Call setCurrentSubSection after this method, because the subsection is cleared below
		// even when the section is unchanged.
		if ((!(theSection == this.mSection))) {
			this.mSection = theSection;
		}

		// section gets set, we clear current subsection context
		this.mSubsection = "";
	}

	/**
	 * @return mSection
	 */
	public String getCurrentSection() {
		return this.mSection;
	}

	/**
	 * Set the current sub section.
	 *
	 * @param theSubsection Subsection name
	 */
	public void setCurrentSubSection(String theSubsection) {
		if ((theSubsection != this.mSubsection)) {
			this.mSubsection = theSubsection;
		}
	}

	/**
	 * @return mSubsection
	 */
	public String getCurrentSubSection() {
		return this.mSubsection;
	}

	private String getFormattedModule(String theModule) {
		// Underscores are stripped from the page path so that the first underscore in the result
		// separates page from module when the id is split later. E.g. path
		// 'beltenex.com/app-wbmd-Symptoms/Results_Page' and module 'share' give
		// 'beltenex.com/app-wbmd-Symptoms/ResultsPage_wbmd-share'.
		return getLastPageNameViewed().replaceAll("_", "") + "_wbmd-" + theModule;
	}

	/**
	 * Set beacon.
	 *
	 * @param theModuleName Module name
	 */
	public void setBeacon(String theModuleName) {
		// The new beacon holds only the module id and replaces any earlier pending beacon as a
		// whole.
		HashMap<String, String> dict = new HashMap<String, String>();
		dict.put(MODULE_ID_C_VAR, this.getFormattedModule(theModuleName));
		this.setBeaconDictionary(dict);
	}

	/**
	 * @return beacon string
	 */
	public String getBeacon() {
		String beaconString = "";
		// Returns the pending module id, or null when the beacon has none, as after a page track
		// has cleared it.
		if ((this.mBeacon != null)) {
			beaconString = this.mBeacon.get(MODULE_ID_C_VAR);
		}

		return beaconString;
	}

	/**
	 * Set the beacon.
	 *
	 * @param theModuleName Module name
	 * @param linkName Link name
	 */
	public void setBeacon(String theModuleName, String linkName) {
		HashMap<String, String> dict = new HashMap<String, String>();
		// Module 'share' with link 'email' gives an id ending in '_wbmd-share_email', which later
		// splits into module 'wbmd-share' and link 'email'. An underscore inside either name
		// shifts these parts.
		dict.put(MODULE_ID_C_VAR, this.getFormattedModule(theModuleName + "_" + linkName));
		// During page tracking this entry is overwritten by the third part of the split id
		// whenever that part exists.
		dict.put(MLINK, theModuleName);
		this.setBeaconDictionary(dict);
	}

	private void setBeaconDictionary(HashMap<String, String> theBeacon) {
		this.mBeacon = theBeacon;
	}

	/**
	 * Builds the default props and copies each into theDictionary, lowercased, only when that key
	 * has no non-null value there. It then returns the same map.
	 */
	private HashMap<String, Object> setTrackingDefaults(HashMap<String, Object> theDictionary, Context context) {
		HashMap<String, String> tracking = new HashMap<String, String>();
		String bizUnit = "cns";
		String siteClass = "ooc";
		String pvtVal = "app-wbmd";
		String ntc = "ntc";

		tracking.put(BUSINESS_UNIT_VAR, bizUnit);
		tracking.put(SITE_CLASS_CODE, siteClass);
		tracking.put(APP_NAME_VAR, pvtVal);
		tracking.put(TOPIC_ID_VAR, ntc);
		tracking.put(CONTENT_CLASSIFICATION_GROUP_VAR, ntc);
		tracking.put(CONTENT_CLASSIFICATION_VAR, ntc);
		tracking.put(ASSET_ID_VAR, ntc);
		tracking.put(PUBLICATION_SOURCE, ntc);

		// Gives 'app-wbmd_none', which is set as the target segment only for logged-in users.
		String noneVal = pvtVal + "_none";

		if (Settings.singleton(context).isLoggedIn()) {
			tracking.put(MOBILE_TARGET_SEGMENT, noneVal);
			tracking.put(USER_TYPE_CODE, "consumer");
			tracking.put(REGISTERED_USER_FLAG, "consumer-full");
		} else {
			tracking.put(USER_TYPE_CODE, "unregistered");
			tracking.put(REGISTERED_USER_FLAG, "consumer-unregistered");
		}

		// E.g. a software version of 5.2 gives 'app-wbmd_5.2_android'.
		String appVersionDeviceType = pvtVal + "_" + HealthToolUtils.getSoftwareVersion(context) + "_" + "android";
		tracking.put(APP_VERSION_DEVICE_TYPE, appVersionDeviceType);
		// Device id and visitor id both take the stored 'uuid' setting.
		tracking.put(DEVICE_ID_VAR, Settings.singleton(context).getSetting("uuid", ""));
		tracking.put(VISITOR_ID_VAR, Settings.singleton(context).getSetting("uuid", ""));

		tracking.put(S_PACKAGE_NAME_VAR, ntc);
		tracking.put(S_PACKAGE_TYPE_VAR, ntc);
		// Section 'Symptoms' gives 'app-wbmd-symptoms' after the lowercasing below; a null or
		// empty section gives 'ntc'.
		if((mSection != null) && (!mSection.equalsIgnoreCase(""))) {
			tracking.put(SUPER_CENTER_NAME, pvtVal + "-" + mSection);
		} else {
			tracking.put(SUPER_CENTER_NAME, ntc);
		}

		// Unlike the page path, the subsection default is filled even when no section is set.
		if((mSubsection != null) && (!mSubsection.equalsIgnoreCase(""))){
			tracking.put(HEALTH_CENTER_NAME, pvtVal + "-" + mSubsection);
		} else {
			tracking.put(HEALTH_CENTER_NAME, ntc);
		}

		tracking.put(SEGMENTATION_APP, ntc);
		tracking.put(SPONSOR_URI, ntc);

		String subscriberId = Settings.singleton(context).getSubscriberId();
		// The registered-user id is added only when a subscriber id is stored.
		if (!(subscriberId.equalsIgnoreCase(""))) {
			tracking.put(REGISTERED_USER_ID, subscriberId);
		}

		Set<String> keys = tracking.keySet();
		Iterator<String> keyIterator = keys.iterator();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			String value = tracking.get(key);
			// Entries already present win, so values placed in theDictionary before this call are
			// never replaced.
			if (theDictionary.get(key)==null) {
				theDictionary.put(key, value.toLowerCase());
			}
		}

		return theDictionary;
	}

	/**
	 * Make ad hoc tracking.
	 *
	 * @param theDictionary Keys (tracking variables) and values to track
	 */
	public void adHocTrackingWithDictionary(HashMap<String, Object> theDictionary, Context context) {
		// setting default Adobe tracking variables
		theDictionary.put(VISITOR_ID_VAR, Settings.singleton(context).getSetting("uuid", ""));
		// These entries are always overwritten, unlike the defaults in setTrackingDefaults. Ad hoc
		// calls add no section, user-type or other defaults.
		theDictionary.put(APP_NAME_VAR, "app-wbmd");
		theDictionary.put(APP_VERSION_DEVICE_TYPE, "app-wbmd_" + HealthToolUtils.getSoftwareVersion(context) + "_" + "android");

		String subscriberId = Settings.singleton(context).getSubscriberId();
		if (!(subscriberId.equalsIgnoreCase(""))) {
			theDictionary.put(REGISTERED_USER_ID, subscriberId);
		}

		// Splits at each underscore into page, module and optional link. E.g.
		// 'beltenex.com/app-wbmd-Symptoms/ResultsPage_wbmd-search' gives page
		// 'beltenex.com/app-wbmd-Symptoms/ResultsPage' and module 'wbmd-search', both lowercased
		// below. An id without an underscore adds none of these keys.
		String pageModuleAndLink = (String) theDictionary.get(MODULE_ID_C_VAR);
		if ((pageModuleAndLink != null) && (pageModuleAndLink.contains("_"))) {
			String[] tempArr = pageModuleAndLink.split("_");
			if (tempArr[0] != null) {
				theDictionary.put(MPAGE_NAME, tempArr[0]);
				theDictionary.put("&&" + PAGE_NAME_VAR, tempArr[0]);
			} else {
				theDictionary.put(MPAGE_NAME, "Unknown");
				theDictionary.put("&&" + PAGE_NAME_VAR, "Unknown");
			}

			if ((tempArr.length > 1) && (tempArr[1] != null)) {
				theDictionary.put(MMODULE, tempArr[1]);
			}

			if ((tempArr.length > 2) && (tempArr[2] != null)) {
				theDictionary.put(MLINK, tempArr[2]);
			}
		}

		// the module id itself is not tracked for ad hoc tracking
		theDictionary.remove(MODULE_ID_C_VAR);

		// make all lowercase, also remove all spaces
		Set<String> dictionaryKeys = theDictionary.keySet();
		Iterator<String> keyIterator = dictionaryKeys.iterator();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			// Every value must be a non-null String, since each is cast and then modified.
			// Replacing values of existing keys during iteration is allowed because it does not
			// change the key set.
			theDictionary.put(key, ((String) theDictionary.get(key)).replaceAll(" ", "").toLowerCase());
		}

		// convert map for context variables
		HashMap<String, Object> mapToTrack = transformMapForContextVariables(theDictionary);

		// make tracking call
		Analytics.trackAction(getLastPageNameViewed(), mapToTrack);
	}

	/**
	 * Make ad hoc tracking.
	 *
	 * @param theModuleName Module name
	 */
	public void adHocTrackingWithModule(String theModuleName, Context context) {
		HashMap<String, Object> trackingValues = new HashMap<String, Object>();
		trackingValues.put(MODULE_ID_C_VAR, getFormattedModule(theModuleName));
		adHocTrackingWithDictionary(trackingValues, context);
	}

	/**
	 * Set page tracking.
	 *
	 * @param theDictionary Keys (tracking variables) and values to track
	 */
	public void pageTrackingWithDictionary(HashMap<String, String> theDictionary, Context context) {
		// Defaults go in first, then the caller's values override them, and the beacon overrides
		// both, because each later putAll replaces earlier entries.
		HashMap<String, Object> trackingValues = new HashMap<String, Object>();

		// Default tracking params
		trackingValues = this.setTrackingDefaults(trackingValues, context);

		//Replace spaces with nothing in the map data
		if (theDictionary != null) {
			// Spaces are stripped in the caller's own map, so the caller sees its values changed
			// after the call.
			Set<String> keys = theDictionary.keySet();
			Iterator<String> keyIterator = keys.iterator();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next();
				String value = theDictionary.get(key);
				if (value!=null){
					value = value.replaceAll(" ", "");
					theDictionary.put(key, value);
				}
			}
		}

		//Merge all map data together for tracking
		if ((theDictionary != null) && (theDictionary.size() > 0))
			trackingValues.putAll(theDictionary);

		// The beacon is cleared below even when there is no page name and nothing is sent, so such
		// a call loses a pending beacon.
		if ((this.mBeacon != null) && (this.mBeacon.size() > 0))
			trackingValues.putAll(this.mBeacon);

		//clear out beacon right away
		this.setBeaconDictionary(new HashMap<String, String>());

		final String mediaType = "mobileapp";
		// A missing classification, or 'ntc' in any case, becomes 'mobileapp'. With no caller or
		// beacon value this always happens, since the default is 'ntc'.
		if ((trackingValues.get(CONTENT_CLASSIFICATION_VAR) == null) || (trackingValues.get(CONTENT_CLASSIFICATION_VAR).toString().equalsIgnoreCase("ntc"))) {
			trackingValues.put(CONTENT_CLASSIFICATION_VAR, mediaType);
		}

		// Without a page name nothing is tracked and the last page path is left unchanged.
		if (trackingValues.get(PAGE_NAME_VAR) != null) {
			String pageName = trackingValues.get(PAGE_NAME_VAR).toString();

			String debugLevel = "beltenex.com/app-wbmd";

			// The section and subsection are built into the path. For example, section "Symptoms",
			// no subsection and page "Results_Page" give
			// "beltenex.com/app-wbmd-Symptoms/Results_Page". That is kept as the last page viewed,
			// and "beltenex.com/app-wbmd-symptoms/resultspage" is tracked. A subsection is only added
			// when a section is set.
			if ((mSection != null) && (!mSection.equalsIgnoreCase(""))) {
				debugLevel += "-" + mSection;
				if ((mSubsection != null) && (!mSubsection.equalsIgnoreCase(""))) {
					debugLevel += "-" + mSubsection;
				}
			}

			debugLevel += "/" + pageName;
			// The last page keeps its underscores and case; getFormattedModule strips the
			// underscores when it builds module ids.
			setLastPageNameViewed(debugLevel);

			if (pageName != null) {
				pageName = debugLevel.replaceAll("_", "");
				pageName = pageName.toLowerCase();
				// A caller's page name has no spaces left, but section and subsection text can
				// still hold spaces; these become hyphens here.
				pageName = pageName.replaceAll(" ", "-");
				trackingValues.put(PAGE_NAME_VAR, pageName);
			}

			String pageModuleAndLink = null;

			// Usually comes from a beacon. E.g.
			// 'beltenex.com/app-wbmd/search-results_wbmd-srch-list_articles' gives mpage
			// 'beltenex.com/app-wbmd/search-results', mmodule 'wbmd-srch-list' and mlink
			// 'articles'.
			pageModuleAndLink = (String) trackingValues.get(MODULE_ID_C_VAR);
			if ((pageModuleAndLink != null) && (pageModuleAndLink.contains("_"))) {
				String[] tempArr = pageModuleAndLink.split("_");
				if (tempArr[0] != null) {
					trackingValues.put(MPAGE_NAME, tempArr[0]);
					trackingValues.put("&&" + PAGE_NAME_VAR, tempArr[0]);
				} else {
					trackingValues.put(MPAGE_NAME, "Unknown");
					trackingValues.put("&&" + PAGE_NAME_VAR, "Unknown");
				}

				if ((tempArr.length > 1) && (tempArr[1] != null)) {
					trackingValues.put(MMODULE, tempArr[1]);
				}

				if ((tempArr.length > 2) && (tempArr[2] != null)) {
					trackingValues.put(MLINK, tempArr[2]);
				}
			}

			// module tracking is not to be tracked for page tracking
			trackingValues.remove(MODULE_ID_C_VAR);

			//Transform into strings for Adobe call
			this.callOmnitureTrackingWithDictionary(trackingValues);
		}
	}

	/**
	 * Copies every value, lowercased, into a new map, so each value must be a non-null String. It
	 * then takes the page name out as the state name, renames props through the conversion map,
	 * and drops both page-name keys from the context data.
	 */
	private void callOmnitureTrackingWithDictionary(HashMap<String, Object> theOmnitureInfo) {

		HashMap<String, Object> temp = new HashMap<>();

		if (theOmnitureInfo != null) {
			Set<String> keys = theOmnitureInfo.keySet();
			Iterator<String> keyIterator = keys.iterator();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next();
				Object value = theOmnitureInfo.get(key);

				String newValue = (String) value;
				temp.put(key, newValue.toLowerCase());
			}
			// Read here because the page-name keys are removed from the map before the call.
			String pageName = "" + temp.get(PAGE_NAME_VAR);

			temp = transformMapForContextVariables(temp);
			// page name is passed as the state name, not as context data
			temp.remove(PAGE_NAME_VAR);

			temp.remove("pageName");
			if (temp.containsKey("&&" + PAGE_NAME_VAR)) {
				temp.remove("&&" + PAGE_NAME_VAR);
			}

			// make tracking call
			Analytics.trackState(pageName, temp);
		}
	}

	/**
	 * Search event tracking.
	 *
	 * @param context the context
	 */
	public void trackSearchPage(Context context) {
		// Sends an action whose module id is the last page path followed by '_wbmd-search'.
		this.adHocTrackingWithModule("search", context);
	}

	public void trackCancelSearchPage(Context context) {
		// Same as trackSearchPage but with module 'cncl', giving '_wbmd-cncl'.
		this.adHocTrackingWithModule("cncl", context);
	}

	/**
	 * Sets a beacon for the next page track with a fixed module id. The search string is
	 * lowercased but, unlike setSearchBeacon, its spaces are kept. E.g. 'Back Pain' with 12
	 * results gives prop10 'app-wbmd-back pain' and prop12 'app-wbmd-12'.
	 */
	public void setBeaconForEndSearchSearchString(String theSearchString,
												  int theResultsCount) {

		String searchStringLower = theSearchString.toLowerCase();

		HashMap<String, String> dict = new HashMap<String, String>();
		// Splits into page 'beltenex.com/app-wbmd/search-results' and module 'wbmd-srch-cncl',
		// with no link part.
		dict.put(MODULE_ID_C_VAR, "beltenex.com/app-wbmd/search-results" + "_" + APP_NAME + "-srch-cncl");

		searchStringLower = "app-wbmd" + "-" + searchStringLower;

		dict.put(SEARCH_TERMS, searchStringLower);
		dict.put(SEARCH_FILTER_NAME, "app-search");

		dict.put(SEARCH_RESULTS_COUNT, "app-wbmd" + "-" + theResultsCount);

		this.setBeaconDictionary(dict);
	}

	public void setSearchBeacon(String searchTerms,
								String theResultType,
								int theResultsCount) {

		// Spaces become hyphens before lowercasing, so 'Back Pain' gives 'app-wbmd-back-pain'.
		// That value is used both as the search terms and as the referring query text.
		String searchStringLower = searchTerms.replaceAll(" ", "-");
		searchStringLower = searchStringLower.toLowerCase();

		HashMap<String, String> dict = new HashMap<String, String>();
		String moduleAndLink = "beltenex.com/app-wbmd/search-results" + "_" + APP_NAME + "-srch-list";
		// The result type becomes the link part of the split id. If it contains an underscore,
		// only the text before that underscore becomes the link.
		moduleAndLink += "_" + theResultType;
		dict.put(MODULE_ID_C_VAR, moduleAndLink);
		searchStringLower = "app-wbmd" + "-" + searchStringLower;
		dict.put(SEARCH_TERMS, searchStringLower);
		dict.put(SEARCH_FILTER_NAME, "app-search");

		dict.put(SEARCH_RESULTS_COUNT, "app-wbmd" + "-" + theResultsCount);

		dict.put(REFERING_QUERY_TEXT, searchStringLower);

		this.setBeaconDictionary(dict);
	}

	/**
	 * Renames keys in place and returns the same map. Each prop with a non-null value moves to its
	 * mapped name, and the prop key is removed; e.g. prop37 'app-wbmd-symptoms' becomes
	 * wapp.section. Keys outside the conversion map pass through unchanged. The loop walks the
	 * conversion map's keys, so changing theDictionary inside it is allowed.
	 */
	private HashMap<String, Object> transformMapForContextVariables(HashMap<String, Object> theDictionary) {
		if (this.mConversionMap != null) {
			// rename known props to their context variable names
			Set<String> keys = mConversionMap.keySet();
			Iterator<String> keyIterator = keys.iterator();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next();
				if (theDictionary.get(key) != null) {
					theDictionary.put(mConversionMap.get(key), theDictionary.get(key));
					theDictionary.remove(key);
				}
			}
		}

		return theDictionary;
	}
}
