/*
 * Decodes one camera preview frame with a ZXing MultiFormatReader on a background thread and
 * reports the outcome through an Android Handler. doInBackground asks the CameraManager for a
 * vertical luminance source built from the frame, and tries a horizontal source only if that
 * yields no Result. onPostExecute then turns a Result into a decoded message carrying a CODE_128
 * flag and the decoded text, or turns null into a decode_failed message. The caller supplies the
 * reader, and the task resets it between decodes, so other code can share it.
 */
package com.beltenex.android.walgreens.scanner;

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

public class DecodeAsyncTask extends AsyncTask<byte[], Void, Result> {
	
	private static final String TAG = null;

	private CameraManager mCameraManager;
	private MultiFormatReader mMultiFormatReader;
	private Handler mHandler;
	
	public DecodeAsyncTask(Handler handler, CameraManager cameraManager, MultiFormatReader multiFormatReader) {
		this.mCameraManager = cameraManager;
		this.mHandler = handler;
		this.mMultiFormatReader = multiFormatReader;
	}
	
	/**
	 * Runs on the UI thread after doInBackground; with a null handler the outcome is dropped and
	 * no message is sent.
	 */
	@Override
	protected void onPostExecute(Result result) {
		
		if (result != null) {
			Trace.i("Success", "Decode success.");
		} else {
			Trace.i(TAG, "Decode fail.");
		}
		
		if (result != null) {
			if (mHandler != null) {
				Message message = Message.obtain(mHandler, R.id.decoded);
				Bundle bundle = new Bundle();
            	
				boolean isCode128 = false;
				if ( result.getBarcodeFormat() == BarcodeFormat.CODE_128) {
					isCode128 = true;
				}
			
				bundle.putBoolean("is_barcode_format_128", isCode128);
				bundle.putString("decoded_data", result.toString());
				message.setData(bundle);
				message.sendToTarget();
			}
		} else {
			if (mHandler != null) {
				Message message = Message.obtain(mHandler, R.id.decode_failed);
				message.sendToTarget();
			}
		}
		
	}
	
	/**
	 * Only the first frame in datum is decoded. Without a camera the method returns null, which
	 * onPostExecute reports as decode_failed.
	 */
	@Override
	protected Result doInBackground(byte[]... datum) {
		Trace.i(TAG, "Decode start.");
		Result result = null;
		
		if (mCameraManager.hasCamera()) {
		
			try {
				
				PlanarYUVLuminanceSource source = mCameraManager.buildVerticalLuminanceSource(datum[0]);
				if (source != null) {
					BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			    
					boolean reset = false;
			    
					// The reader is only reset here after a successful vertical decode
					try {
						result = mMultiFormatReader.decodeWithState(bitmap);
						if (result != null) {
							reset = true;
						}
					} catch(ReaderException e) {
						result = null;
					} finally {
						if (reset) {
							mMultiFormatReader.reset();
						}
					}
			    	
					// The horizontal attempt runs only when the vertical one found nothing, and
					// its reader reset happens whether it succeeds, fails or throws.
					if (result == null) {
						PlanarYUVLuminanceSource horizontal_source = mCameraManager.buildHorizontalLuminanceSource(datum[0]);
						if (horizontal_source != null) {
							BinaryBitmap horizontal_bitmap = new BinaryBitmap(new HybridBinarizer(horizontal_source));
						
							try {
								result = mMultiFormatReader.decodeWithState(horizontal_bitmap);
							} catch(ReaderException e) {
								result = null;
							} finally {
								mMultiFormatReader.reset();
							}
						}
					}
				}
			} catch (Exception e) {
				// Any other exception is printed, and the method returns the result held at that
				// point, which is null unless a decode already succeeded.
				e.printStackTrace();
			}
	    	
			Trace.i(TAG, "Decode end.");
		}
		
		return result;
	}
	
}
