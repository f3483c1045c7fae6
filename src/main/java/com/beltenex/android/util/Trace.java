package com.beltenex.android.util;

// simple tracing class to capture different
// types of logging; all output is currently disabled.
public class Trace {
	// different logging levels
	public static final int NONE = 0;
	public static final int ERRORS_ONLY = 1;
	public static final int ERRORS_WARNINGS = 2;
	public static final int ERRORS_WARNINGS_INFO = 3;
	public static final int ERRORS_WARNINGS_INFO_DEBUG = 4;
	
	// logging level currnetly turned on
	public static final int LOGGING_LEVEL = ERRORS_WARNINGS_INFO_DEBUG;

    /**
     * Every method body is empty, so nothing is logged at any LOGGING_LEVEL. Callers still
     * evaluate their arguments.
     */
    public static void i(String tag, String msg) {
	}
	
	public static void e(String tag, String msg) {
	}
	
	public static void e(String tag, String msg, Exception exc) {
	}		
	
	public static void w(String tag, String msg) {
	}
	
	public static void d(String tag, String msg) {
	}
}
