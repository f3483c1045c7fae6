/*
 * Shows a list of health tools in a sticky-header list, grouped under headers built from the first
 * one or two letters of each name, and passes taps to the hosting activity. onActivityCreated
 * picks up the host's click listener and detail updater, then takes the list from the fragment
 * arguments or waits for setHealthToolList, showing a spinner while the list is empty. A long
 * press starts a contextual action mode for one row; its trash item runs
 * DeleteSavedHealthToolTask, whose outcome comes back through onHealthToolRemoved, which reloads
 * the list from the host. Page-tracking pings go out on resume and on list changes, but only when
 * several guards in sendOmniturePing pass.
 */
package com.beltenex.android.activity.healthtools;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.DrugsMainActivity;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.BaseHealthToolActivity;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.task.DeleteSavedHealthToolTask;
import com.beltenex.android.task.HealthToolClickListener;
import com.beltenex.android.task.HealthToolDetailUpdater;
import com.beltenex.android.task.OnSavedHealthToolRemovedListener;
import com.beltenex.android.util.HealthToolTracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HealthToolListFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnSavedHealthToolRemovedListener {

    /**
     * Code passed to the fragment-event listener in onResume to report that this list fragment has
     * resumed.
     */
    public static final int HEALTH_TOOL_LIST_FRAGMENT_DONE_LOADING = 91242323;

    private HealthToolListAdapter mAdapter;
    private StickyListHeadersListView mListView;
    /**
     * Backing data for the adapter, which reads it by position, so replacing this reference must
     * be followed by notifyDataSetChanged.
     */
    private List<HealthTool> mHealthToolList = new ArrayList<HealthTool>();
    private HealthToolClickListener mHealthToolClickListener;
    private HealthToolDetailUpdater mHealthToolDetailUpdater;
    private View mView;
    private ProgressBar mProgressBar;
    private boolean shouldShowSpinner = false;
    /**
     * Number of leading characters a section header may use; any value above 1 allows
     * two-character headers. Set from the arguments or from updateNumberOfHeaderChars.
     */
    private int numHeaderChars = 1;
    /**
     * Position of the first row found to use a two-character header, recorded lazily in
     * getHeaderId; -1 means none found yet, and it is reset to -1 whenever the list changes.
     */
    private int mFirstTwoCharHeaderPos = -1;
    /**
     * Views chosen by long press; onItemLongClick adds one per action mode and onDestroyActionMode
     * empties it.
     */
    private ArrayList<android.view.View> mSelectedViews = new ArrayList<android.view.View>();
    /**
     * Maps each selected row view to its list position so the trash action can find the HealthTool
     * behind it.
     */
    private HashMap<android.view.View, Integer> mSelectedMap = new HashMap<android.view.View, Integer>();
    private boolean mIsDetailPresent = false;
    /**
     * Selected index taken from the host activity and compared in setHealthToolList to decide
     * whether to ping tracking; the starting value makes a first index of 0 or 1 count as a
     * change.
     */
    private int mIndex = 2; //initialize to a non 0/1 value

    /**
     * onItemLongClick declines to start contextual mode while this is non-null;
     * onDestroyActionMode sets it back to null.
     */
    protected Object mActionMode;
    /**
     * Callback for the contextual action bar that onItemLongClick starts.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.contextual, menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean result = false;
            switch (item.getItemId()) {
            case R.id.trash:
                // The first selected view is looked up in mSelectedMap to get its position. With
                // no selection nothing is deleted, but the mode still closes below.
                if (mSelectedMap != null && mSelectedViews != null && mSelectedMap.size() > 0) {
                    Integer i = mSelectedMap.get(mSelectedViews.get(0));
                    if (i != null) {
                        HealthTool h = mAdapter.getItem(i);
                        if (h != null) {
                            DeleteSavedHealthToolTask t = new DeleteSavedHealthToolTask(getActivity(), HealthToolListFragment.this, h); 
                			// From API 11 on, the task runs on the shared thread pool executor so
                			// it does not wait behind other async tasks; older releases use plain
                			// execute.
                			if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                				t.executeOnExecutor(DeleteSavedHealthToolTask.THREAD_POOL_EXECUTOR);
                			}
                			else {
                				t.execute();
                			}
                        }
                    }
                }
                mode.finish(); // Action picked, so close the CAB
                result = true;
                default:
                    break;
            }
            return result;
        }

        // Called when the user exits the action mode
        public void onDestroyActionMode(ActionMode mode) {
            // Removes the pressed highlight from each selected row before the selection is
            // dropped, so recycled row views do not keep it.
            if (mSelectedViews != null) {
                for (android.view.View v : mSelectedViews) {
                    v.setBackgroundDrawable(null);
                }    
            }
            mSelectedMap.clear();
            mSelectedViews.clear();
            // Cleared so that the next long press may start a new action mode.
            mActionMode = null;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.health_tool_list_fragment, container, false);
        return mView;
    }

    /**
     * Returns the parent of the inflated root, or null if onCreateView has not run yet.
     */
    public ViewGroup getBaseView() {
        ViewGroup g = null;
        if (mView != null) {
            g = (ViewGroup) mView.getParent();                
        }
        return g;
    }

    /**
     * Relies on onCreateView having already set mView.
     */
    public ViewGroup getBaseRelativeLayout() {
        ViewGroup g = null;
        g = mView.findViewById(R.id.health_tool_list_fragment_relative_layout_root);
        return g;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity may act as click listener and detail updater. Each is optional, and
        // the code that uses them skips the call when they are absent.
        if ((getActivity() instanceof HealthToolClickListener)) {
            mHealthToolClickListener = (HealthToolClickListener) getActivity();
        }
        if (getActivity() instanceof HealthToolDetailUpdater) {
            mHealthToolDetailUpdater =  (HealthToolDetailUpdater)getActivity();
        }
        // Views and the adapter must exist before setHealthToolList below, which notifies the
        // adapter and hides the spinner.
        initFragmentViews();
        Bundle b = getArguments();
        // Reads the host index before the list is set, so the index check in setHealthToolList
        // compares against the host's current value.
        setSelectedIndex();
        if (b != null) {
            // getInt returns 0 for a missing key, so a missing or zero value keeps the default of
            // one header character.
            if (b.getInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS") != 0) {
                numHeaderChars = b.getInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS");
            }
            ArrayList<? extends Parcelable> items = b.getParcelableArrayList("com.beltenex.android.EXTRAS_HEALTH_TOOL_LIST");
            if (items != null) {
                // Passing mIndex means the index test alone does not trigger a ping; with
                // overrideMetricFlag false, a ping can still go out if another condition in
                // setHealthToolList holds.
                setHealthToolList((List<HealthTool>)items, mIndex,false);
            }
            else if (mHealthToolList == null || mHealthToolList.size() == 0) {
                showSpinner();
            }
        }
    }

    /**
     * Only the two known host types report an index; with any other host mIndex keeps its value.
     */
    public void setSelectedIndex() {
        if (getActivity() instanceof DrugsMainActivity) {
            mIndex = ((DrugsMainActivity)getActivity()).getSelectedIndex();
        }
        else if (getActivity() instanceof BaseHealthToolActivity) {
            mIndex = ((BaseHealthToolActivity)getActivity()).getSelectedIndex();
        }
        
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ping runs before the done-loading event is sent to the fragment-event listener.
        sendOmniturePing();
        if (mFragmentEvent != null) {
            mFragmentEvent.onFragmentEvent(this, HEALTH_TOOL_LIST_FRAGMENT_DONE_LOADING);
        }
        // Spinner visibility follows the list: shown while it is empty, hidden once it has items.
        if (mHealthToolList == null || mHealthToolList.size() == 0) {
            showSpinner();
        }
        else {
            hideSpinner();
        }
    }

    /**
     * Returns the host's page name, or an empty string for any other host.
     */
    private String getPageName() {
        String s = "";
        if (getActivity() instanceof DrugsMainActivity) {
            s = ((DrugsMainActivity)getActivity()).getPageName();
        }
        else if (getActivity() instanceof BaseHealthToolActivity) {
            s = ((BaseHealthToolActivity)getActivity()).getPageName();
        }
        return s;
    }

    /**
     * Builds a one-key map with the host page name and passes it to the shared tracker, but only
     * after all the early-return checks below pass.
     */
    private void sendOmniturePing() {
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        // No ping while the list is empty.
        if (!(mHealthToolList.size() > 0)) {
            return;
        }
        // This condition reduces to: the host has saved state and the tracker beacon is null or
        // empty. A restored screen without a beacon does not ping.
        if (getSavedInstanceState() != null && (getSavedInstanceState() == null  || tracking.getBeacon() == null || tracking.getBeacon().equalsIgnoreCase(""))) {
            return;
        }
        // In the two-pane layout, only the fragment placed in frame_top pings, so the list is not
        // counted twice.
        if (isInLandscape() && (getActivity().findViewById(R.id.frame_top) == null  || getId() != R.id.frame_top)) {
            return;
        }
        // A null or empty page name means there is nothing to report.
        if (getPageName() == null || getPageName().equalsIgnoreCase("")) {
            return;
        }
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("pageName", getPageName());
        tracking.pageTrackingWithDictionary(data, getActivity());
    }

    /**
     * Counts as "landscape" whenever the activity layout contains a detail_frame view, meaning the
     * two-pane layout; the screen orientation itself is not checked.
     */
    public boolean isInLandscape() {
        boolean l = false;
        if (getActivity() != null) {
            View v = getActivity().findViewById(R.id.detail_frame);
            if (v != null) {
                l = true;
            }
        }
        return l;
    }

    public HealthToolListAdapter getHealthToolListAdapter() {
        return mAdapter;
    }

    public List<HealthTool> getHealthToolList() {
        return mHealthToolList;
    }

    /**
     * When true, setHealthToolList leaves the spinner as it is instead of hiding it.
     */
    public void setShouldShowSpinnerOnHealthTool(boolean b) {
        shouldShowSpinner = b;
    }

    private void initFragmentViews() {
        View view = mView.findViewById(R.id.progressBar);
        if (view != null && view instanceof ProgressBar) {
            mProgressBar = (ProgressBar)view;
            // The spinner's indeterminate drawable is tinted by multiplying it with a fixed color.
            mProgressBar.getIndeterminateDrawable().setColorFilter(0xff1877A9, PorterDuff.Mode.MULTIPLY);
        }
        view = mView.findViewById(R.id.tool_list);
        if (view != null && view instanceof StickyListHeadersListView) {
            mListView = (StickyListHeadersListView) view;
            mListView.setOnItemClickListener(this);
            mListView.setOnItemLongClickListener(this);
            // This fragment handles both tap and long-press events for the rows, and fast scroll
            // is turned on.
            mListView.setFastScrollEnabled(true);
        }
        mAdapter = new HealthToolListAdapter();
        if (mListView != null) {
            mListView.setAdapter(mAdapter);   
        }
        // mIsDetailPresent decides whether list updates push a tool into the detail pane. A drugs
        // host in the two-pane layout counts unless its portrait fragment's transition tag is "7".
        if ((getActivity() instanceof BaseHealthToolActivity)) {
            if ((((BaseHealthToolActivity)getActivity()).isInLandscape())) {
                mIsDetailPresent = true;
            }
        }
        else if ((getActivity() instanceof DrugsMainActivity)) {
            BaseFragment b = ((DrugsMainActivity)getActivity()).getPortraitFragmentWithId();
            if ((((DrugsMainActivity)getActivity()).isInLandscape())) {
                if (b == null || !(b.getTransitionTag().equalsIgnoreCase("7"))) {    
                    mIsDetailPresent = true;
                }

            }
        }
    }

    /**
     * The count is also written into the arguments, so a later read of the arguments in
     * onActivityCreated picks up the new value.
     */
    public void updateNumberOfHeaderChars(int count) {
        numHeaderChars = count;
        Bundle b = getArguments();
        if (b != null) {
            b.putInt("com.beltenex.android.EXTRAS_NUM_HEADER_CHARS", numHeaderChars);
        }
    }

    /**
     * Shows the host's current tool in the detail pane, or the first list item when the host has
     * none. With no current tool and an empty list, the pane is left as it is.
     */
    public void updateDetailFragmentOnCreate() {
        if (mHealthToolDetailUpdater != null) {
            HealthTool t;
            if (mHealthToolDetailUpdater.getCurrentHealthTool() == null) {
                if (mHealthToolList != null && mHealthToolList.size() > 0 && mHealthToolList.get(0) instanceof HealthTool) {
                    t = (HealthTool)mHealthToolList.get(0);
                    updateDetailFragmentWithHealthTool(t);
                }
            }
            else {
                t = mHealthToolDetailUpdater.getCurrentHealthTool();
                updateDetailFragmentWithHealthTool(t);
            }

        }
    }

    /**
     * Returns the host's saved instance state, or null for an unknown host or a fresh start.
     */
    private Bundle getSavedInstanceState() {
        Bundle b = null;
        if (getActivity() instanceof DrugsMainActivity) {
            b =  ((DrugsMainActivity)getActivity()).getSavedInstanceState();
        }
        else if (getActivity() instanceof BaseHealthToolActivity) {
            b =  ((BaseHealthToolActivity)getActivity()).getSavedInstanceState();
        }
        return b;
    }

    /**
     * The metric flag is true only when the host was restored from saved state.
     */
    private void updateDetailFragmentWithHealthTool(HealthTool t) {
        boolean sendMetric = false;
        if (getSavedInstanceState() != null) {
            sendMetric = true; 
        }
        mHealthToolDetailUpdater.updateHealthToolDetailScreen(t, sendMetric); 
    }

    public boolean getIsDetailPresent() {
        return mIsDetailPresent;
    }

    /**
     * Replaces the displayed list, refreshes the detail pane in the two-pane layout, may send a
     * tracking ping, and redraws the list. A null list only reaches the spinner handling.
     */
    public void setHealthToolList(List<HealthTool> list, int index,boolean overrideMetricFlag) {
        if (list != null) {
            boolean sendMetric = false;
            if (mHealthToolList != null) {
                // Going from an empty list to a non-empty one counts as the first load and sets
                // sendMetric.
                if ((mHealthToolList.size() == 0) && (list.size() > 0)) {
                    sendMetric = true;    
                }
                mHealthToolList = list;
                if (mIsDetailPresent) {
                    updateDetailFragmentOnCreate();
                }
            }
            //index being used to prevent frag. sending metrics unnecessarily
            if (index !=  mIndex || (isInLandscape() && getId() == R.id.frame_top) || (!isInLandscape() && sendMetric == true)) {
                mIndex = index;
                if (!overrideMetricFlag) {
                	sendOmniturePing();
                }
            }
            if (mAdapter != null) {
                // The recorded two-character header position refers to the old list, so it is
                // reset before the adapter recomputes header ids.
                mFirstTwoCharHeaderPos = -1;
                mAdapter.notifyDataSetChanged();				
            }
        }
        // The spinner is hidden even when list is null, unless shouldShowSpinner was set.
        if (!shouldShowSpinner) {
            hideSpinner();   
        }	
    }

    public void showSpinner() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideSpinner() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);	
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position,
            long id) {
        // While a row is selected in contextual mode, plain taps are ignored.
        if (mSelectedMap == null || mSelectedMap.size() == 0) {
            handleHealthToolClick(mHealthToolList.get(position));   
        }
    }

    private void handleHealthToolClick(HealthTool tool) {
        if (mHealthToolClickListener != null) {
            mHealthToolClickListener.onHealthToolClicked(tool);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, android.view.View view, int position,
            long id) {
        boolean result = false;
        // The earlier selection loses its highlight before a new one is made.
        if (mSelectedViews != null && mSelectedViews.size() > 0) {
            mSelectedViews.get(0).setBackgroundDrawable(null);
        }
        // Contextual mode starts only in an AppCompatActivity whose action bar has navigation
        // index 0; otherwise the method returns false and the long press is not consumed.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity && ((AppCompatActivity)getActivity()).getSupportActionBar() != null && ((AppCompatActivity)getActivity()).getSupportActionBar().getSelectedNavigationIndex() == 0) {
            if (mActionMode != null) {
                return false;
            }
            // Start the CAB using the ActionMode.Callback defined above
            
            ((AppCompatActivity)getActivity()).startSupportActionMode(mActionModeCallback);
            // The position is stored so that the trash action can find the matching HealthTool.
            mSelectedMap.put(view, position);
            mSelectedViews.add(view);
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_pressed_holo_dark));
            result = true;   
        }
        return result;
    }

    public class HealthToolListAdapter extends BaseAdapter implements StickyListHeadersAdapter{

        private String sections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

        public class ViewHolder {
            TextView text1;
            ImageView image;  
        }

        class HeaderViewHolder {
            TextView text;
        }

        /**
         * A name qualifies when it is longer than two characters, or exactly two with a letter
         * second. For example, "AB" and "A-B" qualify and "A1" does not.
         */
        private boolean hasTwoCharHeader(String name) {
            return name.length() > 2 || (name.length() == 2 && Character.isLetter(name.charAt(1)));
        }

        // Two-character mode applies when the name's second character is a letter, or once an
        // earlier row has switched to it (mFirstTwoCharHeaderPos > 0). Every row from that
        // position on whose name is long enough keeps the two-character grouping.
        private boolean usesTwoCharHeader(int position) {
            // Example with numHeaderChars 2: "ASPIRIN" has a letter second, so it uses two
            // characters; "A-Z" does so only once an earlier row has set mFirstTwoCharHeaderPos
            // above 0 and this row is at or past that position.
            return numHeaderChars > 1 && hasTwoCharHeader(mHealthToolList.get(position).getUpperCaseName())
                    && (Character.isLetter(mHealthToolList.get(position).getUpperCaseName().charAt(1))
                    || (mFirstTwoCharHeaderPos > 0 && position >= mFirstTwoCharHeaderPos));
        }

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
            // Every row reports id 0, so there are no stable item ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;

            // A new row is inflated only when no recycled view is given; recycled rows reuse the
            // ViewHolder stored in their tag.
            if (convertView == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.saved_list_row, null);
                holder = new ViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.savedIcon);
                holder.text1 = (TextView)view.findViewById(R.id.savedRowTitle);
                view.setTag(holder);
            }
            else {
                holder = (ViewHolder)view.getTag();
            }
            TextView tt = holder.text1;

            holder.image.setVisibility(View.GONE);
            tt.setTextColor(getResources().getColor(R.color.list_name_txt_color));

            if (tt != null) {
                String name = mHealthToolList.get(position).getName();
                if (name != null && name.length() > 0) {
                    // A leading '#' is dropped from the shown name. A null or empty name leaves
                    // the recycled row's old text unchanged.
                    if (Character.toString(name.charAt(0)).equalsIgnoreCase("#")) {
                        tt.setText(name.substring(1));
                    }
                    else {
                        tt.setText(name);
                    }    
                }
            }
            return view;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            View view = convertView;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_header, parent, false);
                holder.text = (TextView) view.findViewById(R.id.header);
                view.setTag(holder);
            }
            else {
                holder = (HeaderViewHolder) view.getTag();
            }
            // The header shows the first two letters, with the first upper case and the second
            // lower case, or else the first character of the upper-case name.
            if (usesTwoCharHeader(position)) {
                String headerText = mHealthToolList.get(position).getUpperCaseName().substring(0, 2);
                // When the second character is not a letter, the third takes its place. For
                // example, "B.C" gives "B.", then "BC", and is shown as "Bc".
                if (!Character.isLetter(mHealthToolList.get(position).getUpperCaseName().charAt(1))) {
                    headerText = headerText.replace(headerText.charAt(1), mHealthToolList.get(position).getUpperCaseName().charAt(2));
                }
                char firstLetter = headerText.charAt(0);
                headerText = Character.toUpperCase(firstLetter) + headerText.substring(1, 2); // e.g. at-hand becomes AT
                char secondLetter = headerText.charAt(1);
                headerText = headerText.substring(0, 1) + Character.toLowerCase(secondLetter); // e.g AT becomes At

                holder.text.setText(headerText);
            }
            else {
                String headerText = "" + mHealthToolList.get(position).getUpperCaseName().charAt(0);
                holder.text.setText(headerText);
            }
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            long id;
            if (usesTwoCharHeader(position)) {
                // The first row found here in two-character mode is recorded; later rows at or
                // past it keep two-character grouping even when their second character is not a
                // letter.
                if (mFirstTwoCharHeaderPos == -1) {
                    mFirstTwoCharHeaderPos = position;
                }
                if (!Character.isLetter(mHealthToolList.get(position).getUpperCaseName().charAt(1))) {
                    id = (long) (mHealthToolList.get(position).getUpperCaseName().charAt(2));
                }
                else {
                    id = mHealthToolList.get(position).getUpperCaseName().charAt(1);
                }
            }

            else {
                int len = mHealthToolList.get(position).getUpperCaseName().length();
                if (len > 0) {
                    id = (long) mHealthToolList.get(position).getUpperCaseName().charAt(0);
                }
                else {
                    id = 0;
                }
            }
            return id;
        }
    }

    @Override
    public void onHealthToolRemoved(int result, String name) {
        if (getActivity() != null) {
        	if (result == 0) {
                Toast.makeText(getActivity(), "Successfully removed " + name, Toast.LENGTH_SHORT).show();
                if (getActivity() instanceof BaseHealthToolActivity) {
                    mHealthToolList = ((BaseHealthToolActivity)getActivity()).getSavedHealthToolFromDatabase();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mHealthToolList == null || mHealthToolList.size() == 0) {
                        ((BaseHealthToolActivity)getActivity()).showSavedNoItemsFragment();
                    }
                }
                else if (getActivity() instanceof DrugsMainActivity) {
                    mHealthToolList = ((DrugsMainActivity)getActivity()).getSavedHealthToolFromDatabase();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mHealthToolList == null || mHealthToolList.size() == 0) {
                        ((DrugsMainActivity)getActivity()).showSavedFragment(); 
                    }
                }
            }
            else if (result == 401) {
                Intent i = new Intent(getActivity(), SignInActivity.class);
                i.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, this.getString(R.string.sign_in_again));
                startActivity(i);
            }
            else {
                Toast.makeText(getActivity(), "Failed to remove " + name, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
