/* Stand-in for MPAndroidChart's Utils (library not served here): unit conversion and label drawing. */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {

    private Utils() {
    }

    /** Converts density-independent pixels to pixels of this device. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Height of one line of text in the paint's current size. */
    public static float calcTextHeight(Paint paint) {
        // Returns the font's full line height, as the library's getLineHeight does; the library's
        // calcTextHeight takes a string and measures that text's bounds, which are usually
        // smaller.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * Draws one label so that the point (x, y) sits at the anchor's fraction of the text's width
     * and height (0.5, 0 is the middle of the top edge), turned by angleDegrees around (x, y).
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
            MPPointF anchor, float angleDegrees) {
        if (c == null || text == null || paint == null) {
            return;
        }
        float anchorX = anchor != null ? anchor.x : 0.5f;
        float anchorY = anchor != null ? anchor.y : 0f;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float drawX = x - paint.measureText(text) * anchorX;
        float drawY = y - (fm.descent - fm.ascent) * anchorY - fm.ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, drawX, drawY, paint);
            c.restore();
        } else {
            c.drawText(text, drawX, drawY, paint);
        }
        paint.setTextAlign(align);
    }
}
