/*
 * Owns the on-device SQLite database for saved items: it creates the single table, upgrades older
 * files, and offers insert, update, soft and hard delete, and lookups. Rows are found either by
 * their lowercased itemId alone or by the itemId and secondaryId pair. The deleted column
 * separates ACTIVE rows, which the type queries return, from DELETED rows that stay in the table.
 * The id column holds the remote id, and the empty string marks items not yet sent to the server.
 * Callers normally reach one shared instance through getInstance, and each method opens the
 * database on demand through SQLiteOpenHelper.
 */
package beltenex.com.papixinteractionmodule.local_data_storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import beltenex.com.papixinteractionmodule.models.SavedPapixData;
import beltenex.com.papixinteractionmodule.utils.DataConverter;

public class PapixDbHelper extends SQLiteOpenHelper
{
    /**
     * Used only by onCreate on a fresh install. _ID is the local autoincrement key, id holds the
     * remote id as text, and deleted holds ACTIVE or DELETED. The data column is already included
     * here, so a new database never needs the ALTER statement.
     */
    private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + PapixContract.TABLE_NAME + "(" +
            PapixContract._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            PapixContract.COLUMN_NAME_ID + " TEXT, " +
            PapixContract.COLUMN_NAME_SUMMARY + " TEXT," +
            PapixContract.COLUMN_NAME_DELETED + " INT," +
            PapixContract.COLUMN_NAME_ITEM_ID + " TEXT," +
            PapixContract.COLUMN_NAME_SECONDARY_ID + " TEXT," +
            PapixContract.COLUMN_NAME_THUMBNAIL_URL  + " TEXT," +
            PapixContract.COLUMN_NAME_UPDATE_DATE  + " TEXT," +
            PapixContract.COLUMN_NAME_CREATED_DATE + " TEXT," +
            PapixContract.COLUMN_NAME_USER_ID  + " TEXT," +
            PapixContract.COLUMN_NAME_TITLE  + " TEXT," +
            PapixContract.COLUMN_NAME_TYPE  + " TEXT," +
            PapixContract.COLUMN_NAME_RX_DATA  + " TEXT," +
            PapixContract.COLUMN_NAME_RX_PHARMACY_DATA  + " TEXT," +
            PapixContract.COLUMN_NAME_DATA  + " TEXT)";

    /**
     * Applied only by onUpgrade, for databases created at version 1, which lacked the data column.
     * Running it on a table that already has the column makes SQLite reject it as a duplicate
     * column.
     */
    private static final String ALTER_TABLE_LOCAL_DATA_ADD_DATA_COLUMN = " ALTER TABLE " + PapixContract.TABLE_NAME +
            " ADD COLUMN " + PapixContract.COLUMN_NAME_DATA + " TEXT ";

    /**
     * Shared helper handed out by getInstance and closed by closeDB. Instances built directly with
     * the constructor are separate objects.
     */
    private static PapixDbHelper mInstance = null;

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "Papix.db";

    // Columns Values
    public static final Integer ACTIVE = 0;
    /**
     * Values stored in the deleted column. DELETED marks a soft delete that keeps the row, so
     * getAllLocalDBData and the id-based queries still see it, while the type queries return only
     * ACTIVE rows.
     */
    public static final Integer DELETED = 1;

    /**
     * SQLiteOpenHelper opens the file lazily, on the first getReadableDatabase or
     * getWritableDatabase call. Only then does it run onCreate, or onUpgrade when the stored
     * version is lower than DATABASE_VERSION.
     */
    public PapixDbHelper(Context context)
    {
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Each schema step is guarded by the version that introduced it: a version 1 database gets
        // the data column, and a version 2 database skips it. A later step belongs in its own
        // check after this one, so a version 1 database runs both steps in order.
        if (oldVersion < 2) {
            db.execSQL(ALTER_TABLE_LOCAL_DATA_ADD_DATA_COLUMN);
        }
    }

