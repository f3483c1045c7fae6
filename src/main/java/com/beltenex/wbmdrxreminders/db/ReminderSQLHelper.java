/*
 * Keeps medication reminders, their scheduled times, the weekday flags for each time, adherence
 * records and refill settings in one local SQLite file through Android's SQLiteOpenHelper. Callers
 * share one helper obtained from getInstance. onCreate builds the five tables, and onUpgrade
 * migrates older files step by step; version 4 deletes inactive rows and adds GUID and sync
 * columns (papixId, version, isDeleted, createdDate, updateDate, userId). Writes go through
 * private builders that turn a model object into ContentValues, and reads copy each cursor column
 * back into a new model object; reading a Time through getTimeFromCursor also loads its day rows
 * with a second query. Rows point to each other by integer ids (reminderId, timeId or timesId,
 * daysId) and by GUID text (reminderGuid, scheduleGuid, adherenceGuid). Some methods work on a
 * database the caller passes in; the rest open the helper's own readable or writable database.
 */
package com.beltenex.wbmdrxreminders.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.wbmdrxreminders.model.Adherence;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.model.PapixContract;
import com.beltenex.wbmdrxreminders.model.RefillReminder;
import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;
import com.beltenex.wbmdrxreminders.util.ConverterIsoToCustomUTC;
import com.beltenex.wbmdrxreminders.util.DosageUtil;
import com.beltenex.wbmdrxreminders.util.GuidUtilKt;
import com.beltenex.wbmdrxreminders.util.Trace;
import com.beltenex.wbmdrxreminders.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.MutableDateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Holds every table and column name as a constant so that the create statements, the migrations
 * and the read and write methods all use the same spelling; the public constants let other classes
 * build their own queries against these tables.
 */
public class ReminderSQLHelper extends SQLiteOpenHelper {
    /**
     * Tag passed to Trace by createDay and createDayForTime when they log the ContentValues they
     * are about to insert.
     */
    private static final String LOG = "ReminderDatabaseHelper";

    /**
     * Shared helper built on the first getInstance call. destroyInstance sets it back to null,
     * which makes the next getInstance build a fresh helper.
     */
    private static ReminderSQLHelper mInstance = null;
    /**
     * Tag used when the adherence lookups log an exception they caught while reading a row.
     */
    private static final String TAG = ReminderSQLHelper.class.getSimpleName();
    //DATABASE IVARS
    @SuppressWarnings("unused")
    private Context mContext = null;

    // Database Version
    private static final int DATABASE_VERSION = 4;

    // Database Name
    public static final String DATABASE_NAME = "wbmdrxreminders.db";

    // Table Names
    public static final String TABLE_REMINDER = "reminder";
    /**
     * Child of reminder: each times row carries the reminderId of its reminder and its own
     * schedule GUID.
     */
    public static final String TABLE_TIMES = "times";
    /**
     * Child of times: each days row holds one weekday number and an enabled flag for one time.
     */
    public static final String TABLE_DAYS = "days";
    /**
     * Adherence rows point to a time, a day row and a reminder by id, and to a time by
     * scheduleGuid after version 4.
     */
    public static final String TABLE_ADHERENCE = "adherence";
    /**
     * One refill row per reminder is the pattern that createPapixContract writes, linked through
     * reminderId.
     */
    public static final String TABLE_REFILL_REMINDER = "refillReminder";
    /**
     * SQLite's own bookkeeping table that stores the last AUTOINCREMENT value handed out for each
     * table; removeLocalData clears it so ids restart from 1.
     */
    public static final String TABLE_SQLITE_SEQUENCE = "sqlite_sequence";

    // Common column names
    public static final String KEY_ID = "id";
    /**
     * Primary key of the times table. Other tables store the same value under timeId (adherence)
     * or timesId (days).
     */
    public static final String KEY_TIMES_ID = "keyTimesId";
    /**
     * The text is the same as COLUMN_DAYS_ID, so readers that fetch KEY_DAYS_ID from an adherence
     * cursor get the adherence row's daysId column.
     */
    public static final String KEY_DAYS_ID = "daysId";
    public static final String KEY_ADHERENCE_ID = "adherenceId";
    /**
     * Primary key of the refill table; updateRefillReminder uses it when the model carries a
     * nonzero id.
     */
    public static final String KEY_REFILL_REMINDER_ID = "refillId";

    // REMINDER Table - column names
    public static final String COLUMN_DRUG_NAME = "drugName";
    public static final String COLUMN_DRUG_ID = "drugId";
    /**
     * Since the version 3 migration this column holds the quantity and unit together, for example
     * "10 mg", while dosageUnit still holds the unit alone.
     */
    public static final String COLUMN_DOSAGE = "dosage";
    public static final String COLUMN_DOSAGE_UNIT = "dosageUnit";
    public static final String COLUMN_DRUG_TAG = "drugTag";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_MONO_ID = "monoId";
    /**
     * The text "enabled" is also used by COLUMN_DAY_ENABLED, so this constant names the enabled
     * column of both the reminder and the days tables.
     */
    public static final String COLUMN_ENABLED = "enabled";
    /**
     * Compared with DBConstants.ACTIVE and DBConstants.INACTIVE by the active-reminder queries and
     * by the version 4 cleanup.
     */
    public static final String COLUMN_REMINDER_STATUS = "reminderStatus";
    /**
     * Read into the model by the reminder readers and written by getReminderContentValues next to
     * the photo column.
     */
    public static final String COLUMN_PHOTO_NAME = "photoName";

    // Refill TABLE - column names
    public static final String COLUMN_REFILL_REMINDER_SET = "refillReminderSet";
    /**
     * Refill columns are read and written only as whole numbers through getInt and put of the
     * model's values; no arithmetic on them happens here.
     */
    public static final String COLUMN_PILLS_PER_BOTTLE = "pillsPerBottle";
    public static final String COLUMN_PILLS_PER_DOSE = "pillsPerDose";
    public static final String COLUMN_PILLS_SEND_REMINDER_AT = "pillsSendReminderAt";
    public static final String COLUMN_LAST_REFILL_DATE = "lastRefillDate";
    public static final String COLUMN_PILLS_REMAINING = "pillsRemaining";

    // TIME Table - column names
    public static final String COLUMN_REMINDER_ID = "reminderId";
    /**
     * Hour and minute are read only by the version 4 migration, which folds them into a UTC start
     * date; getTimeContentValues does not write them.
     */
    private static final String COLUMN_HOUR = "hour";
    private static final String COLUMN_MINUTES = "minutes";
    /**
     * Holds the text returned by Time.printEndDateUTC, or "" when the migration could not convert
     * the old value.
     */
    public static final String COLUMN_END_DATE = "endDate";
    public static final String COLUMN_END_DATE_ENABLED = "endDateEnabled";
    /**
     * Stored as UTC ISO text, so getTimesActiveWithinRange and the ORDER BY clauses can compare
     * and sort it as plain strings.
     */
    public static final String COLUMN_START_DATE = "startDate";
    /**
     * Compared with DBConstants.ACTIVE and DBConstants.INACTIVE; createTime and createTimes force
     * it to ACTIVE on insert.
     */
    public static final String COLUMN_TIME_STATUS = "timeStatus";
    private static final String COLUMN_TIME_IN_UTC = "timeInUtc";

    // DAYS TABLE - column names
    public static final String COLUMN_DAY_OF_WEEK = "dayOfWeek";
    /**
     * Column of the adherence table that stores the keyTimesId of the time the record belongs to.
     */
    public static final String COLUMN_TIME_ID = "timeId";
    /**
     * Same text as COLUMN_ENABLED, which is why getAllDays can read the days table's flag through
     * COLUMN_ENABLED.
     */
    public static final String COLUMN_DAY_ENABLED = "enabled";

    // ADHERENCE TABLE - column names
    public static final String COLUMN_STATUS = "status";
    /**
     * Holds ISO-8601 text: getAdherenceContentValues writes actionDate.toString() and the readers
     * parse it with Joda.
     */
    public static final String COLUMN_DATE_TIME = "dateTime";
    public static final String COLUMN_DAYS_ID = "daysId";
    /**
     * Column of the days table that stores the keyTimesId of the owning time; getDays and getDay
     * filter on it.
     */
    public static final String COLUMN_TIMES_ID = "timesId";

    /**
     * Holds a Joda time zone id text; the version 4 migration fills it with the device's default
     * zone id for every existing time row.
     */
    public static final String COLUMN_TIME_ZONE_LOCAL = "TIMEZONE_LOCAL";

    /**
     * Reminder rows keep their own GUID here, and times rows keep a copy of their reminder's GUID
     * in a column with the same name.
     */
    public static final String COLUMN_REMINDER_GUID = "reminderGuid";
    /**
     * Own GUID of an adherence row; getAdherenceByGUID and updatePapiId look rows up by it.
     */
    public static final String COLUMN_ADHERENCE_GUID = "adherenceGuid";
    /**
     * Own GUID of a times row, and in the adherence table the GUID of the time the record belongs
     * to.
     */
    public static final String COLUMN_SCHEDULE_GUID = "scheduleGuid";

    //Papi column
    public static final String COLUMN_PAPIX_ID = "papixId";
    /**
     * Added by migration with default 1, so every migrated row starts at version 1.
     */
    public static final String COLUMN_VERSION = "version";
    /**
     * Compared with DBConstants.PAPIX_ACTIVE in getActiveAdherencesForActiveTimeWithinRange;
     * migrated rows get DBConstants.IS_NOT_DELETED_PAPI as their default.
     */
    public static final String COLUMN_IS_DELETED = "isDeleted";
    public static final String COLUMN_CREATED_DATE = "createdDate";
    public static final String COLUMN_UPDATE_DATE = "updateDate";
    public static final String COLUMN_USER_ID = "userId";

    // REMINDER Table - create table statement
    public static final String CREATE_TABLE_REMINDER = "CREATE TABLE "
            + TABLE_REMINDER + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_DRUG_NAME + " TEXT, " + COLUMN_DRUG_ID + " TEXT, " + COLUMN_DOSAGE + " TEXT, "
            + COLUMN_DOSAGE_UNIT + " TEXT, " + COLUMN_DRUG_TAG + " TEXT, " + COLUMN_PHOTO + " TEXT, "
            + COLUMN_MONO_ID + " TEXT, " + COLUMN_ENABLED + " INTEGER, " + COLUMN_REMINDER_STATUS + " INTEGER, "
            + COLUMN_PHOTO_NAME + " TEXT, " + COLUMN_REMINDER_GUID + " TEXT, "
            + COLUMN_PAPIX_ID + " TEXT, " + COLUMN_VERSION + " INTEGER, " + COLUMN_IS_DELETED + " INTEGER, "
            + COLUMN_CREATED_DATE + " TEXT, " + COLUMN_UPDATE_DATE + " TEXT, " + COLUMN_USER_ID + " TEXT "
            + ")";

    //Refill Reminder Table - create table statement
    public static final String CREATE_TABLE_REFILL_REMINDER = "CREATE TABLE "
            + TABLE_REFILL_REMINDER + "(" + KEY_REFILL_REMINDER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_REMINDER_ID + " INTEGER, " + COLUMN_PILLS_PER_BOTTLE + " INTEGER, "
            + COLUMN_PILLS_PER_DOSE + " INTEGER, " + COLUMN_PILLS_SEND_REMINDER_AT + " INTEGER, "
            + COLUMN_REFILL_REMINDER_SET + " INTEGER, " + COLUMN_LAST_REFILL_DATE + " TEXT, "
            + COLUMN_PILLS_REMAINING + " INTEGER," + " FOREIGN KEY "
            + "(" + COLUMN_REMINDER_ID + ") REFERENCES " + TABLE_REMINDER + "(" + KEY_ID + ")"
            +  ")";

    // TIMES Table - create table statement
    private static final String CREATE_TABLE_TIMES = "CREATE TABLE "
            + TABLE_TIMES + "(" + KEY_TIMES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_REMINDER_ID + " INTEGER, " + COLUMN_DRUG_ID + " INTEGER, "
            + COLUMN_TIME_IN_UTC + " TEXT, " + COLUMN_HOUR + " TEXT, "
            + COLUMN_MINUTES + " MINUTES, " + COLUMN_END_DATE + " TEXT, "
            + COLUMN_END_DATE_ENABLED + " INTEGER, " + COLUMN_START_DATE + " TEXT, "
            + COLUMN_TIME_STATUS + " INTEGER, " + COLUMN_TIME_ZONE_LOCAL
            + " TEXT, "+ COLUMN_REMINDER_GUID + " TEXT, "+ COLUMN_SCHEDULE_GUID + " TEXT, "
            + COLUMN_PAPIX_ID + " TEXT, " + COLUMN_VERSION + " INTEGER, " + COLUMN_IS_DELETED + " INTEGER, "
            + COLUMN_CREATED_DATE + " TEXT, " + COLUMN_UPDATE_DATE + " TEXT, " + COLUMN_USER_ID + " TEXT,"
            + " FOREIGN KEY "
            + "(" + COLUMN_REMINDER_ID + ") REFERENCES " + TABLE_REMINDER + "(" + KEY_ID + ")"
            +  ")";

    // DAYS Table - create table statement
    private static final String CREATE_TABLE_DAYS = "CREATE TABLE "
            + TABLE_DAYS + "(" + KEY_DAYS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_DAY_OF_WEEK + " INTEGER, " + COLUMN_DAY_ENABLED
            + " INTEGER, " + COLUMN_TIMES_ID + " INTEGER," + " FOREIGN KEY "
            + "(" + COLUMN_TIMES_ID + ") REFERENCES " + TABLE_REMINDER + "(" + KEY_TIMES_ID + ") "
            +  ")";

