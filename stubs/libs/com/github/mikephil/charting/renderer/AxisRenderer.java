/*
 * Stand-in for MPAndroidChart's AxisRenderer (library not served here): works out an axis's label
 * positions and holds the paints its labels and grid lines are drawn with.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected AxisBase mAxis;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mGridPaint = new Paint();

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /**
     * Puts about labelCount labels on the round multiples of an interval that spans [min, max],
     * the interval being at least the axis's granularity.
     */
    public void computeAxis(float min, float max) {
        float range = Math.abs(max - min);
        if (mAxis == null || range == 0f || Float.isInfinite(range) || Float.isNaN(range)) {
            if (mAxis != null) {
                mAxis.mEntries = new float[0];
                mAxis.mEntryCount = 0;
            }
            return;
        }
        // Unlike the library, which rounds the raw interval to one significant digit, this stub
        // keeps it raw. For example, min 0, max 10 with six labels gives an interval of 1.667 and
        // labels at 0, 1.67, 3.33 … 10, where the library would step by 2.
        double interval = range / mAxis.getLabelCount();
        float granularity = mAxis.getGranularity();
        if (granularity > 0f) {
            interval = Math.max(granularity, Math.ceil(interval / granularity) * granularity);
        }
        double first = Math.ceil(Math.min(min, max) / interval) * interval;
        double last = Math.floor(Math.max(min, max) / interval) * interval;
        int count = Math.max(0, (int) Math.round((last - first) / interval) + 1);
        mAxis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mAxis.mEntries[i] = (float) (first + i * interval) + 0f; // no "-0" label
        }
        mAxis.mEntryCount = count;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** Sets the label paint from the axis before its labels are drawn. */
    protected void applyLabelStyle() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);
}
