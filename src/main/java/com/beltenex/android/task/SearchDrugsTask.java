/*
 * Searches an autocomplete web service for drugs whose names contain the query text and delivers
 * the parsed HealthTool list to a listener, keyed by that text. doInBackground URL-encodes the
 * query, opens the connection and creates the parser; autocomplete then streams the response
 * straight into the SAX parser and always returns a non-null list. Cancellation works through
 * shared state: onCancelled disconnects the connection and tells the parser to stop, and because
 * AsyncTask calls onCancelled instead of onPostExecute, the listener gets either onCancelled or
 * onSearchCompleted for a run. A null result reaches the listener only when building the URL or
 * opening the connection fails.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;

import com.beltenex.android.model.HealthTool;
import com.beltenex.android.parser.DrugXmlParser;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class SearchDrugsTask extends AsyncTask<String, ArrayList<HealthTool>, ArrayList<HealthTool>> {

	/**
	 * The raw query, passed back to the listener so it can match a response to its search.
	 */
	private String mInputString;
	/**
	 * Held in a field so onCancelled, on the main thread, can disconnect the connection while the
	 * background thread reads from it.
	 */
	private HttpURLConnection mConnection;

	/**
	 * Shared with onCancelled so an in-progress parse can be told to stop.
	 */
	private DrugXmlParser mHandler;

	private OnHealthToolSearchListener mListener;

	public SearchDrugsTask(OnHealthToolSearchListener listener) {
		mListener = listener;
	}

	@Override
	protected ArrayList<HealthTool> doInBackground(String... name) {
		mInputString = name[0];
		try {
			// URLEncoder turns spaces into "+", so "st john" is sent as "name=st+john".
			String query = URLEncoder.encode(mInputString, "utf8");
			URL autoCompleteUrl = new URL(DirectoryHosts.resolve(
					"http://drug-search.example/drugs/service/AutoCompleteService.asmx/GetProductDetails?mode=Contains&name="
							+ query + "&maxResult=20000"));
			// Opening the connection does not send the request yet; that happens when its input
			// stream is read in autocomplete.
			mConnection = (HttpURLConnection) autoCompleteUrl.openConnection();

			mHandler = new DrugXmlParser();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;

		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return autocomplete();
	}

	/**
	 * Helper function to get results from the autocomplete query.
	 * 
	 * @return the results of the query as an ArrayList of HealthTool.
	 */
	private ArrayList<HealthTool> autocomplete() {
		// Always have an empty array as a fall-back.
		ArrayList<HealthTool> resultList = new ArrayList<HealthTool>(0);

		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser saxParser = factory.newSAXParser();
			// Checked just before the request goes out, so a search cancelled during setup makes
			// no network call.
			if (isCancelled()) {
				return resultList;
			}
			// The handler can end the parse early with AbortParseException, which leaves the empty
			// fallback list, or with EnoughDataReceivedException, after which the partial list
			// gathered so far is kept.
			saxParser.parse(mConnection.getInputStream(), mHandler);
			resultList = mHandler.getDrugs();

		} catch (MalformedURLException e) {
			// The early returns still pass through the finally block, so the connection is always
			// disconnected.
			return resultList;

		} catch (IOException e) {
			return resultList;

		} catch (AbortParseException e) {
			// do nothing
		} catch (EnoughDataReceivedException e) {
			// Enough data received; may have partial results, so ask the parser for what it has so far.
			resultList = mHandler.getDrugs();

		} catch (SAXException e) {
			e.printStackTrace();

		} catch (ParserConfigurationException e) {
			e.printStackTrace();

		} finally {
			if (mConnection != null) {
				// Runs on every path, including the early return taken after a cancellation.
				mConnection.disconnect();
			}
		}

		// If there were results with no entries, returning null to the listener can give the impression
		// that the search failed. So always return something.
		if (resultList == null) {
			// Covers a parser that returns null, so an empty search reads as "no matches" rather
			// than as a failure.
			resultList = new ArrayList<HealthTool>(0);
		}

		return resultList;
	}

	// In case the async task is cancelled, disconnect the connection object.
	@Override
	protected void onCancelled() {
		// Runs on the main thread after cancel(); disconnecting the shared connection breaks off
		// the background read.
		if (mConnection != null) {
			mConnection.disconnect();
		}

		if (mHandler != null) {
			// Null if cancellation came before doInBackground created the parser.
			mHandler.cancelParse();
		}

		if (mListener != null) {
			// mInputString may still be null if the task was cancelled before doInBackground
			// started.
			mListener.onCancelled(mInputString);
		}
	}

	@Override
	protected void onPostExecute(ArrayList<HealthTool> result) {
		super.onPostExecute(result);

		// result is null only when URL building or connecting failed; otherwise it is a list,
		// possibly empty.
		if (mListener != null) {
			mListener.onSearchCompleted(mInputString, result);
		}
	}
}
