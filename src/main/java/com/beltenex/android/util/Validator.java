/*
 * Input checks for user profile fields. The state check looks names up in a set filled once, by
 * the singleton constructor, with every key and string text from R.xml.states. The other checks
 * are static and need no instance.
 */
package com.beltenex.android.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.beltenex.android.R;

import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public class Validator{
	private static Validator singleton;
	/**
	 * Static, and created on the first dict tag, so isValidStateAcronym needs getInstance to have
	 * run first.
	 */
	private static Set<String> dictionary;
	private static final int IDLE = 0;
	private static final int LONG = 1;
	private static final int ABBRE = 2;
	
	public static Validator getInstance(Context context)
	{
		if(singleton == null)
		{
			singleton = new Validator(context);
		}
		return singleton;
	}
	private Validator(Context context)
	{
		// A key or string tag arms the cursor, and the next text event is added to the set and
		// disarms it, so full names and abbreviations end up in one set.
		int cursorNow = IDLE; 
		XmlResourceParser parser = context.getResources().getXml(R.xml.states);
		try {
			while(parser.getEventType() != XmlPullParser.END_DOCUMENT) 
			{
				if (parser.getEventType() == XmlPullParser.START_TAG)
				{
					String tagName = parser.getName();
					if (tagName.equals("dict"))
					{
						if (dictionary == null)
							dictionary = new HashSet<String>();
					}
					if (tagName.equals("key"))
					{
						//we are expecting key long name
						cursorNow = LONG; 
					}
					else if (tagName.equals("string"))
					{
						cursorNow = ABBRE;
					}
				}
				else if (parser.getEventType() == XmlPullParser.TEXT) 
				{
					String text = parser.getText();
					if (cursorNow == LONG)
					{
						// we have a key tag, extract string
						dictionary.add(text);
						cursorNow = IDLE;
					}
					else if(cursorNow == ABBRE)
					{
						dictionary.add(text);
						cursorNow = IDLE;
					}
				}
				parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after the loop finishes, or after a parse error has been printed.
		parser.close();
	}
	
	public static boolean isValidUserAgeString(String numberDateString)
	{
		int numberTry;
		try {
			numberTry = Integer.parseInt(numberDateString);
			return isValidUserAge(numberTry);
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	public static boolean isValidUserAge(int numberInt)
	{
		// Accepts 1 to 99; e.g. "abc" fails to parse in the string variant and gives false.
		return numberInt >0 && numberInt <100;
	}

	public static boolean isValidZipString(String zipString)
	{
		// 4 to 10 letters or digits, e.g. "12345" passes and "12 345" fails because of the space;
		// a null argument throws.
		return zipString.length()>=4 && zipString.length()<=10 && zipString.matches("[a-zA-Z0-9]*");
	}
	
	/**
	 * Checks the state name or abbreviation in upper case, then in lower case
	 * @param stateString
	 * @return
	 */
	public boolean isValidStateAcronym(String stateString)
	{
		// Matches only entries stored entirely in upper case or entirely in lower case.
		String cases = stateString.toUpperCase();
		if (dictionary.contains(cases))
		{
			return true;
		}
		
		cases = stateString.toLowerCase();
		if (dictionary.contains(cases))
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isValidEmailAddress(String emailString)
	{
		// Accepts any non-empty string containing '@', e.g. "a@" is accepted.
		if (emailString==null || emailString.equals(""))
			return false;
		else
			if (emailString.contains("@"))
				return true;
		
		return false;
	}
}
