/*
 * Supplies a symptom checker's response URL, services URL and domain.
 */
package com.beltenex.android.environment.symptom_checker;

public interface SymptomCheckerEnvironment {

    public String getUrl();
    public String getServicesUrl();
    public String getDomain();

}
