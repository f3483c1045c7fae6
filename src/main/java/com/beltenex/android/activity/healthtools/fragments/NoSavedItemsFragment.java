package com.beltenex.android.activity.healthtools.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseFragment;

/**
 * Shows only the no_saved_items layout. The view is inflated with attachToRoot false, since the
 * fragment manager attaches it to the container.
 */
public class NoSavedItemsFragment extends BaseFragment {

    /**
     * Create and set up a Fragment, with its own View
     *
     * @param inflater           layout inflater
     * @param container          container our views will be in
     * @param savedInstanceState saved state
     * @return view hierarchy to show to the user
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.no_saved_items, container, false);

        return view;
    }

}
