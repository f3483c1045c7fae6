/*
 * AsyncTask that posts a read request for saved items to the endpoint named "WBMD_PAPIX_REQUEST"
 * and hands the JSON reply to an IResponseListener. doInBackground only builds the Volley request
 * and enqueues it through VolleyRestClient. The reply arrives later through the listener, after
 * onPostExecute has already run. A null context is reported through the ICallbackEvent, while a
 * missing token or a network error goes to the listener.
 */
package beltenex.com.papixinteractionmodule.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import beltenex.com.environmentswitcher.EnvironmentManager;
import beltenex.com.papixinteractionmodule.interfaces.IResponseListener;

public class RequestPapixReadTask extends AsyncTask<Void, Void, Void> {
    final static String TAG = "RequestPapixReadTask";
    private final Context mContext;
    private final String mAccessToken;
    private final IResponseListener mListener;
    /**
     * Used only to report a null context, and may itself be null, in which case that failure is
     * silent.
     */
    private ICallbackEvent<String, String> mCallback;

    public RequestPapixReadTask(final Context context, final String accessToken, final IResponseListener listener,
                                final ICallbackEvent<String, String> callback) {
        mContext = context;
        mCallback = callback;
        mAccessToken = accessToken;
        mListener = listener;
    }
    protected Void doInBackground(Void... voids) {
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError("Context is null");
            }
        } else {
            // Without a token, the failure is reported directly from doInBackground, so it runs on
            // the task's worker thread rather than through the request queue's delivery.
            if(mAccessToken != null && !mAccessToken.isEmpty()){
                String url = EnvironmentManager.getInstance(mContext).getRequestLink("WBMD_PAPIX_REQUEST");
                // The null JSON body passed here has no effect on what is sent, because getBody
                // below supplies the body.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mListener.onResponseReceived(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mListener.onResponseFailed("Request failed");
                    }
                }
                ) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Authorization", "bearer " + mAccessToken);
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
                        // Form-style body asking the service for records whose deleted value is
                        // greater than -1. getBytes uses the platform default charset.
                        String requestBody = "$filter=deleted gt -1";
                        return requestBody.getBytes();
                    }
                };
                // After enqueueing, doInBackground returns null at once without waiting for the
                // response.
                VolleyRestClient.getInstance(mContext).addJsonRequestUncached(jsonObjectRequest);
            } else {
                mListener.onResponseFailed("Request failed");
            }
        }
        return null;
    }

    /**
     * Adds nothing to the base behaviour, and the task's result is always null.
     */
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
