/*
 * Draws a scanner overlay over the camera preview: darkened bands around the framing rectangle, a
 * white bracket outline and two red arrows pointing inward at the rectangle's vertical middle. All
 * geometry comes from the CameraManager given to setCameraManager; until one is set, onDraw draws
 * nothing.
 */
package com.beltenex.android.scanner;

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

public class BoundingView extends View
{
	private Paint mPaint;
	private CameraManager mCameraManager;
	private int mScannerAlpha = 0;
	private static final int[] SCANNER_ALPHA =
	{	0, 64, 128, 192, 255, 192, 128, 64};

	private int mMaskColor;
	private int mLineColor;

	Paint mBorderPaint, mArrowPaint;
	Path mArrowPath;
	
	public BoundingView(Context c)
	{
		super(c);
		init();
	}

	// this constructor will be used when inflating from a layout file
	public BoundingView(Context c, AttributeSet attrs)
	{
		super(c, attrs);
		init();
	}

	/**
	 * Both constructors call this, so the paints and path exist before the first onDraw. The
	 * border paint is a 5 px white line and the arrow paint an 11 px red stroke.
	 */
	private void init()
	{
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Resources resources = getResources();
		mMaskColor = resources.getColor(R.color.viewfinder_mask);
		mLineColor = resources.getColor(R.color.viewfinder_laser);
		mBorderPaint = new Paint();
		mBorderPaint.setColor(Color.WHITE);
		mBorderPaint.setStrokeWidth(5);
		// Arrow Paint
		mArrowPaint = new Paint();
		mArrowPaint.setColor(Color.RED);
		mArrowPaint.setStrokeWidth(11);
		mArrowPaint.setStyle(Paint.Style.STROKE);

		// Path
		mArrowPath = new Path();
	}

	public void setCameraManager(CameraManager camMgr)
	{
		mCameraManager = camMgr;
		// Forces a redraw so the overlay appears as soon as geometry is available.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// If not present then don't draw anything
		if (mCameraManager == null)
		{
			return;
		}

		Point screenResolution = mCameraManager.getScreenResolution();
		Rect frameRect = mCameraManager.getFramingRect();

		// If the manager has no framing rect yet, getFramingRect returns null and the field access
		// below throws; the catch logs it and the overlay stays blank for that frame.
		try
		{
			int width = screenResolution.x;
			int height = screenResolution.y;
			int mFrameHeight=frameRect.bottom - frameRect.top;
			// offx pulls the frame in by 20 px on each side; offy starts the top mask 40 px below
			// the view top and raises the bottom mask and bottom border 40 px above the frame
			// bottom.
			int offx=20;
			int offy=40;

			// Draw the exterior (i.e. outside the framing rect) darkened
			mPaint.setColor(mMaskColor);
			canvas.drawRect(0, offy, width, frameRect.top, mPaint);
			canvas.drawRect(0, frameRect.bottom-offy, width, height, mPaint);
			canvas.drawRect(0, frameRect.top, offx,  frameRect.bottom, mPaint);
			canvas.drawRect(width-offx, frameRect.top,  width, frameRect.bottom, mPaint);

			// border above target line
			canvas.drawLine(offx, frameRect.top, width-offx, frameRect.top, mBorderPaint);
			// left vertical line
			canvas.drawLine(offx, frameRect.top, offx, frameRect.top+(mFrameHeight/3), mBorderPaint);
			// Each side gets two segments a third of the frame height long, one down from the top
			// edge and one up to the raised bottom edge, leaving a gap in the middle. With top 480
			// and bottom 1440 (height 960) the left side covers 480 to 800 and 1080 to 1400.
			canvas.drawLine(offx, frameRect.bottom-offy-(mFrameHeight/3), offx, frameRect.bottom-offy, mBorderPaint);
			// right vertical line
			canvas.drawLine(width-offx, frameRect.top, width-offx, frameRect.top+(mFrameHeight/3), mBorderPaint);
			canvas.drawLine(width-offx, frameRect.bottom-offy-(mFrameHeight/3), width-offx, frameRect.bottom-offy, mBorderPaint);
			// border below target line
			canvas.drawLine(offx, frameRect.bottom-offy, width-offx, frameRect.bottom-offy, mBorderPaint);
			
			
			// Draw Middle Line Right Side
			canvas.drawLine(   width - 60, frameRect.top + frameRect.height() /2, width, frameRect.top + frameRect.height() /2 , mArrowPaint);
			// The chevron apex sits at the inner end of the 60 px line and its arms reach 20 px
			// outward and 20 px up and down, so the right arrow points left, toward the frame.
			mArrowPath.reset();
			mArrowPath.moveTo(width - 40, frameRect.top + frameRect.height() /2  - 20);
			mArrowPath.lineTo(width - 60, frameRect.top + frameRect.height() /2 );
			mArrowPath.lineTo(width - 40, frameRect.top + frameRect.height() /2  + 20);
			canvas.drawPath(mArrowPath, mArrowPaint);

			// Draw Middle Line Left Side
			canvas.drawLine(   0, frameRect.top + frameRect.height() /2, 60, frameRect.top + frameRect.height() /2 , mArrowPaint);
			// Mirror of the right arrow: apex at x=60, arms back to x=40, so it points right,
			// toward the frame.
			mArrowPath.moveTo(40, frameRect.top + frameRect.height() /2  - 20);
			mArrowPath.lineTo(60, frameRect.top + frameRect.height() /2 );
			mArrowPath.lineTo(40, frameRect.top + frameRect.height() /2  + 20);
			canvas.drawPath(mArrowPath, mArrowPaint);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
}
