/*
 * Draws the line chart's circles in their usual color, except the entry equal to selectedEntry.
 * getCircleColor looks up the entry at the given index in entries. When selectedEntry is set and
 * matches that entry, highlightColorForDataPoint turns its y value into a severity color, with -1
 * mapped to blue_200.
 */
package com.welrafen.wbmdtracksymptom.util

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.welrafen.wbmdtracksymptom.R

class TrackSymptomDataSet(
    val context: Context,
    val entries: List<Entry?>?,
    label: String?
) : LineDataSet(entries, label) {
    var selectedEntry: Entry?

    override fun getCircleColor(index: Int): Int {
        val entry = entries?.get(index)
        val value = entry?.y
        if (selectedEntry != null && value != null) {
            Log.e("Chart", "getCircleColor: " + entry)
            return if (selectedEntry == entry) {
                // y is truncated by toInt, so 2.7 picks severity 2 and its orange color.
                highlightColorForDataPoint(value.toInt())
            } else super.getCircleColor(index)
        } else return super.getCircleColor(index);

    }

    private fun highlightColorForDataPoint(value: Int): Int {
        return if (value != -1) Util.getSeverityColor(value, context) else ContextCompat.getColor(
            context,
            R.color.blue_200
        )
    }

    init {
        selectedEntry = null
    }
}
