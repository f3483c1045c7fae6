/*
 * Drives SimpleSearchListViewModel's pharmacy and hospital searches against the StandIn rule's
 * server, with the singletons LHDirectoryFilter and LHDirectoryFacetsHolder carrying the chosen
 * place and filters. Before each test, the setup keeps the context for the hosts, resets the
 * filter to one fixed place and prepares the view model's state and page data. names waits for the
 * state to reach a given network status, then reads names from rows that each hold either a
 * pharmacy or a hospital. When a test fetches twice, initPageData is called again before the
 * second fetch so it starts from fresh page data.
 */
package com.welrafen.wbmddirectory.view_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFacetsHolder;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.state.SimpleSearchState.NetworkStatus;
import com.welrafen.wbmddirectory.util.DirectoryHosts;
import com.welrafen.wbmddirectory.viewholder.SimpleSearchListItemViewHolderData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The pharmacy and hospital searches near the chosen place, with the filters of the simple filter
 * screen, against the stand-in server (Springfield, IL has two of each; Chicago's are too far).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleSearchListViewModelTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * JUnit makes a new test instance for each test, so each test gets its own view model.
     */
    private final SimpleSearchListViewModel viewModel = new SimpleSearchListViewModel();

    @Before
    public void searchNearSpringfield() {
        // The directory's main activity keeps the context its fixed hosts are resolved with.
        DirectoryHosts.remember(ApplicationProvider.getApplicationContext());
        Location springfield = new Location();
        springfield.setCity("Springfield");
        springfield.setState("IL");
        springfield.setZip("62701");
        springfield.setLatitude("39.7990");
        springfield.setLongitude("-89.6440");
        // The filter is shared across tests, so it is reset before the place is set.
        LHDirectoryFilter.getInstance().resetFilter();
        LHDirectoryFilter.getInstance().setLocation(springfield);
        viewModel.getStateLiveData();
        viewModel.initPageData();
    }

    @Test
    public void pharmaciesNearThePlaceAndThoseOpenAllDay() {
        viewModel.fetchPharmacyList("");
        assertEquals(List.of("Main Street Pharmacy", "Lakeside Drugs"), names(viewModel.getPharmacies(), NetworkStatus.SUCCESS));

        viewModel.initPageData();
        // The filter is set after the first search, so only one of the two pharmacies, the one
        // open all day, remains.
        LHDirectoryFilter.getInstance().setOpen24H(true);
        viewModel.fetchPharmacyList("");
        assertEquals(List.of("Main Street Pharmacy"), names(viewModel.getPharmacies(), NetworkStatus.SUCCESS));
    }

    @Test
    public void hospitalsNearThePlaceOfferTheirTypesToFilterBy() {
        // The facets holder is a singleton too; resetting it keeps hospital types from earlier
        // tests out of the set.
        LHDirectoryFacetsHolder.getInstance().resetHospitalFacets();
        viewModel.setSearchType(1);
        viewModel.fetchHospitalList("");
        assertEquals(List.of("Springfield Memorial Hospital", "St. Clara Children's Hospital"), names(viewModel.getHospitals(), NetworkStatus.SUCCESS));
        // The names go into a set, so a type returned for both hospitals counts once and the order
        // of the facets does not matter.
        Set<String> types = new TreeSet<>();
        for (Facet type : LHDirectoryFacetsHolder.getInstance().getHospitalTypes()) {
            types.add(type.getName());
        }
        assertEquals(Set.of("Children's Hospital", "General Acute Care"), types);

        // The filter is given the Facet object read from the answer, not a name typed in by hand.
        Facet children = LHDirectoryFacetsHolder.getInstance().getHospitalTypes().stream()
                .filter(type -> type.getName().equals("Children's Hospital")).findFirst().get();
        viewModel.initPageData();
        LHDirectoryFilter.getInstance().setHospitalType(children);
        viewModel.fetchHospitalList("");
        assertEquals(List.of("St. Clara Children's Hospital"), names(viewModel.getHospitals(), NetworkStatus.SUCCESS));
    }

    @Test
    public void aSearchNoServerAnswersEndsInTheErrorState() {
        // With the server closed the fetch cannot connect, so the state must end at
        // ERROR_EMPTY_RESULT with no rows.
        standIn.server().close();
        viewModel.fetchPharmacyList("");
        assertTrue(names(viewModel.getPharmacies(), NetworkStatus.ERROR_EMPTY_RESULT).isEmpty());
        assertEquals(-1, viewModel.getState().getErrorDialog().getDialogConstant());
    }

    /** Waits for the search to reach the status, then gives the names of the rows. */
    private List<String> names(List<SimpleSearchListItemViewHolderData> rows, NetworkStatus status) {
        // The caller passes rows before this wait starts; the rows are read only after the status
        // has been reached.
        StandIn.waitUntil("status " + status, () -> viewModel.getState().getNetworkStatus() == status);
        List<String> names = new ArrayList<>();
        for (SimpleSearchListItemViewHolderData row : rows) {
            // A row with no pharmacy is treated as a hospital row, so both searches can share this
            // helper.
            names.add(row.getPharmacy() != null ? row.getPharmacy().getPharmacyName() : row.getHospital().getProfile().getName());
        }
        return names;
    }
}
