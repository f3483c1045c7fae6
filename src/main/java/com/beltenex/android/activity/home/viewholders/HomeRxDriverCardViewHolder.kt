/*
 * Hosts a snapping, self-scrolling carousel inside a home card. All setup happens once in init,
 * and the items come from listVM at construction, so a recycled holder keeps the cards it was
 * built with. bind only stores the view model, and nothing else here reads it. Carousel clicks
 * reach listVM as the entity's type.
 */
package com.beltenex.android.activity.home.viewholders

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.activity.home.homecarousal.CarouselAdapter
import com.beltenex.android.activity.home.homecarousal.CarouselEntity
import com.beltenex.android.activity.home.homecarousal.CircularIndicatorDecoration
import com.beltenex.android.activity.home.viewmodels.HomeFragmentViewModel
import com.beltenex.android.activity.home.viewmodels.HomeRxDriverCardViewModel
import com.beltenex.android.databinding.RxDriverHomeCardBinding

class HomeRxDriverCardViewHolder(val binding: RxDriverHomeCardBinding, private val listVM: HomeFragmentViewModel): RecyclerView.ViewHolder(binding.root) {

    private var viewModel: HomeRxDriverCardViewModel? = null
    /**
     * Takes a function reference, so every item click goes through onCarousalClicked.
     */
    private val carouselAdapter by lazy { CarouselAdapter(::onCarousalClicked) }

    fun bind(viewModel: HomeRxDriverCardViewModel) {
        this.viewModel = viewModel
    }

    init {
        with(binding.homeCarousal) {
            // Snaps the list so one card settles in view after each fling.
            PagerSnapHelper().attachToRecyclerView(this)
            carouselAdapter.setItems(listVM.getCarousalCards())
            addItemDecoration(CircularIndicatorDecoration(binding.root.context))
            adapter = carouselAdapter
            // Called last, once items, the indicator decoration and the adapter are all in place.
            resumeAutoScroll()
        }
    }

    private fun onCarousalClicked(entity: CarouselEntity) {
        listVM.handleCarousalCardClick(entity.type)
    }
}
