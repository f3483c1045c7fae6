package com.beltenex.update_process.util;

/**
 * The class for all shared String information.
 * 
 */
public final class Constants {
	/**
	 * Log tag, also prefixed to console messages.
	 */
	public final static String TAG = "BelteNexUpdateProcess";
}
