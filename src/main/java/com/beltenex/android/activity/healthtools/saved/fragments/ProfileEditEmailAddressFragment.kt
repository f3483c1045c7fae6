/*
 * Lets the user change the profile email address. The field starts with the stored address, and
 * every edit is checked by DataValidator and compared with that address to decide whether Save is
 * enabled. Save passes the typed text to viewModel.updateUserEmail. A page view goes out on each
 * resume, while the edit-save analytics event is sent only from onSavedSuccessfully. When the view
 * model reports the email as unconfirmed, a resend link is shown until the user first edits the
 * field.
 */
package com.beltenex.android.activity.healthtools.saved.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import beltenex.com.consumerauthentication.data_validation.DataValidator
import com.welrafen.wbmdcommons.utils.DialogUtills
import com.beltenex.android.R
import com.beltenex.android.databinding.FragmentProfileEditEmailAddressBinding
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class ProfileEditEmailAddressFragment : BaseEditUserFieldFragment() {
    private lateinit var binding: FragmentProfileEditEmailAddressBinding
    /**
     * Address loaded in onViewCreated, or empty when the profile model or its address is null.
     * onButtonState compares typed text against it so that an unchanged address keeps Save
     * disabled.
     */
    private var currentEmail = ""
    /**
     * Used both as the page-view name and as the page of the deferred edit-save module.
     */
    val pageName = "edit-profile/email"

    override fun toolbarTitle() = "Email Address"

    override fun toolbarIcon() = R.drawable.ic_close

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileEditEmailAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentEmail = viewModel.editProfileModel?.emailAddress ?: ""
        binding.fragmentEditEmailAddressValue.setText(currentEmail)
        // The field is filled before the watcher is attached, so loading the address neither runs
        // validation nor hides the resend link.
        setTextListener()
        setButtonListener()

        if (!viewModel.isUserEmailConfirmed()) {
            binding.resendConfirmationEmail.visibility = View.VISIBLE
        }
    }

    private fun setButtonListener() {
        binding.fragmentEditEmailSaveButton.setOnClickListener {
            // The raw text is sent as typed; checking happens only through the button's enabled
            // state set in onButtonState.
            viewModel.updateUserEmail(binding.fragmentEditEmailAddressValue.text.toString())
        }
        binding.fragmentEditEmailCancelButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Any edit hides this link, so it can only be clicked while the field still holds the
        // loaded address, which the dialog quotes.
        binding.resendConfirmationEmail.setOnClickListener {
            viewModel.resendEmailVerification()
            val omniParameters = hashMapOf("wapp.section" to "profile")
            val module = WBMDOmnitureModule("resend-confirm-email", null, WBMDOmnitureManager.shared.lastSentPage)
            module.properties = omniParameters
            WBMDOmnitureManager.sendModuleAction(module)
            DialogUtills.createDialogConfirm(requireActivity(), "Finish updating your address", "Look for the confirmation email we sent to ${binding.fragmentEditEmailAddressValue.text}", "Got it!", null)
        }
    }

    private fun setTextListener() {
        binding.fragmentEditEmailAddressValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any change hides the link, even one that restores the original text; nothing
                // here shows it again.
                if (binding.resendConfirmationEmail.visibility == View.VISIBLE) {
                    binding.resendConfirmationEmail.visibility = View.GONE
                }
                // This is only a format check; onButtonState also requires the text to differ from
                // currentEmail.
                if (DataValidator.isAllowedProfileEmail(s.toString())) {
                    onButtonState(true)
                } else
                    onButtonState(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun onResume() {
        super.onResume()
        sendOmniturePageView()
    }

    private fun sendOmnitureDefferedModule() {
        val omniParameters = hashMapOf("wapp.section" to "profile")
        /* Send edit-save-profile-email */
        val module = WBMDOmnitureModule("edit-save-profile", "email", pageName)
        // The edit-save module is registered as deferred and also attached to the
        // profile/edit-profile page view.
        WBMDOmnitureManager.setDefferedModule(module)
        WBMDOmnitureManager.sendPageView("profile/edit-profile", omniParameters, module)
    }

    private fun sendOmniturePageView() {
        val omniParameters = hashMapOf("wapp.section" to "profile")
        WBMDOmnitureManager.sendPageView(pageName, omniParameters, WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage))
    }

    private fun onButtonState(enabled: Boolean) {
        val isEnabled = if (enabled) !binding.fragmentEditEmailAddressValue.text.toString().equals(currentEmail, true) else enabled
        binding.fragmentEditEmailSaveButton.isEnabled = isEnabled
        binding.fragmentEditEmailSaveButton.setTextColor(ContextCompat.getColor(requireContext(), if (isEnabled) R.color.editProfileSaveButtonColor else R.color.editProfileCancelButtonColor))
        // The warning follows format validity alone, not sameness. Its text is reset to the
        // generic message, replacing any message set by onErrorSaveEmail.
        binding.fragmentEditEmailAddWarning.visibility = if (enabled) View.INVISIBLE else View.VISIBLE
        binding.fragmentEditEmailAddWarning.text = getString(R.string.error_message_email_input)
    }

    override fun onSavedSuccessfully() {
        // Analytics for the save are sent only here, after the save reports success, not on the
        // button click.
        sendOmnitureDefferedModule()
    }

    /**
     * Shows the given message and disables Save. The next edit reruns onButtonState, which hides
     * the warning again if the text is valid.
     */
    fun onErrorSaveEmail(errMessage: String) {
        binding.fragmentEditEmailAddWarning.visibility = View.VISIBLE
        binding.fragmentEditEmailAddWarning.text = errMessage
        binding.fragmentEditEmailSaveButton.isEnabled = false
        binding.fragmentEditEmailSaveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.editProfileCancelButtonColor))
    }
}
