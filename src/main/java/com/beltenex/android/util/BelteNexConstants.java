/*
 * Turns an environment name into concrete service endpoints. Most setters write them into the
 * shared Settings store under fixed keys; the ads setter writes a static code instead. The key
 * constants name settings, and the environment-prefixed constants are the values stored under
 * them. Each setter compares its string argument against the environment names, takes one branch,
 * and falls back to the production values for anything it does not recognise. Readers of those
 * keys see whatever the latest setter call wrote, and ENV and AFFILIATE keep their -1 sentinel
 * until their setters run.
 */
package com.beltenex.android.util;

import android.content.Context;

import com.beltenex.android.settings.Settings;

public class BelteNexConstants
{
	/**
	 * Not final, unlike most constants below, so any code can reassign these ids at runtime; they
	 * are held as strings, not numbers.
	 */
	public static String PHONE_APP_ID = "13";
	public static String TABLET_APP_ID = "30";
	
	/**
	 * Also a mutable static rather than a final constant, so its value can be replaced after class
	 * loading.
	 */
	public static String CONTACT_US_URL = "https://customercare.medsite.example/ics/support/default.asp?deptID=18003";

    /**
     * From here to SYMPTOM_CHECKER_DOMAIN these are Settings key names, not addresses; the setters
     * store an environment-specific value under each one.
     */
    public static final String LOGIN_URL = "login_url";
    public static final String REGISTRATION_URL = "registration_url";
    public static final String MOCEAN_SITE = "mocean_site";
    public static final String MOCEAN_ZONE = "mocean_zone";
    /**
     * Further setting key names; nothing in this class reads or writes them.
     */
    public static final String SETTING_DATA_TYPE = "datatype";
    public static final String SETTING_REG_TYPE = "regtype";
    public static final String SETTING_ADS_ENV_TYPE = "adsEnvType";
    public static final String SETTING_SYMPTOM_CHECKER_TYPE = "symptomcheckertype";

    public static final String PAPI_CONDITIONS_URL = "papi_condition_url";
    public static final String PAPI_FIRSTAID_URL = "papi_firstaid_url";
    public static final String PAPI_DRUG_URL = "papi_drug_url";
    /**
     * The values stored under this key end with a slash, unlike the other feed addresses, so any
     * text appended to them follows directly after it.
     */
    public static final String PAPI_REMOVE_FORMAT_URL = "papi_remove_format_url";
    public static final String PAPI_ARTICLES_URL = "papi_articles_url";
    public static final String SYMPTOM_CHECKER_URL = "symptom_checker_url";
    public static final String SYMPTOM_CHECKER_SERVICES_URL = "symptom_checker_services_url";
    public static final String SYMPTOM_CHECKER_DOMAIN ="symptom_checker_domain";
    
    /**
     * Environment names the setters match on. DEV and QA are compared with equals, so case must
     * match exactly, while QA00 and QA01 are compared with equalsIgnoreCase.
     */
    public static final String PRODUCTION = "Production";
    public static final String DEV = "Development";
    /**
     * The text of QA is "Perf", not "QA": a caller passing "QA" matches no branch in any setter
     * and receives production values.
     */
    public static final String QA = "Perf";
    public static final String QA00 = "QA00";
    public static final String QA01 = "QA01";

    public static final String DEV_LOGIN_URL = "https://regapi.medsite.example/regapi.svc/json/login";
    public static final String DEV_REGISTRATION_URL = "https://regapi.medsite.example/regapi.svc/json/register";

    public static final String PRODUCTION_LOGIN_URL = "https://regapi.medsite.example/regapi.svc/json/login";
    public static final String PRODUCTION_REGISTRATION_URL = "https://regapi.medsite.example/regapi.svc/json/register";

    public static final String QA_LOGIN_URL = "https://regapi.perf.medsite.example/regapi.svc/json/login";
    public static final String QA_REGISTRATION_URL = "https://regapi.perf.medsite.example/regapi.svc/json/register";

    public static final String DEV_PAPI_CONDITIONS_URL = "https://www.medsite.example/api/papi/feed/appdata/conditions";
    public static final String DEV_PAPI_FIRSTAID_URL = "https://www.medsite.example/api/papi/feed/appdata/first_aid";
    public static final String DEV_PAPI_DRUG_URL = "https://www.medsite.example/api/papi/feed/appdata/drug_cabinet";

