/*
 * Shows the list of possible conditions for the user's chosen symptoms and reacts when one is
 * tapped. Each resume starts loadContent: when online it shows a progress view and runs
 * GetConditionsTask, which fetches an XML response, parses it with a SAX ConditionHandler and
 * passes the list to onDownloadComplete on the UI thread; when offline, or when the fetch fails,
 * it shows a retry dialog instead. mList is the one list shared by the adapter, the click listener
 * and the detail-pane selection, and it is refilled in place. Taps go to a DisplayCondition
 * listener, which is a no-op until the host sets one. When the activity has a detail frame, the
 * first or current condition is also pushed to it.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.symptom.ConditionHandler;
import com.beltenex.android.activity.views.TinyBarGraphView;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.INetworkError;
import com.beltenex.android.util.Util;
import com.beltenex.android.util.XMLRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Lists the possible conditions for the selected symptoms.
 */
public class SymptomCheckerConditionsListFragment extends BaseFragment {

    /**
     * Root view from onCreateView; loadContent and the task callbacks find the progress view
     * through it, so they rely on onCreateView having run first.
     */
    private View mView;
    private ListView mConditionsListView;
    private ConditionListAdapter mConditionListAdapter;
    /**
     * The adapter is built on this exact list object, so it must be changed in place
     * (clear/addAll) rather than replaced for notifyDataSetChanged to show new data.
     */
    private List<Condition> mList = new ArrayList<Condition>();
    /**
     * Keeps the latest retry dialog so onResume, onDestroy and onPostExecute can check whether one
     * is already showing.
     */
    private AlertDialog mNoNetworkAlertDiaog;
    /**
     * Starts as a no-op so a tap before setDisplayCondition is called never meets a null listener.
     */
    private DisplayCondition mDisplayCondition = new NullDisplayCondition();

    private class NullDisplayCondition implements DisplayCondition {
        public void displayCondition(Condition condition) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated unattached and kept; the list inside it is wired later, in
        // onActivityCreated, once an activity context exists.
        mView = inflater.inflate(R.layout.possible_conditions, container, false);

        return mView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter needs the activity as its context because getView casts it to Activity to
        // get a LayoutInflater.
        configureConditionsListView(getActivity(), mView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A stale dialog is closed first because loadContent below checks connectivity again and
        // shows a fresh dialog if still offline.
        if (mNoNetworkAlertDiaog != null && mNoNetworkAlertDiaog.isShowing()) {
            mNoNetworkAlertDiaog.dismiss();
        }
        // Page view on the pad when not in the two-pane layout, or on the
        // phone when not restoring from a screen rotation

        if (!(isPhone()) && !(isInLandscape())
                || (isPhone() && getSavedInstanceState() == null)) {
            // Create the tracking object
            HealthToolTracking tracking = HealthToolTracking.sharedTracking();

            // Create the dictionary
            HashMap<String, String> data = new HashMap<String, String>();

            // Load up the data
            data.put("pageName", "pssblcon");

            // Send
            tracking.pageTrackingWithDictionary(data, getActivity());
        }
        // Runs on every resume, so coming back to the fragment fetches the conditions again and
        // refills the list.
        loadContent();
    }

    protected boolean isPhone() {
        // The portrait_only boolean resource is what marks the device as a phone for the tracking
        // check above.
        return getResources().getBoolean(R.bool.portrait_only);
    }

    protected Bundle getSavedInstanceState() {
        // When the host activity does not implement GetSavedInstance this returns null, which
        // onResume treats as a fresh start on a phone.
        if (getActivity() instanceof GetSavedInstance) {
            return ((GetSavedInstance) getActivity()).getSavedInstanceState();
        }
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from staying attached to an activity that is being
        // destroyed.
        if (mNoNetworkAlertDiaog != null && mNoNetworkAlertDiaog.isShowing()) {
            mNoNetworkAlertDiaog.dismiss();
        }
    }


    public void loadContent() {
        // The progress view shown here is hidden again either in onPostExecute on failure or in
        // onDownloadComplete on success.
        if (Util.isOnline(getActivity())) {
            mView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
            new GetConditionsTask().execute();
        } else {
            showRetryNetworkDialog();
        }
    }

