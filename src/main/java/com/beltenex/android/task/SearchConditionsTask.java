/*
 * Runs ConditionsSQLHelper.getOrderedSearchResult with the first parameter on the worker thread,
 * then gives the listener both the query and the results on the main thread.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.db.ConditionsSQLHelper;
import com.beltenex.android.model.HealthTool;

import java.util.List;

/**
 * Searches the conditions of the content database by name (params: the search text) and hands
 * what it found to the listener.
 */
public class SearchConditionsTask extends AsyncTask<String, Integer, List<HealthTool>> {

    private Context mContext;
    private OnHealthToolSearchListener mListener;
    private String mInputString;

    public SearchConditionsTask(Context context, OnHealthToolSearchListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected List<HealthTool> doInBackground(String... strings) {
        // The query is kept in a field so that onPostExecute can hand it back with its results,
        // letting the listener match results to the text they came from.
        mInputString = strings[0];
        return ConditionsSQLHelper.getOrderedSearchResult(mContext, mInputString);
    }

    @Override
    protected void onPostExecute(List<HealthTool> healthTools) {
        super.onPostExecute(healthTools);

        if (mListener != null) {
            mListener.onSearchCompleted(mInputString, healthTools);
        }
    }
}
