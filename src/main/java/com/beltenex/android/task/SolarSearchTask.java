/*
 * Runs one type-ahead search off the main thread. doInBackground first escapes and URL-encodes the
 * query, then appends location, count and fixed flags and prefixes the environment's search link.
 * It adds a timestamped hash header set, makes a blocking GET, and has SolarSearchParser turn the
 * JSON into a map of result lists. The four caught exception types go to the callback's onError
 * and leave the result null. onPostExecute then passes the query and that result, which may be
 * null, to onCompleted on the main thread.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.welrafen.wbmdcommons.callbacks.ITypeAheadCallBackEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.network.httpclient.IRestClient;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;
import com.welrafen.wbmdnativearticleviewer.tasks.TaskRequestHelper;
import com.beltenex.android.model.SearchResponse;
import com.beltenex.android.parser.SolarSearchParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class SolarSearchTask extends AsyncTask<Object, Object, Map<String, List<SearchResponse>>> {

    private String mQuery;

    private ITypeAheadCallBackEvent mCallback;

    private float mLat;

    private float mLon;

    private int mCount;

    private Context mContext;

    private static String TAG = SolarSearchTask.class.getSimpleName();

    public SolarSearchTask(Context context,
                           String query,
                           float lat,
                           float lon,
                           int count,
                           ITypeAheadCallBackEvent<Map<String, List<SearchResponse>>, Exception> callback) {
        super();

        mContext = context;

        mQuery = query;

        mCallback = callback;

        mLat = lat;

        mLon = lon;

        mCount = count;
    }

    /**
     * Runs on the AsyncTask worker thread, so the blocking restClient.get below does not stall the
     * UI. The params argument is ignored and every input comes from the fields set in the
     * constructor.
     */
    protected Map<String, List<SearchResponse>> doInBackground(Object... params) {

        EnvironmentManager manager = EnvironmentManager.getInstance(mContext);

        // Escape Solr query syntax characters
        String escapedQuery = mQuery.replaceAll(":", "\\\\:")
                .replaceAll("\\+", "\\\\+")
                .replaceAll("\\[", "\\\\[")
                .replaceAll("\\]", "\\\\]")
                .replaceAll("\\{", "\\\\{")
                .replaceAll("\\}", "\\\\}")
                .replaceAll("\\\"", "\\\\\"");

        // URL-encode the query as UTF-8, using %20 rather than + for spaces
        try {
            // Example: after escaping, "a:b c" is "a\:b c". Encoding gives "a%5C%3Ab+c", and the
            // next line turns it into "a%5C%3Ab%20c". A literal plus was already encoded to %2B
            // here, so that replacement only touches spaces.
            escapedQuery = URLEncoder.encode(escapedQuery, "UTF-8");
            escapedQuery = escapedQuery.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Floats are appended in Java's default string form, so a latitude of 40.5f becomes
        // lat=40.5. The remaining flags are constant, and start is always 0.
        String uri = "?q=" + escapedQuery
                + "&lat=" + mLat
                + "&long=" + mLon
                + "&count=" + mCount
                + "&wt=json" + "&cache_2=true" + "&start=0";

        String url = manager.getSearchLink() + uri;

        String clientId = manager.getSearchClientId();
        String secretStr = manager.getSearchSecretId();
        long timeStamp = System.currentTimeMillis();
        // The hash is computed from the same timeStamp that goes into the timestamp header, so
        // both headers carry this one reading of the clock.
        String encData = TaskRequestHelper.getClientSecretHashForTimestamp(timeStamp, secretStr, clientId);
        Map<String, String> headers = new HashMap<>();
        headers.put("enc_data", encData);
        headers.put("timestamp", String.format("%s", timeStamp));
        headers.put("client_id", clientId);

        IRestClient restClient = VolleyRestClient.getInstance(mContext);
        Map<String, List<SearchResponse>> result = null;
        try {
            // Blocks until the response arrives or the client throws. A JSONException from the
            // parser is caught together with the network exceptions below.
            JSONObject response = restClient.get(url, headers);
            result = new SolarSearchParser(response).parse();
        } catch (InterruptedException e) {
            mCallback.onError(e);
            Trace.e(TAG, e.getMessage());
        } catch (ExecutionException e) {
            mCallback.onError(e);
            Trace.e(TAG, e.getMessage());
        } catch (TimeoutException e) {
            mCallback.onError(e);
            Trace.e(TAG, e.getMessage());
        } catch (JSONException e) {
            mCallback.onError(e);
            Trace.e(TAG, e.getMessage());
        }
        // Null whenever one of the caught exceptions occurred, in which case onError has already
        // been called.
        return result;
    }

    @Override
    protected void onPostExecute(Map<String, List<SearchResponse>> result) {
        if (mCallback != null) {
            // Passes the original query as typed, not the escaped and encoded form sent in the
            // URL.
            mCallback.onCompleted(mQuery, result);
        }
    }
}
