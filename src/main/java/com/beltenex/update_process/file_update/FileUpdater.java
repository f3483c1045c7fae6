/*
 * Downloads a zipped update when the remote version is newer than the local one, unpacks it into a
 * scratch folder under the local directory, optionally validates it, then moves the files into the
 * unzip directory. updateFiles drives the flow: it evaluates three conditions (remote newer,
 * update data present, server present), and only when all hold does it download, unzip, check,
 * move and then call onFilesUpdated. Otherwise it stores the reason in a message returned by
 * getResultMessage and logs it. Subclasses supply the post-update hook and the no-update message.
 */
package com.beltenex.update_process.file_update;

import android.util.Log;

import com.beltenex.update_process.file_update.data.FileUpdateData;
import com.beltenex.update_process.server.GetFileFromUrl;
import com.beltenex.update_process.util.FileIO;
import com.beltenex.update_process.util.ZipUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * <b>Update Process</b><br>
 * <br>
 * Connects to server and checks for legal or content updates.<br>
 * This class is for advanced updates, use only with explicit instruction.<br>
 */
public abstract class FileUpdater {

    public static final String NULL_UPDATE_DATA = "UpdateData is null. Legal update skipped.";
    public static final String NULL_SERVER = "Implementation for GetFileFromUrl is null. Legal update skipped.";
    public static final String FILE_CHECK_FAILED = "File check failed. No files will be copied.";
    /**
     * Scratch names; with update data present both sit directly inside its local directory.
     */
    public static final String INTERMEDIDATE_DIR_NAME = "wbmd_intermediate_dir";
    public static final String INTERMEDIATE_ZIP_NAME = "wbmd_data.zip";

    protected final FileUpdateData updateData;
    private final GetFileFromUrl server;

    /**
     * Last failure or no-update message; stays null until one is set, and a successful update does
     * not change it.
     */
    private String output;

    private final String intermediateZip;
    private final String intermediateDirectory;

    public FileUpdater(FileUpdateData updateData, GetFileFromUrl server) {

        this.updateData = updateData;
        this.server = server;

        // Without update data the fallback paths are never used for downloading, since
        // willDownloadUpdate then returns false.
        if (updateData != null) {
            intermediateZip = updateData.getLocalDirectory() + File.separator + INTERMEDIATE_ZIP_NAME;
            intermediateDirectory = updateData.getLocalDirectory() + File.separator + INTERMEDIDATE_DIR_NAME;
        }
        else {
            intermediateZip = INTERMEDIATE_ZIP_NAME;
            intermediateDirectory = File.separator + INTERMEDIDATE_DIR_NAME;
        }
    }

    public void updateFiles(int localVersion, int remoteVersion) {

        // Computed here only for logging; willDownloadUpdate derives the same flags again. For
        // local 3 and remote 5 with both dependencies present the download runs; for local 5 and
        // remote 5 the no-update message is logged.
        boolean[] tests = getDownloadUpdateDecisionStates(localVersion, remoteVersion);

        if (willDownloadUpdate(localVersion, remoteVersion)) {

            boolean success = downloadAndUnzip(remoteVersion);

            // False covers both a failed content check and an IOException during download or
            // unzip.
            if (success) {
                onFilesUpdated(remoteVersion);
            }
        }
        else {

            logResults(tests);
        }
    }

    public boolean willDownloadUpdate(int localVersion, int remoteVersion) {

        boolean[] tests = getDownloadUpdateDecisionStates(localVersion, remoteVersion);

        // All three flags must hold; any single false blocks the download.
        return (tests[0] && tests[1] && tests[2]);
    }

    // {remote is newer, update data present, server present}
    private boolean[] getDownloadUpdateDecisionStates(int localVersion, int remoteVersion) {

        boolean isRemoteNewer = localVersion < remoteVersion;
        boolean hasUpdateData = (updateData != null);
        boolean hasServer = (server != null);

        return new boolean[] {isRemoteNewer,hasUpdateData, hasServer};
    }

    private boolean downloadAndUnzip(int remoteVersion) {

        // Runs before getUrl is read, once per update attempt.
        updateData.onRemoteVersionReady(remoteVersion);

        return downloadAndUnzip(updateData.getUrl());
    }

