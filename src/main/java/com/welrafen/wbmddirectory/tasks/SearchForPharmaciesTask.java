/*
 * Runs one pharmacy search off the main thread. A 10-second watchdog started in onPreExecute
 * cancels the task and reports a connection error if no result has arrived. doInBackground sends
 * the request through HttpUtils. onPostExecute passes the response body to PharmacyParser or
 * reports the server's error message to the listener.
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
import com.welrafen.wbmddirectory.intf.IPharmaciesReceivedListener;
import com.welrafen.wbmddirectory.parser.PharmacyParser;
import com.welrafen.wbmddirectory.util.BelteNexException;

/**
 * The async task responsible for searching for pharmacies.
 */
public class SearchForPharmaciesTask extends AsyncTask<Void, String, HttpResponseObject>
{
    static String TAG = SearchForPharmaciesTask.class.getSimpleName();
    private Context mContext;
    private IPharmaciesReceivedListener mListener;
    private HttpRequestObject mRequestObject;
    /**
     * Holds this task so the anonymous timer in onPreExecute can query its status and cancel it.
     */
    private SearchForPharmaciesTask task;

    /**
     * Constructor
     * @param context           A valid context.
     * @param listener          The pharmacies list listener to call when returning complete or error results.
     * @param requestObject     The HttpRequestObject to send along the request to the server.
     */
    public SearchForPharmaciesTask(Context context, IPharmaciesReceivedListener listener, HttpRequestObject requestObject)
    {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        task = this;

        // One-shot timer of 10000 ms with a single interval of the same length, so onTick does
        // nothing. It is not stopped when the request finishes; the status check in onFinish is
        // what keeps it silent then.
        new CountDownTimer(10000, 10000)
        {

            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                if (task.getStatus() == Status.RUNNING && !task.isCancelled())
                {
                    task.cancel(true);
                    BelteNexException wmExc = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    // cancel(true) keeps onPostExecute from running, so this is the only callback
                    // the listener gets for a timed-out request.
                    mListener.onPharmacyRequestFailed(wmExc);
                }
            }

        }.start();


    }

    @Override
    protected HttpResponseObject doInBackground(Void... aVoid)
    {
        HttpResponseObject response = null;

        // With no listener or no request object, nothing is sent and the null response leads to no
        // callback.
        if (mListener != null && mRequestObject != null)
        {
            response = HttpUtils.sendHttpRequest(mRequestObject, mContext, true);
        }

        return response;
    }

    @Override
    protected void onPostExecute(HttpResponseObject response)
    {
        super.onPostExecute(response);
        if (mListener != null && !isCancelled())
        {
            // An error message that StringExtensions.isNotEmpty reports as empty means success,
            // and the body goes to PharmacyParser, which calls the listener itself. A null
            // response falls through both branches without a callback.
            if (response != null && !StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
                PharmacyParser.parsePharmacyList(response.getResponseData(), mContext, mListener);
            else if (response != null && StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
            {
                BelteNexException ex = new BelteNexException(response.getResponseErrorMsg());
                mListener.onPharmacyRequestFailed(ex);
            }
        }
    }
}
