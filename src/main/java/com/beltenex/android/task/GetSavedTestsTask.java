package com.beltenex.android.task;

import android.content.Context;

import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.SavedHealthToolQueryResponse;

import java.util.List;

/**
 * Copies the user's saved tests from the favorites service into the local database. doInBackground
 * fetches the list and, only if the query succeeded, clears the local tests table and inserts
 * every entry, so a failed fetch keeps the earlier data. Static flags shared across all instances
 * report whether a sync has ever started, whether one is running, and whether the last one
 * succeeded; onPostExecute finalises them before passing the result and this class's broadcast
 * action on to GetSavedHealthToolTask.
 */
public class GetSavedTestsTask extends GetSavedHealthToolTask {
    /**
     * False during a run, because it is cleared at the start and only set in onPostExecute.
     */
    private static boolean wasLastAttemptSuccessful = false;

    private static boolean isRunning = false;

    /**
     * Records that a run was started, even if it has not finished; resetHasEverRun clears it.
     */
    private static boolean hasEverRun = false;

    public GetSavedTestsTask(Context context, OnSavedHealthToolRetrievedListener listener) {
        super(context, listener);
    }

    @Override
    public Boolean doInBackground(Void... unused) {
        hasEverRun = true;
        isRunning = true;
        wasLastAttemptSuccessful = false;

        // Get saved favorites.
        SavedHealthToolQueryResponse response =
                FavoritesDataManager.getSavedTools(mContext, BelteNexEnvironment.getTestsUrl());

        // Clearing before inserting makes the table an exact copy of the server list.
        if (response != null && response.isQuerySuccess()) {

            // First remove all existing favorites in the database.
            BelteNexSavedDataSQLHelper.removeAllTests(mContext);

            // Add to database.
            List<HealthTool> tests = response.getTools();
            for (HealthTool healthTest : tests) {
                // Only the ID and instance ID are stored for a test; the name is not passed.
                BelteNexSavedDataSQLHelper.addTest(mContext, healthTest.getId(),
                        healthTest.getInstanceId());
            }
        }

        // True exactly when the local table was rewritten.
        return response != null && response.isQuerySuccess();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // Updated before the superclass sees the result so the flags are already current.
        isRunning = false;
        wasLastAttemptSuccessful = result;

        super.onPostExecute(result);
    }

    @Override
    public String optionalBroadcastAction() {

        return "com.beltenex.android.TESTS_DATA_RECEIVED";
    }

    public static boolean wasLastAttemptSuccessful() {
        return wasLastAttemptSuccessful;
    }

    public static boolean isRunning() {
        return isRunning;
    }

    public static boolean hasEverRun() {
        return hasEverRun;
    }

    public static void resetHasEverRun() {
        hasEverRun = false;
    }

}
