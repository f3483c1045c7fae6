/* Stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet (library not served here): entries by index. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> {

    int getEntryCount();

    /** The entry at index, or null past either end. */
    T getEntryForIndex(int index);
}
