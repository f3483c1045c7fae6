package com.welrafen.wbmddirectory.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.http.HttpRequestObject;
import com.welrafen.wbmddirectory.http.HttpResponseObject;
import com.welrafen.wbmddirectory.intf.ILocationReceivedListener;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.util.BelteNexException;

/**
 * The async task for a location search by string value; it only logs the search and sends no request.
 */
public class SearchForLocationsTask extends AsyncTask<Void, String, HttpResponseObject>
{
    static String TAG = SearchForLocationsTask.class.getSimpleName();
    private Context mContext;
    private ILocationReceivedListener mListener;
    private HttpRequestObject mRequestObject;
    private String mRequestedSearchString;

    /**
     * Constructor
     * @param context           A valid context.
     * @param listener          The location list listener to call when returning an error result.
     * @param requestObject     The HttpRequestObject for the request.
     * @param searchString      The search string to use for this request.
     */
    public SearchForLocationsTask(Context context, ILocationReceivedListener listener, HttpRequestObject requestObject, String searchString)
    {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
        mRequestedSearchString = searchString;
    }

    @Override
    protected HttpResponseObject doInBackground(Void... aVoid)
    {
        // Only logs. No request is made, so onPostExecute always receives null.
        Trace.i(TAG, "Searching for " + mRequestedSearchString);
        HttpResponseObject response = null;

        return response;
    }

    @Override
    protected void onPostExecute(HttpResponseObject response)
    {
        super.onPostExecute(response);
        
        // A failure is reported only when a response exists and carries an error message. A null
        // response leaves the listener uncalled.
        if (mListener != null && response != null && StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
        {
            BelteNexException ex = new BelteNexException(response.getResponseErrorMsg());
            mListener.onLocationRequestFailed(ex);
        }
    }
}
