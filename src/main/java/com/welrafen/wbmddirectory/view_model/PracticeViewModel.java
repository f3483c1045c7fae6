/*
 * Holds the state of the practice screen. initDataBindings either fetches the practice for a
 * location through ApiManager or, when the same parent practice is already held, only switches the
 * shown location. updateCurrentPractice then finds the location whose id is practiceId and copies
 * its name, address, overview, phone, fax and website into observable fields. It also decides
 * whether to rebuild the submenu rows through setContentList. practiceId must be set before
 * updateCurrentPractice runs, because the location index is looked up from it.
 */
package com.welrafen.wbmddirectory.view_model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.api.ApiManager;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocationProfile;
import com.welrafen.wbmddirectory.detailed_models.PracticeSubMenu;
import com.welrafen.wbmddirectory.detailed_models.SubmenuItem;
import com.welrafen.wbmddirectory.intf.IPhysicianPracticeDetailsReceivedListener;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the practice screen: the practice with its locations, the location shown (the one whose
 * id was passed) and its contact details, and the submenu rows.
 */
public class PracticeViewModel extends ViewModel {

    public ObservableField<LHDirectoryPractice> practice = new ObservableField<>();
    public ObservableField<String> practiceId = new ObservableField<>();
    /**
     * initDataBindings compares this with the passed parent id to decide whether the held practice
     * can be reused.
     */
    public ObservableField<String> parentPracticeId = new ObservableField<>();
    /**
     * The position in the practice's location list of the location shown.
     */
    public ObservableInt practiceLocationIndex = new ObservableInt();
    /**
     * The location count from the previous updateCurrentPractice call, starting at 0. It also
     * gates rebuilding the submenu rows.
     */
    public ObservableInt practiceLocationCount = new ObservableInt();
    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableBoolean isOmnitureSent = new ObservableBoolean();
    public ObservableField<List<SubmenuItem>> contentList = new ObservableField<>();
    public ObservableField<String> practiceAddressName = new ObservableField<>();
    public ObservableField<String> practiceAddress = new ObservableField<>();
    public ObservableField<String> practiceOverview = new ObservableField<>();
    public ObservableField<String> practicePhone = new ObservableField<>();
    public ObservableField<String> practiceFax = new ObservableField<>();
    public ObservableField<String> practiceWebsite = new ObservableField<>();
    public ObservableBoolean hasPracticeFax = new ObservableBoolean();
    public ObservableBoolean hasPracticeWebsite = new ObservableBoolean();
    public List<String> languagesSpoken;

    public LHDirectoryPractice getPractice() {
        return practice.get();
    }

    /**
     * Loads the practice of the passed location, unless it is the one already held.
     */
    public void initDataBindings(String practiceLocationId, String parentPracticeLocationId, Context context) {
        // A fresh fetch happens when no practice or location list is held, or the parent id is
        // empty or differs from parentPracticeId. Otherwise the held practice is kept and only the
        // shown location changes.
        if (getPractice() == null || getPractice().getPracticeLocations() == null
                || !StringExtensions.isNotEmpty(parentPracticeLocationId) || !parentPracticeLocationId.equals(parentPracticeId.get())) {
            fetchPhysicianPracticeDetails(practiceLocationId, context);
        } else {
            practiceId.set(practiceLocationId);
            updateCurrentPractice(context);
        }
    }

    public void fetchPhysicianPracticeDetails(String practiceLocationId, Context context) {
        // The flag stays true until one of the listener's methods runs.
        isLoading.set(true);
        ApiManager.getInstance(context).fetchPhysicianPracticeDetails(practiceLocationId, new IPhysicianPracticeDetailsReceivedListener() {
            @Override
            public void onPracticeDetailsReceived(LHDirectoryPractice practiceDetails) {
                // The id is set before updateCurrentPractice, which looks the location up by it.
                practiceId.set(practiceLocationId);
                practice.set(practiceDetails);
                updateCurrentPractice(context);
                isLoading.set(false);
            }

            @Override
            public void onPracticeDetailsFailed(BelteNexException ex) {
                // On failure only the loading flag is cleared. The practice already held stays,
                // and the exception's message is not shown here.
                isLoading.set(false);
            }
        });
    }

