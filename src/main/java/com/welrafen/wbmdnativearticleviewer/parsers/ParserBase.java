package com.welrafen.wbmdnativearticleviewer.parsers;

import android.text.TextUtils;
import android.util.Xml;

import com.welrafen.wbmdcommons.extensions.StringExtensions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Shared XmlPullParser helpers. Each reader expects to start on a START_TAG and returns with the
 * parser on that element's matching END_TAG.
 */
public class ParserBase {

    protected XmlPullParser initializeXmlParser(String xml) throws XmlPullParserException, IOException {

        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, getName returns names as written, including any prefix, and callers
        // pass a null namespace to require().
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(getInputStream(xml), null);
        // Moves to the root START_TAG so subclasses can call require() on it at once. Leading
        // non-whitespace text makes this throw.
        parser.nextTag();

        return parser;
    }

    protected InputStream getInputStream(String xml) {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }

    protected void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Skips the current element and all of its children. For <a><b/></a>, depth goes 1, 2 at
        // <b>, 1 at </b> and 0 at </a>.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }

        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    // --------------------------
    // Strip HTML elements
    // --------------------------
    protected String getInnerXmlWithoutHtml(XmlPullParser parser, String propertyName) throws IOException, XmlPullParserException {

        // Returns only the text inside propertyName and drops every tag. <title>Hi
        // <b>there</b></title> gives "Hi there". Whitespace-only text adds nothing, and other text
        // is not trimmed.
        StringBuilder sb = new StringBuilder();
        parser.require(XmlPullParser.START_TAG, null, propertyName);
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    // "b" is left out of the depth count on both its start and its end, so the two
                    // cancel out and depth still reaches 0 at propertyName's close.
                    if (!parser.getName().equals("b")) {
                        depth--;
                    }
                    break;
                case XmlPullParser.START_TAG:
                    if (!parser.getName().equals("b")) {
                        depth++;
                    }
                    break;
                case XmlPullParser.TEXT:
                    String text = parser.getText();
                    if (text != null && !text.trim().isEmpty()) {
                        sb.append(text);
                    } else {
                        sb.append("");
                    }
                    break;
            }
        }

        return sb.toString();
    }

    // --------------------------
    // Pull the inner XML from content
    // --------------------------
    protected String getInnerXml(XmlPullParser parser, String propertyName) throws XmlPullParserException, IOException {

        // Rebuilds the inner markup of propertyName. Tags are re-emitted, text is wrapped in CDATA
        // with whitespace runs collapsed, style text is dropped and sup becomes inline small
        // markup. The outer propertyName tags themselves are never written out.
        StringBuilder sb = new StringBuilder();
        parser.require(XmlPullParser.START_TAG, null, propertyName);

        // Flags used to determine if content is a sup, reference or embedded style content;
        boolean isReference = false;
        boolean isSup = false;
        boolean isStyle = false;
        int indent = 1;

        while (indent != 0) {

            // Depending on the parser value, be sure to append the appropriate content
            switch (parser.next()) {

                case XmlPullParser.START_TAG:
                    String start = parser.getName();

                    // Every start tag is counted, including style and sup, so the loop stops only
                    // on propertyName's own END_TAG.
                    indent++;

                    if (start.equals("style")) {
                        isStyle = true;
                    } else if (start.equals("sup")) {
                        if (isReferenceNode(parser)) {
                            isReference = true;
                        } else {
                            isSup = true;
                        }
                    } else {
                        StringBuilder attributeBuilder = new StringBuilder();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if (!StringExtensions.isNullOrEmpty(parser.getAttributeValue(i))) {
                                String encodedValue = parser.getAttributeValue(i).trim();
                                // Null or empty values are dropped; the rest are trimmed and
                                // HTML-encoded. class=" a&b " becomes class="a&amp;b" .
                                attributeBuilder.append(parser.getAttributeName(i) + "=\"" + TextUtils.htmlEncode(encodedValue) + "\" ");
                            }
                        }
                        // A space always follows the name, so a tag without attributes comes out
                        // as "<p >".
                        sb.append("<" + start + " " + attributeBuilder.toString() + ">");
                    }
                    break;

                case XmlPullParser.END_TAG:
                    String end = parser.getName();

                    indent--;

                    // The first END_TAG after a flag is set clears that flag, whatever its name,
                    // and no closing tag is written for it.
                    if (isReference) {
                        isReference = false;
                    } else if (isSup) {
                        isSup = false;
                    } else if (isStyle) {
                        isStyle = false;
                    } else {
                        // indent 0 means this is propertyName's own close, which stays out of the
                        // result.
                        if (indent > 0) {
                            sb.append("</" + end + ">");
                        }
                    }
                    break;

                case XmlPullParser.TEXT:
                    String text = parser.getText();
                    if (text != null && !text.trim().isEmpty()) {
                        // "a \n  b" becomes "a b".
                        String cleanedText = text.replaceAll("\\s+", " ");
                        if (isReference) {
                            sb.append(buildInlineReference(cleanedText));
                        } else if (isSup) {
                            sb.append(parseNonRefSup(cleanedText));
                        } else if (!isStyle) {
                            sb.append("<![CDATA[" + cleanedText + "]]>");
                        }
                    } else {
                        sb.append("");
                    }
                    break;
            }
        }

        return sb.toString();
    }

    // --------------------------
    // Ensures that the current element
    // contains a superscript reference
    // --------------------------
    private boolean isReferenceNode(XmlPullParser parser) {

        String n = parser.getName();
        if (n != null && n.equals("sup")) {

            // With namespace processing off, attributes sit in the empty namespace, so "" matches
            // type="ref".
            String type = parser.getAttributeValue("", "type");
            if (type != null && type.equals("ref")) {
                return true;
            }
        }

        return false;
    }

    // Build an inline clickable reference with the superscript included
    private String buildInlineReference(String reference) {

        StringBuffer sb = new StringBuffer("<sup type=\"ref\"><small><a href=\"ref://");
        String sanitizedReference = reference
                .replace("[", "")
                .replace("]", "")
                .replace("{", "")
                .replace("}", "");
        sb.append(sanitizedReference).append("\">").append("<![CDATA[(").append(sanitizedReference).append(")]]>").append("</a></small>").append("</sup>");
        return sb.toString();
    }

    // Build a non-reference superscript
    private String parseNonRefSup(String text) {

        // Square brackets become parentheses and all spaces are removed. "[a, b]" gives "(a,b)".
        StringBuffer sb = new StringBuffer("<sup><small>");
        String sanitizedReference = text
                .replace("[", "(")
                .replace("]", ")")
                .replace(" ", "");
        sb.append("<![CDATA[" + sanitizedReference + "]]>").append("</small></sup>");
        return sb.toString();
    }
}
