/*
 * Links one associate's physician profile with that associate's specialties, as stored in a
 * practice location's associate list. Both fields start null and are set by reference.
 */
package com.welrafen.wbmddirectory.detailed_models;

import java.util.List;

public class LHDirectoryPracticeAssociate {

    private LHDirectoryPhysicianProfile profile;
    private List<LHDirectorySpecialty> specialties;

    public List<LHDirectorySpecialty> getSpecialties() {
        return specialties;
    }

    public void setSpecialties(List<LHDirectorySpecialty> specialties) {
        this.specialties = specialties;
    }

    public LHDirectoryPhysicianProfile getProfile() {
        return profile;
    }

    public void setProfile(LHDirectoryPhysicianProfile profile) {
        this.profile = profile;
    }
}
