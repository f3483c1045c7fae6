/*
 * Fills a data-bound screening card from the view model's active card and forwards four tap
 * targets to the listener, passing that card with each one. A null listener makes every tap a
 * no-op.
 */
package com.beltenex.android.activity.home.viewholders

import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.activity.home.viewmodels.HomeCardScreeningViewModel
import com.beltenex.android.databinding.ViewholderHomeScreeningCardBinding

class HomeScreeningViewHolder(val binding: ViewholderHomeScreeningCardBinding) : BaseScreeningViewHolder(binding.root) {
    val TAG = HomeScreeningViewHolder::class.simpleName

    fun bind(homeScreeningViewHolder: HomeCardScreeningViewModel, listener: IOnScreeningItemClicked?) {
        // A null activeCard sets both texts to null, leaving the TextViews empty.
        binding.homeCardScreeningTitle.text = homeScreeningViewHolder.activeCard?.title
        binding.homeCardScreeningSubtitle.text = homeScreeningViewHolder.activeCard?.description
        // When activeCard is null, no click listeners are set in this bind.
        homeScreeningViewHolder.activeCard?.let { item ->
            binding.homeCardScreeningLearnMoreBtn.setOnClickListener {
                listener?.onLearnMoreClicked(item)
            }
            binding.homeCardScreeningFindDoctor.setOnClickListener {
                listener?.onFindDoctorsClicked(item)
            }
            binding.homeCardScreeningCloseImg.setOnClickListener {
                listener?.onCloseClicked(item)
            }
            binding.homeCardScreening.setOnClickListener {
                listener?.onHomeCardClicked(item)
            }
        }
    }
}
