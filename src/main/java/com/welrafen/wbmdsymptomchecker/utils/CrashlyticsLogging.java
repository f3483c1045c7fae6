/*
 * Reports network failures to Firebase Crashlytics without crashing the app. When an exception is
 * given, it is recorded and a log line is built from the message and the stack trace, each cut to
 * at most 99 characters, plus the status code. When no exception is given, only the full message
 * and the status code are logged.
 */
package com.welrafen.wbmdsymptomchecker.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welrafen.wbmdcommons.extensions.StringExtensions;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashlyticsLogging {

    public static void logNonFatalNetworkError(Exception e, int statusCode, String message) {
        if (e != null) {// Log exception for firebase crashlytics
            FirebaseCrashlytics.getInstance().recordException(e);
            try { // Logging exception msg with stack trace to firebase
                String stackTrace = StringExtensions.EMPTY;
                try {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    // For a 250-character trace, Math.min(250, 99) keeps the first 99 characters,
                    // while a shorter trace is kept whole; if printing the trace fails, the empty
                    // default stays.
                    stackTrace = sw.toString().substring(0, Math.min(sw.toString().length(), 99));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                String logMessage = message.substring(0, Math.min(message.length(), 99))
                        + " Stack Trace"
                        + stackTrace
                        + " Status Code"
                        + statusCode;
                FirebaseCrashlytics.getInstance().log(logMessage);
            } catch (Exception e1) {
                e.printStackTrace();
            }
        } else { // Log message for firebase crashlytics
            // Unlike the exception branch, the message here is not truncated.
            String logMessage = message + " Status Code" + statusCode;
            FirebaseCrashlytics.getInstance().log(logMessage);
        }
    }
}
