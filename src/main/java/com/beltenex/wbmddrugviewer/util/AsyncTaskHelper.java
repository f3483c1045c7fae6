package com.beltenex.wbmddrugviewer.util;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;

public class AsyncTaskHelper {

    /**
     * Small helper to start task (to avoid cast warnings).
     * @param <P> parameter type of the AsyncTask
     * @param task AsyncTask to start
     * @param params to pass into the task.
     */
    @SuppressWarnings("unchecked")
    public static <P> void execute(final ExecutorService singleThreadScheduler,
                                   final AsyncTask<P, ?, ?> task,
                                   final P... params) {
        // Runs on the given executor instead of AsyncTask's default one. An AsyncTask can run only
        // once, so starting it a second time throws IllegalStateException.
        task.executeOnExecutor(singleThreadScheduler, params);
    }

    @SuppressWarnings("unchecked")
    public static <P> void executeReplacement(final ExecutorService singleThreadScheduler,
                                              final AsyncTask<P, ?, ?> task,
                                              final AsyncTask<P, ?, ?> replacement,
                                              final P... params) {
        // The old task may be null. If it is running, cancel(true) interrupts its thread before
        // the replacement is queued. replacement must not be null.
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
        replacement.executeOnExecutor(singleThreadScheduler, params);
    }

    public static <P> void cancel(final ExecutorService singleThreadScheduler,
                                  final AsyncTask<P, ?, ?> task) {
        // Null tasks and tasks that are already cancelled are left alone.
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }

}
