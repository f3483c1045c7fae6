package com.welrafen.wbmdsymptomchecker.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Tracks the fragments the pager has currently instantiated, keyed by position, so callers can
 * reach a live page.
 */
abstract class SmartFragmentStatePagerAdapter(fragmentManager: FragmentManager?) :
    FragmentStatePagerAdapter(fragmentManager!!) {

    private val registeredFragments = SparseArray<Fragment>()

    // Register the fragment when the item is instantiated
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    // Unregister when the item is inactive
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    // Returns the registered fragment for the position, or null if there is none
    fun getRegisteredFragment(position: Int): Fragment? {
        // Only instantiated, not yet destroyed positions have an entry. SparseArray.get returns
        // null for the others.
        return registeredFragments.get(position)
    }
}
