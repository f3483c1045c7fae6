/*
 * Shows a care home page fragment above a bottom navigation bar. onCreate inflates the layout,
 * applies edge-to-edge styling on API 35 and above, and passes the "PhysicianId" and "tag" extras
 * into the fragment, each defaulting to an empty string; a non-empty tag hides the bottom bar.
 * onResume assigns the inherited navigation view fields, checks the action_lhd item and wires the
 * item listener. It then refreshes the saved-tab icon, which reads those fields and so must run
 * after them.
 */
package com.beltenex.android.activity.directory

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.beltenex.android.BaseBottomNavActivity
import com.beltenex.android.R
import com.beltenex.android.databinding.ActivityNewCareHomepageBinding
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.care.home.CareActionInterface
import com.beltenex.care.home.CareHomePageFragment

class LHDirectoryMainActivity: BaseBottomNavActivity(), CareActionInterface {

    private lateinit var binding: ActivityNewCareHomepageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewCareHomepageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleEdgeToEdgeForOS15Above()

        val id = intent?.getStringExtra("PhysicianId")?:""
        val tagString = intent?.getStringExtra("tag")?:""
        if(tagString.isNotEmpty()) {
            toggleBottomBar(false)
        }
        // commitNow attaches the fragment synchronously, so it exists before onCreate returns
        // rather than on a later frame.
        supportFragmentManager.beginTransaction()
            .replace(R.id.care_home_page_container, CareHomePageFragment.newInstance(id,tagString))
            .commitNow()
    }

    private fun handleEdgeToEdgeForOS15Above() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
            handleEdgeToEdge(binding.mainBottomNavigationLayout.root)
        }
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.fade_in_nav, R.anim.fade_out_nav)
        setUpBottomNavigation()
        setBottomNavSavedIconBadge()
    }

    private fun setBottomNavSavedIconBadge() {
        val userHaveNewOverallsItems = SharedPreferenceManager.getUserHaveNewOverallsItems(this)

        // This reads the field assigned in setUpBottomNavigation. findItem yields null if the menu
        // has no action_saved item, and apply then skips the block.
        val profileItem = mBottomNavigationView.menu.findItem(R.id.action_saved)

        profileItem?.apply {
            if (userHaveNewOverallsItems) {
                setIcon(R.drawable.ic_bottom_nav_profile_border_badge)
                // A null tint list makes the view draw the badge drawable in its own colours
                // instead of tinting it.
                mBottomNavigationView.itemIconTintList = null
            } else {
                setIcon(R.drawable.ic_bottom_nav_profile_border)
            }
        }
    }

    private fun setUpBottomNavigation() {
        mBottomNavigationView = binding.mainBottomNavigationLayout.mainBottomNavigation
        mBottomNavigationLayout = binding.mainBottomNavigationLayout.mainBottomNavigationContainer
        //marking menu as selected
        val menu: Menu = binding.mainBottomNavigationLayout.mainBottomNavigation.menu
        val menuItem = menu.findItem(R.id.action_lhd)
        menuItem.isChecked = true

        binding.mainBottomNavigationLayout.mainBottomNavigation.setOnNavigationItemSelectedListener { item ->
            when(item.itemId) {
                R.id.action_home -> {
                    this.handleHomeClicked(this)
                }
                R.id.action_saved -> {
                    this.handleOnSavedClick(this)
                }
            }
            // Returning true lets the view show the tapped item as selected, including items that
            // have no branch above.
            true
        }
    }

    override fun toggleBottomBar(isShow: Boolean) {
        // Visibility is written only when it changes: with the container VISIBLE and isShow false
        // it becomes GONE, while a second identical call does nothing.
        if ((binding.mainBottomNavigationLayout.mainBottomNavigationContainer.visibility == View.VISIBLE) != isShow) {
            binding.mainBottomNavigationLayout.mainBottomNavigationContainer.visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
    }
}
