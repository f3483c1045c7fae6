package com.welrafen.ads.viewmodel

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("setClickableText")
fun setClickableText(view: TextView, string: Spanned?) {
    // Set even when string is null, so any links already shown become clickable.
    view.movementMethod = LinkMovementMethod.getInstance()
    string?.let { view.text = it }
}
