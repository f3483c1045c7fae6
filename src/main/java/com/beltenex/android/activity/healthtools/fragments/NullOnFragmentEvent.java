package com.beltenex.android.activity.healthtools.fragments;

import com.beltenex.android.base.BaseFragment;

/**
 * No-op listener that can be passed wherever an OnFragmentEvent is required but events need no
 * handling.
 */
public class NullOnFragmentEvent implements OnFragmentEvent {

    /**
     * Perform some sort of action when an event on the fragment occurs
     *
     * @param fragment        The fragment that initiated the event
     * @param eventIdentifier An identifier for what sort of event occured on the fragment
     */
    @Override
    public void onFragmentEvent(BaseFragment fragment, int eventIdentifier) {
        // Do nothing
    }
}
