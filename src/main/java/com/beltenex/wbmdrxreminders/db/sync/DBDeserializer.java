/*
 * Turns JSON strings read from shared preferences back into model objects, or lists of them, with
 * Gson; it is the reverse of DBSerializer. Each call builds a fresh Gson, so calls share no state.
 */
package com.beltenex.wbmdrxreminders.db.sync;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltenex.wbmdrxreminders.model.Adherence;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

import java.util.ArrayList;
import java.util.List;

public class DBDeserializer {

	/**
	 * Gson returns null for a null or empty string, so a missing stored entry comes back as null.
	 */
	public static Reminder deserializeReminder(String jsonReminder){
		Gson gson = new Gson();
		return gson.fromJson(jsonReminder, Reminder.class);
	}

	public static List<Reminder> deserializeReminders(String jsonRem){
		Gson gson = new Gson();
		List<Reminder> listOfReminders = new ArrayList<>();
		// The anonymous TypeToken subclass keeps the element type List<Reminder> at runtime, which
		// Gson needs to build Reminder objects rather than generic maps. The input must be a JSON
		// array: for null or empty input Gson returns null, and addAll then throws a
		// NullPointerException. Copying gives the caller an ArrayList.
		listOfReminders.addAll((List<Reminder>) gson.fromJson(jsonRem, new TypeToken<List<Reminder>>() {
		}.getType()));
		return listOfReminders;
	}

	public static DayOfWeek deserializeDayOfWeek(String jsonDay){
		Gson gson = new Gson();
		return gson.fromJson(jsonDay, DayOfWeek.class);
	}

	public static List<DayOfWeek> deserializeDaysOfWeek(String jsonDays){
		Gson gson = new Gson();
		List<DayOfWeek> listOfDaysOfWeek = new ArrayList<>();
		// Uses the same pattern as deserializeReminders, with DayOfWeek as the element type.
		listOfDaysOfWeek.addAll((List<DayOfWeek>) gson.fromJson(jsonDays, new TypeToken<List<DayOfWeek>>() {
		}.getType()));
		return listOfDaysOfWeek;
	}

	public static Time deserializeTime(String jsonTime){
		Gson gson = new Gson();
		return gson.fromJson(jsonTime, Time.class);
	}

	public static List<Time> deserializeTimes(String jsonTimes){
		Gson gson = new Gson();
		List<Time> listOfTimes = new ArrayList<>();
		listOfTimes.addAll((List<Time>) gson.fromJson(jsonTimes, new TypeToken<List<Time>>() {
		}.getType()));
		return listOfTimes;
	}

	public static RefillReminder deserializeRefillReminder(String jsonRR){
		Gson gson = new Gson();
		return gson.fromJson(jsonRR, RefillReminder.class);
	}


	public static List<RefillReminder> deserializeRefillReminders(String jsonRR){
		Gson gson = new Gson();
		List<RefillReminder> listOfRR = new ArrayList<>();
		listOfRR.addAll((List<RefillReminder>) gson.fromJson(jsonRR, new TypeToken<List<RefillReminder>>() {
		}.getType()));
		return listOfRR;
	}

	public static Adherence deserializeAdherence(String jsonAdh){
		Gson gson = new Gson();
		return gson.fromJson(jsonAdh, Adherence.class);
	}

	public static List<Adherence> deserializeAdherences(String jsonAds){
		Gson gson = new Gson();
		List<Adherence> listOfAdh = new ArrayList<>();
		listOfAdh.addAll((List<Adherence>) gson.fromJson(jsonAds, new TypeToken<List<Adherence>>() {
		}.getType()));
		return listOfAdh;
	}
}
