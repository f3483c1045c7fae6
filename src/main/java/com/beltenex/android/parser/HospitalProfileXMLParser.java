/*
 * Turns a hospital profile response, read through SAX callbacks, into a list that ends with one
 * Hospital or, after a NotFound status, none. Opening HospitalProfileResults creates the text
 * buffer and the hospital, characters appends text to the buffer, and each endElement copies the
 * trimmed buffer into the field named by the closing element, matched case-insensitively. The
 * hospital joins the list when the root element closes, unless a NotFound status has already
 * dropped it and set a flag that turns every later end event into a no-op. Errors inside the start
 * and end handlers are printed and swallowed, so a bad element loses only its own value.
 */
package com.beltenex.android.parser;

import com.beltenex.android.model.Address;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Hospital;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HospitalProfileXMLParser extends DefaultHandler {
    /**
     * Returned as is by getHospitals and never cleared, so a second document parsed with the same
     * instance adds to the same list.
     */
    private ArrayList<BaseListing> mHospitals = new ArrayList<>();
    private Hospital mHospital;
    private StringBuilder builder;
    /**
     * Once set by a NotFound status it is never reset, so this instance ignores all further end
     * events.
     */
    private boolean mIsEmpty = false;

    public HospitalProfileXMLParser() {

        super();
    }

    public void characters(char[] ch, int start, int length) throws
            SAXException {

        super.characters(ch, start, length);
        // One text node may arrive over several calls, hence appending; the buffer only exists
        // once the root element has started.
        builder.append(ch, start, length);
    }

    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        try {
            if (localName.equalsIgnoreCase("HospitalProfileResults")) {
                builder = new StringBuilder();
                mHospital = new Hospital();
            } else if (localName.equalsIgnoreCase("Address")) {
                // Address fields that close later write into this new object.
                mHospital.setAddress(new Address());
            }
            //reset the string builder
            if (builder != null) {
                // Clearing at every start means a leaf's end event sees only its own text, not
                // text left over from siblings or the parent.
                builder.setLength(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        //don't do any more because this thing's empty
        if (mIsEmpty)
            return;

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
                    // For example "2.5" gives 2.5, while an empty or non-numeric value is printed
                    // as an error and leaves the distance unchanged.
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
            } else if (localName.equalsIgnoreCase("Status")) {
                //if theres no result, return an empty set
                if (builder.toString().trim().equalsIgnoreCase("NotFound")) {
                    // Matching ignores case and surrounding whitespace; any other status leaves
                    // the hospital in place. The flag stops the root end event from adding it.
                    mHospital = null;
                    mIsEmpty = true;
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("HospitalProfileResults")) {
                // Only point where the hospital reaches the list, so a document whose root never
                // closes yields an empty list.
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
