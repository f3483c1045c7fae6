/*
 * Gesture listener that reports every single tap-up as handled by returning true.
 */
package com.beltenex.webmdrx.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener{

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
