/*
 * Collects search facets into one shared holder. addFacetToList sorts each Facet by its integer
 * type code into one of several HashSets, and the getters return fresh ArrayList copies of those
 * sets. The two reset methods empty the physician or hospital categories before a new batch is
 * added. The sort options are a fixed list of three entries, built once in the constructor.
 */
package com.welrafen.wbmddirectory.detailed_models;

import com.welrafen.wbmddirectory.model.Facet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LHDirectoryFacetsHolder {
    /**
     * Created eagerly when the class loads. The constructor is private, so every caller of
     * getInstance shares these same sets.
     */
    private  static LHDirectoryFacetsHolder instance = new LHDirectoryFacetsHolder();

    /**
     * The only category kept in a fixed order. Its types 0, 1 and 2 match the sortBy codes that
     * LHDirectoryFilter.getSortOrder turns into bestmatch, distance and rating.
     */
    private List<Facet> sortBy;
    private Set<Facet> specialties;
    private Set<Facet> insurances;
    private Set<Facet> hospitalsAffiliations;
    private Set<Facet> experienceInYears;
    private Set<Facet> conditionsTreated;
    private Set<Facet> proceduresPerformed;
    private Set<Facet> hospitalTypes;

    public static LHDirectoryFacetsHolder getInstance() {
        return instance;
    }

    /**
     * The sort list is filled here once and is never cleared by either reset method. The other
     * categories start empty.
     */
    private LHDirectoryFacetsHolder() {
        setSortBy();

        specialties = new HashSet<>();
        insurances = new HashSet<>();
        hospitalsAffiliations = new HashSet<>();
        experienceInYears = new HashSet<>();
        conditionsTreated = new HashSet<>();
        proceduresPerformed = new HashSet<>();
        hospitalTypes = new HashSet<>();
    }

    /**
     * A null facet is ignored, and so is any type code without a case, for example 3 or 13. The
     * targets are HashSets, so a facet already present is not added twice, as judged by Facet's
     * equals and hashCode.
     */
    public void addFacetToList(Facet facet) {
        if (facet != null) {
            switch (facet.getType()) {
                case 0:
                    specialties.add(facet);
                    break;
                case 1:
                    insurances.add(facet);
                    break;
                case 2:
                    hospitalsAffiliations.add(facet);
                    break;
                case 4:
                    experienceInYears.add(facet);
                    break;
                case 11:
                    conditionsTreated.add(facet);
                    break;
                case 12:
                    proceduresPerformed.add(facet);
                    break;
                case 14:
                    hospitalTypes.add(facet);
                    break;
            }
        }
    }

    /**
     * Clears every category except hospitalTypes.
     */
    public void resetPhysicianFacets() {
        specialties.clear();
        insurances.clear();
        hospitalsAffiliations.clear();
        experienceInYears.clear();
        conditionsTreated.clear();
        proceduresPerformed.clear();
    }

    /**
     * specialties is filled for both kinds of search, so this also empties any specialties
     * collected for a physician search.
     */
    public void resetHospitalFacets() {
        hospitalTypes.clear();
        specialties.clear();
    }

    private void setSortBy() {
        Facet bestMatchOption = new Facet();
        bestMatchOption.setName("Best Match");
        bestMatchOption.setType(0);

        Facet distanceSortOption = new Facet();
        distanceSortOption.setName("Distance");
        distanceSortOption.setType(1);

        Facet ratingsSortOption = new Facet();
        ratingsSortOption.setName("Ratings");
        ratingsSortOption.setType(2);

        sortBy = new ArrayList<>();
        sortBy.add(bestMatchOption);
        sortBy.add(distanceSortOption);
        sortBy.add(ratingsSortOption);
    }

    /**
     * Returns a copy, so callers can change the list without touching the holder. The order
     * follows HashSet iteration, not any sort, and the other category getters below work the same
     * way.
     */
    public List<Facet> getHospitalTypes() {
        List<Facet> sortedList = new ArrayList<>();

        sortedList.addAll(hospitalTypes);
        return sortedList;
    }

    public List<Facet> getProceduresPerformed() {
        List<Facet> sortedList = new ArrayList<>();

        sortedList.addAll(proceduresPerformed);
        return sortedList;
    }

    public List<Facet> getConditionsTreated() {
        List<Facet> sortedList = new ArrayList<>();

        sortedList.addAll(conditionsTreated);

        return sortedList;
    }

    public List<Facet> getExperienceInYears() {
        List<Facet> sortedList = new ArrayList<>();

        sortedList.addAll(experienceInYears);

        return sortedList;
    }

    public List<Facet> getHospitalsAffiliations() {
        List<Facet> sortedList = new ArrayList<>();

        sortedList.addAll(hospitalsAffiliations);

        return sortedList;
    }

    public List<Facet> getInsurances() {
        List<Facet> sortedList = new ArrayList<>();

        sortedList.addAll(insurances);

        return sortedList;
    }

    public List<Facet> getSpecialties() {
        List<Facet> sortedList = new ArrayList<>();

        sortedList.addAll(specialties);

        return sortedList;
    }

    /**
     * Returns the holder's own list, not a copy, so a change made by one caller is seen by every
     * later caller.
     */
    public List<Facet> getSortBy() {
        return sortBy;
    }
}
