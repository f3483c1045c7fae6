/*
 * Makes the whole card tappable to open the news viewer with a feed from the bound view model. The
 * title string is resolved once in init and passed to getNewsResult on each tap.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.R
import com.beltenex.android.activity.home.viewmodels.HomeWebViewCardViewModel
import com.beltenex.android.activity.news.activities.NewsViewerActivity
import kotlinx.android.extensions.LayoutContainer

class HomeWebViewCardViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {

    private var vm: HomeWebViewCardViewModel? = null
    private val title: String

    override val containerView: View
        get() = itemView

    init {
        // Set before title is assigned, but it can only run on a tap after construction, when
        // title already holds its value.
        view.setOnClickListener { openWebView() }
        title = view.context.getString(R.string.coronavirus_card_title)
    }

    fun bind(homeWebViewCardViewModel: HomeWebViewCardViewModel) {
        vm = homeWebViewCardViewModel
    }

    private fun openWebView() {
        view.apply {
            val intent = Intent(context, NewsViewerActivity::class.java)
            // If bind has not run, vm is null and the "feed" extra is null.
            intent.putExtra("feed", vm?.getNewsResult(title))
            context.startActivity(intent)
        }
    }
}
