/*
 * Runs a tests-and-procedures search through TestsProceduresSQLHelper off the main thread, using
 * the stored context. It then passes the query and the ordered results to the listener on the UI
 * thread.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.db.TestsProceduresSQLHelper;
import com.beltenex.android.model.HealthTool;

import java.util.List;

public class SearchTestsTask extends AsyncTask<String, Integer, List<HealthTool>> {

    private Context mContext;
    private OnHealthToolSearchListener mListener;
    private String mInputString;

    public SearchTestsTask(Context context, OnHealthToolSearchListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected List<HealthTool> doInBackground(String... strings) {
        // Only the first argument is used. It is kept so the listener can match the results to the
        // query that produced them.
        mInputString = strings[0];
        return TestsProceduresSQLHelper.getOrderedSearchResult(mContext, mInputString);
    }

    @Override
    protected void onPostExecute(List<HealthTool> healthTools) {
        super.onPostExecute(healthTools);

        if (mListener != null) {
            mListener.onSearchCompleted(mInputString, healthTools);
        }
    }
}
