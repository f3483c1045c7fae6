/*
 * Names the five shared preference files, one per entity, and the key in each file under which
 * PrefManager stores that entity's whole list as JSON.
 */
package com.beltenex.wbmdrxreminders.db.sync;

public class PrefConstants {

	public static final String SHARED_PREFS_REMINDERS = "pref_reminders";
	public static final String SHARED_PREFS_TIMES = "pref_time";
	public static final String SHARED_PREFS_DAYS_OF_WEEK = "pref_days_of_week";
	public static final String SHARED_PREFS_REFILL_REMINDERS = "prefs_refill_reminder";
	public static final String SHARED_PREFS_ADHERENCE = "prefs_adherence";

	/**
	 * Per-item entries in the same files use numeric ids as keys, so these word keys never clash
	 * with them.
	 */
	public static final String REMINDERS = "reminders";
	public static final String TIMES = "times";
	public static final String DAY_OF_WEEK = "days_of_week";
	public static final String REFILL_REMINDERS = "refill_reminders";
	public static final String ADHERENCE = "adherence";

}
