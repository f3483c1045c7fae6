/*
 * Serves read-only queries over three fixed tables of a database file in the app directory. The
 * URI path picks the table through a UriMatcher whose codes are the table indexes. Each query
 * opens its own read-only handle, and the returned cursor closes that handle when the cursor
 * itself is closed. Inserts, deletes and updates always throw, and getType derives a directory
 * MIME type from the table name.
 */
package com.beltenex.android.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.beltenex.android.db.ContentSQLHelper;
import com.beltenex.android.util.MemoryUtil;

import java.io.File;

/**
 * Read-only access to the downloaded content database (BelteNex.db in the app directory) by the
 * content URIs the models name: content://com.beltenex.android.providers.BelteNexContentProvider/
 * Drugs, Conditions and FirstAid, one table each. Answers null while no content is installed.
 */
public class BelteNexContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.beltenex.android.providers.BelteNexContentProvider";

    /**
     * The array index is also the UriMatcher code, so query and getType can turn a match straight
     * back into a table name. Reordering or inserting entries changes which code means which
     * table.
     */
    private static final String[] TABLES = {"Drugs", "Conditions", "FirstAid"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Registers each table name as an exact path under AUTHORITY with codes 0, 1 and 2. A path
        // with extra segments, such as Drugs/5, does not match.
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(AUTHORITY, TABLES[i], i);
        }
    }

    @Override
    public boolean onCreate() {
        // Nothing is opened here; the database is opened per query, so a missing file at start-up
        // is not an error.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        // An unregistered URI is a caller error and throws, whereas a registered URI with no
        // installed database returns null below.
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        final SQLiteDatabase database = openContentDatabase();
        if (database == null) {
            return null;
        }
        // Each query opens the file afresh (an update replaces it), so the handle is closed with
        // the cursor.
        Cursor cursor = new CursorWrapper(database.query(TABLES[match], projection, selection, selectionArgs, null, null, sortOrder)) {
            @Override
            public void close() {
                super.close();
                database.close();
            }
        };
        // Lets observers registered on this URI be told of changes. Nothing in this provider sends
        // a change notification itself.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private SQLiteDatabase openContentDatabase() {
        // The file path is the app directory path followed directly by the database file name.
        String path = MemoryUtil.getAppDirectoryPath(getContext()) + ContentSQLHelper.DEFAULT_DATABASE_NAME;
        // When checkDbFile rejects the file, the provider answers null instead of trying to open
        // it.
        if (!ContentSQLHelper.checkDbFile(new File(path))) {
            return null;
        }
        try {
            return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        int match = MATCHER.match(uri);
        // For example, FirstAid gives "vnd.android.cursor.dir/vnd.beltenex.firstaid". An unknown
        // URI gives null rather than an exception, unlike query.
        return match == UriMatcher.NO_MATCH ? null : "vnd.android.cursor.dir/vnd.beltenex." + TABLES[match].toLowerCase();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The content database is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The content database is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The content database is read-only");
    }
}
