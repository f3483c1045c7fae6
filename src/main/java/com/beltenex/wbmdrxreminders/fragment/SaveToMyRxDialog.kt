/*
 * Shows an alert dialog built around a fixed layout, with a single OK button that closes it.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.beltenex.webmdrx.R

class SaveToMyRxDialog : DialogFragment() {

    companion object {

        fun newInstance(): DialogFragment =
            SaveToMyRxDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the builder, not a container, hosts this view.
        val view = layoutInflater.inflate(R.layout.fragment_save_to_my_rx_dialog, null)

        return activity?.let {
            AlertDialog.Builder(it)
                .setView(view)
                .setPositiveButton(
                    R.string.ok,
                ) { _, _ ->
                    dismiss()
                }.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }
}
