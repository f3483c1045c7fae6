/*
 * Provides one shared tag string for notification code.
 */
package com.beltenex.wbmdrxreminders.constants;

public class TagConstants {
    public static final String TAG_NOTIFICATION = "Notification";
}
