/*
 * Turns model objects, and lists of them, into JSON strings with Gson for storage in shared
 * preferences, where DBDeserializer reads them back. A default Gson is built on each call, so
 * Gson's default field mapping sets the format on both sides.
 */
package com.beltenex.wbmdrxreminders.db.sync;

import com.google.gson.Gson;
import com.beltenex.wbmdrxreminders.model.Adherence;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import java.util.List;

public class DBSerializer {

	public static String serializeReminder(Reminder reminder){
		Gson gson = new Gson();
		return gson.toJson(reminder);
	}

	/**
	 * A list becomes a JSON array, the form the list readers in DBDeserializer expect. A null list
	 * becomes the text "null".
	 */
	public static String serializeReminders(List<Reminder> reminders){
		Gson gson = new Gson();
		return gson.toJson(reminders);
	}

	public static String serializeDayOfWeek(DayOfWeek day){
		Gson gson = new Gson();
		return gson.toJson(day);
	}

	public static String serializeDaysOfWeek(List<DayOfWeek> daysOfWeek){
		Gson gson = new Gson();
		return gson.toJson(daysOfWeek);
	}

	public static String serializeTime(Time time){
		Gson gson = new Gson();
		return gson.toJson(time);
	}

	public static String serializeTimes(List<Time> times){
		Gson gson = new Gson();
		return gson.toJson(times);
	}

	public static String serializeRefillReminder(RefillReminder rr){
		Gson gson = new Gson();
		return gson.toJson(rr);
	}

	public static String serializeRefillReminders(List<RefillReminder> rrs){
		Gson gson = new Gson();
		return gson.toJson(rrs);
	}

	public static String serializeAdherence(Adherence a){
		Gson gson = new Gson();
		return gson.toJson(a);
	}

	public static String serializeAdherences(List<Adherence> as){
		Gson gson = new Gson();
		return gson.toJson(as);
	}

}
