/*
 * Builds one Physician from a provider-profile XML response as a SAX handler, and exposes it
 * through getPhysicians once parsing has finished. Text events collect into a shared buffer that
 * every start tag clears, so at each end tag the buffer holds only the text since the last opening
 * tag. endElement copies that trimmed text into the current Physician or its Address, and adds the
 * Physician to the list when ProviderProfileResults closes. Three flags route generic "string"
 * elements to degree, phone or specialties. A PhysicianCount of zero stops all later end handling
 * and makes getPhysicians return an empty list.
 */
package com.beltenex.android.parser;

import com.beltenex.android.model.Address;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Physician;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PhysicianProfileXMLParser extends DefaultHandler {

	/**
	 * Completed physicians, appended each time a ProviderProfileResults element closes.
	 */
	private ArrayList<BaseListing> mPhysicians = new ArrayList<BaseListing>();
	/**
	 * Physician being filled; a new one is created whenever ProviderProfileResults opens.
	 */
	private Physician mPhysician;

    /**
     * Context flags naming the parent of the next "string" element; each is set when its element
     * opens and cleared when it closes.
     */
    private boolean mIsDegree = false;
    private boolean mIsPracticePhone = false;
    private boolean mIsSpecialties = false;
	/**
	 * Set once PhysicianCount reads zero; after that endElement does nothing.
	 */
	private boolean mIsEmpty = false;

	/**
	 * Shared text buffer, null until ProviderProfileResults opens.
	 */
	private StringBuilder builder;

	public ArrayList<BaseListing> getPhysicians() 
	{
		// With a zero count a fresh empty list is returned, dropping any physician added before
		// the count was read.
		if (mIsEmpty) 
			mPhysicians = new ArrayList<BaseListing>();

		return mPhysicians;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		super.characters(ch, start, length);
		// Text that arrives before ProviderProfileResults opens is dropped because the buffer does
		// not exist yet.
		if (builder != null)
			builder.append(ch, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException
	{
		try
		{
			if (localName.equalsIgnoreCase("ProviderProfileResults"))
			{
				builder = new StringBuilder();
				mPhysician = new Physician();
			}
			else if (localName.equalsIgnoreCase("ProviderPractice"))
				mPhysician.setProviderPractices(new ArrayList<String>());
			else if(localName.equalsIgnoreCase("Address"))
				mPhysician.setAddress(new Address());
			else if (localName.equalsIgnoreCase("Degree"))
				mIsDegree = true;
			else if (localName.equalsIgnoreCase("Phone"))
				mIsPracticePhone = true;
			else if (localName.equalsIgnoreCase("Specialties"))
			{
				mIsSpecialties = true;
				mPhysician.setSpecialties(new ArrayList<String>());
			}

			// Clearing here keeps whitespace between tags out of the next leaf value; for example,
			// "\n  " before FirstName is discarded when FirstName opens.
			if (builder != null)
				builder.setLength(0);
		}
		catch (Exception e)
		{
			// Any failure is printed and swallowed, so parsing carries on with the next event.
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
					// "0" sets the empty state and "3" does not; non-numeric text throws
					// NumberFormatException, which the outer catch handles.
					if(Integer.parseInt(builder.toString().trim()) == 0)
						mIsEmpty = true;
					
					builder.setLength(0);
				}
	
				// This is a separate if rather than else-if, so a PhysicianCount tag also runs
				// through this chain and matches nothing.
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
				else if (localName.equalsIgnoreCase("Degree"))
					mIsDegree = false;
				else if (localName.equalsIgnoreCase("Phone"))
					mIsPracticePhone = false;
				else if (localName.equalsIgnoreCase("Specialties"))
					mIsSpecialties = false;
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
				else if (localName.equalsIgnoreCase("City"))
				{
					mPhysician.getAddress().setCity(builder.toString().trim());
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("State"))
				{
					mPhysician.getAddress().setState(builder.toString().trim());
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("PostalCode"))
				{
					mPhysician.getAddress().setZipCode(builder.toString().trim());
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("Latitude"))
				{
					try
					{
						// Unparseable text leaves latitude unchanged, and the buffer is still
						// cleared.
						mPhysician.getAddress().setLatitude(Double.parseDouble(builder.toString().trim()));
					}
					catch (NumberFormatException exception)
					{
						exception.printStackTrace();
					}
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("Longitude"))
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
					// The meaning of a "string" element comes from its parent flag; if more than
					// one flag is set, Degree takes precedence, then Phone.
					if (mIsDegree)
						mPhysician.setDegree(builder.toString().trim());
					else if (mIsPracticePhone)
						mPhysician.setPracticePhone(builder.toString().trim());
					else if (mIsSpecialties)
					{
						// Values already present in the specialties list are not added again.
						if (!mPhysician.getSpecialties().contains(builder.toString()))
							mPhysician.getSpecialties().add(builder.toString().trim());
					}
					
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("ProviderProfileResults"))
				{
					// Closing the result element completes the current physician.
					mPhysicians.add(mPhysician);
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("Distance"))
				{
					try
					{
						mPhysician.setDistance(Float.parseFloat(builder.toString().trim()));
					}
					catch(NumberFormatException exception)
					{
						exception.printStackTrace();
					}
					builder.setLength(0);
				}
				else if (localName.equalsIgnoreCase("ProviderPractice"))
				{
					// Each ProviderPractice text is added to the list created when that element
					// opened.
					mPhysician.getProviderPractices().add(builder.toString().trim());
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
