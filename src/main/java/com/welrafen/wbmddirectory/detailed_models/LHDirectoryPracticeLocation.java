/*
 * Extends the shared base class with a location profile, the associates working at the location,
 * and the languages spoken there. Fields start null, and setters store the given lists by
 * reference, so callers share them. LHDirectoryPhysician reads the first location's profile intId
 * as its fallback current location id.
 */
package com.welrafen.wbmddirectory.detailed_models;

import java.util.List;

public class LHDirectoryPracticeLocation extends LHDirectoryBaseClass{


    private List<LHDirectoryPracticeAssociate> practiceAssociates;
    private LHDirectoryPracticeLocationProfile profile;
    private List<String> languagesSpoken;

    public List<String> getLanguagesSpoken() {
        return languagesSpoken;
    }

    public void setLanguagesSpoken(List<String> languagesSpoken) {
        this.languagesSpoken = languagesSpoken;
    }

    public List<LHDirectoryPracticeAssociate> getPracticeAssociates() {
        return practiceAssociates;
    }

    public void setPracticeAssociates(List<LHDirectoryPracticeAssociate> practiceAssociates) {
        this.practiceAssociates = practiceAssociates;
    }

    public LHDirectoryPracticeLocationProfile getProfile() {
        return profile;
    }

    public void setProfile(LHDirectoryPracticeLocationProfile profile) {
        this.profile = profile;
    }
}
