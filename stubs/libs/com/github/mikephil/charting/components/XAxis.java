/* Stand-in for MPAndroidChart's XAxis (library not served here): the horizontal axis, labelled below the chart. */
package com.github.mikephil.charting.components;

/**
 * BOTTOM is the only position here, while the library defaults to TOP.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
