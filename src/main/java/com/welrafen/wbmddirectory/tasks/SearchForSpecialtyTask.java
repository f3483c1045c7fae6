/*
 * Searches for specialties matching a string off the main thread. onPreExecute starts a 10-second
 * watchdog that cancels the task and reports a connection error if it is still running.
 * doInBackground sends the request, parses the body with SpecialtyParser and calls
 * onSpecialtyReceived right there on the worker thread. onPostExecute only reports a server error
 * message.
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
import com.welrafen.wbmddirectory.intf.ISpecialtyReceivedListener;
import com.welrafen.wbmddirectory.model.Specialty;
import com.welrafen.wbmddirectory.parser.SpecialtyParser;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.List;

/**
 * The SearchForSpecialtyTask is an async task that is responsible for searching for
 * specialties matching a search string.
 */
public class SearchForSpecialtyTask extends AsyncTask<Void, String, HttpResponseObject>
{
    static String TAG = SearchForSpecialtyTask.class.getSimpleName();
    private Context mContext;
    private ISpecialtyReceivedListener mListener;
    private HttpRequestObject mRequestObject;
    private String mRequestedSearchString;
    /**
     * Set in onPreExecute so the timer's callback can check the status of this task and cancel it.
     */
    private SearchForSpecialtyTask task;

    /**
     * Constructor
     * @param context           A valid context.
     * @param listener          The specialty listener to call when returning complete or error results.
     * @param requestObject     The HttpRequestObject to send along the request to the server.
     * @param searchString      The search string to use for this request.
     */
    public SearchForSpecialtyTask(Context context, ISpecialtyReceivedListener listener, HttpRequestObject requestObject, String searchString)
    {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
        mRequestedSearchString = searchString;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        task = this;

        // A single 10000 ms countdown whose tick interval is the full length, so onTick is empty.
        // Created on the main thread, so onFinish runs there. It is never stopped after a reply
        // arrives.
        new CountDownTimer(10000, 10000)
        {

            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                // Once onPostExecute has run the status is FINISHED, so this check keeps the
                // timeout error from following a normal reply.
                if (task.getStatus() == Status.RUNNING && !task.isCancelled())
                {
                    // cancel(true) also means onPostExecute is skipped for this task.
                    task.cancel(true);
                    BelteNexException wmExc = new BelteNexException(mContext.getString(R.string.connection_error_message));
                    mListener.onSpecialtyRequestedFailed(wmExc);
                }
            }

        }.start();


    }

    @Override
    protected HttpResponseObject doInBackground(Void... aVoid)
    {
        HttpResponseObject response = null;

        if (mListener != null && mRequestObject != null)
        {
            response = HttpUtils.sendHttpRequest(mRequestObject, mContext, true);

            if (response != null && !StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
            {
                // The parser receives the context and listener as well as the body; the list it
                // returns goes to onSpecialtyReceived with the original search string.
                List<Specialty> specialties = SpecialtyParser.parseSpecialtiesResults(response.getResponseData(), mContext, mListener);

                // Runs on the worker thread, so listener code that touches views must post back to
                // the main thread.
                mListener.onSpecialtyReceived(mRequestedSearchString, specialties);
            }
        }

        return response;
    }

    @Override
    protected void onPostExecute(HttpResponseObject response)
    {
        super.onPostExecute(response);
        // A null response, from a missing listener or request object, reaches no listener here; a
        // cancelled task does not reach this method.
        if (mListener != null && response != null && StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
        {
            BelteNexException ex = new BelteNexException(response.getResponseErrorMsg());
            mListener.onSpecialtyRequestedFailed(ex);
        }
    }
}
