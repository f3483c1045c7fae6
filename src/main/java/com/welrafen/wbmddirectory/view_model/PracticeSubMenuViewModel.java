/*
 * Keeps the observable state for a practice's sub-menu screens in one static instance that
 * getInstance creates on first use and returns from then on. Callers store a practice and its
 * location list; initializeOfficeViews then copies the location at matchedPracticeIndex into a
 * PracticeLocation/Profile pair for binding, and loadInsuranceInfo turns the practice's insurance
 * profiles into names. addInsurance and addPracticeLocation prepend by building and setting a new
 * list, so observers receive a new list object. sendOmniturePing maps the current sub-menu to a
 * short code and reports a page view that carries the practice name and id.
 */
package com.welrafen.wbmddirectory.view_model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryInsuranceProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeAssociate;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.detailed_models.PracticeSubMenu;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * View Model used for the Practice Sub Menu & Practice Sub Menu Page
 *
 */

public class PracticeSubMenuViewModel {
    /**
     * Shared instance, null until the first getInstance call.
     */
    private static PracticeSubMenuViewModel viewModel;

    public ObservableField<LHDirectoryPractice> practice = new ObservableField<>();
    public ObservableField<PracticeSubMenu> subMenu = new ObservableField<>();
    public ObservableInt menuToLoad = new ObservableInt(-1);
    /**
     * Starts at 0, so initializeOfficeViews reads the first location unless a caller sets another
     * index.
     */
    public ObservableInt matchedPracticeIndex = new ObservableInt();
    public ObservableField<List<PracticeLocation>> practiceOfficeInfo = new ObservableField<>();
    public ObservableField<List<String>> officeLanguages = new ObservableField<>();
    public ObservableField<String> pageName = new ObservableField<>();
    public ObservableField<List<String>> insurances = new ObservableField<>();
    public ObservableField<List<LHDirectoryPracticeLocation>> practiceLocations = new ObservableField<>();
    public ObservableField<List<LHDirectoryPracticeAssociate>> practiceAssociates = new ObservableField<>();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PracticeSubMenuViewModel getInstance() {
        if (viewModel == null) {
            viewModel = new PracticeSubMenuViewModel();
        }
        return viewModel;
    }

    /**
     * The field is public and can be reassigned, so it is recreated if null before the value is
     * stored; the other setters follow the same pattern.
     */
    public void setPractice(LHDirectoryPractice practice) {
        if (this.practice == null) {
            this.practice = new ObservableField<>();
        }
        this.practice.set(practice);
    }

    public void setInsurances(List<String> insurances) {
        if (this.insurances == null) {
            this.insurances = new ObservableField<>();
        }
        this.insurances.set(insurances);
    }

    /**
     * Returns null both when the field is missing and when it holds no list, so callers must check
     * for null.
     */
    public List<String> getInsurances() {
        if (insurances != null && insurances.get() != null) {
            return insurances.get();
        }
        return null;
    }

    public void setMenuToLoad(int menuToLoad) {
        if (this.menuToLoad == null) {
            this.menuToLoad = new ObservableInt();
        }
        this.menuToLoad.set(menuToLoad);
    }

    public void setMatchedPracticeIndex(int matchedPracticeIndex) {
        if (this.matchedPracticeIndex == null) {
            this.matchedPracticeIndex = new ObservableInt();
        }
        this.matchedPracticeIndex.set(matchedPracticeIndex);
    }

    public void setOfficeLanguages(List<String> officeLanguages) {
        if (this.officeLanguages == null) {
            this.officeLanguages = new ObservableField<>();
        }
        if (officeLanguages != null) {
            this.officeLanguages.set(officeLanguages);
        }
    }

    public List<LHDirectoryPracticeLocation> getPracticeLocations() {
        if (practiceLocations != null) {
            return practiceLocations.get();
        }
        return null;
    }

    /**
     * A null argument is ignored, so this setter cannot clear an existing list.
     */
    public void setPracticeLocations(List<LHDirectoryPracticeLocation> practiceLocations) {
        if (this.practiceLocations == null) {
            this.practiceLocations = new ObservableField<>();
        }
        if (practiceLocations != null) {
            this.practiceLocations.set(practiceLocations);
        }
    }

