/*
 * Shows a bitmap fitted to the view and feeds every touch to a GestureDetector, which turns a
 * double tap into a zoom toggle and a confirmed single tap into a callback. A tap is mapped back
 * through the inverse of the current image matrix, then scaled from the pixels of the decoded
 * bitmap to the original size held in mOriginalWidth and mOriginalHeight. Zooming in switches to
 * the MATRIX scale type, using the fitted matrix scaled by ZOOM. Zooming out, or setting a new
 * bitmap, goes back to FIT_CENTER.
 */
package com.beltenex.android.activity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its bitmap fitted to the view, zooms to twice that size around a
 * double tap (when allowed) and reports single taps in the pixels of the original image, whatever
 * size the bitmap was decoded at.
 */
public class ZoomableImageView extends AppCompatImageView {

    /**
     * Told of each single tap on the image: x and y in the original image's pixels, and whether
     * the image is zoomed in.
     */
    public interface OnZoomableImageViewTapped {
        void onTap(float x, float y, boolean isZoomIn);
    }

    /**
     * Applied to the fitted matrix, so a picture fitted at scale 0.5 shows at 1.0 after a double
     * tap.
     */
    private static final float ZOOM = 2f;

    private OnZoomableImageViewTapped mCallback;
    private boolean mAllowDoubleTapZoom = true;
    private boolean mIsZoomIn = false;
    /**
     * Zero until a bitmap or an explicit size is set; while zero, tapAt reports drawable pixels
     * unscaled.
     */
    private int mOriginalWidth;
    private int mOriginalHeight;
    private final GestureDetector mGestureDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the view receive the rest of the gesture; without
                // it no tap or double tap would be detected.
                return true;
            }

            // Fires only after the double-tap window has passed, so a double tap never also
            // reports a single tap.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                tapAt(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Returning false leaves the event unconsumed, so onTouchEvent hands it to the
                // default handling and nothing zooms.
                if (!mAllowDoubleTapZoom) {
                    return false;
                }
                zoom(e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A new image starts fitted to the view.
        mIsZoomIn = false;
        setScaleType(ScaleType.FIT_CENTER);
        super.setImageBitmap(bm);
        // A bitmap resets the original size to its own, so setImageBitmapOriginalWidth and
        // setImageBitmapOriginalHeight must be called after this when the bitmap was decoded
        // smaller. A null bitmap keeps the earlier sizes.
        if (bm != null) {
            mOriginalWidth = bm.getWidth();
            mOriginalHeight = bm.getHeight();
        }
    }

    public void setImageBitmapOriginalWidth(int width) {
        mOriginalWidth = width;
    }

    public void setImageBitmapOriginalHeight(int height) {
        mOriginalHeight = height;
    }

    public void setOnZoomableImageViewTappedCallback(OnZoomableImageViewTapped callback) {
        mCallback = callback;
    }

    public void setAllowDoubleTapZoom(boolean allow) {
        mAllowDoubleTapZoom = allow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Maps a point of the view to the original image and tells the callback, if the point lies on
     * the image.
     */
    void tapAt(float viewX, float viewY) {
        if (mCallback == null || getDrawable() == null) {
            return;
        }
        Matrix inverse = new Matrix();
        if (!getImageMatrix().invert(inverse)) {
            return;
        }
        // The image matrix places the drawable inside the padding, so the padding is taken off
        // before the point is mapped.
        float[] point = {viewX - getPaddingLeft(), viewY - getPaddingTop()};
        inverse.mapPoints(point);
        int drawableWidth = getDrawable().getIntrinsicWidth();
        int drawableHeight = getDrawable().getIntrinsicHeight();
        // Points outside the drawable, such as the empty bands around a fitted image, are dropped
        // without a callback.
        if (point[0] < 0 || point[1] < 0 || point[0] > drawableWidth || point[1] > drawableHeight) {
            return;
        }
        // For example, an original 2000 wide decoded at 500 turns drawable x 100 into 100 * 2000 /
        // 500 = 400. The zero checks avoid dividing by zero.
        float x = drawableWidth > 0 && mOriginalWidth > 0 ? point[0] * mOriginalWidth / drawableWidth : point[0];
        float y = drawableHeight > 0 && mOriginalHeight > 0 ? point[1] * mOriginalHeight / drawableHeight : point[1];
        mCallback.onTap(x, y, mIsZoomIn);
    }

    private void zoom(float viewX, float viewY) {
        // A second double tap goes back to FIT_CENTER, whose matrix replaces the zoomed one.
        if (mIsZoomIn) {
            mIsZoomIn = false;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // Starts from the matrix FIT_CENTER produced and scales it about the tapped point.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(ZOOM, ZOOM, viewX, viewY);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        mIsZoomIn = true;
    }
}
