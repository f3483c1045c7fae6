/*
 * Runs one hospital request off the main thread and reports it to one of two listener kinds,
 * chosen by fetchDetails: a hospital list listener or a hospital details listener. onPreExecute
 * starts a 10-second watchdog that cancels the task and reports a connection error if it is still
 * running. doInBackground sends the request through HttpUtils. onPostExecute either hands the
 * response body to HospitalParser or reports the server's error message. The constructor used
 * decides which listener field is set; the other stays null, and callbacks for a null listener are
 * skipped.
 */
package com.welrafen.wbmddirectory.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.http.HttpRequestObject;
import com.welrafen.wbmddirectory.http.HttpResponseObject;
import com.welrafen.wbmddirectory.http.HttpUtils;
import com.welrafen.wbmddirectory.intf.IHospitalDetailsReceivedListener;
import com.welrafen.wbmddirectory.intf.IHospitalsReceivedListener;
import com.welrafen.wbmddirectory.parser.HospitalParser;
import com.welrafen.wbmddirectory.util.BelteNexException;

/**
 * The async task responsible for searching for hospitals or fetching hospital details.
 */
public class SearchForHospitalsTask extends AsyncTask<Void, String, HttpResponseObject>
{
    static String TAG = SearchForHospitalsTask.class.getSimpleName();
    private Context mContext;
    private IHospitalsReceivedListener mListener;
    private IHospitalDetailsReceivedListener detailsListener;
    /**
     * Picks both the failure callback in the watchdog and the parse path in onPostExecute: true
     * routes everything to detailsListener and HospitalParser.parseHospitalDetails, false routes
     * it to mListener and parseHospitalList.
     */
    private boolean fetchDetails;
    private HttpRequestObject mRequestObject;
    /**
     * Set to this in onPreExecute so the anonymous timer can check the status of this task and
     * cancel it.
     */
    private SearchForHospitalsTask task;

    /**
     * Constructor
     * @param context           A valid context.
     * @param listener          The hospitals list listener to call when returning complete or error results.
     * @param requestObject     The HttpRequestObject to send along the request to the server.
     */
    public SearchForHospitalsTask(Context context, IHospitalsReceivedListener listener, HttpRequestObject requestObject, boolean isHospitalDetails)
    {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
        this.fetchDetails = isHospitalDetails;
    }

    /**
     * Constructor
     * @param context           A valid context.
     * @param listener          The hospital details listener to call when returning complete or error results.
     * @param requestObject     The HttpRequestObject to send along the request to the server.
     */
    public SearchForHospitalsTask(Context context, IHospitalDetailsReceivedListener listener, HttpRequestObject requestObject, boolean isHospitalDetails)
    {
        mContext = context;
        detailsListener = listener;
        mRequestObject = requestObject;
        this.fetchDetails = isHospitalDetails;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        task = this;

        // One-shot timer of 10000 ms whose tick interval equals its length, so onTick is left
        // empty and only onFinish matters. It is built here on the main thread, so onFinish also
        // runs there. The timer is never stopped, so it still fires after a fast reply.
        new CountDownTimer(10000, 10000)
        {

            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                // After onPostExecute has run the status is FINISHED, so a reply that came within
                // 10 seconds fails this check and the listener gets no second callback.
                if (task.getStatus() == Status.RUNNING && !task.isCancelled())
                {
                    // Once cancelled, AsyncTask calls onCancelled instead of onPostExecute, so
                    // this connection error is the only result the listener receives.
                    task.cancel(true);
                    BelteNexException wmExc = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    
                    if (fetchDetails) {
                        if (detailsListener != null)
                            detailsListener.onHospitalDetailsFailed(wmExc);
                    } else {
                        if (mListener != null)
                            mListener.onHospitalRequestFailed(wmExc);
                    }                }
            }

        }.start();


    }

    @Override
    protected HttpResponseObject doInBackground(Void... aVoid)
    {
        HttpResponseObject response = null;

        if (mRequestObject != null)
        {
            // A null request object leaves response null, and onPostExecute then calls no listener
            // at all.
            response = HttpUtils.sendHttpRequest(mRequestObject, mContext, true);
        }

        return response;
    }

    @Override
    protected void onPostExecute(HttpResponseObject response)
    {
        super.onPostExecute(response);
        
        if (fetchDetails) {
            if (detailsListener != null && !isCancelled()) {
                // When StringExtensions.isNotEmpty finds no error message, the raw body goes to
                // HospitalParser, which reports to the listener itself. A null response matches
                // neither branch, so nothing is called.
                if (response != null && !StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
                    HospitalParser.parseHospitalDetails(response.getResponseData(), mContext, detailsListener);
                else if (response != null && StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
                 {
                     BelteNexException ex = new BelteNexException(response.getResponseErrorMsg());
                     detailsListener.onHospitalDetailsFailed(ex);
                 }
            }
        } else {
            if (mListener != null && !isCancelled())
            {
                if (response != null && !StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
                    HospitalParser.parseHospitalList(response.getResponseData(), mContext, mListener);
                else if (response != null && StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
                 {
                     BelteNexException ex = new BelteNexException(response.getResponseErrorMsg());
                     mListener.onHospitalRequestFailed(ex);
                 }
            }
        }
    }
}
