/*
 * Follows the typeahead search task's flow: the request runs in doInBackground, and onPostExecute
 * makes one listener call on the main thread. A null response, an error message or an empty body
 * counts as failure. On success Gson reads the whole body into a single RxForm.
 */
package com.welrafen.wbmddruginteractions.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.wbmddrugviewer.http.HttpRequestObject;
import com.beltenex.wbmddrugviewer.http.HttpResponseObject;
import com.beltenex.wbmddrugviewer.http.HttpUtils;
import com.google.gson.Gson;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.callbacks.IRxFormReceivedListener;
import com.welrafen.wbmddruginteractions.model.RxForm;

/**
 * Sends a drug's forms request and reports the forms, or the failure.
 */
public class SearchForPrescriptionDetailsTask extends AsyncTask<Void, String, HttpResponseObject> {

    private final Context mContext;
    private final HttpRequestObject mRequestObject;
    private final IRxFormReceivedListener mListener;

    public SearchForPrescriptionDetailsTask(Context context, HttpRequestObject requestObject, String drugId, IRxFormReceivedListener listener) {
        mContext = context;
        mRequestObject = requestObject;
        mListener = listener;
    }

    @Override
    protected HttpResponseObject doInBackground(Void... voids) {
        return HttpUtils.sendHttpRequest(mRequestObject, mContext, true);
    }

    @Override
    protected void onPostExecute(HttpResponseObject responseObject) {
        // A missing listener or a cancelled task returns without calling either callback.
        if (mListener == null || isCancelled()) {
            return;
        }
        if (responseObject == null || StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())
                || StringExtensions.isNullOrEmpty(responseObject.getResponseData())) {
            // The server's own message is used when present; otherwise the generic connection
            // error text is used.
            String message = responseObject != null && StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())
                    ? responseObject.getResponseErrorMsg() : mContext.getString(R.string.connection_error_message);
            mListener.onRxFormRequestFailed(new Exception(message));
            return;
        }
        try {
            // The whole body maps to RxForm with no envelope to unwrap. A body that is the JSON
            // literal null gives a null RxForm, which is passed on as it is.
            mListener.onRxFormReceived(new Gson().fromJson(responseObject.getResponseData(), RxForm.class));
        } catch (Exception e) {
            // Malformed JSON, or a shape Gson cannot map onto RxForm, lands here and is reported
            // with the unknown format message.
            mListener.onRxFormRequestFailed(new Exception(mContext.getString(R.string.unknown_format_error_message)));
        }
    }
}
