/*
 * Binds a Gson-decoded practice location to an inflated office card through OfficeInfoViewHolder
 * and reads the practice name, fax and new-patients texts back from the card's views.
 */
package com.welrafen.wbmddirectory.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A practice's office card, as the practice's office list binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfficeInfoViewHolderTest {

    @Test
    public void anOfficeWithAShortFaxNumberStillShows() {
        Context context = ApplicationProvider.getApplicationContext();
        // Inflated without a parent and not attached, so the card stands alone and its views are
        // read directly by id.
        View card = LayoutInflater.from(context).inflate(R.layout.physician_office_info_layout, null, false);
        PracticeLocation office = new Gson().fromJson("{\"Profile\": {\"PracticeName\": \"Prairie Family Care\", \"Fax\": [\"5550188\"],"
                + " \"AcceptsNewPatients\": true, \"IsMedicareAccepted\": true, \"IsMedicaidAccepted\": false}}", PracticeLocation.class);

        // Both extra arguments are null; binding must still finish for this office.
        new OfficeInfoViewHolder(card, context).bindItem(office, null, null);

        assertEquals("Prairie Family Care", ((TextView) card.findViewById(R.id.office_details_practice_name)).getText().toString());
        // The single fax number has seven digits; binding does not fail on it and leaves the fax
        // text empty.
        assertEquals("", ((TextView) card.findViewById(R.id.office_details_fax_text)).getText().toString());
        // AcceptsNewPatients true shows as Yes; the Medicare and Medicaid flags are given but not
        // checked here.
        assertEquals("Yes", ((TextView) card.findViewById(R.id.office_details_new_patients_text)).getText().toString());
    }
}
