/*
 * Binds one saved medication reminder into a list row: drug name, dosage with time, the days it
 * repeats, and an optional photo. The constructor looks up the row's views once, bind fills them
 * from a ReminderBundle and attaches the caller's click listener to the whole row, and
 * setBackgroundForSelected tints the row to mark selection.
 */
package com.beltenex.android.activity.healthtools.saved.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.android.R;
import com.beltenex.wbmdrxreminders.model.ReminderBundle;
import com.beltenex.wbmdrxreminders.util.CalendarUtil;
import com.beltenex.wbmdrxreminders.util.ImageManager;

public class SavedReminderViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private final ImageView mReminderImage;
    private final TextView mReminderDrugName;
    private final TextView mReminderDaysOfWeek;
    private final TextView mReminderDosageAndTime;
    private View mRootView;

    public SavedReminderViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mReminderImage = itemView.findViewById(R.id.med_reminder_image);
        mReminderDrugName = itemView.findViewById(R.id.med_reminder_drug_name);
        mReminderDosageAndTime = itemView.findViewById(R.id.med_reminder_drug_dosage_and_time);
        mReminderDaysOfWeek = itemView.findViewById(R.id.med_reminder_days_of_week);
        mRootView = itemView;
    }

    /**
     * The time text and the days-of-week text both come from CalendarUtil using the bundle's time;
     * the days text also takes the end date and whether that end date is enabled.
     */
    public void bind(final ReminderBundle bundle, View.OnClickListener onClickListener) {
        String reminderDrugName = bundle.getReminder().getDrugName();
        String reminderDosage = bundle.getReminder().getDosage();
        String reminderTime = CalendarUtil.formatTimeString(bundle.getTime());
        String reminderDaysOfWeek = CalendarUtil.getDayOfWeekUntilString(
                bundle.getTime().getDayOfWeeks(),
                bundle.getTime().getEndDate().toDateTime(),
                bundle.getTime().getEndDateEnabled());

        // Only the first letter is upper-cased and the rest is kept as is, e.g. "lisinopril"
        // becomes "Lisinopril"; the empty check keeps substring(0, 1) from running on an empty
        // name.
        if (!reminderDrugName.isEmpty()) {
            reminderDrugName = reminderDrugName.substring(0, 1).toUpperCase() + reminderDrugName.substring(1);
        }

        mReminderDrugName.setText(reminderDrugName);
        // With a dosage such as "10 mg" the line reads "10 mg, " followed by the formatted time;
        // with no dosage only the time is shown.
        if (StringExtensions.isNotEmpty(reminderDosage)) {
            mReminderDosageAndTime.setText(reminderDosage + ", " + reminderTime);
        } else {
            mReminderDosageAndTime.setText(reminderTime);
        }
        mReminderDaysOfWeek.setText(reminderDaysOfWeek);

        // The image view is hidden when the photo string is empty, but loadImage is still called
        // with that empty value.
        mReminderImage.setVisibility(bundle.getReminder().getPhoto().isEmpty() ? View.GONE : View.VISIBLE);
        ImageManager.INSTANCE.loadImage(mContext, bundle.getReminder().getPhoto(), mReminderImage);

        mRootView.setOnClickListener(onClickListener);
    }

    /**
     * True paints the row with the app's primary colour; false makes it transparent so the list
     * background shows through.
     */
    public void setBackgroundForSelected(Boolean selected) {
        mRootView.setBackgroundColor(selected ? mContext.getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
    }
}
