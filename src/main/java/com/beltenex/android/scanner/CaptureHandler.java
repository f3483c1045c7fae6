package com.beltenex.android.scanner;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.beltenex.android.R;

/**
 * 
 * Passes decoded barcode data to a ResultHandler, and requests the next
 * camera frame when decoding fails. The camera preview is started when this
 * handler is created.
 * 
 */
public class CaptureHandler extends Handler {

	private CameraManager cameraManager;
	private ResultHandler callback;
	public final static String DECODED_DATA = "decoded_data";
	public final static String IS_BARCODE_FORMAT_128 = "is_barcode_format_128";

	public CaptureHandler(CameraManager cameraManager, ResultHandler handler) {
		this.cameraManager = cameraManager;
		this.callback = handler;

		// Every new handler restarts the preview.
		cameraManager.startPreview();
	}

	@Override
	public void handleMessage(Message message) {
		// Message codes other than these two are ignored.
		switch (message.what) {
		case R.id.decoded:
			Log.v(CaptureHandler.class.getSimpleName(), message.getData().getString(DECODED_DATA));
			if(callback != null){
				// The message's data Bundle holds DECODED_DATA and IS_BARCODE_FORMAT_128.
				callback.handleResult(message);
			}
			break;
		case R.id.decode_failed:
			// We're decoding as fast as possible, so when one decode fails,
			// start another.
			cameraManager.requestNextFrame();
			break;
		}
	}
}
