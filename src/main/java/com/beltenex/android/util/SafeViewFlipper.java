/*
 * Wraps the flipper's detach in a try, so the exception is swallowed and stopFlipping does the
 * stopping instead.
 */
package com.beltenex.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that survives being detached while its receiver is already gone: some platform
 * versions throw IllegalArgumentException from onDetachedFromWindow when the flipper stops.
 */
public class SafeViewFlipper extends ViewFlipper {

	public SafeViewFlipper(Context context) {
		super(context);
	}

	public SafeViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
			// stopFlipping still halts the automatic advance even though the platform's own detach
			// code threw partway through.
			stopFlipping();
		}
	}
}
