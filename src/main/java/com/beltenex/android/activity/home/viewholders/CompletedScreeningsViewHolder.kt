/*
 * Shows one completed screening. Like the active card, it fills the title and a description with
 * the learn-more suffix, and it also shows a formatted completion date. The edit control goes to
 * the listener with the item, and a tap on the rest of the card opens the screening's article
 * through the base class.
 */
package com.beltenex.android.activity.home.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.welrafen.wbmdcommons.utils.UTCConverter
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import java.text.SimpleDateFormat

class CompletedScreeningsViewHolder(view: View) : BaseScreeningViewHolder(view) {

    var title: TextView = view.findViewById(R.id.screening_title)
    var description: TextView = view.findViewById(R.id.screening_subtitle)
    var completionDate: TextView = view.findViewById(R.id.date_completed_value)
    var editButton: TextView = view.findViewById(R.id.edit_button)
    var completedCard: CardView = view.findViewById(R.id.home_card_screening)

    companion object {
        fun create(parent: ViewGroup): CompletedScreeningsViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_completed_screening_card, parent, false)
            return CompletedScreeningsViewHolder(view)
        }
    }

    fun bind(item: ScreeningDataItem, listener: IOnScreeningItemClicked) {

        title.text = item.screeningName
        val descriptionWithLearnMore = "${item.description} ${itemView.context.getString(R.string.learn_more)}"
        description.text = descriptionWithLearnMore
        // Replaces the plain text just set with a copy whose final characters are colored.
        learnMoreClickable(descriptionWithLearnMore, description)
        completionDate.text =  getCompletionDate(item.completionDate)

        editButton.setOnClickListener {
            listener.onEditClicked(item)
        }

        completedCard.setOnClickListener {
            openLearnMore(item)
        }
    }

    /**
     * Parses the stored timestamp, which must match the millisecond UTC pattern with a literal Z.
     * It then renders the result in the device's default locale as the full month name, the day
     * without a leading zero and a four-digit year.
     */
    private fun getCompletionDate(dateString: String): String {
        val completionDate = UTCConverter.getLocalCalendarFromUtcStringWithSimpleDateFormat(
            dateString,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        return SimpleDateFormat("MMMM d, yyyy").format(completionDate.time)
    }

}
