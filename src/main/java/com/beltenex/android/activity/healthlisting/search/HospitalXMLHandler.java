/*
 * Parses hospital search XML through SAX callbacks into a list of Hospital objects. startElement
 * creates the list and a shared text buffer at the HospitalSearchResults root, starts a new
 * Hospital at each HospitalResult and switches state when an Address begins. characters collects
 * text into the buffer, and endElement copies that text into the current Hospital or Address by
 * the closing tag's name, adding the Hospital to the list when its HospitalResult closes. The
 * buffer and list exist only after the root start tag, so the document must begin with it.
 */
package com.beltenex.android.activity.healthlisting.search;

import com.beltenex.android.activity.healthlisting.model.Address;
import com.beltenex.android.activity.healthlisting.model.Hospital;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HospitalXMLHandler extends DefaultHandler {

		private static final String TITLE = "HospitalSearchResults";
		private static final String COUNT = "ResultCount";
		private static final String ITEM = "HospitalResult";
		/**
		 * Of these states, endElement checks only INADDR; the address child names are matched only
		 * while it is set.
		 */
		private enum Pmode {IDLE, INITEM, INDEGREE, INPHONE, INADDR };
		
		private Pmode state = Pmode.IDLE;
		private ArrayList<Hospital> hospitalList;
		/**
		 * Stays null until the first HospitalResult starts, and endElement ignores every closing
		 * tag while it is null.
		 */
		private Hospital currentMessage = null;
		/**
		 * Replaced after each Address closes, so no two hospitals share one Address object.
		 */
		private Address currentAddress = new Address();
		private StringBuilder builder;
		private int resultCnt;
		
		public HospitalXMLHandler() {
			super();
		}
		
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			// SAX may split one text node over several calls, so the pieces are appended rather
			// than assigned.
			builder.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {

			super.endElement(uri, localName, name);
			/*	<HospitalSearchResults TotalCountByDistance="2778" TotalCountByRank="1090664">
					<ResultCount>10</ResultCount>
					<HospitalResult Rank="1056615">
						<ID>335</ID>
						<Name>Deaconess Medical Center - Inpatient Hospital</Name>
						<Phone>6103587533</Phone>
						<Address>
							<DeliveryAddress>800 S Spring Garden St</DeliveryAddress>
							<Address2/>
							<Address3/>
							<City>Easton</City>
							<State>PA</State>
							<PostalCode>18042</PostalCode>
							<Latitude>-75.462880</Latitude>
							<Longitude>40.685108</Longitude>
						</Address>
						<Distance>5.916957927811254</Distance>
					</HospitalResult>
					*/
			if ( currentMessage!=null ) {
				if (localName.equalsIgnoreCase(COUNT)) {
					resultCnt = Integer.parseInt(builder.toString());
				} else if (localName.equalsIgnoreCase(ITEM)) {
					// finished one hospital entry
					hospitalList.add(currentMessage);
				} else if (localName.equalsIgnoreCase("ID")) {
					currentMessage.setPID(builder.toString());
					builder.setLength(0);
				} else if (localName.equalsIgnoreCase("Name")) {
					currentMessage.setPName(builder.toString());
					builder.setLength(0);
				} else if (localName.equalsIgnoreCase("Phone")) {
					currentMessage.setPhone(builder.toString());
					builder.setLength(0);
					// Closing Phone returns the state to IDLE.
					state = Pmode.IDLE;
       			} else if (state == Pmode.INADDR && localName.equalsIgnoreCase("DeliveryAddress")) {
       				currentAddress.setL1(builder.toString());
					builder.setLength(0);
       			} else if (state == Pmode.INADDR && localName.equalsIgnoreCase("Address2")) {
       				currentAddress.setL2(builder.toString());
					builder.setLength(0);
       			} else if (state == Pmode.INADDR && localName.equalsIgnoreCase("Address3")) {
       				currentAddress.setL3(builder.toString());
					builder.setLength(0);
       			} else if (state == Pmode.INADDR && localName.equalsIgnoreCase("City")) {
       				currentAddress.setCity(builder.toString());
					builder.setLength(0);
       			} else if (state == Pmode.INADDR && localName.equalsIgnoreCase("State")) {
       				currentAddress.setState(builder.toString());
					builder.setLength(0);
       			} else if (state == Pmode.INADDR && localName.equalsIgnoreCase("PostalCode")) {
       				currentAddress.setZip(builder.toString());
					builder.setLength(0);
       			} else if (state == Pmode.INADDR && localName.equalsIgnoreCase("Latitude")) {
       				// Latitude and Longitude are stored on the Hospital, not the Address;
       				// Double.parseDouble throws NumberFormatException on empty or non-numeric
       				// text.
       				currentMessage.setLat(Double.parseDouble(builder.toString()));
					builder.setLength(0);
       			} else if (state == Pmode.INADDR && localName.equalsIgnoreCase("Longitude")) {
       				currentMessage.setLng(Double.parseDouble(builder.toString()));
					builder.setLength(0);
				} else if (localName.equalsIgnoreCase("Distance")) {
					// Parsing to float drops precision, so 5.916957927811254 is kept as about
					// 5.916958.
					currentMessage.setDist(Float.parseFloat(builder.toString()));
					builder.setLength(0);
				} else if (localName.equalsIgnoreCase("Address")) {
					// done with these address nodes get ready for next
					currentMessage.setAddress(currentAddress);
					currentAddress = new Address();
					// Back in IDLE, closing City, State or similar tags outside an Address block
					// are not stored as address fields.
					state = Pmode.IDLE;
				}
			}
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
		}

		@Override
		public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
			super.startElement(uri, localName, name, attributes);

			// Each root start tag replaces the list, so only hospitals after the last root are
			// returned.
			if (localName.equalsIgnoreCase(TITLE)) {
				builder = new StringBuilder();
				hospitalList = new ArrayList<Hospital>();
			} else if (localName.equalsIgnoreCase(ITEM)) {
				currentMessage = new Hospital();
				state = Pmode.INITEM;
			} else if (localName.equalsIgnoreCase("Degree")) {
				state = Pmode.INDEGREE;
			} else if (localName.equalsIgnoreCase("PracticePhone")) {
				state = Pmode.INPHONE;
			} else if (localName.equalsIgnoreCase("Address")) {
				state = Pmode.INADDR;
			}
			// Emptying the buffer at every start tag keeps whitespace or text before a child tag
			// out of that child's value.
			builder.setLength(0);
		}
		
		/**
		 * Returns null if the root element never started.
		 */
		public ArrayList getArrayList() {
			return hospitalList;
		}
}
