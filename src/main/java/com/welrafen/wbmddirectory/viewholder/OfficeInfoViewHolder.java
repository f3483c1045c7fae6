/*
 * Fills one office-details card for a physician's practice location: name, address, phone, weekly
 * hours, languages, fax, website, and yes/no answers for new patients, Medicare and Medicaid. The
 * constructor finds all the views and wires phone and website taps to a dial intent and a browser
 * intent. Both intents are built from the text on screen, so that text must stay in a form those
 * URIs accept. bindItem reads the location's profile and uses the private helpers to format the
 * address, hours, fax and language list. Hours come as a seven-entry list, with index 0 shown as
 * Monday and index 6 as Sunday.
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
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Location;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.OfficeHour;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;

import java.util.List;

public class OfficeInfoViewHolder extends RecyclerView.ViewHolder{

    private TextView practiceName;
    private TextView address;
    private TextView phone;
    private TextView monday;
    private TextView tuesday;
    private TextView wednesday;
    private TextView thursday;
    private TextView friday;
    private TextView saturday;
    private TextView sunday;
    private TextView language;
    private TextView fax;
    private TextView website;
    private TextView newPatients;
    private TextView medicare;
    private TextView medicaid;
    private LinearLayout websiteLayout;
    /**
     * Used only to read the label color for the language line; the click listeners use the
     * constructor's context directly.
     */
    private Context mContext;
    private View officeHoursWrapperView;
    private View workingHours;

    public OfficeInfoViewHolder(View itemView, final Context context) {
        super(itemView);

        workingHours = itemView.findViewById(R.id.working_hours);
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
        mContext = context;

        // ACTION_DIAL opens the dialer with the trimmed on-screen number filled in; it does not
        // place the call.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri callUri = Uri.parse("tel:" + phone.getText().toString().trim());
                intent.setData(callUri);
                context.startActivity(intent);
            }
        });

        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri address = Uri.parse("https://" + website.getText().toString().toLowerCase());
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, address);
                context.startActivity(openLinkIntent);
            }
        });
    }

    /**
     * Does nothing if the location or its profile is null. Views are only filled or shown here.
     * Apart from fax and phone, nothing is hidden again.
     */
    public void bindItem(PracticeLocation physicianPracticeLocation, List<OfficeHour> officeHours, List<String> languages) {
        if (physicianPracticeLocation == null || physicianPracticeLocation.getProfile() == null)
            return;
        practiceName.setText(physicianPracticeLocation.getProfile().getPracticeName());

        // getFullAddress returns an empty string unless all four address parts are present, so the
        // view can be shown yet stay blank.
        if (physicianPracticeLocation.getProfile().getLocation() != null) {
            address.setVisibility(View.VISIBLE);
            address.setText(getFullAddress(physicianPracticeLocation));
        }

        // Only a non-null first phone entry causes the formatted number to be shown; otherwise the
        // phone is cleared and hidden.
        if (physicianPracticeLocation.getProfile().getPhone() != null && physicianPracticeLocation.getProfile().getPhone().size() > 0
                && physicianPracticeLocation.getProfile().getPhone().get(0) != null) {
            phone.setVisibility(View.VISIBLE);
            // The text shown is the profile's own formatted number, not the list entry that was
            // checked. The dial tap later reads this text back.
            phone.setText(physicianPracticeLocation.getProfile().getPrettyPhoneNumber());
        } else {
            phone.setText("");
            phone.setVisibility(View.GONE);
        }

        // Entered only when at least one of the seven days gives something other than "Not
        // Available". Because getHoursForDay needs exactly seven entries, a list of any other size
        // never shows hours.
        if (officeHours != null && officeHours.size() > 0 && hasOfficeHours(officeHours)){
            workingHours.setVisibility(View.VISIBLE);
            monday.setText(getHoursForDay(officeHours, 0));
            tuesday.setText(getHoursForDay(officeHours, 1));
            wednesday.setText(getHoursForDay(officeHours, 2));
            thursday.setText(getHoursForDay(officeHours, 3));
            friday.setText(getHoursForDay(officeHours, 4));
            saturday.setText(getHoursForDay(officeHours, 5));
            sunday.setText(getHoursForDay(officeHours, 6));
            officeHoursWrapperView.setVisibility(View.VISIBLE);
        }

        if (languages != null && languages.size() > 0) {
            SpannableStringBuilder firstActor = new SpannableStringBuilder("Languages Spoken: ");
            // The gray color resource is turned into a "#"-prefixed hex string and parsed back
            // into a color int, which tints only the "Languages Spoken: " prefix.
            firstActor.setSpan(new ForegroundColorSpan(Color.parseColor("#" + Integer.toHexString(mContext.getResources().getColor(R.color.toolbar_icon_gray)))), 0, firstActor.length(), 0);
            // Example: ["English", "Spanish"] appends "English, Spanish".
            firstActor.append(getLanguagesString(languages));
            language.setText(firstActor);
            language.setVisibility(View.VISIBLE);
        }

        // Fax and phone are the only fields hidden when absent. Fax uses the first entry only.
        if (physicianPracticeLocation.getProfile().getFax() != null && physicianPracticeLocation.getProfile().getFax().size() > 0
                && physicianPracticeLocation.getProfile().getFax().get(0) != null) {
            fax.setText(getPrettyFax(physicianPracticeLocation.getProfile().getFax().get(0)));
        } else{
            fax.setVisibility(View.GONE);
        }

        // A literal "null" string is treated like a missing URL, so the website text and row are
        // left as they were.
        if (!StringExtensions.isNullOrEmpty(physicianPracticeLocation.getProfile().getUrl()) && !physicianPracticeLocation.getProfile().getUrl().equals("null")) {
            website.setText(physicianPracticeLocation.getProfile().getUrl());
            websiteLayout.setVisibility(View.VISIBLE);
        }

        // Each flag maps straight to "Yes" or "No". Both branches set text, so a recycled row is
        // always overwritten.
        if (physicianPracticeLocation.getProfile().getAcceptsNewPatients()) {
            newPatients.setText("Yes");
        } else {
            newPatients.setText("No");
        }

        if (physicianPracticeLocation.getProfile().getIsMedicareAccepted()) {
            medicare.setText("Yes");
        } else {
            medicare.setText("No");
        }

        if (physicianPracticeLocation.getProfile().getIsMedicaidAccepted()) {
            medicaid.setText("Yes");
        } else {
            medicaid.setText("No");
        }
    }

    /**
     * Checks Monday through Sunday in order and returns true at the first day whose text is not
     * "Not Available". A "Closed" day counts as having hours.
     */
    private boolean hasOfficeHours(List<OfficeHour> officeHourList) {
        if (!getHoursForDay(officeHourList, 0).equals("Not Available")) {
            return true;
        } else if (!getHoursForDay(officeHourList, 1).equals("Not Available")) {
            return true;
        } else if (!getHoursForDay(officeHourList, 2).equals("Not Available")) {
            return true;
        } else if (!getHoursForDay(officeHourList, 3).equals("Not Available")) {
            return true;
        } else if (!getHoursForDay(officeHourList, 4).equals("Not Available")) {
            return true;
        } else if (!getHoursForDay(officeHourList, 5).equals("Not Available")) {
            return true;
        } else if (!getHoursForDay(officeHourList, 6).equals("Not Available")) {
            return true;
        }

        return false;
    }

    private String getFullAddress(PracticeLocation physicianPracticeLocation) {
        String fullAddress = "";

        Location location = physicianPracticeLocation.getProfile().getLocation();
        if (location != null && location.getAddr1() != null &&
                location.getCity() != null &&
                location.getState() != null &&
                location.getZip() != null) {
            fullAddress = location.getAddr1() + " " + location.getCity() +
                    ", " + location.getState() + " " + location.getZip();
        }

        return fullAddress;
    }

    /**
     * A value shorter than 10 characters gives "". Characters after the tenth are dropped.
     * Example: "5551234567" gives "(555) 123-4567".
     */
    private String getPrettyFax(String fax) {
        String prettyFax = "";

        if (fax != null && fax.length() >= 10) {
            prettyFax = String.format("(%s) %s-%s",
                    fax.substring(0, 3), fax.substring(3, 6), fax.substring(6, 10));
        }

        return prettyFax;
    }

    /**
     * Gives "start - close" for day i, "Closed" when either time is an empty string, and "Not
     * Available" when the list is null, is not exactly seven entries long, or the day or either
     * time is null. Example: start "9:00 AM" and close "5:00 PM" give "9:00 AM - 5:00 PM".
     * hasOfficeHours compares against the exact "Not Available" text, so both must change
     * together.
     */
    private String getHoursForDay(List<OfficeHour> officeHours, int i) {
        String hours = "";
        if (officeHours != null && officeHours.size() == 7 &&
                officeHours.get(i) != null &&
                officeHours.get(i).getStartTime() != null &&
                officeHours.get(i).getCloseTime() != null) {

            if (officeHours.get(i).getStartTime().isEmpty() || officeHours.get(i).getCloseTime().isEmpty()) {
                hours = "Closed";
            } else {
                hours = officeHours.get(i).getStartTime() + " - " + officeHours.get(i).getCloseTime();
            }
        }

        if (hours.isEmpty()) {
            hours += "Not Available";
        }

        return hours;
    }

    /**
     * Joins names with ", " and adds no trailing separator. A null or empty list gives "English",
     * but bindItem calls this only with a non-empty list.
     */
    private String getLanguagesString(List<String> languageList) {
        String languages = "";

        if (languageList != null && languageList.size() > 0) {
            for (int i = 0; i < languageList.size(); i++) {
                if (i < languageList.size() - 1)
                    languages += languageList.get(i) + ", ";
                else
                    languages += languageList.get(i);
            }
        } else {
            languages = "English";
        }

        return languages;
    }

}
