/*
 * Shows a portrait camera preview, decodes each preview frame as a barcode, and closes the
 * activity once a code is read. On each resume, initView builds a fresh CameraManager and
 * CaptureHandler and sets up the shared MultiFormatReader with the fixed format list. The camera
 * is opened only when a preview surface exists: either straight away, if the old surface is still
 * valid, or later in surfaceCreated. Each frame passed to onPreviewFrame starts a DecodeAsyncTask
 * that reports to the CaptureHandler. On failure the handler asks for another frame, and on
 * success it calls handleResult, which finishes the activity. hasSurface records whether the
 * camera has already been opened for the current surface.
 */
package com.beltenex.android.scanner;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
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
import com.beltenex.android.util.Trace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public final class CaptureActivity extends Activity implements
		SurfaceHolder.Callback, Camera.PreviewCallback, ResultHandler {

	private static final String TAG = CaptureActivity.class.getSimpleName();

	/**
	 * Gets decode outcomes from DecodeAsyncTask; replaced together with mCameraManager in initView
	 * and startCameraPreview so it always works on the current camera.
	 */
	private CaptureHandler mCaptureHandler;

	/**
	 * For each decoding method, any required format goes here
	 */
	private static List<BarcodeFormat> mFormats = new ArrayList<BarcodeFormat>();

	/**
	 * Multi reader object, created once then shared to scanning loop
	 */
	private MultiFormatReader mMultiFormatReader;

	/**
	 * Barcode view finder display
	 */
	private BoundingView mBoundingView;

	/**
	 * camera instance wrapper
	 */
	private CameraManager mCameraManager;

	/**
	 * for displaying camera preview
	 */
	private SurfaceView mSurfaceView;

	/**
	 * Boolean indicating whether the preview surface has been created.
	 */
	private boolean hasSurface;

	static {
		// Filled once when the class loads and passed by reference as the POSSIBLE_FORMATS hint,
		// so the reader tries only these linear formats plus PDF417.
		mFormats.add(BarcodeFormat.UPC_A);
		mFormats.add(BarcodeFormat.UPC_E);
		mFormats.add(BarcodeFormat.EAN_13);
		mFormats.add(BarcodeFormat.EAN_8);
		mFormats.add(BarcodeFormat.RSS_14);
		mFormats.add(BarcodeFormat.CODE_39);
		mFormats.add(BarcodeFormat.CODE_93);
		mFormats.add(BarcodeFormat.CODE_128);
		mFormats.add(BarcodeFormat.ITF); // Interleaved
		mFormats.add(BarcodeFormat.CODABAR);
		mFormats.add(BarcodeFormat.PDF_417);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait can flip by 180 degrees with the sensor; initCamera calls orientCameraToPort
		// after opening the camera.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		// Keeps the display from timing out while the user holds the camera on a code.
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
	 * to initialize UI related variables
	 */
	public void initView() {
		Trace.d(TAG, "Initializing View variables.");

		// Reset so that a later surfaceCreated opens the camera for this resume.
		hasSurface = false;
		mSurfaceView = findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
		surfaceHolder.addCallback(this);

		// If the old surface is still valid, surfaceCreated will not fire again, so the old camera
		// is released here and the new one is opened below. On first launch mCameraManager is
		// null, so opening waits for surfaceCreated.
		boolean surfaceExists = mCameraManager != null && surfaceHolder.getSurface().isValid();
		if (surfaceExists) {
			mCameraManager.stopPreview();
			mCameraManager.release();
		}

		mCameraManager = new CameraManager(getApplicationContext(), this);
		// The CaptureHandler constructor starts the preview of the manager it is given.
		mCaptureHandler = new CaptureHandler(mCameraManager, this);
		mCameraManager.requestNextFrame();
		mBoundingView = findViewById(R.id.viewfinder_view);
		mBoundingView.setCameraManager(mCameraManager);

		// Rebuilt on each resume; every decode task created afterwards shares this one reader.
		initMultiFormatReader();

		if (surfaceExists) {
			// Set before opening so that surfaceCreated does not open the camera a second time.
			hasSurface = true;
			try {
				initCamera(surfaceHolder);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing until a surface exists. It releases the current camera, builds a new manager
	 * and handler, and opens the camera only if the new manager reports no running preview. It
	 * throws what initCamera throws.
	 */
	public void startCameraPreview() throws IOException {
		Log.v(TAG, "StartCameraPreview Called. startCameraPreview() hasSurface : "+hasSurface);
		if (hasSurface) {
			SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
			surfaceHolder.addCallback(this);

			mCameraManager.stopPreview();
			mCameraManager.release();
			mCameraManager = new CameraManager(getApplicationContext(), this);
			mCaptureHandler = new CaptureHandler(mCameraManager, this);
			mCameraManager.requestNextFrame();
			mBoundingView.setCameraManager(mCameraManager);
			Log.v(TAG, "Camera Is Previewing : "+mCameraManager.isCameraPreviewing());
			if(!mCameraManager.isCameraPreviewing()){
				initCamera(surfaceHolder);
			}
		}
	}

	/**
	 * initializes MultiFormatReader object used in scanning loop.
	 */
	private void initMultiFormatReader() {
		Map<DecodeHintType, Collection<BarcodeFormat>> hintMap = new EnumMap<DecodeHintType, Collection<BarcodeFormat>>(
				DecodeHintType.class);
		hintMap.put(DecodeHintType.POSSIBLE_FORMATS, mFormats);
		mMultiFormatReader = new MultiFormatReader();
		mMultiFormatReader.setHints(hintMap);
	}

	/**
	 * open the Camera and set it up for live image stream
	 * 
	 * @param surfaceHolder
	 * @throws IOException
	 */
	private void initCamera(SurfaceHolder surfaceHolder) throws IOException {
		// Opens and orients the camera, then starts the preview and requests a frame. A
		// RuntimeException while opening is logged and the method returns early, so the preview is
		// never started.
		Log.v(TAG, " initCamera(SurfaceHolder surfaceHolder) called");
		try {
			mCameraManager.openCamera(surfaceHolder);
			mCameraManager.orientCameraToPort();
			
			// The handler is created here only when none exists, because its constructor also
			// starts the preview.
			if (mCaptureHandler == null) {
				mCaptureHandler = new CaptureHandler(mCameraManager, this);
			}
		} catch (RuntimeException re) {
			Log.w(TAG, "Unexpected error initializing camera", re);
			return;
		}

		mCameraManager.startPreview();
		mCameraManager.requestNextFrame();
	}

	@Override
	protected void onPause() {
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
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (holder.getSurface() == null) {
			// preview surface does not exist
			return;
		}

		// A size or format change stops the preview and reopens the camera through initCamera on
		// the same holder.
		mCameraManager.stopPreview();

		try {
			initCamera(holder);
		} catch (IOException ioe) {

			ioe.printStackTrace();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			Log.e(TAG,
					"*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// The camera opens here only when initView has not already opened it for a valid surface.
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
	public void surfaceDestroyed(SurfaceHolder holder) {
		// hasSurface stays true here; the next initView resets it.
		mCameraManager.stopPreview();
		mCameraManager.release();
	}

	@Override
	public void handleResult(Message msg) {
		// Any decoded message closes the activity. The text in the message data under
		// CaptureHandler.DECODED_DATA is not read here.
		finish();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Each frame gets its own task. From API 11, plain execute runs tasks one after another,
		// so the thread pool executor is named explicitly to let decodes overlap.
		DecodeAsyncTask decodeTask = new DecodeAsyncTask(mCaptureHandler,
				mCameraManager, mMultiFormatReader);
		if (Build.VERSION.SDK_INT >= 11) {
			decodeTask.executeOnExecutor(DecodeAsyncTask.THREAD_POOL_EXECUTOR, data);
		} else {
			decodeTask.execute(data);
		}
	}
}
