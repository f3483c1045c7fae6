/*
 * Throwable subclass that stores its own message string, which getMessage returns in place of the
 * superclass message.
 */
package com.beltenex.webmdrx.util;

public class BelteNexException extends Throwable {

	private final String mMessage;

	public BelteNexException(String message) {
		mMessage = message;
	}

	@Override
	public String getMessage() {
		return mMessage;
	}
}
