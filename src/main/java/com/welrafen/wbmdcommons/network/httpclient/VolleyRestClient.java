/*
 * Implements IRestClient over a single Volley RequestQueue, created lazily in a singleton from the
 * application context. The blocking get wraps a JsonObjectRequest in a RequestFuture and waits up
 * to TIMEOUT_SECONDS. The callback-based get and post both go through stringRequest, which
 * forwards Volley's listeners to the caller's ICallbackEvent and substitutes the caller's headers
 * and JSON body when they are given.
 */
package com.welrafen.wbmdcommons.network.httpclient;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * IRestClient on one Volley request queue for the whole app.
 */
public class VolleyRestClient implements IRestClient {

    /**
     * Upper bound on the blocking get's wait; after 30 s future.get throws TimeoutException.
     */
    private static final int TIMEOUT_SECONDS = 30;

    private static VolleyRestClient sInstance;

    private final RequestQueue mRequestQueue;

    private VolleyRestClient(Context context) {
        // Using the application context keeps the long-lived queue from holding on to an Activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two first callers cannot build two queues; once the instance exists,
     * the context argument is ignored.
     */
    public static synchronized VolleyRestClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VolleyRestClient(context);
        }
        return sInstance;
    }

    /**
     * Queues a request as it is.
     */
    public void addRequest(Request<?> request) {
        mRequestQueue.add(request);
    }

    /**
     * Queues a JSON request whose response is not cached.
     */
    public void addJsonRequestUncached(JsonObjectRequest request) {
        // Set before add, because the queue decides at add time whether the request may be served
        // from the cache.
        request.setShouldCache(false);
        mRequestQueue.add(request);
    }

    @Override
    public JSONObject get(String url, Map<String, String> headers)
            throws InterruptedException, ExecutionException, TimeoutException, JSONException {
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        // future serves as both the success and the error listener, so either outcome completes
        // it.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                return headers != null ? headers : Collections.emptyMap();
            }
        };
        // setRequest lets cancelling the future also cancel the queued request.
        future.setRequest(mRequestQueue.add(request));
        // Blocks the calling thread; a Volley error reaches the caller as an ExecutionException
        // that wraps it.
        return future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void get(String url, int method, ICallbackEvent<? super String, ? super Exception> callback) {
        get(url, method, null, callback);
    }

    @Override
    public void get(String url, int method, Map<String, String> headers,
                    ICallbackEvent<? super String, ? super Exception> callback) {
        mRequestQueue.add(stringRequest(method, url, null, headers, callback));
    }

    @Override
    public void post(String url, JSONObject body, Map<String, String> headers,
                     ICallbackEvent<? super String, ? super Exception> callback) {
        mRequestQueue.add(stringRequest(Request.Method.POST, url, body, headers, callback));
    }

    @Override
    public void flushQueue() {
        // Only cached responses are removed; requests already in the queue still run.
        mRequestQueue.getCache().clear();
    }

    private static StringRequest stringRequest(int method, String url, JSONObject body, Map<String, String> headers,
                                               ICallbackEvent<? super String, ? super Exception> callback) {
        // Method references forward the body string to onCompleted and the VolleyError to onError.
        return new StringRequest(method, url, callback::onCompleted, callback::onError) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Caller headers replace the defaults entirely rather than being merged with them.
                return headers != null ? headers : super.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                // With a body the request is sent as UTF-8 JSON; without one, StringRequest's
                // default content type and body apply.
                return body != null ? "application/json; charset=utf-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body != null ? body.toString().getBytes(StandardCharsets.UTF_8) : super.getBody();
            }
        };
    }
}
