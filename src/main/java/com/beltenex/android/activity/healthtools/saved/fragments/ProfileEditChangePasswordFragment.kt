/*
 * Runs the change-password screen, which has current, new and confirm fields with live checks, a
 * Save button and analytics calls. Text watchers pass each edit to onNewPasswordValidation or
 * onConfirmPasswordChanged. Those methods store the text in the newPassword and confirmPassword
 * fields, update the check rows and call shouldEnableButton, which enables Save only when the new
 * password passes DataValidator and equals the confirmation. Save sends the current and new field
 * text to viewModel.updateUserPassword. The result comes back through onSavedSuccessfully, which
 * sends deferred analytics, or through onErrorSavePass, which shows the wrong-password row until
 * the current field is edited again.
 */
package com.beltenex.android.activity.healthtools.saved.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.beltenex.android.R
import com.beltenex.android.databinding.FragmentProfileEditChangePasswordBinding
import com.beltenex.android.databinding.LayoutEditPasswordFieldBinding
import com.beltenex.android.databinding.LayoutEditProfilePasswordValidationViewBinding
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import beltenex.com.consumerauthentication.data_validation.DataValidator

class ProfileEditChangePasswordFragment : BaseEditUserFieldFragment() {
    private lateinit var binding: FragmentProfileEditChangePasswordBinding

    /**
     * Each flag starts false, which means masked, and its eye icon flips it before passing it to
     * modifyPasswordVisibilty.
     */
    var showOldPassword : Boolean = false
    var showNewPassword : Boolean = false
    var showConfrimPassword : Boolean = false

    /**
     * These are filled in by the text watchers; shouldEnableButton compares newPassword with
     * confirmPassword, and Save overwrites newPassword and oldPassword with the fields' current
     * text.
     */
    private var oldPassword : String = ""
    private var newPassword : String = ""
    private var confirmPassword : String = ""

    /**
     * Used as the page name for page views, as the page of every analytics module this fragment
     * builds, and returned by getPageName.
     */
    private val pageName = "edit-profile/password"

    override fun toolbarTitle(): String {
        return "Password"
    }

    override fun toolbarIcon(): Int {
        return R.drawable.ic_close
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileEditChangePasswordBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Hints and listeners are set up before initValidations hides the wrong-password and mismatch
     * rows; the watchers only fire on later edits, so the rows keep this initial state until the
     * user types.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initHints()
        setTextListener()
        setButtonListener()
        initValidations()
        forgotPasswordListener()
    }

    private fun initHints() {
        binding.fragmentEditPasswordOldPassword.passInputLayout.hint =
            "Enter current password"

        binding.fragmentEditPasswordNewPassword.passInputLayout.hint =
            "Enter new password"

        binding.fragmentEditPasswordConfirmPassword.passInputLayout.hint =
            "Confirm new password"
    }

    private fun initValidations() {
        binding.apply {
            fragmentEditPasswordValidationAlfanumeric.editPassValidationText.text =
                getString(R.string.profile_password_validation_length)

            fragmentEditPassWrongPassword.editPassValidationText.text =
                getString(R.string.R_string_profile_pass_inccoreect_password)

            // INVISIBLE rather than GONE keeps the row's space in the layout, so showing it later
            // does not shift the fields.
            fragmentEditPassWrongPassword.root.visibility = View.INVISIBLE

            fragmentEditPassDontMatch.root.visibility = View.INVISIBLE
        }
    }

    private fun forgotPasswordListener() {
        // Opens the reset page through ACTION_VIEW in whatever app handles the URI, then reports a
        // forgot-password module action with the profile section property.
        binding.fragmentEditPasswordForgotPassword.setOnClickListener {
            val url = "https://accounts.example/password-reset"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = (Uri.parse(url))
            startActivity(intent)

            val eventProps = hashMapOf("wapp.section" to "profile")
            val module = WBMDOmnitureModule("edit-save-profile", "forgot-password", pageName)
            module.setProperties(eventProps)
            WBMDOmnitureManager.sendModuleAction(module)
        }
    }

