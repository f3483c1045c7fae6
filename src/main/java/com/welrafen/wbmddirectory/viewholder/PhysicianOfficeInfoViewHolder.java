/*
 * Fills one office-details row of a physician profile from a location, its weekly hours and a list
 * of languages. The constructor looks up each child view once. It also makes the phone and website
 * texts open the dialer and a browser, using whatever text bindItem last put in them. bindItem
 * copies each field into its view and hides rows whose data is missing, using
 * getFormattedOfficeHour for each day and getLanguagesString for the language line. The context
 * passed in is kept for string and color resources and must be able to start activities.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Formattedhours;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;

import java.util.List;

public class PhysicianOfficeInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * The views are found once and reused on every bindItem call, so each branch there must set or
     * hide its view itself, because values from an earlier bind stay on the views.
     */
    private TextView practiceName, address, phone, monday, tuesday, wednesday, thursday, friday, saturday, sunday,
                        language, fax, website, newPatients, medicare, medicaid;
    private View officeHoursWrapperView;
    private LinearLayout websiteLayout, medicareRow, medicaidRow;
    /**
     * This is the only public view, and bindItem only ever makes it visible; when no hours are
     * given it hides officeHoursWrapperView instead.
     */
    public View workingHours;

    private Context mContext;

    /**
     * itemView must contain every id looked up below, and phone and website are used right away to
     * attach click listeners.
     */
    public PhysicianOfficeInfoViewHolder(final View itemView, final Context context) {
        super(itemView);

        officeHoursWrapperView = itemView.findViewById(R.id.office_hours_wrapper);
        practiceName = itemView.findViewById(R.id.office_details_practice_name);
        address = itemView.findViewById(R.id.office_details_address);
        phone = itemView.findViewById(R.id.office_details_phone_number);
        monday = itemView.findViewById(R.id.office_details_hours_mon);
        tuesday = itemView.findViewById(R.id.office_details_hours_tue);
        wednesday = itemView.findViewById(R.id.office_details_hours_wed);
        thursday = itemView.findViewById(R.id.office_details_hours_thu);
        friday = itemView.findViewById(R.id.office_details_hours_fri);
        saturday = itemView.findViewById(R.id.office_details_hours_sat);
        sunday = itemView.findViewById(R.id.office_details_hours_sun);
        language = itemView.findViewById(R.id.office_details_language);
        fax = itemView.findViewById(R.id.office_details_fax_text);
        website = itemView.findViewById(R.id.office_details_practice_website_text);
        newPatients = itemView.findViewById(R.id.office_details_new_patients_text);
        medicare = itemView.findViewById(R.id.office_details_medicare_text);
        medicaid = itemView.findViewById(R.id.office_details_medicaid_text);

        websiteLayout = itemView.findViewById(R.id.office_detail_practice_website_row);

        workingHours = itemView.findViewById(R.id.working_hours);

        medicareRow = itemView.findViewById(R.id.office_detail_medicare_row);
        medicaidRow = itemView.findViewById(R.id.office_details_medicaid_row);
        mContext = context;

        //Open Doctor's number with a phone dialler
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call. The number is read when the view is tapped, so it matches the
                // latest bindItem.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone.getText().toString().trim()));
                context.startActivity(intent);
            }
        });
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://" + website.getText().toString().toLowerCase());
                Intent goToWebsite = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(goToWebsite);
            }
        });
    }

    /**
     * Does nothing when item is null and leaves the views as they were. workingDays and
     * languageList may be null, and each one only controls its own section.
     */
    public void bindItem(PhysicianLocation item, Formattedhours workingDays, List<String> languageList) {

        if (item != null) {
            // Uses the practice name, then the location name, then an empty string, so the title
            // is always overwritten.
            practiceName.setText(!StringExtensions.isNullOrEmpty(item.getPracticeName()) ?
                    item.getPracticeName() :
                    (!StringExtensions.isNullOrEmpty(item.getLocationName()) ? item.getLocationName() : ""));

            //Set the address from the model
            if (item.getAddress() != null)
            {
                address.setVisibility(View.VISIBLE);
                address.setText(item.getFullAddress());
            }
            else
                address.setVisibility(View.GONE);
            //Set the phone from the model
            if (!StringExtensions.isNullOrEmpty(item.getLocationPhone()))
            {
                phone.setVisibility(View.VISIBLE);
                // Visibility depends on the raw location phone, but the text prefers the formatted
                // phone and falls back to the pretty number.
                phone.setText(item.getFormattedPhone() != null ? item.getFormattedPhone() : item.getPrettyPhoneNumber());
            }
            else
            {
                // The text is cleared as well as hidden because the dial listener reads it.
                phone.setText("");
                phone.setVisibility(View.GONE);
            }

            if (workingDays != null)
            {
                workingHours.setVisibility(View.VISIBLE);
                // A weekday without an entry shows the not-available text, while a missing
                // Saturday or Sunday below shows the closed text.
                if (workingDays.getMon() != null)
                    monday.setText(getFormattedOfficeHour(workingDays.getMon().getStart(), workingDays.getMon().getEnd()));
                else
                    monday.setText(mContext.getResources().getString(R.string.hours_not_available));

                if (workingDays.getTue() != null)
                    tuesday.setText(getFormattedOfficeHour(workingDays.getTue().getStart(), workingDays.getTue().getEnd()));
                else
                    tuesday.setText(mContext.getResources().getString(R.string.hours_not_available));

                if (workingDays.getWed() != null)
                    wednesday.setText(getFormattedOfficeHour(workingDays.getWed().getStart(), workingDays.getWed().getEnd()));
                else
                    wednesday.setText(mContext.getResources().getString(R.string.hours_not_available));

                if (workingDays.getThu() != null)
                    thursday.setText(getFormattedOfficeHour(workingDays.getThu().getStart(), workingDays.getThu().getEnd()));
                else
                    thursday.setText(mContext.getResources().getString(R.string.hours_not_available));

                if (workingDays.getFri() != null)
                    friday.setText(getFormattedOfficeHour(workingDays.getFri().getStart(), workingDays.getFri().getEnd()));
                else
                    friday.setText(mContext.getResources().getString(R.string.hours_not_available));

                if (workingDays.getSat() != null)
                    saturday.setText(getFormattedOfficeHour(workingDays.getSat().getStart(), workingDays.getSat().getEnd()));
                else
                    saturday.setText(mContext.getResources().getString(R.string.hours_closed));

                if (workingDays.getSun() != null)
                    sunday.setText(getFormattedOfficeHour(workingDays.getSun().getStart(), workingDays.getSun().getEnd()));
                else
                    sunday.setText(mContext.getResources().getString(R.string.hours_closed));
                officeHoursWrapperView.setVisibility(View.VISIBLE);
            } else
            {
                officeHoursWrapperView.setVisibility(View.GONE);
            }

            if (languageList != null && languageList.size() > 0)
            {
                // getColor returns a packed ARGB int, and toHexString gives its AARRGGBB digits,
                // so 0xFF808080 becomes #ff808080, which Color.parseColor reads back as the same
                // color.
                int color = mContext.getResources().getColor(R.color.toolbar_icon_gray);
                String hex = "#" + Integer.toHexString(color);

                SpannableStringBuilder builder = new SpannableStringBuilder("Languages Spoken: ");
                // The span covers only the label prefix, because it ends at the prefix length, so
                // the languages appended after it keep the view's default color.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(hex)), 0, builder.length(), 0);
                builder.append(getLanguagesString(languageList));
                language.setText(builder);
                language.setVisibility(View.VISIBLE);
            }
            else
            {
                language.setVisibility(View.GONE);
            }

            // Visibility is decided by the practice link URL, which must not be null, empty or the
            // literal text null. The text shown, and later opened, comes from getPracticeWebsite.
            if (!StringExtensions.isNullOrEmpty((item.getPracticelinkurl()))
                    && !(item.getPracticelinkurl().equals("null"))) {
                website.setText(item.getPracticeWebsite());
                websiteLayout.setVisibility(View.VISIBLE);
            } else {
                websiteLayout.setVisibility(View.GONE);
            }

            if (item.getNewpatient())
                newPatients.setText("Yes");
            else
                newPatients.setText("No");

            // Medicare and Medicaid have three states: true shows Yes, false shows No, and null
            // hides the whole row.
            if(item.getMedicare()!=null) {
                if (item.getMedicare())
                    medicare.setText("Yes");
                else
                    medicare.setText("No");
            }else
                medicareRow.setVisibility(View.GONE);

            if(item.getMedicaid()!=null) {
                if (item.getMedicaid())
                    medicaid.setText("Yes");
                else
                    medicaid.setText("No");
            }else
                medicaidRow.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the closed text when both times equal the 12 AM string resource, ignoring case.
     * Otherwise it joins them, so 8:00 AM and 5:00 PM give 8:00 AM - 5:00 PM. Both arguments are
     * dereferenced, so neither may be null.
     */
    private String getFormattedOfficeHour(String openHour, String closeHour)
    {
        if((openHour).equalsIgnoreCase(mContext.getResources().getString(R.string.hours_12_am)) && (closeHour).equalsIgnoreCase(mContext.getResources().getString(R.string.hours_12_am)))
            return mContext.getResources().getString(R.string.hours_closed);
        else return openHour + " - " + closeHour;
    }

    /**
     * Joins the names with a comma and a space and adds none after the last, so English and
     * Spanish give English, Spanish. A null or empty list gives English, although bindItem only
     * calls this with a non-empty list.
     */
    private String getLanguagesString(List<String> languages) {
        String languageString;
        if (languages != null && languages.size() > 0) {
            languageString = "";
            for (int i = 0; i < languages.size(); i++) {
                if (i < languages.size() - 1) {
                    languageString += languages.get(i) + ", ";
                } else {
                    languageString += (languages.get(i));
                }
            }
        } else {
            languageString = "English";
        }
        return languageString;
    }
}