    /**
     * Creates the shared helper on the first call and keeps the context of that call. Later calls
     * return the same object whatever context they pass.
     */
    public static PapixDbHelper getInstance(Context context)
    {
        if(mInstance == null)
        {
            mInstance = new PapixDbHelper(context);
        }
        return mInstance;
    }

    /**
     * Closes the shared instance, which is not necessarily this object. SQLiteOpenHelper reopens
     * the database on the next getReadableDatabase or getWritableDatabase call, so the helper
     * stays usable afterwards.
     */
    public void closeDB()
    {
        if(mInstance != null)
        {
            mInstance.close();
        }
    }


    /**
     * Add new object
     * @param data - SavedPapixData
     * @param updateTimestamps - If Create method or Copy Create With Another Title method
     * @return long
     */
    public long add(SavedPapixData data, boolean updateTimestamps)
    {
        // -1 is also what SQLiteDatabase.insert returns on failure, so a null item and a failed
        // insert look the same to the caller. On success the result is the new row's _ID.
        long result = -1;

        if(data != null)
        {
            // The create and update dates get the same value. When false, the dates already on the
            // object are stored unchanged.
            if(updateTimestamps)
            {
                String currentDate = DataConverter.currentDateToString();
                data.setCreatedDate(currentDate);
                data.setUpdateDate(currentDate);
            }

            // On first use this may run onCreate or onUpgrade before the insert.
            SQLiteDatabase db = this.getWritableDatabase();
            // Stores whatever toContentValues produces, including the timestamps just written onto
            // the caller's object.
            result = db.insert(PapixContract.TABLE_NAME,null,data.toContentValues());
        }

        return result;
    }

    /***
     * Update item
     * @param data - SavedPapixData
     * @param updateTimestamp - If normal update method
     * @param toDeleted - If set to FLAG DELETED = True or FALSE
     * @return integer - number of affected rows
     */
    public int update(SavedPapixData data, boolean updateTimestamp, boolean toDeleted)
    {
        // Returns 0 without writing when data is null or has no itemId. Otherwise it returns the
        // number of rows the update changed.
        int result = 0;

        if(data != null)
        {
            SQLiteDatabase db = this.getReadableDatabase();

            if(data.getItemId() == null || data.getItemId().isEmpty())
            {
                return result;
            }

            if(updateTimestamp)
            {
                data.setUpdateDate(DataConverter.currentDateToString());
            }

            // The deleted flag is always overwritten from toDeleted, so a plain edit with
            // toDeleted false also turns a soft-deleted row back to ACTIVE.
            if(toDeleted)
            {
                data.setDeleted(DELETED);
            }
            else
            {
                data.setDeleted(ACTIVE);
            }

            String selection = PapixContract.COLUMN_NAME_ITEM_ID + "=?";

            // The argument is lowercased, and = compares TEXT case-sensitively by default, so only
            // a lower-case stored itemId matches: itemId ABC finds a row stored as abc but not one
            // stored as ABC. The selection ignores secondaryId, so every row with this itemId
            // receives the same values.
            String[] selectionArgs = { data.getItemId().toLowerCase() };

            result = db.update(PapixContract.TABLE_NAME, data.toContentValues(), selection, selectionArgs);
        }

        return result;
    }

    /***
     * Update item. This will also check secondaryId.
     * @param data - SavedPapixData
     * @param updateTimestamp - If normal update method
     * @return integer - number of affected rows
     */
    public int update(SavedPapixData data, boolean updateTimestamp)
    {
        // Unlike the three-argument overload, this keeps the deleted value already on the object
        // and narrows the match to the itemId and secondaryId pair.
        int result = 0;

        if(data != null)
        {
            SQLiteDatabase db = this.getReadableDatabase();

            if(StringExtensions.isNullOrEmpty(data.getItemId()))
            {
                return result;
            }

            if(updateTimestamp)
            {
                data.setUpdateDate(DataConverter.currentDateToString());
                Trace.d("Saved", "PapixDBHelper update() called with timestamp" + data.getTitle() + " - " + data.getUpdateDate());
            }
            else
            {
                Trace.d("Saved", "PapixDBHelper update() called with no timestamp update " + data.getTitle() + " - " + data.getUpdateDate());
            }

            String selection = PapixContract.COLUMN_NAME_ITEM_ID + " = ?" + " AND " + PapixContract.COLUMN_NAME_SECONDARY_ID + " = ?";
            // Both arguments are lowercased, so the stored itemId and secondaryId must already be
            // lower case to match. A null secondary info makes toLowerCase throw before the update
            // runs.
            String[] selectionArgs = { data.getItemId().toLowerCase(), data.getSecondaryInfo().toLowerCase() };
            // A result of 0 means no row held this pair, and nothing is inserted in that case.
            result = db.update(PapixContract.TABLE_NAME, data.toContentValues(), selection, selectionArgs);
            Trace.d("Saved", "PapixDBHelper UPDATING LOCAL " + data.getTitle() + " - " + data.getUpdateDate() + " db rows affected = " +result);
        }

        return result;
    }

