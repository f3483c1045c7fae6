/*
 * Checks how DrugMonographContentManager builds a monograph request and reads the answer from the
 * StandIn server. fetch sends a DrugMonograph that carries only ids, blocks until either callback
 * fires, and keeps the monograph or the error message in fields that it clears first. lastRequest
 * reads the newest entry of the server's log to see the query parameters the manager built. The
 * cases are a deep-link id, an NDC and a drug the server does not know.
 */
package com.welrafen.wbmddrugscommons.contentmanagers;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.standin.StandInServer;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmddrugscommons.callbacks.IContentManagerCallback;
import com.welrafen.wbmddrugscommons.model.DrugIdType;
import com.welrafen.wbmddrugscommons.model.DrugMonograph;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** How a monograph request names its drug, and what the monograph holds once read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrugMonographContentManagerTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Each fetch sets at most one of loaded and error; fetch resets both first.
     */
    private DrugMonograph loaded;
    private String error;

    @Before
    public void setUp() throws Exception {
    }

    @Test
    public void aDeepLinkIdNamesTheDrugAndTheMonograph() throws Exception {
        DrugMonograph request = new DrugMonograph();
        // A deep-link id of the form drug-1001-5001 is expected to go out as drugid FDB_1001 and
        // monoid 5001, and the monograph read back has the bare id 1001.
        request.FDB_id = "drug-1001-5001";
        fetch(request);

        StandInServer.Request sent = lastRequest();
        assertEquals("FDB_1001", sent.query.get("drugid"));
        assertEquals("5001", sent.query.get("monoid"));
        assertEquals("en", sent.query.get("lang"));
        assertEquals("Ibuprofen", loaded.tDrugName);
        assertEquals("1001", loaded.id);
        assertEquals("Profen IB, Ibu-Relief", loaded.tBrandNames);
        // The keys are copied in iteration order, so the map must keep the sections in the order
        // the answer lists them.
        assertEquals(List.of("uses", "side_effects", "precautions", "overdose", "missed_dose", "drug_interactions",
                "warning", "notes", "storage", "how_to_use"), new ArrayList<>(loaded.drugMonographSectionsMap.keySet()));
        assertEquals(2, loaded.images.size());
        // Image graphic URLs are expected to point at the server's own base URL.
        assertTrue(loaded.images.get(0).graphicUrl.startsWith(standIn.server().baseUrl()));
        assertEquals("400", loaded.dosages.get(1).getStrength());
        assertFalse(loaded.isNewDrug());
        assertFalse(loaded.hasReviewerDetail());
    }

    @Test
    public void anNdcIsSentAsNdcAndANewFormatMonographIsNew() throws Exception {
        DrugMonograph request = new DrugMonograph();
        request.idType = DrugIdType.NDC;
        request.ndc = "00001-1001-01";
        // A monographId of one space counts as blank and sends no monoid parameter.
        request.monographId = " ";
        fetch(request);
        assertEquals("00001-1001-01", lastRequest().query.get("ndc"));
        assertFalse(lastRequest().query.containsKey("monoid"));
        assertEquals("Ibuprofen", loaded.tDrugName);

        DrugMonograph metformin = new DrugMonograph();
        metformin.idType = DrugIdType.DRUG_DB_ID;
        // In the server data FDB_1004 is a new-format monograph with reviewer details, unlike the
        // deep-link drug above.
        metformin.FDB_id = "FDB_1004";
        fetch(metformin);
        assertTrue(loaded.isNewDrug());
        assertTrue(loaded.hasReviewerDetail());
    }

    @Test
    public void aDrugTheServerDoesNotKnowIsAnError() throws Exception {
        DrugMonograph request = new DrugMonograph();
        request.FDB_id = "FDB_9999";
        fetch(request);
        // For an unknown drug only the error callback fires.
        assertNull(loaded);
        assertNotNull(error);
    }

    private void fetch(DrugMonograph request) throws InterruptedException {
        // Clearing both fields ensures that the wait below ends on this fetch's callback, not on
        // the previous one's.
        loaded = null;
        error = null;
        DrugMonographContentManager.get().fetchDrugMonograph(context, request, new IContentManagerCallback() {
            @Override
            public void onContentLoaded(DrugMonograph drugMonograph) {
                loaded = drugMonograph;
            }

            @Override
            public void onContentLoadingError(String message) {
                error = message;
            }
        });
        waitUntil(() -> loaded != null || error != null);
    }

    private StandInServer.Request lastRequest() {
        List<StandInServer.Request> received = standIn.server().received();
        return received.get(received.size() - 1);
    }
}
