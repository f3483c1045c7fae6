/*
 * SAX handler that turns an ad response into a list of BelteNexAd objects. startElement starts a
 * fresh list and ad for each ad element, clears the shared text buffer, and switches the mode when
 * a tracking or action element opens. characters collects text, and endElement copies it into the
 * current ad or click according to the element name and mode. Clicks read under tracking are
 * stored by element name and then completed by the later action section.
 */
package com.beltenex.android.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *<code><pre>
 * CLASS:
 *  Extends the DefaultHandler to parse Ads response XML data. It stores
 *  the data in BelteNexAd object.
 *
 * RESPONSIBILITIES:
 *  Parse Ad response XML data. Store parsed data in BelteNexAd object.
 *
 * COLABORATORS:
 *  BelteNexAdsParser, BelteNexAd.
 *
 * USAGE:
 *   See each method.
 *
 *</pre></code>
 */
public class BelteNexAdsParser extends DefaultHandler {
	private static final String TAG = "BelteNexAdsParser";
	/**
	 * Set when a rotate element ends and cleared when an ad320x50 or ad320x250 ends; it decides
	 * whether the closing ad element adds the ad itself.
	 */
	boolean isOnlyRotate = false;
	
	/**
	 * Click most recently created or looked up; the popup, toolbar and navbar values are written
	 * into it.
	 */
	private BelteNexAd.Click click;
	private int rotate;
	private int type;
	private BelteNexAd ad;
	private StringBuilder builder;
	private List<BelteNexAd> adList;
	/**
	 * Decides how click, target and flag elements are read; it changes only when a tracking or
	 * action element opens.
	 */
	private Pmode state = Pmode.IDLE;
	private enum Pmode {
		IDLE,
		INTRACKING,
		INACTION
	}
	/**
	 * Index of the next target within the current action element.
	 */
	int actionTargetCount = 0;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// Text can arrive in several chunks, so it is appended rather than assigned.
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("announce")) {
			ad.setAnnounce(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("url")) {
			ad.setImageUrl(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("rotate")) {
			isOnlyRotate = true;
			// Integer.parseInt throws NumberFormatException on non-numeric text, which stops the
			// parse.
			ad.setRotate(Integer.parseInt(builder.toString()));
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("type")) {
			ad.setType(Integer.parseInt(builder.toString()));
			builder.setLength(0);
		} else if (localName.startsWith("click") && state == Pmode.INTRACKING) {
			// Each tracked click is keyed by its exact element name, so a repeated name replaces
			// the earlier Click.
			click = ad.new Click();
			click.setClickUrl(builder.toString());

			Map<String, BelteNexAd.Click> map = ad.getMap();
			map.put(localName, click);
			builder.setLength(0);
		} else if (localName.startsWith("click") && state == Pmode.INACTION) {
			Map<String, BelteNexAd.Click> map = ad.getMap();
			click = map.get(localName);
		} else if (localName.equalsIgnoreCase("target") && state == Pmode.INACTION) {
			Map<String, BelteNexAd.Click> map = ad.getMap();
			// The map is a LinkedHashMap, so keys keep tracking order: with click1 and click2
			// tracked, the second target fills click2's Click, and a third target fills a new
			// Click that is not stored in the map.
			Set<String> keySet = map.keySet();

			// Targets are matched to the tracked clicks by their position
			click = actionTargetCount < keySet.size() ? map.get(keySet.toArray()[actionTargetCount])
					: ad.new Click();
			actionTargetCount++;
			
			click.setTargetUrl(builder.toString());
			builder.setLength(0);

		} else if (localName.equalsIgnoreCase("popup") && state == Pmode.INACTION) {
			// Only the text "true", in any letter case, gives true; empty or other text gives
			// false.
			click.setPopup(builder.toString().equalsIgnoreCase("true") ? true
					: false);
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("toolbar") && state == Pmode.INACTION) {
			click.setIstoolbar(builder.toString().equalsIgnoreCase("true") ? true
					: false);
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("navbar") && state == Pmode.INACTION) {
			click.setIsnavbar(builder.toString().equalsIgnoreCase("true") ? true
					: false);
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("navbarcolor") && state == Pmode.INACTION) {
			click.setNavBarColor(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("navbartitle") && state == Pmode.INACTION) {
			click.setNavBarTitle(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("navbarbuttontitle") && state == Pmode.INACTION) {
			click.setNavBarButtonTitle(builder.toString());
			builder.setLength(0);

		} else if (localName.equalsIgnoreCase("ad320x50")
				|| localName.equalsIgnoreCase("ad320x250")) {
			isOnlyRotate = false;
			// Clearing isOnlyRotate keeps the closing ad element from adding this ad a second
			// time.
			adList.add(ad);

		} else if (localName.equalsIgnoreCase("ad") && isOnlyRotate ) {
			// Reached only when a rotate closed after the last sized element; for example, an ad
			// holding just a rotate value is added here.
			adList.add(ad);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equalsIgnoreCase("ad")) {
			// A new list per ad element replaces any list passed to setAdList.
			builder = new StringBuilder();
			adList = new ArrayList<BelteNexAd>();
			ad = new BelteNexAd();
		} else if (localName.equalsIgnoreCase("ad320x50")
				|| localName.equalsIgnoreCase("ad320x250")) {
			// The first ad320x50 reuses the ad created for the "ad" element
			if (!localName.equalsIgnoreCase("ad320x50")) {
				ad = new BelteNexAd();
			}

		} else if (localName.equalsIgnoreCase("tracking")) {
			ad.setMap(new LinkedHashMap<String, BelteNexAd.Click>());
			state = Pmode.INTRACKING;
			
		} else if (localName.equalsIgnoreCase("action")) {
			actionTargetCount = 0;
			state = Pmode.INACTION;
		}

		// Clearing on every start keeps text from outer or earlier elements out of the next value.
		builder.setLength(0);
	}
	/**
     * Set ad list to set the data.
     */
	public void setAdList(List<BelteNexAd> adList) {
		this.adList = adList;
	}
	/**
     * Get ad list which contains parsed data.
     */
	public List<BelteNexAd> getAdList() {
		return adList;
	}
}