    /**
     * Callbacks from the network-error dialog: tryAgain reruns loadContent and reports a fixed
     * event code to the fragment's event listener; showNetworkErrorScreen reports a different
     * fixed code.
     */
    private INetworkError mNetworkError = new INetworkError() {
        @Override
        public void tryAgain() {
            loadContent();
            mFragmentEvent.onFragmentEvent(SymptomCheckerConditionsListFragment.this,
                    2340);
        }
        @Override
        public void showNetworkErrorScreen() {
            mFragmentEvent.onFragmentEvent(SymptomCheckerConditionsListFragment.this,
                    34908);
        }
    };

    private void showRetryNetworkDialog() {
        // Each call builds a new dialog and overwrites the stored reference.
        mNoNetworkAlertDiaog = DialogUtil.createNetworkErrorDialog(
                getActivity(), mNetworkError);
        // Any exception from show() is printed rather than thrown, so a failed display does not
        // end the caller.
        try {
            mNoNetworkAlertDiaog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void configureConditionsListView(Context context, View ins) {
        mConditionsListView = ins.findViewById(R.id.your_symptoms_list);
        mConditionListAdapter = new ConditionListAdapter(context);
        mConditionsListView.setAdapter(mConditionListAdapter);
        mConditionsListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView parent, View v,
                                            int position, long id) {

                        // The position indexes mList directly because the adapter is backed by the
                        // same list.
                        Condition c = mList.get(position);

                        // The placeholder row added by onDownloadComplete for an empty result is
                        // matched by name, ignoring case, and never forwarded to the listener.
                        if (!c.getName().equalsIgnoreCase("No Results Found.")) {
                            mDisplayCondition.displayCondition(c);
                        }
                    }
                });
    }

    /**
     * Picks what the detail pane shows: the activity's current health tool when it is a Condition,
     * otherwise the first entry of mList. It does nothing when the host is not a
     * SymptomCheckerConditionListActivity or when the list is empty.
     */
    public void updateDetailFragmentOnCreate() {
        if (getActivity() != null
                && getActivity() instanceof SymptomCheckerConditionListActivity) {
            if (((SymptomCheckerConditionListActivity) getActivity())
                    .getCurrentHealthTool() == null) {
                if (mList != null && mList.size() > 0
                        && (mList.get(0) instanceof Condition)) {
                    Condition c = (Condition) mList.get(0);
                    updateDetailFragmentWithHealthTool(c);
                }
            } else {
                HealthTool t = ((SymptomCheckerConditionListActivity) getActivity())
                        .getCurrentHealthTool();
                if (t instanceof Condition) {
                    updateDetailFragmentWithHealthTool((Condition) t);
                }
            }
        }
    }

    /**
     * Callers have already checked the host type, so the cast here relies on that check.
     */
    private void updateDetailFragmentWithHealthTool(Condition c) {

        ((SymptomCheckerConditionListActivity) getActivity())
                .displayConditionSystemRequest(c);

    }

