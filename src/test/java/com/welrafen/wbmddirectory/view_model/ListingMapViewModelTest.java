/*
 * Drives ListingMapViewModel's pharmacy and hospital fetches the way the map's redo button does
 * and checks which results it keeps. The redoSearch helpers point both the shared filter and the
 * view model at a place, clear the loaded flag, run a fetch and wait until the flag is set again;
 * names reads the pharmacy list back in order. The tests search Missouri and Illinois in turn,
 * showing that an empty answer neither blocks a later search nor leaves old results behind.
 */
package com.welrafen.wbmddirectory.view_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's "redo search" for pharmacies, against the stand-in server (Springfield, IL has two;
 * Springfield, MO none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListingMapViewModelTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void redoSearchFindsPharmaciesWithNoListLoadedAndAfterAnEmptyOne() {
        // The directory's main activity keeps the context its fixed hosts are resolved with.
        DirectoryHosts.remember(ApplicationProvider.getApplicationContext());
        ListingMapViewModel viewModel = new ListingMapViewModel();

        // Missouri first: an empty answer, with nothing loaded before it, must still end the wait
        // and leave the list empty.
        redoSearch(viewModel, place("Springfield", "MO", "65806", "37.2090", "-93.2923"));
        assertTrue(names(viewModel).isEmpty());

        redoSearch(viewModel, place("Springfield", "IL", "62701", "39.7990", "-89.6440"));
        assertEquals(List.of("Main Street Pharmacy", "Lakeside Drugs"), names(viewModel));
    }

    @Test
    public void aSecondSearchShowsOnlyItsOwnResults() {
        DirectoryHosts.remember(ApplicationProvider.getApplicationContext());
        ListingMapViewModel viewModel = new ListingMapViewModel();
        Location illinois = place("Springfield", "IL", "62701", "39.7990", "-89.6440");
        Location missouri = place("Springfield", "MO", "65806", "37.2090", "-93.2923");

        redoSearch(viewModel, illinois);
        // The empty Missouri answer must replace the two Illinois pharmacies, not be added to
        // them.
        redoSearch(viewModel, missouri);
        assertTrue(names(viewModel).isEmpty());

        // The same order for hospitals through fetchHospitalList, whose list must also end up
        // empty.
        redoSearch(viewModel, illinois, viewModel::fetchHospitalList);
        redoSearch(viewModel, missouri, viewModel::fetchHospitalList);
        assertTrue(viewModel.getHospitalList().isEmpty());
    }

    /** As the map's redo button does it: marks the data stale, then fetches near the place. */
    private static void redoSearch(ListingMapViewModel viewModel, Location place) {
        redoSearch(viewModel, place, viewModel::fetchPharmacyList);
    }

    private static void redoSearch(ListingMapViewModel viewModel, Location place, Runnable fetch) {
        LHDirectoryFilter.getInstance().resetFilter();
        LHDirectoryFilter.getInstance().setLocation(place);
        viewModel.setLocation(place);
        // Cleared before the fetch so the wait below ends on this fetch's answer, not on a flag
        // left set by the previous search.
        viewModel.setIsDataLoaded(false);
        fetch.run();
        StandIn.waitUntil("the results near " + place.getZip(), viewModel::getIsDataLoaded);
    }

    /**
     * Keeps the list's order, so the assertEquals in the first test also checks that the two
     * pharmacies come in that order.
     */
    private static List<String> names(ListingMapViewModel viewModel) {
        List<String> names = new ArrayList<>();
        for (PharmacyModel pharmacy : viewModel.getPharmacyModelList()) {
            names.add(pharmacy.getPharmacyName());
        }
        return names;
    }

    private static Location place(String city, String state, String zip, String latitude, String longitude) {
        Location place = new Location();
        place.setCity(city);
        place.setState(state);
        place.setZip(zip);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        return place;
    }
}
