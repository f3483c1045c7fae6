package com.beltenex.android.activity.healthtools.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseFragment;

/**
 * Shows only the no_connection layout, with no state or listeners. attachToRoot is false because
 * the fragment manager adds the returned view to the container.
 */
public class NoNetworkFragment extends BaseFragment {

    /**
     * Create and set up a Fragment, with its own View
     *
     * @param inflater           layout inflater
     * @param container          container our views will be in
     * @param savedInstanceState saved state
     * @return view hierarchy to show to the user
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.no_connection, container, false);

        return view;
    }


}
