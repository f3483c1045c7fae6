/*
 * Keeps two parallel lists, fragments and titles, which only addFragment grows, always together,
 * so a position names the same page in both. The pager reads them through getItem, getCount and
 * getPageTitle.
 */
package com.beltenex.android.activity.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the search tab host: one fragment and one tab title per page, in the order they are
 * added.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment?, title: String) {
        // A null fragment is dropped along with its title, so it leaves no gap and the pages added
        // later keep consecutive positions.
        if (fragment == null) return
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
