/*
 * Lets the user enter age, zip and gender for the symptom checker, prefilled from Settings, and
 * saves them on submit before reopening SymptomCheckerMainActivity. The age and gender read in
 * onCreate are compared with the submitted ones, and a change clears the session's
 * bodyPartsWithSymptom. Cancel finishes, setting result code 3 when the stored age is "0" or
 * missing. Back reopens the main screen only when both an age and an M or F gender are stored.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.beltenex.android.R;
import com.beltenex.android.activity.symptom.CurrentSession;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.Util;

import java.util.HashMap;

public class SymptomCheckerSettingActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Dialog id handled in onCreateDialog.
     */
    private static final int SHOW_INAVLID_INPUT_DIALOG = 1;
    private Button submitButton;
    private Button cancelButton;
    private EditText ageEditView;
    private EditText zipEditView;
    private RadioButton femaleButton;
    private RadioButton maleButton;
    /**
     * Age read from Settings at creation. It stays -1 only when the stored age is blank, and then
     * onClick skips the age comparison.
     */
    private int age = -1;
    /**
     * The stored gender, or "N" when none is saved. On submit, any change from it clears the
     * session's body part map, including a change from "N" to a choice.
     */
    private String gender;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_symptom_checker_settings);
        configureActionBar();
        submitButton = this.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        cancelButton = this.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);
        // The default "0" parses to 0, so a missing setting gives age 0 rather than -1.
        if (!Settings.singleton(this).getSetting("age", "0").equalsIgnoreCase("")) {
            age = Integer.parseInt(Settings.singleton(this).getSetting("age", "0"));
        }

        gender = Settings.singleton(this).getSetting("gender", "N");


        ageEditView = this.findViewById(R.id.ageEditText);
        zipEditView = this.findViewById(R.id.zipEditText);

        // The age box uses "" as its default, so a missing age shows an empty field instead of 0.
        ageEditView.setText(Settings.singleton(this).getSetting("age", ""));
        zipEditView.setText(Settings.singleton(this).getSetting("zip", ""));
        ageEditView.requestFocus();

        femaleButton = findViewById(R.id.symptom_checker_settings_female_radio_button);
        maleButton = findViewById(R.id.symptom_checker_settings_male_radio_button);
        femaleButton.setOnClickListener(this);
        maleButton.setOnClickListener(this);

        // Any value other than M or F leaves both buttons unchecked, which isValid rejects.
        if (gender.equalsIgnoreCase("M")) {
            maleButton.setChecked(true);
        } else if (gender.equalsIgnoreCase("F")) {
            femaleButton.setChecked(true);
        }
    }

    private void configureActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }

    @Override
    public void onBackPressed() {
        boolean isGenderSet;
        String gender = Settings.singleton(this).getSetting("gender", "N");
        if (gender.equalsIgnoreCase("M") || gender.equalsIgnoreCase("F")) {
            isGenderSet = true;
        } else {
            isGenderSet = false;
        }
        // A missing age defaults to "0" and counts as unset. When age and gender are both set, the
        // main screen is started and this activity finished, and then the normal back handling
        // still runs.
        if (!Settings.singleton(this).getSetting("age", "0").equals("0") && isGenderSet) {
            Intent intent = new Intent(this, SymptomCheckerMainActivity.class);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendOmniturePing();
    }

    private void sendOmniturePing() {
        // Tracks the settings page only while the base class's mSavedInstanceState is null.
        // onPause clears it, so every resume after the first pause is tracked.
        if (null == mSavedInstanceState) {

            HealthToolTracking tracking = HealthToolTracking.sharedTracking();

            tracking.setCurrentSection("sc");
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("pageName", "settings");
            tracking.pageTrackingWithDictionary(data, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mSavedInstanceState = null;
    }

    @Override
    public void onClick(final View v) {
        if (submitButton.equals(v)) {
            if (isValid()) {
                // parseInt runs only after isValid passes. For example, a stored age of 30 with
                // "31" typed clears the saved body parts, and so does a stored "N" with Male
                // chosen.
                if ((age != -1 && age != Integer.parseInt(ageEditView.getText().toString())) || !(gender.equals(maleButton.isChecked() ? "M" : "F"))) {
                    CurrentSession.singleton().saveSetting("bodyPartsWithSymptom", null);
                }
                Settings.singleton(this).saveSetting("age", ageEditView.getText().toString());
                Settings.singleton(this).saveSetting("zip", zipEditView.getText().toString());
                Settings.singleton(this).saveSetting("gender", maleButton.isChecked() ? "M" : "F");

                HealthToolTracking.sharedTracking().setBeacon("sc");

                Intent intent = new Intent(this, SymptomCheckerMainActivity.class);
                // CLEAR_TOP removes any activities above an existing main screen in the task
                // before it is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                showDialog(SHOW_INAVLID_INPUT_DIALOG);
            }
        } else if (cancelButton.equals(v)) {
            if ((Settings.singleton(this).getSetting("age", "0")
                    .equals("0"))) {
                // Result code 3 is set only when the stored age is "0" or missing.
                setResult(3);
            }
            finish();
        } else if (femaleButton.equals(v)) {
            // The two buttons are kept exclusive by hand: checking one unchecks the other.
            if (femaleButton.isChecked())
                maleButton.setChecked(false);
        } else if (maleButton.equals(v)) {
            if (maleButton.isChecked())
                femaleButton.setChecked(false);
        }
    }

    @Override
    protected Dialog onCreateDialog(final int id, final Bundle args) {
        // The base class gets the first chance at the dialog, and only an id it does not handle
        // reaches the switch.
        Dialog dialog = super.onCreateDialog(id, args);
        if (dialog == null) {
            switch (id) {
                case SHOW_INAVLID_INPUT_DIALOG:
                    dialog = DialogUtil.showAlertDialog("Error", "Please Enter Valid Age and Gender", this,
                            R.string.btn_txt_continue, -1);
                    break;
            }
        }
        return dialog;
    }

    private boolean isValid() {
        // Requires a gender choice, then defers to Util.requiredFieldValidAge for the age box.
        if (!maleButton.isChecked() && !femaleButton.isChecked()) {
            return false;
        }
        return Util.requiredFieldValidAge(ageEditView);
    }
}
