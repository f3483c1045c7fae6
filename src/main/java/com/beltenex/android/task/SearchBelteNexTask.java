/*
 * Runs a text autocomplete lookup off the main thread. doInBackground keeps the query and passes
 * it to autocomplete, which requests a URL ending in the URL-encoded input and reads the whole
 * response as UTF-8. It then turns the "references" array of the first entry in "types" into
 * SearchResultObject items. onPostExecute hands the original query and the list to the listener on
 * the UI thread, so the caller can tell which query the results answer.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.model.SearchResultObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBelteNexTask extends AsyncTask<String, ArrayList<SearchResultObject>, ArrayList<SearchResultObject>> {

    private Context mContext;
    private OnSearchListener mListener;
    private String mInputString;

    public SearchBelteNexTask(Context context, OnSearchListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected ArrayList<SearchResultObject> doInBackground(String... strings) {
        // Only the first argument is used. It is kept in a field because onPostExecute reports it
        // back with the results.
        mInputString = strings[0];
        return autocomplete(mInputString);
    }

    /**
     * Fetches autocomplete suggestions for the given input.
     * @param input the text typed so far
     * @return the suggestions, or null if the request failed
     */
    private ArrayList<SearchResultObject> autocomplete(String input) {
        // Stays null until JSON parsing starts, so the early returns in the catch blocks give
        // null. A parse failure instead gives an empty or partly filled list.
        ArrayList<SearchResultObject> resultList = null;
        HttpURLConnection conn = null;
        String jsonResults = null;

        try {
            // The encoded input becomes the value of q; for example "head ache" is sent as
            // "head+ache".
            String s = URLEncoder.encode(input, "utf8");
            StringBuilder sb = new StringBuilder("http://www.health.example/api/qrl/LookupService.ashx?s=2&sz=10&q=");
            sb.append(s);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();

            // The whole body is read into memory before the finally block disconnects, which
            // happens on both the success and the failure path.
            jsonResults = IOUtils.toString(conn.getInputStream(), "UTF-8");

        } catch (MalformedURLException e) {
            Log.e("TEST", "Error processing URL", e);
            return resultList;
        }
        catch (IOException e) {
            Log.e("TEST", "Error connecting to API", e);
            return resultList;
        }
        finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray types = jsonObj.getJSONArray("types");
            // Only the first element of "types" is read. An empty "types" array throws
            // JSONException here, which is logged below.
            JSONObject firstType = (JSONObject) types.get(0);
            JSONArray referencesArray = firstType.getJSONArray("references");
            // If an element lacks any of the four keys, getInt or getString throws, and the list
            // keeps only the items added before it.
            resultList = new ArrayList<SearchResultObject>(referencesArray.length());
            for(int i = 0; i < referencesArray.length(); i++) {
                JSONObject jObj = referencesArray.getJSONObject(i);
                SearchResultObject obj = new SearchResultObject();
                obj.setType(jObj.getInt("type"));
                obj.setValue(jObj.getString("val"));
                obj.setId(jObj.getInt("id"));
                obj.setText(jObj.getString("text"));
                resultList.add(obj);
            }
        } catch (JSONException e) {
            Log.e("TEST", "Cannot process JSON results", e);

        }
        // Turns a parse failure that happened before the list was created into an empty list, so
        // only URL or connection errors produce null.
        if (resultList == null) {
            resultList = new ArrayList<SearchResultObject>(0);
        }
        return resultList;
    }

    @Override
    protected void onPostExecute(ArrayList<SearchResultObject> searchResultObjects) {
        super.onPostExecute(searchResultObjects);
        if (mListener != null) {
            mListener.onSearchCompleted(mInputString, searchResultObjects);
        }
    }
}
