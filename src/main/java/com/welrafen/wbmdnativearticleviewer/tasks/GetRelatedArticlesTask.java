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
 * Task to get the related articles.
 */
public class GetRelatedArticlesTask extends AsyncTask<String, Void, List<NewsFeedItem>> {

    // Constants
    private static final String TAG = "GetRelatedArticlesTask";

    // Variables
    private Context mContext;
    /**
     * Raw type: onCompleted receives a List<NewsFeedItem> and onError receives the caught
     * Exception.
     */
    private ICallbackEvent mCallbackEvent;
    private Exception mError;

    /**
     * Constructor.
     */
    public GetRelatedArticlesTask(Context mContext, ICallbackEvent mCallbackEvent) {
        super();
        this.mContext = mContext;
        this.mCallbackEvent = mCallbackEvent;
    }

    /**
     * Execute background task.
     */
    @Override
    protected List<NewsFeedItem> doInBackground(String... params) {
        // Without an id no request is made and null is returned, so no callback fires at all.
        if (params != null && params.length > 0) {

            // Get the shared instance of the manager
            EnvironmentManager environmentManager = EnvironmentManager.getInstance(mContext);

            // Get the related content URL
            String relatedLink = String.format(environmentManager.getRelatedContentLink(), "DCTM_" + params[0], "");
            final String clientId = environmentManager.getClientId();
            final String secretId = environmentManager.getSecretId();
            final long timestamp = System.currentTimeMillis();
            final String clientHash = TaskRequestHelper.getClientSecretHashForTimestamp(timestamp, secretId, clientId);

            // Create the header with the authentication token
            Map<String, String> authHeader = new HashMap<String, String>();
            authHeader.put("enc_data", clientHash);
            authHeader.put("timestamp", String.format("%s", timestamp));
            authHeader.put("client_id", clientId);

            // Volley rest client
            IRestClient restClient = VolleyRestClient.getInstance(mContext);

            try {
                // Get the JSONObject from Volley
                JSONObject responseObject = restClient.get(relatedLink, authHeader);

                // Parse the Object into the POJO
                NewsTopFeedParser parser = new NewsTopFeedParser(responseObject);
                return parser.parse("docs");

            } catch (InterruptedException | ExecutionException | TimeoutException | JSONException e) {
                Trace.e(TAG, e.getMessage());
                // Errors are kept here and reported from onPostExecute on the main thread.
                mError = e;
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     * Call the callback with the result of the background operation.
     */
    @Override
    protected void onPostExecute(List<NewsFeedItem> newsFeedItems) {
        super.onPostExecute(newsFeedItems);
        // A null result from a missing id triggers no callback; a failure reports its error.
        if(newsFeedItems != null) {
            mCallbackEvent.onCompleted(newsFeedItems);
        } else if (mError != null) {
            mCallbackEvent.onError(mError);
        }
    }
}
