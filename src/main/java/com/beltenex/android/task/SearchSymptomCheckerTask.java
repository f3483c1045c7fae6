/*
 * Runs a symptom search through SymptomCheckerDataManager off the main thread, passing a
 * SymptomSearchHandler owned by this task. If the task is cancelled, the handler is told to stop
 * parsing and the listener gets onCancelled instead of results.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.activity.healthtools.datamanager.SymptomCheckerDataManager;
import com.beltenex.android.activity.symptom.SymptomSearchHandler;
import com.beltenex.android.model.Symptom;

import java.util.List;

public class SearchSymptomCheckerTask extends AsyncTask<String, Integer, List<Symptom>> {
   
    private Context mContext;
    private OnSymptomCheckerSearchListener mListener;
    private String mInputString;
    private SymptomSearchHandler mHandler;

    public SearchSymptomCheckerTask(Context context, OnSymptomCheckerSearchListener listener) {
        mContext = context;
        mListener = listener;
        // Each task gets its own handler, so cancelParse stops only this task's search.
        mHandler = new SymptomSearchHandler();
    }

    @Override
    protected List<Symptom> doInBackground(String... strings) {
        mInputString = strings[0];
        return SymptomCheckerDataManager.getSymptoms(mContext, mInputString, mHandler);
    }

    @Override
    protected void onCancelled() {
        if (mHandler != null) {
            mHandler.cancelParse();
        }

        if (mListener != null) {
            mListener.onCancelled(mInputString);
        }
    }

    @Override
    protected void onPostExecute(List<Symptom> symptoms) {
        super.onPostExecute(symptoms);
        if (mListener != null) {
            mListener.onSearchCompleted(mInputString, symptoms);
        }
    }
}
