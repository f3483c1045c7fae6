/*
 * Shows and edits the stored profile settings (age, gender, symptom-search zip, email, street
 * address, city, state and direction zip), filling each field from the Settings singleton when the
 * screen opens and writing values back under the same keys. The activity itself is every listener
 * on its fields. An editor action on a field checks that one value and saves it at once. Focus
 * changes, text changes and toggle clicks record which views were touched in editedView. On the
 * back key, saveSettings walks that list and saves each touched field, and an invalid value shows
 * error dialog 1 and keeps the user on the screen.
 */
package com.beltenex.android.activity.info;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltenex.android.R;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.Util;
import com.beltenex.android.util.Validator;

import java.util.ArrayList;

public class AppSettingsActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener, View.OnKeyListener, TextWatcher, View.OnFocusChangeListener {
	
	TextView appVersion;
	
	TextView dbVersion;
	
	EditText ageText;
	
	ToggleButton maleButton;
	
	ToggleButton femaleButton;
	
	EditText symptomSettingsZip;
	
	EditText emailText;
	
	EditText addressText;
	
	EditText cityText;
	
	EditText stateText;
	
	EditText directionSettingsZip;
	
	/**
	 * Views the user has touched, in first-touch order and without duplicates; saveSettings writes
	 * settings only for views in this list.
	 */
	private ArrayList<View> editedView = new ArrayList<View>();
	
