/*
 * Upgrades the reminder, time and adherence data kept as JSON lists in shared preferences so it
 * fits later data versions. Each upgrade step reads a list through PrefManager, edits the model
 * objects in place and writes the whole list back under the same key. Version 5 uses the three
 * getUpdated methods, which fill the version, deleted flag, GUID and created and updated dates
 * where they are still unset. Those methods return null instead of an empty list when there is
 * nothing to update, and updatePapixFieldsAndGuidInPrefs skips the write in that case.
 */
package com.beltenex.wbmdrxreminders.db.migrations;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.db.DBConstants;
import com.beltenex.wbmdrxreminders.db.sync.PrefManager;
import com.beltenex.wbmdrxreminders.model.Adherence;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;
import com.beltenex.wbmdrxreminders.util.CalendarUtil;
import com.beltenex.wbmdrxreminders.util.GuidUtilKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DataBaseMigrator {

	/**
	 * Gives each stored time that has no local time zone the device's current default zone ID,
	 * such as "Europe/London". Times that already carry a zone are left alone.
	 */
	public static void upgradeToVersion4(Context context){
		List<Time> times = PrefManager.readTimesFromPrefs(context);

		TimeZone tz = Calendar.getInstance().getTimeZone();
		String timeZoneString = tz.getID();

		if(times != null) {
			for(Time item : times){
				if(item != null && item.getTimeZoneLocal() == null) {
					item.setTimeZoneLocal(timeZoneString);
				}
			}
			PrefManager.writeTimesToPrefs(context,times);
		}
	}

	/**
	 * Folds each reminder's unit into its dosage text. Dosage "10" with unit "mg" becomes "10 mg",
	 * and both empty becomes the not_specified string resource. Any other mix, such as one empty
	 * or either null, is kept as it was, and the unit field itself is not cleared.
	 */
	public static void upgradeToVersion3(Context context, SQLiteDatabase mDatabase){
		List<Reminder> reminders = PrefManager.readRemindersFromPrefs(context);

		if(reminders != null){
			List<Reminder> newReminders = new ArrayList<Reminder>();
			for(Reminder item : reminders){
				String dosage = item.getDosage();
				String unit = item.getDosageUnit();

				if(dosage != null && unit != null){
					if(!dosage.isEmpty() && !unit.isEmpty()){
						dosage = dosage + " " + unit;
						item.setDosage(dosage);
					}else if(dosage.isEmpty() && unit.isEmpty()){
						dosage = context.getString(R.string.not_specified);
						item.setDosage(dosage);
					}
				}
				newReminders.add(item);
				// Runs once per item and stores the items handled so far each time, so the last
				// pass stores the full list. An empty stored list is never rewritten.
				PrefManager.writeRemindersToPrefs(context,newReminders);
			}
		}
	}

	public static void upgradeToVersion5(Context context){
		if(context == null)
			return;

		List<Reminder> reminders = PrefManager.readRemindersFromPrefs(context);
		updatePapixFieldsAndGuidInPrefs(context, reminders);
	}

	/**
	 * Migrates reminders, then times, then adherences, each read and written on its own. A null or
	 * empty result leaves that stored list untouched.
	 */
	private static void updatePapixFieldsAndGuidInPrefs(Context context, List<Reminder> reminders) {
		// update reminders in prefs
		List<Reminder> updatedReminders = getUpdatedReminderData(context, reminders);
		if(updatedReminders != null && !updatedReminders.isEmpty()){
			PrefManager.writeRemindersToPrefs(context, updatedReminders);
		}

		List<Time> time = PrefManager.readTimesFromPrefs(context);
		List<Time> updatedTimes = getUpdatedTimeData(context, time);
		if(updatedTimes != null && !updatedTimes.isEmpty()){
			PrefManager.writeTimesToPrefs(context, updatedTimes);
		}

		// update adherence in prefs
		List<Adherence> adherences = PrefManager.readAdherencesFromPrefs(context);
		List<Adherence> updatedAdherences = getUpdatedAdherenceData(context, adherences);
		if(updatedAdherences != null && !updatedAdherences.isEmpty()){
			PrefManager.writeAdherencesToPrefs(context, updatedAdherences);
		}
	}

	/**
	 * Changes each reminder in place and returns a new list holding the same objects. It returns
	 * null for a null context or a null or empty list. Version 0 becomes 1. A deleted value of 0
	 * becomes PAPIX_ACTIVE when isActive equals ENABLED, and PAPIX_DELETED otherwise. A missing
	 * GUID, created date or update date is generated.
	 */
	public static List<Reminder> getUpdatedReminderData(Context context, List<Reminder> reminders){
		if(context == null)
			return null;

		if(reminders != null && !reminders.isEmpty()) {

			List<Reminder> newReminders = new ArrayList<Reminder>();
			for (Reminder reminder : reminders) {
				if (reminder.getVersion() == 0)
					reminder.setVersion(1);
				if (reminder.isDeleted() == 0)
					reminder.setDeleted(reminder.isActive() == DBConstants.ENABLED ? DBConstants.PAPIX_ACTIVE : DBConstants.PAPIX_DELETED);
				if (reminder.getGUID() == null) {
					// If GUID generation throws, the error is logged, and the reminder keeps a
					// null GUID but is still added to the result.
					try {
						reminder.setGUID(GuidUtilKt.generateGUID());
					} catch (Exception e) {
						Trace.e("guid","Error generating GUID "+e.getMessage());
						e.printStackTrace();
					}
				}
				if (reminder.getCreatedDate() == null)
					reminder.setCreatedDate(CalendarUtil.currentDateToString());
				if (reminder.getUpdateDate() == null)
					reminder.setUpdateDate(CalendarUtil.currentDateToString());

				newReminders.add(reminder);
			}

			return newReminders;
		}
		return null;
	}

	/**
	 * Follows the same steps as for reminders, with two differences. The deleted value is reset to
	 * 0 on every adherence whatever it held before, and a failed GUID generation is only printed,
	 * not sent to Trace.
	 */
	public static List<Adherence> getUpdatedAdherenceData(Context context, List<Adherence> adherences){
		if(context == null)
			return null;

		if(adherences != null && !adherences.isEmpty()) {
			List<Adherence> newAds = new ArrayList<Adherence>();
			for (Adherence ad : adherences) {
				if (ad.getVersion() == 0)
					ad.setVersion(1);
				ad.setDeleted(0);
				if (ad.getGUID() == null) {
					try {
						ad.setGUID(GuidUtilKt.generateGUID());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (ad.getCreatedDate() == null)
					ad.setCreatedDate(CalendarUtil.currentDateToString());
				if (ad.getUpdateDate() == null)
					ad.setUpdateDate(CalendarUtil.currentDateToString());

				newAds.add(ad);
			}

			return newAds;
		}
		return null;
	}

	public static List<Time> getUpdatedTimeData(Context context, List<Time> times){
		if(context == null)
			return null;

		if(times != null && !times.isEmpty()) {

			List<Time> newTimes = new ArrayList<Time>();
			for (Time time : times) {
				if (time.getVersion() == 0)
					time.setVersion(1);
				// Unlike the reminder step, the active test here compares isActive with
				// DBConstants.ACTIVE rather than ENABLED.
				if (time.isDeleted() == 0)
					time.setDeleted(time.isActive() == DBConstants.ACTIVE ? DBConstants.PAPIX_ACTIVE : DBConstants.PAPIX_DELETED);
				if (time.getGUID() == null) {
					try {
						time.setGUID(GuidUtilKt.generateGUID());
					} catch (Exception e) {
						Trace.e("guid","Error generating GUID "+e.getMessage());
						e.printStackTrace();
					}
				}
				if (time.getCreatedDate() == null)
					time.setCreatedDate(CalendarUtil.currentDateToString());
				if (time.getUpdateDate() == null)
					time.setUpdateDate(CalendarUtil.currentDateToString());

				newTimes.add(time);
			}

			return newTimes;
		}
		return null;
	}
}
