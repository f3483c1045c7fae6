/*
 * Base for the saved-item tasks. Each subclass fills doInBackground with a fetch-and-cache step
 * and returns whether it succeeded, and this class reports that result on the UI thread.
 * onPostExecute first sends a broadcast when the subclass names an action, carrying the result
 * under RESULT_KEY, and then calls the listener if one was given.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * AbstractTask that implements common onPostExecute functionality for most AsyncTasks needed to
 * cache health tools data.
 */
public abstract class GetSavedHealthToolTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Extra key for the Boolean result in the completion broadcast.
     */
    public static final String RESULT_KEY = "result_key";
    protected Context mContext;
    private OnSavedHealthToolRetrievedListener mListener;

    public GetSavedHealthToolTask(Context context, OnSavedHealthToolRetrievedListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // Not required for most subclasses. Subclasses that need to broadcast the fact that
        // they have retrieved the items should supply an action.
        String broadCastAction = optionalBroadcastAction();
        // A null action skips the broadcast, and so does a null context, but the listener is
        // called in both cases.
        if (broadCastAction != null) {
            final Intent finishReceivingData = new Intent(broadCastAction);
            finishReceivingData.putExtra(RESULT_KEY, result);
            if (mContext != null) {
                mContext.sendBroadcast(finishReceivingData);
            }
        }

        // Call the listener
        if (mListener != null) {
            mListener.onHealthToolRetrieved(result);
        }
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Returns null by default. Every subclass shown overrides it with its own fetch.
        return null;
    }

    public abstract String optionalBroadcastAction();
}
