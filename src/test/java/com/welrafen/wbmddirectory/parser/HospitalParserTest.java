/*
 * Feeds HospitalParser a details answer whose profile has an id, a name and a phone but no
 * location, and checks that the listener receives a hospital with those fields. The one-element
 * array lets the anonymous listener pass its result out. The failure callback throws, so a parse
 * error fails the test instead of leaving received empty. The checks read received right after the
 * call, so the parser must hand over the result before parseHospitalDetails returns.
 */
package com.welrafen.wbmddirectory.parser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryHospital;
import com.welrafen.wbmddirectory.intf.IHospitalDetailsReceivedListener;
import com.welrafen.wbmddirectory.util.BelteNexException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hospital details answer as the details task hands it to the parser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HospitalParserTest {

    @Test
    public void aHospitalWithoutALocationKeepsItsOtherFields() {
        LHDirectoryHospital[] received = {null};
        // The profile is nested under data, as in the details answer.
        HospitalParser.parseHospitalDetails(
                "{\"data\": {\"Profile\": {\"Id\": \"h-9\", \"Name\": \"Prairie General\", \"Phone\": \"2175550399\"}}}",
                ApplicationProvider.getApplicationContext(), new IHospitalDetailsReceivedListener() {
                    @Override
                    public void onHospitalDetailsReceived(LHDirectoryHospital hospitalDetails) {
                        received[0] = hospitalDetails;
                    }

                    @Override
                    public void onHospitalDetailsFailed(BelteNexException ex) {
                        throw new AssertionError(ex);
                    }
                });

        assertEquals("h-9", received[0].getProfile().getId());
        assertEquals("Prairie General", received[0].getProfile().getName());
        assertEquals("2175550399", received[0].getProfile().getPhone());
    }
}
