package com.beltenex.wbmdrxreminders.callback;

import com.beltenex.wbmdrxreminders.model.Time;

public interface ISelectedTimeCallback {
    /**
     * Reports a selected time with its list position and whether the time picker shows a delete button.
     */
    void onSelected(Time time, int position, boolean showDelete);
}