    private boolean downloadAndUnzip(String url) {

        try {

            // Clears any zip or folder left from an earlier run so old files cannot mix with the
            // new download.
            removeIntermediateData();

            downloadContent(url);
            unzipToIntermediateDirectory();

            boolean checksPassed = doContentChecksPass();
            if (checksPassed) {
                moveContentToProduction();
            } else {

                output = FILE_CHECK_FAILED;
                Log.e("BelteNexUpdateProcess", FILE_CHECK_FAILED);
            }

            // Runs whether or not the check passed, but an IOException jumps past it, leaving
            // scratch files until the next attempt's initial cleanup.
            removeIntermediateData();

            return checksPassed;
        }
        catch (IOException e) {

            // The failure is only printed; output keeps its previous value.
            e.printStackTrace();
            return false;
        }
    }

    private boolean doContentChecksPass() {

        // With no file check configured the content passes; with one, an exception from it counts
        // as a failure.
        boolean result = true;
        if (updateData.getFileCheck() != null) {

            result = false;
            try {
                result = updateData.getFileCheck().areFilesValid(intermediateDirectory);
            }
            catch (Exception ignored) {

            }
        }

        return result;
    }

    private void unzipToIntermediateDirectory() throws IOException {
        ZipUtils.unzip(intermediateZip, intermediateDirectory);
    }

    private void removeIntermediateData() {
        deleteZip();
        deleteIntermediateDirectory();
    }
    private void deleteIntermediateDirectory() {

        File intermediateDir = new File(intermediateDirectory);

        if (intermediateDir.exists()) {

            try {
                FileUtils.deleteDirectory(intermediateDir);
            }
            catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    private void deleteZip() {

        File zip = new File(intermediateZip);
        if (zip.exists()) {
            zip.delete();
        }
    }

    private void downloadContent(String url) throws IOException {
        // Writes into the local directory under the scratch zip name, which is exactly the
        // intermediateZip path that unzipping reads.
        server.downloadUrlToFile(url, updateData.getLocalDirectory(), INTERMEDIATE_ZIP_NAME);
    }

    private void moveContentToProduction() {

        // Passes the update data's optional lock and replace callback through to the move.
        FileIO.moveDirectoryContents(intermediateDirectory, updateData.getUnzipDirectory(), updateData.getOptionalLock(), updateData.getRunOnLocalFilesReplace());
    }

    private void logResults(boolean[] decisionStates) {

        boolean isRemoteNewer = decisionStates[0];
        boolean hasUpdateData = decisionStates[1];
        boolean hasServer = decisionStates[2];

        // The no-update message is used only when the remote version is not newer, and a null or
        // empty one is skipped.
        if (!isRemoteNewer) {

            String msg = noUpdateNeededMessage();

            if (msg != null && !msg.isEmpty()) {

                output = msg;
                Log.i("BelteNexUpdateProcess", msg);
            }
        }

        // Missing-dependency messages are checked independently and overwrite output; for example,
        // remote older and server missing leaves output as NULL_SERVER.
        String msg = getNullMessages(hasUpdateData, hasServer);

        if (!msg.isEmpty()) {

            output = msg;
            Log.e("BelteNexUpdateProcess", output);
        }
    }

    /**
     * Joins the applicable messages with a single space, so with both missing the result is
     * NULL_UPDATE_DATA, a space, then NULL_SERVER; with neither missing it is empty.
     */
    private String getNullMessages(boolean hasUpdateData, boolean hasServer) {

        String msg = "";
        if (!hasUpdateData) {
            msg = NULL_UPDATE_DATA;
        }
        if (!hasServer) {

            if (!msg.isEmpty()) {
                msg += " ";
            }

            msg += NULL_SERVER;
        }

        return msg;
    }

    /**
     * A message containing information about the last update before update activity stopped.
     * @return String containing info about the last update before update activity stopped.
     */
    public String getResultMessage() {

        return output;
    }

    protected abstract void onFilesUpdated(int remoteVersion);

    protected abstract String noUpdateNeededMessage();
}
