/*
 * Reads one attribute from an XML string: at a start tag named "content" or
 * "wbmd_copyright_statement" it takes the attribute of that same name. Parsing stops at the first
 * end tag and returns what was captured, or an empty string if no such tag came first. Errors are
 * logged and give null. The Context is kept in a static field, which only the resource-parser
 * overload of getXmlAttribute reads.
 */
package com.beltenex.android.parser;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class WebMDXMLPullParser {
	
	private static final String TAG = "WebMDXMLPullParser";

	String symptom;
	private static Context context;

	public static String parse(String xml, Context cx) {
		String face = "";

		try {
			context = cx;
			try{
			
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser xpp = factory.newPullParser();
	
				xpp.setInput(new StringReader ( xml ));
				// The first next() moves past the start of the document to the first real event.
				int eventType = xpp.next();
	
				while (eventType != XmlPullParser.END_DOCUMENT) {
	
					switch (eventType) {
					case XmlPullParser.START_TAG:
	
						if ("content".equals(xpp.getName())) {
							face =  getXmlAttribute(xpp, "content");
						} else if ("wbmd_copyright_statement".equals(xpp.getName())) {
							face =  getXmlAttribute(xpp, "wbmd_copyright_statement");
						}
						break;
					case XmlPullParser.END_TAG:
	
						// Returns at the first end tag of any element. For "<a><b/><content
						// content='x'/></a>" the empty b element ends first, so the result is "".
						return face;
	
					}
	
					eventType = xpp.next();
				}
			} catch (Exception e) {
				Log.e("<<>>", "Error while trying to load provider settings.", e);
			} 
		} catch (Exception e) {
			Log.e("<<>>", "Error while trying to load provider settings.", e);
		} 

		return null;
	}

	private static String getXmlAttribute(XmlResourceParser parser,
			String attributeName) {
		// A result of 0 means the attribute is not a resource reference, so its raw text is used.
		int attributeResId = parser.getAttributeResourceValue(null,
				attributeName, 0);

		if (attributeResId == 0) {
			return parser.getAttributeValue(null, attributeName);
		} else {
			return context.getString(attributeResId);
		}
	}

	private static String getXmlAttribute(XmlPullParser parser,
			String attributeName) {
		
			// Overloads are picked at compile time, and parse passes an XmlPullParser, so it calls
			// this version, which gives null when the attribute is absent.
			return	parser.getAttributeValue(null, attributeName);
	}
}
