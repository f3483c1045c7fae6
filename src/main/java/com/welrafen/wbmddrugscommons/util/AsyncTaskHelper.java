/*
 * Runs Android AsyncTasks on an ExecutorService that the caller supplies, and cancels them with
 * interruption, optionally starting a replacement task right after.
 */
package com.welrafen.wbmddrugscommons.util;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;

/**
 * AsyncTaskHelper
 */
public class AsyncTaskHelper {

    public AsyncTaskHelper() {}

    public static <P> void execute(ExecutorService service, AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(service, params);
    }

    /**
     * The old task may be null and is then skipped; only the replacement must be non-null.
     */
    public static <P> void executeReplacement(ExecutorService service, AsyncTask<P, ?, ?> task, AsyncTask<P, ?, ?> replacement, P... params) {
        if(task != null)
        {
            if (!task.isCancelled())
            {
                task.cancel(true);
            }
        }
        // This runs even if cancel returned false, so the old and new tasks may overlap for a
        // while.
        replacement.executeOnExecutor(service, params);
    }

    public static <P> void cancel(ExecutorService service, AsyncTask<P, ?, ?> task) {
        if(task != null)
        {
            if (!task.isCancelled())
            {
                task.cancel(true);
            }
        }
    }

}
