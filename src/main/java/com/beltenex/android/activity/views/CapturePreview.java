package com.beltenex.android.activity.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beltenex.android.task.PictureTakenListener;

/**
 * The camera's live preview for photographing a prescription label. takeAPicture takes a JPEG
 * with the preview on screen and hands its bytes to the picture listener; with no camera the
 * listener gets null.
 */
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

	public static void takeAPicture() {
		final CapturePreview preview = sShown;
		if (preview == null) {
			return;
		}
		if (preview.mCamera == null) {
			preview.deliver(null);
			return;
		}
		try {
			preview.mCamera.takePicture(null, null, new Camera.PictureCallback() {
				@Override
				public void onPictureTaken(byte[] data, Camera camera) {
					preview.deliver(data);
				}
			});
		} catch (RuntimeException e) {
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
		sShown = this;
		try {
			mCamera = Camera.open();
			if (mCamera != null) {
				mCamera.setPreviewDisplay(holder);
			}
		} catch (Exception e) {
			e.printStackTrace();
			releaseCamera();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (mCamera != null) {
			mCamera.startPreview();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
		if (sShown == this) {
			sShown = null;
		}
	}

	private void releaseCamera() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		sShown = this;
	}
}
