/*
 * Fixes a ConfigurableEnvironment to the production endpoints: the constructor copies each public
 * constant into the matching protected field, so every getter returns its production string from
 * construction onward. The constants are public static, so other code can refer to the same
 * strings without an instance. The inherited setters still work, so a caller can override single
 * URLs after construction, and the change applies only to that instance.
 */
package com.beltenex.android.environment.persistence;

public class ProductionEnvironment extends ConfigurableEnvironment {

    public final static String PRODUCTION_PILL_ID_SEARCH_URL = "https://www.healthsite.example/drugs/api/DrugService.svc/pills/";
    public final static String PRODUCTION_DELETE_URL = "https://www.healthsite.example/api/papi/feed/delete/";
    public final static String PRODUCTION_PAPI_CONTACTS_URL = "https://www.healthsite.example/api/papi/feed/appdata/hlth_contacts";
    public final static String PRODUCTION_PAPI_CONDITIONS_URL = "https://www.healthsite.example/api/papi/feed/appdata/conditions";
    public final static String PRODUCTION_PAPI_DRUG_URL = "https://www.healthsite.example/api/papi/feed/appdata/drug_cabinet";
    public final static String PRODUCTION_PAPI_TERMS_URL  = "https://www.healthsite.example/api/papi/feed/appdata/glossary";
    public final static String PRODUCTION_PAPI_TESTS_URL  = "https://www.healthsite.example/api/papi/feed/appdata/testsproc";
    public final static String PRODUCTION_PAPI_FIRSTAID_URL = "https://www.healthsite.example/api/papi/feed/appdata/first_aid";
    public final static String PRODUCTION_PAPI_ARTICLES_URL = "https://www.healthsite.example/api/papi/feed/appdata/bookmark";

    /**
     * The registration and login strings end with an appid query parameter that has no value, so
     * whatever text a caller appends becomes that parameter's value.
     */
    public final static String PRODUCTION_REGISTRATION_URL = "https://member.healthsite.example/register?returl=healthsite://signup-success&appid=";
    public final static String PRODUCTION_LOGIN_URL = "https://member.healthsite.example/signin?returl=healthsite://signin-success&appid=";
    public final static String PRODUCTION_WALGREENS_URL = "https://services.walgreens.com/api/util/mweb5url";
    public final static String PRODUCTION_WALGREENS_AUTH_CALLBACK = "https://www.healthsite.example/api/biometrics/wgauthcallback.ashx";
    public final static String PRODUCTION_LHL = "https://doctor.healthsite.example/syn/home";

    public ProductionEnvironment(){
        super();

        // The superclass constructor leaves every field null; all fourteen are assigned below, so
        // no getter returns null on a fresh instance.
        mPillIdSearchUrl = PRODUCTION_PILL_ID_SEARCH_URL;
        mDeleteUrl = PRODUCTION_DELETE_URL;
        mContactsUrl = PRODUCTION_PAPI_CONTACTS_URL;
        mConditionsUrl = PRODUCTION_PAPI_CONDITIONS_URL;
        mDrugsUrl = PRODUCTION_PAPI_DRUG_URL;
        mTermsUrl = PRODUCTION_PAPI_TERMS_URL;
        mTestsUrl = PRODUCTION_PAPI_TESTS_URL;
        mFirstAidUrl = PRODUCTION_PAPI_FIRSTAID_URL;
        mArticleUrl = PRODUCTION_PAPI_ARTICLES_URL;


        mRegistrationUrl = PRODUCTION_REGISTRATION_URL;
        mLoginUrl = PRODUCTION_LOGIN_URL;
        mWalgreensUrl = PRODUCTION_WALGREENS_URL;
        mWalgreensAuthCallBack = PRODUCTION_WALGREENS_AUTH_CALLBACK;
        mLocalHealthListingsUrl = PRODUCTION_LHL;

    }
}
