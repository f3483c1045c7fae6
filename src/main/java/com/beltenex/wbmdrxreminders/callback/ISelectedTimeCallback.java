package com.beltenex.wbmdrxreminders.callback;

import com.beltenex.wbmdrxreminders.model.Time;

public interface ISelectedTimeCallback {
    /**
     * Reports a selected time with its list position and whether the user changed it.
     */
    void onSelected(Time time, int position, boolean hasChanged);
}
