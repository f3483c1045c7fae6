/*
 * Models a hospital entry with its profile, affiliated providers and specialties, and splits the
 * specialty names into three alphabetical groups. Each group getter first sorts the stored
 * specialties list in place by name, ignoring case. It then keeps the names whose lowercased first
 * character falls in its range, so each group comes out alphabetical.
 */
package com.welrafen.wbmddirectory.detailed_models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LHDirectoryHospital extends LHDirectoryBaseClass {

    private LHDirectoryHospitalProfile profile;

    private List<LHDirectoryPhysicianProfile> providers;

    private List<LHDirectorySpecialty> specialties;

    /**
     * Both lists start empty, not null. The setters can still replace them with null, which the
     * specialty methods treat as having no specialties.
     */
    public LHDirectoryHospital()
    {
        providers = new ArrayList<>();
        specialties = new ArrayList<>();
    }

    public LHDirectoryHospitalProfile getProfile() {
        return profile;
    }

    public void setProfile(LHDirectoryHospitalProfile profile) {
        this.profile = profile;
    }

    public List<LHDirectoryPhysicianProfile> getProviders() {
        return providers;
    }

    public void setProviders(List<LHDirectoryPhysicianProfile> providers) {
        this.providers = providers;
    }

    public List<LHDirectorySpecialty> getSpecialties() {
        return specialties;
    }

    public void setSpecialties(List<LHDirectorySpecialty> specialties) {
        this.specialties = specialties;
    }

    /**
     * Reorders the held list itself, so a list passed to setSpecialties or taken from
     * getSpecialties is reordered too. A specialty with a null name makes the comparison throw.
     */
    public void sortSpecialtiesByName() {
        if (specialties != null) {
            Collections.sort(this.specialties, new Comparator<LHDirectorySpecialty>() {
                @Override
                public int compare(LHDirectorySpecialty lhDirectorySpecialty, LHDirectorySpecialty other) {
                    return lhDirectorySpecialty.getName().compareToIgnoreCase(other.getName());
                }
            });
        }
    }

    /**
     * The range test compares char values after toLowerCase. Names starting with a digit,
     * punctuation or a letter outside a–z fall into none of the three groups, and an empty name
     * makes charAt(0) throw. For example, "Cardiology" gives 'c' and lands here.
     */
    public List<String> getAtoHSpecialties() {
        List<String> aToHList = new ArrayList<>();
        if (specialties != null) {
            sortSpecialtiesByName();

            for (int i = 0; i < specialties.size(); i++) {
                char c = specialties.get(i).getName().toLowerCase().charAt(0);

                if (c >= 'a' && c <= 'h') {
                    aToHList.add(specialties.get(i).getName());
                }
            }
        }

        return aToHList;
    }

    /**
     * Keeps names whose first character lowercases to i through p, so "Neurology" gives 'n' and
     * lands here.
     */
    public List<String> getItoPSpecialties() {
        List<String> iToPList = new ArrayList<>();
        if (specialties != null) {
            sortSpecialtiesByName();

            for (int i = 0; i < specialties.size(); i++) {
                char c = specialties.get(i).getName().toLowerCase().charAt(0);

                if (c >= 'i' && c <= 'p') {
                    iToPList.add(specialties.get(i).getName());
                }
            }
        }

        return iToPList;
    }

    /**
     * Keeps names whose first character lowercases to q through z, so "Urology" gives 'u' and
     * lands here.
     */
    public List<String> getQtoZSpecialties() {
        List<String> qToZList = new ArrayList<>();
        if (specialties != null) {
            sortSpecialtiesByName();

            for (int i = 0; i < specialties.size(); i++) {
                char c = specialties.get(i).getName().toLowerCase().charAt(0);

                if (c >= 'q' && c <= 'z') {
                    qToZList.add(specialties.get(i).getName());
                }
            }
        }

        return qToZList;
    }
}
