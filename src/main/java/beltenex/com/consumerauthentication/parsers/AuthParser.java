/*
 * Static helpers that turn server JSON replies into either a result or a ParserException carrying
 * a readable message. Auth-code and error replies are read from the nested d.data object, while
 * token replies are read from top-level keys. parseAuthCode relies on parseError: whenever the
 * code is missing or the reply has an unexpected shape, the exception text comes from parseError
 * on the same response, which falls back to the fixed generic text.
 */
package beltenex.com.consumerauthentication.parsers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.consumerauthentication.models.WBMDToken;

public class AuthParser {

    /**
     * Generic message used whenever no server-supplied message can be extracted.
     */
    private static final String PARSER_ERROR = "Parsing Error";

    // The error may come either as "msg" or as the first entry of a "data" array
    public static String parseError(JSONObject response) {
        // Stays at the generic text when response is null or any expected key is missing or of the
        // wrong type.
        String error = PARSER_ERROR;
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("d").getJSONObject("data");
                if (data.has("msg")) {
                    error = data.getString("msg");
                } else {
                    JSONArray array = data.getJSONArray("data");
                    // An empty array makes getString(0) throw, which also leaves the generic text.
                    error = array.getString(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return error;
    }

    public static String parseAuthCode(JSONObject response) throws ParserException {
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("d").getJSONObject("data");
                // A null or empty authcode is a failure but not a JSONException, so the server's
                // message is read from the same d.data through parseError.
                if (data.isNull("authcode") || data.getString("authcode").isEmpty()) {
                    throw new ParserException(parseError(response));
                } else {
                    return data.getString("authcode");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Shape errors such as a missing d or data object also go through parseError,
                // which itself returns the generic text if it cannot read d.data either.
                throw new ParserException(parseError(response));
            }
        } else {
            throw new ParserException(PARSER_ERROR);
        }
    }

    public static WBMDToken parseToken(JSONObject response) throws ParserException {
        WBMDToken token = new WBMDToken();
        if (response != null) {
            try {
                // A missing or empty access_token means failure, and the top-level error field
                // becomes the message when it is present and non-empty.
                if (response.isNull("access_token") || response.getString("access_token").isEmpty()) {
                    if (response.isNull("error") || response.getString("error").isEmpty()) {
                        throw new ParserException(PARSER_ERROR);
                    } else {
                        throw new ParserException(response.getString("error"));
                    }
                } else {
                    token.setAccessToken(response.getString("access_token"));
                    // expires_in must be present and non-zero. A value that getInt cannot read as
                    // a number throws JSONException, which is reported with the generic text.
                    if (response.isNull("expires_in") || response.getInt("expires_in") == 0) {
                        throw new ParserException(PARSER_ERROR);
                    } else {
                        token.setExpiration(response.getInt("expires_in"));
                        // refresh_token is optional: if it is absent or empty, the token's refresh
                        // value is left unset and parsing still succeeds.
                        if (!response.isNull("refresh_token") && !response.getString("refresh_token").isEmpty()) {
                            token.setRefreshToken(response.getString("refresh_token"));
                        }
                    }
                }
            } catch (JSONException e) {
                // Type mismatches lose their detail here; the caller only sees the generic
                // message.
                throw new ParserException(PARSER_ERROR);
            }
        } else {
            throw new ParserException(PARSER_ERROR);
        }

        return token;
    }
}
