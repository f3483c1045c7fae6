/* Stand-in for HorizontalCalendar's HorizontalCalendarListener (library not served here). */
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

/**
 * The only callback here; the library's listener also offers onCalendarScroll and
 * onDateLongClicked, which this stub never calls.
 */
public abstract class HorizontalCalendarListener {

    /** A date was selected: tapped, or chosen by goToday. */
    public abstract void onDateSelected(Calendar date, int position);
}