    /**
     * Shows the location whose id is practiceId.
     */
    public void updateCurrentPractice(Context context) {
        LHDirectoryPractice current = getPractice();
        if (current == null || current.getPracticeLocations() == null || current.getPracticeLocations().isEmpty()) {
            return;
        }
        // An id that matches no location gives index 0, so the first location is shown.
        practiceLocationIndex.set(getIndexOfPracticeLocation(practiceId.get(), current.getPracticeLocations()));
        LHDirectoryPracticeLocationProfile profile = current.getPracticeLocations().get(practiceLocationIndex.get()).getProfile();
        if (profile != null) {
            // The location's practice name is used first, then the practice profile's name, then
            // an empty string.
            practiceAddressName.set(StringExtensions.isNotEmpty(profile.getPracticeName()) ? profile.getPracticeName()
                    : current.getProfile() != null ? current.getProfile().getName() : "");
            practiceAddress.set(profile.getLocation() != null ? profile.getLocation().getFullAddressIn2Lines() : "");
            // The practice profile's about text wins over the location's description.
            practiceOverview.set(current.getProfile() != null ? current.getProfile().getAbout() : profile.getcDescription());
            practicePhone.set(profile.getPhone());
            practiceFax.set(profile.getFax());
            practiceWebsite.set(profile.getUrl());
            hasPracticeFax.set(StringExtensions.isNotEmpty(profile.getFax()));
            hasPracticeWebsite.set(StringExtensions.isNotEmpty(profile.getUrl()));
        }
        // The comparison sees the count from the previous call, because the count is set only
        // afterwards. For example, if the count is still 0 and the practice has 3 locations, no
        // rows are built here and the count becomes 3. The next call for the same practice then
        // sees 3 == 3 and builds them.
        if (practiceLocationCount.get() == current.getPracticeLocations().size()) {
            setContentList(context);
        }
        practiceLocationCount.set(current.getPracticeLocations().size());
    }

    /**
     * The index of the location with the id (its id or int id); 0 when none has it.
     */
    public int getIndexOfPracticeLocation(String id, List<LHDirectoryPracticeLocation> practiceLocationList) {
        // A null id or list makes the loop run zero times and returns 0.
        for (int i = 0; id != null && practiceLocationList != null && i < practiceLocationList.size(); i++) {
            LHDirectoryPracticeLocationProfile profile = practiceLocationList.get(i).getProfile();
            // A location matches on either its id or its int id.
            if (profile != null && (id.equals(profile.getId()) || id.equals(profile.getIntId()))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The submenu rows: office information, the other locations when there are several, the
     * physicians when the practice has any, insurance and directions.
     */
    public void setContentList(Context context) {
        List<SubmenuItem> items = new ArrayList<>();
        LHDirectoryPractice current = getPractice();
        // The rows come out in the order the PracticeSubMenu constants are declared.
        for (PracticeSubMenu subMenu : PracticeSubMenu.values()) {
            // The locations row needs at least 2 locations. The physicians row needs a practice
            // with at least one associate.
            if ((subMenu == PracticeSubMenu.locations && practiceLocationCount.get() < 2)
                    || (subMenu == PracticeSubMenu.physicians_at_practice && (current == null || current.getNumberOfAssociates() == 0))) {
                continue;
            }
            SubmenuItem item = new SubmenuItem();
            item.setId(subMenu.getId());
            item.setName(subMenu.getDisplaytext());
            items.add(item);
        }
        contentList.set(items);
    }

    public String[] getLanguageSpokenArgs() {
        // No language list gives null, not an empty array.
        return languagesSpoken != null ? languagesSpoken.toArray(new String[0]) : null;
    }

    public void sendOmniturePing() {
        OmnitureSender.sendPageView("directory/practice", "directory");
    }

    public void sendOmnitureShareTrackPing(String page) {
        OmnitureSender.sendAction(page);
    }

    public void callPhone(View view) {
        if (StringExtensions.isNotEmpty(practicePhone.get())) {
            // ACTION_DIAL opens the dialer with the number filled in and places no call. The
            // number is trimmed first.
            view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + practicePhone.get().trim())));
        }
    }

    public void webIntent(View view) {
        if (StringExtensions.isNotEmpty(practiceWebsite.get())) {
            // The website text is parsed as it is, with no scheme added.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(practiceWebsite.get())));
        }
    }
}
