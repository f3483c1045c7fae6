/*
 * Rebuilds a circle path on each size change and clips every draw to that path.
 */
package com.beltenex.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The profile photo in the signed-in header: an image view that shows its picture cut to the
 * largest circle that fits.
 */
class CircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val clip = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clip.reset()
        // For a 120 by 80 view the circle is centred at (60, 40) with radius 40, so it touches the
        // top and bottom edges.
        clip.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        // Before the first size change the path is empty, so the picture draws unclipped.
        if (!clip.isEmpty) canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
