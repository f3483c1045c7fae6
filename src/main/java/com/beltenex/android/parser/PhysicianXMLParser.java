/*
 * Parses a provider-search XML response into a list of Physician objects as a SAX handler, with
 * one Physician per ProviderSearchResult element. The text buffer is created once when
 * ProviderSearchResults opens, and every start tag clears it so that end tags read only their own
 * text. Each ProviderSearchResult start creates a new Physician, leaf end tags fill it and its
 * Address, and the result's end tag appends it to the list. Degree, PracticePhone and Specialties
 * set exclusive flags that decide where "string" values go. A PhysicianCount of zero halts end
 * handling and makes getPhysicians return an empty list.
 */
package com.beltenex.android.parser;

import com.beltenex.android.model.Address;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Physician;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PhysicianXMLParser extends DefaultHandler {

	/**
	 * Physicians completed so far, one per closed ProviderSearchResult.
	 */
	private ArrayList<BaseListing> mPhysicians = new ArrayList<BaseListing>();
	/**
	 * Physician currently being filled; replaced at each ProviderSearchResult start.
	 */
	private Physician mPhysician;
	
	private boolean mIsDegree = false;
	private boolean mIsPracticePhone = false;
	private boolean mIsSpecialties = false;
	/**
	 * Set when PhysicianCount is zero; once set, endElement ignores all events.
	 */
	private boolean mIsEmpty = false;

	private StringBuilder builder;

	public ArrayList<BaseListing> getPhysicians() {
		
		// A zero count yields a new empty list whatever was collected earlier.
		if (mIsEmpty)
			mPhysicians = new ArrayList<BaseListing>();
		
		return mPhysicians;
	}

	@Override
	public void characters(char[] ch, int start, int length)throws SAXException 
	{
		super.characters(ch, start, length);
		// The buffer is created when ProviderSearchResults opens, so text events are expected only
		// inside that element.
		builder.append(ch, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qName,Attributes attr) throws SAXException 
	{
		try
		{
			// This is a plain if, so the root tag also goes through the chain below and then has
			// its buffer cleared.
			if (localName.equalsIgnoreCase("ProviderSearchResults"))
				builder = new StringBuilder();
			
			// Every result entry starts a new Physician, so fields from one entry never carry over
			// to the next.
			if (localName.equalsIgnoreCase("ProviderSearchResult"))
				mPhysician = new Physician();
			else if(localName.equalsIgnoreCase("Address"))
				mPhysician.setAddress(new Address());
			else if (localName.equalsIgnoreCase("Degree"))
			{
				// The three flags are kept mutually exclusive; whichever parent opened most
				// recently decides where "string" values go.
				mIsDegree = true;
				mIsPracticePhone = false;
				mIsSpecialties = false;
			}
			else if (localName.equalsIgnoreCase("PracticePhone"))
			{
				mIsPracticePhone = true;
				mIsDegree = false;
				mIsSpecialties = false;
			}
			else if (localName.equalsIgnoreCase("Specialties"))
			{
				mIsSpecialties = true;
				mIsDegree = false;
				mIsPracticePhone = false;
			}

			// Clearing on every start tag drops whitespace and parent text before each child
			// value.
			if (builder != null)
				builder.setLength(0);
		}
		catch (Exception e)
		{
			// Errors are printed and parsing continues with the next event.
			e.printStackTrace();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException 
	{
		if (!mIsEmpty) 
		{
			try
			{				
				if(localName.equalsIgnoreCase("PhysicianCount"))
				{
					// For example, "0" marks the response empty, while non-numeric text throws and
					// is caught below.
					if(Integer.parseInt(builder.toString().trim()) == 0)
						mIsEmpty = true;
					
					builder.setLength(0);
				}
	
				// This is a separate if, so PhysicianCount also falls through this chain without
				// matching anything.
				if(localName.equalsIgnoreCase("PracticeName"))
				{
					mPhysician.setPracticeName(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("FirstName"))
				{
					mPhysician.setFirstName(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("MiddleName"))
				{
					mPhysician.setMiddleName(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("LastName"))
				{
					mPhysician.setLastName(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("DeliveryAddress"))
				{
					mPhysician.getAddress().setAddress1(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("Address2"))
				{
					mPhysician.getAddress().setAddress2(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("Address3"))
				{
					mPhysician.getAddress().setAddress3(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("UnitDesignator"))
				{
					mPhysician.getAddress().setUnitDesignator(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("City"))
				{
					mPhysician.getAddress().setCity(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("State"))
				{
					mPhysician.getAddress().setState(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("PostalCode"))
				{
					mPhysician.getAddress().setZipCode(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("Latitude"))
				{
					try
					{
						// Bad coordinate text is printed and the latitude is left as it was.
						mPhysician.getAddress().setLatitude(Double.parseDouble(builder.toString().trim()));
					}
					catch (NumberFormatException exception)
					{
						exception.printStackTrace();
					}
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("Longitude"))
				{
					try
					{
						mPhysician.getAddress().setLongitude(Double.parseDouble(builder.toString().trim()));
					}
					catch (NumberFormatException exception)
					{
						exception.printStackTrace();
					}
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("ProviderID"))
				{
					mPhysician.setProviderId(builder.toString().trim());
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("PracticeLocationID"))
				{
					mPhysician.setPracticeLocationId(builder.toString().trim());
					builder.setLength(0);
				}
				else if(localName.equalsIgnoreCase("string"))
				{
                    // Routes a "string" element using the flag of its most recently opened parent.
                    if (mIsDegree)
                        mPhysician.setDegree(builder.toString().trim());
                    else if (mIsPracticePhone)
                        mPhysician.setPracticePhone(builder.toString().trim());
                    else if (mIsSpecialties)
                    {
                        // Specialties already in the physician's list are not added twice.
                        if (!mPhysician.getSpecialties().contains(builder.toString()))
                            mPhysician.getSpecialties().add(builder.toString().trim());
                    }

					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("ProviderSearchResult"))
				{
					// Appends the finished entry; the next ProviderSearchResult start replaces
					// mPhysician.
					mPhysicians.add(mPhysician);
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("Distance"))
				{
					try
					{
						// Unparseable distance text is printed and leaves the distance unchanged.
						mPhysician.setDistance(Float.parseFloat(builder.toString().trim()));
					}
					catch(NumberFormatException exception)
					{
						exception.printStackTrace();
					}
					builder.setLength(0);
				}
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
