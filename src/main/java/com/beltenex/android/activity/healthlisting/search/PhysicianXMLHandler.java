/*
 * Builds a list of Physician objects from a provider-search XML response as a SAX parser feeds it
 * events. startElement clears the shared text buffer and switches a single parse mode when a
 * degree, phone, address or specialties block opens. characters appends text to the buffer.
 * endElement copies the buffered text into the current Physician, Address or specialty list,
 * chosen by tag name and mode. The results root element must open first, because it creates the
 * buffer and the result list; after parsing, getArrayList and getResultCnt return what was
 * collected.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.util.Log;

import com.beltenex.android.activity.healthlisting.model.Address;
import com.beltenex.android.activity.healthlisting.model.Physician;
import com.beltenex.android.activity.healthlisting.model.Specialty;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PhysicianXMLHandler extends DefaultHandler {

	private static final String ITEM 			= "ProviderSearchResult";

	/**
	 * Only one mode is held at a time, so when a degree or phone string, Specialties or Address
	 * block ends, the mode drops back to IDLE rather than INITEM.
	 */
	private enum Pmode {
		IDLE,
		INITEM,
		INDEGREE,
		INPHONE,
		INADDR,
		INSPECIALTY
	};

	private Pmode state = Pmode.IDLE;

	/**
	 * A new Physician is created at each item start and stays set after the item ends, so
	 * endElement handles tags only once the first item has begun.
	 */
	private Physician currentMessage = null;
	
	private ArrayList<Physician>  physicianList;

	/**
	 * Holds only the text seen since the most recent start tag, because startElement clears it on
	 * every element.
	 */
	private StringBuilder 				builder;
	
	private 	int 						resultCnt;
	
	private 	ArrayList<Specialty>		specialties;
	private     Address currentAddress = null;
	
	private static final String TITLE = "ProviderSearchResults";
	private static final String COUNT = "ResultCount";
	
	@Override
	public void characters(char[] ch, int start, int length)
		throws SAXException { 

		super.characters(ch, start, length);
		// SAX may split one text node across several calls, so the text is appended rather than
		// assigned.
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
		throws SAXException { 

		super.endElement(uri, localName, name);

		// Any exception, such as a number that fails to parse, is caught and logged below, so a
		// bad field loses only that field and parsing goes on.
		try {		
			if (currentMessage != null) {	
				if (localName.equalsIgnoreCase("ProviderID")) {
					currentMessage.setPID(builder.toString());
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase(ITEM)) {
					/*
					 * ignore items without a provider ID
					 */
					if (currentMessage.getPID() != null &&
						currentMessage.getPID().length() > 0) {
						physicianList.add(currentMessage);
					}
					else {
						Log.e("PhysicianXMLHandler", "ignoring empty item...");
					}				
				}
				else if (localName.equalsIgnoreCase(COUNT)) {
					// The buffer is not cleared here; the next start tag clears it.
					setResultCnt(Integer.parseInt(builder.toString()));
				}
				else if (localName.equalsIgnoreCase("PracticeName")) {
					currentMessage.setPName(builder.toString());
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("FirstName")) {
					currentMessage.setFirstName(builder.toString());
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("MiddleName")) {
					currentMessage.setMidName(builder.toString());
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("LastName")) {
					currentMessage.setLastName(builder.toString());
					builder.setLength(0);
				}
				else if (state == Pmode.INDEGREE && 
						 localName.equalsIgnoreCase("string")) {
					// Only the first string child of Degree is kept, because the mode returns to
					// IDLE right after it and later strings match no branch.
					currentMessage.setDegree(builder.toString());
					builder.setLength(0);
					state = Pmode.IDLE;
				}
				else if (state == Pmode.INPHONE && 
						 localName.equalsIgnoreCase("string")) {
					// As with Degree, only the first string inside PracticePhone is stored.
					currentMessage.setPhone(builder.toString());
					builder.setLength(0);
					state = Pmode.IDLE;
				}
				else if (state == Pmode.INADDR && 
						 localName.equalsIgnoreCase("DeliveryAddress")) {
					// A new Address begins when DeliveryAddress ends, and the Address2, Address3,
					// City, State and PostalCode branches below fill this one.
					currentAddress = new Address();
					currentAddress.setL1(builder.toString());
					builder.setLength(0);
				}
				else if (state == Pmode.INADDR &&
					localName.equalsIgnoreCase("Address2")) {
					currentAddress.setL2(builder.toString());
					builder.setLength(0);
				}
				else if (state == Pmode.INADDR &&
					localName.equalsIgnoreCase("Address3")) {
					currentAddress.setL3(builder.toString());
					builder.setLength(0);
				}
				else if (state == Pmode.INADDR &&
						 localName.equalsIgnoreCase("City")) {
					currentAddress.setCity(builder.toString());
					builder.setLength(0);
				}
				else if (state == Pmode.INADDR &&
						 localName.equalsIgnoreCase("State")) {
					currentAddress.setState(builder.toString());
					builder.setLength(0);
				}
				else if (state == Pmode.INADDR &&
						 localName.equalsIgnoreCase("PostalCode")) {
					currentAddress.setZip(builder.toString());
					builder.setLength(0);
				}				
				else if (state == Pmode.INADDR &&
						 localName.equalsIgnoreCase("Latitude")) {
					// Latitude and longitude inside the address block are stored on the Physician
					// itself, not on the Address.
					currentMessage.setLat(Double.parseDouble(builder.toString()));	
					builder.setLength(0);
				}
				else if (state == Pmode.INADDR &&
						 localName.equalsIgnoreCase("Longitude")) {		
					currentMessage.setLng(Double.parseDouble(builder.toString()));	
					builder.setLength(0);
				}						
				else if (localName.equalsIgnoreCase("Distance")) {
					// Distance is read in any mode, unlike the address fields.
					currentMessage.setDist(Float.parseFloat(builder.toString()));
					builder.setLength(0);
				}
				else if (state == Pmode.INSPECIALTY &&
						 localName.equalsIgnoreCase("string")) {
					// Every string child is appended while in specialties mode; the whole list is
					// attached to the Physician when Specialties ends.
					specialties.add(new Specialty(builder.toString()));
				}			
				else if (localName.equalsIgnoreCase("Specialties")) {
					currentMessage.setSpecialties(specialties);	
					state = Pmode.IDLE;
				}
				else if (localName.equalsIgnoreCase("Address")) {
					// Attaches the Address most recently begun at a DeliveryAddress end and leaves
					// address mode.
					currentMessage.setAddress(currentAddress);	
					state = Pmode.IDLE;
				}						
			}
		}
		catch (Exception e) {			
			Log.e("PhysicianXMLHandler.endElement()", e.toString());
		}
	}

	@Override
	public void startDocument() throws SAXException { 
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName,
		String name, Attributes attributes) throws SAXException {

		super.startElement(uri, localName, name, attributes);
		
		// The results root must be the first element seen: it creates the buffer that characters
		// and the last line of this method use, and an empty result list.
		if (localName.equalsIgnoreCase(TITLE)) {
			builder = new StringBuilder();
			physicianList = new ArrayList<Physician>();
		}
		else if (localName.equalsIgnoreCase(ITEM)) {
			currentMessage = new Physician();
			state = Pmode.INITEM;
		}		
		else if (localName.equalsIgnoreCase("Degree")) {
			state = Pmode.INDEGREE;
		}
		else if (localName.equalsIgnoreCase("PracticePhone")) {
			state = Pmode.INPHONE;
		}		
		else if (localName.equalsIgnoreCase("Address")) {
			state = Pmode.INADDR;
		}
		else if (localName.equalsIgnoreCase("Specialties")) {
			// A fresh list for each Specialties block keeps one provider's specialties separate
			// from the previous provider's.
			specialties = new ArrayList<Specialty>();
			state = Pmode.INSPECIALTY;			
		}
		// Clearing on every start tag means a field's text is only what follows its own start tag.
		builder.setLength(0);
	}

	public ArrayList<Physician> getArrayList() {
		return physicianList;
	}
	
	public int getResultCnt() {
		return resultCnt;
	}

	public void setResultCnt(int resultCnt) {
		this.resultCnt = resultCnt;
	} 
}
