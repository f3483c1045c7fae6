/*
 * Saves a hospital as a favorite through the remote favorites service and, if that works, records
 * it in the local contacts database. The constructor shows a progress dialog immediately, either
 * the caller's or a new "Saving, please wait..." one, so it has to run on the UI thread.
 * doInBackground turns the instance-ID string returned by the service into one of the three status
 * codes, and onPostExecute dismisses the dialog and passes that code and the hospital's title to
 * the listener.
 */
package com.beltenex.android.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.Hospital;

public class SaveHospitalTask extends AsyncTask<Void, Void, Integer> {

	/**
	 * Status codes sent to OnContactSavedListener; SUCCESS is 0, matching that interface's
	 * description.
	 */
	public static final int SUCCESS = 0;
	public static final int FAILURE = 100;
	public static final int REAUTH_FAILURE = 401;

	private Hospital mHospital = null;
	private Context mContext;
	private ProgressDialog mDialog;

	private OnContactSavedListener mListener;

	public SaveHospitalTask(Context context, OnContactSavedListener listener, Hospital hospital, ProgressDialog dialog) {
		mContext = context;
		mListener = listener;
		mHospital = hospital;

		if (dialog == null) {
			dialog = new ProgressDialog(context);
			dialog.setMessage("Saving, please wait...");
		}
		mDialog = dialog;
		mDialog.show();
	}

	public SaveHospitalTask(Context context, OnContactSavedListener listener, Hospital hospital) {
		this(context, listener, hospital, null);
	}

	@Override
	public Integer doInBackground(Void... arg0) {

		String instanceId = FavoritesDataManager.saveHospital(mContext, mHospital);

		// The returned string also carries the status: "401_AUTH_FAILURE" means re-authentication,
		// empty or "failure" means FAILURE, and anything else is treated as the new instance ID
		// and stored locally.
		if (instanceId.equals("401_AUTH_FAILURE")) {
			return Integer.valueOf(REAUTH_FAILURE);

		} else if (!instanceId.isEmpty() && !instanceId.equals("failure")) {
			// Add to favorites table in local db.
			BelteNexSavedDataSQLHelper.addHospitalContact(mContext, mHospital, instanceId);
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
				// An IllegalArgumentException from dismissing a detached dialog is ignored so the
				// listener is still called.
				mDialog.dismiss();

			} catch (IllegalArgumentException illegalArgumentException) {

			} finally {
				mDialog = null;
			}
		}

		if (mListener != null) {
			// The title is read from the hospital passed at construction.
			mListener.onContactSaved(result, mHospital.getTitle());
		}
	}
}
