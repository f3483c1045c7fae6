/*
 * Dialog that asks for a list name and hands a non-empty entry to the registered OnNameSaved
 * listener before closing. onCreateView inflates the layout, binds the text field and buttons,
 * then attaches click handlers, so setUpView must run before setUpListeners. setListener must be
 * called before the user submits a name, since the submit handler calls mListener without a null
 * check. An empty entry keeps the dialog open and turns the field's hint into an error message.
 */
package com.welrafen.wbmddruginteractions.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welrafen.wbmddruginteractions.R;

public class SaveListDialogFragment extends DialogFragment {

    public EditText nameTextField;
    public TextView dialogTitle;
    public Button submitButton, cancelButton;
    public View rootView;
    /**
     * Assigned through setListener and invoked only from the submit handler.
     */
    public OnNameSaved mListener;
    private int maxHeight;
    private int maxWidth;

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_save_list_dialog, container, false);

        setUpView();
        setUpListeners();
        getDialog().getWindow().getAttributes().gravity = 7;

        dialogTitle = rootView.findViewById(R.id.save_list_dialog_title);
        dialogTitle.setVisibility(View.VISIBLE);

        return rootView;
    }

    public interface OnNameSaved {
        void onNameSaved(String name);
    }

    public void setListener(OnNameSaved listener) {
        mListener = listener;
    }

    private void setUpView() {
        nameTextField = rootView.findViewById(R.id.save_list_name_text_field);
        submitButton = rootView.findViewById(R.id.save_list_dialog_submit);
        cancelButton = rootView.findViewById(R.id.save_list_dialog_cancel);
    }

    private void setUpListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameTextField.getText().toString();
                // Only a zero-length entry is rejected; a name of three spaces is not empty and is
                // passed on unchanged.
                if (!name.isEmpty()) {
                    mListener.onNameSaved(name);
                    dismiss();
                } else {
                    // The field is still empty, so this hint is what the user sees, and the dialog
                    // stays open.
                    nameTextField.setHint("Name cannot be empty");
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without calling the listener, so no name is reported.
                dismiss();
            }
        });
    }



}
