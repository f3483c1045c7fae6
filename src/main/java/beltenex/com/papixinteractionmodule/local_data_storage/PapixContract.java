/*
 * Names the single SQLite table and its columns, so every create, query, update and delete
 * statement spells them the same way. Implementing BaseColumns adds the inherited _ID name, which
 * PapixDbHelper uses as the autoincrement key.
 */
package beltenex.com.papixinteractionmodule.local_data_storage;

import android.provider.BaseColumns;

public class PapixContract implements BaseColumns
{
    //Constructor
    public PapixContract()
    {

    }

    public static final String TABLE_NAME = "local_data";
    /**
     * Text column separate from _ID. Rows holding the empty string here are the ones the helpers
     * select as not yet saved to the server.
     */
    public static final String COLUMN_NAME_ID  = "id";
    public static final String COLUMN_NAME_SUMMARY = "summary";
    public static final String COLUMN_NAME_DELETED  = "deleted";
    public static final String COLUMN_NAME_ITEM_ID  = "itemId";
    public static final String COLUMN_NAME_SECONDARY_ID = "secondaryId";
    public static final String COLUMN_NAME_THUMBNAIL_URL  = "thumbnailUrl";
    public static final String COLUMN_NAME_UPDATE_DATE  = "updateDate";
    public static final String COLUMN_NAME_CREATED_DATE  = "createdDate";
    public static final String COLUMN_NAME_USER_ID  = "userId";
    public static final String COLUMN_NAME_TITLE  = "title";
    public static final String COLUMN_NAME_TYPE  = "type";
    public static final String COLUMN_NAME_RX_DATA  = "rxData";
    public static final String COLUMN_NAME_RX_PHARMACY_DATA  = "rxPharmacyData";
    public static final String COLUMN_NAME_DATA  = "data";
}
