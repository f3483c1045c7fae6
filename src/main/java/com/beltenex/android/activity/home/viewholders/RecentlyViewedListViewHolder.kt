/*
 * Shows a horizontal strip of recently viewed news items on the home screen and hides the whole
 * row when there is nothing to show. The constructor wires the adapter, horizontal layout manager
 * and spacing decoration once per holder. bind stores the row view model and pulls the current
 * list from the fragment view model. updateRecyclerView then sets visibility and always passes the
 * list on to the adapter.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.R
import com.beltenex.android.activity.home.adapters.RecentlyViewedAdapter
import com.beltenex.android.activity.home.viewmodels.HomeFragmentViewModel
import com.beltenex.android.activity.home.viewmodels.HomeRecentlyViewedListViewModel
import com.beltenex.android.activity.views.RecyclerViewDecoraterHomeReminder
import com.beltenex.android.databinding.ViewHolderRecentlyViewedListBinding

class RecentlyViewedListViewHolder(val binding: ViewHolderRecentlyViewedListBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {
    private var vm: HomeRecentlyViewedListViewModel? = null
    private val mRootView: View
    private var recyclerView: RecyclerView

    init {
        mRootView = binding.root
        recyclerView = binding.recentlyviewedRecyclerView
        recyclerView.adapter = RecentlyViewedAdapter(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val resources = mRootView.resources
        val elevation = resources.getDimension(R.dimen.home_card_elevation).toInt()
        // Vertical spacing is the configured margin minus the card elevation, e.g. a 16px margin
        // with 4px elevation gives 12px.
        val top = resources.getDimension(R.dimen.home_reminder_card_margin_width).toInt() - elevation
        val bottom = resources.getDimension(R.dimen.home_control_margin).toInt() - elevation
        recyclerView.addItemDecoration(RecyclerViewDecoraterHomeReminder(top, bottom))
    }

    private val TAG = RecentlyViewedListViewHolder::class.java.simpleName
    fun bind(holderVM: HomeRecentlyViewedListViewModel, listFragmentViewModel: HomeFragmentViewModel) {
        vm = holderVM
        updateRecyclerView(listFragmentViewModel.getRecentlyViewedList())
    }

    fun unbind() {}
    fun updateRecyclerView(list: List<NewsFeedItem>?) {
        // A null list and an empty list are treated alike and collapse the row to GONE, but the
        // adapter is still updated below with that same value.
        if (list != null && list.isNotEmpty()) {
            mRootView.visibility = View.VISIBLE

            // These bindings are nullable, so ?.let skips any of them the inflated layout does not
            // contain.
            binding.recentlyViewedMainLayout?.let {
                it.visibility = View.VISIBLE
            }

            binding.recentlyviewedLayout?.let {
                it.visibility = View.VISIBLE
            }

        } else {
            mRootView.visibility = View.GONE
            binding.recentlyViewedMainLayout?.let {
                it.visibility = View.GONE
            }

            binding.recentlyviewedLayout?.let {
                it.visibility = View.GONE
            }
        }
        updateAdapter(list)
    }

    private fun updateAdapter(list: List<NewsFeedItem>?) {
        // The cast relies on init having installed a RecentlyViewedAdapter and throws if another
        // adapter is set.
        val adapter = recyclerView.adapter as RecentlyViewedAdapter
        // The cast target is nullable, so a null list passes through to the adapter unchanged.
        adapter.updateItems(list as MutableList<NewsFeedItem>?)
        // Recycled rows would otherwise keep the horizontal scroll offset of their previous
        // contents.
        recyclerView.scrollToPosition(0)
    }
}
