/*
 * Reads tests and procedures from the TestsProcedures table and turns each row into a
 * TestProcedure. Public queries come in pairs: a Context form that resolves the default database
 * location, and a path form that builds the SQL. Every path form sends its SQL to
 * getMatchingTestsProcedures, which collects one TestProcedure per row through
 * getTestProcedureFromCursor. Results are always sorted by name, ascending.
 */
package com.beltenex.android.db;

import android.content.Context;
import android.database.Cursor;

import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.TestProcedure;

import java.util.ArrayList;
import java.util.List;

public class TestsProceduresSQLHelper extends ContentSQLHelper {
	private static final String TAG = "TestsProceduresSQLHelper";

	private static final String TABLE_NAME = "TestsProcedures";

	private static final String NAME_COLUMN = "name";
	private static final String URL_COLUMN = "url";
	private static final String IS_TOP_SEARCH = "is_top_search";
	private static final String I_CHRONICLE_ID = "i_chronicle_id";

	public static HealthTool getTestFromId(final Context context, final String testId) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getTestFromId(databaseLocation, testId);
	}

	/**
	 * Looks up a single entry by its i_chronicle_id. It returns null when nothing matches; with
	 * duplicate ids, the row whose name sorts first is returned.
	 */
	public static HealthTool getTestFromId(final String databaseLocation, final String testId) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + I_CHRONICLE_ID + " = ? ORDER BY " + NAME_COLUMN
				+ " ASC";
		final List<HealthTool> tools = getMatchingTestsProcedures(sql, databaseLocation, new String[] { testId });
		if (tools != null && tools.size() > 0) {
			return tools.get(0);
		} else {
			return null;
		}
	}

	public static List<HealthTool> getAllTestsProcedures(final Context context) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getAllTestsProcedures(databaseLocation);
	}

	public static List<HealthTool> getAllTestsProcedures(final String databaseLocation) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + NAME_COLUMN + " ASC";
		return getMatchingTestsProcedures(sql, databaseLocation, null);
	}

	public static List<HealthTool> getTopSearches(final Context context) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getTopSearches(databaseLocation);
	}

	public static List<HealthTool> getTopSearches(final String databaseLocation) {
		// Only rows whose is_top_search is exactly 1 are selected; other values and NULL are
		// skipped.
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + IS_TOP_SEARCH + " = 1 ORDER BY " + NAME_COLUMN
				+ " ASC";
		return getMatchingTestsProcedures(sql, databaseLocation, null);
	}

	public static List<HealthTool> getSearch(final Context context, final String search) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getSearch(databaseLocation, search);
	}

	public static List<HealthTool> getSearch(final String databaseLocation, final String search) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + NAME_COLUMN + " LIKE ? ORDER BY " + NAME_COLUMN
				+ " ASC";
		// The string may appear anywhere in the name; prefix matches are not moved to the front
		// here.
		return getMatchingTestsProcedures(sql, databaseLocation, new String[] { "%" + search + "%" });
	}

	/**
	 * Two queries are concatenated: names starting with the string, then names containing it later
	 * on. For "scan", "scan of chest" comes before "ct scan", even though "ct scan" sorts earlier
	 * by name.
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
		return getMatchingTestsProcedures(sql, databaseLocation, new String[] { searchString + "%" });
	}

	private static List<HealthTool> getRemainingResults(final Context context, final String searchString) {
		final String databaseLocation = getDefaultDatabaseLocation(context);
		return getRemainingResults(databaseLocation, searchString);
	}

	private static List<HealthTool> getRemainingResults(final String databaseLocation, final String searchString) {
		final String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + NAME_COLUMN + " LIKE ?" + " AND " + NAME_COLUMN
				+ " NOT LIKE ?" + " ORDER BY " + NAME_COLUMN + " ASC";
		// The "_%" prefix requires at least one character before the string, and NOT LIKE removes
		// prefix matches. Rows found by the prefix query are therefore never repeated in this
		// second part.
		return getMatchingTestsProcedures(sql, databaseLocation, new String[] { "_%" + searchString + "%",
				searchString + "%" });
	}

	private static List<HealthTool> getMatchingTestsProcedures(final String sql, final String databaseLocation,
			final String[] selectionArgs) {
		// A list is returned even when no row matches, so it is empty rather than null.
		final ArrayList<HealthTool> returnable = new ArrayList<HealthTool>();

		queryDatabase(sql, databaseLocation, selectionArgs, new OnNewResultRow() {

			@Override
			public void onNewResultRow(final Cursor c) {
				// Rows are appended in the order the callback receives them, which keeps the ORDER
				// BY of the SQL.
				final TestProcedure testProcedure = getTestProcedureFromCursor(c);
				returnable.add(testProcedure);
			}
		});

		return returnable;
	}

	private static TestProcedure getTestProcedureFromCursor(final Cursor c) {
		final String name = c.getString(c.getColumnIndex(NAME_COLUMN));
		final String url = c.getString(c.getColumnIndex(URL_COLUMN));
		// The flag is read as an int, and any nonzero value counts as a top search.
		final int isTopSearch = c.getInt(c.getColumnIndex(IS_TOP_SEARCH));
		final String chronicleId = c.getString(c.getColumnIndex(I_CHRONICLE_ID));
		final TestProcedure testProcedure = new TestProcedure();
		testProcedure.setName(name);
		testProcedure.setUrl(url);
		testProcedure.setTopSearch(isTopSearch != 0);
		testProcedure.setChronicleId(chronicleId);
		// Unlike the first-aid rows, the url is copied to the remote url unchanged, with no scheme
		// added.
		testProcedure.setRemoteUrl(url);
		return testProcedure;
	}
}