    /**
     * Writes only the id column of the row found by itemId and secondaryId, leaving every other
     * column as stored. With updateTimestamp the object's update date changes and is logged, but
     * the row's updateDate column is not written.
     */
    public int updateIdFromRemote(SavedPapixData data, boolean updateTimestamp)
    {
        int result = 0;

        if(data != null)
        {
            SQLiteDatabase db = this.getReadableDatabase();

            if(StringExtensions.isNullOrEmpty(data.getItemId()))
            {
                return result;
            }

            if(updateTimestamp)
            {
                data.setUpdateDate(DataConverter.currentDateToString());
                Trace.d("Saved", "PapixDBHelper update() called with timestamp" + data.getTitle() + " - " + data.getUpdateDate());
            }
            else
            {
                Trace.d("Saved", "PapixDBHelper update() called with no timestamp update " + data.getTitle() + " - " + data.getUpdateDate());
            }

            String selection = PapixContract.COLUMN_NAME_ITEM_ID + " = ?" + " AND " + PapixContract.COLUMN_NAME_SECONDARY_ID + " = ?";
            String[] selectionArgs = { data.getItemId().toLowerCase(), data.getSecondaryInfo().toLowerCase() };

            ContentValues newValues = new ContentValues();

            // A missing remote id is stored as the empty string rather than NULL, which keeps the
            // row in the set that getDataNotSavedToTheServer selects with id = ''.
            if(StringExtensions.isNullOrEmpty(data.getId()))
            {
                newValues.put(PapixContract.COLUMN_NAME_ID, "");
            }
            else
            {
                newValues.put(PapixContract.COLUMN_NAME_ID, data.getId());
            }

            // Returns the number of rows whose id was set, or 0 when no row holds this itemId and
            // secondaryId pair.
            result = db.update(PapixContract.TABLE_NAME, newValues, selection, selectionArgs);
            Trace.d("Saved", "PapixDBHelper UPDATING " + data.getTitle() + " - " + data.getUpdateDate() + " db rows affected = " +result);
        }

        return result;
    }

