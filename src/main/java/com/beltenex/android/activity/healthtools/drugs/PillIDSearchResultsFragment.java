/*
 * Shows the results of a pill identification search (imprint text, shape id, color id) as a list
 * of names. When the activity is created, it reads the search parameters from the fragment
 * arguments. If the device is online it starts a SearchForDrugsByPillIDTask with this fragment as
 * listener; otherwise it hides the spinner and sends event 34908 to the host through
 * mFragmentEvent. Results come back through onSearchCompleted into setHealthToolList, which swaps
 * the list behind HealthToolListAdapter. An empty result shows a no-results dialog, put off until
 * onAttach if the fragment is detached, and in two-pane layouts a result also fills the detail
 * pane. Row taps are passed to DrugsMainActivity.
 */
package com.beltenex.android.activity.healthtools.drugs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.PillSearchParams;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.task.OnHealthToolSearchListener;
import com.beltenex.android.task.SearchForDrugsByPillIDTask;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the search task's callback target and as the list's click listener, so a search result
 * and a tap both land on this instance.
 */
public class PillIDSearchResultsFragment extends BaseFragment implements OnHealthToolSearchListener, AdapterView.OnItemClickListener {

    private View mView;
    /**
     * Starts as an empty list so the adapter's getCount, which calls size() on this field, works
     * before any result arrives.
     */
    private List<HealthTool> mHealthToolList = new ArrayList<HealthTool>();
    private HealthToolListAdapter mAdapter;
    private ListView mListView;
    /**
     * Set once in initFragmentViews when the host reports a landscape layout; it decides whether
     * new results also update the detail pane.
     */
    private boolean mIsDetailPresent = false;
    /**
     * Set when an empty result arrives while no activity is attached; onAttach then shows the
     * alert it could not show at that moment.
     */
    private boolean mNeedsToShowNoResultsAlert = false;
    private ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because initFragmentViews looks up its views from mView, which must
        // therefore exist before onActivityCreated runs.
        mView = inflater.inflate(R.layout.pill_id_search_results, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof DrugsMainActivity) {

            ((DrugsMainActivity) getActivity()).hideActionBarDropDown();
            ((DrugsMainActivity) getActivity()).hideSearchMenuItem();
            ((DrugsMainActivity) getActivity()).setTitle(getResources().getString(R.string.pill_id_search_results_title));
        }

        // Must run before showSpinner, because it assigns mProgressBar; without it showSpinner
        // would find null and do nothing.
        initFragmentViews();
        showSpinner();

        // get the search parameters from the extras bundle

        Bundle params = getArguments();

