/* Stand-in for IndicatorSeekBar's SeekParams (library not served here): the state reported while seeking. */
package com.warkiz.widget;

public class SeekParams {

    /**
     * IndicatorSeekBar's SeekParams also carries seekBar, progressFloat, fromUser, thumbPosition
     * and tickText; only progress exists here.
     */
    public int progress;
}
