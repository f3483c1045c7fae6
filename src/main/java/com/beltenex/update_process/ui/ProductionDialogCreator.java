/*
 * Builds the update, legal, rate and share AlertDialogs with their button handlers. Rate and share
 * dialogs write session bookkeeping through the SessionData they are given, whichever way the user
 * closes them. Optional and mandatory update dialogs open the given URL with an ACTION_VIEW
 * intent. An optional update also records the current time through GetSaveDate when one was
 * supplied. Dismissing or cancelling it starts MasterUpdater.updateContentLegal in the background
 * when setMasterUpdater has provided one.
 */
package com.beltenex.update_process.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;

import com.beltenex.update_process.date.GetSaveDate;
import com.beltenex.update_process.session_updater.SessionData;
import com.beltenex.update_process.updater.MasterUpdater;

public class ProductionDialogCreator implements CreateDialog {

    /**
     * May be null; every use is guarded, and a null value only skips recording the timestamp.
     */
    private final GetSaveDate saveDate;
    /**
     * Stays null until setMasterUpdater is called; while null, dismissing an optional update
     * starts no follow-up work.
     */
    private MasterUpdater masterUpdater = null;

    public ProductionDialogCreator(final GetSaveDate saveData) {
        this.saveDate = saveData;
    }

    public Dialog createOptionalUpdateDialog(final Context context, final String appUpdateUrl) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Optional Update");
        builder.setMessage("There is an optional app update");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {

                // Records when the user acted on the prompt before leaving for the store.
                if (saveDate != null) saveDate.saveDate(System.currentTimeMillis());
                launchAppStore(context, appUpdateUrl);
                // cancel() rather than dismiss() also fires the cancel listener set below, so
                // cancelOrDismissOptionalAppUpdate runs after Update as well.
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cancelOrDismissOptionalAppUpdate(dialog);
            }
        });

        // Covers Back or a tap outside, so every way of leaving the dialog takes the same path.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelOrDismissOptionalAppUpdate(dialog);
            }
        });

        return builder.create();
    }

    private void cancelOrDismissOptionalAppUpdate(DialogInterface dialog) {
        // The timestamp is saved on both Cancel and Update, so either answer counts as a response.
        if (saveDate != null) saveDate.saveDate(System.currentTimeMillis());

        dialog.dismiss();

        if(masterUpdater != null) {
            // updateContentLegal runs on a background thread because dialog callbacks run on the
            // main thread.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    masterUpdater.updateContentLegal();
                    return null;
                }
            }.execute();
        }
    }

    public Dialog createMandatoryUpdateDialog(final Context context, final String appUpdateUrl) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Mandatory Update");
        // Not cancelable, so Back cannot close the dialog and the only button sends the user to
        // the update.
        builder.setMessage("There is a mandatory app update")

                .setCancelable(false);
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                launchAppStore(context, appUpdateUrl);
                // Closes the dialog after starting the store; no cancel listener is set here, so
                // nothing else runs.
                dialog.cancel();
            }
        });

        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the search and menu keys; other keys keep their default
                // handling.
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_MENU;
            }
        });

        return builder.create();
    }

    @Override
    public Dialog createLegalDialog(Context context, String legalMessage) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Legal Update");
        // The message is shown as plain text, and OK is the only way out apart from Back.
        builder.setMessage(legalMessage);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public Dialog createRateDialog(final Context context, final SessionData sessionData,
                                   final String appName, final String appUrl,
                                   final int nextSession, final int updatesRun) {
        // Falls back to a generic title when appName is null or empty.
        final String title = getRateTitle(appName);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage("Please rate it in the app store.");
        builder.setPositiveButton("Rate it", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                // The same three saves also run on No thanks and on cancel, so every exit sets the
                // next threshold, restarts the session count and records the run number.
                sessionData.saveSessionsUntilNextUpdate(nextSession);
                sessionData.resetSessionsSinceLastUpdate();
                sessionData.saveUpdatesRun(updatesRun);

                // Dismissed before starting the store, so the dialog is not left open behind it.
                dialog.dismiss();
                launchAppStore(context, appUrl);
            }
        });
        builder.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                sessionData.saveSessionsUntilNextUpdate(nextSession);
                sessionData.resetSessionsSinceLastUpdate();
                sessionData.saveUpdatesRun(updatesRun);
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // No dismiss is needed here, because a cancelled dialog has already closed.
                sessionData.saveSessionsUntilNextUpdate(nextSession);
                sessionData.resetSessionsSinceLastUpdate();
                sessionData.saveUpdatesRun(updatesRun);
            }
        });
        return builder.create();
    }

    @Override
    public Dialog createShareDialog(final Context context, final SessionData sessionData,
                                    final String appName, final String appUrl,
                                    final int nextSession, final int updatesRun) {
        // Uses a generic message when appName is null or empty.
        final String message = getShareMessage(appName);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Tell a Friend");
        builder.setMessage(message);
        builder.setPositiveButton("Share", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Bookkeeping is saved before the share sheet opens, so it is recorded even if the
                // user backs out of the chooser.
                sessionData.saveSessionsUntilNextUpdate(nextSession);
                sessionData.resetSessionsSinceLastUpdate();
                sessionData.saveUpdatesRun(updatesRun);
                dialog.dismiss();

                startShareActivity(context, appName, appUrl);
            }

            private void startShareActivity(Context context, String appName, String remoteUrl) {
                // Plain-text ACTION_SEND with a subject and an HTML body converted by
                // Html.fromHtml; appName and remoteUrl are inserted as-is into the markup.
                final Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Check out this Northwind Health Link > " + appName);
                share.putExtra(
                        Intent.EXTRA_TEXT,
                        Html.fromHtml(
                                "<p>Your friend has sent this link using <b>" + appName + "</b>.</p>"+
                                        "<p><br><b>Download " + appName + "</b><br><a href=" + remoteUrl + " " +
                                        "target=\"_blank\">" + remoteUrl + "</a><br><br><br>" +
                                        "==============================</p>"+
                                        "<p><br><span style=\"font-size:7.0pt\">Northwind Health is committed to your " +
                                        "privacy. For more information please visit-<br><u><a " +
                                        "href=\"http://www.northwind-health.example/policies/about-privacy-policy\" " +
                                        "target=\"_blank\">http://www.northwind-health.example/policies/about-privacy-policy</a></u><br><br>" +
                                        "Northwind Health's Address:<br>Northwind Health Inc., c/o Northwind Health Office of Privacy, 100 " +
                                        "Example Street, Suite 1, Example Plaza, Example City, EX 00000" +
                                        "<br><br>Northwind Health provides this &quot;Email a Friend&quot; service as " +
                                        "a convenience for you to send and receive links to content on our " +
                                        "site. It is not intended to encourage or promote SPAM in any way. " +
                                        "Your email address will only be used for the sole purpose of " +
                                        "facilitating this email communication and will not be used for any " +
                                        "other purpose. Northwind Health does not validate the authenticity of the " +
                                        "sender's email address or identity.<br><br>\ufffd 2014 Northwind Health, Inc. " +
                                        "All rights reserved.<br>" +
                                        "Northwind Health does not provide medical advice, diagnosis or treatment.</span></p>"
                        )
                );



                // createChooser shows the app picker every time instead of using a saved default.
                context.startActivity(Intent.createChooser(share, "Share " + appName + " via" ));
            }
        });

        builder.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Declining counts the same as sharing: the threshold is saved and the session
                // count restarts.
                sessionData.saveSessionsUntilNextUpdate(nextSession);
                sessionData.resetSessionsSinceLastUpdate();
                sessionData.saveUpdatesRun(updatesRun);
                dialog.dismiss();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back or an outside tap records the same values, so the prompt waits for the next
                // threshold.
                sessionData.saveSessionsUntilNextUpdate(nextSession);
                sessionData.resetSessionsSinceLastUpdate();
                sessionData.saveUpdatesRun(updatesRun);
            }
        });

        return builder.create();
    }

    /**
     * Optional; it enables the background updateContentLegal call after an optional-update dialog
     * is dismissed.
     */
    public void setMasterUpdater(MasterUpdater masterUpdater) {
        this.masterUpdater = masterUpdater;
    }

    private void launchAppStore(final Context context, final String appUpdateUrl) {
        try {
            // Opens whatever app handles the URL, which may be a store page or a browser.
            final Intent appUpdate = new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateUrl));
            context.startActivity(appUpdate);
        } catch (final ActivityNotFoundException e) {
            // With no app able to open the URL, the error is logged and the user stays in the app.
            Log.e("NorthwindUpdateProcess", "Error starting app store for uri: " + appUpdateUrl + ". Is this uri valid?");
        }
    }

    private String getRateTitle(String appName) {
        // For example, "Notes" gives "Like Notes?", while null or "" gives "Like this app?".
        return  (appName == null || appName.isEmpty()) ? "Like this app?" : "Like " + appName + "?";
    }

    private String getShareMessage(String appName) {
        // For example, "Notes" gives "Share Notes", while null or "" gives "Share".
        return  (appName == null || appName.isEmpty()) ? "Share" : "Share " + appName;
    }
}
