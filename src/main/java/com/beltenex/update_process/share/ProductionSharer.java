/*
 * Shows a share dialog once enough sessions have passed since the last prompt. runShare checks
 * that context, dialog factory, UI, share data and remote URL are all present; if any is missing
 * it records NULL_MESSAGE and logs it, otherwise it calls SessionUIShower.run. That compares the
 * session counts and posts onMainThreadDo to the main looper, which builds the dialog through
 * CreateDialog and hands it to UI. The dialog's buttons then save the next threshold and reset the
 * session count.
 */
package com.beltenex.update_process.share;

import android.content.Context;
import android.util.Log;

import com.beltenex.update_process.session_updater.NullSessionData;
import com.beltenex.update_process.session_updater.SessionUIShower;
import com.beltenex.update_process.ui.CreateDialog;
import com.beltenex.update_process.ui.UI;

public class ProductionSharer extends SessionUIShower implements Share {

    private final CreateDialog createDialog;
    private final ShareData shareData;
    private final UI ui;
    public static final String NULL_MESSAGE = "Context, CreateDialog, UI, ShareData, or ShareData's " +
            "app url is null. Halting share.";

    /**
     * Null until runShare finds a missing dependency, after which it holds NULL_MESSAGE; getOutput
     * exposes it for checking.
     */
    private String output = null;

    public ProductionSharer(Context context, ShareData shareData, CreateDialog createDialog, UI ui) {
        // A null ShareData falls back to NullSessionData, whose counts never meet the threshold,
        // so the superclass check stays false.
        super(context, shareData == null ? new NullSessionData() : shareData.getSessionData());
        this.shareData = shareData;
        this.createDialog = createDialog;
        this.ui = ui;
    }

    @Override
    public void onMainThreadDo() {
        // Counts the showing about to happen; for example, 2 earlier runs give nowShown 3, and the
        // sessions required before the 4th prompt are looked up for run 3.
        final int nowShown = shareData.getSessionData().getUpdatesRun() + 1;
        final int newSessionsRequired = shareData.getSessionData().getRequiredSessionsToUpdate(nowShown);
        // newSessionsRequired and nowShown are passed as nextSession and updatesRun; the dialog's
        // buttons and cancel listener save them.
        ui.displayDialog(createDialog.createShareDialog(context, shareData.getSessionData(),
                shareData.getAppName(), shareData.getRemoteUrl(),
                newSessionsRequired, nowShown));
    }

    @Override
    public void runShare() {
        // Every dependency used by onMainThreadDo is checked here; the app name may still be null.
        if (context == null || createDialog == null || ui == null || shareData == null ||
                shareData.getRemoteUrl() == null) {
            logNullMessage();
        } else {
            run();
        }
    }

    public String getOutput() {
        return output;
    }

    private void logNullMessage() {
        output = NULL_MESSAGE;
        Log.e("NorthwindUpdateProcess", output);
    }

}
