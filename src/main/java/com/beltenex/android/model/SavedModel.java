/*
 * Static entry points over the saved-content store. clearSavedData deletes stored articles, tools,
 * drugs and conditions through BelteNexSavedDataSQLHelper, and updateSavedData starts background
 * tasks that load saved articles, conditions and drugs. resetTaskFlags clears the has-ever-run
 * flag of each of those three tasks. No state is kept here: every call works through the given
 * Context or the task classes' static members.
 */
package com.beltenex.android.model;

import android.content.Context;

import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.task.GetSavedArticlesTask;
import com.beltenex.android.task.GetSavedConditionsTask;
import com.beltenex.android.task.GetSavedDrugsTask;

public class SavedModel {
    public static void clearSavedData(Context context) {
        BelteNexSavedDataSQLHelper.removeAllArticles(context);
        BelteNexSavedDataSQLHelper.removeAllTools(context);
        BelteNexSavedDataSQLHelper.removeAllDrugs(context);
        BelteNexSavedDataSQLHelper.removeAllConditions(context);
    }

    /**
     * All three tasks go to the same executor, and this method does not wait for them, so the
     * order in which they finish is not fixed here.
     */
    public static void updateSavedData(Context context) {
        getSavedArticles(context);
        getSavedConditions(context);
        getSavedDrugs(context);
    }

    public static void resetTaskFlags() {
        GetSavedArticlesTask.resetHasEverRun();
        GetSavedConditionsTask.resetHasEverRun();
        GetSavedDrugsTask.resetHasEverRun();
    }

    private static void getSavedArticles(Context context) {
        GetSavedArticlesTask getSavedArticlesTask = new GetSavedArticlesTask(context);
        getSavedArticlesTask.executeOnExecutor(GetSavedArticlesTask.THREAD_POOL_EXECUTOR);
    }

    private static void getSavedConditions(Context context) {
        GetSavedConditionsTask getSavedConditionsTask = new GetSavedConditionsTask(context, null);
        // Uses the executor reached through GetSavedArticlesTask, the same one the articles and
        // drugs tasks are given.
        getSavedConditionsTask.executeOnExecutor(GetSavedArticlesTask.THREAD_POOL_EXECUTOR);
    }

    private static void getSavedDrugs(Context context) {
        GetSavedDrugsTask getSavedDrugsTask = new GetSavedDrugsTask(context, null);
        getSavedDrugsTask.executeOnExecutor(GetSavedArticlesTask.THREAD_POOL_EXECUTOR);
    }
}
