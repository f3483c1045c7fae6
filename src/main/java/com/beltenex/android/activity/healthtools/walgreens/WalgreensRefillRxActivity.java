/*
 * Scans a prescription barcode with the camera and passes the result on. A result flagged as Code
 * 128, or a tap on the entry button, opens the manual entry screen. Other decoded data starts a
 * refill through the base class's web view flow. Each preview frame goes to a DecodeAsyncTask with
 * the capture handler, camera manager and a ZXing reader limited to the formats in mFormats, and
 * results return through handleResult. The camera opens only once a surface exists: hasSurface
 * tracks that, surfaceCreated and surfaceChanged open the camera, surfaceDestroyed releases it,
 * and onResume rebuilds the view objects and reopens the camera on a surface that is still valid.
 */
package com.beltenex.android.activity.healthtools.walgreens;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.beltenex.android.R;
import com.beltenex.android.util.Trace;
import com.beltenex.android.walgreens.scanner.BoundingView;
import com.beltenex.android.walgreens.scanner.CameraManager;
import com.beltenex.android.walgreens.scanner.CaptureHandler;
import com.beltenex.android.walgreens.scanner.DecodeAsyncTask;
import com.beltenex.android.walgreens.scanner.ResultHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class WalgreensRefillRxActivity extends WalgreensBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, ResultHandler
{
	private static final String TAG = WalgreensRefillRxActivity.class.getSimpleName();
    private CaptureHandler mCaptureHandler;
	private CameraManager mCameraManager;
	private BoundingView mBoundingView;
	private SurfaceView mSurfaceView;
	private MultiFormatReader mMultiFormatReader;

	/**
	 * True once a surface has been reported and the camera opened on it; initView resets it to
	 * false.
	 */
	private boolean hasSurface;
	private View mEntryButton;

	/**
	 * Shared by all instances: ten 1D and three 2D formats, given to the reader as
	 * POSSIBLE_FORMATS.
	 */
	private static List<BarcodeFormat> mFormats = new ArrayList<BarcodeFormat>();

	static {
		// Add 1D formats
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

		// Add 2D formats
		mFormats.add(BarcodeFormat.QR_CODE);
		mFormats.add(BarcodeFormat.DATA_MATRIX);
		mFormats.add(BarcodeFormat.PDF_417);
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		
		// Portrait is fixed here and initCamera turns the camera to match; the screen is kept on
		// while scanning.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_capture);

		hasSurface = false;

		mEntryButton = findViewById( R.id.walgreens_rx_entry_button );
		mEntryButton.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ){
                // false marks the manual entry as chosen by the user rather than triggered by a
                // Code 128 result.
                goToManualEntryScreen( false );
            }
        });
		
		// Read by trackPage in onResume.
		mPageName = "rxscan";
		mSection = "prescriptions";
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Checked before initView, which resets hasSurface and replaces the CameraManager, so the
		// old camera is released first and then reopened below on the same surface.
		boolean surfaceKept = hasSurface && mSurfaceView.getHolder().getSurface().isValid();
		if (surfaceKept)
		{
			mCameraManager.stopPreview();
			mCameraManager.release();
		}
		initView();
		if (surfaceKept)
		{
			hasSurface = true;
			try {
				initCamera(mSurfaceView.getHolder());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

        trackPage();
	}

    private void goToManualEntryScreen( boolean is128 ){
        Intent i = new Intent(this, WalgreensRefillRxEntryActivity.class);
        // The extra's key comes from a string resource, the same key handleResult reads from the
        // decode message.
        i.putExtra(this.getResources().getString(R.string.is_barcode_format_128), is128 );
        startActivity(i);
    }
	
	public void initView()
	{
		Trace.d(TAG, "Initializing View variables.");
		// Remains false until surfaceCreated reports a surface.
		hasSurface = false;
		mSurfaceView = findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mCameraManager = new CameraManager(getApplicationContext(), this);
		mCaptureHandler = new CaptureHandler(mCameraManager, this);
		mCameraManager.requestNextFrame();    // Don't miss the first frame!
		mBoundingView = findViewById(R.id.viewfinder_view);
		mBoundingView.setCameraManager(mCameraManager);


		initMultiFormatReader();
	}

    public void startCameraPreview() throws IOException 
    {
        Trace.d(TAG, "StartCameraPreview Called. startCameraPreview() hasSurface : " + hasSurface);

        // Without a surface nothing happens. With one, the manager and handler are rebuilt and the
        // camera is opened only if it is not already previewing.
        if (hasSurface) 
        {
            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            surfaceHolder.addCallback(this);
            mCameraManager = new CameraManager(getApplicationContext(), this);
            mCaptureHandler = new CaptureHandler(mCameraManager, this);
            mCameraManager.requestNextFrame();    // Don't miss the first frame!
            mBoundingView.setCameraManager(mCameraManager);

            Log.v(TAG,"Camera Is Previewing : "+mCameraManager.isCameraPreviewing());

            if (!mCameraManager.isCameraPreviewing()) 
            {
                initCamera(surfaceHolder);
            }
        }
    }	
	
    private void initMultiFormatReader() 
    {
        Map<DecodeHintType, Object> hints =
                new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // Limits decoding to the listed formats, so the reader tries only those on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, mFormats);
        mMultiFormatReader = new MultiFormatReader();
        mMultiFormatReader.setHints(hints);
    }
    
	private void initCamera(SurfaceHolder surfaceHolder) throws IOException 
	{
		Trace.d(TAG," initCamera(SurfaceHolder surfaceHolder) called");
		try 
		{
			mCameraManager.openCamera(surfaceHolder);
			mCameraManager.orientCameraToPort();

			if (mCaptureHandler == null) 
			{
				mCaptureHandler = new CaptureHandler(mCameraManager,this);
			}

		} 
		catch (RuntimeException e) 
		{
			// A RuntimeException while opening or orienting is logged and returns before
			// startPreview, so no preview or frame request follows.
			Log.w(TAG, "Unexpected error initializing camera", e);
			return;
		}

			// Starts the preview and asks for the first frame to decode.
			mCameraManager.startPreview();
			mCameraManager.requestNextFrame();

	}

	@Override
	public void onPause() 
	{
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
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) 
	{
		// On a size or format change the preview is stopped and the camera is set up again on this
		// holder.
		if (surfaceHolder.getSurface() != null) 
		{
			mCameraManager.stopPreview();
			try {
				initCamera(surfaceHolder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A null holder is only logged; the camera is opened on mSurfaceView's own holder, not on
        // the argument.
        if (surfaceHolder == null) 
		{
            Trace.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // hasSurface keeps a repeated call from opening the camera twice.
        if (!hasSurface) 
		{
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
        // The camera is stopped and released once its surface is gone.
        mCameraManager.stopPreview();
        mCameraManager.release();
    }

	@SuppressLint("ShowToast")
	@Override
	public void handleResult(Message msg) {
		if(msg != null)
		{
            String isBarcodeFormat128 = getResources().getString(R.string.is_barcode_format_128);
            // Bundle.getBoolean returns false for a missing key, so a message without the flag is
            // treated as decoded data.
            Boolean is128 = msg.getData().getBoolean(isBarcodeFormat128);

            if (is128)
            {
                goToManualEntryScreen(true);
            }
            else
            {
                String decode = getResources().getString(R.string.decoded_data);
                String data = msg.getData().getString(decode);
                // The decoded text becomes the refill's prescription data, which onUrlReceived
                // sends under rxNo.
                loadWalgreensWebviewWithData(WalgreensType.REFILL, data, RefillType.SCAN);
            }
        }
	}

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) 
    {
        // A new decode task for each frame, all sharing the same handler, manager and reader.
        DecodeAsyncTask decodeTask = new DecodeAsyncTask(mCaptureHandler, mCameraManager, mMultiFormatReader);
        // On HONEYCOMB and later the pool executor lets frame decoding run without waiting on
        // other AsyncTasks.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
        	decodeTask.executeOnExecutor(DecodeAsyncTask.THREAD_POOL_EXECUTOR, data);
        }
        else
        {
            decodeTask.execute(data);
        }
    }

	/**
	 * Nothing extra runs here before the base class finishes this activity.
	 */
	@Override
	public void onStartingWalgreensWebView() 
	{
		
	}
}
