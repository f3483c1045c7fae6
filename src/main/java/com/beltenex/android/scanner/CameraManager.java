/*
 * Owns the device camera for barcode scanning: it opens and configures the camera for a
 * SurfaceHolder, runs a one-shot preview callback per frame, and keeps autofocus going on a
 * 2-second cycle. It also computes the framing rectangle both on screen and in preview-buffer
 * coordinates. The expected order is openCamera, then startPreview, then requestNextFrame after
 * each delivered frame, with stopPreview and release to tear down. The screen and camera
 * resolutions stored during the first openCamera feed every rectangle calculation and both
 * luminance-source builders, which crop preview frames for a ZXing decoder.
 */
package com.beltenex.android.scanner;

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
 * This class is responsible for getting allocating the Camera, configuring the
 * camera Adding Preview callback.
 */
public class CameraManager
{
    private final static String TAG = CameraManager.class.getSimpleName();
    private final static int MIN_FRAME_WIDTH = 240;
    private final static int MIN_FRAME_HEIGHT = 240;
    private final static int MAX_FRAME_WIDTH = 1200;

    /**
     * Set a flag for getting just one preview frame at a time.
     */
    public synchronized void requestNextFrame()
    {
        if (mCamera != null)
            mCamera.setOneShotPreviewCallback(callback);
    }

