/*
 * Custom view that fills a triangle in translucent black, with its apex at top centre and its base
 * along the bottom edge. It asks for a 16dp by 8dp size unless the parent's measure spec
 * constrains it.
 */
package com.welrafen.wbmdcommons.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.welrafen.wbmdcommons.utils.Device

class Triangle : View {
    private val trianglePath = Path()
    private var backGroundPaint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        backGroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backGroundPaint.color = Color.parseColor("#8a000000")
        // FILL style makes drawPath shade the triangle's interior rather than stroke its outline.
        backGroundPaint.style = Paint.Style.FILL
        backGroundPaint.isAntiAlias = true

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Points come from the canvas size, so the triangle stretches to whatever size the view is
        // drawn at.
        trianglePath.moveTo(canvas.width.div(2f), 0f)
        trianglePath.lineTo(
            (0).toFloat(),
            (canvas.height).toFloat()
        )
        trianglePath.lineTo(
            (canvas.width).toFloat(),
            (canvas.height).toFloat()
        )
        canvas.drawPath(trianglePath, backGroundPaint)
        trianglePath.close()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSizeAndState returns the desired 16dp or 8dp when the spec is UNSPECIFIED. It
        // uses the spec size for EXACTLY, and the smaller of the two for AT_MOST.
        setMeasuredDimension(
            resolveSizeAndState(
                Device.dpToPixel(
                    16.toFloat(),
                    context
                )
                    .toInt(), widthMeasureSpec, 0
            ),
            resolveSizeAndState(
                Device.dpToPixel(
                    8.toFloat(),
                    context
                )
                    .toInt(), heightMeasureSpec,
                0
            )
        )
    }

}
