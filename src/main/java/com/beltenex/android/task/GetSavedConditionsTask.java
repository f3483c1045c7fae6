/*
 * Downloads the account's saved conditions, replaces the cached conditions table with them, then
 * broadcasts CONDITIONS_DATA_RECEIVED and calls the optional listener through the base class.
 * Static flags shared by all instances track whether a run is in progress, whether one has ever
 * started and whether the last one succeeded.
 */
package com.beltenex.android.task;

import android.content.Context;

import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.SavedHealthToolQueryResponse;

import java.util.List;

/**
 * An AsyncTask that get's saved conditions from user account and caches the contents
 * in a SQLiteDatabase
 */
public class GetSavedConditionsTask extends GetSavedHealthToolTask {

    private static boolean isRunning = false;
    private static boolean hasEverRun = false;
    private static boolean wasLastAttemptSuccessful = false;

    public GetSavedConditionsTask(Context context, OnSavedHealthToolRetrievedListener listener) {
        super(context, listener);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        hasEverRun = true;
        isRunning = true;
        // The success flag is cleared at the start, so it reads false while a run is in progress.
        wasLastAttemptSuccessful = false;
        String url = BelteNexEnvironment.getConditionsUrl();
        SavedHealthToolQueryResponse savedHealthToolQueryResponse = FavoritesDataManager
                .getSavedTools(mContext, url);
        if (savedHealthToolQueryResponse != null && savedHealthToolQueryResponse.isQuerySuccess()) {
            // The table is cleared only when the query succeeded, so a failed fetch leaves the
            // previous cache in place.
            BelteNexSavedDataSQLHelper.removeAllConditions(mContext);

            List<HealthTool> tools = savedHealthToolQueryResponse.getTools();
            for (HealthTool condition : tools) {
                // Each condition is stored by id and instance id. The fourth argument is always an
                // empty string.
                BelteNexSavedDataSQLHelper.addCondition(mContext, condition.getId(), condition.getInstanceId(), "");
            }
        }

        return savedHealthToolQueryResponse != null && savedHealthToolQueryResponse.isQuerySuccess();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // Runs on the UI thread before the broadcast and listener in the base class, so both see
        // the updated flags.
        isRunning = false;
        wasLastAttemptSuccessful = result;
        super.onPostExecute(result);
    }

    @Override
    public String optionalBroadcastAction() {
        return "com.beltenex.android.CONDITIONS_DATA_RECEIVED";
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
