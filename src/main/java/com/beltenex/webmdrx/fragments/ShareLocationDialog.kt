/*
 * Shows an alert dialog that asks for a US or Canadian postal code and reports the result to a
 * registered listener. Each text change re-runs validation, which stores its result in the public
 * isValid flag. The enter button reads that flag: it either passes the field's text to the
 * listener and closes, or clears the field and shows an error. Register the listener with
 * setUpShareLocationCallback before the buttons are pressed.
 */
package com.beltenex.webmdrx.fragments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.databinding.RxShareLocationDialogBinding

class ShareLocationDialog(context: Context) : AlertDialog(context) {

    /**
     * Set once in initialize, so every later safe call acts on the inflated views.
     */
    private var binding: RxShareLocationDialogBinding? = null

    private var callBack: ShareLocationListener? = null

    var isValid: Boolean = false

    /**
     * Holds the latest typed text and is overwritten on the first edit; enter reads the EditText
     * directly, not this field.
     */
    private var zipCode = "0"

    init {
        // Runs during construction, so the views and listeners exist before the dialog is shown.
        initialize()
    }

    private fun initialize() {
        binding = RxShareLocationDialogBinding.inflate(layoutInflater)
        setView(binding?.root)
        setupListeners()

    }

    private fun setupListeners() {
        binding?.zipcodeEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so isValid always follows the current text.
                zipCode = s.toString()
                isZipCodeValid(zipCode)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding?.cancelButton?.setOnClickListener {
            callBack?.onShareLocationCancel()
            dismiss()
        }

        binding?.enterButton?.setOnClickListener {
            if (isValid) {
                binding?.edittextLayout?.isErrorEnabled = false
                binding?.edittextLayout?.error = null
                callBack?.onShareLocationEnter(binding?.zipcodeEdittext?.text.toString())
                dismiss()
            } else {
                // Clearing the text fires onTextChanged with an empty string, which sets isValid
                // to false.
                binding?.zipcodeEdittext?.setText("")
                binding?.edittextLayout?.isErrorEnabled = true
                binding?.edittextLayout?.error =
                    context.getString(R.string.no_location_found_please_enter_valid_us_location)
            }
        }
    }

    /**
     * Zip Code validation
     * -U.S Zip Code validation
     * -Canada Zip Code validation
     */
    fun isZipCodeValid(zipCode: String?) {
        // Five digits with an optional dash and four more, so "12345" and "12345-6789" match but
        // "1234" does not.
        val usPattern = "^\\d{5}(-\\d{4})?$".toRegex()
        // Letter, digit, letter, optional space, then digit, letter, digit, in either case, e.g.
        // "K1A 0B1".
        val canadaZipPatternFullFix = "^[ABCEGHJKLMNPRSTVXYabceghjklmnprstvxy]\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]( )?\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]\\d$".toRegex()
        val canadaZipPattern = "^[ABCEGHJKLMNPRSTVXYabceghjklmnprstvxy]\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]( )?".toRegex()
        // A null input leaves isValid as it was.
        zipCode?.let {
            isValid = it.matches(usPattern) ||
                    it.matches(canadaZipPatternFullFix) ||
                    it.matches(canadaZipPattern)
        }
    }

    interface ShareLocationListener {
        fun onShareLocationCancel()
        fun onShareLocationEnter(zipCode: String?)
    }

    /**
     * Replaces any earlier listener. Without one, cancel only dismisses and a valid enter only
     * closes.
     */
    fun setUpShareLocationCallback(shareLocationListener: ShareLocationListener) {
        callBack = shareLocationListener
    }

}
