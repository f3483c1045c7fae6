/*
 * Draws a round multi-colour swatch by painting coloured quarter wedges over the drawable's
 * bounds. One Paint is reused for every wedge, and its colour is switched before each drawArc. The
 * canvas most recently passed to draw is kept in a field and exposed through a getter and setter.
 */
package com.beltenex.wbmdpillidentifier2.models.local;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiColorPillDrawable extends Drawable {

    Canvas canvas;
    Paint paint;
    /**
     * draw sets this oval to the bounds, so each wedge spans the whole drawable rectangle.
     */
    RectF rectF = new RectF();

    public MultiColorPillDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // DST_IN affects only the first drawArc in draw, because draw clears the mode right after
        // it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();

        canvas.drawArc(rectF, 0, 360, true, paint);

        // Once cleared, the coloured wedges and every later call to draw use normal blending.
        paint.setXfermode(null);

        rectF.set(bounds);
        paint.setARGB(0xFF, 0x29, 0x62, 0xFF); // Blue
        // Angles run clockwise from three o'clock, and useCenter true makes each arc a pie wedge.
        // So 180 with sweep 90 is the top-left quarter, 270 is top-right and 0 is bottom-right.
        canvas.drawArc(rectF, 180, 90, true, paint);

        paint.setARGB(0xFF, 0xF5, 0xF5, 0xF5); // White Smoke
        canvas.drawArc(rectF, 270, 90, true, paint);

        paint.setARGB(0xFF, 0x76, 0xFF, 0x03); // Green
        canvas.drawArc(rectF, 0, 90, true, paint);

        paint.setARGB(0xFF, 0xF5, 0xF5, 0xF5); // White Smoke
        canvas.drawArc(rectF, 0, -90, true, paint);

        // Kept so getCanvas returns the canvas from the most recent draw.
        this.canvas = canvas;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }
}
