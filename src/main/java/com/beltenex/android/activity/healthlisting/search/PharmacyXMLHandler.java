/*
 * A SAX handler that turns a pharmacy search response into a list of Pharmacy objects.
 * startElement opens the list on the root element and a new Pharmacy on each result element.
 * characters collects text, and endElement copies the text of each known child tag into the
 * current pharmacy, matching local names without regard to case. The builder is emptied at every
 * start tag, so each end tag sees only the text since the last start tag. Callers read the result
 * through getArrayList.
 */
package com.beltenex.android.activity.healthlisting.search;

import com.beltenex.android.activity.healthlisting.model.Address;
import com.beltenex.android.activity.healthlisting.model.Pharmacy;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PharmacyXMLHandler extends DefaultHandler {
	
    //=========================================================== 
    // Content 
    //=========================================================== 
    private StringBuilder builder; 
    /**
     * Created when the root element starts; it stays null until then, and so does the value of
     * getArrayList.
     */
    private ArrayList<Pharmacy> pharmacyList;
    /**
     * Parsed from the ResultCount text; text that is not a number throws NumberFormatException out
     * of the parse.
     */
    private int resultCnt;

    //===========================================================
    // Fields
    //===========================================================
    
    private enum Pmode{ IDLE, INITEM, INDEGREE, INPHONE, INADDR}; 
    private Pmode state = Pmode.IDLE; 
    /**
     * Pharmacy being filled; a new one replaces it at each result start tag, and it is added to
     * the list at that element's end tag.
     */
    private Pharmacy currentMessage = null; 
    /**
     * Built up across the Address, City, State and PostalCode tags, and attached to the pharmacy
     * only at PostalCode.
     */
    private Address currentAddress = null;
    
    /**
     * Compared, ignoring case, with each element's local name.
     */
    private static final String TITLE = "PharmacySearchResults";
    private static final String ITEM = "PharmacyResult";
    private static final String COUNT = "ResultCount";


    //=========================================================== 
    // Methods 
    //===========================================================
    public PharmacyXMLHandler() { 
            super(); 
    } 

    /** 
        * This is called to get the parsed pharmacy list 
        * @return an ArrayList of the full list of Pharmacy objects 
        */ 
    public ArrayList getArrayList(){ 
            // Returns the handler's own list, which keeps growing while parsing continues.
            return this.pharmacyList; 
    } 


    //=========================================================== 
    // Overridden DefaultHandler methods 
    //=========================================================== 

    @Override 
    public void characters(char[] ch, int start, int length) throws SAXException 
    { 
            super.characters(ch, start, length);
            // SAX may split one text node across several calls, so each chunk is appended rather
            // than replacing the text.
            builder.append(ch, start, length); 
    } 

    @Override 
    public void endElement(String uri, String localName, String name) throws SAXException { 
            super.endElement(uri, localName, name);
            // Tags are ignored until the first result element starts, ResultCount included if it
            // comes earlier.
            if(this.currentMessage != null){
        		if (localName.equalsIgnoreCase("ID")){
        			currentMessage.setPID(builder.toString());
        			builder.setLength(0);
        		}
        		else if (localName.equalsIgnoreCase(ITEM)) { 
                        // The pharmacy is added at its end tag, but currentMessage is not reset,
                        // so tags that follow still write into the last pharmacy.
                        pharmacyList.add(currentMessage);
                }
        		else if(localName.equalsIgnoreCase("ChainID")){
        			currentMessage.setChainId(builder.toString());
                    builder.setLength(0);
        		}
        		else if (localName.equalsIgnoreCase(COUNT)) {
                        // The builder is not cleared here; the next start tag clears it.
                        resultCnt = Integer.parseInt(builder.toString());
                }
        		else if (localName.equalsIgnoreCase("Name")){
        			currentMessage.setPName(builder.toString());
                    builder.setLength(0);
        		}
        		else if (localName.equalsIgnoreCase("Phone")){
        			currentMessage.setPhone(builder.toString());
                    builder.setLength(0);
        		}
        		else if (localName.equalsIgnoreCase("Address")){
        			// Each Address tag starts a new Address, so City, State and PostalCode must
        			// follow it inside the same result; before any Address tag, currentAddress is
        			// null.
        			currentAddress = new Address();
        			currentAddress.setL1(builder.toString());
                    builder.setLength(0);
        		}
        		else if (localName.equalsIgnoreCase("City")){
        			currentAddress.setCity(builder.toString());
                    builder.setLength(0);
        		}
        		else if (localName.equalsIgnoreCase("State")){
        			currentAddress.setState(builder.toString());
                    builder.setLength(0);
        		}
        		else if (localName.equalsIgnoreCase("PostalCode")){
        			currentAddress.setZip(builder.toString());
        			// The address is attached only here, so a result with no PostalCode keeps no
        			// address.
        			currentMessage.setAddress(currentAddress);
                    builder.setLength(0);
        		}
        		else if (localName.equalsIgnoreCase("Latitude")){
                    // parseDouble throws on empty or non-numeric text, which ends the parse.
                    currentMessage.setLat(Double.parseDouble(builder.toString()));
                    builder.setLength(0);
                }
                else if (localName.equalsIgnoreCase("Longitude")){
                    currentMessage.setLng(Double.parseDouble(builder.toString()));
                    builder.setLength(0);
                }
                else if (localName.equalsIgnoreCase("Distance")){
                    currentMessage.setDist(Float.parseFloat(builder.toString()));
                    builder.setLength(0);
                }
                else if (localName.equalsIgnoreCase("Open24Hours")){
                    // Anything but "false" in any case counts as true: "FALSE" gives false, while
                    // "" or "yes" gives true.
                    if(builder.toString().equalsIgnoreCase("false"))
                        currentMessage.set24Hours(false);
                    else
                        currentMessage.set24Hours(true);
                    builder.setLength(0);
        		}
                else if (localName.equalsIgnoreCase("MultipleLocations")){
                    if(builder.toString().equalsIgnoreCase("false"))
                        currentMessage.setMultiLoction(false);
                    else
                        currentMessage.setMultiLoction(true);
                    builder.setLength(0);
                }
        	}
}
    
    @Override 
    public void startDocument() throws SAXException { 
            super.startDocument();
    } 

    @Override 
    public void startElement(String uri, String localName, String name, 
                    Attributes attributes) throws SAXException { 
            super.startElement(uri, localName, name, attributes); 
            if (localName.equalsIgnoreCase(TITLE)) { 
                    // Reaching the root element resets the builder and the list, so a reused
                    // handler starts a fresh list for each document.
                    this.builder = new StringBuilder();
                    this.pharmacyList = new ArrayList<Pharmacy>();
            } 
            else if (localName.equalsIgnoreCase(ITEM)) { 
                    this.currentMessage = new Pharmacy();
                    this.state = Pmode.INITEM;
            } 
            // Drops text gathered since the previous tag, such as whitespace between elements;
            // this needs the root element to have created the builder first.
            this.builder.setLength(0);
    }
}
