/*
 * Formats and parses UTC date strings through a new SimpleDateFormat on every call, always in
 * Locale.US and the UTC zone. It also moves one instant between calendars of different zones
 * without changing the moment.
 */
package com.welrafen.wbmdcommons.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts between calendars and the UTC strings the services store, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
 * (for example 2024-03-01T17:30:00.000Z).
 */
public class UTCConverter {

    public static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Locale.US keeps the digits and month names the same on every device, whatever its language.
     */
    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // The 'Z' in the pattern is only literal text, so the zone must be set here for the fields
        // to be written and read as UTC.
        format.setTimeZone(UTC);
        return format;
    }

    /**
     * The calendar's instant written in UTC.
     */
    public static String getUTCStringFromLocalCalendar(Calendar calendar) {
        return utcFormat(UTC_FORMAT).format(calendar.getTime());
    }

    /**
     * A UTC string in UTC_FORMAT read into a calendar in UTC.
     */
    public static Calendar getUtcCalendarFromUtcString(String utcString) throws ParseException {
        Calendar calendar = Calendar.getInstance(UTC);
        // Text not in UTC_FORMAT throws ParseException to the caller, unlike the pattern-based
        // method below, which returns null.
        calendar.setTime(utcFormat(UTC_FORMAT).parse(utcString));
        return calendar;
    }

    /**
     * The same instant in a calendar of the UTC zone.
     */
    public static Calendar getUtcCalendarFromLocalCalendar(Calendar calendar) {
        Calendar utc = Calendar.getInstance(UTC);
        utc.setTimeInMillis(calendar.getTimeInMillis());
        return utc;
    }

    /**
     * A UTC string in the given pattern read into a calendar of the device's zone; null when the
     * string is null or does not match.
     */
    public static Calendar getLocalCalendarFromUtcStringWithSimpleDateFormat(String utcString, String pattern) {
        if (utcString == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // The moment is kept and only the calendar's fields follow the local zone: for
            // example, 17:30Z reads as 12:30 at UTC-5.
            calendar.setTime(utcFormat(pattern).parse(utcString));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
