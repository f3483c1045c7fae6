/*
 * Hosts the local health listings screen. It sets up the action bar with up navigation, icon and
 * title, marks the tracking section, and puts a new LHLMainFragment into content_frame with itself
 * as the fragment's event listener. If the layout has a detail_frame, that frame is hidden. Each
 * resume requests an ad keyed by this class's simple name. When the fragment reports NEW_ACTIVITY,
 * the saved ad data under that same key is cleared.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.beltenex.android.R;
import com.beltenex.android.ads.AdFragment;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentEvent;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HealthToolTracking;

public class LHLMainActivity extends BaseActionBarActivity implements OnFragmentEvent {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setIcon(R.drawable.beltenex_icon);
		// standard navigation mode
		getSupportActionBar().setNavigationMode(0);
		getSupportActionBar().setTitle(getResources().getString(R.string.health_tool_lhl));
		HealthToolTracking.sharedTracking().setCurrentSection("localhealth");
		LHLMainFragment fragment = new LHLMainFragment();
		// The fragment sends NEW_ACTIVITY through this listener, so it must be set before the
		// fragment can handle clicks.
		fragment.setOnFragmentEvent(this);
		FragmentManager fragManager = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragManager.beginTransaction();
		// Using replace rather than add means a recreated activity swaps its fresh fragment in for
		// whatever content_frame already holds, instead of stacking a second one.
		fragTransaction.replace(R.id.content_frame, fragment);
		fragTransaction.commit();
		View v = findViewById(R.id.detail_frame);
		if(v != null){
			v.setVisibility(View.GONE);
		}

	}	
	
	@Override
	public void onResume() { 
		super.onResume();
		// The last argument is the same simple class name that onFragmentEvent uses to clear saved
		// ad data.
		AdFragment.requestAdBasedOnRotationState(this, mSavedInstanceState, "1006", "602", getClass().getSimpleName());
	} 

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Puts a placeholder entry in the saved state, so the bundle always carries at least one
		// value.
		outState.putString("temp", "temp");
	}	

	@Override
	public void onFragmentEvent(BaseFragment fragment, int event) {
		// Only NEW_ACTIVITY is handled, and any other event code is ignored.
		switch(event){
		case LHLMainFragment.NEW_ACTIVITY:
			Settings.singleton(this).clearSavedAdData(getClass().getSimpleName());
			break;
		}
	}


}
