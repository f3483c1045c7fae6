/* Stand-in for Tapstream's Config (library not served here): the account and what the SDK may collect. */
package com.tapstream.sdk;

public class Config {

    private String mAccountName;
    private String mDeveloperSecret;
    /**
     * These flags are stored, but nothing in this stub reads them; Tapstream's SDK follows them
     * when firing its automatic events and collecting device identifiers.
     */
    private boolean mFireAutomaticOpenEvent = true;
    private boolean mFireAutomaticInstallEvent = true;
    private boolean mCollectWifiMac = true;
    private boolean mCollectDeviceId = true;
    private boolean mCollectAndroidId = true;

    public Config() {
    }

    public Config(String accountName, String developerSecret) {
        mAccountName = accountName;
        mDeveloperSecret = developerSecret;
    }

    void setAccount(String accountName, String developerSecret) {
        mAccountName = accountName;
        mDeveloperSecret = developerSecret;
    }

    String getAccountName() {
        return mAccountName;
    }

    public void setFireAutomaticOpenEvent(boolean fire) {
        mFireAutomaticOpenEvent = fire;
    }

    public void setFireAutomaticInstallEvent(boolean fire) {
        mFireAutomaticInstallEvent = fire;
    }

    public void setCollectWifiMac(boolean collect) {
        mCollectWifiMac = collect;
    }

    public void setCollectDeviceId(boolean collect) {
        mCollectDeviceId = collect;
    }

    public void setCollectAndroidId(boolean collect) {
        mCollectAndroidId = collect;
    }
}