    //ADHERENCE table - create table statement
    private static final String CREATE_TABLE_ADHERENCE = "CREATE TABLE "
            + TABLE_ADHERENCE + "(" + KEY_ADHERENCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_STATUS + " INTEGER, " + COLUMN_DATE_TIME + " TEXT, "
            + COLUMN_TIME_ID + " INTEGER, " + COLUMN_DAYS_ID + " INTEGER, "
            + COLUMN_REMINDER_ID + " INTEGER, " + COLUMN_SCHEDULE_GUID + " TEXT, "
            + COLUMN_ADHERENCE_GUID + " TEXT, " + COLUMN_PAPIX_ID + " TEXT, "
            + COLUMN_VERSION + " INTEGER, "+ COLUMN_IS_DELETED + " INTEGER, "
            + COLUMN_CREATED_DATE + " TEXT, " + COLUMN_UPDATE_DATE + " TEXT, "
            + COLUMN_USER_ID + " TEXT,"
            + " FOREIGN KEY "
            + "(" + COLUMN_TIME_ID + ") REFERENCES " + TABLE_TIMES + "(" + KEY_TIMES_ID + ") " + ","
            + "FOREIGN KEY "
            + "(" + COLUMN_DAYS_ID + ") REFERENCES " + TABLE_TIMES + "(" + COLUMN_DAYS_ID + ") "
            +  ")";

