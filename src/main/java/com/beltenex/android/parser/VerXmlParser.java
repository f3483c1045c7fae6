/*
 * Reads a version-info XML document into one RemoteVersionData. The verinfo opening tag creates
 * both the builder and the result, so it must come before any other tag, and getUpdateData()
 * returns null until then. Opening content, legal or update tags set two section flags that decide
 * where ver and url text goes. The flags persist until the next such tag, since closing tags never
 * reset them. The other closing tags copy the builder text straight into matching fields.
 */
package com.beltenex.android.parser;

import com.beltenex.update_process.remote.RemoteVersionData;
import com.beltenex.update_process.util.AbstractVerXMLParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VerXmlParser extends AbstractVerXMLParser {
	private final static String TAG = "HealthApp:VerXmlParser";

	/**
	 * Both flags false means the content section, and the start handlers never set both to true.
	 */
	private boolean isLegal = false;
	private boolean isUpdate = false;
	private RemoteVersionData svs;
	private StringBuilder builder;

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		builder.append(ch, start, length);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (localName.equalsIgnoreCase("verinfo")) {
			builder = new StringBuilder();
			svs = new RemoteVersionData();
		} else if (localName.equalsIgnoreCase("content")) {
			this.isLegal = false;
			this.isUpdate = false;
		} else if (localName.equalsIgnoreCase("legal")) {
			this.isLegal = true;
			this.isUpdate = false;
		} else if (localName.equalsIgnoreCase("update")) {
			this.isLegal = false;
			this.isUpdate = true;
		}

		builder.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// For example, <legal><ver>3</ver></legal> stores "3" as the legal version, inside update
		// it becomes the app version, and inside content it is dropped.
		if (localName.equalsIgnoreCase("ver")) {
			if (this.isLegal) {
				svs.setLegalVersion(builder.toString());
			} else if (this.isUpdate) {
				svs.setAppVersion(builder.toString());
			}

			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("type")) {
			svs.setLegalType(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("majorContentVersion")) {
			svs.setMajorContentVersion(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("minorContentVersion")) {
			svs.setMinorContentVersion(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("contentUpdateCode")) {
			svs.setContentUpdateCode(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("updateText")) {
			svs.setUpdateText(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("mandatoryUpdateText")) {
			svs.setMandatoryUpdateText(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("minAppVersion")) {
			svs.setMinAppVersion(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("walgreens_driver")) {
			svs.setWalgreensDriver(builder.toString());
			builder.setLength(0);
		} else if (localName.equalsIgnoreCase("url")) {
			if (this.isLegal) {
				svs.setLegalUrl(builder.toString());
			} else if (!this.isUpdate) {
				svs.setContentUrl(builder.toString());
			}
		}
	}

	@Override
	public RemoteVersionData getUpdateData() {
		return svs;
	}
}
