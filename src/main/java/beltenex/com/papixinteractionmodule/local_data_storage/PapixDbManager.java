/*
 * Static helpers that run single statements against the same table without the shared instance:
 * each call builds a new PapixDbHelper on the given context and opens the database through it.
 * They cover insert, listing all rows, listing by whether the remote id is empty or set, and
 * updating by itemId. A null context returns -1, 0 or an empty list without touching the database.
 * The list readers map the columns up to type, so rxData, rxPharmacyData and data stay unset on
 * the returned items.
 */
package beltenex.com.papixinteractionmodule.local_data_storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import beltenex.com.papixinteractionmodule.models.SavedPapixData;
import beltenex.com.papixinteractionmodule.utils.DataConverter;

public class PapixDbManager
{
    /***
     * Add new object
     * @param context - Context
     * @param data - SavedPapixData
     * @param updateTimestamps - If Create method or Copy Create With Another Title method
     * @return long
     */
    public static long add(Context context, SavedPapixData data, boolean updateTimestamps)
    {
        // -1 is also what SQLiteDatabase.insert returns on failure, so a null argument and a
        // failed insert look alike. On success the result is the new row's _ID.
        long result = -1;

        if(context == null || data == null)
        {
            return result;
        }

        if(updateTimestamps)
        {
            String currentDate = DataConverter.currentDateToString();
            data.setCreatedDate(currentDate);
            data.setUpdateDate(currentDate);
        }
        // Each call builds a fresh helper that opens the same Papix.db file as the shared
        // instance, so both see the same rows.
        PapixDbHelper dbHelper = new PapixDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        result = db.insert(PapixContract.TABLE_NAME,null,data.toContentValues());

        return result;
    }

    /***
     * Get all saved data
     * @param context - Context
     * @return - List of results
     */
    public static List<SavedPapixData> getSavedData(Context context)
    {
        List<SavedPapixData> resultList = new ArrayList<>();

        if(context == null)
        {
            return resultList;
        }

        PapixDbHelper dbHelper = new PapixDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // No where clause, so soft-deleted rows are returned too, in table order.
        Cursor cursor = db.query(PapixContract.TABLE_NAME, new String[] { "*" }, null, null, null, null, null);

        // The cursor starts before the first row, so moveToNext both reaches the first row and
        // ends the loop at once on an empty table.
        while (cursor.moveToNext())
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

            resultList.add(resultItem);
        }
        cursor.close();

        return resultList;
    }

    /***
     * Get saved data that has no remote id yet
     * @param context - Context
     * @return - List of results
     */
    public static List<SavedPapixData> getDataNotSavedToTheServer(Context context)
    {
        List<SavedPapixData> resultList = new ArrayList<>();

        if(context == null)
        {
            return resultList;
        }

        PapixDbHelper dbHelper = new PapixDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Selects rows whose id equals the empty string, which is how unsent items are stored, and
        // ignores the deleted flag. Rows with a NULL id are left out because NULL equals nothing.
        Cursor cursor = db.query(PapixContract.TABLE_NAME, new String[] { "*" }, PapixContract.COLUMN_NAME_ID + "= ?", new String[]{""}, null, null, null);

        while (cursor.moveToNext())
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

            resultList.add(resultItem);
        }
        cursor.close();

        return resultList;
    }


    /***
     * Get saved data that already has a remote id
     * @param context - Context
     * @return - List of results
     */
    public static List<SavedPapixData> getDataNeededUpdateOnServer(Context context)
    {
        List<SavedPapixData> resultList = new ArrayList<>();

        if(context == null)
        {
            return resultList;
        }

        PapixDbHelper dbHelper = new PapixDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The complement of the query above, except for NULL ids: NULL != '' is not true, so a row
        // with a NULL id appears in neither list.
        Cursor cursor = db.query(PapixContract.TABLE_NAME, new String[] { "*" }, PapixContract.COLUMN_NAME_ID + "!= ?", new String[]{""}, null, null, null);

        while (cursor.moveToNext())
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

            resultList.add(resultItem);
        }
        cursor.close();

        return resultList;
    }


    /***
     * Update item
     * @param context - Context
     * @param data - SavedPapixData
     * @param updateTimestamp - If normal update method
     * @return integer - number of affected rows
     */
    public static int update(Context context, SavedPapixData data, boolean updateTimestamp)
    {
        int result = 0;

        if(context == null || data == null)
        {
            return result;
        }

        SQLiteDatabase db = new PapixDbHelper(context).getReadableDatabase();

        if(data.getItemId() == null || data.getItemId().isEmpty())
        {
            return result;
        }

        // Only the update date changes. The deleted flag keeps whatever the object holds, unlike
        // the helper's three-argument update.
        if(updateTimestamp)
        {
            data.setUpdateDate(DataConverter.currentDateToString());
        }

        String selection = PapixContract.COLUMN_NAME_ITEM_ID + "=?";
        // The itemId is passed as it is, without the lowercasing PapixDbHelper applies, so the
        // stored value must match case exactly. The match ignores secondaryId, so all rows with
        // this itemId receive the same values.
        String[] selectionArgs = { data.getItemId() };

        result = db.update(PapixContract.TABLE_NAME, data.toContentValues(), selection, selectionArgs);

        return result;
    }
}
