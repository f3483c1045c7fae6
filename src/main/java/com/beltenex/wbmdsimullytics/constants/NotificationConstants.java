/*
 * Shared string keys naming push-notification deep-link extras, the link's query parameter and id,
 * and a medication-reminder update push.
 */
package com.beltenex.wbmdsimullytics.constants;

public class NotificationConstants {

    public static String PUSH_DEEP_LINK_KEY = "push_deep_link";
    public static String PUSH_DEEP_LINK_URI = "push_deep_link_uri";
    public static String PUSH_DEEP_LINK_QUERY_STRING_KEY = "openURL";
    public static String PUSH_DEEP_LINK_ID = "dctmId";

    public static String PUSH_MR_PAPIX_UPDATE = "push_medication_reminder_new";
}
