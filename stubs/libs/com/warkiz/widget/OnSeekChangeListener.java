/* Stand-in for IndicatorSeekBar's OnSeekChangeListener (library not served here). */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    /** The progress changed, by the user or by setProgress. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
