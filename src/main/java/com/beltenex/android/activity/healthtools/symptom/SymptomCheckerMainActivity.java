/*
 * Hosts the symptom checker's entry screen. It swaps a body-diagram fragment and a body-part list
 * fragment in one frame, and runs a type-ahead symptom search from the action bar. The flag that
 * picks the fragment is flipped by the menu and saved across recreation, so the same view comes
 * back. Each keystroke goes through onQueryTextChange, which starts a new SearchSymptomCheckerTask
 * only when none is recorded. Results return through onSearchCompleted or onCancelled and fill the
 * autocomplete adapter. Picking a result either shows a qualifier-question dialog or opens
 * YourSymptomListActivity for request code 2, and on RESULT_OK onActivityResult reinstalls the
 * current fragment.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.adapters.SCSearchResultsAdapter;
import com.beltenex.android.activity.views.SymptomCheckerQuestionDialog;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.OnSymptomCheckerSearchListener;
import com.beltenex.android.task.SearchSymptomCheckerTask;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SymptomCheckerMainActivity extends BaseActionBarActivity implements SearchView.OnQueryTextListener,
        AdapterView.OnItemClickListener, OnSymptomCheckerSearchListener, View.OnClickListener {
    private SearchView mSearchView;
    private SCSearchResultsAdapter mSearchResultsAdapter;
    private SearchView.SearchAutoComplete mSearchAutoComplete;
    private MenuItem mSearchMenuItem;
    /**
     * The search task in flight. While it is non-null, onQueryTextChange cancels it instead of
     * starting another. onCancelled, or an onSearchCompleted whose query matches the box, sets it
     * back to null.
     */
    private SearchSymptomCheckerTask mLastSearchTask;
    /**
     * True while the list fragment is in the frame. It is written in onSaveInstanceState and read
     * back in onCreate under the same key.
     */
    private boolean mIsShowingBodyPartList = false;
    private SymptomCheckerBodyFragment mBodyFragment;
    private SymptomCheckerBodyListFragment mBodyListFragment;
    /**
     * The bundle from onCreate, exposed through getSavedInstance. It is cleared on pause and on a
     * manual toggle, so callers see it only until the activity first pauses or the user switches
     * views.
     */
    private Bundle mSavedInstanceState;
    private SCQuestionListAdapter mAdapter;
    private ListView mSCQuestionListView;
    /**
     * Qualifier questions of the symptom passed to onCreateDialog. SCQuestionListAdapter reads
     * this list directly, so it must be set before the adapter is attached.
     */
    private List<Symptom.QualifierClass> mQuestionList;
    private LayoutInflater inflater;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_health_tools_symptom_checker);
        mSavedInstanceState = savedInstanceState;
        configureActionBar();
        // Restores the body/list choice. On a fresh start the flag stays false and the diagram is
        // shown.
        if (null != savedInstanceState) {
            mIsShowingBodyPartList = savedInstanceState.getBoolean("com.beltenex.android.EXTRAS_IS_SHOWING_LIST");
        }
        mBodyFragment = new SymptomCheckerBodyFragment();

        // Below Honeycomb the diagram fragment is told to use its low-memory mode whenever
        // isPhone() from the base class reports a phone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            mBodyFragment.setIsLowMemoryDevice(isPhone());
        }

        mBodyListFragment = new SymptomCheckerBodyListFragment();
        FragmentManager fragManager = getSupportFragmentManager();

        FragmentTransaction fragTransaction = fragManager.beginTransaction();

        // replace rather than add, so a frame that already holds a fragment restored by the system
        // ends up holding only the chosen one.
        if (mIsShowingBodyPartList) {

            fragTransaction.replace(R.id.body_fragment_frame, mBodyListFragment);
            fragTransaction.commit();
        } else {

            fragTransaction.replace(R.id.body_fragment_frame, mBodyFragment);
            fragTransaction.commit();
        }

        inflater = LayoutInflater.from(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_symptom_checker_mode_toggle:
                // Clears the startup bundle before swapping, so getSavedInstance returns null to
                // the fragment installed next.
                mSavedInstanceState = null;
                toggleBodyPartList();
                // The flag has already flipped at this point. When the list is now shown, the item
                // offers the body view, and the other way round.
                if (mIsShowingBodyPartList) {
                    item.setIcon(R.drawable.person);
                    item.setTitle(R.string.menu_show_body);
                } else {
                    item.setIcon(R.drawable.ic_action_list);
                    item.setTitle(R.string.menu_show_list);
                }
                break;
            case R.id.action_symptom_checker_settings:
                startActivity(new Intent(this, SymptomCheckerSettingActivity.class));
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save state of the toggle between body/list
        outState.putBoolean("com.beltenex.android.EXTRAS_IS_SHOWING_LIST", mIsShowingBodyPartList);
    }

    /**
     * Gives access to the bundle from onCreate; it is null after onPause or a toggle.
     */
    public Bundle getSavedInstance() {
        return mSavedInstanceState;
    }

    @Override
    public void onPause() {
        super.onPause();
        mSavedInstanceState = null;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.health_tools_symptom_checker_menu, menu);

        configureSearchMenuItem(this, menu, getString(R.string.health_tool_sc),
                getString(R.string.action_sc_search), this, this);

        return super.onCreateOptionsMenu(menu);
    }

    private void configureSearchMenuItem(final Context context, final Menu menu, final String title,
                                         final String searchQueryHint,
                                         final SearchView.OnQueryTextListener queryTextListener,
                                         final AdapterView.OnItemClickListener onItemClickListener) {
        // The search item may be absent from the inflated menu. In that case no search view,
        // adapter or listener is set up.
        mSearchMenuItem = menu.findItem(R.id.action_health_tool_search);

        if (null != mSearchMenuItem) {
            mSearchMenuItem.setTitle(title);
            mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);
            mSearchView.setQueryHint(searchQueryHint);
            mSearchView.setOnQueryTextListener(queryTextListener);
            // Clicks on the collapsed search icon reach onClick, which logs a search-page view.
            mSearchView.setOnSearchClickListener(this);
            mSearchAutoComplete = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);

            // The keyboard shows a Done action, and the threshold of one character opens
            // suggestions after the first letter typed.
            mSearchAutoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mSearchAutoComplete.setThreshold(1);

            // initially set the search result adapter to the empty list
            mSearchResultsAdapter = new SCSearchResultsAdapter(context);
            mSearchAutoComplete.setAdapter(mSearchResultsAdapter);

            mSearchAutoComplete.setOnItemClickListener(onItemClickListener);
        }
    }

    private void configureActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        getSupportActionBar().setTitle(R.string.title_text_symptom_checker);
    }

    /**
     * Show either the body or bodypart list depending upon the users selection.
     * Uses transition for a fade effect.
     */
    private void toggleBodyPartList() {

        // Each branch swaps the frame with a fade and then flips the flag, so the flag names the
        // fragment just installed.
        if (mIsShowingBodyPartList) {

            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.body_fragment_frame, mBodyFragment).commit();

            mIsShowingBodyPartList = false;
        } else {

            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.body_fragment_frame, mBodyListFragment).commit();

            mIsShowingBodyPartList = true;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only returns from YourSymptomListActivity, started with request code 2 in onItemClick,
        // are handled. On RESULT_OK the fragment selected by the flag is replaced with itself so
        // it redraws.
        if (requestCode == 2) {

            if (resultCode == RESULT_OK) {

                // replace fragment with body or body list
                if (mIsShowingBodyPartList) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.body_fragment_frame, mBodyListFragment)
                            .commit();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.body_fragment_frame, mBodyFragment)
                            .commit();
                }
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(final int id, final Bundle args) {
        SymptomCheckerQuestionDialog dialog = null;
        // With no args the method returns null and no dialog is built. The Symptom is read from
        // the "data" key.
        if (args != null) {
            Symptom symptom = (Symptom) args.getSerializable("data");

            mQuestionList = symptom.getSymptomQualifierList();
            dialog = new SymptomCheckerQuestionDialog(this);
            mSCQuestionListView = dialog.findViewById(R.id.dialog_list);
            mAdapter = new SCQuestionListAdapter();
            mSCQuestionListView.setAdapter(mAdapter);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Sizes the window to the full display width and 100 pixels less than the full height;
            // on a 1080 by 1920 display the dialog is 1080 by 1820.
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            dialog.getWindow().setLayout(width, height - 100);
        }
        return dialog;
    }

    /**
     * Adapter for the symptom qualifier question list.
     *
     */
    public class SCQuestionListAdapter extends BaseAdapter {

        /**
         * The count follows whatever list onCreateDialog last stored in mQuestionList.
         */
        @Override
        public int getCount() {
            return mQuestionList.size();
        }

        /**
         * Get item @ position from the question list.
         */
        @Override
        public Symptom.QualifierClass getItem(final int position) {
            return mQuestionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {

            View row = convertView;

            // Reuses the recycled row when one is given, and inflates saved_list_row only
            // otherwise.
            if (null == row) {
                row = inflater.inflate(R.layout.saved_list_row, null);
            }

            return row;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Symptom sym = mSearchResultsAdapter.getItem(position);

        // Rows with no body part id, or with symptom id -1, are ignored: nothing is tracked, saved
        // or opened.
        if (sym.getBodyPartId() == null || sym.getBodyPartId().equalsIgnoreCase("")
                || sym.getSymptomId() == -1)
            return;

        // Logs the typed text, the zero-based position as a string, and the number of results
        // shown.
        HealthToolTracking.sharedTracking().setSearchBeacon(mSearchAutoComplete.getText().toString(), position + "",
                mSearchResultsAdapter.getCount());


        // Stores the body part label that SymptomListActivity later sends as its tracked page
        // name.
        Settings.singleton(SymptomCheckerMainActivity.this).saveSetting(
                "currentBodyPartLabel", sym.getBodyPartLabel());
        // A symptom with at least one qualifier opens the question dialog. A null or empty
        // qualifier list goes straight to YourSymptomListActivity with request code 2, which
        // onActivityResult handles.
        if (sym.getSymptomQualifierList() != null && sym.getSymptomQualifierList().size() > 0) {
            DialogFragment newFragment = SymptomListFragment.MyAlertDialogFragment.newInstance(sym);
            newFragment.show(getSupportFragmentManager(), "dialog");
        } else {
            Intent newIntent = new Intent(this, YourSymptomListActivity.class);
            newIntent.putExtra("data", sym);
            startActivityForResult(newIntent, 2);
        }
    }

    @Override
    public boolean onQueryTextChange(String input) {

        // For non-empty text the spinner is shown, and a recorded task is only cancelled. When a
        // task reports cancellation through onCancelled, that method clears the field and calls
        // back here with the box's current text, so the next search uses the latest text.
        if (input != null && !input.equalsIgnoreCase("")) {

            this.setProgressBarIndeterminateVisibility(true);
            if (mLastSearchTask != null) {

                mLastSearchTask.cancel(true);
            } else {
                mLastSearchTask = new SearchSymptomCheckerTask(this, this);
                String[] params = new String[]{input};

                // Before Honeycomb plain execute is used; later versions name the serial executor,
                // so searches run one after another.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

                    mLastSearchTask.execute(params);
                } else {

                    mLastSearchTask.executeOnExecutor(SearchSymptomCheckerTask.SERIAL_EXECUTOR, params);
                }
                // Empties the suggestions but keeps the new query text, until results arrive.
                mSearchResultsAdapter.setNewList(input, new ArrayList<Symptom>());
            }
        } else {
            this.setProgressBarIndeterminateVisibility(false);
            // Empty text hides the spinner and cancels any recorded task. Null text only hides the
            // spinner.
            if (input != null && input.isEmpty() && mLastSearchTask != null) {
                mLastSearchTask.cancel(true);
            }
        }
        // Returning false leaves the SearchView's own handling of the change in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Submit only checks connectivity, because searching is driven by text changes. Returning
        // false lets the SearchView carry out its default submit action.
        if (!Util.isOnline(this)) {
            new AlertDialog.Builder(this).setMessage("Could not connect to the internet.")
                    .setPositiveButton("OK", null).create().show();
        }
        return false;
    }

    @Override
    public void onCancelled(String input) {
        mLastSearchTask = null;

        // Restarts the search cycle with whatever the box holds now.
        onQueryTextChange(mSearchAutoComplete.getText().toString());
    }

    @Override
    public void onSearchCompleted(final String input, final List<Symptom> resultsList) {
        this.setProgressBarIndeterminateVisibility(false);

        // Results apply only when their query still equals the box text, ignoring case. Results
        // for "fever" apply while the box shows "Fever", but results for "fev" are dropped once
        // the box reads "feve".
        if (!input.equalsIgnoreCase(mSearchAutoComplete.getText().toString())) {
            // old request. ignore it.
        } else {

            // A null result list is shown as an empty one.
            List<Symptom> list = resultsList == null ? new ArrayList<Symptom>() : resultsList;
            mSearchResultsAdapter.setNewList(input, list);
            mLastSearchTask = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSearchView) {
            HealthToolTracking.sharedTracking().trackSearchPage(this);
        }
    }
}
