package com.beltenex.android.activity.healthtools.terms;

import android.content.Context;
import android.content.Intent;

import com.beltenex.android.model.HealthTool;

import java.util.ArrayList;
import java.util.List;

/*
Keeps the medical terms in memory so the terms screens can look
them up, and broadcasts when a new list has been set.
 */

public class MedicalTermsSingleton {

    private static MedicalTermsSingleton singleton;
    private List<HealthTool> medicalTerms;

    private boolean isFetching = false;

    private MedicalTermsSingleton(){
        medicalTerms = new ArrayList<HealthTool>();
    }

    public synchronized static MedicalTermsSingleton getInstance(){
        if( singleton == null ){
            singleton = new MedicalTermsSingleton();
        }
        return singleton;
    }

    //Used such that we don't try duplicate getMedicalTermsTasks()
    public synchronized boolean isFetchingMedicalTerms(){
        return isFetching;
    }

    public synchronized void setIsFetchingMedicalTerms(boolean val){
        isFetching = val;
    }

    public List<HealthTool> getMedicalTerms(){
        // Returns a copy, so callers can iterate or keep it while setMedicalTerms clears and
        // refills the list. Never null; empty until a list has been set.
        return new ArrayList<HealthTool>(medicalTerms);
    }

    public void setMedicalTerms(Context context, List<HealthTool> terms ){
        // Contents are replaced in place, and terms must not be null.
        medicalTerms.clear();
        medicalTerms.addAll(terms);
        Intent dataReceivedIntent = new Intent("com.beltenex.android.TERMS_DATA_RECEIVED");
        // Without a context the list is still replaced, but no broadcast goes out.
        if(context != null) {
            context.sendBroadcast(dataReceivedIntent);
        }
    }
}
