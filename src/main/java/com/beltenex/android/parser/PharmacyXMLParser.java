/*
 * Builds a list of Pharmacy objects from a pharmacy search response through SAX callbacks.
 * PharmacySearchResults creates the shared text buffer, and each PharmacyResult starts a pharmacy
 * with a new Address and appends it to the list when it closes. In between, characters fills the
 * buffer and endElement copies its trimmed text into the field named by the closing element,
 * compared case-insensitively, with Address taken as the first address line. Exceptions in the
 * start and end handlers are printed and swallowed, so a bad element loses only its own value.
 */
package com.beltenex.android.parser;

import com.beltenex.android.model.Address;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Pharmacy;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PharmacyXMLParser extends DefaultHandler {
    /**
     * Returned as is by getPharmacies; entries appear in the order their PharmacyResult elements
     * close.
     */
    private ArrayList<BaseListing> mPharmacies = new ArrayList<>();
    /**
     * Null before the first PharmacyResult starts, so earlier field elements fail inside the try
     * and are dropped; after a result closes it still refers to that pharmacy.
     */
    private Pharmacy mPharmacy;
    private StringBuilder builder;

    public PharmacyXMLParser() {

        super();
    }

    public void characters(char[] ch, int start, int length) throws
            SAXException {

        super.characters(ch, start, length);
        // Appends because one text node can arrive over several calls.
        builder.append(ch, start, length);
    }

    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        try {
            if (localName.equalsIgnoreCase("PharmacySearchResults")) {
                builder = new StringBuilder();
            }
            // A separate if rather than else-if; the two names differ, so at most one branch runs
            // per element.
            if (localName.equalsIgnoreCase("PharmacyResult")) {
                mPharmacy = new Pharmacy();
                mPharmacy.setAddress(new Address());
            }
            //reset the string builder
            if (builder != null) {
                // Clearing at each start means a closing leaf element reads only its own text.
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
                mPharmacy.setName(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Phone")) {
                mPharmacy.setPhone(builder.toString().trim());
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Distance")) {
                try {
                    // An empty or non-numeric distance is printed and leaves the value unchanged.
                    mPharmacy.setDistance(Float.parseFloat(builder.toString().trim()));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("Address")) {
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
                // For example "TRUE" gives true, while "1" or an empty value gives false.
                mPharmacy.setIsOpen24Hours(Boolean.parseBoolean(builder.toString().trim()));
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("MultipleLocations")) {
                mPharmacy.setIsMultipleLocations(Boolean.parseBoolean(builder.toString().trim()));
                builder.setLength(0);
            } else if (localName.equalsIgnoreCase("PharmacyResult")) {
                // Each result is added once, even one with no child fields.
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
