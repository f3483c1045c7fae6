/* Stand-in for MPAndroidChart's OnChartValueSelectedListener (library not served here). */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    /** An entry was selected, by a tap or by highlightValue(h, true). */
    void onValueSelected(Entry e, Highlight h);

    /** The selection was cleared. */
    void onNothingSelected();
}
