/*
 * Sends a reference lookup request off the main thread and parses the reply with the parser that
 * matches the search type: physician, hospital, pharmacy or location results. Parsing and the
 * success callback both happen in doInBackground, so onReferenceListReceived runs on the
 * background thread. Only a server error message is reported from onPostExecute on the main
 * thread. Unlike the hospital, pharmacy, physician and specialty tasks, it starts no timeout
 * timer.
 */
package com.welrafen.wbmddirectory.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.http.HttpRequestObject;
import com.welrafen.wbmddirectory.http.HttpResponseObject;
import com.welrafen.wbmddirectory.http.HttpUtils;
import com.welrafen.wbmddirectory.intf.IReferenceReceivedListener;
import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.parser.HospitalParser;
import com.welrafen.wbmddirectory.parser.LocationSearchResultsParser;
import com.welrafen.wbmddirectory.parser.PharmacyParser;
import com.welrafen.wbmddirectory.parser.PhysicianParser;
import com.welrafen.wbmddirectory.util.BelteNexException;
import com.welrafen.wbmddirectory.util.ReferenceTypes;

import java.util.List;

/**
 * The async task responsible for requesting and parsing reference data for physicians, hospitals, pharmacies, and locations.
 */
public class SearchForReferenceTask extends AsyncTask<Void, String, HttpResponseObject>
{
    static String TAG = SearchForReferenceTask.class.getSimpleName();
    private Context mContext;
    private IReferenceReceivedListener mListener;
    private HttpRequestObject mRequestObject;
    private String mRequestedSearchString;
    /**
     * Compared against the ReferenceTypes constants in doInBackground; the location and
     * filtered-location types share one parser.
     */
    private int mSearchType;

    /**
     * Constructor
     * @param context           A valid context.
     * @param listener          The reference list listener to call when returning complete or error result.
     * @param requestObject     The HttpRequestObject to send along the request to the server.
     * @param searchString      The search string to use for this request.
     * @param type              The search type: 0 physician, 1 hospital, 2 pharmacy, 3 or 4 location.
     */
    public SearchForReferenceTask(Context context, IReferenceReceivedListener listener, HttpRequestObject requestObject, String searchString, int type)
    {
        mContext = context;
        mListener = listener;
        mRequestObject = requestObject;
        mRequestedSearchString = searchString;
        mSearchType = type;
    }

    @Override
    protected HttpResponseObject doInBackground(Void... aVoid)
    {
        // Logs the search string, which is passed back unchanged with the parsed results.
        Trace.i(TAG, "Searching for " + mRequestedSearchString);
        HttpResponseObject response = null;

        if (mListener != null && mRequestObject != null)
        {
            response = HttpUtils.sendHttpRequest(mRequestObject, mContext, true);

            // Only a response with an error message that StringExtensions.isNotEmpty reports as
            // empty is parsed; a failed response is left for onPostExecute.
            if (response != null && !StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
            {
                List<Reference> references = null;
                String data = response.getResponseData();

                // A search type that matches no case leaves references null, and the listener is
                // still called with that null list.
                switch (mSearchType)
                {
                    case ReferenceTypes.SEARCH_TYPE_PHYS:
                        references = PhysicianParser.parsePhysicianResults(data);
                        break;
                    case ReferenceTypes.SEARCH_TYPE_HOSP:
                        references = HospitalParser.parseHospitalResults(data);
                        break;
                    case ReferenceTypes.SEARCH_TYPE_PHARM:
                        references = PharmacyParser.parsePharmacyResults(data);
                        break;
                    case ReferenceTypes.SEARCH_TYPE_LOC:
                    case ReferenceTypes.SEARCH_TYPE_FILTER_LOC:
                        references = LocationSearchResultsParser.parseLocationSearchResults(data);
                        break;
                }

                // Called on the worker thread, so a listener that updates views has to hand that
                // work to the main thread itself.
                mListener.onReferenceListReceived(mRequestedSearchString, references);
            }
        }

        return response;
    }

    @Override
    protected void onPostExecute(HttpResponseObject response)
    {
        super.onPostExecute(response);
        // A null response, which comes from a missing listener or request object, gives no
        // callback here.
        if (mListener != null && response != null && StringExtensions.isNotEmpty(response.getResponseErrorMsg()))
        {
            BelteNexException ex = new BelteNexException(response.getResponseErrorMsg());
            mListener.onReferenceRequestFailed(ex);
        }
    }
}
