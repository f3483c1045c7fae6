package com.beltenex.android.activity.home.viewmodels

import androidx.recyclerview.widget.DiffUtil

import java.util.ArrayList

/**
 * Helper class to make news article list diff comparisons.
 */

class HomeVMDiffCallback(pointerCurrent: List<BaseHomeViewModel>) : DiffUtil.Callback() {


    /**
     * Set only by saveCurrentState; reading the old list before the first save throws.
     */
    private lateinit var mOld: List<BaseHomeViewModel>

    /**
     * Keeps the caller's list reference, so later changes to that list appear as the new list.
     */
    private var mCurrent: List<BaseHomeViewModel> = pointerCurrent


    override fun getOldListSize(): Int = mOld.size


    override fun getNewListSize(): Int = mCurrent.size


    /**
     * Relies on each model's equals: type for most cards, article id for news cards.
     */
    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {


        //two HomeNewsCardViewModels are the same if they point to the same DocID.
        return mOld[oldPos].equals(mCurrent[newPos])
    }


    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {

        val oldVm: BaseHomeViewModel = mOld[oldPos]
        val currentVm: BaseHomeViewModel = mCurrent[newPos]

        if (bothHomeNewsCardViewModels(oldVm, currentVm)) {
            //If both items are HomeNewsCardViewModels, then they are not the same.
            //We must ignore DiffUtil and forcefully update.
            // DiffUtil were true if both are pointing to the same data,
            // but we may want to update different data (ie, thumbnail links) as well.
            return false
        }

        // Two error cards always count as changed so they rebind; every other pair counts as
        // unchanged.
        return oldVm !is HomeErrorCardViewModel || currentVm !is HomeErrorCardViewModel

    }


    private fun bothHomeNewsCardViewModels(a: BaseHomeViewModel, b: BaseHomeViewModel): Boolean {
        return a is HomeNewsCardViewModel && b is HomeNewsCardViewModel
    }

    /**
     * Copy and store the current state into mOld.
     */
    fun saveCurrentState() {

        // Copies the list so the snapshot stays fixed while the caller changes the current one.
        this.mOld = ArrayList(this.mCurrent)
    }
}
