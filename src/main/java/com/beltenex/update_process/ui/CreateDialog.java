/*
 * Factory for the dialogs the update process shows; each method builds a Dialog without displaying
 * it.
 */
package com.beltenex.update_process.ui;

import android.app.Dialog;
import android.content.Context;

import com.beltenex.update_process.session_updater.SessionData;

public interface CreateDialog {

    /**
     * nextSession and updatesRun are the values an implementation saves to sessionData when the
     * user answers or dismisses the prompt.
     */
    Dialog createRateDialog(final Context context, final SessionData sessionData,
                            final String appName, final String appUrl, final int nextSession,
                            final int updatesRun);

    Dialog createShareDialog(final Context context, final SessionData sessionData,
                             final String appName, final String remoteUrl,
                             final int nextSession, final int updatesRun);

    /**
     * update is the URL opened when the user accepts the update.
     */
    Dialog createOptionalUpdateDialog(final Context context, final String update);

    Dialog createMandatoryUpdateDialog(final Context context, final String update);

    Dialog createLegalDialog(final Context context, final String legalMessage);
}
