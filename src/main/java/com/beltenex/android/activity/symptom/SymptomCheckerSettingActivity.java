/*
 * Collects the user's age, zip code and gender for the symptom checker, prefills the form from
 * stored settings, and writes the values back when the user submits. onCreate copies the stored
 * "age", "zip" and "gender" values into the fields and the two toggles. onClick keeps the toggles
 * exclusive. On submit it validates through isValid, clears the session's chosen body-part
 * symptoms if age or gender changed, saves the settings and opens the main checker screen. Back
 * and cancel choose their exit path by whether a saved profile already exists.
 */
package com.beltenex.android.activity.symptom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.Tracking;
import com.beltenex.android.util.Util;

import java.util.Hashtable;

public class SymptomCheckerSettingActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Dialog id passed to showDialog and matched in onCreateDialog; the logo dialog uses the
     * literal id 2 instead.
     */
    private static final int SHOW_INAVLID_INPUT_DIALOG = 1;
    private EditText ageEditView;
    private EditText zipEditView;
    /**
     * -1 means no stored age was parsed, and the change check in onClick then skips the age
     * comparison.
     */
    private int age = -1;
    /**
     * Gender as stored when the screen opened: "M", "F", or the default "N" when nothing is saved.
     */
    private String gender;
    private Button submit;
    private Button cancel;
    private ToggleButton femaleToggle;
    private ToggleButton maleToggle;
    private RelativeLayout logoLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_checker_settings_older);
        submit = findViewById(R.id.submitButton);
        submit.setOnClickListener(this);
        cancel = findViewById(R.id.cancelButton);
        cancel.setOnClickListener(this);
        // Parses only a non-empty stored value; when the setting is absent the default "0" is
        // parsed, so age becomes 0, not -1. Example: stored "42" gives age 42.
        if (!Settings.singleton(this).getSetting("age", "0").equalsIgnoreCase(""))
            age = Integer.parseInt(Settings.singleton(this).getSetting("age", "0"));
        gender = Settings.singleton(this).getSetting("gender", "N");
        ageEditView = findViewById(R.id.ageEditText);
        // Unlike the parse above, the field defaults to an empty string, so a missing age shows as
        // a blank box.
        ageEditView.setText(Settings.singleton(this).getSetting("age", ""));
        zipEditView = findViewById(R.id.zipEditText);
        zipEditView.setText(Settings.singleton(this).getSetting("zip", ""));
        femaleToggle = findViewById(R.id.female_toggleButton);
        maleToggle = findViewById(R.id.male_toggleButton);
        femaleToggle.setOnClickListener(this);
        maleToggle.setOnClickListener(this);
        // With "N" or any other stored value, neither toggle starts checked, so the user must
        // choose one before isValid passes.
        if (gender.equalsIgnoreCase("M")) {
            maleToggle.setChecked(true);
        } else if (gender.equalsIgnoreCase("F")) {
            femaleToggle.setChecked(true);
        }
        logoLayout = findViewById(R.id.RelativeLogoLayout);
        logoLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Hashtable<String, Object> args = new Hashtable<String, Object>();
        args.put("pageName", "webmdandroid/sc-profile");
        args.put("prop5", "a-sc");
        args.put("prop6", "a-sc");
        Tracking.getInstance(this).OmnitureTracking(args);
    }

    @Override
    public void onBackPressed() {
        // This local shadows the field and reads the saved value, not the current toggle state.
        String gender = Settings.singleton(this).getSetting("gender", "N");
        boolean isGenderSet = false;
        if (gender.equalsIgnoreCase("M") || gender.equalsIgnoreCase("F")) {
            isGenderSet = true;
        }
        // Only a saved profile with a non-"0" age and an M or F gender sends back to the main
        // screen; otherwise back behaves as usual.
        if (!Settings.singleton(this).getSetting("age", "0").equals("0") && isGenderSet) {
            Intent intent = new Intent(this, SymptomCheckerMainActivity.class);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (submit.equals(v)) {
            if (isValid()) {
                // Compares stored age with typed age, and stored gender with the toggle; any
                // difference drops "bodyPartsWithSymptom" so selections made for the old profile
                // do not carry over. Example: stored 30, typed 31, so it is cleared. A stored "N"
                // always counts as a change.
                if ((age != -1 && age != Integer.parseInt(ageEditView.getText().toString())) || !gender.equals(maleToggle.isChecked() ? "M" : "F")) {
                    CurrentSession.singleton().saveSetting("bodyPartsWithSymptom", null);
                }
                Settings.singleton(this).saveSetting("age", ageEditView.getText().toString());
                Settings.singleton(this).saveSetting("zip", zipEditView.getText().toString());
                // isValid has already ensured that one toggle is checked, so an unchecked male
                // toggle means female.
                Settings.singleton(this).saveSetting("gender", maleToggle.isChecked() ? "M" : "F");
                Intent intent = new Intent(this, SymptomCheckerMainActivity.class);
                startActivity(intent);
                finish();
            } else {
                showDialog(SHOW_INAVLID_INPUT_DIALOG);
            }
        } else if (cancel.equals(v)) {
            // Result code 3 tells the caller that no profile has been saved yet, because the
            // stored age is still "0" or missing.
            if (Settings.singleton(this).getSetting("age", "0").equals("0"))
                setResult(3);
            finish();
        } else if (logoLayout.equals(v)) {
            showDialog(2);
        } else if (femaleToggle.equals(v)) {
            // Checking one toggle unchecks the other; unchecking a toggle can leave both off,
            // which isValid then rejects.
            if (femaleToggle.isChecked())
                maleToggle.setChecked(false);
        } else if (maleToggle.equals(v)) {
            if (maleToggle.isChecked())
                femaleToggle.setChecked(false);
        }
    }

    /**
     * No-op; the toggles are handled through click listeners in onClick instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // The base class gets the first chance to build the dialog; only ids it returns null for
        // reach the switch below.
        Dialog dialog = super.onCreateDialog(id, args);
        if (dialog != null) {
            return dialog;
        }
        switch (id) {
            case SHOW_INAVLID_INPUT_DIALOG:
                dialog = DialogUtil.showAlertDialog("Error", "Please Enter Valid Age and Gender", this, R.string.btn_txt_continue, -1);
                break;
            case 2:
                LayoutInflater inflater = (LayoutInflater) getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(R.layout.layout_dialog, null);
                dialog = new BelteNexDialog.Builder(this).create("sc-profile");
                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * Requires a gender choice first, then delegates the age rule to Util.requiredFieldValidAge on
     * the field's contents.
     */
    private boolean isValid() {
        if (!maleToggle.isChecked() && !femaleToggle.isChecked()) {
            return false;
        }
        return Util.requiredFieldValidAge(ageEditView);
    }

}
