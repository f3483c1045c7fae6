/*
 * Stores and reads a user's saved articles, tools, conditions, drugs and first aid entries in five
 * SQLite tables of one database file. The open helper part creates the tables on first open. The
 * static add, remove, get and is...Saved methods reach the open database through the application
 * context cast to SavedUserDatabase, so that application class must be in place before any of them
 * runs. Each table is keyed by an autoincrement _id, and lookups return either the rows as a
 * Cursor or a map from _id to instanceid. Methods that query hand their cursors to the calling
 * Activity to manage, so they need an Activity as context.
 */
package com.beltenex.android.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * The Class WebMDSQLHelper help set up and access saved instances of a user's articles, tools, drugs,
 * conditions, and firstaid.
 */
public class WebMDSQLHelper extends SQLiteOpenHelper {
		
	/** Article column name in hashmap. */
	public static final String TITLE = "title";
	
	/** The path to the article. */
	public static final String URL = "url";
	
	/** The first aid link. */
	public static final String LINK = "link";
	
	/** The instance id column name in hashmap. */
	public static final String INSTANCE_ID = "instanceid";
	
	/** The condition id. */
	public static final String CONDITION_ID = "conditionId";
	
	/** The drug id. */
	public static final String DRUG_ID = "drugId";
	
	/** The name of the saved database file. */
	public static final String SAVED_USER_DATABASE = "Saved_User_Database.db";
	
	/** Variables for different columns in the database. */
	public static final String ID = "id";
	
	/** Variable ID for name column. */
	public static final String NAME = "name";
	
	/** Variable ID for time saved. */
	public static final String TIME = "time";

	/** Database version. */
	private static int DATABASE_VERSION = 1;
	
	/** Table contain saved articles. */
	public static String ARTICLE_TABLE = "articles";
	
	/** Table contain saved tools. */
	public static String TOOL_TABLE = "tools";
	
	/** Table contain saved conditions. */
	public static String CONDITIONS_TABLE = "conditions";
	
	/** Table containing saved drugs. */
	public static String DRUG_TABLE = "drugs";
	
	/** Table containing saved first aid articles. */
	public static String FIRST_AID_TABLE = "firstaid";
	

	/**
	 * Passes the fixed file name and version to SQLiteOpenHelper, which compares this version with
	 * the one stored in the file to choose between onCreate and onUpgrade when the database is
	 * first opened; a null factory means default cursors are used.
	 */
	public WebMDSQLHelper(Context context) {
		super(context, SAVED_USER_DATABASE, null, DATABASE_VERSION);
		
	}

	/**
	 * Create the database if no exist already. 
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		//create the tables
		String sql;
		// Column order here fixes the positions read by index elsewhere: articles and tools are
		// _id 0, title 1, url 2, instanceid 3, so getArticle reads position 3 for the instance id.
		// Every non-key column is not null, matching the add methods, which skip the insert when
		// any argument is null.
		sql = "create table " + ARTICLE_TABLE + "( _id integer primary key autoincrement, " +
		TITLE + " text not null, " +
		URL + " text not null, " + 
		INSTANCE_ID + " text not null);";
		// onCreate runs only when the file has no schema yet, so a table or column added here does
		// not reach a database that already exists on a device.
		db.execSQL(sql);
		
		sql = "create table " + TOOL_TABLE + "( _id integer primary key autoincrement, " +
		TITLE + " text not null, " +
		URL + " text not null, " + 
		INSTANCE_ID + " text not null);";
		db.execSQL(sql);
		
		// Conditions, drugs and first aid share a different layout: _id 0, the item key 1,
		// instanceid 2, name 3, so their lookups read the instance id from position 2 rather than
		// 3.
		sql = "create table " + CONDITIONS_TABLE + "( _id integer primary key autoincrement, " +
		CONDITION_ID + " text not null, " + 
		INSTANCE_ID + " text not null, " + 
		NAME + " text not null);";
		db.execSQL(sql);

		sql = "create table " + DRUG_TABLE + "( _id integer primary key autoincrement, " +
		DRUG_ID + " text not null, " + 
		INSTANCE_ID + " text not null, " + 
		NAME + " text not null);";
		db.execSQL(sql);	
		
		sql = "create table " + FIRST_AID_TABLE + "( _id integer primary key autoincrement, " +
		LINK + " text not null, " + 
		INSTANCE_ID + " text not null, " + 
		NAME + " text not null);";
		db.execSQL(sql);	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//not used now
		
	}
	
	/**
	 * Inserts one saved article and returns its new _id. Returns 0 without touching the database
	 * when any argument is null; autoincrement ids start at 1, so 0 never names a real row, while
	 * -1 comes back from insert itself when the insert fails. No duplicate check is made, so
	 * saving the same title twice yields two rows; isArticleSaved can be checked first.
	 */
	public static long addArticle(Context context, String title, String url, String instanceid) 
	{
		long rowId = 0;
		
		if ((title != null) && (instanceid != null) && (url != null))
		{
			SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
			ContentValues values = new ContentValues();
			
			values.put(TITLE, title);		
			values.put(URL, url);
			values.put(INSTANCE_ID, instanceid);
			rowId = db.insert(ARTICLE_TABLE, null, values);
		}
		return rowId;
	}
	
