/*
 * Background IntentService that, for each intent, ignores the intent's contents, logs a start
 * timestamp, asks DrugsTTSContentManager to fetch the TTS drug data with a null second argument,
 * and logs an end timestamp. IntentService runs this on its own worker thread, one intent at a
 * time.
 */
package com.beltenex.android.activity.healthtools.drugs.services;

import android.app.IntentService;
import android.content.Intent;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddrugscommons.contentmanagers.DrugsTTSContentManager;

import java.text.DateFormat;
import java.util.Calendar;

public class FetchInitialDataService extends IntentService {


    public FetchInitialDataService() {
        super("FetchInitialDataService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Trace.i("Cache :", "FetchInitialDataService start  - "
                + DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()));

        DrugsTTSContentManager.get().fetchTTSDrugData(this, null);
        Trace.i("Cache :", "FetchInitialDataService end  - "
                + DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()));
    }
}
