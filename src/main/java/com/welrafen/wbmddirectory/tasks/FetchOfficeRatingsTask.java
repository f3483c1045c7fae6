/*
 * Fetches office ratings over HTTP on a background thread and reports either the parsed ratings or
 * an error to an IOfficeRatingsListener. onPreExecute starts a ten-second timer that cancels a
 * task still running and reports a connection error. doInBackground sends the request through
 * HttpUtils. onPostExecute, which is skipped for cancelled tasks, parses the "data" array with
 * OfficeRatingsParser or turns the failure into a BelteNexException.
 */
package com.welrafen.wbmddirectory.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryRatingsFull;
import com.welrafen.wbmddirectory.http.HttpRequestObject;
import com.welrafen.wbmddirectory.http.HttpResponseObject;
import com.welrafen.wbmddirectory.http.HttpUtils;
import com.welrafen.wbmddirectory.intf.IOfficeRatingsListener;
import com.welrafen.wbmddirectory.parser.OfficeRatingsParser;
import com.welrafen.wbmddirectory.util.BelteNexException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchOfficeRatingsTask extends AsyncTask<Void, String, HttpResponseObject> {

    private HttpRequestObject mRequestObject;

    private Context mContext;

    private IOfficeRatingsListener mListener;
    /**
     * Holds this task so the timer's anonymous class can check and cancel it.
     */
    private FetchOfficeRatingsTask task;

    public FetchOfficeRatingsTask(Context context, IOfficeRatingsListener listener,
                                  HttpRequestObject requestObject) {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        task=this;
        // The interval equals the total time and onTick is empty, so only onFinish matters, ten
        // seconds after onPreExecute.
        new CountDownTimer(10000L, 10000L) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                // Acts only if the request is still unfinished. cancel(true) interrupts the
                // background thread and makes AsyncTask skip onPostExecute, so the listener
                // receives one failure, not two.
                if (task.getStatus() == Status.RUNNING && !task.isCancelled()) {
                    task.cancel(true);
                    BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mListener.onOfficeRatingsFailed(belteNexException);
                }
            }
        }.start();
    }

    @Override
    protected HttpResponseObject doInBackground(Void... strings) {
        HttpResponseObject responseObject;

        // With no listener or no request, nothing is sent, and the null result means onPostExecute
        // reports nothing.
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
            // Success path, taken when the response carries no error message. A body such as
            // {"data":[...]} goes to OfficeRatingsParser; a body without a "data" array throws
            // JSONException and becomes the unknown-format error.
            if ((responseObject != null) && ((! StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())))) {
                LHDirectoryRatingsFull parsedPhysicians = new LHDirectoryRatingsFull();

                String responseData = responseObject.getResponseData();

                if (StringExtensions.isNotEmpty(responseData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        parsedPhysicians = OfficeRatingsParser.parseOfficeRatings(jsonArray);
                        mListener.onOfficeRatingsReceived(parsedPhysicians);
                    } catch (JSONException jSE) {
                        jSE.printStackTrace();
                        BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.unknown_format_error_message));
                        mListener.onOfficeRatingsFailed(belteNexException);
                    }
                } else {
                    // An empty body with no error message is reported as a connection error.
                    BelteNexException belteNexException = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mListener.onOfficeRatingsFailed(belteNexException);
                }
            } else if (responseObject != null && StringExtensions.isNotEmpty(responseObject.getResponseErrorMsg())) {
                // The server's message becomes the exception text. A null responseObject matches
                // neither branch, so no listener method is called.
                BelteNexException belteNexException = new BelteNexException(responseObject.getResponseErrorMsg());
                mListener.onOfficeRatingsFailed(belteNexException);
            }
        }
    }
}
