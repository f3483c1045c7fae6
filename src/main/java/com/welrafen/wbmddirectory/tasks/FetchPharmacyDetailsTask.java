/*
 * Loads one pharmacy's details over HTTP off the UI thread and delivers an LHDirectoryPharmacy, or
 * a BelteNexException, to an IPharmacyDetailsReceivedListener. A ten-second timer started in
 * onPreExecute cancels a request still in flight and reports a connection error. doInBackground
 * sends the request through HttpUtils, and onPostExecute parses the "data" object with
 * PharmacyParser unless the task was cancelled.
 */
package com.welrafen.wbmddirectory.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPharmacy;
import com.welrafen.wbmddirectory.http.HttpRequestObject;
import com.welrafen.wbmddirectory.http.HttpResponseObject;
import com.welrafen.wbmddirectory.http.HttpUtils;
import com.welrafen.wbmddirectory.intf.IPharmacyDetailsReceivedListener;
import com.welrafen.wbmddirectory.parser.PharmacyParser;
import com.welrafen.wbmddirectory.util.BelteNexException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPharmacyDetailsTask extends AsyncTask<Void, String, HttpResponseObject> {

    private HttpRequestObject mRequestObject;

    private Context mContext;


    private IPharmacyDetailsReceivedListener mListener;
    /**
     * Self-reference used by the timer callback to read the status and cancel this task.
     */
    private FetchPharmacyDetailsTask task;

    public FetchPharmacyDetailsTask(Context context, IPharmacyDetailsReceivedListener listener,
                                    HttpRequestObject requestObject) {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        task=this;
        // onTick does nothing, and the interval matches the duration, so the timer only serves to
        // fire onFinish after ten seconds.
        new CountDownTimer(10000L, 10000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // A finished or already-cancelled task is left alone. Cancelling stops
                // onPostExecute from running, which keeps the listener from also receiving a parse
                // result or second error.
                if (task.getStatus() == Status.RUNNING && !task.isCancelled()) {
                    task.cancel(true);
                    BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mListener.onPharmacyDetailsFailed(belteNexException);
                }
            }
        }.start();
    }

    @Override
    protected HttpResponseObject doInBackground(Void... strings) {
        HttpResponseObject responseObject;

        // Skips the network call when either collaborator is missing; the null returned leads
        // onPostExecute to call no listener method.
        if (mListener != null && mRequestObject != null) {

            responseObject = HttpUtils.sendHttpRequest(mRequestObject, mContext, true);

            return responseObject;
        }

        return null;
    }


    @Override
    protected void onPostExecute(HttpResponseObject responseObject) {
        super.onPostExecute(responseObject);
        if (mListener != null && !isCancelled()) {
            // Reached when the error message is empty. Example: {"data":{...}} is parsed into a
            // pharmacy; "data" given as an array or missing throws JSONException and yields the
            // unknown-format error.
            if ((responseObject != null) && ((!StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())))) {
                LHDirectoryPharmacy parsedPharmacyy = new LHDirectoryPharmacy();

                String responseData = responseObject.getResponseData();

                if (StringExtensions.isNotEmpty(responseData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        parsedPharmacyy = PharmacyParser.parsePharmacy(jsonData);
                        mListener.onPharmacyDetailsReceived(parsedPharmacyy);
                    } catch (JSONException jSE) {
                        jSE.printStackTrace();
                        BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.unknown_format_error_message));
                        mListener.onPharmacyDetailsFailed(belteNexException);
                    }
                } else {
                    // A successful response with an empty body is treated as a connection failure.
                    BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mListener.onPharmacyDetailsFailed(belteNexException);
                }
            } else if (responseObject != null && StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())) {
                // Forwards the error message from the response; a null response falls through both
                // branches without notifying the listener.
                BelteNexException belteNexException = new BelteNexException(responseObject.getResponseErrorMsg());
                mListener.onPharmacyDetailsFailed(belteNexException);
            }
        }
    }
}
