package beltenex.com.papixinteractionmodule.interfaces;

import org.json.JSONObject;

/**
 * Receives a parsed JSON response, or a request failure message.
 */
public interface IResponseListener {

    void onResponseReceived(JSONObject response);

    void onResponseFailed(String errorMsg);
}
