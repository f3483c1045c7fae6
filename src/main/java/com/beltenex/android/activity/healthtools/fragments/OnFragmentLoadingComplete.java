package com.beltenex.android.activity.healthtools.fragments;

import com.beltenex.android.base.BaseFragment;

/**
 * Implement this listener to handle when a fragment has finished loading it's data
 * 
 */
public interface OnFragmentLoadingComplete {

	/**
	 * Perform some sort of action once a fragment has finished loading.
	 * 
	 * @param fragment
	 *            The fragment that completed loading
	 */
	void onFragmentLoadingComplete(BaseFragment fragment);

}
