/*
 * Feeds PhysicianParser.parsePhysician a details object with a Profile and a Specialties array but
 * no distance field, and checks that the profile's first name and the first specialty's name are
 * still read.
 */
package com.welrafen.wbmddirectory.parser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysician;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A physician's details answer, as the details task hands its data to the parser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhysicianParserTest {

    @Test
    public void aPhysicianWithoutADistanceKeepsItsProfileAndSpecialties() throws Exception {
        // The specialty Id is a JSON number, unlike the string fields of the profile.
        LHDirectoryPhysician physician = PhysicianParser.parsePhysician(new JSONObject(
                "{\"Profile\": {\"Id\": \"p-7\", \"FirstName\": \"Ana\", \"LastName\": \"Ruiz\", \"Degrees\": [\"MD\"], \"Npi\": \"1234567890\"},"
                        + " \"Specialties\": [{\"Id\": 12, \"Name\": \"Family Medicine\"}]}"));

        assertEquals("Ana", physician.getProfile().getFirstName());
        assertEquals("Family Medicine", physician.getSpecialties().get(0).getName());
    }
}
