/*
 * Draws x-axis labels that hold a newline as two lines: the text before the newline in black
 * medium font, and the first two characters after it in gray regular font, one text size lower.
 * Labels that do not split into exactly two parts are not drawn. getAxisLabelPaint changes and
 * returns the single shared mAxisLabelPaint, so the main line must be drawn before the sub-label
 * paint is requested.
 */
package com.welrafen.wbmdtracksymptom.chartrenderers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.welrafen.wbmdtracksymptom.R

/**
 * WBMDXAxisRenderer
 *
 * Renders the X axis which can be customized to allow spacing between the main label and sub-label
 * as well as custom fonts.
 *
 */
class WBMDXAxisRenderer(val context: Context, val chart: LineChart, viewPortHandler: ViewPortHandler?, xAxis:
XAxis?, trans: Transformer?) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    private fun getAxisLabelPaint(font: Int, color: Int): Paint {
        val typeFaceMonts = ResourcesCompat.getFont(context, font)
        this.mAxisLabelPaint.color = ContextCompat.getColor(context, color)
        this.mAxisLabelPaint.typeface = typeFaceMonts
        return this.mAxisLabelPaint
    }

    override fun drawLabel(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
        // A limit of 0 means no limit; e.g. "Mon\n12" gives ["Mon", "12"], while "Mon" gives one
        // part and draws nothing.
        val paraCount = formattedLabel?.split(Regex("\n"), 0)?.toTypedArray()
        if (paraCount != null && paraCount.size == 2) {
            val paint = chart.rendererXAxis?.paintAxisLabels
            Utils.drawXAxisValue(c, paraCount[0], x, y, getAxisLabelPaint(R.font.roboto_medium, android.R.color.black), anchor, angleDegrees)

            val subLabelPaint = getAxisLabelPaint(R.font.roboto_regular, R.color.color_gray_radio_button)
            // The sub-label is drawn only when the chart's x-axis renderer has a non-null label
            // paint, although that paint is not used in the block.
            paint?.run {
                // The sub-label needs at least two characters; e.g. "12th" shows "12".
                Utils.drawXAxisValue(c, paraCount[1].substring(0, 2), x, y + subLabelPaint.textSize, subLabelPaint, anchor, angleDegrees)
            }
        }
    }
}
