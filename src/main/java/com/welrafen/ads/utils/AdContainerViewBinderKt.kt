@file:JvmName("AdContainerViewBinderKt")

package com.welrafen.ads.utils

import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.welrafen.ads.model.AdContainer

/**
 * With requireAll = false a layout may set either attribute alone; data binding then passes null
 * for an unset container and false for an unset enablePlaceHolder.
 */
@BindingAdapter(value = ["attachAdContainer", "enablePlaceHolder"], requireAll = false)
fun attachAdContainer(view: FrameLayout, container: AdContainer?, enablePlaceHolder: Boolean = false) {
    object : ShimmerPlaceHolderSupport {}.applyPlaceHolder(
        container,
        view,
        view,
        enablePlaceHolder
    ) {
        AdContainerViewBinder.bindAdContainerView(
            adContainer = container,
            adItemRootLayout = view
        )
    }
}
