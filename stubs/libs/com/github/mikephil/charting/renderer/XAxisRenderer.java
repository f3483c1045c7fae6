/*
 * Stand-in for MPAndroidChart's XAxisRenderer (library not served here): draws the x labels below
 * the content and a vertical grid line at each of them.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    /** Pixel x of each label, or NaN where it falls outside the content. */
    private float[] labelPositions() {
        float[] pts = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[i * 2] = mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (c == null || !mXAxis.isEnabled()) {
            return;
        }
        applyLabelStyle();
        // Labels always go below the content, unrotated, and are drawn even with labels disabled.
        // The library honours the axis's position (top, both sides, inside) and label rotation
        // angle, and skips labels when they are disabled.
        float y = mViewPortHandler.contentBottom() + mXAxis.getYOffset();
        MPPointF anchor = new MPPointF(0.5f, 0f);
        float[] pts = labelPositions();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = pts[i * 2];
            if (mViewPortHandler.isInBoundsLeft(x) && mViewPortHandler.isInBoundsRight(x)) {
                drawLabel(c, mXAxis.getFormattedLabel(i), x, y, anchor, 0f);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor,
            float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (c == null || !mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyLabelStyle();
        float[] pts = labelPositions();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = pts[i * 2];
            if (mViewPortHandler.isInBoundsLeft(x) && mViewPortHandler.isInBoundsRight(x)) {
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }
}