    /***
     * Mark item as deleted. This will also check secondaryId.
     * @param data - SavedPapixData
     * @param updateTimestamp - If normal update method
     * @param setRxDataToNull - If rxData should be cleared as well
     */
    public void updateSetDeleted(SavedPapixData data, boolean updateTimestamp, boolean setRxDataToNull)
    {
        // Soft delete: the row stays in the table with deleted set to DELETED, unlike delete,
        // which removes it.
        if(data == null)
        {
            return;
        }

        SQLiteDatabase db = this.getReadableDatabase();

        if(StringExtensions.isNullOrEmpty(data.getItemId()))
        {
            return;
        }

        if(updateTimestamp)
        {
            data.setUpdateDate(DataConverter.currentDateToString());
            Trace.d("Saved", "PapixDBHelper updateSetDeleted() called with timestamp" + data.getTitle() + " - " + data.getUpdateDate());
        }
        else
        {
            Trace.d("Saved", "PapixDBHelper updateSetDeleted() called with no timestamp update " + data.getTitle() + " - " + data.getUpdateDate());
        }

        String selection = PapixContract.COLUMN_NAME_ITEM_ID + " = ?" + " AND " + PapixContract.COLUMN_NAME_SECONDARY_ID + " = ?";
        String[] selectionArgs = { data.getItemId().toLowerCase(), data.getSecondaryInfo().toLowerCase() };
        // Only the listed columns are written, so title, summary and the other fields keep their
        // stored values.
        ContentValues newValues = new ContentValues();
        newValues.put(PapixContract.COLUMN_NAME_DELETED, DELETED);
        newValues.put(PapixContract.COLUMN_NAME_UPDATE_DATE, data.getUpdateDate());
        // The object's id is copied as it is. A null id becomes NULL in the row, and NULL is
        // selected by neither id = '' nor id != ''.
        newValues.put(PapixContract.COLUMN_NAME_ID, data.getId());
        // Clearing goes through the object first, so the caller's object also ends up with null
        // rxData, and the row's rxData column is set to NULL.
        if(setRxDataToNull)
        {
            data.setRxData(null);
            newValues.put(PapixContract.COLUMN_NAME_RX_DATA, data.getRxData());
            Trace.d("Saved", "PapixDBHelper updateSetDeleted() setRxDataToNull for " + data.getTitle() + " - " + setRxDataToNull);
        }
        int result = db.update(PapixContract.TABLE_NAME, newValues, selection, selectionArgs);
        Trace.d("Saved", "PapixDBHelper updateSetDeleted " + data.getTitle() + " - " + data.getUpdateDate() + " db rows affected = " +result);
    }

    /***
     * Delete item
     * @param data - SavedPapixData
     */
    public int delete(SavedPapixData data)
    {
        // Needs a non-null data, itemId and secondary info, which are lowercased before matching
        // as in the update paths. This removes the row outright, while updateSetDeleted only flags
        // it.
        SQLiteDatabase db = this.getWritableDatabase();

        // Define 'where' part of query.
        String selection = PapixContract.COLUMN_NAME_ITEM_ID + " = ?" + " AND " + PapixContract.COLUMN_NAME_SECONDARY_ID + " = ?";

        // Specify arguments in placeholder order.
        String[] selectionArgs = { data.getItemId().toLowerCase(), data.getSecondaryInfo().toLowerCase() };

        // Issue SQL statement.
        return db.delete(PapixContract.TABLE_NAME, selection, selectionArgs);
    }

