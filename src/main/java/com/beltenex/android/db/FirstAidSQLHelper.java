/*
 * Reads first-aid topics from the FirstAid table and turns each row into a FirstAid object. Each
 * public query has a Context form, which looks up the default database location, and a path form,
 * which builds the SQL. Every path form passes its SQL and arguments to getMatchingFirstAid, which
 * runs queryDatabase and maps each row through getFirstAidFromCursor. All queries sort by name,
 * ascending.
 */
package com.beltenex.android.db;

import android.content.Context;
import android.database.Cursor;

import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.HealthTool;

import java.util.ArrayList;
import java.util.List;

public class FirstAidSQLHelper extends ContentSQLHelper {
	private static final String TAG = "FirstAidContentSQLHelper";

	private static final String TABLE_NAME = "FirstAid";

	private static final String TOPIC_ID_COLUMN = "topicID";
	private static final String NAME_COLUMN = "name";
	private static final String LINK_COLUMN = "link";
	private static final String URL_COLUMN = "url";
	private static final String IS_COMMON_COLUMN = "isCommon";

	public static HealthTool getFirstaidFromLink(final Context context, final String firstAidLink) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getFirstaidFromLink(databaseLocation, firstAidLink);
	}

	/**
	 * Returns the first matching row, or null when no row has this link; if two rows share a link,
	 * the one whose name sorts first wins.
	 */
	public static HealthTool getFirstaidFromLink(final String databaseLocation, final String firstAidLink) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + LINK_COLUMN + " = ? ORDER BY " + NAME_COLUMN
				+ " ASC";
		final List<HealthTool> tools = getMatchingFirstAid(sql, databaseLocation, new String[] { firstAidLink });
		if (tools != null && tools.size() > 0) {
			return tools.get(0);
		} else {
			return null;
		}
	}

	public static List<HealthTool> getAllFirstAid(final Context context) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getAllFirstAid(databaseLocation);
	}

	public static List<HealthTool> getAllFirstAid(final String databaseLocation) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + NAME_COLUMN + " ASC";
		return getMatchingFirstAid(sql, databaseLocation, null);
	}

	public static List<HealthTool> getTopSearches(final Context context) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getTopSearches(databaseLocation);
	}

	public static List<HealthTool> getTopSearches(final String databaseLocation) {
		// isCommon is compared with the literal 1, so rows holding any other value, NULL included,
		// are left out.
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + IS_COMMON_COLUMN + " = 1" + " ORDER BY "
				+ NAME_COLUMN + " ASC";
		return getMatchingFirstAid(sql, databaseLocation, null);
	}

	/**
	 * Prefix matches come first, then names that hold the string further in, each part in name
	 * order. For "burn", "burns" lands in the first part and "chemical burn" in the second.
	 */
	public static List<HealthTool> getOrderedSearchResult(final Context context, final String searchString) {
		final List<HealthTool> resultsA = getSearchResultsStartingWithString(context, searchString);
		final List<HealthTool> resultsB = getRemainingResults(context, searchString);
		resultsA.addAll(resultsB);
		return resultsA;
	}

	private static List<HealthTool> getSearchResultsStartingWithString(final Context context,
			final String searchString) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getSearchResultStartingWithString(databaseLocation, searchString);
	}

	private static List<HealthTool> getSearchResultStartingWithString(final String databaseLocation,
			final String searchString) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + NAME_COLUMN + " LIKE ? ORDER BY " + NAME_COLUMN
				+ " ASC";
		return getMatchingFirstAid(sql, databaseLocation, new String[] { searchString + "%" });
	}

	private static List<HealthTool> getRemainingResults(final Context context, final String searchString) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getRemainingResults(databaseLocation, searchString);
	}

	private static List<HealthTool> getRemainingResults(final String databaseLocation, final String searchString) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + NAME_COLUMN + " LIKE ?" + " AND " + NAME_COLUMN
				+ " NOT LIKE ?" + " ORDER BY " + NAME_COLUMN + " ASC";
		// The first pattern needs at least one character before the string, and the second drops
		// prefix matches, so no row appears in both parts of the ordered search. For "cut", "cuts"
		// is excluded here while "paper cut" is kept.
		return getMatchingFirstAid(sql, databaseLocation, new String[] { "_%" + searchString + "%",
				searchString + "%" });
	}

	public static List<HealthTool> getSearch(final Context context, final String search) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getSearch(databaseLocation, search);
	}

	public static List<HealthTool> getSearch(final String databaseLocation, final String search) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + NAME_COLUMN + " LIKE ? ORDER BY " + NAME_COLUMN
				+ " ASC";
		// Leading and trailing % match the string anywhere in the name, giving one name-sorted
		// list with no prefix-first split.
		return getMatchingFirstAid(sql, databaseLocation, new String[] { "%" + search + "%" });
	}

	private static List<HealthTool> getMatchingFirstAid(final String sql, final String databaseLocation,
			final String[] selectionArgs) {
		// Returned even when no row arrives, so callers get an empty list rather than null.
		final ArrayList<HealthTool> returnable = new ArrayList<HealthTool>();

		queryDatabase(sql, databaseLocation, selectionArgs, new OnNewResultRow() {

			@Override
			public void onNewResultRow(final Cursor c) {
				// Each row handed to the callback becomes a new FirstAid appended in arrival
				// order, so the list keeps the SQL sort.
				final FirstAid firstAid = getFirstAidFromCursor(c);
				returnable.add(firstAid);
			}
		});

		return returnable;
	}

	private static FirstAid getFirstAidFromCursor(final Cursor c) {
		final String tid = c.getString(c.getColumnIndex(TOPIC_ID_COLUMN));
		final String name = c.getString(c.getColumnIndex(NAME_COLUMN));
		final String link = c.getString(c.getColumnIndex(LINK_COLUMN));
		final String url = c.getString(c.getColumnIndex(URL_COLUMN));
		final FirstAid fa = new FirstAid();
		// topicID is read as text; a value that isn't an int is logged, the topic id keeps
		// whatever FirstAid's constructor gave it, and the row is still returned.
		try {
			fa.setTopicId(Integer.parseInt(tid));
		} catch (final NumberFormatException ex) {
			ex.printStackTrace();
		}
		fa.setName(name);
		fa.setLink(link);
		// The link also serves as the local id and the id, so objects from this table are
		// identified by their link.
		fa.setLocalId(link);
		fa.setId(link);
		if (url.startsWith("http")) {
			fa.setRemoteUrl(url);
		} else {
			fa.setRemoteUrl("http://" + url);
		}
		fa.setUrl(url);
		return fa;
	}
}
