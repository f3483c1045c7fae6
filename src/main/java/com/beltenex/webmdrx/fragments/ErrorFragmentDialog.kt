/*
 * Shows a message set by the caller in an alert. The message is written to the saved state and
 * read back in onCreateDialog, so it survives the dialog being recreated.
 */
package com.beltenex.webmdrx.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.beltenex.webmdrx.R

/**
 * An error message with an OK button that closes it.
 */
class ErrorFragmentDialog : DialogFragment() {

    private var errorMessage: String? = null

    /**
     * Must be called before the dialog is created; until then the alert has no message to show.
     */
    fun setErrorMessage(message: String) {
        errorMessage = message
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_ERROR_MESSAGE, errorMessage)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A restored message takes precedence over the one held in the field.
        savedInstanceState?.getString(KEY_ERROR_MESSAGE)?.let { errorMessage = it }
        return AlertDialog.Builder(requireActivity())
            .setMessage(errorMessage)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private companion object {
        const val KEY_ERROR_MESSAGE = "error_message"
    }
}
