/*
 * Declares the HTTP calls the modules use: one blocking JSON get that returns the parsed object or
 * throws, and callback-based calls that hand back the response body as text, or the error instead.
 * The headers arguments carry extra request headers.
 */
package com.welrafen.wbmdcommons.network.httpclient;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * The modules' HTTP client. method is a Volley Request.Method (0 GET, 1 POST); the callbacks get
 * the response body as text, or the error, on the main thread.
 */
public interface IRestClient {

    /**
     * Fetches url as JSON and waits for it: call it off the main thread.
     */
    JSONObject get(String url, Map<String, String> headers)
            throws InterruptedException, ExecutionException, TimeoutException, JSONException;

    /**
     * Same as the four-argument get with no extra headers; despite the name, the method argument
     * chooses the HTTP verb.
     */
    void get(String url, int method, ICallbackEvent<? super String, ? super Exception> callback);

    void get(String url, int method, Map<String, String> headers,
             ICallbackEvent<? super String, ? super Exception> callback);

    /**
     * Posts body as JSON.
     */
    void post(String url, JSONObject body, Map<String, String> headers,
              ICallbackEvent<? super String, ? super Exception> callback);

    /**
     * Empties the response cache, so the next request of any url goes to the server.
     */
    void flushQueue();
}
