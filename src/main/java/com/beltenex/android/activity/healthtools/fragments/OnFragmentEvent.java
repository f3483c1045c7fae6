package com.beltenex.android.activity.healthtools.fragments;

import com.beltenex.android.base.BaseFragment;

/**
 * Implement this listener to handle a generic, non critical event in a fragment.
 * 
 */
public interface OnFragmentEvent {
	/**
	 * Perform some sort of action when an event on the fragment occurs
	 * 
	 * @param fragment
	 *            The fragment that initiated the event
	 * @param eventIdentifier
	 *            An identifier for what sort of event occured on the fragment
	 */
	void onFragmentEvent(BaseFragment fragment, int eventIdentifier);
}
