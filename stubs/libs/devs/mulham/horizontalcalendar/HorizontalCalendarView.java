/*
 * Stand-in for HorizontalCalendar's HorizontalCalendarView (library not served here): a
 * horizontal list of day cells, the selected day filled in blue with white text.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HorizontalCalendarView extends RecyclerView {

    /**
     * Fixed colours; the library lets the selected background and the normal and selected text
     * colours be set through its config and XML attributes.
     */
    private static final int SELECTED_BACKGROUND = Color.rgb(30, 100, 180);
    private static final int TEXT_COLOR = Color.rgb(51, 51, 51);

    private HorizontalCalendar mCalendar;
    private int mPendingCenter = -1;

    public HorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    void setUp(HorizontalCalendar calendar) {
        mCalendar = calendar;
        setAdapter(new DaysAdapter());
    }

    /** Scrolls so that the day at position sits in the middle (once the view has a width). */
    void center(int position) {
        if (getWidth() == 0 || mCalendar == null) {
            mPendingCenter = position;
            return;
        }
        int cellWidth = getWidth() / mCalendar.numberOfDatesOnScreen;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, (getWidth() - cellWidth) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && mPendingCenter >= 0) {
            final int position = mPendingCenter;
            mPendingCenter = -1;
            post(() -> center(position));
        }
    }

    /** One day: top, middle and bottom lines of text, a fraction of the calendar's width wide. */
    private class DayCell extends LinearLayout {

        final TextView top;
        final TextView middle;
        final TextView bottom;

        DayCell(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            top = line(context, mCalendar.sizeTopText);
            middle = line(context, mCalendar.sizeMiddleText);
            middle.setTypeface(Typeface.DEFAULT_BOLD);
            bottom = line(context, mCalendar.sizeBottomText);
        }

        private TextView line(Context context, float sizeSp) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return text;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = getLayoutManager() != null ? getLayoutManager().getWidth() / mCalendar.numberOfDatesOnScreen : 0;
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DayCell cell = new DayCell(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DayCell cell = (DayCell) holder.itemView;
            Calendar date = mCalendar.getDateAt(position);
            Locale locale = Locale.getDefault();
            cell.top.setText(new SimpleDateFormat(mCalendar.formatTopText, locale).format(date.getTime()));
            cell.middle.setText(new SimpleDateFormat(mCalendar.formatMiddleText, locale).format(date.getTime()));
            cell.bottom.setText(new SimpleDateFormat(mCalendar.formatBottomText, locale).format(date.getTime()));
            cell.top.setVisibility(mCalendar.showTopText ? View.VISIBLE : View.GONE);
            cell.bottom.setVisibility(mCalendar.showBottomText ? View.VISIBLE : View.GONE);
            boolean selected = position == mCalendar.getSelectedPosition();
            cell.setBackgroundColor(selected ? SELECTED_BACKGROUND : Color.TRANSPARENT);
            int textColor = selected ? Color.WHITE : TEXT_COLOR;
            cell.top.setTextColor(textColor);
            cell.middle.setTextColor(textColor);
            cell.bottom.setTextColor(textColor);
            cell.setOnClickListener(v -> {
                int clicked = holder.getBindingAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION) {
                    mCalendar.select(clicked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCalendar.getItemCount();
        }
    }
}
