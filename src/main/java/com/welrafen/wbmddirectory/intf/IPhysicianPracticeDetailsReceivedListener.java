/*
 * Result callback for a practice details request: the practice details on success, and the
 * BelteNexException that ended the request on failure.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.util.BelteNexException;

public interface IPhysicianPracticeDetailsReceivedListener {
    public void onPracticeDetailsReceived(LHDirectoryPractice practiceDetails);
    public void onPracticeDetailsFailed(BelteNexException ex);
}
