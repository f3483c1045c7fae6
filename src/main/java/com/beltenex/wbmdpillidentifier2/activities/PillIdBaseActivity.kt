/*
 * Gives activities a helper that works only on Android 15 (API level 35) and later. On those
 * versions it draws content behind transparent system bars and pads one chosen view by the system
 * bar insets, so that view's content stays clear of the bars.
 */
package com.beltenex.wbmdpillidentifier2.activities

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

open class PillIdBaseActivity : AppCompatActivity() {

    protected fun handleEdgeToEdgeForOS15Above(view: View){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(
                    scrim = Color.TRANSPARENT,
                    darkScrim = Color.TRANSPARENT,
                )
            )
            // Insets padding is applied only on the versions where edge-to-edge is turned on; on
            // older versions the view keeps its own padding.
            handleEdgeToEdge(view)
        }
    }
    private fun handleEdgeToEdge(binding: View) {

        ViewCompat.setOnApplyWindowInsetsListener(binding) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // All four sides are overwritten, so any padding the layout gave this view is lost.
            view.updatePadding(
                left = systemBarsInsets.left,
                top = systemBarsInsets.top,
                right = systemBarsInsets.right,
                bottom = systemBarsInsets.bottom,
            )
            // Returning CONSUMED keeps child views from receiving these insets and padding a
            // second time for the same bars.
            WindowInsetsCompat.CONSUMED
        }
    }
}
