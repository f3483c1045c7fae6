/*
 * Lists body parts as an alternative to tapping the body picture. The list is parsed on a worker
 * thread, then the handler installs an adapter on the thread that created the fragment. Choosing a
 * row stores the part's id and label in Settings under the same keys BodyView.contains() writes,
 * then opens the symptom list. Each resume is reported as a "list" page view.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beltenex.android.R;
import com.beltenex.android.activity.symptom.BodyPartsHelper;
import com.beltenex.android.model.BodyPart;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HealthToolTracking;

import java.util.HashMap;
import java.util.List;

public class SymptomCheckerBodyListFragment extends ListFragment {

    protected static final int LOAD_BODY_PARTS = 1;
    private List<BodyPart> mBodyPartsList;
    private View mView;

    public SymptomCheckerBodyListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_symptom_checker_list, container, false);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Parsing runs off the calling thread; the list stays empty until the handler receives
        // LOAD_BODY_PARTS.
        Thread thread = new Thread(mLoadBodyParts);
        thread.start();
    }

    @Override
    public void onResume() {
        sendOmniturePing();
        super.onResume();

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Rows exist only after the adapter is set, so mBodyPartsList is loaded by the time a
        // click arrives.
        Settings.singleton(getActivity())
                .saveSetting("currentBodyPartID", "" + mBodyPartsList.get(position).getId());
        Settings.singleton(getActivity()).saveSetting("currentBodyPartLabel",
                mBodyPartsList.get(position).getLabel());

        Intent intent = new Intent(getActivity(), SymptomListActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Sends information about page view to omniture.
     */
    private void sendOmniturePing() {
        if (((SymptomCheckerMainActivity) getActivity()).getSavedInstance() == null) {
            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
            tracking.setCurrentSection("sc");

            // add pageName
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("pageName", "list");

            tracking.pageTrackingWithDictionary(map, getActivity());
        }
    }

    /**
     * Handler(Callback) binds to the looper of the thread creating the fragment, so setListAdapter
     * runs there, not on the parsing thread.
     */
    private Handler mFragmentHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_BODY_PARTS:
                    // Skips setup if parsing returned null or the fragment has lost its activity
                    // before the message arrived.
                    if (mBodyPartsList != null && getActivity() != null) {
                        SymptomCheckerListAdapter bodyPartsArrayAdapter =
                                new SymptomCheckerListAdapter(mBodyPartsList,
                                        SymptomCheckerBodyListFragment.this.getActivity());
                        setListAdapter(bodyPartsArrayAdapter);
                    }
                    break;
            }
            // Returning true marks every message as handled, including unknown codes.
            return true;
        }
    });

    private Runnable mLoadBodyParts = new Runnable() {
        @Override
        public void run() {
            // getActivity() is read on the worker thread and may be null if the fragment is
            // detached during loading.
            mBodyPartsList =
                    BodyPartsHelper.parse(SymptomCheckerBodyListFragment.this.getActivity());
            mFragmentHandler.sendEmptyMessage(LOAD_BODY_PARTS);
        }
    };
}
