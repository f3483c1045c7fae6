/*
 * Holds the shared search state for the health listing screens in one instance that is created on
 * first use: the search origin, the search parameters for each kind, and the listener that
 * receives results. A caller registers an Activity as listener and gets or sets parameters for
 * kind 1 (physician), 2 (pharmacy) or 3 (hospital). It then sets the origin through
 * setUserDefinedAddr and calls search. Each search builds a GET URL from the origin and
 * parameters, downloads it through GetURLContentsTask, parses the XML with a SAX handler for that
 * kind, and hands the listener the list, or null on any failure. A separate recent-location slot
 * keeps a Location in memory while the time it was saved is kept in Settings.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.app.Activity;
import android.location.Address;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.beltenex.android.activity.healthlisting.model.Hospital;
import com.beltenex.android.activity.healthlisting.model.Pharmacy;
import com.beltenex.android.activity.healthlisting.model.Physician;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetURLContentsListener;
import com.beltenex.android.task.GetURLContentsTask;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ListStore implements Serializable {

    private static final String HOSPITAL_SEARCH_URL = "http://pd.provider.example/pdWebService/pdwebservices.asmx/HospitalSearchLatLon?account=YOUR_ACCOUNT_ID";
    /**
     * Filled in order by the base URL, the URL-encoded name, latitude and longitude; the radius,
     * the sort order and the 400-result page size are fixed in the string.
     */
    private static final String HOSPITAL_SEARCH_PARA = "%s&password=&user=&hospitalName=%s&latitude=%f&longitude=%f&searchRadius=25&sortOrder=0&StartIndex=0&maxResults=400&pageSize=400";
 
    private static final String PHARMACY_SEARCH_URL = "http://pd.provider.example/pdWebService/pdwebservices.asmx/PharmacySearchLatLon?account=YOUR_ACCOUNT_ID";
    /**
     * Filled by the base URL, the encoded name, latitude, longitude and "true" or "false" for the
     * 24-hour filter; the chain ID is always sent empty.
     */
    private static final String PHARMACY_SEARCH_PARA = "%s&password=&user=&pharmacyName=%s&pharmacyChainID=&latitude=%f&longitude=%f&open24Hours=%s&searchRadius=25&sortOrder=0&maxResults=400&pageSize=400&startIndex=0";

    private static final String PHYSICIAN_SEARCH_URL = "http://pd.provider.example/pdWebService/pdwebservices.asmx/ProviderSearchLatLon?acct=YOUR_ACCOUNT_ID";
    /**
     * Unlike the other two templates, latitude and longitude come before the encoded last name,
     * which is followed by the encoded specialty ID, so the argument order in returnPhysicianList
     * must match this one.
     */
    private static final String PHYSICIAN_SEARCH_PARA = "%s&pass=&user=&firstname=&address=&latitude=%f&longitude=%f&practiceName=&lastname=%s&calculateDistance=1" +
    													"&stayWithInState=&sortOrder=distance&startIndex=&startLetter=&numberPerPage=400&specialtyID=%s&specialtyGroupID=&hospitalID=&healthPlanID=&searchRadius=25&customAttributes="; 
    
    private static final String TAG = "ListStore";
    /**
     * Created by the first getInstance call and kept for the life of the process, so parameters,
     * origin and listener carry over between activities.
     */
    private static ListStore singleTon = null;
    
    private int searchType;
    
    /**
     * Origin for every search; it must be set before a search starts, because the return methods
     * read its coordinates directly.
     */
    protected Location lastKnownLocation;
    /**
     * Kept only in memory while its save time lives in Settings, so after the process restarts the
     * time can still be recent while this is null.
     */
    private Location lastUserLocation;
    
    protected Address userEntered;
    /**
     * Holds the first line of the chosen address, or the text "Location Not Found" that
     * NameInputActivity writes here when geocoding finds nothing.
     */
    protected String address;
    
    /**
     * Only stored and returned through the accessors; the search methods deliver their results to
     * the listener instead of filling this list.
     */
    private ArrayList queryResultList;
    
    private HealthListSearchParams hospitalSearchParamaters;
    private HealthListSearchParams pharmacySearchParamaters;
    private HealthListSearchParams physicianSearchParamaters;
    
    private ListStoreListener contentListener;
    
    /**
     * The listener cast to Activity, used as the context for Toasts and Settings lookups.
     */
    private Activity context;
    
    /**
     * Width in minutes of the recency window checked by getLastUserLocation.
     */
    private final int lastUserLocationMaxTime = 10;

    
    private ListStore() {
    	
    }

    public static ListStore getInstance() {
        if (singleTon == null) {
            singleTon = new ListStore();
        }
        return singleTon;
    }
    
    public void setResultList(ArrayList list) {
        queryResultList = list;
    }

        
    /**
     * Kinds 1, 2 and 3 select the physician, pharmacy and hospital parameters; any other value is
     * ignored.
     */
    public void setSearchParams(int whichSearch, HealthListSearchParams sps) {
    	
    	switch(whichSearch) {
	    	case 1 :
	    		this.physicianSearchParamaters = sps;
	    		break;
	    		
	    	case 2 :
	    		this.pharmacySearchParamaters = sps;
	    		break;

	    	case 3 :
	    		this.hospitalSearchParamaters = sps;
	    		break;
    	}
    	
    }

    public ArrayList getResultList() {
        return queryResultList;
    }

    public Address getUserDefinedAddr() {
        return userEntered;
    }
    
    /**
     * Sets the user entered address and moves the
     * last known location to its coordinates.
     */
    public void setUserDefinedAddr(Address addr) {
        userEntered = addr;
        if(lastKnownLocation == null) {
        	// The Location constructor needs a provider name; the search methods read only the
        	// coordinates.
        	lastKnownLocation = new Location("gps");
        }
        lastKnownLocation.setLatitude(userEntered.getLatitude());
        lastKnownLocation.setLongitude(userEntered.getLongitude());
        address = addr.getAddressLine(0);    
    }
	    
	    /**
	     * Creates an empty parameter object for the kind on first request and returns that same
	     * object afterwards, so callers can fill it in place; kinds other than 1 to 3 get null.
	     */
	    public HealthListSearchParams getSearchParams(int whichSearch) {
	    	
	    	HealthListSearchParams sp = null;
	    	
	    	switch(whichSearch) {

	    		case 1 :
	    			if (physicianSearchParamaters == null) {
	    				physicianSearchParamaters = new HealthListSearchParams();
	    			}
	    			sp = physicianSearchParamaters;
	    			break;
	    		
	    		case 2 :
	    			if (pharmacySearchParamaters == null) {
	    				pharmacySearchParamaters = new HealthListSearchParams();
	    			}
	    			sp = pharmacySearchParamaters;
	    			break;

	    		case 3 :	
	    			if (hospitalSearchParamaters == null) {
	    				hospitalSearchParamaters = new HealthListSearchParams();
	    			}
	    			sp = hospitalSearchParamaters;
	    			break;
	    	}
	    	
	    	return sp;

	    }

    /**
     * Must be called before a search or a recent-location call, and the listener has to be an
     * Activity because it is cast here to supply the context for Toasts and Settings.
     */
    public void setContentsListener(ListStoreListener listener) {
    	contentListener = listener;
    	context = (Activity)listener;
    }
    
    /**
     * Uses the same kind codes as setSearchParams; the matching parameters must already exist
     * through getSearchParams or setSearchParams, because the return methods read their fields
     * directly.
     */
    public void search(int searchType) {
    	
    	switch(searchType) {
	    	case 1 :
	    		returnPhysicianList();
	    		break;
	    		
	    	case 2 :
	    		returnPharmacyList();
	    		break;

	    	case 3 :
	    		returnHospitalList();
	    		break;
    	}
    }
    
    public void returnPhysicianList() {
    	 
    	 GetURLContentsTask get = new GetURLContentsTask();
    	 // The callback treats a null body as a failed connection and otherwise parses the body as
    	 // XML.
    	 get.setGetURLContentsListener( new GetURLContentsListener() {

             @Override
             public void onContentsDownloaded(String contents) {
     	            // A null body and a parse failure are handled alike, with a long Toast and a
     	            // null result, so the listener must accept null.
     	            if(contents == null) {
     	            	Toast.makeText(context, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
    		 	            if(contentListener != null) {
    		 	            	contentListener.onContentsAvailable(null);
    		 	            }
     	            } 
     	            else {
     	                SAXParserFactory spf = SAXParserFactory.newInstance();
     	                SAXParser sp;

				        try {
				            sp = spf.newSAXParser();		            
				           
				            PhysicianXMLHandler handler = new PhysicianXMLHandler();
				            // The body is turned into bytes with the platform default charset
				            // before it is parsed.
				            sp.parse(new ByteArrayInputStream(contents.getBytes()), handler);
				            ArrayList<Physician> physicianList = handler.getArrayList();
				            if(contentListener != null) {
				            	contentListener.onContentsAvailable(physicianList);
				            }
				        } 
				        catch(Exception e) {
			            	e.printStackTrace();
			            	Toast.makeText(context, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
				            if(contentListener != null) {
				            	contentListener.onContentsAvailable(null);
				            }
				        }
     	            }
             }         
    		 });
    	 
    	 // Locale.US keeps a dot as the decimal separator, and %f writes six decimals, so a
    	 // latitude of 40.5 becomes 40.500000; URLEncoder turns a name such as St Mary into
    	 // St+Mary.
    	 String geturl = String.format(Locale.US,
    			 PHYSICIAN_SEARCH_PARA,
    			 PHYSICIAN_SEARCH_URL, 
    			 lastKnownLocation.getLatitude(),
    			 lastKnownLocation.getLongitude(),
    			 URLEncoder.encode(physicianSearchParamaters.name),
    			 URLEncoder.encode(physicianSearchParamaters.specialtyId)
    			 );
    	
    	 get.execute(new String[] {geturl});    	 
    }       
    
    public void returnPharmacyList() {

   	 	GetURLContentsTask get = new GetURLContentsTask();
   	 	get.setGetURLContentsListener( new GetURLContentsListener() {

            @Override
            public void onContentsDownloaded(String contents) {
	            if(contents == null) {
	            	Toast.makeText(context, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
		 	            if(contentListener != null) {
		 	            	contentListener.onContentsAvailable(null);
		 	            }
	            } 
	            else {
	                SAXParserFactory spf = SAXParserFactory.newInstance();
	                SAXParser sp;

			        try {
			            sp = spf.newSAXParser();		            
			           
			            PharmacyXMLHandler handler = new PharmacyXMLHandler();
			            sp.parse(new ByteArrayInputStream(contents.getBytes()), handler);
			            ArrayList<Pharmacy> pharmacyList = handler.getArrayList();
			            if(contentListener != null) {
			            	contentListener.onContentsAvailable(pharmacyList);
			            }
			        } 
			        catch(Exception e) {
		            	e.printStackTrace();
		            	Toast.makeText(context, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
			            if(contentListener != null) {
			            	contentListener.onContentsAvailable(null);
			            }
			        }
	            }
            }         
   		 });
   	 
   	 // Argument order follows PHARMACY_SEARCH_PARA: the name comes before the coordinates, then
   	 // the 24-hour flag as text.
   	 String geturl = String.format(Locale.US,
   			 PHARMACY_SEARCH_PARA,
   			 PHARMACY_SEARCH_URL,
   			 URLEncoder.encode(pharmacySearchParamaters.name),
   			 lastKnownLocation.getLatitude(),
   			 lastKnownLocation.getLongitude(),
   			 pharmacySearchParamaters.isOpen24hrs?"true":"false"
   			 );

   	 	get.execute(new String[] {geturl});    	 

    }    
    
    public void returnHospitalList() {

   	 	GetURLContentsTask get = new GetURLContentsTask();
   	 	get.setGetURLContentsListener( new GetURLContentsListener() {

           @Override
           public void onContentsDownloaded(String contents) {
	            if(contents == null) {
	            	Toast.makeText(context, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
		 	            if(contentListener != null) {
		 	            	contentListener.onContentsAvailable(null);
		 	            }
	            } 
	            else {
	                SAXParserFactory spf = SAXParserFactory.newInstance();
	                SAXParser sp;

			        try {
			            sp = spf.newSAXParser();		            
			           
			            HospitalXMLHandler handler = new HospitalXMLHandler();
			            sp.parse(new ByteArrayInputStream(contents.getBytes()), handler);
			            ArrayList<Hospital> hospitalList = handler.getArrayList();
			            if(contentListener != null) {
			            	contentListener.onContentsAvailable(hospitalList);
			            }
			        } 
			        catch(Exception e) {
		            	e.printStackTrace();
		            	Toast.makeText(context, "Connect to server failed, Please try again", Toast.LENGTH_LONG).show();
			            if(contentListener != null) {
			            	contentListener.onContentsAvailable(null);
			            }
			        }
	            }
           }         
  		 });
  	 
  	 	// Hospital searches send only the name and the origin; the radius and result limits are
  	 	// fixed in the template.
  	 	String geturl = String.format(Locale.US,
  			 HOSPITAL_SEARCH_PARA,
  			 HOSPITAL_SEARCH_URL,
  			 URLEncoder.encode(hospitalSearchParamaters.name),
   			 lastKnownLocation.getLatitude(),
  			 lastKnownLocation.getLongitude()
  		 );
  	 	
  	 	get.execute(new String[] {geturl});  
    
    }
    
    /*returns the last location where the user had searched, if it was saved within the last 10 minutes.*/
    public Location getLastUserLocation() {
    	// The stored value is epoch milliseconds as text; the empty default means no location was
    	// ever saved, and null is returned.
    	String lastTime = Settings.singleton(context).getSetting("last_user_location_time", "");
		if(!lastTime.equalsIgnoreCase("")) {
			
			try {
				Calendar currentTime = Calendar.getInstance();
				Calendar oldTime  = Calendar.getInstance();
				// Calendar is lenient, so a negative minute rolls back into the previous hour: at
				// 10:05 this gives 9:55.
				oldTime.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE) - lastUserLocationMaxTime);
				Calendar timeInCal = Calendar.getInstance();
				Log.d(TAG, timeInCal.toString());
				Log.d(TAG, currentTime.toString());
				// A value that is not a number throws NumberFormatException, which is caught below
				// and leads to null.
				timeInCal.setTimeInMillis(Long.parseLong(lastTime));

				// Both bounds are strict, so a time exactly at either edge is rejected, as is a
				// saved time in the future.
				if(timeInCal.before(currentTime) && timeInCal.after(oldTime)) {
					Log.d(TAG, "Exists in range....sending location");
					return lastUserLocation;
				}
				else {
					Log.d(TAG, "Doesnt exists in range....not sending location");
				}
			}
			catch(NumberFormatException nex) {
				nex.printStackTrace();
			}
		}		
		return null;
	}
	
	/*sets the location and saves the time it was set*/
    public void setLastUserLocation(Location location) {
    	// Writes the current time under the key read by getLastUserLocation, so the location
    	// counts as recent for the next ten minutes; the Location itself is not persisted.
    	Settings.singleton(context).saveSetting("last_user_location_time", new Long(System.currentTimeMillis()).toString());
		lastUserLocation = location;
	}
    
}
