/*
 * Stores each model type as JSON in its own private shared preferences file and reads it back,
 * using DBSerializer and DBDeserializer for the conversion. Each file can hold two separate
 * layouts: the whole list under a fixed key from PrefConstants, and single items under their id as
 * text. Writing one item does not update the stored list, and writing the list does not update the
 * single items. DBSync and DataBaseMigrator use only the list methods.
 */
package com.beltenex.wbmdrxreminders.db.sync;

import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.ADHERENCE;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.DAY_OF_WEEK;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.REFILL_REMINDERS;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.REMINDERS;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_ADHERENCE;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_DAYS_OF_WEEK;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_REFILL_REMINDERS;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_REMINDERS;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_TIMES;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.TIMES;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltenex.wbmdrxreminders.model.Adherence;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import java.util.List;

public class PrefManager {

	//Shared Preferences - Reminder
	public static void writeReminderToPrefs(Context mContext, Reminder reminder){
		SharedPreferences prefs;
		// MODE_PRIVATE limits the file to this app. Android caches the SharedPreferences object
		// per file name, so opening it on every call reaches the same instance within a process.
		prefs = mContext.getSharedPreferences(SHARED_PREFS_REMINDERS, Context.MODE_PRIVATE);
		// The key is the id as text, so id 42 is stored under "42" and cannot clash with the word
		// key of the list entry. apply() makes the value visible to reads at once and writes to
		// disk in the background.
		prefs.edit().putString(String.valueOf(reminder.getId()), DBSerializer.serializeReminder(reminder)).apply();
	}

	/**
	 * Replaces the whole stored reminder list with the JSON array of the given list. A null list
	 * is stored as the text "null".
	 */
	public static void writeRemindersToPrefs(Context mContext, List<Reminder> reminders){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_REMINDERS, Context.MODE_PRIVATE);
		prefs.edit().putString(REMINDERS, DBSerializer.serializeReminders(reminders)).apply();
	}

	/**
	 * Returns null when nothing is stored under that id, because the null default reaches Gson as
	 * null. A null id is looked up under the key "null".
	 */
	public static Reminder readReminderFromPrefs(Long id, Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_REMINDERS, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeReminder(prefs.getString(String.valueOf(id), null));
	}

	/**
	 * Reads the list written by writeRemindersToPrefs. The key must already hold a JSON array,
	 * since deserializeReminders cannot take the null returned for a missing key.
	 */
	public static List<Reminder> readRemindersFromPrefs(Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_REMINDERS, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeReminders(prefs.getString(REMINDERS, null));
	}

	//Shared Preferences - Day of Week
	public static void writeDayOfWeekToPrefs(Context mContext, DayOfWeek day){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_DAYS_OF_WEEK, Context.MODE_PRIVATE);
		// Uses the same layout as reminders, with each day keyed by its getId value.
		prefs.edit().putString(String.valueOf(day.getId()), DBSerializer.serializeDayOfWeek(day)).apply();
	}

	public static void writeDaysOfWeekToPrefs(Context mContext, List<DayOfWeek> days){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_DAYS_OF_WEEK, Context.MODE_PRIVATE);
		prefs.edit().putString(DAY_OF_WEEK, DBSerializer.serializeDaysOfWeek(days)).apply();
	}

	public static DayOfWeek readDayOfWeekFromPrefs(Long id, Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_DAYS_OF_WEEK, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeDayOfWeek(prefs.getString(String.valueOf(id), null));
	}

	public static List<DayOfWeek> readDaysOfWeekFromPrefs(Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_DAYS_OF_WEEK, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeDaysOfWeek(prefs.getString(DAY_OF_WEEK, null));
	}

	//Shared Preferences - Time
	public static void writeTimeToPrefs(Context mContext, Time time){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_TIMES, Context.MODE_PRIVATE);
		// Single times are keyed by getTimeId, the same id DBSync.compareTimeLists matches on.
		prefs.edit().putString(String.valueOf(time.getTimeId()), DBSerializer.serializeTime(time)).apply();
	}

	public static void writeTimesToPrefs(Context mContext, List<Time> times){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_TIMES, Context.MODE_PRIVATE);
		// Replaces the stored time list as a whole, the list that DataBaseMigrator reads, edits
		// and writes back.
		prefs.edit().putString(TIMES, DBSerializer.serializeTimes(times)).apply();
	}

	public static Time readTimeFromPrefs(Long id, Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_TIMES, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeTime(prefs.getString(String.valueOf(id), null));
	}

	public static List<Time> readTimesFromPrefs(Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_TIMES, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeTimes(prefs.getString(TIMES, null));
	}

	//Shared Preferences - Refill Reminder
	public static void writeRefillReminderToPrefs(Context mContext, RefillReminder rr){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_REFILL_REMINDERS, Context.MODE_PRIVATE);
		// Single refill reminders are keyed by getId.
		prefs.edit().putString(String.valueOf(rr.getId()), DBSerializer.serializeRefillReminder(rr)).apply();
	}

	public static void writeRefillRemindersToPrefs(Context mContext, List<RefillReminder> rrs){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_REFILL_REMINDERS, Context.MODE_PRIVATE);
		prefs.edit().putString(REFILL_REMINDERS, DBSerializer.serializeRefillReminders(rrs)).apply();
	}

	public static RefillReminder readRefillReminderFromPrefs(Long id, Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_REFILL_REMINDERS, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeRefillReminder(prefs.getString(String.valueOf(id), null));
	}

	public static List<RefillReminder> readRefillRemindersFromPrefs(Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_REFILL_REMINDERS, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeRefillReminders(prefs.getString(REFILL_REMINDERS, null));
	}

	//Shared Preferences - Adherence
	public static void writeAdherenceToPrefs(Context mContext, Adherence a){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_ADHERENCE, Context.MODE_PRIVATE);
		// Single adherence entries are keyed by getAdherenceId, not getId.
		prefs.edit().putString(String.valueOf(a.getAdherenceId()), DBSerializer.serializeAdherence(a)).apply();
	}

	public static void writeAdherencesToPrefs(Context mContext, List<Adherence> as){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_ADHERENCE, Context.MODE_PRIVATE);
		prefs.edit().putString(ADHERENCE, DBSerializer.serializeAdherences(as)).apply();
	}

	public static Adherence readAdherenceFromPrefs(Long id, Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_ADHERENCE, Context.MODE_PRIVATE);
		return DBDeserializer.deserializeAdherence(prefs.getString(String.valueOf(id), null));
	}

	public static List<Adherence> readAdherencesFromPrefs(Context mContext){
		SharedPreferences prefs;
		prefs = mContext.getSharedPreferences(SHARED_PREFS_ADHERENCE, Context.MODE_PRIVATE);
		// Like the other list readers, this needs a JSON array already stored under the adherence
		// key.
		return DBDeserializer.deserializeAdherences(prefs.getString(ADHERENCE, null));
	}
}
