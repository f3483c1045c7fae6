/*
 * Supplies the conditions section to a shared health-tool screen by overriding its hooks: titles
 * and hints come from string resources, top and A-to-Z lists from ConditionsDataManager, saved
 * items from BelteNexSavedDataSQLHelper, plus tracking and ad values. Typing a non-empty query
 * starts a SearchConditionsTask. Asking for saved items starts a GetSavedConditionsTask kept in
 * mTask, and the static status methods of that task class answer the success, ever-run and running
 * checks.
 */
package com.beltenex.android.activity.healthtools.conditions;

import android.os.AsyncTask;
import android.os.Bundle;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.SavedNoItemsFragment;
import com.beltenex.android.activity.healthtools.datamanager.ConditionsDataManager;
import com.beltenex.android.base.BaseHealthToolActivity;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.task.GetSavedConditionsTask;
import com.beltenex.android.task.SearchConditionsTask;
import com.beltenex.android.util.HealthToolTracking;

import java.util.List;

public class ConditionsMainActivity extends BaseHealthToolActivity{

	/**
	 * Latest saved-items task, null until the first fetch; executeGetSavedItemsTask checks it
	 * before starting another, and getSavedHealthToolTask returns it.
	 */
	private GetSavedConditionsTask mTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		HealthToolTracking tracking = HealthToolTracking.sharedTracking();
		
		// mSection is set before tracking so the drop-down pings can set the same section again
		// later.
		mSection = "conditions";
		tracking.setCurrentSection(mSection);
	}
	
	@Override
	protected void sendOmniturePingForDropDown(int position) {
		HealthToolTracking tracking = HealthToolTracking.sharedTracking();
		// The section is set again on every ping so the beacon goes out under conditions, whatever
		// section the shared tracker last held.
		tracking.setCurrentSection(mSection);
				
		// 0: saved items, 1: top searched, otherwise A to Z
		if (position == 0) {
			tracking.setBeacon("drop","my");
		} else if (position == 1) {
			tracking.setBeacon("drop","topsrch");
		} else {
			tracking.setBeacon("drop","az");
		}
	}

	@Override
	protected String getHealthToolTitle() {
		return getString(R.string.health_tool_condition);
	}

	@Override
	protected String getSearchQueryHint() {
		return getString(R.string.action_condition_search);
	}

	@Override
	protected List<HealthTool> getTopHealthToolList() {
		return ConditionsDataManager.getTopSearchConditions(this);
	}

	@Override
	protected List<HealthTool> getA2ZHealthToolList() {
		return ConditionsDataManager.getA2ZConditions(this);
	}

	@Override
	public List<HealthTool> getSavedHealthToolFromDatabase() {
		return BelteNexSavedDataSQLHelper.getSavedConditionsFromDatabase(this);
	}

	@Override
	protected void handleQueryTextChanged(String search) {
		super.handleQueryTextChanged(search);
		// Null or empty text starts no search; any other text shows the spinner and runs the
		// search in the background.
		if (search != null && !search.equalsIgnoreCase("")) {
			setProgressBarIndeterminateVisibility(true);
			SearchConditionsTask searchConditionsTask = new SearchConditionsTask(this, this);
			// From API 11, execute() runs tasks one at a time, so the thread pool lets this search
			// run alongside other tasks.
			if(android.os.Build.VERSION.SDK_INT >= 11)
				searchConditionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, search);
			else
				searchConditionsTask.execute(search);
		}
	}
	
	@Override
	protected AsyncTask<Void, Void, Boolean> getSavedHealthToolTask() {
		return mTask;
	}

	@Override
	protected void executeGetSavedItemsTask() {
		// The page name is set even when a fetch is already running and no new task starts.
		mPageName = "my";
		// At most one fetch from this activity runs at once: a running task is left to finish
		// instead of being replaced.
		if (mTask == null || mTask.getStatus() != AsyncTask.Status.RUNNING) {
			mTask = new GetSavedConditionsTask(this, this);
			if(android.os.Build.VERSION.SDK_INT >= 11)
				mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				mTask.execute();
		}
	}

	@Override
	protected boolean wasLastGetSavedItemsSuccessful() {
		return GetSavedConditionsTask.wasLastAttemptSuccessful();
	}

	@Override
	protected boolean wasGetSavedItemsEverRun() {
		return GetSavedConditionsTask.hasEverRun();
	}

	@Override
	protected boolean isRunningGetSavedItems() {
		return GetSavedConditionsTask.isRunning();
	}

	@Override
	public int getBackgroundForConversion(SavedNoItemsFragment.NoItemsReason reason) {
		// Any reason without a case below keeps -1.
		int backgroundResourceID = -1;
		switch (reason) {
			case LOGGED_OUT:
				backgroundResourceID = R.drawable.conditions_conversion;
				break;
			case LOGGED_IN_HAS_NO_SAVED_ITEMS:
				backgroundResourceID = R.drawable.conditions_noitems;
				break;
			case LOGGED_IN_LAST_FETCH_FAILED:
				backgroundResourceID = R.drawable.connect_failed2;
				break;
		}
		return backgroundResourceID;
	}	
	
	@Override
	protected String getTypeForAdHoc() {
		return "cond";
	}
	
	@Override
	protected String adPos() {
		return "1006";
	}
	
	@Override
	protected String adAppSection() {
		return "605";
	}
	
	@Override
	protected String adCacheKey() {
		return getClass().getSimpleName();
	}
	
	@Override
	protected String currentArticleId() {
		return getArticleIdFromHealthTool(mCurrentHealthTool);
	}
	
	/**
	 * Returns the condition's topic id as text, e.g. topic 42 gives "42"; a null tool, a tool that
	 * is not a Condition, or a missing topic id gives null.
	 */
	public static String getArticleIdFromHealthTool(HealthTool tool) {
		
		String topicId = null;
		if (tool instanceof Condition) {
			
			Integer topicIdInt = ((Condition)tool).getTopicId();
			if (topicIdInt != null)
				topicId = topicIdInt.toString();
		}
		
		return topicId;
	}
}
