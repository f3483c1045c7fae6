/*
 * Delivers a selected reminder together with the Time chosen for it.
 */
package com.beltenex.wbmdrxreminders.callback;

import com.beltenex.wbmdrxreminders.model.Reminder;
import com.beltenex.wbmdrxreminders.model.Time;

public interface ISelectedReminderCallback {
    void onSelected(Reminder reminder, Time time);
}
