/* Stand-in for MPAndroidChart's LineData (library not served here): the data sets one line chart shows. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The library caches its x and y extremes when notifyDataChanged runs. Here they are worked out
 * from the sets on every call, so they follow any set whose calcMinMax has run, even without
 * notifyDataChanged.
 */
public class LineData {

    private final List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getIndexOfDataSet(LineDataSet dataSet) {
        return mDataSets.indexOf(dataSet);
    }

    /** Recomputes the ranges after entries changed. */
    public void notifyDataChanged() {
        for (LineDataSet set : mDataSets) {
            set.calcMinMax();
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getXMax());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    /** Smallest y of the sets on that axis (of all sets if none is on it). */
    public float getYMin(YAxis.AxisDependency axis) {
        return yExtreme(axis, true);
    }

    /** Largest y of the sets on that axis (of all sets if none is on it). */
    public float getYMax(YAxis.AxisDependency axis) {
        return yExtreme(axis, false);
    }

    private float yExtreme(YAxis.AxisDependency axis, boolean min) {
        boolean any = false;
        for (LineDataSet set : mDataSets) {
            any |= set.getAxisDependency() == axis && set.getEntryCount() > 0;
        }
        float result = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (set.getEntryCount() == 0 || (any && set.getAxisDependency() != axis)) {
                continue;
            }
            result = min ? Math.min(result, set.getYMin()) : Math.max(result, set.getYMax());
        }
        return Math.abs(result) == Float.MAX_VALUE ? 0f : result;
    }
}
