/*
 * Result callback for an office ratings request: the full ratings object on success, the
 * BelteNexException on failure.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryRatingsFull;
import com.welrafen.wbmddirectory.util.BelteNexException;

public interface IOfficeRatingsListener {

    void onOfficeRatingsReceived(LHDirectoryRatingsFull ratingsObject);
    void onOfficeRatingsFailed(BelteNexException ex);
}
