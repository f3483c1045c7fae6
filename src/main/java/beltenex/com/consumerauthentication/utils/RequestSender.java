/*
 * Builds and submits the app's account HTTP calls with Volley: sign-in for an authorization code,
 * exchange of that code or of a refresh token for tokens, registration, profile fetch and birthday
 * update. Each static method checks the Context first; with no Context it reports a "Context null"
 * VolleyError to the listener and sends nothing. Otherwise it reads URLs, client id and secret
 * from EnvironmentManager, builds an anonymous JsonObjectRequest that supplies its own headers and
 * body, sets a 5000 ms timeout policy and submits it through VolleyRestClient. Nothing is kept
 * between calls, so codes and tokens must be taken from each JSON result and passed into later
 * methods.
 */
package beltenex.com.consumerauthentication.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import beltenex.com.consumerauthentication.R;
import beltenex.com.consumerauthentication.interfaces.IResponseListener;
import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 *
 * Helper class with static methods to call APIs
 */

public class RequestSender {

    /**
     *
     * Static method to make the auth code request call; Auth Code is used to request the Authentication
     * Token from the server to get user profile data.
     *
     * @param context Application{@link Context}
     * @param username User's username
     * @param password User's password
     * @param listener Listening for the JSONObject response
     */
    public static void requestAuthCode(Context context, final String username, final String password,
                                       final IResponseListener listener) {
        // The app id is read from the string resource only when a Context exists; a null Context
        // passes null here, and the overload below then fails with "Context null" before appID is
        // ever used.
        String appID = context != null ? context.getResources().getString(R.string.app_id) : null;
        requestAuthCode(context, username, password, listener, appID);
    }


