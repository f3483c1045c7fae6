package com.welrafen.wbmdnativearticleviewer.constants

/* ---------Appboy strings---------- */

/* ---CONDITION CENTER---- */

const val APPBOY_EVENT_CONDITION_VIEWED = "wbmd_condition_view"
