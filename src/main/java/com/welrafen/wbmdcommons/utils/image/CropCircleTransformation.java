/*
 * Crops a loaded image into a centered circle. The shorter side sets the square output size. A
 * clamped shader, offset by half the extra length, draws the source's middle into an antialiased
 * circle. The source bitmap is then recycled.
 */
package com.welrafen.wbmdcommons.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CropCircleTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // For a 200x100 source, size is 100, so x is 50 and y is 0. The middle 100 columns fill
        // the output.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        if ( x != 0 || y != 0 ) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x,-y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;

        canvas.drawCircle( r, r, r, paint );

        // The source can't be used after this, so only the new bitmap is returned.
        source.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        // The key is fixed because the output depends only on the input.
        return "CropCircleTransformation()";
    }
}