    /**
     * Rotates the luminance plane a quarter turn clockwise so a landscape preview buffer reads as
     * portrait: pixel (x, y) moves to row x, column height-1-y of a buffer that is height pixels
     * wide. With width 4 and height 2, pixel (0,0) lands at index 1 and pixel (3,1) at index 6.
     * Only the first width*height bytes are moved, and the rest of the copy stays zero. Returns
     * null when the camera is closed or anything throws, such as a missing framing rect.
     */
    public synchronized PlanarYUVLuminanceSource buildHorizontalLuminanceSource(byte[] data)
    {
        if (mCamera != null)
        {
            try
            {
                int width = mCameraResolution.x;
                int height = mCameraResolution.y;
                Rect rect = getFramingRectInPreviewForHorizontal();
                byte[] rotatedData = new byte[data.length];
                for (int y = 0; y < height; y++)
                {
                    for (int x = 0; x < width; x++)
                        rotatedData[x * height + height - y - 1] = data[x + y * width];
                }
                // Width and height are swapped to match the rotated buffer, and the crop uses the
                // horizontal framing rect, which was scaled for that swap.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotatedData,
                                                                                height,
                                                                                width,
                                                                                rect.left,
                                                                                rect.top,
                                                                                rect.width(),
                                                                                rect.height(),
                                                                                false);
                return source;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Crops the frame as delivered, without rotation, using the framing rect scaled directly from
     * screen to preview coordinates; returns null under the same conditions as the horizontal
     * builder.
     */
    public synchronized PlanarYUVLuminanceSource buildVerticalLuminanceSource(byte[] data)
    {
        if (mCamera != null)
        {
            try
            {
                int width = mCameraResolution.x;
                int height = mCameraResolution.y;
                Rect rect = getFramingRectInPreviewForVertical();
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
                                                                                width,
                                                                                height,
                                                                                rect.left,
                                                                                rect.top,
                                                                                rect.width(),
                                                                                rect.height(),
                                                                                false);
                return source;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Preview callback supplied by the owner; armed by startPreview and requestNextFrame and
     * cleared by stopPreview.
     */
    private Camera.PreviewCallback callback;
    private Camera mCamera;
    /**
     * Preview size in pixels, chosen once from the screen size and then corrected to what the
     * driver actually accepted.
     */
    private Point mCameraResolution;

    /**
     * Stays true after release, so reopening reuses the resolutions measured the first time.
     */
    private boolean initialized;
    /**
     * True between startPreview and stopPreview or release; openCamera returns early while it is
     * set, and the autofocus loop stops once it clears.
     */
    private boolean mPreviewing;
    /**
     * Cached rectangles, computed on the first successful request and kept from then on.
     */
    private Rect framingRect;
    private Rect framingRectInPreviewHorizontal;
    private Rect framingRectInPreview;
    private Context mContext;

    /**
     * new Handler() binds to the looper of the constructing thread, so this must be built on a
     * thread with a looper; the autofocus runnables run on that thread.
     */
    public CameraManager(Context context, Camera.PreviewCallback callback)
    {
        this.callback = callback;
        mAutoFocusHandler = new Handler();
        mContext = context;
    }

    /**
     * Reads, one time, values from the camera that are needed by the app.
     */
    void initFromCameraParameters(Camera camera)
    {
        Log.v(TAG, "Initializing Camera with Params" + ".initFromCameraParameters ");
        Camera.Parameters parameters = camera.getParameters();

        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        Point theScreenResolution = new Point();
        if (Build.VERSION.SDK_INT >= 13)
        {
            display.getSize(theScreenResolution);
        }
        else
        {
            theScreenResolution.set(display.getWidth(), display.getHeight());
        }
        screenResolution = theScreenResolution;

        Point theCameraResolution = CameraConfigurationUtils.findBestPreviewSizeValue(parameters, screenResolution);
        mCameraResolution = theCameraResolution;
    }

    public Camera getCamera()
    {
        return mCamera;
    }

    public synchronized void release()
    {
        if (mCamera != null)
        {
            Log.v(TAG, "Releasing camera instance");
            // Pending autofocus posts are removed before the camera goes away so none calls into a
            // released camera; clearing mPreviewing lets a later openCamera proceed.
            if (mAutoFocusHandler != null)
            {
                mAutoFocusHandler.removeCallbacks(doAutoFocus);
            }
            mCamera.release();
            mCamera = null;
            mPreviewing = false;
        }
    }

    public synchronized boolean hasCamera()
    {
        return mCamera != null;
    }

    public synchronized boolean isCameraPreviewing()
    {
        return mPreviewing;
    }

    /**
     * Requires a non-null holder and does nothing while a preview is running. Opens the camera on
     * first use and turns a failed open into IOException. Focus and torch settings are best
     * effort: a RuntimeException from them is ignored and the preview size is still applied.
     */
    public synchronized void openCamera(SurfaceHolder holder) throws IOException
    {
        Log.v(TAG, "Open Camera driver called");

        if (holder == null)
        {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        if (mPreviewing)
            return;

        if (mCamera == null)
            mCamera = getCameraInstance();

        if (mCamera == null)
            throw new IOException("Camera could not be opened");

        mCamera.setPreviewDisplay(holder);

        if (!initialized)
        {
            initialized = true;
            initFromCameraParameters(mCamera);
        }

        Camera.Parameters parameters = mCamera.getParameters();
        try
        {
            CameraConfigurationUtils.setFocus(parameters, true, true, false);
            CameraConfigurationUtils.setTorch(parameters, false);
        }
        catch (RuntimeException re)
        {
            // continue
        }

        parameters.setPreviewSize(mCameraResolution.x, mCameraResolution.y);
        mCamera.setParameters(parameters);
        // The driver may not honour the requested size, so the size is read back and written into
        // the same Point that later frame crops use.
        Camera.Parameters afterParameters = mCamera.getParameters();
        Camera.Size afterSize = afterParameters.getPreviewSize();
        if (afterSize != null &&
            (mCameraResolution.x != afterSize.width || mCameraResolution.y != afterSize.height))
        {
            mCameraResolution.x = afterSize.width;
            mCameraResolution.y = afterSize.height;
        }
    }

    public void orientCameraToPort()
    {
        // Requires an opened camera; getCameraInstance already applies the same 90-degree
        // rotation.
        mCamera.setDisplayOrientation(90);
    }

    public synchronized void startPreview()
    {
        Log.v(TAG, "startPreview Called.");

        // Don't change state if System is not ready
        if (mCamera != null && !mPreviewing)
        {
            Log.v(TAG, "Setting callback and starting preview.");
            mCamera.setOneShotPreviewCallback(callback);
            mCamera.startPreview();
            mPreviewing = true;
            if (mAutoFocusHandler == null)
            {
                mAutoFocusHandler = new Handler();

            }
            mAutoFocusHandler.postDelayed(doAutoFocus, 2000);

        }
    }

    public synchronized void stopPreview()
    {
        // Autofocus posts are cancelled even when no preview runs, so no stray post fires later.
        if (mAutoFocusHandler != null)
        {
            mAutoFocusHandler.removeCallbacks(doAutoFocus);
        }
        Log.v(TAG, "stopPreview Called.");

        // Don't change state if System is not ready
        if (mCamera != null && mPreviewing)
        {
            Log.v(TAG, "Setting callback and stopping preview.");
            mCamera.stopPreview();
            mCamera.setOneShotPreviewCallback(null);
            mPreviewing = false;
        }
    }

    private Camera getCameraInstance()
    {
        Log.v(TAG, "Getting camera instance and opening it");
        Camera camera = null;
        try
        {
            // Camera.open() with no argument opens the first back-facing camera; any failure is
            // logged and null returned, which openCamera reports as IOException.
            camera = Camera.open();
            camera.setDisplayOrientation(90);
        }
        catch (Exception e)
        {
            Log.e(CameraManager.class.getSimpleName(), "Camera error", e);
        }
        return camera;
    }

    // Auto focus runnable
    private Runnable doAutoFocus = new Runnable() {
        // Focuses only while previewing; each completed focus reposts this runnable after 2000 ms,
        // whether or not focus succeeded. This forms a loop that stops when mPreviewing clears or
        // the posts are removed.
        public void run()
        {
            if (mCamera != null && mPreviewing)
                mCamera.autoFocus(autoFocusCB);
        }
    };

    // Auto focus callback
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        // Callback for Auto focus
        public void onAutoFocus(boolean success, android.hardware.Camera camera)
        {
            mAutoFocusHandler.postDelayed(doAutoFocus, 2000);
        }
    };

    private Handler mAutoFocusHandler;

    public Point getScreenResolution()
    {
        return screenResolution;
    }

    /**
     * Builds a full-width rectangle centred vertically, whose height is 5/8 of the screen height
     * clamped between 240 and half the screen height. On a 1080x1920 screen, 5/8 gives 1200,
     * capped to 960, so the rect is (0, 480, 1080, 1440). Returns null, without caching, until the
     * camera is open and the screen size is known.
     */
    public synchronized Rect getFramingRect()
    {
        if (framingRect == null)
        {
            // Get the camera
            if (mCamera == null)
            {
                return null;
            }
            Point screenResolution = getScreenResolution();
            if (screenResolution == null)
            {
                // Called early, before init even finished
                return null;
            }

            findDesiredDimensionInRange(screenResolution.x, MIN_FRAME_WIDTH, screenResolution.x);
            int height = findDesiredDimensionInRange(screenResolution.y, MIN_FRAME_HEIGHT, 4 * screenResolution.y / 8);
            // Full-width frame, centred vertically
            int topOffset = (screenResolution.y - height) / 2;
            framingRect = new Rect(0, topOffset, screenResolution.x, topOffset + height);
            Log.d(TAG, "Calculated framing rect: " + framingRect);
        }
        return framingRect;
    }

    /**
     * The minimum is checked first, so for resolution 300 with hardMin 240 and hardMax 150 the
     * target 187 returns 240; when hardMin does not exceed hardMax the result lies in [hardMin,
     * hardMax].
     */
    private static int findDesiredDimensionInRange(int resolution, int hardMin, int hardMax)
    {
        int dim = 5 * resolution / 8; // Target 5/8 of each dimension
        if (dim < hardMin)
        {
            return hardMin;
        }
        if (dim > hardMax)
        {
            return hardMax;
        }
        return dim;
    }

    public synchronized Rect getFramingRectInPreviewForHorizontal()
    {
        if (framingRectInPreviewHorizontal == null)
        {
            Rect framingRect = getFramingRect();
            if (framingRect == null)
            {
                return null;
            }
            Rect newRect = new Rect(framingRect);
            Point cameraResolution = mCameraResolution;
            Point screenResolution = getScreenResolution();
            if (cameraResolution == null || screenResolution == null)
            {
                // Called early, before init even finished
                return null;
            }
            // Maps the screen rect into the rotated buffer built by
            // buildHorizontalLuminanceSource, whose width is the camera height. x scales by
            // cameraHeight/screenWidth and y by cameraWidth/screenHeight. With a 1920x1080 preview
            // on a 1080x1920 screen both factors are 1, so (0, 480, 1080, 1440) is unchanged.
            newRect.left = newRect.left * cameraResolution.y / screenResolution.x;
            newRect.right = newRect.right * cameraResolution.y / screenResolution.x;
            newRect.top = newRect.top * cameraResolution.x / screenResolution.y;
            newRect.bottom = newRect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreviewHorizontal = newRect;
        }
        return framingRectInPreviewHorizontal;
    }

    public synchronized Rect getFramingRectInPreviewForVertical()
    {
        if (framingRectInPreview == null)
        {
            Rect framingRect = getFramingRect();
            if (framingRect == null)
            {
                return null;
            }
            Rect newRect = new Rect(framingRect);
            Point cameraResolution = mCameraResolution;
            Point screenResolution = getScreenResolution();
            if (cameraResolution == null || screenResolution == null)
            {
                // Called early, before init even finished
                return null;
            }

            // Scales each axis directly, multiplying before dividing to keep integer precision:
            // with a 1920x1080 preview and a 1080x1920 screen, (0, 480, 1080, 1440) becomes (0,
            // 270, 1920, 810).
            newRect.left = newRect.left * cameraResolution.x / screenResolution.x;
            newRect.right = newRect.right * cameraResolution.x / screenResolution.x;
            newRect.top = newRect.top * cameraResolution.y / screenResolution.y;
            newRect.bottom = newRect.bottom * cameraResolution.y / screenResolution.y;
            framingRectInPreview = newRect;
        }
        return framingRectInPreview;
    }

    /**
     * Display size from initFromCameraParameters; it stays null until the first openCamera, and
     * until then the rect getters return null.
     */
    private Point screenResolution;
}
