/*
 * Filled field by field through setters by whoever ran the request, then read back through the
 * getters.
 */
package com.beltenex.wbmddrugviewer.http;

import java.util.HashMap;

/**
 * What HttpUtils.sendHttpRequest read: status code, body, cookies, or the error message when the
 * request failed, with the request type of its request.
 */
public class HttpResponseObject {

    private int requestType;
    private int responseCode;
    private String responseData;
    private String responseErrorMsg;
    /**
     * Stored as given, so this holder shares the caller's map rather than copying it.
     */
    private HashMap<String, String> responseCookies;

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Null until it is set, so a holder that received only an error message keeps it null.
     */
    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    /**
     * Null when no error was recorded.
     */
    public String getResponseErrorMsg() {
        return responseErrorMsg;
    }

    public void setResponseErrorMsg(String responseErrorMsg) {
        this.responseErrorMsg = responseErrorMsg;
    }

    public void setResponseCookies(HashMap<String, String> responseCookies) {
        this.responseCookies = responseCookies;
    }
}
