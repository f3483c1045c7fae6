/*
 * Contract for reading a URI's content in chunks, each handed to a callback.
 */
package com.beltenex.update_process.server;

import java.io.IOException;

public interface GetDataStreamFromUrl {
    void readData(final String uri, final OnBytesReceived onBytesReceived) throws IOException;
}
