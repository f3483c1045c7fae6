/*
 * Fetches one article by content id from the environment's article search endpoint and passes its
 * first wxml_content entry to the callback on the UI thread. createRequest builds a signed GET,
 * doInBackground sends it and returns the raw body, and onPostExecute parses the JSON. Every
 * outcome reaches the callback exactly once: onCompleted gets the content, and onError gets either
 * the parse exception or null when no body came back.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.beltenex.android.util.Trace;
import com.beltenex.wbmddrugviewer.http.HttpRequestObject;
import com.beltenex.wbmddrugviewer.http.HttpResponseObject;
import com.beltenex.wbmddrugviewer.http.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * An Asynchronous task to get article contents
 */

public class GetArticleTask extends AsyncTask<Void, Void, String> {

    public static final String TAG = "GetArticleTask";

    private Context mContext;
    private ICallbackEvent mCallback;
    private String mContentId;

    public GetArticleTask(Context context, String contentId, ICallbackEvent callback) {
        mContext = context;
        mCallback = callback;
        mContentId = contentId;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Stays null when no response arrives, and onPostExecute reports that as an error.
        String payload = null;
        HttpRequestObject httpRequestObject = createRequest();

        if (httpRequestObject != null) {
            HttpResponseObject response = HttpUtils.sendHttpRequest(httpRequestObject, mContext, false);
            if (response != null) {
                payload = response.getResponseData();
            }
        }

        return payload;
    }

    @Override
    protected void onPostExecute(String articleContents) {
        if (articleContents != null) {
            try {
                JSONObject json = new JSONObject(articleContents);
                // The expected shape is data.docs[0].wxml_content[0]. A missing key or an empty
                // array throws JSONException, which is logged and passed to onError.
                JSONArray docs = json.getJSONObject("data").getJSONArray("docs");
                JSONArray contents = ((JSONObject)docs.get(0)).getJSONArray("wxml_content");
                String content = contents.get(0).toString();
                mCallback.onCompleted(content);
            } catch (JSONException e) {
                Trace.e(TAG, e.getMessage());
                mCallback.onError(e);
            }
        } else {
            // articleContents is always null in this branch, so the error callback receives null
            // rather than an exception.
            mCallback.onError(articleContents);
        }
    }

    private HttpRequestObject createRequest() {

        // The query selects the document whose id is DCTM_ followed by the content id on the
        // BelteNex site, and the fl list names the fields the response should include.
        String params = "?q=id%3ADCTM_"+mContentId+"+AND+site%3ABelteNex&fl=id,title,description,asset_type,source_id,channel_id,channel,primary_topic_id,topic,last_modified_date,business_reference,content_type,publication,publication_date,urls,content,wxml_content,images,contributors,secondary_topic_Ids";
        EnvironmentManager env = EnvironmentManager.getInstance(mContext);
        String targetUrl = env.getArticleLink() + params;

        // The same timestamp is hashed into enc_data and also sent in its own header, so the two
        // always match. Reading the clock twice could make them differ.
        long timestamp = System.currentTimeMillis();
        String enc_data = env.getClientSecretHashForTimestamp(timestamp);

        HttpRequestObject request = new HttpRequestObject();
        request.addToHeadersMap("enc_data", enc_data);
        request.addToHeadersMap("timestamp", String.format("%s", timestamp));
        request.addToHeadersMap("client_id", env.getClientId());
        request.setUrl(targetUrl);
        request.setRequestMethod("GET");

        return request;
    }
}
