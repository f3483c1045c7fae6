/*
 * Thrown to end a parse once enough results have been collected.
 */
package com.beltenex.android.task;

import org.xml.sax.SAXException;

public class EnoughDataReceivedException extends SAXException {

	private static final long serialVersionUID = 1L;

}
