/*
 * Holds the settings FileUpdater reads during an update: where to download, where to install, how
 * to lock, what to run afterwards and how to validate. All constructors chain into the
 * seven-argument one, which stores the values as given with no checks. The URL can be set later
 * through setUrl or replaced by overriding getUrl, and FileUpdater calls onRemoteVersionReady just
 * before getUrl so overrides can build the URL from that version. Setters exist only for the URL
 * and the file check.
 */
package com.beltenex.update_process.file_update.data;

import com.beltenex.update_process.data_persistence.SaveData;

import java.io.File;

/**
 * <b>Update Process</b><br>
 * Holds the data required for network calls.<br>
 * Including <b>getUrl</b> and <b>saveUpdate</b>.<br>
 * Default constructor leaves URL and SaveData instances null,<br>
 * or override getUrl to construct URL as required by client's server.<br>
 */
public class FileUpdateData {

    /**
     * Returned by getUrl; subclasses may build a URL without reading it.
     */
    protected String url;
    protected String localDirectory;
    protected String unzipDirectory;
    protected String intermediateFile;
    protected SaveData saveUpdate;
    protected Object optionalLock;
    protected Runnable optionalOnLocalFilesReplaced;
    protected FileCheck fileCheck;
    /**
     * Stays 0 until onRemoteVersionReady is called.
     */
    protected int remoteVersion;

    /**
     * Creates update data with all values unset.
     */
    public FileUpdateData() {

    }

    /**
     * Sets the data required to make network calls.
     * @param url URL of the zip file to download. Getter and setter are available to override.
     * @param localDirectory Local file directory.<br>
     *                       For example use "getFilesDir()" instead of "getCacheDir()".<br>
     *                       In the case of SDCard, use "getExternalFilesDir".<br>
     * @param unzipDirectory Holds the unzipped files.
     * @param saveUpdate SaveData interface implementation.
     */
    public FileUpdateData(String url, String localDirectory, String unzipDirectory, SaveData saveUpdate) {

        // Passes a null lock, which the next constructor extends with a null callback and a null
        // file check.
        this(url, localDirectory, unzipDirectory, saveUpdate, null);
    }

    /**
     * Sets the data required to make network calls.
     * @param url URL of the zip file to download. Getter and setter are available to override.
     * @param localDirectory Local file directory.<br>
     *                       For example use "getFilesDir()" instead of "getCacheDir()".<br>
     *                       In the case of SDCard, use "getExternalFilesDir".<br>
     * @param unzipDirectory Holds the unzipped files.
     * @param saveUpdate SaveData interface implementation.
     * @param optionalLock A lock to insure multiple threads are not simultaneously editing the same directory.<br>
     *                     The dev must be sure to use this same lock everywhere the unzip directory is being accessed.
     */
    public FileUpdateData(String url, String localDirectory, String unzipDirectory, SaveData saveUpdate, Object optionalLock) {

        // A null callback and file check mean nothing runs after replacement and every download is
        // accepted.
        this(url, localDirectory, unzipDirectory, saveUpdate, optionalLock, null, null);
    }

    /**
     * Sets the data required to make network calls.
     * @param url URL of the zip file to download. Getter and setter are available to override.
     * @param localDirectory Local file directory.<br>
     *                       For example use "getFilesDir()" instead of "getCacheDir()".<br>
     *                       In the case of SDCard, use "getExternalFilesDir".<br>
     * @param unzipDirectory Holds the unzipped files.
     * @param saveUpdate SaveData interface implementation.
     * @param optionalLock A lock to insure multiple threads are not simultaneously editing the same directory.<br>
     *                     The dev must be sure to use this same lock everywhere the unzip directory is being accessed.
     * @param optionalOnLocalFilesReplaced Optional: code that can be run after the local files are replaced.
     * @param fileCheck Optional: validates downloaded files before they overwrite local files.
     */
    public FileUpdateData(String url, String localDirectory, String unzipDirectory, SaveData saveUpdate, Object optionalLock, Runnable optionalOnLocalFilesReplaced, FileCheck fileCheck) {

        // Values are stored without validation, so nulls pass through and surface only when
        // FileUpdater uses them.
        this.url = url;
        this.localDirectory = localDirectory;
        this.unzipDirectory = unzipDirectory;
        this.saveUpdate = saveUpdate;
        this.optionalLock = optionalLock;
        this.optionalOnLocalFilesReplaced = optionalOnLocalFilesReplaced;
        this.fileCheck = fileCheck;
    }

    /**
     * Returns the URL for this update. Override if your version number is part of your URL.
     */
    public String getUrl() {

        return url;
    }

    /**
     * @return Path of the intermediate content zip in the local directory.
     */
    public String getIntermediateContentFile() {

        // Joins the local directory with "content.zip" using the platform separator, for example
        // "/data/files" gives "/data/files/content.zip"; a null directory produces a path starting
        // with "null".
        return localDirectory + File.separator + "content.zip";
    }

    /**
     * @return The local directory the zip file is downloaded to.
     */
    public String getLocalDirectory() {
        // FileUpdater reads this once in its constructor to build its intermediate zip and
        // directory paths, and again as the download target.
        return localDirectory;
    }

    /**
     * Stores the remote version retrieved from the server.
     * @param remoteVersion The remote version.
     */
    public void onRemoteVersionReady(int remoteVersion) {

        // FileUpdater calls this before getUrl on each download, so URL overrides see the current
        // version.
        this.remoteVersion = remoteVersion;
    }

    /**
     * @return The remote version set by onRemoteVersionReady.
     */
    public int getRemoteVersion() {

        return remoteVersion;
    }

    /**
     * @return Unzip directory where the files finally land
     */
    public String getUnzipDirectory() {
        // FileUpdater moves the verified intermediate contents into this directory.
        return unzipDirectory;
    }

    /**
     * @return SaveUpdate interface implementation.
     */
    public SaveData getSaveUpdate() {

        // May be null; ProductionContentUpdater skips saving in that case.
        return saveUpdate;
    }

    /**
     * @return A lock to insure multiple threads are not simultaneously editing the same directory.<br>
     *         The dev must be sure to use this same lock everywhere the unzip directory is being accessed.
     */
    public Object getOptionalLock() {
        // Handed unchanged to FileIO.moveDirectoryContents during the move.
        return optionalLock;
    }

    /**
     * @return Optional: code that can be run after the local files are replaced.
     */
    public Runnable getRunOnLocalFilesReplace() {
        // Handed to FileIO.moveDirectoryContents together with the lock; may be null.
        return optionalOnLocalFilesReplaced;
    }

    /**
     * Overrides URL stored in constructor.
     * @param url URL to get content zip file.
     */
    public void setUrl(String url) {
        // ProductionContentUpdater calls this before every update; FileUpdateDataDynamicUrl uses
        // this value only when no GenerateUrl is set.
        this.url = url;
    }

    /**
     * @return Optional class for validating files have been downloaded correctly before files are overwritten.
     */
    public FileCheck getFileCheck() {
        return fileCheck;
    }

    /**
     * Optional class for validating files have been downloaded correctly before files are overwritten.
     * @param fileCheck The file check, or null for none.
     */
    public void setFileCheck(FileCheck fileCheck) {
        // Setting null makes FileUpdater accept every download that unzips without error.
        this.fileCheck = fileCheck;
    }

}
