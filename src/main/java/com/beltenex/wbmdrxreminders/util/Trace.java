/*
 * Declares logging levels from NONE (0) to ERRORS_WARNINGS_INFO_DEBUG (4), with LOGGING_LEVEL set
 * to the highest. It also has static methods d, e, i and w that take a class name and a message,
 * and one e overload that also takes an Exception.
 */
package com.beltenex.wbmdrxreminders.util;

public class Trace {
	public final static int NONE = 0;
	public final static int ERRORS_ONLY = 1;
	public final static int ERRORS_WARNINGS = 2;
	public final static int ERRORS_WARNINGS_INFO = 3;
	public final static int ERRORS_WARNINGS_INFO_DEBUG = 4;

	public final static int LOGGING_LEVEL = ERRORS_WARNINGS_INFO_DEBUG;

	public static void d(String className, String message) {
	}

	public static void e(String className, String message) {
	}

	public static void e(String className, String message,
			Exception e) {
	}

	public static void i(String className, String message) {
	}

	public static void w(String className, String message) {
	}

}
