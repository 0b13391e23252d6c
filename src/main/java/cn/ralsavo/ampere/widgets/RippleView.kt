/*
 * Draws a fixed number of translucent circles around the view's centre, whose radii and fading
 * follow one phase value that a looping animator updates. The animator runs only while the view is
 * both attached and shown: attaching and visibility changes start it, and visibility changes and
 * detaching cancel it. Each animation frame stores the new phase and invalidates, and onDraw reads
 * that phase.
 */
package cn.ralsavo.ampere.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Rings spreading out from the centre while the view is shown.
 */
class RippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val rings = 3
    private var phase = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#009688") }
    // Nullable: the View constructor may report visibility before this class's fields exist.
    private var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { phase = it.animatedValue as Float; invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        val max = minOf(width, height) / 2f
        for (i in 0 until rings) {
            // Rings are spread evenly in phase and wrapped by mod 1: with 3 rings and phase 0.5
            // the fractions are 0.5, 0.83 and 0.17, so each ring grows from the centre to the edge
            // and then starts again.
            val f = (phase + i.toFloat() / rings) % 1f
            // Alpha falls linearly from 160 at the centre to 0 at the full radius, so each ring
            // fades as it grows.
            paint.alpha = ((1 - f) * 160).toInt()
            canvas.drawCircle(width / 2f, height / 2f, max * f, paint)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Checking attachment here keeps a visibility change that arrives while detached from
        // starting the animator.
        if (isShown && isAttachedToWindow) animator?.start() else animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isShown) animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
