package com.beltenex.android.activity.settings.fragments

// the fragment initialization parameters
private const val ARG_PARAM1 = "uri"
