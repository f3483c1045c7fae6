package com.welrafen.wbmdtracksymptom.views.ui.fragments

/**
 * The same key string is also defined in TrackSymptomListPagingDefaultFragment, so renaming it
 * here alone makes the two files disagree.
 */
private const val ARG_SYMPTOM_GUID = "track.symmptom.guid.id"

private const val ARG_SYMPTOM_NAME = "track.symmptom.name"