    /**
     *
     * Static method to make the auth code request call; Auth Code is used to request the Authentication
     * Token from the server to get user profile data.
     *
     * @param context Application{@link Context}
     * @param username User's username
     * @param password User's password
     * @param listener Listening for the JSONObject response
     * @param appId Updated appID;
     */
    public static void requestAuthCode(Context context, final String username, final String password,
                                       final IResponseListener listener, final String appId) {
        // Without a Context no request is built; the listener gets a VolleyError with message
        // "Context null" at once, on the caller's thread.
        if (context != null) {
            final EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);

            // The sign-in URL depends on the environment EnvironmentManager currently selects, so
            // switching environments changes where the credentials are posted.
            String wb_auth_url = environmentManager.getAuthRequest();


            // Read once here and captured by the getBody override below, which runs later when
            // Volley serializes the request.
            final String client_id = environmentManager.getClientId();


            // The null JSON argument gives JsonObjectRequest no JSON body of its own; the getBody
            // override supplies a form-encoded body instead, while the response is still parsed as
            // a JSONObject.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, wb_auth_url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // Volley delivers this on the main thread by default; the listener
                            // receives the raw JSON and must pull the auth code out itself.
                            listener.onResponseReceived(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Receives network failures, timeouts once the retry policy gives up,
                            // error statuses and responses that do not parse as JSON.
                            listener.onResponseFailed(error);
                        }
                    }) {



                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // A fresh map on each call; Content-Type is put first, so a header of the same
                    // name from getAuthHeadersSecondary replaces it.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    params.putAll(environmentManager.getAuthHeadersSecondary());


                    return params;
                }

                @Override
                public String getBodyContentType() {
                    // Replaces JsonObjectRequest's JSON content type so the server reads the body
                    // as form fields.
                    return "application/x-www-form-urlencoded";
                }

                /**
                 * Method: getBody
                 * Description: Returns the post params in byte format.
                 */

                @Override
                public byte[] getBody() {


                    // Both start empty so that, if encoding throws, the fields are sent with empty
                    // values rather than the raw input.
                    String encodedUser = "";
                    String encodedPassword = "";

                    try {
                        if (username != null){
                            encodedUser = URLEncoder.encode(username,"UTF-8");
                        } else {
                            // A null username is sent as an empty field, since encoding "" returns
                            // "".
                            encodedUser = URLEncoder.encode("","UTF-8");
                        }

                        if (password != null) {
                            encodedPassword = URLEncoder.encode(password,
                                "UTF-8");
                        } else {

                            encodedPassword = URLEncoder.encode("","UTF-8");
                        }

                    } catch (UnsupportedEncodingException e) {
                        // Java requires UTF-8 support on every platform, so this catch does not
                        // run in practice; if it did, the fields keep their empty defaults.
                        e.printStackTrace();
                    }



                    // client_id and appId are appended without encoding and state is always empty;
                    // with user "a b" and password "p&q" the body begins
                    // "username=a+b&password=p%26q&client_id=". A null appId becomes the text
                    // "null".
                    String bod = "username="+encodedUser+"&password="+encodedPassword+"&client_id="+client_id+"&appID="+appId+"&state=";
                    // getBytes uses the platform default charset; after encoding, the user fields
                    // are plain ASCII.
                    return bod.getBytes();
                }




                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse
                                                                            response) {

                    // Delegates to JsonObjectRequest, which decodes the body using the response
                    // charset and parses it as a JSONObject; a parse failure reaches
                    // onErrorResponse.
                    return super.parseNetworkResponse(response);

                }
            };
            // 5000 ms initial timeout with Volley's default retry count and backoff multiplier;
            // every retry resends the same body.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Hands the request to VolleyRestClient; this method returns at once and the result
            // arrives only through the two listeners above.
            VolleyRestClient.getInstance(context).addJsonRequestUncached(request);
        } else {
            listener.onResponseFailed(new VolleyError("Context null"));
        }
    }

    /**
     *
     * Static method to make the token request call; This request is made with the Authorization
     * code returned in the User Authentication call. Authorization code is required to request access
     * tokens from the OAuth service.
     *
     * @param context Application{@link Context}
     * @param authCode Authorization Code retrieved from the Authentication Endpoint
     * @param listener Listening for the JSONObject response
     */
    public static void requestToken(Context context, final String authCode, final IResponseListener listener) {

        // Same null-Context guard as the other methods; nothing is sent without it.
        if (context != null) {
            // Both values are read now and captured by getBody; the secret travels in the form
            // body, not in a header.
            final String client_id = EnvironmentManager.getInstance(context).getClientId();
            final String client_secret = EnvironmentManager.getInstance(context).getSecretId();

            // The token endpoint is looked up by key, the same key refreshToken uses with a
            // different grant type.
            String  wb_token_url = EnvironmentManager.getInstance(context)
                    .getRequestLink("WBMD_TOKEN_REQUEST");



            // There is no getHeaders override here, so only Volley's default headers and the
            // content type below are sent.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, wb_token_url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // On success the JSON carries the token response; extracting the
                            // tokens is left to the listener.
                            listener.onResponseReceived(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any Volley error for the exchange, including an error status from
                            // the server, arrives here.
                            listener.onResponseFailed(error);
                        }
                    }) {


                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded";
                }

                /**
                 * Method: getBody
                 * Description: Returns the post params in byte format.
                 */
                @Override
                public byte[] getBody() {


                    // Stays empty when authCode is null, so the body then starts "code=" with no
                    // value.
                    String encodedCode = "";

                    try {
                        if (authCode != null){
                            // Encoding keeps characters such as "/" or "+" in a code from being
                            // misread, e.g. "x/y" becomes "x%2Fy".
                            encodedCode = URLEncoder.encode(authCode,"UTF-8");
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }



                    // For code "x/y" the full body is
                    // "code=x%2Fy&grant_type=authorization_code&client_id=" followed by the id,
                    // then "&client_secret=" and the secret; id and secret are not encoded.
                    String bod = "code="+encodedCode;
                    bod = bod +"&grant_type=authorization_code&client_id=" +client_id+"&client_secret=" + client_secret;
                    return bod.getBytes();
                }


            };

            // Same 5000 ms timeout and default retry settings as the sign-in call.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Submitted without waiting; the outcome reaches the listener only through the
            // callbacks.
            VolleyRestClient.getInstance(context).addJsonRequestUncached(request);
        } else {
            listener.onResponseFailed(new VolleyError("Context null"));
        }
    }

    /**
     *
     * Static method to make the user profile request call; This request is made with the Authorization
     * Token in the header of the request to get the User Profile Data.
     *
     * @param context Application{@link Context}
     * @param accessToken User Access token retrieved from User Authentication endpoint
     * @param listener Listening for the JSONObject response
     */
    public static void requestUserProfile (Context context, String accessToken, final IResponseListener listener) {

        // Without a Context the listener is failed immediately and no GET is made.
        if (context != null) {
            // Profile URL is looked up by key from the current environment.
            String wb_profile_url = EnvironmentManager.getInstance(context).getRequestLink("WBMD_USER_PROFILE");



            // accessToken is captured by getHeaders below. A null token produces the header value
            // "Bearer null".
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                    wb_profile_url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // The listener receives the profile JSON exactly as parsed by
                            // JsonObjectRequest.
                            listener.onResponseReceived(response);

                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            listener.onResponseFailed(error);
                        }
                    }) {



                // Because getBody returns null, no body is written, so this type describes nothing
                // sent.
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError
                {
                    // Authorization uses the bearer scheme with the token as given; Accept asks
                    // for JSON, which the response parser needs.
                    Map<String, String>params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer "+accessToken);
                    params.put("Accept", "application/json");


                    return params;
                }
                @Override
                public byte[] getBody()
                {
                    // Null means the GET carries no request body.
                    return null;
                }
            };

            // Same timeout and retry settings as the other calls.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            VolleyRestClient.getInstance(context).addJsonRequestUncached(request);
        } else {
            listener.onResponseFailed(new VolleyError("Context null"));
        }
    }

    /**
     *
     * Static method to make the registration request call.
     *
     * @param context Application{@link Context}
     * @param username User's username (email)
     * @param password User's password
     * @param dob Date of birth String
     * @param termsAndConditions User's acceptance to Terms and Conditions
     * @param gender Int value for user's gender; 1:male, other positive values:female, 0 or less:not sent
     * @param listener Listening for the JSONObject response
     * @param appId Updated appID;
     */
    public static void requestRegistration(Context context, final String username,
                                           final String password, final String dob,
                                           final boolean termsAndConditions,
                                           final int gender,
                                           final IResponseListener listener, final String appId) {

        // Same null-Context guard; registration is never sent without it.
        if (context != null) {
            final EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);

            // Registration uses its own URL from EnvironmentManager, separate from the sign-in URL
            // of requestAuthCode.
            String wb_reg_auth_url = environmentManager.getRegisterAuthRequest();

            // Captured by getBody and appended unencoded, as in requestAuthCode.
            final String client_id = environmentManager.getClientId();

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, wb_reg_auth_url,
                    null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        listener.onResponseReceived(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onResponseFailed(error);
                    }
                }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    // Unlike requestAuthCode, Content-Type is put after the secondary headers, so
                    // it overrides any Content-Type they carry; the put writes into the map that
                    // getAuthHeadersSecondary returned.
                    Map<String, String> params = environmentManager.getAuthHeadersSecondary();
                    params.put("Content-Type", "application/x-www-form-urlencoded");

                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded";
                }

                /**
                 * Method: getBody
                 * Description: Returns the post params in byte format.
                 */
                @Override
                public byte[] getBody() {

                    // All start empty so an encoding failure sends empty values instead of raw
                    // input.
                    String encodedEmail = "";
                    String encodedPassword = "";
                    String encodedDtob = "";
                    String encodedGender = "";
                    // Sent as the digit 1 or 0, not as true or false.
                    int encodedTermsAndCondition = 0;

                    try {
                        if (username != null){
                            encodedEmail = URLEncoder.encode(username,"UTF-8");
                        } else {
                            encodedEmail = URLEncoder.encode("","UTF-8");
                        }

                        if (password != null) {
                            encodedPassword = URLEncoder.encode(password,
                                    "UTF-8");
                        } else {

                            encodedPassword = URLEncoder.encode("","UTF-8");
                        }

                        // The date string is sent as given after encoding; a null dob becomes an
                        // empty dtob field.
                        if (dob != null) {
                            encodedDtob = URLEncoder.encode(dob,
                                    "UTF-8");
                        } else {

                            encodedDtob = URLEncoder.encode("","UTF-8");
                        }

                        // One flag drives both acceptance fields below.
                        encodedTermsAndCondition = termsAndConditions ? 1 :0;

                        // Any gender other than Constants.MALE_GENDER maps to "Female"; the value
                        // only reaches the body when gender is above zero.
                        String genderString = gender==Constants.MALE_GENDER ? "Male" : "Female";
                        encodedGender = URLEncoder.encode(genderString,
                                "UTF-8");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    StringBuilder body = new StringBuilder();

                    // Gender decides whether the field exists at all: gender 0 or -1 omits it,
                    // while a positive value includes "Male" or "Female".
                    if (gender>0) {

                        // With termsAndConditions true both privacy_policy_accept and
                        // tern_condition_accept are 1; client_id and appId are appended unencoded
                        // and state is always empty.
                        body.append("email_address=").append(encodedEmail)
                                .append("&password=").append(encodedPassword)
                                .append("&gender=").append(encodedGender)
                                .append("&dtob=").append(encodedDtob)
                                .append("&privacy_policy_accept=").append(encodedTermsAndCondition)
                                .append("&tern_condition_accept=")
                                .append(encodedTermsAndCondition)
                                .append("&client_id=").append(client_id)
                                .append("&appID=").append(appId)
                                .append("&state=");

                    } else {
                        // Same fields in the same order, just without gender.
                        body.append("email_address=").append(encodedEmail)
                                .append("&password=").append(encodedPassword)
                                .append("&dtob=").append(encodedDtob)
                                .append("&privacy_policy_accept=").append(encodedTermsAndCondition)
                                .append("&tern_condition_accept=")
                                .append(encodedTermsAndCondition)
                                .append("&client_id=").append(client_id)
                                .append("&appID=").append(appId)
                                .append("&state=");
                    }

                    String bodyString = body.toString();

                    // Converted with the platform default charset; the encoded fields are ASCII.
                    return bodyString.getBytes();
                }
            };

            // 5000 ms initial timeout with Volley's default retry count and backoff.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Submitted without waiting; the listener gets the server's JSON or the error.
            VolleyRestClient.getInstance(context).addJsonRequestUncached(request);
        } else {
            listener.onResponseFailed(new VolleyError("Context null"));
        }
    }

    /**
     *
     * Static method to make the refresh token request call; This request is made with the refresh
     * token to request new access tokens from the OAuth service.
     *
     * @param context Application{@link Context}
     * @param refreshToken Refresh token
     * @param listener Listening for the JSONObject response
     */
    public static void refreshToken(Context context, final String refreshToken, final IResponseListener listener) {

        // Without a Context the listener fails at once and no token request is made.
        if (context != null) {
            final String client_id = EnvironmentManager.getInstance(context).getClientId();
            final String client_secret = EnvironmentManager.getInstance(context).getSecretId();

            // Same token endpoint key as requestToken; only the grant type and the token field
            // differ.
            String  wb_token_url = EnvironmentManager.getInstance(context)
                    .getRequestLink("WBMD_TOKEN_REQUEST");



            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, wb_token_url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            listener.onResponseReceived(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            listener.onResponseFailed(error);
                        }
                    }) {



                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded";
                }

                /**
                 * Method: getBody
                 * Description: Returns the post params in byte format.
                 */
                @Override
                public byte[] getBody() {


                    // Stays empty when refreshToken is null, so the body starts "refresh_token="
                    // with no value.
                    String encodedCode = "";

                    try {
                        if (refreshToken != null){
                            encodedCode = URLEncoder.encode(refreshToken,"UTF-8");
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }



                    // For token "r+1" the body is
                    // "refresh_token=r%2B1&grant_type=refresh_token&client_id=" followed by the
                    // id, then "&client_secret=" and the secret, the last two unencoded.
                    String bod = "refresh_token="+encodedCode;
                    bod = bod +"&grant_type=refresh_token"
                            +"&client_id=" +client_id
                            +"&client_secret=" + client_secret;
                    return bod.getBytes();
                }


            };

            // Same timeout and retry settings as the other calls.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Returns immediately; the new tokens, if any, arrive in onResponseReceived.
            VolleyRestClient.getInstance(context).addJsonRequestUncached(request);
        } else {
            listener.onResponseFailed(new VolleyError("Context null"));
        }
    }

    /**
     *
     * Static method to update the user's birthday; The date is sent in a header of the request
     * together with the access token.
     *
     * @param context Application{@link Context}
     * @param date User's date of birth
     * @param accessToken User Access token
     * @param listener Listening for the JSONObject response
     */
    public static void updateUserProfileBirthday(Context context, final String date,
                                                 final String accessToken, final IResponseListener listener) {

        // Same null-Context guard; nothing is posted without it.
        if (context != null) {
            // Update URL is looked up by key from the current environment.
            String  wb_update_user_url = EnvironmentManager.getInstance(context)
                    .getRequestLink("WBMD_API_REG_UPDATE_USER");


            // A POST whose data travels only in headers, since getBody below returns null.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, wb_update_user_url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            listener.onResponseReceived(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            listener.onResponseFailed(error);
                        }
                    }) {

                @Override
                public String getBodyContentType() {
                    return "application/x-www-form-urlencoded";
                }
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError
                {
                    Map<String, String>params = new HashMap<String, String>();
                    // Bearer authorization built the same way as in requestUserProfile.
                    params.put("Authorization", "Bearer "+accessToken);
                    params.put("Accept", "application/json");

                    // The birth date goes in a request header named dtob, as the string given,
                    // without URL encoding.
                    params.put("dtob", date);


                    return params;
                }
                @Override
                public byte[] getBody()
                {
                    // No body: the token and date are carried in the headers alone.
                    return null;
                }

            };

            // Same 5000 ms timeout and default retry settings.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Returns at once; the server's JSON reply or the error reaches the listener later.
            VolleyRestClient.getInstance(context).addJsonRequestUncached(request);
        } else {
            listener.onResponseFailed(new VolleyError("Context null"));
        }
    }

}
