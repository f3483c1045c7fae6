package com.beltenex.android.activity.healthtools.fragments;

import com.beltenex.android.base.BaseFragment;

/**
 * No-op listener, so callers can pass this instead of null.
 */
public class NullOnFragmentLoadingComplete implements OnFragmentLoadingComplete {
    /**
     * Perform some sort of action once a fragment has finished loading.
     *
     * @param fragment The fragment that completed loading
     */
    @Override
    public void onFragmentLoadingComplete(BaseFragment fragment) {
        // Do nothing
    }
}
