/*
 * Collects what is needed to send one request. The url and method are plain strings with no
 * checks, and headers accumulate in a map.
 */
package com.welrafen.wbmddirectory.http;

import java.util.HashMap;

/**
 * One request for HttpUtils.sendHttpRequest: url, method and headers.
 */
public class HttpRequestObject {

    private String url;
    private String requestMethod;
    /**
     * The map is created with the object and never replaced. Adding a key again overwrites its
     * earlier value, and getHeadersMap returns the live map, so changes made through it show here
     * too.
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

    public HashMap<String, String> getHeadersMap() {
        return headersMap;
    }

    public void addToHeadersMap(String key, String value) {
        headersMap.put(key, value);
    }
}
