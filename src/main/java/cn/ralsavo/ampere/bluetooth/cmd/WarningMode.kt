/*
 * Builds the 0x05 0x01 request with payload 1 to start and 0 to stop; the strings are parsed as
 * decimal numbers.
 */
package cn.ralsavo.ampere.bluetooth.cmd

/**
 * 寻物报警模式
 */
class WarningMode(var data: ByteArray? = null) : BaseCmd() {
    fun startWarning(): ByteArray {
        return parseData(
            0x05,
            0x01,
            byteArrayOf("01".toByte())
        )
    }

    fun stopWarning(): ByteArray {
        return parseData(
            0x05,
            0x01,
            byteArrayOf("00".toByte())
        )
    }
}
