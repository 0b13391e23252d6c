/*
 * A frame that paints a colour wheel as a bitmap and shows one image view per selector as a child
 * on top of it. colorAt computes the colour of any point from its angle and its distance from the
 * centre; it fills the bitmap on each size change and also gives the colour under a touch. Each
 * selector stores the point it last picked, and place positions its image from that point.
 * onTouchEvent drags only the active selector and, when the finger lifts, stores that selector's
 * point and colour and calls its listener.
 */
package cn.ralsavo.ampere.widgets.multicolorpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import cn.ralsavo.ampere.widgets.multicolorpicker.listeners.ColorListener
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Colour wheel (hue = angle, saturation = distance from the centre) with several selectors. A
 * touch moves the active selector; on release it picks the colour under it and calls its
 * listener. Colours come from the geometry, so the same point always gives the same colour.
 */
class MultiColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Selectors in the order they were added; selectorIndex points into this list, and -1 means
     * none is active.
     */
    private val selectors = ArrayList<Selector>()
    private var palette: Bitmap? = null
    /**
     * Thumb edge length in pixels; thumbs are shifted by half of it so their centre sits on their
     * point.
     */
    private val thumbSize = (28 * resources.displayMetrics.density).toInt()

    var selectorIndex = -1
        private set
    val selector: Selector?
        get() = selectors.getOrNull(selectorIndex)
    val selectorList: List<Selector>
        get() = selectors

    init {
        // A FrameLayout skips onDraw by default; without this call the wheel bitmap would not be
        // drawn.
        setWillNotDraw(false)
    }

    /** Adds a thumb and makes it the active one. */
    fun addSelector(drawable: Drawable?, listener: ColorListener): Selector? {
        val selector = Selector(context, drawable, listener)
        addView(selector.selector, LayoutParams(thumbSize, thumbSize))
        selectors.add(selector)
        // A new thumb starts at the current centre of the view.
        selector.setPoint(width / 2, height / 2)
        place(selector)
        switchSelector(selectors.size - 1)
        return selector
    }

    /** Makes selector [index] active; the others are dimmed. */
    fun switchSelector(index: Int) {
        // An index outside the list is ignored and leaves the active selector unchanged.
        if (index !in selectors.indices) return
        selectorIndex = index
        // Only the active thumb is fully opaque and raised above the others; the rest are drawn at
        // half alpha.
        selectors.forEachIndexed { i, s -> s.selector.alpha = if (i == index) 1f else 0.5f }
        selectors[index].selector.bringToFront()
    }

    /** The colour at (x, y), or transparent outside the wheel. */
    fun colorAt(x: Float, y: Float): Int {
        val radius = min(width, height) / 2f
        // A zero-size view has no wheel, so every point reads as transparent.
        if (radius <= 0f) return Color.TRANSPARENT
        val dx = x - width / 2f
        val dy = y - height / 2f
        val r = hypot(dx, dy)
        if (r > radius) return Color.TRANSPARENT
        // Because screen y points down, hue grows clockwise from the positive x axis: a point
        // straight below the centre gets 90 degrees and one straight to the left gets 180.
        // Negative angles are moved into 0..360.
        var hue = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
        if (hue < 0) hue += 360f
        // Saturation is distance over radius, so the centre is white and the rim is fully
        // saturated.
        return hsv(hue, r / radius)
    }

    // HSV (value 1) to an opaque ARGB int
    private fun hsv(h: Float, s: Float): Int {
        val c = s
        // This is the usual conversion by 60-degree sectors with value 1: hp picks the sector and
        // x is the second channel. For hue 90 and saturation 1, hp is 1.5, x is 0.5, sector 1
        // gives (0.5, 1, 0) and m is 0, so the colour is (127, 255, 0).
        val hp = h / 60f
        val x = c * (1 - Math.abs(hp % 2 - 1))
        val (r, g, b) = when (hp.toInt()) {
            0 -> Triple(c, x, 0f)
            1 -> Triple(x, c, 0f)
            2 -> Triple(0f, c, x)
            3 -> Triple(0f, x, c)
            4 -> Triple(x, 0f, c)
            else -> Triple(c, 0f, x)
        }
        // Adding 1 - c raises every channel by the same amount, so lower saturation blends toward
        // white; at saturation 0 all channels are 255.
        val m = 1 - c
        return Color.rgb(((r + m) * 255).toInt(), ((g + m) * 255).toInt(), ((b + m) * 255).toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        palette = null
        if (w <= 0 || h <= 0) return
        val pixels = IntArray(w * h)
        // colorAt runs once for every pixel whenever the size changes, so a 1000 by 1000 view
        // takes a million calls.
        for (y in 0 until h) for (x in 0 until w) pixels[y * w + x] = colorAt(x.toFloat(), y.toFloat())
        palette = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        // After a size change, thumbs are moved back to their stored points.
        selectors.forEach { place(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        palette?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val selector = this.selector ?: return false
        val x = event.x
        val y = event.y
        val color = colorAt(x, y)
        // For touches outside the wheel the method returns false without moving the thumb, and a
        // release there picks nothing.
        if (color == Color.TRANSPARENT) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // During a drag only the image moves; the stored point and colour change only on
                // ACTION_UP.
                selector.selector.translationX = x - thumbSize / 2f
                selector.selector.translationY = y - thumbSize / 2f
            }
            MotionEvent.ACTION_UP -> {
                selector.color = color
                selector.setPoint(x.toInt(), y.toInt())
                place(selector)
                // The listener gets the colour, a string of six uppercase hex digits from its low
                // 24 bits (alpha masked off), and its red, green and blue parts.
                selector.colorListener.onColorSelected(
                    ColorEnvelope(color, "%06X".format(color and 0xFFFFFF),
                        intArrayOf(Color.red(color), Color.green(color), Color.blue(color)))
                )
            }
            else -> return false
        }
        return true
    }

    private fun place(selector: Selector) {
        // Subtracting half the thumb size centres the image on the stored point.
        selector.selector.translationX = selector.x - thumbSize / 2f
        selector.selector.translationY = selector.y - thumbSize / 2f
    }
}
