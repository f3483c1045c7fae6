/*
 * A read-only contract for hospital data typed by the hospital HTTP response classes: a profile,
 * lists of specialties and providers, a profile page type and a distance string.
 */
package com.welrafen.wbmddirectory.model.hospital;

import com.welrafen.wbmddirectory.http.responses.hospital.Profile;
import com.welrafen.wbmddirectory.http.responses.hospital.Provider;
import com.welrafen.wbmddirectory.http.responses.hospital.Specialty;

import java.util.List;

public interface IHospital {
    Profile getProfile();
    List<Specialty> getSpecialties();
    List<Provider> getProviders();
    String getProfilePageType();
    String getDistance();
}
