/*
 * Contract for fetching the whole content at a URL as a byte array.
 */
package com.beltenex.update_process.server;

public interface GetDataFromUrl {
    byte[] getDataFromUrl(final String urlString);
}
