/*
 * Medical-terms screen built on the shared health-tool activity: it supplies the top, A-Z and
 * saved term lists, search results, titles and ad values to the base class. The A-Z list comes
 * from MedicalTermsSingleton. While that list is empty, getA2ZHealthToolList starts
 * GetMedicalTermsTask, and a receiver registered in onCreate and removed in onDestroy listens for
 * the terms-received broadcast, then fills the list fragment or retries. mAttempts is shared by
 * those paths and caps automatic retries at MAX_ATTEMPTS, after which a network-error dialog is
 * shown, one at a time.
 */
package com.beltenex.android.activity.healthtools.terms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.beltenex.android.R;
import com.beltenex.android.ads.AdFragment;
import com.beltenex.android.activity.healthtools.HealthToolListFragment;
import com.beltenex.android.activity.healthtools.SavedNoItemsFragment;
import com.beltenex.android.activity.healthtools.datamanager.MedicalTermsDataManager;
import com.beltenex.android.base.BaseHealthToolActivity;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.task.GetMedicalTermsTask;
import com.beltenex.android.task.GetSavedTermsTask;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.INetworkError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TermsMainActivity extends BaseHealthToolActivity {

    private GetSavedTermsTask mTask;
    private BroadcastReceiver mDataReceiver;
    private AlertDialog mTaskFailedDialog;
    /**
     * Automatic fetches allowed before the dialog appears. Starting from zero, the first empty A-Z
     * request raises mAttempts to 1. Two empty broadcasts raise it to 2 and then 3, with a fetch
     * each. A third empty broadcast finds 3 and shows the dialog, so three fetches run in all.
     */
    private static final int MAX_ATTEMPTS = 3;

    private int mAttempts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HealthToolTracking hTracking = HealthToolTracking.sharedTracking();

        // mSection is reused by sendOmniturePingForDropDown to reset the tracking section on each
        // navigation choice.
        mSection = "medterms";
        hTracking.setCurrentSection(mSection);
        registerDataReceivedBroadCast();
    }

    @Override
    public void onResume(){
        super.onResume();

        final HealthToolListFragment listFragment = getHealthToolListFragment();

        if(listFragment != null) {
            listFragment.setShouldShowSpinnerOnHealthTool(true);
        }
    }

    @Override
    protected void sendOmniturePingForDropDown(int item) {
        HealthToolTracking hTracking = HealthToolTracking.sharedTracking();

        hTracking.setCurrentSection(mSection);
        // Index 0 is reported as "my", the same page name executeGetSavedItemsTask sets, and 1 as
        // the top search. Every other index, including 2, the A-Z index checked by
        // isLoadingMedicalTermsAtoZ, is reported as "az".
        if(item == 0) {
            hTracking.setBeacon("drop", "my");
        } else if(item == 1) {
            hTracking.setBeacon("drop", "topsrch");
        } else {
            hTracking.setBeacon("drop", "az");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered in onCreate, so it is removed here; a receiver left
        // registered would keep the destroyed activity referenced.
        if(mDataReceiver != null) {
            unregisterReceiver(mDataReceiver);
        }
    }

    @Override
    protected String getHealthToolTitle() {
        return getString(R.string.health_tool_term);
    }

    @Override
    protected String getSearchQueryHint() {
        return getString(R.string.action_terms_search);
    }

    @Override
    protected List<HealthTool> getTopHealthToolList() {
        return  MedicalTermsDataManager.getTopMedicalTerms(this);
    }

    @Override
    protected List<HealthTool> getA2ZHealthToolList() {
        List<HealthTool> mt = MedicalTermsSingleton.getInstance().getMedicalTerms();
        // An empty in-memory list means the terms have not arrived yet. A fetch starts only when
        // none is in flight and the attempt cap has not been reached; at the cap the dialog is
        // shown instead. The spinner stays on and the empty list is returned, to be replaced when
        // the broadcast arrives.
        if(mt == null || mt.size() == 0) {
            //wasn't in memory, make new task
            if(!MedicalTermsSingleton.getInstance().isFetchingMedicalTerms()){
                //Only run if a task isn't already running
                if(mAttempts >= MAX_ATTEMPTS){
                    showNoNetworkIfDialogNotShowing();
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ie) {
                        //sleep was interrupted, consume error and move on.
                    }
                    mAttempts = mAttempts+1;
                    retryGetMedicalTermsTask();
                }
            }
            showSpinner();
        } else {
            hideSpinner();
        }
        return mt;
    }

    private void showNoNetworkIfDialogNotShowing () {
        boolean isRunning = false;

        // Keeps a second dialog from stacking over one already on screen. Once the dialog is
        // dismissed or cleared to null, the next failure can show a new one.
        if (mTaskFailedDialog != null && mTaskFailedDialog.isShowing()) {
            isRunning = true;
        }

        if (!isRunning) {
            mTaskFailedDialog = createTaskFailedNetworkErrorDialog(TermsMainActivity.this);
            mTaskFailedDialog.show();
        }
    }

    @Override
    public List<HealthTool> getSavedHealthToolFromDatabase() {

        return BelteNexSavedDataSQLHelper.getSavedTermsFromDatabase(this);
    }

    @Override
    protected void handleQueryTextChanged(String newText) {
        super.handleQueryTextChanged(newText);
        String search = newText;
        // Case-insensitive search using the default locale. Names starting with the query come
        // first, then names containing it elsewhere, each group in singleton order. For "card",
        // "Cardiac" goes to beginWith and "Pericarditis" to anyWhere, giving [Cardiac,
        // Pericarditis].
        List<HealthTool> beginWith = new ArrayList<HealthTool>();
        List<HealthTool> anyWhere = new ArrayList<HealthTool>();
        if(MedicalTermsSingleton.getInstance().getMedicalTerms() != null) {
            for(HealthTool ht: MedicalTermsSingleton.getInstance().getMedicalTerms()) {
                String accurateString = ht.getName().toUpperCase(Locale.getDefault());
                String search2 = search.toUpperCase(Locale.getDefault());
                if(accurateString.startsWith(search2)) {
                    beginWith.add(ht);
                } else if(accurateString.contains(search2)) {
                    anyWhere.add(ht);}
            }
        }
        beginWith.addAll(anyWhere);
        onSearchCompleted(newText, beginWith);
    }

    @Override
    protected AsyncTask<Void, Void, Boolean> getSavedHealthToolTask() {
        return mTask;
    }

    /**
     * Execute a new task to get the saved terms list
     */
    @Override
    protected void executeGetSavedItemsTask() {
        mPageName = "my";
        // A new task starts only if none is running, so repeated calls while loading reuse the
        // current task, which getSavedHealthToolTask hands to the base class.
        if(mTask == null || mTask.getStatus() != AsyncTask.Status.RUNNING) {
            mTask = new GetSavedTermsTask(this, this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mTask.executeOnExecutor(GetSavedTermsTask.THREAD_POOL_EXECUTOR);
            } else {
                mTask.execute();
            }
        }
    }

    private void registerDataReceivedBroadCast() {
        mDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //only refresh while the A-Z list is waiting for terms
                if(isLoadingMedicalTermsAtoZ()) {
                    // The singleton's list replaces mHealthToolList, and the list fragment is
                    // given navigation index 2, the A-Z view. The spinner is hidden only once an
                    // adapter exists to show the data.
                    if(MedicalTermsSingleton.getInstance().getMedicalTerms() != null) {
                        mHealthToolList = MedicalTermsSingleton.getInstance().getMedicalTerms();
                        if(!mHealthToolList.isEmpty()) {
                            final HealthToolListFragment listFragment = getHealthToolListFragment();
                            if (listFragment != null) {
                                listFragment.setHealthToolList(mHealthToolList, 2, false);
                                final HealthToolListFragment.HealthToolListAdapter adapter = listFragment.getHealthToolListAdapter();

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();

                                    // In a two-pane layout the detail pane is refreshed as well,
                                    // so it can show a term from the newly loaded list.
                                    if (listFragment.getIsDetailPresent()) {
                                        listFragment.updateDetailFragmentOnCreate();
                                    }

                                    TermsMainActivity.this.hideSpinner();
                                }
                            }
                        } else if(mAttempts >= MAX_ATTEMPTS){
                            showNoNetworkIfDialogNotShowing();
                            TermsMainActivity.this.hideSpinner();
                        } else {
                            mAttempts = mAttempts+1;
                            retryGetMedicalTermsTask();
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.beltenex.android.TERMS_DATA_RECEIVED");
        registerReceiver(mDataReceiver, intentFilter);
    }

    private boolean isLoadingMedicalTermsAtoZ() {
        return (mHealthToolList == null
        || mHealthToolList.size() ==0 && (getSupportActionBar().getSelectedNavigationIndex() == 2));

    }

    private void retryGetMedicalTermsTask() {
        // A finishing activity starts no fetch. Clearing mTaskFailedDialog and removing the
        // no-network fragment lets a later failure show a fresh dialog, and each retry also sends
        // an ad request with this screen's ad values.
        if(!isFinishing()) {
            showSpinner();
            mTaskFailedDialog = null;
            removeNoNetworkFragment();
            GetMedicalTermsTask gmt = new GetMedicalTermsTask(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                gmt.executeOnExecutor(GetMedicalTermsTask.THREAD_POOL_EXECUTOR);
            } else {
                gmt.execute();
            }
            AdFragment.requestAd(this, AdFragment.LOAD_NEW_AD_EVENT, adPos(), adAppSection(), "", "", adCacheKey(), null);
        }
    }

    private AlertDialog createTaskFailedNetworkErrorDialog(Activity activity) {
        return DialogUtil.createNetworkErrorDialog(activity, new INetworkError() {
            @Override
            public void tryAgain() {
                // A user retry resets mAttempts to 1 without adding to it. Together with the two
                // automatic retries that can follow, up to three fetches run before the dialog
                // returns.
                mAttempts = 1;
                retryGetMedicalTermsTask();
            }

            @Override
            public void showNetworkErrorScreen() {
                // The no-network fragment goes into the dual-pane root in landscape and into the
                // single content frame otherwise. Clearing mTaskFailedDialog lets a later failure
                // show a new dialog.
                if( isInLandscape() ) {
                    addNoNetworkFragment(R.id.dual_pane_root);
                } else {
                    addNoNetworkFragment(R.id.content_frame);
                }
                mTaskFailedDialog = null;
            }
        });
    }

    @Override
    protected boolean wasLastGetSavedItemsSuccessful() {
        return GetSavedTermsTask.wasLastAttemptSuccessful();
    }

    @Override
    protected boolean wasGetSavedItemsEverRun() {
        return GetSavedTermsTask.hasEverRun();
    }

    @Override
    protected boolean isRunningGetSavedItems() {
        return GetSavedTermsTask.isRunning();
    }

    @Override
    public int getBackgroundForConversion(SavedNoItemsFragment.NoItemsReason reason) {
        // Any reason not handled below yields -1, meaning no drawable was chosen.
        int drawableId = -1;

        switch (reason) {
            case LOGGED_OUT:
                drawableId = R.drawable.medicalterms_conversion;
                break;

            case LOGGED_IN_HAS_NO_SAVED_ITEMS:
                drawableId = R.drawable.medicalterms_noitems;
                break;

            case LOGGED_IN_LAST_FETCH_FAILED:
                drawableId = R.drawable.connect_failed2;
                break;
        }

        return drawableId;
    }

    @Override
    protected String getTypeForAdHoc(){
        return "terms";
    }

    @Override
    protected String adPos() {
        return "1006";
    }

    @Override
    protected String adAppSection() {
        return "608";
    }

    @Override
    protected String adCacheKey() {
        // The simple class name, "TermsMainActivity", keys the ad cache for this screen.
        return this.getClass().getSimpleName();
    }

    @Override
    protected String currentArticleId() {
        return null;
    }
}
