/*
 * Base for native ad views built on data binding. A subclass supplies layoutId and
 * setAdAppearance, then calls initBinding from its own init block.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A native ad view: inflates its layout's binding, lets the subclass fill and style it, and hands
 * out the root view.
 */
abstract class WBMDNativeConnectBaseView<VM : Any, B : ViewDataBinding>(protected val viewModel: VM) {

    abstract val layoutId: Int

    protected lateinit var binding: B

    /** Called by the subclass once its own fields are set. */
    protected fun initBinding(context: Context) {
        // Inflated without a parent, so the caller attaches toView() itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        setAdAppearance(context)
        // Flushes bindings at once, so the view is complete before toView returns it.
        binding.executePendingBindings()
    }

    abstract fun setAdAppearance(context: Context)

    /**
     * Throws if called before initBinding, because binding is lateinit.
     */
    fun toView(): View = binding.root
}
