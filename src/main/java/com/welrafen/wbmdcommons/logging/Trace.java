/*
 * Wraps android.util.Log so a message is written only when the fixed LOGGING_LEVEL is at or above
 * the level that method needs: 1 for errors, 2 for warnings, 3 for info and 4 for debug. With the
 * level set to NONE, no call writes anything.
 */
package com.welrafen.wbmdcommons.logging;

import android.util.Log;

public class Trace {

	/* Trace levels */
	public static final int NONE = 0;
	public static final int ERRORS_ONLY = 1;
	public static final int ERRORS_WARNINGS = 2;
	public static final int ERRORS_WARNINGS_INFO = 3;
	public static final int ERRORS_WARNINGS_INFO_DEBUG = 4;

	/* Set up logging level here */
	private final static int LOGGING_LEVEL = NONE;

	/**
	 * When an exception is given, its class and message are appended to msg after ':'; with a null
	 * exception, msg is logged alone.
	 */
	public static void e(String tag, String msg, Exception e) {
		if (LOGGING_LEVEL >= ERRORS_ONLY) {
			if (e != null) {
				Log.e(tag, msg + ":" + e.getClass() + ": " + e.getMessage());
			} else {
				Log.e(tag, msg);
			}
		}
	}

	public static void e(String tag, String msg) {
		if (LOGGING_LEVEL >= ERRORS_ONLY) {
			Log.e(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (LOGGING_LEVEL >= ERRORS_WARNINGS) {
			Log.w(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (LOGGING_LEVEL >= ERRORS_WARNINGS_INFO) {
			Log.i(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (LOGGING_LEVEL >= ERRORS_WARNINGS_INFO_DEBUG) {
			Log.d(tag, msg);
		}
	}

	/**
	 * detail is appended to msg after ": ".
	 */
	public static void d(String tag, String msg, String detail) {
		d(tag, msg + ": " + detail);
	}

}
