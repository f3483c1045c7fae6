/*
 * Shows a single-choice list of option strings, checks the one that matches the stored preference,
 * and on a tap passes the chosen string to EnvironmentManager.saveEnvironment and closes. The
 * array is supplied through setOptions before showing, and it is carried across recreation in the
 * saved-instance Bundle under "options".
 */
package beltenex.com.environmentswitcher;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class SwitcherDialog extends DialogFragment {

    Context context;
    String[] options;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        context = getActivity();
        // After recreation the field starts empty, so the array written in onSaveInstanceState is
        // restored here.
        if (options == null && savedInstanceState != null) {
            options = savedInstanceState.getStringArray("options");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setSingleChoiceItems(options,setSelectedOption(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EnvironmentManager.getInstance(context).saveEnvironment(options[which]);
                SwitcherDialog.this.dismiss();
            }
        });


        return builder.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("options", options);
    }

    /**
     * Copies the array, so later changes to the caller's array do not alter the list shown.
     */
    public void setOptions(String[] options_list) {
        options = new String[options_list.length];
        System.arraycopy(options_list,0,options,0,options_list.length);
    }

    //logic to show check box next to selected option
    private int setSelectedOption() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String selectedOption = sharedPreferences.getString(Constants.pref_switcher_option,"PROD");

        for (int i = 0; i< options.length; i++) {
            if (options[i].equals(selectedOption)) {
                return i;
            }
        }
        return 0;
    }
}
