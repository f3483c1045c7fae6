/*
 * Looks up one medical term by id in the background and delivers the result to a
 * MedicalTermListener if one was given.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.MedicalTermsDataManager;
import com.beltenex.android.model.MedicalTerm;

public class GetMedicalTermforIdTask extends AsyncTask<Integer, Void, MedicalTerm> {

	private MedicalTermListener mListener;
	
	public GetMedicalTermforIdTask(MedicalTermListener listener) {
		mListener = listener;
	}
	
	@Override
	protected MedicalTerm doInBackground(Integer... termId) {

		// Only the first argument is used, so execute() needs at least one Integer.
		return MedicalTermsDataManager.getMedicalTermForId(termId[0]);
	}

	@Override
	protected void onPostExecute(MedicalTerm result) {
		super.onPostExecute(result);
		
		if (mListener != null) {
			mListener.onMedicalTermReceived(result);
		}
	}
	
}
