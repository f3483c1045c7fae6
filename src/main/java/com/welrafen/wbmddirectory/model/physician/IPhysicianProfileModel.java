/*
 * Declares a read-only view of a physician profile. The profile, distance text, specialties and
 * practice locations use the physician response types, while every other accessor returns an
 * untyped Object that callers must cast.
 */
package com.welrafen.wbmddirectory.model.physician;

import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Specialty;

import java.util.List;

public interface IPhysicianProfileModel {
    Profile profile();

    String distance();

    List<Specialty> specialties();

    List<PracticeLocation> practiceLocations();

    Object associates();

    Object hospitals();

    Object procedures();

    Object conditions();

    Object insurances();

    Object queryParams();

    Object profilePageType();

    Object appointmentProviderUrl();
}
