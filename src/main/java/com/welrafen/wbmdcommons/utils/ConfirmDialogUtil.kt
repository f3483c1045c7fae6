/*
 * Shows a one-off alert built from a custom layout with a title, a message and an optional confirm
 * button. The constructor stores the three texts in the fragment's arguments, the getters read
 * them back, and onCreateDialog uses them to set up the inflated views and the builder. Pressing
 * the confirm button runs dissmissListener.
 */
package com.welrafen.wbmdcommons.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.welrafen.wbmdcommons.R

/**
 * An empty title or message hides its text view, and an empty buttonText gives a dialog with no
 * button. The texts are kept in the arguments, so a dialog the system recreates shows them again;
 * the dissmissListener is not kept.
 */
class ConfirmDialogUtil(
    context: Context? = null,
    title: String = "",
    message: String = "",
    buttonText: String = "",
    val dissmissListener: (()-> Unit)? = null
) : DialogFragment() {

    /**
     * Packs the texts into arguments at construction so the getters below always have a Bundle to
     * read; requireArguments would throw without one.
     */
    init {
        arguments = bundleOf("title" to title, "message" to message, "buttonText" to buttonText)
    }
    /**
     * A missing key reads as an empty string through orEmpty, which the emptiness checks below
     * treat as hidden.
     */
    val title get() = requireArguments().getString("title").orEmpty()
    val message get() = requireArguments().getString("message").orEmpty()
    val buttonText get() = requireArguments().getString("buttonText").orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a host activity, let is skipped and the elvis branch throws
        // IllegalStateException.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater;
            val view = inflater.inflate(R.layout.confirm_dialog_fragment, null);

            val titleText = view?.findViewById<TextView>(R.id.title_text)
            // GONE rather than INVISIBLE takes the empty view out of the layout, so no blank gap
            // is left; for example, title "" with message "Saved" shows only the message.
            if (title.isEmpty()){
                titleText?.visibility= View.GONE
            } else {
                titleText?.visibility= View.VISIBLE
            }
            titleText?.text = title
            val messageText = view?.findViewById<TextView>(R.id.message_text)
            if (message.isEmpty()){
                messageText?.visibility= View.GONE
            } else {
                messageText?.visibility= View.VISIBLE
            }
            messageText?.text = message
            builder.setView(view)

            // With an empty buttonText no button is added, so the dialog can then only be left by
            // cancelling, such as with back or an outside tap; the positive button dismisses the
            // dialog after calling dissmissListener.
            if (buttonText.isNotEmpty()){
                builder.setPositiveButton(buttonText){ dialog, id ->
                    dissmissListener?.invoke()
                }
            }
            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
