/*
 * Receives the outcome of a registration: a JSON array on success, or an error string.
 */
package beltenex.com.consumerauthentication.interfaces;

import org.json.JSONArray;

public interface IRegisterListener {

    void onRegisterSuccess(JSONArray jsonArray);

    void onRegisterFailed(String errorString);
}
