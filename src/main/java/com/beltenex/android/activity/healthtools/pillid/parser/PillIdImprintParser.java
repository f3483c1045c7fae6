/*
 * Turns an XML string into the list of its non-blank text nodes. parse rejects content that is
 * empty, blank or has no XML declaration by returning null. Otherwise it trims the content, builds
 * a pull parser over its UTF-8 bytes and walks every event to the end of the document. It then
 * hands the list to the optional listener before returning it. Parser and I/O exceptions propagate
 * to the caller, and the listener is not called when they occur.
 */
package com.beltenex.android.activity.healthtools.pillid.parser;

import android.util.Xml;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.activity.healthtools.pillid.interfaces.IPillIdImprintContentListener;
import com.beltenex.android.activity.healthtools.pillid.interfaces.IPillIdImprintParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PillIdImprintParser implements IPillIdImprintParser {

    private static final String TAG = "PillIdImprintParser";

    @Override
    public List<String> parse(String content, IPillIdImprintContentListener pillIdImprintContentListener) throws XmlPullParserException, IOException {
        // Rejected content returns null without calling the listener, so the listener only hears
        // about content that was actually parsed.
        if (isContentXML(content) == false) { return null; }

        // Trimming matters because XML allows nothing, not even whitespace, before the
        // declaration; leading spaces would make the parser reject it.
        List<String> pillIdImprintList = parseXML(initializeXMLParser(content.trim()));
        if (pillIdImprintContentListener != null) {
            pillIdImprintContentListener.onContentParsed(pillIdImprintList);
        }
        return pillIdImprintList;
    }

    /*
        Checking if the content received from the sender is an XML document or not
     */
    private boolean isContentXML(String content) {
        if (StringExtensions.isNotEmpty(content) == false) { return false; }
        // Catches whitespace-only content such as a string of spaces and newlines, which the empty
        // check lets through.
        if (content.trim().length() == 0) { return false; }
        // The declaration may sit anywhere in the string for this check to pass, and well-formed
        // XML without a declaration is rejected.
        if (content.contains("<?xml") == false) { return false; }

        return true;
    }

    /*
        Parse XML and collect every non-blank text node until the end of the document
     */
    private List<String> parseXML(XmlPullParser pullParserObj) throws XmlPullParserException, IOException {
        if (pullParserObj == null) { return null; }

        List<String> pillIdImprintList = new ArrayList<>();
        // The parser already stands on the root start tag because initializeXMLParser called
        // nextTag, so collection starts inside the root element.
        int eventType = pullParserObj.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.TEXT) {
                // The trimmed text decides, but the untrimmed text is stored: a node of newline
                // and spaces is skipped, while "  A12  " is kept with its spaces.
                if (StringExtensions.isNotEmpty(pullParserObj.getText().trim())) {
                    pillIdImprintList.add(pullParserObj.getText());
                }
            }
            eventType = pullParserObj.next();
        }
        return pillIdImprintList;
    }

    /*
        Initializing the XML Parser Object
     */
    private XmlPullParser initializeXMLParser(String content) throws XmlPullParserException, IOException {
        XmlPullParser pullParserObj = Xml.newPullParser();
        // With namespaces off, prefixed element names are reported as raw names and xmlns
        // attributes are not interpreted.
        pullParserObj.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser work out the encoding from the stream and its
        // declaration.
        pullParserObj.setInput(getInputStream(content), null);
        // nextTag skips the declaration and whitespace to the first start tag; it throws
        // XmlPullParserException if other text comes first.
        pullParserObj.nextTag();
        return pullParserObj;
    }

    /*
        Returns an InputStream object from the byte array of the content passed in the parameter.
     */
    private InputStream getInputStream(String content) {
        return new ByteArrayInputStream(content.getBytes(Charset.forName("UTF-8")));
    }
}