    public void initializeOfficeViews() {
        // The size check keeps the index in range: with 3 locations, index 2 passes, but index 3
        // skips all work and leaves practiceOfficeInfo as it was.
        if (practice != null && practice.get() != null && getPracticeLocations() != null &&
                getPracticeLocations().size() > (matchedPracticeIndex.get())) {

            LHDirectoryPracticeLocation practiceLocation = practiceLocations.get().get(matchedPracticeIndex.get());
            if (practiceLocation != null) {
                // The location is published even when the profile is null, in which case it
                // carries no profile, associates or languages.
                PracticeLocation location = new PracticeLocation();
                if (practiceLocation.getProfile() != null) {
                    //map to binders
                    Profile profile = new Profile();
                    profile.setParentPracticeId(practiceLocation.getProfile().getParentPracticeId());
                    // The integer id is turned into a String for the response-style Profile.
                    profile.setParentPracticeIntId(String.valueOf(practiceLocation.getProfile().getParentPracticeIntId()));
                    profile.setPracticeName(practiceLocation.getProfile().getPracticeName());
                    profile.setPhone(practiceLocation.getProfile().getPhoneArray());
                    profile.setFax(practiceLocation.getProfile().getFaxArray());
                    profile.setMedicalGroupCode(practiceLocation.getProfile().getMedicalGroupCode());
                    profile.setLastUpdated(practiceLocation.getProfile().getLastUpdated());
                    profile.setAcceptsNewPatients(practiceLocation.getProfile().isAcceptNewPatients());
                    // Widened to long to match the Profile setter.
                    profile.setPhysicianCount((long) practiceLocation.getProfile().getPhysicianCount());
                    profile.setIsMedicareAccepted(practiceLocation.getProfile().isMedicareAccepted());
                    profile.setIsMedicaidAccepted(practiceLocation.getProfile().isMediaidAccepted());
                    profile.setCDescription(practiceLocation.getProfile().getcDescription());
                    profile.setCBrandingHandle(practiceLocation.getProfile().getcBrandingHandle());
                    profile.setEmail(practiceLocation.getProfile().getcEmail());

                    if (practiceLocation.getPracticeAssociates() != null)
                        location.setPracticeAssociates(practiceLocation.getPracticeAssociates());
                    location.setProfile(profile);

                    // Runs after setProfile so that getProfile returns the profile just built, and
                    // the languages land on it.
                    location.getProfile().setLanguagesSpoken(practiceLocation.getLanguagesSpoken());
                }
                // A one-element list replaces any earlier office info rather than adding to it.
                List<PracticeLocation> practiceLocationList = new ArrayList<PracticeLocation>();
                practiceLocationList.add(location);
                practiceOfficeInfo.set(practiceLocationList);

                // A null list leaves the previous languages in place because setOfficeLanguages
                // ignores null.
                setOfficeLanguages(practiceLocation.getLanguagesSpoken());
            }
        }
    }

    public void loadInsuranceInfo() {
        if (practice != null && practice.get() != null && practice.get().getInsurances() != null) {
            // Replaces the whole insurance list; if the practice has no insurance list, the
            // current names stay.
            insurances.set(getInsurancesNames(practice.get().getInsurances()));
        }
    }

    /**
     * Returns an empty list, never null, for null or empty input; otherwise one name per profile
     * in the same order, null names included.
     */
    private List<String> getInsurancesNames(List<LHDirectoryInsuranceProfile> insuranceProfileList) {
        List<String> insuranceList = new ArrayList<String>();
        if (insuranceProfileList != null && insuranceProfileList.size() > 0) {
            for (LHDirectoryInsuranceProfile insuranceProfile : insuranceProfileList) {
                insuranceList.add(insuranceProfile.getName());
            }
        }
        return insuranceList;
    }

    /**
     * Builds a new list with the new name first, then the existing ones: with [A, B] stored,
     * adding C gives [C, A, B]. Because a new list is set, observers are notified.
     */
    public void addInsurance(String insurance) {
        List<String> list = new ArrayList<String>();
        list.add(0, insurance);
        if (getInsurances() != null) {
            list.addAll(getInsurances());
        }
        setInsurances(list);
    }

    /**
     * Prepends in the same way as addInsurance: the new location comes first, then the existing
     * ones, and a null location is still added.
     */
    public void addPracticeLocation(LHDirectoryPracticeLocation practiceLocation) {
        List<LHDirectoryPracticeLocation> list = new ArrayList<LHDirectoryPracticeLocation>();
        list.add(0, practiceLocation);
        if (getPracticeLocations() != null) {
            list.addAll(getPracticeLocations());
        }
        setPracticeLocations(list);
    }

    public void sendOmniturePing() {
        String subMenuName = null;
        // Calls equals on subMenu.get(), so a null sub-menu throws NullPointerException before any
        // code is chosen.
        if (subMenu.get().equals(PracticeSubMenu.physicians_at_practice)) {
            subMenuName = "phy";
        }
        else if (subMenu.get().equals(PracticeSubMenu.office_info)) {
            subMenuName = "ovw";
        }
        else if (subMenu.get().equals(PracticeSubMenu.insurance_affiliations)) {
            subMenuName = "ins";
        }
        else if (subMenu.get().equals(PracticeSubMenu.get_directions)) {
            subMenuName = "drct";
        }
        else if (subMenu.get().equals(PracticeSubMenu.locations)) {
            subMenuName = "loc";
        }


        // A sub-menu with no mapped code, or a practice with no profile, sends nothing and leaves
        // pageName unchanged.
        if (subMenuName != null) {
            if (practice != null && practice.get() != null && practice.get().getProfile() != null) {
                HashMap<String, String> pageStrings = new HashMap<String, String>();
                pageStrings.put("wapp.topic", "1680");
                pageStrings.put("wapp.busref", "directory - physician");
                pageStrings.put("wapp.pkgtyp", "physician directory - nosp");
                pageStrings.put("wapp.pkgnm", "physician finder");
                // Only spaces are replaced in the name: for office_info, name "Main Street Clinic"
                // and id "AB12" this gives "ovw_main-street-clinic [ab12]". The profile's name and
                // id must be non-null here.
                pageStrings.put("wapp.dpgstem",
                        String.format("%s_%s [%s]", subMenuName,
                                practice.get().getProfile().getName().toLowerCase().replace(" ", "-"),
                                practice.get().getProfile().getIntId().toLowerCase()));
                // The page name is the same for every sub-menu; only dpgstem tells them apart, and
                // the name is stored in pageName after the view is sent.
                String pageName = "directory/practice/profile/";
                OmnitureSender.sendPageView(pageName, "directory", pageStrings);
                this.pageName.set(pageName);
            }
        }
    }
}