    /**
     * Returns the shared helper and builds it with the given context on the first call; later
     * calls ignore their context argument and return the existing object until destroyInstance
     * clears it.
     */
    public static ReminderSQLHelper getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new ReminderSQLHelper(ctx);
        }

        return mInstance;
    }

    /**
     * Private so that instances come only from getInstance. SQLiteOpenHelper opens the file named
     * by DATABASE_NAME lazily and calls onCreate for a new file or onUpgrade when the stored
     * version is below DATABASE_VERSION (4).
     */
    private ReminderSQLHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    /**
     * Closes the shared instance held in the static field rather than the receiver, and does
     * nothing when that field is null.
     */
    public void closeDB() {
        if (mInstance != null) {
            mInstance.close();
        }
    }

    /**
     * Clears only the static reference; the database is not closed here, so a caller that wants it
     * released must call closeDB as well.
     */
    public void destroyInstance()
    {
        mInstance = null;
    }

    /**
     * Creates the tables in parent-first order: reminder, times, days, adherence, then refill. A
     * new file gets all current columns straight from the create statements, so onUpgrade is not
     * run for it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating required tables
        db.execSQL(CREATE_TABLE_REMINDER);
        db.execSQL(CREATE_TABLE_TIMES);
        db.execSQL(CREATE_TABLE_DAYS);
        db.execSQL(CREATE_TABLE_ADHERENCE);
        db.execSQL(CREATE_TABLE_REFILL_REMINDER);
        // Turns on SQLite foreign key enforcement for the connection that SQLiteOpenHelper handed
        // to onCreate.
        db.execSQL("PRAGMA foreign_keys = ON;");
    }

    /**
     * Upgrade steps are chained rather than exclusive: a version 2 file runs the version 3 step
     * and then the version 4 step, while a version 3 file runs only the version 4 step. A null
     * database returns without changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db == null) {
            return;
        }
        if (oldVersion < 3) {
            upgradeToVersion3(db);
        }
        if (oldVersion < 4) {
            upgradeToVersion4(db);
        }
    }

    /**
     * Merges the dosage and unit columns into the dosage column. A row with dosage "10" and unit
     * "mg" becomes dosage "10 mg" with the unit unchanged; rows where both are empty become "Not
     * Specified".
     */
    private void upgradeToVersion3(SQLiteDatabase db) {
        // The selection skips rows where either column is "", and also rows where either is NULL,
        // because in SQL a comparison with NULL is never true.
        Cursor cursor = db.query(TABLE_REMINDER,
                new String[]{
                        KEY_ID,
                        COLUMN_DOSAGE,
                        COLUMN_DOSAGE_UNIT,
                        COLUMN_DRUG_TAG    // not used
                },
                COLUMN_DOSAGE + " != ? AND " + COLUMN_DOSAGE_UNIT + " != ?",
                new String[]{"",""},
                null,
                null,
                null);
        // One ContentValues and one StringBuilder are reused for every row, which is why both are
        // reset at the end of each pass.
        ContentValues values = new ContentValues();
        StringBuilder builder = new StringBuilder();
        while (cursor != null && cursor.moveToNext())
        {
            // The id is read as text because it is only used as a bind argument for the update
            // below.
            String id = cursor.getString(cursor.getColumnIndex(KEY_ID));
            String dosage = cursor.getString(cursor.getColumnIndex(COLUMN_DOSAGE));
            String unit = cursor.getString(cursor.getColumnIndex(COLUMN_DOSAGE_UNIT));

            builder.append(dosage);
            builder.append(' ');
            builder.append(unit);

            values.put(COLUMN_DOSAGE, builder.toString());

            db.update(TABLE_REMINDER,
                    values,
                    KEY_ID + "= ?",
                    new String[]{id});
            // Clears the builder and the values so the next row's dosage does not start with this
            // row's text.
            builder.setLength(0);
            values.clear();
        }
        if (cursor != null)
        {
            cursor.close();
        }

        // 2: mark empty dosage as Not Specified
        values.put(COLUMN_DOSAGE, "Not Specified");
        db.update(TABLE_REMINDER,
                values,
                COLUMN_DOSAGE + "= ? AND " + COLUMN_DOSAGE_UNIT + "= ?",
                new String[]{"", ""});
    }

    /**
     * Order matters: inactive rows are deleted first so no GUIDs are made for them. Reminder rows
     * get their GUIDs before times copy reminderGuid from them, and times get scheduleGuid before
     * adherence rows copy it. The single timestamp gives all three tables the same createdDate and
     * updateDate.
     */
    private void upgradeToVersion4(SQLiteDatabase db) {

        deleteMarkedDataV4(db);

        DateTime now = new DateTime();
        updateReminderTable(db, now);
        updateTimeTable(db, now);
        updateAdherenceTable(db, now);
    }

    /**
     * Child rows are removed before the parent rows, because each child check looks up its
     * parent's status; once the inactive reminders and times are deleted, those lookups would find
     * nothing to match.
     */
    private void deleteMarkedDataV4(SQLiteDatabase db) {
        deleteInactiveRefills(db);
        deleteInactiveAdherences(db);
        deleteInactiveDays(db);
        db.delete(TABLE_REMINDER, COLUMN_REMINDER_STATUS + "=" + DBConstants.INACTIVE, null);
        db.delete(TABLE_TIMES, COLUMN_TIME_STATUS + "=" + DBConstants.INACTIVE, null);
        // Adherence rows with status value 2 are deleted outright, apart from the parent-based
        // check in deleteInactiveAdherences.
        db.delete(TABLE_ADHERENCE, COLUMN_STATUS + "=2", null);
    }

    /**
     * Collects the day rows whose time row is INACTIVE and then deletes them. Each day costs one
     * extra query on the times table, with the time id passed as a bind argument.
     */
    private void deleteInactiveDays(SQLiteDatabase db) {
        Cursor cursor = db.query(TABLE_DAYS,
                new String[]{ KEY_DAYS_ID, COLUMN_TIMES_ID },
                null,
                null,
                null,
                null,
                null);
        // Built once outside the loop; the status is written into the text and only the time id
        // changes between queries.
        String selection = KEY_TIMES_ID + "=? AND " +
                COLUMN_TIME_STATUS + "=" + Integer.toString(DBConstants.INACTIVE);
        // Ids are gathered first and deleted only after the outer cursor is closed, so rows are
        // never removed from the table while it is still being walked.
        List<String> daysDeleted = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()) {
            String dayId = cursor.getString(cursor.getColumnIndex(KEY_DAYS_ID));
            String timeId = cursor.getString(cursor.getColumnIndex(COLUMN_TIMES_ID));

            Cursor cursorTime = db.query(TABLE_TIMES,
                    new String[]{
                            KEY_TIMES_ID,
                            COLUMN_TIME_STATUS
                    },
                    selection,
                    new String[] { timeId },
                    null,
                    null,
                    null);

            boolean isTimeIdInactive = false;
            // A day is marked only when its time row exists with INACTIVE status and
            // Util.convertIntToBoolean also returns false for that status; a day whose time row is
            // missing is kept.
            if (cursorTime != null && cursorTime.moveToFirst()) {
                int status = cursorTime.getInt(cursorTime.getColumnIndex(COLUMN_TIME_STATUS));
                if (!Util.convertIntToBoolean(status)) {
                    isTimeIdInactive = true;
                }
            }

            if (cursorTime != null)
            {
                cursorTime.close();
            }

            if (isTimeIdInactive) {
                daysDeleted.add(dayId);
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        for (String daysId : daysDeleted) {
            db.delete(TABLE_DAYS, KEY_DAYS_ID + "=?", new String[]{daysId});
        }
    }

    /**
     * Collects the refill rows whose reminder row has INACTIVE status and deletes them after the
     * scan, running one reminder query per refill row.
     */
    private void deleteInactiveRefills(SQLiteDatabase db) {
        Cursor cursor = db.query(TABLE_REFILL_REMINDER,
                new String[]{ KEY_REFILL_REMINDER_ID, COLUMN_REMINDER_ID },
                null,
                null,
                null,
                null,
                null);
        String selection = KEY_ID + "=? AND " +
                COLUMN_REMINDER_STATUS + "=" + Integer.toString(DBConstants.INACTIVE);
        List<String> refillsDeleted = new ArrayList<>();
        // A refill row whose reminder row is missing or active is kept.
        while (cursor != null && cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(KEY_REFILL_REMINDER_ID));
            String reminderId = cursor.getString(cursor.getColumnIndex(COLUMN_REMINDER_ID));

            Cursor cursorReminder = db.query(TABLE_REMINDER,
                    new String[]{
                            KEY_ID,
                            COLUMN_REMINDER_STATUS
                    },
                    selection,
                    new String[] { reminderId },
                    null,
                    null,
                    null);
            if (cursorReminder != null && cursorReminder.moveToFirst()) {
                int status = cursorReminder.getInt(cursorReminder.getColumnIndex(COLUMN_REMINDER_STATUS));
                if (!Util.convertIntToBoolean(status)) {
                    refillsDeleted.add(id);
                }
                cursorReminder.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        for (String id : refillsDeleted) {
            db.delete(TABLE_REFILL_REMINDER, KEY_REFILL_REMINDER_ID + "=?", new String[]{id});
        }
    }

    /**
     * An adherence row is deleted when either its reminder or its time is INACTIVE; each row costs
     * two lookups, one per parent.
     */
    private void deleteInactiveAdherences(SQLiteDatabase db) {
        Cursor cursor = db.query(TABLE_ADHERENCE,
                new String[]{ KEY_ADHERENCE_ID, COLUMN_REMINDER_ID, COLUMN_TIME_ID },
                null,
                null,
                null,
                null,
                null);
        // One INACTIVE value serves for both the reminder status and the time status selections.
        String reminderStatus = Integer.toString(DBConstants.INACTIVE);
        String selectionReminder = KEY_ID + "=? AND " +
                COLUMN_REMINDER_STATUS + "=" + reminderStatus;
        String selectionTime = KEY_TIMES_ID + "=? AND " +
                COLUMN_TIME_STATUS + "=" + reminderStatus;
        List<String> adherencesDeleted = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(KEY_ADHERENCE_ID));
            String reminderId = cursor.getString(cursor.getColumnIndex(COLUMN_REMINDER_ID));
            String timeId = cursor.getString(cursor.getColumnIndex(COLUMN_TIME_ID));

            Cursor cursorReminder = db.query(TABLE_REMINDER,
                    new String[]{
                            KEY_ID,
                            COLUMN_REMINDER_STATUS
                    },
                    selectionReminder,
                    new String[] { reminderId },
                    null,
                    null,
                    null);

            boolean isReminderInactive = false;
            if (cursorReminder != null && cursorReminder.moveToFirst()) {
                int status = cursorReminder.getInt(cursorReminder.getColumnIndex(COLUMN_REMINDER_STATUS));
                if (!Util.convertIntToBoolean(status)) {
                    isReminderInactive = true;
                }
            }

            Cursor cursorTime = db.query(TABLE_TIMES,
                    new String[]{
                            KEY_TIMES_ID,
                            COLUMN_TIME_STATUS
                    },
                    selectionTime,
                    new String[] { timeId },
                    null,
                    null,
                    null);

            boolean isTimeInactive = false;
            if (cursorTime != null && cursorTime.moveToFirst())
            {
                int status = cursorTime.getInt(cursorTime.getColumnIndex(COLUMN_TIME_STATUS));
                if (!Util.convertIntToBoolean(status))
                {
                    isTimeInactive = true;
                }
            }

            if (cursorReminder != null) {
                cursorReminder.close();
            }
            if (cursorTime != null) {
                cursorTime.close();
            }

            // Either parent being inactive is enough; a row whose parents are both missing or
            // active stays.
            if (isReminderInactive || isTimeInactive)
            {
                adherencesDeleted.add(id);
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        for (String id : adherencesDeleted) {
            db.delete(TABLE_ADHERENCE, KEY_ADHERENCE_ID + "=?", new String[]{id});
        }
    }

    /**
     * Brings reminder rows to version 4: adds reminderGuid and the sync columns, turns NULL drug
     * and mono ids into "", reverts "Not Specified" dosages to empty fields, rewrites dosages
     * ending in "unspecified" as pills, and finally gives every row a new GUID.
     */
    private void updateReminderTable(SQLiteDatabase db, DateTime now) {
        // The column is added as TEXT DEFAULT '', so existing rows read "" rather than NULL until
        // the GUID step below fills them.
        db.execSQL(getAddColumnString(TABLE.REMINDER, COLUMN_REMINDER_GUID));

        createPapiColumnsCommon(db, TABLE.REMINDER, now);

        ContentValues values = new ContentValues();
        // Both ids are written as empty strings so that later string comparisons never see NULL.
        // Each update sets only the column it checks, so a non-null id in the other column is kept.
        values.put(COLUMN_DRUG_ID, "");
        db.update(TABLE_REMINDER,
                values,
                COLUMN_DRUG_ID + " IS NULL", null);
        values.clear();
        values.put(COLUMN_MONO_ID, "");
        db.update(TABLE_REMINDER,
                values,
                COLUMN_MONO_ID + " IS NULL", null);

        // 1: migrate old Not Specified dosage to empty values
        ContentValues fixDosage = new ContentValues();
        // Undoes the version 3 marker: a row with dosage "Not Specified" ends with both dosage and
        // unit set to "".
        fixDosage.put(COLUMN_DOSAGE, "");
        fixDosage.put(COLUMN_DOSAGE_UNIT, "");
        db.update(TABLE_REMINDER,
                fixDosage,
                COLUMN_DOSAGE + "= ?",
                new String[]{"Not Specified"});

        // 2: extract quantity from dosage string
        ContentValues dosageUpdate = new ContentValues();
        // LIKE '%unspecified' matches any dosage text that ends in "unspecified", and SQLite's
        // LIKE ignores ASCII case by default, so text ending in "Unspecified" matches too.
        Cursor cursorDosage = db.query(TABLE_REMINDER,
                new String[]{
                        KEY_ID,
                        COLUMN_DOSAGE,
                        COLUMN_DOSAGE_UNIT
                },
                COLUMN_DOSAGE + " LIKE '%unspecified'",
                null,
                null,
                null,
                null);
        if (cursorDosage != null) {
            while (cursorDosage.moveToNext()) {
                String colId = cursorDosage.getString(cursorDosage.getColumnIndex(KEY_ID));
                String dosage = cursorDosage.getString(cursorDosage.getColumnIndex(COLUMN_DOSAGE));
                // Whatever quantity text DosageUtil.separateDosageFromUnit returns gets " Pills"
                // appended; if it returns "2", the row ends with dosage "2 Pills" and unit
                // "Pills".
                String separatedDosage = DosageUtil.separateDosageFromUnit(dosage);

                dosageUpdate.put(COLUMN_DOSAGE, separatedDosage + " Pills");
                dosageUpdate.put(COLUMN_DOSAGE_UNIT, "Pills");

                db.update(TABLE_REMINDER,
                        dosageUpdate,
                        KEY_ID + "= ?",
                        new String[]{colId});

                dosageUpdate.clear();
            }
            cursorDosage.close();
        }

        // Runs last, after every other reminder update, and gives every row a new GUID whatever
        // the column held before.
        createUniqueGuidAllRows(db, TABLE_REMINDER, COLUMN_REMINDER_GUID, KEY_ID);
    }

    /**
     * Brings times rows to version 4: adds the local zone, reminderGuid and scheduleGuid columns,
     * adds the sync columns, rewrites the dates to UTC and copies the reminder's GUID, then gives
     * every row a new scheduleGuid that the adherence step reads next.
     */
    private void updateTimeTable(SQLiteDatabase db, DateTime now) {
        db.execSQL(getAddColumnString(TABLE.TIME, COLUMN_TIME_ZONE_LOCAL));
        db.execSQL(getAddColumnString(TABLE.TIME, COLUMN_REMINDER_GUID));
        db.execSQL(getAddColumnString(TABLE.TIME, COLUMN_SCHEDULE_GUID));

        createPapiColumnsCommon(db, TABLE.TIME, now);

        updateTimeTableInfo(db);

        createUniqueGuidAllRows(db, TABLE_TIMES, COLUMN_SCHEDULE_GUID, KEY_TIMES_ID);
    }

    /**
     * Sets every row's zone to the device's default Joda zone id, then rebuilds each row's start
     * date from the stored start day plus the stored hour and minute, expressed in UTC.
     */
    private void updateTimeTableInfo(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        String timeZone = DateTimeZone.getDefault().getID();
        values.put(COLUMN_TIME_ZONE_LOCAL, timeZone);
        // No selection, so every time row gets the same zone id, including rows skipped by the
        // loop below.
        db.update(TABLE_TIMES, values, null, null);

        Cursor cursorTime = db.query(TABLE_TIMES,
                new String[]{
                        KEY_TIMES_ID,
                        COLUMN_REMINDER_ID,
                        COLUMN_HOUR,
                        COLUMN_MINUTES,
                        COLUMN_START_DATE,
                        COLUMN_END_DATE
                },
                null,
                null,
                null,
                null,
                null);

        if (cursorTime != null && cursorTime.moveToFirst()) {

            // Fallback start for rows whose stored dates cannot be converted; it is taken here,
            // separately from the timestamp that upgradeToVersion4 passes around.
            DateTime now = new DateTime();

            do {
                values.clear();

                Long timeId = cursorTime.getLong(cursorTime.getColumnIndex(KEY_TIMES_ID));
                int hour = cursorTime.getInt(cursorTime.getColumnIndex(COLUMN_HOUR));
                int minute = cursorTime.getInt(cursorTime.getColumnIndex(COLUMN_MINUTES));
                String startDate = cursorTime.getString(cursorTime.getColumnIndex(COLUMN_START_DATE));
                String endDate = cursorTime.getString(cursorTime.getColumnIndex(COLUMN_END_DATE));

                // fall back to now and no end date when the stored dates can't be converted
                String startConverted;
                String endConverted;
                try {
                    startConverted = ConverterIsoToCustomUTC.INSTANCE.convertToISO(startDate);
                    endConverted = ConverterIsoToCustomUTC.INSTANCE.convertToISO(endDate);
                } catch (IllegalStateException e) {
                    startConverted = now.toString();
                    endConverted = "";
                }

                // The converted start is moved to the default zone before the stored hour and
                // minute are applied, then moved to UTC; in a zone at UTC+2, hour 8 minute 30
                // becomes 06:30 UTC. Seconds and milliseconds come from the converted start
                // unchanged.
                DateTime dateTime = DateTime.parse(startConverted);
                dateTime = dateTime.withZone(DateTimeZone.getDefault());
                dateTime = dateTime.withHourOfDay(hour).withMinuteOfHour(minute);
                dateTime = dateTime.withZone(DateTimeZone.UTC);
                String utcDateTime = dateTime.toString();

                // The reminder id is read only to look up the reminder's GUID below.
                Long reminderId = cursorTime.getLong(cursorTime.getColumnIndex(COLUMN_REMINDER_ID));
                String strReminderId = reminderId.toString();

                String reminderGuid = "";
                Cursor cursorReminder = db.query(TABLE_REMINDER,
                        new String[]{
                                KEY_ID,
                                COLUMN_REMINDER_GUID
                        },
                        KEY_ID  + "= ?",
                        new String[] { strReminderId },
                        null,
                        null,
                        null);
                // A time row is rewritten only when its reminder row exists; otherwise its start
                // date, end date and reminderGuid stay as they were, although its zone was already
                // set above.
                if (cursorReminder != null && cursorReminder.moveToFirst()) {
                    cursorReminder.moveToFirst();
                    reminderGuid = cursorReminder.getString(cursorReminder.getColumnIndex(COLUMN_REMINDER_GUID));

                    values.put(COLUMN_START_DATE, utcDateTime);
                    // endConverted is "" when the conversion above failed, so such rows end up
                    // with no end date.
                    values.put(COLUMN_END_DATE, endConverted);
                    values.put(COLUMN_REMINDER_GUID, reminderGuid);

                    String timeIdStr = timeId.toString();
                    db.update(TABLE_TIMES, values, KEY_TIMES_ID + "= ?", new String[]{timeIdStr});

                    cursorReminder.close();
                }
            } while (cursorTime.moveToNext());

            cursorTime.close();
        }
    }

    /**
     * Brings adherence rows to version 4: adds the scheduleGuid and adherenceGuid columns and the
     * sync columns, copies the scheduleGuid of each row's time and converts its dateTime to ISO
     * text, then gives every row a new adherenceGuid.
     */
    private void updateAdherenceTable(SQLiteDatabase db, DateTime now) {
        db.execSQL(getAddColumnString(TABLE.ADHERENCE, COLUMN_SCHEDULE_GUID));
        db.execSQL(getAddColumnString(TABLE.ADHERENCE, COLUMN_ADHERENCE_GUID));

        createPapiColumnsCommon(db, TABLE.ADHERENCE, now);

        Cursor cursorAdherence = db.query(TABLE_ADHERENCE,
                new String[]{
                        KEY_ADHERENCE_ID,
                        COLUMN_DATE_TIME,
                        COLUMN_TIME_ID,
                        COLUMN_SCHEDULE_GUID
                },
                null,
                null,
                null,
                null,
                null);

        ContentValues values = new ContentValues();
        if (cursorAdherence != null) {
            while (cursorAdherence.moveToNext()) {
                values.clear();

                Long adherenceId = cursorAdherence.getLong(cursorAdherence.getColumnIndex(KEY_ADHERENCE_ID));

                Long timeId = cursorAdherence.getLong(cursorAdherence.getColumnIndex(COLUMN_TIME_ID));
                String strTimeId = timeId.toString();

                String timeGuid = "";
                Cursor cursorTime = db.query(TABLE_TIMES,
                        new String[]{
                                KEY_TIMES_ID,
                                COLUMN_SCHEDULE_GUID
                        },
                        KEY_TIMES_ID + "= ?",
                        new String[] { strTimeId },
                        null,
                        null,
                        null);
                // A row whose time is missing keeps its old dateTime and the '' default
                // scheduleGuid; the GUID step below still gives it an adherenceGuid.
                if (cursorTime != null && cursorTime.moveToFirst()) {
                    cursorTime.moveToFirst();
                    timeGuid = cursorTime.getString(cursorTime.getColumnIndex(COLUMN_SCHEDULE_GUID));

                    String dateTime = cursorAdherence.getString(cursorAdherence.getColumnIndex(COLUMN_DATE_TIME));
                    // Uses the same ISO converter as the time dates, so adherence and time dates
                    // share one text layout after migration.
                    values.put(COLUMN_DATE_TIME, ConverterIsoToCustomUTC.INSTANCE.convertToISO(dateTime));
                    values.put(COLUMN_SCHEDULE_GUID, timeGuid);

                    String adherenceIdStr = adherenceId.toString();
                    db.update(TABLE_ADHERENCE, values, KEY_ADHERENCE_ID + "= ?", new String[]{adherenceIdStr});

                    cursorTime.close();
                }
            }

            cursorAdherence.close();
        }

        createUniqueGuidAllRows(db, TABLE_ADHERENCE, COLUMN_ADHERENCE_GUID, KEY_ADHERENCE_ID);
    }

    /**
     * Adds the six sync columns to the given table: papixId, createdDate, updateDate and userId as
     * TEXT DEFAULT '', version as INTEGER DEFAULT 1, and isDeleted with
     * DBConstants.IS_NOT_DELETED_PAPI as its default. Then every row gets the given timestamp as
     * both its created and its update date.
     */
    private void createPapiColumnsCommon(SQLiteDatabase db, TABLE table, DateTime now) {
        db.execSQL(getAddColumnString(table, COLUMN_PAPIX_ID));
        db.execSQL(getAddColumnInteger(table, COLUMN_VERSION, 1));
        db.execSQL(getAddColumnInteger(table, COLUMN_IS_DELETED, DBConstants.IS_NOT_DELETED_PAPI));
        db.execSQL(getAddColumnString(table, COLUMN_CREATED_DATE));
        db.execSQL(getAddColumnString(table, COLUMN_UPDATE_DATE));
        db.execSQL(getAddColumnString(table, COLUMN_USER_ID));

        // The timestamp is converted to UTC before printing, so all migrated rows carry ISO text
        // in UTC whatever the device zone is.
        String nowString = now.withZone(DateTimeZone.UTC).toString();

        ContentValues cv = new ContentValues();
        cv.put(COLUMN_CREATED_DATE, nowString);
        cv.put(COLUMN_UPDATE_DATE, nowString);

        db.update(getTableNameFromEnum(table),
                cv,
                null,
                null);
    }

    /**
     * Gives each row of the table its own GUID by walking SELECT * and updating one row at a time,
     * matched by its id column; an empty table leaves the cursor unmoved and nothing happens.
     */
    private void createUniqueGuidAllRows(SQLiteDatabase db, String table, String guidColumn, String idColumn) {

        Cursor cursorGuid  = db.rawQuery("SELECT * FROM " + table, null);

        if (cursorGuid != null && cursorGuid.moveToFirst()) {
            ContentValues values = new ContentValues();

            do {
                values.clear();

                // an empty GUID is stored when generation fails
                String guidStr = "";
                try {
                    guidStr = GuidUtilKt.generateGUID();
                } catch (Exception e) {
                }

                values.put(guidColumn, guidStr);
                // The id is read as a long and turned back into text because the update takes its
                // bind arguments as strings.
                String idStr = Long.toString(cursorGuid.getLong(cursorGuid.getColumnIndex(idColumn)));
                db.update(table, values, idColumn + "= ?", new String[]{idStr});
            } while (cursorGuid.moveToNext());

            cursorGuid.close();
        }
    }

    /**
     * Empties every table on the helper's writable database, deleting rows that refer to others
     * before the rows they refer to: adherence, refill, days, times, then reminder. The tables
     * themselves stay.
     */
    public void removeLocalData() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_ADHERENCE, null, null);
        db.delete(TABLE_REFILL_REMINDER, null, null);
        db.delete(TABLE_DAYS, null, null);
        db.delete(TABLE_TIMES, null, null);
        db.delete(TABLE_REMINDER, null, null);
        db.delete(TABLE_SQLITE_SEQUENCE, null, null); // resets autoincrement counters
    }

    /**
     * Maps each enum value to its table name. All five values are mapped; the final "" branch is
     * reached only if the enum gains a value without a matching case here.
     */
    private String getTableNameFromEnum(TABLE table) {
        return table.equals(TABLE.REMINDER)
                ? TABLE_REMINDER
                : table.equals(TABLE.TIME)
                ? TABLE_TIMES
                : table.equals(TABLE.ADHERENCE)
                ? TABLE_ADHERENCE
                : table.equals(TABLE.REFILL)
                ? TABLE_REFILL_REMINDER
                : table.equals(TABLE.DAY)
                ? TABLE_DAYS
                : "";
    }

    /**
     * Builds an ALTER statement; for example, TABLE.TIME with "scheduleGuid" gives "ALTER TABLE
     * times ADD COLUMN scheduleGuid TEXT DEFAULT ''".
     */
    private String getAddColumnString(TABLE table, String column) {
        return "ALTER TABLE " + getTableNameFromEnum(table)
                + " ADD COLUMN " + column
                + " TEXT DEFAULT ''";
    }

    /**
     * The default is written in quotes, as in "INTEGER DEFAULT '1'"; SQLite's INTEGER affinity
     * stores the quoted default as the number 1.
     */
    private String getAddColumnInteger(TABLE table, String column, Integer defaultValue) {
        return "ALTER TABLE " + getTableNameFromEnum(table)
                + " ADD COLUMN " + column
                + " INTEGER DEFAULT '" + defaultValue + "'";
    }

    /**
     * Inserts each time on the caller's database with its status forced to ACTIVE, replacing the
     * isActive value that getTimeContentValues put in; the new row ids are not returned.
     */
    public void createTimes(List<Time> times, SQLiteDatabase db) {
        for (Time time : times) {
            ContentValues values = getTimeContentValues(time);
            values.put(COLUMN_TIME_STATUS, DBConstants.ACTIVE);
            db.insert(TABLE_TIMES, null, values);
        }
    }

    /**
     * Inserts each adherence on the caller's database; the new row ids are not returned.
     */
    public void createAdherences(List<Adherence> adherences, SQLiteDatabase db) {
        for (Adherence adherence : adherences) {
            ContentValues values = getAdherenceContentValues(adherence);
            db.insert(TABLE_ADHERENCE, null, values);
        }
    }

    /**
     * Inserts each refill on the caller's database. The reminderId of each refill is written as it
     * stands, so it must already point to the right reminder row.
     */
    public void createRefillReminders(List<RefillReminder> refillReminders, SQLiteDatabase db) {
        for (RefillReminder refillReminder : refillReminders) {
            ContentValues values = getRefillReminderContentValues(refillReminder);
            db.insert(TABLE_REFILL_REMINDER, null, values);
        }
    }

    /**
     * Inserts each reminder on the caller's database; the generated ids are not copied back into
     * the models.
     */
    public void createReminders(List<Reminder> reminders,
                                SQLiteDatabase db)
    {
        for (Reminder reminder : reminders) {
            ContentValues values = getReminderContentValues(reminder);
            db.insert(TABLE_REMINDER, null, values);
        }
    }

    /**
     * Stamps every day of the time with the time's id before inserting it, which changes the
     * DayOfWeek objects. Returns the new row ids in the same order, with -1 where
     * SQLiteDatabase.insert failed.
     */
    public List<Long> createDays(Time time, SQLiteDatabase db) {
        List<Long> dayIds = new ArrayList<>();
        for (DayOfWeek day : time.getDayOfWeeks()) {
            day.setTimeId(time.getTimeId());
            dayIds.add(db.insert(TABLE_DAYS, null,
                    getDaysContentValues(day)));
        }
        return dayIds;
    }

    /**
     * Unlike the Time overload, this leaves each day's time id as it is, so the caller must set it
     * first.
     */
    public List<Long> createDays(List<DayOfWeek> days, SQLiteDatabase db) {
        List<Long> dayIds = new ArrayList<>();
        for (DayOfWeek day : days) {
            dayIds.add(db.insert(TABLE_DAYS, null,
                    getDaysContentValues(day)));
        }
        return dayIds;
    }

    /**
     * Same as the overload above but opens the helper's own writable database.
     */
    public void createAdherences(List<Adherence> adherences) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (Adherence adherence : adherences) {
            ContentValues values = getAdherenceContentValues(adherence);
            db.insert(TABLE_ADHERENCE, null, values);
        }
    }

    /**
     * Inserts synced objects into one of three tables and returns a map from each object's GUID to
     * its new row id. Any other table name, or null, gives an empty map. A repeated GUID keeps
     * only the id of its last insert.
     */
    public Map<String, Long> createPapixContract(Collection<PapixContract> papiXs,
                                                 Map<String, RefillReminder> papiXRefillMap,
                                                 String tableName) {
        Map<String, Long> papiXIdMap = new HashMap<>();

        if (tableName == null ||
                !(tableName.equals(TABLE_REMINDER) ||
                tableName.equals(TABLE_ADHERENCE) ||
                tableName.equals(TABLE_TIMES))) {
            return papiXIdMap;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        for (PapixContract papiX : papiXs) {
            Long createId;
            // Past the guard above, this branch is reached only for the times table, and every
            // object is then cast to Time.
            if (!tableName.equals(TABLE_REMINDER) && !tableName.equals(TABLE_ADHERENCE)) {
                // times are stored together with their days of the week
                Time papiTime = (Time) papiX;
                createId = createTime(papiTime);
                // The id must be set before createDays, because createDays copies time.getTimeId()
                // onto each day row.
                papiTime.setTimeId(createId);
                createDays(papiTime, db);
            } else {
                ContentValues values = tableName.equals(TABLE_REMINDER)
                        ? getReminderContentValues((Reminder) papiX)
                        : getAdherenceContentValues((Adherence) papiX);
                createId = db.insert(tableName, null, values);

                if (tableName.equals(TABLE_REMINDER)) {
                    // Each reminder's refill is found by its GUID, so the map must hold an entry
                    // for every reminder GUID; a missing entry makes refillReminder null and the
                    // next line throws.
                    RefillReminder refillReminder = papiXRefillMap.get(papiX.getGUID());
                    refillReminder.setReminderId(createId);
                    db.insert(TABLE_REFILL_REMINDER, null, getRefillReminderContentValues(refillReminder));
                }
            }

            papiXIdMap.put(papiX.getGUID(), createId);
        }

        return papiXIdMap;
    }

    // Get All
    public List<Reminder> getAllReminders(SQLiteDatabase db) {
        // Returns every reminder row with no status or deletion filter; an empty table gives an
        // empty list, never null.
        List<Reminder> reminders = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_REMINDER;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Reminder reminder = new Reminder();
                reminder.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
                reminder.setDrugName(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_NAME)));
                reminder.setDrugId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_ID)));
                reminder.setDosage(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DOSAGE)));
                reminder.setDosageUnit(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DOSAGE_UNIT)));
                reminder.setPhoto(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PHOTO)));
                reminder.setMonoId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_MONO_ID)));
                reminder.setDrugTag(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_TAG)));
                reminder.setEnabled(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_ENABLED)));
                reminder.setPhotoName(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PHOTO_NAME)));
                reminder.setActive(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_REMINDER_STATUS)));

                reminder.setGUID(cursor.getString(cursor
                        .getColumnIndex(COLUMN_REMINDER_GUID)));
                reminder.setPapixId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PAPIX_ID)));
                reminder.setVersion(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_VERSION)));
                reminder.setDeleted(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_IS_DELETED)));
                reminder.setCreatedDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_CREATED_DATE)));
                reminder.setUpdateDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_UPDATE_DATE)));
                reminder.setUserId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_USER_ID)));

                // adding to reminders list
                reminders.add(reminder);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return reminders;
    }

    // Get All
    public List<Time> getAllTimes(SQLiteDatabase db) {
        // Each row goes through getTimeFromCursor, which loads its days through the helper's
        // readable database rather than the database passed in.
        List<Time> times = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_TIMES;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                times.add(getTimeFromCursor(cursor));
            } while (cursor.moveToNext());
            cursor.close();
        }
        return times;
    }

    // Get All
    public List<RefillReminder> getAllRefillReminder(SQLiteDatabase db) {
        // Returns every refill row, with no filter, as a new list.
        List<RefillReminder> refillReminders = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_REFILL_REMINDER;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                RefillReminder refillReminder = new RefillReminder();
                refillReminder.setId(cursor.getLong(cursor.getColumnIndex(KEY_REFILL_REMINDER_ID)));
                refillReminder.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
                refillReminder.setPillsPerBottle(cursor.getInt(cursor.getColumnIndex(COLUMN_PILLS_PER_BOTTLE)));
                refillReminder.setPillsTakenPerDose(cursor.getInt(cursor.getColumnIndex(COLUMN_PILLS_PER_DOSE)));
                refillReminder.setSendReminderAt(cursor.getInt(cursor.getColumnIndex(COLUMN_PILLS_SEND_REMINDER_AT)));
                refillReminder.setRefillReminderIsSet(cursor.getInt(cursor.getColumnIndex(COLUMN_REFILL_REMINDER_SET)));
                refillReminder.setLastRefillDate(cursor.getString(cursor.getColumnIndex(COLUMN_LAST_REFILL_DATE)));
                refillReminder.setPillsRemaining(cursor.getInt(cursor.getColumnIndex(COLUMN_PILLS_REMAINING)));

                // adding to refill reminders list
                refillReminders.add(refillReminder);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return refillReminders;
    }

    // Get All
    public List<DayOfWeek> getAllDays(SQLiteDatabase db) {
        // The enabled flag is read through COLUMN_ENABLED, which names the same "enabled" column
        // as COLUMN_DAY_ENABLED.
        List<DayOfWeek> daysOfWeeks = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_DAYS;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DayOfWeek day = new DayOfWeek();
                day.setId(cursor.getLong(cursor
                        .getColumnIndex(KEY_DAYS_ID)));
                day.setDayOfWeek(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_DAY_OF_WEEK)));
                day.setIsEnabled(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_ENABLED)));
                day.setTimeId(cursor.getLong(cursor
                        .getColumnIndex(COLUMN_TIMES_ID)));

                daysOfWeeks.add(day);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return daysOfWeeks;
    }

    // Get All
    public List<Adherence> getAllAdherence(SQLiteDatabase db) {
        // Copies every column into the model, storing the dateTime text as the expected time
        // taken; the parsed actionDate is not set here.
        List<Adherence> adherences = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                + TABLE_ADHERENCE;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Adherence adherence = new Adherence();
                adherence.setAdherenceId(cursor.getLong(cursor
                        .getColumnIndex(KEY_ADHERENCE_ID)));
                adherence.setDaysId(cursor.getInt(cursor
                        .getColumnIndex(KEY_DAYS_ID)));
                adherence.setTimeId(cursor.getLong(cursor
                        .getColumnIndex(COLUMN_TIME_ID)));
                adherence.setReminderId(cursor.getLong(cursor
                        .getColumnIndex(COLUMN_REMINDER_ID)));
                adherence.setStatus(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_STATUS)));
                adherence.setExpectedDateTimeTaken(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DATE_TIME)));
                adherence.setGUID(cursor.getString(cursor
                        .getColumnIndex(COLUMN_ADHERENCE_GUID)));
                adherence.setScheduleGuid(cursor.getString(cursor
                        .getColumnIndex(COLUMN_SCHEDULE_GUID)));
                adherence.setPapixId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PAPIX_ID)));
                adherence.setVersion(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_VERSION)));
                adherence.setDeleted(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_IS_DELETED)));
                adherence.setCreatedDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_CREATED_DATE)));
                adherence.setUpdateDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_UPDATE_DATE)));
                adherence.setUserId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_USER_ID)));

                adherences.add(adherence);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return adherences;
    }

    /*
     * Getting a adherence
     */
    public Adherence getAdherence(Long adherenceID) {
        // The id is written into the SQL text, so a null id produces "= null", which matches no
        // row and makes the method return null.
        String selectQuery = "SELECT * FROM " +
                TABLE_ADHERENCE + " WHERE " + KEY_ADHERENCE_ID
                + " = " + adherenceID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            Adherence adherence = initAdherence(cursor);
            cursor.close();
            return adherence;
        }
        return null;
    }

    /**
     * Reads the row the cursor is on now; the caller must position the cursor and close it
     * afterwards.
     */
    private Adherence initAdherence(Cursor cursor) {
        Adherence adherence = new Adherence();
        adherence.setAdherenceId(cursor.getLong(cursor.getColumnIndex(KEY_ADHERENCE_ID)));
        adherence.setDaysId(cursor.getInt(cursor.getColumnIndex(KEY_DAYS_ID)));
        adherence.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIME_ID)));
        adherence.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
        adherence.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
        adherence.setExpectedDateTimeTaken(cursor.getString(cursor
                .getColumnIndex(COLUMN_DATE_TIME)));
        adherence.setGUID(cursor.getString(cursor
                .getColumnIndex(COLUMN_ADHERENCE_GUID)));
        adherence.setScheduleGuid(cursor.getString(cursor
                .getColumnIndex(COLUMN_SCHEDULE_GUID)));
        adherence.setPapixId(cursor.getString(cursor
                .getColumnIndex(COLUMN_PAPIX_ID)));
        adherence.setVersion(cursor.getInt(cursor
                .getColumnIndex(COLUMN_VERSION)));
        adherence.setDeleted(cursor.getInt(cursor
                .getColumnIndex(COLUMN_IS_DELETED)));
        adherence.setCreatedDate(cursor.getString(cursor
                .getColumnIndex(COLUMN_CREATED_DATE)));
        adherence.setUpdateDate(cursor.getString(cursor
                .getColumnIndex(COLUMN_UPDATE_DATE)));
        adherence.setUserId(cursor.getString(cursor
                .getColumnIndex(COLUMN_USER_ID)));
        return adherence;
    }

    /**
     * Narrows by day row and time in SQL, then returns the first row whose stored date falls on
     * the same day of year and year as date. The stored text is parsed into the default zone while
     * date keeps its own zone; null is returned when no row matches.
     */
    public Adherence getAdherenceForDate(Long timeId, long daysId, DateTime date) {

        Trace.e("selected date", String.valueOf(date.getMillis()));

        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM " +
                TABLE_ADHERENCE + " WHERE " + COLUMN_DAYS_ID
                + " = " + daysId + " AND " +
                COLUMN_TIME_ID + " = " + timeId;
        Trace.e("getAdherenceForDate", selectQuery);
        // Filled and returned only when a row matches; otherwise the method returns null, not this
        // empty object.
        Adherence adherence = new Adherence();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows until one matches the given day
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // An IllegalStateException while reading one row is logged and that row is
                // skipped; the loop goes on with the next one.
                try {
                    String dateString = cursor.getString(cursor.getColumnIndex(COLUMN_DATE_TIME));
                    DateTime adherenceDate = new DateTime(dateString);

                    if (adherenceDate.getDayOfYear() == date.getDayOfYear()
                            && adherenceDate.getYear() == date.getYear()) {

                        adherence.setAdherenceId(cursor.getLong(cursor.getColumnIndex(KEY_ADHERENCE_ID)));
                        adherence.setDaysId(cursor.getInt(cursor.getColumnIndex(KEY_DAYS_ID)));
                        adherence.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIME_ID)));
                        adherence.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
                        adherence.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
                        adherence.setExpectedDateTimeTaken(cursor.getString(cursor
                                .getColumnIndex(COLUMN_DATE_TIME)));
                        adherence.setGUID(cursor.getString(cursor
                                .getColumnIndex(COLUMN_ADHERENCE_GUID)));
                        adherence.setScheduleGuid(cursor.getString(cursor
                                .getColumnIndex(COLUMN_SCHEDULE_GUID)));
                        adherence.setPapixId(cursor.getString(cursor
                                .getColumnIndex(COLUMN_PAPIX_ID)));
                        adherence.setVersion(cursor.getInt(cursor
                                .getColumnIndex(COLUMN_VERSION)));
                        adherence.setDeleted(cursor.getInt(cursor
                                .getColumnIndex(COLUMN_IS_DELETED)));
                        adherence.setCreatedDate(cursor.getString(cursor
                                .getColumnIndex(COLUMN_CREATED_DATE)));
                        adherence.setUpdateDate(cursor.getString(cursor
                                .getColumnIndex(COLUMN_UPDATE_DATE)));
                        adherence.setUserId(cursor.getString(cursor
                                .getColumnIndex(COLUMN_USER_ID)));

                        // The cursor is closed before the early return because the close after the
                        // loop is not reached on this path.
                        cursor.close();
                        return adherence;
                    }
                } catch (IllegalStateException ise) {
                    Trace.e(TAG, ise.getMessage());
                }
            } while (cursor.moveToNext());

            cursor.close();
        }
        return null;
    }


    /**
     * Returns an empty Adherence, not null, when no row has both the given time and reminder ids.
     */
    public Adherence getAdherenceForTimeAndReminder(long timeID, long reminderID) {
        SQLiteDatabase db = this.getWritableDatabase();
        Adherence adherence = new Adherence();
        String selectQuery = "SELECT * FROM " +
                TABLE_ADHERENCE + " WHERE " + COLUMN_TIME_ID
                + " = " + timeID + " AND "
                + COLUMN_REMINDER_ID + " = " + reminderID;
        Trace.e("getAdherenceForTimeAndReminder ", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        // the last matching row wins
        if (cursor != null && cursor.moveToFirst()) {
            do {
                adherence.setAdherenceId(cursor.getLong(cursor.getColumnIndex(KEY_ADHERENCE_ID)));
                adherence.setDaysId(cursor.getInt(cursor.getColumnIndex(KEY_DAYS_ID)));
                adherence.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIME_ID)));
                adherence.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
                adherence.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
                adherence.setExpectedDateTimeTaken(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DATE_TIME)));
                adherence.setGUID(cursor.getString(cursor
                        .getColumnIndex(COLUMN_ADHERENCE_GUID)));
                adherence.setScheduleGuid(cursor.getString(cursor
                        .getColumnIndex(COLUMN_SCHEDULE_GUID)));
                adherence.setPapixId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PAPIX_ID)));
                adherence.setVersion(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_VERSION)));
                adherence.setDeleted(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_IS_DELETED)));
                adherence.setCreatedDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_CREATED_DATE)));
                adherence.setUpdateDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_UPDATE_DATE)));
                adherence.setUserId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_USER_ID)));

            } while (cursor.moveToNext());

            cursor.close();
        }

        return adherence;
    }

    // Get All
    public List<Adherence> getAllAdherenceForTime(Time time, SQLiteDatabase db) {
        // The time must have an id: getTimeId().longValue() throws when the id is null.
        List<Adherence> adherences = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                + TABLE_ADHERENCE + " WHERE " + COLUMN_TIME_ID + " = " + time.getTimeId().longValue();
        Trace.e("getAllAdherenceForTime ", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Adherence adherence = new Adherence();
                adherence.setAdherenceId(cursor.getLong(cursor.getColumnIndex(KEY_ADHERENCE_ID)));
                adherence.setDaysId(cursor.getInt(cursor.getColumnIndex(KEY_DAYS_ID)));
                adherence.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIME_ID)));
                adherence.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
                adherence.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
                adherence.setExpectedDateTimeTaken(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DATE_TIME)));
                adherence.setGUID(cursor.getString(cursor
                        .getColumnIndex(COLUMN_ADHERENCE_GUID)));
                adherence.setScheduleGuid(cursor.getString(cursor
                        .getColumnIndex(COLUMN_SCHEDULE_GUID)));
                adherence.setPapixId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PAPIX_ID)));
                adherence.setVersion(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_VERSION)));
                adherence.setDeleted(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_IS_DELETED)));
                adherence.setCreatedDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_CREATED_DATE)));
                adherence.setUpdateDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_UPDATE_DATE)));
                adherence.setUserId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_USER_ID)));

                adherences.add(adherence);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return adherences;
    }

    /**
     * Returns the time's rows whose isDeleted equals DBConstants.PAPIX_ACTIVE and whose stored
     * date lies between rangeStart and rangeEnd, both ends included. Instants are compared, so
     * zones do not matter, and the parsed value is stored as the record's actionDate.
     */
    public List<Adherence> getActiveAdherencesForActiveTimeWithinRange(
            Time time,
            DateTime rangeStart,
            DateTime rangeEnd)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Adherence> adherences = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                + TABLE_ADHERENCE + " WHERE " + COLUMN_TIME_ID + " = " + time.getTimeId().longValue()
                + " AND " + COLUMN_IS_DELETED + " = " + DBConstants.PAPIX_ACTIVE;

        Trace.e("getAllPastAdherenceForActiveTime", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding those within the range to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    String dateTimeString = cursor.getString(cursor.getColumnIndex(COLUMN_DATE_TIME));
                    MutableDateTime adherenceDateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(dateTimeString).toMutableDateTime();

                    // Rows outside the range are skipped; continue in a do-while jumps to the
                    // while test, so moveToNext still runs and the loop advances.
                    if (adherenceDateTime.isBefore(rangeStart) || adherenceDateTime.isAfter(rangeEnd)) {
                        continue;
                    }

                    Adherence adherence = new Adherence();
                    adherence.setAdherenceId(cursor.getLong(cursor.getColumnIndex(KEY_ADHERENCE_ID)));
                    adherence.setDaysId(cursor.getInt(cursor.getColumnIndex(KEY_DAYS_ID)));
                    adherence.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIME_ID)));
                    adherence.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
                    adherence.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
                    adherence.setActionDate(adherenceDateTime);

                    adherence.setGUID(cursor.getString(cursor
                            .getColumnIndex(COLUMN_ADHERENCE_GUID)));
                    adherence.setScheduleGuid(cursor.getString(cursor
                            .getColumnIndex(COLUMN_SCHEDULE_GUID)));
                    adherence.setPapixId(cursor.getString(cursor
                            .getColumnIndex(COLUMN_PAPIX_ID)));
                    adherence.setVersion(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_VERSION)));
                    adherence.setDeleted(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_IS_DELETED)));
                    adherence.setCreatedDate(cursor.getString(cursor
                            .getColumnIndex(COLUMN_CREATED_DATE)));
                    adherence.setUpdateDate(cursor.getString(cursor
                            .getColumnIndex(COLUMN_UPDATE_DATE)));
                    adherence.setUserId(cursor.getString(cursor
                            .getColumnIndex(COLUMN_USER_ID)));

                    adherences.add(adherence);
                } catch (IllegalArgumentException iae) {
                    Trace.e(TAG, iae.getMessage());
                }
            } while (cursor.moveToNext()) ;

            cursor.close();
        }

        return adherences;
    }

    // Get All
    public List<Adherence> getAllAdherenceForReminder(long reminderId) {
        // Returns every adherence row of the reminder in any state, with the dateTime text kept as
        // the expected time taken.
        SQLiteDatabase db = this.getWritableDatabase();
        List<Adherence> adherences = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                + TABLE_ADHERENCE + " WHERE " + COLUMN_REMINDER_ID + " = " + reminderId;

        Trace.e("getAllAdherenceForReminder", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Adherence adherence = new Adherence();
                adherence.setAdherenceId(cursor.getLong(cursor.getColumnIndex(KEY_ADHERENCE_ID)));
                adherence.setDaysId(cursor.getInt(cursor.getColumnIndex(KEY_DAYS_ID)));
                adherence.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIME_ID)));
                adherence.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
                adherence.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
                adherence.setExpectedDateTimeTaken(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DATE_TIME)));
                adherence.setGUID(cursor.getString(cursor
                        .getColumnIndex(COLUMN_ADHERENCE_GUID)));
                adherence.setScheduleGuid(cursor.getString(cursor
                        .getColumnIndex(COLUMN_SCHEDULE_GUID)));
                adherence.setPapixId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PAPIX_ID)));
                adherence.setVersion(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_VERSION)));
                adherence.setDeleted(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_IS_DELETED)));
                adherence.setCreatedDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_CREATED_DATE)));
                adherence.setUpdateDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_UPDATE_DATE)));
                adherence.setUserId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_USER_ID)));

                adherences.add(adherence);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return adherences;
    }

    /**
     * Looks the GUID up through a bind argument and returns the first match, or an empty Adherence
     * when none matches. String.valueOf turns a null GUID into the text "null", which is what gets
     * searched.
     */
    public Adherence getAdherenceByGUID(String guid) {
        Adherence adherence = new Adherence();
        String selectQuery = "SELECT * FROM "
                + TABLE_ADHERENCE + " WHERE " + COLUMN_ADHERENCE_GUID + " = ?";

        Trace.e("getAdherenceByGUID", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(guid)});

        if (cursor != null && cursor.moveToFirst()) {
            adherence.setAdherenceId(cursor.getLong(cursor.getColumnIndex(KEY_ADHERENCE_ID)));
            adherence.setDaysId(cursor.getInt(cursor.getColumnIndex(KEY_DAYS_ID)));
            adherence.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIME_ID)));
            adherence.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
            adherence.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
            adherence.setExpectedDateTimeTaken(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DATE_TIME)));
            adherence.setGUID(cursor.getString(cursor
                    .getColumnIndex(COLUMN_ADHERENCE_GUID)));
            adherence.setScheduleGuid(cursor.getString(cursor
                    .getColumnIndex(COLUMN_SCHEDULE_GUID)));
            adherence.setPapixId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PAPIX_ID)));
            adherence.setVersion(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_VERSION)));
            adherence.setDeleted(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_IS_DELETED)));
            adherence.setCreatedDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_CREATED_DATE)));
            adherence.setUpdateDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_UPDATE_DATE)));
            adherence.setUserId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_USER_ID)));

            cursor.close();
        }

        return adherence;
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public long createAdherence(Adherence adherence) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getAdherenceContentValues(adherence);
        long adherenceID = db.insert(TABLE_ADHERENCE, null, values);
        return adherenceID;
    }

    /**
     * Rewrites every column from the model on the row matching its adherenceId and returns how
     * many rows changed, which is 0 when none match.
     */
    public int updateAdherence(Adherence adherence) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getAdherenceContentValues(adherence);
        int adherenceID = db.update(TABLE_ADHERENCE, values, KEY_ADHERENCE_ID
                + "=" + adherence.getAdherenceId(), null);
        return adherenceID;
    }

    /**
     * delete Adherence
     */
    public int deleteAdherence(long adherenceID) {
        // Returns the number of rows deleted, 0 or 1 since the id is the primary key.
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_ADHERENCE, KEY_ADHERENCE_ID
                + "=" + adherenceID, null);
    }

    /*
     * Output a ContentValues Map for the ADHERENCE Table
     */
    private ContentValues getAdherenceContentValues(Adherence adherence) {
        // No id column is put, so an insert gets a new AUTOINCREMENT id and an update keeps the
        // row's id.
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, adherence.getStatus());
        // The column that the readers load into expectedDateTimeTaken is written from actionDate,
        // whose ISO text the model must supply; a null actionDate throws here.
        values.put(COLUMN_DATE_TIME, adherence.getActionDate().toString());
        values.put(COLUMN_TIME_ID, adherence.getTimeId());
        // The int daysId is widened to Long for the INTEGER column.
        values.put(COLUMN_DAYS_ID, Long.valueOf(adherence.getDaysId()));
        values.put(COLUMN_REMINDER_ID, adherence.getReminderId());

        values.put(COLUMN_ADHERENCE_GUID, adherence.getGUID());
        values.put(COLUMN_SCHEDULE_GUID, adherence.getScheduleGuid());
        values.put(COLUMN_PAPIX_ID, adherence.getPapixId());
        values.put(COLUMN_VERSION, adherence.getVersion());
        values.put(COLUMN_IS_DELETED, adherence.isDeleted());
        values.put(COLUMN_CREATED_DATE, adherence.getCreatedDate());
        values.put(COLUMN_UPDATE_DATE, adherence.getUpdateDate());
        values.put(COLUMN_USER_ID, adherence.getUserId());

        return values;
    }

    // REFILL REMINDER methods
    // Get
    public RefillReminder getRefillReminder(Long reminderID) {
        // Stays null when the reminder has no refill row; with several rows only the first is
        // read.
        RefillReminder refillReminder = null;
        String selectQuery = "SELECT * FROM "
                + TABLE_REFILL_REMINDER + " WHERE "
                + COLUMN_REMINDER_ID + " = " + reminderID;

        Trace.e("getRefillReminders", selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            refillReminder = new RefillReminder();
            refillReminder.setId(cursor.getLong(cursor
                    .getColumnIndex(KEY_REFILL_REMINDER_ID)));
            refillReminder.setReminderId(cursor.getLong(cursor
                    .getColumnIndex(COLUMN_REMINDER_ID)));
            refillReminder.setPillsPerBottle(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_PILLS_PER_BOTTLE)));
            refillReminder.setPillsTakenPerDose(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_PILLS_PER_DOSE)));
            refillReminder.setSendReminderAt(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_PILLS_SEND_REMINDER_AT)));
            refillReminder.setRefillReminderIsSet(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_REFILL_REMINDER_SET)));
            refillReminder.setLastRefillDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_LAST_REFILL_DATE)));
            refillReminder.setPillsRemaining(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_PILLS_REMAINING)));

            cursor.close();
        }

        return refillReminder;
    }

    //Create
    public long createRefillReminder(RefillReminder refReminder) {
        // Returns the new refill id, or -1 on a failed insert.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getRefillReminderContentValues(refReminder);
        long refid = db.insert(TABLE_REFILL_REMINDER, null, values);

        return refid;
    }

    //Update
    public int updateRefillReminder(RefillReminder refillReminder) {
        // Updates by refill id when it is nonzero and otherwise by reminder id; with id 0 and
        // reminder id 7 the clause is "reminderId=7", which changes every refill row of that
        // reminder.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getRefillReminderContentValues(refillReminder);
        int refID = db.update(TABLE_REFILL_REMINDER, values,
                (refillReminder.getId() != 0) ? KEY_REFILL_REMINDER_ID + "="
                        + refillReminder.getId() : COLUMN_REMINDER_ID + "="
                + refillReminder.getReminderId(), null);
        return refID;
    }

    /**
     * Writes the given papixId onto the row with the object's GUID, picking the table from the
     * runtime type: Reminder goes to reminderGuid, Time to scheduleGuid, and any other type to the
     * adherence table by adherenceGuid. Returns the number of rows changed.
     */
    public int updatePapiId(PapixContract papiX, String papiId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(ReminderSQLHelper.COLUMN_PAPIX_ID, papiId);

        int ref = 0;

        String [] args = new String [1];
        args[0] = papiX.getGUID();

        if (papiX instanceof Reminder) {
            ref = db.update(ReminderSQLHelper.TABLE_REMINDER, values,
                    COLUMN_REMINDER_GUID + "=?", args);
        } else if (papiX instanceof Time) {
            ref = db.update(ReminderSQLHelper.TABLE_TIMES, values,
                    COLUMN_SCHEDULE_GUID + "=?", args);
        } else {
            ref = db.update(ReminderSQLHelper.TABLE_ADHERENCE, values,
                    COLUMN_ADHERENCE_GUID + "=?", args);
        }

        return ref;
    }

    /**
     * Has no refillId column, so inserts get a new id and updates leave the existing id in place.
     */
    private ContentValues getRefillReminderContentValues(RefillReminder refillReminder) {

        ContentValues values = new ContentValues();

        values.put(COLUMN_PILLS_PER_BOTTLE,
                refillReminder.getPillsPerBottle());
        values.put(COLUMN_PILLS_PER_DOSE, refillReminder.getPillsTakenPerDose());
        values.put(COLUMN_PILLS_SEND_REMINDER_AT,
                refillReminder.getSendReminderAt());
        values.put(COLUMN_REFILL_REMINDER_SET,
                refillReminder.getRefillReminderIsSet());

        values.put(COLUMN_REMINDER_ID, refillReminder.getReminderId());
        values.put(COLUMN_LAST_REFILL_DATE,
                refillReminder.getLastRefillDate());
        values.put(COLUMN_PILLS_REMAINING, refillReminder.getPillsRemaining());

        return values;
    }

    /**
     * Returns the new reminder id, or -1 on a failed insert.
     */
    public long createReminder(Reminder reminder) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getReminderContentValues(reminder);
        long reminderID = db.insert(TABLE_REMINDER, null, values);
        return reminderID;
    }

    /**
     * Updates the reminder by id, or by GUID when the id is null; a null or empty GUID returns 0
     * with nothing written. The row is rewritten from the model except for the photo rule below.
     * Returns the number of rows changed.
     */
    public int updateReminder(Reminder reminder) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The stored row is loaded first only to compare photos; when no row has the id, the
        // lookup gives an empty Reminder and its photo is treated as "".
        ContentValues existValues = getReminderContentValues(getReminderByReminderId(reminder.getId()));
        ContentValues values = getReminderContentValues(reminder);

        String guid = reminder.getGUID();
        String [] args = new String [1];
        // A null incoming or stored photo is read as an empty string.
        String newPhoto = values.getAsString(COLUMN_PHOTO);
        String storedPhoto = existValues.getAsString(COLUMN_PHOTO);
        String photoData = newPhoto != null ? newPhoto : "";
        String photoCompare = storedPhoto != null ? storedPhoto : "";

        String where = "";
        // The id takes priority over the GUID whenever both are present.
        if (reminder.getId() != null) {
            args[0] = reminder.getId().toString();
            where = KEY_ID + "=?";
        } else if (guid != null) {
            if (guid.isEmpty()) {
                return 0;
            }
            args[0] = guid;
            where = COLUMN_REMINDER_GUID + "=?";
        } else {
            return 0;
        }

        // keep the stored photo when the new one is empty
        if (!photoData.equals(photoCompare)) {
            // With a stored photo "a.jpg", an incoming "" writes "a.jpg" back and an incoming
            // "b.jpg" writes "b.jpg". When the two compare equal the incoming value is left in
            // values as is, so an incoming null with a stored "" writes NULL.
            if (String.valueOf(photoData).startsWith("http") || !photoData.isEmpty()) {
                values.put(COLUMN_PHOTO, photoData);
            } else {
                values.put(COLUMN_PHOTO, photoCompare);
            }
        }

        int reminderID = db.update(TABLE_REMINDER, values, where, args);

        return reminderID;
    }

    /**
     * Deletes only the reminder row; times, days, adherence and refill rows that refer to it are
     * not touched by this method.
     */
    public int deleteReminder(long reminderID) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_REMINDER, KEY_ID + "=" + reminderID,
                null);
    }

    /**
     * Builds every reminder column except id, so inserts get a new id and updates by GUID do not
     * overwrite the id.
     */
    private ContentValues getReminderContentValues(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DRUG_NAME, reminder.getDrugName());
        values.put(COLUMN_DRUG_ID, reminder.getDrugId());
        values.put(COLUMN_DOSAGE, reminder.getDosage());
        values.put(COLUMN_DOSAGE_UNIT, reminder.getDosageUnit());
        values.put(COLUMN_PHOTO, reminder.getPhoto());
        values.put(COLUMN_MONO_ID, reminder.getMonoId());
        values.put(COLUMN_DRUG_TAG, reminder.getDrugTag());
        values.put(COLUMN_ENABLED, reminder.getEnabled());
        values.put(COLUMN_PHOTO_NAME, reminder.getPhotoName());
        values.put(COLUMN_REMINDER_STATUS, reminder.isActive());

        values.put(COLUMN_REMINDER_GUID, reminder.getGUID());
        values.put(COLUMN_PAPIX_ID, reminder.getPapixId());
        values.put(COLUMN_VERSION, reminder.getVersion());
        values.put(COLUMN_IS_DELETED, reminder.isDeleted());
        values.put(COLUMN_CREATED_DATE, reminder.getCreatedDate());
        values.put(COLUMN_UPDATE_DATE, reminder.getUpdateDate());
        values.put(COLUMN_USER_ID, reminder.getUserId());

        return values;
    }

    /**
     * Never returns null: when no row has the id (including a null id, which becomes "= null") the
     * result is an empty Reminder. The drug id is copied only when not NULL, so the model keeps
     * its own default otherwise.
     */
    public Reminder getReminderByReminderId(Long reminderId) {
        String selectQuery = "SELECT * FROM " +
                TABLE_REMINDER + " WHERE " + KEY_ID + " = " + reminderId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        Reminder reminder = new Reminder();

        if (cursor != null && cursor.moveToFirst()) {
            reminder.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
            reminder.setDrugName(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_NAME)));
            String drugId = cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_ID));
            if (drugId != null) {
                reminder.setDrugId(drugId);
            }
            reminder.setDosage(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DOSAGE)));
            reminder.setDosageUnit(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DOSAGE_UNIT)));
            reminder.setPhoto(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PHOTO)));
            reminder.setPhotoName(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PHOTO_NAME)));
            reminder.setMonoId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_MONO_ID)));
            reminder.setDrugTag(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_TAG)));
            reminder.setEnabled(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_ENABLED)));
            reminder.setActive(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_REMINDER_STATUS)));

            reminder.setGUID(cursor.getString(cursor
                    .getColumnIndex(COLUMN_REMINDER_GUID)));
            reminder.setPapixId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PAPIX_ID)));
            reminder.setVersion(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_VERSION)));
            reminder.setDeleted(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_IS_DELETED)));
            reminder.setCreatedDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_CREATED_DATE)));
            reminder.setUpdateDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_UPDATE_DATE)));
            reminder.setUserId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_USER_ID)));

            cursor.close();
        }
        return reminder;
    }

    /**
     * Returns the first row with the GUID, or an empty Reminder; a null GUID is searched as the
     * text "null".
     */
    public Reminder getReminderByGUID(String guid) {
        Reminder reminder = new Reminder();
        String selectQuery = "SELECT * FROM "
                + TABLE_REMINDER + " WHERE " + COLUMN_REMINDER_GUID + " = ?";

        Trace.e("getReminderByGUID", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(guid)});

        if (cursor != null && cursor.moveToFirst()) {
            reminder.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
            reminder.setDrugName(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_NAME)));
            reminder.setDrugId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_ID)));
            reminder.setDosage(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DOSAGE)));
            reminder.setDosageUnit(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DOSAGE_UNIT)));
            reminder.setPhoto(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PHOTO)));
            reminder.setMonoId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_MONO_ID)));
            reminder.setDrugTag(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_TAG)));
            reminder.setEnabled(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_ENABLED)));
            reminder.setPhotoName(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PHOTO_NAME)));
            reminder.setActive(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_REMINDER_STATUS)));

            reminder.setGUID(cursor.getString(cursor
                    .getColumnIndex(COLUMN_REMINDER_GUID)));
            reminder.setPapixId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PAPIX_ID)));
            reminder.setVersion(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_VERSION)));
            reminder.setDeleted(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_IS_DELETED)));
            reminder.setCreatedDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_CREATED_DATE)));
            reminder.setUpdateDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_UPDATE_DATE)));
            reminder.setUserId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_USER_ID)));

            cursor.close();
        }

        return reminder;
    }

    /*
     * Getting all active reminders
     */
    public List<Reminder> getAllActiveReminders() {
        // Selects rows whose status equals DBConstants.ACTIVE, whatever their enabled flag or
        // isDeleted value.
        List<Reminder> allReminders = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_REMINDER
                + " WHERE " + COLUMN_REMINDER_STATUS + " = " + DBConstants.ACTIVE;

        Trace.e("getAllActiveReminders", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Reminder reminder = new Reminder();
                reminder.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
                reminder.setDrugName(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_NAME)));
                reminder.setDrugId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_ID)));
                reminder.setDosage(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DOSAGE)));
                reminder.setDosageUnit(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DOSAGE_UNIT)));
                reminder.setPhoto(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PHOTO)));
                reminder.setMonoId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_MONO_ID)));
                reminder.setDrugTag(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_TAG)));
                reminder.setEnabled(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_ENABLED)));
                reminder.setPhotoName(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PHOTO_NAME)));
                reminder.setActive(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_REMINDER_STATUS)));

                reminder.setGUID(cursor.getString(cursor
                        .getColumnIndex(COLUMN_REMINDER_GUID)));
                reminder.setPapixId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PAPIX_ID)));
                reminder.setVersion(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_VERSION)));
                reminder.setDeleted(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_IS_DELETED)));
                reminder.setCreatedDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_CREATED_DATE)));
                reminder.setUpdateDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_UPDATE_DATE)));
                reminder.setUserId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_USER_ID)));

                // adding to reminders list
                allReminders.add(reminder);
            } while (cursor.moveToNext());

            cursor.close();
        }

        return allReminders;
    }

    /**
     * Narrows the active reminders further to those whose enabled column equals
     * DBConstants.ENABLED.
     */
    public List<Reminder> getAllActiveEnabledReminders() {
        List<Reminder> allReminders = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_REMINDER
                + " WHERE " + COLUMN_REMINDER_STATUS + " = " + DBConstants.ACTIVE
                + " AND " + COLUMN_ENABLED + " = " + DBConstants.ENABLED;

        Trace.e("getAllActiveReminders", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Reminder reminder = new Reminder();
                reminder.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
                reminder.setDrugName(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_NAME)));
                reminder.setDrugId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_ID)));
                reminder.setDosage(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DOSAGE)));
                reminder.setDosageUnit(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DOSAGE_UNIT)));
                reminder.setPhoto(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PHOTO)));
                reminder.setMonoId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_MONO_ID)));
                reminder.setDrugTag(cursor.getString(cursor
                        .getColumnIndex(COLUMN_DRUG_TAG)));
                reminder.setEnabled(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_ENABLED)));
                reminder.setPhotoName(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PHOTO_NAME)));
                reminder.setActive(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_REMINDER_STATUS)));

                reminder.setGUID(cursor.getString(cursor
                        .getColumnIndex(COLUMN_REMINDER_GUID)));
                reminder.setPapixId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_PAPIX_ID)));
                reminder.setVersion(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_VERSION)));
                reminder.setDeleted(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_IS_DELETED)));
                reminder.setCreatedDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_CREATED_DATE)));
                reminder.setUpdateDate(cursor.getString(cursor
                        .getColumnIndex(COLUMN_UPDATE_DATE)));
                reminder.setUserId(cursor.getString(cursor
                        .getColumnIndex(COLUMN_USER_ID)));

                // adding to reminders list
                allReminders.add(reminder);
            } while (cursor.moveToNext());

            cursor.close();
        }

        return allReminders;
    }

    /*
     * Getting a reminder by it's drugID and an active status flag
     */
    public Reminder getActiveReminderByDrugId(String drugID) {
        // Returns the first active reminder with the drug id, bound as a parameter, or an empty
        // Reminder when none matches; both branches return the same object.
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " +
                TABLE_REMINDER +
                " WHERE " + COLUMN_DRUG_ID + "=?" +
                " AND " + COLUMN_REMINDER_STATUS + " = " + DBConstants.ACTIVE;
        Trace.e("getActiveReminderByDrugId", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(drugID)});
        Reminder reminder = new Reminder();

        if (cursor != null && cursor.moveToFirst()) {
            reminder.setId(cursor.getLong(cursor.getColumnIndex(KEY_ID)));
            reminder.setDrugName(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_NAME)));
            reminder.setDrugId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_ID)));
            reminder.setDosage(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DOSAGE)));
            reminder.setDosageUnit(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DOSAGE_UNIT)));
            reminder.setPhoto(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PHOTO)));
            reminder.setMonoId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_MONO_ID)));
            reminder.setDrugTag(cursor.getString(cursor
                    .getColumnIndex(COLUMN_DRUG_TAG)));
            reminder.setEnabled(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_ENABLED)));
            reminder.setPhotoName(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PHOTO_NAME)));
            reminder.setActive(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_REMINDER_STATUS)));

            reminder.setGUID(cursor.getString(cursor
                    .getColumnIndex(COLUMN_REMINDER_GUID)));
            reminder.setPapixId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_PAPIX_ID)));
            reminder.setVersion(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_VERSION)));
            reminder.setDeleted(cursor.getInt(cursor
                    .getColumnIndex(COLUMN_IS_DELETED)));
            reminder.setCreatedDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_CREATED_DATE)));
            reminder.setUpdateDate(cursor.getString(cursor
                    .getColumnIndex(COLUMN_UPDATE_DATE)));
            reminder.setUserId(cursor.getString(cursor
                    .getColumnIndex(COLUMN_USER_ID)));

            cursor.close();
            return reminder;
        } else {
            return reminder;
        }
    }

    // REMINDER TIMES methods
    /*
    * Creating a time
    */
    public long createTime(Time time) {
        // Status is forced to ACTIVE whatever time.isActive() holds; returns the new id or -1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getTimeContentValues(time);
        values.put(COLUMN_TIME_STATUS, DBConstants.ACTIVE);

        long timeID = db.insert(TABLE_TIMES, null, values);

        return timeID;
    }

    /**
     * Links the time to the reminder before inserting it: copies the reminder's GUID when non-null
     * and the schedule GUID when non-empty, sets the reminder id in all cases, and calls
     * initalizePapiFields so whatever it sets is stored. These changes stay on the caller's Time
     * object.
     */
    public long createTime(Time time, Reminder reminder, String scheduleGuid) {
        SQLiteDatabase db = this.getWritableDatabase();

        if (reminder.getGUID() != null) {
            time.setReminderGuid(reminder.getGUID());
        }

        if (!StringExtensions.isNullOrEmpty(scheduleGuid)) {
            time.setGUID(scheduleGuid);
        }

        time.setReminderId(reminder.getId());

        time.initalizePapiFields();
        ContentValues values = getTimeContentValues(time);
        values.put(COLUMN_TIME_STATUS, DBConstants.ACTIVE);

        long timeID = db.insert(TABLE_TIMES, null, values);

        return timeID;
    }

    /**
     * Deletes only the times row; day and adherence rows keep the removed timeId.
     */
    public int deleteTime(long timeId) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_TIMES, KEY_TIMES_ID + "=" + timeId, null);
    }

    /*
    * Getting a time
    */
    public Time getTime(long keyTimesId) {
        // Returns an empty Time when no row matches. Unlike getTimeFromCursor, it loads neither
        // the local time zone column nor the day rows.
        Time time = new Time();
        String selectQuery = "SELECT * FROM "
                + TABLE_TIMES + " WHERE "
                + KEY_TIMES_ID + " = " + keyTimesId;

        Trace.e("getTime", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            time.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
            time.setTimeId(cursor.getLong(cursor.getColumnIndex(KEY_TIMES_ID)));
            time.setActive(cursor.getInt(cursor.getColumnIndex(COLUMN_TIME_STATUS)));
            time.setStartDate(cursor.getString(cursor.getColumnIndex(COLUMN_START_DATE)));
            time.setEndDate(cursor.getString(cursor.getColumnIndex(COLUMN_END_DATE)));
            time.setEndDateEnabled(cursor.getInt(cursor.getColumnIndex(COLUMN_END_DATE_ENABLED)));
            time.setReminderGuid(cursor.getString(cursor.getColumnIndex(COLUMN_REMINDER_GUID)));
            time.setGUID(cursor.getString(cursor.getColumnIndex(COLUMN_SCHEDULE_GUID)));
            time.setPapixId(cursor.getString(cursor.getColumnIndex(COLUMN_PAPIX_ID)));
            time.setVersion(cursor.getInt(cursor.getColumnIndex(COLUMN_VERSION)));
            time.setDeleted(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DELETED)));
            time.setCreatedDate(cursor.getString(cursor.getColumnIndex(COLUMN_CREATED_DATE)));
            time.setUpdateDate(cursor.getString(cursor.getColumnIndex(COLUMN_UPDATE_DATE)));
            time.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));

            cursor.close();
        }

        return time;
    }

    /**
     * Finds a time by its schedule GUID through a bind argument; it reads the same fields as
     * getTime, so days and zone are not loaded, and returns an empty Time when nothing matches.
     */
    public Time getTimeByScheduleGUID(String guid) {
        Time time = new Time();
        String selectQuery = "SELECT * FROM "
                + TABLE_TIMES + " WHERE " + COLUMN_SCHEDULE_GUID + " = ?";

        Trace.e("getTimeByReminderGUID", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(guid)});

        if (cursor != null && cursor.moveToFirst()) {

            time.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
            time.setTimeId(cursor.getLong(cursor.getColumnIndex(KEY_TIMES_ID)));
            time.setActive(cursor.getInt(cursor.getColumnIndex(COLUMN_TIME_STATUS)));
            time.setStartDate(cursor.getString(cursor.getColumnIndex(COLUMN_START_DATE)));
            time.setEndDate(cursor.getString(cursor.getColumnIndex(COLUMN_END_DATE)));
            time.setEndDateEnabled(cursor.getInt(cursor.getColumnIndex(COLUMN_END_DATE_ENABLED)));
            time.setReminderGuid(cursor.getString(cursor.getColumnIndex(COLUMN_REMINDER_GUID)));
            time.setGUID(cursor.getString(cursor.getColumnIndex(COLUMN_SCHEDULE_GUID)));
            time.setPapixId(cursor.getString(cursor.getColumnIndex(COLUMN_PAPIX_ID)));
            time.setVersion(cursor.getInt(cursor.getColumnIndex(COLUMN_VERSION)));
            time.setDeleted(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DELETED)));
            time.setCreatedDate(cursor.getString(cursor.getColumnIndex(COLUMN_CREATED_DATE)));
            time.setUpdateDate(cursor.getString(cursor.getColumnIndex(COLUMN_UPDATE_DATE)));
            time.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));

            cursor.close();
        }

        return time;
    }

    /**
     * Picks the row by time id, or by schedule GUID when the id is null; a null or empty GUID
     * returns 0. Unlike createTime, the status comes from time.isActive(). Returns the number of
     * rows changed.
     */
    public int updateTime(Time time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getTimeContentValues(time);

        String guid = time.getGUID();
        String [] args = new String [1];
        String where = "";
        if (time.getTimeId() != null) {
            args[0] = time.getTimeId().toString();
            where = KEY_TIMES_ID + "=?";
        } else if (guid != null) {
            if (guid.isEmpty()) {
                return 0;
            }
            args[0] = guid;
            where = COLUMN_SCHEDULE_GUID + "=?";
        } else {
            return 0;
        }

        int timeID = db.update(TABLE_TIMES, values, where, args);

        return timeID;
    }

    /**
     * Returns ACTIVE times whose start date lies within the range, both ends included, sorted by
     * start date; equal bounds are allowed, but an end before the start returns null instead of a
     * list.
     */
    public List<Time> getTimesActiveWithinRange(
            DateTime rangeStartDate,
            DateTime rangeEndDate)
    {
        if (rangeEndDate.isBefore(rangeStartDate)) {
            return null;
        }

        List<Time> times = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // Bounds are converted to UTC ISO text because startDate is compared as text; local 08:00
        // at UTC+2 becomes a bound ending "T06:00:00.000Z". Text order equals time order only when
        // stored start dates use this same UTC layout.
        DateTime rangeStartUTC = rangeStartDate.withZone(DateTimeZone.UTC);
        DateTime rangeEndUTC = rangeEndDate.withZone(DateTimeZone.UTC);

        String minDate = rangeStartUTC.toString();
        String maxDate = rangeEndUTC.toString();
        String selection = COLUMN_START_DATE + ">= ? AND " + COLUMN_START_DATE + "<= ?"
                + " AND " + COLUMN_TIME_STATUS + "=?";
        String [] args = new String[] {minDate,
                maxDate,
                Integer.toString(DBConstants.ACTIVE)};

        // The projection is null, so every column comes back, which getTimeFromCursor needs.
        Cursor cursor = db.query(
                TABLE_TIMES,
                null,
                selection,
                args,
                null,
                null,
                COLUMN_START_DATE);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                times.add(getTimeFromCursor(cursor));
            }

            cursor.close();
        }

        return times;
    }

    /**
     * Has no keyTimesId column, so inserts get a new id and GUID-based updates keep it. Start and
     * end dates are stored as the UTC text from printStartDateUTC and printEndDateUTC.
     */
    private ContentValues getTimeContentValues(Time time) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_REMINDER_ID, time.getReminderId());
        values.put(COLUMN_START_DATE, time.printStartDateUTC());
        values.put(COLUMN_END_DATE, time.printEndDateUTC());
        values.put(COLUMN_END_DATE_ENABLED, time.getEndDateEnabled());
        values.put(COLUMN_TIME_STATUS, time.isActive());
        values.put(COLUMN_TIME_ZONE_LOCAL, time.getTimeZoneLocal());
        values.put(COLUMN_REMINDER_GUID, time.getReminderGuid());
        values.put(COLUMN_SCHEDULE_GUID, time.getGUID());
        values.put(COLUMN_PAPIX_ID, time.getPapixId());
        values.put(COLUMN_VERSION, time.getVersion());
        values.put(COLUMN_IS_DELETED, time.isDeleted());
        values.put(COLUMN_CREATED_DATE, time.getCreatedDate());
        values.put(COLUMN_UPDATE_DATE, time.getUpdateDate());
        values.put(COLUMN_USER_ID, time.getUserId());

        return values;
    }

    /**
     * Unlike getAllActiveTimesWithDays, this builds each Time by hand and loads neither the day
     * rows nor the local zone; results are in ascending start date text.
     */
    public List<Time> getAllActiveTimes() {
        List<Time> allTimes = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                + TABLE_TIMES + " WHERE " + COLUMN_TIME_STATUS + " = " + DBConstants.ACTIVE
                + " ORDER BY " + COLUMN_START_DATE + " ASC";

        Trace.e("get all active times", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Time time = new Time();
                time.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
                time.setTimeId(cursor.getLong(cursor.getColumnIndex(KEY_TIMES_ID)));
                time.setActive(cursor.getInt(cursor.getColumnIndex(COLUMN_TIME_STATUS)));
                time.setStartDate(cursor.getString(cursor.getColumnIndex(COLUMN_START_DATE)));
                time.setEndDate(cursor.getString(cursor.getColumnIndex(COLUMN_END_DATE)));
                time.setEndDateEnabled(cursor.getInt(cursor.getColumnIndex(COLUMN_END_DATE_ENABLED)));
                time.setReminderGuid(cursor.getString(cursor.getColumnIndex(COLUMN_REMINDER_GUID)));
                time.setGUID(cursor.getString(cursor.getColumnIndex(COLUMN_SCHEDULE_GUID)));
                time.setPapixId(cursor.getString(cursor.getColumnIndex(COLUMN_PAPIX_ID)));
                time.setVersion(cursor.getInt(cursor.getColumnIndex(COLUMN_VERSION)));
                time.setDeleted(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DELETED)));
                time.setCreatedDate(cursor.getString(cursor.getColumnIndex(COLUMN_CREATED_DATE)));
                time.setUpdateDate(cursor.getString(cursor.getColumnIndex(COLUMN_UPDATE_DATE)));
                time.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));

                allTimes.add(time);
            } while (cursor.moveToNext());

            cursor.close();
        }

        return allTimes;
    }

    /*
     * Take the receiving reminder object and gets all active times for it
     */
    public List<Time> getActiveTimesListForReminderId(Reminder reminder) {
        // Goes through getTimeFromCursor, so each time comes with its days and zone; a reminder
        // with a null id produces "= null" and an empty list.
        List<Time> timesList = new ArrayList<>();

        String selectQuery = "SELECT * FROM "
                + TABLE_TIMES
                + " WHERE "
                + COLUMN_TIME_STATUS
                + " = "
                + DBConstants.ACTIVE
                + " AND "
                + COLUMN_REMINDER_ID + " = "
                + reminder.getId();
        Trace.e("getActiveTimesListForReminderId", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                timesList.add(getTimeFromCursor(cursor));
            } while (cursor.moveToNext());

            cursor.close();
        }

        return timesList;
    }

    /**
     * Returns the reminder's times in every status. The query runs on the caller's database, but
     * the day lookup inside getTimeFromCursor uses the helper's readable one.
     */
    public List<Time> getAllTimesListForReminderId(Reminder reminder, SQLiteDatabase db) {
        List<Time> timesList = new ArrayList<>();

        String selectQuery = "SELECT * FROM "
                + TABLE_TIMES
                + " WHERE "
                + COLUMN_REMINDER_ID + " = "
                + reminder.getId();
        Trace.e("getActiveTimesListForReminderId", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                timesList.add(getTimeFromCursor(cursor));
            } while (cursor.moveToNext());

            cursor.close();
        }

        return timesList;
    }

    /**
     * Runs the same query as getAllActiveTimes but builds the results through getTimeFromCursor,
     * so each time also carries its days and local zone.
     */
    public List<Time> getAllActiveTimesWithDays() {
        String selectQuery = "SELECT * FROM "
                + TABLE_TIMES + " WHERE " + COLUMN_TIME_STATUS + " = " + DBConstants.ACTIVE
                + " ORDER BY " + COLUMN_START_DATE + " ASC";
        List<Time> allTimes = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null) {
            allTimes = getTimes(cursor);
            cursor.close();
        }

        return allTimes;
    }

    /**
     * Reads from the cursor's current position onward; a fresh cursor sits before the first row,
     * so every row is visited. The caller closes the cursor.
     */
    private List<Time> getTimes(Cursor cursor) {
        List<Time> times = new ArrayList<>();

        while (cursor.moveToNext()) {
            times.add(getTimeFromCursor(cursor));
        }

        return times;
    }

    /**
     * Reads every time column, including the local zone, then runs one days query per call; the
     * time id must be set before getDaysForTime, which reads it from the Time object.
     */
    private Time getTimeFromCursor(Cursor cursor) {
        Time time = new Time();
        time.setReminderId(cursor.getLong(cursor.getColumnIndex(COLUMN_REMINDER_ID)));
        time.setTimeId(cursor.getLong(cursor.getColumnIndex(KEY_TIMES_ID)));
        time.setActive(cursor.getInt(cursor.getColumnIndex(COLUMN_TIME_STATUS)));
        time.setStartDate(cursor.getString(cursor.getColumnIndex(COLUMN_START_DATE)));
        time.setEndDate(cursor.getString(cursor.getColumnIndex(COLUMN_END_DATE)));
        time.setEndDateEnabled(cursor.getInt(cursor.getColumnIndex(COLUMN_END_DATE_ENABLED)));
        time.setTimeZoneLocal(cursor.getString(cursor.getColumnIndex(COLUMN_TIME_ZONE_LOCAL)));
        time.setReminderGuid(cursor.getString(cursor.getColumnIndex(COLUMN_REMINDER_GUID)));
        time.setGUID(cursor.getString(cursor.getColumnIndex(COLUMN_SCHEDULE_GUID)));
        time.setPapixId(cursor.getString(cursor.getColumnIndex(COLUMN_PAPIX_ID)));
        time.setVersion(cursor.getInt(cursor.getColumnIndex(COLUMN_VERSION)));
        time.setDeleted(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DELETED)));
        time.setCreatedDate(cursor.getString(cursor.getColumnIndex(COLUMN_CREATED_DATE)));
        time.setUpdateDate(cursor.getString(cursor.getColumnIndex(COLUMN_UPDATE_DATE)));
        time.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
        time.setDayOfWeeks(getDaysForTime(time));

        return time;
    }

    //REMINDER DAYS OF THE WEEK methods
    /*
     * Creating a new DayOfWeek rows
     */
    public long createDay(DayOfWeek days) {
        // Inserts the day as given, with whatever time id it carries, and logs its values first;
        // returns the new id or -1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getDaysContentValues(days);
        Trace.e(LOG, values.toString());
        long dayID = db.insert(TABLE_DAYS, null, values);

        return dayID;
    }

    /**
     * updating a DayOfWeek
     */
    public int updatedDay(DayOfWeek days) {
        // Rewrites timesId, weekday and enabled on the row with the day's id, and returns the
        // number of rows changed.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = getDaysContentValues(days);
        int ref = db.update(TABLE_DAYS, values, KEY_DAYS_ID
                + "=" + days.getId(), null);
        return ref;
    }

    /**
     * delete a DayOfWeek
     */
    public int deleteDay(long id) {
        // Returns the number of rows deleted; adherence rows holding this daysId are not touched.
        SQLiteDatabase db = this.getWritableDatabase();
        int ref = db.delete(TABLE_DAYS, KEY_DAYS_ID
                + "=" + id, null);
        return ref;
    }

    /*
     * Creating a DayOfWeek for given timeID
     */
    public long createDayForTime(DayOfWeek days, Long timeId) {
        // Sets the time id on the given DayOfWeek before building the values, so the caller's
        // object changes too.
        SQLiteDatabase db = this.getWritableDatabase();
        days.setTimeId(timeId);
        ContentValues values = getDaysContentValues(days);
        Trace.e(LOG, values.toString());
        long dayID = db.insert(TABLE_DAYS, null, values);

        return dayID;
    }

    /*
     * Updating a dayOfWeek for given timeID
     */
    public void updateDayForTime(DayOfWeek days, Long timeId) {
        // Changes only the enabled flag, on every row that has this weekday number and time id.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_DAY_ENABLED, days.getIsEnabled());

        db.update(TABLE_DAYS, values, COLUMN_DAY_OF_WEEK
                + "=" + days.getDayOfWeek()
                + " AND " + COLUMN_TIMES_ID + "=" + timeId, null);
    }

    //get the days of the week for a specific time
    public List<DayOfWeek> getDaysForTime(Long timeId) {
        // Goes straight to getDays with the id, for callers that do not hold a Time object.
        return getDays(timeId);
    }

    /**
     * Returns an empty DayOfWeek when no row matches; see getDay.
     */
    public DayOfWeek getDayForTime(Long timeId, int dayOfWeek) {
        return getDay(timeId, dayOfWeek);
    }

    //get the days of the week for a specific time
    public List<DayOfWeek> getDaysForTime(Time time) {
        // The time must not be null; its id is read before the query.
        return getDays(time.getTimeId());
    }

    /**
     * Returns the day rows of one time; a null id becomes "= null" and gives an empty list.
     */
    private List<DayOfWeek> getDays(Long timeId) {
        List<DayOfWeek> days = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                + TABLE_DAYS + " WHERE " + COLUMN_TIMES_ID + " = " + timeId;

        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DayOfWeek day = new DayOfWeek();
                day.setId(cursor.getLong(cursor.getColumnIndex(KEY_DAYS_ID)));
                day.setDayOfWeek(cursor.getInt(cursor.getColumnIndex(COLUMN_DAY_OF_WEEK)));
                day.setIsEnabled(cursor.getInt(cursor.getColumnIndex(COLUMN_DAY_ENABLED)));
                day.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIMES_ID)));

                days.add(day);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return days;
    }

    /**
     * With several rows for the same time and weekday, each pass overwrites the fields, so the
     * last row read wins; an empty DayOfWeek comes back when none match.
     */
    private DayOfWeek getDay(Long timeId, int dayOfWeek) {
        DayOfWeek day = new DayOfWeek();
        String selectQuery = "SELECT * FROM "
                + TABLE_DAYS +
                " WHERE " + COLUMN_TIMES_ID + " = " + timeId +
                " AND " + COLUMN_DAY_OF_WEEK + " = " + dayOfWeek;

        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                day.setId(cursor.getLong(cursor.getColumnIndex(KEY_DAYS_ID)));
                day.setDayOfWeek(cursor.getInt(cursor.getColumnIndex(COLUMN_DAY_OF_WEEK)));
                day.setIsEnabled(cursor.getInt(cursor.getColumnIndex(COLUMN_DAY_ENABLED)));
                day.setTimeId(cursor.getLong(cursor.getColumnIndex(COLUMN_TIMES_ID)));
            } while (cursor.moveToNext());

            cursor.close();
        }

        return day;
    }

    /*
     * Output a ContentValues Map for the DAYS Table
     */
    private ContentValues getDaysContentValues(DayOfWeek day) {
        // Has no days id column, so inserts get a new id and updatedDay keeps the existing one.
        ContentValues values = new ContentValues();
        values.put(COLUMN_TIMES_ID, day.getTimeId());
        values.put(COLUMN_DAY_OF_WEEK, day.getDayOfWeek());
        values.put(COLUMN_DAY_ENABLED, day.getIsEnabled());

        return values;
    }

    /**
     * Clears only the reminder table; sqlite_sequence keeps its count, so AUTOINCREMENT ids
     * continue after the highest one used.
     */
    public void deleteAllReminder() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_REMINDER, null, null);
    }

    /**
     * Clears only the times table; days and adherence rows that point to the removed times remain.
     */
    public void deleteAllReminderTimes() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_TIMES, null, null);
    }

    /**
     * Clears only the days table.
     */
    public void deleteAllReminderDays() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_DAYS, null, null);
    }

    /**
     * Clears only the adherence table.
     */
    public void deleteAllReminderAdherence() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_ADHERENCE, null, null);
    }

    /**
     * Clears only the refill table.
     */
    public void deleteAllRefillReminder() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_REFILL_REMINDER, null, null);
    }

    // Dropping all tables
    public void dropAllTables() {
        // Drops five tables without recreating them. The file's stored version stays as it is, so
        // reopening the helper does not run onCreate to rebuild them.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TIMES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DAYS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REMINDER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADHERENCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REFILL_REMINDER);
    }

    /**
     * Names the tables for the migration helpers, which turn a value into a table name through
     * getTableNameFromEnum.
     */
    private enum TABLE {
        REMINDER,
        TIME,
        ADHERENCE,
        REFILL,
        DAY
    }

}
