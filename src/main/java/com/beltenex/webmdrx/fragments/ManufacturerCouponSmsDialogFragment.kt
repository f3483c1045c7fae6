/*
 * Shows a frameless dialog that cannot be cancelled by back press or outside touch, collects a US
 * phone number, and asks the activity-scoped pricing view model to text a manufacturer coupon to
 * it. Titles, the button label and a clickable HTML disclaimer come from the view model's coupon
 * detail once the view exists. A formatting text watcher enables the send button only at exactly
 * ten digits. Sending disables the button and shows a progress bar until the view model's
 * manufacturerCouponSms LiveData reports Success, which notifies the listener and dismisses, or
 * Error, which re-enables the button and shows a message.
 */
package com.beltenex.webmdrx.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.databinding.DialogManufacturerCouponSmsBinding
import com.beltenex.webmdrx.models.manufacturercouponsms.ManufacturerSmsResponses
import com.beltenex.webmdrx.util.Util
import com.beltenex.webmdrx.viewmodels.PricingActivityViewModel
import java.util.Locale

class ManufacturerCouponSmsDialogFragment : DialogFragment() {

    companion object {

        fun newInstance(): ManufacturerCouponSmsDialogFragment {
            val fragment: ManufacturerCouponSmsDialogFragment =
                ManufacturerCouponSmsDialogFragment()
            // The style is set on the fresh instance, before the dialog is built, so the frameless
            // ControlDialog theme is in place when it is shown.
            fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ControlDialog)
            // With this off, only the close icon or a successful send dismisses the dialog.
            fragment.isCancelable = false
            return fragment
        }

        val TAG = ManufacturerCouponSmsDialogFragment::class.simpleName
        /**
         * Digit count that afterTextChanged compares against the unformatted length of the field.
         */
        const val PHONE_NUMBER_LENGTH = 10
    }

    interface SmsResponseListener {
        fun onSuccess()
    }

    private lateinit var binding: DialogManufacturerCouponSmsBinding
    /**
     * Scoped to the host activity, so the coupon detail and the SMS result come from the same
     * instance the activity uses.
     */
    private val viewModel by activityViewModels<PricingActivityViewModel>()

    /**
     * Held only in this field and set after newInstance, so a recreated fragment has no listener
     * until one is set again.
     */
    private var listener: SmsResponseListener? = null

    fun setSmsCallbackListener(listener: SmsResponseListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogManufacturerCouponSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displaymetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        // A display 1080 px wide gives a dialog 972 px wide; the height follows the content.
        val width = (displaymetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        observeManufacturerCouponSms()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // A page view is sent on every resume, but only when coupon detail exists.
        viewModel.getManufacturersCouponDetail()?.let {
            viewModel.sendPageViewForSmsDialog(it.ctaQuestionPass)
        }
        Util.showKeyboard(binding.edtPhoneNumber, requireContext())
        // Clears any error left over from before the dialog was paused.
        hideErrorMessage()
    }

    private fun setViews() {
        viewModel.getManufacturersCouponDetail()?.let {
            binding.txtTitle.text = it.ctaQuestionPass.questionHeader
            binding.txtDesc.text = it.ctaQuestionPass.question
            binding.btnSend.text = it.cta.text
            binding.shareTerms.text= Html.fromHtml(it.disclaimerText.text, Html.FROM_HTML_MODE_LEGACY)
            binding.shareTerms.isClickable = true
            binding.shareTerms.setLinksClickable(true)
            // LinkMovementMethod lets taps on links in the disclaimer HTML open them.
            binding.shareTerms.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun setListeners() {
        binding.imgClose.setOnClickListener {
            dismiss()
        }

        binding.btnSend.setOnClickListener {
            hideErrorMessage()
            validatePhoneAndSendSMS()
        }

        binding.edtPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                validatePhoneAndSendSMS()
            }
            // Returning true consumes every editor action, not only send.
            true
        }
        // Reformats the number as the user types, following US grouping rules.
        binding.edtPhoneNumber.addTextChangedListener(PhoneNumberTextWatcher(Locale.US.country))
    }

    inner class PhoneNumberTextWatcher(val country: String) :
        PhoneNumberFormattingTextWatcher(country) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit clears a shown error before the text is reformatted.
            hideErrorMessage()
            super.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // Measures the field after the superclass may have reformatted it, using the view
            // model to strip formatting.
            val length = viewModel.getUnformattedPhoneNumber(binding.edtPhoneNumber.text.toString()).length
            // With a length of 10 the button is enabled, with 11 it is disabled and an error
            // shows, and with 9 it is disabled with no message.
            when {
                length == PHONE_NUMBER_LENGTH -> {
                    binding.btnSend.isEnabled = true
                }
                length > PHONE_NUMBER_LENGTH -> {
                    binding.btnSend.isEnabled = false
                    showErrorMessage(getString(R.string.error_invalid_phone))
                }
                else -> {
                    binding.btnSend.isEnabled = false
                }
            }
        }
    }

    private fun hideErrorMessage() {
        binding.errorContainer.visibility = View.GONE
        binding.txtError.text = ""
    }

    private fun showErrorMessage(msg: String) {
        binding.errorContainer.visibility = View.VISIBLE
        binding.txtError.text = msg
    }

    private fun observeManufacturerCouponSms() {
        viewModel.manufacturerCouponSms.observe(viewLifecycleOwner) {
            when (it) {
                is ManufacturerSmsResponses.Success -> {
                    binding.progressBar.visibility = View.GONE
                    listener?.onSuccess()
                    dismiss()
                }
                is ManufacturerSmsResponses.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.btnSend.isEnabled = true
                    // A non-empty exception message is cleaned by the view model before display; a
                    // null or empty one falls back to the generic failure string.
                    if (it.exception.message?.isNotEmpty() == true) {
                        it.exception.message?.let { msg ->
                            showErrorMessage(viewModel.getFormattedStringWithoutColonAndErrorCode(msg))
                        }
                    } else {
                        showErrorMessage(getString(R.string.error_sms_fail))
                    }
                }
            }
        }
    }

    private fun validatePhoneAndSendSMS() {
        // Only emptiness is checked here; the ten-digit rule lives in the watcher, which governs
        // only the button's enabled state.
        if (binding.edtPhoneNumber.text.toString().isNotEmpty()) {
            binding.btnSend.isEnabled = false
            binding.progressBar.visibility = View.VISIBLE
            // The field text is sent as displayed, with its formatting.
            viewModel.sendManufacturerCouponSms(binding.edtPhoneNumber.text.toString())
            KeyboardUtil.hideKeyboard(requireActivity())
            viewModel.getManufacturersCouponDetail()?.let {
                // The click action for the coupon's call to action is run after the request has
                // been sent.
                viewModel.getCouponButtonClickActionCall(it.cta)
            }
        } else {
            showErrorMessage(getString(R.string.error_invalid_phone))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the keyboard however the dialog is dismissed, since onStart asked for it to stay
        // visible.
        KeyboardUtil.hideKeyboard(requireActivity())
    }
}
