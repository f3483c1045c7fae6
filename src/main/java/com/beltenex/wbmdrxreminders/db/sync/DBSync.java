/*
 * Keeps a copy of the SQLite reminder data in shared preferences and moves it either way.
 * writeEntireDBToSharedPreferences copies all five tables (reminders, times, days of week, refill
 * reminders, adherence) into prefs through PrefManager. populateDBFromSharedPreferences inserts
 * them back through the helper's create methods. checkPrefsAndDBMatch tests whether both copies
 * hold the same records by count and id, and clearPrefs empties all five preference files. The
 * other methods do nothing, or return false, when the helper is null.
 */
package com.beltenex.wbmdrxreminders.db.sync;

import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_ADHERENCE;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_DAYS_OF_WEEK;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_REFILL_REMINDERS;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_REMINDERS;
import static com.beltenex.wbmdrxreminders.db.sync.PrefConstants.SHARED_PREFS_TIMES;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.Adherence;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import java.util.ArrayList;
import java.util.List;

public class DBSync {

	/**
	 * Stores each table as one JSON list under its list key, replacing any list stored before.
	 * Per-id entries in the same files are left as they were.
	 */
	public static void writeEntireDBToSharedPreferences(Context mContext, ReminderSQLHelper dbHelper, SQLiteDatabase mDatabase){
		if(dbHelper != null) {
			List<Reminder> reminders = dbHelper.getAllReminders(mDatabase);
			List<Time> times = dbHelper.getAllTimes(mDatabase);
			List<DayOfWeek> daysOfWeek = dbHelper.getAllDays(mDatabase);
			List<RefillReminder> refillReminders = dbHelper.getAllRefillReminder(mDatabase);
			List<Adherence> adherences = dbHelper.getAllAdherence(mDatabase);

			PrefManager.writeRemindersToPrefs(mContext, reminders);
			PrefManager.writeTimesToPrefs(mContext, times);
			PrefManager.writeDaysOfWeekToPrefs(mContext, daysOfWeek);
			PrefManager.writeRefillRemindersToPrefs(mContext, refillReminders);
			PrefManager.writeAdherencesToPrefs(mContext, adherences);
		}
	}

