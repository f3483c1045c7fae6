/*
 * Shows an alert with an OK button and an optional message taken from navigation arguments. Any
 * dismissal, whether through the button or otherwise, navigates from the profile screen to the
 * results screen.
 */
package com.welrafen.wbmddirectory.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import com.welrafen.wbmddirectory.R

class ProfileErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.BelteNex_Dialog_Alert)
        builder.setPositiveButton(
            R.string.error_dialog_ok
        ) { dialog: DialogInterface, id: Int ->
            dismiss()
        }
        // requireArguments() throws if the dialog was opened without arguments. A null message
        // leaves the alert with no body text.
        val errorArguments = ProfileErrorDialogArgs.fromBundle(requireArguments())
        errorArguments.lhdProfileDialogErrorMessage?.let {
            builder.setMessage(it)
        }
        return builder.create()
    }

    /**
     * The navigation runs before super.onDismiss. The !! throws if the fragment has no activity or
     * the activity has no view with the fragment_container id.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val parent = activity?.findViewById<View>(R.id.fragment_container)
        Navigation.findNavController(parent!!).navigate(R.id.action_profile_to_results)
        super.onDismiss(dialog)
    }
}
