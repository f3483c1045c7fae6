/*
 * Holds update settings for content updates and always starts with a null URL, which a caller such
 * as ProductionContentUpdater.performContentUpdate fills in through setUrl before the download
 * runs. Each constructor hands its arguments to FileUpdateData, where shorter forms fill the
 * missing lock, callback and file check with null. The object is then shared with FileUpdater,
 * which reads the local directory, the unzip directory, the lock, the callback and the check while
 * it installs a downloaded zip.
 */
package com.beltenex.update_process.content;

import com.beltenex.update_process.data_persistence.SaveData;
import com.beltenex.update_process.file_update.data.FileCheck;
import com.beltenex.update_process.file_update.data.FileUpdateData;

/**
 * <b>Update Process</b><br>
 * All data required for applying content updates.<br>
 */
public class ContentData extends FileUpdateData {

    /**
     * Content Data without a URL. URL will need to be assigned in order for performContentUpdate to work properly.<br>
     * @param localDirectory Local file directory.<br>
     *                       For example use "getFilesDir()" instead of "getCacheDir()".<br>
     *                       In the case of SDCard, use "getExternalFilesDir".<br>
     * @param unzipDirectory Directory the downloaded files are moved to.
     * @param saveUpdate Required to prevent redundant updates.
     */
    public ContentData(String localDirectory, String unzipDirectory, SaveData saveUpdate) {
        // Passes null as the URL; FileUpdateData's four-argument constructor then chains on with a
        // null lock, a null callback and a null file check.
        super(null, localDirectory, unzipDirectory, saveUpdate);
    }

    /**
     * Content Data without a URL. URL will need to be assigned in order for performContentUpdate to work properly.<br>
     * @param localDirectory Local file directory.<br>
     *                       For example use "getFilesDir()" instead of "getCacheDir()".<br>
     *                       In the case of SDCard, use "getExternalFilesDir".<br>
     * @param unzipDirectory Directory the downloaded files are moved to.
     * @param saveUpdate Required to prevent redundant updates.
     * @param optionalLock A lock to insure multiple threads are not simultaneously editing the same directory.<br>
     *                     The dev must be sure to use this same lock everywhere the unzip directory is being accessed.
     */
    public ContentData(String localDirectory, String unzipDirectory, SaveData saveUpdate, Object optionalLock) {
        // The lock is read later through getOptionalLock and handed unchanged to
        // FileIO.moveDirectoryContents when the verified files are moved into the unzip directory.
        super(null, localDirectory, unzipDirectory, saveUpdate, optionalLock);
    }

    /**
     * Content Data without a URL. URL will need to be assigned in order for performContentUpdate to work properly.<br>
     * @param localDirectory Local file directory.<br>
     *                       For example use "getFilesDir()" instead of "getCacheDir()".<br>
     *                       In the case of SDCard, use "getExternalFilesDir".<br>
     * @param unzipDirectory Directory the downloaded files are moved to.
     * @param saveUpdate Required to prevent redundant updates.
     * @param optionalLock A lock to insure multiple threads are not simultaneously editing the same directory.<br>
     *                     The dev must be sure to use this same lock everywhere the unzip directory is being accessed.
     * @param optionalOnLocalFilesReplaced Optional: code that can be run after the local files are replaced.
     */
    public ContentData(String localDirectory, String unzipDirectory, SaveData saveUpdate, Object optionalLock, Runnable optionalOnLocalFilesReplaced) {
        // Chains to the six-argument form with a null file check, so FileUpdater skips validation
        // and always moves the unzipped files.
        this(localDirectory, unzipDirectory, saveUpdate, optionalLock, optionalOnLocalFilesReplaced, null);
    }

    /**
     * Content Data without a URL. URL will need to be assigned in order for performContentUpdate to work properly.<br>
     * @param localDirectory Local file directory.<br>
     *                       For example use "getFilesDir()" instead of "getCacheDir()".<br>
     *                       In the case of SDCard, use "getExternalFilesDir".<br>
     * @param unzipDirectory Directory the downloaded files are moved to.
     * @param saveUpdate Required to prevent redundant updates.
     * @param optionalLock A lock to insure multiple threads are not simultaneously editing the same directory.<br>
     *                     The dev must be sure to use this same lock everywhere the unzip directory is being accessed.<br>
     * @param optionalOnLocalFilesReplaced Optional: code that can be run after the local files are replaced.<br>
     * @param fileCheck Optional: Dev defined class able to determine if downloaded files are valid before allowing them <br>to overwrite local files.<br>
     */
    public ContentData(String localDirectory, String unzipDirectory, SaveData saveUpdate, Object optionalLock, Runnable optionalOnLocalFilesReplaced, FileCheck fileCheck) {
        // With a non-null fileCheck, FileUpdater moves nothing when areFilesValid returns false or
        // throws; with null, every download that unzips is accepted.
        super(null, localDirectory, unzipDirectory, saveUpdate, optionalLock, optionalOnLocalFilesReplaced, fileCheck);
    }
}
