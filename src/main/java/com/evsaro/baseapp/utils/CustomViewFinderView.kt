/*
 * Draws a barcode scanner viewfinder over the journeyapps ViewfinderView. The area outside the
 * framing rect is darkened, each corner gets an L-shaped bracket in a colour that can be faded, an
 * optional laser bar crosses the middle, and candidate result points are dotted. animateLaserColor
 * changes cornerColor over time and invalidates the view, and onDraw reads that colour on each
 * pass. onDraw ends by scheduling a redraw of the frame area 80 ms later, so drawing repeats as
 * the laser alpha and the points change.
 */
package com.evsaro.baseapp.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.evsaro.coreapp.R
import com.journeyapps.barcodescanner.ViewfinderView
import android.animation.ArgbEvaluator
import androidx.core.content.ContextCompat

class CustomViewFinderView@JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ViewfinderView(context, attrs) {
    private val cornerPaint = Paint()
    /**
     * DEFAULT_VALUE means no corner colour has been chosen, and onDraw then turns off the glow and
     * anti-aliasing.
     */
    private var cornerColor = DEFAULT_VALUE
    /**
     * Holds the latest colour asked for while a fade was running; the fade's end listener picks it
     * up.
     */
    private var pendingColor = DEFAULT_VALUE
    /**
     * Stays false while a fade runs, so only one colour animation is active at a time.
     */
    private var canAnimate = true

