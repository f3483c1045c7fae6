/*
 * Holds one URL string per backend endpoint and hands them out through the PersistenceEnvironment
 * getters. Each of the fourteen protected fields is read by exactly one getter and written by
 * exactly one setter, and subclasses such as ProductionEnvironment can also assign the fields
 * directly in their constructors. Setters return this, so a caller can chain them to build or
 * override an environment step by step. Nothing is validated or defaulted: a field that is never
 * assigned stays null, and its getter returns null.
 */
package com.beltenex.android.environment.persistence;

public class ConfigurableEnvironment implements PersistenceEnvironment
{

    /**
     * Because these fields are protected, subclass constructors can assign them directly, as
     * ProductionEnvironment does. Getter and field names don't always match: for example,
     * getArticlesUrl reads mArticleUrl.
     */
    protected String mDeleteUrl;
    protected String mContactsUrl;
    protected String mConditionsUrl;
    protected String mDrugsUrl;
    protected String mTermsUrl;
    protected String mTestsUrl;
    protected String mFirstAidUrl;
    protected String mArticleUrl;
    protected String mPillIdSearchUrl;
    protected String mRegistrationUrl;
    protected String mLoginUrl;
    protected String mWalgreensUrl;
    protected String mWalgreensAuthCallBack;
    protected String mLocalHealthListingsUrl;

    /**
     * Gets the url string for the environment
     *
     * @return url String
     */
    @Override
    public String getDeleteUrl() {
        return mDeleteUrl;
    }

    @Override
    public String getContactsUrl() {
        return mContactsUrl;
    }

    @Override
    public String getConditionsUrl() {
        return mConditionsUrl;
    }

    @Override
    public String getDrugsUrl() {
        return mDrugsUrl;
    }

    @Override
    public String getTermsUrl() {
        return mTermsUrl;
    }

    @Override
    public String getTestsUrl() {
        return mTestsUrl;
    }

    @Override
    public String getFirstAidUrl() {
        return mFirstAidUrl;
    }

    @Override
    public String getArticlesUrl() {
        return mArticleUrl;
    }

    @Override
    public String getPillIdSearchUrl() {
        return mPillIdSearchUrl;
    }

    @Override
    public String getRegistrationUrl() {
        return mRegistrationUrl;
    }

    @Override
    public String getLoginUrl() {
        return mLoginUrl;
    }

    @Override
    public String getWalgreensUrl() {
        return mWalgreensUrl;
    }
    @Override
    public String getWalgreensAuthCallBack() {
        return mWalgreensAuthCallBack;
    }

    @Override
    public String getLocalHealthListingsUrl() { return mLocalHealthListingsUrl; }

    /**
     * Each setter overwrites its field and returns this. So new
     * ConfigurableEnvironment().setDeleteUrl(a).setLoginUrl(b) yields an object whose other twelve
     * getters still return null, and a setter called twice keeps the last value.
     */
    public ConfigurableEnvironment setLocalHealthListingsUrl(String url) { mLocalHealthListingsUrl = url; return this; }
    public ConfigurableEnvironment setWalgreensUrl(String url) { mWalgreensUrl = url; return this; }
    public ConfigurableEnvironment setWalgreensAuthCallback(String url) { mWalgreensAuthCallBack = url; return this; }
    public ConfigurableEnvironment setRegistrationUrl(String url) { mRegistrationUrl = url; return this; }
    public ConfigurableEnvironment setDeleteUrl(String url) { mDeleteUrl = url; return this; }
    public ConfigurableEnvironment setContactsUrl(String url) { mContactsUrl = url; return this; }
    /**
     * Named without the Url suffix the other setters carry, yet it writes mConditionsUrl, which
     * getConditionsUrl returns.
     */
    public ConfigurableEnvironment setConditions(String url) { mConditionsUrl = url; return this; }
    public ConfigurableEnvironment setDrugsUrl(String url) { mDrugsUrl = url; return this;  }
    public ConfigurableEnvironment setTermsUrl(String url) { mTermsUrl = url; return this;  }
    public ConfigurableEnvironment setLoginUrl(String url) { mLoginUrl = url; return this;  }
    public ConfigurableEnvironment setArticleUrl(String url) { mArticleUrl = url; return this; }
    public ConfigurableEnvironment setFirstAidUrl(String url) { mFirstAidUrl = url; return this;  }
    public ConfigurableEnvironment setPillIdSearchUrl(String url) { mPillIdSearchUrl = url; return this;  }
    public ConfigurableEnvironment setTestsUrl(String url) { mTestsUrl = url; return this; }

}
