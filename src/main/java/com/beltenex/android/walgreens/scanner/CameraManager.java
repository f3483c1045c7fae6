/*
 * Wraps the legacy android.hardware.Camera API for the scanner. It opens the default camera on a
 * SurfaceHolder, picks a preview size from the screen size, runs the preview with a repeating
 * two-second auto-focus loop, and turns preview frames into ZXing luminance sources cropped to the
 * framing area. Frames are delivered one at a time through a one-shot preview callback, so
 * requestNextFrame must be called again after each frame is handled. The framing rectangle is
 * computed in screen pixels and then scaled into preview pixels, either directly or with axes
 * swapped for frames rotated to portrait. Most public methods are synchronized on the instance, so
 * camera and preview state are read and changed under one lock.
 */
package com.beltenex.android.walgreens.scanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.client.android.camera.CameraConfigurationUtils;

import java.io.IOException;

/**
 * Encapsulates all camera operations needed for calling native cam methods and passing
 * results back to capture handler.
 */
public class CameraManager {

    private final static int MIN_FRAME_WIDTH = 240;
    private final static int MIN_FRAME_HEIGHT = 240;
    private final static int MAX_FRAME_WIDTH = 1200;
    private static final String TAG = CameraManager.class.getSimpleName();
    private Camera.PreviewCallback callback;
    private Camera mCamera;
    // add for auto focus.
    private Handler mAutoFocusHandler;
    /**
     * Preview size as width x and height y in camera orientation; openCamera overwrites it with
     * the size the driver actually accepted.
     */
    private Point mCameraResolution;
    /**
     * Guards initFromCameraParameters, so screen and preview sizes are measured only on the first
     * openCamera of this instance.
     */
    private boolean initialized;
    private Context mContext;
    private Point screenResolution;
    private Rect framingRect;
    /**
     * Caches filled lazily by the getFramingRectInPreview methods; nothing in this class clears
     * them, so they keep their first computed values for the life of the instance.
     */
    private Rect framingRectInPreview;
    private Rect framingRectInPreviewHorizontal;
    private boolean mPreviewing;

    public CameraManager(Context context, Camera.PreviewCallback previewCallback) {
        callback = previewCallback;
        mAutoFocusHandler = new Handler();
        mContext = context;
    }

    /**
     * Records the display size and asks ZXing's CameraConfigurationUtils for a supported preview
     * size chosen against it; both values feed the framing-rectangle scaling later.
     */
    void initFromCameraParameters(Camera camera) {
        Log.v(TAG, "Initializing Camera with Params.initFromCameraParameters ");

        Camera.Parameters cameraParam = camera.getParameters();
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point theScreenResolution = new Point();

        @SuppressWarnings("deprecation")
        final int requiredSDK = Build.VERSION_CODES.HONEYCOMB_MR2;

        // Display.getSize exists from API 13; older devices fall back to the deprecated width and
        // height getters.
        if (Build.VERSION.SDK_INT >= requiredSDK) {
            display.getSize(theScreenResolution);
        } else {
            theScreenResolution.set(
                    display.getWidth(), display.getHeight());
        }
        screenResolution = theScreenResolution;
        mCameraResolution = CameraConfigurationUtils.findBestPreviewSizeValue(
                cameraParam, screenResolution
        );
    }

    public Camera getCamera() {
        return mCamera;
    }

    public synchronized void release() {
        if (mCamera != null) {
            Log.v(TAG, "Releasing camera instance");
            mCamera.release();
            mCamera = null;
        }
    }

    public synchronized boolean hasCamera() {
        return mCamera == null ? false : true;
    }

    public synchronized boolean isCameraPreviewing() {
        return mPreviewing;
    }

