/*
 * Posts a symptom search to the symptom checker endpoint, parses the XML reply with a SAX handler
 * and regroups the matched symptoms by body part. getSymptoms builds the request body and hands
 * its bytes to setupRequest, which opens a POST connection whose Content-Length matches those
 * bytes. It then writes the body, parses the response into the handler and passes the handler's
 * list to organizeResults. organizeResults groups symptoms by body part id, then emits the groups
 * in the order of the body part list, each preceded by a label-only header entry. Any exception
 * along the way yields an empty list.
 */
package com.beltenex.android.activity.healthtools.datamanager;

import android.content.Context;

import com.beltenex.android.activity.symptom.BodyPartsHelper;
import com.beltenex.android.activity.symptom.SymptomSearchHandler;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.BodyPart;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.task.AbortParseException;
import com.beltenex.android.util.XMLRequestBuilder;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 *
 * Handles data from the Symptom Checker
 *
 */
public class SymptomCheckerDataManager {

	/**
	 * Posts a symptom search and parses the response.
	 * 
	 * @param c Context
	 * @param searchString The search string to look up symptoms
	 * @param symptomSearchHandler SymptomSearchHandler if already made (or null)
	 * @return List<Symptom>
	 */
	public static List<Symptom> getSymptoms(Context c, String searchString, SymptomSearchHandler symptomSearchHandler) {
		// A caller may pass a handler it already built; otherwise a fresh one is made, and its
		// symptom list is read after parsing.
		if (symptomSearchHandler == null) {
			symptomSearchHandler = new SymptomSearchHandler();
		}

		HttpURLConnection connection = null;
		try {
			String urlParameters = "xmlrequest=" + XMLRequestBuilder.getSymptomsRequestXMLStringForSearch(c, searchString);
			// The bytes are computed once so the same array sets Content-Length and is written as
			// the body.
			byte[] postBytes = urlParameters.getBytes("UTF-8");
			String urlString = BelteNexEnvironment.getSymptomCheckerUrl();
			connection = setupRequest(postBytes, urlString);

			DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
			wr.write(postBytes);
			wr.flush();
			wr.close();

			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			SAXParser saxParser;
			saxParser = saxParserFactory.newSAXParser();
			// Parsing consumes the whole response and fills the handler before its list is read.
			saxParser.parse(connection.getInputStream(), symptomSearchHandler);

			List<Symptom> symptomsList = symptomSearchHandler.getSymptomList();
			return organizeResults(c, symptomsList);

		} 
		catch (AbortParseException e) {
			// parsing was aborted; nothing to report
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success and failure alike, including after the return inside the try.
			if(connection != null) {
				connection.disconnect();
			}
		}
		// Reached only after an exception, so callers get an empty list rather than null.
		return new ArrayList<Symptom>();
	}

	/**
	 * connect() is called here, so all headers are fixed before getSymptoms writes the body; the
	 * read timeout is 60000 ms, or 60 s.
	 */
	private static HttpURLConnection setupRequest(byte[] postBytes, String urlString) throws IOException,
	MalformedURLException, ProtocolException {
		HttpURLConnection connection;
		URL url = new URL(urlString);
		connection = (HttpURLConnection)url.openConnection();
		connection.setReadTimeout(60000);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		connection.setUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(true);

		connection.setRequestMethod("POST");
		// Length is taken from the same bytes that getSymptoms writes as the body.
		connection.setRequestProperty("Content-Length", Integer.toString(postBytes.length));
		connection.connect();
		return connection;
	}

	/**
	 * 
	 * @param c Context
	 * @param symptoms List<Symptom> to group by body part
	 * @return List<Symptom>
	 */
	public static List<Symptom> organizeResults(Context c, List<Symptom> symptoms) {
		// Keyed by body part id; each value is a map holding "location" (the label) and "array" (a
		// mutable List<Symptom>).
		HashMap<String, Object> organizedResults = new HashMap<String, Object>();
		// group the symptoms by body part id
		for(Symptom s : symptoms) {
			// For a repeated id the symptom is appended to the existing list in place, so the put
			// calls write back the same objects.
			if(organizedResults.containsKey(s.getBodyPartId())) {
				Object obj = organizedResults.get(s.getBodyPartId());
				if(obj != null && obj instanceof HashMap<?, ?>) {
					@SuppressWarnings("unchecked")
					HashMap<String, Object> map = (HashMap<String, Object>)obj;
					Object arr = map.get("array");
					if(arr != null && arr instanceof List<?>) {
						@SuppressWarnings("unchecked")
						List<Symptom> list = (List<Symptom>)arr;
						list.add(s);
						map.put("array", list);
						organizedResults.put(s.getBodyPartId(), map);
					}
				}
			}
			else {
				// The first symptom seen for an id creates the group, so the stored label comes
				// from that symptom.
				HashMap<String, Object> map = new HashMap<String, Object>();
				String location = s.getBodyPartLabel();
				if(location != null && location.equalsIgnoreCase("")) {
				}
				map.put("location", s.getBodyPartLabel());
				List<Symptom> symptomsForLocation = new ArrayList<Symptom>();
				symptomsForLocation.add(s);
				map.put("array", symptomsForLocation);
				organizedResults.put(s.getBodyPartId(), map);
			}
		}

		// Output order follows this body part list, not the server's order: ids "3","1","3" with
		// parts [1,3] yield header(1), s2, header(3), s1, s3.
		List<BodyPart> bodyParts = BodyPartsHelper.parse(c);
		List<Symptom> sympList = new ArrayList<Symptom>();

		if(bodyParts != null && bodyParts.size() > 0) {
			for(BodyPart part : bodyParts) {
				// Parts flagged as having details are skipped, so their symptoms never reach the
				// result.
				if(!part.isHasDetails()) {
					// The key is the part id converted to a string, so it must equal getBodyPartId
					// exactly, for example "7" and not "07".
					if(organizedResults.get(""+part.getId()) != null && organizedResults.get(""+part.getId()) instanceof HashMap<?, ?>) {
						@SuppressWarnings("unchecked")
						HashMap<String, Object> obj = (HashMap<String, Object>)organizedResults.get(""+part.getId());
						// Header entry, carrying only the body part label, placed before its
						// group.
						Symptom s = new Symptom();
						s.setBodyPartLabel((String)obj.get("location"));
						sympList.add(s);
						sympList.addAll((Collection<Symptom>)obj.get("array"));
					}
				}
			}
		}

		// Empty when the input is empty or the body part list is null or empty.
		return sympList;
	}
}
