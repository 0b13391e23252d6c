// Stand-in for a Shower head (not rebuilt): answers the app's GATT frames (E5 LEN cmd1 cmd2 data CS) from its own state.
package nearby

import kotlin.math.roundToInt

class ShowerDevice(address: String, name: String = "Shower") : NearbyDevice(address, name) {
    /** Percent; reported in tens. */
    var battery = 80
    /** Water temperature in degrees C. */
    var temperature = 38.5f
    /** The head charges from the water flow: "charging" means water runs. */
    var waterRunning = false
        private set
    /** 0 relax, 1 party, 2 temp, 3 static, 4 off. */
    var ledMode = 0
    /** r1 g1 b1 r2 g2 b2 r3 g3 b3. */
    var colors = IntArray(9)
    var light = 0
    /** Water-save time, -1 when closed. */
    var saveMode = -1
    var warning = false
    var version = 1

    /** A frame the phone wrote; malformed frames are ignored. */
    fun write(frame: ByteArray) {
        if (frame.size < 5 || frame[0] != 0xE5.toByte() || (frame[1].toInt() and 0xFF) != frame.size - 1) return
        var sum = 0
        for (i in 1 until frame.size - 1) sum += frame[i]
        if (sum.toByte() != frame.last()) return
        val d = frame.copyOfRange(4, frame.size - 1).map { it.toInt() and 0xFF }
        when ((frame[2].toInt() shl 8) or frame[3].toInt()) {
            0x0201 -> d.firstOrNull()?.let { ledMode = it }
            0x0202 -> notify(0x02, 0x03, ledMode)
            0x0204 -> if (d.size == 9) colors = d.toIntArray()
            0x0205 -> d.firstOrNull()?.let { light = it }
            0x0206 -> notify(0x02, 0x07, ledMode, light)
            0x0301 -> (temperature * 100).roundToInt().let { notify(0x03, 0x01, it and 0xFF, (it shr 8) and 0xFF) }
            0x0401 -> notify(0x04, 0x01, battery / 10)
            0x0404 -> notify(0x04, 0x04, if (waterRunning) 1 else 0)
            0x0601 -> notify(0x06, 0x01, version)
            0x0101 -> d.firstOrNull()?.let { saveMode = it }
            0x0102 -> saveMode = -1
            0x0103 -> notify(0x01, 0x03, if (saveMode < 0) 0xFF else saveMode)
            0x0501 -> d.firstOrNull()?.let { warning = it == 1 }
        }
    }

    fun startWater() {
        waterRunning = true
        notify(0x04, 0x03, 1)
    }

    fun stopWater() {
        waterRunning = false
        notify(0x04, 0x03, 0)
    }

    private fun notify(cmd1: Int, cmd2: Int, vararg data: Int) {
        val frame = ByteArray(data.size + 5)
        frame[0] = 0xE5.toByte()
        frame[1] = (data.size + 4).toByte()
        frame[2] = cmd1.toByte()
        frame[3] = cmd2.toByte()
        data.forEachIndexed { i, v -> frame[4 + i] = v.toByte() }
        var sum = 0
        for (i in 1 until frame.size - 1) sum += frame[i]
        frame[frame.size - 1] = sum.toByte()
        send(0, frame)
    }
}
