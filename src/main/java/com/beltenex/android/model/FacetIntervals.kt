/*
 * Declares no fields, so Gson ignores any JSON mapped into it.
 */
package com.beltenex.android.model

class FacetIntervals
