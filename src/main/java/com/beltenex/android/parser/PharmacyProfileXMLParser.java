/*
 * Turns a pharmacy profile response, read through SAX callbacks, into a list that ends with one
 * Pharmacy or, after a NotFound status, none. Opening PharmacyProfileResults creates the text
 * buffer and a pharmacy that already holds a new Address, characters appends text, and each
 * endElement copies the trimmed buffer into the field named by the closing element, matched
 * case-insensitively. Here Address is read as the first address line rather than as a container.
 * Closing the root adds the pharmacy, unless NotFound set a flag that turns every later end event
 * into a no-op.
 */
package com.beltenex.android.parser;

import com.beltenex.android.model.Address;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Pharmacy;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PharmacyProfileXMLParser extends DefaultHandler {
    /**
     * Returned as is by getPharmacies and never cleared between documents.
     */
    private ArrayList<BaseListing> mPharmacies = new ArrayList<>();
    private Pharmacy mPharmacy;
    private StringBuilder builder;
    /**
     * Set only by a NotFound status and never reset.
     */
    private boolean mIsEmpty = false;

    public PharmacyProfileXMLParser() {

        super();
    }

    public void characters(char[] ch, int start, int length) throws
            SAXException {

        super.characters(ch, start, length);
        // Chunks of one text node are appended; the buffer only exists once the root element has
        // started.
        builder.append(ch, start, length);
    }

    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        try {
            if (localName.equalsIgnoreCase("PharmacyProfileResults")) {
                builder = new StringBuilder();
                mPharmacy = new Pharmacy();
                // Creating the address together with the pharmacy lets every address element write
                // into it without a start event of its own.
                mPharmacy.setAddress(new Address());
            }
            //reset the string builder
            if (builder != null) {
                // Because every start clears it, a closing element sees only the text since the
                // last start or end.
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
                mPharmacy.setName(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Phone")) {
                mPharmacy.setPhone(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Distance")) {
                try {
                    // Unparsable text is printed and leaves the distance as it was.
                    mPharmacy.setDistance(Float.parseFloat(builder.toString().trim()));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Address")) {
                // Address is a text element in this response, stored as the first address line.
                mPharmacy.getAddress().setAddress1(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("City")) {
                mPharmacy.getAddress().setCity(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("State")) {
                mPharmacy.getAddress().setState(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("PostalCode")) {
                mPharmacy.getAddress().setZipCode(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Latitude")) {
                try {
                    mPharmacy.getAddress().setLatitude(Double.parseDouble(builder.toString().trim()));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Longitude")) {
                try {
                    mPharmacy.getAddress().setLongitude(Double.parseDouble(builder.toString().trim()));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("ID")) {
                mPharmacy.setPharmacyId(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("ChainID")) {
                mPharmacy.setChainId(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Open24Hours")) {
                // Boolean.parseBoolean yields true only for "true" in any case, so "1", "yes" or
                // an empty value give false.
                mPharmacy.setIsOpen24Hours(Boolean.parseBoolean(builder.toString().trim()));
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("MultipleLocations")) {
                mPharmacy.setIsMultipleLocations(Boolean.parseBoolean(builder.toString().trim()));
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Status")) {
                //if theres no result, return an empty set
                if (builder.toString().trim().equalsIgnoreCase("NotFound")) {
                    // Matching ignores case and surrounding whitespace; once set, the flag stops
                    // the root end event from adding anything.
                    mPharmacy = null;
                    mIsEmpty = true;
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("PharmacyProfileResults")) {
                // Only point where the pharmacy reaches the list.
                mPharmacies.add(mPharmacy);
                builder.setLength(0);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public ArrayList<BaseListing> getPharmacies() {

        return mPharmacies;
    }

}
