/*
 * Shows a fixed explanation in a dialog that closes when its header is tapped. It has no factory
 * method or arguments; callers create it with the no-argument constructor, which fragment
 * recreation also uses.
 */
package com.welrafen.wbmdsymptomchecker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.welrafen.wbmdsymptomchecker.databinding.FragmentMatchStrengthBinding;

/**
 * Explains what the match strength bars of the possible conditions mean; a tap on its header
 * closes it.
 */
public class MatchStrengthFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned view itself.
        FragmentMatchStrengthBinding binding = FragmentMatchStrengthBinding.inflate(inflater, container, false);
        binding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss removes the fragment, so the dialog stays closed after a configuration
                // change.
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
