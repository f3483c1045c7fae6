/*
 * Downloads the account's saved articles list, replaces the local copies of saved articles and
 * saved tools with it, and then broadcasts ARTICLE_DATA_RECEIVED with the outcome. Static flags
 * record whether a run is in progress, whether one has ever started and how the last one ended, so
 * other code can check them without a task instance. All instances of this class share these
 * flags. No listener is passed to the base class, so the broadcast is the only notice that the
 * task has finished.
 */
package com.beltenex.android.task;

import android.content.Context;

import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;
import com.beltenex.android.activity.healthtools.datamanager.FavoritesDataManager;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.model.SavedHealthToolQueryResponse;

import java.util.List;

/**
 * An AsyncTask that get's saved articles from the users account and caches it in a database.
 */
public class GetSavedArticlesTask extends GetSavedHealthToolTask {

    /**
     * Set on the worker thread when a run starts and cleared on the UI thread in onPostExecute.
     */
    private static boolean isRunning = false;
    private static boolean hasEverRun = false;
    private static boolean wasLastAttemptSuccessful = false;

    public GetSavedArticlesTask(Context context) {
        super(context, null);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Unlike the conditions and drugs tasks, this one does not clear the last-success flag at
        // the start, so the flag keeps the previous run's value until this run finishes.
        hasEverRun = true;
        isRunning = true;
        String url = BelteNexEnvironment.getArticlesUrl();
        SavedHealthToolQueryResponse savedHealthToolQueryResponse = FavoritesDataManager.getSavedTools(mContext, url);
        if (savedHealthToolQueryResponse != null && savedHealthToolQueryResponse.isQuerySuccess()) {
            // Both tables are emptied only after a successful query, so a failed download keeps
            // the old cached data. They are then refilled from the same response.
            BelteNexSavedDataSQLHelper.removeAllArticles(mContext);
            BelteNexSavedDataSQLHelper.removeAllTools(mContext);
            List<HealthTool> tools = savedHealthToolQueryResponse.getTools();
            for (HealthTool tool : tools) {
                // Items that are not RelatedArticle are skipped. The tool and sponsored tool types
                // go to the tools table, with the sponsored flag stored as 1 or 0, and every other
                // type goes to the articles table.
                if (tool instanceof RelatedArticle) {
                    RelatedArticle article = (RelatedArticle) tool;
                    if (!article.getType().equals(RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL)
                            && !article.getType().equals(RelatedArticleType.ARTICLE_TYPE_TOOL)) {
                        BelteNexSavedDataSQLHelper.addArticle(mContext, article.getName(), article.getRemoteUrl(),
                                article.getInstanceId());
                    } else {
                        boolean isSponsoredTool = article.getType() == RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL;
                        BelteNexSavedDataSQLHelper.addTool(mContext, article.getName(), article.getRemoteUrl(),
                                article.getInstanceId(), isSponsoredTool ? 1 : 0);
                    }
                }
            }
        }
        // Recomputed from the same response, so true means the query succeeded and both tables
        // were rewritten.
        return savedHealthToolQueryResponse != null && savedHealthToolQueryResponse.isQuerySuccess();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // The flags are updated before the base class broadcasts, so a receiver that checks them
        // sees this run as finished.
        isRunning = false;
        wasLastAttemptSuccessful = result;
        super.onPostExecute(result);
    }

    @Override
    public String optionalBroadcastAction() {
        return "com.beltenex.android.ARTICLE_DATA_RECEIVED";
    }

    public static boolean wasLastAttemptSuccessful() {
        return wasLastAttemptSuccessful;
    }

    public static boolean isRunning() {
        return isRunning;
    }

    public static boolean hasEverRun() {
        return hasEverRun;
    }

    /**
     * Clears only hasEverRun. isRunning and the last result keep their values.
     */
    public static void resetHasEverRun() {
        hasEverRun = false;
    }

}