	/**
	 * The field that last gained focus. onTextChanged credits text changes to it because
	 * TextWatcher callbacks do not say which field changed.
	 */
	private View myView;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_app_settings);
        
        appVersion = findViewById(R.id.belteNexAppSettingsHeader);
        appVersion.setText("BelteNex (v" + Util.getVersionName(this, AppSettingsActivity.class) + ")");
        
        dbVersion = findViewById(R.id.belteNexAppSettingsDBVersion);
        dbVersion.setText("Database Version: " + Settings.singleton(this).getSetting("versionPref", ""));
        
        ageText = findViewById(R.id.appSettings_age_editText);
        // The same four listeners (key, editor action, text change, focus) are attached to each
        // edit text below, and all of them route to this activity.
        ageText.setOnKeyListener(this);
        ageText.setOnEditorActionListener(this);
        ageText.addTextChangedListener(this);
        ageText.setOnFocusChangeListener(this);
        
        maleButton = findViewById(R.id.appSettings_male_toggleButton);
        maleButton.setOnClickListener(this);
        
        femaleButton = findViewById(R.id.appSettings_female_toggleButton);
        femaleButton.setOnClickListener(this);
        
        symptomSettingsZip = findViewById(R.id.appSettings_zipCode_editText);
        symptomSettingsZip.setOnEditorActionListener(this);
        symptomSettingsZip.setOnKeyListener(this);
        symptomSettingsZip.addTextChangedListener(this);
        symptomSettingsZip.setOnFocusChangeListener(this);
        
        emailText = findViewById(R.id.appSettings_email_editText);
        emailText.setOnEditorActionListener(this);
        emailText.setOnKeyListener(this);
        emailText.addTextChangedListener(this);
        emailText.setOnFocusChangeListener(this);
        
        addressText = findViewById(R.id.appSettings_address_editText);
        addressText.setOnEditorActionListener(this);
        addressText.setOnKeyListener(this);
        addressText.addTextChangedListener(this);
        addressText.setOnFocusChangeListener(this);
        
        cityText = findViewById(R.id.appSettings_city_editText);
        cityText.setOnEditorActionListener(this);
        cityText.setOnKeyListener(this);
        cityText.addTextChangedListener(this);
        cityText.setOnFocusChangeListener(this);
        
        stateText = findViewById(R.id.appSettings_state_editText);
        stateText.setOnEditorActionListener(this);
        stateText.setOnKeyListener(this);
        stateText.addTextChangedListener(this);
        stateText.setOnFocusChangeListener(this);
        
        directionSettingsZip = findViewById(R.id.appSettings_zip_editText);
        directionSettingsZip.setOnEditorActionListener(this);
        directionSettingsZip.setOnKeyListener(this);
        directionSettingsZip.addTextChangedListener(this);
        directionSettingsZip.setOnFocusChangeListener(this);
        
        // Runs after the listeners are attached, so the appended text does fire onTextChanged, but
        // myView is still null here, so loading the stored values alone marks nothing as edited.
        initializeFields();
        
    }
    
    private void initializeFields() {
    	ageText.append(Settings.singleton(this).getSetting("age", ""));
    	String gender = Settings.singleton(this).getSetting("gender", "");
    	// Only "M" or "F", in either case, checks a button; any other stored value, including the
    	// "UNKNOWN" that saveSettings writes, leaves both toggles off.
    	if(gender.equalsIgnoreCase("M")) {
    		maleButton.setChecked(true);
    	} else if (gender.equalsIgnoreCase("F")) {
    		femaleButton.setChecked(true);
    	}
    	symptomSettingsZip.append(Settings.singleton(this).getSetting("zip", ""));
    	emailText.append(Settings.singleton(this).getSetting("email", ""));
    	addressText.append(Settings.singleton(this).getSetting("address", ""));
    	cityText.append(Settings.singleton(this).getSetting("city", ""));
    	stateText.append(Settings.singleton(this).getSetting("state", ""));
    	directionSettingsZip.append(Settings.singleton(this).getSetting("direction_zip", ""));
    }

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Each branch matches exactly one field by equals on the view that fired the action.
		// Unlike saveSettings, an empty age, zip, email or state fails validation here and raises
		// dialog 1 instead of clearing the setting.
		if(ageText.equals(v)) {
			String display = ageText.getText().toString();
			if(Validator.isValidUserAgeString(display)) {
				Settings.singleton(this).saveSetting("age", display);
			} else {
				showDialog(1);
			}
		} else if (symptomSettingsZip.equals(v)) {
			String display = symptomSettingsZip.getText().toString();
			if(Validator.isValidZipString(display)) {
				Settings.singleton(this).saveSetting("zip", display);
			} else {
				showDialog(1);
			}
		} else if (emailText.equals(v)) {
			String display = emailText.getText().toString();
			if(Validator.isValidEmailAddress(display)) {
				Settings.singleton(this).saveSetting("email", display);
			} else {
				showDialog(1);
			}
		} else if (addressText.equals(v)) {
			// Address and city are saved as typed, with no validation.
			Settings.singleton(this).saveSetting("address", addressText.getText().toString());
		} else if (cityText.equals(v)) {
			Settings.singleton(this).saveSetting("city", cityText.getText().toString());
		} else if (stateText.equals(v)) {
			String display = stateText.getText().toString();
			// The state check goes through a Validator instance built with this context, while the
			// age, zip and email checks are static calls.
			if(Validator.getInstance(this).isValidStateAcronym(display)) {
				Settings.singleton(this).saveSetting("state", display);
			} else {
				showDialog(1);
			}
		} else if (directionSettingsZip.equals(v)) {
			String display = directionSettingsZip.getText().toString();
			if(Validator.isValidZipString(display)) {
				Settings.singleton(this).saveSetting("direction_zip", display);
			} else {
				showDialog(1);
			}
		}
		// Returning false leaves the action unconsumed, so the editor's default handling of it
		// still runs.
		return false;
	}


	@Override
	public void onClick(View v) {
		// Marks the toggle as edited so that saveSettings writes the gender when back is pressed.
		if(!editedView.contains(v)) {
			editedView.add(v);
		}
		// Keeps the two toggles exclusive: checking one unchecks the other. Unchecking the clicked
		// toggle leaves both off, which saveSettings stores as "UNKNOWN".
		if(femaleButton.equals(v)) {
			if(femaleButton.isChecked()) {
				maleButton.setChecked(false);
			}
		} else if (maleButton.equals(v)){ 
			if(maleButton.isChecked()) {
				femaleButton.setChecked(false);
			}
		}
	}
	
	protected Dialog onCreateDialog(int id, Bundle args) {
		// A dialog built by the base class takes precedence; id 1 is the only one built here, so
		// any other id the base does not handle yields null.
		Dialog dialog = super.onCreateDialog(id, args);
		if (dialog == null) {
			switch (id) {
			case 1:
				dialog = DialogUtil.showAlertDialog("Error", "Data entered is invalid, please enter valid data", this);
				break;
			}
		}
		return dialog;
	}
	
	/** Saves every edited field; stops at the first invalid one and returns false. Empty values are accepted. */
	private boolean saveSettings() {
		boolean result = true;
		String display;
		// Fields are saved in the order they were first touched, so values written before an
		// invalid field stay written. For example, if email is touched and then age, with a valid
		// email and an age the validator rejects, the email is saved, dialog 1 shows and false is
		// returned.
		for(View v: editedView) {
			if(ageText.equals(v)) {
				display = ageText.getText().toString();
				// A blank or whitespace-only value skips validation and the untrimmed text is
				// saved, so clearing a field also clears its stored setting.
				if(display.trim().equals("") || Validator.isValidUserAgeString(display)) {
					Settings.singleton(this).saveSetting("age", display);
				} else {
					showDialog(1);
					return false;
				}
			} else if (symptomSettingsZip.equals(v)) {
				display = symptomSettingsZip.getText().toString();
				if(display.trim().equals("") || Validator.isValidZipString(display)) {
					Settings.singleton(this).saveSetting("zip", display);
				} else {
					showDialog(1);
					return false;
				}
			} else if (emailText.equals(v)) {
				display = emailText.getText().toString();
				if(display.trim().equals("") || Validator.isValidEmailAddress(display)) {
					Settings.singleton(this).saveSetting("email", display);
				} else {
					showDialog(1);
					return false;
				}
			} else if (addressText.equals(v)) {
				Settings.singleton(this).saveSetting("address", addressText.getText().toString());
			} else if (cityText.equals(v)) {
				Settings.singleton(this).saveSetting("city", cityText.getText().toString());
			} else if (stateText.equals(v)) {
				display = stateText.getText().toString();
				if(display.trim().equals("") || Validator.getInstance(this).isValidStateAcronym(display)) {
					Settings.singleton(this).saveSetting("state", display);
				} else {
					showDialog(1);
					return false;
				}
			} else if (directionSettingsZip.equals(v)) {
				display = directionSettingsZip.getText().toString();
				if(display.trim().equals("") || Validator.isValidZipString(display)) {
					Settings.singleton(this).saveSetting("direction_zip", display);
				} else {
					showDialog(1);
					return false;
				}
			} else if (femaleButton.equals(v) || maleButton.equals(v)) {
				if(femaleButton.isChecked() || maleButton.isChecked()) {
					// Male is checked first in the ternary, but onClick keeps at most one toggle
					// checked, so the order only matters if both were checked.
					Settings.singleton(this).saveSetting("gender", (maleButton.isChecked())? "M" : "F");
				} else {
					Settings.singleton(this).saveSetting("gender", "UNKNOWN");
				}
			}
		}
		return result;
	}
	
	/** The back key saves the edited fields and stays on this screen if any of them is invalid. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent   event) {
		boolean ifRespond = true;
		// Only the back key triggers a save; other keys go straight to the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ifRespond = saveSettings();
		}
		// When saving fails, the key is returned as unhandled without calling super, so the base
		// back handling is skipped.
		return ifRespond ? super.onKeyDown(keyCode, event) : false;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Key events on the edit texts are never consumed, so typed keys still reach the field.
		return false;
	}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A text change that happens before any field has gained focus is not recorded.
		if(myView != null) {
			if(!editedView.contains(myView)) {
				editedView.add(myView);
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus does not clear myView, so it keeps pointing at the last focused field until
		// another one gains focus.
		if(hasFocus) {
			myView = v;
		}
	}

	
}
