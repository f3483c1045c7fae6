/*
 * Draws a small horizontal gauge: a background rectangle filling the view, then a bar from the
 * left edge whose width is a fraction of the view width. Both colours are read once, at
 * construction, from the TinyBarGraphView styled attributes. setBarPercentage stores the fraction
 * and calls invalidate, so the next onDraw uses it.
 */
package com.beltenex.android.activity.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.beltenex.android.R;

public class TinyBarGraphView extends View {
    private double barPercentage = 0;
    private Rect backgroundRect;
    private Rect barRect;

    private int mBackgroundColor;
    private Paint mBackgroundPaint;
    private int mBarColor;
    private Paint mBarPaint;

    public TinyBarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TinyBarGraphView, 0, 0);
        try {
            // Indices 0 and 1 are positions within R.styleable.TinyBarGraphView; an unset
            // background falls back to gray and an unset bar to black.
            mBackgroundColor = a.getColor(0, Color.GRAY);
            mBarColor = a.getColor(1, Color.BLACK);
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarPaint.setColor(mBarColor);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        backgroundRect = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawRect(backgroundRect, mBackgroundPaint);

        // barPercentage is a fraction, not a percent: on a 200px wide view 0.25 gives a 50px bar,
        // and the int cast truncates, so 0.999 gives 199px.
        barRect = new Rect(0, 0, (int) (getWidth() * barPercentage), getHeight());
        canvas.drawRect(barRect, mBarPaint);
    }

    public void setBarPercentage(double barPercentage) {
        this.barPercentage = barPercentage;
        invalidate();
    }
}
