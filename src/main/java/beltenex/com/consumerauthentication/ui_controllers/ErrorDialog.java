/*
 * Dialog fragment that shows an optional title and a message with a single OK button. Callers
 * configure it through the setters before show(), and the fields are read only when onCreateDialog
 * builds the dialog. The go-back flag decides whether OK just dismisses the dialog or forwards a
 * back press to the hosting activity.
 */
package beltenex.com.consumerauthentication.ui_controllers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Util;

public class ErrorDialog extends DialogFragment {

    private String errorMsg = "";
    private String title = "";
     boolean isGoBack=false;

    public void show(FragmentManager fragManager, String fragTitle) {
        try {

            FragmentTransaction transation = fragManager.beginTransaction();
            transation.add(this, fragTitle);
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state, where a plain commit would throw; the fragment may then be lost if state is
            // restored.
            transation.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Trace.d("ErrorDialog", "Exception", e.getMessage());
            Util.logNonFatalError(e, 0, errorMsg);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // A null or empty title is skipped, but the message is set whenever it is non-null, even
        // if it is empty.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }

        if (errorMsg != null) {
            builder.setMessage(errorMsg);
        }

       builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       // On this path the dialog is not dismissed directly; what happens next
                       // depends on the host activity's back handling.
                       if(isGoBack)
                       {
                           getActivity().onBackPressed();
                       }else{
                           dismiss();
                       }

                    }
                });

        return builder.create();
    }

    public void setErrorMsg(String error) {
        errorMsg = error;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setGoBack(boolean isBack){
        isGoBack = isBack;
    }
}
