/*
 * Displays one active screening as a card in a RecyclerView: create inflates the layout, the
 * constructor looks up its views once, and bind fills the title and description and routes taps.
 * Taps on mark-as-done and find-doctors go to the supplied IOnScreeningItemClicked with the item.
 * A tap anywhere else on the card opens the screening's article through the base class.
 */
package com.beltenex.android.activity.home.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.content.screening.model.response.ScreeningDataItem

class ActiveScreeningsViewHolder(view: View) : BaseScreeningViewHolder(view) {

    var title: TextView = view.findViewById(R.id.screening_title)
    var description: TextView = view.findViewById(R.id.screening_subtitle)
    var findDoctors: TextView = view.findViewById(R.id.find_doctors_textview)
    var markAsDoneButton: Button = view.findViewById(R.id.mark_as_done_button)
    var activeCard: CardView = view.findViewById(R.id.home_card_screening)

    companion object {
        // Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
        fun create(parent: ViewGroup): ActiveScreeningsViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_active_screening_card, parent, false)
            return ActiveScreeningsViewHolder(view)
        }
    }

    /**
     * Listeners are set again on every bind, so a recycled holder reports the item it now shows
     * rather than an earlier one.
     */
    fun bind(item: ScreeningDataItem, listener: IOnScreeningItemClicked) {

        title.text = item.screeningName
        val descriptionWithLearnMore = "${item.description} ${itemView.context.getString(R.string.learn_more)}"
        description.text = descriptionWithLearnMore
        learnMoreClickable(descriptionWithLearnMore, description)

        markAsDoneButton.setOnClickListener {
            listener.onMarkAsDoneClicked(item)
        }

        findDoctors.setOnClickListener {
            listener.onFindDoctorsClicked(item)
        }

        activeCard.setOnClickListener {
            openLearnMore(item)
        }


    }
}
