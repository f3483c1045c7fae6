package com.beltenex.android

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.beltenex.android.activity.directory.LHDirectoryMainActivity
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity
import com.beltenex.android.activity.home.HomeActivity

/**
 * Base for screens with a bottom navigation bar, giving shared tab handlers and inset handling.
 */
open class BaseBottomNavActivity : AppCompatActivity() {

    @JvmField
    protected var mBottomNavigationLayout: View? = null
    /**
     * Must be assigned before first use, or access throws UninitializedPropertyAccessException.
     */
    lateinit var mBottomNavigationView: BottomNavigationView

    /**
     * callingActivity only builds the Intent; this activity does the actual launch.
     */
    fun handleOnSavedClick(callingActivity: Activity) {
        // bring an existing instance to the front instead of creating a new one
        val intent = Intent(callingActivity, HomeSavedActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    fun handleDirectoryClick(callingActivity: Activity) {
        // bring an existing instance to the front instead of creating a new one
        val intent = Intent(callingActivity, LHDirectoryMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    fun handleHomeClicked(callingActivity: Activity) {
        // bring an existing instance to the front instead of creating a new one
        val intent = Intent(callingActivity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    fun toolbarBackButton(toShow: Boolean) {
        if(toShow){
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        }else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    protected fun handleEdgeToEdge(view: View, type:Int = 1){ // 1 : navigation bar insets are applied as padding, otherwise system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = if (type == 1) insets.getInsets(WindowInsetsCompat.Type.navigationBars()) else insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Overwrites any padding set in XML. With type 1 and a 48px bottom navigation bar,
            // padding becomes 0, 0, 0, 48.
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            // Children of this view receive no insets, so they must not pad themselves again.
            WindowInsetsCompat.CONSUMED
        }
    }

}
