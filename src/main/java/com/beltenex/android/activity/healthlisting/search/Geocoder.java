/*
 * Sends a free-text place query to a geocoding server and turns its XML reply into an android
 * Address for a GeocoderListener. Both public methods start a GetURLContentsTask whose callback
 * parses the downloaded text with the inner GeoXMLHandler. That handler writes into the outer addr
 * field, which the callback passes to onDone once parsing returns. The listener must also be an
 * Activity, because it serves as the context for the failure toast. Every outcome ends in one
 * onDone call, with null for a failed download, a non-200 status or a parse error.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.app.Activity;
import android.location.Address;
import android.widget.Toast;

import com.beltenex.android.task.GetURLContentsListener;
import com.beltenex.android.task.GetURLContentsTask;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Geocoder {
    /**
     * Format template whose single %s receives the URL-encoded query in both request methods.
     */
    private static final String geoServer = "http://maps.google.com/maps/geo?q=%s&output=xml&oe=utf8&sensor=false&key=YOUR_MAPS_API_KEY";
	private GeocoderListener listener;
	private Activity context;
	/**
	 * Shared result slot. It is replaced with a fresh Address whenever a GeoXMLHandler is built,
	 * set to null on a non-200 status, and read by the download callback after parsing, so
	 * overlapping requests on one Geocoder share it.
	 */
	private Address addr;
	
	public Geocoder(GeocoderListener list) {
		listener = list;
		// The cast throws ClassCastException unless the listener is an Activity; the Activity is
		// used only as the Toast context.
		context = (Activity) list;
	}
	
	public void getLatLongFromLocation(String params) {
		GetURLContentsTask get = new GetURLContentsTask();
		get.setGetURLContentsListener(new GetURLContentsListener() {			
			@Override
			public void onContentsDownloaded(String contents) {
				// A null result means the download failed: the user sees a toast, and the listener
				// still gets its single onDone(null).
				if (contents == null) {
					Toast.makeText(context, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
					if (listener != null) listener.onDone(null);
				} else {
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					try {
					    SAXParser sp = saxPF.newSAXParser();
					    GeoXMLHandler x = new GeoXMLHandler();
					    // getBytes uses the platform default charset. The handler fills addr as a
					    // side effect of parsing, which is why addr is read only after parse
					    // returns.
					    sp.parse(new ByteArrayInputStream(contents.getBytes()), x);
					    if (listener != null) listener.onDone(addr);
					} catch (MalformedURLException mue) {
						throw (new RuntimeException(mue));
					} catch (Exception e) {
						e.printStackTrace();
						if (listener != null) listener.onDone(null);
					}
				}
			}
		});
	    // The query is URL-encoded before substitution, so "Main St, Springfield" is sent as
	    // "Main+St%2C+Springfield".
	    get.execute(String.format(geoServer, URLEncoder.encode(params)));

	}
	
    /**
     * Same request and parsing as getLatLongFromLocation, except that on a failed download
     * onDone(null) runs before the toast.
     */
    public void getLocation(String params){
    	GetURLContentsTask get = new GetURLContentsTask();
		get.setGetURLContentsListener(new GetURLContentsListener() {			
			@Override
			public void onContentsDownloaded(String contents) {
				if (contents == null) {
					if (listener != null) listener.onDone(null);
					Toast.makeText(context, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
				} else {
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					try {
					    SAXParser sp = saxPF.newSAXParser();
					    GeoXMLHandler x = new GeoXMLHandler();
					    sp.parse(new ByteArrayInputStream(contents.getBytes()), x);
					    if (listener != null) listener.onDone(addr);
					} catch (MalformedURLException mue) {
						throw (new RuntimeException(mue));
					} catch (Exception e) {
						e.printStackTrace();
						if (listener != null) listener.onDone(null);
					}
				}
			}
		});
	    get.execute(String.format(geoServer, URLEncoder.encode(params)));
  
    }
	
    /**
     * SAX handler that copies placemark fields into the outer addr. builder is emptied at every
     * start tag and filled by characters, so at each end tag it holds the text seen since the most
     * recent start tag.
     */
    class GeoXMLHandler extends DefaultHandler {
        private static final String TITLE = "Placemark";
        private static final String ITEM = "Status";
        private Pmode state = Pmode.IDLE;
        private Address currentAddress=null;
        private StringBuilder builder=new StringBuilder();
        private int resultCnt;

        public GeoXMLHandler(){
         // Replacing addr here means each parse starts from an empty Address in the default
         // locale.
         addr = new Address(Locale.getDefault());
        }

        public void characters(char[] ch, int start, int length)
                      throws SAXException {

            super.characters(ch, start, length);
            builder.append(ch, start, length);
        }
        public void endElement(String uri, String localName, String name)
                      throws SAXException {

            super.endElement(uri, localName, name);
            // The status text must be exactly "200". Anything else, for example "404", nulls addr
            // so the callback reports null.
            if (localName.equalsIgnoreCase("code")) {
            	if (!builder.toString().equals("200")) addr = null;
            } else if (!localName.equalsIgnoreCase(TITLE)) {
            	if (localName.equalsIgnoreCase("coordinates")) {
            		// The text is split on commas, with the first part taken as longitude and the
            		// second as latitude: "151.2,-33.9,0" sets longitude 151.2 and latitude -33.9.
            		// Fewer than two parts throws, which ends in onDone(null).
            		String coors[] = builder.toString().split(",");
            		addr.setLatitude(Double.parseDouble(coors[1]));
            		addr.setLongitude(Double.parseDouble(coors[0]));
            	} else if (localName.equalsIgnoreCase("address")) {
            		addr.setAddressLine(0, builder.toString());
            	} else if (localName.equalsIgnoreCase("CountryName")) {
            		addr.setCountryName(builder.toString());
            	} else if (localName.equalsIgnoreCase("AdministrativeAreaName")) {
            		addr.setAdminArea(builder.toString());
            	}            	
            }
        }

        public void startDocument() throws SAXException {
            super.startDocument();
        }

        public void startElement(String uri, String localName, String name,
                        Attributes attributes) throws SAXException {
            super.startElement(uri, localName, name, attributes);
            if (localName.equalsIgnoreCase(TITLE)) {
            	this.state = Pmode.PLACE;
            } else if (localName.equalsIgnoreCase(ITEM)) {
            	this.state = Pmode.STATUS;
            } else if (localName.equalsIgnoreCase("Point")) {
            	this.state = Pmode.POINT;
            }
            // Clearing at each start tag drops any text that came before a nested element, so only
            // text after the last child start reaches endElement.
            builder.setLength(0);
        }

    }
    private enum Pmode {IDLE,STATUS,PLACE,POINT};
}
