/* Stand-in for MPAndroidChart's ColorTemplate (library not served here): the "no colour" marker. */
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    /** Marks a colour as not painted (a circle hole given this colour is cut out). */
    public static final int COLOR_NONE = 0x00010203;

    private ColorTemplate() {
    }
}
