/*
 * Signals that a parse was cancelled, distinct from other SAX failures.
 */
package com.beltenex.android.task;

import org.xml.sax.SAXException;

public class AbortParseException extends SAXException {

	private static final long serialVersionUID = 1L;

}
