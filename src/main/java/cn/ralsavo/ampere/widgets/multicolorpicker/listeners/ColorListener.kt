package cn.ralsavo.ampere.widgets.multicolorpicker.listeners

import cn.ralsavo.ampere.widgets.multicolorpicker.ColorEnvelope

/**
 * Called when a selector of MultiColorPickerView picks a colour.
 */
interface ColorListener {
    /**
     * Called on finger release with the colour under the active selector.
     */
    fun onColorSelected(envelope: ColorEnvelope)
}
