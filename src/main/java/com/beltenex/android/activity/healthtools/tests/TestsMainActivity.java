/*
 * Adapts the shared health-tool screen to medical tests. It supplies the title, the search hint,
 * the top and A–Z lists from TestsDataManager, saved items from the local database, and the
 * background shown when no saved items are available. Typed queries start a SearchTestsTask. Saved
 * items load through one GetSavedTestsTask kept in mTask, and that task's static status methods
 * answer the base class's questions about the last fetch. Tracking sets the section to "tests" on
 * creation and again before each drop-down beacon.
 */
package com.beltenex.android.activity.healthtools.tests;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.SavedNoItemsFragment;
import com.beltenex.android.activity.healthtools.datamanager.TestsDataManager;
import com.beltenex.android.base.BaseHealthToolActivity;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.task.GetSavedTestsTask;
import com.beltenex.android.task.SearchConditionsTask;
import com.beltenex.android.task.SearchTestsTask;
import com.beltenex.android.util.HealthToolTracking;

import java.util.List;

public class TestsMainActivity extends BaseHealthToolActivity 
{	
	/**
	 * Most recent saved-items task, kept so a new fetch is not started while this one is RUNNING.
	 */
	private GetSavedTestsTask mTask;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		HealthToolTracking tracker = HealthToolTracking.sharedTracking();
		mSection = "tests";
		tracker.setCurrentSection(mSection);
	}

    @Override
    protected void sendOmniturePingForDropDown(int position)
    {
        HealthToolTracking tracker = HealthToolTracking.sharedTracking();
        tracker.setCurrentSection(mSection);
        
        // Maps the drop-down index to a beacon value: 0 gives "my", 1 gives "topsrch", and every
        // other index, including a negative one, gives "az".
        if (position == 0)
        {
            tracker.setBeacon("drop", "my");
        }
        else if (position == 1)
        {
            tracker.setBeacon("drop", "topsrch");
        }
        else
        {
            tracker.setBeacon("drop", "az");
        }
    }

	
	@Override
	protected String getHealthToolTitle() 
	{
		return getString(R.string.health_tool_tests);
	}

	@Override
	protected String getSearchQueryHint() 
	{
		return getString(R.string.action_tests_search);
	}

	@Override
	protected List<HealthTool> getTopHealthToolList() 
	{
		return TestsDataManager.getTopSearchTests(this);
	}

	@Override
	protected List<HealthTool> getA2ZHealthToolList() 
	{
		return TestsDataManager.getA2ZTests(this);
	}

	@Override
	public List<HealthTool> getSavedHealthToolFromDatabase() 
	{
		return BelteNexSavedDataSQLHelper.getSavedTestsFromDatabase(this);
	}

	@Override
	protected void handleQueryTextChanged(String newText) 
	{
		super.handleQueryTextChanged(newText);
		// Null or empty text starts no search, but the base handling above still runs for it.
		if (newText != null && !newText.equalsIgnoreCase(""))
        {
            SearchTestsTask searchTestsTask = new SearchTestsTask(this, this);

            // Traitement spécial pour Android 3.0+
            // Évite une exécution ordonnée du service.
            String[] params = new String[]{newText};
            // On HONEYCOMB and later, AsyncTask runs tasks one at a time by default, so a pool
            // executor is named to let this search run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                searchTestsTask.executeOnExecutor(SearchConditionsTask.THREAD_POOL_EXECUTOR, params);
            } else {
                searchTestsTask.execute(params);
            }
        }
	}

	@Override
	protected AsyncTask<Void, Void, Boolean> getSavedHealthToolTask() 
	{
		return mTask;
	}
	
	@Override
	protected void executeGetSavedItemsTask() 
	{		
		// The page name is set before the guard, so it changes even when no new task starts.
		mPageName = "my";
		// A PENDING or FINISHED task is replaced; only a RUNNING one prevents a new fetch.
		if (mTask == null || mTask.getStatus() != AsyncTask.Status.RUNNING)
		{
            GetSavedTestsTask getSavedTestsTask = new GetSavedTestsTask(this, this);
            mTask = getSavedTestsTask;

            // Traitement spécial pour Android 3.0+
            // Évite une exécution ordonnée du service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mTask.executeOnExecutor(GetSavedTestsTask.THREAD_POOL_EXECUTOR);
            } else {
                mTask.execute();
            }
        }
	}

	@Override
	protected boolean wasLastGetSavedItemsSuccessful() 
	{
		return GetSavedTestsTask.wasLastAttemptSuccessful();
	}

	@Override
	protected boolean wasGetSavedItemsEverRun()
	{
		return GetSavedTestsTask.hasEverRun();
	}

	@Override
	protected boolean isRunningGetSavedItems() 
	{
		return GetSavedTestsTask.isRunning();
	}

	@Override
	public int getBackgroundForConversion(SavedNoItemsFragment.NoItemsReason reason)
	{
		// Stays -1 for any reason not handled below.
		int backgroundResource = -1;
		
		switch (reason)
		{
			case LOGGED_OUT:
				backgroundResource = R.drawable.tests_conversion;
				break;
				
			case LOGGED_IN_HAS_NO_SAVED_ITEMS:
				backgroundResource = R.drawable.tests_noitems;
				break;
				
			case LOGGED_IN_LAST_FETCH_FAILED:
				backgroundResource = R.drawable.connect_failed2;
				break;
		}
		
		return backgroundResource;
	}
	
	// start ad stuff 

    @Override
    protected String getTypeForAdHoc() {
        return "tests";
    }

    @Override
    protected String adPos() {
        return "1006";
    }

    @Override
    protected String adAppSection() {
        return "607";
    }

    @Override
    protected String adCacheKey() {
        // The runtime class's simple name keys the ad cache, so it is "TestsMainActivity" for this
        // class itself.
        return getClass().getSimpleName();
    }

    @Override
    protected String currentArticleId() {
        // Returns null, so this screen reports no article id.
        return null;
    }
}