        // Without arguments no search starts here, and a later search can be started through
        // searchForNewParams.
        if (params != null) {

            String imprintText = params.getString("com.beltenex.android.EXTRAS_IMPRINT_TEXT");
            // Bundle.getInt returns 0 for a missing key, so an absent shape or color is sent to
            // the task as the string "0".
            Integer shapeId = params.getInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID");
            Integer colorId = params.getInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID");

            // The task receives imprint, shape and color in this order; searchForNewParams builds
            // its array in the same order.
            String[] searchData = {imprintText,
                    String.valueOf(shapeId),
                    String.valueOf(colorId)};

            if (!Util.isOnline(getActivity())) {

                hideSpinner();
                mFragmentEvent.onFragmentEvent(this, 34908);

            } else {

                SearchForDrugsByPillIDTask mSearchForDrugsByPillIDTask = new SearchForDrugsByPillIDTask(this);

                // From Honeycomb on, plain execute() queues tasks on one serial executor, so the
                // thread pool is named to run the search in parallel with other tasks; older
                // versions lack executeOnExecutor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mSearchForDrugsByPillIDTask.executeOnExecutor(SearchForDrugsByPillIDTask.THREAD_POOL_EXECUTOR, searchData);
                } else {
                    mSearchForDrugsByPillIDTask.execute(searchData);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ping can be sent again each time the fragment returns to
        // the foreground.
        sendOmniturePing();
    }

    /**
     * Returns the host's saved state when the host implements GetSavedInstance, else null; null is
     * read as a fresh start.
     */
    private Bundle getSavedInstanceState() {
        return (getActivity() instanceof GetSavedInstance)
                ? ((GetSavedInstance) getActivity()).getSavedInstanceState() : null;
    }

    private void sendOmniturePing() {

        // get the omniture tracking instance
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();

        // Pings on a fresh start, or on a restore only when the shared tracker holds a non-empty
        // beacon; a restore with a null or "" beacon sends nothing.
        if ((getSavedInstanceState() == null
                || (getSavedInstanceState() != null
                && tracking.getBeacon() != null
                && !tracking.getBeacon().equalsIgnoreCase("")))) {

            // make sure we are either in portrait mode or, if we are in landscape mode,
            // then this fragment has been resized to portrait mode (top frame is not hidden)

            if (!isInLandscape()
                    || ((getActivity().findViewById(R.id.frame_top) != null) && getId() == R.id.frame_top)) {


                // create variables necessary for the omniture ping
                HashMap<String, String> extras = new HashMap<String, String>();
                extras.put("pageName", "search-results");

                // send the omniture ping
                tracking.pageTrackingWithDictionary(extras, getActivity());
            }

        }
    }

    /**
     * Infers a two-pane layout from whether the activity contains R.id.detail_frame, not from
     * screen orientation; it returns false while detached.
     */
    public boolean isInLandscape() {

        boolean result = false;

        if (getActivity() != null) {
            View v = getActivity().findViewById(R.id.detail_frame);
            if (v != null) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Reruns the search with new parameters into this same fragment, using the same offline
     * handling as onActivityCreated. A null pillSearchParams while online does nothing, and the
     * spinner is not shown again here.
     */
    public void searchForNewParams(Context context, PillSearchParams pillSearchParams) {

            if (!Util.isOnline(context)) {

                hideSpinner();
                mFragmentEvent.onFragmentEvent(this, 34908);

            } else if (pillSearchParams != null ) {

                String[] searchData = {pillSearchParams.getImprintText(),
                        String.valueOf(pillSearchParams.getSelectedShape()),
                        String.valueOf(pillSearchParams.getSelectedColor())};

                SearchForDrugsByPillIDTask mSearchForDrugsByPillIDTask = new SearchForDrugsByPillIDTask(this);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mSearchForDrugsByPillIDTask.executeOnExecutor(SearchForDrugsByPillIDTask.THREAD_POOL_EXECUTOR, searchData);
                } else {
                    mSearchForDrugsByPillIDTask.execute(searchData);
                }
            }
        }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Shows the alert that setHealthToolList put off because no activity was attached when the
        // empty result came in.
        if (mNeedsToShowNoResultsAlert) {
            showNoResultsAlert();
        }
    }

    /**
     * Assigns a fresh empty list instead of clearing the current one, so the old list object is
     * left unchanged.
     */
    public void clearHealthToolList() {
        mHealthToolList = new ArrayList<HealthTool>();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list only hides the spinner. An empty list keeps the previous results and raises the
     * no-results alert. A non-empty list replaces the results and, in two-pane mode, updates the
     * detail pane. The spinner is hidden in each case.
     */
    public void setHealthToolList(List<HealthTool> healthToolList) {

        if (healthToolList != null) {

            if (mHealthToolList != null) {

                if (healthToolList.isEmpty())
                {

                    if (getActivity() != null)
                    {
                        showNoResultsAlert();
                    } else {
                        mNeedsToShowNoResultsAlert = true;
                    }

                } else {

                    mHealthToolList = healthToolList;
                    if (mIsDetailPresent && getActivity() instanceof DrugsMainActivity) {
                        updateDetailFragmentOnCreate();
                    }
                }
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        hideSpinner();
    }

    /**
     * The OK button sends the user back through the host's up/back handling. Any exception from
     * building or showing the dialog is printed and swallowed, leaving the screen as it is.
     */
    private void showNoResultsAlert() {
        // if no results were found, let's show an alert dialogue
        // to tell the user
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            AlertDialog dialog =
                    builder.setTitle("Search Results")
                            .setMessage("No medicines were found.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if ( getActivity() instanceof DrugsMainActivity){
                                        ((DrugsMainActivity)getActivity()).handleUserUpOrBackNavigation();
                                    }
                                }
                            }).create();
            dialog.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initFragmentViews()
    {

        mListView = mView.findViewById(R.id.result_list);

        // initialize the spinner
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progressBar);

        mAdapter = new HealthToolListAdapter();

        if (mListView != null && mAdapter != null)
        {
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
        }

        // Two-pane mode is read from the host only once, when the views are first set up.
        if ((getActivity() instanceof DrugsMainActivity) && ((DrugsMainActivity) getActivity()).isInLandscape())
        {
            mIsDetailPresent = true;
        }
    }

    /**
     * Fills the detail pane with the host's current health tool if it has one, else with the first
     * result. A RelatedArticle opens a web view fragment; any other tool opens a remote detail
     * only when its remote URL is non-empty. The clear flag passed along is true when restored
     * state exists.
     */
    private void updateDetailFragmentOnCreate()
    {
        // update the detail fragment with the current health tool, or the first one in the list
        boolean shouldSavedInstanceStateBeCleared = false;

        if (getSavedInstanceState() != null) {
            shouldSavedInstanceStateBeCleared = true;
        }

        if (((DrugsMainActivity) getActivity()).getCurrentHealthTool() == null) {

            if (mHealthToolList != null && mHealthToolList.size() > 0 && mHealthToolList.get(0) instanceof HealthTool) {
                HealthTool item = mHealthToolList.get(0);
                if (item instanceof RelatedArticle) {
                    ((DrugsMainActivity) getActivity()).attachCustomWebViewFragment(item);
                } else {
                    if (item.getRemoteUrl() != null && !item.getRemoteUrl().equalsIgnoreCase("")) {
                        ((DrugsMainActivity) getActivity()).attachRemoteDetailFragment(item, shouldSavedInstanceStateBeCleared);
                    }
                }
            }

        } else {

            HealthTool item = ((DrugsMainActivity) getActivity()).getCurrentHealthTool();
            if (item instanceof RelatedArticle) {
                ((DrugsMainActivity) getActivity()).attachCustomWebViewFragment(item);
            } else {
                if (item.getRemoteUrl() != null && !item.getRemoteUrl().equalsIgnoreCase("")) {
                    ((DrugsMainActivity) getActivity()).attachRemoteDetailFragment(item, shouldSavedInstanceStateBeCleared);
                }
            }
        }
    }

    /**
     * Both spinner methods check for null because they can be called before initFragmentViews has
     * assigned mProgressBar.
     */
    public void showSpinner()
    {
        if (mProgressBar != null)
        {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideSpinner()
    {
        if (mProgressBar != null)
        {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A null list is ignored, so the spinner stays visible; otherwise the list goes both to this
     * fragment and, when attached, to the host activity.
     */
    @Override
    public void onSearchCompleted(String query, List<HealthTool> toolList) {

        if (toolList != null) {

            setHealthToolList(toolList);

            if (getActivity() != null) {
                ((DrugsMainActivity)getActivity()).setHealthToolList(toolList);
            }
        }
    }

    /**
     * Cancellation changes nothing, and the spinner is left as it is.
     */
    @Override
    public void onCancelled(String query) {

    }

    /**
     * The position indexes mHealthToolList directly, since that field is also the adapter's data.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // let the parent activity know that a result has been clicked.

        if (getActivity() instanceof DrugsMainActivity) {
            ((DrugsMainActivity) getActivity()).onHealthToolClicked(mHealthToolList.get(position));
        }
    }

    /**
     * Reads the outer mHealthToolList on every call, so reassigning that field and calling
     * notifyDataSetChanged is enough to show new data.
     */
    public class HealthToolListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mHealthToolList.size();
        }

        @Override
        public HealthTool getItem(int position) {
            return mHealthToolList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, and click handling uses the position instead.
            return (long)0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered; the ViewHolder saved as
            // the view's tag spares later findViewById calls.
            if (convertView == null) {
                // inflate the layout
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                convertView = inflater.inflate(R.layout.saved_list_row, null);
                // well set up the ViewHolder
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.savedIcon);
                holder.text1 = (TextView) convertView.findViewById(R.id.savedRowTitle);
                // store the holder with the view.
                convertView.setTag(holder);
            } else {
                // we've just avoided calling findViewById() on resource everytime
                // just use the viewHolder
                holder = (ViewHolder) convertView.getTag();
            }
            // object item is based on the position
            TextView tv = holder.text1;

            // hide images, show text views
            holder.image.setVisibility(View.GONE);
            // Image visibility and text color are set on every bind, because a recycled row may
            // come from any earlier position.
            tv.setTextColor(getResources().getColor(R.color.list_name_txt_color));

            // failsafe check before we set the text of the textview
            if (tv != null) {
                // get the name of the health tool at this position
                String name = mHealthToolList.get(position).getName();
                // make sure we set the text view only when we actually have
                // a name for the item
                if (name != null && name.length() > 0) {
                    tv.setText(name);
                }
            }
            // return the view to render on screen
            return convertView;
        }

        private class ViewHolder {
            ImageView image;
            TextView  text1;
        }

    }

}
