package com.welrafen.wbmdtracksymptom.chartrenderers

import android.content.Context
import android.graphics.Canvas

import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.util.Util

/**
 * WBMDYAxisRenderer
 *
 * Renders the Y axis which is customized to allow custom fonts and multi-colored text.
 *
 */
class WBMDYAxisRenderer(val context: Context, viewPortHandler: ViewPortHandler?, yAxis: YAxis?, trans: Transformer?) :
    YAxisRenderer(viewPortHandler, yAxis, trans) {

    // Custom Y axis renderer to allow multi-colored labels
    override fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray?, offset: Float) {
        // The bottom and top entries are left out unless enabled, e.g. 5 entries with both off
        // draws indices 1 to 3.
        val from = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
        val to = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else (mYAxis.mEntryCount - 1)

        var severity: String?
        var barColor: Int?

        for (i in from until to) {
            // get text for severity and color of that text
            severity = Util.getSeverityFromInt(i)
            // The text and colour come from the entry index mapped to a severity, not from the
            // axis value.
            barColor = Util.getSeverityColor(severity, context)

            val newTypeFace = ResourcesCompat.getFont(context, R.font.roboto_regular)
            mAxisLabelPaint.typeface = newTypeFace
            mAxisLabelPaint.color = barColor

            val text: String = severity
            // positions holds x,y pairs, so i*2+1 is entry i's y pixel.
            c?.drawText(text, fixedPosition, positions!![i * 2 + 1] + offset, mAxisLabelPaint)
        }
    }
}