    /***
     * Delete all saved data
     */
    public int deleteAllLocalSavedData()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // A null where clause removes every row, soft-deleted ones included. The table and its
        // schema remain.
        return db.delete(PapixContract.TABLE_NAME, null, null);
    }

    /***
     * Get saved data by itemId
     * @param itemId - id from remote
     */
    public SavedPapixData getSavedDataFromDb(String itemId)
    {
        // A null or empty itemId returns null before any query, the same result as no match.
        if(StringExtensions.isNullOrEmpty(itemId))
        {
            return null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // Lowercased like the update paths, so only a lower-case stored itemId is found.
        Cursor cursor = db.query(PapixContract.TABLE_NAME, new String[] { "*" }, PapixContract.COLUMN_NAME_ITEM_ID + " = ?", new String[] { itemId.toLowerCase() }, null, null, null);

        return getSavedItemDataFromDb(db, cursor);
    }

    /***
     * Get saved data by title
     * @param title - Title of the item
     */
    public SavedPapixData getSavedDataFromDbByTitle(String title)
    {
        if(StringExtensions.isNullOrEmpty(title))
        {
            return null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + PapixContract.TABLE_NAME + " WHERE " +
                PapixContract.COLUMN_NAME_TITLE + " = ?";
        // Unlike the itemId lookup, the title is matched exactly as given, case included.
        Cursor cursor = db.rawQuery(query, new String[] { title });

        return getSavedItemDataFromDb(db, cursor);
    }

    /**
     * Shared by both single-item lookups. It builds an item only when the cursor holds exactly one
     * row; zero rows and several rows, such as two items with the same title, both give null, so
     * callers cannot tell a miss from a duplicate.
     */
    private SavedPapixData getSavedItemDataFromDb(SQLiteDatabase db, Cursor cursor)
    {
        if(cursor != null  && db.isOpen())
        {
            if(cursor.getCount() == 1)
            {
                // Moves from before the first row onto the only row. Without this step the getters
                // would read at position -1 and throw.
                cursor.moveToNext();

                SavedPapixData resultItem = new SavedPapixData();

                resultItem.setId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_ID)));
                resultItem.setSummary(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_SUMMARY)));
                resultItem.setDeleted(cursor.getInt(cursor.getColumnIndex(PapixContract.COLUMN_NAME_DELETED)));
                resultItem.setItemId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_ITEM_ID)));
                resultItem.setSecondaryInfo(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_SECONDARY_ID)));
                resultItem.setThumbnailURLString(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_THUMBNAIL_URL)));
                resultItem.setUpdateDate(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_UPDATE_DATE)));
                resultItem.setCreatedDate(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_CREATED_DATE)));
                resultItem.setUserId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_USER_ID)));
                resultItem.setTitle(cursor.getString((cursor.getColumnIndex(PapixContract.COLUMN_NAME_TITLE))));
                resultItem.setType(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_TYPE)));
                resultItem.setRxData(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_RX_DATA)));
                resultItem.setRxPharmacyData(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_RX_PHARMACY_DATA)));

                // The cursor is closed here before the item is returned, and at the fall-through
                // below for the null result.
                cursor.close();

                return resultItem;
            }
        }
        cursor.close();
        return null;
    }


    /**
     * Returns every row, soft-deleted ones included, in table order without sorting. An empty
     * table gives an empty list, not null.
     */
    public List<SavedPapixData> getAllLocalDBData()
    {
        List<SavedPapixData> resultList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + PapixContract.TABLE_NAME, null);

        if (cursor != null && db.isOpen())
        {
            // moveToFirst is false for an empty result, which skips the loop. The do-while reads
            // the first row before advancing, so no row is skipped.
            if (cursor.moveToFirst())
            {
                do
                {
                    SavedPapixData resultItem = new SavedPapixData();
                    resultItem.setId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_ID)));
                    resultItem.setSummary(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_SUMMARY)));
                    resultItem.setDeleted(cursor.getInt(cursor.getColumnIndex(PapixContract.COLUMN_NAME_DELETED)));
                    resultItem.setItemId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_ITEM_ID)));
                    resultItem.setSecondaryInfo(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_SECONDARY_ID)));
                    resultItem.setThumbnailURLString(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_THUMBNAIL_URL)));
                    resultItem.setUpdateDate(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_UPDATE_DATE)));
                    resultItem.setCreatedDate(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_CREATED_DATE)));
                    resultItem.setUserId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_USER_ID)));
                    resultItem.setTitle(cursor.getString((cursor.getColumnIndex(PapixContract.COLUMN_NAME_TITLE))));
                    resultItem.setType(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_TYPE)));
                    resultItem.setRxData(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_RX_DATA)));
                    resultItem.setRxPharmacyData(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_RX_PHARMACY_DATA)));
                    resultList.add(resultItem);
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return resultList;
    }

    /***
     * Get count of saved data in local DB
     *
     * @return Count of items in local DB
     */
    public long getCountOfLocalSavedData()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries counts the whole table, so rows flagged DELETED are counted too. The
        // number can be larger than what the type queries return.
        return DatabaseUtils.queryNumEntries(db, PapixContract.TABLE_NAME);
    }


    /**
     * Returns only ACTIVE rows whose type equals givenType exactly, sorted by title with case
     * ignored.
     */
    public List<SavedPapixData> getSavedDbDataForType(String givenType)
    {
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside, so O'x
        // becomes 'O''x'. String.valueOf turns a null type into the text null, which matches only
        // a type stored as that word.
        String query = "SELECT * FROM " + PapixContract.TABLE_NAME + " WHERE " +
                PapixContract.COLUMN_NAME_DELETED + " = " + ACTIVE + " AND " +
                PapixContract.COLUMN_NAME_TYPE + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(givenType)) + " ORDER BY " + PapixContract.COLUMN_NAME_TITLE + " COLLATE NOCASE";

        return getSavedPapixDbData(query);
    }

    public List<SavedPapixData> getSavedDbDataForTypeLike(String givenType)
    {
        // The type is wrapped in % on both sides before escaping, so givenType rx matches types
        // such as rx and saved_rx_list. Any % or _ inside givenType also acts as a wildcard, and
        // SQLite LIKE ignores ASCII case.
        String query = "SELECT * FROM " + PapixContract.TABLE_NAME + " WHERE " +
                PapixContract.COLUMN_NAME_DELETED + " = " + ACTIVE + " AND " +
                PapixContract.COLUMN_NAME_TYPE + " LIKE " + DatabaseUtils.sqlEscapeString("%" + givenType + "%") + " ORDER BY " + PapixContract.COLUMN_NAME_TITLE + " COLLATE NOCASE";

        return getSavedPapixDbData(query);
    }

    public List<SavedPapixData> getSavedDbDataForTypeIn(String givenType)
    {
        // givenType is placed inside IN ( ) without quoting, so the caller must pass a ready list
        // of SQL literals. For example, 'drug','pharmacy' yields type IN ('drug','pharmacy'); an
        // empty string gives IN (), which SQLite accepts and which matches nothing.
        String query = "SELECT * FROM " + PapixContract.TABLE_NAME + " WHERE " +
                PapixContract.COLUMN_NAME_DELETED + " = " + ACTIVE + " AND " +
                PapixContract.COLUMN_NAME_TYPE + " IN (" + givenType + ") ORDER BY " + PapixContract.COLUMN_NAME_TITLE + " COLLATE NOCASE";

        return getSavedPapixDbData(query);
    }

    /**
     * Common reader for the list queries. It runs the SQL with no bind arguments, so the query
     * must already contain its literals, and it maps each row into a new item; no match gives an
     * empty list.
     */
    private List<SavedPapixData> getSavedPapixDbData(String query)
    {
        List<SavedPapixData> resultList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null && db.isOpen())
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    SavedPapixData resultItem = new SavedPapixData();
                    resultItem.setId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_ID)));
                    resultItem.setSummary(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_SUMMARY)));
                    resultItem.setDeleted(cursor.getInt(cursor.getColumnIndex(PapixContract.COLUMN_NAME_DELETED)));
                    resultItem.setItemId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_ITEM_ID)));
                    resultItem.setSecondaryInfo(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_SECONDARY_ID)));
                    resultItem.setThumbnailURLString(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_THUMBNAIL_URL)));
                    resultItem.setUpdateDate(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_UPDATE_DATE)));
                    resultItem.setCreatedDate(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_CREATED_DATE)));
                    resultItem.setUserId(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_USER_ID)));
                    resultItem.setTitle(cursor.getString((cursor.getColumnIndex(PapixContract.COLUMN_NAME_TITLE))));
                    resultItem.setType(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_TYPE)));
                    resultItem.setRxData(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_RX_DATA)));
                    resultItem.setRxPharmacyData(cursor.getString(cursor.getColumnIndex(PapixContract.COLUMN_NAME_RX_PHARMACY_DATA)));
                    resultList.add(resultItem);
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return resultList;
    }

    public JSONArray getDataNotSavedToTheServer() {
        JSONArray array = new JSONArray();
        // Selects rows whose id is the empty string whatever their deleted flag, so soft-deleted
        // items that never got a remote id are included. Rows with a NULL id are not matched.
        List<SavedPapixData> result = getSavedPapixDbData("SELECT * FROM " + PapixContract.TABLE_NAME + " WHERE " +
                PapixContract.COLUMN_NAME_ID + " = ''");
        // Each item is converted through its own toJsonObject in list order. An empty result gives
        // an empty array, never null.
        if(result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                array.put(result.get(i).toJsonObject());
            }
        }
        return array;
    }
}
