/*
 * Stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer (library not served here): the
 * paint, animator and visible-entry window shared by data renderers.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer {

    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public abstract void drawData(Canvas c);

    public abstract void drawExtras(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight highlight);

    /**
     * The window of entry indices to draw: min to min + range (inclusive), from the last entry at
     * or left of the visible range to the first entry at or right of it.
     */
    public class XBounds {

        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart,
                IBarLineScatterCandleBubbleDataSet<?> dataSet) {
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            min = 0;
            max = count - 1;
            for (int i = 0; i < count; i++) {
                Entry e = dataSet.getEntryForIndex(i);
                if (e == null) {
                    continue;
                }
                if (e.getX() <= low) {
                    min = i;
                }
                if (e.getX() >= high) {
                    max = i;
                    break;
                }
            }
            // The library scales range by the animator's phaseX, so an x animation reveals entries
            // bit by bit; this stub always spans the whole window.
            range = max - min;
        }
    }
}
