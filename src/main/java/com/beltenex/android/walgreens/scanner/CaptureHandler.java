/*
 * Routes decode outcomes onto the thread that created it. A decoded message is logged and passed
 * to the ResultHandler, while a failure asks the camera for another one-shot frame so scanning
 * continues. Constructing it also starts the camera preview.
 */
package com.beltenex.android.walgreens.scanner;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beltenex.android.R;

/**
 * Starts the camera preview, requests a new frame when decoding fails,
 * and notifies activity when decoding barcode is successful.
 */
public class CaptureHandler extends Handler {

    /**
     * Bundle key under which the decoded text is read from a decoded message.
     */
    public static final String DECODED_DATA = "decoded_data";
    public static final String IS_BARCODE_FORMAT_128 = "is_barcode_format_128";
    private CameraManager cameraManager;
    private ResultHandler callback;

    public CaptureHandler(CameraManager cameraManager, ResultHandler resultHandler) {
        this.cameraManager = cameraManager;
        callback = resultHandler;
        // Starts the preview on construction; if the manager has no camera yet, this does nothing.
        cameraManager.startPreview();
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case R.id.decoded:
                String decodeData = message.getData().getString(DECODED_DATA);
                Log.v("CaptureHandler", decodeData);
                if (null != callback) {
                    callback.handleResult(message);
                }
                break;

            case R.id.decode_failed:
                // Re-arming the one-shot callback here is what keeps frames arriving after a
                // failed decode.
                cameraManager.requestNextFrame();
        }
    }
}
