/*
 * Rounds an image's corners for Picasso by drawing it as a rounded rectangle onto a new
 * transparent bitmap.
 */
package com.welrafen.wbmddirectory.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the corners of the image (a radius of a tenth of its shorter
 * side).
 */
public class RoundedCornersTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For example, a 200 by 100 image gets corners with a radius of 10 pixels.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 10f;
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills the rounded rectangle with the source pixels. The ARGB_8888 target
        // keeps the cut-off corners transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        if (bitmap != source) {
            // Picasso requires a transformation to recycle its input when it returns a different
            // bitmap.
            source.recycle();
        }
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso uses this key to cache the transformed image. It can be constant because the
        // transformation has no parameters.
        return "rounded_corners";
    }
}
