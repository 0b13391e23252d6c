/*
 * Reads a water-saving state from the first reply byte and builds the open, close and check
 * requests under group 0x01; receiveData maps 0x01 0x03 replies here.
 */
package cn.ralsavo.ampere.bluetooth.cmd

/**
 * 节水模式反馈
 */
class WaterSaveMode(var data: ByteArray? = null) : BaseCmd() {
    var waterTime: Int = 0
    var isClose: Boolean = true

    init {
        if (data != null && data!!.isNotEmpty()) {
            val first = data!!.first()
            // A byte of 0xFF reads as -1 and sets isClose; any other value becomes the time, so
            // bytes above 0x7F come out negative.
            if (first.toInt() == -1) {
                isClose = true
            } else {
                isClose = false
                waterTime = first.toInt()
            }
        }
    }

    fun open(time: Int): ByteArray {
        return parseData(
            0x01,
            0x01, byteArrayOf(time.toByte()),
        )
    }

    fun close(): ByteArray {
        return parseData(
            0x01,
            0x02,
        )
    }

    fun check(): ByteArray {
        return parseData(
            0x01,
            0x03,
        )
    }
}
