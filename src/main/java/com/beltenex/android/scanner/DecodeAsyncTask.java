/*
 * Decodes one camera preview frame off the UI thread and reports the outcome to a Handler.
 * doInBackground first tries the frame as a vertical luminance source from CameraManager and falls
 * back to a horizontal one, both decoded by the shared MultiFormatReader. onPostExecute runs on
 * the UI thread and sends R.id.decoded with a Bundle holding the result string and a CODE_128
 * flag, or R.id.decode_failed when nothing was found. With CaptureHandler, a failure leads to the
 * next frame being requested.
 */
package com.beltenex.android.scanner;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.beltenex.android.R;
import com.beltenex.android.util.Trace;

/**
 * An AsyncTask class for decode. onPostExecute() will be called after decoding
 * is done. doInBackground() applies vertical decoding first and horizontal
 * decoding only if the vertical one fails.
 * 
 */
public class DecodeAsyncTask extends AsyncTask<byte[], Void, Result> {

	private static final String TAG = null;
	/**
	 * All three fields come from the constructor; a null handler means no message is sent for
	 * either outcome.
	 */
	private Handler mHandler;
	private CameraManager mCameraManager;
	private MultiFormatReader mMultiFormatReader;

	public DecodeAsyncTask(Handler handler, CameraManager mCameraManager,
			MultiFormatReader mMultiFormatReader) {
		this.mCameraManager = mCameraManager;
		mHandler = handler;
		this.mMultiFormatReader = mMultiFormatReader;
	}

	@Override
	protected void onPostExecute(Result result) {
		if (result != null) {
			Trace.i("Success", "Decode success.");

			if (mHandler != null && result != null) {
				Message msg = Message.obtain(mHandler, R.id.decoded);
				Bundle bundle = new Bundle();
				// Lets the receiver tell CODE_128 results apart from the other formats without
				// parsing the text.
				bundle.putBoolean(CaptureHandler.IS_BARCODE_FORMAT_128,
						result.getBarcodeFormat() == BarcodeFormat.CODE_128);
				bundle.putString(CaptureHandler.DECODED_DATA, result.toString());
				msg.setData(bundle);
				msg.sendToTarget();
			}
		} else {
			Trace.i(TAG, "Decode fail.");

			if (mHandler != null) {
				Message msg = Message.obtain(mHandler, R.id.decode_failed);
				msg.sendToTarget();
			}
		}
	}

	@Override
	protected Result doInBackground(byte[]... data) {
		Trace.i(TAG, "Decode start.");

		// Without a camera the task returns null, which is reported as a failure.
		if (!mCameraManager.hasCamera()) {
			return null;
		}

		Result result = null;
		try {
			// Only the first array is used; onPreviewFrame passes exactly one frame.
			PlanarYUVLuminanceSource source = mCameraManager.buildVerticalLuminanceSource(data[0]);
			if (source != null) {
				BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
						source));

				try {
					// decodeWithState reuses the hints set earlier, so only the listed formats are
					// tried.
					result = mMultiFormatReader.decodeWithState(bitmap);
				} catch (ReaderException re) {
					// continue
				} finally {
					// After a failure the reader is not reset here, because it is reused directly
					// for the horizontal attempt; that second attempt resets it whatever the
					// outcome.
					if (result != null) {
						mMultiFormatReader.reset();
					}
				}

				// vertical decoding failed, apply horizontal decoding
				if (result == null) {
					source = mCameraManager.buildHorizontalLuminanceSource(data[0]);
					if (source != null) {
						bitmap = new BinaryBitmap(new HybridBinarizer(source));

						try {
							result = mMultiFormatReader.decodeWithState(bitmap);
						} catch (ReaderException re) {
							// continue
						} finally {
							mMultiFormatReader.reset();
						}
					}
				}
			}
		} catch (Exception e) {
			// Any other exception leaves result null, which is reported as a failed decode.
			e.printStackTrace();
		}

		Trace.i(TAG, "Decode end.");

		return result;
	}
}
