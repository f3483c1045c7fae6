/*
 * Fills one physician result row's observable fields from a search Response in bind, then passes
 * the row's appointment and call taps to the listener given there. bind must run before the tap
 * handlers or showAppointmentButton do anything, because they read the stored physician and
 * listener and stay inert while those are null. The practice location whose id matches the
 * physician's current location id supplies the distance, address, phone and new-patient flag. With
 * no match, those fall back to empty text or to the physician's own flag.
 */
package com.welrafen.wbmddirectory.view_model;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.squareup.picasso.Picasso;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.intf.IPhysicianClickListener;
import com.welrafen.wbmddirectory.model.Sponsor;

import java.util.HashMap;

/**
 * One row of the physician results: what it shows of the physician and its practice location
 * nearest the search, and its call and appointment buttons.
 */
public class PhysicianSearchListRowViewModel extends PhysicianBaseViewModel {

    /**
     * These are observable, so bound views refresh whenever bind sets them.
     */
    public ObservableField<String> doctorTitle = new ObservableField<>();
    public ObservableField<String> doctorInitials = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> specialty = new ObservableField<>();
    public ObservableField<String> experienceAndDistanceLine = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> numberOfRatings = new ObservableField<>();
    public ObservableField<String> sponsorshipValue = new ObservableField<>();
    public ObservableFloat rating = new ObservableFloat();
    public ObservableBoolean isAcceptingNewPatients = new ObservableBoolean();
    public ObservableBoolean isSponsoredProfile = new ObservableBoolean();
    public ObservableBoolean isEnhancedProfile = new ObservableBoolean();

    /**
     * Both are replaced on each bind and are read later by the tap handlers.
     */
    private Response mPhysician;
    private IPhysicianClickListener mListener;

    public PhysicianSearchListRowViewModel(Application application) {
        super(application);
    }

    public void bind(Response physician, HashMap<String, Sponsor> sponsorMap, IPhysicianClickListener listener, boolean showDistance) {
        mPhysician = physician;
        mListener = listener;
        doctorTitle.set(getDoctorTitle(physician));
        doctorInitials.set(getInitials(physician));
        imageUrl.set(physician.getPhotourl());
        specialty.set(getSpecialityNamesCsv(physician));
        // Starts as the years followed by the years_experience text, such as "12 " plus that text,
        // or as empty. The distance below may be added to it.
        experienceAndDistanceLine.set(StringExtensions.isNullOrEmpty(physician.getYearsofexperience()) ? ""
                : physician.getYearsofexperience() + " " + getApplication().getString(R.string.years_experience));
        rating.set(getRating(physician));
        numberOfRatings.set(getNumberOfRatings(physician));
        // The profile type comparisons ignore case. A null type leaves both flags false, because
        // equalsIgnoreCase on a constant returns false for null.
        isSponsoredProfile.set("sponsored".equalsIgnoreCase(physician.getProfileType()));
        isEnhancedProfile.set("enhanced".equalsIgnoreCase(physician.getProfileType()));
        // The sponsor's brand text wins over the physician's campaign text. With no map, no
        // sponsor id, or no entry for that id, the campaign text is used.
        Sponsor sponsor = sponsorMap != null && physician.getSponsorId() != null ? sponsorMap.get(physician.getSponsorId()) : null;
        sponsorshipValue.set(sponsor != null ? sponsor.getBrandText() : physician.getCampaigntext());

        PracticeLocation location = getCurrentPracticeLocation(physician);
        // "pt" holds the search point as a "lat,long" string; the distance to it is shown in miles
        String searchPoint = showDistance ? LHDirectoryFilter.getInstance().formQueryParameters_V2(false).get("pt") : null;
        // The distance is added only when showDistance is true, the filter yields a search point,
        // and the matched location has a geolocation.
        if (!StringExtensions.isNullOrEmpty(searchPoint) && location != null && !StringExtensions.isNullOrEmpty(location.getGeolocation())) {
            // distanceTo gives meters, and dividing by 1609.344 gives miles. For example, 3218.688
            // m becomes "2.00" followed by the miles_away text.
            String distance = String.format("%.2f", getLocationFromLatLongString(location.getGeolocation()).distanceTo(getLocationFromLatLongString(searchPoint)) / 1609.344f)
                    + " " + getApplication().getString(R.string.miles_away);
            // Joins with ", " so experience and distance share one line. With no experience text,
            // the distance stands alone.
            experienceAndDistanceLine.set(experienceAndDistanceLine.get().isEmpty() ? distance : experienceAndDistanceLine.get() + ", " + distance);
        }
        // The location's new-patient flag takes precedence over the physician's.
        // Boolean.TRUE.equals turns a null flag into false.
        isAcceptingNewPatients.set(Boolean.TRUE.equals(location != null && location.getNewpatient() != null ? location.getNewpatient() : physician.getNewpatient()));
        address.set(location != null ? getAddress(location) : "");
        // The proxy phone is preferred over the location's own phone when present. With no
        // location, the number is empty.
        phoneNumber.set(location == null ? "" : !StringExtensions.isNullOrEmpty(location.getProxyPhone()) ? location.getProxyPhone() : location.getLocationPhone());
    }

