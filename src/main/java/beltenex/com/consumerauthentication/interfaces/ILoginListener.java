/*
 * Receives the outcome of a login: a JSON array on success, or an error string.
 */
package beltenex.com.consumerauthentication.interfaces;

import org.json.JSONArray;

public interface ILoginListener {

    void onLoginSuccessful(JSONArray jsonArray);

    void onLoginFailed(String errorString);
}
