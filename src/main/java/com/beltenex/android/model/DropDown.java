/*
 * Holds one drop-down item's title, subtitle and login flag; the text getters never return null,
 * because a null passed to a setter is replaced with an empty string on the next read.
 */
package com.beltenex.android.model;

/**
 * Bean class for drop down item.
 *
 */

public class DropDown {
    private String mTitle = "";
    private String mSubTitle = "";
    /**
     * Starts false, so an item needs no login until setNeedLogin(true) is called.
     */
    private boolean mNeedLogin = false;


    /**
     * Default constructor.
     */
    public DropDown() {
    }

    public String getTitle() {
        if (mTitle == null)
            mTitle = "";
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubTitle() {
        if (mSubTitle == null)
            mSubTitle = "";
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public boolean doesNeedLogin() {
        return mNeedLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        mNeedLogin = needLogin;
    }

}
