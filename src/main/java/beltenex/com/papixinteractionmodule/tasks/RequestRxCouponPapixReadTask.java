/*
 * AsyncTask that posts a read request for coupon records and passes the JSON reply to an
 * IResponseListener. It follows RequestPapixReadTask step for step, except that the URL comes from
 * getRxCouponPapixQueryRequest and the filter uses the field "isDeleted". doInBackground only
 * enqueues the request through VolleyRestClient and returns. A null context goes to the
 * ICallbackEvent, and a missing token or a network error goes to the listener.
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

public class RequestRxCouponPapixReadTask extends AsyncTask<Void, Void, Void> {
    final static String TAG = "RequestRxCouponPapixReadTask";
    private final Context mContext;
    private final String mAccessToken;
    private final IResponseListener mListener;
    /**
     * Only consulted when the context is null, and may be null.
     */
    private ICallbackEvent<String, String> mCallback;

    public RequestRxCouponPapixReadTask(final Context context, final String accessToken, final IResponseListener listener,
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
        } else if(mContext != null && mAccessToken != null && !mAccessToken.isEmpty()) {
            String url = EnvironmentManager.getInstance(mContext).getRxCouponPapixQueryRequest();

            // The null JSON body is replaced by the bytes from getBody.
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
                    // Filters on isDeleted, where RequestPapixReadTask filters on deleted. Only
                    // records with a value greater than -1 are requested.
                    String requestBody = "$filter=isDeleted gt -1";
                    return requestBody.getBytes();
                }
            };

            VolleyRestClient.getInstance(mContext).addJsonRequestUncached(jsonObjectRequest);
        } else {
            // This failure is delivered on the AsyncTask worker thread, not through Volley's
            // response delivery.
            mListener.onResponseFailed("Request failed");
        }
        return null;
    }

    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
