/*
 * Runs one physician search off the main thread. onPreExecute starts a 10-second watchdog that
 * cancels the task and reports a connection error if it is still running. doInBackground sends the
 * request through HttpUtils. onPostExecute passes the response body to PhysicianParser, or turns
 * the server's error message into a failure callback.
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
import com.welrafen.wbmddirectory.intf.IPhysiciansReceivedListener;
import com.welrafen.wbmddirectory.parser.PhysicianParser;
import com.welrafen.wbmddirectory.util.BelteNexException;

/**
 * The async task responsible for searching for physicians.
 */
public class SearchForPhysiciansTask extends AsyncTask<Void, String, HttpResponseObject>
{
    static String TAG = SearchForPhysiciansTask.class.getSimpleName();
    private Context mContext;
    private IPhysiciansReceivedListener mListener;
    private HttpRequestObject mRequestObject;
    /**
     * Set to this in onPreExecute so the timer's onFinish can check the task status and cancel it.
     */
    private SearchForPhysiciansTask task;

    /**
     * Constructor
     * @param context           A valid context.
     * @param listener          The physicians list listener to call when returning complete or error results.
     * @param requestObject     The HttpRequestObject to send along the request to the server.
     */
    public SearchForPhysiciansTask(Context context, IPhysiciansReceivedListener listener, HttpRequestObject requestObject)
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

        // Runs once for 10000 ms; the tick interval equals the total, so onTick stays empty.
        // Created on the main thread, so onFinish runs there too and may call the listener
        // directly.
        new CountDownTimer(10000, 10000)
        {

            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                // A task that already finished has status FINISHED, so this check stops a late
                // timeout error after a normal reply. A task cancelled by other code is skipped as
                // well.
                if (task.getStatus() == Status.RUNNING && !task.isCancelled())
                {
                    // After this, AsyncTask calls onCancelled instead of onPostExecute, so no
                    // parsed result follows the error.
                    task.cancel(true);
                    BelteNexException wmExc = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mListener.onPhysicianRequestFailed(wmExc);
                }
            }

        }.start();


    }

    @Override
    protected HttpResponseObject doInBackground(Void... aVoid)
    {
        HttpResponseObject response = null;

        // A missing listener or request object means no request is sent, and the null response
        // produces no callback.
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
            // Success is an error message that StringExtensions.isNotEmpty reports as empty.
            // PhysicianParser then delivers the list to the listener. A null response takes
            // neither branch.
            if (response != null && !StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
                PhysicianParser.parsePhysiciansList(response.getResponseData(), mContext, mListener);
            else if (response != null && StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
            {
                BelteNexException ex = new BelteNexException(response.getResponseErrorMsg());
                mListener.onPhysicianRequestFailed(ex);
            }
        }
    }
}
