/*
 * Converts and formats the reminder module's dates, times and weekday sets. Weekdays use
 * java.util.Calendar numbering, Sunday 1 through Saturday 7, and the Joda helpers map Joda's ISO
 * numbering, Monday 1 through Sunday 7, onto it. The weekday string builders and getDaysIntList
 * read only enabled DayOfWeek entries, in list order. Timestamps are written and parsed as UTC
 * text with milliseconds and a literal Z.
 */
package com.beltenex.wbmdrxreminders.util;

import android.annotation.SuppressLint;

import com.beltenex.wbmdrxreminders.db.DBConstants;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.Time;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.MutableDateTime;

@SuppressWarnings("ALL")

public class CalendarUtil {

	/**
	 * A null date gives a calendar set to the current moment.
	 */
	public static Calendar convertDateToCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTimeInMillis(date.getTime());
		}
		return calendar;
	}

	/**
	 * Puts the time's hour and minute on today's calendar and formats it in the default locale, so
	 * hour 14 and minute 5 give "2:05 PM" in English. A null time gives an empty string.
	 */
	public static String formatTimeString(Time time){
		String timeString = "";
		if (time != null) {
			Calendar calendarAux = Calendar.getInstance();
			calendarAux.set(Calendar.HOUR_OF_DAY, time.getHour());
			calendarAux.set(Calendar.MINUTE, time.getMinutes());
			SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
			Date dateAux = new Date();
			dateAux.setTime(calendarAux.getTimeInMillis());
			timeString = timeFormat.format(dateAux);
		}
		return timeString;
	}

	public static String formatDateString(Calendar cal) {

		String formattedDate = "";

		if (cal != null) {
			// Calendar.MONTH counts from 0, hence the +1. Nothing is zero-padded, so month field 2
			// and day 5 give "3/5/" followed by the year.
			int customCalMonth = cal.get(Calendar.MONTH) + 1;
			int customCalDay = cal.get(Calendar.DAY_OF_MONTH);
			int customCalYear = cal.get(Calendar.YEAR);

			formattedDate = String.format("%s/%s/%s",
					customCalMonth,
					customCalDay,
					customCalYear);
		}
		return formattedDate;
	}

	public static String formatDateTitleString(Calendar calendar) {

		String formattedDate = "";
		if (calendar != null) {
			// The result has full weekday and month names, a two-digit day and a four-digit year,
			// in the default locale.
			SimpleDateFormat timeFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
			Date dateAux = new Date();
			dateAux.setTime(calendar.getTimeInMillis());
			return timeFormat.format(dateAux);
		}
		return formattedDate;
	}

	public static boolean isSameDay(Calendar originalCal, Calendar anotherCal) {
		boolean isSame = false;
		if ((anotherCal != null) && (originalCal != null)) {
			// Era, year and day of year together identify a calendar day, each read in that
			// calendar's own time zone. A null argument on either side gives false.
			if ((anotherCal.get(Calendar.ERA) == originalCal.get(Calendar.ERA))
					&& (anotherCal.get(Calendar.YEAR) == originalCal.get(Calendar.YEAR))
					&& (anotherCal.get(Calendar.DAY_OF_YEAR) == originalCal.get(Calendar.DAY_OF_YEAR))) {
				isSame = true;
				return isSame;
			}
		}
		return isSame;
	}

	/**
	 * Mutates and returns the same calendar object. The millisecond field keeps its prior value.
	 */
	public static Calendar getStartForSelectedDay(Calendar calendar) {
		calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
		calendar.set(java.util.Calendar.MINUTE, 0);
		calendar.set(java.util.Calendar.SECOND, 0);
		return calendar;
	}

	/**
	 * Mutates and returns the same calendar, like the start method, and also leaves milliseconds
	 * as they were.
	 */
	public static Calendar getEndForSelectedDay(Calendar calendar) {
		calendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
		calendar.set(java.util.Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		return calendar;
	}
	
	/**
	 * Today's weekday comes from Calendar.DAY_OF_WEEK, so entries must use the same Sunday-first 1
	 * to 7 numbering. dowList must not be null, and an empty list gives false.
	 */
	public static boolean isTodayEnabled(List<DayOfWeek> dowList) {
		boolean isEnabled = false;
		Calendar calendar = Calendar.getInstance();
		int dayEnum = calendar.get(Calendar.DAY_OF_WEEK);
		for(DayOfWeek dow : dowList) {
			if(dow.getDayOfWeek() == dayEnum && dow.getIsEnabled() == DBConstants.ENABLED) {
				isEnabled = true;
			}
		}
		return isEnabled;
	}


	public static String getDayOfWeekString(List<DayOfWeek> dowList) {
		StringBuilder dowStrings = new StringBuilder();
		int daysSelected = 0;
		if(dowList != null){
			dowStrings.append('(');
			for (DayOfWeek dow : dowList) {

				//only include selected days
				if (dow.getIsEnabled() == DBConstants.ENABLED) {
					++daysSelected;
					// A length of 1 means only "(" is present, so the separator starts from the
					// second name; enabled Mon and Wed give "(Mon, Wed)". A null list gives "" and
					// a list with nothing enabled gives "()".
					if (dowStrings.length() > 1) {
						dowStrings.append(", ");
					}

					if (dow.getDayOfWeek() == 1) {
						dowStrings.append("Sun");
					}
					if (dow.getDayOfWeek() == 2) {
						dowStrings.append("Mon");
					}
					if (dow.getDayOfWeek() == 3) {
						dowStrings.append("Tues");
					}
					if (dow.getDayOfWeek() == 4) {
						dowStrings.append("Wed");
					}
					if (dow.getDayOfWeek() == 5) {
						dowStrings.append("Thurs");
					}
					if (dow.getDayOfWeek() == 6) {
						dowStrings.append("Fri");
					}
					if (dow.getDayOfWeek() == 7) {
						dowStrings.append("Sat");
					}

				}
			}
			dowStrings.append(')');
		}
		// Seven enabled entries turn the result into "(Daily)". It counts entries, not distinct
		// days.
		if (daysSelected == 7) {
			return "(Daily)";
		}
		return dowStrings.toString();
	}

	public static String getDayOfWeekUntilString(
			List<DayOfWeek> dowList,
			DateTime untilDate,
			int isUntilEnabled) {
		StringBuilder dowStrings = new StringBuilder();
		String untilString = "";
		int daysSelected = 0;
		if(dowList != null){
			for (DayOfWeek dow : dowList) {

				//only include selected days
				if (dow.getIsEnabled() == DBConstants.ENABLED) {
					++daysSelected;
					if(dowStrings.length() > 1) {
						dowStrings.append(", ");
					}

					if (dow.getDayOfWeek() == 1) {
						dowStrings.append("Sun");
					}
					if (dow.getDayOfWeek() == 2) {
						dowStrings.append("Mon");
					}
					if (dow.getDayOfWeek() == 3) {
						dowStrings.append("Tues");
					}
					if (dow.getDayOfWeek() == 4) {
						dowStrings.append("Wed");
					}
					if (dow.getDayOfWeek() == 5) {
						dowStrings.append("Thurs");
					}
					if (dow.getDayOfWeek() == 6) {
						dowStrings.append("Fri");
					}
					if (dow.getDayOfWeek() == 7) {
						dowStrings.append("Sat");
					}

				}
			}
		}

		// With seven enabled entries the result is "(Daily until M/dd/yy)" when until is on and a
		// date is given, else "(Daily)". With fewer, the names get " until " and the date when
		// until applies, then ")".
		if((isUntilEnabled == DBConstants.ENABLED) && (untilDate != null) && (daysSelected == 7)) {
			untilString= String.format("(Daily until %s)", untilDate.toString("M/dd/yy"));
		} else if((isUntilEnabled == DBConstants.ENABLED) && (untilDate != null) && (daysSelected != 7)) {
			untilString= String.format(" until %s", untilDate.toString("M/dd/yy"));
			dowStrings.append(untilString);
		} else {
			untilString = "(Daily)";
		}

		dowStrings.append(')');
		if (daysSelected == 7) {
			return untilString;
		}
		return dowStrings.toString();
	}

	/**
	 * Keeps each enabled day number from 1 to 7 in list order. Other numbers are dropped, and an
	 * enabled day listed twice appears twice.
	 */
	public static List<Integer> getDaysIntList(List<DayOfWeek> dowList) {
		List<Integer> dayOfWeekList = new ArrayList<Integer>();
		if(dowList != null) {
			for(DayOfWeek dow : dowList){
				if (dow.getIsEnabled() == DBConstants.ENABLED) {
					if(dow.getDayOfWeek() == 1){
						dayOfWeekList.add(1);
					}
					if(dow.getDayOfWeek() == 2){
						dayOfWeekList.add(2);
					}
					if(dow.getDayOfWeek() == 3){
						dayOfWeekList.add(3);
					}
					if(dow.getDayOfWeek() == 4){
						dayOfWeekList.add(4);
					}
					if(dow.getDayOfWeek() == 5){
						dayOfWeekList.add(5);
					}
					if(dow.getDayOfWeek() == 6){
						dayOfWeekList.add(6);
					}
					if(dow.getDayOfWeek() == 7){
						dayOfWeekList.add(7);
					}
				}
			}
		}

		return dayOfWeekList;
	}

	/**
	 * Sunday, which is ISO 7, maps to 1, and every other day moves up by one, so Monday 1 becomes
	 * 2 and Saturday 6 becomes 7.
	 */
	public static int convertISODayOfWeekToUSA(MutableDateTime currentDate) {
		int usDayOfWeek = 0;
		int testDay = currentDate.getDayOfWeek();
		if (testDay == 7) {
			usDayOfWeek = 1;
			return usDayOfWeek;
		} else {
			usDayOfWeek = currentDate.getDayOfWeek() + 1;
		}
		return usDayOfWeek;
	}

	@SuppressLint("SimpleDateFormat")
	public static String currentDateToString(){
		// The Z is a quoted literal, so the text is correct only because the formatter's zone is
		// set to UTC next.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(new Date());
	}


	public static Date getDateFromISO8601(String input) throws java.text.ParseException {
		// A null or unparsable input falls back to ten years after now. Parse failures are caught
		// below, so the declared ParseException does not escape from this path.
		Calendar future = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		future.add(Calendar.YEAR, 10);
		Date defaultDate = future.getTime();

		if (input == null) {
			return defaultDate;
		}

		try {
			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			return sdf.parse(input);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			return defaultDate;
		}
	}

	public static int daysBetween(DateTime startDate, DateTime endDate) {
		// Converting to LocalDate drops the time of day, so the result counts date changes in each
		// DateTime's own zone. It is negative when endDate comes first.
		return Days.daysBetween(new LocalDate(startDate), new LocalDate(endDate)).getDays();
	}

	public static int daysBetweenEndInclusive(DateTime startDate, DateTime endDate){
		// Both ends are counted, so the same date gives 1 and consecutive dates give 2.
		return daysBetween(startDate, endDate) + 1;
	}

	/**
	 * Uses the same Sunday-first mapping as convertISODayOfWeekToUSA, for an immutable DateTime.
	 */
	public static int getMrWeekdayFromJoda(DateTime dateTime) {
		if(dateTime.getDayOfWeek() == 7){
			return 1;
		} else {
			return dateTime.getDayOfWeek() + 1;
		}
	}

	/**
	 * Takes a zero-based month as Calendar.MONTH returns it. Any value outside the listed cases,
	 * including out-of-range ones, returns 31.
	 */
	public static int getLastDayOfMonth(int month) {
		switch(month){
			case 3://april
			case 5://june
			case 8://september
			case 10://november
				return 30;
			case 1://february
				//leap years are not handled
				return 28;
			default:
				return 31;
		}
	}


}
