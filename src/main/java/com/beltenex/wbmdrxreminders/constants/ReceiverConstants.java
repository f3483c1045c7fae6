/*
 * Gathers the strings used for broadcasts and notifications: two app-wide broadcast actions and a
 * drug-saved action, the title, description and group of the medication reminder notification
 * channel, the notification extra and id keys, and the extra and bundle keys carried with drug
 * broadcasts.
 */
package com.beltenex.wbmdrxreminders.constants;

public class ReceiverConstants {
    public static final String LAUNCH_MAIN_ACTIVITY = "com.beltenex.android.home.launchActivity.BROADCAST";
    public static final String REGISTER_DRUG_SAVED_RECEIVERS = "com.beltenex.android.home.registerSavedDrugReceivers.BROADCAST";
    public static final String NOTIFICATION = "notification";
    public static final String NOTIFICATION_CHANNEL_TITLE = "Medication Reminders";
    public static final String NOTIFICATION_DESCRIPTION = "Scheduled medication reminders";
    public static final String NOTIFICATION_GROUP = "BelteNex - Medication Reminders";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String DRUG_IS_SAVED_ACTION = "com.beltenex.android.drugs.is.saved.BROADCAST";
    /**
     * These drug extra keys use underscores, unlike the Intent keys in IntentConstants, so a
     * receiver has to read with this set.
     */
    public static final String DRUG_EXTRAS_DRUG_NAME = "drug_name";
    public static final String DRUG_EXTRAS_MONO_ID = "mono_id";
    public static final String DRUG_EXTRAS_DRUG_ID = "drug_id";
    public static final String BUNDLE_KEY_DRUG_DISPLAY_SAVE_OPTION = "display_save_option";
    public static final String BUNDLE_KEY_DRUG_ID_TYPE = "drug_id_type";
}
