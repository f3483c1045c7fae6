/*
 * Callback for streamed data; only the first actual bytes of data are valid on each call.
 */
package com.beltenex.update_process.server;

public interface OnBytesReceived {
    void onByte(final byte[] data, final int actual);
}
