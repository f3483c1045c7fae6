/*
 * Stand-in for HorizontalCalendar (library not served here): the days of a date range in a
 * HorizontalCalendarView, a few on screen at once; a tapped day becomes the selected one and is
 * reported to the listener.
 */
package devs.mulham.horizontalcalendar;

import android.app.Activity;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HorizontalCalendar {

    final int numberOfDatesOnScreen;
    final String formatTopText;
    final String formatMiddleText;
    final String formatBottomText;
    final boolean showTopText;
    final boolean showBottomText;
    final float sizeTopText;
    final float sizeMiddleText;
    final float sizeBottomText;

    private final List<Calendar> mDates = new ArrayList<>();
    private final HorizontalCalendarView mCalendarView;
    private HorizontalCalendarListener mListener;
    private int mSelectedPosition = -1;

    HorizontalCalendar(Builder builder, ConfigBuilder config) {
        numberOfDatesOnScreen = Math.max(1, builder.numberOfDatesOnScreen);
        formatTopText = config.formatTopText;
        formatMiddleText = config.formatMiddleText;
        formatBottomText = config.formatBottomText;
        showTopText = config.showTopText;
        showBottomText = config.showBottomText;
        sizeTopText = config.sizeTopText;
        sizeMiddleText = config.sizeMiddleText;
        sizeBottomText = config.sizeBottomText;

        Calendar day = atMidnight(builder.startDate);
        Calendar end = atMidnight(builder.endDate);
        while (!day.after(end)) {
            mDates.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        mCalendarView = builder.activity.findViewById(builder.calendarId);
        mCalendarView.setUp(this);
        int position = positionOf(builder.defaultSelectedDate);
        if (position >= 0) {
            mSelectedPosition = position;
            mCalendarView.center(position);
        }
    }

    private static Calendar atMidnight(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        mListener = listener;
    }

    /** Selects today (when it is in the range) and shows it in the middle; this view does not animate. */
    public void goToday(boolean immediate) {
        int position = positionOf(Calendar.getInstance());
        if (position >= 0) {
            select(position);
        }
    }

    /** Redraws the days. */
    public void refresh() {
        if (mCalendarView.getAdapter() != null) {
            mCalendarView.getAdapter().notifyDataSetChanged();
        }
    }

    int getItemCount() {
        return mDates.size();
    }

    /** A copy of the day at position, so listeners may change it freely. */
    Calendar getDateAt(int position) {
        return (Calendar) mDates.get(position).clone();
    }

    int getSelectedPosition() {
        return mSelectedPosition;
    }

    private int positionOf(Calendar date) {
        if (date == null) {
            return -1;
        }
        for (int i = 0; i < mDates.size(); i++) {
            Calendar day = mDates.get(i);
            if (day.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return -1;
    }

    /** Makes the day at position the selected one, centres it and tells the listener. */
    void select(int position) {
        mSelectedPosition = position;
        mCalendarView.center(position);
        refresh();
        if (mListener != null) {
            mListener.onDateSelected(getDateAt(position), position);
        }
    }

    public static class Builder {

        final Activity activity;
        final int calendarId;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar defaultSelectedDate;
        int numberOfDatesOnScreen = 5;
        private ConfigBuilder mConfig;

        public Builder(Activity activity, int calendarId) {
            this.activity = activity;
            this.calendarId = calendarId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int numberOfItemsOnScreen) {
            this.numberOfDatesOnScreen = numberOfItemsOnScreen;
            return this;
        }

        public ConfigBuilder configure() {
            if (mConfig == null) {
                mConfig = new ConfigBuilder(this);
            }
            return mConfig;
        }

        public Builder defaultSelectedDate(Calendar date) {
            this.defaultSelectedDate = date;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this, configure());
        }
    }

    /** How each day is written: a top line (month), the day number, and a bottom line. */
    public static class ConfigBuilder {

        private final Builder mBuilder;
        String formatTopText = "MMM";
        String formatMiddleText = "dd";
        String formatBottomText = "EEE";
        boolean showTopText = true;
        boolean showBottomText = true;
        float sizeTopText = 14f;
        float sizeMiddleText = 24f;
        float sizeBottomText = 14f;

        ConfigBuilder(Builder builder) {
            mBuilder = builder;
        }

        /**
         * Only the bottom format can be changed here; HorizontalCalendar's ConfigBuilder also has
         * formatTopText and formatMiddleText, so in this stub the top and middle lines always keep
         * their defaults.
         */
        public ConfigBuilder formatBottomText(String format) {
            formatBottomText = format;
            return this;
        }

        public ConfigBuilder showTopText(boolean show) {
            showTopText = show;
            return this;
        }

        public ConfigBuilder showBottomText(boolean show) {
            showBottomText = show;
            return this;
        }

        /** Sizes in sp. */
        public ConfigBuilder textSize(float topTextSize, float middleTextSize, float bottomTextSize) {
            sizeTopText = topTextSize;
            sizeMiddleText = middleTextSize;
            sizeBottomText = bottomTextSize;
            return this;
        }

        public Builder end() {
            return mBuilder;
        }
    }
}