    public static final String PRODUCTION_PAPI_CONDITIONS_URL = "https://www.medsite.example/api/papi/feed/appdata/conditions";
    public static final String PRODUCTION_PAPI_FIRSTAID_URL = "https://www.medsite.example/api/papi/feed/appdata/first_aid";
    public static final String PRODUCTION_PAPI_DRUG_URL = "https://www.medsite.example/api/papi/feed/appdata/drug_cabinet";

    public static final String QA_PAPI_CONDITIONS_URL = "https://www.perf.medsite.example/api/papi/feed/appdata/conditions";
    public static final String QA_PAPI_FIRSTAID_URL = "https://www.perf.medsite.example/api/papi/feed/appdata/first_aid";
    public static final String QA_PAPI_DRUG_URL = "https://www.perf.medsite.example/api/papi/feed/appdata/drug_cabinet";

    public static final String DEV_PAPI_ARTICLES_URL = "https://www.medsite.example/api/papi/feed/appdata/bookmark";
    public static final String DEV_REMOVE_URL = "https://www.medsite.example/api/papi/feed/appdata/instanceid/";

    public static final String PRODUCTION_PAPI_ARTICLES_URL = "https://www.medsite.example/api/papi/feed/appdata/bookmark";
    public static final String PRODUCTION_REMOVE_URL = "https://www.medsite.example/api/papi/feed/appdata/instanceid/";

    public static final String QA_PAPI_ARTICLES_URL = "https://www.perf.medsite.example/api/papi/feed/appdata/bookmark";
    public static final String QA_REMOVE_URL = "https://www.perf.medsite.example/api/papi/feed/appdata/instanceid/";

    public static final String PRODUCTION_SYMPTOM_CHECKER_URL = "http://scapp.medsite.example/SymptomCheckerResponse.aspx";
    public static final String PRODUCTION_SYMPTOM_CHECKER_SERVICES_URL = "http://www.medsite.example/services/SymptomChecker.aspx";
    public static final String PRODUCTION_SYMPTOM_CHECKER_DOMAIN = "www.medsite.example";
    
    public static final String PERF_SYMPTOM_CHECKER_URL = "http://scapp.perf.medsite.example/SymptomCheckerResponse.aspx";
    public static final String PERF_SYMPTOM_CHECKER_SERVICES_URL = "http://www.perf.medsite.example/services/SymptomChecker.aspx";
    public static final String PERF_SYMPTOM_CHECKER_DOMAIN ="www.perf.medsite.example";
    
    public static final String QA00_SYMPTOM_CHECKER_URL = "http://scapp.qa00.medsite.example/SymptomCheckerResponse.aspx";
    public static final String QA00_SYMPTOM_CHECKER_SERVICES_URL = "http://www.qa00.medsite.example/services/SymptomChecker.aspx";
    public static final String QA00_SYMPTOM_CHECKER_DOMAIN = "www.qa00.medsite.example";
    
    public static final String QA01_SYMPTOM_CHECKER_URL = "http://scapp.qa01.medsite.example/SymptomCheckerResponse.aspx";
    public static final String QA01_SYMPTOM_CHECKER_SERVICES_URL = "http://www.qa01.medsite.example/services/SymptomChecker.aspx";
    public static final String QA01_SYMPTOM_CHECKER_DOMAIN = "www.qa01.medsite.example";
    
    /**
     * Ads environment codes chosen by setAdsEnvType; they are not final, so reassigning one
     * changes what later calls store in ENV.
     */
    public static int PRODUCTION_ADS_ENV = 0;
    public static int DEV_ADS_ENV = 1;
    public static int QA_ADS_ENV = 2;
    /**
     * Stays -1 until setAdsEnvType runs, a value distinct from all three environment codes.
     */
    public static int ENV = -1;

    /**
     * Stays -1 until setAdsAffiliate runs, distinct from both affiliate values.
     */
    public static int AFFILIATE = -1;
    public static int TABLET_AFFILIATE = 57;
    public static int PHONE_AFFILIATE = 47;

