/*
 * Initialises PhysicianProfileViewModel as its screen does, with the app's request headers, a
 * provider id, the shared repository and the current environment's profile link, then waits for
 * isDataLoaded to turn true. It checks that the practice name and the location id passed on to the
 * practice screen both come from the nearest location. The id is that location's own, which
 * differs from the provider id passed in.
 */
package com.welrafen.wbmddirectory.view_model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.welrafen.wbmddirectory.repositories.LhdRepositoryV2;
import com.welrafen.wbmddirectory.util.EnvironmentUtilKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * A physician's profile as its screen loads it, against the stand-in server (Dr. Reyes practises at
 * loc-52011).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhysicianProfileViewModelTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void thePracticeScreenIsGivenTheNearestLocationsOwnId() {
        Application app = ApplicationProvider.getApplicationContext();
        PhysicianProfileViewModel viewModel = new PhysicianProfileViewModel(app);
        viewModel.init(EnvironmentUtilKt.getRequestHeaders(app), "52011", LhdRepositoryV2.Companion.getInstance(),
                EnvironmentManager.getInstance(app).getLhdProfileLink(), app);
        // Boolean.TRUE.equals also handles the LiveData value still being null before anything has
        // been posted.
        StandIn.waitUntil("the profile", () -> Boolean.TRUE.equals(viewModel.isDataLoaded.getValue()));

        assertEquals("Springfield Family Clinic", viewModel.practiceAddressName.get());
        assertEquals("loc-52011", viewModel.firstPhysicianPracticeLocationId.get());
    }
}
