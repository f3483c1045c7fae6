/*
 * Receives the outcome of a token refresh: a JSON array on success, or an error string.
 */
package beltenex.com.consumerauthentication.interfaces;

import org.json.JSONArray;

public interface IRefreshTokenListener {

    public void onRefreshTokenSuccessful(JSONArray jsonArray);

    public void onRefreshTokenFailed(String errorString);
}
