/*
 * Result callback for a paged pharmacy search. Success brings the list of pharmacies plus the
 * total result and page counts, and failure brings the exception.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPharmacy;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.List;

public interface IPharmaciesReceivedListener {
    public void onPharmacyReceived(List<LHDirectoryPharmacy> pharmacyList, int totalResults, int totalPages);
    public void onPharmacyRequestFailed(BelteNexException ex);
}