    /**
     * Fades cornerColor to color over 250 ms. A call made during a fade only overwrites
     * pendingColor, and the end listener chains a fade to it if it differs. pendingColor is never
     * reset. So, from the start, animateLaserColor(B) fades from DEFAULT_VALUE to B and then back
     * to DEFAULT_VALUE, which pendingColor still holds. If a call with C comes during the first
     * fade, the second fade goes to C instead.
     */
    fun animateLaserColor(color: Int) {
        if (canAnimate && cornerColor != color) {
            canAnimate = false
            val colorAnimator = ValueAnimator.ofInt(cornerColor, color)
            colorAnimator.setEvaluator(ArgbEvaluator())
            colorAnimator.duration = 250
            colorAnimator.addUpdateListener {
                cornerColor = it.animatedValue as Int
                invalidate()
            }
            colorAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    canAnimate = true
                    if (cornerColor != pendingColor) {
                        animateLaserColor(pendingColor)
                    }
                }
            })
            colorAnimator.start()
        } else {
            pendingColor = color
        }
    }

    override fun onDraw(canvas: Canvas) {
        refreshSizes()
        val frame = framingRect
        val preview = previewSize
        if (frame == null || preview == null) return  // not ready yet, early draw before done configuring
        val width = width
        val height = height
        cornerPaint.strokeCap = Paint.Cap.ROUND
        cornerPaint.color = cornerColor
        cornerPaint.strokeWidth = 25F
        // A chosen colour gets a 25 px glow of the same colour through the shadow layer, and
        // DEFAULT_VALUE removes it.
        if (cornerColor != DEFAULT_VALUE) {
            cornerPaint.setShadowLayer(25F, 0F, 0F, cornerColor)
            cornerPaint.isAntiAlias = true
        } else {
            cornerPaint.setShadowLayer(0F, 0F, 0F, cornerColor)
            cornerPaint.isAntiAlias = false
        }

        // Draw the exterior (i.e. outside the framing rect) darkened
        val frameBackground = ContextCompat.getColor(context, R.color.qr_background)
        paint.color = frameBackground
        // The four bands cover everything except the frame. The right and bottom bands start at
        // frame.right + 1 and frame.bottom + 1, so the frame's own pixels stay uncovered.
        canvas.drawRect(0F, 0F, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0F, frame.top.toFloat(), frame.left.toFloat(), (frame.bottom + 1
                ).toFloat(), paint)
        canvas.drawRect((frame.right + 1).toFloat(), frame.top.toFloat(), width.toFloat(), (frame.bottom + 1
                ).toFloat(), paint)
        canvas.drawRect(0F, (frame.bottom + 1).toFloat(), width.toFloat(), height.toFloat(), paint)
        // Each corner gets two 200 px arms with round caps along the frame edges. For a frame with
        // left 100 and top 50, the top-left arms run to (300, 50) and to (100, 250). A frame
        // narrower than 400 px makes the opposite arms overlap.
        canvas.drawLine(
            (frame.left).toFloat(),
            (frame.top).toFloat(),
            (frame.left + 200).toFloat(),
            (frame.top).toFloat(),
            cornerPaint
        )
        canvas.drawLine(
            (frame.left).toFloat(),
            (frame.top).toFloat(),
            (frame.left).toFloat(),
            (frame.top + 200).toFloat(),
            cornerPaint
        )
        canvas.drawLine(
            (frame.left).toFloat(),
            (frame.bottom).toFloat(),
            (frame.left + 200).toFloat(),
            (frame.bottom).toFloat(),
            cornerPaint
        )
        canvas.drawLine(
            (frame.left).toFloat(),
            (frame.bottom).toFloat(),
            (frame.left).toFloat(),
            (frame.bottom - 200).toFloat(),
            cornerPaint
        )
        canvas.drawLine(
            (frame.right).toFloat(),
            (frame.top).toFloat(),
            (frame.right - 200).toFloat(),
            (frame.top).toFloat(),
            cornerPaint
        )
        canvas.drawLine(
            (frame.right).toFloat(),
            (frame.top).toFloat(),
            (frame.right).toFloat(),
            (frame.top + 200).toFloat(),
            cornerPaint
        )
        canvas.drawLine(
            (frame.right).toFloat(),
            (frame.bottom).toFloat(),
            (frame.right - 200).toFloat(),
            (frame.bottom).toFloat(),
            cornerPaint
        )
        canvas.drawLine(
            (frame.right).toFloat(),
            (frame.bottom).toFloat(),
            (frame.right).toFloat(),
            (frame.bottom - 200).toFloat(),
            cornerPaint
        )
        if (laserVisibility) {
            paint.color = laserColor
            paint.alpha = SCANNER_ALPHA[scannerAlpha]
            // scannerAlpha steps through indices 0 to 7 and wraps, so the laser pulses as onDraw
            // repeats. The bar is 3 px tall around the middle: a top of 100 and a height of 400
            // give middle 300 and a bar from y 299 to 302.
            scannerAlpha = (scannerAlpha + 1) % 8
            val middle = frame.height() / 2 + frame.top
            canvas.drawRect(
                (frame.left + 2).toFloat(),
                (middle - 1).toFloat(),
                (frame.right - 1).toFloat(),
                (middle + 2).toFloat(),
                paint
            )
        }

        // draw the result points of the previous pass
        val scaleX = width / preview.width.toFloat()
        // Result points are in preview coordinates and are scaled to the view. A 1280 px wide
        // preview in a 1080 px view gives scaleX 0.84375, so x 640 is drawn at 540.
        val scaleY = height / preview.height.toFloat()
        if (!lastPossibleResultPoints.isEmpty()) {
            paint.alpha = 80
            paint.color = resultPointColor
            for (point in lastPossibleResultPoints) {
                canvas.drawCircle(
                    (point.x * scaleX).toInt().toFloat(),
                    (point.y * scaleY).toInt().toFloat(),
                    3.0f,
                    paint
                )
            }
            // Points from the last pass are drawn small and faint once, then dropped.
            lastPossibleResultPoints.clear()
        }
        // draw the current result points
        if (!possibleResultPoints.isEmpty()) {
            paint.alpha = 160
            paint.color = resultPointColor
            for (point in possibleResultPoints) {
                canvas.drawCircle(
                    (point.x * scaleX).toInt().toFloat(),
                    (point.y * scaleY).toInt().toFloat(),
                    6.0f,
                    paint
                )
            }

            // empty but keep references for next pass
            val cp = lastPossibleResultPoints
            // Swapping turns this pass's points into the faint ones of the next pass and reuses
            // the emptied list, so no new list is allocated.
            lastPossibleResultPoints = possibleResultPoints
            possibleResultPoints = cp
            possibleResultPoints.clear()
        }

        // Request another update at the animation interval, but don't redraw the whole viewfinder.
        postInvalidateDelayed(
            80L,
            frame.left - 6,
            frame.top - 6,
            frame.right + 6,
            frame.bottom + 6
        )
        postInvalidateDelayed(
            80L,
            frame.left - 6,
            frame.top - 6,
            frame.right + 6,
            frame.bottom + 6
        )
    }

    companion object {
        private const val DEFAULT_VALUE = -1
    }
}
