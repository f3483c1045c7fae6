/*
 * Shows LHLMainSearchFragment in a single pane under an action bar with up navigation and the
 * health tool title.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseActionBarActivity;

public class LHLSearchActivity extends BaseActionBarActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setIcon(R.drawable.beltenex_icon);
		// standard navigation mode
		getSupportActionBar().setNavigationMode(0);	
		getSupportActionBar().setTitle(this.getResources().getString(R.string.health_tool_lhl));
		
		LHLMainSearchFragment frag = new LHLMainSearchFragment();

        FragmentManager fragManager = getSupportFragmentManager();
		   FragmentTransaction fragTransaction = fragManager.beginTransaction();
		   // The fragment is added only on first creation. After recreation the fragment manager
		   // restores the existing one, so adding again would stack a duplicate, and the instance
		   // built above goes unused.
		   if (savedInstanceState == null) {
			   fragTransaction.add(R.id.content_frame, frag);
			   fragTransaction.commit();
		   }
		   
		   // single pane
		   View v = findViewById(R.id.detail_frame);
		   if (v != null) {
			   v.setVisibility(View.GONE);
	   }
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("temp", "temp");
	}
	
	
}
