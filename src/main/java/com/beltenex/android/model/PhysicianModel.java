/*
 * Fetches physician profiles as XML from a search URL and turns them into listings. The body is
 * read in full as UTF-8 and the connection is closed. The text is then parsed with SAX, with
 * external entities disabled, into PhysicianProfileXMLParser. An error at any stage gives an empty
 * list.
 */
package com.beltenex.android.model;

import android.util.Log;

import com.beltenex.android.parser.PhysicianProfileXMLParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.IOUtils;

public class PhysicianModel implements PhysicianMethods {
	@Override
	public ArrayList<BaseListing> getPhysicianProfiles(final String searchUrl) {
	    HttpURLConnection conn = null;
	    String xmlResults = null;
	    ArrayList<BaseListing> resultList = new ArrayList<BaseListing>();
		
        try {
        	URL url = new URL(searchUrl);
    		conn = (HttpURLConnection) url.openConnection();
    		// If the URL is bad or the request fails, the error is logged and xmlResults stays
    		// null, so the parse block below is skipped.
    		xmlResults = IOUtils.toString(conn.getInputStream(), "UTF-8");
		} catch (MalformedURLException e) {
			Log.e("SeachPhysicianTask", "Error processing URL", e);
		} catch (IOException e) {
			Log.e("SeachPhysicianTask", "Error connecting to API", e);
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
		}
		
        Log.d("SeachPhysicianTask", "XMLResults are " + xmlResults);
        
 		if (xmlResults != null) {
			try {
				// Parse the XML Results from the server.
				PhysicianProfileXMLParser handler = new PhysicianProfileXMLParser();
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// Do not resolve external entities in the server response
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				SAXParser parser = factory.newSAXParser();
				// Leading whitespace is trimmed because XML may not have content before its
				// declaration.
				parser.parse(new ByteArrayInputStream(xmlResults.toString().trim().getBytes()), handler);
				// This replacement happens only if parse returns normally; on an exception the
				// empty list is returned.
				resultList = handler.getPhysicians();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return resultList;
	}
}
