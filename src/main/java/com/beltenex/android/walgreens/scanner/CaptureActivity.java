/*
 * Hosts the barcode scanner screen by wiring a CameraManager, a CaptureHandler and the overlay
 * view together. It opens the camera once the preview surface exists and hands each preview frame
 * to a DecodeAsyncTask. Because frames come through a one-shot callback, scanning proceeds frame
 * by frame, and a decoded result arrives through handleResult, which returns the text as the
 * activity result and finishes. The camera is built fresh on each resume and released on pause or
 * when the surface is destroyed.
 */
package com.beltenex.android.walgreens.scanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.walgreens.WalgreensTransferRxActivity;
import com.beltenex.android.util.Trace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * This activity opens the camera and does the actual scanning on a background thread. It draws a
 * viewfinder to help the user place the barcode correctly, and returns the decoded data when a
 * scan is successful.
 *
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, ResultHandler {
    private final static String TAG = CaptureActivity.class.getSimpleName();
    /**
     * Restricts decoding to these formats; the list is passed as the POSSIBLE_FORMATS hint.
     */
    private static List<BarcodeFormat> mFormats = new ArrayList<>();
    /**
     * True once the preview surface is known to exist; it lets surfaceCreated open the camera only
     * if initView did not already find a valid surface.
     */
    private boolean hasSurface;
    private CameraManager mCameraManager;
    private CaptureHandler mCaptureHandler;
    private BoundingView mBoundingView;
    private MultiFormatReader mMultiFormatReader;
    private SurfaceView mSurfaceView;

    // Barcode formats the reader is allowed to decode
    static {
        mFormats.add(BarcodeFormat.UPC_A);
        mFormats.add(BarcodeFormat.UPC_E);
        mFormats.add(BarcodeFormat.EAN_13);
        mFormats.add(BarcodeFormat.EAN_8);
        mFormats.add(BarcodeFormat.RSS_14);
        mFormats.add(BarcodeFormat.CODE_39);
        mFormats.add(BarcodeFormat.CODE_93);
        mFormats.add(BarcodeFormat.CODE_128);
        mFormats.add(BarcodeFormat.ITF);
        mFormats.add(BarcodeFormat.CODABAR);
        mFormats.add(BarcodeFormat.PDF_417);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Locks to portrait, either way up via the sensor, matching the 90 degree preview rotation
        // and the portrait layout used by the overlay and framing rect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);
        hasSurface = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Runs on every resume because onPause releases the camera. The new CaptureHandler's
     * startPreview and the requestNextFrame call do nothing yet, since no camera is open; the
     * camera opens here if the surface is already valid, otherwise in surfaceCreated.
     */
    public void initView() {
        Trace.d(TAG, "Initializing View variables.");
        hasSurface = false;
        mSurfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.addCallback(this);

        // Notifies activity when barcode received
        mCameraManager = new CameraManager(getApplicationContext(), this);
        mCaptureHandler = new CaptureHandler(mCameraManager, this);
        mCameraManager.requestNextFrame();
        if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            hasSurface = true;
            try {
                initCamera(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mBoundingView = findViewById(R.id.viewfinder_view);
        mBoundingView.setCameraManager(mCameraManager);
        initMultiFormatReader();
    }

    /**
     * Tears down the current camera and builds a fresh manager and handler before reopening; a new
     * manager never reports previewing, so initCamera always runs when a surface exists.
     */
    public void startCameraPreview() throws IOException {

        Log.v(TAG, "StartCameraPreview Called. startCameraPreview() hasSurface : " + hasSurface);
        if (hasSurface) {

            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            surfaceHolder.addCallback(this);
            mCameraManager.stopPreview();
            mCameraManager.release();
            mCameraManager = new CameraManager(getApplicationContext(), this);
            mCaptureHandler = new CaptureHandler(mCameraManager, this);
            mCameraManager.requestNextFrame();
            // The overlay is pointed at the new manager so it draws from that manager's framing
            // rect.
            mBoundingView.setCameraManager(mCameraManager);

            Log.v(TAG, "Camera Is Previewing : " + mCameraManager.isCameraPreviewing());
            if (!mCameraManager.isCameraPreviewing()) {
                initCamera(surfaceHolder);
            }
        }
    }

    private void initMultiFormatReader() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, mFormats);
        mMultiFormatReader = new MultiFormatReader();
        mMultiFormatReader.setHints(hints);
    }

    /**
     * A RuntimeException while opening is logged and the preview is not started. IOException from
     * openCamera propagates.
     */
    private void initCamera(SurfaceHolder surfaceHolder) throws IOException {
        Log.v(TAG, " initCamera(SurfaceHolder surfaceHolder) called");
        try {
            mCameraManager.openCamera(surfaceHolder);
            // With out this camera feed is landscape.
            // It looks as if landscape is transformed in some way
            // to look like portrait.
            mCameraManager.orientCameraToPort();

            // Notifies activity when barcode is successfully decoded on
            // background thread.
            if (mCaptureHandler == null) {
                mCaptureHandler = new CaptureHandler(mCameraManager, this);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            return;
        }
        // The preview starts only after the camera is opened and rotated; requestNextFrame re-arms
        // the one-shot callback so decoding begins with an early frame.
        mCameraManager.startPreview();
        mCameraManager.requestNextFrame();
    }

    @Override
    protected void onPause() {
        // The camera is released while paused; onResume rebuilds the manager and reopens the
        // camera through initView.
        mCameraManager.stopPreview();
        mCameraManager.release();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder,
                               int format, int width, int height) {
        if (surfaceholder.getSurface() == null) {
            return;
        }
        // Stopping first clears the previewing flag, so openCamera reapplies parameters for the
        // changed surface instead of returning early.
        mCameraManager.stopPreview();
        try {
            initCamera(surfaceholder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        if (surfaceholder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Prevents a second open when initView already used a valid surface; the camera opens
        // through mSurfaceView's own holder rather than the argument.
        if (!hasSurface) {
            hasSurface = true;
            try {
                initCamera(mSurfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        mCameraManager.stopPreview();
        mCameraManager.release();
    }

    @Override
    public void handleResult(Message msg) {
        // The string resource is the key both for reading the message bundle and for the result
        // extra, so the caller reads the decoded text under that same key.
        String decodedString = getResources().getString(R.string.decoded_data);
        String decodedData = msg.getData().getString(decodedString);
        Intent returnData = new Intent(this, WalgreensTransferRxActivity.class);
        returnData.putExtra(decodedString, decodedData);
        setResult(RESULT_OK, returnData);
        finish();
    }

    /**
     * This method implements the "Camera.PreviewCallback" interface.
     * It hands each preview frame to a DecodeAsyncTask for decoding.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A new task is created for each frame; on API 11 and later it runs on the shared thread
        // pool. With the one-shot callback, another frame arrives only after requestNextFrame is
        // called again.
        DecodeAsyncTask decoderAsyncTask = new DecodeAsyncTask(
                mCaptureHandler, mCameraManager, mMultiFormatReader);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            decoderAsyncTask.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new byte[][]{data});
        } else {
            decoderAsyncTask.execute(new byte[][]{data});
        }
    }
}
