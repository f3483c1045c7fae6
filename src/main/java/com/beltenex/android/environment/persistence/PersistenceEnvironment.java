/*
 * Lists the endpoint URL getters that a persistence environment must supply;
 * ConfigurableEnvironment implements them from settable fields.
 */
package com.beltenex.android.environment.persistence;

public interface PersistenceEnvironment {

    String getLoginUrl();
    String getRegistrationUrl();
    String getDeleteUrl();
    String getContactsUrl();
    String getConditionsUrl();
    String getDrugsUrl();
    String getTermsUrl();
    String getTestsUrl();
    String getArticlesUrl();
    String getFirstAidUrl();
    String getWalgreensUrl();
    String getWalgreensAuthCallBack();
    String getPillIdSearchUrl();
    String getLocalHealthListingsUrl();
}
