/*
 * Feeds every touch event to a ScaleGestureDetector for pinches and to a GestureDetector for taps
 * and drags. mScale tracks the total zoom and mMatrix the image transform, and only the detector
 * callbacks change them. The view starts in its laid-out scale type and switches to MATRIX on the
 * first zoom or drag, copying the current fitted matrix. It returns to FIT_CENTER whenever the
 * zoom comes back to 1x.
 */
package com.beltenex.wbmddrugviewer.view.image;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that pinches to zoom (1x to 4x, about the fingers) and drags while zoomed. A single tap
 * is reported to the OnZoomableImageViewTapped callback.
 */
public class ZoomableImageView extends AppCompatImageView {

    /**
     * Told of a single tap, where it was and whether the image was zoomed in.
     */
    public interface OnZoomableImageViewTapped {
        void onTap(float x, float y, boolean isZoomed);
    }

    private static final float MAX_SCALE = 4f;

    /**
     * Meaningful only while the scale type is MATRIX; it is reloaded from the image matrix each
     * time that mode is entered.
     */
    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private OnZoomableImageViewTapped mTappedCallback;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to the range 1 to 4. At 3.5x, a factor of 1.5 would give 5.25 and stops
                // at 4, so the factor actually applied is 4 / 3.5 ≈ 1.14.
                float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = scale / mScale;
                mScale = scale;
                zoom(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTappedCallback != null) {
                    // isZoomed is true for any scale above 1x.
                    mTappedCallback.onTap(e.getX(), e.getY(), mScale > 1f);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A drag pans the image only while zoomed; at 1x it changes nothing.
                if (mScale > 1f) {
                    startZoomedMatrix();
                    // The scroll distances are the finger's movement reversed, so negating them
                    // makes the image follow the finger.
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
    }

    public void setOnZoomableImageViewTappedCallback(OnZoomableImageViewTapped callback) {
        mTappedCallback = callback;
    }

    private void startZoomedMatrix() {
        // Copying the image matrix first keeps the image where layout placed it, so the first zoom
        // or pan doesn't jump.
        if (getScaleType() != ScaleType.MATRIX) {
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    private void zoom(float factor, float focusX, float focusY) {
        startZoomedMatrix();
        if (mScale == 1f) {
            // Back at 1x: the image fits again as laid out.
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        mMatrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }
}
