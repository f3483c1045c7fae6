/*
 * Callback that receives CaptureHandler's message for a decoded barcode.
 */
package com.beltenex.android.scanner;

import android.os.Message;

public interface ResultHandler {
    void handleResult(Message message);
}
