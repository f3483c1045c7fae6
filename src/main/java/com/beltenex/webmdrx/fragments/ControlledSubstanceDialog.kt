/*
 * Shows a frameless, non-cancelable dialog built from the dialog_controlled_substance layout,
 * which can be closed only through its tv_close view.
 */
package com.beltenex.webmdrx.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.beltenex.webmdrx.R

class ControlledSubstanceDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_controlled_substance, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view from onCreateView exists by this point, and this listener is the only way to
        // dismiss the dialog because newInstance turns off cancelation.
        this.view?.findViewById<TextView>(R.id.tv_close)?.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        fun newInstance(): ControlledSubstanceDialog {
            val dialog = ControlledSubstanceDialog()
            dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ControlDialog)
            // This blocks dismissal by the back button or by a tap outside the dialog.
            dialog.isCancelable = false
            return dialog
        }
    }
}
