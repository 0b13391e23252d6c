package cn.ralsavo.ampere.widgets.multicolorpicker

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import cn.ralsavo.ampere.widgets.multicolorpicker.listeners.ColorListener

/**
 * One thumb on the palette: its image, the point it last picked (view coordinates), the colour
 * there and the listener told about it.
 */
class Selector(context: Context, drawable: Drawable?, val colorListener: ColorListener) {
    /**
     * The thumb view the picker adds to its own children and moves by translation.
     */
    val selector = ImageView(context).apply { setImageDrawable(drawable) }
    /**
     * x and y change only through setPoint.
     */
    var x = 0
        private set
    var y = 0
        private set
    /**
     * The last colour picked at the point; 0 until the first release.
     */
    var color = 0

    fun setPoint(x: Int, y: Int) {
        this.x = x
        this.y = y
    }
}
