/*
 * Searches physicians near a location by last name and specialty. doInBackground builds the
 * request only when mData and its location are both present; otherwise it returns null without
 * contacting the service. getUrlRequestString URL-encodes both search values and appends them with
 * the coordinates and fixed paging values. getResults fetches the XML through
 * DirectoryHosts.resolve and SAX-parses it with PhysicianXMLParser, and onPostExecute hands the
 * list to the listener on the UI thread.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.PhysicianSearchData;
import com.beltenex.android.parser.PhysicianXMLParser;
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

public class SearchPhysiciansTask extends
        AsyncTask<Void, Void, ArrayList<BaseListing>> {

    private PhysicianSearchData mData;
    private OnBaseListingSearchListener mListener;

    public SearchPhysiciansTask(PhysicianSearchData data,
            OnBaseListingSearchListener listener) {
        mData = data;
        mListener = listener;
    }

    @Override
    protected ArrayList<BaseListing> doInBackground(Void... params) {
        ArrayList<BaseListing> results = null;
        String url = "http://pd.healthsite.example/pdWebService/pdwebservices.asmx/ProviderSearchLatLon?acct=YOUR_ACCOUNT_ID";
        // Unlike the location check alone, this also accepts null mData. Either case leaves
        // results null, so the listener must handle null as well as an empty list.
        if ((mData != null) && (mData.getLocation() != null)) {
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
        // Starts empty, so a connection or parse failure gives an empty list rather than null.
        ArrayList<BaseListing> resultList = new ArrayList<BaseListing>();
        HttpURLConnection conn = null;
        String xmlResults = null;

        try {
            URL url = new URL(DirectoryHosts.resolve(searchUrl));
            conn = (HttpURLConnection) url.openConnection();

            // The body is read fully as UTF-8 before the finally block disconnects.
            xmlResults = IOUtils.toString(conn.getInputStream(), "UTF-8");

        } catch (MalformedURLException e) {
            Log.e("SeachPhysicianTask", "Error processing URL", e);

        } catch (IOException e) {
            Log.e("SeachPhysicianTask", "Error connecting to API", e);

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        Log.d("SeachPhysicianTask", "XMLResults are " + xmlResults);

        if (xmlResults != null) {
            try {
                PhysicianXMLParser handler = new PhysicianXMLParser();

                // Parse the data:
                SAXParserFactory factory = SAXParserFactory.newInstance();
                SAXParser parser = factory.newSAXParser();
                // Trimming removes whitespace that would break parsing before an XML declaration.
                // getBytes uses Android's default UTF-8, matching the decode above.
                parser.parse(
                        new ByteArrayInputStream(xmlResults.toString().trim()
                                .getBytes()), handler);

                // Get the data back out:
                resultList = handler.getPhysicians();
            } catch (Exception ex) {
                // Parser errors are printed, and the empty list from the start is returned.
                ex.printStackTrace();
            }
        }
        return resultList;
    }

    private String getUrlRequestString(String url) {
        String lastName = mData.getLastName();
        try {
            // getLastName and getSpecialty must both return non-null, since only the
            // unsupported-encoding case is caught. For example, "de la Cruz" is sent as
            // "de+la+Cruz".
            lastName = URLEncoder.encode(lastName, "utf8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        String specialty = mData.getSpecialty();
        try {
            specialty = URLEncoder.encode(specialty, "utf8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        // This service uses acct and pass where the other searches use account and password.
        // Results are sorted by distance with calculateDistance=1, a radius of 25 and 400 per
        // page. The encoded specialty goes into specialtyID, and every other filter is sent empty.
        url += "&pass=&user="
                + "&firstname="
                + "&address="
                + "&latitude=" + mData.getLocation().getLatitude()
                + "&longitude=" + mData.getLocation().getLongitude()
                + "&practiceName="
                + "&lastname=" + lastName
                + "&calculateDistance=1&stayWithInState=&sortOrder=distance"
                + "&startIndex=&startLetter=&numberPerPage=400"
                + "&specialtyID=" + specialty +
                "&specialtyGroupID=&hospitalID=&healthPlanID=&searchRadius=25&customAttributes=";

        return url;
    }
}
