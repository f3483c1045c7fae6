/*
 * Kotlin helpers: inflate builds a layout using this ViewGroup as parent and does not attach it by
 * default, and show replaces a container's fragment.
 */
package com.beltenex.wbmdallergytracker.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun FragmentManager.show(containerId: Int, fragment: Fragment, backstack: String? = null) {
    // Adding the transaction to the back stack lets Back restore the previous fragment.
    beginTransaction().replace(containerId, fragment).addToBackStack(backstack).commit()
}
