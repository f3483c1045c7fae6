/*
 * Shows a dialog that asks for a number, with the current value shown as the field's hint, and
 * reports the result to the target fragment when Done is pressed. newInstance stores the title and
 * starting value as arguments, and onCreate reads them and resolves the listener from
 * targetFragment. A text watcher keeps mNumberSelected in step with the field, and an empty field
 * falls back to the hint, so pressing Done without typing returns the starting value. The listener
 * is cleared again in onDetach.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.beltenex.wbmdrxreminders.databinding.DialogReminderRefillPickerBinding
import com.beltenex.wbmdrxreminders.util.Util

class RefillPickerDialog : DialogFragment() {

    private lateinit var binding: DialogReminderRefillPickerBinding

    /**
     * The value reported on Done; it starts from the "value" argument and tracks valid input after
     * that.
     */
    private var mNumberSelected = 0
    private var mNumberSelectedListener: NumberSelectedListener? = null
    private var mTitleString: String? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String?, value: Int): RefillPickerDialog {
            return RefillPickerDialog().apply {
                Bundle().apply {
                    putString("title", title)
                    putInt("value", value)
                    // The values are kept in the arguments Bundle, which the fragment framework
                    // keeps when it recreates the dialog.
                    arguments = this
                }
            }
        }
    }

    interface NumberSelectedListener {
        fun onNumberSelected(number: Int, title: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpNumberSelectedCallback()
        mTitleString = arguments?.getString("title")
        // This needs the arguments that newInstance sets: if there are none, !! throws, and if the
        // key is missing, getInt gives 0.
        mNumberSelected = arguments?.getInt("value")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogReminderRefillPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogStyle()
        setupViews()
        setClickListeners()
        focusEditText()
    }

    private fun setupViews() {
        binding.apply {
            // The current value is shown only as a hint, so the field starts empty and the user
            // types over nothing.
            numberPicker.hint = mNumberSelected.toString()
            refillDialogTitle.text = mTitleString
        }
    }

    private fun setDialogStyle() {
        dialog?.setCancelable(true)
        setStyle(STYLE_NORMAL, 0)
    }

    private fun focusEditText() {
        binding.numberPicker.apply {
            requestFocus()
            // The keyboard is asked to stay visible while the field has focus.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        Util.openKeyboardForDialog(dialog, activity)
    }

    private fun setClickListeners() {
        binding.numberPicker.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // Text that is not a valid Int, including more digits than an Int holds, keeps
                    // the last value.
                    s.toString().toIntOrNull()?.let { mNumberSelected = it }
                } else if (binding.numberPicker.hint?.isNotEmpty() == true) {
                    // The hint always holds mNumberSelected's starting text, so it parses; for
                    // example, with a hint of "3", clearing the field sets the value back to 3.
                    mNumberSelected = binding.numberPicker.hint.toString().toInt()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.numberPickerDoneButton.setOnClickListener {
            // Focus is cleared before the value is reported and the dialog is dismissed.
            binding.numberPicker.clearFocus()
            mNumberSelectedListener?.onNumberSelected(mNumberSelected, mTitleString)
            dismiss()
        }
    }

    private fun setUpNumberSelectedCallback() {
        mNumberSelectedListener = try {
            // A target fragment that does not implement the listener raises ClassCastException,
            // which is rethrown with a message.
            targetFragment as NumberSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement onDosageSelected")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is dropped on detach, so the dialog keeps no reference to the target
        // fragment.
        mNumberSelectedListener = null
    }
}
