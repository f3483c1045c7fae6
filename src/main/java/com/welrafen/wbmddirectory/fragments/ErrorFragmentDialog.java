/*
 * Shows an error message in an alert with a single OK button and, on OK, either starts a stored
 * Intent with FLAG_ACTIVITY_CLEAR_TOP or, unless option is 4, triggers the activity's back
 * handling. Message and option come from getInstance or the setters, or from navigation arguments
 * read through ErrorFragmentDialogArgs in onCreateDialog.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welrafen.wbmddirectory.R;

public class ErrorFragmentDialog extends DialogFragment implements DialogInterface.OnClickListener{

    private String errorMessage;
    private Intent action;
    private int option;



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ErrorDialogStyle);
        // When arguments are present, values read from them replace any set through getInstance or the setters.
        if (getArguments() != null) {
            ErrorFragmentDialogArgs args = ErrorFragmentDialogArgs.fromBundle(getArguments());
            errorMessage = args.getLhdErrorDialogMessage();
            // When the options key is missing, fromBundle yields -1, which is not 4, so OK then
            // navigates back.
            option = args.getLhdErrorDialogOptions();
        }
        builder.setMessage(errorMessage);
        builder.setPositiveButton(getString(R.string.error_dialog_ok),this);

        Dialog errorDialog = builder.create();
        // Touching outside the alert does not close it.
        errorDialog.setCanceledOnTouchOutside(false);
        return errorDialog;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setAction(Intent action) {
        this.action = action;
    }

    public void setOption(final int option) {
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An action takes precedence: with an Intent set, option is ignored, and option 4 without
        // an action only dismisses.
        dismiss();
        if(action != null){
            action.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(action);
        } else if (option != 4) {
            if(getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Package-private factory; values set here are overridden if arguments are also attached.
     */
    static ErrorFragmentDialog getInstance(final String errorMessage, final int option){
        ErrorFragmentDialog dialog = new ErrorFragmentDialog();
        dialog.setErrorMessage(errorMessage);
        dialog.setOption(option);
        return dialog;
    }
}