	/**
	 * Same contract as addArticle but writes to the tools table: 0 for a null argument, -1 on
	 * insert failure, otherwise the new _id.
	 */
	public static long addTool(Context context, String title, String url, String instanceid) 
	{
		long rowId = 0;
		
		if ((title != null) && (instanceid != null) && (url != null))
		{
			SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
			ContentValues values = new ContentValues();
			
			values.put(TITLE, title);		
			values.put(URL, url);
			values.put(INSTANCE_ID, instanceid);
			rowId = db.insert(TOOL_TABLE, null, values);
		}
		return rowId;
	}
	
	/**
	 * Argument order is key, instance id, name, unlike addArticle which takes the instance id
	 * last; the return follows addArticle, 0 when an argument is null, otherwise the insert
	 * result.
	 */
	public static long addCondition(Context context, String conditionID, String instanceid, String name)
	{
		long rowId= 0;
		
		if ((conditionID != null) && (instanceid != null) && (name != null))
		{
			SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
			ContentValues values = new ContentValues();
			
			values.put(CONDITION_ID, conditionID);		
			values.put(INSTANCE_ID, instanceid);
			values.put(NAME, name);
			rowId = db.insert(CONDITIONS_TABLE, null, values);
			
		}
		return rowId;
	}
	
	/**
	 * Same contract as addCondition, writing the drug id into the drugs table.
	 */
	public static long addDrug(Context context, String drugID, String instanceid, String name)
	{
		long rowId= 0;
		
		if ((drugID != null) && (instanceid != null) && (name != null))
		{
			SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
			ContentValues values = new ContentValues();
			
			values.put(DRUG_ID, drugID);		
			values.put(INSTANCE_ID, instanceid);
			values.put(NAME, name);
			rowId = db.insert(DRUG_TABLE, null, values);
			
		}
		return rowId;
	}
	
	/**
	 * Same contract as addCondition, with the link stored in the item-key position of the first
	 * aid table.
	 */
	public static long addFirstAid(Context context, String link, String instanceid, String name)
	{
		long rowId= 0;
		
		if ((link != null) && (instanceid != null) && (name != null))
		{
			SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
			ContentValues values = new ContentValues();
			
			values.put(LINK, link);		
			values.put(INSTANCE_ID, instanceid);
			values.put(NAME, name);
			rowId = db.insert(FIRST_AID_TABLE, null, values);
			
		}
		return rowId;
	}
	
