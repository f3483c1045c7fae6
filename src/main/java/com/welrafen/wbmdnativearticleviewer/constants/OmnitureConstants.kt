package com.welrafen.wbmdnativearticleviewer.constants

// LHD driver sections
const val LHD_DRIVER_MODULE_PD_TRAV5_SEARCH = "pd-trav5-search"
