/*
 * Stand-in for MPAndroidChart's AxisBase (library not served here): an axis's range, its label
 * positions and how they are written.
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Unlike MPAndroidChart, calculate here ignores axis spacing and moves only a free end when the
 * range collapses.
 */
public abstract class AxisBase extends ComponentBase {

    /** Label positions (values) worked out for the range now shown; mEntryCount of them are used. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    /** Decimals of the labels when no value formatter is set. */
    public int mDecimals;

    protected ValueFormatter mValueFormatter;
    protected int mLabelCount = 6;
    protected float mGranularity = 0f;
    protected boolean mDrawGridLines = true;
    protected DashPathEffect mGridDashPathEffect;

    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** The maximum follows the data again. */
    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    /** Takes the range from the data where no fixed minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax;
        }
        // The library widens both ends by 1 when the range is zero and leaves an inverted range
        // alone. Here only an end that follows the data moves, and an inverted range is changed
        // too.
        if (mAxisMaximum <= mAxisMinimum) {
            // A single value still gets a range to be drawn in.
            if (!mCustomAxisMax) {
                mAxisMaximum = mAxisMinimum + 1f;
            } else if (!mCustomAxisMin) {
                mAxisMinimum = mAxisMaximum - 1f;
            }
        }
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        // The library clamps the count to between 2 and 25.
        mLabelCount = Math.max(1, count);
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        mGridDashPathEffect = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** This chart keeps no limit lines, so there are none to remove. */
    public void removeAllLimitLines() {
    }

    /** Text of the label at index, through the value formatter if one is set. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) {
            return "";
        }
        float value = mEntries[index];
        // The library always has a formatter, because it creates a default one when none is set,
        // and it calls getAxisLabel on it.
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value);
        }
        return String.format(Locale.getDefault(), "%." + mDecimals + "f", value);
    }
}
