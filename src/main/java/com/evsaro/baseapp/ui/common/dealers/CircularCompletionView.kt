/*
 * Draws a square ring chart: a white disc, one coloured arc per segment around it, and the sum of
 * all segment values as centred text. onMeasure sets the side length and centre that onDraw reads.
 * The three setters only store a value and trigger a redraw.
 */
package com.evsaro.baseapp.ui.common.dealers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.CompletionSegment

class CircularCompletionView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var segments: List<CompletionSegment> = listOf(
        CompletionSegment(Color.parseColor("#04B404"), 60),
        CompletionSegment(Color.parseColor("#FF0000"), 40),
    )

    private val paint = Paint()
    private var strokeSize = 20
    private var textSize = 10
    /**
     * size and center start at 200 and 100 until onMeasure replaces them, and center is always
     * size / 2 rounded down.
     */
    private var size = 200
    private var center = 100
    private val arcBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        paint.apply {
            alpha = 255
            color = Color.parseColor("#FFFFFF")
            strokeWidth = strokeSize.toFloat()
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        canvas.drawCircle(center.toFloat(), center.toFloat(), (center - 10).toFloat(), paint)

        paint.apply {
            color = Color.parseColor("#04B404")
            strokeWidth = strokeSize.toFloat()
            style = Paint.Style.STROKE
        }

        arcBounds.set(
            10f,
            10f,
            (size - 10).toFloat(),
            (size - 10).toFloat()
        )

        // With the default 60 and 40 the total is 100, so the label reads 100; an empty list gives
        // 0 and draws no arcs.
        val totalSum = segments.sumOf { it.value }.toFloat()
        var startAngle = 0f

        // One arc per segment, sized by its share of the total
        for (segment in segments) {
            paint.color = segment.color
            setLayerType(LAYER_TYPE_SOFTWARE, paint)
            // Arcs start at 0 degrees, the three o'clock position, and run clockwise: 60 of 100
            // sweeps 216 degrees, then 40 sweeps the other 144 from 216.
            canvas.drawArc(arcBounds, startAngle, segment.value * 360f / totalSum, false, paint)
            startAngle += segment.value * 360f / totalSum
        }

        paint.apply {
            textAlign = Paint.Align.CENTER
            color = Color.parseColor("#000000")
            style = Paint.Style.FILL
            this.textSize = this@CircularCompletionView.textSize.toFloat()
        }

        // The baseline sits half the text size below the centre, which puts the digits near the
        // middle of the ring.
        canvas.drawText(totalSum.toInt().toString(), center.toFloat(), center + paint.textSize / 2, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Taking the smaller side keeps the view square: 300 by 200 gives size 200 and center 100.
        if (width > height) width = height

        size = width
        center = size / 2

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    fun setData(data: List<CompletionSegment>) {
        segments = data
        invalidate()
    }

    fun setStrokeSize(size: Int) {
        strokeSize = size
        invalidate()
    }

    fun setTextSize(size: Int) {
        textSize = size
        invalidate()
    }
}
