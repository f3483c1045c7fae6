/*
 * Downloads the account's saved drugs, rewrites the cached drugs table, then broadcasts
 * MEDICINE_DATA_RECEIVED and calls the optional listener through the base class. The static flags
 * are shared across instances and are set, cleared and reset in the same order as in the
 * conditions task.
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
 * An AsyncTask that gets saved Drugs from a users account and saves them to a SQLiteDatabase.
 */
public class GetSavedDrugsTask extends GetSavedHealthToolTask {

    private static boolean isRunning = false;
    private static boolean hasEverRun = false;
    private static boolean wasLastAttemptSuccessful = false;

    public GetSavedDrugsTask(Context context, OnSavedHealthToolRetrievedListener listener) {
        super(context, listener);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        isRunning = true;
        hasEverRun = true;
        // Cleared at the start, so callers that poll during a run see false until onPostExecute
        // records the result.
        wasLastAttemptSuccessful = false;
        String url = BelteNexEnvironment.getDrugsUrl();
        SavedHealthToolQueryResponse savedHealthToolQueryResponse = FavoritesDataManager
                .getSavedTools(mContext, url);
        if (savedHealthToolQueryResponse != null && savedHealthToolQueryResponse.isQuerySuccess()) {
            // Old rows are dropped only after a successful query. Each drug is then stored with
            // its id, instance id and name.
            BelteNexSavedDataSQLHelper.removeAllDrugs(mContext);

            List<HealthTool> tools = savedHealthToolQueryResponse.getTools();
            for (HealthTool drug : tools) {
                BelteNexSavedDataSQLHelper.addDrug(mContext, drug.getId(), drug.getInstanceId(), drug.getName());
            }
        }
        // Returns false for a null response as well as for a failed query.
        return savedHealthToolQueryResponse != null && savedHealthToolQueryResponse.isQuerySuccess();
    }

    @Override
    public void onPostExecute(Boolean result) {
        isRunning = false;
        wasLastAttemptSuccessful = result;
        super.onPostExecute(result);
    }

    @Override
    public String optionalBroadcastAction() {
        return "com.beltenex.android.MEDICINE_DATA_RECEIVED";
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

    /**
     * Clears only hasEverRun. The running and last-result flags stay unchanged.
     */
    public static void resetHasEverRun() {
        hasEverRun = false;
    }
}
