package com.beltenex.android.activity.home.viewmodels

// This tracks various configurations of the home screen.

enum class HOME_CONFIG {
        NORMAL,
        CONDITIONS_GONE,
        DRUGS_GONE,
        BOTTOM_TOOLS_GONE
}
