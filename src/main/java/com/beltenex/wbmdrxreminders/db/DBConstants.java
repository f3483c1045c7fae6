/*
 * Shared constants: status codes, refill defaults, text labels and the flag values DBHelper writes
 * when it marks rows inactive or deleted.
 */
package com.beltenex.wbmdrxreminders.db;

public class DBConstants {
    public static final String UNSPECIFIED = "unspecified";
    public static final int STATUS_SKIPPED = 0;
    public static final int STATUS_TAKEN = 1;
    public static final int STATUS_NO_ACTION = 2;
    public static final int STATUS_SNOOZE = 3;
    public static final int FUTURE_ACTION = 4;
    public static final String NOT_SPECIFIED = "Not Specified";
    public static final String PILLS = "Pills";
    public static final int DEFAULT_PILLS_REMAINING = 30;
    public static final int DEFAULT_PILLS_PER_BOTTLE = 30;
    public static final int DEFAULT_PILLS_PER_DOSE = 1;
    public static final int DEFAULT_SEND_REMINDER_AT = 5;
    public static final int DEFAULT_PAPI_VERISON = 1;
    /**
     * The Integer flags form alias chains that reduce to 1 or 0. ACTIVE, ENABLED, IS_DELETED_PAPI,
     * PAPIX_DELETED and STATUS_TAKEN_PAPIX are all 1. INACTIVE, DISABLED, IS_NOT_DELETED_PAPI,
     * PAPIX_ACTIVE and STATUS_NO_ACTION_PAPIX are all 0.
     */
    public static final Integer ACTIVE = 1;
    public static final Integer INACTIVE = 0;
    public static final Integer ENABLED = ACTIVE;
    public static final Integer DISABLED = INACTIVE;
    public static final Integer IS_NOT_DELETED_PAPI = DISABLED;
    public static final Integer IS_DELETED_PAPI = ENABLED;
    public static final Integer PAPIX_ACTIVE = IS_NOT_DELETED_PAPI;
    public static final Integer PAPIX_DELETED = IS_DELETED_PAPI;
    /**
     * The PAPIX status numbers differ from the plain ones above. Skipped is 0 in the plain set but
     * 2 here, and no-action is 2 there but 0 here; taken is 1 in both.
     */
    public static final Integer STATUS_SKIPPED_PAPIX = 2;
    public static final Integer STATUS_TAKEN_PAPIX = PAPIX_DELETED;
    public static final Integer STATUS_NO_ACTION_PAPIX = PAPIX_ACTIVE;
}