    private fun setButtonListener() {
        binding.fragmentEditPasswordOldPassword.tooglePasswordIcon.setOnClickListener {
            showOldPassword = !showOldPassword
            modifyPasswordVisibilty(binding.fragmentEditPasswordOldPassword, showOldPassword)
        }

        binding.fragmentEditPasswordConfirmPassword.tooglePasswordIcon.setOnClickListener {
            showConfrimPassword = !showConfrimPassword
            modifyPasswordVisibilty(binding.fragmentEditPasswordConfirmPassword, showConfrimPassword)
        }

        binding.fragmentEditPasswordNewPassword.tooglePasswordIcon.setOnClickListener {
            showNewPassword = !showNewPassword
            modifyPasswordVisibilty(binding.fragmentEditPasswordNewPassword, showNewPassword)
        }

        // Reads both fields directly instead of relying only on the cached values; the
        // confirmation is not sent, because shouldEnableButton has already required it to equal
        // the new password.
        binding.fragmentEditPasswordSaveButton.setOnClickListener{
            newPassword = binding.fragmentEditPasswordNewPassword.inputField.text.toString()
            oldPassword = binding.fragmentEditPasswordOldPassword.inputField.text.toString()
            viewModel.updateUserPassword(oldPassword, newPassword)
        }

        binding.fragmentEditPasswordCancelButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * A null transformation shows the text as typed, and PasswordTransformationMethod masks it;
     * the icon is switched at the same time to match.
     */
    private fun modifyPasswordVisibilty(passwordView: LayoutEditPasswordFieldBinding, visible : Boolean) {
        if (visible) {
            passwordView.tooglePasswordIcon.setImageResource(R.drawable.ic_password_visible)
            passwordView.inputField.setTransformationMethod(null)
        } else if (!visible) {
            passwordView.tooglePasswordIcon.setImageResource(R.drawable.ic_password_hiden)
            passwordView.inputField.setTransformationMethod(PasswordTransformationMethod())
        }
    }

    private fun setTextListener() {
        binding.apply {
            // After a failed save shows the wrong-password row, the first edit to the current
            // password hides it again.
            fragmentEditPasswordOldPassword.inputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (fragmentEditPassWrongPassword.root.visibility == View.VISIBLE)
                        fragmentEditPassWrongPassword.root.visibility = View.INVISIBLE
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            })


            fragmentEditPasswordNewPassword.inputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onNewPasswordValidation(s.toString())
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            fragmentEditPasswordConfirmPassword.inputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onConfirmPasswordChanged(s.toString())
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
        }
    }

    /**
     * An empty confirmation hides the mismatch row only if the new-password field is also empty,
     * and then returns without calling shouldEnableButton, so Save keeps the state it had before.
     * For example, with new password "abc12345", typing "abc1234" shows the mismatch row and
     * typing "abc12345" hides it.
     */
    private fun onConfirmPasswordChanged(textInput: String) {
        confirmPassword = textInput

        if (textInput.isEmpty()) {
            val currentlyEditingNewPass = binding.fragmentEditPasswordNewPassword.inputField.text!!.isNotEmpty()

            if (!currentlyEditingNewPass) {
                binding.fragmentEditPassDontMatch.root.visibility = View.INVISIBLE
            }
            return
        } else {
            if (textInput != newPassword) {
                binding.fragmentEditPassDontMatch.apply {
                    editPassValidationText.text =
                        getString(R.string.profile_pass_validaiton_passwords_dont_match)
                    setValidatonErrorState(this)
                }
            } else {
                binding.fragmentEditPassDontMatch.root.visibility = View.INVISIBLE
            }
        }

        shouldEnableButton()
    }

    /**
     * An empty new password marks both rule rows as errors. Otherwise the size row follows
     * DataValidator, the alphanumeric row follows isValidAlfanumeric, and the mismatch row is
     * refreshed against the confirmation typed so far.
     */
    private fun onNewPasswordValidation(textInput: String) {
        newPassword = textInput

        if (textInput.isEmpty()) {
            binding.apply {
                setValidatonErrorState(fragmentPasswordNewPasswordInfoSize)
                setValidatonErrorState(fragmentEditPasswordValidationAlfanumeric)
            }
            // An emptied new password updates the Save button before returning.
            shouldEnableButton()
            return
        } else {
            val validation = DataValidator.validatePassword(textInput)

            if (validation.isValid) {
                binding.apply {
                    setValidationSuccessState(fragmentPasswordNewPasswordInfoSize)
                }
            } else when (validation.error) {
                "Password should be at least 8 characters long" -> {
                    binding.apply {
                        setValidatonErrorState(fragmentPasswordNewPasswordInfoSize)
                    }
                }
                "Password shouldn't contain spaces" -> {
                    binding.apply {
                        setValidatonErrorState(fragmentPasswordNewPasswordInfoSize)
                    }
                }
                else -> {
                    binding.apply {
                        setValidationSuccessState(fragmentPasswordNewPasswordInfoSize)
                    }
                }
            }

            // Alfanumeric check
            if (isValidAlfanumeric(textInput)) {
                binding.apply {
                    setValidationSuccessState(fragmentEditPasswordValidationAlfanumeric)
                }
            } else {
                binding.apply {
                    setValidatonErrorState(fragmentEditPasswordValidationAlfanumeric)
                }
            }

            //Match check
            if (confirmPassword != newPassword && confirmPassword.length > 1) {
                binding.apply {
                    setValidatonErrorState(fragmentEditPassDontMatch)
                }
            } else if (confirmPassword == newPassword) {
                binding.apply {
                    fragmentEditPassDontMatch.root.visibility = View.INVISIBLE
                }
            }
        }

        shouldEnableButton()
    }

    /**
     * matches() must cover the whole string, so the outer .* allow any surrounding text; at least
     * one ASCII letter and one digit are needed in either order. For example, "a1" and "9x" pass,
     * while "abc" and "123" fail.
     */
    private fun isValidAlfanumeric(s: String): Boolean {
        val pattern = ".*([a-zA-Z].*[0-9]|[0-9].*[a-zA-Z]).*"
        val r = pattern.toRegex()
        return r.matches(s)
    }

    /**
     * Colours the text with the error colour, shows the invalid icon and makes the whole row
     * visible, including rows that start INVISIBLE.
     */
    private fun setValidatonErrorState(validateView: LayoutEditProfilePasswordValidationViewBinding) {
        validateView.apply {
            editPassValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.editPasswordValidationErrorColor))
            editPassValidationImage.setImageResource(R.drawable.password_invalid_icon)
            editPassValidationImage.visibility = View.VISIBLE
            root.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors the error state with the success colour and icon, and also forces the row visible.
     */
    private fun setValidationSuccessState(validateView: LayoutEditProfilePasswordValidationViewBinding) {
        validateView.apply {
            editPassValidationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.editPasswordValidationSuccessColor))
            editPassValidationImage.setImageResource(R.drawable.ic_password_validation_success)
            editPassValidationImage.visibility = View.VISIBLE
            root.visibility = View.VISIBLE
        }
    }

    /**
     * Re-runs the full DataValidator check on the cached new password rather than reading the
     * rows. For example, "abc12345" matched by an equal confirmation enables Save only if the
     * validator accepts it; while disabled, Save uses the cancel button's colour.
     */
    private fun shouldEnableButton() {
        val validation = DataValidator.validatePassword(newPassword)
        val passwordsEqual = newPassword == confirmPassword

        if (validation.isValid && passwordsEqual) {
            binding.fragmentEditPasswordSaveButton.apply {
                isEnabled = true
                setTextColor(ContextCompat.getColor(requireContext(), R.color.editProfileSaveButtonColor))
            }
        } else {
            binding.fragmentEditPasswordSaveButton.apply {
                isEnabled = false
                setTextColor(ContextCompat.getColor(requireContext(), R.color.editProfileCancelButtonColor))
            }
        }
    }

    /**
     * Sends a page view on every resume, including when the user returns from the browser opened
     * by forgot password.
     */
    override fun onResume() {
        super.onResume()
        sendOmniturePageView()
    }

    fun getPageName(): String {
        return pageName
    }

    /**
     * Registers the password module as deferred and sends a page view for the profile edit page
     * together with it; it runs only from onSavedSuccessfully.
     */
    private fun sendOmnitureDefferedModule() {
        val eventProps = HashMap<String, String>().apply {
            put("wapp.section", "profile")
        }

        val button = WBMDOmnitureModule("edit-save-profile", "password", pageName)
        WBMDOmnitureManager.setDefferedModule(button)
        WBMDOmnitureManager.sendPageView("profile/edit-profile", eventProps, button)
    }

    /**
     * The module has no name or action and carries the last page the manager sent, so the page
     * view records where the user came from.
     */
    private fun sendOmniturePageView() {
        val eventProps = HashMap<String, String>().apply {
            put("wapp.section", "profile")
        }

        WBMDOmnitureManager.sendPageView(pageName, eventProps, WBMDOmnitureModule(null, null,
            WBMDOmnitureManager.shared.lastSentPage))
    }

    override fun onSavedSuccessfully() {
        sendOmnitureDefferedModule()
    }

    /**
     * Shows the wrong-password row in its error state using the text set in initValidations; the
     * watcher on the current-password field hides it on the next edit.
     */
    fun onErrorSavePass() {
        binding.fragmentEditPassWrongPassword.let { setValidatonErrorState(it)}
    }
}
