/*
 * Shows a fixed-size, non-cancelable dialog that collects the user's gender and age for the
 * symptom checker, and enables Continue only when both are filled in. It pre-fills the form from
 * stored preferences, or else from the logged-in profile. On Continue it saves the values, either
 * through the callbacks given to getInstance or directly to preferences, and then notifies the
 * host activity. Gender choice lives in a three-state field and age lives in the text field;
 * isFormValid reads both to drive the button state and the validation callback. onActivityCreated
 * must register listeners before it fills values, because pre-filling works by simulating clicks
 * and text edits.
 */
package com.welrafen.wbmdsymptomchecker.fragments;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity;
import com.welrafen.wbmdsymptomchecker.callbacks.IFormValidationCallback;
import com.welrafen.wbmdsymptomchecker.databinding.FragmentSettingsDialogBinding;
import com.welrafen.wbmdsymptomchecker.interfaces.ISaveSettingsCallback;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetric;
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;
import com.welrafen.wbmdsymptomchecker.utils.AppUtil;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import java.util.HashMap;
import java.util.Map;

import beltenex.com.consumerauthentication.utils.SavedDataHandler;

/**
 * The host context must implement SettingsCompletedListener, or onAttach throws.
 */
public class SettingsFragmentDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = SettingsFragmentDialog.class.getSimpleName();

    /**
     * Reloaded from preferences on every save, then overwritten with the form's current values.
     */
    private SymptomCheckerUsersSettings mSymptomCheckSettings;

    private Button mFemaleButton, mMaleButton;
    private View mAdditionalInfoLink;
    private EditText mAgeEditText;

    /**
     * Null means no gender picked yet, and isFormValid stays false until a button sets it.
     */
    private Boolean mIsFemale = null;
    /**
     * Makes the first gender action send a ping even if it re-selects the gender already stored in
     * mIsFemale.
     */
    private boolean mIsGenderActionFired = false;
    /**
     * Gates the gender pings; it only ever becomes true, in setUserVisibleHint.
     */
    private boolean mIsVisibleToUser;
    /**
     * Picks what the close icon does and whether onResume sends the settings page view.
     */
    private boolean mIsLaunchedFromSettingsGear = false;

    /**
     * When both callbacks are null, saveUserSettings writes to preferences itself.
     */
    private ISaveSettingsCallback mSaveSettingsCallback;
    private IFormValidationCallback mFormValidationCallback;

    private SettingsCompletedListener mListener;

    public interface SettingsCompletedListener {
        void OnSettingsCompleted();
    }

    private FragmentSettingsDialogBinding dialogBinding;

    /**
     * The callbacks and flag are kept only in fields, not in the argument bundle, so an instance
     * the framework recreates through the no-arg constructor has null callbacks and a false flag.
     */
    public static SettingsFragmentDialog getInstance(IFormValidationCallback formValidationCallback, ISaveSettingsCallback saveSettingsCallback, boolean isLaunchedFromSettingsGear) {
        SettingsFragmentDialog f = new SettingsFragmentDialog();
        f.mFormValidationCallback = formValidationCallback;
        f.mSaveSettingsCallback = saveSettingsCallback;
        f.mIsLaunchedFromSettingsGear = isLaunchedFromSettingsGear;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is 90% of the screen width, e.g. 1080 px gives 972. Height is 442 dp converted to
        // pixels, and it is set in onStart because the dialog window exists by then.
        int width = (int) (metrics.widthPixels * 0.90);
        int height = (int) (ImproveResultsFragment.convertDpToPixel(getActivity(), 442));
        getDialog().getWindow().setLayout(width, height);
        // The back key and outside taps do not dismiss the dialog; only Continue or the close icon
        // end it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // attachToRoot is false because the DialogFragment adds the returned root view itself.
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_dialog, container, false);

        mAdditionalInfoLink = dialogBinding.seeAddInfoLink;
        mFemaleButton = dialogBinding.buttonFemale;
        mMaleButton = dialogBinding.buttonMale;
        mAgeEditText = dialogBinding.editTextAge;

        return dialogBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners must exist first: setGenderField works through callOnClick, which reaches
        // onClick only if it is registered, and setAgeField fires the TextWatcher that updates
        // Continue.
        setListeners();
        setAgeAndGenderValues();
        // Covers the case where nothing was pre-filled, so Continue starts disabled.
        checkContinueButtonVisibility();
    }

    private void setAgeAndGenderValues() {
        SymptomCheckerUsersSettings storedUserSettings = SharedPreferencesManager.getUserSettings(getContext());

        // Falls back to the profile when there are no stored settings, the stored gender is empty,
        // or the age is the -1 "unset" value.
        if (storedUserSettings == null || storedUserSettings.getGender().isEmpty() || storedUserSettings.getAge() == -1) {
            if (AppUtil.checkIfGenderAvailableForLoggedInUser(getActivity())) {
                String gender = AppUtil.getGenderString(getActivity());
                int age = SavedDataHandler.getUserAge(getActivity());
                setGenderField(gender);
                setAgeField(age);
                AppUtil.saveUserSettingsFromProfile(getActivity());
                // Runs after the fields are filled, so it saves the profile values and notifies
                // the callbacks at once.
                saveUserSettings();
            }
        } else {
            if (!StringExtensions.isNullOrEmpty(storedUserSettings.getGender())) {
                setGenderField(storedUserSettings.getGender());
            }

            // Only positive ages are shown; a stored 0 leaves the age field empty.
            if (storedUserSettings.getAge() > 0) {
                setAgeField(storedUserSettings.getAge());
            }
        }
    }

    private void setGenderField(String gender) {
        // The match is exact and case-sensitive, so any other string, e.g. "Male" or "", selects
        // female.
        if (gender.equals("male")) {
            setMaleButton();
        } else {
            setFemaleButton();
        }
    }

    private void setAgeField(int age) {
        if (mAgeEditText != null) {
            mAgeEditText.setText(String.valueOf(age));
        }
    }

    private void setFemaleButton() {
        if (mFemaleButton != null) {
            // Set before the simulated click, so onClick sees this gender as already chosen and
            // pings only if no gender action has fired yet.
            mIsFemale = true;
            mFemaleButton.callOnClick();
        }
    }

    private void setMaleButton() {
        if (mMaleButton != null) {
            mIsFemale = false;
            mMaleButton.callOnClick();
        }
    }

    private void setListeners() {
        mFemaleButton.setOnClickListener(this);
        mMaleButton.setOnClickListener(this);

        dialogBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OmnitureMetricBuilder.setDefferedModule("sc-start", "continue");

                // saveUserSettings runs after dismiss and still reads the view fields, which keep
                // their values.
                dismiss();
                saveUserSettings();
                if (isFormValid()) {
                    // The options menu is rebuilt only for a complete form; the listener is
                    // notified either way.
                    getActivity().invalidateOptionsMenu();
                }
                if (mListener != null) {
                    mListener.OnSettingsCompleted();
                }
            }
        });

        dialogBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from the settings gear, close only dismisses. Otherwise it finishes the
                // host activity and leaves the symptom checker.
                if (mIsLaunchedFromSettingsGear) {
                    OmnitureMetricBuilder.setDefferedModule("sc-start", "close-info");
                    dismiss();
                } else {
                    OmnitureMetricBuilder.setDefferedModule("sc-exit", null);
                    getActivity().finish();
                }
            }
        });

        mAdditionalInfoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAdditionalInfoClicked();
                // The page pair comes from static fields on SymptomCheckerActivity.
                sendOmniturePingByPage(SymptomCheckerActivity.mCurrentPage, SymptomCheckerActivity.mLastPage, "sc-read-more", "");
            }
        });

        mAgeEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key events reach this listener before the text changes, so the caret moves to
                // the end and typed digits are appended there. Returning false lets normal key
                // handling go on.
                mAgeEditText.setSelection(mAgeEditText.getText().length());
                return false;
            }
        });

        mAgeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit, including the setText done while pre-filling.
                checkContinueButtonVisibility();
            }
        });

        mAgeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideSoftKeyBoard(mAgeEditText);
                }
            }
        });

        mAgeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only events that carry an ENTER key code are consumed. An IME action that
                // arrives with a null event returns false and gets the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    hideSoftKeyBoard(mAgeEditText);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Example: female chosen and text "35" enables the button and colors it blue; with empty text
     * it is disabled and colored with the disabled color. The cast requires the layout to give the
     * button a GradientDrawable background.
     */
    public void checkContinueButtonVisibility() {
        dialogBinding.buttonContinue.setEnabled(isFormValid());

        ((GradientDrawable)dialogBinding.buttonContinue.getBackground()).setColor(getResources().getColor( isFormValid() ? R.color.webmdblue:R.color.color_disabled_symptom_checker_continue));
    }

    private void handleAdditionalInfoClicked() {
        //Displays additional information in a dialog
        AdditionalInfoDialog additionalInfo = AdditionalInfoDialog.newInstance();
        FragmentManager fm = getFragmentManager();
        // Shown through this dialog's own fragment manager, on top of the settings dialog.
        additionalInfo.show(fm, "additionalInfoDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The settings page view is sent only on the gear path, once each time the dialog resumes.
        if (mIsLaunchedFromSettingsGear) {
            sendOmniturePing();
        }
    }

    /**
     * Assigns clicks on buttons to be used to set the male/female selection
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_female) {
            hideSoftKeyBoard(mAgeEditText);
            // A female tap pings when no gender is set, when switching from male, or on the first
            // gender action. Example: null to female pings, male to female pings, and a second
            // female tap after that does not.
            if (mIsFemale == null || !mIsFemale || !mIsGenderActionFired) {
                mIsGenderActionFired = true;
                if (mIsVisibleToUser) {
                    sendOmnitureActionPing("sc-gender", "female", "4117", "symptom checker");
                }
            }
            mIsFemale = true;
            toggleMaleFemaleButtons();
        }
        else if (v.getId() == R.id.button_male) {
            hideSoftKeyBoard(mAgeEditText);
            // Mirrors the female rule: it pings on no gender, on switching from female, or on the
            // first action.
            if (mIsFemale == null || mIsFemale || !mIsGenderActionFired) {
                mIsGenderActionFired = true;
                if (mIsVisibleToUser) {
                    sendOmnitureActionPing("sc-gender", "male", "4117", "symptom checker");
                }
            }
            mIsFemale = false;
            toggleMaleFemaleButtons();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint is ignored, so once visible the flag never goes back to false.
        if (isVisibleToUser)
            mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Used to set the style of male/female buttons to indicate that they are toggleable
     */
    private void toggleMaleFemaleButtons() {
        // Nothing is styled while no gender is chosen; after styling, the Continue state is
        // re-checked because a gender may have just become valid.
        if (mIsFemale != null) {
            if (mIsFemale) {
                mFemaleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_pill_button));
                mFemaleButton.setTextColor(getResources().getColor(R.color.white));
                mMaleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_pill_button_not_selected));
                mMaleButton.setTextColor(getResources().getColor(R.color.slightlyTransparentNavy));

            } else {
                mFemaleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_pill_button_not_selected));
                mFemaleButton.setTextColor(getResources().getColor(R.color.slightlyTransparentNavy));
                mMaleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_pill_button));
                mMaleButton.setTextColor(getResources().getColor(R.color.white));
            }
            checkContinueButtonVisibility();
        }
    }

    /**
     * Persists the user's settings and runs callbacks that let other elements of the screen know
     * when the data has been persisted.
     */
    private void saveUserSettings() {
        // Starting from the stored model keeps any values this form does not edit.
        mSymptomCheckSettings = SharedPreferencesManager.getUserSettings(getContext());
        if (mSymptomCheckSettings == null) {
            mSymptomCheckSettings = new SymptomCheckerUsersSettings("", -1);
        }

        // Age stays -1 for empty or unparseable text. For example, "abc" or a number beyond int
        // range throws NumberFormatException, which is logged.
        int age = -1;
        try {
            if (StringExtensions.isNotEmpty(mAgeEditText.getText().toString())) {
                age = Integer.parseInt(mAgeEditText.getText().toString());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        mSymptomCheckSettings.setAge(age);

        // With no gender picked, the stored gender is left as it was.
        if (mIsFemale != null) {
            String gender;
            if (mIsFemale) {
                gender = "female";
            } else {
                gender = "male";
            }
            mSymptomCheckSettings.setGender(gender);
        }

        // Persist directly only when no callback handles the settings
        if (mSaveSettingsCallback == null && mFormValidationCallback == null) {
            SharedPreferencesManager.saveUserSettings(getActivity(), mSymptomCheckSettings);
        }

        if (mSaveSettingsCallback != null) {
            // The callback receives the model and a false flag; the flag's meaning is set by the
            // implementer.
            mSaveSettingsCallback.saveSettings(mSymptomCheckSettings, false);
        }
        if (mFormValidationCallback != null) {
            // Reports the current form state, so a save with missing fields still reaches
            // onIsNotValid.
            if (isFormValid()) {
                mFormValidationCallback.onIsValid();
            } else {
                mFormValidationCallback.onIsNotValid();
            }
        }
    }

    /**
     * Returns whether or not the form is "complete" - i.e. the user has selected their gender and
     * entered their age
     */
    private boolean isFormValid() {
        // Needs a chosen gender and parseable, non-negative age text. "0" passes; empty text
        // throws NumberFormatException and fails.
        if (mIsFemale == null) {
            return false;
        }
        int age;
        try {
            age = Integer.parseInt(mAgeEditText.getText().toString());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        }
        if (age < 0) {
            return false;
        }
        return true;

    }

    /**
     * The topic and business reference are added only when non-empty; the page name and the module
     * both use the last sent page.
     */
    protected void sendOmnitureActionPing(String action, String mLink, String topicId, String businessRefence) {
        Map<String, String> data = new HashMap<>();
        data.put("wapp.section", "sc");

        if (!StringExtensions.isNullOrEmpty(topicId)) {
            data.put("wapp.topic", topicId);
        }
        if (!StringExtensions.isNullOrEmpty(businessRefence)) {
            data.put("wapp.busref", businessRefence);
        }

        // Page name is built from the last sent page, e.g. "sc/info" becomes "beltenex.com/sc/info/".
        data.put("&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + "/");
        WBMDOmnitureModule module = new WBMDOmnitureModule(action, mLink, WBMDOmnitureManager.shared.getLastSentPage());
        module.setProperties(data);
        WBMDOmnitureManager.sendModuleAction(module);
    }

    private void sendOmniturePing() {
        OmnitureMetricBuilder.sendPageView("sc/info", "sc", "sc-settings-tap", null, null);
    }

    protected void sendOmniturePingByPage(int destPage, Integer lastPage, String action, String results) {
        // Read before sending, so the module refers to the page that was current before this page
        // view.
        String lastMetricPage = WBMDOmnitureManager.shared.getLastSentPage();

        OmnitureMetric metric = OmnitureMetricBuilder.buildPageView(destPage, lastPage, false, action);
        WBMDOmnitureManager.sendPageView(metric.getPageName(), metric.getData(), new WBMDOmnitureModule(action, results, lastMetricPage));
    }

    protected void hideSoftKeyBoard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is accepting text and a view supplies the window token.
        if (inputMethodManager.isAcceptingText() && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time, with a message that
        // names the activity.
        try {
            mListener = (SettingsCompletedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement SettingsCompletedListener");
        }
    }
}