    /**
     * False before bind, or when the physician has no appointment link.
     */
    public boolean showAppointmentButton() {
        return mPhysician != null && !StringExtensions.isNullOrEmpty(mPhysician.getAppointmentlinkurlS());
    }

    public void onRequestAppointment(View view) {
        if (mListener != null && mPhysician != null) {
            // Sends the link together with the profile flags and sponsor id set in bind.
            mListener.onPhysicianRequestAppointment(mPhysician.getAppointmentlinkurlS(), isEnhancedProfile.get(), isSponsoredProfile.get(), mPhysician.getSponsorId());
        }
    }

    /**
     * The phone comes from the caller, not from the phoneNumber field. Nothing happens before
     * bind.
     */
    public void callDialerIntent(View view, String phone) {
        if (mListener != null && mPhysician != null) {
            mListener.onPhysicianCallPhone(phone, isEnhancedProfile.get(), isSponsoredProfile.get(), mPhysician.getSponsorId());
        }
    }

    /**
     * Loads the picture at the url into the view; nothing for an empty url.
     */
    public static void loadImage(ImageView view, String url) {
        // A null or empty url starts no load, so the view keeps whatever it already shows.
        if (!StringExtensions.isNullOrEmpty(url)) {
            Picasso.get().load(url).into(view);
        }
    }

    /**
     * Returns the first non-null location whose id equals the physician's current location id.
     * Returns null when there are no locations or none match.
     */
    private PracticeLocation getCurrentPracticeLocation(Response physician) {
        if (physician.getPracticeLocations() == null) {
            return null;
        }
        for (PracticeLocation location : physician.getPracticeLocations()) {
            if (location != null && physician.getCurrentPracticeLocationId().equals(location.getLocationId())) {
                return location;
            }
        }
        return null;
    }

    /**
     * Builds address, city and state joined by ", ", then the zip after a space, skipping empty
     * parts. For example, "1 Main St", "Troy", "NY", "12180" gives "1 Main St, Troy, NY 12180".
     */
    private String getAddress(PracticeLocation location) {
        StringBuilder address = new StringBuilder(location.getAddress() != null ? location.getAddress() : "");
        if (!StringExtensions.isNullOrEmpty(location.getCity())) {
            address.append(address.length() > 0 ? ", " : "").append(location.getCity());
        }
        if (!StringExtensions.isNullOrEmpty(location.getState())) {
            address.append(address.length() > 0 ? ", " : "").append(location.getState());
        }
        if (!StringExtensions.isNullOrEmpty(location.getZipcode())) {
            address.append(' ').append(location.getZipcode());
        }
        return address.toString();
    }
}
