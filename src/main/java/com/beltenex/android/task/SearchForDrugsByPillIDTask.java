/*
 * Searches drugs by pill imprint, shape and color. doInBackground takes those three strings in
 * that order and builds a path-style URL on the environment's base URL. getResults fetches JSON
 * and turns each object in data.DrugPills into a Drug with a name, an id and a mobile page link.
 * Drugs are keyed by upper-cased name in a TreeMap, so duplicates collapse and the output comes
 * out alphabetical. onPostExecute copies them into an ArrayList for the listener, with an empty
 * string as the query.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.HealthTool;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchForDrugsByPillIDTask extends
                                       AsyncTask<String, Void, Collection<HealthTool>> {
    private OnHealthToolSearchListener mListener;

    public SearchForDrugsByPillIDTask(OnHealthToolSearchListener listener) {
        mListener = listener;
    }

    @Override
    protected Collection<HealthTool> doInBackground(String... args) {
        // Callers must pass at least three arguments. Fewer throw ArrayIndexOutOfBoundsException
        // in the background.
        String imprintText = args[0];
        String shapeId = args[1];
        String colorId = args[2];

        String baseUrl = BelteNexEnvironment.getPillIdSearchUrl();
        String searchUrl = constructSearchUrl(baseUrl, imprintText, shapeId, colorId);
        Collection<HealthTool> drugs = getResults(searchUrl);

        return drugs;
    }

    private String constructSearchUrl(String baseUrl, String imprintText, String shapeId,
                                      String colorId) {
        try {

            // Spaces become %20 rather than + because the value is placed in the URL path; "AB 12"
            // becomes "AB%2012". A null imprint makes encode throw, which is caught here, so it
            // stays null for the check below.
            imprintText = URLEncoder.encode(imprintText, "utf8").replace("+", "%20");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Every path segment is always present. An empty or null imprint becomes %20, and a null,
        // "0" or "-1" shape or color becomes 0. Example: imprint "", shape "-1", color "5" gives
        // base + "%20/%20/0/5/0/10000".
        String searchUrl = baseUrl
                + ((imprintText == null || imprintText.equalsIgnoreCase("")) ? "%20"
                                                                             : imprintText)
                + "/%20/"
                + ((shapeId == null || shapeId.equalsIgnoreCase("0")
                   || shapeId.equalsIgnoreCase("-1")) ? "0"
                                                      : shapeId)
                + "/"
                + ((colorId == null || colorId.equalsIgnoreCase("0")
                   || colorId.equalsIgnoreCase("-1")) ? "0"
                                                      : colorId) + "/0/10000";

        return searchUrl;
    }

    private Collection<HealthTool> getResults(String searchUrl) {
        // Keyed by upper-cased name: a later drug with the same name replaces an earlier one, and
        // values() comes back sorted by that key.
        SortedMap<String, HealthTool> map = new TreeMap<String, HealthTool>();
        HttpURLConnection conn = null;
        String jsonResults = null;

        try {
            URL url = new URL(searchUrl);
            conn = (HttpURLConnection) url.openConnection();
            InputStream in = conn.getInputStream();

            jsonResults = IOUtils.toString(in, "UTF-8");

        } catch (MalformedURLException e) {
            // Failures are only logged. jsonResults stays null and the method returns an empty
            // collection.
            Log.e("SeachPhysicianTask", "Error processing URL", e);

        } catch (IOException e) {
            Log.e("SeachPhysicianTask", "Error connecting to API", e);

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        if (jsonResults != null) {
            try {
                // Drop every character at or above U+FDE8 before parsing.
                StringBuilder properString = new StringBuilder("");
                // The filter works on UTF-16 chars, so both halves of a surrogate pair (0xD800 to
                // 0xDFFF) fall below the limit and are kept.
                char[] utf8 = jsonResults.toCharArray();
                for (int i = 0; i < utf8.length; i++) {
                    if (utf8[i] < 65000) {
                        properString.append(utf8[i]);
                    }
                }

                JSONObject jObject = new JSONObject(properString.toString());
                // optJSONObject and optJSONArray return null for missing keys, so a response
                // without data or DrugPills gives an empty result instead of an exception. Array
                // items that are not objects are skipped.
                JSONObject dataObject = jObject.optJSONObject("data");
                if (dataObject != null) {
                    JSONArray arr = dataObject.optJSONArray("DrugPills");
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            Object obj = arr.get(i);
                            if (obj instanceof JSONObject) {
                                JSONObject jObj = (JSONObject)obj;
                                Drug d = new Drug();
                                // optString gives "" for a missing DrugName, so all such drugs
                                // share the empty key and only the last of them is kept.
                                d.setName(jObj.optString("DrugName"));
                                d.setId(jObj.optString("DrugId"));
                                try {
                                    d.setRemoteUrl("http://www.m.health.example/mobile-drugs/drug?drugname="
                                            + URLEncoder.encode(jObj.optString("DrugName"), "UTF-8"));
                                } catch (UnsupportedEncodingException uee) {
                                    uee.printStackTrace();
                                }
                                // Upper-casing uses the device locale, so which names count as
                                // duplicates, and their order, can vary by locale.
                                map.put(jObj.optString("DrugName").toUpperCase(Locale.getDefault()),d);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Any parse error is printed, and the drugs added before it are still returned.
                ex.printStackTrace();
            }
        }

        return map.values();
    }

    @Override
    protected void onPostExecute(Collection<HealthTool> tools) {
        super.onPostExecute(tools);

        if (mListener != null) {
            ArrayList<HealthTool> drugs = new ArrayList<HealthTool>();
            // tools is never null here, because getResults always returns the map's values.
            drugs.addAll(tools);
            mListener.onSearchCompleted("", drugs);
        }
    }
}
