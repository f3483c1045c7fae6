/*
 * Shows a warning monograph section as parsed HTML in a list row. Tapping show-more opens an
 * AlertDialog with the full content and reports the lowercased warning string through the
 * fireOmniture callback. The dialog size comes from the activity window's dimensions divided by a
 * scale factor. On API 30 and later these are the window bounds minus the system-bar insets; on
 * older versions they come from the display metrics.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowInsets
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.model.DrugMonographSection
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.DialogWarningsBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugWarningBinding
import com.beltenex.wbmddrugviewer.view.drug.parser.parseHtml
import java.util.Locale

class DrugWarningsViewHolder(val binding: ItemDrugWarningBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(
        drugMonographSection: DrugMonographSection,
        fireOmniture: (String) -> Unit,
    ) {
        binding.warningText.text = parseHtml(drugMonographSection.content)
        binding.showMore.let {
            it.setOnClickListener {
                showWarningDialog(drugMonographSection.content)
                // Locale.ROOT keeps the reported name the same whatever the device language is.
                fireOmniture(itemView.context.getString(R.string.warning).lowercase(Locale.ROOT))
            }

        }
    }

    /**
     * dialog is declared before show() so the close-button lambda can capture it, and it is
     * assigned as soon as show() returns.
     */
    private fun showWarningDialog(warningText: String) {
        var dialog: AlertDialog? = null
        val context = binding.root.context
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing the row as parent with false supplies layout params without attaching the view
        // to the row.
        val dialogBinding = DialogWarningsBinding.inflate(inflater, binding.root, false)

        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.warningsText.text = parseHtml(warningText)

        dialogBinding.warningClose.setOnClickListener {
            dialog?.dismiss()
        }

        dialog = dialogBuilder.show()

        // The window is sized after show() returns, using the width and height helpers below.
        dialog?.window?.setLayout(getDeviceWidth(context), getDeviceHeight(context))
    }

    /**
     * Example: window bounds 2400 px high with insets of 100 top and 50 bottom give 2250 / 1.5 =
     * 1500. A context that is not an Activity yields 0 on both paths.
     */
    fun getDeviceHeight(context: Context, scaleFactor: Double = 1.5): Int {
        val windowHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = (context as? Activity)?.windowManager?.currentWindowMetrics
            val insets = windowMetrics?.windowInsets
                ?.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()) ?: Insets.NONE
            (windowMetrics?.bounds?.height() ?: 0) - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            (context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
        return (windowHeight / scaleFactor).toInt()
    }

    /**
     * Example: bounds 1080 px wide with no side insets give 1080 / 1.2 = 900. A context that is
     * not an Activity yields 0.
     */
    fun getDeviceWidth(context: Context, scaleFactor: Double = 1.2): Int {
        val windowWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = (context as? Activity)?.windowManager?.currentWindowMetrics
            val insets = windowMetrics?.windowInsets
                ?.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()) ?: Insets.NONE
            (windowMetrics?.bounds?.width() ?: 0) - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            (context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        return (windowWidth / scaleFactor).toInt()
    }

    /**
     * A single callback that takes a section name, the same shape as the fireOmniture function
     * passed to bindItem.
     */
    interface WarningSectionActionListener {
        fun fireOmniture(section: String)
    }
}
