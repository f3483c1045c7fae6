/*
 * Runs raw SQL against a database file and passes each result row to a callback. queryDatabase
 * opens the file read-write through getDatabase, which first uses checkDbFile to reject a missing,
 * non-regular or empty file. Rows are delivered in order while the cursor is open; the cursor is
 * closed first and the database afterwards. Failures are printed rather than thrown, so callers
 * see only fewer or no callbacks.
 */
package com.beltenex.update_process.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

public class SqlHelper {

    public static boolean checkDbFile(File database) {
        // True only for an existing regular file with a length greater than zero.
        return database.exists() && database.isFile() && !(database.length() == 0);

    }

    public static void queryDatabase(
            final String query, final String databaseLocation,
            final OnNewResultRow onResult) {
        // Delegates with null arguments, so the query must contain no ? placeholders.
        queryDatabase(query, databaseLocation, null, onResult);
    }

    public static void queryDatabase(
            final String query, final String databaseLocation,
            final String[] args, final OnNewResultRow onResult) {

        Cursor cursor;
        SQLiteDatabase database = null;
        try {
            // A missing or empty file gives null here; the resulting exception at rawQuery is
            // caught below, so no callback runs.
            database = getDatabase(databaseLocation);

            cursor = database.rawQuery(query, args);

            if (cursor != null) {
                try {
                    // moveToFirst is false for an empty result, which skips the callback entirely.
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            // The cursor is on the current row and is closed after the loop, so a
                            // callback must read its values now and not keep the cursor.
                            onResult.onNewResultRow(cursor);
                            cursor.moveToNext();
                        }
                    }
                } finally {
                    // The inner finally closes the cursor even if a callback throws, before the
                    // outer finally closes the database.
                    cursor.close();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) database.close();
        }
    }

    private static SQLiteDatabase getDatabase(String databaseLocation) {
        SQLiteDatabase realDatabase = null;
        try {
            final File database = new File(databaseLocation);
            if (!SqlHelper.checkDbFile(database)) {
                realDatabase = null;
            } else {
                // Opened read-write, so queries passed in may also modify the file.
                realDatabase = SQLiteDatabase.openDatabase(
                        databaseLocation, null, SQLiteDatabase.OPEN_READWRITE);
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
            realDatabase = null;
        }
        return realDatabase;
    }


    /**
     * Receives each row in turn through the shared cursor.
     */
    public interface OnNewResultRow {
        public void onNewResultRow(final Cursor cursor);
    }
}
