package com.beltenex.update_process.legal;

/**
 * In ProductionLegalUpdater, a baseUrl containing "%d" has it replaced with the remote version. A
 * null or empty baseUrl does nothing.
 */
public interface UpdateLegal {
    /**
     * Where the magic happens. Will check the legal version against the remote version and
     * perform an update if one is needed.
     *
     * @param baseUrl       - base url for the legal file.
     * @param localVersion  - the current legal version saved on the devices.
     * @param remoteVersion - the remote legal version to be compared with the local.
     * @param updateType    - the TYPE of content UI update to show the user.
     */
    void performLegalUpdate(String baseUrl, int localVersion, int remoteVersion, int updateType);

    /**
     * Will check if the legal process will return a "yes" UI to show the user or not.
     *
     * @param localVersion  - the current legal version saved on the devices.
     * @param remoteVersion - the remote legal version to be compared with the local.
     * @param updateType    - the TYPE of content UI update to show the user.
     * @return if the legal process will show UI.
     */
    boolean willShowUI(int localVersion, int remoteVersion, int updateType);
}
