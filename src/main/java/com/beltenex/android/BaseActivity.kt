package com.beltenex.android

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's current full-screen activities (edit profile, screenings, pill identifier).
 */
open class BaseActivity : AppCompatActivity()
