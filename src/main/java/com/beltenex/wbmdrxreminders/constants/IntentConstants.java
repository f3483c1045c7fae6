/*
 * Collects the keys that screens use to put extras into Intents and read them back. They cover
 * drug identity (id, name, monograph, mono id, custom flag), where a launch came from, create or
 * duplicate mode, reminder and time ids, a notification and a selected date. A value is found only
 * when the sender and the receiver use the same constant.
 */
package com.beltenex.wbmdrxreminders.constants;

public class IntentConstants {
    public static final String INTENT_CAME_FROM_REMINDER = "cameFromReminder";
    public static final String INTENT_DRUG = "intentDrug";
    public static final String INTENT_DRUG_ID = "drugId";
    public static final String INTENT_DRUG_NAME = "drugName";
    public static final String INTENT_DRUG_MONOGRAPH = "drugMonograph";
    public static final String INTENT_IS_CUSTOM_DRUG = "isCustomDrug";
    public static final String INTENT_MONO_ID = "monoID";
    public static final String INTENT_IS_FROM_PROFILE = "isFromProfile";
    public static final String INTENT_IS_CREATE_PING = "isCreatePing";
    public static final String INTENT_IS_CREATE = "isCreate";
    public static final String INTENT_IS_FROM_DUPLICATE_DIALOG = "isFromDuplicate";
    public static final String INTENT_REMINDER_ID = "reminderId";
    public static final String INTENT_TIME_ID = "timeId";
    /**
     * Same string as ReceiverConstants.NOTIFICATION, so both constants name one extra key.
     */
    public static final String INTENT_NOTIFICATION = "notification";
    public static final String INTENT_SELECTED_DATE = "selectedDate";
}
