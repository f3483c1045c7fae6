/*
 * Fetches one article on a background thread and passes the parsed result to a callback on the
 * main thread. doInBackground reads the endpoint and credentials from EnvironmentManager and
 * appends a query that getWhereClause builds from mId. It then signs the request with a
 * timestamped hash header, fetches JSON through the shared REST client and parses it with
 * ArticleResponseParser. Any caught failure becomes a null result, which onPostExecute turns into
 * an error callback with a localized message.
 */
package com.welrafen.wbmdnativearticleviewer.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.network.httpclient.IRestClient;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.ArticleResponse;
import com.welrafen.wbmdnativearticleviewer.parsers.ArticleResponseParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * Task to get the actual article and show in the article view.
 */
public class GetNewsArticleTask extends AsyncTask<Object, Object, ArticleResponse> {

    // Variables
    private static final String TAG = "GetNewsArticleTask";
    private Context mContext;
    private String mId;
    private ICallbackEvent<ArticleResponse, Exception> mCallback;
    
    
    /**
     * Constructor.
     */
    public GetNewsArticleTask(Context mContext, String mId, ICallbackEvent<ArticleResponse, Exception> mCallback) {
        this.mContext = mContext;
        this.mId = mId;
        this.mCallback = mCallback;
    }
    
    /**
     * {@inheritDoc}
     *
     * Get the news article information from the BelteNex properties
     * defined in <code>EnvironmentManager</code>.
     */
    @Override
    protected ArticleResponse doInBackground(Object ... params) {

        // Get the shared environment manager
        EnvironmentManager environmentManager = EnvironmentManager.getInstance(mContext);

    	// Build the URL parameters
		String whereClause = getWhereClause();

    	// Get the news article URL
    	String newsLink = environmentManager.getNewsLink() + whereClause;
    	final String clientId = environmentManager.getClientId();
    	final String secretId = environmentManager.getSecretId();
        final long timestamp = System.currentTimeMillis();
    	// The same timestamp is hashed here and sent in the timestamp header below, so the header
    	// and the hash always describe one instant.
    	final String clientHash = TaskRequestHelper.getClientSecretHashForTimestamp(timestamp, secretId, clientId);

        // Create the header with the authentication token
        Map<String, String> authHeader = new HashMap<String, String>();
        authHeader.put("enc_data", clientHash);
        authHeader.put("timestamp", String.format("%s", timestamp));
        authHeader.put("client_id", clientId);

        IRestClient restClient = VolleyRestClient.getInstance(mContext);

        try {
            // Get the JSONObject from Volley
            JSONObject responseObject = restClient.get(newsLink, authHeader);

            // Parse the Object into the POJO
            ArticleResponseParser parser = new ArticleResponseParser(responseObject);
            return parser.parse();

        } catch (InterruptedException | ExecutionException | TimeoutException | JSONException e) {
            // Network, timeout and JSON errors are only logged, and execution falls through to
            // return null, which onPostExecute reports as an error.
            Trace.e(TAG, e.getMessage());
        }

        return null;
    }

	private String getWhereClause() {
		
		if (mId != null && 
				(mId.contains("http://") || mId.contains("https://"))) {
			
			// Build the solr query 
			String articlePath = Uri.parse(mId).getPath().substring(1).replace("/", "_");
			if(articlePath.endsWith(".html")) {
				// replace removes every occurrence of .html, not only the trailing one.
				articlePath = articlePath.replace(".html", "");
			}
			
			return "?q=search_kv%3Aurl%5C%3A" + articlePath + "*+AND+" 
					+ "site%3ABelteNex+AND+-asset_type%3A" 
					+ "(wbmd_cons_collection+wbmd_pb_page)&fl=id,title," 
					+ "description,asset_type,source_id," 
					+ "channel_id,channel,primary_topic_id," 
					+ "topic,last_modified_date,business_reference," 
					+ "content_type,publication,publication_date," 
					+ "urls,content,wxml_content,images," 
					+ "contributors,"
					+ "secondary_topic_Ids";
			
		} else {
			// ID was indeed a real ID
			return "?q=id%3A" + mId + "+AND+site%3AWebMD&fl=id," 
					+ "title,description,asset_type,source_id," 
					+ "channel_id,channel,primary_topic_id," 
					+ "topic,last_modified_date,business_reference," 
					+ "content_type,publication,publication_date," 
					+ "urls,content,wxml_content,images," 
					+ "contributors,"
					+ "secondary_topic_Ids";
		}
	}

    /**
     * Runs on the main thread after doInBackground, and exactly one callback method fires per run:
     * onCompleted for a parsed article, onError otherwise.
     */
    @Override
    protected void onPostExecute(ArticleResponse articleResponse) {
        if (articleResponse != null) {
            mCallback.onCompleted(articleResponse);
        } else {
            mCallback.onError(new Exception(mContext.getString(R.string.error_displaying_content)));
        }
    }
}