    /**
     * Registers the callback for just the next preview frame; without a new call after each frame,
     * onPreviewFrame stops firing.
     */
    public synchronized void requestNextFrame() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(callback);
        }
    }

    /**
     * Rotates the luminance (Y) plane 90 degrees clockwise so a landscape sensor frame reads as
     * portrait, then crops it with the axis-swapped framing rect. Only the first width*height
     * bytes are moved, and the rest of the copy stays zero. Returns null when there is no camera
     * or when anything throws, including a null framing rect.
     */
    public synchronized PlanarYUVLuminanceSource buildHorizontalLuminanceSource(byte[] data) {
        if (mCamera != null) {
            try {
                int width = mCameraResolution.x;
                int height = mCameraResolution.y;
                Rect boundingRect = getFramingRectInPreviewForHorizontal();
                byte rotatedData[] = new byte[data.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Source pixel (x, y) lands at column height-1-y of row x in the rotated
                        // image; with width 4 and height 2, pixel (1, 0) goes to index 1*2 + 2 - 0
                        // - 1 = 3.
                        rotatedData[x * height + height - y - 1] = data[x + y * width];
                    }
                }
                // After rotation the image is height pixels wide and width pixels tall, so the
                // dimensions are swapped.
                width = height;
                height = mCameraResolution.x;
                return new PlanarYUVLuminanceSource(rotatedData, width, height, boundingRect.left,
                        boundingRect.top, boundingRect.width(), boundingRect.height(), false
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Uses the frame unrotated, cropped by the framing rect scaled along matching axes; returns
     * null when there is no camera or on any exception.
     */
    public synchronized PlanarYUVLuminanceSource buildVerticalLuminanceSource(byte[] data) {
        if (mCamera != null) {
            try {
                int width = mCameraResolution.x;
                int height = mCameraResolution.y;
                Rect boundingRect = getFramingRectInPreviewForVertical();
                return new PlanarYUVLuminanceSource(data, width, height, boundingRect.left,
                        boundingRect.top, boundingRect.width(), boundingRect.height(), false
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Requires a non-null holder. A call while previewing returns immediately, so callers stop the
     * preview first to reapply parameters. A camera that still cannot be obtained becomes an
     * IOException.
     */
    public synchronized void openCamera(SurfaceHolder surfaceholder) throws IOException {
        Log.v(TAG, "Open Camera driver called");
        if (surfaceholder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (mPreviewing) return;

        if (mCamera == null) {
            mCamera = getCameraInstance();
        }
        if (mCamera == null) {
            throw new IOException("Camera could not be opened");
        }
        mCamera.setPreviewDisplay(surfaceholder);
        if (!initialized) {
            initialized = true;
            initFromCameraParameters(mCamera);
        }

        // Focus and torch settings go through ZXing helpers; a RuntimeException from either is
        // ignored, and the preview size is still applied.
        Camera.Parameters params = mCamera.getParameters();
        try {
            boolean invertScan = false;
            CameraConfigurationUtils.setFocus(params, true, true, invertScan);
            boolean attemptToToggleTorch = false;
            CameraConfigurationUtils.setTorch(params, attemptToToggleTorch);
        } catch (RuntimeException e) {
            //setTorch is not supported
        }

        params.setPreviewSize(mCameraResolution.x, mCameraResolution.y);
        mCamera.setParameters(params);
        // The driver may substitute a different preview size, so the accepted size is read back
        // into mCameraResolution, which the luminance builders and rect scaling depend on.
        Camera.Parameters afterParameters = mCamera.getParameters();
        Camera.Size afterSize = afterParameters.getPreviewSize();
        if (null != afterSize && (mCameraResolution.x != afterSize.width ||
                mCameraResolution.y !=afterSize.height )) {
            mCameraResolution.x = afterSize.width;
            mCameraResolution.y = afterSize.height;
        }
    }

    /**
     * With out this camera feed is landscape. It looks as if landscape is transformed in some way
     * to look like portrait.
     */
    public void orientCameraToPort() {
        // Rotates only the on-screen preview by 90 degrees; the frame bytes given to the preview
        // callback keep the sensor orientation.
        mCamera.setDisplayOrientation(90);
    }

    /**
     * Starts frames flowing, arms the first one-shot callback and schedules the first auto-focus
     * two seconds later; does nothing without a camera or when already previewing.
     */
    public synchronized void startPreview() {
        Log.v(TAG, "startPreview Called.");
        if (null != mCamera && !mPreviewing) {
            Log.v(TAG, "Setting callback and starting preview.");
            mCamera.setOneShotPreviewCallback(callback);
            mCamera.startPreview();
            mPreviewing = true;

            // start auto focus
            if (null == mAutoFocusHandler) {
                mAutoFocusHandler = new Handler();
            }
            mAutoFocusHandler.postDelayed(doAutoFocus, 2000);
        }
    }

    /**
     * Cancels any pending auto-focus before stopping; clearing the one-shot callback stops a
     * requested frame from being delivered afterwards.
     */
    public synchronized void stopPreview() {
        if (null != mAutoFocusHandler) {
            mAutoFocusHandler.removeCallbacks(doAutoFocus);
        }

        Log.v(TAG, "stopPreview Called.");
        if (null != mCamera && mPreviewing) {
            Log.v(TAG, "Setting callback and stopping preview.");
            mCamera.stopPreview();
            mCamera.setOneShotPreviewCallback(null);
            mPreviewing = false;
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     * We open the first back facing camera, if there is one
     *
     * @return the instance of the camera object
     */
    private Camera getCameraInstance() {
        Log.v(TAG, "Getting camera instance and opening it");
        Camera c = null;
        try {
            // open the first back facing camera
            c = Camera.open();
            c.setDisplayOrientation(90);
        } catch (Exception e) {
            Log.e(CameraManager.class.getSimpleName(), "Camera error", e);
        }
        return c;
    }

    public Point getScreenResolution() {
        return screenResolution;
    }

    public synchronized Rect getFramingRect() {
        if (framingRect == null && mCamera != null) {
            Point screenresolution = getScreenResolution();
            if (screenresolution == null) {
                return null;
            }
            // Frame height targets 5/8 of the screen height, capped at half of it and floored at
            // 240 px, so it is half the height unless 5/8 of it falls below 240. On a 1080x1920
            // screen, 5*1920/8 = 1200 exceeds the 960 cap, giving 960, a top offset of (1920 -
            // 960) / 2 = 480, and rect (0, 480, 1080, 1440) spanning the full width.
            int height = findDesiredDimensionInRange(screenresolution.y, MIN_FRAME_HEIGHT, screenresolution.y * 4 / 8);

            int leftOffset = 0;
            int topOffset = (screenresolution.y - height) / 2;

            framingRect = new Rect(leftOffset, topOffset, leftOffset + screenresolution.x,
                    topOffset + height
            );
            Log.d(TAG, "Calculated framing rect: " + framingRect);
        }
        return framingRect;
    }

    /**
     * Clamps 5/8 of resolution between hardMin and hardMax; the lower bound is checked first, so a
     * value under hardMin returns hardMin even if hardMax is smaller.
     */
    private static int findDesiredDimensionInRange(int resolution, int hardMin, int hardMax) {
        int dim = 5 * resolution / 8; // Target 5/8 of each dimension
        if (dim < hardMin) {
            return hardMin;
        }
        if (dim > hardMax) {
            return hardMax;
        }
        return dim;
    }

    /**
     * Auto-focus loop: this runnable starts a focus pass only while previewing, and autoFocusCB
     * reposts it two seconds after each pass, whether or not focus succeeded. Once the preview
     * stops, the next run does nothing and the chain ends.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (null != mCamera && mPreviewing) {
                mCamera.autoFocus(autoFocusCB);
            }
        }
    };

    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // start the next auto focus
            mAutoFocusHandler.postDelayed(doAutoFocus, 2000);
        }
    };

    public synchronized Rect getFramingRectInPreviewForHorizontal() {
        if (framingRectInPreviewHorizontal == null) {
            Rect framingRectNew = getFramingRect();
            if (framingRectNew == null) {
                return null;
            }
            // Copies the rect so scaling leaves the cached screen-space framingRect untouched.
            Rect rect = new Rect(framingRectNew);
            Point cameraResolution = mCameraResolution;
            Point screenResolution = getScreenResolution();
            if (cameraResolution == null || screenResolution == null) {
                return null;
            }
            // Screen x maps to the rotated frame's width (camera y) and screen y to its height
            // (camera x). With a 1920x1080 camera and a 1080x1920 screen, rect (0, 480, 1080,
            // 1440) stays (0, 480, 1080, 1440).
            rect.left = (rect.left * cameraResolution.y) / screenResolution.x;
            rect.right = (rect.right * cameraResolution.y) / screenResolution.x;
            rect.top = (rect.top * cameraResolution.x) / screenResolution.y;
            rect.bottom = (rect.bottom * cameraResolution.x) / screenResolution.y;
            framingRectInPreviewHorizontal = rect;
        }
        return framingRectInPreviewHorizontal;
    }

    public synchronized Rect getFramingRectInPreviewForVertical() {
        if (framingRectInPreview == null) {
            Rect framingRectNew = getFramingRect();
            if (framingRectNew == null) {
                return null;
            }
            Rect rect = new Rect(framingRectNew);
            Point cameraResolution = mCameraResolution;
            Point screenResolution = getScreenResolution();
            if (cameraResolution == null || screenResolution == null) {
                return null;
            }
            // Scales each axis to the unrotated preview: the same screen rect with a 1920x1080
            // camera becomes (0, 270, 1920, 810).
            rect.left = (rect.left * cameraResolution.x) / screenResolution.x;
            rect.right = (rect.right * cameraResolution.x) / screenResolution.x;
            rect.top = (rect.top * cameraResolution.y) / screenResolution.y;
            rect.bottom = (rect.bottom * cameraResolution.y) / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }
}