    /**
     * Writes the same seven keys in every branch, so each call overwrites all values left by an
     * earlier call and never leaves a mix of environments. A null registrationType throws
     * NullPointerException from equals before anything is saved.
     */
    public static void setRegistrationType(String registrationType, Context context)
    {
        if (registrationType.equals(BelteNexConstants.DEV))
        {
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_CONDITIONS_URL, DEV_PAPI_CONDITIONS_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_FIRSTAID_URL, DEV_PAPI_FIRSTAID_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_DRUG_URL, DEV_PAPI_DRUG_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_ARTICLES_URL, DEV_PAPI_ARTICLES_URL);

            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_REMOVE_FORMAT_URL, DEV_REMOVE_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.REGISTRATION_URL, DEV_REGISTRATION_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.LOGIN_URL, DEV_LOGIN_URL);
        }
        else if (registrationType.equals(BelteNexConstants.QA))
        {
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_CONDITIONS_URL, QA_PAPI_CONDITIONS_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_FIRSTAID_URL, QA_PAPI_FIRSTAID_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_DRUG_URL, QA_PAPI_DRUG_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_ARTICLES_URL, QA_PAPI_ARTICLES_URL);

            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_REMOVE_FORMAT_URL, QA_REMOVE_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.REGISTRATION_URL, QA_REGISTRATION_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.LOGIN_URL, QA_LOGIN_URL);
        }
        else
        {
            // Fallback for PRODUCTION and for every unrecognised string, including QA00, QA01 and
            // differently cased names; for example "development" fails the case-sensitive equals
            // above and lands here.
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_CONDITIONS_URL, PRODUCTION_PAPI_CONDITIONS_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_FIRSTAID_URL, PRODUCTION_PAPI_FIRSTAID_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_DRUG_URL, PRODUCTION_PAPI_DRUG_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_ARTICLES_URL, PRODUCTION_PAPI_ARTICLES_URL);

            Settings.singleton(context).saveSetting(BelteNexConstants.PAPI_REMOVE_FORMAT_URL, PRODUCTION_REMOVE_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.REGISTRATION_URL, PRODUCTION_REGISTRATION_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.LOGIN_URL, PRODUCTION_LOGIN_URL);
        }
    }

    /**
     * Writes three keys named by string literals rather than class constants: version_url,
     * updateplist_url and legal_update_url. It chooses first by data type and then, for
     * Development and production, by the stored isTablet flag. A null dataType throws
     * NullPointerException.
     */
    public static void setDataType(String dataType, Context context)
    {
        if (dataType.equals(BelteNexConstants.DEV))
        {
            // isTablet is read as a string with "false" as the default. Boolean.parseBoolean
            // returns true only for "true" in any case, so "TRUE" selects the tablet paths, while
            // a missing key or a value such as "yes" or "1" selects the phone paths.
            if(Boolean.parseBoolean(Settings.singleton(context).getSetting("isTablet", "false")))
            {
                // The tablet paths differ from the phone branch below only by an added tablet
                // directory segment.
                Settings.singleton(context).saveSetting("version_url", "http://203.0.113.10/app-android/tablet/ver.xml");
                Settings.singleton(context).saveSetting("updateplist_url", "http://203.0.113.10/app-android/tablet/updates.plist");
                Settings.singleton(context).saveSetting("legal_update_url", "http://203.0.113.10/app-android/tablet/");
            }
            else
            {
                Settings.singleton(context).saveSetting("version_url", "http://203.0.113.10/app-android/ver.xml");
                Settings.singleton(context).saveSetting("updateplist_url", "http://203.0.113.10/app-android/updates.plist");
                Settings.singleton(context).saveSetting("legal_update_url", "http://203.0.113.10/app-android/");
            }
        }
        else if (dataType.equals(BelteNexConstants.QA))
        {
            // This branch does not read isTablet, so phones and tablets both receive the
            // phone-directory paths, the same ones the Development phone branch writes.
            Settings.singleton(context).saveSetting("version_url", "http://203.0.113.10/app-android/ver.xml");
            Settings.singleton(context).saveSetting("updateplist_url", "http://203.0.113.10/app-android/updates.plist");
            Settings.singleton(context).saveSetting("legal_update_url", "http://203.0.113.10/app-android/");
        }
        else
        {
            // Fallback for PRODUCTION and for every unrecognised string, again split on the
            // isTablet flag read the same way as above.
            if(Boolean.parseBoolean(Settings.singleton(context).getSetting("isTablet", "false")))
            {
                Settings.singleton(context).saveSetting("version_url", "https://img.medsite.example/app-updates/android-tablet/ver.xml");
                Settings.singleton(context).saveSetting("updateplist_url", "https://img.medsite.example/app-updates/android-tablet/updates.plist");
                Settings.singleton(context).saveSetting("legal_update_url", "https://img.medsite.example/app-updates/android-tablet/");
            }
            else
            {
            	Settings.singleton(context).saveSetting("version_url", "https://img.medsite.example/app-updates/android/ver.xml");
                Settings.singleton(context).saveSetting("updateplist_url", "https://img.medsite.example/app-updates/android/updates.plist");
                Settings.singleton(context).saveSetting("legal_update_url", "https://img.medsite.example/app-updates/android/");
            }
        }
    }
    
    /**
     * Writes three symptom checker keys in each of four branches. There is no Development branch,
     * so DEV and every unrecognised name receive production values. A null type throws
     * NullPointerException.
     */
    public static void setSymptomCheckerType(String type, Context context)
    {
        // Exact-case check against "Perf". A value of "perf" fails here and also fails the QA00
        // and QA01 checks, so it ends in the production branch.
        if (type.equals(BelteNexConstants.QA))
        {
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_URL, PERF_SYMPTOM_CHECKER_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_SERVICES_URL, PERF_SYMPTOM_CHECKER_SERVICES_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_DOMAIN, PERF_SYMPTOM_CHECKER_DOMAIN);
        }
        else if(type.equalsIgnoreCase(QA00))
        {
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_URL, QA00_SYMPTOM_CHECKER_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_SERVICES_URL, QA00_SYMPTOM_CHECKER_SERVICES_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_DOMAIN, QA00_SYMPTOM_CHECKER_DOMAIN);
        }
        else if(type.equalsIgnoreCase(QA01))
        {
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_URL, QA01_SYMPTOM_CHECKER_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_SERVICES_URL, QA01_SYMPTOM_CHECKER_SERVICES_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_DOMAIN, QA01_SYMPTOM_CHECKER_DOMAIN);
        }
        else
        {
            // Reached by PRODUCTION, DEV and any name not matched above.
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_URL, PRODUCTION_SYMPTOM_CHECKER_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_SERVICES_URL, PRODUCTION_SYMPTOM_CHECKER_SERVICES_URL);
            Settings.singleton(context).saveSetting(BelteNexConstants.SYMPTOM_CHECKER_DOMAIN, PRODUCTION_SYMPTOM_CHECKER_DOMAIN);
        }
    }

    /**
     * Sets only the static ENV field and saves nothing to Settings, so the choice lasts only while
     * the class stays loaded. It uses the same case-sensitive matching as setRegistrationType, and
     * a null argument throws NullPointerException.
     */
    public static void setAdsEnvType(String adsEnvType)
    {
        if(adsEnvType.equals(BelteNexConstants.DEV))
        {
            ENV = DEV_ADS_ENV;
        }
        else if (adsEnvType.equals(BelteNexConstants.QA))
        {
            ENV = QA_ADS_ENV;
        }
        else
        {
            // Fallback for PRODUCTION and for any unrecognised string; after any call that does
            // not throw, ENV holds one of 0, 1 or 2 and never -1 again.
            ENV = PRODUCTION_ADS_ENV;
        }
    }

    /**
     * Sets the static AFFILIATE field from the device type passed in; like ENV, the value is kept
     * only in memory.
     */
    public static void setAdsAffiliate(boolean isPhone)
    {
    	// True stores PHONE_AFFILIATE (47), and false stores TABLET_AFFILIATE (57); both read the
    	// mutable statics at call time, so reassigning either field changes the stored value.
    	if(isPhone)
    	{    		
    		AFFILIATE = PHONE_AFFILIATE;
    	}
    	else
    	{
    		AFFILIATE = TABLET_AFFILIATE;
    	}
    }
}
