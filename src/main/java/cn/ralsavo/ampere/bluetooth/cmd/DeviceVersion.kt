package cn.ralsavo.ampere.bluetooth.cmd

import android.util.Log
import java.nio.ByteBuffer

/**
 * 设备版本
 */
class DeviceVersion(var data: ByteArray? = null) : BaseCmd() {
    var isReceiver: Boolean = false

    /**
     * isReceiver is true only when built from received bytes, not when built for sending.
     */
    init {
        if (data != null) {
            // Logs the first data byte. This throws on an empty array.
            Log.i("testtttttt", ByteBuffer.wrap(data).get().toString())
            isReceiver = true
        } else {
            isReceiver = false
        }
    }

    fun getDeviceVersion(): ByteArray {
        return parseData(0x06, 0x01)
    }

    fun isReceiverContent(): Boolean {
        return isReceiver
    }

}
