/*
 * Builds one physician row through PhysicianSearchResultAdapter inside a real RecyclerView and
 * checks its experience line, which joins years of experience with the distance from the search
 * point in LHDirectoryFilter to the practice's geolocation. The test sets that point, decodes the
 * physician and the practice location from JSON with Gson, lays the list out so the row gets
 * bound, then reads the row's text. The After method clears the point again.
 */
package com.welrafen.wbmddirectory.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.intf.IPhysicianClickListener;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.viewholder.PhysicianListItemViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The physician rows of a hospital's specialty list, as that list builds its adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhysicianSearchResultAdapterTest {

    /**
     * The filter reached through getInstance keeps its location between tests, so it is reset and
     * its location cleared even when the assertion fails.
     */
    @After
    public void forgetTheSearchPoint() {
        LHDirectoryFilter.getInstance().resetFilter();
        LHDirectoryFilter.getInstance().setLocation(null);
    }

    @Test
    public void aHospitalsPhysicianRowShowsHowFarTheirPracticeIs() {
        Location springfield = new Location();
        springfield.setLatitude("39.7990");
        springfield.setLongitude("-89.6440");
        LHDirectoryFilter.getInstance().resetFilter();
        LHDirectoryFilter.getInstance().setLocation(springfield);
        // Gson fills only the fields present in the JSON; yearsofexperience 12 gives the first
        // part of the line.
        Response physician = new Gson().fromJson("{\"id\": \"52011\", \"fullname\": \"Ana Reyes\", \"yearsofexperience\": \"12\"}", Response.class);
        // The practice lies 0.1 degree of latitude north of the search point on the same
        // longitude, about 6.9 miles, which the line shows with two decimals as 6.90.
        physician.setPracticeLocations(Collections.singletonList(new Gson().fromJson(
                "{\"LocationId\": \"loc-52011\", \"address\": \"1 Clinic Way\", \"geolocation\": \"39.8990,-89.6440\"}", PracticeLocation.class)));
        List<PhysicianListItemViewHolder> rows = new ArrayList<>();
        rows.add(new PhysicianListItemViewHolder("PHYSICIAN", physician));

        Application app = ApplicationProvider.getApplicationContext();
        // The theme wrapper lets the row layout resolve the app theme's attributes when it is
        // inflated.
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(app, R.style.AppTheme));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new PhysicianSearchResultAdapter(rows, null, list, app, new IPhysicianClickListener() {
            public void onPhysicianClicked(int position, View view) {
            }

            public void onPhysicianCallPhone(String phoneNumber, boolean isMobile, boolean showCallButton, String providerFirstName) {
            }

            public void onPhysicianRequestAppointment(String phoneNumber, boolean isMobile, boolean showRequestApnt, String providerFirstName) {
            }
        }, true, rows.size()));
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create and bind
        // its first row; without this step getChildAt(0) would find no child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        TextView line = list.getChildAt(0).findViewById(R.id.lhd_physician_search_list_years_experience);
        assertEquals("12 " + app.getString(R.string.years_experience) + ", 6.90 " + app.getString(R.string.miles_away), line.getText().toString());
    }
}
