package com.beltenex.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.beltenex.android.util.MemoryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reusable code for SQL usages.
 */
public class ContentSQLHelper {

    /**
     * Open connections keyed by database path. Read and written only while holding lock.
     */
    private static final Map<String, SQLiteDatabase> databaseCache = new HashMap<>();

    /**
     * Guards databaseCache and serializes every query and every close made through this class.
     */
    private static final Object lock = new Object();

    public static final String DEFAULT_DATABASE_NAME = "BelteNex.db";

    public interface OnNewResultRow {
        void onNewResultRow(Cursor cursor);
    }

    public static boolean checkDbFile(File file) {
        // A zero-length file counts as missing, so getDatabase does not open an empty file as a
        // database.
        return file.exists()
                && file.isFile()
                && file.length() != 0;
    }

    /**
     * Holding this lock blocks every query and close done through this class.
     */
    public static Object getDatabaseLock() { return lock; }

    /**
     * Closes all currently open database connections.
     */
    public static void clearDatabaseConnections() {
        // Runs under the lock so no query is reading from a connection while it is closed. The
        // next query reopens the file.
        synchronized (lock) {
            final Collection<SQLiteDatabase> databases = databaseCache.values();
            if (!databases.isEmpty()) {
                for (SQLiteDatabase database : databases) {
                    database.close();
                }
            }
            databaseCache.clear();
        }
    }

    protected static String getDefaultDatabaseLocation(Context context) {
        // The path is concatenated directly, so the app directory path must end with a separator.
        return MemoryUtil.getAppDirectoryPath(context) + DEFAULT_DATABASE_NAME;
    }

    /**
     * Retrieves a table count from a database
     *
     * @param databasePath absolute path to the database
     * @param tableName    database table name
     * @return number of rows in the table.
     */
    public static int getTableCount(String databasePath, String tableName) {
        final List<Integer> result = new ArrayList<>();
        queryDatabase("SELECT COUNT(*) FROM " + tableName, databasePath, new OnNewResultRow() {
            @Override
            public void onNewResultRow(Cursor cursor) {
                result.add(cursor.getInt(0));
            }
        });
        // Returns 0 when the database is missing or cannot be opened, because no row is delivered
        // then.
        return result.size() > 0 ? result.get(0) : 0;
    }

    /**
     * Retrieves a Cursor from a database inside the database lock
     *
     * @param sql    Valid sql statement
     * @param databasePath absolute path to the database
     * @param onNew  OnNewResultRow callback to fire on a new row
     */
    public static void queryDatabase(String sql, String databasePath, OnNewResultRow onNew) {
        queryDatabase(sql, databasePath, null, onNew);
    }

    /**
     * Retrieves a Cursor from a database inside the database lock.
     * Uses ? as parameterized values for query parameters.
     *
     * @param sql    Valid sql statement
     * @param databasePath absolute path to the database
     * @param onNew  OnNewResultRow callback to fire on a new row
     */
    protected static void queryDatabase(String sql, String databasePath,
                                        String[] parameters, OnNewResultRow onNew) {
        // The callback runs with the lock held, so it must not wait on another thread that needs
        // this lock.
        synchronized (lock) {
            SQLiteDatabase database = getDatabase(databasePath);
            if (database == null) {
                // If the database is missing, empty or cannot be opened, the callback is never
                // called and callers see an empty result.
                return;
            }

            Cursor cursor = database.rawQuery(sql, parameters);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            onNew.onNewResultRow(cursor);
                            cursor.moveToNext();
                        }
                    }
                } finally {
                    // The cursor is closed even when the callback throws.
                    cursor.close();
                }
            }
        }
    }

    /**
     * Call only while holding lock, because the cache is a plain HashMap. Returns null instead of
     * throwing when opening fails.
     */
    private static SQLiteDatabase getDatabase(String databasePath) {
        try {
            SQLiteDatabase database;
            database = databaseCache.get(databasePath);
            // A cached connection that was closed is replaced by a fresh one for the same path.
            if (database == null || !database.isOpen()) {
                if (!ContentSQLHelper.checkDbFile(new File(databasePath))) {
                    return null;
                }
                // Flags 0 is OPEN_READWRITE without CREATE_IF_NECESSARY, so a missing file is not
                // created here.
                database = SQLiteDatabase.openDatabase(databasePath, null, 0);
                databaseCache.put(databasePath, database);
            }

            return database;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

}