	/**
	 * Returns true only when all five pairs have equal sizes and every database id is found among
	 * the preference ids. Fields other than ids are not compared. For example, database reminder
	 * ids [1, 2, 3] and preference ids [3, 1, 2] match because order is ignored, while [1, 2, 3]
	 * against [1, 2, 4] does not.
	 */
	public static boolean checkPrefsAndDBMatch(Context mContext, ReminderSQLHelper dbHelper, SQLiteDatabase mDatabase){
		if(dbHelper != null) {
			List<Reminder> remindersDB = dbHelper.getAllReminders(mDatabase);
			List<Time> timesDB = dbHelper.getAllTimes(mDatabase);
			List<DayOfWeek> daysOfWeekDB = dbHelper.getAllDays(mDatabase);
			List<RefillReminder> refillRemindersDB = dbHelper.getAllRefillReminder(mDatabase);
			List<Adherence> adherencesDB = dbHelper.getAllAdherence(mDatabase);

			List<Reminder> remindersPrefs = PrefManager.readRemindersFromPrefs(mContext);
			List<Time> timesPrefs = PrefManager.readTimesFromPrefs(mContext);
			List<DayOfWeek> daysOfWeekPrefs = PrefManager.readDaysOfWeekFromPrefs(mContext);
			List<RefillReminder> refillRemindersPrefs = PrefManager.readRefillRemindersFromPrefs(mContext);
			List<Adherence> adherencesPrefs = PrefManager.readAdherencesFromPrefs(mContext);

			// Any size mismatch returns false before the ids are compared, and the && chain below
			// stops at the first list whose ids differ.
			if(remindersDB.size() == remindersPrefs.size()
					&& timesDB.size() == timesPrefs.size()
					&& daysOfWeekDB.size() == daysOfWeekPrefs.size()
					&& refillRemindersDB.size() == refillRemindersPrefs.size()
					&& adherencesDB.size() == adherencesPrefs.size()) {
				if (compareReminderLists(remindersDB, remindersPrefs)
						&& compareTimeLists(timesDB, timesPrefs)
						&& compareDaysLists(daysOfWeekDB, daysOfWeekPrefs)
						&& compareRefillLists(refillRemindersDB, refillRemindersPrefs)
						&& compareAdherenceLists(adherencesDB, adherencesPrefs)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Reads all five lists from prefs and passes each to the matching create method, in the order
	 * reminders, times, days, refill reminders, adherence. Nothing here clears the tables first.
	 */
	public static void populateDBFromSharedPreferences(Context mContext, ReminderSQLHelper dbHelper, SQLiteDatabase mDatabase){
		if(dbHelper != null) {
			List<Reminder> reminders = PrefManager.readRemindersFromPrefs(mContext);
			List<Time> times = PrefManager.readTimesFromPrefs(mContext);
			List<DayOfWeek> daysOfWeek = PrefManager.readDaysOfWeekFromPrefs(mContext);
			List<RefillReminder> refillReminders = PrefManager.readRefillRemindersFromPrefs(mContext);
			List<Adherence> adherences = PrefManager.readAdherencesFromPrefs(mContext);

			dbHelper.createReminders(reminders, mDatabase);
			dbHelper.createTimes(times, mDatabase);
			dbHelper.createDays(daysOfWeek, mDatabase);
			dbHelper.createRefillReminders(refillReminders, mDatabase);
			dbHelper.createAdherences(adherences, mDatabase);
		}
	}

	/**
	 * Clears every key in the five files, so both the list entries and the per-id entries are
	 * removed. apply() updates the in-memory preferences at once and writes to disk in the
	 * background.
	 */
	public static void clearPrefs(Context mContext) {
		SharedPreferences reminders = mContext.getSharedPreferences(SHARED_PREFS_REMINDERS, Context.MODE_PRIVATE);
		SharedPreferences days = mContext.getSharedPreferences(SHARED_PREFS_DAYS_OF_WEEK, Context.MODE_PRIVATE);
		SharedPreferences time= mContext.getSharedPreferences(SHARED_PREFS_TIMES, Context.MODE_PRIVATE);
		SharedPreferences refills = mContext.getSharedPreferences(SHARED_PREFS_REFILL_REMINDERS, Context.MODE_PRIVATE);
		SharedPreferences adherence= mContext.getSharedPreferences(SHARED_PREFS_ADHERENCE, Context.MODE_PRIVATE);

		reminders.edit().clear().apply();
		days.edit().clear().apply();
		time.edit().clear().apply();
		refills.edit().clear().apply();
		adherence.edit().clear().apply();
	}

	/**
	 * Gathers the ids of both lists and removes every preference id from the database ids. An
	 * empty remainder means each database id occurs in prefs. removeAll matches with equals, so
	 * boxed Long ids compare by value. It also drops every copy of a matching id, so database ids
	 * [1, 1] against preference ids [1, 2] leave nothing and return true.
	 */
	public static boolean compareReminderLists(List<Reminder> dbReminders, List<Reminder> prefReminders){

		List<Long> dBTempIDs = new ArrayList<>();
		List<Long> prefTempIDs = new ArrayList<>();

		for(Reminder r:dbReminders){
			dBTempIDs.add(r.getId());
		}
		for(Reminder r:prefReminders){
			prefTempIDs.add(r.getId());
		}

		dBTempIDs.removeAll(prefTempIDs);

		if(dBTempIDs.size() == 0)
			return true;
		else
			return false;
	}

	/**
	 * Runs the same test as compareReminderLists, keyed by getTimeId.
	 */
	public static boolean compareTimeLists(List<Time> dbTimes, List<Time> prefTimes){
		List<Long> dBTempIDs = new ArrayList<>();
		List<Long> prefTempIDs = new ArrayList<>();

		for(Time t:dbTimes){
			dBTempIDs.add(t.getTimeId());
		}
		for(Time t:prefTimes){
			prefTempIDs.add(t.getTimeId());
		}

		dBTempIDs.removeAll(prefTempIDs);

		if(dBTempIDs.size() == 0)
			return true;
		else
			return false;
	}

	public static boolean compareDaysLists(List<DayOfWeek> dbDays, List<DayOfWeek> prefDays){
		List<Long> dBTempIDs = new ArrayList<>();
		List<Long> prefTempIDs = new ArrayList<>();

		for(DayOfWeek d:dbDays){
			dBTempIDs.add(d.getId());
		}
		for(DayOfWeek d:prefDays){
			prefTempIDs.add(d.getId());
		}

		dBTempIDs.removeAll(prefTempIDs);

		if(dBTempIDs.size() == 0)
			return true;
		else
			return false;
	}

	public static boolean compareRefillLists(List<RefillReminder> dbRRs, List<RefillReminder> prefRRs){
		List<Long> dBTempIDs = new ArrayList<>();
		List<Long> prefTempIDs = new ArrayList<>();

		for(RefillReminder r:dbRRs){
			dBTempIDs.add(r.getId());
		}
		for(RefillReminder r:prefRRs){
			prefTempIDs.add(r.getId());
		}

		dBTempIDs.removeAll(prefTempIDs);

		if(dBTempIDs.size() == 0)
			return true;
		else
			return false;
	}

	/**
	 * Runs the same test, keyed by getAdherenceId, the id PrefManager also uses as the per-item
	 * adherence key.
	 */
	public static boolean compareAdherenceLists(List<Adherence> dbAdherences, List<Adherence> prefAdherences){
		List<Long> dBTempIDs = new ArrayList<>();
		List<Long> prefTempIDs = new ArrayList<>();

		for(Adherence a:dbAdherences){
			dBTempIDs.add(a.getAdherenceId());
		}
		for(Adherence a:prefAdherences){
			prefTempIDs.add(a.getAdherenceId());
		}

		dBTempIDs.removeAll(prefTempIDs);

		if(dBTempIDs.size() == 0)
			return true;
		else
			return false;
	}
}
