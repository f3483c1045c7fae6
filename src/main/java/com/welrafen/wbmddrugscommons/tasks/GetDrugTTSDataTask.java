/*
 * Fetches drug text-to-speech data on a background thread. It reads the endpoint for the current
 * environment and issues a GET through the shared REST client. It then parses the response body
 * into a map of Tug entries keyed by string, and reports that map or an error message to the
 * callback.
 */
package com.welrafen.wbmddrugscommons.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddrugscommons.data.DrugTTSData;
import com.welrafen.wbmddrugscommons.exceptions.ContentParsingException;
import com.welrafen.wbmddrugscommons.model.Tug;
import com.welrafen.wbmddrugscommons.parsers.DrugsTTSParser;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;

import java.util.HashMap;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class GetDrugTTSDataTask extends AsyncTask<Void, Void, Void> {
    final static String TAG = GetDrugTTSDataTask.class.getSimpleName();

    private final Context mContext;
    private ICallbackEvent<HashMap<String, Tug>, String> mCallback;

    public GetDrugTTSDataTask(Context context,
                              ICallbackEvent<HashMap<String, Tug>, String> callback) {
        mContext = context;
        mCallback = callback;
    }

    protected Void doInBackground(Void... voids) {
        // Checked first because both the environment lookup and the HTTP client need a context;
        // here a null callback is tolerated and the task simply ends.
        if (mContext == null) {
            if (null != mCallback) {
                mCallback.onError("Context is null");
            }
            return null;
        }
        String drugsLink = EnvironmentManager.getInstance(mContext).getTTSDrugsLink();
        // Network Request (method 0 is GET)
        VolleyRestClient.getInstance(mContext).
                get(drugsLink, 0, new ICallbackEvent<String, Exception>() {
            @Override
            public void onError(Exception error) {
                mCallback.onError(error.getMessage());
                Trace.e(TAG, error.getMessage());
            }

            @Override
            public void onCompleted(String entity) {
                DrugsTTSParser parser = new DrugsTTSParser(entity);
                try {
                    HashMap<String, Tug> tugs = parser.parse();
                    // Stored in the shared DrugTTSData singleton before the callback fires, so
                    // code reacting to onCompleted can already read it from there.
                    DrugTTSData.get().setTTSData(tugs);
                    mCallback.onCompleted(tugs);
                } catch (ContentParsingException cpe) {
                    Trace.e(TAG, cpe.getMessage());
                    mCallback.onError(cpe.getMessage());
                }
            }
        });
        // Returns right after handing off the request; the outcome reaches the caller only through
        // mCallback, never through onPostExecute, which receives null.
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
