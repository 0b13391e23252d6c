/*
 * Draws a round button: a filled disc, a faint full track ring, a progress arc over the track and
 * a bold label in the centre. Setting progress clamps it to 0..max and redraws. Assigning max or
 * text stores the value without invalidating, so the change appears at the next redraw.
 */
package cn.ralsavo.ampere.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Round "Stop" button with a ring that fills as progress goes from 0 to [max].
 */
class RoundProgressBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var max = 90

    var progress = 0
        set(value) {
            // With max 90, setting 120 stores 90 and setting -3 stores 0.
            field = value.coerceIn(0, max)
            invalidate()
        }

    var text = "Stop"

    private val density = resources.displayMetrics.density
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#009688") }
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 5 * density; color = Color.parseColor("#55FFFFFF")
    }
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 5 * density; color = Color.WHITE; strokeCap = Paint.Cap.ROUND
    }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; textSize = 16 * density; textAlign = Paint.Align.CENTER; isFakeBoldText = true
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The ring radius leaves one stroke width of margin from the nearer edge, and the disc is
        // one more stroke width inside it, leaving a gap between fill and ring. On a 100 px square
        // with a 10 px stroke, the ring radius is 40 and the disc radius 30.
        val r = minOf(cx, cy) - ring.strokeWidth
        canvas.drawCircle(cx, cy, r - ring.strokeWidth, fill)
        oval.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawArc(oval, 0f, 360f, false, track)
        // The sweep is progress over max of a full turn, starting at the top: 45 out of 90 sweeps
        // 180 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / max, false, ring)
        canvas.drawText(text, cx, cy - (label.ascent() + label.descent()) / 2, label)
    }
}
