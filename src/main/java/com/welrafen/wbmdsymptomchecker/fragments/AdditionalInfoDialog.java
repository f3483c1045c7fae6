/*
 * Shows a dialog whose only action, the OK button, dismisses it. newInstance takes no arguments,
 * so the dialog carries no state from one showing to the next.
 */
package com.welrafen.wbmdsymptomchecker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.welrafen.wbmdsymptomchecker.databinding.DialogAdditionalInfoBinding;

/**
 * Explains why the symptom checker asks for age and sex; OK closes it.
 */
public class AdditionalInfoDialog extends DialogFragment {

    public static AdditionalInfoDialog newInstance() {
        return new AdditionalInfoDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment adds the returned view to its own
        // window.
        DialogAdditionalInfoBinding binding = DialogAdditionalInfoBinding.inflate(inflater, container, false);
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss removes the fragment, so the dialog does not come back after a
                // configuration change.
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
