/*
 * Shows a dialog where the user types a US ZIP or Canadian postal code and reports the outcome to
 * the host activity through ZipCodeListener. onCreateView inflates the layout, binds the views and
 * casts the activity to the listener, so the listener exists before onViewCreated wires the text
 * watcher and buttons. The watcher revalidates on every keystroke and keeps isValid current. The
 * Enter button only reads that flag and passes on the field's text when it is valid. The Cancel
 * button and cancelling the dialog both report null.
 */
package com.beltenex.wbmdallergytracker.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.util.Constants

class ZipCodeDialog : DialogFragment() {

    val TAG = Constants.getInstance().ZIPCODE_DIALOG
    /**
     * Holds the latest text from the watcher; the Enter path reads the field directly instead of
     * this value.
     */
    var mZipCode = Constants.getInstance().DEFAULT_ZIPCODE

    interface ZipCodeListener {
        fun onZipCodeEntered(zipCode: String?)
    }

    lateinit var mCallback: ZipCodeListener
    /**
     * Starts INVALID, so pressing Enter before typing anything shows the error message.
     */
    var isValid = Constants.getInstance().INVALID

    lateinit var mZipCodeEditText: EditText
    lateinit var mEditTextLayout: TextInputLayout
    lateinit var mCancelButton: Button
    lateinit var mEnterButton: Button
    lateinit var mUserLocation: UserLocation

    fun newInstance(): ZipCodeDialog {
        return ZipCodeDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_zipcode, container, false)
        mZipCodeEditText = rootView.findViewById(R.id.zipcode_edittext)
        mCancelButton = rootView.findViewById(R.id.cancel_button)
        mEnterButton = rootView.findViewById(R.id.enter_button)
        mEditTextLayout = rootView.findViewById(R.id.edittext_layout)
        // Throws if the host activity does not implement ZipCodeListener, which stops the dialog
        // at view creation.
        setUpZipCodeCallback()
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mZipCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { return }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { return }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mZipCode = s.toString()
                // For example, "1234" leaves isValid INVALID, and typing a fifth digit makes it
                // VALID.
                isZipCodeValid(mZipCode)
            }
        })
        mCancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Null tells the listener that no code was chosen.
                mCallback.onZipCodeEntered(null)
                dismiss()
            }
        })
        mEnterButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (isValid == Constants.getInstance().VALID) {
                    mEditTextLayout.isErrorEnabled = false
                    mEditTextLayout.error = null
                    mCallback.onZipCodeEntered(requireView().findViewById<EditText>(R.id.zipcode_edittext).text.toString())
                    dismiss()
                } else {
                    // Clearing the field fires the watcher with an empty string, which matches no
                    // pattern, so isValid stays INVALID until a valid code is typed.
                    mZipCodeEditText.setText("")
                    mEditTextLayout.isErrorEnabled = true
                    mEditTextLayout.error = getString(R.string.please_enter_valid_zip)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        if (mZipCodeEditText != null) {
            mZipCodeEditText.requestFocus()
        }
        val dialog = dialog
        // Asks the soft keyboard to show when the window gets focus, to go with the focus request
        // on the field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside touch reports null, the same as the Cancel button.
        mCallback.onZipCodeEntered(null)
        dismiss()
    }

    // Accepts a US ZIP (optionally ZIP+4), a full Canadian postal code, or its first three characters
    fun isZipCodeValid(zipCode: String?) {
        val USRegex = "^\\d{5}(-\\d{4})?$".toRegex()
        val CARegex = "^[ABCEGHJKLMNPRSTVXYabceghjklmnprstvxy]\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]( )?\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]\\d$".toRegex()
        // matches() must cover the whole string, so this accepts only the first three characters,
        // with an optional trailing space. For example, "K1A" or "K1A " passes, but "K1A 0" fails
        // all three patterns.
        val CAShortRegex = "^[ABCEGHJKLMNPRSTVXYabceghjklmnprstvxy]\\d[ABCEGHJKLMNPRSTVWXYZabceghjklmnprstvwxyz]( )?".toRegex()

        // Null input leaves isValid unchanged.
        if (zipCode != null) {
            if (
                (!USRegex.matches(zipCode)) &&
                (! CARegex.matches(zipCode)) &&
                (! CAShortRegex.matches(zipCode))
            ) {
                isValid = Constants.getInstance().INVALID
            } else
                isValid = Constants.getInstance().VALID
        }
    }

    private fun setUpZipCodeCallback() {
        try {
            // If the host does not implement the interface, the cast fails and is rethrown with a
            // message naming the activity.
            mCallback = activity as ZipCodeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement onZipCodeEntered")
        }
    }
}
