/* Stand-in for MPAndroidChart's ChartTouchListener (library not served here): the kinds of chart gesture. */
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture {
        /**
         * Lacks the zoom and rotate gestures that the library's enum has.
         */
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
