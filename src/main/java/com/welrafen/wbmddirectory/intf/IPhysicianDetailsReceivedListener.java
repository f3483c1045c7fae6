package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysician;
import com.welrafen.wbmddirectory.util.BelteNexException;

/**
 * Success passes the physician details; failure passes the BelteNexException that ended the request.
 */
public interface IPhysicianDetailsReceivedListener {

    public void onPhysicianDetailsReceived(LHDirectoryPhysician physicianDetails);
    public void onPhysicianDetailsFailed(BelteNexException ex);
}
