/* Stand-in for MPAndroidChart's LineDataProvider (library not served here): what a line renderer reads from its chart. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {

    LineData getLineData();
}
