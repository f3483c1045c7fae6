/*
 * Saves a pharmacy as a favorite through the remote favorites service and, if that works, adds it
 * to the local contacts database. A progress dialog is shown from the constructor, using the
 * caller's dialog or a new "Saving, please wait..." one, so construction belongs on the UI thread.
 * doInBackground maps the service's returned instance-ID string to SUCCESS, FAILURE or
 * REAUTH_FAILURE, and onPostExecute dismisses the dialog and reports the code with the pharmacy's
 * title.
 */
package com.beltenex.android.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.Pharmacy;

public class SavePharmacyTask extends AsyncTask<Void, Void, Integer> {

	/**
	 * Codes passed to onContactSaved; 401 marks an authentication failure the caller must handle
	 * by re-authenticating.
	 */
	public static final int SUCCESS = 0;
	public static final int FAILURE = 100;
	public static final int REAUTH_FAILURE = 401;

	private Pharmacy mPharmacy = null;
	private Context mContext;
	private ProgressDialog mDialog;

	private OnContactSavedListener mListener;

	public SavePharmacyTask(Context context, OnContactSavedListener listener, Pharmacy pharmacy, ProgressDialog dialog) {
		mContext = context;
		mListener = listener;
		mPharmacy = pharmacy;

		if (dialog == null) {
			dialog = new ProgressDialog(context);
			dialog.setMessage("Saving, please wait...");
		}
		mDialog = dialog;
		mDialog.show();
	}

	public SavePharmacyTask(Context context, OnContactSavedListener listener, Pharmacy pharmacy) {
		this(context, listener, pharmacy, null);
	}

	@Override
	public Integer doInBackground(Void... arg0) {

		String instanceId = FavoritesDataManager.savePharmacy(mContext, mPharmacy);
		// For example, "failure" or an empty string gives FAILURE, and a value such as "abc" is
		// stored locally as the instance ID and gives SUCCESS.
		if (instanceId.equals("401_AUTH_FAILURE")) {
			return Integer.valueOf(REAUTH_FAILURE);

		} else if (!instanceId.isEmpty() && !instanceId.equals("failure")) {
			// Add to contacts table in local db.
			BelteNexSavedDataSQLHelper.addPharmacyContact(mContext, mPharmacy, instanceId);

			return Integer.valueOf(SUCCESS);

		} else {
			return Integer.valueOf(FAILURE);
		}
	}

	@Override
	public void onPostExecute(Integer result) {
		super.onPostExecute(result);

		if (mDialog != null) {
			try {
				// Dismissing a dialog whose window is gone throws IllegalArgumentException; it is
				// swallowed so the result still reaches the listener.
				mDialog.dismiss();

			} catch (IllegalArgumentException illegalArgumentException) {

			} finally {
				mDialog = null;
			}
		}

		if (mListener != null) {
			// The title comes from the pharmacy given at construction.
			mListener.onContactSaved(result, mPharmacy.getTitle());
		}
	}
}
