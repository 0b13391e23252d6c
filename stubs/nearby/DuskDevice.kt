// Stand-in for a pair of Dusk glasses (not rebuilt): answers RCSP commands (opcode + parameter bytes) and the app's
// custom payloads from its own state. v1 understands only the tint code [03 cc]; v2 also 04/05/06 and the empty probe.
package nearby

import android.os.Handler
import android.os.Looper

class DuskDevice(address: String, name: String = "Dusk", val v2: Boolean = true) : NearbyDevice(address, name) {
    /** v1: tint code 1..20; v2: level 0..255. */
    var tint = 1
    /** Levels the glasses' button cycles through (v2). */
    var presets = mutableListOf(0, 101, 132, 160)
    var battery = 80
        private set
    var charging = false
        private set
    var buzzing = false
        private set
    var volume = 8
    var maxVol = 16
    var volumeSync = false
    var banEq = false
    var eqMode = 0
    /** Gains per EQ mode 0..6 (6 = custom), 10 bands. */
    val eqGains: Array<ByteArray> = arrayOf(
        ByteArray(10),
        byteArrayOf(4, 3, 1, 0, -1, -1, 0, 2, 3, 4),
        byteArrayOf(-1, 0, 2, 3, 4, 3, 2, 0, -1, -1),
        byteArrayOf(4, 3, 2, 1, 0, 0, 1, 2, 3, 4),
        byteArrayOf(3, 2, 0, 2, -1, -1, 0, 1, 2, 3),
        byteArrayOf(2, 1, 0, 1, 2, 2, 1, 0, 1, 2),
        ByteArray(10)
    )
    var bass = 0
    var treble = 0
    private var advNotify = false
    private val handler = Handler(Looper.getMainLooper())
    private val stopBuzz = Runnable { buzzing = false }

    class Reply(val status: Int, val data: ByteArray = ByteArray(0))

    /** An RCSP command from the phone; pushes go out through [send] after it. */
    fun request(opcode: Int, param: ByteArray): Reply = when (opcode) {
        OP_TARGET_INFO -> Reply(0, bytes(volume, maxVol, (if (volumeSync) 1 else 0) or (if (banEq) 2 else 0)))
        OP_GET_SYS_INFO -> if (param.size < 5) Reply(1) else Reply(0, byteArrayOf(param[0]) + attrs(readInt(param, 1)))
        OP_SET_SYS_INFO -> setSysInfo(param)
        OP_SEARCH_DEV -> search(param)
        OP_SET_ADV_NOTIFY -> {
            advNotify = param.firstOrNull()?.toInt() == 1
            if (advNotify) pushBattery()
            Reply(0)
        }
        OP_CUSTOM -> {
            custom(param)
            Reply(0)
        }
        else -> Reply(1)
    }

    /** The glasses' button: next shortcut preset. */
    fun pressButton() {
        if (!v2 || presets.isEmpty()) return
        tint = presets.firstOrNull { it > tint } ?: presets.first()
        send(OP_CUSTOM, bytes(0x04, tint))
    }

    fun setBattery(level: Int, charging: Boolean) {
        battery = level
        this.charging = charging
        if (advNotify) pushBattery()
    }

    private fun custom(p: ByteArray) {
        val op = p.firstOrNull()?.toInt()
        if (op == 0x03 && p.size > 1) {
            tint = p[1].toInt() and 0xFF
            if (v2) send(OP_CUSTOM, bytes(0x04, tint))
            return
        }
        if (!v2) return
        when (op) {
            null -> {
                send(OP_CUSTOM, bytes(0x06, VERSION_V2))
                send(OP_CUSTOM, bytes(0x04, tint))
                sendPresets()
            }
            0x04 -> send(OP_CUSTOM, bytes(0x04, tint))
            0x05 -> {
                if (p.size > 1) {
                    val n = p[1].toInt() and 0xFF
                    presets = (2 until minOf(p.size, n + 2)).map { p[it].toInt() and 0xFF }.toMutableList()
                }
                sendPresets()
            }
            0x06 -> send(OP_CUSTOM, bytes(0x06, VERSION_V2))
        }
    }

    private fun sendPresets() = send(OP_CUSTOM, bytes(0x05, presets.size, *presets.toIntArray()))

