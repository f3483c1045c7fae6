/*
 * Stand-in for MPAndroidChart's LineChart (library not served here): holds its data and draws it
 * plainly (grid background, lines, circles, axis labels), scrolls sideways by dragging, and
 * selects the entry nearest to a tap, reporting to its listeners. It has no zoom or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View implements LineDataProvider {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();

    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final LineChartRenderer mRenderer;
    private XAxisRenderer mXAxisRenderer;
    private final YAxisRenderer mAxisRendererLeft;
    private YAxisRenderer mAxisRendererRight;

    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;
    private final GestureDetector mGestureDetector;
    private Highlight mHighlight;

    private String mNoDataText = "No chart data available.";
    private final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private boolean mDrawGridBackground = false;
    private float mMaxHighlightDistance = Utils.convertDpToPixel(500f);
    private float mExtraBottomOffset = 0f;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDragYEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mKeepPositionOnRotation = false;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum = 0f;
    /** Requested left edge of the visible x window; clamped to the axis range when read. */
    private float mLowestX = -Float.MAX_VALUE;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        // Dark grey in this stub; MPAndroidChart draws its no-data text in orange by default.
        mNoDataPaint.setColor(Color.DKGRAY);
        mNoDataPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataPaint.setTextSize(Utils.convertDpToPixel(12f));
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mGestureDetector = new GestureDetector(context, new GestureHandler());
    }

    // ---- parts and settings ----

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        if (renderer != null) {
            mXAxisRenderer = renderer;
        }
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        if (renderer != null) {
            mAxisRendererRight = renderer;
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** Scaling by gesture is not offered by this chart, so these switches change nothing. */
    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Vertical dragging is not offered: the y range always fits the content. */
    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    /** While enabled and a value is selected, dragging moves the selection instead of the content. */
    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** In pixels. */
    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    /** Largest distance in dp from a tap to the entry it selects. */
    public void setMaxHighlightDistance(float distance) {
        mMaxHighlightDistance = Utils.convertDpToPixel(distance);
    }

    /** Extra room in dp below the content. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
        invalidate();
    }

    /** A view keeps its scroll through a rotation by itself here; the flag is kept only. */
    public void setKeepPositionOnRotation(boolean keep) {
        mKeepPositionOnRotation = keep;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        invalidate();
    }

    // ---- data ----

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    /** Removes the data and the selection. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Takes the axis ranges from the data again. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
            mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        }
        invalidate();
    }

    // ---- visible window ----

    private float visibleXRange() {
        float range = Math.min(mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(), mVisibleXRangeMaximum);
        range = Math.max(range, mVisibleXRangeMinimum);
        return range > 0f ? range : 1f;
    }

    @Override
    public float getLowestVisibleX() {
        float max = Math.max(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - visibleXRange());
        return Math.max(mXAxis.getAxisMinimum(), Math.min(mLowestX, max));
    }

    @Override
    public float getHighestVisibleX() {
        return Math.min(mXAxis.getAxisMaximum(), getLowestVisibleX() + visibleXRange());
    }

    /** Scrolls so that xValue is the left edge of the visible window. */
    public void moveViewToX(float xValue) {
        mLowestX = xValue;
        invalidate();
    }

    /** Lays out the content area and fits the value window into it. */
    private void prepareViewPort() {
        float lowest = getLowestVisibleX();
        float range = visibleXRange();
        mAxisRendererLeft.computeAxis(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mAxisRendererRight.computeAxis(mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
        float left = 0f;
        float right = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left = mAxisRendererLeft.getRequiredWidth();
        }
        if (mAxisRight.isEnabled() && mAxisRight.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right = mAxisRendererRight.getRequiredWidth();
        }
        // This stub puts a fixed 10 dp on top and adds nothing at the sides; MPAndroidChart adds
        // its minimum offset, 15 dp by default, on every side of the content.
        float top = Utils.convertDpToPixel(10f);
        float bottom = mExtraBottomOffset;
        if (mXAxis.isEnabled()) {
            // Room for labels of two lines.
            Paint labels = new Paint();
            labels.setTextSize(mXAxis.getTextSize());
            bottom += 2 * Utils.calcTextHeight(labels) + mXAxis.getYOffset();
        }
        mViewPortHandler.setContentRect(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
        mViewPortHandler.setTransX(-(lowest - mXAxis.getAxisMinimum()) * mViewPortHandler.contentWidth() / range);
        mLeftAxisTransformer.prepareMatrix(lowest, range, mAxisLeft.getAxisMinimum(),
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrix(lowest, range, mAxisRight.getAxisMinimum(),
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum());
        mXAxisRenderer.computeAxis(lowest, lowest + range);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareViewPort();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub also shows the no-data text for data with no entries; MPAndroidChart shows it
        // only when the data is null and otherwise draws the empty chart.
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            }
            return;
        }
        prepareViewPort();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mRenderer.drawData(canvas);
        if (mHighlight != null) {
            mRenderer.drawHighlighted(canvas, mHighlight);
        }
        mRenderer.drawExtras(canvas);
        // This stub draws no axis lines, legend or description; MPAndroidChart draws all three by
        // default.
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }

    // ---- selection ----

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /**
     * Selects the entry the highlight points at (none for null or when no entry matches); with
     * callListener the selection listener hears of the new selection.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = null;
        if (highlight != null && mData != null) {
            LineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            if (set != null) {
                entry = set.getEntryForXValue(highlight.getX(), highlight.getY());
            }
        }
        mHighlight = entry != null ? highlight : null;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    /** The highlight of the drawn entry nearest to (x, y) within the highlight distance, or null. */
    private Highlight findHighlight(float x, float y) {
        if (mData == null) {
            return null;
        }
        prepareViewPort();
        // In this stub every visible entry competes on straight-line pixel distance;
        // MPAndroidChart's highlighter first keeps only the entries at the x value closest to the
        // tap and then compares distances.
        Highlight best = null;
        float bestDistance = mMaxHighlightDistance;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            if (!set.isVisible()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (e == null || e.getX() < getLowestVisibleX() || e.getX() > getHighestVisibleX()) {
                    continue;
                }
                float[] pt = {e.getX(), e.getY()};
                trans.pointValuesToPixel(pt);
                float distance = (float) Math.hypot(pt[0] - x, pt[1] - y);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    private static boolean same(Highlight a, Highlight b) {
        return a != null && b != null && a.getX() == b.getX() && a.getY() == b.getY()
                && a.getDataSetIndex() == b.getDataSetIndex();
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartTouchListener.ChartGesture.NONE;
            if (mGestureListener != null) {
                mGestureListener.onChartGestureStart(event, mLastGesture);
            }
        }
        mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
            if (mGestureListener != null) {
                mGestureListener.onChartGestureEnd(event, mLastGesture);
            }
        }
        return true;
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
            if (mGestureListener != null) {
                mGestureListener.onChartSingleTapped(e);
            }
            Highlight tapped = findHighlight(e.getX(), e.getY());
            // Tapping the selected entry again clears the selection.
            highlightValue(same(tapped, mHighlight) ? null : tapped, true);
            performClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Only reported in this stub; MPAndroidChart also zooms in around the tap, since
            // double-tap zoom is on by default.
            mLastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
            if (mGestureListener != null) {
                mGestureListener.onChartDoubleTapped(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
            if (mGestureListener != null) {
                mGestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mLastGesture = ChartTouchListener.ChartGesture.DRAG;
            if (mHighlightPerDragEnabled && mHighlight != null) {
                Highlight dragged = findHighlight(e2.getX(), e2.getY());
                if (dragged != null && !same(dragged, mHighlight)) {
                    highlightValue(dragged, true);
                }
                return true;
            }
            if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float width = mViewPortHandler.contentWidth();
            if (width > 0f) {
                mLowestX = getLowestVisibleX() + distanceX * visibleXRange() / width;
            }
            if (mGestureListener != null) {
                mGestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only reported here, so scrolling stops with the finger; MPAndroidChart by default
            // lets the content glide on and slow down after a fling.
            mLastGesture = ChartTouchListener.ChartGesture.FLING;
            if (mGestureListener != null) {
                mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }
    }
}
