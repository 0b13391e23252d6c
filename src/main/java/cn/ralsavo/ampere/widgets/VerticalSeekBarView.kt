/*
 * A touchable vertical slider that maps whole-number values from min to max onto the height left
 * between a text row at the top and one at the bottom. One linear mapping is used both ways: yOf
 * turns a value into a y position for drawing, and onTouchEvent inverts it to turn a finger
 * position into a rounded, clamped value. Touches are reported through change, which calls the
 * value listener for new values and at the end of a gesture. The hover listener is called with
 * true on touch down and false when the gesture ends.
 */
package cn.ralsavo.ampere.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * One EQ band: a vertical bar from [min] (bottom) to [max] (top), its value above and its label below.
 * The value listener gets (value, end), end being true when the finger lifts.
 */
class VerticalSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var min = -12
    var max = 12
    var index = 0
    private var value = 0
    private var text = ""
    private var enable = true
    private var valueListener: ((Int, Boolean) -> Unit)? = null
    private var hoverListener: ((Boolean) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val textH = 16 * density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * density; color = Color.parseColor("#55FFFFFF"); strokeCap = Paint.Cap.ROUND }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * density; color = Color.parseColor("#009688"); strokeCap = Paint.Cap.ROUND }
    private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#B4BACB"); textSize = 10 * density; textAlign = Paint.Align.CENTER }

    fun setValue(v: Int) {
        // A value set from code is clamped and redrawn but does not reach the value listener.
        value = v.coerceIn(min, max)
        invalidate()
    }

    fun getValue() = value

    fun setText(s: String) {
        text = s
        invalidate()
    }

    fun setEnable(e: Boolean) {
        enable = e
        // Disabling only dims the view and makes onTouchEvent ignore touches; the value and the
        // listeners are kept.
        alpha = if (e) 1f else 0.4f
    }

    fun setValueListener(l: ((Int, Boolean) -> Unit)?) {
        valueListener = l
    }

    fun setHoverListener(l: ((Boolean) -> Unit)?) {
        hoverListener = l
    }

    private fun top() = textH + 8 * density
    private fun bottom() = height - textH - 8 * density
    /**
     * With min at the bottom: using the defaults -12..12 and a track from 40 to 240 px, value 0
     * maps to 240 - 12 * 200 / 24 = 140, and value 12 maps to 40.
     */
    private fun yOf(v: Int) = bottom() - (v - min) * (bottom() - top()) / (max - min)

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        canvas.drawLine(cx, top(), cx, bottom(), track)
        val y = yOf(value)
        // The filled bar starts at the y of value 0, not at the bottom, so with the default range
        // negative values draw downward from the middle.
        canvas.drawLine(cx, yOf(0), cx, y, bar)
        canvas.drawCircle(cx, y, 7 * density, thumb)
        canvas.drawText(value.toString(), cx, textH - 4 * density, label)
        canvas.drawText(text, cx, height - 4 * density, label)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enable) return false
        // The inverse of yOf, rounded to the nearest whole value and clamped, so touches above or
        // below the track give max or min. With the track from 40 to 240, y = 90 gives -12 + 150 *
        // 24 / 200 = 6.
        val v = Math.round(min + (bottom() - event.y) * (max - min) / (bottom() - top())).coerceIn(min, max)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent, such as a scrolling container, from taking over the vertical
                // drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                hoverListener?.invoke(true)
                change(v, false)
            }
            MotionEvent.ACTION_MOVE -> change(v, false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                change(v, true)
                hoverListener?.invoke(false)
            }
        }
        return true
    }

    private fun change(v: Int, end: Boolean) {
        // A move that lands on the same value is not reported, but the end of a gesture is always
        // reported, so listeners can commit on (value, true).
        if (v != value || end) {
            value = v
            invalidate()
            valueListener?.invoke(v, end)
        }
    }
}
