package com.welrafen.wbmdnativearticleviewer.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.network.httpclient.IRestClient;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.welrafen.wbmdnativearticleviewer.parsers.NewsTopFeedParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * Async task to get the news top feed.
 */
public class GetNewsFeedTask extends AsyncTask<Object, Object, List<NewsFeedItem>> {

    // Constants
    private static final String TAG = "GetNewsFeedTask";

    // Variables
    private Context mContext;
    /**
     * Errors reach this callback as a String message, not an exception.
     */
    private ICallbackEvent<List<NewsFeedItem>, String> mCallback;


    /**
     * Constructor.
     */
    public GetNewsFeedTask(Context mContext, ICallbackEvent<List<NewsFeedItem>, String> mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
    }


    /**
     * {@inheritDoc}
     *
     * Get the top news feed from the BelteNex properties
     * defined in <code>EnvironmentManager</code>.
     */
    @Override
    protected List<NewsFeedItem> doInBackground(Object... params) {

        // Get the shared environment manager
        EnvironmentManager environmentManager = EnvironmentManager.getInstance(mContext);

        // Get the top stories URL
        String newsLink = environmentManager.getNewsTopStoriesLink();
        // The hash is computed for this exact timestamp, which is also sent as a header.
        final String clientId = environmentManager.getClientId();
        final String secretId = environmentManager.getSecretId();
        final long timestamp = System.currentTimeMillis();
        final String clientHash = TaskRequestHelper.getClientSecretHashForTimestamp(timestamp, secretId, clientId);

        // Create the header with the authentication token
        Map<String, String> authHeader = new HashMap<String, String>();
        authHeader.put("enc_data", clientHash);
        authHeader.put("timestamp", String.format("%s", timestamp));
        authHeader.put("client_id", clientId);
        // Unlike the article and related requests, this one also asks for JSON explicitly.
        authHeader.put("Accept", "application/json");

        IRestClient restClient = VolleyRestClient.getInstance(mContext);

        try {
            // Get the JSONObject from Volley
            JSONObject responseObject = restClient.get(newsLink, authHeader);

            // Parse the Object into the POJO
            NewsTopFeedParser parser = new NewsTopFeedParser(responseObject);
            // Items are read from the array under the "docs" key.
            return parser.parse("docs");

        } catch (InterruptedException | ExecutionException | TimeoutException | JSONException e) {
            // The exception is only logged; the null return becomes the "Could not get feed"
            // error.
            Trace.e(TAG, e.getMessage());
        }

        return null;
    }


    /**
     * {@inheritDoc}
     *
     * Return the news feed items using the callback pattern.
     */
    @Override
    protected void onPostExecute(List<NewsFeedItem> newsFeedItems) {
        // Null means the request or parsing failed. An empty list still counts as success.
        if (newsFeedItems != null) {
            mCallback.onCompleted(newsFeedItems);
        } else {
            mCallback.onError("Could not get feed");
        }
    }
}
