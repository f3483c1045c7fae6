/*
 * Builds a list of Hospital objects from a hospital search response through SAX callbacks. The
 * HospitalSearchResults element creates the shared text buffer, each HospitalResult element starts
 * a fresh hospital that is appended when it closes, and an Address element gives the current
 * hospital a new address. Between those points characters fills the buffer and endElement copies
 * its trimmed text into the field named by the closing element, matched case-insensitively.
 * Exceptions in the start and end handlers are printed and swallowed, so one bad value does not
 * stop the rest of the document.
 */
package com.beltenex.android.parser;

import com.beltenex.android.model.Address;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Hospital;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HospitalXMLParser extends DefaultHandler {
    /**
     * Returned as is by getHospitals and never cleared; results keep the order in which their
     * elements close.
     */
    private ArrayList<BaseListing> mHospitals = new ArrayList<>();
    /**
     * Null until the first HospitalResult starts, so a field element before it throws inside the
     * try and is only printed; after a result closes it still points at that hospital.
     */
    private Hospital mHospital;
    private StringBuilder builder;

    public HospitalXMLParser() {

        super();
    }

    public void characters(char[] ch, int start, int length) throws
            SAXException {

        super.characters(ch, start, length);
        // Text may arrive in several chunks, so it is appended; the buffer exists only after the
        // root element has started.
        builder.append(ch, start, length);
    }

    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        try {
            if (localName.equalsIgnoreCase("HospitalSearchResults")) {
                builder = new StringBuilder();
            } else if ((localName.equalsIgnoreCase("HospitalResult"))) {
                mHospital = new Hospital();
            } else if (localName.equalsIgnoreCase("Address")) {
                mHospital.setAddress(new Address());
            }
            //reset the string builder
            if (builder != null) {
                // Clearing on every start leaves each leaf's end event with just its own text.
                builder.setLength(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        try {
            if (localName.equalsIgnoreCase("Name")) {
                mHospital.setName(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Phone")) {
                mHospital.setPhone(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("ID")) {
                mHospital.setHospitalId(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Distance")) {
                try {
                    // Unparsable text such as an empty string is printed and leaves the previous
                    // distance in place.
                    mHospital.setDistance(Float.parseFloat(builder.toString().trim()));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("DeliveryAddress")) {
                mHospital.getAddress().setAddress1(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Address2")) {
                mHospital.getAddress().setAddress2(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Address3")) {
                mHospital.getAddress().setAddress3(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("UnitDesignator")) {
                mHospital.getAddress().setUnitDesignator(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("City")) {
                mHospital.getAddress().setCity(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("State")) {
                mHospital.getAddress().setState(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("PostalCode")) {
                mHospital.getAddress().setZipCode(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Latitude")) {
                try {
                    // For example "40.7128" parses to 40.7128; a malformed value keeps whatever
                    // latitude the address already held.
                    mHospital.getAddress().setLatitude(Double.parseDouble(builder.toString().trim()));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Longitude")) {
                try {
                    mHospital.getAddress().setLongitude(Double.parseDouble(builder.toString().trim()));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("HospitalResult")) {
                // The object is added once per result, and a result with no fields still adds a
                // new, unfilled hospital.
                mHospitals.add(mHospital);
                builder.setLength(0);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public ArrayList<BaseListing> getHospitals() {

        return mHospitals;
    }
}
