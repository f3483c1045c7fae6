/*
 * Searches an in-memory drug list, off the main thread, for names starting with a query and
 * reports the outcome to the listener. onPreExecute starts a ten-second timer that cancels a
 * still-running search and reports a connection error. doInBackground filters and sorts the
 * matches. onPostExecute passes them on, or reports a failure when there are none.
 */
package com.welrafen.wbmddruginteractions.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.callbacks.IDrugInteractionSearchListener;
import com.welrafen.wbmddrugscommons.model.Drug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchInDrugCacheTask extends AsyncTask<Void, String, List<Drug>> {
    private IDrugInteractionSearchListener mListener;
    private String drugName;
    private Context mContext;
    private List<Drug> drugCache;
    /**
     * Holds this instance so the anonymous timer can check and cancel it.
     */
    private SearchInDrugCacheTask task;

    public SearchInDrugCacheTask(Context mContext, IDrugInteractionSearchListener mListener, String drugName, List<Drug> drugCache) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.drugName = drugName;
        this.drugCache = drugCache;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Set before the timer starts, because onFinish reads it.
        task = this;

        // Timer for response
        CountDownTimer timer = new CountDownTimer(10000, 10000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // A finished task has status FINISHED, so the timer then does nothing.
                if (task.getStatus() == AsyncTask.Status.RUNNING) {
                    if (!task.isCancelled()) {
                        task.cancel(true);
                        Exception e = new Exception(mContext.getString(R.string.connection_error_message));
                        mListener.onDrugFail(e);
                    }
                }
            }
        };

        timer.start();
    }


    @Override
    protected List<Drug> doInBackground(Void... params) {
        List<Drug> drugs = new ArrayList<>();
        for (Drug drug : drugCache) {
            // Case-insensitive prefix match: query "asp" keeps "Aspirin" but not "Baby Aspirin".
            if (drug.getDrugName().toLowerCase().startsWith(drugName.toLowerCase())) {
                drugs.add(drug);
            }
        }

        // Orders the matches alphabetically regardless of capitalization.
        Collections.sort(drugs, new Comparator<Drug>() {
            @Override
            public int compare(Drug lhs, Drug rhs) {
                return lhs.getDrugName().compareToIgnoreCase(rhs.getDrugName());
            }
        });

        return drugs;
    }

    @Override
    protected void onPostExecute(List<Drug> result) {
        super.onPostExecute(result);

        if (mListener != null) {
            // A task cancelled by the timer has already reported its failure, so nothing is
            // reported here.
            if (!isCancelled()) {
                if (result != null) {
                    // No matches are reported as a failure rather than as an empty success.
                    if (!result.isEmpty()) {
                        mListener.onDrugFound(drugName, result);
                    } else {
                        Exception exception = new Exception("No results");
                        mListener.onDrugFail(exception);
                    }
                } else {
                    Exception exception = new Exception("No results");
                    mListener.onDrugFail(exception);
                }
            }
        }
    }
}
