/*
 * Result callback for a paged physician search. Success brings the list of physicians plus the
 * total result and page counts, and failure brings the exception.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysician;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.List;

public interface IPhysiciansReceivedListener {

    public void onPhysicianListReceived(List<LHDirectoryPhysician> physicianList, int totalResults, int totalPages);
    public void onPhysicianRequestFailed(BelteNexException ex);
}
