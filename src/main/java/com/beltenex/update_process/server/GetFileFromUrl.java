/*
 * Contract for downloading a URL's content into a named file inside a local directory.
 */
package com.beltenex.update_process.server;

import java.io.IOException;

public interface GetFileFromUrl {
    void downloadUrlToFile(String url, final String desiredLocalDirectory,
                                  final String desiredLocalFileName) throws IOException;
}