    private fun search(p: ByteArray): Reply {
        if (p.size < 5) return Reply(1)
        handler.removeCallbacks(stopBuzz)
        buzzing = p[0].toInt() == 1
        if (buzzing) handler.postDelayed(stopBuzz, (((p[1].toInt() and 0xFF) shl 8) or (p[2].toInt() and 0xFF)) * 1000L)
        return Reply(0)
    }

    private fun setSysInfo(p: ByteArray): Reply {
        var i = 1
        var changed = 0
        while (i < p.size) {
            val len = p[i].toInt() and 0xFF
            if (len == 0 || i + len >= p.size) return Reply(1)
            val type = p[i + 1].toInt()
            val d = p.copyOfRange(i + 2, i + 1 + len)
            when (type) {
                ATTR_VOLUME -> {
                    val v = d.firstOrNull()?.toInt() ?: -1
                    if (v !in 0..maxVol) return Reply(1)
                    volume = v
                }
                ATTR_EQ -> {
                    val mode = (d.firstOrNull()?.toInt() ?: -1) and 0x7F
                    if (mode !in 0..6) return Reply(1)
                    val gains = if (d[0].toInt() and 0x80 != 0) d.copyOfRange(2, d.size) else d.copyOfRange(1, d.size)
                    if (mode == 6 && gains.size == 10) eqGains[6] = gains
                    eqMode = mode
                }
                else -> return Reply(1)
            }
            changed = changed or (1 shl type)
            i += len + 1
        }
        if (changed != 0) send(OP_UPDATE_SYS_INFO, byteArrayOf(FUNCTION_PUBLIC) + attrs(changed))
        return Reply(0)
    }

    /** TLV attributes [len, type, data] for the bits of mask this device has. */
    private fun attrs(mask: Int): ByteArray {
        var out = ByteArray(0)
        fun attr(type: Int, d: ByteArray) {
            out += byteArrayOf((d.size + 1).toByte(), type.toByte()) + d
        }
        if (mask and (1 shl ATTR_VOLUME) != 0) attr(ATTR_VOLUME, bytes(volume))
        if (mask and (1 shl ATTR_EQ) != 0) attr(ATTR_EQ, byteArrayOf(eqMode.toByte()) + eqGains[eqMode])
        if (mask and (1 shl ATTR_HIGH_BASS) != 0) attr(ATTR_HIGH_BASS, int4(bass) + int4(treble))
        if (mask and (1 shl ATTR_EQ_PRESETS) != 0) {
            var d = byteArrayOf(10)
            intArrayOf(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000).forEach { d += bytes(it shr 8, it) }
            eqGains.forEachIndexed { mode, g -> d += byteArrayOf(mode.toByte()) + g }
            attr(ATTR_EQ_PRESETS, d)
        }
        return out
    }

    private fun pushBattery() {
        val b = minOf(battery, 0x7F) or (if (charging) 0x80 else 0)
        send(OP_NOTIFY_ADV, bytes(b, 0, 0))
    }

    companion object {
        const val OP_TARGET_INFO = 0x03
        const val OP_GET_SYS_INFO = 0x07
        const val OP_SET_SYS_INFO = 0x08
        const val OP_UPDATE_SYS_INFO = 0x09
        const val OP_SEARCH_DEV = 0x19
        const val OP_NOTIFY_ADV = 0xC2
        const val OP_SET_ADV_NOTIFY = 0xC3
        const val OP_CUSTOM = 0xFF
        const val FUNCTION_PUBLIC = 0xFF.toByte()
        const val ATTR_VOLUME = 1
        const val ATTR_EQ = 4
        const val ATTR_HIGH_BASS = 11
        const val ATTR_EQ_PRESETS = 12
        const val VERSION_V2 = 2

        private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
        private fun int4(v: Int) = bytes(v shr 24, v shr 16, v shr 8, v)
        private fun readInt(b: ByteArray, i: Int) =
            ((b[i].toInt() and 0xFF) shl 24) or ((b[i + 1].toInt() and 0xFF) shl 16) or
                ((b[i + 2].toInt() and 0xFF) shl 8) or (b[i + 3].toInt() and 0xFF)
    }
}
