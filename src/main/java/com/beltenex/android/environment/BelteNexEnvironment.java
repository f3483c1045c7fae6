/*
 * Keeps process-wide static state for which server URLs, ads settings and version-file link the
 * app uses, and records each chosen environment name in the default shared preferences. configure
 * calls six setters in turn. The registration setter loads a named block from
 * environment_config.json into persistenceEnvironment, and every URL getter except the
 * symptom-checker and version ones delegates to it. Ads values come from setAdsEnvType,
 * configureAds or setAdsAffiliate. The getLastSelected methods read stored names back, and nothing
 * in this class copies them into the static fields, so the in-memory setup must be rebuilt through
 * the setters.
 */
package com.beltenex.android.environment;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.beltenex.android.R;
import com.beltenex.android.environment.persistence.ConfigurableEnvironment;
import com.beltenex.android.environment.persistence.ProductionEnvironment;
import com.beltenex.android.environment.symptom_checker.ProductionSymptomChecker;
import com.beltenex.android.environment.symptom_checker.SymptomCheckerEnvironment;
import com.beltenex.android.util.Util;

import beltenex.com.environmentswitcher.EnvironmentManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link BelteNexEnvironment} is a helper that configures which urls to use within different environments.
 *
 * <p/>
 * The {@link BelteNexEnvironment#configure(Context, String, String, String, String, String, String)}
 * method should be called first; the selected environments are stored in the shared preferences.
 * <p/>
 * All subsequent calls to the static methods will return urls based on the parsed configuration.
 */
public final class BelteNexEnvironment {

    /**
     * These are the keys that each environment block in environment_config.json must hold.
     * getConfigurableEnvironment reads all fourteen.
     */
    public static final String PAPI_DELETE_URL_KEY = "PAPI_DELETE_URL";
    public static final String PAPI_CONTACTS_URL_KEY = "PAPI_CONTACTS_URL";
    public static final String PAPI_ARTICLES_URL_KEY = "PAPI_ARTICLES_URL";
    public static final String PAPI_CONDITIONS_URL_KEY = "PAPI_CONDITIONS_URL";
    public static final String PAPI_DRUG_URL_KEY = "PAPI_DRUG_URL";
    public static final String PAPI_GLOSSARYTERMS_URL_KEY = "PAPI_GLOSSARYTERMS_URL";
    public static final String PAPI_TESTSPROCEDURES_URL_KEY = "PAPI_TESTSPROCEDURES_URL";
    public static final String PAPI_FIRSTAID_URL_KEY = "PAPI_FIRSTAID_URL";
    public static final String WEB_LOGIN_URL_KEY = "WEB_LOGIN_URL";
    public static final String WEB_REGISTRATION_URL_KEY = "WEB_REGISTRATION_URL";
    public static final String PILL_ID_URL_KEY = "PILL_ID_URL";
    public static final String WALGREENS_URL_KEY = "WALGREENS_RX_URL";
    public static final String LHL_KEY = "LHL_URL";
    public static final String WALGREENS_AUTH_CALLBACK = "WALGREENS_AUTH_CALLBACK";

    public static final String WALGREENS_PERF_URL = "https://services-qa.walgreens.com/api/util/mweb5url";
    public static final String WALGREENS_PERF_CALL_BACK = "http://www.perf.healthportal.example/api/biometrics/wgauthcallback.ashx";

    public static String CONTACT_US_URL = "https://customercare.healthportal.example/ics/support/default.asp?deptID=18003";

    public static final String PERF = "PERF";
    public static final String DEVINT = "DEVINT";
    public static final String PRODUCTION = "PROD";

    public static final String ENV3 = "ENV3";

    public static final String DEV = "DEV";
    public static final String DEV01 = "DEV01";
    public static final String DEV02 = "DEV02";
    public static final String QA00 = "QA00";
    public static final String QA = "Perf";
    public static final String QA01 = "QA01";

    // Configurable environment.
    private static ConfigurableEnvironment persistenceEnvironment = new ProductionEnvironment();
    /**
     * This field is private and never reassigned in this class, so the three symptom-checker
     * getters always read from this ProductionSymptomChecker instance.
     */
    private static SymptomCheckerEnvironment symptomCheckerEnvironment = new ProductionSymptomChecker();

    /**  Moceans Site ID */
    public static final String MOCEAN_SITE = "mocean_site";

    /**
     * Preference keys under which saveSetting stores the selected environment names and getSetting
     * reads them back.
     */
    private static final String SETTINGS_SEACH_TYPE_KEY = "wbmd_env_search";
    private static final String SETTING_DATA_TYPE_KEY = "wbmd_env_datatype";
    private static final String SETTING_REG_TYPE_KEY = "wbmd_env_regtype";
    private static final String SETTINGS_RX_TYPE_KEY = "wbmd_env_rx_key";
    private static final String SETTING_WALGREENS_TYPE_KEY = "wbmd_env_walgreenstype";
    private static final String SETTING_ADS_ENV_TYPE_KEY = "wbmd_env_adsEnvType";
    private static final String SETTING_SYMPTOM_CHECKER_TYPE_KEY = "wbmd_env_symptomcheckertype";

    private static String searchEnvironment;

    // Versioning service URL's.
    public static final String DEVELOPMENT_UPDATE_URL = "https://203.0.113.10/healthportal-android/ver.xml";
    public static final String PRODUCTION_UPDATE_URL = "https://img.healthportal.example/healthportal-app-updates/android/ver.xml";
    public static final String QA_UPDATE_URL = "https://203.0.113.10/healthportal-android/ver_qa.xml";

    /**
     * Production until setUpdateDataType reads the environment's version file link.
     */
    private static String updateUrl = PRODUCTION_UPDATE_URL;

    /**
     * setAdsEnvType parses its string argument into this id, so "2" gives QA_ADS_ENV. Any integer
     * string is accepted, not only these four.
     */
    public static final int DEV_ADS_ENV = 1;
    public static final int ADS_ENV_3 = 3;
    public static final int QA_ADS_ENV = 2;
    public static final int PRODUCTION_ADS_ENV = 0;
    private static int adsEnvironment;

    public static final int PHONE_ZONE = 92863;
    public static String PHONE_APP_ID = "13";

    public static final int TABLET_ZONE = 276272;
    public static String TABLET_APP_ID = "30";

    public static final int PHONE_AFFILIATE = 47;
    public static final int TABLET_AFFILIATE = 57;
    /**
     * affiliate and adsZone stay -1, which their getters return, until configureAds runs;
     * setAdsAffiliate can also set affiliate.
     */
    private static int affiliate = -1;
    private static int adsZone = -1;


    private static final String SETTING_CARE_TYPE_KEY = "wbmd_env_care_key";


    /**
     * Configure the BelteNexEnvironment helper. This should be called to configure all the available and
     * required options
     *
     * @param context           the caller context
     * @param dataEnvironment   the currently needed configuration
     */
    public static void configure(final Context context,
                                 final String dataEnvironment,
                                 final String regEnvironment,
                                 final String adsEnvironment,
                                 final String searchEnvironment,
                                 final String rxEnvironment,
                                 String careEnvironment) {

        // Each step is applied independently. A null value is not saved, so its previously stored
        // setting stays.
        setRegistrationType(context, regEnvironment);

        setUpdateDataType(context, dataEnvironment);

        // A non-numeric ads string makes Integer.parseInt throw here, which ends configure before
        // the search, rx and care settings are saved.
        setAdsEnvType(context, adsEnvironment);

        setSearchEnvType(context, searchEnvironment);

        setRxEnvType(context, rxEnvironment);

        setCareEnvType(context, careEnvironment);
    }

    public static void setRxEnvType(Context context, String rxEnvironment) {
        saveSetting(context, SETTINGS_RX_TYPE_KEY, rxEnvironment);
    }

    public static void setRegistrationType(Context context, String regEnvironment) {

        try{
        // Any exception while reading or parsing the file, finding the block named by
        // regEnvironment, or reading one of its fields is caught below, and the production
        // environment is used.
        final String fileContents = Util.readJSONFile(context, "environment_config.json");
        final JSONObject json = new JSONObject(fileContents);
        final JSONObject env = json.getJSONObject(regEnvironment);
        persistenceEnvironment = getConfigurableEnvironment(env);
        } catch(Exception e) {
        	persistenceEnvironment = new ProductionEnvironment();
        }
       
        // The name is saved even when the fallback was used, so the stored registration setting
        // can name a block that did not load.
        saveSetting(context, SETTING_REG_TYPE_KEY, regEnvironment);
    }

    public static void configureAds(Context context) {
        // Both values come from integer resources and overwrite any affiliate set earlier by
        // setAdsAffiliate; whichever call runs last wins.
        affiliate = context.getResources().getInteger(R.integer.ads_affiliate);
        adsZone = context.getResources().getInteger(R.integer.ads_zone);
    }

    public static void setUpdateDataType(Context context, String dataEnvironment) {
        // The version file is read from the server environment chosen in EnvironmentManager (its
        // APP_VERSION_FILE link), whatever data environment is stored.
        updateUrl = EnvironmentManager.getInstance(context).getRequestLink("APP_VERSION_FILE");
        saveSetting(context, SETTING_DATA_TYPE_KEY, dataEnvironment);
        
       
    }

    public static void setAdsEnvType(Context context, String adsEnvironment) {
        // A null or empty string selects PRODUCTION_ADS_ENV (0). A null value is then not saved,
        // but an empty string is, because saveSetting skips only null.
        if (adsEnvironment != null && !adsEnvironment.isEmpty())
            BelteNexEnvironment.adsEnvironment = Integer.parseInt(adsEnvironment);
        else BelteNexEnvironment.adsEnvironment = PRODUCTION_ADS_ENV;

        saveSetting(context, SETTING_ADS_ENV_TYPE_KEY, adsEnvironment);
    }

    public static void setSearchEnvType(Context context, String searchEnvType) {
        saveSetting(context, SETTINGS_SEACH_TYPE_KEY, searchEnvType);
    }

    public static void setCareEnvType(Context context, String careEnvType) {
        saveSetting(context, SETTING_CARE_TYPE_KEY, careEnvType);
    }

    private static void saveSetting(Context context, String key, String value) {
        if (context == null || value == null) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString(key, value);
                // commit writes to disk on the calling thread, and its boolean result is ignored.
                editor.commit();
            }
        }
    }

    public static void setAdsAffiliate(boolean isPhone) {
        // A phone gets 47 (PHONE_AFFILIATE) and anything else gets 57.
        if (isPhone) affiliate = PHONE_AFFILIATE;
        else affiliate = TABLET_AFFILIATE;
    }

    public static String getWalgreensUrl() {
        // Like the other URL getters, this returns a value from whichever environment
        // setRegistrationType loaded last, or from the initial ProductionEnvironment if it has not
        // run.
        return persistenceEnvironment.getWalgreensUrl();
    }

    public static String getWalgreensAuthCallback() {
           return  persistenceEnvironment.getWalgreensAuthCallBack();
    }

    public static String getDeleteUrl() {
        return persistenceEnvironment.getDeleteUrl();
    }

    public static String getConditionsUrl() {
        return persistenceEnvironment.getConditionsUrl();
    }

    public static String getLoginUrl() {
        return persistenceEnvironment.getLoginUrl();
    }

    public static String getRegistrationUrl() {
        return persistenceEnvironment.getRegistrationUrl();
    }

    public static String getLocalHealthListings() {
        return persistenceEnvironment.getLocalHealthListingsUrl();
    }

    public static String getContactsUrl() {
        return persistenceEnvironment.getContactsUrl();
    }

    public static String getFirstAidUrl() {
        return persistenceEnvironment.getFirstAidUrl();
    }

    public static String getTermsUrl() {
        return persistenceEnvironment.getTermsUrl();
    }

    public static String getTestsUrl() {
        return persistenceEnvironment.getTestsUrl();
    }

    public static String getDrugsUrl() {
        return persistenceEnvironment.getDrugsUrl();
    }

    public static String getArticlesUrl() {
        return persistenceEnvironment.getArticlesUrl();
    }

    public static String getPillIdSearchUrl() {
        return persistenceEnvironment.getPillIdSearchUrl();
    }

    public static String getSymptomCheckerUrl() {
        return symptomCheckerEnvironment.getUrl();
    }

    public static String getSymptomCheckerServiceUrl() {
        return symptomCheckerEnvironment.getServicesUrl();
    }

    public static String getSymptomCheckerDomain() {
        return symptomCheckerEnvironment.getDomain();
    }

    public static String getVersionUrl() {
        return updateUrl;
    }

    public static int getAdsEnvironment() {
        // Before setAdsEnvType runs, the int default 0 is returned, which equals
        // PRODUCTION_ADS_ENV.
        return adsEnvironment;
    }

    public static int getAdsAffiliate() {
        return affiliate;
    }

    private static ConfigurableEnvironment getConfigurableEnvironment(JSONObject env) throws JSONException {
        // getString throws JSONException for an absent key, so a block missing any of the fourteen
        // keys is rejected as a whole; setRegistrationType catches that.
        String delete = stripiOSFormatString(env.getString(PAPI_DELETE_URL_KEY));
        String contacts = stripiOSFormatString(env.getString(PAPI_CONTACTS_URL_KEY));
        String conditions = stripiOSFormatString(env.getString(PAPI_CONDITIONS_URL_KEY));
        String drug = stripiOSFormatString(env.getString(PAPI_DRUG_URL_KEY));
        String terms = stripiOSFormatString(env.getString(PAPI_GLOSSARYTERMS_URL_KEY));
        String tests = stripiOSFormatString(env.getString(PAPI_TESTSPROCEDURES_URL_KEY));
        String firstAid = stripiOSFormatString(env.getString(PAPI_FIRSTAID_URL_KEY));
        String articles = stripiOSFormatString(env.getString(PAPI_ARTICLES_URL_KEY));
        String pillSearch = stripiOSFormatString(env.getString(PILL_ID_URL_KEY));
        String registration = stripiOSFormatString(env.getString(WEB_REGISTRATION_URL_KEY));
        String login = stripiOSFormatString(env.getString(WEB_LOGIN_URL_KEY));
        String walgreensUrl = stripiOSFormatString(env.getString(WALGREENS_URL_KEY));
        String walgreensAuthCallback = stripiOSFormatString(env.getString(WALGREENS_AUTH_CALLBACK));
        String lhlUrl = stripiOSFormatString(env.getString(LHL_KEY));

        return new ConfigurableEnvironment()
                .setDeleteUrl(delete)
                .setContactsUrl(contacts)
                .setConditions(conditions)
                .setDrugsUrl(drug)
                .setTermsUrl(terms)
                .setTestsUrl(tests)
                .setFirstAidUrl(firstAid)
                .setArticleUrl(articles)
                .setPillIdSearchUrl(pillSearch)
                .setRegistrationUrl(registration)
                .setLoginUrl(login)
                .setWalgreensUrl(walgreensUrl)
                .setWalgreensAuthCallback(walgreensAuthCallback)
                .setLocalHealthListingsUrl(lhlUrl);
    }
    

    // Strip out any ios formatting characters (eg. "%@")
    private static String stripiOSFormatString(String envLine) {
        // Cuts the string at the first "%@", so "a/b/%@" becomes "a/b/"; a string without it comes
        // back unchanged.
        int index = envLine.indexOf("%@");
        if (index > 0)
            return envLine.substring(0, index);
        else return envLine;
    }

    public static int getAdsZone() {
        return adsZone;
    }

    /**
     * These methods return the stored name, or null when nothing was saved under the key or the
     * context is null. They do not change the in-memory settings.
     */
    public static  String getLastSelectedAdsEnvironment(Context context) {
        return getSetting(context, SETTING_ADS_ENV_TYPE_KEY);
    }
    public static  String getLastSelectedDataEnvironment(Context context) {
        return getSetting(context, SETTING_DATA_TYPE_KEY);
    }

    public static  String getLastSelectedRegEnvironment(Context context) {
        return getSetting(context, SETTING_REG_TYPE_KEY);
    }

    public static  String getLastSelectedRxEnvironment(Context context) {
        return getSetting(context, SETTINGS_RX_TYPE_KEY);
    }

    public static  String getLastSelectedSymptomCheckerEnvironment(Context context) {
        return getSetting(context, SETTING_SYMPTOM_CHECKER_TYPE_KEY);
    }

    public static  String getLastSelectedSearchEnvironment(Context context) {
        return getSetting(context, SETTINGS_SEACH_TYPE_KEY);
    }

    public static  String getLastSelectedCareEnvironment(Context context) {
        return getSetting(context, SETTING_CARE_TYPE_KEY);
    }

    private static String getSetting(Context context, String key) {
        if (context != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (preferences != null) {
                // The null default means a key that was never saved reads as null.
                return preferences.getString(key, null);
            }
        }
        return null;
    }
}
