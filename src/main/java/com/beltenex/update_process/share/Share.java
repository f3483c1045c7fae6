/*
 * Contract for starting a share flow with a single call.
 */
package com.beltenex.update_process.share;

public interface Share {
    void runShare();
}
