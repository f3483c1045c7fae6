/*
 * Receives each camera preview frame's bytes together with the Camera that produced it.
 */
package com.beltenex.android.task;

import android.hardware.Camera;

public interface PreviewFrameListener {
    public void onPreviewFrameAvailable(byte[] data, Camera camera);
}
