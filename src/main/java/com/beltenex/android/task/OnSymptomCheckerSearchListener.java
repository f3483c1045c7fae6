/*
 * Callback for symptom searches that reports either matched Symptom results or a cancellation for
 * a term.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.Symptom;

import java.util.List;

/**
 * Callback interface for implementations who need asynchronous symptom checker searches.
 */
public interface OnSymptomCheckerSearchListener {

    /**
     * Delivers the symptoms that matched the given search term.
     */
    public void onSearchCompleted(String searchTerm, List<Symptom> tools);

    public void onCancelled(String searchTerm);
}
