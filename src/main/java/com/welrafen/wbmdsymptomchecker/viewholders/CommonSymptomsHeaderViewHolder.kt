/*
 * RecyclerView header row that hosts a fragment: each bind puts a new BrowseSymptomsFragment,
 * created with false, into common_symptoms_container through the given FragmentManager.
 */
package com.welrafen.wbmdsymptomchecker.viewholders

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.fragments.BrowseSymptomsFragment

class CommonSymptomsHeaderViewHolder(mRootView: View,
                                     private val fragmentManager: FragmentManager) : RecyclerView.ViewHolder(mRootView) {

    fun bind() {
        setFragment()
    }

    private fun setFragment() {
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace rather than add, so binding the row again swaps the fragment instead of stacking
        // a second one.
        fragmentTransaction.replace(R.id.common_symptoms_container, BrowseSymptomsFragment.getInstance(false))
        fragmentTransaction.commit()
    }
}
