/*
 * Draws the scanner overlay on top of the camera preview, sized from the CameraManager passed to
 * setCameraManager. Each onDraw reads the screen resolution and framing rectangle from that
 * manager. It shades the area around the frame with the mask colour, outlines the frame in white,
 * and draws two red arrows at the frame's vertical midpoint that point inward. Until a manager
 * with a framing rectangle is set, nothing is drawn.
 */
package com.beltenex.android.walgreens.scanner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.beltenex.android.R;

public class BoundingView extends View {

    Paint mArrowPaint;
    Path mArrowPath;
    Paint mBorderPaint;
    private CameraManager mCameraManager;
    private Paint mPaint;
    private int mScannerAlpha;
    private int mMaskColor;
    private int mLineColor;
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};

    public BoundingView(Context context) {
        super(context);
        mScannerAlpha = 0;
        init();
    }

    public BoundingView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        mScannerAlpha = 0;
        init();
    }

    private void init() {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so mask edges are smoothed.
        mPaint = new Paint(1);
        Resources resources = getResources();
        mMaskColor = resources.getColor(R.color.viewfinder_mask);
        mLineColor = resources.getColor(R.color.viewfinder_laser);
        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(5F);

        mArrowPaint = new Paint();
        mArrowPaint.setColor(Color.RED);
        mArrowPaint.setStrokeWidth(11F);
        mArrowPaint.setStyle(Paint.Style.STROKE);
        mArrowPath = new Path();
    }

    /**
     * Invalidating makes onDraw run again, so the overlay is recomputed from the new manager's
     * frame.
     */
    public void setCameraManager(CameraManager cameramanager) {
        mCameraManager = cameramanager;
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCameraManager == null) {
            return;
        } else {
            // Either value can be null before the manager has opened a camera; dereferencing it
            // inside the try throws, the exception is caught below and nothing is drawn for this
            // pass.
            Point resolution = mCameraManager.getScreenResolution();
            Rect frame = mCameraManager.getFramingRect();
            try {
                int width = resolution.x;
                int height = resolution.y;
                int scanRectHeight = frame.bottom - frame.top;
                mPaint.setColor(mMaskColor);
                // Mask bands around the frame: for a 1080x1920 screen and frame (0, 480, 1080,
                // 1440) the top band spans y 40 to 480, the bottom band y 1400 to 1920, and the
                // side strips x 0 to 20 and 1060 to 1080.
                canvas.drawRect(0F, 40F, width, frame.top, mPaint);
                canvas.drawRect(0F, frame.bottom - 40, width, height, mPaint);
                canvas.drawRect(0F, frame.top, 20F, frame.bottom, mPaint);
                canvas.drawRect(width - 20, frame.top, width, frame.bottom, mPaint);


                canvas.drawLine(20, frame.top, width - 20, frame.top, mBorderPaint);

                // Vertical border pieces cover only a third of the frame height at each end; with
                // a 960 px frame they run y 480 to 800 and 1080 to 1400.
                canvas.drawLine(20, frame.top, 20, frame.top + (scanRectHeight / 3), mBorderPaint);
                canvas.drawLine(20, (frame.bottom - 40) - (scanRectHeight / 3), 20, frame.bottom - 40, mBorderPaint);

                canvas.drawLine(width - 20, frame.top, width - 20, frame.top + (scanRectHeight / 3),
                        mBorderPaint
                );

                canvas.drawLine(width - 20, (frame.bottom - 40) - (scanRectHeight / 3), width - 20,
                        frame.bottom - 40, mBorderPaint
                );

                canvas.drawLine(20, frame.bottom - 40, width - 20, frame.bottom - 40, mBorderPaint);


                //right arrow
                canvas.drawLine(
                        width - 60, frame.top + scanRectHeight / 2, width, frame.top + scanRectHeight / 2, mArrowPaint
                );

                // The path object is reused across draws, so it is cleared before the chevron is
                // built.
                mArrowPath.reset();
                // The chevron tip sits at width-60 on the midline, so this arrow points left,
                // toward the frame centre.
                mArrowPath.moveTo(width - 40, (frame.top + (scanRectHeight / 2)) - 20);
                mArrowPath.lineTo(width - 60, frame.top + scanRectHeight / 2);
                mArrowPath.lineTo(width - 40, (frame.top + (scanRectHeight / 2)) + 20);
                canvas.drawPath(mArrowPath, mArrowPaint);


                //left arrow
                canvas.drawLine(0, frame.top + scanRectHeight / 2, 60, frame.top + scanRectHeight / 2, mArrowPaint);

                // Mirror chevron with its tip at x 60, pointing right.
                mArrowPath.moveTo(40, (frame.top + (scanRectHeight / 2)) - 20);
                mArrowPath.lineTo(60, frame.top + scanRectHeight / 2);
                mArrowPath.lineTo(40, (frame.top + (scanRectHeight / 2)) + 20);
                canvas.drawPath(mArrowPath, mArrowPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

}
