/*
 * Fetches the account's saved contacts on a background thread. Only when the query succeeds does
 * it replace the three local contact tables with them; a failed or null response leaves the stored
 * contacts untouched. Static flags shared by all instances report whether a fetch is running,
 * whether one ever started and whether the last one succeeded. The result then goes on to
 * GetSavedHealthToolTask.onPostExecute.
 */
package com.beltenex.android.task;

import android.content.Context;

import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.SavedHealthToolQueryResponse;

/**
 * An AsyncTask that gets the saved contacts (physicians, pharmacies, hospitals) from a users
 * account and saves them to a SQLiteDatabase.
 */
public class GetSavedContactsTask extends GetSavedHealthToolTask {

    /**
     * These flags are static, so every instance updates and reports the same state.
     */
    private static boolean isRunning = false;
    private static boolean hasEverRun = false;
    private static boolean wasLastAttemptSuccessful = false;

    public GetSavedContactsTask(Context context, OnSavedHealthToolRetrievedListener listener) {
        super(context, listener);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        isRunning = true;
        hasEverRun = true;
        // Cleared at the start, so while a fetch runs a reader never sees the previous run's
        // success.
        wasLastAttemptSuccessful = false;
        String url = BelteNexEnvironment.getContactsUrl();
        SavedHealthToolQueryResponse response = FavoritesDataManager.getSavedContacts(mContext, url);
        if (response != null && response.isQuerySuccess()) {
            // All three tables are cleared before inserting, so a listing removed from the account
            // also disappears locally. This happens only after a successful query.
            BelteNexSavedDataSQLHelper.removeAllPhysicians(mContext);
            BelteNexSavedDataSQLHelper.removeAllPharmacies(mContext);
            BelteNexSavedDataSQLHelper.removeAllHospitals(mContext);
            // A listing of any other type is skipped.
            for (BaseListing listing : response.getListings()) {
                if (listing instanceof Physician) {
                    BelteNexSavedDataSQLHelper.addPhysicianContact(mContext, (Physician) listing, listing.getInstanceId());
                } else if (listing instanceof Pharmacy) {
                    BelteNexSavedDataSQLHelper.addPharmacyContact(mContext, (Pharmacy) listing, listing.getInstanceId());
                } else if (listing instanceof Hospital) {
                    BelteNexSavedDataSQLHelper.addHospitalContact(mContext, (Hospital) listing, listing.getInstanceId());
                }
            }
        }
        // Repeats the success test so a null response yields false rather than an exception.
        return response != null && response.isQuerySuccess();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // Runs on the main thread after doInBackground, so isRunning stays true until the result
        // is delivered.
        isRunning = false;
        wasLastAttemptSuccessful = result;
        super.onPostExecute(result);
    }

    @Override
    public String optionalBroadcastAction() {
        // Broadcast action name for the received contacts.
        return "com.beltenex.android.CONTACTS_DATA_RECEIVED";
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
}
