/*
 * Saves a physician as a favorite through the remote favorites service, then mirrors a successful
 * save in the local contacts database. The four-argument constructor keeps a dialog passed in by
 * the caller or creates one with a "Saving, please wait..." message, and shows it straight away,
 * so tasks must be built on the UI thread. doInBackground reads the instance-ID string returned by
 * FavoritesDataManager as a status, and onPostExecute closes the dialog and reports the status
 * code and the physician's title to the listener.
 */
package com.beltenex.android.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.Physician;

/**
 * Asynchronously attempts to save a physician to Providers (PD).
 */
public class SavePhysicianTask extends AsyncTask<Void, Void, Integer> {

    /**
     * Result codes handed to onContactSaved: 0 for success, 100 for any other failure, 401 when
     * the service asks for re-authentication.
     */
    public static final int SUCCESS = 0;
    public static final int FAILURE = 100;
    public static final int REAUTH_FAILURE = 401;

    private Physician mPhysician = null;
    private Context mContext;
    /**
     * Nulled after dismissal so onPostExecute never dismisses it twice.
     */
    private ProgressDialog mDialog;

    private OnContactSavedListener mListener;

    /**
     * Initializes SavePhysicianTask. Will display progress dialog during background processing.
     *
     * @param context The context to use for the progress dialog.
     * @param listener The listener waiting for the response.
     * @param physician The physician data to save.
     * @param dialog The dialog used during saving.
     */
    public SavePhysicianTask(Context context, OnContactSavedListener listener, Physician physician, ProgressDialog dialog) {
        mContext = context;
        mListener = listener;
        mPhysician = physician;

        // A caller's dialog keeps its own message; only a created dialog gets the saving message.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("Saving, please wait...");
        }
        mDialog = dialog;
        mDialog.show();
    }

    public SavePhysicianTask(Context context, OnContactSavedListener listener, Physician physician) {
        // Delegates with a null dialog so a default one is created.
        this(context, listener, physician, null);
    }

    @Override
    public Integer doInBackground(Void... arg0) {

        String instanceId = FavoritesDataManager.savePhysician(mContext, mPhysician);
        // "401_AUTH_FAILURE" is checked first, so it is never mistaken for a real instance ID.
        if (instanceId.equals("401_AUTH_FAILURE")) {
            return Integer.valueOf(REAUTH_FAILURE);

        } else if (!instanceId.isEmpty() && !instanceId.equals("failure")) {
            // Add to contacts table in local db.
            BelteNexSavedDataSQLHelper.addPhysicianContact(mContext, mPhysician, instanceId);

            return Integer.valueOf(SUCCESS);

        } else {
            // Covers both the empty string and the literal "failure".
            return Integer.valueOf(FAILURE);
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        super.onPostExecute(result);

        if (mDialog != null) {
            try {
                // An IllegalArgumentException from dismissing a detached dialog is ignored so the
                // listener is still notified.
                mDialog.dismiss();

            } catch (IllegalArgumentException illegalArgumentException) {

            } finally {
                mDialog = null;
            }
        }

        if (mListener != null) {
            // The listener receives the physician's title alongside the code, so it can name the
            // contact in its message.
            mListener.onContactSaved(result, mPhysician.getTitle());
        }
    }
}
