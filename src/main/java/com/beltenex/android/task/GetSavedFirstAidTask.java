/*
 * Copies the user's saved first-aid items from the favorites service into the local database. The
 * list is fetched in doInBackground, and only when the query succeeds is the local first-aid table
 * cleared and refilled, so a failed fetch leaves earlier local data in place. Static flags, shared
 * by every instance for the life of the process, let other code ask whether a sync has ever
 * started, is running, or last succeeded. onPostExecute updates those flags before handing the
 * result to GetSavedHealthToolTask, which receives the broadcast action this class supplies.
 */
package com.beltenex.android.task;

import android.content.Context;

import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.SavedHealthToolQueryResponse;

import java.util.List;

public class GetSavedFirstAidTask extends GetSavedHealthToolTask {
    /**
     * Cleared when each run starts and set from its result in onPostExecute, so it reads false
     * while a run is in progress.
     */
    private static boolean wasLastAttemptSuccessful = false;

    private static boolean isRunning = false;

    /**
     * Set when a run starts, not when it finishes; resetHasEverRun clears it.
     */
    private static boolean hasEverRun = false;

    public GetSavedFirstAidTask(Context context, OnSavedHealthToolRetrievedListener listener) {
        super(context, listener);
    }

    @Override
    public Boolean doInBackground(Void... unused) {
        hasEverRun = true;
        isRunning = true;
        wasLastAttemptSuccessful = false;

        // Get saved favorites.
        SavedHealthToolQueryResponse response =
                FavoritesDataManager.getSavedTools(mContext, BelteNexEnvironment.getFirstAidUrl());

        // Clearing first and then inserting makes the table mirror the server list exactly rather
        // than accumulate duplicates.
        if (response != null && response.isQuerySuccess()) {

            // First remove all existing favorites in the database.
            BelteNexSavedDataSQLHelper.removeAllFirstAid(mContext);

            // Add to database.
            List<HealthTool> links = response.getTools();
            for (HealthTool aidLink : links) {
                // Arguments go in the order ID, instance ID, name.
                BelteNexSavedDataSQLHelper.addFirstAid(mContext, aidLink.getId(),
                        aidLink.getInstanceId(), aidLink.getName());
            }
        }

        // Reports the same condition that guarded the database update.
        return response != null && response.isQuerySuccess();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // Updated before the superclass runs, so the flags already show the outcome when it acts
        // on the result.
        isRunning = false;
        wasLastAttemptSuccessful = result;

        super.onPostExecute(result);
    }

    @Override
    public String optionalBroadcastAction() {
        return "com.beltenex.android.FIRST_AID_DATA_RECEIVED";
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
