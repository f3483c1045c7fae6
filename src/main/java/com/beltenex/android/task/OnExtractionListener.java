/*
 * Both values count entries, so maxProgress bounds every currentProgress reported after it.
 */
package com.beltenex.android.task;

/**
 * Hears the progress of a zip extraction: the number of entries first, then each entry done.
 */
public interface OnExtractionListener {

    void setMaxProgress(int maxProgress);

    void onProgressUpdate(int currentProgress);
}
