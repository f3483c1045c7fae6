/*
 * Fetches one pharmacy's profile from a provider-directory web service on a background thread and
 * hands the parsed listings to a listener on the main thread. The constructor stores the pharmacy
 * and listener and shows a progress dialog at once, so it has to run on the UI thread.
 * doInBackground builds the request URL from the pharmacy ID, then getResults downloads the whole
 * XML body as a string and parses it with a SAX handler. onPostExecute dismisses the dialog and
 * forwards the list. A failed request or parse is logged or printed and leaves the empty list
 * created at the start of getResults.
 */
package com.beltenex.android.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.parser.PharmacyProfileXMLParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.IOUtils;

/**
 * Task to get {@link Pharmacy} data.
 *
 */
public class GetPharmacyProfileTask extends AsyncTask<Void, Void, ArrayList<BaseListing>> {

    /**
     * Supplies the pharmacyID query value; when it or its ID is null the request is sent without
     * pharmacy parameters.
     */
    private Pharmacy mData;

    /**
     * Shown from construction until onPostExecute, then nulled so it is never dismissed twice.
     */
    private ProgressDialog mDialog;

    private OnBaseListingSearchListener mListener;

    /**
     * Initializes GetPharmacyProfileTask. Will display progress dialog during background processing.
     *
     * @param context  The context to use for the progress dialog.
     * @param data     The pharmacy data.
     * @param listener The listener waiting for the pharmacy data.
     */
    public GetPharmacyProfileTask(Context context, Pharmacy data, OnBaseListingSearchListener listener) {
        mData = data;
        mListener = listener;

        // The dialog is shown here, before execute() is called, so it covers the time between
        // construction and the background work.
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("Loading...");
        mDialog.show();
    }

    @Override
    protected ArrayList<BaseListing> doInBackground(Void... voids) {

        String url = "http://provider-directory.example/pdWebService/" +
                "pdwebservices.asmx/" +
                "PharmacyProfile?account=YOUR_ACCOUNT_ID";
        // Adds the pharmacy parameters only when an ID is available.
        url = getUrlRequestString(url);

        return getResults(url);
    }

    @Override
    protected void onPostExecute(ArrayList<BaseListing> result) {
        super.onPostExecute(result);

        // Dismissing a dialog whose window is no longer attached, for example after its activity
        // has gone, throws IllegalArgumentException; that is swallowed so the listener is still
        // notified.
        if (mDialog != null) {
            try {
                mDialog.dismiss();

            } catch (IllegalArgumentException ignored) {
            } finally {
                mDialog = null;
            }
        }

        if (mListener != null) {
            // Receives the parsed list, or the empty fallback list when the download or the parse
            // failed.
            mListener.onBaseListingSearchCompleted(result);
        }
    }

    /**
     * Gets the pharmacy data via the URL string.
     *
     * @param searchUrl The URL string.
     * @return The pharmacy data list.
     */
    private ArrayList<BaseListing> getResults(String searchUrl) {
        ArrayList<BaseListing> resultList = new ArrayList<BaseListing>();

        HttpURLConnection conn = null;
        String xmlResults = null;
        try {
            URL url = new URL(searchUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Reads the entire response as UTF-8 before parsing; the connection is released in the
            // finally block whether or not this succeeds.
            xmlResults = IOUtils.toString(conn.getInputStream(), "UTF-8");
        } catch (MalformedURLException e) {
            Log.e("GetPharmacyProfileTask", "Error processing URL", e);
        } catch (IOException e) {
            Log.e("GetPharmacyProfileTask", "Error connecting to API", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Logs the full raw response at debug level; it is "null" when the request failed.
        Log.d("GetPharmacyProfileTask", "XMLResults are " + xmlResults);

        //Parse the xml
        PharmacyProfileXMLParser handler = null;
        // A null body means the request failed, so parsing is skipped and the empty list is
        // returned.
        if (xmlResults != null) {
            try {
                handler = new PharmacyProfileXMLParser();
                SAXParserFactory factory = SAXParserFactory.newInstance();
                SAXParser saxParser = factory.newSAXParser();
                // The body is trimmed because whitespace before an XML declaration makes a SAX
                // parser reject the document.
                saxParser.parse(new ByteArrayInputStream(xmlResults.toString().trim().getBytes()), handler);

                // Replaces the empty fallback only once the parse has finished without an
                // exception.
                resultList = handler.getPharmacies();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return resultList;
    }

    /**
     * Gets the string to be used when contacting the service.
     *
     * @param uri The current URL.
     * @return The new URL string with needed parameters filled.
     */
    private String getUrlRequestString(String uri) {

        // With a pharmacy ID of 123 the result is the base URL followed by
        // "&password=&user=&pharmacyID=123".
        if (mData != null && mData.getPharmacyId() != null) {
            uri += "&password=&user=&pharmacyID=" + mData.getPharmacyId();
        }

        return uri;
    }
}
