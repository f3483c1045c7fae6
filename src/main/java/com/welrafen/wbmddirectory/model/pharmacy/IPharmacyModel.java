/*
 * A read-only contract for one pharmacy's ids, name, 24-hour and clinic flags, contact numbers,
 * address, coordinates and time-zone data, implemented by PharmacyModel. The coordinates are
 * doubles, several ids are nullable Integers, and the county, county id and state id are untyped
 * Objects.
 */
package com.welrafen.wbmddirectory.model.pharmacy;

public interface IPharmacyModel {
    String getId();
    Integer getIntId();
    String getPharmacyName();
    boolean getIsOpen24Hours();
    String getPhone();
    String getFax();
    boolean getIsHealthClinicOnSite();
    String getHealthClinicName();
    String getDistance();
    double getLatitude();
    double getLongitude();
    String getAddr1();
    String getAddr2();
    String getCity();
    String getState();
    String getZip();
    String getTimezone();
    Integer getGMTOffSet();
    Integer getDST();
    Object getCounty();
    String getStandardTimeZone();
    Object getCountyID();
    Object getStateID();
    String getChainId();
    Integer getDMAId();
}
