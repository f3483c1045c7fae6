/*
 * Contract for fetching parsed version data from a URL.
 */
package com.beltenex.update_process.remote;

public interface GetRemoteData {

    RemoteVersionData getRemoteData(String url);
}
