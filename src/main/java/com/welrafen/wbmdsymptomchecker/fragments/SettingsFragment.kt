/*
 * Collects the user's sex and age for the symptom checker, restores them from stored settings when
 * the view is created, and pushes each change to the save callback while reporting form validity
 * to the validation callback. The sex buttons and the age field both feed saveUserSettings and
 * enableDisableAgeGenderLayout, which share mIsFemale and the age text as their source of truth. A
 * save banner shows only while the form is valid. Tapping it either updates the profile gender for
 * a logged-in user or opens registration with request code 10, and onActivityResult handles the
 * result. The callbacks must be supplied through getInstance, since nothing else sets them.
 */
package com.welrafen.wbmdsymptomchecker.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText

import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo
import com.welrafen.wbmdcommons.utils.ConfirmDialogUtil
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.callbacks.IFormValidationCallback
import com.welrafen.wbmdsymptomchecker.databinding.FragmentSettingsBinding
import com.welrafen.wbmdsymptomchecker.interfaces.ISaveSettingsCallback
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager

import kotlin.jvm.JvmStatic

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.firebase.FirebaseUserPropertiesSender
import beltenex.com.consumerauthentication.profile.ApiServicesUserProfile
import beltenex.com.consumerauthentication.profile.IProfileUpdateListener
import beltenex.com.consumerauthentication.profile.UpdateProfileService
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity
import beltenex.com.consumerauthentication.utils.SavedDataHandler

/**
 * Settings fragment for the wbmd symptom check.
 */
class SettingsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. It is later read from onResume, listeners and async callbacks, so
     * those paths expect the view to have been created first.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * Member variables
     */
    private var mMaleButton: Button? = null
    private var mFemaleButton: Button? = null
    private var mAgeEditText: EditText? = null
    private var mAdditionalInfoLink: View? = null
    private var mSaveSettingsCallback: ISaveSettingsCallback? = null
    private var mSymptomCheckSettings: SymptomCheckerUsersSettings? = null
    private var updateApiClient: ApiServicesUserProfile.RetrofitUserProfileClient? = null
    private var mFormValidationCallback: IFormValidationCallback? = null
    /**
     * Null means no sex chosen yet. While it is null, isFormValid is false and
     * toggleMaleFemaleButtons does nothing.
     */
    private var mIsFemale: Boolean? = null
    /**
     * Stays false until the first button toggle after creation or after onStop. While it is false,
     * banner visibility changes are animated.
     */
    private var isFirstTimeGenderSelected = false

    /**
     * Omniture gender action flag
     */
    private var mIsGenderActionFired = false

    /**
     * Only ever set to true, so once the fragment has been visible, later gender taps can send
     * pings.
     */
    private var mIsVisibleToUser = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        binding = FragmentSettingsBinding.inflate(layoutInflater)

        updateApiClient = context?.let { ApiServicesUserProfile().getRetrofitClient(it) }

        // Init UI variables
        mAdditionalInfoLink = binding.seeAddInfoLink
        mFemaleButton = binding.buttonFemale
        mFemaleButton?.setOnClickListener(this)
        mMaleButton = binding.buttonMale
        mMaleButton?.setOnClickListener(this)
        mAgeEditText = binding.editTextAge

        // Show additional info dialog
        mAdditionalInfoLink?.setOnClickListener { handleAdditionalInfoClicked() }

        // Moves the cursor to the end of the text on every key event. Returning false lets the
        // event continue to the field's normal handling.
        mAgeEditText?.setOnKeyListener { v, keyCode, event ->
            mAgeEditText?.text?.let { mAgeEditText?.setSelection(it.length) }
            false
        }

        // Every edit revalidates the form and saves. The setText calls in the restore path below
        // also trigger this.
        mAgeEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                enableDisableAgeGenderLayout()
                saveUserSettings()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no implementation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no implementation
            }
        })

        // Manage ui for age editText
        mAgeEditText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // Hides the keyboard once the age field loses focus.
                    hideSoftKeyBoard(mAgeEditText)
                }
            }

        // Handle enter key on keyboard
        mAgeEditText?.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideSoftKeyBoard(mAgeEditText)
                return@setOnEditorActionListener true
            }
            false
        }

        // Restore saved values from SharedPreferences
        val userSettings = SharedPreferencesManager.getUserSettings(context)

        // First Restore user gender if one exists
        if (userSettings != null) {
            // "male" selects the male button and any other non-empty value selects female.
            // callOnClick runs onClick, which styles the buttons and saves. Presetting mIsFemale
            // means the click counts as a change only if no gender ping has fired yet.
            if (StringExtensions.isNullOrEmpty(userSettings.gender).not()) {
                if (userSettings.gender == "male") {
                    if (mMaleButton != null) {
                        mIsFemale = false
                        mMaleButton?.callOnClick()
                    }
                } else {
                    if (mFemaleButton != null) {
                        mIsFemale = true
                        mFemaleButton?.callOnClick()
                    }
                }
            }

            // Then restore user age if one exists
            if (userSettings.age > 0) {
                mAgeEditText?.setText(userSettings.age.toString())
            }
        }

        // Falls back to the age from SavedDataHandler only when the stored settings gave no age.
        if (StringExtensions.isNullOrEmpty(mAgeEditText?.text?.toString())
            && SavedDataHandler.getUserAge(activity) > 0
        ) {
            loadAgeFromCache()
        }

        // The whole banner is the tap target. updateAgeAndGenderFromText decides between a profile
        // update and registration.
        binding.saveAgeGenderLayout.root.setOnClickListener {
            updateAgeAndGenderFromText()
        }

        return binding.root
    }


    private fun loadAgeFromCache() {
        val age = SavedDataHandler.getUserAge(activity)
        if (age > 0) {
            mAgeEditText?.setText(age.toString())
        } else {
            mAgeEditText?.setText("")
        }
    }

    /**
     * Handles when additional info dialog is clicked
     */
    private fun handleAdditionalInfoClicked() {
        val additionalInfoDialog = AdditionalInfoDialog.newInstance()
        // The dialog is shown only while a host activity is attached. Otherwise the call is
        // silently skipped.
        activity?.supportFragmentManager?.let {
            additionalInfoDialog.show(it, "additionalInfoDialog")
        }
    }

    /**
     * Refreshes the save age/gender banner text when resuming
     */
    override fun onResume() {
        super.onResume()

        checkVisibilityOfAgeGenderLayout()
    }

    private fun checkVisibilityOfAgeGenderLayout() {
        // A logged-out user sees the sign-in text, and a logged-in user with saved gender 0 sees
        // the sign-in-with-sex text. Other states leave the banner text as it was.
        val isLoggedIn = LogInManager.isUserLoggedIn(activity)
        if (!isLoggedIn) {
            binding.saveAgeGenderLayout.bannerText.text =
                getString(R.string.tap_to_sign_in)
        } else if (LogInManager.isUserLoggedIn(activity) && SavedDataHandler.getSavedUserGender(
                activity
            ) == 0
        ) {
            binding.saveAgeGenderLayout.bannerText.text =
                getString(R.string.tap_to_sign_in_with_sex)
        } else if (LogInManager.isUserLoggedIn(activity)) {
            SavedDataHandler.getSavedUserGender(activity)
        }
    }

    /**
     * Handles the female and male button clicks
     * @param view
     */
    override fun onClick(view: View) {
        // Both branches hide the keyboard, may send a ping, store the choice and then restyle and
        // save through toggleMaleFemaleButtons.
        if (view.id == R.id.button_female) {
            hideSoftKeyBoard(mAgeEditText)

            // Only fire omniture when the gender selection changes or was never fired
            if (mIsFemale == null || mIsFemale == false || !mIsGenderActionFired) {
                mIsGenderActionFired = true
                if (mIsVisibleToUser) sendOmnitureActionPing(
                    "sc-gender",
                    "female",
                    "4117",
                    "symptom checker"
                )
            }
            mIsFemale = true
            toggleMaleFemaleButtons()
        } else if (view.id == R.id.button_male) {
            hideSoftKeyBoard(mAgeEditText)

            // Only fire omniture when the gender selection changes or was never fired
            if (mIsFemale == null || mIsFemale == true || !mIsGenderActionFired) {
                mIsGenderActionFired = true
                if (mIsVisibleToUser) sendOmnitureActionPing(
                    "sc-gender",
                    "male",
                    "4117",
                    "symptom checker"
                )
            }
            mIsFemale = false
            toggleMaleFemaleButtons()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A false hint is ignored, so visibility is never cleared here.
        if (isVisibleToUser) mIsVisibleToUser = isVisibleToUser
    }

    /**
     * Female gives the right pill the selected style; male gives the left pill the selected style,
     * and the other pill goes to the not-selected style. The banner update runs before the flag is
     * set, so the first toggle still animates and later toggles do not.
     */
    private fun toggleMaleFemaleButtons() {
        if (mIsFemale != null) {
            if (mIsFemale!!) {
                mFemaleButton?.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.right_pill_button))
                mFemaleButton?.setTextColor(resources.getColor(R.color.white))
                mMaleButton?.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.left_pill_button_not_selected))
                mMaleButton?.setTextColor(resources.getColor(R.color.slightlyTransparentNavy))
            } else {
                mFemaleButton?.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.right_pill_button_not_selected))
                mFemaleButton?.setTextColor(resources.getColor(R.color.slightlyTransparentNavy))
                mMaleButton?.setBackgroundDrawable(resources.getDrawable(R.drawable.left_pill_button))
                mMaleButton?.setTextColor(resources.getColor(R.color.white))
            }
            saveUserSettings()
            enableDisableAgeGenderLayout()
            isFirstTimeGenderSelected = true
        }
    }

    /**
     * Passes user settings to the save callback and reports form validity
     */
    private fun saveUserSettings() {
        // Re-reads the stored settings each time, so fields not edited here keep their stored
        // values. If none are stored, the assignments below are skipped and null is passed to the
        // callback.
        mSymptomCheckSettings = SharedPreferencesManager.getUserSettings(context)
        val age: Int
        // A blank field gives -1, as does text that is not an integer: "abc" throws and yields -1,
        // while "12" yields 12.
        age = try {
            if (StringExtensions.isNotEmpty(mAgeEditText?.text.toString())) mAgeEditText?.text.toString()
                .toInt() else -1
        } catch (e: Exception) {
            Log.e(TAG, e.message!!)
            -1
        }
        mSymptomCheckSettings?.age = age
        var gender: String? = null
        // The stored gender is overwritten only when a button has been chosen; otherwise the
        // stored value is kept.
        if (mIsFemale != null) {
            gender = if (mIsFemale!!) "female" else "male"
            mSymptomCheckSettings?.gender = gender
        }

        mSaveSettingsCallback?.saveSettings(
            mSymptomCheckSettings,
            true
        )

        // Check for valid form
        if (mFormValidationCallback != null) {
            // Validity is reported after every save, so the callback sees each change to age or
            // sex.
            if (isFormValid) {
                mFormValidationCallback?.onIsValid()
            } else {
                mFormValidationCallback?.onIsNotValid()
            }
        }
    }

    // Valid when a gender is selected and the age is a positive number
    private val isFormValid: Boolean
        get() {
            // Requires a chosen sex and an age text that parses to a positive integer. "35"
            // passes, "0" fails, and "" throws and fails.
            if (mIsFemale == null) return false

            return try {
                mAgeEditText?.text.toString().toInt() > 0
            } catch (e: Exception) {
                Log.e(TAG, e.message!!)
                false
            }
        }

    /**
     * The banner is visible exactly when the form is valid. Before the first toggle, every call
     * starts a fade even if the visibility did not change.
     */
    private fun enableDisableAgeGenderLayout() {
        binding.saveAgeGenderLayout.root.visibility =
            if (isFormValid) View.VISIBLE else View.GONE
        if (!isFirstTimeGenderSelected) {
            if (binding.saveAgeGenderLayout.root.visibility == View.VISIBLE) {
                val fadeInAnim =
                    AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
                binding.saveAgeGenderLayout.root.startAnimation(fadeInAnim)
            } else if (binding.saveAgeGenderLayout.root.visibility == View.GONE) {
                val fadeOutAnim =
                    AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)
                binding.saveAgeGenderLayout.root.startAnimation(fadeOutAnim)
            }
        }
    }

    private fun updateAgeAndGenderFromText() {
        if (LogInManager.isUserLoggedIn(activity)) {
            // 1 = male, 2 = female, 0 = unknown
            var genderValue = 0
            // Reads the gender last loaded by saveUserSettings, ignoring case. A null settings
            // object or a null gender leaves the value at 0.
            if (mSymptomCheckSettings?.gender.equals("male", true)) {
                genderValue = 1
            } else if (mSymptomCheckSettings?.gender.equals("female", true)) {
                genderValue = 2
            }
            updateGender(genderValue)
        } else {
            createAccount()
        }
    }

    private fun updateGender(genderValue: Int) {
        // requireActivity throws if the fragment is not attached. The activity is captured so the
        // property send after success still has a context when the fragment has been removed.
        val hostActivity = requireActivity()
        UpdateProfileService.updateGender(
            hostActivity,
            genderValue,
            object : IProfileUpdateListener {
                override fun onProfileUpdateSuccess() {
                    // UI updates and the dialog run only while the fragment is still added,
                    // because the update completes asynchronously.
                    if (isAdded) {
                        checkVisibilityOfAgeGenderLayout()
                        handleYellowBarVisibility()
                        showThankYouDialog()
                    }
                    FirebaseUserPropertiesSender.sendFirebasePropertyHasGender(hostActivity)
                }

                override fun onProfileUpdateFailure(throwable: Throwable?) {
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            TAG,
            "onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data"
        )
        // A successful login from this screen with no saved gender prompts the user to save their
        // sex. Otherwise, request code 10 (the registration started by createAccount) shows the
        // thank-you dialog. Either way the banner is rechecked.
        if (resultCode == Activity.RESULT_OK) {
            val successfullyLoggedInFromSC =
                data?.getBooleanExtra("login_success_from_sc", false) == true
                        && SavedDataHandler.getSavedUserGender(activity) == 0

            if (successfullyLoggedInFromSC) {
                showSuccessAndCompleteGenderDialog()
            } else if (requestCode == 10) {
                showThankYouDialog()
            }
            handleYellowBarVisibility()
        }
    }

    private fun handleYellowBarVisibility() {
        // Only hides the banner, once the user is logged in with a non-zero saved gender. It never
        // makes the banner visible.
        if (LogInManager.isUserLoggedIn(activity) && SavedDataHandler.getSavedUserGender(activity) != 0) {
            binding.saveAgeGenderLayout.root.visibility = View.GONE
        }
    }

    private fun showSuccessAndCompleteGenderDialog() {
        // Built and shown only while a host activity is attached; without one, no dialog appears.
        val successDialog = activity?.let {
            ConfirmDialogUtil(
                it,
                getString(R.string.your_signed_in),
                getString(R.string.save_your_sex_to_complete_your_profile),
                ""
            )
        }
        val supportFragmentManager = activity?.supportFragmentManager
        if (supportFragmentManager != null && successDialog != null) {
            successDialog.show(supportFragmentManager, "successDialog")
        }
    }

    private fun showThankYouDialog() {
        // Shown after a profile update succeeds or after registration returns with request code
        // 10.
        val confirmDialog = activity?.let {
            ConfirmDialogUtil(
                it,
                getString(R.string.thank_you),
                getString(R.string.your_information_saved_to_profile),
                getString(R.string.got_it)
            )
        }
        val supportFragmentManager = activity?.supportFragmentManager
        if (supportFragmentManager != null && confirmDialog != null) {
            confirmDialog.show(supportFragmentManager, "confirmDialog")
        }
    }

    private fun createAccount() {
        // The gender may be null if no settings were loaded yet. It is passed as-is to the
        // registration screen.
        val gender = mSymptomCheckSettings?.gender
        OmnitureLinkRepo.saveRegLink("sc")
        val intent = Intent(context, RegisterActivity::class.java)
        intent.putExtra(
            getString(beltenex.com.consumerauthentication.R.string.create_account_extra_navigated_from),
            false
        )
        intent.putExtra(
            getString(beltenex.com.consumerauthentication.R.string.create_account_extra_navigated_from_sc),
            true
        )
        intent.putExtra(
            getString(beltenex.com.consumerauthentication.R.string.create_account_extra_gender_from_sc),
            gender
        )
        // Request code 10 must match the check in onActivityResult for the thank-you dialog to
        // appear.
        startActivityForResult(intent, 10)
    }

    override fun onStop() {
        super.onStop()
        // Resetting here makes the banner animate again the next time the fragment starts.
        isFirstTimeGenderSelected = false
    }

    companion object {
        private val TAG = "SettingsFragment"

        /**
         * Callbacks are held only in fields, not in arguments. A null callback simply skips saving
         * or the validity report.
         */
        @JvmStatic
        fun getInstance(
            formValidationCallback: IFormValidationCallback?,
            saveSettingsCallback: ISaveSettingsCallback?
        ): SettingsFragment {
            val settingsFragment = SettingsFragment()
            settingsFragment.mFormValidationCallback = formValidationCallback
            settingsFragment.mSaveSettingsCallback = saveSettingsCallback
            return settingsFragment
        }
    }
}
