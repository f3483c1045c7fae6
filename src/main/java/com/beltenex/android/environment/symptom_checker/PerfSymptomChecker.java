package com.beltenex.android.environment.symptom_checker;

/**
 * Perf endpoints, all constants, so instances carry no state and any two behave identically.
 */
public class PerfSymptomChecker implements SymptomCheckerEnvironment {
    private static final String PERF_SYMPTOM_CHECKER_SERVICES_URL = "http://www.perf.healthsite.example/services/SymptomChecker.aspx";
    private static final String PERF_SYMPTOM_CHECKER_URL = "http://scapp.perf.healthsite.example/SymptomCheckerResponse.aspx";
    /**
     * A bare host with no scheme or path. It matches the services URL's host, not the response
     * URL's scapp host.
     */
    private static final String PERF_SYMPTOM_CHECKER_DOMAIN = "www.perf.healthsite.example";

    /**
     * Gets the SymptomChecker Response Url for the environment
     *
     * @return url String
     */
    public String getUrl() {
        return PERF_SYMPTOM_CHECKER_URL;
    }


    /**
     * Gets the SymptomChecker Services Url for the environment
     *
     * @return url String
     */
    public String getServicesUrl() {
        return PERF_SYMPTOM_CHECKER_SERVICES_URL;
    }

    /**
     * Gets the Domain for the environment
     *
     * @return String
     */
    public String getDomain() {
        return PERF_SYMPTOM_CHECKER_DOMAIN;
    }
}
