/*
 * Contract for starting a content update from a URL and two versions.
 */
package com.beltenex.update_process.content;

public interface UpdateContent {

    void performContentUpdate(String url, int localVersion, int remoteVersion);
}
