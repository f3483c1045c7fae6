package com.welrafen.wbmdtracksymptom.views.ui.fragments

/**
 * Must stay identical to the keys in TrackSymptomListEntriesFragment.
 */
private const val ARG_SYMPTOM_GUID = "track.symmptom.guid.id"
private const val ARG_SYMPTOM_NAME = "track.symmptom.name"

private const val USER_AUTHENTICATION = 501
