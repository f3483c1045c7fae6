package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPharmacy;
import com.welrafen.wbmddirectory.util.BelteNexException;

/**
 * Success delivers the pharmacy details; failure delivers the BelteNexException instead.
 */
public interface IPharmacyDetailsReceivedListener {

    public void onPharmacyDetailsReceived(LHDirectoryPharmacy pharmacyDetails);
    public void onPharmacyDetailsFailed(BelteNexException ex);
}
