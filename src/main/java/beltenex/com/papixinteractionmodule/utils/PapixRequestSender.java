/*
 * Static helpers that send read, save, update and delete requests for saved items to endpoints
 * looked up through EnvironmentManager. Each public method first checks the context and the access
 * token, and for saves and updates also checks the payload through DataValidator. On failure it
 * calls listener.onResponseFailed at once and sends nothing. Otherwise it builds a Volley POST
 * with a bearer token header and the JSON text as body, and enqueues it uncached, so the reply
 * reaches the listener later. Multi-object save, update and delete share processRequest, while
 * read and single save build their own request with the same headers.
 */
package beltenex.com.papixinteractionmodule.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import beltenex.com.environmentswitcher.EnvironmentManager;
import beltenex.com.papixinteractionmodule.interfaces.IResponseListener;

public class PapixRequestSender {
    /**
     * The listener must be non-null, because even the failure path calls it. This does the same
     * work as RequestPapixReadTask, but on the caller's thread without an AsyncTask.
     */
    public static void requestPapixRead(final Context context, final String accessToken, final IResponseListener listener) {

        if(context == null || accessToken == null || accessToken.isEmpty()){
            listener.onResponseFailed("Request failed");
            return;
        }

        String url = EnvironmentManager.getInstance(context).getRequestLink("WBMD_PAPIX_REQUEST");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onResponseReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResponseFailed("Request failed");
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "bearer " + accessToken);
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Accept", "application/json");

                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }

            @Override
            public byte[] getBody() {
                String requestBody = "$filter=deleted gt -1";
                return requestBody.getBytes();
            }
        };

        VolleyRestClient.getInstance(context).addJsonRequestUncached(jsonObjectRequest);
    }

    /**
     * Validates the single object with isDataToBeSavedValid before the URL is looked up, so
     * rejected input never reaches EnvironmentManager.
     */
    public static void requestSingletSave(final Context context, final String accessToken, final String jsonString, final IResponseListener listener) {

        if(context == null ||  !DataValidator.isDataToBeSavedValid(jsonString) || accessToken == null || accessToken.isEmpty()){
            listener.onResponseFailed("Request failed");
            return;
        }

        String url = EnvironmentManager.getInstance(context).getRequestLink("WBMD_PAPIX_SINGLE_SAVE_REQUEST");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onResponseReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResponseFailed("Request failed");
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Authorization", "bearer " + accessToken);
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Accept", "application/json");

                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }
            @Override
            public byte[] getBody() {
                // The JSON text goes out unchanged as the body bytes, in the platform default
                // charset.
                String requestBody = jsonString;
                return requestBody.getBytes();
            }
        };

        VolleyRestClient.getInstance(context).addJsonRequestUncached(jsonObjectRequest);
    }

    /**
     * The whole array must pass isArrayToBeSavedValid, so one invalid element blocks the entire
     * batch.
     */
    public static void requestMultipleObjectSave(final Context context, final String accessToken, final String jsonArray, final IResponseListener listener) {

        if(context == null || !DataValidator.isArrayToBeSavedValid(jsonArray) || accessToken == null || accessToken.isEmpty()){
            listener.onResponseFailed("Request failed");
            return;
        }

        final String url = EnvironmentManager.getInstance(context).getRequestLink("WBMD_PAPIX_MULTIPLE_SAVE_REQUEST");

        processRequest(accessToken, jsonArray, listener, url, context);
    }

    /**
     * Coupon arrays are checked against the coupon key set and sent to a URL that
     * EnvironmentManager provides directly rather than by link name.
     */
    public static void requestMultipleRxCouponObjectSave(final Context context, final String accessToken, final String jsonArray, final IResponseListener listener) {

        if(context == null || !DataValidator.isRxCouponArrayToBeSavedValid(jsonArray) || accessToken == null || accessToken.isEmpty()){
            listener.onResponseFailed("Request failed");
            return;
        }

        final String url = EnvironmentManager.getInstance(context).getRxCouponPapixMultipleSaveRequest();

        processRequest(accessToken, jsonArray, listener, url, context);
    }

    /**
     * type chooses both the validator and the URL. "rxcoupon" in any letter case selects the
     * coupon pair, and any other value selects the general pair. type must be non-null, because
     * equalsIgnoreCase is called on it before any other check.
     */
    public static void requestUpdate(final Context context, final String accessToken, final String jsonArray, final IResponseListener listener, final String type) {

        boolean isValid;

        if(type.equalsIgnoreCase("rxcoupon")){
            isValid = DataValidator.isRxCouponArrayToBeSavedValid(jsonArray);
        } else {
            isValid = DataValidator.isArrayToBeSavedValid(jsonArray);
        }

        if(context == null || !isValid || accessToken == null || accessToken.isEmpty()){
            listener.onResponseFailed("processRequest() Request failed");
            return;
        }

        String url;

        if(type.equalsIgnoreCase("rxcoupon")){
            url = EnvironmentManager.getInstance(context).getRxCouponPapixUpdateRequest();
        } else {
            url = EnvironmentManager.getInstance(context).getRequestLink("WBMD_PAPIX_UPDATE_REQUEST");
        }

        processRequest(accessToken, jsonArray, listener, url, context);
    }

    /**
     * Shared request builder. Callers must do their own checks first, since it sends whatever
     * jsonArray holds to url.
     */
    private static void processRequest(final String accessToken, final String jsonArray,
                                       final IResponseListener listener, final String url, final Context context) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                listener.onResponseReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResponseFailed(" Request failed");
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Authorization", "bearer " + accessToken);
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Accept", "application/json");

                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }

            @Override
            public byte[] getBody() {
                String requestBody = jsonArray;
                return requestBody.getBytes();
            }
        };

        VolleyRestClient.getInstance(context).addJsonRequestUncached(jsonObjectRequest);
    }

    public static void requestDelete(final Context context, final String accessToken, final String jsonArray, final IResponseListener listener, final String type)  {

        // length() counts the characters of the JSON text, not array elements, so "[]" logs 2.
        Log.e("saved:", "PapixRequestSender requestDelete(): size :" + (jsonArray != null ? jsonArray.length() : 0));

        // Only a null or empty string is rejected here. The content is not validated, so "[]" is
        // sent as is.
        if(context == null || jsonArray == null || jsonArray.length() <= 0 || accessToken == null || accessToken.isEmpty()){
            listener.onResponseFailed("requestDelete() Request failed");
            return;
        }

        String url;

        // type must be non-null here as well, and "rxcoupon" in any case routes to the coupon
        // delete URL.
        if(type.equalsIgnoreCase("rxcoupon")){
            url = EnvironmentManager.getInstance(context).getRxCouponPapixDeleteRequest();
        } else {
            url = EnvironmentManager.getInstance(context).getRequestLink("WBMD_PAPIX_DELETE_REQUEST");
        }

        processRequest(accessToken, jsonArray, listener, url, context);
    }
}
