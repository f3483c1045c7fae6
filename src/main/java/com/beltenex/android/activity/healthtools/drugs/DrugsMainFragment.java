/*
 * Shows the drug letter index as a list and routes choices to the host DrugsMainActivity.
 * onCreateView inflates the layout; onActivityCreated then loads the letter array, wires the
 * adapter and click listener, and in landscape fills the detail pane with the current letter or
 * the first entry. A click sets a tracking beacon and asks the host to load drugs for that letter.
 * onResume sends an "az" page ping only when no detail pane is found. Detail-pane and click work
 * each check that the host is a DrugsMainActivity.
 */
package com.beltenex.android.activity.healthtools.drugs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.util.HealthToolTracking;

import java.util.HashMap;

/**
 * Drugs A-Z Main Fragment
 */
public class DrugsMainFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private View mView;
	private ListView mListView;
	private AlphabetAdapter mAdapter;
	/**
	 * Letter labels from the drug_main_list resource; array index equals list row position.
	 */
	private String[] mMainList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.drugs_main_list_fragment, container, false);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are set up here, after the host activity exists, because they query it.
		initFragmentViews();
	}

	private void initFragmentViews() {
		mMainList = this.getResources().getStringArray(R.array.drug_main_list);

		// If the view is missing or not a ListView, mListView stays null and the adapter is never
		// attached.
		View v = mView.findViewById(R.id.alphabet_list);
		if(v != null && v instanceof ListView) {
			mListView = (ListView)v;
			mListView.setOnItemClickListener(this);
		}

		mAdapter = new AlphabetAdapter();
		if(mListView != null) {
			mListView.setAdapter(mAdapter);
		}

		// Uses the host's own isInLandscape, not this fragment's.
		if(getActivity() instanceof DrugsMainActivity && ((DrugsMainActivity)getActivity()).isInLandscape()) {
			updateDetailFragment();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		sendOmniturePing();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Always stores true, marking the A-Z list as showing.
		outState.putBoolean("com.beltenex.android.EXTRAS_IS_SHOWING_A2Z", true);
	}

	/**
	 * Gets the Saved Instance State from the Host Activity
	 * @return Bundle
	 */
	private Bundle getSavedInstanceState() {
		return getActivity() instanceof DrugsMainActivity ? ((DrugsMainActivity)getActivity()).getSavedInstanceState() : null;
	}


	/**
	 * Attaches the list for the current letter (or the first letter) to the detail pane
	 */
	public void updateDetailFragment() {
		if(getActivity() != null && getActivity() instanceof DrugsMainActivity) {
			boolean sendMetrics = getSavedInstanceState() != null ? true : false;
			String letter = ((DrugsMainActivity)getActivity()).getCurrentLetter();
			// A null or empty current letter falls back to mMainList[0], which needs the array to
			// hold at least one entry.
			if(letter != null && !letter.equalsIgnoreCase("")) {
				((DrugsMainActivity)getActivity()).attachHealthToolListFragment(letter, sendMetrics);
			}
			else {
				((DrugsMainActivity)getActivity()).attachHealthToolListFragment(mMainList[0], sendMetrics);
			}
		}
	}

	/**
	 * Checks to see if we're in Landscape or not
	 * @return boolean
	 */
	public boolean isInLandscape() {
		// Landscape is inferred from the detail_frame view existing in the host layout, not from
		// screen orientation.
		boolean isLandscape = false;
		if(getActivity() != null) {
			View v = getActivity().findViewById(R.id.detail_frame);
			if(v != null) {
				isLandscape = true;
			}
		}
		return isLandscape;
	}

	/**
	 * Sends this Omniture ping
	 */
	private void sendOmniturePing() {
		// Whenever the first clause holds, the second does too, so the ping fires exactly when
		// isInLandscape is false.
		if(!isInLandscape() && (getSavedInstanceState() == null || (getActivity() != null && getActivity().findViewById(R.id.detail_frame) == null))) {
			HealthToolTracking tracking = HealthToolTracking.sharedTracking();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("pageName", "az");
			tracking.pageTrackingWithDictionary(map, getActivity());
		}
	}

	/**
	 * When one of the rows are clicked
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Skips clicks whose position is past the array.
		if(mMainList != null && mMainList.length > position) {
			if(getActivity() instanceof DrugsMainActivity) {
				HealthToolTracking tracking = HealthToolTracking.sharedTracking();
				tracking.setBeacon(mMainList[position]);
				((DrugsMainActivity)getActivity()).loadDrugForLetter(mMainList[position]);
			}
		}
	}

	/**
	 * Adapter for the list of A-Z items
	 */
	public class AlphabetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mMainList == null ? 0 : mMainList.length;
		}

		@Override
		public String getItem(int position) {
			return mMainList == null ? "" : mMainList[position];
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; clicks are resolved by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null) {
				// A recycled convertView is reused; a row is inflated only when none is passed in.
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.saved_list_row, null);
			}

			convertView.setBackgroundResource(android.R.color.white);

			TextView title = convertView.findViewById(R.id.savedRowTitle);
			title.setText(getItem(position));

			return convertView;
		}
	}
}
