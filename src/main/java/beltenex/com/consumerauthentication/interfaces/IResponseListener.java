/*
 * Receives the result of a Volley request: the parsed JSON object, or the VolleyError on failure.
 */
package beltenex.com.consumerauthentication.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IResponseListener {

    void onResponseReceived(JSONObject jsonObject);

    void onResponseFailed(VolleyError e);
}
