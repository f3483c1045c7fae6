/*
 * Searches hospitals near a location. doInBackground appends the encoded name, the coordinates and
 * fixed paging values to a service URL. getResults fetches the XML through DirectoryHosts.resolve
 * and runs a SAX parse with HospitalXMLParser to build the listing list, which onPostExecute
 * passes to the listener on the UI thread. mData must be non-null; without a location no request
 * is made.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.HospitalSearchData;
import com.beltenex.android.parser.HospitalXMLParser;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.IOUtils;

public class SearchHospitalsTask extends AsyncTask<Void, Void, ArrayList<BaseListing>> {

    private HospitalSearchData mData;
    private OnBaseListingSearchListener mListener;

    public SearchHospitalsTask(HospitalSearchData data, OnBaseListingSearchListener listener) {
        mData = data;
        mListener = listener;
    }

    @Override
    protected ArrayList<BaseListing> doInBackground(Void... params) {
        ArrayList<BaseListing> results = null;

        // With no location the network is skipped entirely and the listener receives null rather
        // than an empty list.
        if (mData.getLocation() != null) {
            String url = "http://pd.healthsite.example/pdWebService/pdwebservices.asmx/HospitalSearchLatLon?account=YOUR_ACCOUNT_ID";
            url = getUrlRequestString(url);
            results = getResults(url);

        }

        return results;
    }

    @Override
    protected void onPostExecute(ArrayList<BaseListing> baseListings) {
        super.onPostExecute(baseListings);

        if (mListener != null) {
            mListener.onBaseListingSearchCompleted(baseListings);
        }
    }

    private ArrayList<BaseListing> getResults(String searchUrl) {
        // Starts empty, so a failed fetch or parse returns an empty list, never null.
        ArrayList<BaseListing> resultList = new ArrayList<BaseListing>();
        HttpURLConnection conn = null;
        String xmlResults = null;

        try {
            // The connection goes to whatever DirectoryHosts.resolve returns for the built URL,
            // not to the URL string itself.
            URL url = new URL(DirectoryHosts.resolve(searchUrl));
            conn = (HttpURLConnection) url.openConnection();

            xmlResults = IOUtils.toString(conn.getInputStream(), "UTF-8");

        } catch (MalformedURLException e) {
            Log.e("SearchHospitalsTask", "Error processing URL", e);

        } catch (IOException e) {
            Log.e("SearchHospitalsTask", "Error connecting to API", e);

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Logs the full body, or "null" when the fetch failed.
        Log.d("SearchHospitalsTask", "XMLResults are " + xmlResults);

        if (xmlResults != null) {
            try {
                HospitalXMLParser handler = new HospitalXMLParser();

                // Parse the data:
                SAXParserFactory factory = SAXParserFactory.newInstance();
                SAXParser parser = factory.newSAXParser();
                // trim removes leading whitespace, which an XML parser rejects before an XML
                // declaration. getBytes uses the platform default charset, which on Android is
                // UTF-8, matching the decode above.
                parser.parse(
                        new ByteArrayInputStream(xmlResults.toString().trim().getBytes()),
                        handler);

                // Get the data back out:
                resultList = handler.getHospitals();
            } catch (Exception ex) {
                // Any parser error is printed, and the empty list created at the start is
                // returned.
                ex.printStackTrace();
            }
        }
        return resultList;
    }

    private String getUrlRequestString(String url)
    {
        String name = mData.getName();
        try
        {
            // getName must return non-null, since only the unsupported-encoding case is caught
            // here. As an example, "St. Mary's" is sent as "St.+Mary%27s".
            name = URLEncoder.encode(name, "utf8");
        }
        catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
        }

        // The radius is fixed at 25, and up to 400 results are asked for in one page starting at
        // index 0. The coordinates are appended as the text form of the location's values.
        url += "&password=&user="
                + "&hospitalName=" + name
                + "&latitude=" + mData.getLocation().getLatitude()
                + "&longitude=" + mData.getLocation().getLongitude()
                + "&searchRadius=25"
                + "&sortOrder=0"
                + "&StartIndex=0"
                + "&maxResults=400"
                + "&pageSize=400";
        return url;
    }
}
