/*
 * Reads mode and light from the first two reply bytes, and builds the 0x02 0x06 query and the 0x02
 * 0x05 set requests.
 */
package cn.ralsavo.ampere.bluetooth.cmd

/**
 * 沐浴灯
 */
class ShowerLight(var data: ByteArray? = null) : BaseCmd() {
    var light: Int = 0
    var mode: Int = 0

    init {
        if (data != null && data!!.isNotEmpty()) {
            try {
                this.mode = data!![0].toInt()
                // A one-byte payload throws here and the exception is caught, leaving mode set and
                // light at 0.
                this.light = data!![1].toInt()
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

    fun getLightShower(): ByteArray {
        return parseData(0x02, 0x06)
    }

    fun setLightShower(light: Int): ByteArray {
        return parseData(
            0x02,
            0x05,
            byteArrayOf(
                light.toByte()
            )
        )
    }
}
