/*
 * Searches pharmacies near a location. doInBackground adds the encoded name, the coordinates, the
 * 24-hour flag and fixed paging values to a service URL. getResults fetches the XML through
 * DirectoryHosts.resolve and SAX-parses it with PharmacyXMLParser, and the listener receives the
 * list on the UI thread. mData must be non-null; without a location the listener receives null.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.PharmacySearchData;
import com.beltenex.android.parser.PharmacyXMLParser;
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

public class SearchPharmaciesTask extends
		AsyncTask<Void, Void, ArrayList<BaseListing>> {

	private PharmacySearchData mData;
	private OnBaseListingSearchListener mListener;

	public SearchPharmaciesTask(PharmacySearchData data,
			OnBaseListingSearchListener listener) {
		mData = data;
		mListener = listener;
	}

	@Override
	protected ArrayList<BaseListing> doInBackground(Void... params) {
		ArrayList<BaseListing> results = null;

		// No location means no request at all, and a null result instead of an empty list.
		if (mData.getLocation() != null) {
			String url = "http://pd.healthsite.example/pdWebService/pdwebservices.asmx/PharmacySearchLatLon?account=YOUR_ACCOUNT_ID";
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
		// Starts empty, so a connection or parse failure returns an empty list, never null.
		ArrayList<BaseListing> resultList = new ArrayList<BaseListing>();
		HttpURLConnection conn = null;
		String xmlResults = null;

		try {
			URL url = new URL(DirectoryHosts.resolve(searchUrl));
			conn = (HttpURLConnection) url.openConnection();

			// Connection errors are only logged below and leave xmlResults null, which skips
			// parsing.
			xmlResults = IOUtils.toString(conn.getInputStream(), "UTF-8");

		} catch (MalformedURLException e) {
			Log.e("SearchPharmaciesTask", "Error processing URL", e);

		} catch (IOException e) {
			Log.e("SearchPharmaciesTask", "Error connecting to API", e);

		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		Log.d("SearchPharmaciesTask", "XMLResults are " + xmlResults);

		if (xmlResults != null) {
			try {
				PharmacyXMLParser handler = new PharmacyXMLParser();

				// Parse the data:
				SAXParserFactory factory = SAXParserFactory.newInstance();
				SAXParser parser = factory.newSAXParser();
				// Leading whitespace is trimmed because it would break parsing before an XML
				// declaration.
				parser.parse(
						new ByteArrayInputStream(xmlResults.toString().trim()
								.getBytes()), handler);

				// Get the data back out:
				resultList = handler.getPharmacies();
			} catch (Exception ex) {
				// Parse errors are printed, and the initial empty list is returned.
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
            // getName must return non-null, because only the unsupported-encoding case is caught.
            name = URLEncoder.encode(name, "utf8");
        }
        catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
        }

        // is24Hours() is appended as text, for example open24Hours=true. pharmacyChainID is always
        // sent empty, with a fixed radius of 25 and up to 400 results from index 0.
        url += "&password=&user="
                + "&pharmacyName=" + name
                + "&pharmacyChainID="
                + "&latitude=" + mData.getLocation().getLatitude()
                + "&longitude=" + mData.getLocation().getLongitude()
                + "&open24Hours=" + mData.is24Hours()
                + "&searchRadius=25"
                + "&sortOrder=0"
                + "&maxResults=400"
                + "&pageSize=400"
                + "&startIndex=0";


        return url;
    }
}
