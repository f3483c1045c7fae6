/*
 * Carries one request's outcome back to its caller. The code, body and error message are set
 * independently, so an unset code reads 0 and unset strings stay null.
 */
package com.welrafen.wbmddirectory.http;

/**
 * What HttpUtils.sendHttpRequest got back: the status code and body, or an error message when the
 * request failed (the tasks treat a non-empty message as failure).
 */
public class HttpResponseObject {

    /**
     * 0 is never a real HTTP status, so it marks a response whose code was never set.
     */
    private int responseCode;
    private String responseData;
    private String responseErrorMsg;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getResponseErrorMsg() {
        return responseErrorMsg;
    }

    public void setResponseErrorMsg(String responseErrorMsg) {
        this.responseErrorMsg = responseErrorMsg;
    }
}
