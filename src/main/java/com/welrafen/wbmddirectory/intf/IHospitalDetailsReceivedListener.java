/*
 * Result callback for a hospital details request: success delivers the hospital, and failure
 * delivers the BelteNexException instead.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryHospital;
import com.welrafen.wbmddirectory.util.BelteNexException;

public interface IHospitalDetailsReceivedListener {

    public void onHospitalDetailsReceived(LHDirectoryHospital hospitalDetails);
    public void onHospitalDetailsFailed(BelteNexException ex);
}
