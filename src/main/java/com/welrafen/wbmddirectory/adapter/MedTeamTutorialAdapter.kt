/*
 * Supplies the pages of a three-page tutorial carousel. Each adapter position maps to its own view
 * type, and each view type inflates its own step layout and holder. The page count in the
 * companion object also tells the hosting fragment which page is last. Any position outside 0–2
 * falls back to an empty item holder.
 */
package com.welrafen.wbmddirectory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddirectory.R
import com.welrafen.wbmddirectory.viewholder.EmptyItemViewHolder
import com.welrafen.wbmddirectory.viewholder.MedTeamTutorialStepOneViewHolder
import com.welrafen.wbmddirectory.viewholder.MedTeamTutorialStepThreeViewHolder
import com.welrafen.wbmddirectory.viewholder.MedTeamTutorialStepTwoViewHolder

class MedTeamTutorialAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * This is the fixed item count, and the fragment also uses it to find the last page.
         * Changing it without adding a matching view type and when branch would make the extra
         * positions show the empty holder.
         */
        const val NUMBER_OF_PAGES = 3
        /**
         * The view type values equal the page positions (0, 1, 2), and the fragment's close
         * analytics compare positions against these constants.
         */
        const val VIEW_TYPE_PAGE_ONE = 0
        const val VIEW_TYPE_PAGE_TWO = 1
        const val VIEW_TYPE_PAGE_THREE = 2
        const val VIEW_TYPE_EMPTY = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PAGE_ONE -> {
                MedTeamTutorialStepOneViewHolder(
                    parent.inflate(R.layout.view_holder_med_team_tutorial_step_one)
                )
            }

            VIEW_TYPE_PAGE_TWO -> {
                MedTeamTutorialStepTwoViewHolder(
                    parent.inflate(R.layout.view_holder_med_team_tutorial_step_two)
                )
            }

            VIEW_TYPE_PAGE_THREE -> {
                MedTeamTutorialStepThreeViewHolder(
                    parent.inflate(R.layout.view_holder_med_team_tutorial_step_three)
                )
            }

            else -> EmptyItemViewHolder(parent.inflate(R.layout.empty_item))
        }
    }

    /**
     * Only the step one holder gets a bind call; the step two and step three holders are used as
     * inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is MedTeamTutorialStepOneViewHolder -> holder.bind()
        }
    }

    override fun getItemCount(): Int {
        return NUMBER_OF_PAGES
    }

    /**
     * Position 0 gives type 0, 1 gives 1, 2 gives 2, and anything else gives the empty type 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_PAGE_ONE
            1 -> VIEW_TYPE_PAGE_TWO
            2 -> VIEW_TYPE_PAGE_THREE
            else -> VIEW_TYPE_EMPTY
        }
    }
}

/**
 * The parent is passed so the layout's params resolve against it. attachToRoot defaults to false
 * because RecyclerView attaches item views itself.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
