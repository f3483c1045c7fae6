/*
 * Loads the full medical term list in the background and stores it in MedicalTermsSingleton,
 * marking the singleton as fetching while the load runs.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.MedicalTermsDataManager;
import com.beltenex.android.activity.healthtools.terms.MedicalTermsSingleton;
import com.beltenex.android.model.HealthTool;

import java.util.List;

public class GetMedicalTermsTask extends AsyncTask<Void, Void, List<HealthTool>> {

	private Context mContext;
	
	public GetMedicalTermsTask(Context c) {
		mContext = c;
	}
	
	@Override
	protected List<HealthTool> doInBackground(Void... params) {
		// The flag is set from the worker thread at the start of the load, not when execute() is
		// called.
		MedicalTermsSingleton.getInstance().setIsFetchingMedicalTerms(true);
		
		return MedicalTermsDataManager.getMedicalTerms();
	}

	@Override
	protected void onPostExecute(List<HealthTool> result) {
		super.onPostExecute(result);
		
		// The flag is cleared before the result is stored, and the result is stored with the
		// task's context.
		MedicalTermsSingleton.getInstance().setIsFetchingMedicalTerms(false);
		MedicalTermsSingleton.getInstance().setMedicalTerms(mContext, result);
	}
	
}
