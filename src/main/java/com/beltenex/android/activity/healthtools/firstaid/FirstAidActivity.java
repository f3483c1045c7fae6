/*
 * Supplies the first aid content for the shared health-tool screen in BaseHealthToolActivity:
 * title, search hint, top and A-to-Z lists, saved items from the local database, search, and ad
 * and tracking values. Each non-empty query text starts its own SearchFirstAidTask. Saved items
 * load through one GetSavedFirstAidTask held in mTask, and the task's static status methods report
 * whether it ran, is running or last succeeded. getArticleIdFromHealthTool turns a FirstAid topic
 * id into the article id string.
 */
package com.beltenex.android.activity.healthtools.firstaid;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.SavedNoItemsFragment;
import com.beltenex.android.activity.healthtools.datamanager.FirstAidDataManager;
import com.beltenex.android.base.BaseHealthToolActivity;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.task.GetSavedFirstAidTask;
import com.beltenex.android.task.SearchConditionsTask;
import com.beltenex.android.task.SearchFirstAidTask;
import com.beltenex.android.util.HealthToolTracking;

import java.util.List;

/**
 * {@code FirstAidActivity} implements {@code BaseHealthToolActivity}specifically to display info on first aid
 *
 * @see BaseHealthToolActivity
 */
public class FirstAidActivity extends BaseHealthToolActivity {
    /**
     * The only saved-items task reference; getSavedHealthToolTask returns it, and
     * executeGetSavedItemsTask replaces it only when it is not running.
     */
    private GetSavedFirstAidTask mTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the "firstaid" section on the shared tracking instance, so later pings from this
        // screen are tagged with it.
        super.onCreate(savedInstanceState);
        // get the omniture tracking instance
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();

        // Instrument FA section for Omniture.
        mSection = "firstaid";
        tracking.setCurrentSection(mSection);
    }

    @Override
    protected void sendOmniturePingForDropDown(int selectedIndex) {

        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        // The section is set again before the beacon because the tracking instance is shared.
        tracking.setCurrentSection(mSection);

        // Index 0 maps to "my" and 1 to "topsrch"; every other index, negative ones included, maps
        // to "az".
        if (selectedIndex == 0) {
            tracking.setBeacon("drop", "my");
        } else if (selectedIndex == 1) {
            tracking.setBeacon("drop", "topsrch");
        } else {
            tracking.setBeacon("drop", "az");
        }
    }
    @Override
    protected String getHealthToolTitle() {
        return getString(R.string.health_tool_firstaid);
    }

    @Override
    protected String getSearchQueryHint() {
        return getString(R.string.action_fa_search);
    }

    @Override
    protected List<HealthTool> getTopHealthToolList() {
        return FirstAidDataManager.getTopSearchFirstAid(this);
    }

    @Override
    protected List<HealthTool> getA2ZHealthToolList() {
        return FirstAidDataManager.getA2ZFirstAid(this);
    }

    @Override
    public List<HealthTool> getSavedHealthToolFromDatabase() {
        return BelteNexSavedDataSQLHelper.getSavedFirstAidFromDatabase(this);
    }

    @Override
    protected void handleQueryTextChanged(String newText){

        super.handleQueryTextChanged(newText);

        // Null or empty text gets only the base class handling and starts no search.
        if(newText != null && !newText.equalsIgnoreCase("")) {

            SearchFirstAidTask searchFirstAidTask = new SearchFirstAidTask(this, this);

            String query[] = {newText};

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                searchFirstAidTask.executeOnExecutor(SearchConditionsTask.THREAD_POOL_EXECUTOR, query);
            } else {
                searchFirstAidTask.execute(query);
            }
        }
    }

    @Override
    protected AsyncTask<Void,Void,Boolean> getSavedHealthToolTask() {
        return mTask;
    }

    @Override
    protected void executeGetSavedItemsTask() {
        // The page name is set to "my" before the fetch starts, whether or not a new task is
        // launched.
        mPageName = "my";
        // A new task is created only when none exists or the current one is not RUNNING, so
        // repeated calls during a fetch start no second fetch.
        if(mTask == null || mTask.getStatus() != AsyncTask.Status.RUNNING) {
           mTask = new GetSavedFirstAidTask(this, this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mTask.executeOnExecutor(GetSavedFirstAidTask.THREAD_POOL_EXECUTOR);
            } else {
                mTask.execute();
            }
        }
    }

    @Override
    protected boolean wasLastGetSavedItemsSuccessful() {
        // These three checks read static state of GetSavedFirstAidTask, so they reflect tasks
        // started by any instance.
        return GetSavedFirstAidTask.wasLastAttemptSuccessful();
    }

    @Override
    protected boolean wasGetSavedItemsEverRun() {
        return GetSavedFirstAidTask.hasEverRun();
    }

    @Override
    protected boolean isRunningGetSavedItems() {
        return GetSavedFirstAidTask.isRunning();
    }

    @Override
    public int getBackgroundForConversion(SavedNoItemsFragment.NoItemsReason reason) {
        // Returns -1 for a reason none of the three cases handles; a null reason makes the enum
        // switch throw NullPointerException.
        int background = -1;
        switch (reason) {
            case LOGGED_OUT:
                background = R.drawable.firstaid_conversion;
                break;
            case LOGGED_IN_HAS_NO_SAVED_ITEMS:
                background = R.drawable.firstaid_noitems;
                break;
            case LOGGED_IN_LAST_FETCH_FAILED:
                background = R.drawable.connect_failed2;
                break;
        }
        return background;
    }

    @Override
    protected String getTypeForAdHoc() {
        return "fa";
    }

    @Override
    protected String adPos() {
        return "1006";
    }

    @Override
    protected String adAppSection() {
        return "603";
    }

    @Override
    protected String adCacheKey() {
        // The cache key is the class's simple name, "FirstAidActivity", so all instances share one
        // ad cache entry.
        return this.getClass().getSimpleName();
    }

    @Override
    protected String currentArticleId() {
        return getArticleIdFromHealthTool(mCurrentHealthTool);
    }

    /**
     * Returns null for null input, for any non-FirstAid tool, or for a null topic id; a FirstAid
     * with topic id 42 yields "42".
     */
    public static String getArticleIdFromHealthTool(HealthTool t) {
        String toolId = null;

        if (t instanceof FirstAid) {
            FirstAid firstAidTool = (FirstAid) t;
            Integer id = firstAidTool.getTopicID();

            if (id != null) {
                toolId = id.toString();
            }
        }

        return toolId;
    }

}
