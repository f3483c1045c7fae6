/*
 * Runs one send at a time. send checks the typed phone number or address and starts the view
 * model's request, and the view model's isSending flag changes while that request runs. The
 * callback registered in onViewCreated turns each change into progress, dismissal or an error. The
 * mode argument set in newInstance decides the title, hint, input type, terms text and whether the
 * updates box shows.
 */
package com.beltenex.webmdrx.fragments

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Html
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.databinding.DialogSendSmsMailBinding
import com.beltenex.webmdrx.viewmodels.SendSmsMailViewModel
import java.util.Locale

/**
 * Sends the discount card (the screen's SendSmsMailViewModel holds it) by text message ("sms") or
 * by e-mail ("email"), optionally subscribing the address to Rx e-mails. Closes when the server
 * accepts it; shows the error otherwise.
 */
class SendSmsMailDialogFragment : DialogFragment() {

    private lateinit var binding: DialogSendSmsMailBinding
    /**
     * Scoped to the host activity, so the isSending flag and the result belong to the activity's
     * view model.
     */
    private val viewModel by activityViewModels<SendSmsMailViewModel>()
    /**
     * Missing arguments, or any mode other than "sms", mean e-mail.
     */
    private val isSms: Boolean get() = arguments?.getString(ARG_MODE) == SMS

    private val sendingCallback = object : Observable.OnPropertyChangedCallback() {
        // Any property change triggers a fresh read; once the view is destroyed, view is null and
        // nothing runs.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Read once the response has been handled in full.
            view?.post { onSendingChanged() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSendSmsMailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shareTitle.setText(if (isSms) R.string.send_via_text else R.string.send_via_email)
        binding.shareMailSms.setHint(if (isSms) R.string.phone_hint else R.string.email_address_hint)
        binding.shareMailSms.inputType =
            if (isSms) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        if (isSms) {
            // Formats the number as it is typed, using US rules.
            binding.shareMailSms.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
        }
        binding.shareTerms.text =
            Html.fromHtml(getString(if (isSms) R.string.sms_terms else R.string.mail_terms), Html.FROM_HTML_MODE_LEGACY)
        // The updates checkbox applies only to e-mail.
        binding.dialogSmsCheckboxSendUpdates.visibility = if (isSms) View.GONE else View.VISIBLE
        binding.shareProgressBar.visibility = View.GONE
        hideError()
        binding.close.setOnClickListener { dismiss() }
        binding.signInEmailCancelIcon.setOnClickListener { binding.shareMailSms.text.clear() }
        binding.shareSend.setOnClickListener { send() }
        // Registered here and removed in onDestroyView, so a request that finishes after the view
        // is gone doesn't call back into this fragment's views.
        viewModel.isSending?.addOnPropertyChangedCallback(sendingCallback)
    }

    override fun onDestroyView() {
        viewModel.isSending?.removeOnPropertyChangedCallback(sendingCallback)
        super.onDestroyView()
    }

    private fun send() {
        // Clears any earlier error so that only this attempt's result shows.
        hideError()
        val text = binding.shareMailSms.text.toString().trim()
        if (isSms) {
            if (viewModel.isValidPhone(text)) {
                // A valid number is reformatted by the view model before it is sent.
                viewModel.sendSMS(requireContext(), viewModel.getFormattedPhoneNumber(text))
            } else {
                showError(getString(R.string.error_invalid_phone))
            }
        } else if (!viewModel.isValidEmail(text)) {
            showError(getString(R.string.error_invalid_email))
        } else if (binding.dialogSmsCheckboxSendUpdates.isChecked) {
            viewModel.subscribeMailUserUpdates(requireContext(), text, "")
        } else {
            viewModel.sendMail(requireContext(), text, "")
        }
    }

    private fun onSendingChanged() {
        // A null flag counts as not sending.
        val sending = viewModel.isSending?.get() == true
        binding.shareProgressBar.visibility = if (sending) View.VISIBLE else View.GONE
        binding.shareSend.isEnabled = !sending
        // Only the end of a request decides the outcome: isApiSuccess true closes the dialog,
        // while false keeps it open with the service error and the Send button enabled again.
        if (!sending) {
            if (viewModel.isApiSuccess) {
                dismiss()
            } else {
                showError(getString(R.string.dialog_send_sms_service_error))
            }
        }
    }

    private fun showError(message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.VISIBLE
    }

    private fun hideError() {
        binding.errorText.text = ""
        binding.errorText.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
    }

    companion object {
        private const val ARG_MODE = "send_mode"
        private const val SMS = "sms"

        /** mode "sms" sends a text message, any other mode an e-mail. */
        @JvmStatic
        fun newInstance(mode: String): SendSmsMailDialogFragment {
            val fragment = SendSmsMailDialogFragment()
            fragment.arguments = Bundle().apply { putString(ARG_MODE, mode) }
            return fragment
        }
    }
}
