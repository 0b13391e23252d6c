/*
 * Treats the first reply byte as a charging flag, true only when it equals 1; getDeviceCharge
 * builds the 0x04 0x04 request.
 */
package cn.ralsavo.ampere.bluetooth.cmd

class PowerCharge(var data: ByteArray? = null ) : BaseCmd() {
    public var isCharge: Int = 0

    init {
        if (data != null && data!!.isNotEmpty()) {
            this.isCharge = data!![0].toInt()
        }
    }

    fun isDeviceCharge(): Boolean {
        return isCharge == 0x01

    }
    fun getDeviceCharge():ByteArray{
        return parseData(0x04, 0x04)
    }
}
