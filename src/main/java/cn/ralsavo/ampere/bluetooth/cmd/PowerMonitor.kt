/*
 * Scales the first reply byte by ten, so a byte of 7 gives power 70; getPowerLevel builds the 0x04
 * 0x01 request.
 */
package cn.ralsavo.ampere.bluetooth.cmd

/**
 * 电源监控
 */
class PowerMonitor(var data: ByteArray? = null) : BaseCmd() {
    public var power: Int = 0

    init {
        if (data != null && data!!.isNotEmpty()) {
            this.power = 10 * data!![0]
        }
    }

    fun getPowerLevel(): ByteArray {
        return parseData(0x04, 0x01)
    }
}
