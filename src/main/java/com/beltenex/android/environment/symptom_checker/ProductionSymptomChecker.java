package com.beltenex.android.environment.symptom_checker;

/**
 * Production endpoints, all constants, so instances carry no state and any two behave identically.
 */
public class ProductionSymptomChecker implements SymptomCheckerEnvironment {
    private static final String PRODUCTION_SYMPTOM_CHECKER_SERVICES_URL = "http://www.healthsite.example/services/SymptomChecker.aspx";
    private static final String PRODUCTION_SYMPTOM_CHECKER_URL = "http://scapp.healthsite.example/SymptomCheckerResponse.aspx";
    /**
     * A bare host with no scheme or path. It matches the services URL's host, not the response
     * URL's scapp host.
     */
    private static final String PRODUCTION_SYMPTOM_CHECKER_DOMAIN = "www.healthsite.example";


    /**
     * Gets the SymptomChecker Response Url for the environment
     *
     * @return url String
     */
    public String getUrl() {
        return PRODUCTION_SYMPTOM_CHECKER_URL;
    }

    /**
     * Gets the SymptomChecker Services Url for the environment
     *
     * @return url String
     */
    public String getServicesUrl() {
        return PRODUCTION_SYMPTOM_CHECKER_SERVICES_URL;
    }

    /**
     * Gets the Domain for the environment
     *
     * @return String
     */
    public String getDomain() {
        return PRODUCTION_SYMPTOM_CHECKER_DOMAIN;
    }
}
