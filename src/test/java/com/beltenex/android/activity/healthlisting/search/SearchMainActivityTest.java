package com.beltenex.android.activity.healthlisting.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older physician and pharmacy searches of the local health listings: the current location is
 * named, a search lists the places near it, and a place's details give directions to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private final Application app = ApplicationProvider.getApplicationContext();

    private Intent search(Class<? extends Activity> screen, int key, int useCurrentLocation) {
        return new Intent(app, screen).putExtra("searchKey", key).putExtra("usecurrentloc", useCurrentLocation);
    }

    @Test
    public void thePhysicianAndPharmacySearchesResumeOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // each turns to its network error page as it resumes
        Robolectric.buildActivity(PharmacySearchActivity.class, search(PharmacySearchActivity.class, 2, 0)).setup();
        Robolectric.buildActivity(PhysicianSearchActivity.class, search(PhysicianSearchActivity.class, 1, 0)).setup();
    }
}