	/**
	 * Deletes the article row with the given _id and returns the number of rows deleted, 1 when it
	 * existed and 0 otherwise. The id is a long, so concatenation yields a clause such as _id=42
	 * that needs no quoting.
	 */
	public static int removeArticle(Context context, long id)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		int temp;
		temp = db.delete(ARTICLE_TABLE, "_id=" + id, null);
		return temp;
	}
	
	public static int removeTool(Context context, long id)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		int temp;
		temp = db.delete(TOOL_TABLE, "_id=" + id, null);
		return temp;
	}
	
	public static int removeCondition(Context context, long id)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		int temp;
		temp = db.delete(CONDITIONS_TABLE, "_id=" + id, null);
		return temp;
	}
	
	public static void removeAllArticles(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
        // An empty where clause makes SQLiteDatabase.delete apply to every row of the table; the
        // count it returns is not passed on.
        db.delete(ARTICLE_TABLE, "", new String[]{});      
	}
	
	public static void removeAllTools(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
        db.delete(TOOL_TABLE, "", new String[]{});      
	}
	
	public static void removeAllConditions(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
        db.delete(CONDITIONS_TABLE, "", new String[]{});      
	}
	
	public static void removeAllDrugs(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
        db.delete(DRUG_TABLE, "", new String[]{});      
	}
	
	/**
	 * Clears first aid by reading every row and deleting each by its _id, one delete per row,
	 * rather than with one table-wide delete. Because getFirstAid hands its cursor to the
	 * Activity, the context must be an Activity here. With an empty table the count is 0 and
	 * nothing is deleted.
	 */
	public static void removeAllFirstAid(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();

		Cursor c = getFirstAid(context);
        if (c.getCount() > 0)
        {			        
			// moveToFirst handles the first row and the loop the rest; with rows 3, 5 and 9,
			// removeFirstAid runs for 3, then 5, then 9.
			c.moveToFirst();
			Long id = c.getLong(c.getColumnIndex("_id"));
			removeFirstAid(context, id);
			
			while (c.moveToNext())
			{
				id = c.getLong(c.getColumnIndex("_id"));
				removeFirstAid(context, id);			
			}	
        }
	}
	
	public static int removeDrug(Context context, long id)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		int temp;
		temp = db.delete(DRUG_TABLE, "_id=" + id, null);
		return temp;
	}
	
	public static int removeFirstAid(Context context, long id)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		int temp;
		temp = db.delete(FIRST_AID_TABLE, "_id=" + id, null);
		return temp;
		
	}
	
	/**
	 * Returns every article row with all columns in table order; null selection, grouping and
	 * ordering arguments mean no filter and no explicit sort. startManagingCursor ties the cursor
	 * to the Activity's lifecycle, and a context that is not an Activity fails the cast with
	 * ClassCastException.
	 */
	public static Cursor getArticles(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		Cursor cursor =  db.query(ARTICLE_TABLE, null, null, null, null, null, null); 
		
		((Activity) context).startManagingCursor(cursor);

		return cursor;
	}
	
	public static Cursor getTools(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		Cursor cursor =  db.query(TOOL_TABLE, null, null, null, null, null, null); 
		
		((Activity) context).startManagingCursor(cursor);

		return cursor;
	}
	
	public static Cursor getConditions(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		Cursor cursor =  db.query(CONDITIONS_TABLE, null, null, null, null, null, null); 
		((Activity) context).startManagingCursor(cursor);

		return cursor;
	}
	
	public static Cursor getDrugs(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		Cursor cursor =  db.query(DRUG_TABLE, null, null, null, null, null, null); 
		((Activity) context).startManagingCursor(cursor);

		return cursor;
	}
	
	public static Cursor getFirstAid(Context context)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		Cursor cursor =  db.query(FIRST_AID_TABLE, null, null, null, null, null, null); 
		((Activity) context).startManagingCursor(cursor);
		
		return cursor;
	}
	
	/**
	 * Concatenates five full-table cursors into one MergeCursor, with rows ordered articles,
	 * conditions, drugs, first aid, tools. Column meaning varies with the source table: an article
	 * row holds its title at position 1, a condition row its condition id. A reader must know
	 * which table a row came from, for example from the counts of the single-table cursors. Each
	 * part cursor is already managed by the Activity through its getter.
	 */
	public static Cursor getAllTopics(Context context)
	{			
		Cursor articles = getArticles(context);				
		Cursor conditions = getConditions(context);
		Cursor drugs = getDrugs(context);
		Cursor firstAid = getFirstAid(context);		
		Cursor tools = getTools(context);

        Cursor[] cursors = { articles, conditions, drugs, firstAid, tools};                
        return new MergeCursor(cursors); 		
	}
	
	/**
	 * Matches on title only, bound as a ? argument so the text needs no escaping; the result is
	 * true when at least one row matches, so duplicates still give true.
	 */
	public static boolean isArticleSaved(Context context, String title)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = TITLE+" = ?";
		String[] selectionArgs = { title };				
		Cursor cursor =  db.query(ARTICLE_TABLE, null, where, selectionArgs, null, null, null); 		
		((Activity) context).startManagingCursor(cursor);
		
		if (cursor.getCount() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Same title match as isArticleSaved, against the tools table.
	 */
	public static boolean isToolSaved(Context context, String title)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = TITLE+" = ?";
		String[] selectionArgs = { title };				
		Cursor cursor =  db.query(TOOL_TABLE, null, where, selectionArgs, null, null, null); 		
		((Activity) context).startManagingCursor(cursor);
		
		if (cursor.getCount() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * String.valueOf on a String returns it unchanged, but a null id becomes the text null, which
	 * is then compared with the stored condition ids.
	 */
	public static boolean isConditionSaved(Context context, String conId)
	{		
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = CONDITION_ID+" = ?";
		String[] selectionArgs = { String.valueOf(conId) };
		Cursor cursor =  db.query(CONDITIONS_TABLE, null, where, selectionArgs, null, null, null); 				
		((Activity) context).startManagingCursor(cursor);
		
		if (cursor.getCount() > 0)
			return true;
		else
			return false;							
	}
	
	/**
	 * Same match as isConditionSaved, on the drug id column, with the same handling of a null id.
	 */
	public static boolean isDrugSaved(Context context, String drugId)
	{		
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = DRUG_ID+" = ?";
		String[] selectionArgs = { String.valueOf(drugId) };
		Cursor cursor =  db.query(DRUG_TABLE, null, where, selectionArgs, null, null, null); 				
		((Activity) context).startManagingCursor(cursor);
		
		if (cursor.getCount() > 0)
			return true;
		else
			return false;							
	}
	
	/**
	 * Matches on the link column, not on name, so two entries with the same name but different
	 * links count as different.
	 */
	public static boolean isFirstAidSaved(Context context, String link)
	{
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = LINK+" = ?";
		String[] selectionArgs = { link };				
		Cursor cursor =  db.query(FIRST_AID_TABLE, null, where, selectionArgs, null, null, null); 		
		((Activity) context).startManagingCursor(cursor);
		
		if (cursor.getCount() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Collects every article with this title into a map from _id to instanceid, reading positions
	 * 0 and 3 as laid out in onCreate. No match gives an empty map; two saved copies give two
	 * entries, such as {4=a, 7=b}.
	 */
	public static HashMap<Long, String> getArticle(Context context, String title)
	{		
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = TITLE+" = ?";
		String[] selectionArgs = { title };				
		Cursor cursor =  db.query(ARTICLE_TABLE, null, where, selectionArgs, null, null, null); 				
		((Activity) context).startManagingCursor(cursor);
		HashMap<Long, String> ids = new HashMap<Long, String>();
		
		while (cursor.moveToNext()) {
			long id = cursor.getLong(0);
			String instanceId = cursor.getString(3);
			ids.put(id, instanceId);
		}

		return ids;				
	}
	
	/**
	 * Same as getArticle for the tools table, which shares the article column layout.
	 */
	public static HashMap<Long, String> getTool(Context context, String title)
	{		
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = TITLE+" = ?";
		String[] selectionArgs = { title };				
		Cursor cursor =  db.query(TOOL_TABLE, null, where, selectionArgs, null, null, null); 				
		((Activity) context).startManagingCursor(cursor);
		HashMap<Long, String> ids = new HashMap<Long, String>();
		
		while (cursor.moveToNext()) {
			long id = cursor.getLong(0);
			String instanceId = cursor.getString(3);
			ids.put(id, instanceId);
		}

		return ids;				
	}
	
	/**
	 * Reads the instance id from position 2, since in the conditions table instanceid directly
	 * follows conditionId.
	 */
	public static HashMap<Long, String> getCondition(Context context, String conId)
	{		
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = CONDITION_ID+" = ?";
		String[] selectionArgs = { String.valueOf(conId) };
		Cursor cursor =  db.query(CONDITIONS_TABLE, null, where, selectionArgs, null, null, null); 				
		((Activity) context).startManagingCursor(cursor);
		HashMap<Long, String> ids = new HashMap<Long, String>();
		
		while (cursor.moveToNext()) {
			long id = cursor.getLong(0);
			String instanceId = cursor.getString(2);
			ids.put(id, instanceId);
		}

		return ids;				
	}
	
	/**
	 * Same as getCondition for drugs, with the instance id at position 2.
	 */
	public static HashMap<Long, String> getDrug(Context context, String drugId)
	{		
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = DRUG_ID+" = ?";
		String[] selectionArgs = { String.valueOf(drugId) };
		Cursor cursor =  db.query(DRUG_TABLE, null, where, selectionArgs, null, null, null); 				
		((Activity) context).startManagingCursor(cursor);
		HashMap<Long, String> ids = new HashMap<Long, String>();
		
		while (cursor.moveToNext()) {
			long id = cursor.getLong(0);
			String instanceId = cursor.getString(2);
			ids.put(id, instanceId);
		}

		return ids;				
	}
	
	/**
	 * Overloads getFirstAid(Context) through the extra link argument; it returns a map rather than
	 * a cursor, keyed by _id, with the instance id taken from position 2.
	 */
	public static HashMap<Long, String> getFirstAid(Context context, String link)
	{		
		SQLiteDatabase db = ((SavedUserDatabase) context.getApplicationContext()).getSavedUserDatabase();
		String where = LINK+" = ?";
		String[] selectionArgs = { link };				
		Cursor cursor =  db.query(FIRST_AID_TABLE, null, where, selectionArgs, null, null, null); 				
		((Activity) context).startManagingCursor(cursor);
		HashMap<Long, String> ids = new HashMap<Long, String>();
		
		while (cursor.moveToNext()) {
			long id = cursor.getLong(0);
			String instanceId = cursor.getString(2);
			ids.put(id, instanceId);
		}

		return ids;				
	}	

	/**
	 * Walks the cursor from its current position with moveToNext, so a fresh cursor is read from
	 * its first row, while one already moved on is read only from the following row. It leaves the
	 * cursor past the last row. Each row becomes one line id: title:url:instance in a local
	 * builder.
	 */
	public static void showArticles(Cursor cursor)
	{
		StringBuilder ret = new StringBuilder("Saved Articles:\n\n");
		while (cursor.moveToNext()){
			long id = cursor.getLong(0);
			String title = cursor.getString(1);
			String url = cursor.getString(2);
			String instance = cursor.getString(3);
			ret.append(id + ": " + title + ":" + url + ":" + instance + "\n");
		}	
	}
	
	/**
	 * Reads the same four positions as showArticles, since tools share the article layout.
	 */
	public static void showTools(Cursor cursor)
	{
		StringBuilder ret = new StringBuilder("Saved Tools:\n\n");
		while (cursor.moveToNext()){
			long id = cursor.getLong(0);
			String title = cursor.getString(1);
			String url = cursor.getString(2);
			String instance = cursor.getString(3);
			ret.append(id + ": " + title + ":" + url + ":" + instance + "\n");
		}	
	}
	
	/**
	 * Reads position 1 as the condition id and 2 as the instance id, matching the conditions
	 * layout; the name at position 3 is not read.
	 */
	public static void showConditions(Cursor cursor)
	{		
		StringBuilder ret = new StringBuilder("Saved Conditions:\n\n");
		while (cursor.moveToNext()){
			long id = cursor.getLong(0);
			String conId = cursor.getString(1);				
			String instance = cursor.getString(2);
			ret.append(id + ": " + conId + ":" + instance + "\n");
		}	
	}
	
	/**
	 * Reads position 1 as the drug id and 2 as the instance id; the name is not read.
	 */
	public static void showDrugs(Cursor cursor)
	{
		StringBuilder ret = new StringBuilder("Saved Drugs:\n\n");
		while (cursor.moveToNext()){
			long id = cursor.getLong(0);
			String drugId = cursor.getString(1);
			String instance = cursor.getString(2);
			ret.append(id + ": " + drugId + ":" + instance + "\n");
		}	
	}
	
	/**
	 * Reads position 1 as the link and 2 as the instance id, as laid out for the first aid table.
	 */
	public static void showFirstAid(Cursor cursor)
	{
		StringBuilder ret = new StringBuilder("Saved First Aid:\n\n");
		while (cursor.moveToNext()){
			long id = cursor.getLong(0);
			String link = cursor.getString(1);
			String instance = cursor.getString(2);
			ret.append(id + ": " + link + ":" + instance + "\n");
		}	
	}
}
