/*
 * Sets up the action bar with an up arrow and the listings title, and adds the search fragment to
 * content_frame only on first creation.
 */
package com.beltenex.android.activity.healthtools.lhl;

import android.os.Bundle;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseActionBarActivity;

/**
 * Hosts the search form of one listing type (the extra com/beltenex.android.EXTRAS_LHL_SEARCH_TYPE:
 * physician, pharmacy or hospital), which LocalHealthListingsMainSearchFragment reads.
 */
public class LocalHealthListingsSearchActivity extends BaseActionBarActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.health_tool_lhl));
		// When the activity is re-created, the framework restores the fragment itself; adding it
		// again would stack a second form.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.content_frame, new LocalHealthListingsMainSearchFragment())
					.commit();
		}
	}
}
