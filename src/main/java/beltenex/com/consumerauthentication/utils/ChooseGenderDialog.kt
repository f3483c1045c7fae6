/*
 * Shows a two-option gender picker and reports the chosen gender code to a callback when OK is
 * pressed. List positions are translated both ways against the gender codes in Constants:
 * preSelected decides which row starts checked, and the tapped row decides what OK reports. Cancel
 * only dismisses.
 */
package beltenex.com.consumerauthentication.utils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.fragment.app.DialogFragment

import beltenex.com.consumerauthentication.R

class ChooseGenderDialog(private val onGenderSelected: OnGenderItemSelected? = null, private val preSelected: Int = -1) : DialogFragment() {

    companion object {
        fun newInstance(onGenderSelected: OnGenderItemSelected, preSelected: Int): ChooseGenderDialog {
            return ChooseGenderDialog(onGenderSelected, preSelected)
        }
    }

    /**
     * Stays -1 until the user taps a row.
     */
    var selected: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process), the dialog has no one to
        // report the choice to, so it closes; the user opens it again from the screen.
        if (onGenderSelected == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Row order is fixed: index 0 is female and index 1 is male, matching both mapping
        // functions below.
        val list: ArrayList<String> = arrayListOf(getString(R.string.female), getString(R.string.male))

        val adapter = ArrayAdapter<String>(requireContext(), R.layout.dialog_gender_item)
        adapter.addAll(list)

        val builder = AlertDialog.Builder(activity, R.style.AlertDialogGender)
        builder.setTitle(getString(R.string.select_sex))

        builder.setPositiveButton(getString(com.welrafen.wbmdcommons.R.string.ok_button_dialog)) { _, _ -> onGenderSelected?.onItemSelected(getGenderItemId()) }

        builder.setSingleChoiceItems(adapter, getCheckedItem()) { _, which ->
            // only accept indices of the listed options
            if (which <= 1 && which >= 0) selected = which
        }

        builder.setNegativeButton(getString(com.welrafen.wbmdcommons.R.string.cancel_button_dialog)) { _, _ ->
            this@ChooseGenderDialog.dismiss()
        }

        return builder.create()
    }

    /**
     * Without a tap, selected is still -1 and OK reports preSelected unchanged, which is -1 when
     * nothing was preset.
     */
    private fun getGenderItemId(): Int {
        return when (selected) {
            0 -> Constants.FEMALE_GENDER
            1 -> Constants.MALE_GENDER
            else -> preSelected
        }
    }

    /**
     * The reverse mapping: code 1 (male) gives row 1, code 2 (female) gives row 0, and any other
     * value gives -1, so no row starts checked.
     */
    private fun getCheckedItem(): Int {
        return when (preSelected) {
            Constants.MALE_GENDER -> 1
            Constants.FEMALE_GENDER -> 0
            else -> -1
        }
    }

    interface OnGenderItemSelected {
        fun onItemSelected(itemID: Int)
    }
}
