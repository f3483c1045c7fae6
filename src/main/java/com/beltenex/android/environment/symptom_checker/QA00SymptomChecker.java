package com.beltenex.android.environment.symptom_checker;

/**
 * QA00 endpoints, all constants, so instances carry no state and any two behave identically.
 */
public class QA00SymptomChecker implements SymptomCheckerEnvironment {
    private static final String QA00_SYMPTOM_CHECKER_SERVICES_URL = "http://www.qa00.healthsite.example/services/SymptomChecker.aspx";
    private static final String QA00_SYMPTOM_CHECKER_URL = "http://scapp.qa00.healthsite.example/SymptomCheckerResponse.aspx";
    /**
     * A bare host with no scheme or path. It matches the services URL's host, not the response
     * URL's scapp host.
     */
    private static final String QA00_SYMPTOM_CHECKER_DOMAIN = "www.qa00.healthsite.example";


    /**
     * Gets the SymptomChecker Response Url for the environment
     *
     * @return url String
     */
    public String getUrl() {
        return QA00_SYMPTOM_CHECKER_URL;
    }

    /**
     * Gets the SymptomChecker Services Url for the environment
     *
     * @return url String
     */
    public String getServicesUrl() {
        return QA00_SYMPTOM_CHECKER_SERVICES_URL;
    }

    /**
     * Gets the Domain for the environment
     *
     * @return String
     */
    public String getDomain() {
        return QA00_SYMPTOM_CHECKER_DOMAIN;
    }

}
