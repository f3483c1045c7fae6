/*
 * Reads rows from the Conditions table of the app's local SQLite database and turns each one into
 * a Condition. Most public lookups come in pairs: the Context overload gets the default database
 * path from the base class and delegates to the path overload. Every query goes through
 * getMatchingConditions, which hands the SQL and its bound ? values to the base class's locked
 * queryDatabase and builds one Condition per row. Results are sorted by name. A missing, empty or
 * unopenable database file gives an empty list, or null from getConditionFromId.
 */
package com.beltenex.android.db;

import android.content.Context;
import android.database.Cursor;

import com.beltenex.android.model.Condition;
import com.beltenex.android.model.HealthTool;

import java.util.ArrayList;
import java.util.List;

public final class ConditionsSQLHelper extends ContentSQLHelper {

    private static final String TAG = "ConditionsContentSQLHelper";

    private static final String TABLE_NAME = "Conditions";
    private static final String NAME_COLUMN = "name";
    private static final String URL_COLUMN = "url";
    private static final String CONDITION_ID_COLUMN = "conditionId";
    private static final String CUI_COLUMN = "cui";
    private static final String CHRONIC_ID_COLUMN = "chronicId";
    private static final String TOPIC_ID_COLUMN = "topicId";
    private static final String IS_COMMON_COLUMN = "isCommon";

    public static HealthTool getConditionFromId(Context context, String conditionId) {
        return getConditionFromId(getDefaultDatabaseLocation(context), conditionId);
    }

    public static List<HealthTool> getAllConditions(Context context) {
        return getAllConditions(getDefaultDatabaseLocation(context));
    }

    public static List<HealthTool> getTopSearches(Context context) {
        return getTopSearches(getDefaultDatabaseLocation(context));
    }

    public static String getRemoteUrl(String chronicId) {
        // The chronicId is appended as is, with no encoding, and getConditionFromCursor uses this
        // for each condition's remote URL; a null chronicId becomes the text "null" at the end of
        // the string.
        return "http://www.m.healthportal.example/sc-condition-viewer#condition/" + chronicId;
    }

    /**
     * Get list of common conditions.
     * @return list of common conditions sorted by alphabetical order.
     */
    public static List<HealthTool> getTopSearches(String databasePath) {
        // The query is fixed and has no ? placeholders, so null is passed for the bound values.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + IS_COMMON_COLUMN + " = 1 ORDER BY " + NAME_COLUMN + " ASC";
        return getMatchingConditions(query, databasePath, null);
    }

    public static List<HealthTool> getOrderedSearchResult(String databasePath, String key) {
        // Names that start with the key come first, then names that contain it later on, and each
        // part is alphabetical. For key "ma", "Malaria" is placed before "Asthma" even though
        // plain alphabetical order would reverse them. addAll works because getMatchingConditions
        // returns a fresh ArrayList.
        List<HealthTool> items = getSearchResultStartingWithString(databasePath, key);
        items.addAll(getRemainingResults(databasePath, key));
        return items;
    }

    /**
     * Gives search results with names starting with search key as well as all the search results of name containing the search key
     * Also all the results are ordered.
     */
    public static List<HealthTool> getOrderedSearchResult(Context context, String key) {
        return getOrderedSearchResult(getDefaultDatabaseLocation(context), key);
    }

    public static List<HealthTool> getSearchResult(Context context, String key) {
        return getSearchResult(getDefaultDatabaseLocation(context), key);
    }

    public static List<HealthTool> getAllConditions(String databasePath) {
        String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + NAME_COLUMN + " ASC";
        return getMatchingConditions(query, databasePath, null);
    }

    private static List<HealthTool> getSearchResultStartingWithString(String databasePath, String searchKey) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + NAME_COLUMN + " LIKE ? ORDER BY " + NAME_COLUMN + " ASC";
        // The trailing % makes LIKE match names that begin with the key, which is bound as a
        // parameter rather than spliced into the SQL.
        return getMatchingConditions(query, databasePath, new String[]{searchKey + "%"});
    }

    private static List<HealthTool> getRemainingResults(String databasePath, String searchKey) {
        String whereQuery = NAME_COLUMN + " LIKE ? AND " + NAME_COLUMN + " NOT LIKE ?";
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + whereQuery + " ORDER BY " + NAME_COLUMN + " ASC";
        // "_%key%" needs at least one character before the key, and NOT LIKE "key%" drops names
        // that start with it, so no row shows up in both halves of getOrderedSearchResult. For key
        // "ma", "Asthma" passes both tests while "Malaria" fails the second.
        return getMatchingConditions(query, databasePath, new String[]{"_%" + searchKey + "%", searchKey + "%"});
    }

    /**
     * Search for conditions whose name contains the search key.
     * The results are ordered alphabetically by name.
     */
    public static List<HealthTool> getSearchResult(String databasePath, String key) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + NAME_COLUMN + " LIKE ? ORDER BY " + NAME_COLUMN + " ASC";
        // A % on both sides matches the key anywhere in the name, so prefix matches are mixed into
        // one alphabetical list instead of being put first.
        return getMatchingConditions(query, databasePath, new String[]{"%" + key + "%"});
    }

    private static List<HealthTool> getMatchingConditions(String query, String databasePath, String[] filters) {
        final List<HealthTool> returnable = new ArrayList<>();
        // queryDatabase holds the shared database lock while it walks the cursor and calls back
        // once per row. If the database cannot be opened it returns without calling back, and the
        // list stays empty.
        queryDatabase(query, databasePath, filters, new OnNewResultRow() {
            @Override
            public void onNewResultRow(Cursor cursor) {
                Condition condition = getConditionFromCursor(cursor);
                returnable.add(condition);
            }
        });
        return returnable;
    }

    private static Condition getConditionFromCursor(Cursor cursor) {
        String conditionName = cursor.getString(cursor.getColumnIndex(NAME_COLUMN));
        String url = cursor.getString(cursor.getColumnIndex(URL_COLUMN));
        String conditionId = cursor.getString(cursor.getColumnIndex(CONDITION_ID_COLUMN));
        String cui = cursor.getString(cursor.getColumnIndex(CUI_COLUMN));
        String chronicId = cursor.getString(cursor.getColumnIndex(CHRONIC_ID_COLUMN));
        int topicId = cursor.getInt(cursor.getColumnIndex(TOPIC_ID_COLUMN));

        Condition condition = new Condition();
        condition.setName(conditionName);
        condition.setUrl(url);
        condition.setConditionId(conditionId);
        condition.setCui(cui);
        condition.setChronicId(chronicId);
        condition.setTopicId(topicId);
        condition.setRemoteUrl(getRemoteUrl(chronicId));

        return condition;
    }

    public static HealthTool getConditionFromId(String databasePath, String conditionId) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + CONDITION_ID_COLUMN +  " =  ? ORDER BY " + NAME_COLUMN + " ASC";
        List<HealthTool> results = getMatchingConditions(query, databasePath, new String[]{conditionId});

        // When several rows share the id, the one first by name is returned; when none match, null
        // is returned.
        return results != null && results.size() > 0 ? results.get(0) : null;
    }

}
