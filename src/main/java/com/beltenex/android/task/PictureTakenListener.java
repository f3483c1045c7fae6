/*
 * Receives the raw bytes of a picture that has been taken.
 */
package com.beltenex.android.task;

public interface PictureTakenListener {
    public void onPictureTaken(byte[] pictureData);
}
