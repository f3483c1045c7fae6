/*
 * Downloads legal documents and tells the user about a newer version. performLegalUpdate points
 * LegalData at either a fixed URL or a template filled in with the remote version, stores the
 * update type and calls the base updateFiles. The onFilesUpdated override then routes by that
 * stored type. It can save the version silently, save it and post a dialog on the main looper, or
 * launch LegalWebViewActivity for a mandatory update. updateType is state shared between these
 * steps, so it must be set before the download completes.
 */
package com.beltenex.update_process.legal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.beltenex.update_process.file_update.FileUpdater;
import com.beltenex.update_process.legal.activity.LegalWebViewActivity;
import com.beltenex.update_process.server.GetFileFromUrl;
import com.beltenex.update_process.ui.CreateDialog;
import com.beltenex.update_process.ui.NullUI;
import com.beltenex.update_process.ui.UI;
import com.beltenex.update_process.url.GenerateUrl;

public class ProductionLegalUpdater extends FileUpdater implements UpdateLegal {
    public static final String CALL_BACK_KEY = "CALL_BACK";
    public static final String FILE_KEY = "FILE_LOCATION";
    public static final String REMOTE_VERSION_KEY = "REMOTE_VERSION";

    /**
     * Update type codes passed as updateType. Any other value shows no UI, and after a download it
     * does nothing, not even saving the version.
     */
    public static final int SILENT_UPDATE = 1;
    public static final int OPTIONAL_PRIVACY_UPDATE = 2;
    public static final int OPTIONAL_TERMS_UPDATE = 3;
    public static final int OPTIONAL_COMBINED_UPDATE = 4;
    public static final int MANDATORY_UPDATE = 5;

    public static final String NO_UPDATE_NEEDED = "Current legal version is greater or equal to remote version. No update needed, halting.";

    private final LegalData legalData;
    private final UI uidelegate;
    private final CreateDialog dialogCreator;
    private Context context;
    /**
     * Written by performLegalUpdate and read by onFilesUpdated, because the base hook only passes
     * the new version.
     */
    private int updateType;

    public ProductionLegalUpdater(GetFileFromUrl server, LegalData legalData, UI uidelegate,
                                  Context context, CreateDialog dialogCreator) {
        super(legalData, server);

        // A null UI is replaced by NullUI so the dialog handlers never need a null check.
        UI ui = uidelegate == null ? new NullUI() : uidelegate;

        this.legalData = legalData;
        this.uidelegate = ui;
        this.context = context;
        this.dialogCreator = dialogCreator;
    }

    //region Interface Method
    @Override
    public void performLegalUpdate(final String url, int localVersion, int remoteVersion, int updateType) {
        // With a null or empty URL nothing is downloaded and the previous updateType is kept.
        if (url != null && !url.isEmpty()) {
            this.updateType = updateType;

            // Every %d is replaced with the version the generator is called with. For example,
            // "legal_%d.zip" with version 7 becomes "legal_7.zip". The inner remoteVersion
            // parameter shadows the outer one.
            if (url.contains("%d")) {
                legalData.setGenerateUrl(new GenerateUrl() {
                    @Override
                    public String generateUrl(int remoteVersion) {
                        return url.replace("%d", remoteVersion + "");
                    }
                });
            } else {
                // Clears any generator left by an earlier templated call before setting the fixed
                // URL.
                legalData.setGenerateUrl(null);
                legalData.setUrl(url);
            }
            updateFiles(localVersion, remoteVersion);
        }
    }

    @Override
    public boolean willShowUI(int localVersion, int remoteVersion, int updateType) {
        boolean shouldShow = false;

        // The base class decides whether a download happens. After that, only types 2 to 5 give
        // true, so SILENT_UPDATE and unknown types give false.
        if (willDownloadUpdate(localVersion, remoteVersion)) {
            switch (updateType) {
                case OPTIONAL_PRIVACY_UPDATE:
                    shouldShow = true;
                    break;
                case OPTIONAL_TERMS_UPDATE:
                    shouldShow = true;
                    break;
                case OPTIONAL_COMBINED_UPDATE:
                    shouldShow = true;
                    break;
                case MANDATORY_UPDATE:
                    shouldShow = true;
                    break;
                default:
                    break;
            }
        }

        return shouldShow;
    }
    //endregion

