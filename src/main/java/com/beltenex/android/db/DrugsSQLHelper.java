/*
 * Reads rows from the Drugs table of the local database and turns each into a Drug with a web URL
 * built from its name. The id lookup and the top-search listing both build SQL and pass it, with
 * bound values, to getMatchingDrugs. That method runs it through the base class's locked
 * queryDatabase and maps each row with getDrugFromCursor. The Context overloads get the default
 * database path first.
 */
package com.beltenex.android.db;

import android.content.Context;
import android.database.Cursor;

import com.beltenex.android.model.Drug;
import com.beltenex.android.model.HealthTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DrugsSQLHelper extends ContentSQLHelper {

    private static final String TAG = "DrugsSQLHelper";

    private static final String TABLE_NAME = "Drugs";
    private static final String NAME_COLUMN = "name";
    private static final String DRUG_ID_COLUMN = "drugId";
    private static final String IS_TOP_SEARCH_COLUMN = "isTopSearch";

    public static String getDrugNameFromDrugId(Context context, String drugId) {
        return getDrugNameFromDrugId(getDefaultDatabaseLocation(context), drugId);
    }

    private static String getDrugNameFromDrugId(String databasePath, String drugId) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + DRUG_ID_COLUMN + " = ? ORDER BY "+NAME_COLUMN+" ASC";
        List<HealthTool> result = getMatchingDrugs(query, databasePath, new String[]{drugId});
        // A name is returned only when exactly one row matches. No match, or more than one, gives
        // an empty string rather than null.
        return (result != null && result.size() == 1) ? result.get(0).getName() : "";
    }

    public static List<HealthTool> getTopSearches(Context context) {
        return getTopSearches(getDefaultDatabaseLocation(context));
    }

    /**
     * Get list of top searched drugs.
     * @return list of top searched drugs sorted by alphabetical order.
     */
    public static List<HealthTool> getTopSearches(String databasePath) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + IS_TOP_SEARCH_COLUMN + " = 1 ORDER BY "+NAME_COLUMN+" ASC";
        return getMatchingDrugs(query, databasePath, null);
    }

    private static List<HealthTool> getMatchingDrugs(String query, String databasePath, String[] params) {
        final List<HealthTool> items = new ArrayList<>();
        // If the database file is missing or fails to open, no row callbacks happen and an empty
        // list is returned.
        queryDatabase(query, databasePath, params, new OnNewResultRow() {
            @Override
            public void onNewResultRow(Cursor cursor) {
                Drug drug = getDrugFromCursor(cursor);
                items.add(drug);
            }
        });
        return items;
    }

    private static Drug getDrugFromCursor(Cursor cursor) {
        String drugId = cursor.getString(cursor.getColumnIndex(DRUG_ID_COLUMN));
        String drugName = cursor.getString(cursor.getColumnIndex(NAME_COLUMN));
        String isTopSearch = cursor.getString(cursor.getColumnIndex(IS_TOP_SEARCH_COLUMN));

        Drug drug = new Drug();
        drug.setDrugId(drugId);
        drug.setName(drugName);
        drug.setTopSearch(Boolean.parseBoolean(isTopSearch));
        try {
            // UTF-8 form encoding turns a name like "Vitamin D" into "Vitamin+D" for the query
            // string. If the exception branch is taken, the drug is returned without a remote URL.
            String encodedDrug = URLEncoder.encode(drugName, "UTF-8");
            String belteNexRemoteUrl = "http://www.m.healthportal.example/mobile-drugs/drug?drugname=" + encodedDrug;
            drug.setRemoteUrl(belteNexRemoteUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return drug;
    }

}
