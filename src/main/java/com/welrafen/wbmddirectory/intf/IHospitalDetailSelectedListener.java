/*
 * Callbacks for actions on a hospital's details: opening the map, the phone and the website, and
 * picking a specialty segment. Each passes only the value that action needs.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryHospital;

public interface IHospitalDetailSelectedListener {
    public void onHospitalMapClicked(LHDirectoryHospital hospital);
    public void onHospitalPhoneSelected(String phone);
    public void onHospitalWebsiteSelected(String websiteLink);
    public void onHospitalSpecialtySegmentSelected(String specialtyId);
}
