/*
 * Turns a SAX stream of drug records into a list of HealthTool entries. Each opening Drug tag
 * starts a new Drug, and the Id and Name closing tags fill it. The Name close also finishes the
 * record by adding it to the shared list, so a Drug without a Name is never added. Text is
 * gathered in one builder, which only exists from the ArrayOfDrug tag on and is cleared by every
 * opening tag. Parsing stops early by throwing a SAXException subtype, and getDrugs() returns the
 * list itself, so entries gathered before the stop stay readable.
 */
package com.beltenex.android.parser;

import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.task.AbortParseException;
import com.beltenex.android.task.EnoughDataReceivedException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DrugXmlParser extends DefaultHandler {
	private final static String TAG = "DrugXmlParser";
	private static final int MAX_RESULTS = 5000;

	private ArrayList<HealthTool> healthTools = new ArrayList<HealthTool>();
	
	private StringBuilder builder;
	private Drug drug;
	private boolean cancelParse = false;

	/**
	 * Only sets a flag; the parse ends at the next opening or closing tag, which throws
	 * AbortParseException.
	 */
	public void cancelParse() {
		cancelParse = true;
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		builder.append(ch, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (cancelParse) {
			throw new AbortParseException();
		}

		if (localName.equalsIgnoreCase("ArrayOfDrug")) {
			builder = new StringBuilder();
		}
		if (localName.equalsIgnoreCase("Drug")) {
			drug = new Drug();
		}
		
		// Clearing on every opening tag means the builder holds only the text read since the
		// latest start tag.
		builder.setLength(0);
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (cancelParse) {
			throw new AbortParseException();
		}
			
		if (localName.equalsIgnoreCase("Id")) {
			drug.setId(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("Name")) {
			drug.setName(builder.toString());
			
			/**
			 * Collapse doubled single quotes in the name into a single quote.
			 */
			if (null != drug.getName()) {
				try {
					drug.setName(drug.getName().replaceAll("''", "'"));
				}
				catch (Exception ex) {
					ex.printStackTrace();
					Trace.d(TAG, "Failed to remove duplicate single quotes from result");
				}
			}
			
			try {
				// The URL encodes the element text as received, before the quote collapse above,
				// so A''B is encoded with both quotes.
				drug.setRemoteUrl("http://m.health-app.example/mobile-drugs/drug?drugname="
			    		+ URLEncoder.encode(builder.toString(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			healthTools.add(drug);
			// Reaching 5000 drugs ends the SAX run by throwing, and the drugs already added stay
			// in healthTools.
			if(healthTools.size() == MAX_RESULTS){
				throw new EnoughDataReceivedException();
			}
			builder.setLength(0);
		}
	}
	
	public ArrayList<HealthTool> getDrugs() {
		return healthTools;
	}
}
