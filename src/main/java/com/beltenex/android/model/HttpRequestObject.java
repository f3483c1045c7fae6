/*
 * Holds the four parts of an HTTP request, all fixed at construction and only read back. Whether
 * the body list or the file path is used is decided by the code that sends the request.
 */
package com.beltenex.android.model;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * An HTTP request for HttpUtils.sendHttpRequest: the URL, the method (GET or POST) and, for a POST,
 * either form fields or the path of a file to send as the body.
 */
public class HttpRequestObject {

    private final String mUrl;
    private final String mRequestMethod;
    private final List<NameValuePair> mRequestBody;
    private final String mRequestBodyFilePath;

    public HttpRequestObject(String url, String requestMethod, List<NameValuePair> requestBody, String requestBodyFilePath) {
        mUrl = url;
        mRequestMethod = requestMethod;
        // The list is kept as passed, not copied, so later changes the caller makes to it show
        // through getRequestBody.
        mRequestBody = requestBody;
        mRequestBodyFilePath = requestBodyFilePath;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getRequestMethod() {
        return mRequestMethod;
    }

    public List<NameValuePair> getRequestBody() {
        return mRequestBody;
    }

    public String getRequestBodyFilePath() {
        return mRequestBodyFilePath;
    }
}
