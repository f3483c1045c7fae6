/*
 * Declares private constants for a 350-character limit and an ellipsis character.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

private const val MAX_CHARACTER_COUNT = 350
private const val ELLIPSIS = "…"
