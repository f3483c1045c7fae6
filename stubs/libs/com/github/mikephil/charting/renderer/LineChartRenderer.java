/*
 * Stand-in for MPAndroidChart's LineChartRenderer (library not served here): draws each data set
 * as straight lines between its points, its circles, values and the highlight line.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Arrays;

/**
 * Draws every data set as straight segments whatever its mode, with no cubic or stepped curves, no
 * filled area and no dashed line, unlike the library's LineChartRenderer.
 */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    /** Pixel positions (x, y pairs) of the entries in the visible window of dataSet. */
    private float[] visiblePoints(LineDataSet dataSet, Transformer trans) {
        mXBounds.set(mChart, dataSet);
        int from = Math.max(0, mXBounds.min);
        int count = Math.max(0, mXBounds.range + 1);
        float[] pts = new float[count * 2];
        float phaseY = mAnimator.getPhaseY();
        for (int j = 0; j < count; j++) {
            Entry e = dataSet.getEntryForIndex(from + j);
            if (e == null) {
                pts = Arrays.copyOf(pts, j * 2);
                break;
            }
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY() * phaseY;
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (c == null || data == null) {
            return;
        }
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (LineDataSet dataSet : data.getDataSets()) {
            if (!dataSet.isVisible() || dataSet.getEntryCount() == 0) {
                continue;
            }
            float[] pts = visiblePoints(dataSet, mChart.getTransformer(dataSet.getAxisDependency()));
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
            mRenderPaint.setColor(dataSet.getColor());
            for (int i = 2; i + 1 < pts.length; i += 2) {
                c.drawLine(pts[i - 2], pts[i - 1], pts[i], pts[i + 1], mRenderPaint);
            }
            // Values are drawn here as String.valueOf(y) in the line colour at a fixed 9dp size.
            // The data set's value formatter, text colour and size, and the chart's maximum
            // visible value count are all ignored, though the library's drawValues applies them.
            if (dataSet.isDrawValuesEnabled()) {
                int from = Math.max(0, mXBounds.min);
                for (int i = 0; i + 1 < pts.length; i += 2) {
                    Entry e = dataSet.getEntryForIndex(from + i / 2);
                    mValuePaint.setColor(dataSet.getColor());
                    c.drawText(String.valueOf(e.getY()), pts[i],
                            pts[i + 1] - dataSet.getCircleRadius() - Utils.convertDpToPixel(3f), mValuePaint);
                }
            }
        }
        c.restore();
    }

    /** Draws the circles of every visible point. */
    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (c == null || data == null) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        for (LineDataSet dataSet : data.getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            float[] pts = visiblePoints(dataSet, mChart.getTransformer(dataSet.getAxisDependency()));
            float radius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            boolean hole = dataSet.isDrawCircleHoleEnabled() && holeRadius > 0f && holeRadius < radius;
            boolean cutHole = hole && dataSet.getCircleHoleColor() == ColorTemplate.COLOR_NONE;
            int from = Math.max(0, mXBounds.min);
            for (int i = 0; i + 1 < pts.length; i += 2) {
                float x = pts[i];
                float y = pts[i + 1];
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsRight(x)
                        || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                mRenderPaint.setColor(dataSet.getCircleColor(from + i / 2));
                if (cutHole) {
                    path.reset();
                    path.addCircle(x, y, radius, Path.Direction.CW);
                    path.addCircle(x, y, holeRadius, Path.Direction.CCW);
                    c.drawPath(path, mRenderPaint);
                } else {
                    c.drawCircle(x, y, radius, mRenderPaint);
                    if (hole) {
                        mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                        c.drawCircle(x, y, holeRadius, mCirclePaintInner);
                    }
                }
            }
        }
    }

    /** Draws a line through the highlighted entry, in its data set's highlight colour. */
    @Override
    public void drawHighlighted(Canvas c, Highlight highlight) {
        LineData data = mChart.getLineData();
        if (c == null || data == null || highlight == null) {
            return;
        }
        LineDataSet dataSet = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (dataSet == null || !dataSet.isVisible()) {
            return;
        }
        float[] pt = {highlight.getX(), highlight.getY() * mAnimator.getPhaseY()};
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pt);
        if (!mViewPortHandler.isInBoundsLeft(pt[0]) || !mViewPortHandler.isInBoundsRight(pt[0])) {
            return;
        }
        mHighlightPaint.setColor(dataSet.getHighLightColor());
        mHighlightPaint.setStrokeWidth(dataSet.getHighlightLineWidth());
        // The vertical line is always drawn here, whereas the library draws it only when the
        // vertical highlight indicator is enabled, and with the data set's dash effect.
        c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
        if (dataSet.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
        }
    }
}
