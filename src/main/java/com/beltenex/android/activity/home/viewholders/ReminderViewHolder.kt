package com.beltenex.android.activity.home.viewholders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.android.R
import com.beltenex.android.databinding.HomeMedReminderCardBinding
import com.beltenex.android.omniture.OmnitureSender
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.model.ReminderBundle
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.ImageManager
import com.beltenex.wbmdrxreminders.viewmodel.ReminderViewerActivityViewModel

import java.util.Calendar
import java.util.Locale

import org.joda.time.DateTime

class ReminderViewHolder(val binding: HomeMedReminderCardBinding) : RecyclerView.ViewHolder(binding.root) {
    private val drugIDKey = "drugId"
    private val timeIdKey = "timeId"
    // View Model
    private val vm = ReminderViewerActivityViewModel()

    companion object {
        // Shared across all holders and overwritten by each create call.
        var reducedWidth: Int = 0
        private const val cardWidthPercentageScreen = .73
        fun create(parent: ViewGroup): ReminderViewHolder {
            val binding: HomeMedReminderCardBinding = HomeMedReminderCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            reducedWidth = getDeviceWidth(parent.context)
            binding.root.layoutParams.width = reducedWidth
            return ReminderViewHolder(binding)
        }

        private fun getDeviceWidth(context: Context): Int {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The card takes 73% of the screen width, e.g. 1080px gives 788.
            return (displayMetrics.widthPixels * cardWidthPercentageScreen).toInt()
        }
    }


    private val packageName =  "com.beltenex.android"
    private val reminderViewerActivityName = "com.beltenex.wbmdrxreminders.activity.ReminderViewerActivity"

    init {

        setClickListener()

        // One builder serves both buttons; the message and positive action are overwritten before
        // each create, so the dialog always matches the pressed button.
        val skipDialog = AlertDialog.Builder(itemView.context, R.style.BelteNex_Dialog_Alert)
        skipDialog.setNegativeButton(
            R.string.dialog_cancel
        ) { dialog, _ -> dialog.dismiss() }
        binding.takeButton.setOnClickListener {
            // Status 0 means skipped, so a confirm dialog is shown before switching to taken.
            // Status 1 does nothing. Any other status is applied at once.
            if (vm.mAdherence.status == 0)
                skipDialog.setMessage(R.string.home_reminder_card_dialog_message_taken).setPositiveButton(
                    R.string.ok
                ) { _, _ ->
                        handleClick(1)
                        syncToPapiX()
                    }.create().show()
            else if (vm.mAdherence.status != 1) {
                syncToPapiX()
                handleClick(1)
            }

        }
        binding.skipButton.setOnClickListener {
            if (vm.mAdherence.status == 1)
                skipDialog.setMessage(R.string.home_reminder_card_dialog_message_skipped).setPositiveButton(
                    R.string.ok
                ) { _, _ ->
                        syncToPapiX()
                        handleClick(0)
                    }.create().show()
            else if (vm.mAdherence.status != 0) {
                syncToPapiX()
                handleClick(0)
            }
        }
    }

    private fun syncToPapiX() {
        val intent = Intent(itemView.context.getString(R.string.broadcast_event_save_mr))
        intent.putExtra("EXTRAS_MR_EMS_PUSH_CALL", false)
        // Local broadcast: only receivers in this process see it. EXTRAS_MR_EMS_PUSH_CALL is
        // always false from here.
        LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(intent)
    }

    private fun setClickListener() {
        itemView.setOnClickListener{
            val intentReinderViewerActivity = Intent()
            // The target is named by string, so renaming that activity breaks this click with no
            // compile error.
            intentReinderViewerActivity.setClassName(packageName, reminderViewerActivityName)

            // Values are read from vm when clicked, so they reflect the latest bind. selectedDate
            // is the click time in millis.
            intentReinderViewerActivity.putExtra("reminderId", vm.mReminder.id)
            intentReinderViewerActivity.putExtra(drugIDKey, vm.mReminder.drugId)
            intentReinderViewerActivity.putExtra("selectedDate", Calendar.getInstance().timeInMillis)
            intentReinderViewerActivity.putExtra(timeIdKey, vm.mTime.timeId)
            itemView.context.startActivity(intentReinderViewerActivity)
        }
    }

    fun bind(bundle: ReminderBundle) {
        // vm must be initialised before the UI update and the click handlers read its state.
        vm.initializeViewHolder(bundle.reminder, bundle.time, bundle.adherence, bundle.refill, DateTime())
        updateUIOnBind(bundle.reminder, bundle.time, bundle.adherence)
    }

    fun updateUIOnBind(
        reminder: Reminder,
        time: Time,
        adherence: Adherence
    ) {
        binding.medicationNameText.text = reminder.drugName.replaceFirstChar { it.uppercase(Locale.ROOT) }

        val params = binding.timeText.layoutParams as ViewGroup.MarginLayoutParams
        val resources = itemView.context.resources
        if (!reminder.isDosageEmpty()) binding.dosageText.text= reminder.dosage + ","
        // Without a dosage the time text has no left margin, so it lines up where the dosage would
        // be.
        params.leftMargin = if (!reminder.isDosageEmpty())
            resources.getDimensionPixelSize(R.dimen.home_reminder_card_time_text_left_margin) else 0
        binding.timeText.text = CalendarUtil.formatTimeString(time)

        binding.medicationImageView.visibility =
            if (reminder.photo.isNotEmpty()) View.VISIBLE else View.GONE
        // The image is still loaded when the photo is empty; only its visibility changes.
        ImageManager.loadImage(itemView.context, reminder.photo, binding.medicationImageView)
        updateUIOnAderherenceChange(adherence.status)
    }


    private fun handleClick(status: Int) {
        val context = itemView.context
        vm.onAdherenceAction(context, status)
        updateUIOnAderherenceChange(status)
        val supportedId =
            if (!vm.mReminder.drugId.isNullOrEmpty()) vm.mReminder.drugId else "custom"
        val id = DrugUtil.extractIdAfterPrefix(supportedId)
        // Any status other than 0 is reported as a take.
        val name = if (status == 0) "mr-home-skip" else "mr-home-take"
        val map = HashMap<String, String>()
        map["wapp.section"] = "home"
        OmnitureSender.sendAction(name, id, map)
    }

    private fun updateUIOnAderherenceChange(status: Int) {
        // 0 selects skip, 1 selects take, and any other value clears both.
        when (status) {
            0 -> configureUIForAdherence(false, true)
            1 -> configureUIForAdherence(true, false)
            else -> configureUIForAdherence(false, false)
        }
    }

    private fun configureUIForAdherence(takeSelected: Boolean, skipSelected: Boolean) {
        binding.takeButton.isSelected = takeSelected
        binding.skipButton.isSelected = skipSelected
        val context = binding.takeButton.context
        val takeText = context.getString(
            if (takeSelected)
                R.string.taken_home_reminder_card else R.string.take_home_reminder_card)
        val skipText = context.getString(
            if (skipSelected)
                R.string.skipped_home_reminder_card else R.string.skip_home_reminder_card)
        binding.takeButton.text = takeText
        binding.skipButton.text = skipText
    }
}
