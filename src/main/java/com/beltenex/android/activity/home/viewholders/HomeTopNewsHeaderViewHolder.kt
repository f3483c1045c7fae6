/*
 * Holds the fixed header row above the top news items; the layout supplies all of its content, so
 * binding reads nothing from the view model.
 */
package com.beltenex.android.activity.home.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.activity.home.viewmodels.HomeTopNewsHeaderViewModel
import kotlinx.android.extensions.LayoutContainer

class HomeTopNewsHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {

    override val containerView: View
        get() = itemView

    fun bind(holderVM: HomeTopNewsHeaderViewModel) {
        // no data for header so bind function is empty
    }
}
