/*
 * Builds and immediately shows a themed AlertDialog with an optional title, an optional message
 * and one positive button. createDialogConfirm is the public entry: it checks the activity, wraps
 * the Kotlin callback as a click listener and hands off to createMessageDialog, which gets its
 * builder from getAlertBuilder.
 */
package com.welrafen.wbmdcommons.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.welrafen.wbmdcommons.R

object DialogUtills {

    fun createDialogConfirm(
        activity : Activity?,
        title : String,
        message : String?,
        buttonTitle: String,
        onClicked : (() -> Unit)?,
        isCancelable: Boolean = true
    ){
        // A null or finishing activity makes this a silent no-op, since showing a window on a
        // finishing activity can fail.
        if (activity != null && !activity.isFinishing){
            createMessageDialog(activity, title, message, buttonTitle, { dialog, which ->
                onClicked?.invoke()
            }, isCancelable)
        }
    }

    private fun createMessageDialog(
        context: Context,
        title: String,
        message: String?,
        buttonTitle: String,
        clickListener: DialogInterface.OnClickListener,
        isCancelable: Boolean = true
    ): AlertDialog {

        val alertBuilder = getAlertBuilder(context)
        // TextUtils.isEmpty treats null and "" alike, so either one leaves out the title or
        // message; the button is added even when buttonTitle is empty.
        if (!TextUtils.isEmpty(title))
            alertBuilder.setTitle(title)
        if (!TextUtils.isEmpty(message))
            alertBuilder.setMessage(message)
        alertBuilder.setPositiveButton(buttonTitle, clickListener)
        alertBuilder.setCancelable(isCancelable)

        val alertDialog = alertBuilder.create()
        alertDialog.show()
        return alertDialog
    }

    private fun getAlertBuilder(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
    }
}
