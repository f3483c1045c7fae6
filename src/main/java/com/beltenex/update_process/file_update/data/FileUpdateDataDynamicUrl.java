/*
 * Builds the download URL from the remote version: getUrl asks the GenerateUrl for a URL using the
 * version stored by onRemoteVersionReady, which FileUpdater sets just before reading the URL.
 * Without a generator it falls back to the stored url field.
 */
package com.beltenex.update_process.file_update.data;

import com.beltenex.update_process.data_persistence.SaveData;
import com.beltenex.update_process.url.GenerateUrl;

/**
 * <b>Update Process</b><br>
 * Holds the data required for network calls.<br>
 * The URL is generated from the remote version when a GenerateUrl is set,<br>
 * otherwise the stored URL is used.<br>
 */
public class FileUpdateDataDynamicUrl extends FileUpdateData {

    private GenerateUrl generateUrl;
    /**
     * Sets the data required to make network calls.
     * @param localDirectory Local file directory.<br>
     *                       For example use "getFilesDir()" instead of "getCacheDir()".<br>
     *                       In the case of SDCard, use "getExternalFilesDir".<br>
     * @param unzipDirectory Holds the unzipped files.
     * @param saveUpdate SaveData interface implementation.
     * @param generateUrl Interface implementation to override the Url string.
     */
    public FileUpdateDataDynamicUrl(String localDirectory, String unzipDirectory, SaveData saveUpdate, GenerateUrl generateUrl) {

        // Passes a null file check, so every unzipped download is accepted.
        this(localDirectory, unzipDirectory, saveUpdate, generateUrl, null);
    }

    public FileUpdateDataDynamicUrl(String localDirectory, String unzipDirectory, SaveData saveUpdate, GenerateUrl generateUrl, FileCheck fileCheck) {

        // The four-argument super constructor leaves the lock and callback null and the file check
        // null until the next lines.
        super(null, localDirectory, unzipDirectory, saveUpdate);
        this.generateUrl = generateUrl;
        // Assigned after super because the constructor chain used above sets the file check to
        // null.
        this.fileCheck = fileCheck;
    }

    @Override
    public String getUrl() {

        // For example remoteVersion 7 yields generateUrl.generateUrl(7); without a generator the
        // stored url is returned, which is null unless setUrl was called.
        return generateUrl != null ? generateUrl.generateUrl(remoteVersion) : url;
    }

    public void setGenerateUrl(GenerateUrl generateUrl) {

        // Passing null makes getUrl fall back to the stored url.
        this.generateUrl = generateUrl;
    }

}
