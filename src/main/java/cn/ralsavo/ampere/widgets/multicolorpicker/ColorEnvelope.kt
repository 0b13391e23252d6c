package cn.ralsavo.ampere.widgets.multicolorpicker

/**
 * data class which holds a picked color.
 *
 * @param color    color value of type ColorInt
 * @param htmlCode html code of the color
 * @param rgb      rgb components of the color
 */
data class ColorEnvelope(val color: Int, val htmlCode: String, val rgb: IntArray)
