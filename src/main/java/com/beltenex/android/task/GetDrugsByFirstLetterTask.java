/*
 * Fetches drugs whose names start with a given letter off the UI thread and reports them to a
 * DrugsListener. A network failure is reported instead, tagged with
 * GET_DRUGS_BY_FIRST_LETTER_CODE.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.DrugsDataManager;
import com.beltenex.android.model.HealthTool;

import java.util.List;

public class GetDrugsByFirstLetterTask extends AsyncTask<Void, Void, List<HealthTool>>{

	public static final int GET_DRUGS_BY_FIRST_LETTER_CODE = 23232;
	
	private String mFirstLetter = "";
	private DrugsListener mDrugsListener;
	private List<HealthTool> mDrugs;
	
	public GetDrugsByFirstLetterTask(String firstLetter, DrugsListener listener) {
		mFirstLetter = firstLetter;
		mDrugsListener = listener;
	}
	
	@Override
	public List<HealthTool> doInBackground(Void... params) {
		// A null or empty letter skips the fetch, so mDrugs stays null and null is passed on.
		if (mFirstLetter != null && !mFirstLetter.equalsIgnoreCase("")) {
			mDrugs = DrugsDataManager.getDrugsByFirstLetter(mFirstLetter);
		}
		
		return mDrugs;
	}
	
	@Override
	public void onPostExecute(List<HealthTool> result) {
		super.onPostExecute(result);
		
		// The data manager's static error flag is read after the fetch; when the fetch was
		// skipped, it still reflects an earlier call.
		if (DrugsDataManager.wasLastTopSearchedNetworkError()) {
			mDrugsListener.onDrugsNetworkFailure(GET_DRUGS_BY_FIRST_LETTER_CODE);
		}
		else {
			mDrugsListener.onDrugsReceived(result);
		}
	}

}
