/*
 * Shows a label, a text field and an error line inflated into this vertical LinearLayout. When
 * validate runs, a TextInputValidator subclass checks the field and reports problems through
 * showError, which shows the message or hides the line when the message is null or empty.
 */
package com.welrafen.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welrafen.ads.databinding.ViewTextInputBinding

/**
 * A labelled text field (view_text_input) whose validator checks what was typed and shows the
 * error under it.
 */
class TextInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * The binding is attached to this view, so the layout's views become its direct children.
     */
    private val binding = ViewTextInputBinding.inflate(LayoutInflater.from(context), this, true)

    var validator: TextInputValidator? = null

    var label: String
        get() = binding.textInputLabel.text.toString()
        set(value) {
            binding.textInputLabel.text = value
        }

    /** The text typed, without surrounding spaces. */
    var text: String
        get() = binding.textInputField.text.toString().trim()
        set(value) {
            binding.textInputField.setText(value)
        }

    init {
        orientation = VERTICAL
    }

    fun showError(message: String?) {
        binding.textInputError.text = message
        binding.textInputError.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Clears the last error, then asks the validator (no validator: valid).
     */
    fun validate(): Boolean {
        // Clearing the error first means a passing check leaves no old message behind; the
        // validator may set a new one.
        showError(null)
        return validator?.validateInputType() ?: true
    }

    /**
     * Checks one TextInput's text; showError puts the reason under the field.
     */
    abstract class TextInputValidator(val textInput: TextInput) {
        abstract fun validateInputType(): Boolean

        fun showError(message: String) = textInput.showError(message)
    }
}
