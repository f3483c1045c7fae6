/*
 * The static sShown links the static takeAPicture to an instance. surfaceCreated sets it and opens
 * the camera onto that surface; surfaceDestroyed clears it, only when it still points at this
 * view, and releases the camera. A picture can therefore only be taken between those two
 * callbacks, and when two previews exist the one created last wins. Every outcome goes through
 * deliver, which drops it when no listener is set.
 */
package com.beltenex.android.activity.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beltenex.android.task.PictureTakenListener;

/**
 * The camera's live picture while the view is shown. takeAPicture takes a photo with the camera of
 * the preview on screen and hands its JPEG bytes to that preview's listener (no bytes when the
 * camera could not take it).
 */
@SuppressWarnings("deprecation")
public class CapturePreview extends SurfaceView implements SurfaceHolder.Callback {

    private static CapturePreview sShown;

    private Camera mCamera;
    private PictureTakenListener mPictureListener;

    public CapturePreview(Context context) {
        this(context, null);
    }

    public CapturePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setPictureListener(PictureTakenListener listener) {
        mPictureListener = listener;
    }

    /**
     * Takes a picture with the preview on screen; does nothing while none is.
     */
    public static void takeAPicture() {
        // Read once into a local, so the whole call works on one preview even if sShown changes
        // meanwhile.
        CapturePreview preview = sShown;
        if (preview == null) {
            return;
        }
        // The camera may have failed to open; the listener then gets null, so every call that
        // finds a preview produces an answer.
        if (preview.mCamera == null) {
            preview.deliver(null);
            return;
        }
        try {
            preview.mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    preview.deliver(data);
                    // Taking a picture stops the camera preview, so it is restarted after the
                    // bytes are handed on to keep the live picture running.
                    camera.startPreview();
                }
            });
        } catch (RuntimeException e) {
            // takePicture throws a RuntimeException when capture cannot start, and null is
            // delivered then.
            preview.deliver(null);
        }
    }

    private void deliver(byte[] data) {
        if (mPictureListener != null) {
            mPictureListener.onPictureTaken(data);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before the camera is opened, so takeAPicture finds this preview even when opening
        // fails, and then delivers null.
        sShown = this;
        try {
            // Camera.open() opens the first back-facing camera and returns null on a device
            // without one.
            mCamera = Camera.open();
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while setting up leaves mCamera null, which takeAPicture turns into a null
            // result.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A newer preview may already have taken sShown; it is left alone.
        if (sShown == this) {
            sShown = null;
        }
        releaseCamera();
    }

    private void releaseCamera() {
        // Does nothing when no camera is held, so both the error path and surfaceDestroyed can
        // call it.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
