package com.welrafen.wbmdtracksymptom.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.welrafen.wbmdtracksymptom.R

/**
 * The dialog fragment helper class, used to display a dialog with a custom layout.
 */
class AcceptSymptomTrackingDialogUtil(context: Context? = null, val positiveAction: () -> Unit = {}) : DialogFragment() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Recreated by the system (a rotation, a restored process), the dialog has lost the action
		// its OK runs, so it closes; the user opens it again from the symptom's row.
		if (savedInstanceState != null) dismiss()
	}
	
	/**
	 * Override [DialogFragment] dialog [onCreateDialog].
	 * Returns custom created dialog.
	 *
	 * @param savedInstanceState
	 * @return [Dialog]
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		var mDialog: Dialog? = null
		activity?.let { frActivity ->
			val builder = AlertDialog.Builder(frActivity)
			// Get the layout inflater
			val inflater = requireActivity().layoutInflater;
			// Inflate and set the layout for the dialog
			// Pass null as the parent view because its going in the Dialog layout
			val view = inflater.inflate(R.layout.accept_dialog_fragment, null)
			
			// If either id is missing from the layout, findViewById returns null and that button
			// gets no listener instead of crashing.
			val okBtn = view?.findViewById<TextView>(R.id.btnOkDialog)
			val cancelBtn = view?.findViewById<TextView>(R.id.btnCancelDialog)
			// The positive action runs before dismiss. Both buttons close the dialog, but cancel
			// never calls the action.
			okBtn?.setOnClickListener {
				positiveAction.invoke()
				dismiss()
			}
			cancelBtn?.setOnClickListener {
				dismiss()
			}
			builder.setView(view)
			// Create the AlertDialog object and return it
			mDialog = builder.create()
			
		}
		// mDialog stays null only when the fragment has no activity, so that case throws instead
		// of returning a dialog.
		return mDialog
			?: throw IllegalStateException("Activity cannot be null")
		
	}
	
	
	/**
	 * Override [DialogFragment] dialog [onCreateView].
	 * Returns [super] [onCreateView] .
	 *
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return super.onCreateView(inflater, container, savedInstanceState)
	}
	
}
