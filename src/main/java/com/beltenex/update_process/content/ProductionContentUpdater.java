/*
 * Runs content updates through FileUpdater: performContentUpdate stores the URL in the shared
 * update data and then calls updateFiles, which downloads, checks and installs only when the
 * remote version is newer. After a successful install the onFilesUpdated hook records the new
 * version through SaveData, and noUpdateNeededMessage supplies the text logged when versions
 * match.
 */
package com.beltenex.update_process.content;

import com.beltenex.update_process.file_update.FileUpdater;
import com.beltenex.update_process.server.GetFileFromUrl;

/**
 * <b>Update Process</b><br>
 * Connects to server and checks for content updates.<br>
 * This class is for advanced updates, use only with explicit instruction.<br>
 */
public class ProductionContentUpdater extends FileUpdater implements UpdateContent {

    public static final String NO_UPDATE_NEEDED = "Current content version is greater or equal to remote version. No update needed, halting.";

    public ProductionContentUpdater(ContentData contentData, GetFileFromUrl server) {
        super(contentData, server);
    }

    /**
     * Downloads and applies the content from the given URL if the remote version is newer than the local one.<br>
     * This method is for advanced updates, use only with explicit instruction.<br>
     */
    @Override
    public void performContentUpdate(String url, int localVersion, int remoteVersion) {

        // The URL has to be stored first, because downloadAndUnzip reads it back through getUrl
        // during updateFiles.
        updateData.setUrl(url);
        updateFiles(localVersion, remoteVersion);
    }

    @Override
    protected void onFilesUpdated(int newVersion) {

        // SaveData is optional here; when it is null, the new version is simply not recorded.
        if (updateData.getSaveUpdate() != null) {
            // Receives the remote version, for example 5 after updating from 3 to 5.
            updateData.getSaveUpdate().saveData(newVersion);
        }
    }

    @Override
    protected String noUpdateNeededMessage() {
        return NO_UPDATE_NEEDED;
    }
}
