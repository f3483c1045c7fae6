package com.beltenex.care

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.beltenex.care.home.CareActionInterface
import com.beltenex.care.home.CareHomePageFragment

/**
 * Hosts CareHomePageFragment the way the app's LHDirectoryMainActivity does (extras "PhysicianId"
 * and "tag"), for as long as that activity's base class is not in the build.
 */
class CareHostActivity : FragmentActivity(), CareActionInterface {

    var bottomBarShown = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val id = intent?.getStringExtra("PhysicianId") ?: ""
        val tag = intent?.getStringExtra("tag") ?: ""
        if (tag.isNotEmpty()) toggleBottomBar(false)
        supportFragmentManager.beginTransaction()
            .replace(container.id, CareHomePageFragment.newInstance(id, tag))
            .commitNow()
    }

    override fun toggleBottomBar(isShow: Boolean) {
        bottomBarShown = isShow
    }
}
