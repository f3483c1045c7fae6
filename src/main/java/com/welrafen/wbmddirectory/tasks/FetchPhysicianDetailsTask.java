/*
 * Requests a physician's details over HTTP on a background thread and hands the parsed
 * LHDirectoryPhysician, or a BelteNexException, to an IPhysicianDetailsReceivedListener.
 * onPreExecute arms a ten-second timer that cancels a still-running task and reports a connection
 * error. doInBackground performs the call through HttpUtils. onPostExecute, which does not run
 * once the task is cancelled, reads the "data" object and passes it to PhysicianParser.
 */
package com.welrafen.wbmddirectory.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysician;
import com.welrafen.wbmddirectory.http.HttpRequestObject;
import com.welrafen.wbmddirectory.http.HttpResponseObject;
import com.welrafen.wbmddirectory.http.HttpUtils;
import com.welrafen.wbmddirectory.intf.IPhysicianDetailsReceivedListener;
import com.welrafen.wbmddirectory.parser.PhysicianParser;
import com.welrafen.wbmddirectory.util.BelteNexException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPhysicianDetailsTask extends AsyncTask<Void, String, HttpResponseObject> {

    private HttpRequestObject mRequestObject;

    private Context mContext;


    private IPhysicianDetailsReceivedListener mListener;
    /**
     * Lets the anonymous CountDownTimer refer to this task when checking its status.
     */
    private FetchPhysicianDetailsTask task;

    public FetchPhysicianDetailsTask(Context context, IPhysicianDetailsReceivedListener listener,
                                     HttpRequestObject requestObject) {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        task=this;
        // A single ten-second timeout; onTick is left empty because only the expiry matters.
        new CountDownTimer(10000L, 10000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Runs only while the request is unfinished. Cancelling makes AsyncTask skip
                // onPostExecute, so a late response after the timeout is never delivered on top of
                // this failure.
                if (task.getStatus() == AsyncTask.Status.RUNNING && !task.isCancelled()) {
                    task.cancel(true);
                    BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mListener.onPhysicianDetailsFailed(belteNexException);
                }
            }
        }.start();
    }

    @Override
    protected HttpResponseObject doInBackground(Void... strings) {
        HttpResponseObject responseObject;

        // Without a listener or request object nothing is sent, and the null result makes
        // onPostExecute stay silent.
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
            // Taken when the response has no error message. A body like {"data":{...}} is parsed
            // into a physician; a missing or non-object "data" throws JSONException and is
            // reported as an unknown format.
            if ((responseObject != null) && ((!StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())))) {
                LHDirectoryPhysician parsedPhysician = new LHDirectoryPhysician();

                String responseData = responseObject.getResponseData();

                if (StringExtensions.isNotEmpty(responseData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        parsedPhysician = PhysicianParser.parsePhysician(jsonData);
                        mListener.onPhysicianDetailsReceived(parsedPhysician);
                    } catch (JSONException jSE) {
                        jSE.printStackTrace();
                        BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.unknown_format_error_message));
                        mListener.onPhysicianDetailsFailed(belteNexException);
                    }
                } else {
                    // No error message but also no body: reported with the connection error text.
                    BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mListener.onPhysicianDetailsFailed(belteNexException);
                }
            } else if (responseObject != null && StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())) {
                // Passes the server's message through as the failure. If responseObject is null,
                // neither branch runs and the listener hears nothing.
                BelteNexException belteNexException = new BelteNexException(responseObject.getResponseErrorMsg());
                mListener.onPhysicianDetailsFailed(belteNexException);
            }
        }
    }
}
