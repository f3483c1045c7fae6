/*
 * Loads the most-searched drugs off the main thread, sorts them by name, and reports back to a
 * DrugsListener. Success or failure is decided in onPostExecute from DrugsDataManager's last
 * network-error flag, not from the list, so a network failure is reported even when a list was
 * returned.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.DrugsDataManager;
import com.beltenex.android.model.HealthTool;

import java.util.Collections;
import java.util.List;

public class GetTopSearchedDrugsTask extends AsyncTask<Void, Void, List<HealthTool>> {

	private DrugsListener mDrugsListener;
	/**
	 * Passed to onDrugsNetworkFailure so the listener can tell which request failed.
	 */
	public static final int TOP_SEARCHED_DRUGS = 1000;
	private List<HealthTool> drugs;
	
	public GetTopSearchedDrugsTask(DrugsListener drugsListener) {
		mDrugsListener = drugsListener;
	}

	@Override
	public List<HealthTool> doInBackground(Void... params) {

		drugs = DrugsDataManager.getTopSearchedDrugs();

		// Sort alphabetically.
		Collections.sort(drugs, new HealthTool.NameComparator());
		return drugs;
	}

	@Override
	public void onPostExecute(List<HealthTool> drugs) {
		super.onPostExecute(drugs);
		// A network error takes precedence; the list is only delivered when the last top-searched
		// request had no network error.
		if (DrugsDataManager.wasLastTopSearchedNetworkError()) {
			mDrugsListener.onDrugsNetworkFailure(TOP_SEARCHED_DRUGS);
		} else {
			mDrugsListener.onDrugsReceived(drugs);
		}
	}
}
