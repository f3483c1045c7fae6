/*
 * Builds a list of text link objects from a SAX parse of a text link XML document. startElement
 * creates the list and the shared text buffer at the text-links root, a new link at each text-link
 * element and a new Click at each settings element. characters collects element text into the
 * buffer, and endElement copies that text into the field named by the closing tag. Tags are
 * matched on their local name, ignoring case. The finished list is read back through
 * getTextLinkList.
 */
package com.beltenex.android.textLinks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BelteNexTextLinkParser extends DefaultHandler {
    private static final String TAG = "BelteNexAdsParser";
    /**
     * Shared text buffer. It is created only when the text-links root opens, so that element must
     * come before any other.
     */
    private StringBuilder builder;
    /**
     * Click for the current settings block. It is stored in the link's map under several tag names
     * and attached to the link when text-link closes.
     */
    private BelteNexTextLink.Click click;
    boolean isOnlyRotate = false;
    private int rotate;
    private Pmode state = Pmode.IDLE;
    /**
     * Link being filled. It is replaced at each opening text-link tag.
     */
    private BelteNexTextLink tL;
    private List<BelteNexTextLink> tlList;
    private int type;

    private enum Pmode {
        IDLE,
        INTRACKING,
        INACTION
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // SAX may deliver one element's text in several calls, so the text is appended rather than
        // assigned.
        this.builder.append(ch, start, length);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (localName.equalsIgnoreCase("text-links")) {
            this.builder = new StringBuilder();
            this.tlList = new ArrayList<>();
        } else if (localName.equalsIgnoreCase("text-link")) {
            this.tL = new BelteNexTextLink();
        } else if (localName.equalsIgnoreCase("settings")) {
            this.click = this.tL.new Click();
            this.tL.setMap(new HashMap<>());
        }
        // Clearing the buffer at every opening tag means it holds only the text after the latest
        // start tag, so whitespace between elements never leaks into the next value.
        this.builder.setLength(0);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        boolean isTrue = true;
        if (localName.equalsIgnoreCase("bgcolor")) {
            this.tL.setBgColor(this.builder.toString());
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("txcolor")) {
            this.tL.setTxtColor(this.builder.toString());
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("body")) {
            this.tL.setBody(this.builder.toString());
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("click")) {
            this.tL.setClick(this.builder.toString());
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("url")) {
            this.tL.setUrl(this.builder.toString());
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("toolbar")) {
            // Only the text "true", in any case, gives true. "TRUE" sets true, while "yes", "1" or
            // an empty element set false.
            if (!this.builder.toString().equalsIgnoreCase("true")) {
                isTrue = false;
            }
            this.click.setIstoolbar(isTrue);
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("popup")) {
            this.click.setPopup(this.builder.toString());
            // Each of these settings puts the same Click under its own tag name, so several keys
            // map to one object. Toolbar is the only one that is not keyed.
            this.tL.getMap().put(localName, this.click);
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("navbar")) {
            if (!this.builder.toString().equalsIgnoreCase("true")) {
                isTrue = false;
            }
            this.click.setIsnavbar(isTrue);
            this.tL.getMap().put(localName, this.click);
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("navbarcolor")) {
            this.click.setNavBarColor(this.builder.toString());
            this.tL.getMap().put(localName, this.click);
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("navbartitle")) {
            this.click.setNavBarTitle(this.builder.toString());
            this.tL.getMap().put(localName, this.click);
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("navbarbuttontitle")) {
            this.click.setNavBarButtonTitle(this.builder.toString());
            this.tL.getMap().put(localName, this.click);
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("bookmarkfuncs")) {
            if (!this.builder.toString().equalsIgnoreCase("true")) {
                isTrue = false;
            }
            this.click.setBookmarkfuncs(isTrue);
            this.tL.getMap().put(localName, this.click);
            this.builder.setLength(0);
        } else if (localName.equalsIgnoreCase("text-link")) {
            // The Click attached here is whichever settings block opened last. The link joins the
            // list only at this closing tag.
            this.tL.setClickObj(this.click);
            this.tlList.add(this.tL);
        }
    }

    public void setTextLinkList(List<BelteNexTextLink> tLList) {
        // Replaces the list, but opening a text-links element creates a fresh one, so a list set
        // before parsing is not the one filled.
        this.tlList = tLList;
    }

    public List<BelteNexTextLink> getTextLinkList() {
        // Null until a text-links element has been parsed.
        return this.tlList;
    }
}
