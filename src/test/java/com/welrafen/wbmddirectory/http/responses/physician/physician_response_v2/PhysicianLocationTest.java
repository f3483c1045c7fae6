/*
 * Round-trips a Gson-decoded PhysicianLocation through a Parcel with its CREATOR and checks that a
 * nested hours list, the nested formatted hours and the formatted phone survive the trip.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A practice location of the physician's profile, as the profile hands it on to its sub-screens in
 * a bundle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhysicianLocationTest {

    @Test
    public void aParcelledLocationKeepsItsOfficeHours() {
        PhysicianLocation location = new Gson().fromJson("{\"LocationId\":\"loc-52011\",\"hours\":[{\"MonStarthour\":\"8:00\"}],"
                + "\"formattedhours\":{\"Mon\":{\"start\":\"8:00 AM\",\"end\":\"5:00 PM\"}},\"formattedPhone\":\"(217) 555-0100\"}",
                PhysicianLocation.class);
        Parcel parcel = Parcel.obtain();
        location.writeToParcel(parcel, 0);
        // Rewinds to the start so the CREATOR reads what writeToParcel just wrote; without it,
        // reading would begin at the end of the data.
        parcel.setDataPosition(0);
        PhysicianLocation copy = PhysicianLocation.CREATOR.createFromParcel(parcel);
        // The copy has been fully read by now, so the parcel can go back to the pool.
        parcel.recycle();

        assertEquals("8:00", copy.getHours().get(0).getMonStarthour());
        assertEquals("5:00 PM", copy.getFormattedhours().getMon().getEnd());
        assertEquals("(217) 555-0100", copy.getFormattedPhone());
    }
}
