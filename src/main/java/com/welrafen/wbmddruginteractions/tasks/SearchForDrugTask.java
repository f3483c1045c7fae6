/*
 * Built on AsyncTask. doInBackground sends the prepared request with HttpUtils off the main
 * thread, and onPostExecute turns the response into one listener call on the main thread. A
 * response fails when it is null, carries an error message or has an empty body. Otherwise Gson
 * reads the body into a JsonObject and its data member into an array of DrugSearchResult.
 */
package com.welrafen.wbmddruginteractions.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.wbmddrugviewer.http.HttpRequestObject;
import com.beltenex.wbmddrugviewer.http.HttpResponseObject;
import com.beltenex.wbmddrugviewer.http.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.callbacks.IDrugsReceivedListener;
import com.welrafen.wbmddruginteractions.model.DrugSearchResult;

import java.util.Arrays;

/**
 * Sends a typeahead request and reports the drugs of its "data" array under the query, or the
 * failure.
 */
public class SearchForDrugTask extends AsyncTask<Void, String, HttpResponseObject> {

    private final Context mContext;
    private final IDrugsReceivedListener mListener;
    private final HttpRequestObject mRequestObject;
    /**
     * The query is returned with the results so the listener can tell which typed text they
     * answer.
     */
    private final String mQuery;

    public SearchForDrugTask(Context context, IDrugsReceivedListener listener, HttpRequestObject requestObject, String query) {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
        mQuery = query;
    }

    @Override
    protected HttpResponseObject doInBackground(Void... voids) {
        return HttpUtils.sendHttpRequest(mRequestObject, mContext, true);
    }

    @Override
    protected void onPostExecute(HttpResponseObject responseObject) {
        // A cancelled task, or one with no listener, ends quietly without calling either callback.
        if (mListener == null || isCancelled()) {
            return;
        }
        if (responseObject == null || StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())
                || StringExtensions.isNullOrEmpty(responseObject.getResponseData())) {
            // The server's own error message is used when there is one. A null response, or an
            // empty body with no message, gets the generic connection error string.
            String message = responseObject != null && StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())
                    ? responseObject.getResponseErrorMsg() : mContext.getString(R.string.connection_error_message);
            mListener.onDrugsRequestFailed(new Exception(message));
            return;
        }
        try {
            Gson gson = new Gson();
            JsonObject response = gson.fromJson(responseObject.getResponseData(), JsonObject.class);
            // A missing data key makes Gson return null, and Arrays.asList then throws on it, so
            // that case also ends in the format error below.
            DrugSearchResult[] results = gson.fromJson(response.get("data"), DrugSearchResult[].class);
            mListener.onDrugsReceived(mQuery, Arrays.asList(results));
        } catch (Exception e) {
            // Any parse failure, including a body that is not JSON, is reported with the unknown
            // format message in place of the exception that was thrown.
            mListener.onDrugsRequestFailed(new Exception(mContext.getString(R.string.unknown_format_error_message)));
        }
    }
}
