/*
 * Draws each visible data point of a line chart as a filled marker with a thin ring around it, on
 * top of what the library renderer already drew. drawExtras calls the base implementation first
 * and then drawOuterCircles, so these markers are painted after the lines. The method borrows the
 * base renderer's mRenderPaint, mCirclePaintInner, mXBounds and transformers and changes the
 * colors and style of the shared paints.
 */
package com.welrafen.wbmdtracksymptom.chartrenderers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import com.welrafen.wbmdtracksymptom.R

/**
 * WBMDChartDataRenderer
 *
 * LineChartRenderer with added drawOuterCircles method for circle data points.
 *
 */
class WBMDChartDataRenderer(val context: Context, chart: LineDataProvider?, chartAnimator: ChartAnimator?, viewPortHandler: ViewPortHandler?) : LineChartRenderer(chart, chartAnimator, viewPortHandler) {

    val TAG: String? = WBMDChartDataRenderer::class.simpleName
    /**
     * Resolved once from resources when the renderer is built; it can be reassigned later.
     */
    var outerRingColor: Int = ContextCompat.getColor(context, R.color.chart_background)

    /**
     * Holds the base renderer's mXBounds, which is reset for each data set.
     */
    private var xBounds: BarLineScatterCandleBubbleRenderer.XBounds? = null

    private fun drawOuterCircles(c: Canvas?) {
        // mRenderPaint is shared with the base renderer, so this fill style stays set after the
        // method returns.
        mRenderPaint.style = Paint.Style.FILL

        // Scales y values by the animation phase so markers follow the vertical animation; e.g.
        // phase 0.5 draws an entry with y 4 at y 2.
        val phaseY = mAnimator.phaseY

        val dataSets = mChart.lineData.dataSets

        val circlePoint = MPPointF()

        val circlePath = Path()

        if (c != null) {
            // Each save is matched by the restore at the end of the method.
            c.save()
        }

        for (i in 0 until dataSets.size) {

            val dataSet = dataSets[i]

            mChart?.lineData?.getDataSetByIndex(i)

            // this also tells if there are visible circles
            if (!dataSet.isVisible || !dataSet.isDrawCirclesEnabled || dataSet.entryCount == 0) {
                continue
            }

            val trans = mChart.getTransformer(dataSet.axisDependency)

            val valueToPixelMatrix = trans.valueToPixelMatrix

            xBounds = this.mXBounds
            // Computes the range of entry indices whose x values are visible for this data set.
            xBounds?.set((mChart as BarLineScatterCandleBubbleDataProvider), dataSet as IBarLineScatterCandleBubbleDataSet<*>)

            // get the colors
            mCirclePaintInner.color = dataSet.circleHoleColor

            // get the circle radius
            val circleRadius = dataSet.circleRadius
            val circleHoleRadius = dataSet.circleHoleRadius
            // A hole is drawn only if enabled and its radius lies strictly between 0 and the
            // circle radius; e.g. radius 4 with hole 2 qualifies, but hole 0 or 4 does not.
            val drawCircleHole = dataSet.isDrawCircleHoleEnabled &&
                    circleHoleRadius < circleRadius &&
                    circleHoleRadius > 0f

            val drawTransparentCircleHole = (drawCircleHole &&
                    dataSet.circleHoleColor == ColorTemplate.COLOR_NONE)

            // The range is inclusive at both ends; e.g. min 2 with range 3 visits indices 2 to 5.
            val range = xBounds?.let { IntRange(it.min, it.min + it.range) }
            for (j in range!!) {
                val e = dataSet.getEntryForIndex(j) ?: break

                val pixelPoint = floatArrayOf(e.x, e.y * phaseY)
                trans.pointValuesToPixel(pixelPoint)
                circlePoint.x = pixelPoint[0]
                circlePoint.y = pixelPoint[1]

                // The loop stops at the first point right of the content area, so no later index
                // is drawn.
                if (!mViewPortHandler.isInBoundsRight(circlePoint.x)) {
                    break
                }
                if (!mViewPortHandler.isInBoundsLeft(circlePoint.x) || !mViewPortHandler.isInBoundsY(circlePoint.y)) {
                    continue
                }
                if (dataSet.isDrawCirclesEnabled) {
                    mRenderPaint.color = dataSet.getCircleColor(j)

                    // Clearing the path for each point keeps circles from earlier points out of
                    // this marker.
                    circlePath.reset()
                    circlePath.addCircle(circlePoint.x, circlePoint.y, circleRadius, Path.Direction.CW)
                    mRenderPaint.color = outerRingColor
                    // With the default winding fill rule, a clockwise circle of radius r and a
                    // counter-clockwise one of radius r+1 fill only the one-pixel ring between
                    // them, drawn here in outerRingColor.
                    circlePath.addCircle(circlePoint.x, circlePoint.y, circleRadius + 1, Path.Direction.CCW)

                    if (c != null) {
                        c.drawPath(circlePath, mRenderPaint)
                    }

                    // Switches back to the data set's circle color for the fills that follow.
                    mRenderPaint.color = dataSet.getCircleColor(j)

                    if (drawTransparentCircleHole) {
                        if (c != null) {
                            c.drawPath(circlePath, mRenderPaint)
                        }
                        // A third circle of radius r gives the inner disc a nonzero winding, so
                        // this second draw fills the disc as well as the ring.
                        circlePath.addCircle(circlePoint.x, circlePoint.y, circleRadius, Path.Direction.CCW)
                        if (c != null) {
                            c.drawPath(circlePath, mRenderPaint)
                        }
                    } else {
                        if (c != null) {
                            c.drawPath(circlePath, mRenderPaint)
                        }
                        if (drawCircleHole) {
                            mCirclePaintInner.color = dataSet.circleHoleColor
                            // draw the hole
                            circlePath.addCircle(circlePoint.x, circlePoint.y,
                                    circleHoleRadius, Path.Direction.CCW)
                            if (c != null) {
                                c.drawPath(circlePath, mCirclePaintInner)
                            }
                        }
                    }
                }
            }
        }
        if (c != null) {
            c.restore()
        }
    }

    override fun drawExtras(c: Canvas?) {
        // The base extras are drawn first, so these markers sit on top of them.
        super.drawExtras(c)

        drawOuterCircles(c)
    }
}
