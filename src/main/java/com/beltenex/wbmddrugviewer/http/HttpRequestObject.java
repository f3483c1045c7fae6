/*
 * A mutable holder describing one HTTP request. Callers set the URL and method, add headers, and
 * then pass it on.
 */
package com.beltenex.wbmddrugviewer.http;

import java.util.HashMap;

/**
 * A request for HttpUtils.sendHttpRequest: URL, method, headers, and optionally an authorization
 * token, content type, body and a request type the response carries back.
 */
public class HttpRequestObject {

    private String url;
    private String requestMethod;
    private String authorization;
    private String contentType;
    private String requestBody;
    private int requestType;
    /**
     * Final and created empty, so headers accumulate across addToHeadersMap calls and the map is
     * never null.
     */
    private final HashMap<String, String> headersMap = new HashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getContentType() {
        return contentType;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Returns the live map, not a copy, so changes made through it reach the request.
     */
    public HashMap<String, String> getHeadersMap() {
        return headersMap;
    }

    /**
     * A repeated key replaces its earlier value, so each header name carries one value.
     */
    public void addToHeadersMap(String key, String value) {
        headersMap.put(key, value);
    }
}
