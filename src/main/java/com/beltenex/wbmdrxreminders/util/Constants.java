/*
 * Holds one extra key, the same text ReminderAlertDialog uses in its broadcast.
 */
package com.beltenex.wbmdrxreminders.util;

public class Constants {
	public static final String EXTRAS_MR_EMS_PUSH_CALL = "EXTRAS_MR_EMS_PUSH_CALL";

}
