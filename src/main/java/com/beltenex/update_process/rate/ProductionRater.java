/*
 * Shows a rate dialog once the session rules allow it. runRate checks that every dependency and
 * the details URL are present, then calls the base run. onMainThreadDo builds the dialog from
 * RateData. A failed check stores NULL_MESSAGE in output for later inspection.
 */
package com.beltenex.update_process.rate;

import android.content.Context;
import android.util.Log;

import com.beltenex.update_process.session_updater.NullSessionData;
import com.beltenex.update_process.session_updater.SessionUIShower;
import com.beltenex.update_process.ui.CreateDialog;
import com.beltenex.update_process.ui.UI;

public class ProductionRater extends SessionUIShower implements Rate {
    public static final String NULL_MESSAGE = "Context, CreateDialog, UI, RateData, or RateData's app details url is null. Halting rate.";

    private final RateData rateData;
    private final CreateDialog createDialog;
    private final UI ui;
    private String output = null;

    public ProductionRater(Context context, RateData rateData, CreateDialog createDialog, UI ui) {
        // A null RateData still gives the base a NullSessionData, and runRate then halts.
        super(context, rateData == null ? new NullSessionData() : rateData.getSessionData());
        this.rateData = rateData;
        this.createDialog = createDialog;
        this.ui = ui;
    }

    @Override
    public void onMainThreadDo() {
        // Counts the session being shown. For example, 2 updates run so far gives 3, which is
        // passed both as the count and to getRequiredSessionsToUpdate.
        int sessionsNowShown = rateData.getSessionData().getUpdatesRun() + 1;
        ui.displayDialog(createDialog.createRateDialog(context, rateData.getSessionData(), rateData.getAppName(),
                rateData.getDetailsUrl(), rateData.getSessionData().getRequiredSessionsToUpdate(sessionsNowShown),
                sessionsNowShown));
    }

    @Override
    public void runRate() {
        // The details URL is checked because the dialog needs it. Any missing piece logs and
        // returns without showing UI.
        if (context == null || createDialog == null || ui == null || rateData == null || rateData.getDetailsUrl() == null) {
            logNullMessage();
            return;
        }

        run();
    }

    @Override
    public boolean willShowUI() {
        return willSessionShowUI();
    }

    public String getOutput() {
        return output;
    }

    private void logNullMessage() {
        output = NULL_MESSAGE;
        Log.e("BelteNexUpdateProcess", output);
    }
}