    //region Base Method
    @Override
    protected void onFilesUpdated(int newVersion) {
        onUpdateDownloaded(newVersion, updateType);
    }

    @Override
    protected String noUpdateNeededMessage() {
        return NO_UPDATE_NEEDED;
    }
    //endregion

    private void onUpdateDownloaded(int newVersion, int updateType) {
        // Each optional type saves the version before showing its dialog. MANDATORY_UPDATE saves
        // nothing here and hands the new version to the activity instead.
        switch (updateType) {
            case SILENT_UPDATE:
                // No Display here. Just save the update.
                saveLegalVersion(newVersion);
                break;
            case OPTIONAL_PRIVACY_UPDATE:
                handleOptionalPrivacyUpdate(newVersion);
                break;
            case OPTIONAL_TERMS_UPDATE:
                handleOptionalTermsUpdate(newVersion);
                break;
            case OPTIONAL_COMBINED_UPDATE:
                handleOptionalCombinedUpdate(newVersion);
                break;
            case MANDATORY_UPDATE:
                // Show LegalWebViewActivity
                showLegalView(newVersion);
                break;
            default:
                break;
        }
    }

    //region Show Actual Display
    private void showLegalView(int newVersion) {
        Intent intent = new Intent(context, LegalWebViewActivity.class);
        intent.putExtra(REMOTE_VERSION_KEY, newVersion);
        if (legalData != null) {
            intent.putExtra(FILE_KEY, legalData.getMandatoryLegalFileName());
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    private void saveLegalVersion(int version) {
        // With no SaveData the version is silently not stored.
        if (legalData.getSaveUpdate() != null) {
            legalData.getSaveUpdate().saveData(version);
        }
    }
    //endregion

    //region Dialog Methods
    private String getPrivacyPolicyUpdateMessage(String appName) {
        return getPrefix(appName) + "Privacy Policy has been updated.\nTap Settings to review.";
    }

    private String getBothPrivacyAndTermsUpdateMessage(String appName) {
        return getPrefix(appName) + "Privacy Policy & Terms and Conditions have been updated.\nTap Settings to review.";
    }

    private String getTermsAndConditionsUpdateMessage(String appName) {
        return getPrefix(appName) + "Terms and Conditions have been updated.\nTap Settings to review.";
    }

    private String getPrefix(String appName) {
        // The app name is trimmed and null becomes empty. For example, "  Notes " gives "The Notes
        // " and a blank name gives "The ".
        String finalAppName = cleanAppName(appName);

        return finalAppName.length() > 0 ? "The " + finalAppName + " " : "The ";
    }

    private String cleanAppName(String appName) {
        return (appName == null ? "" : appName).trim();
    }

    private void handleOptionalPrivacyUpdate(int newVersion) {
        // The version is saved on the calling thread. The dialog is posted to the main looper
        // because UI must be built on the main thread.
        saveLegalVersion(newVersion);

        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                uidelegate.displayDialog(dialogCreator.createLegalDialog(context,
                        getPrivacyPolicyUpdateMessage(legalData.getAppName())));
            }
        });
    }

    private void handleOptionalTermsUpdate(int newVersion) {
        // Same pattern as the privacy handler, but with the terms message.
        saveLegalVersion(newVersion);

        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                uidelegate.displayDialog(dialogCreator.createLegalDialog(context,
                        getTermsAndConditionsUpdateMessage(legalData.getAppName())));
            }
        });
    }

    private void handleOptionalCombinedUpdate(int newVersion) {
        // Same pattern, with the message naming both documents.
        saveLegalVersion(newVersion);

        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                uidelegate.displayDialog(dialogCreator.createLegalDialog(context,
                        getBothPrivacyAndTermsUpdateMessage(legalData.getAppName())));
            }
        });
    }
    //endregion
}
