/*
 * Checks on a background thread whether the saved login cookie is still accepted by the
 * registration service. When it is, any cookies the service sent back are merged into the stored
 * cookie string. doInBackground reads the cookie from Settings, sends it with the validity request
 * and parses the JSON reply, and updateSavedCookies writes the merged result back through
 * Settings. The Boolean result is not passed to any caller by this class.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.model.HttpResponseObject;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HttpUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReauthenticateAsync extends AsyncTask<Void, Void, Boolean> {

    private Context mContext;

    public ReauthenticateAsync(Context context) {
        mContext = context;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Starts as false, so a missing stored cookie, a non-200 status, a JSON error or a reply
        // that is not valid all give false.
        Boolean validCookie = false;
        HttpResponseObject response = null;
        String cookies = Settings.singleton(mContext).getLoginCookie();
        // No request is sent when no cookie is stored.
        if (cookies != null && !cookies.isEmpty()) {
            response = HttpUtils.getHttpsUrlResponseWithCookies("https://regapi.company.example/regapi.svc/json2/iscookievalid", cookies);
            if(response == null) {
                validCookie = true;
            } else if(response.getResponseCode() != 200) {
                response.getResponseCode();
            } else {
                String jsonResponse = response.getResponseData();
                try {
                    JSONObject jsonCookieObject = new JSONObject(jsonResponse);
                    int code = jsonCookieObject.getInt("code");

                    // The cookie counts as valid only when code is 1 and data.valid reads true, in
                    // any letter case.
                    if(code == 1 && jsonCookieObject.has("data")) {
                        JSONObject jsonData = jsonCookieObject.getJSONObject("data");
                        if(jsonData != null && jsonData.has("valid")) {
                            String isValidString = jsonData.getString("valid");
                            if(isValidString.equalsIgnoreCase("true")) {
                                // Cookies are merged before the result is returned, so the
                                // refreshed values are stored even though the caller sees only a
                                // Boolean.
                                updateSavedCookies(response.getResponseCookies(), cookies);
                                validCookie = true;
                            }
                        }
                    }

                } catch (JSONException e) {
                    // Invalid response
                    e.printStackTrace();
                }
            }

        }

        return validCookie;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        isCancelled();
    }

    /**
     * Builds a map from the saved string of semicolon-separated name=value pairs, lets returned
     * cookies overwrite or add entries, and saves the rebuilt string. For example, saved "a=1;
     * b=2" plus returned {b=3} gives a=1 and b=3, which is stored as a=1;b=3; in HashMap order.
     */
    private void updateSavedCookies(HashMap<String,String> newCookies, String savedCookies) {

        HashMap<String,String> cookieMap = new HashMap<String, String>();

        if(savedCookies != null && !savedCookies.equalsIgnoreCase("")) {
            String[] savedCookieStrings = savedCookies.split(";");
            if(savedCookieStrings.length > 0) {
                // add to the items already stored
                for(String cookieString : savedCookieStrings) {
                    // A split limit of 2 keeps any = that appears inside the value. Pieces without
                    // = are dropped, and only the name is trimmed.
                    String[] cookieTag = cookieString.split("=", 2);
                    if(cookieTag.length >= 2) {
                        cookieMap.put(cookieTag[0].trim(), cookieTag[1]);
                    }
                }
            }
        }

        // When the service returns no cookies, nothing is written and the saved string stays as it
        // was.
        if(newCookies != null && newCookies.size() > 0) {
            // process the returned cookies and replace values in the main map
            Iterator<String> keyIterator = newCookies.keySet().iterator();
            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                if(key != null) {
                    // now check to see if it already exists (if so, we should overwrite)
                    if(cookieMap.containsKey(key)) {
                        cookieMap.remove(key);
                    }

                    cookieMap.put(key, newCookies.get(key));

                }
            }

            // Now interate through the map and create a string from the cookies in the list.
            String stringToBeStored = "";
            Iterator<String> keyIt = cookieMap.keySet().iterator();
            while(keyIt.hasNext()) {
                String key = keyIt.next();
                // Each pair ends with a semicolon, so the stored string ends with one, and the
                // pair order follows HashMap iteration rather than the original order.
                String currValue = key + "=" + cookieMap.get(key) + ";";
                stringToBeStored = stringToBeStored.concat(currValue);
            }

            if(stringToBeStored != null && !stringToBeStored.equalsIgnoreCase("")) {
                Settings.singleton(mContext).saveLoginCookie(stringToBeStored);
            }
        }
    }
}