    /**
     * Background fetch that ends in one of three results: the parsed list, an empty list after a
     * parse error or an interrupted wait, or null after an IOException or three empty responses.
     * onPostExecute turns null into the retry dialog.
     */
    private class GetConditionsTask extends AsyncTask<Void, Void, List<Condition>> {

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(final List<Condition> result) {
            // Any non-null list, even an empty one, goes to onDownloadComplete; null hides the
            // progress view and opens the retry dialog unless one is already showing, and is
            // skipped when the fragment has no activity.
            if (result != null) {
                onDownloadComplete(result);
            } else if (getActivity() != null && mView != null) {
                mView.findViewById(R.id.progress).setVisibility(View.GONE);
                if (mNoNetworkAlertDiaog == null || !mNoNetworkAlertDiaog.isShowing()) {
                    showRetryNetworkDialog();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<Condition> doInBackground(Void... params) {
            String content = null;
            // Each null response counts one try and waits 2 seconds. For example, three null
            // responses in a row mean about 6 seconds of waiting, then content stays null, parsing
            // is skipped and the task returns null.
            int numOfTry = 0;
            XMLRequestBuilder xmlBuilder = null;
            // Retry up to three times while the request returns no content
            while (numOfTry < 3) {
                try {
                    xmlBuilder = new XMLRequestBuilder(getActivity());
                    content = xmlBuilder.getConditionsRequest();

                    if (content == null) {
                        ++numOfTry;
                        try {
                            Thread.sleep(2 * 1000);
                        } catch (InterruptedException e1) {
                            // An interrupted wait returns an empty list, which onDownloadComplete
                            // shows as the placeholder row.
                            return new ArrayList<Condition>();
                        }
                    } else break;

                } catch (IOException e) {
                    e.printStackTrace();
                    showRetryNetworkDialog();
                    // An IOException from the request ends the loop at once with null.
                    return null;
                }
            }
            try {
                ConditionHandler handler = new ConditionHandler();
                if (content != null) {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    SAXParser parser;
                    parser = factory.newSAXParser();
                    // getBytes() encodes with the platform's default charset before the SAX parser
                    // reads the bytes back.
                    parser.parse(new ByteArrayInputStream(content.getBytes()), handler);
                    return handler.getConditions();
                }
            } catch (SAXException e) {
                e.printStackTrace();
                // Parse errors give an empty list, so the user sees the placeholder row rather
                // than the retry dialog.
                return new ArrayList<Condition>();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
                return new ArrayList<Condition>();
            } catch (IOException e) {
                e.printStackTrace();
                showRetryNetworkDialog();
            }
            // Reached when content is still null after the retries, or after an IOException while
            // parsing.
            return null;
        }
    }


    /**
     * The work is posted to the UI thread and is skipped when the fragment is detached or the
     * activity is finishing.
     */
    private void onDownloadComplete(final List<Condition> result) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mView != null) {
                        mView.findViewById(R.id.progress).setVisibility(View.GONE);
                    }
                    if (mList != null) {
                        // Clearing and refilling keeps the same list object that the adapter
                        // holds.
                        mList.clear();
                        mList.addAll(result);
                        // An empty result becomes a single placeholder Condition whose name the
                        // click listener filters out.
                        if (mList.size() == 0) {
                            Condition c = new Condition();
                            c.setName("No Results Found.");
                            mList.add(c);
                        }
                    }
                    if (mConditionListAdapter != null) {
                        mConditionListAdapter.notifyDataSetChanged();
                    }

                    // In the two-pane layout a condition is chosen for the detail pane as soon as
                    // data arrives.
                    if (isInLandscape()) {
                        updateDetailFragmentOnCreate();
                    }
                }
            });
        }
    }


    private boolean isInLandscape() {
        // "Landscape" here means the activity layout contains detail_frame, not the actual screen
        // orientation.
        boolean isLandscape = false;
        if (getActivity() != null) {
            View v = getActivity().findViewById(R.id.detail_frame);
            if (v != null) {
                isLandscape = true;
            }
        }
        return isLandscape;

    }

    /**
     * Implemented by the host to open a tapped condition.
     */
    public interface DisplayCondition {
        void displayCondition(Condition condition);
    }

    public void setDisplayCondition(DisplayCondition listener) {
        // A null argument is ignored, so the current listener, the no-op by default, stays in
        // place.
        if (listener != null) mDisplayCondition = listener;
    }

    /**
     * Adapter backed by the fragment's mList; each row shows the condition name and a small bar
     * for its weight.
     */
    private class ConditionListAdapter extends ArrayAdapter<Condition> {

        private Context context;
        private static final String TAG = "ConditionListAdapter";

        public ConditionListAdapter(Context context) {
            // The resource id is 0 because getView inflates its own row layout.
            super(context, 0, mList);
            this.context = context;
        }

        private class ViewHolder {
            public TextView title;
            public TinyBarGraphView barGraphView;
        }

        @Override
        public Condition getItem(int position) {
            return mList.get(position);
        }

        @Override
        public boolean isEnabled(int position) {
            // Every row is enabled, the placeholder included; the click listener is what filters
            // the placeholder out.
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Condition condition = getItem(position);
            String title = condition.getName();

            // Each call inflates a new row, and the cast requires the adapter's context to be an
            // Activity.
            View view = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.single_textview_blue_row_with_weight_indicator, null, false);
            ViewHolder holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.rowTitle);
            holder.barGraphView = (TinyBarGraphView) view.findViewById(R.id.rowBarGraph);

            // make sure we are set to display correctly
            holder.title.setText(title);
            holder.title.setSingleLine(false);
            // The bar fraction is the weight divided by 5.0; for example, a weight of 3 gives 0.6.
            holder.barGraphView.setBarPercentage(condition.getWeight() / 5.0);

            view.setTag(holder);
            return view;
        }

    }

}
