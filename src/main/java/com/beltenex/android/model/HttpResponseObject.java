/*
 * Holds the result of one HTTP request, filled in through setters; nothing here reads or parses
 * it. The status code is 0 and the strings are null until set.
 */
package com.beltenex.android.model;

import java.util.HashMap;

/**
 * The answer to an HTTP request made through HttpUtils: status code, body, content type, the
 * cookies the server set and an error message when the request failed.
 */
public class HttpResponseObject {

    private int mResponseCode;
    private String mResponseData;
    private String mResponseType;
    private String mResponseErrorMsg;
    /**
     * Starts empty rather than null, so getResponseCookies can be iterated without a check unless
     * setResponseCookies was given null.
     */
    private HashMap<String, String> mResponseCookies = new HashMap<>();

    public int getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(int responseCode) {
        mResponseCode = responseCode;
    }

    public String getResponseData() {
        return mResponseData;
    }

    public void setResponseData(String responseData) {
        mResponseData = responseData;
    }

    public String getResponseType() {
        return mResponseType;
    }

    public void setResponseType(String responseType) {
        mResponseType = responseType;
    }

    public String getResponseErrorMsg() {
        return mResponseErrorMsg;
    }

    public void setResponseErrorMsg(String responseErrorMsg) {
        mResponseErrorMsg = responseErrorMsg;
    }

    public HashMap<String, String> getResponseCookies() {
        // The live map is returned, so cookies can be put into it directly.
        return mResponseCookies;
    }

    public void setResponseCookies(HashMap<String, String> responseCookies) {
        mResponseCookies = responseCookies;
    }
}
