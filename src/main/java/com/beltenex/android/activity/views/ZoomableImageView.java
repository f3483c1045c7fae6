package com.beltenex.android.activity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture (the symptom checker's body) fitted to the view; a tap is reported in the
 * coordinates of the picture at its original size, with whether the view is zoomed in. A double
 * tap zooms in or out by two, when allowed.
 */
public class ZoomableImageView extends ImageView {

	/**
	 * Hears the taps on the picture, at the picture's original size.
	 */
	public interface OnZoomableImageViewTapped {
		void onTap(float x, float y, boolean isZoomIn);
	}

	private final GestureDetector mGestureDetector;
	private OnZoomableImageViewTapped mTappedCallback;
	private boolean mAllowDoubleTapZoom = true;
	private boolean mZoomIn = false;
	private int mOriginalWidth;
	private int mOriginalHeight;

	public ZoomableImageView(Context context) {
		this(context, null);
	}

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				reportTap(e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (mAllowDoubleTapZoom) {
					mZoomIn = !mZoomIn;
					fit();
				}
				return mAllowDoubleTapZoom;
			}
		});
	}

	public void setOnZoomableImageViewTappedCallback(OnZoomableImageViewTapped callback) {
		mTappedCallback = callback;
	}

	public void setAllowDoubleTapZoom(boolean allow) {
		mAllowDoubleTapZoom = allow;
	}

	public void setImageBitmapOriginalWidth(int width) {
		mOriginalWidth = width;
	}

	public void setImageBitmapOriginalHeight(int height) {
		mOriginalHeight = height;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	/**
	 * Maps a point of the view to the picture at its original size and reports it.
	 */
	void reportTap(float viewX, float viewY) {
		if (mTappedCallback == null || getDrawable() == null) {
			return;
		}
		float[] point = {viewX, viewY};
		Matrix inverse = new Matrix();
		getImageMatrix().invert(inverse);
		inverse.mapPoints(point);
		int drawableWidth = getDrawable().getIntrinsicWidth();
		int drawableHeight = getDrawable().getIntrinsicHeight();
		float x = mOriginalWidth > 0 && drawableWidth > 0 ? point[0] * mOriginalWidth / drawableWidth : point[0];
		float y = mOriginalHeight > 0 && drawableHeight > 0 ? point[1] * mOriginalHeight / drawableHeight : point[1];
		mTappedCallback.onTap(x, y, mZoomIn);
	}

	private void fit() {
		if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		float dw = getDrawable().getIntrinsicWidth();
		float dh = getDrawable().getIntrinsicHeight();
		float scale = Math.min(getWidth() / dw, getHeight() / dh) * (mZoomIn ? 2 : 1);
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
		setImageMatrix(matrix);
	}
}
