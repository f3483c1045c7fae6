/*
 * Base for SAX handlers that build one RemoteVersionData from version XML.
 */
package com.beltenex.update_process.util;

import com.beltenex.update_process.remote.RemoteVersionData;

import org.xml.sax.helpers.DefaultHandler;

public abstract class AbstractVerXMLParser extends DefaultHandler {
	public abstract RemoteVersionData getUpdateData();
}
