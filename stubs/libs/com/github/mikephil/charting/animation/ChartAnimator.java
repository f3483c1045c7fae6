/*
 * Stand-in for MPAndroidChart's ChartAnimator (library not served here): this chart does not
 * animate, so the data is always shown in full.
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseY() {
        // Always 1 in this stub; MPAndroidChart's ChartAnimator also starts at 1 but runs this
        // phase from 0 to 1 while a y animation plays.
        return 1f;
    }
}
