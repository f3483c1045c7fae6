/*
 * Checks that DrugsTTSContentManager.fetchTTSDrugData returns its map of drug ids to Tug programs
 * directly. It asks the StandIn server only on the first call and then returns the map cached in
 * the DrugTTSData singleton. tearDown empties that cache after each test; otherwise the data from
 * one test would let the next skip the server.
 */
package com.welrafen.wbmddrugscommons.contentmanagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmddrugscommons.callbacks.IDrugTTSDataCallback;
import com.welrafen.wbmddrugscommons.data.DrugTTSData;
import com.welrafen.wbmddrugscommons.model.Tug;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** The sponsor programs of the drugs: read once from the server, then from the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrugsTTSContentManagerTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        DrugTTSData.get().setTTSData(null);
    }

    @Test
    public void theFileIsReadOnceAndEachTargetDrugGetsItsProgram() {
        // A null callback is accepted here because the result is taken from the return value.
        HashMap<String, Tug> tugs = DrugsTTSContentManager.get().fetchTTSDrugData(context, null);
        assertEquals("TUG-METF-01", tugs.get("1004").getId());
        // Ids 1004 and 1104 map to the same Tug instance, so one program that targets several
        // drugs is entered once per drug id.
        assertSame(tugs.get("1004"), tugs.get("1104"));
        assertEquals("12/31/2019", tugs.get("1003").getEndDate());

        // The request count is taken after the first read, so an equal count after the second
        // call, with the same map instance, shows the cache answered it.
        int requests = standIn.server().received().size();
        assertSame(tugs, DrugsTTSContentManager.get().fetchTTSDrugData(context, null));
        assertEquals(requests, standIn.server().received().size());
    }

    @Test
    public void withoutTheFileTheCallerGetsNothingAndTheError() {
        // With the server closed the fetch fails: it returns null, reports through
        // onTTSDrugDataError and leaves the cache empty.
        standIn.server().close();
        // A one-element array lets the anonymous callback store a value, since captured locals
        // must be effectively final.
        String[] error = new String[1];
        HashMap<String, Tug> tugs = DrugsTTSContentManager.get().fetchTTSDrugData(context, new IDrugTTSDataCallback() {
            @Override
            public void onTTSDrugDataReceived(HashMap<String, Tug> ttsWithTugs) {
            }

            @Override
            public void onTTSDrugDataError(String errorMessage) {
                error[0] = errorMessage;
            }
        });
        assertNull(tugs);
        assertNotNull(error[0]);
        assertNull(DrugTTSData.get().getTTSData());
    }
}
