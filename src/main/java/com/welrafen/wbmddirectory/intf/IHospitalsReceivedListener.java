/*
 * Result callback for a paged hospital search. Success brings one list of hospitals plus the total
 * result and page counts, and failure brings the exception.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryHospital;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.List;

public interface IHospitalsReceivedListener {

    public void onHospitalListReceived(List<LHDirectoryHospital> hospitalList, int totalResults, int totalPages);
    public void onHospitalRequestFailed(BelteNexException ex);
}
