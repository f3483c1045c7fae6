/*
 * Waits 3000 ms, fades to alpha 0 over 500 ms, then sets GONE.
 */
package com.welrafen.wbmdcommons.utils

import android.view.View

fun View.animateFadeOut(){
    val animator = this.animate().alpha(0f).setStartDelay(3000).withEndAction {
        this.visibility = View.GONE
    }

    animator.setDuration(500)
    animator.start()
}
