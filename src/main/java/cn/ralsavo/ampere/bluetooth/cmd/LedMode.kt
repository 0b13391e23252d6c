package cn.ralsavo.ampere.bluetooth.cmd

/**
 * LED effect of the shower head, group 0x02 (the light group of ShowerLight):
 * 01 set mode [m], 02 get mode, 03 mode report [m], 04 set colours [r1 g1 b1 r2 g2 b2 r3 g3 b3].
 * Modes: 0 relax, 1 party, 2 temp, 3 static, 4 off.
 */
class LedMode(var data: ByteArray? = null) : BaseCmd() {
    var mode: Int = 0

    init {
        if (data != null && data!!.isNotEmpty()) {
            // A null or empty payload leaves mode at 0.
            this.mode = data!![0].toInt()
        }
    }

    fun setLedMode(mode: Int): ByteArray {
        // Only the low byte of mode is sent.
        return parseData(0x02, 0x01, byteArrayOf(mode.toByte()))
    }

    fun getLedMode(): ByteArray {
        return parseData(0x02, 0x02)
    }

    /**
     * Each channel is cut to its low byte, so 0..255 is the usable range. For example, 256 would
     * send 0.
     */
    fun setColor(r1: Int, g1: Int, b1: Int, r2: Int, g2: Int, b2: Int, r3: Int, g3: Int, b3: Int): ByteArray {
        return parseData(
            0x02,
            0x04,
            byteArrayOf(
                r1.toByte(), g1.toByte(), b1.toByte(),
                r2.toByte(), g2.toByte(), b2.toByte(),
                r3.toByte(), g3.toByte(), b3.toByte()
            )
        )
    }
}
