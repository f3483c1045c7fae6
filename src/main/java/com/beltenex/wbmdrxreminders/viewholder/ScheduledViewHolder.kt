/*
 * Fills one scheduled-dose card in a RecyclerView from a Reminder, its Time, an optional Adherence
 * record and a completion percentage. bind picks a status code, then calls private helpers that
 * each set one part of the card through the view binding. A top-level extension on Time decides
 * whether a dose with no adherence record has already passed. The drug photo loads asynchronously
 * through Coil.
 */
package com.beltenex.wbmdrxreminders.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.databinding.ItemMedRemindersBinding
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import java.util.Calendar
import java.util.Locale

class ScheduledViewHolder(var binding: ItemMedRemindersBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The status comes from the first match. A recorded adherence status wins. Without one, a time
     * already past on selectedDate gives STATUS_NO_ACTION, and any other time gives FUTURE_ACTION.
     * For example, no adherence, a dose at 08:30 and a current time of 09:00 on the selected day
     * give STATUS_NO_ACTION.
     */
    fun bind(selectedDate: Calendar?, reminder: Reminder, adherence: Adherence?, percent: Int, time: Time, onClickListener: View.OnClickListener?) {
        loadDrugImage(reminder.photo)
        if (adherence != null) {
            setActionIcon(adherence.status)
        } else if (time.isReminderIgnored(selectedDate)) {
            setActionIcon(DBConstants.STATUS_NO_ACTION)
        } else {
            setActionIcon(DBConstants.FUTURE_ACTION)
        }
        setTimeText(time)
        setAdherenceUI(percent)
        setBackground(reminder)
        setDrugText(reminder)

        // A null listener clears any click handler left on a recycled row.
        binding.root.setOnClickListener(onClickListener)
    }

    /**
     * Builds a Coil ImageLoader that crossfades and uses the placeholder image for both loading
     * and error. It then queues a request into scheduledDrugPhoto and hides the photo card for an
     * empty URL.
     */
    private fun loadDrugImage(imageUrl: String) {
        binding.imageCardLayout.visibility = if (imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        val imageLoader: ImageLoader = ImageLoader
            .Builder(itemView.context)
            .crossfade(true)
            .placeholder(R.drawable.ic_mr_placeholder_image)
            .error(R.drawable.ic_mr_placeholder_image)
            .build()

        val image: ImageView = binding.scheduledDrugPhoto

        imageLoader.enqueue(
            ImageRequest
                .Builder(image.context)
                .data(getHttps(imageUrl))
                .target(image)
                .build()
        )
    }

    private fun getHttps(imageUrl: String): String? {
        return when {
            imageUrl.startsWith(URL_HTTP) -> imageUrl.replace(URL_HTTP, URL_HTTPS)
            else -> imageUrl
        }
    }

    private fun setTimeText(time: Time) {
        binding.scheduledTimeText.text = CalendarUtil.formatTimeString(time)
    }

    private fun setAdherenceUI(percentage: Int) {
        val progressBar: ProgressBar = binding.scheduledProgressBar
        // Zero swaps in the default drawable and sets secondaryProgress to DEFAULT_PROGRESS rather
        // than 0, yet the label still reads "0%". Any other value sets secondaryProgress directly,
        // so 75 gives a secondaryProgress of 75 and "75%".
        if (percentage == PROGRESS_ZERO) {
            progressBar.progressDrawable =
                ContextCompat.getDrawable(itemView.context, R.drawable.new_progress_circle_adherence_default)
            progressBar.secondaryProgress = DEFAULT_PROGRESS
        } else {
            progressBar.progressDrawable =
                ContextCompat.getDrawable(itemView.context, R.drawable.new_progress_circle_adherence)
            progressBar.secondaryProgress = percentage
        }
        binding.adherencePercentage.text = String.format(FORMAT_PERCENTAGE, percentage)
    }

    private fun setBackground(reminder: Reminder?) {
        // A null reminder leaves the background untouched. Otherwise, comparing enabled with
        // DBConstants.ENABLED picks the enabled or disabled card background.
        reminder?.let {
            binding.mrCardLayout.setBackgroundResource(
                if (reminder.enabled == DBConstants.ENABLED) R.drawable.background_item_enabled
                else R.drawable.background_item_disabled
            )
        }
    }

    private fun setDrugText(reminder: Reminder?) {
        reminder?.let {
            var drugName = reminder.drugName
            // Only the first character is upper-cased with Locale.ROOT, so "aspirin" becomes
            // "Aspirin". The emptiness check keeps drugName[0] off an empty name.
            if (drugName.isNotEmpty()) {
                drugName = drugName[0].uppercase(
                    Locale.ROOT
                ) + drugName.substring(1)
            }
            binding.scheduledDrugTitle.text = drugName
            // Set even when empty, so an empty dosage clears the text the view already held.
            binding.scheduledDrugDosage.text = reminder.dosage
        }
    }

    // action is an adherence status code
    private fun setActionIcon(action: Int) {
        // A code outside these five leaves the icon and time color as they were, which on a
        // recycled row means the previous row's values.
        when (action) {
            DBConstants.STATUS_TAKEN -> {
                binding.confirmIcon.setImageResource(R.drawable.ic_mr_green_check)
                binding.scheduledTimeText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.green_time_color))
                binding.scheduledTimeText.setTextColor(
                    itemView.context.getColor(R.color.green_time_color)
                )
            }
            DBConstants.STATUS_SNOOZE -> {
                binding.confirmIcon.setImageResource(R.drawable.ic_mr_red_alert)
                binding.scheduledTimeText.setTextColor(
                        itemView.context.getColor(R.color.red_time_color)
                    )
            }
            DBConstants.STATUS_SKIPPED -> {
                binding.confirmIcon.setImageResource(R.drawable.ic_mr_skipped_icon)
                binding.scheduledTimeText.setTextColor(
                        itemView.context.getColor(R.color.red_time_color)
                    )
            }
            DBConstants.STATUS_NO_ACTION -> {
                binding.confirmIcon.setImageResource(R.drawable.ic_mr_red_alert)
                binding.scheduledTimeText.setTextColor(
                        itemView.context.getColor(R.color.red_time_color)
                    )
            }
            DBConstants.FUTURE_ACTION -> {
                binding.confirmIcon.setImageResource(R.drawable.ic_mr_future_action)
                binding.scheduledTimeText.setTextColor(
                        itemView.context.getColor(R.color.gray_button)
                    )
            }
        }
    }

    companion object {
        private const val URL_HTTP = "http://"
        private const val URL_HTTPS = "https://"
        private const val FORMAT_PERCENTAGE = "%s%%"
        private const val PROGRESS_ZERO = 0
        private const val DEFAULT_PROGRESS = 3
    }
}

/**
 * Returns true when the dose time has already passed on selectedDate, or on today when
 * selectedDate is null. A null Time gives false. Hour and minute are written onto the passed
 * Calendar object itself, and its seconds and milliseconds are kept for the comparison with now.
 */
fun Time?.isReminderIgnored(selectedDate: Calendar?): Boolean {
    if (this != null) {
        val ignoreTime: Calendar = selectedDate ?: Calendar.getInstance()
        val currentTime = Calendar.getInstance()
        ignoreTime.set(Calendar.HOUR_OF_DAY, this.hour)
        ignoreTime.set(Calendar.MINUTE, this.minutes)
        return ignoreTime.timeInMillis < currentTime.timeInMillis
    }
    return false
}
