/*
 * Abstract, so only concrete map screens can be created. Those that override onCreate, onResume or
 * onPause must call super to keep the DirectoryHosts registration and comScore reports.
 */
package com.beltenex.android.base;

import android.app.Dialog;
import android.os.Bundle;

import com.comscore.analytics.comScore;
import com.welrafen.wbmddirectory.util.DirectoryHosts;
import com.google.android.maps.MapActivity;

/**
 * Base of the older map screens (local health listings results and details): like BaseActivity,
 * keeps the app for the fixed hosts' routing (DirectoryHosts) and tells comScore when the app
 * comes to the foreground and leaves it; onCreateDialog gives null for
 * an id it does not know. Subclasses say whether they show a route.
 */
public abstract class BaseMapActivity extends MapActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DirectoryHosts.remember(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume is followed by a pause, so every enter reported here gets a matching exit in
		// onPause.
		comScore.onEnterForeground();
	}

	@Override
	public void onPause() {
		super.onPause();
		comScore.onExitForeground();
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// With null for every id, showDialog has no dialog to show unless a subclass returns one.
		return null;
	}
}
