/*
 * Turns the reply into a temperature in hundredths, so a short of 3650 reads 36.5;
 * getWaterTemperature builds the 0x03 0x01 request.
 */
package cn.ralsavo.ampere.bluetooth.cmd

import cn.com.heaton.blelibrary.ble.utils.ByteUtils

class TemperatureMonitor(var data: ByteArray? = null) : BaseCmd() {
    var temperature: Float = 0f
    init {
        if (data != null && data!!.isNotEmpty()) {
            try {
                // Any exception from the conversion is caught, leaving temperature at 0.
                this.temperature = ByteUtils.bytes2Short2(data).toFloat() / 100f
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
    fun getWaterTemperature(): ByteArray {
        return parseData(0x03, 0x01)
    }
}
